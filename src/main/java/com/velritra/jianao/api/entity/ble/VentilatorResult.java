/*
 * Validates and decodes one 16-byte ventilator frame. The constructor accepts it only with head
 * 0xD1 in byte 0, tail 0xD5 in byte 15 and a type byte of 0x01 or 0x02, and records the first
 * failing check in invalidReason. The getters read fixed offsets through getU8 and getU16. Both
 * return 0 for an invalid frame or an out-of-range index, so the getters never throw.
 */
package com.velritra.jianao.api.entity.ble;

public class VentilatorResult {
    public static final int PACKET_HEAD = 0xD1;
    public static final int PACKET_TAIL = 0xD5;

    public static final int PACKET_REALTIME = 0x01;
    public static final int PACKET_SUMMARY = 0x02;

    public static final int FRAME_LENGTH = 16;

    private final byte[] raw;
    private final boolean valid;
    private final int packetType;
    private final String invalidReason;

    public VentilatorResult(byte[] raw) {
        // A null array becomes an empty one, so the length check rejects it as "invalid length"
        // instead of throwing.
        this.raw = raw == null ? new byte[0] : raw;
        if (this.raw.length != FRAME_LENGTH) {
            this.valid = false;
            this.packetType = -1;
            this.invalidReason = "invalid length";
            return;
        }
        // Masking with 0xFF turns the signed byte into 0 to 255; without it, 0xD1 would read as
        // -47 and never match.
        if ((this.raw[0] & 0xFF) != PACKET_HEAD || (this.raw[15] & 0xFF) != PACKET_TAIL) {
            this.valid = false;
            this.packetType = -1;
            this.invalidReason = "invalid header/tail";
            return;
        }
        int type = this.raw[1] & 0xFF;
        if (type != PACKET_REALTIME && type != PACKET_SUMMARY) {
            this.valid = false;
            this.packetType = -1;
            this.invalidReason = "unsupported packet type";
            return;
        }
        this.valid = true;
        this.packetType = type;
        this.invalidReason = "";
    }

    private int getU16(int index) {
        // Both index and index + 1 must lie inside the frame.
        if (!valid || index < 0 || index + 1 >= raw.length) {
            return 0;
        }
        // Big-endian: the byte at index is the high byte, e.g. 0x01 and 0xF4 give 500.
        return ((raw[index] & 0xFF) << 8) | (raw[index + 1] & 0xFF);
    }

    private int getU8(int index) {
        if (!valid || index < 0 || index >= raw.length) {
            return 0;
        }
        return raw[index] & 0xFF;
    }

    public boolean isValid() {
        return valid;
    }

    public int getPacketType() {
        return packetType;
    }

    public String getInvalidReason() {
        return invalidReason;
    }

    public int getRunStatus() {
        return getU8(2);
    }

    public int getMode() {
        return getU8(3);
    }

    /**
     * Shares byte 3 with getMode and byte 4 with getHumidifyLevel; several getters read
     * overlapping offsets (3, 5, 7, 9, 11, 13), and none of them checks the packet type.
     */
    public int getTherapyMinutes() {
        return getU16(3);
    }

    public int getHumidifyLevel() {
        return getU8(4);
    }

    public int getAhi() {
        return getU16(5);
    }

    public int getRampMinutes() {
        return getU8(5);
    }

    public int getRespRate() {
        return getU8(6);
    }

    public float getRealtimePressure() {
        // Tenths are turned into a float: 0x00 and 0x64 give 100, which becomes 10.0.
        return getU16(7) / 10f;
    }

    public int getRealtimeTidalVolume() {
        return getU16(9);
    }

    public float getRealtimeMinuteVentL() {
        return getU16(13) / 10f;
    }

    public float getAvgPressure() {
        return getU16(7) / 10f;
    }

    public float getAvgLeakLpm() {
        return getU16(9) / 10f;
    }

    public float getRealtimeLeakLpm() {
        return getU16(11) / 10f;
    }

    public int getAvgSpo2() {
        return getU16(11);
    }

    public int getAvgPulse() {
        return getU16(13);
    }
}
