/*
 * Walks SplashActivity's start by moving the main looper's clock with idleFor, then checking which
 * screen has started and when. Tests wait either for the privacy dialog or for
 * ApiConfig.WEB_URL_YSZC to be filled from the server's page list. Consent is stored through
 * SharePreUtil under Constants.KEY_PRIVACY; once it is stored, no dialog is shown and the timer
 * alone decides where Splash goes.
 */
package com.velritra.jianao.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.jess.arms.utils.SharePreUtil;
import com.velritra.jianao.R;
import com.velritra.jianao.api.ApiConfig;
import com.velritra.jianao.api.entity.pojo.User;
import com.velritra.jianao.testing.Screens;
import com.velritra.jianao.testing.StandIn;
import com.velritra.jianao.ui.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The launcher's way from Splash to Login or Main. */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    /**
     * Resetting WEB_URL_YSZC to empty means a later wait for a non-empty value can only end when
     * this test's own page list has arrived.
     */
    @Before
    public void online() {
        Screens.online();
        // ApiConfig keeps the links in static fields, which outlive one test's application.
        ApiConfig.WEB_URL_YSZC = "";
    }

    @Test
    public void newUserAgreesToPrivacyAndReachesClassicLoginAfterTwoSeconds() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();

        Dialog privacy = awaitDialog();
        // The dialog waits for the H5 links, which come from the server's page list.
        assertTrue(ApiConfig.WEB_URL_YSZC, ApiConfig.WEB_URL_YSZC.startsWith(StandIn.server().baseUrl()));
        // Tapping update_positive must store consent as 1 under KEY_PRIVACY.
        privacy.findViewById(R.id.update_positive).performClick();
        assertEquals(1, SharePreUtil.getInt(splash, Constants.KEY_PRIVACY));

        // After 1500 ms nothing has started, and after 600 ms more (2100 ms in all) LoginActivity
        // has started. The handover therefore falls between those two points.
        idle(Duration.ofMillis(1500));
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(Duration.ofMillis(600));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(com.velritra.jianao.ui.activity.LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // AppStatusManager must report status 1 once Splash has handed over.
        assertEquals(1, AppStatusManager.getInstance().getAppStatus());
    }

    @Test
    public void refusingPrivacyEndsTheAppWithoutConsent() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // Tapping update_navigation refuses consent: Splash finishes, the not_agree_privacy toast
        // shows, consent stays unset, and even three more seconds start no screen.
        awaitDialog().findViewById(R.id.update_navigation).performClick();

        assertTrue(splash.isFinishing());
        assertEquals(splash.getString(R.string.not_agree_privacy), ShadowToast.getTextOfLatestToast());
        assertNotEquals(1, SharePreUtil.getInt(splash, Constants.KEY_PRIVACY));
        idle(Duration.ofSeconds(3));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void storedUserWithConsentGoesToComposeMainWhenComposeIsChosen() {
        VelritraApplication app = VelritraApplication.getInstance();
        // Stored consent, Compose chosen, and a user with an id and a bound phone must route
        // Splash to the Compose MainActivity.
        SharePreUtil.putInt(app, Constants.KEY_PRIVACY, 1);
        app.setUseCompose(true);
        User user = new User();
        user.setUserId("7");
        user.setBindPhone(true);
        app.setUser(user);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The links are awaited first, and then 2100 ms pass, which is beyond the point where the
        // first test saw the handover.
        StandIn.await(() -> !ApiConfig.WEB_URL_YSZC.isEmpty());
        idle(Duration.ofMillis(2100));

        assertNull("no privacy dialog once consent is stored", ShadowDialog.getLatestDialog());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(com.velritra.jianao.compose.activity.MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void leavingSplashBeforeTheTimerEndsOpensNothing() {
        // SplashPresenter follows the screen's lifecycle: its ON_DESTROY step cancels the timer.
        SharePreUtil.putInt(VelritraApplication.getInstance(), Constants.KEY_PRIVACY, 1);
        // With consent stored, the activity is destroyed 500 ms into the timer, and three further
        // seconds must start nothing.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        StandIn.await(() -> !ApiConfig.WEB_URL_YSZC.isEmpty());
        idle(Duration.ofMillis(500));

        controller.pause().stop().destroy();
        idle(Duration.ofSeconds(3));

        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    /**
     * Polls until a dialog exists and is showing, then returns that latest dialog.
     */
    private static Dialog awaitDialog() {
        StandIn.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Runs the main-looper tasks that fall due within the given time while advancing Robolectric's
     * clock, so timer delays pass without real waiting.
     */
    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }
}
