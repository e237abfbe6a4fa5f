package com.velritra.jianao.api;

/**
 * Server settings, intent keys of the in-app browser and the H5 page links the server hands out.
 */
public class ApiConfig {
    /** Retry counts and delay (seconds) for RetryWithDelay. */
    public static final int MAX_RETRIES = 3;
    public static final int MIN_RETRIES = 1;
    public static final int RETRY_DELAY_SECOND = 2;

    /** Intent extras of the browser pages. */
    public static final String WEB_URL = "WEB_URL";
    public static final String WEB_TITLE = "WEB_TITLE";

    /** H5 links, filled from the server's static content list (key = field name). */
    public static String WEB_URL_YHSQXY = "";
    public static String WEB_URL_YSZC = "";
    public static String WEB_URL_YHFWXY = "";
    public static String WEB_URL_YSZCTK = "";
    public static String WEB_URL_FWGMXY = "";
    public static String WEB_URL_GYY = "";
    public static String WEB_URL_ZHWT = "";
    public static String WEB_URL_RHTJSB = "";
    public static String WEB_URL_YHBDQY = "";
    public static String WEB_URL_QUESTION_TWT = "";
    public static String WEB_URL_QUESTION_TWJ = "";
    public static String WEB_URL_QUESTION_XYJ = "";
    public static String WEB_URL_QUESTION_XYY = "";
    public static String WEB_URL_WECHAT_REMIND = "";
    public static String APP_GUIDE_T31 = "";

    public static final String BASE_URL_PROPERTY = "velritra.baseUrl";
    public static final String GOOGLE_AUTH_URL_PROPERTY = "velritra.googleAuthUrl";
    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    /** The server's base URL (ends with '/'): the setting when given, else this machine. */
    public static String getBaseUrl() {
        return withSlash(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL));
    }

    /** Base URL of the GoogleAuth domain: its own setting when given, else the base URL. */
    public static String getGoogleAuthUrl() {
        String url = System.getProperty(GOOGLE_AUTH_URL_PROPERTY);
        return url == null || url.isEmpty() ? getBaseUrl() : withSlash(url);
    }

    /** The base URL as a WebSocket URL: http becomes ws, https becomes wss. */
    public static String getWebSocketUrl() {
        return getBaseUrl().replaceFirst("^http", "ws");
    }

    private static String withSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }
}
