/*
 * Holds process-wide state in the single instance that onCreate stores for getInstance. onCreate
 * registers the activity tracker and builds the error handler. It also builds a RepositoryManager
 * that is handed the retrofit() method rather than a built client; each request from that client
 * passes a network check and then gets the stored user's token. The session user is cached in
 * memory and mirrored to shared preferences as JSON. The measured-user links and the scene list
 * live only in memory. Per-device temperature settings are stored as JSON under keys built from a
 * prefix, the MAC and the measured-user id.
 */
package com.velritra.jianao.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.inuker.bluetooth.library.BluetoothClient;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.utils.MultiLanguageUtil;
import com.jess.arms.utils.SharePreUtil;
import com.velritra.jianao.api.ApiConfig;
import com.velritra.jianao.api.entity.pojo.SceneEnum;
import com.velritra.jianao.api.entity.pojo.TemptureJiSettingInfo;
import com.velritra.jianao.api.entity.pojo.TemptureTieSettingInfo;
import com.velritra.jianao.api.entity.pojo.User;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The application: it builds the framework graph (network stack, error handler, repository) the
 * screens read through {@link AppComponent}, and keeps the session and the app-wide settings.
 * The network stack is built on first use, so the base URL setting is read then.
 */
public class VelritraApplication extends Application implements App, AppComponent {

    /**
     * Shared tag for logD and logE, so every app log line can be filtered under one name.
     */
    private static final String TAG = "Velritra";
    /**
     * Preference key for the logged-in user as Gson JSON: getUser reads it, and setUser writes or
     * removes it.
     */
    private static final String KEY_USER = "user_info";
    /**
     * Preference key for the bound watch MAC; clearAllData removes it, after which getWatchMac
     * falls back to its default.
     */
    private static final String KEY_WATCH_MAC = "watch_mac";

    /**
     * Assigned in onCreate, so getInstance returns null until then; withAccessToken depends on it
     * being set.
     */
    private static VelritraApplication instance;

    /**
     * One Gson instance serves both the Retrofit converter and the preference JSON for the user
     * and device settings, so both use the same field mapping.
     */
    private final Gson gson = new Gson();
    /**
     * MAC to measured-user id, held only in memory; ConcurrentHashMap lets different threads read
     * and write it without a lock, but it rejects null keys and values.
     */
    private final Map<String, Integer> connectMeatureUsers = new ConcurrentHashMap<>();

    /**
     * volatile so the unlocked first check in retrofit() sees either null or a fully built
     * instance.
     */
    private volatile Retrofit retrofit;
    private RepositoryManager repositoryManager;
    private RxErrorHandler rxErrorHandler;
    private BluetoothClient bleClient;
    private User user;
    private List<SceneEnum> sceneDatas;
    private long temptureRealTime;

    /**
     * Returns the instance stored in onCreate; before that it is null.
     */
    public static VelritraApplication getInstance() {
        return instance;
    }

    public static void logD(String msg) {
        Log.d(TAG, msg);
    }

    public static void logE(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context with the saved language before anything reads resources, so the
        // application context already uses that locale.
        super.attachBaseContext(MultiLanguageUtil.attachBaseContext(base));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that any getInstance call made by the steps below, or later, finds this
        // instance.
        instance = this;
        // From here on, AppManager receives the lifecycle callbacks of every activity.
        registerActivityLifecycleCallbacks(AppManager.getInstance());
        // Response errors reported through this handler are routed to ResponseErrorListenerImpl.
        rxErrorHandler = RxErrorHandler.builder()
                .with(this)
                .responseErrorListener(new ResponseErrorListenerImpl())
                .build();
        // Passing this::retrofit instead of a Retrofit means that creating the repository neither
        // builds the HTTP client nor reads the base URL.
        repositoryManager = new RepositoryManager(this::retrofit);
    }

