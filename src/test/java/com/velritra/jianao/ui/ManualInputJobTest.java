/*
 * Signs a user in with a blood pressure card and opens the card's manual-input dialog. A first
 * submit with only the diastolic and pulse fields filled must raise the toast that asks for the
 * systolic value. After systolic is filled in the same dialog, a second submit must leave exactly
 * one upload on the server whose result holds all three values.
 */
package com.velritra.jianao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velritra.jianao.R;
import com.velritra.jianao.api.entity.pojo.User;
import com.velritra.jianao.testing.HealthPage;
import com.velritra.jianao.testing.Screens;
import com.velritra.jianao.testing.StandIn;
import com.velritra.jianao.ui.activity.MainActivity;
import com.velritra.jianao.ui.fragment.BloodPressureFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Manual input of a blood pressure reading from the card; an empty field is refused, a full entry uploaded. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class ManualInputJobTest {

    @Test
    public void bloodPressureEntryRefusesAnEmptyFieldAndUploads() {
        Screens.online();
        User user = StandIn.login("13800000024");
        HealthPage.addCards(user, 4, "GT-722C", "C1:00:00:00:00:24", new int[]{3, 1});

        MainActivity main = HealthPage.open();
        BloodPressureFragment card = HealthPage.card(main, BloodPressureFragment.class);
        // The input link exists only once the card's view has been built, so the test waits before
        // tapping it.
        HealthPage.await(() -> card.getView().findViewById(R.id.tv_input) != null);
        Screens.tap(card.getView().findViewById(R.id.tv_input));
        // Screens.dialog waits until a dialog fragment with a view is added and returns the last
        // one found.
        View dialog = Screens.dialog(main);
        ((EditText) dialog.findViewById(R.id.et_dbp)).setText("80");
        ((EditText) dialog.findViewById(R.id.et_pulse)).setText("70");
        Screens.tap(dialog.findViewById(R.id.ob_submit));
        // The toast text is compared with the systolic placeholder string, the message for the
        // empty field.
        assertEquals(main.getString(R.string.health_target_sphygmomanometer_info_input_systolic_placeholder), ShadowToast.getTextOfLatestToast());

        ((EditText) dialog.findViewById(R.id.et_sbp)).setText("120");
        // The same dialog view is reused, so the test relies on the dialog staying open after the
        // refused submit.
        Screens.tap(dialog.findViewById(R.id.ob_submit));
        // Uploads are kept per numeric user id, parsed from the user's string id.
        HealthPage.await(() -> StandIn.server().store().uploads(Integer.parseInt(user.getUserId())).size() == 1);
        List<Map<String, Object>> uploads = StandIn.server().store().uploads(Integer.parseInt(user.getUserId()));
        String result = String.valueOf(uploads.get(0).get("userMeasurementResult"));
        // The values are matched in quotes, so each must appear in the stored result as a JSON
        // string.
        assertTrue(result, result.contains("\"120\"") && result.contains("\"80\"") && result.contains("\"70\""));
    }
}
