package com.velritra.jianao.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Shrinks a picture before it is uploaded: scaled down to a longest side, turned, and written as
 * JPEG at a quality.
 */
public class ImageByteCompressor {

    /**
     * @param data    the picture's bytes (any format Android decodes)
     * @param maxSide the longest side allowed, in pixels
     * @param degrees how far to turn it, clockwise
     * @param quality the JPEG quality, 0 to 100
     */
    public static byte[] compressImage(byte[] data, int maxSide, int degrees, int quality) throws IOException {
        Bitmap bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null) {
            throw new IOException("not a picture");
        }
        float scale = Math.min(1f, (float) maxSide / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        if (scale < 1f || degrees % 360 != 0) {
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            matrix.postRotate(degrees);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }
}
