package com.velritra.jianao.testing;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.velritra.jianao.R;
import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.api.entity.pojo.User;
import com.velritra.jianao.ui.activity.MainActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The classic Health page: cards bound to a user's device, and the card fragments it shows. */
public final class HealthPage {
    private HealthPage() {
    }

    /**
     * Binds the serial (model deviceId of the server's catalogue, of deviceType) to the user and adds one card per
     * index {indexId, sceneId}.
     */
    public static void addCards(User user, int deviceId, String deviceType, String serial, int[]... indices) {
        StandIn.server().store().addSerial(serial, deviceType);
        PubModel model = StandIn.model();
        String self = String.valueOf(model.getMeasurementList().blockingFirst().getResult().getUserMeasurements().get(0).getUserMeasurementId());
        String uid = String.valueOf(user.getUserId());
        String userDeviceId = model.boundDevice(uid, String.valueOf(deviceId), serial, "", null).blockingFirst().getResult().getUserDeviceId();
        for (int[] index : indices) {
            model.addTargetCard(uid, self, String.valueOf(index[0]), userDeviceId, String.valueOf(index[1]), "0").blockingFirst();
        }
    }

    /** Opens the main screen on the Health page. */
    public static MainActivity open() {
        return Screens.open(MainActivity.class);
    }

    /** Runs the main looper, letting its clock pass, until the condition holds. */
    public static void await(BooleanSupplier condition) {
        StandIn.await(Duration.ofMillis(200), condition);
    }

    /** The card of this class the Health page shows, waiting for it. */
    public static <F extends Fragment> F card(MainActivity activity, Class<F> type) {
        Object[] found = new Object[1];
        await(() -> (found[0] = find(activity.getSupportFragmentManager(), type)) != null && ((Fragment) found[0]).getView() != null);
        return type.cast(found[0]);
    }

    /** Taps the card's start button, which connects the card's device, and returns the button. */
    public static TextView connect(Fragment card) {
        await(() -> card.getView().findViewById(R.id.ob_start) != null);
        TextView start = card.getView().findViewById(R.id.ob_start);
        Screens.tap(start);
        return start;
    }

    /** Connects the card's device and, once the button offers START, starts measuring; returns the button. */
    public static TextView measure(Fragment card) throws InterruptedException {
        TextView start = connect(card);
        await(() -> "START".equals(start.getTag()));
        Thread.sleep(1100); // the button drops a second tap within a second
        Screens.tap(start);
        await(() -> "STOP".equals(start.getTag()));
        return start;
    }

    private static Fragment find(FragmentManager manager, Class<?> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
            Fragment inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
