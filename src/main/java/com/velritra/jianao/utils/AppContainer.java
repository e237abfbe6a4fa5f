package com.velritra.jianao.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.widget.Toast;

import com.jess.arms.integration.RepositoryManager;
import com.velritra.jianao.api.entity.pojo.User;
import com.velritra.jianao.app.VelritraApplication;

import java.util.Collection;
import java.util.Map;

/** Small app-wide helpers, and the repository the Compose screens build their PubModel on. */
public final class AppContainer {

    private AppContainer() {
    }

    /** The app's repository (the one the AppComponent hands the MVP screens). */
    public static RepositoryManager repositoryManager(Context context) {
        return (RepositoryManager) ((VelritraApplication) context.getApplicationContext()).repositoryManager();
    }

    public static String getString(Context context, int id) {
        return getResources(context).getString(id);
    }

    public static Resources getResources(Context context) {
        return context.getResources();
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** Starts the intent from the application context, as a new task. */
    public static void startActivity(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        VelritraApplication.getInstance().startActivity(intent);
    }

    /** True for null, a blank string, and an empty collection, map or array. */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return TextUtils.isEmpty(obj.toString().trim());
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        if (obj instanceof Object[]) {
            return ((Object[]) obj).length == 0;
        }
        return false;
    }

    /** A stored session whose token is gone can no longer call the server. */
    public static boolean isUserExpired(User user) {
        return user != null && TextUtils.isEmpty(user.getAccessToken());
    }
}
