/*
 * Static shortcut to HttpModel.http(), which calls HttpManagerImpl.registerInstance first when no
 * manager is set.
 */
package com.pritario.httpmodel;

/**
 * 网络模块入口的另一名称，同 {@link HttpModel#http()}
 */
public final class HttpClient {

    private HttpClient() {
    }

    public static com.pritario.httpmodel.http.HttpManager http() {
        return HttpModel.http();
    }
}
