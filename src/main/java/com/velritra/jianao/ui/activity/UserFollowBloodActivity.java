/*
 * Shows the measurement records for one user index in a pull-to-refresh list. The UserIndex
 * arrives as a serializable intent extra and is reread on every load. Its id goes to the
 * presenter's getIndexDetail together with the layout's evLine view, so the presenter works on
 * that view directly. The first load is posted 300 ms after initData, later loads come only from
 * pull-to-refresh, and load-more requests nothing.
 */
package com.velritra.jianao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.MvpHelper;
import com.velritra.jianao.utils.AppContainer;
import com.velritra.jianao.R;
import com.velritra.jianao.api.entity.pojo.UserIndex;
import com.velritra.jianao.app.Constants;
import com.velritra.jianao.app.VelritraActivity;
import com.velritra.jianao.ccmp.component.DaggerUserFollowBloodComponent;
import com.velritra.jianao.ccmp.contract.UserFollowBloodContract;
import com.velritra.jianao.ccmp.presenter.UserFollowBloodPresenter;
import com.velritra.jianao.databinding.ActivityUserFollowBloodBinding;
import com.velritra.jianao.ui.adapter.BloodInfoAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;
import com.velritra.jianao.ui.widget.pulltoloadview.PullCallback;

public class UserFollowBloodActivity extends VelritraActivity<UserFollowBloodPresenter> implements UserFollowBloodContract.View {

    private ActivityUserFollowBloodBinding binding;
    private Handler handler;

    @Override
    public View initView(@Nullable Bundle savedInstanceState) {
        binding = ActivityUserFollowBloodBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        binding.toolBar.setLeftImageResource(R.mipmap.ic_message_1);
        binding.toolBar.setLeftClickListener(view -> finish());
        binding.toolBar.setTitle(getString(R.string.measurement_record));
        binding.toolBar.setTitleColor(getResources().getColor(R.color.color_303133));
        binding.toolBar.setImmersive(true);
        initRecyclerView();
        // The first load is deferred 300 ms on a handler tied to the calling thread's looper
        // instead of running inline; refresh later calls loadHisData directly. The runnable keeps
        // a reference to the activity until it runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadHisData(true);
            }
        },300);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerUserFollowBloodComponent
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

    @Override
    public void hideLoading() {
        MvpHelper.hideLoading(this);
    }

    @Override
    public void hideLoading(boolean isMore) {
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
    public FragmentActivity getActivity() {
        return this;
    }

    /**
     * Ignores the isEmpty value, so nothing on this screen changes when the presenter reports it.
     */
    @Override
    public void showIsEmpty(int isEmpty) {
    }
    /**
     * Package-private fields filled by injection and read by initRecyclerView, so they must be set
     * before initData.
     */
    BloodInfoAdapter mAdapter;
    BaseLinearLayoutManager linearLayoutManager;
    DividerItemDecoration decoration;

    RelativeLayout.LayoutParams params;

    private void initRecyclerView() {
        binding.pullToLoadView.getEmptyLayout().setEmptyImg(R.mipmap.img_gift_empty);
        binding.pullToLoadView.getEmptyLayout().findViewById(R.id.iv_empty).setLayoutParams(params);
        binding.pullToLoadView.setBackgroundResource(R.color.transparent);
        binding.pullToLoadView.getRecyclerView().setLayoutManager(linearLayoutManager);
        binding.pullToLoadView.setAdapter(mAdapter);
        // Load-more is switched on, but onLoadMore below requests nothing; only refresh and the
        // delayed first call reach the presenter.
        binding.pullToLoadView.isLoadMoreEnabled(true);
        binding.pullToLoadView.isPullEnabled(true);
        binding.pullToLoadView.setFirstLoad();
        binding.pullToLoadView.setPullCallback(new PullCallback() {
            @Override
            public void onRefresh() {
                loadHisData(true);
            }

            @Override
            public void onLoadMore() {
            }
        });
        // setHasFixedSize(true) lets RecyclerView skip a full relayout when adapter changes don't
        // alter its size. With nested scrolling off, the list doesn't pass its scrolling on to a
        // parent.
        binding.pullToLoadView.getRecyclerView().setHasFixedSize(true);
        binding.pullToLoadView.getRecyclerView().setNestedScrollingEnabled(false);
    }

    private void loadHisData(boolean isRefresh) {
        // Skips the load when no presenter has been injected.
        if (null != mPresenter) {
            // The intent must carry a UserIndex under USER_FOLLOW. Without it, the cast yields
            // null and the next line throws a NullPointerException; an object of another type
            // fails the cast.
            UserIndex mUserIndex = (UserIndex) getIntent().getSerializableExtra(Constants.USER_FOLLOW);
            // The first argument is always true, while isRefresh comes from the caller, and both
            // callers here pass true.
            mPresenter.getIndexDetail(true,isRefresh,mUserIndex.getUserIndexId(),binding.evLine);
        }
    }
}
