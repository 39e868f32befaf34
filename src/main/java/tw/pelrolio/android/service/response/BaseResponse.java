/*
 * Typed reply wrapper filled by Gson: Result comes from the key "Result", and data from "data" or
 * "Data".
 */
package tw.pelrolio.android.service.response;

import com.google.gson.annotations.SerializedName;

/**
 * 接收响应参数，Data 按请求声明的类型解析
 */
public class BaseResponse<T> {
    private boolean Result;
    @SerializedName(value = "data", alternate = {"Data"})
    private T data;

    public boolean isResult() {
        return Result;
    }

    public T getData() {
        return data;
    }
}
