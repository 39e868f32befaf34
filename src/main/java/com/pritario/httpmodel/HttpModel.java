package com.pritario.httpmodel;

import android.app.Application;

/**
 * 网络模块入口的另一名称，同 {@link s#app()}
 */
public final class HttpModel {

    private HttpModel() {
    }

    public static Application app() {
        return s.app();
    }
}
