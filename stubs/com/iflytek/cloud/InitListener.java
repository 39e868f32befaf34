// Stand-in for com.iflytek.cloud.InitListener (iFlytek MSC speech SDK, not on Maven Central): told the result code of starting a speech component.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
