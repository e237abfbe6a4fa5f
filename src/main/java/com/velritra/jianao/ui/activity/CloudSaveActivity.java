/*
 * Shows the user's cloud-storage records in a pull-to-refresh list, with a title-bar action that
 * clears all of them and a button that opens the shopping history. initData sets up the title bar
 * and the list, then starts the first getDatas(true). Refresh and load-more ask the presenter for
 * the same whole list, and the presenter reports progress back through showLoading and
 * hideLoading(hasMore). Clearing needs a confirmed dialog before mPresenter.deleteCloudData();
 * refreshDatas then notifies ClearCloudDataCallBack listeners and restarts the list load. The
 * adapter, layout manager, params and clouds list come from the Dagger component built in
 * setupActivityComponent, so they must be injected before initData reads them.
 */
package com.velritra.jianao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.jess.arms.base.notification.NotificationCenter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.MvpHelper;
import com.velritra.jianao.utils.AppContainer;
import com.velritra.jianao.R;
import com.velritra.jianao.api.entity.pojo.UserCloud;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.app.VelritraActivity;
import com.velritra.jianao.ccmp.component.DaggerCloudSaveComponent;
import com.velritra.jianao.ccmp.contract.CloudSaveContract;
import com.velritra.jianao.ccmp.presenter.CloudSavePresenter;
import com.velritra.jianao.databinding.ActivityCloudSaveBinding;
import com.velritra.jianao.ui.adapter.CloudAdapter;
import com.velritra.jianao.ui.widget.TitleBar;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;
import com.velritra.jianao.ui.widget.dialog.SimpleDialog;
import com.velritra.jianao.ui.widget.pulltoloadview.PullCallback;
import com.velritra.jianao.utils.AntiShakeUtils;

import java.util.List;

/**
 * <我的云存储页>
 */
