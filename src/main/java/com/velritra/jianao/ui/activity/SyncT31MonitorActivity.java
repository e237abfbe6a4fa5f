/*
 * Opens a WebSocket to the real-time temperature measurement endpoint and lets the user send typed
 * text over it. initData calls socket, which builds a Java-WebSocket client and starts connecting.
 * The client's callbacks toast each open, message, close and error event. The send button wraps
 * the text in a SocketReq of type T31, serialises it with JsonUtils and sends it once the client
 * is open. onDestroy closes the client before the base teardown.
 */
package com.velritra.jianao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ThreadUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.MvpHelper;
import com.jess.arms.utils.JsonUtils;
import com.velritra.jianao.api.ApiConfig;
import com.velritra.jianao.utils.AppContainer;
import com.velritra.jianao.api.entity.req.SocketReq;
import com.velritra.jianao.app.VelritraActivity;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.ccmp.component.DaggerSyncT31MonitorComponent;
import com.velritra.jianao.ccmp.contract.SyncT31MonitorContract;
import com.velritra.jianao.ccmp.presenter.SyncT31MonitorPresenter;
import com.velritra.jianao.databinding.ActivitySyncT31MonitorBinding;

import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.net.URISyntaxException;

import org.java_websocket.client.WebSocketClient;

/**
 * <pre>
 *     desc  : 温度测量
 * </pre>
 */

public class SyncT31MonitorActivity extends VelritraActivity<SyncT31MonitorPresenter> implements SyncT31MonitorContract.View {
    private ActivitySyncT31MonitorBinding binding;
    /**
     * Null until socket runs. It is usable only after onOpen, because connect returns before the
     * handshake completes.
     */
    private WebSocketClient ws;
    private StringBuffer stringBuffer;

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    public void hideLoading() {
        MvpHelper.hideLoading(SyncT31MonitorActivity.this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        try {
            socket();
        } catch (URISyntaxException e) {
            // A malformed socket URL is rethrown unchecked, so it aborts initData instead of being
            // reported to the user.
            throw new RuntimeException(e);
        }
        binding.send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks sending before the client exists or while it is not open.
                if (ws == null || !ws.isOpen()){
                    showMessage("socket初始化未完成");
                    return;
                }
                // The text is sent as typed. Only an empty field is rejected, so whitespace-only
                // input still goes out.
                String msg = binding.etText.getText().toString();
                if (TextUtils.isEmpty(msg)){
                    showMessage("请输入发送内容");
                    return;
                }
                // A ping frame goes before every message, and the JSON payload then follows as a
                // text frame.
                ws.sendPing();
                SocketReq socketReq = new SocketReq();
                socketReq.setType("T31");
                // The key is the current epoch time in milliseconds as a decimal string, so two
                // sends within the same millisecond share a key.
                socketReq.setUniKey(""+System.currentTimeMillis());
                socketReq.setVal(msg);
                // The measurement ID is a fixed string, not taken from any input on this screen.
                socketReq.setUserMeasurementId("1788");
                ws.send(JsonUtils.ObjectToJson(socketReq));
            }
        });
    }

    @Override
    public View initView(@Nullable Bundle savedInstanceState) {
        binding = ActivitySyncT31MonitorBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void killMyself() {
        MvpHelper.killMyself(SyncT31MonitorActivity.this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        MvpHelper.launchActivity(SyncT31MonitorActivity.this, intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSyncT31MonitorComponent
                .builder()
                .appComponent(appComponent)
                .view(SyncT31MonitorActivity.this)
                .build()
                .inject(SyncT31MonitorActivity.this);
    }

    @Override
    public void showLoading() {
        MvpHelper.showLoading(SyncT31MonitorActivity.this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        AppContainer.showToast(SyncT31MonitorActivity.this, message);
    }

    /**
     * The access token goes into the query string, so getUser() must return a logged-in user here.
     * Java-WebSocket runs these callbacks on its own thread, and each passes its toast to ThreadUtils.runOnUiThread
     * instead of calling showMessage directly.
     */
    public void socket() throws URISyntaxException {
        stringBuffer = new StringBuffer();

       ws = new WebSocketClient(new URI(ApiConfig.getWebSocketUrl() + "health/ws/real-time-temperature-measurement?Access-Token="+ VelritraApplication.getInstance().getUser().getAccessToken())) {
            @Override
            public void onOpen(ServerHandshake handshakedata) {
                // getHttpStatusMessage is the status text of the handshake response.
                ThreadUtils.runOnUiThread(()-> showMessage("onOpen:"+ handshakedata.getHttpStatusMessage()));
            }

            @Override
            public void onMessage(String message) {
                ThreadUtils.runOnUiThread(()-> showMessage("onMessage:"+message));
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                // The toast shows the close code and reason; remote, which says whether the server
                // closed the connection, is not shown.
                ThreadUtils.runOnUiThread(()-> showMessage("onClose:"+code +";"+reason));
            }

            @Override
            public void onError(Exception ex) {
                ThreadUtils.runOnUiThread(()-> showMessage("onError:"+ex.getMessage()));
            }
        };

        // connect starts the handshake on the client's own thread and returns at once. Success or
        // failure is reported only through onOpen or onError.
        ws.connect();

    }

    @Override
    protected void onDestroy() {
        // The close is requested before the base teardown. The null check covers ws never having
        // been assigned.
        if (ws != null) {
            ws.close();
        }
        super.onDestroy();
    }

    // Menu providers registered with a lifecycle state are ignored on this screen
    @Override
    public void addMenuProvider(@NonNull MenuProvider provider, @NonNull LifecycleOwner owner,
            @NonNull Lifecycle.State state) {}

}
