package com.velritra.jianao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.velritra.jianao.api.ApiConfig;
import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.api.entity.pojo.User;
import com.velritra.jianao.app.AppStatusManager;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.compose.model.MainViewModel;
import com.velritra.jianao.server.StandInServer;
import com.velritra.jianao.testing.Screens;
import com.velritra.jianao.testing.StandIn;
import com.velritra.jianao.ui.activity.AboutAppActivity;
import com.velritra.jianao.ui.activity.BindPhoneActivity;
import com.velritra.jianao.ui.activity.GoogleAuthBrowserActivity;
import com.velritra.jianao.ui.activity.LoginActivity;
import com.velritra.jianao.ui.activity.MainActivity;
import com.velritra.jianao.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


/**
 * Outside services through the app's own code, with the stand-ins and the stand-in
 * server: WeChat login, Google login, share to WeChat and push.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesJobTest {
    private StandInServer server;
    private Application app;

    @Before
    public void setUp() {
        server = StandInServer.start();
        app = ApplicationProvider.getApplicationContext();
        AppStatusManager.getInstance().setAppStatus(1);
        Screens.online();
    }

    /** WeChat's auth answer reaches the login screen, which logs in; no phone -> BindPhone. */
    @Test
    public void wechatCodeLogsInAndPhonelessAccountBindsPhone() {
        Robolectric.buildActivity(LoginActivity.class).setup();

        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "j07";
        Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(resp)).setup();
        // WeChat's callback reopens the login screen with the code; the login screen, told by the
        // bus, sends the code to the server and, the account having no phone, opens BindPhone.
        List<Intent> started = new ArrayList<>();
        StandIn.await(() -> {
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                started.add(i);
            }
            return started.stream().anyMatch(i -> i.getComponent().getClassName().equals(BindPhoneActivity.class.getName()));
        });
        assertTrue(started.stream().anyMatch(i -> i.getComponent().getClassName().equals(LoginActivity.class.getName())
                && "j07".equals(i.getStringExtra("wechat_code"))));
        User user = VelritraApplication.getInstance().getUser();
        assertEquals("wx-j07", user.getWechatUserinfo().getOpenid());
    }

    /** The browser opens the server's OAuth page; the page's answer logs the user in. */
    @Test
    public void googleOauthPageLogsIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.box_agree)).setChecked(true);
        login.findViewById(R.id.iv_google_login).performClick();
        Intent auth = Screens.started(login);
        String url = auth.getStringExtra(ApiConfig.WEB_URL);
        assertEquals(server.baseUrl() + "render/google/page?mode=login", url);

        GoogleAuthBrowserActivity browser = Robolectric.buildActivity(GoogleAuthBrowserActivity.class, auth).setup().get();
        WebView web = browser.findViewById(R.id.webView);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // Robolectric runs no script: the page's call Android.oauthSucc(..) is made here with its argument.
        Matcher call = Pattern.compile("Android\\.oauthSucc\\((\".*\")\\);").matcher(get(url));
        assertTrue(call.find());
        Object bridge = shadowOf(web).getJavascriptInterface("Android");
        java.lang.reflect.Method oauthSucc = bridge.getClass().getMethod("oauthSucc", String.class);
        oauthSucc.setAccessible(true);
        // The same call from a page of another site the browser went on to logs no one in.
        web.loadUrl("https://accounts.google.com/");
        oauthSucc.invoke(bridge, new Gson().fromJson(call.group(1), String.class));
        Screens.idle();
        assertTrue(shadowOf(login).getNextStartedActivity() == null && !browser.isFinishing());
        web.loadUrl(url);
        oauthSucc.invoke(bridge, new Gson().fromJson(call.group(1), String.class));
        Screens.idle();

        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Google user", VelritraApplication.getInstance().getUser().getUsername());
        assertTrue(browser.isFinishing());
    }

    /** A share from About that WeChat's API refuses, and WeChat's answer of a failed send, each tell the user. */
    @Test
    public void shareToWechatReportsResult() {
        AboutAppActivity about = Screens.open(AboutAppActivity.class);
        Screens.tap(about, R.id.ob_send_friend);
        // No WeChat on this device: the API refuses the message.
        Screens.tap(Screens.dialog(about).findViewById(R.id.tv_wechat));
        String failed = app.getString(R.string.health_target_device_info_share_failure);
        assertEquals(failed, ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_SENT_FAILED;
        Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(resp)).setup();
        Screens.idle();
        assertEquals(failed, ShadowToast.getTextOfLatestToast());
    }

    /** The main screen's model reports the push device id; a push message shows the push dialog. */
    @Test
    public void pushDeviceIdReportedAndMessageShown() {
        StandIn.login("13800000013");
        PubModel pub = StandIn.model();
        // Created and resumed, not laid out: the main screen registers for push dialogs in onCreate.
        FragmentActivity main = Robolectric.buildActivity(com.velritra.jianao.compose.activity.MainActivity.class)
                .create().start().resume().get();
        new MainViewModel(main, pub);
        String deviceId = PushServiceFactory.getCloudPushService().getDeviceId();
        StandIn.await(() -> server.store().pushIds().stream().anyMatch(p -> deviceId.equals(p.get("deviceId"))));

        Intent push = new Intent(MessageReceiver.ACTION_RECEIVE).setPackage(app.getPackageName())
                .putExtra("type", "message").putExtra("title", "J13").putExtra("content", "hello");
        app.sendBroadcast(push);
        Screens.idle();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("PushDialogFragment"));
    }

    private Intent fromWeChat(BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        return new Intent(app, WXEntryActivity.class).putExtras(bundle);
    }

    private static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
