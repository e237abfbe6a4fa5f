/*
 * Drives a single Bluetooth LE device session: callers queue commands, the head of the queue is
 * framed with a protocol number, length and CRC16 and written through BleClient, and incoming
 * notification frames are routed by their first byte to group handlers that parse the payload,
 * report to the head command's DataCallback and usually pop the queue. Gatt write completion
 * (onWriteResult) and popQueue cooperate through writeFinished and each command's ready flag, so
 * the head is only removed once its write has completed. Several replies span many frames: device
 * logs, schedules, collected data and file/OTA transfers accumulate in shared buffers and
 * counters, so only one such exchange can be in progress at a time. Timeouts for time sync and
 * realtime-ECG end run as Handler runnables that resend the head up to three times. init must run
 * before anything else because it creates the queue, buffers and Handler.
 */
package device;

import android.content.Context;
import android.os.Handler;

import app.constants.ConnectState;
import app.constants.ResponseParser;
import ble.BleClient;
import ble.BleListener;
import blecore.BleManager;
import callback.AppDataListener;
import callback.ConnectCallback;
import callback.DataCallback;
import callback.ProtocolCallback;
import log.Logger;
import result.ResultCallback;
import util.Crc16Util;
import util.PayloadUtil;
import util.Prefs;
import util.ProtocolUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Singleton from getInstance; as a BleListener it receives connection status, write completions
 * and notifications once init has registered it with BleClient.
 */
public class DeviceManager implements BleListener {

    /**
     * Last status passed to onConnectStateChanged, exposed through getConnectState; starts at 3
     * until the first status arrives.
     */
    private int connectState = 3;

    /**
     * Pending commands; index 0 is the one in flight. The list is re-sorted with Collections.sort
     * after every removal, so Command's natural ordering decides which command goes next.
     */
    private ArrayList cmdQueue;
    /** 命令队列发送中(已发Gatt写，没收到外设协议和回复) */
    private boolean sending;
    /**
     * Set false by writeFrame and true again by onWriteResult; popQueue only removes the head
     * while this is true, otherwise it marks the head ready and leaves the removal to
     * onWriteResult.
     */
    private boolean writeFinished = true;

    /**
     * Scratch buffer shared by the device-log, log and collect handlers; depending on who filled
     * it, it holds strings, maps, byte[] blocks or a leading Integer type marker.
     */
    private ArrayList logBuffer;
    /**
     * Every listener here receives every status in onConnectStateChanged; init replaces the list,
     * so listeners added before init are dropped.
     */
    private ArrayList connectListeners;
    /**
     * Set by connect; receives 0 when the session reaches READY and 1 for any status numerically
     * at or below CONNECT_FAIL.
     */
    private ConnectCallback connectCallback;

    /**
     * Replaced with the head command's callback each time sendFrontCommand runs, so replies are
     * reported to whoever queued the current head.
     */
    private DataCallback dataCallback;
    /**
     * Receives unsolicited realtime data from group 3 sub-command 20 and from handleEcgRealtime.
     */
    private AppDataListener gattCallback;
    /**
     * Receives measurement pushes from handleHealthData, onMeasureValue and group 3 sub-command
     * 20, keyed by a dataType number.
     */
    private ProtocolCallback chipCallback;
    /** 实时 ECG占用中 */
    private boolean ecgBusy;

