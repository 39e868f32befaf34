/*
 * Carries one server reply as a boolean Result flag plus a Data string, each read and written
 * through its own plain getter and setter.
 */
package tw.pelrolio.android.service.response;

/**
 * 接收响应参数
 */

public class BaseResBean {
    private boolean Result;
    private String Data;

    public boolean isResult() {
        return Result;
    }

    public void setResult(boolean result) {
        Result = result;
    }

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }
}
