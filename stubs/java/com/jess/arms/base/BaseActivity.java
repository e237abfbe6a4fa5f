// Stands in for MVPArms' com.jess.arms.base.BaseActivity (not served): builds the screen's Dagger
// component, sets the content view, and registers the screen with NotificationCenter while alive.
package com.jess.arms.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.jess.arms.base.notification.NotificationCenter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;

public abstract class BaseActivity<P extends IPresenter> extends AppCompatActivity {

    protected final String TAG = getClass().getSimpleName();

    protected P mPresenter;

    public abstract void setupActivityComponent(@NonNull AppComponent appComponent);

    /**
     * In this stub, initView returns the content view itself, and null leaves the content view
     * unset; MVPArms' initView returns a layout resource id instead.
     */
    public abstract View initView(@Nullable Bundle savedInstanceState);

    public abstract void initData(@Nullable Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NotificationCenter.INSTANCE.register(this);
        setupActivityComponent(((App) getApplication()).getAppComponent());
        View content = initView(savedInstanceState);
        if (content != null) {
            setContentView(content);
        }
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NotificationCenter.INSTANCE.unregister(this);
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
    }
}
