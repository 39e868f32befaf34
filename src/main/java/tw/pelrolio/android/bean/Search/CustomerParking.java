/*
 * Describes one parking space linked to an owner: room label, numeric space ID and area, and type,
 * state, charge cycle, rental dates, plate and card as Strings. Values pass through plain getters
 * and setters with no checks, so nulls and any formatting come straight from whoever fills the
 * bean.
 */
package tw.pelrolio.android.bean.Search;

/**
 * Description: 业主查询停车 --- 查询结果bean
 */

public class CustomerParking {
    private String RoomSign;//房屋编号
    /**
     * CarParkID is a primitive long, defaulting to 0 if never set.
     */
    private long CarParkID;//车位ID
    private String ParkName;//车位名称
    private String ParkType;//车位类型
    /**
     * ParkArea is the only numeric measure here, a double defaulting to 0.0, unlike the String
     * areas used for rooms.
     */
    private double ParkArea;//车位面积
    private String UseState;//车位状态
    private String PropertyUses;//是否属于物业
    private String ChargeCycleName;//计费周期
    private String CustName;//业主名称
    /**
     * The rental start and end dates are Strings, so any check that the end follows the start must
     * parse them first.
     */
    private String ParkStartDate;//租金起计
    private String ParkEndDate;//租金截止
    private String ParkingCarSign;//停车车牌
    private String StanName;//标准名称
    private String CarparkName;//停车场
    /**
     * CarNum is a String, so leading zeros survive; a card number such as "007" would become 7 if
     * it were stored as an int.
     */
    private String CarNum; //停车卡号

    public String getRoomSign() {
        return RoomSign;
    }

    public void setRoomSign(String roomSign) {
        RoomSign = roomSign;
    }

    public long getCarParkID() {
        return CarParkID;
    }

    public void setCarParkID(long carParkID) {
        CarParkID = carParkID;
    }

    public String getParkName() {
        return ParkName;
    }

    public void setParkName(String parkName) {
        ParkName = parkName;
    }

    public String getParkType() {
        return ParkType;
    }

    public void setParkType(String parkType) {
        ParkType = parkType;
    }

    public double getParkArea() {
        return ParkArea;
    }

    public void setParkArea(double parkArea) {
        ParkArea = parkArea;
    }

    public String getUseState() {
        return UseState;
    }

    public void setUseState(String useState) {
        UseState = useState;
    }

    public String getPropertyUses() {
        return PropertyUses;
    }

    public void setPropertyUses(String propertyUses) {
        PropertyUses = propertyUses;
    }

    public String getChargeCycleName() {
        return ChargeCycleName;
    }

    public void setChargeCycleName(String chargeCycleName) {
        ChargeCycleName = chargeCycleName;
    }

    public String getCustName() {
        return CustName;
    }

    public void setCustName(String custName) {
        CustName = custName;
    }

    public String getParkStartDate() {
        return ParkStartDate;
    }

    public void setParkStartDate(String parkStartDate) {
        ParkStartDate = parkStartDate;
    }

    public String getParkEndDate() {
        return ParkEndDate;
    }

    public void setParkEndDate(String parkEndDate) {
        ParkEndDate = parkEndDate;
    }

    public String getParkingCarSign() {
        return ParkingCarSign;
    }

    public void setParkingCarSign(String parkingCarSign) {
        ParkingCarSign = parkingCarSign;
    }

    public String getStanName() {
        return StanName;
    }

    public void setStanName(String stanName) {
        StanName = stanName;
    }

    public String getCarparkName() {
        return CarparkName;
    }

    public void setCarparkName(String carparkName) {
        CarparkName = carparkName;
    }

    public String getCarNum() {
        return CarNum;
    }

    public void setCarNum(String carNum) {
        CarNum = carNum;
    }
}
