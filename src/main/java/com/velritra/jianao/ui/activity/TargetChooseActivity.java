/*
 * Lists the indices available for one scene in a pull-to-refresh list and passes the chosen one
 * on. initData sets up the toolbar, configures the list with the injected adapter, layout manager
 * and layout params, then asks the presenter for data using the scene type from the intent.
 * Refresh and load-more repeat that same request. Because initRecyclerView reads injected fields,
 * setupActivityComponent's injection has to run before initData. A tapped index goes to the
 * presenter's goUserChoose, and a device-selection notice closes the screen.
 */
package com.velritra.jianao.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.MvpHelper;
import com.velritra.jianao.utils.AppContainer;
import com.velritra.jianao.R;
import com.velritra.jianao.api.entity.pojo.GatherInfo;
import com.velritra.jianao.api.entity.pojo.Index;
import com.velritra.jianao.app.Constants;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.app.VelritraActivity;
import com.velritra.jianao.ccmp.component.DaggerTargetChooseComponent;
import com.velritra.jianao.ccmp.contract.TargetChooseContract;
import com.velritra.jianao.ccmp.presenter.TargetChoosePresenter;
import com.velritra.jianao.databinding.ActivityTargetChooseBinding;
import com.velritra.jianao.ui.adapter.TargetIndexAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;
import com.velritra.jianao.ui.widget.pulltoloadview.PullCallback;

import java.util.List;

public class TargetChooseActivity extends VelritraActivity<TargetChoosePresenter> implements TargetChooseContract.View, NoticeCallBack.SceneDeviceChooseCallBack, NoticeCallBack.TargetChooseClaaBack {

    /**
     * Created in initView, and every other method reads its views, so initView must run before any
     * of them.
     */
    private ActivityTargetChooseBinding binding;

    @Override
    public View initView(@Nullable Bundle savedInstanceState) {
        binding = ActivityTargetChooseBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        binding.toolBar.setLeftImageResource(R.mipmap.ic_message_1);
        binding.toolBar.setLeftClickListener(view -> finish());
        // The title is the target_choose string followed by the SCENE_NAME extra; if that extra is
        // absent, getStringExtra returns null and the title ends in the text null.
        binding.toolBar.setTitle(getString(R.string.target_choose)+getIntent().getStringExtra(Constants.SCENE_NAME));
        binding.toolBar.setTitleColor(getResources().getColor(R.color.color_303133));
        binding.toolBar.setImmersive(true);
        initRecyclerView();
        // The scene type is reread from the intent on every request and falls back to -1 when the
        // extra is missing. The list is configured first so the adapter is already in place when
        // results arrive.
        mPresenter.getDatas(true,getIntent().getIntExtra(Constants.SCENE_TYPE,-1));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injection fills mPresenter and the five package-private fields below, through
        // TargetChooseActivity_MembersInjector.
        DaggerTargetChooseComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        binding.pullToLoadView.setLoading(true);
    }

    /**
     * Only the overload that takes isMore clears the list's loading state; this one leaves the
     * pull view untouched.
     */
    @Override
    public void hideLoading() {
        MvpHelper.hideLoading(this);
    }

    @Override
    public void hideLoading(boolean isMore) {
        // The load-more state is set from isMore before the pull view is completed and its loading
        // flag is dropped.
        binding.pullToLoadView.setMore(isMore);
        binding.pullToLoadView.setComplete();
        binding.pullToLoadView.setLoading(false);
    }

    @Override
    public void showMessage(@NonNull String message) {
        AppContainer.showToast(this,message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        MvpHelper.launchActivity(this,intent);
    }

    @Override
    public void killMyself() {
        MvpHelper.killMyself(this);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void targetSelect(Index data) {
        // The chosen index is sent with the same scene type used for loading, again defaulting to
        // -1.
        mPresenter.goUserChoose(data,getIntent().getIntExtra(Constants.SCENE_TYPE,-1));

    }

    @Override
    public void deviceSelect(int sceneType, GatherInfo gatherInfo) {
        // Both arguments are ignored; any device-selection notice ends this screen.
        finish();
    }

    /**
     * Package-private so the injector in the same package can assign them directly.
     */
    List<Index> datas;
    TargetIndexAdapter mAdapter;
    BaseLinearLayoutManager linearLayoutManager;
    DividerItemDecoration dividerItemDecoration;
    RelativeLayout.LayoutParams params;

    private void initRecyclerView() {
        binding.pullToLoadView.getEmptyLayout().setEmptyImg(R.mipmap.img_gift_empty);
        // The injected layout params size the empty-state image view, which is found by its id
        // inside the empty layout.
        binding.pullToLoadView.getEmptyLayout().findViewById(R.id.iv_empty).setLayoutParams(params);
        binding.pullToLoadView.setBackgroundResource(R.color.transparent);
        binding.pullToLoadView.getRecyclerView().setLayoutManager(linearLayoutManager);
        binding.pullToLoadView.setAdapter(mAdapter);
        binding.pullToLoadView.isLoadMoreEnabled(true);
        binding.pullToLoadView.isPullEnabled(true);
        binding.pullToLoadView.setFirstLoad();
        binding.pullToLoadView.setPullCallback(new PullCallback() {
            @Override
            public void onRefresh() {
                // Refresh and load-more both pass true: the indices come whole, so a load-more
                // (offered after a failed load) loads them again instead of appending them.
                mPresenter.getDatas(true,getIntent().getIntExtra(Constants.SCENE_TYPE,-1));
            }

            @Override
            public void onLoadMore() {
                mPresenter.getDatas(true,getIntent().getIntExtra(Constants.SCENE_TYPE,-1));
            }
        });
    }
}
