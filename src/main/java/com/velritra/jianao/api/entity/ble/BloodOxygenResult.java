/*
 * Decodes one frame received from the blood-oxygen device and answers questions about it. The
 * constructor hex-encodes the bytes, drops the first and last byte, decrypts the rest with the
 * shared TeaUtil, wraps the plaintext in A3 and 3A again and splits it into two-character items in
 * resultStrs. It then uses the length item to copy the command byte and data items into payload.
 * The is…Cmd checks compare payload[0], and the getters read data through getData, which prints
 * each value it returns.
 */
package com.velritra.jianao.api.entity.ble;

import com.velritra.jianao.utils.HexUtils;
import com.velritra.jianao.utils.TeaUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 类<code>BloodOxygenResult</code>
 * <p>
 * 接收数据解析
 */
public class BloodOxygenResult {
    private static final String COMMEND_HEAD = "A3";
    private static final String COMMEND_TAIL = "3A";
    private static final TeaUtil teaUtil = new TeaUtil();
    /**
     * Static and shared by every instance; getErrorMsg looks error codes up here.
     */
    private static Map<String, String> errorMsgMap = new HashMap<>();

    /**
     * Holds the decrypted plaintext with the A3 head and 3A tail added back, so it always starts
     * with A3.
     */
    private String resultStr = "";
    /**
     * Layout: [0] is the head, [1] the payload length, [2] the command type, then the data items,
     * checksum and tail.
     */
    private String[] resultStrs;
    private String status = "-1";
    private String tempLow;
    private String tempHigh;
    private String[] payload;


    public BloodOxygenResult(byte[] in) {
        String dst = HexUtils.encodeHexStr(in);
        System.out.println("密文：" + dst);
        // Drops one byte from each end without checking what they are. Input shorter than two
        // bytes makes substring throw.
        String trim = trimHeadAndTail(dst);
        System.out.println("去除头尾：" + trim);
        int[] intStrs = convertToIntArray(trim);
        int[] result = teaUtil.decrypt(intStrs);
        String s = convertToString(result);
        System.out.println("明文：" + s);
        System.out.println("添加头尾：" + wrapCMD(s));
        this.resultStr = wrapCMD(s);
        this.resultStrs = initResultStrs();
        // The declared length is capped by the items after index 1, so a wrong length byte cannot
        // read past the array. For example, "A3 02 B1 00 B3 3A" has six items, min(2, 4) = 2, and
        // payload becomes ["B1","00"].
        int length = resultStrs.length >= 2
                ? Math.min(getPayloadLength(), resultStrs.length - 2)
                : 0;
        payload = new String[length];
        for (int i = 0; i < length; i++) {
            payload[i] = resultStrs[i + 2];
        }

    }

    /**
     * 功能描述 将String数据转换为16进制数组
     *
     * @param str String数据
     * @return 16进制数组
     */
    public static int[] convertToIntArray(String str) {
        // Uses the same pairing as BloodOxygenRelay.convertToIntArray, so encryption and
        // decryption see the same byte values.
        int[] dst = new int[str.length() / 2];
        for (int i = 0; i < str.length() / 2; i++) {
            String item = str.substring(i * 2, (i + 1) * 2);
            dst[i] = Integer.parseInt(item, 16);
        }
        return dst;
    }

