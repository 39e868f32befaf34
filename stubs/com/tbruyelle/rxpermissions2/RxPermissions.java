// Stand-in for com.tbruyelle.rxpermissions2.RxPermissions (RxPermissions 2, not on Maven Central): checks runtime permissions and asks for them through the framework, answering with Observables.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

public class RxPermissions {
    static final String TAG = "RxPermissions";

    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    public boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || mActivity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Emits once: true when every permission is granted, asking for those not yet granted. */
    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions).all(new Predicate<Permission>() {
            @Override
            public boolean test(Permission permission) {
                return permission.granted;
            }
        }).toObservable();
    }

    /** Emits one Permission for each name, in order, asking for those not yet granted. */
    public Observable<Permission> requestEach(final String... permissions) {
        // With no names, this completes without emitting anything, so request emits true.
        // RxPermissions instead fails the subscription with an IllegalArgumentException when it is
        // given no permission.
        return Observable.fromArray(permissions).toList().toObservable()
                .flatMap(new Function<List<String>, ObservableSource<Permission>>() {
                    @Override
                    public ObservableSource<Permission> apply(List<String> names) {
                        return ask(names);
                    }
                });
    }

    private Observable<Permission> ask(List<String> names) {
        List<Observable<Permission>> answers = new ArrayList<>();
        List<String> toAsk = new ArrayList<>();
        RxPermissionsFragment fragment = null;
        for (String name : names) {
            if (isGranted(name)) {
                answers.add(Observable.just(new Permission(name, true)));
                continue;
            }
            if (fragment == null) {
                fragment = fragment();
            }
            answers.add(fragment.subjectFor(name));
            toAsk.add(name);
        }
        if (!toAsk.isEmpty()) {
            fragment.ask(toAsk.toArray(new String[0]));
        }
        return Observable.concat(answers);
    }

    private RxPermissionsFragment fragment() {
        FragmentManager manager = mActivity.getFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            manager.executePendingTransactions();
        }
        return fragment;
    }
}
