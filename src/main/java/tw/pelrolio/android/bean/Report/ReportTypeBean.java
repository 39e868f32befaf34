/*
 * Holds one report type with its ID, code, name, two limits and a root flag. It is the only class
 * in this package marked Serializable, so it can be passed wherever a Serializable is accepted.
 */
package tw.pelrolio.android.bean.Report;

import java.io.Serializable;

public class ReportTypeBean implements Serializable {
    private String TypeID;
    private String TypeCode;
    private String TypeName;
    private double DealLimit;
    /**
     * DealLimit and DealLimit2 are independent doubles. No rule orders or links them.
     */
    private double DealLimit2;
    /**
     * An int flag rather than a boolean. Any nonzero value can be stored, and an unset value reads
     * 0.
     */
    private int IsTreeRoot;

    public String getTypeID() {
        return TypeID;
    }

    public void setTypeID(String TypeID) {
        this.TypeID = TypeID;
    }

    public String getTypeCode() {
        return TypeCode;
    }

    public void setTypeCode(String TypeCode) {
        this.TypeCode = TypeCode;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String TypeName) {
        this.TypeName = TypeName;
    }

    public double getDealLimit() {
        return DealLimit;
    }

    public void setDealLimit(double DealLimit) {
        this.DealLimit = DealLimit;
    }

    public double getDealLimit2() {
        return DealLimit2;
    }

    public void setDealLimit2(double DealLimit2) {
        this.DealLimit2 = DealLimit2;
    }

    public int getIsTreeRoot() {
        return IsTreeRoot;
    }

    public void setIsTreeRoot(int IsTreeRoot) {
        this.IsTreeRoot = IsTreeRoot;
    }
}
