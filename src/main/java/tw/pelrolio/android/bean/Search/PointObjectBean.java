/*
 * Holds one checked object with an ID, a name, a remark and a standard count. It implements
 * Serializable so it can be passed whole, and toString renders all four fields on one line.
 */
package tw.pelrolio.android.bean.Search;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape, and adding or
 * removing members changes it.
 */
public class PointObjectBean implements Serializable {
    private String SysObjId;
    private String ObjName;
    private String Remark;
    private int StandardNum;

    @Override
    public String toString() {
        return "PointObjectBean{" +
                "SysObjId='" + SysObjId + '\'' +
                ", ObjName='" + ObjName + '\'' +
                ", Remark='" + Remark + '\'' +
                ", StandardNum=" + StandardNum +
                '}';
    }

    public String getSysObjId() {
        return SysObjId;
    }

    public void setSysObjId(String sysObjId) {
        SysObjId = sysObjId;
    }

    public String getObjName() {
        return ObjName;
    }

    public void setObjName(String objName) {
        ObjName = objName;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public int getStandardNum() {
        return StandardNum;
    }

    public void setStandardNum(int standardNum) {
        StandardNum = standardNum;
    }

}
