/*
 * Shows one scene's measurement cards as pages of a view pager and adds or removes pages when
 * device and card callbacks arrive. The scene id is stored in the fragment arguments by
 * newInstance and read back by getType; deviceSelect and deleteDeviceSelect compare their type
 * argument with it so only the matching scene reacts, while cardDelete applies to every instance.
 * The page list, the adapter and the presenter are filled in by setupFragmentComponent, which must
 * happen before initData because initData hands the adapter to the pager. initData then asks the
 * presenter for all indices of the scene after an 800 ms delay, and the retry button repeats that
 * request. showLoading and getSceneDataError swap the tips view and the retry button, and
 * hideLoading fades out a loading layer.
 */
package com.velritra.jianao.ui.fragment;

import com.jess.arms.mvp.MvpHelper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jess.arms.di.component.AppComponent;
import com.velritra.jianao.R;
import com.velritra.jianao.api.entity.pojo.DeviceTypeEnum;
import com.velritra.jianao.api.entity.pojo.GatherInfo;
import com.velritra.jianao.api.entity.pojo.IndexEnum;
import com.velritra.jianao.api.entity.pojo.SceneEnum;
import com.velritra.jianao.api.entity.pojo.WatchSportEnum;
import com.velritra.jianao.app.Constants;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.app.VelritraFragment;
import com.velritra.jianao.ccmp.component.DaggerFSceneContentComponent;
import com.velritra.jianao.ccmp.contract.FSceneContentContract;
import com.velritra.jianao.ccmp.presenter.FSceneContentPresenter;
import com.velritra.jianao.databinding.FragmentSceneContentBinding;
import com.velritra.jianao.ui.adapter.SceneContentPagerAdapter;
import com.velritra.jianao.ui.fragment.watch.WatchBloodFragment;
import com.velritra.jianao.ui.fragment.watch.WatchBreathFragment;
import com.velritra.jianao.ui.fragment.watch.WatchHeartFragment;
import com.velritra.jianao.ui.fragment.watch.WatchOxygenFragment;
import com.velritra.jianao.ui.fragment.watch.WatchSleepFragment;
import com.velritra.jianao.ui.fragment.watch.WatchSportFragment;
import com.velritra.jianao.ui.fragment.watch.WatchStepsFragment;
import com.velritra.jianao.ui.fragment.watch.WatchTemptureFragment;

import java.util.Iterator;
import java.util.List;

import com.velritra.jianao.utils.AppContainer;

/**
 * Acts as the contract view for its presenter and as the receiver of three notices: a chosen
 * device inserts a page, while a deleted device or a deleted card removes the pages that carry its
 * id.
 */
public class SceneContentFragment extends VelritraFragment<FSceneContentPresenter> implements FSceneContentContract.View, NoticeCallBack.SceneDeviceChooseCallBack, NoticeCallBack.SceneDeviceDeleteCallBack, NoticeCallBack.CardDeleteCallBack {
    /**
     * Pager pages, newest first. Every entry must be a VelritraFragment, because both delete methods
     * cast each element to that type. After each change to this list, the adapter is notified so
     * the pager reflects it.
     */
    List<Fragment> devices;
    /**
     * Injected pager adapter over devices; initData attaches it to vpContent, and every change to
     * devices is followed by notifyDataSetChanged on it.
     */
    SceneContentPagerAdapter adapter;
    /**
     * Set in initView and cleared in onDestroyView, so every method that touches a view through it
     * can only run while the fragment's view exists.
     */
    private FragmentSceneContentBinding binding;
    //渐变动画
    private AlphaAnimation alphaAniHide;

    /**
     * Builds the one-second fade that hideLoading plays; it is created in initData, so hideLoading
     * depends on initData having run first.
     */
    private void alphaAnimation() {
        //渐变动画
        alphaAniHide = new AlphaAnimation(1, 0);
        alphaAniHide.setDuration(1000);
    }

    /**
     * The name is stored as a String and the id as an int under SCENE_TYPE; that id is the value
     * getType returns and every scene check compares against.
     */
    public static SceneContentFragment newInstance(String sceneName, int sceneId) {
        Bundle bundle = new Bundle();
        bundle.putString(Constants.SCENE_NAME, sceneName);
        bundle.putInt(Constants.SCENE_TYPE, sceneId);
        SceneContentFragment f = new SceneContentFragment();
        f.setArguments(bundle);
        return f;
    }

    public int getName() {
        return getArguments().getInt(Constants.SCENE_NAME);
    }

