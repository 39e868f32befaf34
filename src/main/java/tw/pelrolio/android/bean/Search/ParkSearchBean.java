/*
 * Holds one parking-space search result made of three groups: the space (car park, space name,
 * parked plate, end date), its owner (name, room sign, property right, phone) and the car (plate,
 * type, brand, colour). All twelve fields are strings read through getters only.
 */
package tw.pelrolio.android.bean.Search;

/**
 * Description: 车位查询 --- 查询结果bean
 */

public class ParkSearchBean {
    private String CarparkName;
    private String ParkName;
    private String ParkingCarSign;
    /**
     * The end date is raw text, so any date comparison or sorting must parse it first.
     */
    private String ParkEndDate;
    private String CustName;
    private String RoomSign;
    private String PropertyRight;
    private String Phone;
    private String CarSign;
    private String CarType;
    private String FacBrands;
    private String CarColor;

    public String getCarparkName() {
        return CarparkName;
    }

    public String getParkName() {
        return ParkName;
    }

    public String getParkingCarSign() {
        return ParkingCarSign;
    }

    public String getParkEndDate() {
        return ParkEndDate;
    }

    public String getCustName() {
        return CustName;
    }

    public String getRoomSign() {
        return RoomSign;
    }

    public String getPropertyRight() {
        return PropertyRight;
    }

    public String getPhone() {
        return Phone;
    }

    public String getCarSign() {
        return CarSign;
    }

    public String getCarType() {
        return CarType;
    }

    public String getFacBrands() {
        return FacBrands;
    }

    public String getCarColor() {
        return CarColor;
    }
}
