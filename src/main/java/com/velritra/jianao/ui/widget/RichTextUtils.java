package com.velritra.jianao.ui.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows HTML (a device's use guide) in a TextView. Images start empty and are fetched in the
 * background; each one fills its place, scaled to the view's width, once it has arrived.
 */
public final class RichTextUtils {
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(2);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private RichTextUtils() {
    }

    public static void showRichHtmlWithImageContent(TextView textView, String html) {
        if (html == null) {
            html = "";
        }
        final String content = html;
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY, source -> {
            LevelListDrawable drawable = new LevelListDrawable();
            drawable.setBounds(0, 0, 0, 0);
            LOADER.execute(() -> {
                Bitmap bitmap = null;
                try (InputStream in = new URL(source).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception ignored) {
                    // An image that cannot be fetched keeps its empty place.
                }
                final Bitmap image = bitmap;
                if (image != null) {
                    MAIN.post(() -> {
                        int width = Math.max(textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight(), 1);
                        int height = image.getWidth() > 0 ? image.getHeight() * width / image.getWidth() : image.getHeight();
                        Drawable picture = new BitmapDrawable(textView.getResources(), image);
                        drawable.addLevel(1, 1, picture);
                        drawable.setBounds(0, 0, width, height);
                        drawable.setLevel(1);
                        // Setting the text again lays it out around the image's new size.
                        textView.setText(textView.getText());
                    });
                }
            });
            return drawable;
        }, null));
    }
}
