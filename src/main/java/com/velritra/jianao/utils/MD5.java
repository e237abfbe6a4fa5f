package com.velritra.jianao.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** MD5 of a text, as lower-case hex: the key a measurement is uploaded under. */
public final class MD5 {
    private MD5() {
    }

    public static String hexdigest(String text) {
        try {
            return HexUtils.encodeHexStr(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
