/*
 * Wraps one raw notification from a blood pressure meter, keeping the bytes both as one hex string
 * for the validity check and as a token array for field reads. The is… methods classify a frame by
 * its token count together with the code at index 2. Each getter returns its field only for the
 * matching frame kind and "" otherwise, and toString combines these into a readable message.
 */
package com.velritra.jianao.api.entity.ble;

import com.velritra.jianao.utils.HexUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * [血压计返回结果处理类]
 */
public class BloodPressureResult {

    private final static String COMMEND_HEAD = "fdfd";
    private final static String COMMEND_TAIL = "0d0a";

    /**
     * Keys are lowercase hex codes, matched against the token at index 3 of an error frame; a code
     * not listed here makes getErrorMsg return null.
     */
    private static Map<String, String> errorMsgMap = new HashMap<>();
    private String heart;
    private String pressureH;
    private String pressureL;
    private String resultStr = "";
    private String status = "-1";
    private String[] resultStrs;

    static {
        errorMsgMap.put("01", "人体心跳信号太小或压力突降");
        errorMsgMap.put("02", "杂讯干扰");
        errorMsgMap.put("03", "充气时间过长");
        errorMsgMap.put("04", "测得的结果异常");
        errorMsgMap.put("0b", "电源低电压");
    }

    public BloodPressureResult(byte[] result) {
        resultStr = HexUtils.encodeHexStr(result);
        // resultStr feeds isValid and toString, while resultStrs is indexed by position in every
        // classifier and getter, so both must come from the same bytes.
        resultStrs = HexUtils.formatHexString(result, true).split(" ");
    }

    private String filter() {
        String value = "";
        if (resultStr.startsWith(COMMEND_HEAD)) {
            //去除指令头
            value = resultStr.replaceFirst(COMMEND_HEAD, "");
        }
        if (resultStr.endsWith(COMMEND_TAIL)) {
            //去除指令尾
            value = resultStr.substring(0, resultStr.length() - 4);
        }
        if (value.endsWith("")) {
            value = resultStr;
        }
        return value;
    }

    public String getDIA() {
        if (isEnd()) {
            return Integer.parseInt(resultStrs[4], 16) + "";
        }
        return "";
    }

    public String getErrorMsg() {
        if (isError()) {
            return errorMsgMap.get(resultStrs[3]);
        }
        return "";
    }

    public String getPUL() {
        if (isEnd()) {
            return Integer.parseInt(resultStrs[5], 16) + "";
        }
        return "";
    }

    public String getPressure() {
        if (isMeasuring()) {
            int n1 = Integer.parseInt(resultStrs[3], 16);
            int n2 = Integer.parseInt(resultStrs[4], 16);
            // The pressure spans two tokens, high then low: "01" and "2c" give 1 * 256 + 44 = 300.
            return (n1 * 256 + n2) + "";
        }
        return "";
    }

    public String getSYS() {
        if (isEnd()) {
            // Systolic, diastolic and pulse sit at indexes 3, 4 and 5 of an end frame, each one
            // hex byte, so "78" reads as 120.
            return Integer.parseInt(resultStrs[3], 16) + "";
        }
        return "";
    }

    public boolean isEnd() {
        // Markers are compared case-sensitively in lowercase, and each classifier pairs a distinct
        // frame length with its code, so at most one of them holds for a frame.
        return resultStrs.length == 8 && resultStrs[2].equals("fc");
    }

    public boolean isError() {
        return resultStrs.length == 6 && resultStrs[2].equals("fd");
    }

    public boolean isMeasuring() {
        return resultStrs.length == 7 && resultStrs[2].equals("fb");
    }

    public boolean isStart() {
        return resultStrs.length == 5 && resultStrs[2].equals("06");
    }

    public boolean isValid() {
        // Strings of four hex characters or fewer are rejected before the head check, so a bare
        // "fdfd" is not valid.
        if (resultStr.length() <= 4) {
            return false;
        }
        if (resultStr.startsWith(COMMEND_HEAD)) {
            return true;
        }
        return false;
    }

    public String toString() {
        // Invalid frames and frames matching no classifier come back as raw hex; otherwise the
        // first match in start, measuring, end, error order picks the message.
        if (!isValid()) {
            return resultStr;
        }
        if (isStart()) {
            return "血压计开始测量";
        }
        if (isMeasuring()) {
            return "当前测量压力值：" + getPressure();
        }
        if (isEnd()) {
            return "本次测量结果：收缩压" + getSYS() + " 舒张压" + getDIA() + " 心率" + getPUL();
        }
        if (isError()) {
            return "测量异常：" + getErrorMsg();
        }
        return resultStr;
    }
}
