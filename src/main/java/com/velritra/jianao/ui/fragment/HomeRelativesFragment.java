/*
 * Shows the user's followed relatives in a pull-to-refresh list and handles what the user does
 * with each entry. Dagger injects the presenter, adapter, layout manager, empty-image layout
 * params and both dialogs before initData runs, and initRecyclerView depends on them. Every load
 * asks the presenter for the whole list, and the presenter reports back through
 * hideLoading(boolean). A tapped relative opens a screen chosen by its index id. A settings tap
 * stores the relative in userFollows, which editRemark and getUserFollows later read. A follow
 * code, typed in or received through an H5 share link, is decoded in addFollow into four integer
 * ids for the presenter.
 */
package com.velritra.jianao.ui.fragment;

import com.jess.arms.mvp.MvpHelper;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.velritra.jianao.R;
import com.velritra.jianao.api.entity.pojo.IndexEnum;
import com.velritra.jianao.api.entity.pojo.UserFollows;
import com.velritra.jianao.api.entity.pojo.UserIndex;
import com.velritra.jianao.api.entity.pojo.UserShare;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.app.VelritraFragment;
import com.velritra.jianao.ccmp.component.DaggerFHomeRelativesComponent;
import com.velritra.jianao.ccmp.contract.FHomeRelativesContract;
import com.velritra.jianao.ccmp.presenter.FHomeRelativesPresenter;
import com.velritra.jianao.databinding.FragmentHomeRelativesBinding;
import com.velritra.jianao.ui.adapter.HomeRelativesAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;
import com.velritra.jianao.ui.widget.dialog.SimpleDialog;
import com.velritra.jianao.ui.widget.pulltoloadview.PullCallback;
import com.velritra.jianao.ui.widget.tdialog.TDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import android.util.Base64;
import com.jess.arms.di.component.AppComponent;
import com.velritra.jianao.utils.AppContainer;

public class HomeRelativesFragment extends VelritraFragment<FHomeRelativesPresenter> implements FHomeRelativesContract.View, NoticeCallBack.RelativesCallBack, NoticeCallBack.MyShareChooseCallBack, NoticeCallBack.FromH5ShareLinkCallBack {

    /**
     * Injected layout params that initRecyclerView applies to the empty-state image.
     */
    RelativeLayout.LayoutParams params;
    HomeRelativesAdapter mAdapter;
    BaseLinearLayoutManager linearLayoutManager;
    /**
     * Injected dialog opened by the add button; remarkDialog is opened by relativeSetting.
     */
    TDialog dialog;
    TDialog remarkDialog;

    /**
     * Set only by relativeSetting and read by editRemark and getUserFollows, so it stays null
     * until a settings tap.
     */
    private UserFollows userFollows;

    /**
     * Non-null only from initView until onDestroyView.
     */
    private FragmentHomeRelativesBinding binding;


