package com.velritra.jianao.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velritra.jianao.R;
import com.velritra.jianao.api.ApiConfig;
import com.velritra.jianao.api.entity.pojo.Notification;
import com.velritra.jianao.testing.Screens;
import com.velritra.jianao.testing.StandIn;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** The "my" page's service screens: messages, feedback, help and FAQ pages in the in-app browser. */
@RunWith(RobolectricTestRunner.class)
public class ClassicServicesJobTest {

    private static RecyclerView list(android.app.Activity screen) {
        return ((PullToLoadView) screen.findViewById(R.id.pullToLoadView)).getRecyclerView();
    }

    /** J29: the welcome message is listed unread, read on a tap, and deleted after confirming. */
    @Test
    public void messagesAreReadAndDeleted() {
        Screens.online();
        StandIn.login("13800000029");
        MessageActivity screen = Screens.open(MessageActivity.class);
        StandIn.await(() -> screen.messages != null && screen.messages.size() == 1);

        View row = Screens.row(list(screen), 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.ic_remind_dot).getVisibility());
        Screens.tap(row.findViewById(R.id.rl_content));
        StandIn.await(() -> screen.messages.get(0).getIsRead() == 1);
        assertEquals(0, StandIn.model().getNotificationTotal().blockingFirst().getResult().getTotal());
        assertEquals(View.GONE, Screens.row(list(screen), 0).findViewById(R.id.ic_remind_dot).getVisibility());

        Screens.tap(Screens.row(list(screen), 0).findViewById(R.id.ic_close));
        Screens.tap(Screens.dialog(screen).findViewById(R.id.tv_positive));
        StandIn.await(() -> screen.messages.isEmpty());
        List<Notification> left = StandIn.model().getNotificationList().blockingFirst().getResult().getUserFollows();
        assertTrue(left == null || left.isEmpty());
    }

    /** J31: typed feedback is counted, sent to the server, and the screen closes. */
    @Test
    public void feedbackIsSent() {
        Screens.online();
        StandIn.login("13800000031");
        FeedbackActivity screen = Screens.open(FeedbackActivity.class);
        ((EditText) screen.findViewById(R.id.et_content)).setText("The chart is hard to read");
        assertEquals("25/200", ((TextView) screen.findViewById(R.id.tv_count)).getText().toString());

        Screens.tap(screen, R.id.ob_submit);
        StandIn.await(screen::isFinishing);
        List<Map<String, Object>> sent = StandIn.server().store().feedback();
        assertEquals("The chart is hard to read", sent.get(sent.size() - 1).get("content"));
        assertEquals(screen.getString(R.string.feedback_succ), ShadowToast.getTextOfLatestToast());
    }

    /** J32: an FAQ entry from the server opens in the in-app browser under its name; help rows likewise. */
    @Test
    public void faqAndHelpPagesOpenInTheBrowser() {
        Screens.online();
        StandIn.login("13800000032");
        QuestionCenterActivity faq = Screens.open(QuestionCenterActivity.class);
        StandIn.await(() -> list(faq).getAdapter().getItemCount() == 4);
        TextView first = Screens.row(list(faq), 0).findViewById(R.id.tv_faq);
        String name = first.getText().toString();
        Screens.tap(first);
        Intent page = Screens.started(faq);
        String url = page.getStringExtra(ApiConfig.WEB_URL);
        assertTrue(url, url.startsWith(StandIn.server().baseUrl()));
        assertEquals(name, page.getStringExtra(ApiConfig.WEB_TITLE));

        BrowserActivity browser = Screens.follow(page, BrowserActivity.class);
        WebView web = browser.findViewById(R.id.webView);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        HelpCenterActivity help = Screens.open(HelpCenterActivity.class);
        Screens.tap(help, R.id.rl_yhxy);
        Intent agreement = Screens.started(help);
        assertEquals(BrowserActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(help.getString(R.string.mine_help_user_service_title), agreement.getStringExtra(ApiConfig.WEB_TITLE));
        assertEquals(ApiConfig.WEB_URL_YHFWXY, agreement.getStringExtra(ApiConfig.WEB_URL));
    }
}
