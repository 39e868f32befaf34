/*
 * Holds one building's name, its code and its list of units, and every accessor reads or writes
 * one field with no checks.
 */
package tw.pelrolio.android.bean.Report;

import java.util.List;

public class BuildBean {

    /**
     * 楼栋名称
     */
    private String BuildName;
    /**
     * 楼栋编库
     */
    private String BuildSNum;

    /**
     * Null until set, and setUnit keeps the caller's list rather than a copy.
     */
    private List<UnitBean> Unit;

    public String getBuildName() {
        return BuildName;
    }

    public void setBuildName(String buildName) {
        BuildName = buildName;
    }

    public String getBuildSNum() {
        return BuildSNum;
    }

    public void setBuildSNum(String buildSNum) {
        BuildSNum = buildSNum;
    }

    public List<UnitBean> getUnit() {
        return Unit;
    }

    public void setUnit(List<UnitBean> unit) {
        Unit = unit;
    }
}
