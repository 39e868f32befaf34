/*
 * Holds one internal-information list row: id, title and issue date. It is Serializable but
 * declares no serialVersionUID, so the runtime computes one from the class shape.
 */
package tw.pelrolio.android.bean.internalInformation;

import java.io.Serializable;

/**
 * 内部信息列表项
 */
public class InternalInformationListBean implements Serializable {
    private String IID;     //信息编号
    private String Title;   //标题
    private String IssueDate;   //发布时间

    public String getIID() {
        return IID;
    }

    public String getTitle() {
        return Title;
    }

    public String getIssueDate() {
        return IssueDate;
    }
}
