package com.velritra.jianao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.test.core.app.ApplicationProvider;
import com.velritra.jianao.testing.Screens;
import com.velritra.jianao.testing.StandIn;
import com.velritra.jianao.ui.activity.AboutAppActivity;
import com.velritra.jianao.ui.activity.LoginActivity;
import com.velritra.jianao.ui.activity.MainActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start: runs the app from its launcher the way a phone would (online, the stand-in server on this
 * machine), following each activity it starts,
 * and writes a PNG and the visible texts of each screen. Where the privacy dialog asks, the user agrees. From the login
 * screen it goes on as a user would: logs in, opens About from Main's "my" tab, its share dialog, then its language
 * dialog and the tips dialog that confirms the change. Not part of the test run (pom.xml leaves it out).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private static final int MAX_SCREENS = 10;
    private static final Duration SCREEN_TIME = Duration.ofSeconds(3);
    private static final String PHONE = "13800000001";

    @Test
    public void start() throws Exception {
        Screens.online();
        Application app = ApplicationProvider.getApplicationContext();
        File dir = new File("target/screens");
        dir.mkdirs();
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int n = 1; next != null && n <= MAX_SCREENS; n++) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next).setup();
            shadowOf(Looper.getMainLooper()).idleFor(SCREEN_TIME);
            Activity activity = controller.get();
            String name = String.format("%02d-%s", n, type.getSimpleName());
            show(name, activity.getWindow().getDecorView(), dir);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                show(name + "-dialog", dialog.getWindow().getDecorView(), dir);
                View agree = dialog.findViewById(R.id.update_positive);
                if (agree != null) {
                    // The user agrees to the privacy policy, as a first start on a phone asks.
                    agree.performClick();
                    shadowOf(Looper.getMainLooper()).idleFor(SCREEN_TIME);
                }
            }
            next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                next = goOn(activity, name, dir);
            }
        }
    }

    /** What the user does on a screen that starts nothing by itself; the screen it opens, or null at the end. */
    private static Intent goOn(Activity activity, String name, File dir) throws Exception {
        if (activity instanceof LoginActivity) {
            ((EditText) activity.findViewById(R.id.et_mobile)).setText(PHONE);
            activity.findViewById(R.id.cdt_capture).performClick();
            StandIn.await(() -> StandIn.server().store().lastCode(PHONE) != null);
            ((EditText) activity.findViewById(R.id.et_capture)).setText(StandIn.server().store().lastCode(PHONE));
            ((CheckBox) activity.findViewById(R.id.box_agree)).setChecked(true);
            activity.findViewById(R.id.ob_submit).performClick();
            return Screens.started(activity);
        }
        if (activity instanceof MainActivity) {
            activity.findViewById(R.id.rb_my).performClick();
            Screens.idle();
            activity.findViewById(R.id.rl_about_info).performClick();
            return Screens.started(activity);
        }
        if (activity instanceof AboutAppActivity) {
            // The user closes the share dialog, then asks for another language, which the app confirms in a tips dialog.
            activity.findViewById(R.id.ob_send_friend).performClick();
            dialog(name + "-share", dir).findViewById(R.id.iv_close).performClick();
            activity.findViewById(R.id.ob_to_welcome).performClick();
            dialog(name + "-language", dir).findViewById(R.id.ob_submit).performClick();
            dialog(name + "-tips", dir);
        }
        return null;
    }

    /** Lets the screen show its dialog, writes it and gives it back. */
    private static Dialog dialog(String name, File dir) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(SCREEN_TIME);
        Dialog dialog = ShadowDialog.getLatestDialog();
        show(name, dialog.getWindow().getDecorView(), dir);
        return dialog;
    }

    private static void show(String name, View root, File dir) throws Exception {
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("== " + name + ".png");
        for (String text : texts) {
            System.out.println("   " + text);
        }
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewRootForTest) {
            collect(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), texts);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    private static void collect(SemanticsNode node, List<String> texts) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString text : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) {
                texts.add(text.getText());
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            collect(child, texts);
        }
    }
}
