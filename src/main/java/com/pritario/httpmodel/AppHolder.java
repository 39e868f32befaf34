package com.pritario.httpmodel;

import android.app.Application;

/**
 * 网络模块入口的另一名称，同 {@link s#app()}
 */
public final class AppHolder {

    private AppHolder() {
    }

    public static Application app() {
        return s.app();
    }
}
