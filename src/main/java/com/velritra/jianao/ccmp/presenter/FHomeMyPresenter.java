/*
 * Navigation presenter for a home fragment: each go method builds an explicit Intent from the
 * fragment's host activity to one screen and hands it to the view's launchActivity. Only goBrowser
 * adds data, putting the URL and title under ApiConfig keys. None of these methods call the model
 * or share any state, so they can be called in any order. The activity is read at call time, so
 * calls belong to the period when the fragment is attached.
 */
package com.velritra.jianao.ccmp.presenter;

import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.mvp.BasePresenter;
import com.velritra.jianao.api.ApiConfig;
import com.velritra.jianao.ccmp.contract.FHomeMyContract;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ui.activity.AboutAppActivity;
import com.velritra.jianao.ui.activity.BrowserActivity;
import com.velritra.jianao.ui.activity.CloudSaveActivity;
import com.velritra.jianao.ui.activity.FeedbackActivity;
import com.velritra.jianao.ui.activity.HelpCenterActivity;
import com.velritra.jianao.ui.activity.MyDeviceActivity;
import com.velritra.jianao.ui.activity.MyShareActivity;
import com.velritra.jianao.ui.activity.PersonalActivity;
import com.velritra.jianao.ui.activity.QuestionCenterActivity;
import com.velritra.jianao.ui.activity.UserMeasureActivity;

public class FHomeMyPresenter extends BasePresenter<PubContract.Model, FHomeMyContract.View> {

    public FHomeMyPresenter(PubContract.Model model, FHomeMyContract.View rootView) {
        super(model, rootView);
    }

    public void goMyDevice(){
        Intent mIntent = new Intent(mRootView.getFragment().getActivity(), MyDeviceActivity.class);
        mRootView.launchActivity(mIntent);
    }

    public void goPersonal(){
        Intent mIntent = new Intent(mRootView.getFragment().getActivity(), PersonalActivity.class);
        mRootView.launchActivity(mIntent);
    }

    public void goMyShare(){
        Intent mIntent = new Intent(mRootView.getFragment().getActivity(), MyShareActivity.class);
        mRootView.launchActivity(mIntent);
    }

    public void goHelpCenter(){
        Intent mIntent = new Intent(mRootView.getFragment().getActivity(), HelpCenterActivity.class);
        mRootView.launchActivity(mIntent);
    }

    public void goAboutApp(){
        Intent mIntent = new Intent(mRootView.getFragment().getActivity(), AboutAppActivity.class);
        mRootView.launchActivity(mIntent);
    }

    public void goQuestionCenter(){
        Intent mIntent = new Intent(mRootView.getFragment().getActivity(), QuestionCenterActivity.class);
        mRootView.launchActivity(mIntent);
    }



    /**
     * Opens FeedbackActivity; goQuestionCenter is the one that opens QuestionCenterActivity.
     */
    public void goQuestion(){
        Intent mIntent = new Intent(mRootView.getFragment().getActivity(), FeedbackActivity.class);
        mRootView.launchActivity(mIntent);
    }

    /**
     * url and title are stored as given, with no check; a null value is put into the extras as
     * null.
     */
    public void goBrowser(String url,String title){
        Intent mIntent = new Intent(mRootView.getFragment().getActivity(), BrowserActivity.class);
        // The receiving screen must read the same ApiConfig keys, WEB_URL and WEB_TITLE.
        mIntent.putExtra(ApiConfig.WEB_URL,url);
        mIntent.putExtra(ApiConfig.WEB_TITLE,title);
        mRootView.launchActivity(mIntent);
    }

    public void goUserMeasure(){
        Intent mIntent = new Intent(mRootView.getFragment().getActivity(), UserMeasureActivity.class);
        mRootView.launchActivity(mIntent);
    }

    public void goCloudSaveActivity(){
        Intent intent = new Intent(mRootView.getFragment().getActivity(), CloudSaveActivity.class);
        mRootView.launchActivity(intent);
    }


    /**
     * The ON_CREATE hook is empty, so nothing happens on that event.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {

    }
}
