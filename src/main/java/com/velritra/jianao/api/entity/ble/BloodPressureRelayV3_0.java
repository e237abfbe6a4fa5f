/*
 * Builds plain, unencrypted hex command strings for a blood-pressure meter. Each public method
 * passes a fixed command array, sometimes with formatted argument items, to buildDataBody, which
 * appends a one-byte checksum. The method then puts 55 in front and AA at the end and logs the
 * result. Any exception is logged and turned into an empty string, so "" signals failure.
 */
package com.velritra.jianao.api.entity.ble;

import android.util.Log;

import com.velritra.jianao.utils.common.DateUtil;

import java.util.Date;

/**
 * 类<code>BloodPressureRelayV3_0</code>
 * <p>
 * 血压计指令生成，指令格式：55 + 负载 + 校验码 + AA
 */
public class BloodPressureRelayV3_0 {
    private static final String TAG = "BloodPressureRelayV3_0";

    /**
     * 构建数据体
     *
     * @param payload 负载
     * @return 负载加校验码的字符串
     */
    private static String buildDataBody(String[] payload) throws Exception {
        // The checksum is computed over the separate items before they are joined and goes last,
        // so {"C0","50","01","01"} gives "C0500101ED".
        String hexString = getSUM(payload);
        String collect = collectItems(payload);
        return collect + hexString;
    }

    private static String collectItems(String[] strs) {
        StringBuilder sb = new StringBuilder();
        for (String s : strs) {
            sb.append(s);
        }
        return sb.toString();
    }

    /**
     * 进入等待蓝牙连接模式
     */
    public static String enterWaitConnectMode() {
        String payload = "";
        try {
            // In this and most other commands, the third item equals the count of items after it:
            // here "01" comes before one item.
            payload = buildDataBody(new String[]{"C0", "50", "01", "0B"});
            payload = "55" + payload + "AA";
            Log.i(TAG, "进入等待蓝牙连接模式：" + payload);
            return payload;
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            return "";
        }
    }

    public static String enterWaitMode() {
        String payload = "";
        try {
            payload = buildDataBody(new String[]{"C0", "50", "01", "01"});
            payload = "55" + payload + "AA";
            Log.i(TAG, "启动待机模式：" + payload);
            return payload;
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            return "";
        }
    }

    /**
     * 获取血压计当前生效参数
     */
    public static String getDeviceActiveParams() {
        String payload = "";
        try {
            payload = buildDataBody(new String[]{"C0", "A4", "00"});
            payload = "55" + payload + "AA";
            Log.i(TAG, "获取血压计当前生效参数：" + payload);
            return payload;
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            return "";
        }
    }

    /**
     * 功能描述 获取校验和字符串
     */
    private static String getSUM(String[] strs) {
        int sum = 0;
        for (String hex : strs) {
            if (hex == null || hex.trim().equals("")) {
                continue;
            }
            sum += Integer.parseInt(hex, 16);
        }
        // Takes the one's complement of the sum and keeps its low byte. For C0, 50, 01, 01 the sum
        // is 0x112, ~0x112 is 0xFFFFFEED, and the result is "ED". Any non-negative sum has a
        // negative complement, so toHexString returns eight digits and the last branch does the
        // trimming.
        String hexString = Integer.toHexString((~sum));
        if (hexString.length() == 1) {
            hexString = "0" + hexString;
        } else if (hexString.length() == 2) {

        } else if (hexString.length() > 2) {
            hexString = hexString.substring(hexString.length() - 2);
        }
        return hexString.toUpperCase();
    }

    public static String preGetDeviceSetting() {
        String payload = "";
        try {
            payload = buildDataBody(new String[]{"C0", "A2", "00"});
            payload = "55" + payload + "AA";
            Log.i(TAG, "获取设备设置：" + payload);
            return payload;
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            return "";
        }


    }

