package com.pritario.httpmodel.base;

/**
 * 返回文本的请求回调
 */
public abstract class BaseStringObserver extends BaseObserver<String> {
}
