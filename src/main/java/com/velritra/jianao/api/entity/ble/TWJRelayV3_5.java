/*
 * Builds hex command frames for a thermometer: a settings query, a history fetch and a time sync.
 * Each command lists its payload as two-digit hex items. buildDataBody joins the items and appends
 * a one-byte checksum from getSUM, and the caller wraps the result in "FA" and "AA". Any exception
 * is logged and the command returns "".
 */
package com.velritra.jianao.api.entity.ble;

import android.util.Log;

import com.velritra.jianao.utils.common.DateUtil;

import java.util.Date;

/**
 * Description: 体温计V3.5 通讯协议类
 */
public class TWJRelayV3_5 {

    private final static String TAG = "ThermometerV3_5";

    /**
     * 组装 (仅仅就是在{@code String[] dateStr}后面加上了SUM值)
     *
     * @param dateStr
     * @return
     * @throws Exception
     */
    private static String buildDataBody(String[] dateStr) throws Exception {
        String sum = getSUM(dateStr);
        StringBuilder account = collectItems(dateStr);
        return account.append(sum).toString();
    }

    /**
     * 数组连接
     *
     * @param arg
     * @return 无front头 无check位 无结尾 的信息
     */
    private static StringBuilder collectItems(String[] arg) {
        StringBuilder account = new StringBuilder();
        for (String s : arg) {
            account.append(s);
        }
        return account;
    }

    /**
     * 根据列表获取SUM
     *
     * @param arg
     * @return
     */
    private static String getSUM(String[] arg) {
        int val = 0;
        for (String s : arg) {
            // Blank or null items are left out of the sum.
            if (s != null && !s.trim().equals("")) {
                val += Integer.parseInt(s, 16);
            }
        }
        // The checksum is the bitwise NOT of the item sum, keeping the low byte: for settingQry
        // the sum is 3, ~3 is fffffffc, and "FC" is kept, giving the frame "FA0300000000FCAA".
        String sum = Integer.toHexString(~val);
        // With a non-negative sum the NOT is negative and has eight hex digits, so the last branch
        // is the one taken.
        if (sum.length() == 1) {
            sum = "0" + sum;
        } else if (sum.length() == 2) {
        } else if (sum.length() > 2) {
            sum = sum.substring(sum.length() - 2);
        }
        return sum.toUpperCase();
    }

    /**
     * 查询体温计的配置
     */
    public static String settingQry() {
        try {
            String msg = buildDataBody(new String[]{"03", "00", "00", "00", "00"});
            msg = "FA" + msg + "AA";
            Log.i(TAG, "体温计配置查询：" + msg);
            return msg;
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        return "";
    }

    /**
     * 获取历史数据
     */
    public static String syncHistory(int index) {
        try {
            // The index fills one byte, so 0 to 255 keep the frame length; index 5 gives sum 7,
            // checksum F8 and the frame "FA0105010000F8AA".
            String msg = buildDataBody(new String[]{"01", String.format("%02X", index), "01", "00", "00"});
            msg = "FA" + msg + "AA";
            Log.i(TAG, "获取历史数据：" + msg);
            return msg;
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        return "";
    }

    /**
     * 同步时间
     */
    public static String syncTime() {
        try {
            String systemTime = DateUtil.format(new Date(), "yyyyMMddHHmmss");
            // Each date part is cut from fixed positions of the yyyyMMddHHmmss pattern, year as
            // its last two digits, then re-encoded as a hex byte: month 12 becomes "0C" and minute
            // 45 becomes "2D".
            int year = Integer.parseInt(systemTime.substring(2, 4));
            int month = Integer.parseInt(systemTime.substring(4, 6));
            int day = Integer.parseInt(systemTime.substring(6, 8));
            int hour = Integer.parseInt(systemTime.substring(8, 10));
            int minute = Integer.parseInt(systemTime.substring(10, 12));
            int second = Integer.parseInt(systemTime.substring(12, 14));
            String msg = buildDataBody(new String[]{
                    "02",
                    String.format("%02X", year),
                    String.format("%02X", month),
                    String.format("%02X", day),
                    String.format("%02X", hour),
                    String.format("%02X", minute),
                    String.format("%02X", second)
            });
            msg = ("FA" + msg + "AA").toUpperCase();
            Log.i(TAG, "同步时间：" + msg);
            return msg;
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        return "";
    }

}
