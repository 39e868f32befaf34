package com.pritario.httpmodel.http.Presenter;

import c.t;
import c.w;

import com.pritario.httpmodel.http.HttpManager;
import com.pritario.httpmodel.s;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import e.a.a.h;
import e.b.a.a_2;
import e.b.b.c_2;
import e.n;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HttpManagerImpl implements HttpManager {

    /**
     * volatile ensures other threads see a fully constructed instance when the double-checked
     * locking below skips the lock.
     */
    private static volatile HttpManagerImpl instance;
    private PersistentCookieJar mCookieJar;
    private String baseUrl;
    private int connect_timeout = 20;
    private int read_timeout = 20;
    private int write_timeout = 20;
    private List<t> mInterceptors = new ArrayList<>();


    private HttpManagerImpl() {

    }

    /**
     * Builds the single instance at most once. The handoff to s.Ext runs on every call, including
     * when the instance already exists.
     */
    public static void registerInstance() {

        if (instance == null) {
            synchronized (HttpManagerImpl.class) {
                if (instance == null) {
                    instance = new HttpManagerImpl();
                }
            }
        }
        s.Ext.setHttpManager(instance);
    }

    @Override
    public void setBaseUrl(String url) {
        baseUrl = url;
    }

    @Override
    public int getConnect_timeout() {
        return connect_timeout;
    }

    @Override
    public void setConnect_timeout(int connect_timeout) {
        this.connect_timeout = connect_timeout;
    }

    @Override
    public int getRead_timeout() {
        return read_timeout;
    }

    @Override
    public void setRead_timeout(int read_timeout) {
        this.read_timeout = read_timeout;
    }

    @Override
    public int getWrite_timeout() {
        return write_timeout;
    }

    @Override
    public void setWrite_timeout(int write_timeout) {
        this.write_timeout = write_timeout;
    }

    @Override
    public void addInterceptor(t interceptor) {
        // Null interceptors are dropped silently. Duplicates are kept, so adding the same one
        // twice registers it twice.
        if (interceptor != null) {
            mInterceptors.add(interceptor);
        }
    }

    @Override
    public void removeInterceptor(t interceptor) {
        // ArrayList.remove drops only the first matching entry.
        mInterceptors.remove(interceptor);
    }

    @Override
    public void clearInterceptor() {
        mInterceptors.clear();
    }

    @Override
    public void setInterceptors(List<t> interceptors) {
        // Null clears the list. A non-null list is appended to the current entries rather than
        // replacing them.
        if (interceptors == null) {
            mInterceptors.clear();
        } else {
            mInterceptors.addAll(interceptors);
        }
    }

    /**
     * Builds a new client on every call from the current timeouts, interceptors and baseUrl.
     * Services created earlier keep the settings they were built with, so configure before
     * calling.
     */
    @Override
    public <T> T create(Class<T> service) {

        w.a_2 builder = new w.a_2().a(connect_timeout, TimeUnit.SECONDS).b(read_timeout, TimeUnit.SECONDS).c(write_timeout, TimeUnit.SECONDS)
                .a(getCookieJar());
        // Interceptors are added in list order.
        for (t interceptor : mInterceptors) {
            builder.a(interceptor);
        }

        w client = builder.a();

        T retrofit = new n.a_2().a(baseUrl)
                .a(c_2.a())
                .a(a_2.a())
                .a(h.a())
                .a(client)
                .a().a(service);

        return retrofit;
    }

    @Override
    public PersistentCookieJar getCookieJar() {
        // Created lazily on first use and then reused, so every client from create shares one
        // cookie store.
        if (mCookieJar == null) {
            mCookieJar = new PersistentCookieJar(new SetCookieCache(),
                    new SharedPrefsCookiePersistor(s.app()));
        }
        return mCookieJar;
    }
}
