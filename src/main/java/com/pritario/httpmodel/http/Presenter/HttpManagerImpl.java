/*
 * Holds mutable HTTP settings in one lazily built instance and turns them into Retrofit service
 * proxies. registerInstance must run before the manager is reachable through HttpModel.Ext, and
 * setBaseUrl must run before create, since Retrofit rejects a null base URL. Each create call
 * reads the current base URL, timeouts and interceptor list and builds a fresh OkHttpClient and
 * Retrofit from them, so later setting changes affect only proxies created afterwards. All clients
 * share one cookie jar, built on first use and persisted through the SharedPreferences of the
 * context from HttpModel.app().
 */
package com.pritario.httpmodel.http.Presenter;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import com.pritario.httpmodel.http.HttpManager;
import com.pritario.httpmodel.HttpModel;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.Retrofit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HttpManagerImpl implements HttpManager {

    /**
     * volatile so the double-checked locking in registerInstance never lets another thread see a
     * partly constructed instance.
     */
    private static volatile HttpManagerImpl instance;
    private PersistentCookieJar mCookieJar;
    private String baseUrl;
    /**
     * Timeouts are in seconds, as create passes each one with TimeUnit.SECONDS; each defaults to
     * 20.
     */
    private int connect_timeout = 20;
    private int read_timeout = 20;
    private int write_timeout = 20;
    /**
     * Added to each new client in list order, and duplicates are kept, so an interceptor added
     * twice runs twice per call.
     */
    private List<Interceptor> mInterceptors = new ArrayList<>();


    /**
     * Private so registerInstance is the only way to obtain an instance.
     */
    private HttpManagerImpl() {

    }

    /**
     * Builds the single instance at most once. The handoff to HttpModel.Ext runs on every call, including
     * when the instance already exists.
     */
    public static void registerInstance() {

        if (instance == null) {
            synchronized (HttpManagerImpl.class) {
                // Checked again under the lock because another thread may have built the instance
                // between the first check and taking the lock.
                if (instance == null) {
                    instance = new HttpManagerImpl();
                }
            }
        }
        HttpModel.Ext.setHttpManager(instance);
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
    public void addInterceptor(Interceptor interceptor) {
        if (interceptor != null) {
            mInterceptors.add(interceptor);
        }
    }

    @Override
    public void removeInterceptor(Interceptor interceptor) {
        // Removes only the first equal occurrence; an interceptor not in the list leaves it
        // unchanged.
        mInterceptors.remove(interceptor);
    }

    @Override
    public void clearInterceptor() {
        mInterceptors.clear();
    }

    @Override
    public void setInterceptors(List<Interceptor> interceptors) {
        // Appends to the current list, so interceptors already added stay; only a null argument
        // empties it.
        if (interceptors == null) {
            mInterceptors.clear();
        } else {
            mInterceptors.addAll(interceptors);
        }
    }

    @Override
    public <T> T create(Class<T> service) {

        // A new client is built on every call, so earlier proxies keep the timeouts and
        // interceptors they were created with.
        OkHttpClient.Builder builder = new OkHttpClient.Builder().connectTimeout(connect_timeout, TimeUnit.SECONDS).readTimeout(read_timeout, TimeUnit.SECONDS).writeTimeout(write_timeout, TimeUnit.SECONDS)
                .cookieJar(getCookieJar());
        for (Interceptor interceptor : mInterceptors) {
            builder.addInterceptor(interceptor);
        }

        OkHttpClient client = builder.build();

        // Scalars is registered before Gson because Retrofit asks converters in order and Gson
        // accepts any type; the RxJava2 adapter lets service methods return RxJava 2 types.
        T retrofit = new Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build().create(service);

        return retrofit;
    }

    @Override
    public PersistentCookieJar getCookieJar() {
        // Built once and reused, so every client from create shares the same stored cookies;
        // HttpModel.app() must supply a usable context by the first call.
        if (mCookieJar == null) {
            mCookieJar = new PersistentCookieJar(new SetCookieCache(),
                    new SharedPrefsCookiePersistor(HttpModel.app()));
        }
        return mCookieJar;
    }
}
