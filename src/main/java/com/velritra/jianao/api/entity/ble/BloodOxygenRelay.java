/*
 * Builds command frames for the blood-oxygen device as hex strings. Each public create method
 * hands a command byte and its arguments to buildDataBody, which puts a length first and a
 * checksum last, then encrypts the body with the shared TeaUtil instance; wrapCMD then adds the A3
 * head and 3A tail around the ciphertext. Every public create method catches any exception and
 * returns an empty string, so callers must treat "" as failure. Plaintext and ciphertext are
 * printed to standard output on each build.
 */
package com.velritra.jianao.api.entity.ble;

import com.velritra.jianao.utils.TeaUtil;
import com.velritra.jianao.utils.common.DateUtil;

import java.util.Date;

/**
 * 类<code>BloodOxygenRelay</code>
 * <p>
 * 血氧设备指令生成
 */
public class BloodOxygenRelay {
    private static final String COMMEND_HEAD = "A3";
    private static final String COMMEND_TAIL = "3A";
    /**
     * Shared by every call to buildDataBody.
     */
    private static final TeaUtil teaUtil = new TeaUtil();

    /**
     * 构建数据体
     *
     * @param payload 负载，数据体 = 负载长度 + 负载 + 校验和
     * @return 加密后的字符串
     */
    private static String buildDataBody(String[] payload) throws Exception {
        // The array is two longer than payload: the length comes first, then each item, then the
        // checksum. For example, {"b1","00"} gives ["02","b1","00","b3"], since 0x02+0xb1+0x00 =
        // 0xb3.
        String[] strs = new String[payload.length + 2];
        strs[0] = getPayloadLength(payload);
        for (int i = 0; i < payload.length; i++) {
            // One-digit items are padded in place, so the caller's array is changed. Any item
            // still not two characters long aborts the build, and the create methods turn that
            // into an empty string.
            payload[i] = fillZero(payload[i]);
            if (payload[i].length() != 2) {
                throw new Exception("格式不对");
            }
            strs[i + 1] = payload[i];
        }
        // The checksum slot is still null here and getSUM skips nulls, so the sum covers only the
        // length byte and the payload.
        strs[strs.length - 1] = getSUM(strs);
        String str = collectItems(strs);
        System.out.println("明文：" + wrapCMD(str));

        // Encryption works on byte values, not text: each pair of hex digits becomes one int
        // before TeaUtil.encrypt, and the result is turned back into hex.
        int[] intStrs = convertToIntArray(str);
        int[] result = teaUtil.encrypt(intStrs);
        String s = convertToString(result);
        System.out.println("密文：" + wrapCMD(s));
        return s;
    }

    private static String collectItems(String[] strs) {
        StringBuilder sb = new StringBuilder();
        for (String s : strs) {
            sb.append(s);
        }
        return sb.toString();
    }

    /**
     * 功能描述 将String数据转换为16进制数组
     *
     * @param str String数据
     * @return 16进制数组
     */
    public static int[] convertToIntArray(String str) {
        // Reads two characters per value, so an odd trailing character is dropped. A pair that is
        // not hex throws NumberFormatException.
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
            // Left-pads each value to at least two digits, so 0x5 becomes "05"; a value above 0xFF
            // keeps all of its digits.
            sb.append(String.format("%2s", item).replaceAll(" ", "0"));
        }
        return sb.toString();
    }

    private static String create() {
        return "";
    }

    /**
     * 获取电量
     */
    public static String createBatteryCmd() {
        try {
            String repl = buildDataBody(new String[]{"b1", "00"});
            repl = wrapCMD(repl.toString());
            System.out.println("生成获取电量指令：" + repl);
            return repl;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 收到结果数据,为回复指令
     */
    public static String createBloodOxygenRelayCmd() {
        try {
            String repl = buildDataBody(new String[]{"01", "00"});
            repl = wrapCMD(repl.toString());
            System.out.println("生成收到血氧结果回复指令：" + repl);
            return repl;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 设置CID回复
     */
    public static String createCIDRelayCmd() {
        try {
            String repl = buildDataBody(new String[]{"1d", "00"});
            repl = wrapCMD(repl.toString());
            System.out.println("生成CID回复指令：" + repl);
            return repl;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 收到异常
     */
    public static String createErrorRelayCmd() {
        try {
            String repl = buildDataBody(new String[]{"ff", "00"});
            repl = wrapCMD(repl.toString());
            System.out.println("生成收到错误回复指令：" + repl);
            return repl;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 发送连接指令
     */
    public static String createStartCmd() {
        try {
            // The connect command carries four zero argument bytes, so its length byte is "05".
            String repl = buildDataBody(new String[]{"a5", "00", "00", "00", "00"});
            repl = wrapCMD(repl.toString());
            System.out.println("生成发送连接指令：" + repl);
            return repl;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 收到同步时间回复
     *
     * @return 回复指令字符串
     */
    public static String createSyncTimeRelayCmd() {
        try {
            String repl = null;
            String[] dateStrs = new String[7];
            dateStrs[0] = "38";
            // Fields are cut from the fixed-width formatted string by position, and the year is
            // stored relative to 2000.
            String date = DateUtil.format(new Date(),
                    "yyyyMMddHHmmss");
            int year = Integer.parseInt(date.substring(0, 4)) - 2000;
            int month = Integer.parseInt(date.substring(4, 6));
            int day = Integer.parseInt(date.substring(6, 8));
            int hour = Integer.parseInt(date.substring(8, 10));
            int minute = Integer.parseInt(date.substring(10, 12));
            int second = Integer.parseInt(date.substring(12, 14));

            // toHexString gives lowercase, unpadded digits: a month of 9 gives "9", which
            // buildDataBody pads to "09". With "38" first, the payload has seven items, so its
            // length byte is "07".
            dateStrs[1] = Integer.toHexString(year);
            dateStrs[2] = Integer.toHexString(month);
            dateStrs[3] = Integer.toHexString(day);
            dateStrs[4] = Integer.toHexString(hour);
            dateStrs[5] = Integer.toHexString(minute);
            dateStrs[6] = Integer.toHexString(second);

            repl = buildDataBody(dateStrs);
            repl = wrapCMD(repl.toString());
            System.out.println("生成下发时间指令：" + repl);
            return repl;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 功能描述 填充为字符串为字节（两个字符）
     */
    private static String fillZero(String in) {
        return in.length() == 1 ? ("0" + in) : in;
    }

    /**
     * 功能描述 获取负载长度字符串
     */
    private static String getPayloadLength(String[] strs) {
        // The count is written in decimal and then padded, so a two-item payload gives "02".
        int length = strs.length;
        String s = "" + length;
        return fillZero(s);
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

        // Only the low byte of the sum is kept: 0x1f3 gives "f3", and 0xb gives "0b".
        String hexString = Integer.toHexString(sum);
        if (hexString.length() == 1) {
            hexString = "0" + hexString;
        } else if (hexString.length() == 2) {

        } else if (hexString.length() > 2) {
            hexString = hexString.substring(hexString.length() - 2);
        }
        return hexString;
    }

    /**
     * 功能描述 构建指令头尾（构建完整指令）
     */
    private static String wrapCMD(String str) {
        // The head and tail stay outside the encrypted body; BloodOxygenResult strips one byte
        // from each end before decrypting.
        return COMMEND_HEAD + str + COMMEND_TAIL;
    }
}
