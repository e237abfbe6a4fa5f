/*
 * Parses one fixed-size frame that starts with fefd. The constructor lowercases the hex form used
 * by isValid and copies tokens 2 to 5 into a four-entry payload. A valid frame counts as an error
 * when payload entries 1 to 3, joined, are a key of errorMsgMap; otherwise it counts as a
 * temperature reading. payload[0] is read as the unit code and payload[1] as the mode code, looked
 * up in the static unitMap and modeMap. getData(i) indexes the payload directly, with no offset
 * for a command type.
 */
package com.velritra.jianao.api.entity.ble;

import com.velritra.jianao.utils.HexUtils;

import java.util.HashMap;
import java.util.Map;

public class TwjResult {

    /**
     * 错误信息
     */
    private static Map<String, String> errorMsgMap = new HashMap<>();

    /**
     * 温度单位
     */
    private static Map<String, String> unitMap = new HashMap<>();

    /**
     * 测量模式
     */
    private static Map<String, String> modeMap = new HashMap<>();

    /**
     * 错误信息
     */
    static {
        // Keys are payload entries 1 to 3 joined together, so an error frame carries its code in
        // payload[1] with payload[2] and payload[3] both "00".
        errorMsgMap.put("810000", "人体模式量测温度过高");
        errorMsgMap.put("820000", "人体模式量测温度过低");
        errorMsgMap.put("830000", "环境温度过高");
        errorMsgMap.put("840000", "环境温度过低");
        errorMsgMap.put("850000", "硬件错误");
        errorMsgMap.put("860000", "电池电量不足");
        errorMsgMap.put("870000", "物体模式量测温度过高");
        errorMsgMap.put("880000", "物体模式量测温度过低");

        // 温度单位
        unitMap.put("1a", "摄氏度(℃)");
        unitMap.put("15", "华氏度(℉)");

        // 量测模式
        modeMap.put("01", "人体");
        modeMap.put("00", "物体");
    }

    /**
     * 收到的指令 字符串
     */
    private String resultStr = "";
    /**
     * 指令头
     */
    private final String COMMEND_HEAD = "fefd";
    /**
     * 指令尾
     */
    private final String COMMEND_TAIL = "0d0a";

    /**
     * 解析状态 消息
     */
    private String status;

    private String tH;

    private String tL;

    /**
     * 收到的指令 字符串数组
     */
    private String[] resultStrs;

    /**
     * Payload
     */
    private String[] payload;

    /**
     * Byte 0 and byte 1 are the fefd head, and the four payload bytes are bytes 2-5. A frame under
     * 6 bytes leaves the missing payload bytes null.
     */
    public TwjResult(byte[] result) {
        this.status = "-1";
        // An empty input gives an empty string and no tokens, so the payload stays all null and
        // isValid fails on length.
        this.resultStr = result.length == 0 ? "" : HexUtils.encodeHexStr(result).toLowerCase();
        //解析字符串
        this.resultStrs = result.length == 0 ? new String[0] : HexUtils.formatHexString(result, true).split(" ");
        System.out.println(resultStr);
        //资源长度
        int length = this.getPayloadLength();
        //解析资源
        this.payload = new String[length];

        //资源从第三个开始读取长度
        for (int i = 0; i < length && i + 2 < this.resultStrs.length; i++) {
            this.payload[i] = this.resultStrs[i + 2];
        }
    }

    /**
     * 根据下标获取数据体
     *
     * @param index 下标
     * @return
     */
    public String getData(int index) {
        System.out.println("获取数据体：" + payload[index]);
        return payload[index];
    }

    /**
     * 获取错误信息
     *
     * @return
     */
    public String getErrorMsg() {
        if (isErrorCmd()) {
            // 错误码由第2~4个数据体拼接而成
            return errorMsgMap.get(getData(1) + getData(2) + getData(3));
        }

        return "";
    }

    /**
     * 获取测量模式
     *
     * @return
     */
    public String getModeType() {
        // This same entry is the first part of the error code in isErrorCmd; getModeTypeName
        // returns null for anything but "00" and "01".
        return getData(1);
    }

    /**
     * 获取测量模式 类型
     *
     * @return
     */
    public String getModeTypeName() {
        return modeMap.get(getModeType());
    }

    /**
     * 获取传感器值
     *
     * @return
     */
    public String getTemperature() {
        if (isTemperatureCmd()) {
            String baseFactorHex = this.getData(2);
            String factorHex = this.getData(3);

            int baseFactor = Integer.parseInt(baseFactorHex, 16);
            int factor = Integer.parseInt(factorHex, 16);

            double resultd = 0;

            // Big-endian 16-bit value in tenths of a degree: 0x01 and 0x72 give 256 + 114 = 370,
            // returned as "37.0". These are the entries that are "00","00" in an error frame.
            resultd = (baseFactor * 256 + factor);

            return (resultd / 10) + "";
        }

        // An invalid or error frame returns "" here.
        return "";
    }

    /**
     * 获取温度单位
     *
     * @return
     */
    public String getUnit() {
        return getData(0);
    }

    /**
     * 获取温度单位 名称
     *
     * @return
     */
    public String getUnitName() {
        return unitMap.get(getUnit());
    }

    /**
     * 是否为错误回复指令
     *
     * @return
     */
    public boolean isErrorCmd() {
        if (isValid()) {
            // Reached only after isValid passes.
            String code = payload[1] + payload[2] + payload[3];
            if (errorMsgMap.containsKey(code)) {
                return true;
            }
        }

        return false;
    }

    /**
     * 是否为传感器温度测量指令
     *
     * @return
     */
    public boolean isTemperatureCmd() {
        // 如果有效，并且不是错误指令
        return isValid() && !isErrorCmd();
    }

    /**
     * 校验是否为正确的字符串
     *
     * @return
     */
    public boolean isValid() {
        // Exactly 16 characters: 4 for the head, 8 for the four payload entries and 4 for the
        // tail; the tail itself is not compared.
        if (resultStr.length() != 16) {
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
        if (isErrorCmd()) {
            return getErrorMsg();
        } else if (isTemperatureCmd()) {
            return getTemperature();
        } else {
            return resultStr;
        }
    }

    /**
     * 获取数据体长度
     *
     * @return
     */
    public int getPayloadLength() {
        // Fixed at 4; no part of the frame is read for the length.
        return 4;
    }
}
