/*
 * Checks that AddUserPresenter's broadcast after adding a measured user reaches the listeners
 * registered on NotificationCenter.INSTANCE, and skips one that registered and then unregistered.
 * An AddUserScreen activity serves as the presenter's view, and the error handler is set by hand.
 * The test calls addMeasurement and waits for onSuccess to be counted once before it checks what
 * each listener received.
 */
package com.velritra.jianao.app;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.jess.arms.base.notification.NotificationCenter;
import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.api.entity.pojo.UserMeasurement;
import com.velritra.jianao.ccmp.contract.AddUserContract;
import com.velritra.jianao.ccmp.presenter.AddUserPresenter;
import com.velritra.jianao.ccmp.presenter.AddUserPresenter_MembersInjector;
import com.velritra.jianao.testing.Screens;
import com.velritra.jianao.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/**
 * NotificationCenter hands a presenter's broadcast to every registered screen of that kind and to
 * none that has left. (BasePresenter's lifecycle steps are covered by StartChainTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class PresenterNotificationTest {

    /**
     * The gone listener registers and unregisters before the call, so it must receive nothing. The
     * finally block unregisters the other two, so that the singleton center keeps neither of them
     * for later tests.
     */
    @Test
    public void addedUserReachesRegisteredListenersOnly() {
        Screens.online();
        StandIn.login("13800000001");

        Listener first = new Listener();
        Listener second = new Listener();
        Listener gone = new Listener();
        NotificationCenter.INSTANCE.register(first);
        NotificationCenter.INSTANCE.register(second);
        NotificationCenter.INSTANCE.register(gone);
        NotificationCenter.INSTANCE.unregister(gone);
        try {
            AddUserScreen screen = Robolectric.buildActivity(AddUserScreen.class).setup().get();
            AddUserPresenter presenter = presenter(screen, StandIn.model());
            UserMeasurement grandma = measurement("Grandma");

            presenter.addMeasurement(grandma);
            // onSuccess counting one marks the add as done. assertSame then requires each listener
            // to hold the very object that was passed in, not an equal copy.
            StandIn.await(() -> screen.successes == 1);

            assertSame(grandma, first.refreshed);
            assertSame(grandma, second.refreshed);
            assertNull(gone.refreshed);
        } finally {
            NotificationCenter.INSTANCE.unregister(first);
            NotificationCenter.INSTANCE.unregister(second);
        }
    }

    /**
     * Uses the screen itself as the view and sets the error handler through the generated
     * injector, since no component injects it here.
     */
    private static AddUserPresenter presenter(AddUserScreen screen, PubModel model) {
        AddUserPresenter presenter = new AddUserPresenter(model, screen);
        AddUserPresenter_MembersInjector.injectRxErrorHandler(presenter, VelritraApplication.getInstance().rxErrorHandler());
        return presenter;
    }

    /**
     * Builds a minimal measured user from a name, relation 1 and an empty avatar URL.
     */
    private static UserMeasurement measurement(String name) {
        UserMeasurement m = new UserMeasurement();
        m.setUsername(name);
        m.setRelation("1");
        m.setAvatarUrl("");
        return m;
    }

    /** A screen that listens for changed measured users, as the user-choice screens do. */
    static final class Listener implements NoticeCallBack.UserChooseClaaBack {
        /**
         * Holds the last user passed to refreshUser, and stays null if none arrived.
         */
        UserMeasurement refreshed;

        @Override
        public void userSelect(UserMeasurement measurement) {
        }

        @Override
        public void refreshUser(UserMeasurement measurement) {
            refreshed = measurement;
        }
    }

    /** The add-user screen's contract on a bare activity. */
    public static class AddUserScreen extends FragmentActivity implements AddUserContract.View {
        /**
         * Counts onSuccess calls; the test waits for this count to reach 1.
         */
        int successes;

        @Override
        public FragmentActivity getActivity() {
            return this;
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public void showMessage(@NonNull String message) {
        }

        @Override
        public void killMyself() {
            finish();
        }

        @Override
        public void launchActivity(@NonNull Intent intent) {
            startActivity(intent);
        }

        @Override
        public void onSuccess() {
            successes++;
        }

        @Override
        public void onDeleteSuccess() {
        }
    }
}
