package com.velritra.jianao.utils;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.jess.arms.mvp.IView;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Ends a request stream when the screen behind the view is destroyed; a fragment's, when the view
 * it has is destroyed (before its onDestroyView lets the view go).
 */
public final class LifecycleTransformers {

    private LifecycleTransformers() {
    }

    public static <T> ObservableTransformer<T, T> bindToLifecycle(IView view) {
        if (!(view instanceof LifecycleOwner)) {
            return upstream -> upstream;
        }
        BehaviorSubject<Boolean> destroyed = BehaviorSubject.create();
        Runnable watch = () -> {
            Lifecycle lifecycle = view instanceof Fragment && ((Fragment) view).getView() != null
                    ? ((Fragment) view).getViewLifecycleOwner().getLifecycle() : ((LifecycleOwner) view).getLifecycle();
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                destroyed.onNext(Boolean.TRUE);
                return;
            }
            lifecycle.addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(@NonNull LifecycleOwner owner) {
                    owner.getLifecycle().removeObserver(this);
                    destroyed.onNext(Boolean.TRUE);
                }
            });
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            watch.run();
        } else {
            AndroidSchedulers.mainThread().scheduleDirect(watch);
        }
        return upstream -> upstream.takeUntil(destroyed);
    }
}
