package com.velritra.jianao.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.api.entity.pojo.User;
import com.velritra.jianao.api.entity.rsp.LoginResp;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.server.StandInServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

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
