// Stands in for the smart watch vendor SDK facade (not served): a stand-in for the watch and its SDK, answering from a simulated watch.
package ble;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import callback.AppDataListener;
import callback.ConnectCallback;
import callback.DataCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the smart-watch vendor SDK's static facade and for the watch itself (neither is to be
 * had). A test or the start puts a simulated {@link Watch} in range with {@link #simulate(String)} and
 * gives it its battery, history records per command, real-time values and a temperature reading; the
 * facade answers each command from that data, as the SDK would, on the main thread after the call
 * returns. Connection states: 3 disconnected, 5 connecting, 10 ready.
 */
public final class BleManager {
    public static final int STATE_DISCONNECTED = 3;
    public static final int STATE_CONNECTING = 5;
    public static final int STATE_READY = 10;
    /** Error codes of a command answer. */
    public static final int CODE_OK = 0, CODE_FAILED = 1, CODE_NOT_CONNECTED = 2;

    /** The simulated watch: the data it answers with and what the app sent it. */
    public static final class Watch {
        public final String mac;
        public int battery = 100;
        /** Answer to a temperature measurement (startSync), as the SDK reports it: text. */
        public String temperature;
        /** History records per command (1282 steps, 1284 sleep, 1286 heart, 1288 blood pressure, 1289 all). */
        public final Map<Integer, List<HashMap<String, Object>>> history = new LinkedHashMap<>();
        /** Values the watch pushes, (type, values), while a sport runs. */
        public final List<Object[]> realTime = new ArrayList<>();
        public final List<Integer> commands = new CopyOnWriteArrayList<>();
        public final List<Integer> callStates = new CopyOnWriteArrayList<>();
        /** Each forwarded notification as {model, appName, text}. */
        public final List<Object[]> notifications = new CopyOnWriteArrayList<>();
        public int runningSport;

        Watch(String mac) {
            this.mac = mac;
        }

        /** Adds one history record answered to cmd. */
        public Watch record(int cmd, Object... keyValues) {
            HashMap<String, Object> record = new HashMap<>();
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                record.put((String) keyValues[i], keyValues[i + 1]);
            }
            List<HashMap<String, Object>> list = history.get(cmd);
            if (list == null) {
                list = new ArrayList<>();
                history.put(cmd, list);
            }
            list.add(record);
            return this;
        }

        /** Adds a value set the watch pushes once a sport starts. */
        public Watch push(int type, HashMap<String, Object> values) {
            realTime.add(new Object[]{type, values});
            return this;
        }
    }

    private static Handler main;
    private static final List<ConnectCallback> CONNECT_LISTENERS = new CopyOnWriteArrayList<>();
    private static final List<AppDataListener> APP_DATA_LISTENERS = new CopyOnWriteArrayList<>();
    private static Watch inRange;
    private static Watch connected;
    private static int state = STATE_DISCONNECTED;
    private static ConnectCallback connectCallback;
    private static DataCallback measureCallback;
    private static Context context;

    private BleManager() {
    }

    /** Puts a simulated watch with this MAC in range, replacing any other; the link starts down. */
    public static synchronized Watch simulate(String mac) {
        inRange = new Watch(mac);
        connected = null;
        state = STATE_DISCONNECTED;
        return inRange;
    }

    /** The main thread's handler, made again when a new main looper stands (a new test). */
    private static synchronized Handler main() {
        if (main == null || main.getLooper() != Looper.getMainLooper()) {
            main = new Handler(Looper.getMainLooper());
        }
        return main;
    }

    /** The watch in range, or null. */
    public static Watch getWatch() {
        return inRange;
    }

    public static void init(Context ctx, boolean autoReconnect) {
        context = ctx.getApplicationContext();
    }

    public static void initialize() {
    }

    public static int getConnectState() {
        return state;
    }

    public static int getState() {
        return state;
    }

    public static void connect(String mac, ConnectCallback callback) {
        connectCallback = callback;
        setState(STATE_CONNECTING);
        main().post(() -> {
            Watch watch = inRange;
            if (watch != null && watch.mac.equalsIgnoreCase(mac)) {
                connected = watch;
                setState(STATE_READY, callback, CODE_OK);
            } else {
                setState(STATE_DISCONNECTED, callback, STATE_DISCONNECTED);
            }
        });
    }

    public static void disconnect() {
        if (state == STATE_DISCONNECTED) {
            return;
        }
        connected = null;
        measureCallback = null;
        setState(STATE_DISCONNECTED, connectCallback, STATE_DISCONNECTED);
    }

    /** Ends the link and drops the SDK's listeners. */
    public static void release() {
        disconnect();
        CONNECT_LISTENERS.clear();
        connectCallback = null;
    }

    private static void setState(int newState) {
        state = newState;
        for (ConnectCallback l : CONNECT_LISTENERS) {
            l.onConnectResponse(newState);
        }
    }

    private static void setState(int newState, ConnectCallback callback, int code) {
        setState(newState);
        if (callback != null) {
            callback.onConnectResponse(code);
        }
    }

    public static void registerConnectListener(ConnectCallback listener) {
        CONNECT_LISTENERS.add(listener);
    }

    public static void unregisterConnectListener(ConnectCallback listener) {
        CONNECT_LISTENERS.remove(listener);
    }

    public static void registerAppDataListener(AppDataListener listener) {
        APP_DATA_LISTENERS.add(listener);
    }

    public static void clearAppDataListener() {
        APP_DATA_LISTENERS.clear();
    }

    /** Readies the link for a history read; a read needs a ready link. */
    public static void prepareSync() {
    }

    public static void prepareCommand() {
    }

    /** Drops a pending measurement before a new command. */
    public static void reset() {
        measureCallback = null;
    }

    /** Starts a temperature measurement; its result goes to the measure callback then set. */
    public static void startSync() {
        Watch watch = connected;
        main().post(() -> {
            DataCallback cb = measureCallback;
            if (cb == null) {
                return;
            }
            HashMap<String, Object> map = new HashMap<>();
            if (watch == null || state != STATE_READY) {
                cb.onDataResponse(CODE_NOT_CONNECTED, 0, null);
            } else if (watch.temperature == null) {
                cb.onDataResponse(CODE_FAILED, 0, map);
            } else {
                map.put("tempValue", watch.temperature);
                cb.onDataResponse(CODE_OK, Float.parseFloat(watch.temperature), map);
            }
        });
    }

    public static void setMeasureCallback(DataCallback callback) {
        measureCallback = callback;
    }

    /**
     * A history command (1282 steps, 1284 sleep, 1286 heart, 1288 blood pressure, 1289 all) answers
     * the watch's records for it under "data"; a sport type (1-26) stops the running sport.
     */
    public static void sendCommand(int cmd, DataCallback callback) {
        answer(cmd, callback, null);
    }

    /** Like sendCommand; a sport type starts that sport and the watch then pushes its real-time values. */
    public static void sendCommandWithListener(int cmd, DataCallback callback, AppDataListener listener) {
        answer(cmd, callback, listener);
    }

    public static void requestData(int cmd, DataCallback callback) {
        answer(cmd, callback, null);
    }

    public static void readHistory(int cmd, DataCallback callback) {
        answer(cmd, callback, null);
    }

    public static void getBattery(DataCallback callback) {
        Watch watch = connected;
        main().post(() -> {
            if (watch == null || state != STATE_READY) {
                callback.onDataResponse(CODE_NOT_CONNECTED, 0, null);
                return;
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("batteryValue", watch.battery);
            callback.onDataResponse(CODE_OK, watch.battery, map);
        });
    }

    /** Forwards a phone call state (0 ringing, 1 off-hook, 2 idle) to the watch. */
    public static void sendCallState(int callState, DataCallback callback) {
        Watch watch = connected;
        if (watch != null && state == STATE_READY) {
            watch.callStates.add(callState);
        }
        reply(watch, callback);
    }

    /** Forwards a phone notification (model 0 call, 1 message) to the watch. */
    public static void sendNotification(int model, String appName, String text, DataCallback callback) {
        Watch watch = connected;
        if (watch != null && state == STATE_READY) {
            watch.notifications.add(new Object[]{model, appName, text});
        }
        reply(watch, callback);
    }

    private static void reply(Watch watch, DataCallback callback) {
        main().post(() -> callback.onDataResponse(watch != null && state == STATE_READY ? CODE_OK : CODE_NOT_CONNECTED, 0, null));
    }

    private static void answer(int cmd, DataCallback callback, AppDataListener listener) {
        Watch watch = connected;
        main().post(() -> {
            if (watch == null || state != STATE_READY) {
                callback.onDataResponse(CODE_NOT_CONNECTED, 0, null);
                return;
            }
            watch.commands.add(cmd);
            HashMap<String, Object> map = new HashMap<>();
            map.put("code", CODE_OK);
            map.put("dataType", cmd);
            if (cmd >= 1 && cmd <= 26) {
                boolean start = listener != null;
                watch.runningSport = start ? cmd : 0;
                callback.onDataResponse(CODE_OK, 0, map);
                if (start) {
                    for (Object[] push : watch.realTime) {
                        listener.onData((Integer) push[0], new HashMap<>((HashMap<?, ?>) push[1]));
                        for (AppDataListener l : APP_DATA_LISTENERS) {
                            l.onData((Integer) push[0], new HashMap<>((HashMap<?, ?>) push[1]));
                        }
                    }
                }
                return;
            }
            ArrayList<HashMap<String, Object>> data = new ArrayList<>();
            List<HashMap<String, Object>> records = watch.history.get(cmd);
            if (records != null) {
                for (HashMap<String, Object> r : records) {
                    data.add(new HashMap<>(r));
                }
            }
            map.put("data", data);
            callback.onDataResponse(CODE_OK, data.size(), map);
        });
    }
}
