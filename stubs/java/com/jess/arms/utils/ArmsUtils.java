// Stands in for MVPArms' com.jess.arms.utils.ArmsUtils (not served): only what the app calls.
package com.jess.arms.utils;

import android.content.Context;
import android.widget.Toast;

public final class ArmsUtils {

    private ArmsUtils() {
    }

    public static void makeText(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
