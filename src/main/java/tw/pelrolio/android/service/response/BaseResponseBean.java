/*
 * Same reply shape as BaseResponse, but data stays an untyped Object; its key may be "data" or
 * "Data".
 */
package tw.pelrolio.android.service.response;

import com.google.gson.annotations.SerializedName;

/**
 * 接收响应参数，Data 留待调用者按需解析
 */
public class BaseResponseBean {
    private boolean Result;
    @SerializedName(value = "data", alternate = {"Data"})
    private Object data;

    public boolean isResult() {
        return Result;
    }

    public Object getData() {
        return data;
    }
}
