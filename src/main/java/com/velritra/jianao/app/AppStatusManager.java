package com.velritra.jianao.app;

/**
 * Whether the app went through the splash screen in this process. It starts as
 * {@link AppStatusConstant#STATUS_FORCE_KILLED}, so a screen restored after the process was killed
 * sends the user back to the splash screen.
 */
public final class AppStatusManager {

    private static final AppStatusManager INSTANCE = new AppStatusManager();

    private int appStatus = AppStatusConstant.STATUS_FORCE_KILLED;

    private AppStatusManager() {
    }

    public static AppStatusManager getInstance() {
        return INSTANCE;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }

    /** Whether one of the app's screens is on screen; alerts go to a system notification otherwise. */
    public boolean isForground() {
        return AppManager.getInstance().isForeground();
    }
}
