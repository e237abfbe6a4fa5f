// Stands in for RxPermissions (not served): requestEach over Android's permission API.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.ReplaySubject;

/**
 * Stand-in for RxPermissions (not served), over Android's runtime permission API: a headless
 * fragment asks for the missing permissions and each answer is emitted as a Permission.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissionsRequests";

    private final FragmentActivity activity;
    private final FragmentManager fragmentManager;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
    }

    public RxPermissions(@NonNull Fragment fragment) {
        this.activity = fragment.requireActivity();
        this.fragmentManager = fragment.getChildFragmentManager();
    }

    /** One Permission per name, in the order given; granted ones are answered without asking. */
    public Observable<Permission> requestEach(final String... permissions) {
        // With no names this stub completes without emitting; RxPermissions rejects an empty
        // request with an IllegalArgumentException.
        return Observable.defer(() -> {
            List<Observable<Permission>> answers = new ArrayList<>();
            List<String> missing = new ArrayList<>();
            RequestFragment fragment = null;
            for (String name : permissions) {
                if (ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED) {
                    answers.add(Observable.just(new Permission(name, true, false)));
                } else {
                    if (fragment == null) {
                        fragment = requestFragment();
                    }
                    answers.add(fragment.subjectFor(name));
                    missing.add(name);
                }
            }
            if (fragment != null) {
                fragment.request(missing.toArray(new String[0]));
            }
            return Observable.concat(answers);
        });
    }

    private RequestFragment requestFragment() {
        RequestFragment fragment = (RequestFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /** Headless fragment that asks the system and hands each answer to its subject. */
    public static class RequestFragment extends Fragment {
        /**
         * This fragment is not retained, unlike RxPermissions' own, which calls
         * setRetainInstance(true); if the activity is recreated during a request, a new fragment
         * with an empty subjects map answers it, and the earlier subjects never emit.
         */
        private static final int REQUEST_CODE = 42;
        private final Map<String, ReplaySubject<Permission>> subjects = new HashMap<>();

        Observable<Permission> subjectFor(String name) {
            ReplaySubject<Permission> subject = subjects.get(name);
            if (subject == null) {
                subject = ReplaySubject.create();
                subjects.put(name, subject);
            }
            return subject;
        }

        @SuppressWarnings("deprecation")
        void request(String[] names) {
            requestPermissions(names, REQUEST_CODE);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names,
                @NonNull int[] results) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            for (int i = 0; i < names.length; i++) {
                ReplaySubject<Permission> subject = subjects.remove(names[i]);
                if (subject == null) {
                    continue;
                }
                boolean granted = i < results.length && results[i] == PackageManager.PERMISSION_GRANTED;
                subject.onNext(new Permission(names[i], granted,
                        shouldShowRequestPermissionRationale(names[i])));
                subject.onComplete();
            }
        }
    }
}
