package com.velritra.jianao.utils;

/**
 * TEA cipher of the blood-oxygen meter's frame bodies (the bytes between the A3 head and the 3A
 * tail). Each int of the arrays holds one byte (0..255); the body is ciphered in 8-byte blocks,
 * each read as two big-endian 32-bit words, 32 rounds, and a body whose length is no multiple of
 * 8 is padded with zero bytes first.
 * <p>
 * The project's source holds no key. The meter's firmware shares one 128-bit key with the app,
 * so the key is a setting: the system property {@code velritra.teaKey} (32 hex digits), and all
 * zero bytes while it is not set. The simulated meter of the tests ciphers with this same class.
 */
public class TeaUtil {
    private static final int DELTA = 0x9E3779B9;
    private static final int ROUNDS = 32;

    private final int[] key;

    public TeaUtil() {
        this(keyFromSetting(System.getProperty("velritra.teaKey")));
    }

    public TeaUtil(int[] key) {
        this.key = key.clone();
    }

    public int[] encrypt(int[] data) {
        int[] out = pad(data);
        for (int i = 0; i < out.length; i += 8) {
            int v0 = word(out, i);
            int v1 = word(out, i + 4);
            int sum = 0;
            for (int r = 0; r < ROUNDS; r++) {
                sum += DELTA;
                v0 += ((v1 << 4) + key[0]) ^ (v1 + sum) ^ ((v1 >>> 5) + key[1]);
                v1 += ((v0 << 4) + key[2]) ^ (v0 + sum) ^ ((v0 >>> 5) + key[3]);
            }
            put(out, i, v0);
            put(out, i + 4, v1);
        }
        return out;
    }

    public int[] decrypt(int[] data) {
        int[] out = pad(data);
        for (int i = 0; i < out.length; i += 8) {
            int v0 = word(out, i);
            int v1 = word(out, i + 4);
            int sum = DELTA * ROUNDS;
            for (int r = 0; r < ROUNDS; r++) {
                v1 -= ((v0 << 4) + key[2]) ^ (v0 + sum) ^ ((v0 >>> 5) + key[3]);
                v0 -= ((v1 << 4) + key[0]) ^ (v1 + sum) ^ ((v1 >>> 5) + key[1]);
                sum -= DELTA;
            }
            put(out, i, v0);
            put(out, i + 4, v1);
        }
        return out;
    }

    private static int[] pad(int[] data) {
        int[] out = new int[(data.length + 7) / 8 * 8];
        for (int i = 0; i < data.length; i++) {
            out[i] = data[i] & 0xff;
        }
        return out;
    }

    private static int word(int[] b, int at) {
        return (b[at] << 24) | (b[at + 1] << 16) | (b[at + 2] << 8) | b[at + 3];
    }

    private static void put(int[] b, int at, int w) {
        b[at] = (w >>> 24) & 0xff;
        b[at + 1] = (w >>> 16) & 0xff;
        b[at + 2] = (w >>> 8) & 0xff;
        b[at + 3] = w & 0xff;
    }

    private static int[] keyFromSetting(String hex) {
        int[] k = new int[4];
        if (hex != null && hex.trim().length() == 32) {
            for (int i = 0; i < 4; i++) {
                k[i] = (int) Long.parseLong(hex.trim().substring(8 * i, 8 * i + 8), 16);
            }
        }
        return k;
    }
}
