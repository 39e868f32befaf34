/*
 * Holds one handover guide entry as a content, name and remark string plus an int required flag,
 * with getters and setters that pass values through unchanged.
 */
package tw.pelrolio.android.bean.OnDuty;

public class DutyGuideBean {
//    Content	String	交接内容
//    IsMustFill	int	是否必填
//       Name	String	交接名称
//     Remark	String	备注
    private String Content,Name,Remark;
    /**
     * Stays 0 until it is set; any int is accepted without checks.
     */
    private int IsMustFill;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public int getIsMustFill() {
        return IsMustFill;
    }

    public void setIsMustFill(int isMustFill) {
        IsMustFill = isMustFill;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }
}
