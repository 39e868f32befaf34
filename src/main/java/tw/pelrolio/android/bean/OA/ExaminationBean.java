/*
 * Read-only approval summary with title, initiator and submit time as text. It has no setters, so
 * only reflection fills the fields.
 */
package tw.pelrolio.android.bean.OA;

/**
 * 审批
 */
public class ExaminationBean {
    private String Title;       //审批标题
    private String UserName;    //发起人
    private String AddTime;     //发起时间

    public String getTitle() {
        return Title;
    }

    public String getUserName() {
        return UserName;
    }

    public String getAddTime() {
        return AddTime;
    }
}
