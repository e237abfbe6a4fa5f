/*
 * Shows the user's purchase records in a pull-to-refresh list. setupActivityComponent builds a
 * Dagger component that injects the presenter, record list, adapter, layout manager, divider and
 * layout params. initView inflates the binding, and initData sets up the toolbar and the list,
 * then asks the presenter for records. The presenter reports back through the contract methods:
 * showLoading and hideLoading(more) drive the list's loading state, while showLoad and hideLoad
 * show a separate progress dialog. The first fetch, refresh and load-more all call getDatas with
 * true.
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

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.MvpHelper;
import com.velritra.jianao.utils.AppContainer;
import com.velritra.jianao.R;
import com.velritra.jianao.api.entity.pojo.PurchaseRecord;
import com.velritra.jianao.app.VelritraActivity;
import com.velritra.jianao.ccmp.component.DaggerPurchaseRecordComponent;
import com.velritra.jianao.ccmp.contract.PurchaseRecordContract;
import com.velritra.jianao.ccmp.presenter.PurchaseRecordPresenter;
import com.velritra.jianao.databinding.ActivityPurchaseRecordBinding;
import com.velritra.jianao.ui.adapter.PurchaseRecordAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;
import com.velritra.jianao.ui.widget.pulltoloadview.PullCallback;

import java.util.List;

import javax.inject.Inject;

/**
 * 商品购买记录
 */
public class PurchaseRecordActivity extends VelritraActivity<PurchaseRecordPresenter> implements PurchaseRecordContract.View {

    /**
     * Set in initView and read by every method that touches a view, so none of those may run
     * before initView.
     */
    private ActivityPurchaseRecordBinding binding;

    @Inject
    List<PurchaseRecord> clouds;

    @Inject
    PurchaseRecordAdapter mAdapter;

    @Inject
    BaseLinearLayoutManager linearLayoutManager;

    @Inject
    DividerItemDecoration dividerItemDecoration;

    /**
     * Layout params that initRecyclerView applies to the empty-state image.
     */
    @Inject
    RelativeLayout.LayoutParams params;

    /**
     * Inflates the layout through view binding and returns its root as the activity's content
     * view.
     */
    @Override
    public View initView(@Nullable Bundle savedInstanceState) {
        binding = ActivityPurchaseRecordBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Relies on binding from initView and on the injected fields. The list is set up before the
     * first fetch so that the adapter and pull callback exist when results arrive.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        binding.toolBar.setLeftImageResource(R.mipmap.ic_message_1);
        // The toolbar's left button only finishes the activity.
        binding.toolBar.setLeftClickListener(view -> finish());
        binding.toolBar.setTitle(getString(R.string.my_shopping_record));
        binding.toolBar.setTitleColor(getResources().getColor(R.color.color_303133));
        binding.toolBar.setImmersive(true);
        initRecyclerView();
        // true is what refresh and load-more pass too.
        mPresenter.getDatas(true);
    }

    /**
     * Passes the app-wide component and this view to the builder, then injects the fields that
     * initRecyclerView reads. Without this injection those fields would be null when the list is
     * set up.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPurchaseRecordComponent.builder()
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
     * Turns on the pull view's loading state for a list request.
     */
    @Override
    public void showLoading() {
        binding.pullToLoadView.setLoading(true);
    }

    /**
     * setMore stores whether a load-more stays available, setComplete ends any refresh or
     * load-more that is running, and only then is the loading flag cleared.
     */
    @Override
    public void hideLoading(boolean more) {
        binding.pullToLoadView.setMore(more);
        binding.pullToLoadView.setComplete();
        binding.pullToLoadView.setLoading(false);
    }

    /**
     * Shows a progress dialog, separate from the list's own loading indicator, with the
     * R.string.doing text.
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
     * Delegates to MvpHelper, unlike hideLoading(more), which drives the pull view.
     */
    @Override
    public void hideLoading() {
        MvpHelper.hideLoading(this);
    }

    /**
     * Sets the empty state, layout manager and adapter before enabling pull and load-more.
     * setFirstLoad is called before the callback is registered.
     */
    private void initRecyclerView() {
        binding.pullToLoadView.getEmptyLayout().setEmptyImg(R.mipmap.img_gift_empty);
        // Replaces the empty image's layout params with the injected ones; if the empty layout has
        // no iv_empty view, findViewById returns null and this call throws.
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
                // Load-more asks with true, as pull-to-refresh and the first fetch in initData do:
                // the records come whole, so a load-more (offered after a failed load) loads them
                // again instead of appending them.
                mPresenter.getDatas(true);
            }

            // Pull-to-refresh repeats the same request as the first load.
            @Override
            public void onRefresh() {
                mPresenter.getDatas(true);
            }
        });
    }

    /**
     * Returns this activity as the FragmentActivity the contract asks for.
     */
    @Override
    public FragmentActivity getActivity() {
        return this;
    }
}
