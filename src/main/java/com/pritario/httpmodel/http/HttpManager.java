/*
 * Contract for a service factory: callers set a base URL, three timeouts and a list of OkHttp
 * interceptors, then call create for a typed service proxy, with getCookieJar exposing the cookie
 * store those clients use.
 */
package com.pritario.httpmodel.http;

import okhttp3.Interceptor;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;

import java.util.List;

public interface HttpManager {

    void setBaseUrl(String baseUrl);

    int getConnect_timeout();

    void setConnect_timeout(int connect_timeout);

    int getRead_timeout();

    void setRead_timeout(int read_timeout);

    int getWrite_timeout();

    void setWrite_timeout(int write_timeout);

    void addInterceptor(Interceptor interceptor);

    void removeInterceptor(Interceptor interceptor);

    void clearInterceptor();

    void setInterceptors(List<Interceptor> interceptors);

    <T> T create(Class<T> service);

    PersistentCookieJar getCookieJar();
}