    @Override
    public int getType() {
        // Falls back to -1 when the argument is missing, so a fragment built without newInstance
        // answers to type -1 only; the value is also sent to the presenter as text, e.g. 3 becomes
        // "3".
        return getArguments().getInt(Constants.SCENE_TYPE, -1);
    }

    @Override
    public void getSceneDataError() {
        binding.tvTips.setVisibility(View.GONE);
        binding.obSubmit.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        alphaAnimation();
        // Keeps up to 20 pages on each side of the current one alive, so swiping among many cards
        // does not destroy and rebuild their fragments.
        binding.vpContent.setOffscreenPageLimit(20);
        binding.vpContent.setAdapter(adapter);
        // The request runs 800 ms after setup on this thread's looper; the null check covers a
        // presenter that is no longer set when the delay ends.
        new Handler().postDelayed(() -> {
            if (mPresenter != null)
                mPresenter.getAllIndices(getType() + "");
        }, 800);
        // Retry sends the same request for the same scene id as the delayed call.
        binding.obSubmit.setOnClickListener(v -> {
            mPresenter.getAllIndices(getType() + "");
        });
    }

    @Override
    public void deviceSelect(int type, GatherInfo item) {
        if (getType() == type) {
            // Stops before any lookup when AppContainer.isEmpty reports the index id as empty;
            // neither a page nor a toast results.
            if (AppContainer.isEmpty(item.getUserIndex().getIndexId())) {
                return;
            }
            int indexId = item.getUserIndex().getIndexId();
            // In this scene each index id has its own list of device models; a GENIAL_WATCH or
            // IGENIAL device maps to the Watch page for that index, and other listed models map to
            // their own page. Index ids not handled here are ignored without a toast.
            if (getType() == SceneEnum.ZB) {
                if (indexId == IndexEnum.TWT) {
                    if (DeviceTypeEnum.T31.equals(item.getUserIndex().getDeviceType())) {
                        // notifyDataSetChanged comes before setCurrentItem so the pager already
                        // counts the new page when it is asked to show position 0.
                        devices.add(0, TemperatureFragment.newInstance(type, item));
                        adapter.notifyDataSetChanged();
                        binding.vpContent.setCurrentItem(0);
                    } else if (DeviceTypeEnum.GENIAL_WATCH.equals(item.getUserIndex().getDeviceType()) || DeviceTypeEnum.IGENIAL.equals(item.getUserIndex().getDeviceType())) {
                        devices.add(0, WatchTemptureFragment.newInstance(type, item));
                        adapter.notifyDataSetChanged();
                        binding.vpContent.setCurrentItem(0);
                    } else {
                        // getFragment returns this fragment, so the toast uses this fragment's
                        // activity.
                        AppContainer.showToast(getFragment().getActivity(), getString(R.string.card_not_support));
                    }
                } else if (indexId == IndexEnum.TWJ) {
                    if (DeviceTypeEnum.T28.equals(item.getUserIndex().getDeviceType())) {
                        devices.add(0, ThermometerFragment.newInstance(type, item));
                        adapter.notifyDataSetChanged();
                        binding.vpContent.setCurrentItem(0);
                    } else if (DeviceTypeEnum.T28_V3_5.equals(item.getUserIndex().getDeviceType())) {
                        devices.add(0, ThermometerV3_5Fragment.newInstance(type, item));
                        adapter.notifyDataSetChanged();
                        binding.vpContent.setCurrentItem(0);
                    } else if (DeviceTypeEnum.GENIAL_WATCH.equals(item.getUserIndex().getDeviceType()) || DeviceTypeEnum.IGENIAL.equals(item.getUserIndex().getDeviceType())) {
                        devices.add(0, WatchTemptureFragment.newInstance(type, item));
                        adapter.notifyDataSetChanged();
                        binding.vpContent.setCurrentItem(0);
                    } else {
                        AppContainer.showToast(getFragment().getActivity(), getString(R.string.card_not_support));
                    }
                } else if (indexId == IndexEnum.XUEYANG) {
                    if (DeviceTypeEnum.GX_01.equals(item.getUserIndex().getDeviceType())) {
                        devices.add(0, BloodOxygenFragment.newInstance(type, item));
                        adapter.notifyDataSetChanged();
                        binding.vpContent.setCurrentItem(0);
                    } else if (DeviceTypeEnum.GENIAL_WATCH.equals(item.getUserIndex().getDeviceType()) || DeviceTypeEnum.IGENIAL.equals(item.getUserIndex().getDeviceType())) {
                        devices.add(0, WatchOxygenFragment.newInstance(type, item));
                        adapter.notifyDataSetChanged();
                        binding.vpContent.setCurrentItem(0);
                    } else {
                        AppContainer.showToast(getFragment().getActivity(), getString(R.string.card_not_support));
                    }
                } else if (indexId == IndexEnum.XUEYA) {
                    if (DeviceTypeEnum.GT_722C.equals(item.getUserIndex().getDeviceType())) {
                        devices.add(0, BloodPressureFragment.newInstance(type, item));
                        adapter.notifyDataSetChanged();
                        binding.vpContent.setCurrentItem(0);
                    } else if (DeviceTypeEnum.GT_722C_V3_0.equals(item.getUserIndex().getDeviceType())) {
                        devices.add(0, BloodPressureV3_0Fragment.newInstance(type, item));
                        adapter.notifyDataSetChanged();
                        binding.vpContent.setCurrentItem(0);
                    } else if (DeviceTypeEnum.GENIAL_WATCH.equals(item.getUserIndex().getDeviceType()) || DeviceTypeEnum.IGENIAL.equals(item.getUserIndex().getDeviceType())) {
                        devices.add(0, WatchBloodFragment.newInstance(type, item));
                        adapter.notifyDataSetChanged();
                        binding.vpContent.setCurrentItem(0);
                    } else {
                        AppContainer.showToast(getFragment().getActivity(), getString(R.string.card_not_support));
                    }
                } else if (indexId == IndexEnum.XINLV) {
                    if (DeviceTypeEnum.GENIAL_WATCH.equals(item.getUserIndex().getDeviceType()) || DeviceTypeEnum.IGENIAL.equals(item.getUserIndex().getDeviceType())) {
                        devices.add(0, WatchHeartFragment.newInstance(type, item));
                        adapter.notifyDataSetChanged();
                        binding.vpContent.setCurrentItem(0);
                    } else {
                        AppContainer.showToast(getFragment().getActivity(), getString(R.string.card_not_support));
                    }
                }
            } else if (getType() == SceneEnum.YD) {
                if (indexId == IndexEnum.BUSHU) {
                    if (DeviceTypeEnum.GENIAL_WATCH.equals(item.getUserIndex().getDeviceType()) || DeviceTypeEnum.IGENIAL.equals(item.getUserIndex().getDeviceType())) {
                        devices.add(0, WatchStepsFragment.newInstance(type, item));
                        adapter.notifyDataSetChanged();
                        binding.vpContent.setCurrentItem(0);
                    } else {
                        AppContainer.showToast(getFragment().getActivity(), getString(R.string.card_not_support));
                    }
                } else if (indexId == IndexEnum.PAOBU) {
                    if (DeviceTypeEnum.GENIAL_WATCH.equals(item.getUserIndex().getDeviceType()) || DeviceTypeEnum.IGENIAL.equals(item.getUserIndex().getDeviceType())) {
                        devices.add(0, WatchSportFragment.newInstance(type, item, WatchSportEnum.SPORT_PB));
                        adapter.notifyDataSetChanged();
                        binding.vpContent.setCurrentItem(0);
                    } else {
                        AppContainer.showToast(getFragment().getActivity(), getString(R.string.card_not_support));
                    }
                } else if (indexId == IndexEnum.YOUYONG) {
                    if (DeviceTypeEnum.GENIAL_WATCH.equals(item.getUserIndex().getDeviceType()) || DeviceTypeEnum.IGENIAL.equals(item.getUserIndex().getDeviceType())) {
                        devices.add(0, WatchSportFragment.newInstance(type, item, WatchSportEnum.SPORT_YY));
                        adapter.notifyDataSetChanged();
                        binding.vpContent.setCurrentItem(0);
                    } else {
                        AppContainer.showToast(getFragment().getActivity(), getString(R.string.card_not_support));
                    }
                } else if (indexId == IndexEnum.PINGPANGQIU) {
                    if (DeviceTypeEnum.GENIAL_WATCH.equals(item.getUserIndex().getDeviceType()) || DeviceTypeEnum.IGENIAL.equals(item.getUserIndex().getDeviceType())) {
                        devices.add(0, WatchSportFragment.newInstance(type, item, WatchSportEnum.SPORT_PPQ));
                        adapter.notifyDataSetChanged();
                        binding.vpContent.setCurrentItem(0);
                    } else {
                        AppContainer.showToast(getFragment().getActivity(), getString(R.string.card_not_support));
                    }
                } else if (indexId == IndexEnum.QIXING) {
                    if (DeviceTypeEnum.GENIAL_WATCH.equals(item.getUserIndex().getDeviceType()) || DeviceTypeEnum.IGENIAL.equals(item.getUserIndex().getDeviceType())) {
                        devices.add(0, WatchSportFragment.newInstance(type, item, WatchSportEnum.SPORT_QX));
                        adapter.notifyDataSetChanged();
                        binding.vpContent.setCurrentItem(0);
                    } else {
                        AppContainer.showToast(getFragment().getActivity(), getString(R.string.card_not_support));
                    }
                } else if (indexId == IndexEnum.JIANSHEN) {
                    if (DeviceTypeEnum.GENIAL_WATCH.equals(item.getUserIndex().getDeviceType()) || DeviceTypeEnum.IGENIAL.equals(item.getUserIndex().getDeviceType())) {
                        devices.add(0, WatchSportFragment.newInstance(type, item, WatchSportEnum.SPORT_JS));
                        adapter.notifyDataSetChanged();
                        binding.vpContent.setCurrentItem(0);
                    } else {
                        AppContainer.showToast(getFragment().getActivity(), getString(R.string.card_not_support));
                    }
                } else if (indexId == IndexEnum.JIANZOU) {
                    if (DeviceTypeEnum.GENIAL_WATCH.equals(item.getUserIndex().getDeviceType()) || DeviceTypeEnum.IGENIAL.equals(item.getUserIndex().getDeviceType())) {
                        devices.add(0, WatchSportFragment.newInstance(type, item, WatchSportEnum.SPORT_JZ));
                        adapter.notifyDataSetChanged();
                        binding.vpContent.setCurrentItem(0);
                    } else {
                        AppContainer.showToast(getFragment().getActivity(), getString(R.string.card_not_support));
                    }
                } else if (indexId == IndexEnum.TIAOSHENG) {
                    if (DeviceTypeEnum.GENIAL_WATCH.equals(item.getUserIndex().getDeviceType()) || DeviceTypeEnum.IGENIAL.equals(item.getUserIndex().getDeviceType())) {
                        devices.add(0, WatchSportFragment.newInstance(type, item, WatchSportEnum.SPORT_TS));
                        adapter.notifyDataSetChanged();
                        binding.vpContent.setCurrentItem(0);
                    } else {
                        AppContainer.showToast(getFragment().getActivity(), getString(R.string.card_not_support));
                    }
                } else if (indexId == IndexEnum.ZUQIU) {
                    if (DeviceTypeEnum.GENIAL_WATCH.equals(item.getUserIndex().getDeviceType()) || DeviceTypeEnum.IGENIAL.equals(item.getUserIndex().getDeviceType())) {
                        devices.add(0, WatchSportFragment.newInstance(type, item, WatchSportEnum.SPORT_ZQ));
                        adapter.notifyDataSetChanged();
                        binding.vpContent.setCurrentItem(0);
                    } else {
                        AppContainer.showToast(getFragment().getActivity(), getString(R.string.card_not_support));
                    }
                } else if (indexId == IndexEnum.LANQIU) {
                    if (DeviceTypeEnum.GENIAL_WATCH.equals(item.getUserIndex().getDeviceType()) || DeviceTypeEnum.IGENIAL.equals(item.getUserIndex().getDeviceType())) {
                        devices.add(0, WatchSportFragment.newInstance(type, item, WatchSportEnum.SPORT_LQ));
                        adapter.notifyDataSetChanged();
                        binding.vpContent.setCurrentItem(0);
                    } else {
                        AppContainer.showToast(getFragment().getActivity(), getString(R.string.card_not_support));
                    }
                } else if (indexId == IndexEnum.DENGSAN) {
                    if (DeviceTypeEnum.GENIAL_WATCH.equals(item.getUserIndex().getDeviceType()) || DeviceTypeEnum.IGENIAL.equals(item.getUserIndex().getDeviceType())) {
                        devices.add(0, WatchSportFragment.newInstance(type, item, WatchSportEnum.SPORT_DS));
                        adapter.notifyDataSetChanged();
                        binding.vpContent.setCurrentItem(0);
                    } else {
                        AppContainer.showToast(getFragment().getActivity(), getString(R.string.card_not_support));
                    }
                } else if (indexId == IndexEnum.YUMAOQIU) {
                    if (DeviceTypeEnum.GENIAL_WATCH.equals(item.getUserIndex().getDeviceType()) || DeviceTypeEnum.IGENIAL.equals(item.getUserIndex().getDeviceType())) {
                        devices.add(0, WatchSportFragment.newInstance(type, item, WatchSportEnum.SPORT_YMQ));
                        adapter.notifyDataSetChanged();
                        binding.vpContent.setCurrentItem(0);
                    } else {
                        AppContainer.showToast(getFragment().getActivity(), getString(R.string.card_not_support));
                    }
                }
            } else if (getType() == SceneEnum.HX) {
                if (indexId == IndexEnum.SHEN_HUXI || indexId == IndexEnum.YOUYANG_HUXI) {
                    if (DeviceTypeEnum.GENIAL_WATCH.equals(item.getUserIndex().getDeviceType()) || DeviceTypeEnum.IGENIAL.equals(item.getUserIndex().getDeviceType())) {
                        devices.add(0, WatchBreathFragment.newInstance(type, item));
                        adapter.notifyDataSetChanged();
                        binding.vpContent.setCurrentItem(0);
                    } else if (DeviceTypeEnum.VENTILATOR.equals(item.getUserIndex().getDeviceType())) {
                        devices.add(0, VentilatorFragment.newInstance(type, item));
                        adapter.notifyDataSetChanged();
                        binding.vpContent.setCurrentItem(0);
                    } else {
                        AppContainer.showToast(getFragment().getActivity(), getString(R.string.card_not_support));
                    }
                }
            } else if (getType() == SceneEnum.SM) {
                if (indexId == IndexEnum.SHENDU_SHUIMIAN || indexId == IndexEnum.QIANSHUI) {
                    if (DeviceTypeEnum.GENIAL_WATCH.equals(item.getUserIndex().getDeviceType()) || DeviceTypeEnum.IGENIAL.equals(item.getUserIndex().getDeviceType())) {
                        devices.add(0, WatchSleepFragment.newInstance(type, item));
                        adapter.notifyDataSetChanged();
                        binding.vpContent.setCurrentItem(0);
                    } else {
                        AppContainer.showToast(getFragment().getActivity(), getString(R.string.card_not_support));
                    }
                } else {
                    AppContainer.showToast(getFragment().getActivity(), getString(R.string.card_not_support));
                }
            }
        }
    }

