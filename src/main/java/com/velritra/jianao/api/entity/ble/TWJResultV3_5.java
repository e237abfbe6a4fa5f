/*
 * Decodes fields of thermometer replies: battery level and a sync-time support flag from a status
 * byte, and a temperature from a two-byte reading, returned in degrees Celsius. ReplyType.find
 * names a reply by searching its hex for each constant's mark. The type it finds tells getTempture
 * which unit and scale to apply. Each decoder catches its own exceptions and returns 0, "0" or
 * false.
 */
package com.velritra.jianao.api.entity.ble;

import java.util.Locale;

/**
 * Description: 体温计V3.5结果处理类
 */
public class TWJResultV3_5 {

    public static int getBatty(String s) {
        try {
            // The hex becomes binary text read as a decimal and padded to eight digits, so the
            // last two digits are the low two bits: "06" gives "00000110" and level 2. Inputs
            // above 0xFF yield a longer string whose tail matches no case, and from 0x400 up the
            // binary text overflows Integer.parseInt; both return 0.
            s = Long.toBinaryString(Long.parseLong(s, 16));
            s = String.format("%08d", Integer.parseInt(s));
            s = s.substring(6);
            if ("00".equals(s)) {
                return 0;
            }
            if ("01".equals(s)) {
                return 1;
            }
            if ("10".equals(s)) {
                return 2;
            }
            if ("11".equals(s)) {
                return 3;
            }
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * 处理从表返回的温度数据，统一换算为摄氏度
     *
     * @param type 数据响应类型，决定单位与精度
     * @return
     */
    public static String getTempture(ReplyType type, String s) {
        try {
            // The first two hex characters are the high byte and the rest the low byte, so s needs
            // more than two characters; "016D" is 1 * 256 + 109 = 365, which a one-decimal Celsius
            // type reads as 36.5.
            int val1 = Integer.parseInt(s.substring(0, 2), 16);
            int val2 = Integer.parseInt(s.substring(2), 16);
            switch (type) {
                case NOTIFY_SYNC_DATA_SSD_ONE:
                    //单位：摄氏度，精度：一位小数
                    return String.format(Locale.ENGLISH, "%.1f", Float.valueOf((float) ((val1 * 256 + val2) / 10.0)));
                case NOTIFY_SYNC_DATA_SSD_TWO:
                    //单位：摄氏度，精度：两位小数
                    return String.format(Locale.ENGLISH, "%.2f", Float.valueOf((float) ((val1 * 256 + val2) / 100.0)));
                case NOTIFY_SYNC_DATA_HSD_ONE:
                    //单位：华氏度，精度：一位小数
                    //公式：摄氏度 = (（华氏度-32） / 1.8）
                    return String.format(Locale.ENGLISH, "%.1f", Float.valueOf((float) (((val1 * 256 + val2) / 10.0 - 32.0) / 1.8)));
                case NOTIFY_SYNC_DATA_HSD_TWO:
                    //单位：华氏度，精度：两位小数
                    return String.format(Locale.ENGLISH, "%.2f", Float.valueOf((float) (((val1 * 256 + val2) / 100.0 - 32.0) / 1.8)));
            }
        } catch (Exception e) {
        }
        // Other reply types, a null type, and short or non-hex input all end here.
        return "0";
    }

    public static boolean isSupportSyncTime(String s) {
        try {
            // Padded to eight digits as in getBatty, so the first digit is the top bit (0x80):
            // "80" gives true, "03" false. Unparsable input gives false.
            s = Long.toBinaryString(Long.parseLong(s, 16));
            s = String.format("%08d", Integer.parseInt(s));
            // A value wider than a byte gives more than eight digits, the first always 1, so it
            // returns true until the binary text overflows Integer.parseInt at 0x400.
            s = s.substring(0, 1);
            int check = Integer.parseInt(s);
            return check == 1 ? true : false;
        } catch (Exception e) {
        }
        return false;
    }

    public static enum ReplyType {
        REPLY_ERROR("FEF0", "未知错误"),
        REPLY_SETTING_QRY("FEF3", "体温计配置查询回应"),
        REPLY_SYNC_TIME("FEF2", "同步时间回应(同步时间成功)"),
        REPLY_GET_HISTORY("FEE1", "获取历史数据回应"),
        NOTIFY_SYNC_DATA_SSD_ONE("FEFD1A", "数据响应-摄氏度-一位小数精度"),
        NOTIFY_SYNC_DATA_SSD_TWO("FEFC1A", "数据响应-摄氏度-两位小数精度"),
        NOTIFY_SYNC_DATA_HSD_ONE("FEFD15", "数据响应-华氏度-一位小数精度"),
        NOTIFY_SYNC_DATA_HSD_TWO("FEFC15", "数据响应-华氏度-两位小数精度"),
        UNKOWN("", "");

        private String desc;

        /**
         * Null until setHexValue sets it.
         */
        private String hexValue;

        private String mark;

        private ReplyType(String mark, String desc) {
            this.mark = mark;
            this.desc = desc;
        }

        public static ReplyType find(String hexContent) {
            hexContent = hexContent.toLowerCase();
            try {
                for (ReplyType s : ReplyType.values()) {
                    if (s == ReplyType.UNKOWN) {
                        continue;
                    }
                    // Both sides are lowercased and a mark may sit anywhere in the content; the
                    // first constant in declaration order whose mark appears wins, so a reply
                    // carrying two marks resolves to the earlier one.
                    if (hexContent.contains(s.getMark())) {
                        return s;
                    }
                }
                return UNKOWN;
            } catch (Exception e) {
            }
            return UNKOWN;
        }

        public String getDesc() {
            return desc;
        }

        public String getHexValue() {
            return hexValue;
        }

        public String getMark() {
            return mark.toLowerCase();
        }

        public void setHexValue(String hexValue) {
            this.hexValue = hexValue;
        }
    }
}
