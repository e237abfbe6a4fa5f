package com.velritra.jianao.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jess.arms.utils.JsonUtils;
import com.velritra.jianao.api.ApiConfig;
import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.api.entity.pojo.User;
import com.velritra.jianao.api.entity.req.SocketReq;
import com.velritra.jianao.api.entity.rsp.LoginResp;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.server.StandInServer;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/** The app against the stand-in server: its model, a signed-in user, and waiting for answers. */
public final class StandIn {
    private StandIn() {
    }

    /** Starts the server (once per JVM) and points the app's base URL at it. */
    public static StandInServer server() {
        return StandInServer.start();
    }

    /** The PubModel the app's screens get, over the application's repository, on a device that is online. */
    public static PubModel model() {
        Screens.online();
        return new PubModel(VelritraApplication.getInstance().getAppComponent().repositoryManager());
    }

    /** Signs a phone number in as the login screen does (SMS code, phone login) and stores the user. */
    public static User login(String phone) {
        PubModel model = model();
        model.sendSms(phone, "0", "86").blockingFirst();
        LoginResp rsp = model.phoneLogin(phone, server().store().lastCode(phone)).blockingFirst().getResult();
        User user = rsp.getUserInfo();
        user.setAccessToken(rsp.getAccessToken().getAccessToken());
        VelritraApplication.getInstance().setUser(user);
        return user;
    }

    /**
     * Starts a T31 check of the measured user on the live socket, as the signed-in user's measuring phone runs it;
     * each value given to the result goes out as a reading.
     */
    public static Consumer<String> t31Check(int userMeasurementId) throws InterruptedException {
        WebSocketClient socket = new WebSocketClient(URI.create(ApiConfig.getWebSocketUrl() + "health/ws/real-time-temperature-measurement?userMeasurementId="
                + userMeasurementId + "&Access-Token=" + VelritraApplication.getInstance().getUser().getAccessToken())) {
            @Override
            public void onOpen(ServerHandshake handshake) {
            }

            @Override
            public void onMessage(String message) {
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
            }

            @Override
            public void onError(Exception ex) {
            }
        };
        if (!socket.connectBlocking()) {
            throw new AssertionError("live socket refused");
        }
        return value -> {
            SocketReq reading = new SocketReq();
            reading.setType("T31");
            reading.setUniKey("check@" + userMeasurementId);
            reading.setVal(value);
            reading.setUserMeasurementId(String.valueOf(userMeasurementId));
            socket.send(JsonUtils.ObjectToJson(reading));
        };
    }

    /** Runs the main looper (where presenters take their answers) until the condition holds. */
    public static void await(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 60_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper, letting its clock pass by step each round (the app's timers and delays), until the condition holds. */
    public static void await(Duration step, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idleFor(step);
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
