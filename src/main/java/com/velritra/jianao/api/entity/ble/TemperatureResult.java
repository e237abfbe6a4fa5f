/*
 * Parses one incoming a6-framed message from a thermometer. The constructor hex-encodes the bytes
 * and splits the formatted hex text on spaces into tokens. It reads token 1 as the payload length
 * and copies that many tokens, starting at index 2, into payload. payload[0] is the command type,
 * which the is...Cmd checks compare against fixed codes, and getData(i) reads payload[i + 1], the
 * data after the type. The temperature, battery, error and mode getters check the type first and
 * otherwise fall back to "", "0" or 0. errorMsgMap and measureModeMap are static lookup tables
 * filled once when the class loads.
 */
package com.velritra.jianao.api.entity.ble;

import com.velritra.jianao.utils.HexUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 体温计上传数据解析类
 */
public class TemperatureResult {
    /**
     * 错误信息
     */
    private static Map<String, String> errorMsgMap = new HashMap<>();
    /**
     * 测温模式
     */
    private static Map<String, String> measureModeMap = new HashMap<>();
    /**
     * 解析状态 消息
     */
    private String status;
    private String tH;
    private String tL;

    static {
        // 体温过高
        errorMsgMap.put("01", "体温过高(超过>43°)");
        // 体温过低
        errorMsgMap.put("02", "体温过低(低于<32°)");
        // 测量出错
        errorMsgMap.put("03", "测量出错");

        // 体温模式
        measureModeMap.put("00", "体温模式");
        // 表温模式
        measureModeMap.put("01", "表温模式");
        // 环境温度
        measureModeMap.put("02", "环境温度");
    }

    /**
     * 收到的指令 字符串
     */
    private String resultStr = "";
    /**
     * 指令头
     */
    private final String COMMEND_HEAD = "a6";
    /**
     * 指令尾
     */
    private final String COMMEND_TAIL = "6a";
    /**
     * 收到的指令 字符串数组
     */
    private String[] resultStrs;

    /**
     * Payload
     */
    private String[] payload;

    public TemperatureResult(byte[] result) {
        this.status = "-1";
        // resultStr keeps the whole frame, head and tail included, and is what isValid and
        // toString use; length and payload come from the token array below.
        this.resultStr = HexUtils.encodeHexStr(result);
        //解析字符串
        this.resultStrs = HexUtils.formatHexString(result, true).split(" ");

        //资源长度
        int length = this.getPayloadLength();
        //解析资源
        this.payload = new String[length];

        //资源从第三个开始读取长度
        for (int i = 0; i < length; i++) {
            // The payload skips the head token (index 0) and the length token (index 1). Example:
            // tokens a6 03 01 0e 74 ... give length 3 and payload [01, 0e, 74]. A declared length
            // that runs past the tokens throws ArrayIndexOutOfBoundsException here.
            this.payload[i] = this.resultStrs[i + 2];
        }
    }

    /**
     * 去除指令头尾
     *
     * @return
     */
    private String filter() {
        String cmd = "";

        if (resultStr.startsWith(COMMEND_HEAD)) {
            cmd = resultStr.replaceFirst(COMMEND_HEAD, "");
        }
        if (resultStr.endsWith(COMMEND_TAIL)) {
            cmd = resultStr.substring(0, resultStr.length() - COMMEND_TAIL.length());
        }
        if (cmd.endsWith("")) {
            cmd = resultStr;
        }

        return cmd;
    }

    /**
     * 解析电量
     */
    public String getBattery() {
        if (!isBatteryCmd()) {
            return "";
        }
        String baseFactorHex = this.getData(0);
        String factorHex = this.getData(1);

        // Both data bytes are converted to decimal and joined with "|", with no scaling; e.g. 0x03
        // and 0x64 give "3|100".
        int baseFactor = Integer.parseInt(baseFactorHex, 16);
        int factor = Integer.parseInt(factorHex, 16);

        return baseFactor + "|" + factor;
    }

    /**
     * 获取传感器值
     *
     * @return
     */
    public String getCGTemperature() {
        if (isTemperatureCmd()) {
            try {
                // Reads data bytes 2 and 3 rather than 0 and 1, so the payload needs at least five
                // entries; a shorter payload throws inside the try and yields "0".
                String baseFactorHex = this.getData(2);
                String factorHex = this.getData(3);

                int baseFactor = Integer.parseInt(baseFactorHex, 16);
                int factor = Integer.parseInt(factorHex, 16);

                double resultd = 0;

                // Big-endian 16-bit value in hundredths of a degree: 0x0e and 0x74 give 14*256 +
                // 116 = 3700, returned as "37.0".
                resultd = (baseFactor * 256 + factor);
                return (resultd / 100) + "";
            } catch (Exception e) {
                return "0";
            }
        }

        return "0";
    }

    /**
     * 获取传感器值
     *
     * @return
     */
    public float getCGWenDu() {
        if (isTemperatureCmd()) {
            // Parses the string form back to a float; a non-temperature frame or a caught parse
            // failure both end up as 0.
            return Float.parseFloat(getCGTemperature());
        }
        return 0;
    }

    /**
     * 获取指令类型
     *
     * @return
     */
    public String getCmdType() {
        // An empty payload returns "" instead of indexing, so every is...Cmd check is false for a
        // length-0 frame.
        if (this.payload.length == 0) {
            return "";
        }
        System.out.println("指令类型：" + payload[0]);
        return payload[0];
    }

