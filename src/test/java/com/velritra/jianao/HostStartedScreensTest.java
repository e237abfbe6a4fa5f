/*
 * Opens each screen the way a host would: by an explicit component intent that must resolve
 * through the package manager, then via Screens.open. Each test then drives one action and checks
 * its visible effect, such as a started intent, a toast, a stored server record, an injected key
 * event or a changed file. KeyInjection is installed as a shadow for the whole class, so every key
 * event the app injects lands in its shared list.
 */
package com.velritra.jianao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.view.InputEvent;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.ixteren.module_jo_s.audio.AudioActivity;
import com.ixteren.module_jo_s.cameraxbasic.GalleryActivity;
import com.velritra.jianao.api.ApiConfig;
import com.velritra.jianao.testing.Screens;
import com.velritra.jianao.testing.StandIn;
import com.velritra.jianao.ui.activity.BrowserActivity;
import com.velritra.jianao.ui.activity.SettingActivity;
import com.velritra.jianao.ui.activity.SyncT31MonitorActivity;
import com.velritra.jianao.ui.activity.WatchMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInputManagerGlobal;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.media.MediaFiles;
import ble.BleManager;

/** The screens only a host starts, each started by its registered component and used once. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostStartedScreensTest.KeyInjection.class)
public class HostStartedScreensTest {

    /** The system's input injection: records the key events the app sends. */
    @Implements(className = "android.hardware.input.InputManagerGlobal", isInAndroidSdk = false)
    public static class KeyInjection extends ShadowInputManagerGlobal {
        /**
         * This is static and shared by all tests in the class. The audio test waits for exactly
         * two entries, so events injected earlier in the same run would upset that count.
         */
        static final List<KeyEvent> SENT = new ArrayList<>();

        @Implementation
        protected boolean injectInputEvent(InputEvent event, int mode) {
            // Injection may come from another thread, so writers and the test's reads both lock on
            // the list itself.
            synchronized (SENT) {
                // The cast assumes only key events are injected; any other InputEvent would throw
                // ClassCastException here.
                SENT.add((KeyEvent) event);
            }
            // Returning true reports the injection as done to the app's caller.
            return true;
        }
    }

    /** Starts the screen as a host does: an intent naming its component, resolved by the package manager. */
    private static <A extends Activity> A host(Class<A> type) {
        Context app = ApplicationProvider.getApplicationContext();
        Intent intent = new Intent().setComponent(new ComponentName(app, type.getName()));
        // If the manifest does not register the activity, this fails with the class name as its
        // message, before the screen is built.
        assertNotNull(type.getName(), app.getPackageManager().resolveActivity(intent, 0));
        return Screens.open(type, intent);
    }

    @Test
    public void settingRowsOpenTheirPages() {
        SettingActivity screen = host(SettingActivity.class);
        // These are parallel arrays: entry i pairs a row with its expected URL, for example
        // rl_yinsi with WEB_URL_YSZC.
        int[] rows = {R.id.rl_yinsi, R.id.rl_yhxy, R.id.rl_yszc};
        String[] urls = {ApiConfig.WEB_URL_YSZC, ApiConfig.WEB_URL_YHFWXY, ApiConfig.WEB_URL_YSZCTK};
        for (int i = 0; i < rows.length; i++) {
            Screens.tap(screen, rows[i]);
            // Each tap must start BrowserActivity carrying that row's URL under ApiConfig.WEB_URL.
            Intent page = Screens.started(screen);
            assertEquals(BrowserActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(urls[i], page.getStringExtra(ApiConfig.WEB_URL));
        }
    }

    @Test
    public void syncT31MonitorSendsReadingOverLiveSocket() {
        StandIn.login("13800000033");
        // The count is taken first so the new reading is found at index before; for example, with
        // 3 earlier readings it is get(3).
        int before = StandIn.server().store().socketReadings().size();
        SyncT31MonitorActivity screen = host(SyncT31MonitorActivity.class);
        // This waits for the "onOpen:" toast so the send happens on an open socket. String.valueOf
        // turns a missing toast into "null" rather than throwing.
        StandIn.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("onOpen:"));

        ((EditText) screen.findViewById(R.id.et_text)).setText("36.1");
        Screens.tap(screen, R.id.send);
        StandIn.await(() -> StandIn.server().store().socketReadings().size() > before);
        Map<String, Object> reading = StandIn.server().store().socketReadings().get(before);
        assertEquals("T31", reading.get("type"));
        assertEquals("36.1", reading.get("val"));
    }

    @Test
    public void watchMainConnectsAndShowsBattery() {
        // The simulated device reports 64, which the power tap must show as {batteryValue=64}.
        BleManager.simulate("02:00:00:00:00:01").battery = 64;
        WatchMainActivity screen = host(WatchMainActivity.class);

        Screens.tap(screen, R.id.btn_connect);
        // The connect tap is expected to toast "i=0" and leave BleManager in STATE_READY.
        assertEquals("i=0", ShadowToast.getTextOfLatestToast());
        assertEquals(BleManager.STATE_READY, BleManager.getConnectState());
        Screens.tap(screen, R.id.btn_power);
        assertEquals("{batteryValue=64}", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void audioPlayButtonPausesPlayingMusic() {
        Context app = ApplicationProvider.getApplicationContext();
        // Music is reported as playing, so the play button is expected to send a media pause.
        shadowOf(app.getSystemService(AudioManager.class)).setIsMusicActive(true);
        AudioActivity screen = host(AudioActivity.class);

        Screens.tap(screen, com.ixteren.module_jo_s.R.id.btn_s);
        // A key press is injected as two events, so the wait ends at two, after which their order
        // and code are checked.
        StandIn.await(() -> {
            synchronized (KeyInjection.SENT) {
                return KeyInjection.SENT.size() == 2;
            }
        });
        assertEquals(Arrays.asList(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP),
                Arrays.asList(KeyInjection.SENT.get(0).getAction(), KeyInjection.SENT.get(1).getAction()));
        assertEquals(KeyEvent.KEYCODE_MEDIA_PAUSE, KeyInjection.SENT.get(0).getKeyCode());
        assertEquals(KeyEvent.KEYCODE_MEDIA_PAUSE, KeyInjection.SENT.get(1).getKeyCode());
    }

    @Test
    public void galleryListsPhotosAndDeletesOne() throws Exception {
        File dir = MediaFiles.INSTANCE.getOutputDirectory(ApplicationProvider.getApplicationContext());
        File first = new File(dir, "a.jpg");
        File second = new File(dir, "b.jpg");
        // createNewFile returns false for a file that already exists, so leftovers fail this line.
        // notes.txt is not a photo, which is why the pager counts 2.
        assertTrue(first.createNewFile() && second.createNewFile() && new File(dir, "notes.txt").createNewFile());
        GalleryActivity screen = host(GalleryActivity.class);
        ViewPager2 pager = screen.findViewById(com.ixteren.module_jo_s.R.id.photo_view_pager);
        assertEquals(2, pager.getAdapter().getItemCount());

        // Delete acts on the shown page; the assertions expect that page to be a.jpg, leaving only
        // b.jpg.
        Screens.tap(screen, com.ixteren.module_jo_s.R.id.delete_button);
        Screens.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(first.exists());
        assertTrue(second.exists());
        assertEquals(1, pager.getAdapter().getItemCount());
    }
}
