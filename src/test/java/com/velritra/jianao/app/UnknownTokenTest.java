/*
 * Logs in a real account and replaces its access token with one the server does not know. It then
 * opens the classic MainActivity and afterwards the Compose one; each must lead to its own
 * LoginActivity and clear the application's user.
 */
package com.velritra.jianao.app;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.velritra.jianao.api.entity.pojo.User;
import com.velritra.jianao.testing.Screens;
import com.velritra.jianao.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The caller by its token: a session the server doesn't know (401) ends at the login screen, classic and Compose. */
@RunWith(RobolectricTestRunner.class)
public class UnknownTokenTest {

    @Test
    public void unknownTokenOpensTheLoginScreen() {
        VelritraApplication app = VelritraApplication.getInstance();
        User user = StandIn.login("13800000901");
        user.setAccessToken("token-unknown");
        app.setUser(user);
        Screens.open(com.velritra.jianao.ui.activity.MainActivity.class);
        awaitStarted(com.velritra.jianao.ui.activity.LoginActivity.class);
        assertNull(app.getUser());

        // The same user is set again because the first pass cleared it, and Compose is switched on
        // for the second route.
        app.setUser(user);
        app.setUseCompose(true);
        Screens.open(com.velritra.jianao.compose.activity.MainActivity.class);
        awaitStarted(com.velritra.jianao.compose.activity.LoginActivity.class);
        assertNull(app.getUser());
    }

    /**
     * Drains the intents the application has started and succeeds on the first whose class name
     * matches. Intents for other screens are consumed on the way, and the poll repeats until a
     * match appears.
     */
    private static void awaitStarted(Class<? extends Activity> screen) {
        StandIn.await(() -> {
            Intent next;
            while ((next = shadowOf(VelritraApplication.getInstance()).getNextStartedActivity()) != null) {
                if (screen.getName().equals(next.getComponent().getClassName())) {
                    return true;
                }
            }
            return false;
        });
    }
}