    /**
     * 根据下标获取数据体
     *
     * @param index 下标
     * @return
     */
    public String getData(int index) {
        // The index is offset by one because payload[0] is the command type, so index 0 is the
        // first data byte; an index past the payload throws.
        System.out.println("获取数据体：" + payload[index + 1]);
        return payload[index + 1];
    }

    /**
     * 获取错误信息
     *
     * @return
     */
    public String getErrorMsg() {
        if (isErrorCmd()) {
            // Codes other than "01" to "03" get null from the map, not "".
            return errorMsgMap.get(getData(0));
        }

        return "";
    }

    /**
     * 获取收到修改测温模式回复指令
     *
     * @return 00 体温模式；01 表温模式；02 环境温度
     */
    public String getMeasureMode() {
        if (isMeasureModeCmd()) {
            return measureModeMap.get(getData(0));
        }

        return "";
    }

    /**
     * 获取数据体长度
     *
     * @return
     */
    public int getPayloadLength() {
        // Token 1 is parsed as hex, so "0a" means ten payload entries; a frame with fewer than two
        // tokens makes this throw inside the constructor.
        return Integer.parseInt(resultStrs[1], 16);
    }

    /**
     * 获取传感器值
     *
     * @return
     */
    public String getTemperature() {
        if (isTemperatureCmd()) {
            try {
                // Uses data bytes 0 and 1 with the same hundredths scaling as getCGTemperature;
                // toString and getWenDu both go through this method.
                String baseFactorHex = this.getData(0);
                String factorHex = this.getData(1);

                int baseFactor = Integer.parseInt(baseFactorHex, 16);
                int factor = Integer.parseInt(factorHex, 16);

                double resultd = 0;

                resultd = (baseFactor * 256 + factor);
                return (resultd / 100) + "";
            } catch (Exception e) {
                return "0";
            }
        }

        return "0";
    }

    /**
     * 获取测量结果
     *
     * @return 体表温度
     */
    public float getWenDu() {
        if (isTemperatureCmd()) {
            return Float.parseFloat(getTemperature());
        }

        return 0;
    }

    /**
     * 是否为电量指令
     *
     * @return
     */
    public boolean isBatteryCmd() {
        if (getCmdType().equals("b1")) {
            return true;
        }
        return false;
    }

    /**
     * 检查是否发送连接成功
     */
    public boolean isConnected() {
        boolean isConnectedCmd = isConnectedCmd();
        // When the type is not "5a", the || short-circuits, so getData is not called on a frame
        // that may have no data bytes; otherwise the first data byte must be "00".
        if (!isConnectedCmd || !getData(0).equals("00")) {
            return false;
        }
        return true;
    }

    /**
     * 校验是否为发送连接 指令
     *
     * @return
     */
    public boolean isConnectedCmd() {
        if (getCmdType().equals("5a")) {
            return true;
        }
        return false;
    }

    /**
     * 是否为错误回复指令
     *
     * @return
     */
    public boolean isErrorCmd() {
        if (getCmdType().equals("ff")) {
            return true;
        }
        return false;
    }

    /**
     * 是否为修改测温模式回复指令
     *
     * @return
     */
    public boolean isMeasureModeCmd() {
        if (getCmdType().equals("03")) {
            return true;
        }
        return false;
    }

    /**
     * 是否为设备修改CID指令
     *
     * @return
     */
    public boolean isSetCidCmd() {
        if (getCmdType().equals("1d")) {
            return true;
        }
        return false;
    }

    /**
     * 校验是否为下发时间 指令
     *
     * @return
     */
    public boolean isSyncTimeCmd() {
        if (getCmdType().equals("38")) {
            return true;
        }
        return false;
    }

    /**
     * 校验是否为下发时间回复 指令
     *
     * @return
     */
    public boolean isSyncTimeResultCmd() {
        if (getCmdType().equals("37")) {
            return true;
        }
        return false;
    }

    /**
     * 是否为温度测量指令
     *
     * @return
     */
    public boolean isTemperatureCmd() {
        if (this.getCmdType().equals("01")) {
            return true;
        }
        return false;
    }

    /**
     * 校验是否为下发时间 成功 指令
     *
     * @return
     */
    public boolean isTimeSync() {
        boolean isSyncTimeResultCmd = isSyncTimeResultCmd();
        // Same pattern as isConnected, but for type "37": a "00" first data byte counts as
        // success.
        if (!isSyncTimeResultCmd || !getData(0).equals("00")) {
            return false;
        }
        return true;
    }

    /**
     * 校验是否为正确的字符串
     *
     * @return
     */
    public boolean isValid() {
        // Needs more than the four characters of head plus tail and must start with "a6"; the tail
        // is not checked.
        if (resultStr.length() <= (COMMEND_HEAD.length() + COMMEND_TAIL.length())) {
            return false;
        }
        if (!resultStr.startsWith(COMMEND_HEAD)) {
            return false;
        }

        return true;
    }

    /**
     * 重写toString方法便于打印信息
     *
     * @return
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return resultStr;
        }
        // The first matching type wins; any type other than ff, 01 or b1 falls through to the raw
        // hex string.
        if (isErrorCmd()) {
            return getErrorMsg();
        } else if (isTemperatureCmd()) {
            return getTemperature();
        } else if (isBatteryCmd()) {
            return getBattery();
        }

        return this.resultStr;
    }
}
