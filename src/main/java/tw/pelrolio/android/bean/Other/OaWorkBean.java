/*
 * Read-only OA work plan entry. The four String fields have no setters, so only reflective
 * deserialization fills them.
 */
package tw.pelrolio.android.bean.Other;

/**
 * OA工作：计划名称、计划日期、文件地址与文件名
 */
public class OaWorkBean {
    private String PlanName,PlanDate,Url,FileName;

    public String getPlanName() {
        return PlanName;
    }

    public String getPlanDate() {
        return PlanDate;
    }

    public String getUrl() {
        return Url;
    }

    public String getFileName() {
        return FileName;
    }
}
