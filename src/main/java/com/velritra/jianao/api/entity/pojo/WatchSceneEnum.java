/*
 * Defines five selectable watch scenes (heart, oxygen, sleep, sport, temperature), each pairing a
 * localized title with an int type code and a checked flag. newList builds a fresh set of entries
 * on every call, resolving each title from string resources through the application instance.
 * getName4Type scans such a fresh list to map a type code back to its title. Nothing is cached, so
 * changes made through the setters on one list never reach later calls.
 */
package com.velritra.jianao.api.entity.pojo;

import com.velritra.jianao.R;
import com.velritra.jianao.app.VelritraApplication;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import com.velritra.jianao.utils.AppContainer;

public class WatchSceneEnum implements Serializable {
    private String name;
    private int type;
    private boolean isCheck;

    /**
     * Type codes given to the entries built by newList and matched by getName4Type.
     */
    public static int HEART = 1;
    public static int OXYGEN = 2;
    public static int SLEEP = 3;
    public static int SPORT = 4;
    public static int TEMPTURE = 5;

    /**
     * Package-private, so outside this package entries come only from newList.
     */
    WatchSceneEnum(String name, boolean isCheck, int type) {
        this.name = name;
        this.type = type;
        this.isCheck = isCheck;
    }

    /**
     * Builds a new list and scans it in order. For example, getName4Type(3) returns the sleep
     * title, while a code with no entry, such as 9, yields an empty string rather than null.
     */
    public static String getName4Type(int type) {
        for (WatchSceneEnum wse : newList()) {
            if (wse.getType() == type) {
                return wse.getName();
            }
        }
        return "";
    }

    /**
     * Every entry starts checked. Arrays.asList returns a fixed-size list, so set works but add or
     * remove throws UnsupportedOperationException.
     */
    public static List<WatchSceneEnum> newList() {
        return Arrays.asList(
                new WatchSceneEnum(AppContainer.getString(VelritraApplication.getInstance(), R.string.watch_scene_heart_title), true, HEART),
                new WatchSceneEnum(AppContainer.getString(VelritraApplication.getInstance(), R.string.watch_scene_oxygen_title), true, OXYGEN),
                new WatchSceneEnum(AppContainer.getString(VelritraApplication.getInstance(), R.string.watch_scene_sleep_title), true, SLEEP),
                new WatchSceneEnum(AppContainer.getString(VelritraApplication.getInstance(), R.string.watch_scene_sport_title), true, SPORT),
                new WatchSceneEnum(AppContainer.getString(VelritraApplication.getInstance(), R.string.watch_scene_tempture_title), true, TEMPTURE)
        );
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }
}