    /**
     * Schedule or event-reminder result under construction: a 2-byte device reply starts it,
     * handleHealthData sub-commands 11 and 12 append items to scheduleList, and a 1-byte reply
     * delivers both.
     */
    private HashMap scheduleInfo = new HashMap();
    private List scheduleList = new ArrayList();
    /**
     * Number of byte[] blocks appended since the last checksum frame, so a block that fails its
     * CRC can be removed from logBuffer again.
     */
    private int collectBlockCount = 0;
    /**
     * Consecutive runs of commandTimeoutTask without a reply; cleared when a frame arrives while
     * the head has cmd 1.
     */
    private int retryCount;
    /**
     * Created in init with the no-argument constructor, so it is bound to the looper of the thread
     * that called init; every timeout runs there.
     */
    private Handler handler;
    /**
     * Empties the queue and clears the in-flight flags; runs on DISCONNECTED and READY so a new
     * session never inherits commands from the old one.
     */
    public void reset() {
        sending = false;
        writeFinished = true;
        if (cmdQueue == null) {
            cmdQueue = new ArrayList();
        }
        cmdQueue.clear();
        popQueue();
    }
    /**
     * Double-checked locking; it relies on instance being volatile so other threads never see a
     * partly built object.
     */
    public static DeviceManager getInstance() {
        if (instance == null) {
            synchronized (DeviceManager.class) {
                if (instance == null) {
                    instance = new DeviceManager();
                }
            }
        }
        return instance;
    }
    /**
     * Logs and abandons the connection attempt through onConnectTimeout.
     */
    private Runnable connectTimeoutTask = new Runnable() {
        @Override
        public void run() {
            Logger.log("TimeOut");
            onConnectTimeout();
        }
    };
    /**
     * Posted 1500 ms after a cmd-1 command is written and after CONNECTED. Each run counts a retry
     * and resends the head; on the fourth run it gives up: while connected it reports 1 and
     * disconnects, otherwise it reports -1 and drops the head.
     */
    private Runnable commandTimeoutTask = new Runnable() {
        @Override
        public void run() {
            if(connectState == ConnectState.CONNECTED){
                retryCount++;
                Logger.log("同步时间超时,重发 "+retryCount);
                // Runs 1 to 3 resend, run 4 gives up, so a command gets at most three resends,
                // about 6 seconds in total.
                if(retryCount>3){
                    handler.removeCallbacks(commandTimeoutTask);
                    if(dataCallback != null){
                        try {
                            dataCallback.onDataResponse(1,0f,null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    retryCount = 0;

                    // The head is not popped on this branch; the command remains queued while the
                    // link is taken down.
                    BleClient.getInstance().disconnect();
                    return;
                }
            }else{
                retryCount++;
                Logger.log(""+retryCount);
                if(retryCount>3){
                    handler.removeCallbacks(commandTimeoutTask);
                    if(dataCallback != null){
                        dataCallback.onDataResponse(-1,0f,null);
                    }
                    // Forcing writeFinished lets popQueue really remove the head instead of only
                    // flagging it ready when the last write never completed.
                    writeFinished = true;
                    popQueue();
                    retryCount = 0;
                    return;
                }
            }
            // Removing before re-posting keeps a single pending copy, since sendFrontCommand may
            // also post this task for cmd-1 commands.
            handler.removeCallbacks(commandTimeoutTask);
            handler.postDelayed(commandTimeoutTask,1500);
            // sendFrontCommand writes only when writeFinished is true; if the previous write is
            // still pending, the resend is only logged.
            sendFrontCommand();
        }
    };

    /**
     * Reset to 0 by pushQueue each time an ECG-end command is queued.
     */
    private int ecgEndRetryCount = 0;
    /**
     * Armed by pushQueue when a cmd-11 command is queued and cancelled by group 3 sub-command 2;
     * runs 1 to 3 resend the head with protocol 770, the fourth clears ecgBusy, reports 1 and pops
     * the head.
     */
    private Runnable ecgEndTimeoutTask = new Runnable() {
        @Override
        public void run() {
            ecgEndRetryCount++;
            Logger.log("实时ECG结束超时,重发 "+ecgEndRetryCount);
            if(ecgEndRetryCount>3){
                // ecgBusy is cleared before popQueue because popQueue does not send the next
                // command while realtime ECG is marked busy.
                ecgBusy = false;
                handler.removeCallbacks(ecgEndTimeoutTask);
                if(dataCallback != null){
                    try {
                        dataCallback.onDataResponse(1,0f,null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                popQueue();
            }else{

                ((Command)cmdQueue.get(0)).send(770,new byte[]{0});
                sendFrontCommand();
                handler.removeCallbacks(ecgEndTimeoutTask);
                handler.postDelayed(ecgEndTimeoutTask,1500);
            }
        }
    };

    /**
     * Set by enqueueCommand when a stop request arrives during a file transfer; the next
     * sendNextFileBlock then ends the transfer through finishTransfer instead of sending data.
     */
    private boolean transferPaused = false;//OTA升级/文件系统 传输状态被打断
    /**
     * Set by group 3 sub-command 9 for a cmd-12 head whose payload does not start with 0; the next
     * health-data frame then completes and pops that head.
     */
    private boolean waitingWriteAck = false;
    /**
     * Cancels the pending connect timeout if the Handler exists, then tells BleClient to stop
     * connecting.
     */
    public void onConnectTimeout() {
        if (handler != null) {
            handler.removeCallbacks(connectTimeoutTask);
        }
        BleClient.getInstance().stopConnect();
    }
    /**
     * Start of the current block in fileData; sentOffset is the next byte to send, and sentOffset
     * minus lastOffset is how much of the block has gone out.
     */
    private int lastOffset = 0;
    private int sentOffset = 0;
    /**
     * OTA start sets 1024 or 4096 from the stored chipScheme; a file transfer uses whatever value
     * is current.
     */
    private int blockSize = 4096; //默认块大小
    private int totalLength = 0; //传输数据总长度
    private int blockIndex = 0;
    /**
     * Blocks still to send, counting the current one; decremented only after a block's summary
     * frame has been written.
     */
    private int blockCount = 0;

    /**
     * Bytes being sent by the file and OTA transfers; sendNextFileBlock slices its packets from
     * here.
     */
    private static byte[] fileData;
    private static volatile DeviceManager instance = null;

    /**
     * 文件命令应答
     */
    private void handleFileResponse(int cmd, int length, byte[] data, int packageIndex) {
        HashMap map;
        // Sub-command 0 starts a transfer, 2 acknowledges a block summary, 3 carries file
        // information, and 4 and 5 are forwarded raw; the acknowledgements that continue a
        // transfer keep the head in the queue, the other branches pop it.
        switch (cmd) {
            case 0:
                // Success requires at least two bytes starting 1, 0. On failure the code is the
                // second byte, or 1 if there is only one byte; for example {1, 5} reports 5.
                if (data.length < 2 || data[0] != 1 || data[1] != 0) {

                    map = new HashMap();
                    map.put("code", 0);
                    map.put("data", data);
                    map.put("dataType", 2304);
                    if (dataCallback != null) {
                        dataCallback.onDataResponse( data.length <= 1 ? 1 : data[1], 0f, map);
                    }
                    popQueue();
                } else {
                    Command command = (Command) cmdQueue.get(0);
                    // 如果为断点续传，且文件信息不为空的情况下添加偏移量
                    int offset = 0;
                    // Resume position from bytes 9 and 10 of the command payload, little-endian
                    // and counted in blocks; 255 is treated as a fresh start. For example 3, 0
                    // with a 4096 block size starts at byte 12288.
                    if(command.data != null && command.data.length > 9){
                        offset = (command.data[9] & 255) + ((command.data[10] & 255) << 8);
                        if(offset == 255){
                            offset = 0;
                        }
                    }
                    blockIndex = 0;
                    lastOffset = sentOffset = offset*blockSize;
                    totalLength = fileData.length;
                    // Remaining blocks: ceiling of length over blockSize minus the resumed ones.
                    // For 10000 bytes, blockSize 4096 and offset 1: 2 plus 1 for the remainder,
                    // minus 1, gives 2.
                    blockCount = totalLength / blockSize + (totalLength % blockSize == 0 ? 0 : 1) - offset;
                    transferPaused = false;
                    sendNextFileBlock();
                }
                return;
            case 2:
                // The device answers each block summary; 0 means the block was accepted and the
                // next one is sent, anything else reports 1 and abandons the transfer.
                if (data.length < 1 || data[0] != 0) {

                    map = new HashMap();
                    map.put("code", 0);
                    map.put("data", data);
                    map.put("dataType", 2304);

                    if (dataCallback != null) {
                        dataCallback.onDataResponse(1, 0f, map);
                    }
                    popQueue();
                } else {
                    sendNextFileBlock();
                    return;
                }
                return;
            case 3:
                // A null parse result is reported as code 1; either way the head is popped.
                map = ResponseParser.parseFileInfo(data);

                if (dataCallback != null) {
                    if (map != null) {
                        dataCallback.onDataResponse(0, 0f, map);
                    } else {
                        dataCallback.onDataResponse(1, 0f, null);
                    }
                }
                popQueue();
                return;
            case 4:
                map = new HashMap();
                map.put("code", 0);
                map.put("data", data);
                map.put("dataType", 2308);
                if (dataCallback != null) {
                    // The first payload byte is used as the result code.
                    dataCallback.onDataResponse(data[0], 0f, map);
                }
                popQueue();
                return;
            case 5:
                map = new HashMap();
                map.put("code", 0);
                map.put("data", data);
                map.put("dataType", 2309);
                if (dataCallback != null) {
                    dataCallback.onDataResponse(data[0], 0f, map);
                }
                popQueue();
                return;
            default:
                return;
        }
    }

    /**
     *  添加连接状态监听
     */
    public void addConnectListener(ConnectCallback listener) {
        if (connectListeners == null) {
            connectListeners = new ArrayList();
        } else {
            connectListeners.remove(listener);
        }

        connectListeners.add(listener);
    }

    /**
     * Group 2 replies: most sub-commands parse the payload with ResponseParser and report code 0,
     * then fall through to popQueue; the multi-frame exchanges (8, 20, 26) return early on
     * intermediate frames so the head stays queued.
     */
    private void handleDeviceResponse(int cmd, int length, byte[] data, int packageIndex) {
        switch (cmd) {
            case 0:

                HashMap map;
                if (dataCallback != null) {
                    map = ResponseParser.parseDeviceReply0(data);
                    dataCallback.onDataResponse(0, 0f, map);
                }
                break;
            case 1: {

                // The configuration is stored only when at least 14 bytes arrived, but the session
                // becomes READY either way.
                if (data.length >= 14) {
                    ResponseParser.saveDeviceConfig(data);
                }
                // Moving to READY runs reset, which empties the queue, so the popQueue after the
                // switch has nothing to remove.
                onConnectStateChanged(ConnectState.READY);
            }
            break;
            case 3:

                map = ResponseParser.parseDeviceReply3(data);
                if (dataCallback != null) {
                    dataCallback.onDataResponse(0, 0f, map);
                }
                break;
            case 7:

                if (dataCallback != null) {
                    map = ResponseParser.parseDeviceReply7(data);
                    dataCallback.onDataResponse(0, 0f, map);
                }
                break;
            case 8:
                // Device log stream, selected by the first byte: 0 unsupported, 1 header with a
                // 2-byte count, 2 a text chunk, 255 the last chunk. A payload of one byte or less
                // is also treated as unsupported.
                if(data.length>1) {
                    int situation = data[0]&0xff;
                    switch (situation) {
                        case 0://不支持
                            Logger.log("不支持设备日志功能");
                            try {
                                if (dataCallback != null) {
                                    HashMap map3 = new HashMap();
                                    map3.put("code", 0);
                                    map3.put("dataType", 520);
                                    map3.put("functionVersion", 97);
                                    dataCallback.onDataResponse( 0,0f,map3);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case 1:
                            // Little-endian count, e.g. bytes 10, 0 give 10; it is only logged,
                            // and the buffer is cleared for the chunks that follow.
                            int appSize = (data[1] & 255) + ((data[2] & 255) << 8);
                            Logger.log("设备日志条数 " + appSize);
                            logBuffer.clear();
                            return;
                        case 255:
                        case 2:

                            // length is the payload length here, so this is the text after the
                            // state byte.
                            int len = length - 1;
                            byte[] response = new byte[len];
                            System.arraycopy(data, 1, response, 0, len);
                            // Decoded with the platform default charset.
                            String content = new String(response);
                            Logger.log(""+content);
                            logBuffer.add(content);
                            // Only the last chunk delivers the collected lines and breaks to
                            // popQueue; a state-2 chunk returns so the head waits for more.
                            if (situation == 255) {
                                HashMap map2 = new HashMap();
                                map2.put("code", 0);
                                map2.put("dataType", 520);
                                map2.put("data", logBuffer);
                                map2.put("functionVersion", 97);
                                if (dataCallback != null) {
                                    try {
                                        dataCallback.onDataResponse(0, 0f, map2);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                break;
                            }
                            return;
                        default:
                            return;
                    }

                }else{
                    Logger.log("不支持设备日志功能");
                    try {
                        if (dataCallback != null) {
                            HashMap map3 = new HashMap();
                            map3.put("code", 0);
                            map3.put("dataType", 520);
                            map3.put("functionVersion", 97);
                            dataCallback.onDataResponse( 0,0f,map3);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;
            case 9:
                try {
                    if (dataCallback != null) {
                        dataCallback.onDataResponse(0, 0f, ResponseParser.parseDeviceReply9(data));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 10:
                try {
                    if (dataCallback != null) {
                        dataCallback.onDataResponse(0, 0f, ResponseParser.parseDeviceReply10(data));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 11:
                try {
                    if (dataCallback != null) {
                        dataCallback.onDataResponse(0, 0f, ResponseParser.parseDeviceReply11(data));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 12:
                try {
                    if (dataCallback != null) {
                        dataCallback.onDataResponse(0, 0f, ResponseParser.parseDeviceReply12(data));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 13:
                try {
                    if (dataCallback != null) {
                        dataCallback.onDataResponse(0, 0f, ResponseParser.parseDeviceReply13(data));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 14:
                try {
                    if (dataCallback != null) {
                        dataCallback.onDataResponse(0, 0f, ResponseParser.parseDeviceReply14(data));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 15:
                try {
                    if (dataCallback != null) {
                        dataCallback.onDataResponse(0, 0f, ResponseParser.parseDeviceReply15(data));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 16:
                try {
                    if (dataCallback != null) {
                        dataCallback.onDataResponse(0, 0f, ResponseParser.parseDeviceReply16(data));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 17:
                try {
                    if (dataCallback != null) {
                        dataCallback.onDataResponse(0, 0f, ResponseParser.parseDeviceReply17(data));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 18:
                try {
                    if (dataCallback != null) {
                        dataCallback.onDataResponse(0, 0f, ResponseParser.parseDeviceReply18(data));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 19:
                try {
                    if (dataCallback != null) {
                        dataCallback.onDataResponse(0, 0f, ResponseParser.parseDeviceReply19(data));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 20:

                // A 2-byte payload is the header (little-endian count, e.g. 5, 0 gives 5) and
                // returns without popping; items arrive through handleHealthData sub-command 11; a
                // 1-byte payload ends the list and delivers it; any other length reports 1.
                if (data.length == 2) {
                    scheduleList.clear();
                    scheduleInfo.clear();
                    int valueInfo = (data[0] & 255) + ((data[1] & 255) << 8);
                    scheduleInfo.put("totalScheduleInfoValue", valueInfo);
                    scheduleInfo.put("dataType", 532);
                    return;
                } else if (data.length == 1) {
                    try {
                        if (dataCallback != null) {
                            scheduleInfo.put("data", scheduleList);
                            dataCallback.onDataResponse(0, 0f, scheduleInfo);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (dataCallback != null) {
                        try {
                            dataCallback.onDataResponse(1, 0f, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case 21:
                try {
                    if (dataCallback != null) {
                        dataCallback.onDataResponse(0, 0f, ResponseParser.parseDeviceReply21(data));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 22:
                try {
                    if (dataCallback != null) {
                        dataCallback.onDataResponse(0, 0f, ResponseParser.parseDeviceReply22(data));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 23:
                try {
                    if (dataCallback != null) {
                        dataCallback.onDataResponse(0, 0f, ResponseParser.parseDeviceReply23(data));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 24:
                try {
                    if (dataCallback != null) {
                        dataCallback.onDataResponse(0, 0f, ResponseParser.parseDeviceReply24(data));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 25:
                try {
                    if (dataCallback != null) {
                        dataCallback.onDataResponse(0, 0f, ResponseParser.parseDeviceReply25(data));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Same exchange as sub-command 20 for event reminders, tagged 538, with items
            // collected by handleHealthData sub-command 12.
            case 26:
                if (data.length == 2) {
                    scheduleList.clear();
                    scheduleInfo.clear();

                    int totleEventReminderInfoValue = (data[0] & 255) + ((data[1] & 255) << 8);
                    scheduleInfo.put("totalEventReminderInfoValue", totleEventReminderInfoValue);
                    scheduleInfo.put("dataType", 538);
                    return;
                } else if (data.length == 1) {
                    try {
                        if (dataCallback != null) {
                            scheduleInfo.put("data", scheduleList);
                            dataCallback.onDataResponse(0, 0f, scheduleInfo);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (dataCallback != null) {
                        try {
                            dataCallback.onDataResponse(1, 0f, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case 27:
                try {
                    if (dataCallback != null) {
                        dataCallback.onDataResponse(0, 0f, ResponseParser.parseDeviceReply27(data));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 32:
                try {
                    if (dataCallback != null) {
                        dataCallback.onDataResponse(0, 0f, ResponseParser.parseDeviceInfo(data));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 31:
                try {
                    if (dataCallback != null) {
                        dataCallback.onDataResponse(0, 0f, ResponseParser.parseDeviceReply31(data));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Unknown sub-commands return before popQueue, leaving the head in place.
            default:
                return;
        }
        popQueue();
    }

    /**
     * Returns true when any queued command after the head has priority above 1. For example [head,
     * p1, p2] gives true, [head, p1] false, and a queue holding only the head false; collect
     * transfers use this to stop early.
     */
    private boolean isStopRequired() {

        boolean result = true;
        int i = 1;
        for (; ; ) {
            if (i < cmdQueue.size()) {

                if (((Command) cmdQueue.get(i)).priority > 1) {
                    break;
                } else {
                    i++;
                }
            } else {
                result = false;
                break;
            }
        }
        Logger.log("是否需要停止当前 " + result);
        return result;
    }

    /**
     * 连接状态变化 <br/>
     * 已连接之后，写时间戳。
     *
     * @param status
     */
    @Override
    public void onConnectStateChanged(int status) {

        // Both DISCONNECTED and READY clear the ECG flag and empty the queue before any listener
        // is told.
        if (status == ConnectState.DISCONNECTED || status == ConnectState.READY) {
            ecgBusy = false;
            reset();
        }
        // Stored before notifying so a listener calling getConnectState already sees the new
        // value.
        connectState = status;
        try {
            // One catch covers the whole notification block, so an exception from a listener also
            // skips the connectCallback calls after it.
            for (ConnectCallback listener : (ArrayList<ConnectCallback>)connectListeners) {
                listener.onConnectResponse(connectState);
            }

            if (status == ConnectState.READY) {
                if(connectCallback != null){
                    connectCallback.onConnectResponse(0);
                }
            }
            if(status<=ConnectState.CONNECT_FAIL){
                if(connectCallback != null){
                    connectCallback.onConnectResponse(1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On CONNECTED a time-sync frame (protocol 256, priority 2, no callback) is queued and its
        // retry timer armed; its reply with no callback then queues protocol 513 in
        // handleStatusResponse.
        if (status == ConnectState.CONNECTED) {

            enqueueCommand(256, PayloadUtil.buildTimeSyncPayload(), 2, null);
            handler.postDelayed(commandTimeoutTask,1500);
        }
    }

    @Override
    public void onResult(int step, ResultCallback callback) {
        throw null;
    }
    /**
     * Gatt 写回调；文件/OTA 数据包写完后继续发送下一包，否则处理队列头部命令
     */
    @Override
    public void onWriteResult(int result, byte[] gatt) {

        // Protocols 2305 (bytes 9, 1) and 32258 (bytes 126, 2) are file and OTA data packets;
        // their completion directly triggers the next packet and leaves writeFinished false, while
        // block summaries and other frames fall through.
        if (gatt.length >= 2 && ((gatt[0] == 9 && gatt[1] == 1) || (gatt[0] == 126 && gatt[1] == 2))) {
            sendNextFileBlock();
            return;
        }
        // If popQueue flagged the head ready while this write was pending, it is removed now;
        // otherwise the head is sent, which only happens when it has data to write.
        writeFinished = true;
        if (cmdQueue != null && cmdQueue.size() > 0) {
            boolean ready = ((Command) cmdQueue.get(0)).ready;
            if (ready) {
                popQueue();
            } else {
                sendFrontCommand();
            }
        }
    }

    public int getConnectState() {
        return connectState;
    }

    /**
     * Only types 3 and 4 are forwarded, as dataType 1777 and 1776; other types are ignored.
     */
    public void onMeasureValue(int type, float value) {
        HashMap map = new HashMap();
        map.put("code", 0);
        map.put("data", value);
        try {
            if (type == 3) {
                map.put("dataType", 1777);
                if (chipCallback != null) {
                    Logger.log("" + chipCallback + " " + map);
                    chipCallback.onReceive(1777, map);
                }
            } else if (type == 4) {
                map.put("dataType", 1776);
                if (chipCallback != null) {
                    chipCallback.onReceive(1776, map);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDataReceived(int result, byte[] gatt) {
        if (gatt == null) {
            return;
        }

        // Frame layout: byte 0 group, byte 1 sub-command, bytes 2-3 little-endian total length,
        // payload, then two trailing bytes read big-endian. For 02 07 08 00 AA BB CC DD: length 8,
        // payload AA BB, packageIndex 0xCCDD.
        int cmd = gatt[0] & 255;
        int cmdSub = gatt[1] & 255;
        int length = (gatt[2] & 255) + ((gatt[3] & 255) << 8);
        // 当回复字节长度与字节数组长度一致时，才通过认证
        // 若不一致，回复数据格式错误，不处理
        if (length != gatt.length) {
            System.out.println("trace--------返回长度有问题：cmdlen = " + length + "byteLen == " + gatt.length);
            return;
        }

        int packageIndex = ((gatt[length - 2] & 255) << 8) + (gatt[length - 1] & 255);
        // Payload length is the total minus the 4 header bytes and the 2 trailing bytes.
        length = length - 6;
        final byte[] payload = new byte[length];
        System.arraycopy(gatt, 4, payload, 0, length);
        // Any valid frame arriving while the head has cmd 1 cancels the retry timer, even if the
        // frame belongs to another group.
        if (cmdQueue != null && cmdQueue.size() > 0 && ((Command) cmdQueue.get(0)).cmd == 1) {
            handler.removeCallbacks(commandTimeoutTask);
            retryCount = 0;
        }
        // Frames from groups not listed here are ignored.
        switch (cmd) {
            case 1:
                handleStatusResponse(cmdSub, length, payload, packageIndex);
                break;
            case 2:
                handleDeviceResponse(cmdSub, length, payload, packageIndex);
                break;
            case 3:
                handleGroupResponse(cmdSub, length, payload, packageIndex);
                break;
            case 4:
                handleEcgRealtime(cmdSub, length, payload, packageIndex);
                break;
            case 5://日志
                handleLogResponse(cmdSub, length, payload, packageIndex);
                break;
            case 6:
                handleHealthData(cmdSub, length, payload, packageIndex);
                break;
            case 7://概要
                handleCollectResponse(cmdSub, length, payload, packageIndex);
                break;
            case 9:
                //文件系统
                handleFileResponse(cmdSub, length, payload, packageIndex);
                break;
            case 126:
                handleOtaResponse(cmdSub, length, payload, packageIndex);
                break;
        }
    }

    /**
     * 概要信息与采集数据同步应答
     */
    private void handleCollectResponse(int cmdSub, int length, byte[] payload, int packageIndex) {

        HashMap map;
        int collectSN;
        int collectType;
        int total;
        int crcServer;
        int crcClient;
        // Collect exchange: sub-command 0 gives a count, 1 a summary item or header, 2 a
        // timestamp-based header, 16 a data piece, 32 a block checksum, and 48 or 49 confirm
        // deletion. Paths ending in break send the head again at the bottom.
        switch (cmdSub) {

            case 0:
                collectType = payload[0] & 255;
                total = (payload[1] & 255) + ((payload[2] & 255) << 8);
                Logger.log("" + collectType + total);

                // A count of 0 or less finishes the command immediately with a null result.
                if (total <= 0) {
                    if (dataCallback != null) {
                        try {
                            dataCallback.onDataResponse(0,0f,null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    popQueue();
                    return;

                } else {

                    // The item count is kept in the head's state and the head is re-sent as
                    // protocol 1793 with the type and three zero bytes.
                    logBuffer.clear();
                    Command command = (Command) cmdQueue.get(0);
                    command.state = total;
                    byte[] bytes = {(byte) collectType, 0, 0, 0};
                    command.send(1793, bytes);
                }
                break;
            case 1:

                map = ResponseParser.parseCollectInfo(payload);

                collectSN = (Integer) map.get("collectSN");
                collectType = (Integer) map.get("collectType");
                total = (Integer) map.get("collectTotalLen");
                Command command = (Command) cmdQueue.get(0);
                command.collectDigits = (Integer) map.get("collectDigits");

                // For heads other than cmd 4, 6 or 13 this reply is only a header: it records the
                // total and returns without sending anything.
                if (command.cmd != 4 && command.cmd != 6 && command.cmd != 13) {
                    logBuffer.clear();

                    command.state = total;
                    return;
                }
                if (total > 0) {

                    logBuffer.add(map);
                }

                boolean stop = isStopRequired();
                // Finishes when the sequence number reaches state minus 1, or earlier when
                // higher-priority work waits. With state 5, items 0 to 4 arrive and item 4 ends
                // it.
                if (collectSN >= command.state - 1 || stop) {

                    Logger.log("" + collectType + " 概要信息同步完成");
                    if (dataCallback != null) {
                        HashMap hashMap = new HashMap();
                        hashMap.put("code", 0);
                        hashMap.put("dataType", 1792);
                        hashMap.put("collectType", collectType);
                        hashMap.put("data",logBuffer);
                        try {
                            dataCallback.onDataResponse(0,0f,hashMap);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    popQueue();
                    return;
                } else {

                    byte[] bytes = {};
                    collectSN += 1;
                    // Otherwise the head is re-sent as protocol 1793 with an empty payload to ask
                    // for the next item.
                    command.send(1793, bytes);
                }
                break;
            case 2:

                map = ResponseParser.parseCollectInfo(payload);
                total = (Integer) map.get("collectTotalLen");
                Logger.log("GetWithTimestamp " + map);
                collectBlockCount = 0;
                // A total of 0 reports 1 and pops; otherwise the bit depth and byte total are
                // stored on the head for the checksum step. The buffer is cleared either way and
                // nothing is sent here.
                if (total == 0) {
                    if (dataCallback != null) {
                        try {
                            dataCallback.onDataResponse(1,0f,null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    popQueue();
                } else {
                    Command command2 = ((Command) cmdQueue.get(0));
                    command2.collectDigits = (Integer) map.get("collectDigits");
                    command2.state = total;
                }
                logBuffer.clear();
                return;
            case 16:

                // Byte 1 is a sequence number and the rest after two bytes is data; the piece is
                // kept and counted towards the current block.
                collectSN = payload[1] & 255;
                byte[] data = new byte[length - 2];
                System.arraycopy(payload, 2, data, 0, data.length);
                logBuffer.add(data);
                collectBlockCount += 1;
                Logger.log("" + collectSN + "" + collectBlockCount);
                return;
            case 32:

                // Byte 0 is the type, bytes 3 to 6 the little-endian count of bytes uploaded so
                // far, and bytes 7-8 the little-endian CRC16 the device computed over them.
                if (length >= 3) {
                    int collectType1 = payload[0] & 255;
                    int lenLow = (payload[3] & 255) + ((payload[4] & 255) << 8) + ((payload[5] & 255) << 16);
                    int collectDataLengthValue = lenLow + ((payload[6] & 255) << 24);

                    int checksumLow = payload[7] & 255;
                    int checksumHigh = payload[8] & 255;
                    int checkValue = (checksumHigh << 8) + checksumLow;
                    Logger.log("" + collectType1 + " 已上传字节数 " + collectDataLengthValue + "" + checkValue);
                    int receivedLength = 0;
                    for (int j = 0; j < logBuffer.size(); j++) {
                        Object block = logBuffer.get(j);
                        if (block instanceof byte[]) {
                            receivedLength += ((byte[]) block).length;
                        }
                    }
                    // If the device reports more bytes than arrived, the target array is empty and
                    // the CRC check is skipped; copying stops at the first piece that does not fit
                    // and the exception is only logged.
                    boolean lengthValid = collectDataLengthValue >= 0 && collectDataLengthValue <= receivedLength;
                    byte[] collectData = new byte[lengthValid ? collectDataLengthValue : 0];
                    int destPos = 0;
                    try {

                        for (int j = 0; j < logBuffer.size(); j++) {
                            byte[] bytes = (byte[]) logBuffer.get(j);
                            System.arraycopy(bytes, 0, collectData, destPos, bytes.length);
                            destPos += bytes.length;
                        }
                    } catch (Exception e) {
                        Logger.log("Exception " + e.toString());
                    }

                    crcServer = lengthValid ? Crc16Util.crc16(collectData, collectDataLengthValue) : -1;
                    // Reply code 0 means the CRC matched and 2 that it did not; 4 overrides both
                    // when a higher-priority command is waiting. The code is sent back as protocol
                    // 1824 with the type byte.
                    crcClient = lengthValid && crcServer == checkValue ? 0 : 2;
                    if (isStopRequired()) {
                        crcClient = 4;
                    }
                    Logger.log("" + crcServer + "" + crcClient);
                    byte[] crcBytes = {payload[0], (byte) crcClient};
                    writeFrame(1824, crcBytes);
                    Command command1 = ((Command) cmdQueue.get(0));
                    // The result is delivered only when the CRC matched and the uploaded count
                    // equals the total from the header; a matching but partial count keeps the
                    // head and waits for more blocks.
                    if (crcClient == 0 && command1.state == collectDataLengthValue) {

                        final HashMap disData = new HashMap();
                        disData.put("code", 0);
                        disData.put("collectType", collectType1);
                        disData.put("dataType", 1794);

                        // 非24/32位数据时，每2字节扩展为3字节(补符号位)
                        if (collectType1 != 0 && command1.collectDigits != 24 && command1.collectDigits != 32) {
                            int dataSum = collectDataLengthValue / 2;
                            byte[] fullData = new byte[dataSum * 3];
                            int i = 0;
                            int i2 = 0;
                            while (i < dataSum) {

                                fullData[i2] = collectData[i * 2];
                                fullData[i2 + 1] = collectData[(i * 2) + 1];
                                if ((collectData[(i * 2) + 1] & 128) == 0) {

                                    fullData[i2 + 2] = 0;
                                } else {

                                    fullData[i2 + 2] = -1;
                                }
                                i++;
                                i2 += 3;
                            }
                            disData.put("data", fullData);
                        } else {

                            disData.put("data", collectData);
                        }

                        if (dataCallback != null) {
                            try {
                                dataCallback.onDataResponse(0,0f,disData);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        popQueue();
                    } else if (crcClient > 0) {

                        Logger.log("移除本Block错误的数据前 " + logBuffer.size());
                        for (int blockCounter = 0; blockCounter < collectBlockCount; blockCounter++) {
                            logBuffer.remove(logBuffer.size() - 1);
                        }
                        Logger.log("移除本Block错误的数据后 " + logBuffer.size());
                    }

                    collectBlockCount = 0;
                    return;
                }
                // A checksum frame shorter than 3 bytes clears the sending flag, calls reset on
                // the head, re-sorts the queue and sends the new head.
                Logger.log("");
                sending = false;
                ((Command) cmdQueue.get(0)).reset();
                Logger.log("" + cmdQueue);
                Collections.sort(cmdQueue);
                Logger.log("" + cmdQueue);
                break;
            case 48:
            // Deletion confirmations finish the head with a null result.
            case 49:
                Logger.log("删除了 ECG数据接收完成");
                if (dataCallback != null) {
                    try {
                        dataCallback.onDataResponse(0,0f,null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                popQueue();
                return;
            default:
                return;
        }
        sendFrontCommand();
    }


    /**
     * 发送队列头部命令
     */
    private void sendFrontCommand() {

        // Locks the instance like popQueue and pushQueue. The callback switches to the head's even
        // when the write is held back, and cmd-1 commands restart their 1500 ms retry timer on
        // every send.
        synchronized (this) {
            Logger.log("frontQueue " + writeFinished);
            if (cmdQueue.size() > 0) {
                Command front = (Command) cmdQueue.get(0);
                dataCallback = front.callback;
                if (writeFinished) {

                    byte[] tWillSendFrame = front.getData();
                    if (tWillSendFrame != null) {
                        sending = true;
                        if(front.cmd == 1){
                            handler.removeCallbacks(commandTimeoutTask);
                            handler.postDelayed(commandTimeoutTask,1500);
                        }
                        writeFrame(front.protocol, tWillSendFrame);
                    } else {
                        Logger.log("tWillSendFrame == null");
                    }
                } else {
                    Logger.log("frontQueue isGattWriteCallBackFinish == 0");
                }
            }
        }
    }

    /**
     * OTA 命令应答
     */
    private void handleOtaResponse(int cmd, int length, byte[] data, int packageIndex) {

        // Sub-command 0 carries OTA information, 1 answers the start request, 3 acknowledges a
        // block summary; the start and block acknowledgements that continue the transfer return
        // before popQueue.
        switch (cmd) {
            case 0:
                if (dataCallback != null) {
                    try {
                        HashMap map = ResponseParser.parseOtaInfo(data);
                        dataCallback.onDataResponse(0,0f,map);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 1:
                if (data != null && data.length > 0 && data[0] == 0) {
                    try {
                        Command command = ((Command) cmdQueue.get(0));
                        // Block size comes from the stored chipScheme: 0 selects 1024 bytes,
                        // anything else 4096.
                        int schemeID = (Integer) Prefs.get("chipScheme",0);
                        if(schemeID ==0) {
                            blockSize = 1024;
                        }else{
                            blockSize = 4096;
                        }
                        // 断点续传偏移量
                        byte[] commandData = command.data;
                        // Unlike the file path, the resume offset here is bytes 12 to 15 of the
                        // command payload, little-endian and counted in bytes.
                        int offset = (commandData[12] & 255) + ((commandData[13] & 255) << 8) + ((commandData[14] & 255) << 16) + ((commandData[15] & 255) << 24);
                        blockIndex = 0;
                        lastOffset = sentOffset = offset;
                        totalLength = fileData.length;
                        // For 5000 bytes, blockSize 1024 and offset 2048: 4 plus 1 for the
                        // remainder, minus 2, leaves 3 blocks.
                        blockCount = totalLength / blockSize + (totalLength % blockSize == 0 ? 0 : 1) - offset / blockSize;
                        transferPaused = false;
                        sendNextFileBlock();
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (dataCallback != null) {
                            dataCallback.onDataResponse(1,0f,null);
                        }
                        break;
                    }
                    return;
                } else {
                    try {
                        if (dataCallback != null) {
                            HashMap map1 = new HashMap();
                            map1.put("code", 0);
                            map1.put("dataType", 32257);
                            map1.put("data", (int) data[0]);
                            dataCallback.onDataResponse(0,0f,map1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;
            case 3:
                // 传输数据
                if (blockCount > 0 && data != null && data.length > 0 && data[0] == 0) {
                    sendNextFileBlock();
                    return;
                } else {
                    try {
                        if (dataCallback != null) {
                            HashMap map2 = new HashMap();
                            map2.put("code", 0);
                            map2.put("dataType", 32259);
                            map2.put("data", (int) data[0]);
                            dataCallback.onDataResponse(0,0f,map2);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;
            default:
                return;
        }
        popQueue();
    }

    /**
     * 发送下一包文件数据，一个block发完后发送该block的长度、包数和CRC
     */
    private void sendNextFileBlock() {
        // A pending stop request ends the transfer here instead of sending more data.
        if(transferPaused){
            finishTransfer();
            return;
        }
        if (blockCount > 0) {
            // 一个block内 176字节一包写入，尾包为剩余字节
            int len = blockCount == 1 ? totalLength - lastOffset : blockSize;
            int n = len / 176 + (len % 176 == 0 ? 0 : 1);
            if (blockIndex < n) {
                byte[] tmpBuf = new byte[blockIndex == n - 1 && len % 176 != 0 ? len % 176 : 176];
                System.arraycopy(fileData, sentOffset, tmpBuf, 0, tmpBuf.length);
                sentOffset += tmpBuf.length;
                if(!transferPaused) {
                    // Data packets use 2305 for file transfers and 32258 for OTA; progress is the
                    // percentage sent, e.g. 2048 of 10000 bytes gives 20.48.
                    writeFrame(((Command) cmdQueue.get(0)).protocol == 2304 ? 2305 : 32258, tmpBuf);
                    blockIndex++;
                    if (dataCallback != null) {
                        HashMap map2 = new HashMap();
                        map2.put("code", 0);
                        map2.put("progress", sentOffset * 100.0f / totalLength);
                        map2.put("dataType", 39168);
                        dataCallback.onDataResponse(0,0f,map2);
                    }
                }
            } else {
                // After the last packet of a block an 8-byte summary follows: 4-byte little-endian
                // length, 2-byte packet count and the block's CRC16, sent as 2306 or 32259.
                blockIndex = 0;
                int curLen = sentOffset - lastOffset;
                byte[] tmpBuf = new byte[curLen];
                System.arraycopy(fileData, lastOffset, tmpBuf, 0, curLen);
                int crc16Val = Crc16Util.crc16(tmpBuf, curLen);
                byte[] tmpBuf2 = {(byte) curLen, (byte) (curLen >> 8), (byte) (curLen >> 16), (byte) (curLen >> 24), (byte) n, (byte) (n >> 8), (byte) crc16Val, (byte) (crc16Val >> 8)};
                System.out.println("trace----"+curLen+"--"+n+"--"+crc16Val+"--"+(n >> 8));
                if(!transferPaused) {
                    writeFrame(((Command) cmdQueue.get(0)).protocol == 2304 ? 2306 : 32259, tmpBuf2);
                    // Only after the summary is written does the block window move forward and the
                    // block count drop.
                    lastOffset = sentOffset;
                    blockCount--;
                }
            }
            return;
        }
        // 传输完毕
        if (((Command) cmdQueue.get(0)).protocol == 2304) {
            requestFileInfo();
        }
    }

    /**
     * Clears the stop flag so a later transfer is not stopped immediately, then asks for file
     * information.
     */
    private void finishTransfer() {
        transferPaused = false;
        requestFileInfo();
    }

    /**
     * Writes protocol 2304 with an empty payload.
     */
    private void requestFileInfo() {
        int len = totalLength;
        byte[] payload = {};
        writeFrame(2304, payload);
    }

    /**
     *  日志数据应答：初始化、分包接收和校验
     */
    private void handleLogResponse(int cmdSub, int length, byte[] value, int packageIndex) {

        // Header sub-commands reset the buffer and store the sub-command as its first element,
        // data sub-commands append raw chunks, 128 carries the checksum, and 64 to 75 are plain
        // acknowledgements.
        switch (cmdSub) {
            case 2:
            case 4:
            case 6:
            case 8:
            case 9:
            case 26:
            case 28:
            case 30:
            case 32:
            case 41:
            case 43:
            case 45:
                int binIndex = 0;
                int status = 0;
                int mark3 = 0;
                // A payload of two bytes or fewer means no log: the head is finished with a null
                // result, though the buffer is still reset with the marker.
                if (length > 2) {

                    binIndex = (value[0] & 255) + ((value[1] & 255) << 8);
                    if (binIndex > 0) {

                        status = (value[2] & 255) + ((value[3] & 255) << 8) + ((value[4] & 255) << 16) + ((value[5] & 255) << 24);
                        int mark2 = (value[6] & 255) + ((value[7] & 255) << 8) + ((value[8] & 255) << 16);
                        mark3 = mark2 + ((value[9] & 255) << 24);
                    }
                    Logger.log("" + binIndex + "" + status + "" + mark3);
                } else {
                    if (dataCallback != null) {
                        try {
                            dataCallback.onDataResponse(0,0f,null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    popQueue();
                }
                logBuffer.clear();
                logBuffer.add(cmdSub);
                break;

            case 17:
            case 19:
            case 21:
            case 23:
            case 24:
            case 34:
            case 36:
            case 38:
            case 40:
            case 42:
            case 44:
            case 46:
                logBuffer.add(value);
                break;
            case 128:
                HashMap map;
                int offset=0;
                // Offset, length and CRC16 are each 16-bit little-endian; the chunks after the
                // type marker are joined into an array of the declared length, and the CRC covers
                // only the bytes actually received.
                int latestLog_Offset = (value[0] & 255) + ((value[1] & 255) << 8);
                int latestLog_Length = (value[2] & 255) + ((value[3] & 255) << 8);
                int latestLog_CheckSum = (value[4] & 255) + ((value[5] & 255) << 8);

                byte[] logData = new byte[latestLog_Length];
                int logType = (Integer) logBuffer.get(0);
                int crcCount;
                int i = 1;
                for (; i < logBuffer.size(); i++) {

                    byte[] logContent = (byte[]) logBuffer.get(i);
                    System.arraycopy(logContent, 0, logData, offset, logContent.length);
                    offset += logContent.length;
                }
                crcCount = Crc16Util.crc16(logData, offset);
                Logger.log("" + latestLog_Offset + "" + latestLog_Length + ""
                        + latestLog_CheckSum + "" + crcCount+" 接收到的长度 "+offset);
                if (crcCount == latestLog_CheckSum) {

                    // Protocol 1408 is written in both branches before the caller is told the
                    // outcome; a mismatch reports a null map but still pops the head.
                    writeFrame(1408, new byte[0]);
                    map = ResponseParser.parseLogData(logData, logType);
                    if (dataCallback != null) {
                        try {
                            dataCallback.onDataResponse(0,0f,map);
                        } catch (Exception exp) {
                            exp.printStackTrace();
                        }
                    }
                    popQueue();
                } else {

                    writeFrame(1408, new byte[0]);
                    if (dataCallback != null) {
                        try {
                            dataCallback.onDataResponse(0,0f,null);
                        } catch (Exception exp) {
                            exp.printStackTrace();
                        }
                    }
                    popQueue();
                }
                break;
            case 64:
            case 65:
            case 66:
            case 67:
            case 68:
            case 69:
            case 70:
            case 71:
            case 72:
            case 73:
            case 74:
            case 75:
                if (dataCallback != null) {
                    try {
                        dataCallback.onDataResponse(0,0f, null);
                    } catch (Exception exp) {
                        exp.printStackTrace();
                    }
                }
                popQueue();
                break;
            // Data chunks and unknown sub-commands do not pop, so the head waits for sub-command
            // 128.
            default:
                return;
        }
    }

    /**
     * 状态类命令应答
     */
    private void handleStatusResponse(int cmdSub, int length, byte[] payload, int packageIndex) {

        // The status is the signed first byte; a map with the second byte under data is built only
        // when at least two bytes arrived.
        int status = 0;
        HashMap map = null;
        if (payload != null) {
            if (payload.length > 0) {
                status = payload[0];
            }
            if (payload.length > 1) {
                map = new HashMap();
                map.put("data", payload[1]);
            }
        }
        switch (cmdSub) {
            // The automatic time sync queued on CONNECTED has no callback, so its reply queues
            // protocol 513 at priority 2; a caller-issued sync reports the status instead.
            case 0://时间同步应答
                handler.removeCallbacks(commandTimeoutTask);
                if(dataCallback == null) {
                    enqueueCommand(513, new byte[0], 2,null);
                }else{
                    try {
                        dataCallback.onDataResponse(status, 0f, map);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 1:
                try {
                    if (dataCallback != null) {
                        dataCallback.onDataResponse(status, 0f, ResponseParser.parseSchemeInfo(payload));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // All listed sub-commands share the default branch, so any other status reply is
            // reported the same way.
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 8:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 25:
            case 26:
            case 30:
            case 32:
            case 33:
            case 39:
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
            case 49:
            case 50:
            case 51:
            case 52:
            case 54:
            case 55:
            case 56:
            case 57:
            case 58:
            default:
                try {
                    if (dataCallback != null) {
                        dataCallback.onDataResponse(status, 0f,map);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
        // Every status reply pops the head, including ones whose sub-command is not listed.
        popQueue();
    }


    /**
     * 设置/控制类命令应答
     */
    private void handleGroupResponse(int cmdSub, int length, byte[] data, int packageIndex) {

        // dataType is 768 plus the sub-command for the simple replies, e.g. sub-command 14 gives
        // 782 and 47 gives 815; error stays -1 unless set below.
        int dataType = -1;
        int error=-1;
        Command command;
        switch (cmdSub) {
            case 0:
                dataType = 768;
                break;
            case 1:
                dataType = 769;
                break;
            // For a cmd-10 head this re-sends it as 779; for the ECG-end command (cmd 11) it
            // clears the busy flag, cancels the end timer and finishes it. Other heads are left
            // queued.
            case 2:
                command = (Command) cmdQueue.get(0);
                if (command.cmd == 10) {
                    command.send(779, new byte[0]);
                    sendFrontCommand();
                    return;
                }
                if (command.cmd == 11) {
                    this.ecgBusy = false;
                    handler.removeCallbacks(ecgEndTimeoutTask);
                    if (dataCallback != null) {
                        try {
                            dataCallback.onDataResponse(0,0f,null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    popQueue();
                }
                return;
            case 3:
                dataType = 771;
                break;
            case 8:
                dataType = 776;
                break;
            // cmd 8 or 9 finishes here; cmd 12 finishes only if its payload starts with 0,
            // otherwise the next health-data frame finishes it; cmd 10 records state 2 and is
            // re-sent as 779.
            case 9:
                    Command command1 = ((Command) cmdQueue.get(0));
                    int collectCMD = command1.cmd;
                    if(collectCMD == 8 || collectCMD == 9){
                        if(dataCallback != null){
                            try {
                                dataCallback.onDataResponse(0,0f,null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        popQueue();
                        return;
                    }
                    if(collectCMD == 12) {
                        byte[] commandData = command1.data;
                        if(commandData != null && commandData.length>0 && commandData[0] == 0) {
                            if (dataCallback != null) {
                                try {
                                    dataCallback.onDataResponse(0,0f,null);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            popQueue();
                        }else{
                            waitingWriteAck = true;
                        }
                        return;
                    }
                    if(collectCMD == 10) {
                        command1.state = 2;
                        command1.send(779,new byte[0]);
                        sendFrontCommand();
                    }
                    return;
            // For cmd 10, state 2 means the 779 step already ran, so the command finishes;
            // otherwise it is re-sent as 777 and the ECG-busy flag blocks automatic sends from
            // popQueue while realtime data streams.
            case 11:
                command = (Command) cmdQueue.get(0);
                if (command.cmd == 10) {
                    if (command.state == 2) {
                        if (dataCallback != null) {
                            try {
                                dataCallback.onDataResponse(0,0f,null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        popQueue();
                        return;
                    }
                    command.send(777,new byte[0]);
                    sendFrontCommand();
                    this.ecgBusy = true;
                    return;
                }
                if (dataCallback != null) {
                    try {
                        HashMap map = new HashMap();
                        map.put("code", 0);
                        map.put("dataType", 777);
                        // Other heads get a dataType 777 map carrying the first byte as an
                        // unsigned value, or 0 if empty.
                        map.put("data", data.length > 0 ? data[0] & 0xFF : 0);
                        dataCallback.onDataResponse(0,0f,map);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                popQueue();
                return;
            // cmd 8 or 9 is re-sent as 777 and stays queued; anything else finishes with a null
            // result.
            case 12:
                Command command2 = (Command) cmdQueue.get(0);
                if (command2.cmd == 8 || command2.cmd == 9) {
                    command2.send(777,new byte[0]);
                    sendFrontCommand();
                    return;
                }
                if(dataCallback != null){
                    try {
                        dataCallback.onDataResponse(0,0f,null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                popQueue();
                return;
            case 14:
                dataType = 782;
                break;
            case 18:
                dataType = 786;
                break;
            case 19:
                dataType = 787;
                break;
            // Unsolicited realtime notification: sent to both listeners and never pops, since no
            // command is waiting for it.
            case 20:
                HashMap  map = ResponseParser.parseRealtimeNotify(data);
                if (chipCallback != null) {
                    try {
                        chipCallback.onReceive(788, map);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (gattCallback != null) {
                    try {
                        gattCallback.onData(0, map);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            case 21:
                dataType = 789;
                break;
            case 22:
                dataType = 790;
                break;
            case 23:
                dataType = 791;
                break;
            case 24:
                dataType = 792;
                break;
            case 25:
                dataType = 793;
                break;
            case 26:
                dataType = 794;
                break;
            case 27:
                dataType = 795;
                break;
            case 28:
                dataType = 796;
                break;
            case 29:
                dataType = 797;
                break;
            case 30:
                dataType = 798;
                break;
            case 32:
                dataType = 800;
                break;
            case 33:
                if (dataCallback != null) {
                    try {
                        dataCallback.onDataResponse( 0,0f, ResponseParser.parseGroupReply33(data));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                popQueue();
                return;
            case 34:
                dataType = 802;
                break;
            case 35:
                dataType = 803;
                break;
            case 36:
                dataType = 804;
                break;
            case 37:
                dataType = 805;
                break;
            case 38:
                dataType = 806;
                break;
            case 39:
                dataType = 807;
                break;
            case 40:
                dataType = 808;
                if (data != null && data.length > 0) {
                    // Sub-command 40 takes its error code from the first byte instead of the last.
                    error = data[0] & 0xFF;
                }
                break;
            case 41:
                dataType = 809;
                break;
            case 42:
                dataType = 810;
                break;
            case 43:
                dataType = 811;
                break;
            case 44:
                dataType = 812;
                break;
            case 46:
                dataType = 814;
                break;
            case 47:
                dataType = 815;
                break;
            // Unknown sub-commands return without popping.
            default:
                return;
        }

        if(dataType != -1){
            if (dataCallback != null) {
                try {
                    // 未单独指定时，错误码取最后一个字节
                    if(data != null && data.length>0 && error == -1){
                        error = data[data.length-1] & 255;
                    }
                    HashMap map = ResponseParser.parseGroupResponse(data, dataType);
                    dataCallback.onDataResponse(error,0f, map);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            popQueue();
        }
    }

    /**
     * 移除队列头部命令，按优先级排序后发送下一条；<br/>
     * Gatt 写未完成时只标记头部命令。
     */
    private void popQueue() {

        // Locks the instance like pushQueue and sendFrontCommand. With a write still pending it
        // only flags the head ready, and onWriteResult completes the removal once the write
        // callback arrives.
        synchronized (this) {

            if (cmdQueue.size() > 0) {
                Logger.log("popQueue Gatt写回调 " + writeFinished);
                if (writeFinished) {
                    cmdQueue.remove(0);
                    sending = false;
                    Logger.log("" + cmdQueue);
                    // Sorting after each removal lets a higher-priority command queued meanwhile
                    // go next, according to Command's ordering.
                    Collections.sort(cmdQueue);
                    Logger.log("" + cmdQueue);
                    Logger.log("popQueue 队列剩余大小 " + cmdQueue.size() + " " + cmdQueue + "" + ecgBusy + " mQueueSendState " + sending);
                    // While realtime ECG is busy the next command stays queued until something
                    // else calls sendFrontCommand.
                    if (!ecgBusy) {
                        sendFrontCommand();
                    }
                } else {

                    ((Command) cmdQueue.get(0)).ready = true;
                }
            }
        }
    }

    /**
     * 实时测量数据上报
     */
    private void handleHealthData(int cmdSub, int length, byte[] data, int packageIndex) {

        // Any health-data frame first completes a cmd-12 head that was waiting for one, whatever
        // the sub-command.
        if(waitingWriteAck) {
            waitingWriteAck = false;
            if (dataCallback != null) {
                try {
                    dataCallback.onDataResponse(0, 0f, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            popQueue();
        }
        HashMap map;
        // Sub-commands map to dataType 1536 plus the sub-command (e.g. 9 gives 1545), except 6,
        // which reuses 1537 like heart rate; 11 and 12 collect schedule items instead.
        switch (cmdSub) {
            case 0:
                if (chipCallback != null) {
                    map = ResponseParser.parseTurnWrist(data);
                    try {
                        chipCallback.onReceive(1536, map);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            case 1:
                if (chipCallback != null) {
                    map = ResponseParser.parseHeartRate(data);
                    try {
                        chipCallback.onReceive(1537, map);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            case 2:
                if (chipCallback != null) {
                    map = ResponseParser.parseTemperature(data);
                    try {
                        chipCallback.onReceive(1538, map);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            case 3:
                if (chipCallback != null) {
                    map = ResponseParser.parseLight(data);
                    try {
                        chipCallback.onReceive(1539, map);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            case 4:
                if (chipCallback != null) {
                    map = ResponseParser.parsePressure(data);
                    try {
                        chipCallback.onReceive(1540, map);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            case 5:
                if (chipCallback != null) {
                    map = ResponseParser.parseMovementAcceleration(data);
                    try {
                        chipCallback.onReceive(1541, map);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            case 6:
                if (chipCallback != null) {
                    map = ResponseParser.parseHeartRateDetail(data);
                    try {
                        chipCallback.onReceive(1537, map);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            case 7:
                if (chipCallback != null) {
                    map = ResponseParser.parseRespirationRate(data);
                    try {
                        chipCallback.onReceive(1543, map);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            case 8:
                if (chipCallback != null) {
                    map = ResponseParser.parseBloodSugar(data);
                    try {
                        chipCallback.onReceive(1544, map);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            case 9:
                if (chipCallback != null) {
                    map = ResponseParser.parseBloodPressure(data);
                    try {
                        chipCallback.onReceive(1545, map);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            case 10:
                if (chipCallback != null) {
                    map = ResponseParser.parseHumidity(data);
                    try {
                        chipCallback.onReceive(1546, map);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            case 11:
                // Items are kept only when the payload is long enough and a callback is set; they
                // are delivered when the group 2 reply 20 or 26 with one byte arrives.
                if (data.length >= 9 && dataCallback != null) {
                    map = ResponseParser.parseScheduleItem(data);
                    scheduleList.add(map);
                }
                return;
            case 12:
                if (data.length >= 6 && dataCallback != null) {
                    map = ResponseParser.parseEventReminderItem(data);
                    scheduleList.add(map);
                }
                return;
            case 13:
                if (chipCallback != null) {
                    map = ResponseParser.parseDeviceInfo(data);
                    try {
                        chipCallback.onReceive(1549, map);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            default:
                return;
        }
    }


    /**
     * 命令入队；<br/>
     * 实时ECG未占用时收到cmd为11的命令，不入队，只移除队列中cmd为10的命令。
     */
    private void pushQueue(Command command) {

        synchronized (this) {
            // An ECG-end command (cmd 11) that arrives while ECG is not busy is not queued; it
            // only removes any queued cmd-10 commands.
            if (command.cmd != 11 || ecgBusy) {

                cmdQueue.add(command);
                Logger.log("pushQueue 队列剩余大小 " + cmdQueue.size() + " " + cmdQueue + "" + ecgBusy + " mQueueSendState " + sending);
                if (command.cmd == 11) {

                    Logger.log("pushQueue CMD.Group.Group_EndEcgTest");
                    Logger.log("" + cmdQueue);
                    // An ECG-end command is sorted in and the head sent immediately, without
                    // checking the sending flag, then the 1500 ms end timer starts.
                    Collections.sort(cmdQueue);
                    Logger.log("" + cmdQueue);
                    sendFrontCommand();
                    ecgEndRetryCount = 0;
                    handler.removeCallbacks(ecgEndTimeoutTask);
                    handler.postDelayed(ecgEndTimeoutTask,1500);
                } else if (!sending && !ecgBusy) {

                    sendFrontCommand();
                }
            } else {

                Iterator it = cmdQueue.iterator();
                while (it.hasNext()) {
                    if (((Command) it.next()).cmd == 10) {
                        it.remove();
                    }
                }
            }
        }
    }


    /**
     * 协议号 frame cmd; <br/>
     * 业务号 Frame payload cmd; <br/>
     * 命令优先级; <br/>
     * 回调; <br/>
     */
    public void addCommand(int protocol, int cmd, byte[] payload, int priority, DataCallback callback) {

        // Unlike enqueueCommand, the caller chooses cmd, so these commands get none of the cmd-1
        // timeout handling.
        Command aCommand = new Command(payload, priority, callback);
        aCommand.cmd = cmd;
        aCommand.protocol = protocol;
        pushQueue(aCommand);
    }

    /**
     * 协议号 frame cmd; <br/>
     * cmd号为 0x01; <br/>
     * 文件命令(2304)且首字节为0时：头部正在传输文件则中断传输，否则移除队列中的文件命令;
     */
    public void enqueueCommand(int protocol, byte[] data, int priority, DataCallback callback) {

        // cmd is fixed at 1, so these commands use commandTimeoutTask retries; data must not be
        // null.
        Command command = new Command(data, priority, callback);
        command.protocol = protocol;
        command.cmd = 1;
        // A file command whose payload starts with 0 is never queued: it pauses a transfer at the
        // head, or otherwise drops every queued file command.
        if (protocol == 2304 && data.length > 0 && data[0] == 0) {
            if (cmdQueue.size() > 0 && ((Command) cmdQueue.get(0)).protocol == 2304) {
                transferPaused = true;
            } else {
                Iterator iter = cmdQueue.iterator();
                while (iter.hasNext()) {
                    Command cmd = (Command) iter.next();
                    if (cmd.protocol == 2304) {
                        iter.remove();
                    }
                }
            }
        } else if (protocol == 32257) {
            // If a 32257 command is already queued the new one is dropped and only the callback is
            // swapped; sendFrontCommand overwrites it again with the head's callback.
            Iterator it = cmdQueue.iterator();
            while (true) {
                if (it.hasNext()) {
                    if (((Command) it.next()).protocol == 32257) {
                        dataCallback = callback;
                        return;
                    }
                } else {
                    break;
                }
            }
            pushQueue(command);
        } else {
            pushQueue(command);
        }

    }

    /**
     * 初始化蓝牙、命令队列和监听
     */
    public void init(Context context, boolean noConnect, boolean autoReconnect) {
        // Must run before other calls: it creates the queue, buffers, listener list and Handler,
        // and registers this object with BleClient.
        BleClient.getInstance().init(context);
        BleClient.getInstance().setListener(this);
        Prefs.init(context);
        this.cmdQueue = new ArrayList();
        sending = false;
        logBuffer = new ArrayList();
        connectListeners = new ArrayList();
        handler = new Handler();
        ConnectionManager.getInstance().init(context, noConnect);
        addConnectListener(ConnectionManager.getInstance());
        ProtocolUtil.init(context);
        BleManager.autoReconnect = autoReconnect;
    }
    public void setAppDataListener(AppDataListener app) {
        this.gattCallback = app;
    }

    public void setProtocolCallback(ProtocolCallback callback) {
        chipCallback = callback;
    }


    /**
     *  连接设备
     * @param mac
     */
    public void connect(String mac, ConnectCallback connectCallback) {

        // A null callback keeps the previously registered one.
        if(connectCallback != null){
            this.connectCallback = connectCallback;
        }
        BleClient.getInstance().connect(mac);
    }

    public void disconnect() {
        // Stores an empty MAC through Prefs before asking BleClient to disconnect.
        Prefs.saveMac("");
        BleClient.getInstance().disconnect();
    }
    public void removeConnectListener(ConnectCallback listener) {

        if (connectListeners.contains(listener)) {
            connectListeners.remove(listener);
        }
    }

    /**
     * 封装帧：2字节协议号、2字节帧长度、数据区、2字节CRC16；<br/>
     * 文件/OTA数据包用 writeNoResponse 写出。
     */
    public void writeFrame(int protocol, byte[] payload) {

        // Frame: protocol big-endian in bytes 0-1, total length little-endian in bytes 2-3
        // (payload plus 6), payload, then CRC16 over everything before it, little-endian. Protocol
        // 2304 with no payload gives 09 00 06 00 then two CRC bytes.
        int length = payload.length;
        int cmdLength = length + 6;
        byte[] cmdContent = new byte[cmdLength];
        cmdContent[0] = (byte) (protocol >> 8 & 255);
        cmdContent[1] = (byte) (protocol & 255);
        cmdContent[2] = (byte) (cmdLength & 255);
        cmdContent[3] = (byte) (cmdLength >> 8 & 255);
        System.arraycopy(payload, 0, cmdContent, 4, length);
        int index = Crc16Util.crc16(cmdContent, length + 4);
        cmdContent[length + 4] = (byte) (index & 255);
        cmdContent[length + 5] = (byte) (index >> 8 & 255);
        // Cleared for every frame, including no-response writes, whose completion onWriteResult
        // also reports.
        writeFinished = false;
        // 2305 always uses writeNoResponse, and 32258 does too when chipScheme is nonzero; with
        // chipScheme 0, OTA data packets use an acknowledged write.
        if(protocol != 2305 && ((Integer) Prefs.get("chipScheme",0) == 0 || protocol != 32258)) {

            BleClient.getInstance().write(cmdContent);
        }else{
            BleClient.getInstance().writeNoResponse(cmdContent);
        }
    }

    /**
     * 实时数据上报：先回复设备，再转发给监听
     */
    private void handleEcgRealtime(int cmdSub, int length, byte[] data, int packageIndex) {

        // Sub-commands 0 to 15 map to 1024 plus the sub-command (e.g. 3 gives 1027) and 18 to
        // 1042; others are ignored without popping.
        int keyType;
        if (cmdSub == 18) {
            keyType = 1042;
        } else if (cmdSub >= 0 && cmdSub <= 15) {
            keyType = 1024 + cmdSub;
        } else {
            keyType = -1;
        }
        if(keyType != -1){
            if (gattCallback != null) {
                try {
                    // An empty frame with the same number is written back before the parsed data
                    // is forwarded; on failure it is written again and the listener receives code
                    // 1.
                    writeFrame(keyType, new byte[]{});
                    gattCallback.onData(0,ResponseParser.parseGroupResponse(data,keyType));
                } catch (Exception e) {
                    e.printStackTrace();
                    writeFrame(keyType, new byte[]{});
                    gattCallback.onData(1,null);
                }
            }
            // Each recognised packet calls popQueue, which removes the current head if its write
            // has completed.
            popQueue();
        }

    }
}