    /**
     * Reads the injected params, linearLayoutManager and mAdapter, so it must run after injection.
     */
    private void initRecyclerView() {
        binding.pullToLoadView.getEmptyLayout().setEmptyImg(R.mipmap.img_gift_empty);
        binding.pullToLoadView.getEmptyLayout().findViewById(R.id.iv_empty).setLayoutParams(this.params);

        binding.pullToLoadView.setBackgroundResource(R.color.transparent);
        binding.pullToLoadView.getRecyclerView().setLayoutManager(this.linearLayoutManager);
        binding.pullToLoadView.setAdapter(this.mAdapter);
        binding.pullToLoadView.isLoadMoreEnabled(true);
        binding.pullToLoadView.isPullEnabled(true);
        binding.pullToLoadView.setFirstLoad();
        // Refresh and load-more both reload the whole list (true): the follows come whole, so a
        // load-more (offered after a failed load) loads them again instead of appending them.
        binding.pullToLoadView.setPullCallback(new PullCallback() {
            @Override
            public void onLoadMore() {
                mPresenter.getRelativesDatas(true);
            }

            @Override
            public void onRefresh() {
                mPresenter.getRelativesDatas(true);
            }
        });
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void refreshData() {
        // Restarts loading through the pull widget instead of calling the presenter directly;
        // refreshUser does the same.
        binding.pullToLoadView.initLoad();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerFHomeRelativesComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = FragmentHomeRelativesBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initRecyclerView();

        // Fetches the first full list as soon as the view is set up.
        mPresenter.getRelativesDatas(true);

        binding.rlAdd.setOnClickListener(v -> {

            dialog.show();
        });
    }


    @Override
    public void showLoading() {
        // Only the list widget's spinner is turned on here; it is turned off through
        // hideLoading(boolean), not through hideLoading().
        binding.pullToLoadView.setLoading(true);
    }

    @Override
    public void hideLoading() {
        MvpHelper.hideLoading(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        AppContainer.showToast(getActivity(), message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        MvpHelper.launchActivity(this, intent);
    }

    @Override
    public void killMyself() {
        MvpHelper.killMyself(this);
    }

    @Override
    public void showLoad() {
        // Blocking progress dialog for single actions such as follow or unfollow; it is separate
        // from the list spinner.
        showProgressLoading(getString(R.string.doing));
    }

    @Override
    public void hideLoad() {
        hideProgressLoading(getActivity());
    }


    @Override
    public void refreshUser() {
        binding.pullToLoadView.initLoad();
    }


    @Override
    public void userSelect(UserShare item) {

    }

    @Override
    public void relativeSelect(UserIndex item) {
        // Chooses the screen by index id: TWJ opens the thermometer, TWT the detail view, XUEYA
        // blood pressure and XUEYANG blood oxygen; any other id only shows a toast.
        if(item.getIndexId()==IndexEnum.TWJ){
            mPresenter.goUserFollowThermometer(item);
        }else if(item.getIndexId()==IndexEnum.TWT){
            mPresenter.goUserFollowDetail(item);
        }else if(item.getIndexId()== IndexEnum.XUEYA){
            mPresenter.goUserFollowBlood(item);
        }else if(item.getIndexId()==IndexEnum.XUEYANG){
            mPresenter.goUserFollowBloodOxy(item);
        }else{
            showMessage(getString(R.string.no_updates));
        }
    }

    @Override
    public void relativeSetting(UserFollows bean) {
        // Stored before the dialog opens so that editRemark, called from that dialog, knows which
        // follow to update.
        this.userFollows = bean;
        remarkDialog.show();
    }

    @Override
    public void relativeUnfocus(UserFollows bean) {

        // Asks for confirmation first; only the positive button unfollows, and it uses this bean's
        // follow id.
        new SimpleDialog.Builder()
                .setTitle(getString(R.string.common_alert_tips_title))
                .setMessage(getString(R.string.friends_unfollow_dialog_instruction))
                .setMessageTopLogo(R.mipmap.ic_warn)
                .setPositiveText(getString(R.string.common_action_ok))
                .setNegativeText(getString(R.string.common_action_cancel))

                .setDialogListener(new SimpleDialog.Builder.SimpleDialogListener() {
                    @Override
                    public void onPositiveButtonClicked(int requestCode) {

                        mPresenter.unfocusUser(bean.getUserFollowId());
                    }

                    @Override
                    public void onNegativeButtonClicked(int requestCode) {
                    }
                })
                .build().show(this);
    }

    @Override
    public void relativeRefresh() {
        mPresenter.getRelativesDatas(true);
    }

    @Override
    public void fromH5ShareLink(String url) {
        // Links from the H5 page go through the same decoding and checks as codes typed by the
        // user.
        addFollow(url);
    }

    @Override
    public void addFollow(String link) {
        // Every failure ends in the same toast: bad Base64, a missing key (map.get gives null and
        // toString throws), or a digit string too long for parseInt. For example, a code that
        // decodes to "userMeasurementId=12&indexId=3&sceneId=1" calls addFollow(currentUserId, 12,
        // 3, 1).
        String src = null;
        try {
            // the follow code decodes to a query string carrying the ids
            src = new String(Base64.decode(link, Base64.DEFAULT));
            // This passes if any one of the three keys appears; the full check is the numeric test
            // below.
            if (!(src.contains("userMeasurementId") || src.contains("indexId") || src.contains("sceneId"))) {
                showMessage(getString(R.string.friends_follow_code_incorrect_instruction));
                return;
            }
            Map<String, Object> map = getUrlParams(src);

            if(isNumeric(map.get("indexId").toString())&&isNumeric(map.get("userMeasurementId").toString())&&isNumeric(map.get("sceneId").toString())) {
                mPresenter.addFollow(Integer.parseInt(VelritraApplication.getInstance().getUser().getUserId()), Integer.parseInt(map.get("userMeasurementId").toString()), Integer.parseInt(map.get("indexId").toString()), Integer.parseInt(map.get("sceneId").toString()));
            }else{
                showMessage(getString(R.string.friends_follow_code_incorrect_instruction));
            }

        } catch (Exception e) {
            showMessage(getString(R.string.friends_follow_code_incorrect_instruction));
        }
    }

    /**
     * matches() tests the whole string against "[0-9]*", so "" is accepted, "-5" and "1 2" are
     * rejected, and there is no length limit.
     */
    public static boolean isNumeric(String str){
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    @Override
    public void editRemark(String remark, String userFollowId, EditRemarkCallback editRemarkCallback) {
        // Sends two ids: the stored bean's follow id and the userFollowId given by the caller. The
        // callback goes on to the presenter.
        mPresenter.updateFollow(userFollows.getUserFollowId(),remark,userFollowId,editRemarkCallback);
    }

    @Override
    public UserFollows getUserFollows() {
        return userFollows;

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the fragment keeps no views after the view is destroyed.
        this.binding = null;
    }

    @Override
    public void hideLoading(boolean more) {
        // Sets the more flag on the widget, then ends the refresh or load-more state and stops the
        // spinner.
        binding.pullToLoadView.setMore(more);
        binding.pullToLoadView.setComplete();
        binding.pullToLoadView.setLoading(false);
    }

    // splits "key=value" pairs joined by '&', skipping malformed pairs
    private Map<String, Object> getUrlParams(String url) {
        // For example, "a=1&b&c=2=3" gives {a=1}, because "b" and "c=2=3" do not split into
        // exactly two parts. A repeated key keeps its last value, and an empty string gives an
        // empty map.
        Map<String, Object> params = new HashMap<String, Object>(0);
        String[] arr = url.split("&");
        for (int i = 0; i < arr.length; i++) {
            String[] arr1 = arr[i].split("=");
            if (arr1.length == 2) {
                params.put(arr1[0], arr1[1]);
            }
        }
        return params;
    }

    /**
     * Handed through editRemark to the presenter's updateFollow so that the caller learns whether
     * the remark update worked.
     */
    public interface EditRemarkCallback{
        void onSucc();
        void onFail();
    }
}