public class CloudSaveActivity extends VelritraActivity<CloudSavePresenter> implements CloudSaveContract.View, NoticeCallBack.CloudAddChoose, NoticeCallBack.ProductPaymentSucc
 {

    /**
     * Inflated in initView, and every other method reads views through it, so initView must run
     * before initData or any view callback.
     */
    private ActivityCloudSaveBinding binding;


    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    public View initView(@Nullable Bundle savedInstanceState) {
        binding = ActivityCloudSaveBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        binding.toolBar.setLeftImageResource(R.mipmap.ic_message_1);
        // The text action checks the injected clouds list first: an empty list only gets a toast,
        // and a non-empty one gets a confirmation dialog.
        binding.toolBar.addAction(new TitleBar.TextAction(getString(R.string.clear_data)) {
            @Override
            public void performAction(View view) {
                // With size 0 nothing is sent to the presenter; the "already cleared" message is
                // shown instead.
                if(clouds.size() == 0){
                    showMessage(getString(R.string.cleared_cloud_data));
                }else{
                    new SimpleDialog.Builder().setTitle(getString(R.string.mine_cloud_nav_title))
                            .setMessage(getString(R.string.mine_cloud_delete_all_dialog_instruction))
                            .setMessageTopLogo(R.mipmap.ic_warn)
                            .setPositiveText(getString(R.string.common_action_ok))
                            .setNegativeText(getString(R.string.common_action_cancel))
                            .setDialogListener(new SimpleDialog.Builder.SimpleDialogListener() {
                                @Override
                                public void onPositiveButtonClicked(int which) {
                                    // Only the positive button deletes; the negative handler is
                                    // empty, so cancelling just closes the dialog.
                                    mPresenter.deleteCloudData();
                                }

                                @Override
                                public void onNegativeButtonClicked(int which) {

                                }
                            })
                            .build()
                            .show(getActivity());
                }

            }
        });
        binding.toolBar.setLeftClickListener(v -> finish());
        binding.toolBar.setTitle(getString(R.string.mine_cloud_title));
        binding.toolBar.setTitleColor(getResources().getColor(R.color.color_303133));
        binding.toolBar.setImmersive(true);

        initRecyclerView();
        // true, as the refresh and load-more callbacks pass: the list comes whole, so a load-more
        // (offered after a failed load) loads it again instead of appending it.
        mPresenter.getDatas(true);
        // A click that AntiShakeUtils.isInvalidClick rejects returns early, before the presenter
        // is asked to open the shopping history.
        binding.llBuy.setOnClickListener(view -> {
            if (AntiShakeUtils.isInvalidClick(view))
                return;
            mPresenter.toMyShoppingHistory();
        });
    }

     /**
      * Dereferences the injected params, linearLayoutManager and mAdapter, so injection must
      * already have run. The empty-state image gets the injected layout params, and both
      * pull-to-refresh and load-more are switched on before the callbacks are attached.
      */
     private void initRecyclerView() {
         binding.pullToLoadView.getEmptyLayout().setEmptyImg(R.mipmap.img_gift_empty);
         binding.pullToLoadView.getEmptyLayout().findViewById(R.id.iv_empty).setLayoutParams(params);
         binding.pullToLoadView.setBackgroundResource(R.color.transparent);
         binding.pullToLoadView.getRecyclerView().setLayoutManager(linearLayoutManager);
         binding.pullToLoadView.setAdapter(mAdapter);
         binding.pullToLoadView.isLoadMoreEnabled(true);
         binding.pullToLoadView.isPullEnabled(true);
         binding.pullToLoadView.setFirstLoad();
         // Refresh and load-more both reload the whole list (true).
         binding.pullToLoadView.setPullCallback(new PullCallback() {
             @Override
             public void onLoadMore() {
                 mPresenter.getDatas(true);
                }

             @Override
             public void onRefresh() {
                 mPresenter.getDatas(true);
             }
         });
    }



    /**
     * These fields are package-private, not private, because CloudSaveActivity_MembersInjector
     * assigns them directly; renaming one or making it private breaks that injector.
     */
    CloudAdapter mAdapter;

    /**
     * Within this class, only the clear action's empty check reads this list.
     */
    List<UserCloud> clouds;

    BaseLinearLayoutManager linearLayoutManager;

    RelativeLayout.LayoutParams params;

    DividerItemDecoration dividerItemDecoration;


    /**
     * Builds the component with this activity as the view, then injects the presenter and the
     * fields. This must happen before initData, whose list setup uses those fields.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCloudSaveComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    @Override
    public void showMessage(@NonNull String message) {
        AppContainer.showToast(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        MvpHelper.launchActivity(this, intent);
    }


    @Override
    public void killMyself() {
        MvpHelper.killMyself(this);
    }


    /**
     * Pairs with hideLoading(hasMore): this sets the pull view's loading flag, and that method
     * clears it.
     */
    @Override
    public void showLoading() {
        binding.pullToLoadView.setLoading(true);
    }

    @Override
    public void hideLoading() {
        // The no-argument form leaves the pull view alone and uses MvpHelper's default handling.
        MvpHelper.hideLoading(this);
    }

    /**
     * Records whether more data can be loaded, marks the current pull as complete, and clears the
     * loading flag that showLoading set.
     */
    @Override
    public void hideLoading(boolean hasMore) {
        binding.pullToLoadView.setMore(hasMore);
        binding.pullToLoadView.setComplete();
        binding.pullToLoadView.setLoading(false);
    }

    /**
     * showLoad and hideLoad drive a separate progress overlay with the "doing" text, independent
     * of the list's own loading state.
     */
    @Override
    public void showLoad() {
        showProgressLoading(getString(R.string.doing));
    }

    @Override
    public void hideLoad() {
        hideProgressLoading(this);
    }

    /**
     * CloudAddChoose callback: opens the product screen for the chosen record, keyed by its index
     * id.
     */
    @Override
    public void add(UserCloud userCloud) {
        mPresenter.toProducts(userCloud.getIndexId());
    }

     /**
      * Tells every ClearCloudDataCallBack registered with NotificationCenter to clear its history
      * record, then restarts the list through initLoad instead of calling getDatas directly.
      */
     @Override
     public void refreshDatas() {
         NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.ClearCloudDataCallBack.class).clearHisRecord();
         binding.pullToLoadView.initLoad();
     }

     /**
      * ProductPaymentSucc callback: reloads the whole list (true) after a successful payment.
      */
     @Override
     public void productPaymentSucc() {
        mPresenter.getDatas(true);
     }
 }