    @Override
    public void deleteDeviceSelect(int type, int userMeatureId) {
        if (getType() == type) {
            // Removing through the iterator lets the loop delete while walking; calling
            // devices.remove inside a for-each loop would throw ConcurrentModificationException on
            // the standard list classes.
            Iterator<Fragment> iterator = devices.iterator();
            while (iterator.hasNext()) {
                VelritraFragment zf = (VelritraFragment) iterator.next();
                if (userMeatureId == zf.getUserMeatureId()) {
                    iterator.remove();
                }
            }
            adapter.notifyDataSetChanged();
            binding.vpContent.setCurrentItem(0);
        }
    }

    @Override
    public void cardDelete(int userIndexId) {
        Iterator<Fragment> iterator = devices.iterator();
        while (iterator.hasNext()) {
            VelritraFragment zf = (VelritraFragment) iterator.next();
            if (userIndexId == zf.getUserIndexId()) {
                iterator.remove();
            }
        }
        adapter.notifyDataSetChanged();
        binding.vpContent.setCurrentItem(0);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentSceneContentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Uses getActivity directly; deviceSelect reaches the same activity through getFragment.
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
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component with this fragment as the contract view;
        // inject fills mPresenter, devices and adapter through
        // SceneContentFragment_MembersInjector.
        DaggerFSceneContentComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        // Loading shows the tips and hides retry, so the user cannot resend while a request is
        // shown as running.
        binding.tvTips.setVisibility(View.VISIBLE);
        binding.obSubmit.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        // The animation starts before the listener is attached; this still works because the fade
        // only advances on later frames, where onAnimationEnd reads the listener. Each call
        // replaces the listener on the shared animation.
        binding.loginData.startAnimation(alphaAniHide);
        alphaAniHide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The fade does not keep its end state, so without this the layer would reappear
                // fully opaque once the second is over.
                binding.loginData.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the binding is dropped to stop holding the
        // destroyed view tree.
        binding = null;
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public Fragment getFragment() {
        // Returned for callers that need the Fragment itself, such as the toasts in deviceSelect
        // that take its activity.
        return this;
    }
}
