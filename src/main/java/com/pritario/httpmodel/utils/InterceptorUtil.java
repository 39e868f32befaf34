/*
 * Builds two OkHttp interceptors. One times each call and logs its method, URL, status code and
 * elapsed milliseconds under the tag HttpModel. The other rewrites each request so it carries a
 * single Accept header.
 */
package com.pritario.httpmodel.utils;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求拦截器：日志与请求头
 */
public class InterceptorUtil {
    private static final String TAG = "HttpModel";

    /**
     * 记录每个请求的方法、地址、状态码与耗时
     */
    public static Interceptor LogInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // The clock starts before proceed, so the logged time covers the rest of the chain
                // and the network exchange. If proceed throws, nothing is logged.
                long start = System.currentTimeMillis();
                Response response = chain.proceed(request);
                Log.d(TAG, request.method() + " " + request.url() + " -> " + response.code()
                        + " (" + (System.currentTimeMillis() - start) + "ms)");
                return response;
            }
        };
    }

    /**
     * 统一请求头
     */
    public static Interceptor HeaderInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // header() replaces any Accept value already on the request rather than adding a
                // second one.
                Request request = chain.request().newBuilder()
                        .header("Accept", "application/json, text/plain, */*")
                        .build();
                return chain.proceed(request);
            }
        };
    }
}
