/*
 * Holds UnitSNum together with a String array of floors. The array is stored and returned as the
 * same reference, so changing the returned array changes the bean's contents.
 */
package tw.pelrolio.android.bean.Report;

/**
 * Description <UnitBean-楼栋，单元信息的实体类><br>
 */

public class UnitBean {

    /**
     * UnitSNum : 104
     * Floors : ["1","2","3","4","5","6"]
     */

    private String UnitSNum;
    private String[] Floors;

    public String getUnitSNum() {
        return UnitSNum;
    }

    public void setUnitSNum(String unitSNum) {
        UnitSNum = unitSNum;
    }

    public String[] getFloors() {
        return Floors;
    }

    public void setFloors(String[] floors) {
        Floors = floors;
    }
}
