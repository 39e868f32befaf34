/*
 * Department entry for messaging. A child's SortDepCode begins with its parent's, so a prefix test
 * finds subdepartments, and a string sort puts "01" before "0101" before "02".
 */
package tw.pelrolio.android.bean.OnLineSMS;

/**
 * 在线短信部门
 */
public class OnLineSMSDepBean {
    private String DepCode;      //部门编号
    private String DepName;      //部门名称
    private String SortDepCode;  //排序编号，下级部门以上级的编号开头

    public String getDepCode() {
        return DepCode;
    }

    public String getDepName() {
        return DepName;
    }

    public String getSortDepCode() {
        return SortDepCode;
    }
}
