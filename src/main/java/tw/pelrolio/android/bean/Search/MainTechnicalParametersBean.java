/*
 * Plain data holder for three string fields, a row name, a remark and its content, with getters
 * and setters that store and return values unchanged and do no validation.
 */
package tw.pelrolio.android.bean.Search;

/**
 * @描述    主要技术参数bean
 */

public class MainTechnicalParametersBean {
    private String RowName;
    private String RowRemark;
    private String Content;

    public String getRowName() {
        return RowName;
    }

    public void setRowName(String rowName) {
        RowName = rowName;
    }

    public String getRowRemark() {
        return RowRemark;
    }

    public void setRowRemark(String rowRemark) {
        RowRemark = rowRemark;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }
}
