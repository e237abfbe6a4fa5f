/*
 * Holds four device setting values: hRingV, lRingV, a unit and a prompt sound switch. It offers an
 * empty constructor and a four-argument one that fills them all.
 */
package com.velritra.jianao.api.entity.req;

public class T31 {
    private String hRingV;
    private String lRingV;
    private String unit;
    /**
     * This is an Integer rather than an int, so an unset switch stays null instead of becoming 0.
     */
    private Integer promptSoundSwitch;

    public T31() {
    }

    public Integer getPromptSoundSwitch() {
        return promptSoundSwitch;
    }

    public String getUnit() {
        return unit;
    }

    public String gethRingV() {
        return hRingV;
    }

    public String getlRingV() {
        return lRingV;
    }


    public void setPromptSoundSwitch(Integer promptSoundSwitch) {
        this.promptSoundSwitch = promptSoundSwitch;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void sethRingV(String hRing) {
        this.hRingV = hRing;
    }

    public void setlRingV(String lRing) {
        this.lRingV = lRing;
    }

    /**
     * The arguments go in the order hRing, lRing, unit, promptSoundSwitch.
     */
    public T31(String hRing, String lRing, String unit, Integer promptSoundSwitch) {
        this.hRingV = hRing;
        this.lRingV = lRing;
        this.unit = unit;
        this.promptSoundSwitch = promptSoundSwitch;
    }
}
