package com.velritra.jianao.app;

import android.app.Activity;
import android.text.TextUtils;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.mvp.IPresenter;
import com.velritra.jianao.ui.widget.base.LoadingDialog;

/**
 * Base for MVP pages: one reusable loading dialog, and the ids of the measured user and index the
 * page shows (pages that show none keep -1, which no real id matches).
 */
public abstract class VelritraFragment<P extends IPresenter> extends BaseFragment<P> {

    private LoadingDialog loadingDialog;

    public void showProgressLoading(String title) {
        String text = TextUtils.isEmpty(title) ? "加载中" : title;
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog.Builder()
                    .setShowIcon(false)
                    .setTitle(text)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(false).build();
        } else {
            loadingDialog.getBuilder().setTitle(text);
        }
        if (!loadingDialog.isShown()) {
            loadingDialog.show(getActivity());
        }
    }

    public void hideProgressLoading(Activity activity) {
        if (loadingDialog != null && loadingDialog.isShown()) {
            loadingDialog.dismiss();
        }
    }

    public int getUserMeatureId() {
        return -1;
    }

    public int getUserIndexId() {
        return -1;
    }
}
