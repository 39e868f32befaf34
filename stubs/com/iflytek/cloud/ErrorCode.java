// Stand-in for com.iflytek.cloud.ErrorCode (iFlytek MSC speech SDK, not on Maven Central): result codes of the stand-in speech service.
package com.iflytek.cloud;

public class ErrorCode {
    public static final int SUCCESS = 0;
    /** No speech recognition engine is available on this device. */
    public static final int ERROR_ENGINE_NOT_AVAILABLE = 1;
}
