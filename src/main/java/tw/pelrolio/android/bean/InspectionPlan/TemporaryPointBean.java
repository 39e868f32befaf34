/*
 * Holds a temporary point's id, code, name, map value and address as strings, plus an isSelect
 * flag. None of the values is checked or parsed here.
 */
package tw.pelrolio.android.bean.InspectionPlan;

public class TemporaryPointBean {
    /**
     * PointId : 086C9906-8A64-58E5-5464-C1428774915B
     * PointCode : 32710047
     * Map : 0.8333333333333334646|5.84985765124555153e-01
     */

    private String PointId;
    /**
     * PointCode is a String even though the sample is all digits, so leading zeros survive.
     */
    private String PointCode;
    private String PointName;
    /**
     * Map keeps the sample's two numbers, joined by a pipe, as one raw string; splitting and
     * parsing it is left to callers.
     */
    private String Map;
    private String Addr;
    /**
     * isSelect starts false. With isSelect()/setSelect() accessors, JavaBeans introspection sees
     * the property as "select".
     */
    private boolean isSelect;

    public String getPointId() {
        return PointId;
    }

    public void setPointId(String PointId) {
        this.PointId = PointId;
    }

    public String getPointCode() {
        return PointCode;
    }

    public void setPointCode(String PointCode) {
        this.PointCode = PointCode;
    }

    public String getPointName() {
        return PointName;
    }

    public void setPointName(String PointName) {
        this.PointName = PointName;
    }

    public String getMap() {
        return Map;
    }

    public void setMap(String Map) {
        this.Map = Map;
    }

    public String getAddr() {
        return Addr;
    }

    public void setAddr(String Addr) {
        this.Addr = Addr;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
