/*
 * Builds outgoing command strings for the a6/6a hex protocol. Each public create method passes a
 * fixed command code plus data items to buildDataBody, which pads every item to two hex digits,
 * puts the item count in front and appends a one-byte checksum. wrapCMD then adds the a6 head and
 * 6a tail. A malformed item makes buildDataBody throw; each create method catches this, prints it
 * and returns an empty string. All methods are static and share no mutable state.
 */
package com.velritra.jianao.api.entity.ble;

import java.util.Calendar;

/**
 * 体温指令实体类
 */

public class TemperatureRelay {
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
        // Two extra slots: index 0 holds the item count and the last index holds the checksum, so
        // the input items sit at indexes 1 through length.
        String[] sums = new String[cmds.length + 2];
        String lengthS = getPayloadLength(cmds);
        sums[0] = lengthS;
        for (int i = 0; i < cmds.length; i++) {
            // Padding happens in place, so the caller's array is changed too; an item that is
            // still not two characters after padding (empty, or three or more characters) makes
            // the whole build throw.
            cmds[i] = fillZero(cmds[i]);
            if (cmds[i].length() != 2) {
                throw new Exception("格式不对");
            }
            // 第一个2份是payload的字节数
            sums[i + 1] = cmds[i];
        }

        // The checksum slot is still null here and getSUM skips nulls, so the sum covers only the
        // count and data items. Example for {"b1","00"}: 0x02 + 0xb1 + 0x00 = 0xb3, giving
        // "02b100b3", which wrapCMD turns into "a602b100b36a".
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

    /*
     * 生成指令⚠️
     */
    private static String create() {
        return "";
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
     * 生成回复修改测温模式回复指令
     *
     * @param mode 00 体温模式；01 表温模式；02 环境温度
     * @return
     */
    public static String createMeasureModeCmd(String mode) {
        try {
            // The mode is passed through as given: a one-character value is padded, and a value
            // longer than two characters makes buildDataBody throw, so this method returns "".
            String cmd = buildDataBody(new String[]{"0d", "00", mode});
            String result = wrapCMD(cmd.toString());
            System.out.println("生成测温模式指令：" + result);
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

            // 首先是指令类型
            times[0] = "37";

            // 然后是时间⚠️
            // 获取当前的日期和时间
            Calendar calendar = Calendar.getInstance();
            // Calendar.getInstance() uses the default time zone and locale; HOUR_OF_DAY runs 0 to
            // 23.
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int second = calendar.get(Calendar.SECOND);

            // 获取当天是星期几
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;

            // Values are sent as hex, not as decimal digits: at 14:05:30 the hour, minute and
            // second become "e", "5" and "1e", which buildDataBody pads to "0e", "05" and "1e".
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
     * 补0 ⚠️
     */
    private static String fillZero(String num) {
        if (num.length() == 1) {
            num = "0" + num;
        }
        return num;
    }

    /*
     * 数据体长度 ⚠️
     */
    private static String getPayloadLength(String[] payloads) {
        // The count is written as a decimal string and padded to two characters, e.g. two items
        // give "02" and five give "05".
        return fillZero(payloads.length + "");
    }

    /*
     * 求和 ⚠️
     */
    private static String getSUM(String[] cmds) {
        int sum = 0;
        for (String cmd : cmds) {
            if (cmd == null || cmd.trim().equals("")) {
                continue;
            }
            // Each item is parsed as hex; a non-hex item throws NumberFormatException, which the
            // create methods' catch turns into "".
            sum += Integer.parseInt(cmd, 16);
        }
        // Only the low byte of the sum is kept: a sum of 0x1a3 becomes "a3", and a sum of 0x7 is
        // padded to "07".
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
        // Head and tail are joined as text, so the result is a hex string, not raw bytes.
        return COMMEND_HEAD + cmd + COMMEND_TAIL;
    }

}
