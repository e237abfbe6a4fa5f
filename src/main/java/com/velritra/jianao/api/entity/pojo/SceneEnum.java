/*
 * Represents a selectable scene with a type code, a display name and a checked flag. The four
 * codes ZB, YD, HX and SM each map to a localized title from resources. newList builds the
 * four-entry list with every entry checked, and getName4Type looks up a title by code through that
 * list.
 */
package com.velritra.jianao.api.entity.pojo;

import android.content.Context;

import com.velritra.jianao.R;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * Description:场景实体类
 */

public class SceneEnum implements Serializable {
    /**
     * The codes run from 1 to 4. They are compared against the type field in the constructor and
     * in getName4Type.
     */
    public static int HX = 3;
    public static int SM = 4;
    public static int YD = 2;
    public static int ZB = 1;
    private boolean isCheck;
    private String name;
    private int type;

    /**
     * For any of the four known codes, the name argument is replaced by that code's resource
     * string, so the argument only matters for other codes. The context is read only inside those
     * four branches.
     */
    public SceneEnum(Context context, String name, boolean isCheck, int type) {
        this.name = name;
        if (type == ZB) {
            this.name = context.getString(R.string.health_scene_target_title);
        } else if (type == YD) {
            this.name = context.getString(R.string.health_scene_sports_title);
        } else if (type == HX) {
            this.name = context.getString(R.string.health_scene_breathe_title);
        } else if (type == SM) {
            this.name = context.getString(R.string.health_scene_sleep_title);
        }
        this.type = type;
        this.isCheck = isCheck;
    }

    /**
     * Builds a fresh list on each call and returns the name of the first entry whose type matches.
     * For example, 3 matches the HX entry and returns the breathe title. Any code other than 1 to
     * 4 returns an empty string.
     */
    public static String getName4Type(int requestType, Context context) {
        for (SceneEnum sceneEnum : newList(context)) {
            if (sceneEnum.getType() == requestType) {
                return sceneEnum.getName();
            }
        }
        return "";
    }

    /**
     * Arrays.asList gives a fixed-size list: set works, but add and remove throw
     * UnsupportedOperationException. Every call creates new objects, so setCheck on one list never
     * affects another.
     */
    public static List<SceneEnum> newList(Context context) {
        return Arrays.asList(
                new SceneEnum(context, context.getString(R.string.health_scene_target_title), true, ZB),
                new SceneEnum(context, context.getString(R.string.health_scene_sports_title), true, YD),
                new SceneEnum(context, context.getString(R.string.health_scene_breathe_title), true, HX),
                new SceneEnum(context, context.getString(R.string.health_scene_sleep_title), true, SM)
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
