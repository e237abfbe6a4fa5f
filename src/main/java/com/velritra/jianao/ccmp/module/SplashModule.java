/*
 * Builds the splash screen's collaborators from its SplashContract.View. They are a two-second
 * timer that reports back through timeOver, the list of runtime permissions to request chosen by
 * Android version, and a privacy dialog whose buttons call back into the view. Each provider reads
 * the activity from the view, so the view must already have an activity when these run.
 */
package com.velritra.jianao.ccmp.module;

import android.content.res.TypedArray;
import android.os.Build;
import android.os.CountDownTimer;

import com.velritra.jianao.R;
import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ccmp.contract.SplashContract;
import com.velritra.jianao.ui.widget.PrivacyDialog;
import com.velritra.jianao.utils.permission.PermissionItem;

import java.util.ArrayList;
import java.util.List;

import com.velritra.jianao.utils.AppContainer;

public abstract class SplashModule {

    abstract PubContract.Model bindSplashModel(PubModel model);

    static CountDownTimer provideCountDownTimer(SplashContract.View view){
        // Runs 2000 ms in total with a 1000 ms interval. onTick does nothing, so only the finish
        // has any effect.
        return new CountDownTimer(1000* 2, 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                // The anonymous timer captures the view, so timeOver fires on the view that built
                // it, once the timer is started and runs out.
                view.timeOver();
            }
        };
    }

    static List<PermissionItem> providePermissionItem(SplashContract.View view){
        List<PermissionItem> permissionItems = new ArrayList<>();
        // Each permission takes its title, info text and icon from the same index in three
        // parallel resource arrays. getResourceId falls back to 0 when that slot holds no
        // resource.
        TypedArray icons = AppContainer.getResources(view.getActivity()).obtainTypedArray(R.array.permission_icon);
        permissionItems.add(new PermissionItem(AppContainer.getResources(view.getActivity()).getStringArray(R.array.permission_title)[2], "android.permission.ACCESS_FINE_LOCATION", icons.getResourceId(2, 0),
            AppContainer.getResources(view.getActivity()).getStringArray(R.array.permission_info)[2]));
        permissionItems.add(new PermissionItem(AppContainer.getResources(view.getActivity()).getStringArray(R.array.permission_title)[3], "android.permission.ACCESS_COARSE_LOCATION",  icons.getResourceId(3, 0),
            AppContainer.getResources(view.getActivity()).getStringArray(R.array.permission_info)[3]));
        // Worked counts: below API 31 the list holds the two location items plus storage (3). On
        // API 31 and 32 it adds both Bluetooth items (5). From API 33 storage is dropped (4).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissionItems.add(new PermissionItem(AppContainer.getResources(view.getActivity()).getStringArray(R.array.permission_title)[6], "android.permission.BLUETOOTH_SCAN",  icons.getResourceId(6, 0),
                AppContainer.getResources(view.getActivity()).getStringArray(R.array.permission_info)[6]));
            permissionItems.add(new PermissionItem(AppContainer.getResources(view.getActivity()).getStringArray(R.array.permission_title)[7], "android.permission.BLUETOOTH_CONNECT",  icons.getResourceId(7, 0),
                AppContainer.getResources(view.getActivity()).getStringArray(R.array.permission_info)[7]));
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            permissionItems.add(new PermissionItem(AppContainer.getResources(view.getActivity()).getStringArray(R.array.permission_title)[0], "android.permission.WRITE_EXTERNAL_STORAGE",  icons.getResourceId(0, 0),
                AppContainer.getResources(view.getActivity()).getStringArray(R.array.permission_info)[0]));
        }
        // Recycled only after every icon id has been read, because the TypedArray must not be read
        // after recycle.
        icons.recycle();
        return permissionItems;
    }

    static PrivacyDialog providePrivacyDialog(SplashContract.View view){
        PrivacyDialog dialog = new PrivacyDialog.Builder(view.getActivity())
            .setCancelable(1)
            .create();
        // Key 0 maps to privacyDialogYes and key 1 to privacyDialogNo. Any other key is ignored.
        dialog.onButtonListener((key) -> {
            if (key == 0) {
                view.privacyDialogYes();
            } else if (key == 1) {
                view.privacyDialogNo();
            }
        });
        return dialog;
    }
}
