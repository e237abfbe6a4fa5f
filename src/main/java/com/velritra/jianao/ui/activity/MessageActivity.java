/*
 * Shows the user's notifications in a pull-to-refresh list and lets the user mark them read or
 * delete them after confirming. The list, adapter, layout manager, empty-image layout params and
 * confirmation dialog are injected through the Dagger component built in setupActivityComponent.
 * initView inflates the binding; initData uses that binding, so it needs initView to have run
 * first, and it then wires the toolbar and list and starts the first fetch. Requests go through
 * MessagePresenter, and replies arrive as messageIsRead, messageDelSucc and the loading callbacks,
 * which either patch one row or reload the whole list.
 */
package com.velritra.jianao.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.MvpHelper;
import com.velritra.jianao.utils.AppContainer;
import com.velritra.jianao.R;
import com.velritra.jianao.api.entity.pojo.Notification;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.app.VelritraActivity;
import com.velritra.jianao.ccmp.component.DaggerMessageComponent;
import com.velritra.jianao.ccmp.contract.MessageContract;
import com.velritra.jianao.ccmp.presenter.MessagePresenter;
import com.velritra.jianao.databinding.ActivityMessageBinding;
import com.velritra.jianao.ui.adapter.MessageAdapter;
import com.velritra.jianao.ui.widget.TitleBar;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;
import com.velritra.jianao.ui.widget.dialog.SimpleDialog;
import com.velritra.jianao.ui.widget.pulltoloadview.PullCallback;

import java.util.List;

public class MessageActivity extends VelritraActivity<MessagePresenter> implements MessageContract.View, NoticeCallBack.MessageChooseClaaBack{
    private ActivityMessageBinding binding;

    /**
     * Injected list. The toolbar action reads its size, and messageIsRead flips the read flag of
     * one of its elements. It is never replaced in this class, and a null list would fail on
     * messages.size().
     */
    List<Notification> messages;
    MessageAdapter mAdapter;
    BaseLinearLayoutManager linearLayoutManager;
    RelativeLayout.LayoutParams params;
    SimpleDialog dialog;

    /**
     * Installs the injected layout manager, adapter and params, so injection must be complete
     * before this runs. setFirstLoad is called before the pull callback is attached.
     */
    private void initRecyclerView() {
        binding.pullToLoadView.getEmptyLayout().setEmptyImg(R.mipmap.img_gift_empty);
        // Sizes the empty-state image with the injected RelativeLayout params.
        binding.pullToLoadView.getEmptyLayout().findViewById(R.id.iv_empty).setLayoutParams(params);
        binding.pullToLoadView.setBackgroundResource(R.color.transparent);
        binding.pullToLoadView.getRecyclerView().setLayoutManager(linearLayoutManager);
        binding.pullToLoadView.setAdapter(mAdapter);
        binding.pullToLoadView.isLoadMoreEnabled(true);
        binding.pullToLoadView.isPullEnabled(true);
        binding.pullToLoadView.setFirstLoad();

        binding.pullToLoadView.setPullCallback(new PullCallback() {
            @Override
            public void onLoadMore() {
                // Load-more passes true, as refresh and the first fetch in initData do: the
                // notifications come whole, so a load-more (offered after a failed load) loads
                // them again instead of appending them.
                mPresenter.getDatas(true);
            }

            @Override
            public void onRefresh() {
                mPresenter.getDatas(true);
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        binding.toolBar.setLeftImageResource(R.mipmap.ic_message_1);
        // Mark-all action. With at least one notification loaded it sends markNotification(null);
        // with an empty list it only shows a toast and sends nothing.
        binding.toolBar.addAction(new TitleBar.TextAction(getString(R.string.mine_message_nav_all_read)) {
            @Override
            public void performAction(View view) {
                if (messages.size() != 0){
                    // If an empty id comes back to messageIsRead, the whole list is reloaded
                    // instead of one row being patched.
                    mPresenter.markNotification(null);
                }else
                    showMessage (getString(R.string.mine_message_empty));
            }
        });

        binding.toolBar.setLeftClickListener(view1 -> {finish();});
        binding.toolBar.setTitle(getString(R.string.mine_message_nav_title));
        binding.toolBar.setTitleColor(getResources().getColor(R.color.color_303133));
        binding.toolBar.setImmersive(true);

        initRecyclerView();
        // Runs after initRecyclerView, so the first results arrive in a list that already has its
        // adapter and layout manager.
        mPresenter.getDatas(true);

    }

    @Override
    public View initView(@Nullable Bundle savedInstanceState) {
        binding = ActivityMessageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    /**
     * 弹窗确认后删除消息
     */
    @Override
    public void messageDel(Notification notification) {
        // A fresh listener that captures this notification is set on the injected dialog's builder
        // before each build. Confirming deletes the row just chosen, by its user notification id;
        // cancelling does nothing.
        dialog.getBuilder()
            .setDialogListener(new SimpleDialog.Builder.SimpleDialogListener(){
                @Override
                public void onPositiveButtonClicked(int requestCode) {
                    mPresenter.delNotifiation(notification.getUserNotificationId());
                }

                @Override
                public void onNegativeButtonClicked(int requestCode) {}
            }).build().show(this);

    }

    @Override
    public void messageSelect(Notification notification) {
        // Only an unread row (isRead 0) sends a mark request; selecting a row already read sends
        // none.
        if(notification.getIsRead() == 0 ){
            mPresenter.markNotification(notification.getUserNotificationId());
        }
    }

    @Override
    public void messageIsRead(Integer userNotificationId) {
        // An empty id reloads everything. Otherwise the first notification whose id equals the
        // given one, compared by value with equals, gets isRead 1 and the adapter redraws; if none
        // matches, nothing changes. Example: id 7 with rows 5, 7, 9 updates only the second row.
        if (AppContainer.isEmpty(userNotificationId)) {
            binding.pullToLoadView.initLoad();
        } else {
            for (Notification notification : messages) {
                if (userNotificationId.equals(notification.getUserNotificationId())) {
                    notification.setIsRead(1);
                    mAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Override
    public void messageDelSucc(Integer userNotificationId) {
        // The deleted id is not used; the whole list is reloaded so the removed row disappears.
        binding.pullToLoadView.initLoad();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMessageComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        binding.pullToLoadView.setLoading(true);
    }

    @Override
    public void hideLoading(boolean more) {
        // The load-more flag is set before setComplete, then the list's loading state is cleared.
        binding.pullToLoadView.setMore(more);
        binding.pullToLoadView.setComplete();
        binding.pullToLoadView.setLoading(false);
    }

    @Override
    public void hideLoading() {
        // The no-argument variant goes to MvpHelper, not to the pull view.
        MvpHelper.hideLoading(this);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showMessage(@NonNull String message) {
        AppContainer.showToast(this, message);
    }

    @Override
    public void showProgress() {
        // Progress indicator with the doing string, separate from the list's own loading state
        // that showLoading toggles.
        showProgressLoading(getString(R.string.doing));
    }

    @Override
    public void hideProgress() {
        hideProgressLoading(this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        MvpHelper.launchActivity(this, intent);
    }

    @Override
    public void killMyself() {
        MvpHelper.killMyself(this);
    }
}
