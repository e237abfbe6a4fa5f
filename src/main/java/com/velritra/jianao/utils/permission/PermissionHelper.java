/*
 * Drives a runtime permission request for an activity or a fragment over a list of PermissionItem.
 * checkMutiPermission drops granted items and shows a PermissionDialog listing the rest. On
 * confirm it requests them through RxPermissions, one result at a time, and reports each outcome
 * to the PermissionCallback. A denial without rationale opens a second dialog that can send the
 * user to the app's system settings page. checkMutiPermission, isAllApply and
 * showPermissionsDialog all shrink the shared mCheckPermissions in place, while grantedCount and
 * lock carry state from a request to its results.
 */
package com.velritra.jianao.utils.permission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.velritra.jianao.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PermissionHelper {

    private List<PermissionItem> mCheckPermissions;
    private FragmentActivity mContext = null;
    private Fragment mFragmentContext = null;
    /**
     * True while no settings dialog is open; showing one clears it and either button sets it
     * again, so several permanently denied results in one request open only one dialog.
     */
    private boolean lock = true;
    private int grantedCount = 0;  //已取得权限个数

    public static PermissionHelper create(FragmentActivity activity) {
        return new PermissionHelper(activity);
    }

    public static PermissionHelper create(Fragment fragmentContext){
        return new  PermissionHelper(fragmentContext);
    }

    /**
     * Only one host is set per helper; checkMutiPermission and isAllApply use the activity first,
     * then the fragment's activity.
     */
    public PermissionHelper(FragmentActivity context) {
        this.mContext = context;
    }

    public PermissionHelper(Fragment fragmentContext){
        this.mFragmentContext = fragmentContext;
    }

    /**
     * 一个个申请权限
     */
    private void applyPermission(final Context context, final int size, RxPermissions rxPermissions, final PermissionCallback callback, String... permissions) {
        // Resetting matters because one helper may run several requests. Results arrive one
        // permission at a time, so onFinish fires only when the count reaches size. Example: with
        // three requested, two granted and one denied with rationale, the callback gets one onDeny
        // and never onFinish.
        grantedCount = 0;//重置
        rxPermissions
                .requestEach(permissions)
                .subscribe(permission -> {
                    if (permission.granted) {//用户已经同意该权限
                        grantedCount++;
                        if (size == grantedCount) {//所有权限都已许可
                            callback.onFinish();
                        }
                    } else if (permission.shouldShowRequestPermissionRationale) {//用户拒绝了该权限，没有选择'不再询问'
                        callback.onDeny(permission.name);
                    } else {//用户拒绝了该权限，并且选中『不再询问
                        showPermissionsDialog(context, callback);
                    }
                });
    }

    /**
     * 检查权限结果
     */
    private boolean checkPermission(String permission, Context context) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 显示提示弹框，让用户到设置页面开通权限
     */
    private void showPermissionsDialog(Context context, final PermissionCallback callback) {
        // Pruning again makes the dialog list only what is still missing, and the shared list
        // stays shrunk for later checks.
        if (context != null) {
            Iterator<PermissionItem> iterator = mCheckPermissions.listIterator();
            while (iterator.hasNext()) {
                boolean granted = checkPermission(iterator.next().getPermission(), context);
                if (granted) {
                    iterator.remove();
                }
            }
            if (lock) {
                lock = false;
                new PermissionDialog.Builder()
                        .setContext(context)
                        .setPermissions(mCheckPermissions)
                        .setMsg(context.getString(R.string.permission_never_again_msg))
                        .setConfirmText(context.getString(R.string.permission_go_setting))
                        .setOnConfirmListener(new PermissionDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                lock = true;
                                // Opens this app's details page in system settings, built from the
                                // package name, then reports goSetting.
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                                context.startActivity(intent);
                                callback.goSetting();
                            }

                            @Override
                            public void onCancel() {
                                lock = true;
                                callback.onClose();
                            }
                        })
                        .build()
                        .show();
            }
        }
    }

    /**
     * Called before any request is made; it sets no message or button text, so the layout defaults
     * show.
     */
    private void showTipDialog(Context context, final ResultCallback callback) {
        if (context != null) {
            new PermissionDialog.Builder()
                    .setContext(context)
                    .setPermissions(mCheckPermissions)
                    .setOnConfirmListener(new PermissionDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            callback.succ();
                        }

                        @Override
                        public void onCancel() {
                            callback.failure();
                        }
                    })
                    .build()
                    .show();
        }
    }

    /**
     * 添加全新的权限
     */
    public PermissionHelper addPermission(PermissionItem permission) {
        // The list is created on first use, and duplicates are not filtered, so an item added
        // twice is listed and requested twice.
        if (this.mCheckPermissions == null) {
            this.mCheckPermissions = new ArrayList<>();
        }
        this.mCheckPermissions.add(permission);
        return this;
    }



    /**
     * 校验权限
     */
    public void checkMutiPermission(final PermissionCallback callback) {
        // A list never set is an error, but a list that empties after pruning counts as success
        // below.
        if (mCheckPermissions == null) {
            Context errorContext = mContext != null ? mContext : mFragmentContext.getActivity();
            callback.onError(errorContext.getString(R.string.permission_empty));
            return;
        }

        RxPermissions rxPermissions = null;
        Context context = null;
        if (mContext != null) {
            rxPermissions = new RxPermissions(mContext);
            context = mContext;
        } else if (mFragmentContext != null) {
            rxPermissions = new RxPermissions(mFragmentContext);
            context = mFragmentContext.getActivity();
        }
        if (rxPermissions != null) {
            // Granted items leave the shared list; the rest are copied as permission strings, and
            // their count tells applyPermission when all are granted.
            Iterator<PermissionItem> iterator = mCheckPermissions.listIterator();
            final List<String> permissionList = new ArrayList<>();
            final Context finalContext = context;
            final RxPermissions finalRxPermissions = rxPermissions;
            while (iterator.hasNext()) {
                PermissionItem next = iterator.next();
                boolean granted = checkPermission(next.getPermission(), context);
                if (granted) {//如果已经有权限了，需从权限列表清除
                    iterator.remove();
                } else {
                    permissionList.add(next.getPermission());
                }
            }
            if (mCheckPermissions.size() > 0) {
                showTipDialog(context, new ResultCallback() {
                    @Override
                    public void succ() {
                        //用户知情 继续
                        applyPermission(finalContext, permissionList.size(), finalRxPermissions, callback, permissionList.toArray(new String[]{}));
                    }

                    @Override
                    public void failure() {
                        callback.onClose();
                    }
                });
            } else {
                // Nothing is left to request, so this finishes without showing any dialog.
                callback.onFinish();
            }
        }
    }

    /**
     * 判断权限是否都已申请通过
     */
    public boolean isAllApply(){
        // Besides answering, this removes granted items from the shared list; an unset list
        // answers false.
        if (mCheckPermissions == null) {
            return false;
        }
        RxPermissions rxPermissions = null;
        Context context = null;
        if (mContext != null) {
            rxPermissions = new RxPermissions(mContext);
            context = mContext;
        } else if (mFragmentContext != null) {
            rxPermissions = new RxPermissions(mFragmentContext);
            context = mFragmentContext.getActivity();
        }
        if (rxPermissions != null) {
            Iterator<PermissionItem> iterator = mCheckPermissions.listIterator();
            final List<String> permissionList = new ArrayList<>();
            while (iterator.hasNext()) {
                PermissionItem next = iterator.next();
                boolean granted = checkPermission(next.getPermission(), context);
                if (granted) {//如果已经有权限了，需从权限列表清除
                    iterator.remove();
                } else {
                    permissionList.add(next.getPermission());
                }
            }
            if (mCheckPermissions.size() > 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * 重新设置权限
     */
    public PermissionHelper setPermissions(List<PermissionItem> permissions) {
        this.mCheckPermissions = permissions;
        return this;
    }

    /**
     * Links the tip dialog to checkMutiPermission: succ starts the request and failure reports
     * onClose.
     */
    public interface ResultCallback {
        void succ();

        void failure();
    }
}
