/*
 * Collects string keys shared across the app as static fields, covering user, device, scene,
 * sport, settings and first-start or privacy flags. The class only holds values, and its public
 * constructor does nothing.
 */
package com.velritra.jianao.app;

/**
 * The fields are static but not final, so they are not compile-time constants and cannot serve as
 * switch case labels. The values mix camelCase and snake_case, so each key must be used exactly as
 * written.
 */
public class Constants {
    public static String USER_INDEX_ID = "userIndexId";

    public static String USER_ID = "userId";

    public static String PRODUCT_INFO = "productInfo";

    public static String GATHER_INFO_LIST = "gather_info_list";

    public static String DEVICE_INFO = "device_info";

    public static String USER_MEASUREMENT_ID = "userMeasurementId";

    public static String DEVICE_MAC = "device_mac";

    public static String DEVICE_USE_GUIDE = "device_use_guide";

    public static String WARNING07 = "warning07";


    public static String DEVICE_TYPE = "deviceType";
    public static String INDEX_ID = "indexId";

    public static String INDEX_NAME = "indexName";

    public static String USER_MEASUREMENT = "userMeasurement";

    public static String USER_SHARE = "userShare";

    public static String USER_FOLLOW = "user_follow";

    public static String IS_FIRST_START_APP = "isFirstStartApp";

    public static String SCENE_TYPE = "scene_type";
    // scene_name
    public static String SCENE_NAME = "scene_name";

    public static String SCENE_ENUM = "scene_enum";

    /**
     * Unlike most keys here, this one and TWT_SETTING_INFO end with an underscore, and that
     * underscore is part of the stored value.
     */
    public static String TWJ_SETTING_INFO = "twj_setting_info_";

    public static String TWT_SETTING_INFO = "twt_setting_info_";
    // 运动数据
    public static String WATCH_SPORT_ENUM = "watchSportEnum";

    public static String USE_COMPOSE = "use_compose";


    public static String WECHAT_APPID = "YOUR_WECHAT_APP_ID";

    public static String WECHAT_SECRET = "YOUR_WECHAT_APP_SECRET";

    public static String WECHAT_USER_INFO = "wechat_user_info";

    public static String KEY_PERMISSION_FIRST_CLOSE = "is_permission_first_close";

    public static String KEY_PRIVACY = "is_agree_privacy";

    public Constants() {
    }
}