    public static String preGetDeviceStatus() {
        String payload = "";
        try {
            payload = buildDataBody(new String[]{"C0", "90", "00"});
            payload = "55" + payload + "AA";
            Log.i(TAG, "获取设备状态：" + payload);
            return payload;
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            return "";
        }
    }

    /**
     * 设置血压计参数
     */
    public static String setDeviceParams(int sbp, int is_show_rt_data, int time_mode) {
        String payload = "";
        try {
            // sbp is written as four uppercase hex digits and each flag as two, so sbp 180 gives
            // "00B4".
            payload = buildDataBody(new String[]{"C0", "66", "00", "01", String.format("%04X", sbp), String.format("%02X", is_show_rt_data), String.format("%02X", time_mode)});
            payload = "55" + payload + "AA";
            Log.i(TAG, "设置血压计参数：" + payload);
            return payload;
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            return "";
        }
    }

    /**
     * 启动测量指令
     */
    public static String startCheck() {
        String payload = "";
        try {
            payload = buildDataBody(new String[]{"C0", "50", "01", "02"});
            payload = "55" + payload + "AA";
            Log.i(TAG, "启动测量：" + payload);
            return payload;
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            return "";
        }
    }

    /**
     * 启动测量过程数据连续发送指令
     */
    public static String startContinuousTransmission() {
        String payload = "";
        try {
            payload = buildDataBody(new String[]{"C0", "52", "02", "05", "05"});
            payload = "55" + payload + "AA";
            Log.i(TAG, "启动测量过程数据连续发送：" + payload);
            return payload;
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            return "";
        }
    }

    /**
     * 启动同步模式
     */
    public static String startSyncMode() {
        String payload = "";
        try {
            // The 50 command takes one mode item: 0B, 01, 02 and 10 are sent by
            // enterWaitConnectMode, enterWaitMode, startCheck and startSyncMode.
            payload = buildDataBody(new String[]{"C0", "50", "01", "10"});
            payload = "55" + payload + "AA";
            Log.i(TAG, "启动同步模式：" + payload);
            return payload;
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            return "";
        }
    }

    /**
     * 获取历史数据
     */
    public static String syncHistory(int start, int len) {
        String payload = "";
        try {
            // start and len are each written as at least two hex digits, so start 10 gives "0A"
            // and values above 255 produce more digits.
            payload = buildDataBody(new String[]{"C0", "82", "03", String.format("%02X", start), "01", String.format("%02X", len)});
            payload = "55" + payload + "AA";
            Log.i(TAG, "获取历史数据：" + payload);
            return payload;
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            return "";
        }
    }

    /**
     * 同步日期
     */
    public static String syncTime(BloodPressureSettingV3_0.TIME_MODE mode) {
        String payload = "";
        try {
            String date = DateUtil.format(new Date(), "yyyyMMddHHmmss");
            // The hh pattern gives the hour in 12-hour form, from 01 to 12; the mode changes
            // nothing else.
            if (mode == BloodPressureSettingV3_0.TIME_MODE.HH12) {
                date = DateUtil.format(new Date(), "yyyyMMddhhmmss");
            }
            // Only the last two digits of the year are used. Each field is parsed as decimal and
            // then sent as two uppercase hex digits, so a minute of 45 becomes "2D".
            int year = Integer.parseInt(date.substring(2, 4));
            int month = Integer.parseInt(date.substring(4, 6));
            int day = Integer.parseInt(date.substring(6, 8));
            int hour = Integer.parseInt(date.substring(8, 10));
            int minute = Integer.parseInt(date.substring(10, 12));
            int second = Integer.parseInt(date.substring(12, 14));

            payload = buildDataBody(new String[]{"C0", "6A", "06", String.format("%02X", year), String.format("%02X", month), String.format("%02X", day), String.format("%02X", hour), String.format("%02X", minute), String.format("%02X", second)});
            payload = "55" + payload + "AA";
            payload = payload.toUpperCase();
            Log.i(TAG, "同步时间：" + payload);
            return payload;
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            return "";
        }
    }
}