    // ---- framework graph ----

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        // The application is its own AppComponent, so the getters in this section are the graph's
        // providers.
        return this;
    }

    @Override
    public IRepositoryManager repositoryManager() {
        return repositoryManager;
    }

    @Override
    public RxErrorHandler rxErrorHandler() {
        return rxErrorHandler;
    }

    /**
     * Double-checked locking: the unlocked check keeps later calls lock-free, and the second check
     * under the lock stops two threads that both saw null from each building a client.
     */
    private Retrofit retrofit() {
        if (retrofit == null) {
            synchronized (this) {
                if (retrofit == null) {
                    // Interceptors run in the order they are added, so the network check sees each
                    // request before the token header is attached; connect and read each time out
                    // after 10 seconds.
                    OkHttpClient.Builder builder = new OkHttpClient.Builder()
                            .connectTimeout(10, TimeUnit.SECONDS)
                            .readTimeout(10, TimeUnit.SECONDS)
                            .addInterceptor(new NetworkCheckInterceptor(this))
                            .addInterceptor(VelritraApplication::withAccessToken);
                    // RetrofitUrlManager wraps the builder so that requests can have their base
                    // URL replaced at run time.
                    OkHttpClient client = RetrofitUrlManager.getInstance().with(builder).build();
                    // Responses are parsed with the shared Gson, and calls are adapted to RxJava2
                    // types.
                    retrofit = new Retrofit.Builder()
                            .baseUrl(ApiConfig.getBaseUrl())
                            .client(client)
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create(gson))
                            .build();
                }
            }
        }
        return retrofit;
    }

    /** Sends the stored user's token as Access-Token, by which the server knows the caller. */
    private static Response withAccessToken(Interceptor.Chain chain) throws IOException {
        // Runs on OkHttp's thread; the first getUser there may read and parse preferences, under
        // the same lock that setUser uses.
        User user = getInstance().getUser();
        Request request = chain.request();
        // With no user or an empty token, the request goes out unchanged and without the header.
        if (user != null && !TextUtils.isEmpty(user.getAccessToken())) {
            // header() replaces any Access-Token the request already has rather than adding a
            // second one.
            request = request.newBuilder().header("Access-Token", user.getAccessToken()).build();
        }
        return chain.proceed(request);
    }

    /**
     * The lock makes concurrent first calls share one client instead of each creating one.
     */
    public BluetoothClient getBleClient() {
        synchronized (this) {
            if (bleClient == null) {
                bleClient = new BluetoothClient(this);
            }
            return bleClient;
        }
    }

    /**
     * The fragment and activity arguments are ignored, so all three overloads return the same
     * client.
     */
    public BluetoothClient getBleClient(Fragment fragment) {
        return getBleClient();
    }

    public BluetoothClient getBleClient(Activity activity) {
        return getBleClient();
    }

    // ---- session ----

    public synchronized User getUser() {
        // Loads from preferences lazily; if nothing is stored, user stays null and preferences are
        // read again on each call until setUser.
        if (user == null) {
            String json = SharePreUtil.getString(this, KEY_USER, null);
            if (!TextUtils.isEmpty(json)) {
                // Stored JSON that does not parse makes Gson throw here, out of getUser.
                user = gson.fromJson(json, User.class);
            }
        }
        return user;
    }

    public synchronized void setUser(User user) {
        // Memory and preferences change under the same lock, so a concurrent getUser can't load
        // the old JSON between the two steps.
        this.user = user;
        if (user == null) {
            // Removing the JSON stops the next getUser from reloading the previous user.
            SharePreUtil.remove(this, KEY_USER);
        } else {
            SharePreUtil.putString(this, KEY_USER, gson.toJson(user));
        }
    }

    /** Ends the session and drops what belongs to it; the caller decides where to go next. */
    public void clearAllData() {
        // Clears only these items: the language, the UI choice and the per-device temperature
        // settings stay in preferences, and temptureRealTime keeps its value.
        setUser(null);
        connectMeatureUsers.clear();
        sceneDatas = null;
        SharePreUtil.remove(this, KEY_WATCH_MAC);
    }

    /** Ends the session and opens the login screen of the UI generation in use. */
    public void logout() {
        clearAllData();
        // useCompose is read at this moment, so the login screen matches the UI setting in force
        // at logout.
        Intent intent = new Intent(this, useCompose()
                ? com.velritra.jianao.compose.activity.LoginActivity.class
                : com.velritra.jianao.ui.activity.LoginActivity.class);
        // NEW_TASK is required to start an activity from the application context; CLEAR_TASK with
        // it drops the existing back stack, so Back can't return to a session screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    // ---- settings ----

    public boolean useCompose() {
        // With no stored choice this returns false, and logout then opens the ui.activity login
        // screen.
        return SharePreUtil.getBoolean(this, Constants.USE_COMPOSE, false);
    }

    public void setUseCompose(boolean useCompose) {
        SharePreUtil.putBoolean(this, Constants.USE_COMPOSE, useCompose);
    }

    public String getLanguage() {
        return MultiLanguageUtil.getInstance().getLanguage(this);
    }

    public void setLanguage(String language) {
        SharePreUtil.putString(this, MultiLanguageUtil.LANGUAGE, language);
        MultiLanguageUtil.getInstance().updateLanguage(this);
        // The cached scene names are in the old language: the next Health tab builds them anew.
        sceneDatas = null;
    }

    public void setIsNotFirstStartApp() {
        SharePreUtil.putBoolean(this, Constants.IS_FIRST_START_APP, false);
    }

    public void setTemptureRealTime(long time) {
        this.temptureRealTime = time;
    }

    /**
     * Any negative id removes the link, so getConnectMeatureUser returns -1 again. For example,
     * (M, 3) stores 3 and (M, -1) removes it. mac must be non-null because the map rejects null
     * keys.
     */
    public void putConnectMeatureUser(String mac, int userMeasurementId) {
        if (userMeasurementId < 0) {
            connectMeatureUsers.remove(mac);
        } else {
            connectMeatureUsers.put(mac, userMeasurementId);
        }
    }

    /** The measured user the device is connected for, or -1. */
    public int getConnectMeatureUser(String mac) {
        // A null mac gets -1 without reaching the map, which would reject it.
        Integer id = mac == null ? null : connectMeatureUsers.get(mac);
        return id == null ? -1 : id;
    }

    public void setWatchMac(String mac) {
        SharePreUtil.putString(this, KEY_WATCH_MAC, mac);
    }

    public String getWatchMac() {
        // With no MAC stored, or after clearAllData, the default is returned rather than null.
        return SharePreUtil.getString(this, KEY_WATCH_MAC, "");
    }

    public TemptureTieSettingInfo getTwtSettingInfo(String mac, String userMeasurementId) {
        // The key is the prefix + mac + "_" + id, so each device-user pair has its own entry; for
        // MAC M and id 5 the key ends in M_5. When nothing is stored, a new default object is
        // returned, never null.
        String json = SharePreUtil.getString(this, Constants.TWT_SETTING_INFO + mac + "_" + userMeasurementId, null);
        return TextUtils.isEmpty(json) ? new TemptureTieSettingInfo() : gson.fromJson(json, TemptureTieSettingInfo.class);
    }

    public void setTwtSettingInfo(String mac, String userMeasurementId, TemptureTieSettingInfo info) {
        // Writes under the exact key getTwtSettingInfo reads, so mac and id must match string for
        // string or the setting is not found.
        SharePreUtil.putString(this, Constants.TWT_SETTING_INFO + mac + "_" + userMeasurementId, gson.toJson(info));
    }

    public TemptureJiSettingInfo getTwjSettingInfo(String mac, String userMeasurementId) {
        // Same keying as the TWT pair, but under its own prefix, so the two setting types never
        // overwrite each other for the same device and user.
        String json = SharePreUtil.getString(this, Constants.TWJ_SETTING_INFO + mac + "_" + userMeasurementId, null);
        return TextUtils.isEmpty(json) ? new TemptureJiSettingInfo() : gson.fromJson(json, TemptureJiSettingInfo.class);
    }

    public void setTwjSettingInfo(String mac, String userMeasurementId, TemptureJiSettingInfo info) {
        SharePreUtil.putString(this, Constants.TWJ_SETTING_INFO + mac + "_" + userMeasurementId, gson.toJson(info));
    }

    /** The user's scenes as last loaded or chosen; until then the built-in list. */
    public List<SceneEnum> getSceneDatas(Context context) {
        // Built lazily from the given context's resources; setLanguage and clearAllData null it so
        // the next call builds it again.
        if (sceneDatas == null) {
            sceneDatas = SceneEnum.newList(context);
        }
        return sceneDatas;
    }

    /**
     * The list is kept by reference, so later changes the caller makes to it also appear in
     * getSceneDatas.
     */
    public void setSceneDatas(List<SceneEnum> sceneDatas) {
        this.sceneDatas = sceneDatas;
    }

    public boolean isOpenLocService(Context context) {
        // True when either GPS or network location is on; a missing LocationManager counts as off.
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}
