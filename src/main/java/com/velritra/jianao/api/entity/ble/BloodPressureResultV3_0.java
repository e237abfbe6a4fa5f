/*
 * Static helpers that turn hex fields from blood pressure meter replies into values: language ids,
 * device mode, mode number, supported-language bits and time mode. The helpers that look up a
 * constant check the field width first and fall back to OTHERS, UNKOWN or 1 on a wrong width or
 * bad hex. The plain parsers let a NumberFormatException reach the caller. DeviceStatus and
 * ReplyType are the lookup tables, and ReplyType.find names a reply by searching its hex for each
 * constant's mark.
 */
package com.velritra.jianao.api.entity.ble;

/**
 * Description: 血压计V3.0结果实体类
 */
public class BloodPressureResultV3_0 {

    /**
     * 查询获取设备当前生效的语言类型
     *
     * @param activeLanguage
     * @return
     */
    public static int getActiveLanguagr(String activeLanguage) {
        // Plain hex parse with no guard: "0a" gives 10, and null or non-hex input throws to the
        // caller.
        return Integer.parseInt(activeLanguage, 16);
    }

    /**
     * 检测设备状态（查询设备当前处于哪种模式）
     *
     * @param status
     * @return
     */
    public static DeviceStatus getDeviceStatus(String status) {
        DeviceStatus mode = DeviceStatus.OTHERS;
        try {
            // Exactly six hex characters are expected: the first pair picks the mode, the second
            // is the step, and the last pair is not read; "020300" gives CHECK_MODED with step 3.
            if (status.length() != 6) {
                return mode;
            }
            return DeviceStatus.find(status.substring(0, 2), status.substring(2, 4));
        } catch (Exception e) {
            mode = DeviceStatus.OTHERS;
        }
        return mode;
    }

    /**
     * 查询获取语言类型切换控制（设置方式）
     *
     * @param switchControl
     * @return
     */
    public static int getLanguageSwitch(String switchControl) {
        return Integer.parseInt(switchControl, 16);
    }

    /**
     * 通过类型，返回模式指令
     *
     * @param content
     * @return
     */
    public static int getModeNo(String content) {
        int modeNo = 1;
        try {
            if (content.length() != 2) {
                return modeNo;
            }
            // Only a value of 2 gives mode 2; "03", a wrong width or non-hex all keep the default
            // 1.
            if (Integer.parseInt(content, 16) == 2) {
                modeNo = 2;
            }
        } catch (Exception e) {
        }
        return modeNo;
    }

    /**
     * 查询获取当前设备支持语言类型列表
     *
     * @param languageMode
     * @return
     */
    public static String getSupportLanguagr(String languageMode) {
        // Goes from hex to a number, to binary text, and reads that text as a decimal so %016d can
        // pad it to sixteen digits: "0005" becomes 5, then "101", then "0000000000000101". Values
        // of 2^19 or more give twenty binary digits, too large for Long.parseLong, which throws.
        String str = String.format("%016d", Long.parseLong(Long.toBinaryString(Long.parseLong(languageMode, 16))));
        return str;
    }

    /**
     * 查询获取设备当前生效的时间模式
     *
     * @param timeMode
     * @return
     */
    public static BloodPressureSettingV3_0.TIME_MODE getTimeMode(String timeMode) {
        BloodPressureSettingV3_0.TIME_MODE mode = BloodPressureSettingV3_0.TIME_MODE.UNKOWN;
        try {
            // The field must be exactly two characters, so the substring below is the whole field;
            // "02" maps to HH12.
            if (timeMode.length() != 2) {
                return mode;
            }
            return BloodPressureSettingV3_0.TIME_MODE.find(timeMode.substring(0, 2));
        } catch (Exception e) {
            mode = BloodPressureSettingV3_0.TIME_MODE.UNKOWN;
        }
        return mode;
    }

    public enum DeviceStatus {

        WAIT_MODE(1, 0, "待机模式"), CHECK_MODED(2, 0, "测量模式"), OTHERS(3, 0, "其它模式");

        private String desc;

        private int stepMode;

        private int value;

        private DeviceStatus(int value, int stepMode, String desc) {
            this.value = value;
            this.stepMode = stepMode;
            this.desc = desc;
        }

        public static DeviceStatus find(String hexType, String stepMode) {
            hexType = hexType.toLowerCase();
            try {
                for (DeviceStatus s : DeviceStatus.values()) {
                    // OTHERS is skipped, so only values 1 and 2 match; anything else, or
                    // unparsable hex, returns OTHERS.
                    if (s == DeviceStatus.OTHERS) {
                        continue;
                    }
                    if (Integer.parseInt(hexType, 16) == s.getValue()) {
                        // The step is written onto the shared enum constant, so every holder of
                        // that constant sees it until the next matching find overwrites it.
                        s.setStepMode(Integer.parseInt(stepMode, 16));
                        return s;
                    }
                }
                return OTHERS;
            } catch (Exception e) {
            }
            return OTHERS;
        }

        public String getDesc() {
            return desc;
        }

        public int getStepMode() {
            return stepMode;
        }

        public int getValue() {
            return value;
        }

        public void setStepMode(int stepMode) {
            this.stepMode = stepMode;
        }
    }

    public enum ReplyType {
        REPLY_WAIT_MODE("55C050020100", "血压计启动待机模式回应"),
        REPLY_SYNC_MODE("55C050021000", "血压计启动同步模式回应"),
        /**
         * This mark equals the one above, and find returns the first match in declaration order,
         * so such content resolves to REPLY_SYNC_MODE; REPLY_GET_SETTING and REPLY_SETTING pair up
         * the same way.
         */
        REPLY_SYNC_TIME("55C050021000", "血压计同步时间回应"),
        REPLY_SETTING("55C0A209", "血压计获取设备设置回应"),
        REPLY_OR_NOTIFY_DATA("55C0900E", "血压计获取设备状态回应/设备启动会主动推/测量过程会主动推（含测量结果）"),
        REPLY_GET_HISTORY("55C0820E", "获取历史数据回应"),
        REPLY_GET_SETTING("55C0A209", "获取设备配置信息回应"),
        REPLY_GET_ACTIVE_PARAMS("55C0A406", "获取血压计当前生效参数回应"),
        UNKOWN("", "未知指令");

        private String desc;

        /**
         * Not set by the constructor; stays null until setHexValue is called.
         */
        private String hexValue;

        private String mark;

        private ReplyType(String mark, String desc) {
            this.mark = mark;
            this.desc = desc;
        }

        public static ReplyType find(String hexContent) {
            // Both sides are lowercased because the marks are declared uppercase, and a mark may
            // appear anywhere in the content, not only at its start.
            hexContent = hexContent.toLowerCase();
            try {
                for (ReplyType s : ReplyType.values()) {
                    if (s == ReplyType.UNKOWN) {
                        continue;
                    }
                    if (hexContent.contains(s.getMark())) {
                        return s;
                    }
                }
                return UNKOWN;
            } catch (Exception e) {
            }
            return UNKOWN;
        }

        public String getDesc() {
            return desc;
        }

        public String getHexValue() {
            return hexValue;
        }

        public String getMark() {
            return mark.toLowerCase();
        }

        public void setHexValue(String hexValue) {
            this.hexValue = hexValue;
        }
    }
}
