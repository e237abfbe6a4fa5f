/*
 * Byte helpers for sharing images. It downloads bytes from a URL through readStream, encodes a
 * bundled default icon as PNG, and shrinks an image as JPEG by lowering quality. It also builds
 * timestamp-based names. Failures are mostly printed or swallowed and show up as null or unchanged
 * results instead of exceptions.
 */
package social.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.elbbbird.android.socialsdk.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public abstract class BitmapUtils {
    /**
     * PNG is lossless, so the quality value has no effect. When recycle is true the bitmap's
     * pixels are freed and the bitmap must not be used afterwards.
     */
    private static byte[] compressPngAndRecycle(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        if (recycle) {
            bitmap.recycle();
        }

        byte[] bytes = os.toByteArray();
        try {
            // Closing a ByteArrayOutputStream has no effect, and any exception is ignored.
            os.close();
        } catch (Exception e) {
        }

        return bytes;
    }

    public static String makeUniqueName(String baseName)
    {
        // Appends current epoch milliseconds, so "icon" becomes "icon1700000000000"; a null base
        // gives just the digits. Two calls within the same millisecond yield the same name.
        return baseName == null
                ? String.valueOf(System.currentTimeMillis())
                : (baseName + System.currentTimeMillis());
    }

    /**
     * Reads one byte per call until -1 and leaves closing the stream to the caller. Any exception,
     * including a null stream, prints a stack trace and yields null.
     */
    public static byte[] readStream(InputStream inputStream) {
        try {
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            int b;
            while ((b = inputStream.read()) != -1)
                bout.write(b);
            byte[] byteArray = bout.toByteArray();
            bout.close();
            return byteArray;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static byte[] downloadBytes(String iconUrl) {
        InputStream in = null;
        HttpURLConnection conn = null;
        try {
            URL url = new URL(iconUrl);
            // 获得连接
            conn = (HttpURLConnection) url.openConnection();
            // Any response code other than 200 leaves in as null, and readStream then returns
            // null.
            if (conn.getResponseCode() == 200) {
                in = conn.getInputStream();
            }
        } catch (MalformedURLException e1) {
            e1.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        }

        // A failed connect or a non-200 reply reaches here with in still null, so the result is
        // null; the connection is still disconnected if it was opened.
        byte[] bytes = readStream(in);
        if (in != null) {
            try {
                in.close();
            } catch (IOException e) {
            }
        }
        if (conn != null) {
            conn.disconnect();
        }
        return bytes;
    }

    public static byte[] getDefaultIcon(Context context) {
        int i = R.drawable.es_icon_default;
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), i);
        // The decoded bitmap is recycled right after encoding, since only the PNG bytes are
        // returned.
        byte[] bytes = compressPngAndRecycle(bitmap, true);
        return bytes;
    }

    /**
     * maxSize is in kilobytes. Undecodable input and images whose quality-100 JPEG size is within
     * the limit come back unchanged, in their original format. Otherwise the image is re-encoded
     * as JPEG at quality 100, 95, 90 and so on until it fits. After quality 5 the loop stops, and
     * that output is returned even if still too large.
     */
    public static byte[] compressToSize(byte[] bytes, float maxSize) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            return bytes;
        }

        // The check measures a fresh JPEG encoding with truncated kilobytes, not the input bytes.
        // A 52200-byte encoding counts as 50 and passes a maxSize of 50.
        if (getJpegSizeKb(bitmap) <= maxSize) {
            return bytes;
        }

        int quality = 100;
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
        // Uses float kilobytes here, which is stricter than the truncated size in the first check.
        while (os.toByteArray().length / 1024f > maxSize) {
            quality -= 5;
            if (quality > 0) {
                os.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
            } else {
                break;
            }
        }

        return os.toByteArray();
    }

    private static long getJpegSizeKb(Bitmap bitmap) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
        // Integer division drops the remainder, so anything under 1024 bytes reports 0.
        return os.toByteArray().length / 1024;
    }
}
