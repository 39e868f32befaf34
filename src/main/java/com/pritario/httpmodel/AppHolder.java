/*
 * Static shortcut that returns the Application stored by HttpModel.Ext.init, or null before init.
 */
package com.pritario.httpmodel;

import android.app.Application;

/**
 * 网络模块入口的另一名称，同 {@link HttpModel#app()}
 */
public final class AppHolder {

    private AppHolder() {
    }

    public static Application app() {
        return HttpModel.app();
    }
}
