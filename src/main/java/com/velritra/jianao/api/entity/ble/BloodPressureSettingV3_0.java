/*
 * Holds a blood pressure meter's settings as read from the device: the supported and active
 * languages, the language switch values, the time modes and a check flag. Each field is filled
 * separately through its setter. TIME_MODE maps the one-byte time mode field to a constant.
 */
package com.velritra.jianao.api.entity.ble;

import java.io.Serializable;

/**
 * Description: 血压计V3.0配置实体类
 */
public class BloodPressureSettingV3_0 implements Serializable {

    private int activeLanguage;

    private int activeLanguageSwitch;

    /**
     * Both time mode fields stay null until set.
     */
    private TIME_MODE activeTimeMode;

    private boolean check = false;

    /**
     * Sixteen zero digits match the width getSupportLanguagr pads to, so an unset value has the
     * same shape as a parsed one.
     */
    private String languageMode = "0000000000000000";

    private int languageSwitch;

    private TIME_MODE timeMode;

    public int getActiveLanguage() {
        return activeLanguage;
    }

    public int getActiveLanguageSwitch() {
        return activeLanguageSwitch;
    }

    public TIME_MODE getActiveTimeMode() {
        return activeTimeMode;
    }

    public String getLanguageMode() {
        return languageMode;
    }

    public int getLanguageSwitch() {
        return languageSwitch;
    }

    public TIME_MODE getTimeMode() {
        return timeMode;
    }

    public boolean isCheck() {
        return check;
    }

    public void setActiveLanguage(int activeLanguage) {
        this.activeLanguage = activeLanguage;
    }

    public void setActiveLanguageSwitch(int activeLanguageSwitch) {
        this.activeLanguageSwitch = activeLanguageSwitch;
    }

    public void setActiveTimeMode(TIME_MODE activeTimeMode) {
        this.activeTimeMode = activeTimeMode;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setLanguageMode(String languageMode) {
        this.languageMode = languageMode;
    }

    public void setLanguageSwitch(int languageSwitch) {
        this.languageSwitch = languageSwitch;
    }

    public void setTimeMode(TIME_MODE timeMode) {
        this.timeMode = timeMode;
    }

    public enum TIME_MODE {
        NOT_SUPPORT(0),
        HH24(1),
        HH12(2),
        HH12_24(3),
        UNKOWN(-1);

        private int mode;

        private TIME_MODE(int mode) {
            this.mode = mode;
        }

        public static TIME_MODE find(String hexType) {
            // A null argument throws from toLowerCase, which sits outside the try.
            hexType = hexType.toLowerCase();
            try {
                for (TIME_MODE s : TIME_MODE.values()) {
                    // UNKOWN is skipped, so input "-1", which parses to -1, still ends in the
                    // fallback rather than matching it.
                    if (s == TIME_MODE.UNKOWN) {
                        continue;
                    }
                    // The field is parsed as hex and compared with each mode number: "03" gives
                    // HH12_24, while "ff" matches none and non-hex is caught, both giving UNKOWN.
                    if (Integer.parseInt(hexType, 16) == s.getMode()) {
                        return s;
                    }
                }
                return UNKOWN;
            } catch (Exception e) {
            }
            return UNKOWN;
        }

        public int getMode() {
            return mode;
        }
    }
}
