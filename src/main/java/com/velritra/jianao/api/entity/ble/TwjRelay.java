/*
 * Builds outgoing a6/6a command strings in the same format as TemperatureRelay. buildDataBody pads
 * each item to two hex digits, puts the item count in front and appends a one-byte checksum of the
 * count and data, and wrapCMD adds the head and tail. Each public create method supplies a fixed
 * command code and catches any build failure, printing it and returning "". The time command reads
 * hour, minute and second from a formatted date string and the weekday from Calendar.
 */
package com.velritra.jianao.api.entity.ble;

import com.velritra.jianao.utils.common.DateUtil;

import java.util.Calendar;
import java.util.Date;

public class TwjRelay {
    /**
     * 指令头
     */
    private static final String COMMEND_HEAD = "a6";
    /**
     * 指令尾
     */
    private static final String COMMEND_TAIL = "6a";

    /*
     * 组装数据体：长度 + 数据 + 校验和
     */
    private static String buildDataBody(String[] cmds) throws Exception {
        // Index 0 holds the item count and the last index holds the checksum; the input items fill
        // indexes 1 through length.
        String[] sums = new String[cmds.length + 2];
        String lengthS = getPayloadLength(cmds);
        sums[0] = lengthS;
        for (int i = 0; i < cmds.length; i++) {
            // Pads the caller's array in place; anything still not two characters long after
            // padding makes the build throw.
            cmds[i] = fillZero(cmds[i]);
            if (cmds[i].length() != 2) {
                throw new Exception("格式不对");
            }
            // 第一个2份是payload的字节数
            sums[i + 1] = cmds[i];
        }

        // The checksum slot is still null and getSUM skips it. Example for {"1d","00"}: 0x02 +
        // 0x1d + 0x00 = 0x1f, giving "021d001f" and, once wrapped, "a6021d001f6a".
        String sumS = getSUM(sums);
        sums[sums.length - 1] = sumS;

        return collectItems(sums);
    }

    // 遍历拼接
    private static String collectItems(String[] commands) {
        StringBuilder buf = new StringBuilder();
        for (String command : commands) {
            buf.append(command);
        }
        return buf.toString();
    }

    /**
     * 生成获取电量指令
     *
     * @return
     */
    public static String createBatteryCmd() {
        try {
            String cmd = buildDataBody(new String[]{"b1", "00"});
            String result = wrapCMD(cmd.toString());
            System.out.println("生成获取电量指令：" + result);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * 生成回复CID指令
     *
     * @return
     */
    public static String createCIDRelayCmd() {
        try {
            String cmd = buildDataBody(new String[]{"1d", "00"});
            String result = wrapCMD(cmd.toString());
            System.out.println("生成CID回复指令：" + result);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * 生成被测人异常(错误)回复指令
     *
     * @return
     */
    public static String createErrorRelayCmd() {
        try {
            String cmd = buildDataBody(new String[]{"ff", "00"});
            String result = wrapCMD(cmd.toString());
            System.out.println("生成收到错误回复指令：" + result);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }


    /**
     * 生成发送连接指令
     *
     * @return
     */
    public static String createStartCmd() {
        try {
            String cmd = buildDataBody(new String[]{"a5", "00"});
            String result = wrapCMD(cmd.toString());
            System.out.println("生成发送连接指令：" + result);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * 生成下发时间指令
     *
     * @return
     */
    public static String createSyncTimeRelayCmd() {
        try {
            String[] times = new String[5];
            times[0] = "37";
            Date date = new Date();
            // With the pattern yyyyMMddHHmmss, characters 8 to 9 hold the 24-hour hour, 10 to 11
            // the minute and 12 to 13 the second; they are parsed as decimal here and re-encoded
            // as hex below.
            String now = DateUtil.format(date, "yyyyMMddHHmmss");
            int hour = Integer.parseInt(now.substring(8, 10));
            int minute = Integer.parseInt(now.substring(10, 12));
            int second = Integer.parseInt(now.substring(12, 14));

            // 获取当天是星期几 获取一个日历对象，设置为当天日期
            Calendar calendar = Calendar.getInstance();
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one gives 0 for
            // Sunday through 6 for Saturday.
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;

            // Sent as hex: at 09:45:07 the items become "9", "2d" and "7", which buildDataBody
            // pads to "09", "2d" and "07".
            times[1] = (Integer.toHexString(dayOfWeek));
            times[2] = Integer.toHexString(hour);
            times[3] = Integer.toHexString(minute);
            times[4] = Integer.toHexString(second);


            String cmd = buildDataBody(times);
            String result = wrapCMD(cmd.toString());
            System.out.println("生成下发时间指令：" + result);
            return result;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 生成回复体温结果指令
     *
     * @return
     */
    public static String createTemperatureRelayCmd() {
        try {
            String cmd = buildDataBody(new String[]{"01", "00"});
            String result = wrapCMD(cmd.toString());
            System.out.println("生成收到体温结果回复指令：" + result);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /*
     * 补0
     */
    private static String fillZero(String num) {
        if (num.length() == 1) {
            num = "0" + num;
        }
        return num;
    }

    /*
     * 数据体长度
     */
    private static String getPayloadLength(String[] payloads) {
        // The item count is written in decimal and padded to two characters; the five time items
        // give "05".
        return fillZero(payloads.length + "");
    }

    /*
     * 求和
     */
    private static String getSUM(String[] cmds) {
        int sum = 0;
        for (String cmd : cmds) {
            if (cmd == null || cmd.trim().equals("")) {
                continue;
            }
            // Items are parsed as hex; a non-hex item throws, and the create methods turn that
            // into "".
            sum += Integer.parseInt(cmd, 16);
        }
        // Keeps only the low byte of the sum. Example: count 05, then 37, 02, 09, 2d, 07 gives
        // 5+55+2+9+45+7 = 123 = "7b"; a sum of 0x10f would give "0f".
        String sumS = Integer.toHexString(sum);
        if (sumS.length() == 1) {
            sumS = "0" + sumS;
        } else if (sumS.length() == 2) {
        } else if (sumS.length() > 2) {
            sumS = sumS.substring(sumS.length() - 2);
        }
        return sumS;
    }

    // 完善指令
    private static String wrapCMD(String cmd) {
        // Joined as text, so the result is a hex string rather than bytes.
        return COMMEND_HEAD + cmd + COMMEND_TAIL;
    }

}
