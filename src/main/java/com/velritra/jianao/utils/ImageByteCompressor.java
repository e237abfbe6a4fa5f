package com.velritra.jianao.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/** Shrinks an image held in memory to a JPEG of bounded size before upload. */
public final class ImageByteCompressor {

    private ImageByteCompressor() {
    }

    /**
     * Decodes the image, scales it down (never up) to fit maxWidth x maxHeight keeping its aspect
     * (0 leaves that side unbounded) and encodes it as JPEG at the given quality.
     *
     * @throws IOException when the bytes are no image
     */
    public static byte[] compressImage(byte[] data, int maxWidth, int maxHeight, int quality) throws IOException {
        if (data == null || data.length == 0) {
            throw new IOException("no image data");
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null) {
            throw new IOException("not an image");
        }
        float scale = 1f;
        if (maxWidth > 0 && bitmap.getWidth() > maxWidth) {
            scale = Math.min(scale, maxWidth / (float) bitmap.getWidth());
        }
        if (maxHeight > 0 && bitmap.getHeight() > maxHeight) {
            scale = Math.min(scale, maxHeight / (float) bitmap.getHeight());
        }
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            bitmap.recycle();
            bitmap = scaled;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        bitmap.recycle();
        return out.toByteArray();
    }
}