    /**
     * 功能描述 将16进制数组转换为String字符串
     *
     * @param src 16进制数组
     * @return String字符串
     */
    public static String convertToString(int[] src) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < src.length; i++) {
            String item = Integer.toHexString(src[i]).toUpperCase();
            sb.append(String.format("%2s", item).replaceAll(" ", "0"));
        }
        return sb.toString();
    }

    private String filter() {
        String dst = "";
        if (resultStr.startsWith(COMMEND_HEAD)) {
            dst = resultStr.replaceFirst(COMMEND_HEAD, "");
        }
        if (resultStr.endsWith(COMMEND_TAIL)) {
            dst = resultStr.substring(0, resultStr.length() - 2);
        }
        if (dst.endsWith("")) {
            return resultStr;
        }
        return dst;
    }

    private String[] initResultStrs() {
        // Splits resultStr into two-character items; it writes the field as well as returning it.
        resultStrs = new String[resultStr.length() / 2];
        for (int i = 0; i < resultStr.length() / 2; i++) {
            String item = resultStr.substring(i * 2, (i + 1) * 2);
            resultStrs[i] = item;
        }
        return resultStrs;
    }

    private String trimHeadAndTail(String dst) {
        return dst.substring(2, dst.length() - 2);
    }

    private static String wrapCMD(String str) {
        return COMMEND_HEAD + str + COMMEND_TAIL;
    }

    public String getBattery() {
        if (isBatteryCmd()) {
            // The data byte is read as hex and shown as a percentage, so "64" gives "100%". Any
            // other command type gives "".
            int i = Integer.parseInt(getData(0), 16);
            return i + "%";
        }
        return "";
    }

    public Map getBloodOxygen() {
        Map<String, Integer> map = new HashMap<>();
        if (isBloodOxygenCmd()) {
            // All five data items are parsed before status is checked, so payload needs six
            // entries or getData throws ArrayIndexOutOfBoundsException. Status 0 stores only the
            // wave value, under a4. Status 1 also stores saturation, heart rate and pi under a1 to
            // a3. Any other status leaves only the status entry.
            int status = Integer.parseInt(getData(0), 16);
            map.put("status", status);
            int bloodOxygenSatu = Integer.parseInt(getData(1), 16);
            int heartRate = Integer.parseInt(getData(2), 16);
            int pi = Integer.parseInt(getData(3), 16);
            int wave = Integer.parseInt(getData(4), 16);

            if (status == 0) {
                map.put("a4", wave);
            }
            if (status == 1) {
                map.put("a1", bloodOxygenSatu);
                map.put("a2", heartRate);
                map.put("a3", pi);
                map.put("a4", wave);
            }
        }
        return map;
    }

    public String getBloodOxygenStr() {
        String dst = "";
        if (isBloodOxygenCmd()) {
            int status = Integer.parseInt(getData(0), 16);
            int bloodOxygenSatu = Integer.parseInt(getData(1), 16);
            int heartRate = Integer.parseInt(getData(2), 16);
            int pi = Integer.parseInt(getData(3), 16);
            int wave = Integer.parseInt(getData(4), 16);

            // Follows the same status rules as getBloodOxygen, but builds text; a status other
            // than 0 or 1 gives an empty string.
            if (status == 0) {
                dst += "脉搏波:" + wave;
            }
            if (status == 1) {
                dst += "血样饱和度：" + bloodOxygenSatu + "，脉率：" + heartRate + "，PI：" + pi + "，脉搏波:" + wave;
            }
        }
        return dst;
    }

    public String getCmdType() {
        // payload[0] is the command type; an empty payload throws ArrayIndexOutOfBoundsException
        // here and in every check that calls this.
        System.out.println("指令类型：" + payload[0]);
        return payload[0];
    }

    public String getData(int index) {
        // Data index 0 is payload[1], because payload[0] holds the command type.
        System.out.println("获取数据体：" + payload[index + 1]);
        return payload[index + 1];
    }

    public String getErrorMsg() {
        if (isErrorCmd()) {
            // Returns null when the code has no entry in errorMsgMap.
            return errorMsgMap.get(getData(0));
        }
        return "";
    }

    public int getPayloadLength() {
        String s = resultStrs[1];
        // Read as hex from the item right after the head.
        return Integer.parseInt(s, 16);
    }

    public boolean isBatteryCmd() {
        if (getCmdType().equalsIgnoreCase("b1")) {
            return true;
        }
        return false;
    }

    public boolean isBloodOxygenCmd() {
        if (getCmdType().equalsIgnoreCase("01")) {
            return true;
        }
        return false;
    }

    public boolean isConnected() {
        boolean isConnected = false;
        // Only a connect frame can return true: data "00" and "01" both mean connected, and any
        // other value means not connected.
        if (isConnectedCmd()) {
            if (getData(0).equals("00")) {
                isConnected = true;
                System.out.println("设备首次被连接成功");
            } else if (getData(0).equals("01")) {
                isConnected = true;
                System.out.println("设备与已绑定用户重新连接成功");
            } else {
                isConnected = false;
                System.out.println("设备与其他用户已绑定，连接失败");
            }
        }
        return isConnected;
    }

    public boolean isConnectedCmd() {
        if (getCmdType().equalsIgnoreCase("5a")) {
            return true;
        }
        return false;
    }

    public boolean isErrorCmd() {
        if (getCmdType().equalsIgnoreCase("ff")) {
            return true;
        }
        return false;
    }

    public boolean isSetCidCmd() {
        if (getCmdType().equalsIgnoreCase("1d")) {
            return true;
        }
        return false;
    }

    public boolean isSyncTimeCmd() {
        // Command 38 serves two cases: a declared length of 2 marks a request and 7 marks a
        // result. isTimeSync also requires the first data item of a result to be "00".
        if (getCmdType().equalsIgnoreCase("38") && getPayloadLength() == 2) {
            return true;
        }
        return false;
    }

    public boolean isSyncTimeResultCmd() {
        if (getCmdType().equalsIgnoreCase("38") && getPayloadLength() == 7) {
            return true;
        }
        return false;
    }

    public boolean isTimeSync() {
        return isSyncTimeResultCmd() && getData(0).equals("00");
    }

    public boolean isValid() {
        // resultStr is the head, plaintext and tail, so more than four characters means decryption
        // produced at least some output.
        if (this.resultStr.length() <= 4) return false;
        return this.resultStr.startsWith("A3") ? true : false;
    }

    @Override
    public String toString() {
        // Checks run in a fixed order and the first match wins; a frame that matches none returns
        // the raw resultStr.
        if (!isValid()) {
            return resultStr;
        }
        if (isConnectedCmd()) {
            if (isConnected()) {
                return "连接成功";
            } else {
                return "连接失败";
            }
        } else if (isSetCidCmd()) {
            return "设置CID";
        } else if (isBloodOxygenCmd()) {
            return "测量数据:" + getBloodOxygenStr();
        } else if (isSyncTimeCmd()) {
            return "同步时间请求";
        } else if (isSyncTimeResultCmd()) {
            return "同步时间结果：" + isTimeSync();
        } else if (isBatteryCmd()) {
            return "剩余电量：" + getBattery();
        } else if (isErrorCmd()) {
            return "异常：" + getErrorMsg();
        }
        return resultStr;
    }
}
