package com.velritra.jianao.utils;

/**
 * Hex conversions of the BLE frames: lower-case digits out, either case in.
 */
public class HexUtils {
    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    /** The bytes as one hex string, e.g. {0xA6, 0x01} gives "a601". */
    public static String encodeHexStr(byte[] data) {
        return formatHexString(data, false);
    }

    public static String formatHexString(byte[] data) {
        return formatHexString(data, false);
    }

    /** With addSpace the bytes' two-digit groups are separated by single spaces, e.g. "a6 01". */
    public static String formatHexString(byte[] data, boolean addSpace) {
        if (data == null || data.length < 1) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(DIGITS[(b >> 4) & 0x0f]).append(DIGITS[b & 0x0f]);
            if (addSpace) {
                sb.append(' ');
            }
        }
        return sb.toString().trim();
    }

    /** "A601" gives {0xA6, 0x01}; null or empty text gives null. */
    public static byte[] hexStringToBytes(String hex) {
        if (hex == null || hex.isEmpty()) {
            return null;
        }
        return decodeHex(hex.trim().toCharArray());
    }

    /** Null for an odd count of digits or a character that is no hex digit. */
    public static byte[] decodeHex(char[] data) {
        if ((data.length & 1) != 0) {
            return null;
        }
        byte[] out = new byte[data.length / 2];
        for (int i = 0; i < out.length; i++) {
            int high = Character.digit(data[2 * i], 16);
            int low = Character.digit(data[2 * i + 1], 16);
            if (high < 0 || low < 0) {
                return null;
            }
            out[i] = (byte) ((high << 4) | low);
        }
        return out;
    }
}
