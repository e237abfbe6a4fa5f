package com.velritra.jianao.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.tabs.TabLayout;
import com.velritra.jianao.R;
import com.velritra.jianao.api.entity.pojo.UserMeasurement;
import com.velritra.jianao.app.AppStatusConstant;
import com.velritra.jianao.app.AppStatusManager;
import com.velritra.jianao.app.Constants;
import com.velritra.jianao.testing.Screens;
import com.velritra.jianao.testing.StandIn;
import com.velritra.jianao.ui.activity.AddUserActivity;
import com.velritra.jianao.ui.activity.MainActivity;
import com.velritra.jianao.ui.activity.SceneChooseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;


/** The classic Health page's scene pages once their view is gone: Main left while they load, a scene switched off. */
@RunWith(RobolectricTestRunner.class)
public class ClassicScenePagesJobTest {

    /** An uncaught exception on the main thread (where RxJava hands the app's errors) fails the test, as it ends the app on a phone. */
    @Before
    public void crashOnUncaughtException() {
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> {
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        });
    }

    /** Starts a screen whose end the test drives (the app counts as running). */
    private static <A extends Activity> ActivityController<A> start(Class<A> type, Intent intent) {
        AppStatusManager.getInstance().setAppStatus(AppStatusConstant.STATUS_NORMAL);
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The Health page, once it shows its four scenes, each with its view. */
    private static HomeHealthFragment health(MainActivity main) {
        HomeHealthFragment[] found = new HomeHealthFragment[1];
        StandIn.await(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof HomeHealthFragment) {
                    found[0] = (HomeHealthFragment) f;
                }
            }
            return found[0] != null && found[0].getChildFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof SceneContentFragment && f.getView() != null).count() == 4;
        });
        return found[0];
    }

    /** Going back out of Main while its scene list still loads (offline, the request waits to retry). */
    @Test
    public void leavingMainWhileScenesLoad() {
        Screens.online();
        StandIn.login("13800001421");
        Screens.offline();
        ActivityController<MainActivity> main = start(MainActivity.class, new Intent(ApplicationProvider.getApplicationContext(), MainActivity.class));
        Fragment health = main.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeHealthFragment).findFirst().get();
        assertEquals(main.get().getString(R.string.data_loading),
                ((TextView) health.requireView().findViewById(R.id.tv_tips)).getText().toString());
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.get().onKeyDown(KeyEvent.KEYCODE_BACK, back);
        main.get().onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.get().isFinishing());
        main.pause().stop().destroy();
        Screens.idle();
    }

    /** A scene switched off in SceneChoose, then a measured user deleted. */
    @Test
    public void sceneSwitchedOffThenMeasuredUserDeleted() {
        Screens.online();
        StandIn.login("13800001422");
        UserMeasurement grandpa = new UserMeasurement();
        grandpa.setUsername("Grandpa");
        grandpa.setUserMeasurementId(StandIn.model().addMeasurement(grandpa).blockingFirst().getResult().getUserMeasurementId());
        MainActivity main = Screens.open(MainActivity.class);
        HomeHealthFragment health = health(main);

        Screens.tap(health.requireView().findViewById(R.id.iv_add_cj));
        ActivityController<SceneChooseActivity> choose = start(SceneChooseActivity.class, Screens.started(main));
        Screens.tap(choose.get().findViewById(R.id.sb_yd));
        choose.pause().stop().destroy(); // back on Main: the switched-off page goes
        Screens.idle();
        assertEquals(3, ((TabLayout) health.requireView().findViewById(R.id.tl_tab)).getTabCount());

        AddUserActivity edit = Screens.open(AddUserActivity.class,
                new Intent(main, AddUserActivity.class).putExtra(Constants.USER_MEASUREMENT, grandpa));
        Screens.tap(edit, R.id.ob_del);
        Screens.tap(Screens.dialog(edit).findViewById(R.id.tv_positive));
        StandIn.await(edit::isFinishing);
        assertEquals(3, ((TabLayout) health.requireView().findViewById(R.id.tl_tab)).getTabCount());
    }
}
