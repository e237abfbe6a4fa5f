/*
 * Signs a user in, gives them a heart card, uploads two heart readings for it straight through the
 * model, then opens the Health page. It checks that the heart card's list shows both records and
 * that its chart option carries both values and the heart title. The readings are stored before
 * the page opens, so the card's first load from the server is what the test sees.
 */
package com.velritra.jianao.ui;

import static org.junit.Assert.assertTrue;

import com.velritra.jianao.R;
import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.api.entity.pojo.User;
import com.velritra.jianao.testing.HealthPage;
import com.velritra.jianao.testing.Screens;
import com.velritra.jianao.testing.StandIn;
import com.velritra.jianao.ui.activity.MainActivity;
import com.velritra.jianao.ui.adapter.WatchHeartAdapter;
import com.velritra.jianao.ui.fragment.watch.WatchHeartFragment;
import com.velritra.jianao.ui.widget.echart.TEChartWebView;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A card's history, its records list and the chart option, built from the values the server holds. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class HistoryJobTest {

    @Test
    public void heartCardListsRecordsAndChartsThem() {
        // The app checks connectivity before each call, so the device must be online before the
        // login's model calls.
        Screens.online();
        User user = StandIn.login("13800000025");
        HealthPage.addCards(user, 8, "Genial watch", "C1:00:00:00:00:25", new int[]{17, 1});
        PubModel model = StandIn.model();
        // The card's id is read back from the server rather than assumed; the first of the user's
        // indices is taken.
        int card = model.getAllIndices(user.getUserId(), "1").blockingFirst().getResult().getUserIndices().get(0).getUserIndexId();
        // Each pair is a heart value and its measuring time: 64 first, then 81 an hour later.
        for (String[] r : new String[][]{{"64", "2026-01-02 08:00:00"}, {"81", "2026-01-02 09:00:00"}}) {
            // The payload carries the value under the key heart and the time under the key date;
            // blockingFirst waits for each upload to finish before the next step.
            model.uploadMeatureData(card, "{\"title\":\"心率\",\"data\":[{\"name\":\"心率值\",\"key\":\"heart\",\"value\":\"" + r[0]
                    + "\",\"unit\":\"Bpm\",\"sort\":1},{\"name\":\"测量日期\",\"key\":\"date\",\"value\":\"" + r[1] + "\",\"sort\":4}]}", "1")
                    .blockingFirst();
        }

        MainActivity main = HealthPage.open();
        WatchHeartFragment heart = HealthPage.card(main, WatchHeartFragment.class);
        PullToLoadView list = heart.getView().findViewById(R.id.pullToLoadView);
        // An item count of exactly 2 means both uploaded records came back in the card's list.
        HealthPage.await(() -> ((WatchHeartAdapter) list.getRecyclerView().getAdapter()).getAdapterItemCount() == 2);
        TEChartWebView chart = heart.getView().findViewById(R.id.ev_line);
        HealthPage.await(() -> chart.getOption() != null);
        String option = chart.getOption().toString();
        // The chart writes the numbers as decimals, so 64 appears as 64.0 and 81 as 81.0; the
        // whole option is the failure message.
        assertTrue(option, option.contains("64.0") && option.contains("81.0"));
        assertTrue(option, option.contains(main.getString(R.string.watch_scene_heart_title)));
    }
}
