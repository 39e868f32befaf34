/*
 * Serializable holder for one point search result with five string fields and plain accessors. It
 * declares no constructor, so the default one leaves every field null, and nothing checks or links
 * SysPointId, PointId and PointCode.
 */
package tw.pelrolio.android.bean;

import java.io.Serializable;

public class NewPointSearchBean implements Serializable {
    private String SysPointId;
    private String PointId;
    private String PointCode;
    private String PointName;
    private String Addr;

    public String getSysPointId() {
        return SysPointId;
    }

    public void setSysPointId(String sysPointId) {
        SysPointId = sysPointId;
    }

    public String getPointId() {
        return PointId;
    }

    public void setPointId(String pointId) {
        PointId = pointId;
    }

    public String getPointCode() {
        return PointCode;
    }

    public void setPointCode(String pointCode) {
        PointCode = pointCode;
    }

    public String getPointName() {
        return PointName;
    }

    public void setPointName(String pointName) {
        PointName = pointName;
    }

    public String getAddr() {
        return Addr;
    }

    public void setAddr(String addr) {
        Addr = addr;
    }
}
