/*
 * Keeps the module's shared static state, the Application and the HttpManager, inside Ext. init
 * stores the Application and then calls HttpManagerImpl.registerInstance. setHttpManager is the
 * only code here that writes the manager field.
 */
package com.pritario.httpmodel;

import android.app.Application;

import com.pritario.httpmodel.http.HttpManager;
import com.pritario.httpmodel.http.Presenter.HttpManagerImpl;

/**
 * 网络模块入口：Ext.init 保存 Application，http() 取共用的 HttpManager，app() 取 Application
 */
public final class HttpModel {

    private HttpModel() {
    }

    public static HttpManager http() {
        // While no manager is set, registerInstance gets one try before the field is read. If that
        // try sets nothing, null is returned.
        if (Ext.httpManager == null) {
            HttpManagerImpl.registerInstance();
        }
        return Ext.httpManager;
    }

    public static Application app() {
        return Ext.app;
    }

    public static class Ext {
        private static HttpManager httpManager;
        private static Application app;

        private Ext() {
        }

        public static void init(Application app) {
            // The Application is stored before registerInstance runs, so registration code that
            // calls app() already gets it rather than null.
            Ext.app = app;
            HttpManagerImpl.registerInstance();
        }

        public static void setHttpManager(HttpManager httpManager) {
            Ext.httpManager = httpManager;
        }
    }
}
