/*
 * Serializable, read-only pair of a department member's user code and name, filled by reflection.
 */
package tw.pelrolio.android.bean.OnLineSMS;

import java.io.Serializable;

/**
 * 在线短信部门人员
 */
public class OnLineSMSDepUserBean implements Serializable {
    private String UserCode;    //人员编号
    private String UserName;    //人员姓名

    public String getUserCode() {
        return UserCode;
    }

    public String getUserName() {
        return UserName;
    }
}
