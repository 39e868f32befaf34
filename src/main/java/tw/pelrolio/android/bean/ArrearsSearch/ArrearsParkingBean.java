/*
 * Carries a car park's numeric id and its name for the arrears search. Getters and setters pass
 * values through without validation.
 */
package tw.pelrolio.android.bean.ArrearsSearch;

public class ArrearsParkingBean {

    private long CarparkID;
    private String CarparkName;

    public long getCarparkID() {
        return CarparkID;
    }

    public void setCarparkID(long carparkID) {
        this.CarparkID = carparkID;
    }

    public String getCarparkName() {
        return CarparkName;
    }

    public void setCarparkName(String carparkName) {
        this.CarparkName = carparkName;
    }

}
