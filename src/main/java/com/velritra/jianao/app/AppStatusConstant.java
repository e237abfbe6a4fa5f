package com.velritra.jianao.app;

/**
 * Values compared with AppStatusManager's status. On STATUS_FORCE_KILLED, VelritraActivity restarts
 * from the splash screen.
 */
public class AppStatusConstant {

    /*
    * 正常
    * */
    public static final int STATUS_NORMAL=1;


    /*
    * 强杀死
    * */
    public static final int STATUS_FORCE_KILLED=-1;


}
