/*
 * Carries one meter's reading record between Android components as a Parcelable: meter identity,
 * customer and room, the last reading date, start and end readings, usage figures, price, amount
 * and flags. All nineteen fields are strings. The Parcel constructor and writeToParcel must handle
 * them in exactly the same order, because a Parcel keeps values by position, not by name. The
 * platform rebuilds instances through CREATOR, which calls the protected Parcel constructor, the
 * only one declared. getTotalDosage is the one getter that changes what it returns, giving "0" in
 * place of a blank total.
 */
package tw.pelrolio.android.bean.MeterReaderRoom;

import android.os.Parcel;
import android.os.Parcelable;

import tw.pelrolio.android.util.AppUtils;

/**
 * 抄表日表
 */
public class MeterReaderRoomBean implements Parcelable {
    /**
     * Readings, usage figures, ratio, price and amount are all kept as text, so any arithmetic on
     * them needs parsing by the caller.
     */
    private String MeterID; // 流水序号
    private String MeterSign; // 表号
    private String MeterName; // 表名
    private String MeterType; // 表类型
    private String Ratio; // 表倍率
    private String OwnerCustName; // 客户名
    private String RestID; // 房间号
    private String ListDate; // 上期抄表日期
    private String StartDegree; // 本期起始读数
    private String EndDegree; // 本期终止读数
    private String Dosage; // 本期用量
    private String OldDosage; // 原期用量
    private String ExtraDosage; // 额外用量
    private String TotalDosage; // 总用量
    private String Price;
    private String Amount;
    private String MeterHint; // 表读数提示
    private String IsAudit; // 是否走审核流程
    private String IsReverse;

    /**
     * Reads fields in the same order writeToParcel writes them. A new field must go at the same
     * position in both methods; otherwise every later field shifts by one and gets its neighbour's
     * value.
     */
    protected MeterReaderRoomBean(Parcel in) {
        MeterID = in.readString();
        MeterSign = in.readString();
        MeterName = in.readString();
        MeterType = in.readString();
        Ratio = in.readString();
        OwnerCustName = in.readString();
        RestID = in.readString();
        ListDate = in.readString();
        StartDegree = in.readString();
        EndDegree = in.readString();
        Dosage = in.readString();
        OldDosage = in.readString();
        ExtraDosage = in.readString();
        TotalDosage = in.readString();
        Price = in.readString();
        Amount = in.readString();
        MeterHint = in.readString();
        IsAudit = in.readString();
        IsReverse = in.readString();
    }

    /**
     * The platform calls createFromParcel to rebuild a bean from a Parcel and newArray to make a
     * typed array for a list of beans.
     */
    public static final Creator<MeterReaderRoomBean> CREATOR = new Creator<MeterReaderRoomBean>() {
        @Override
        public MeterReaderRoomBean createFromParcel(Parcel in) {
            return new MeterReaderRoomBean(in);
        }

        @Override
        public MeterReaderRoomBean[] newArray(int size) {
            return new MeterReaderRoomBean[size];
        }
    };

    public String getMeterID() {
        return MeterID;
    }

    public void setMeterID(String meterID) {
        MeterID = meterID;
    }

    public String getMeterSign() {
        return MeterSign;
    }

    public void setMeterSign(String meterSign) {
        MeterSign = meterSign;
    }

    public String getMeterName() {
        return MeterName;
    }

    public void setMeterName(String meterName) {
        MeterName = meterName;
    }

    public String getMeterType() {
        return MeterType;
    }

    public void setMeterType(String meterType) {
        MeterType = meterType;
    }

    public String getRatio() {
        return Ratio;
    }

    public void setRatio(String ratio) {
        Ratio = ratio;
    }

    public String getOwnerCustName() {
        return OwnerCustName;
    }

    public void setOwnerCustName(String ownerCustName) {
        OwnerCustName = ownerCustName;
    }

    public String getRestID() {
        return RestID;
    }

    public void setRestID(String restID) {
        RestID = restID;
    }

    public String getListDate() {
        return ListDate;
    }

    public void setListDate(String listDate) {
        ListDate = listDate;
    }

    public String getStartDegree() {
        return StartDegree;
    }

    public void setStartDegree(String startDegree) {
        StartDegree = startDegree;
    }

    public String getEndDegree() {
        return EndDegree;
    }

    public void setEndDegree(String endDegree) {
        EndDegree = endDegree;
    }

    public String getDosage() {
        return Dosage;
    }

    public void setDosage(String dosage) {
        Dosage = dosage;
    }

    public String getOldDosage() {
        return OldDosage;
    }

    public void setOldDosage(String oldDosage) {
        OldDosage = oldDosage;
    }

    public String getExtraDosage() {
        return ExtraDosage;
    }

    public void setExtraDosage(String extraDosage) {
        ExtraDosage = extraDosage;
    }

    public String getTotalDosage() {
        // When AppUtils.isBlank reports the total blank, "0" is returned, so callers that parse it
        // get a number. The field itself keeps its raw value.
        return AppUtils.isBlank(TotalDosage) ? "0" : TotalDosage;
    }

    public void setTotalDosage(String totalDosage) {
        TotalDosage = totalDosage;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getMeterHint() {
        return MeterHint;
    }

    public void setMeterHint(String meterHint) {
        MeterHint = meterHint;
    }

    public String getIsAudit() {
        return IsAudit;
    }

    public void setIsAudit(String isAudit) {
        IsAudit = isAudit;
    }

    public String getIsReverse() {
        return IsReverse;
    }

    public void setIsReverse(String isReverse) {
        IsReverse = isReverse;
    }

    @Override
    public int describeContents() {
        // Returning 0 says the bean holds no file descriptors, since every field is a plain
        // string.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor field for field.
        dest.writeString(MeterID);
        dest.writeString(MeterSign);
        dest.writeString(MeterName);
        dest.writeString(MeterType);
        dest.writeString(Ratio);
        dest.writeString(OwnerCustName);
        dest.writeString(RestID);
        dest.writeString(ListDate);
        dest.writeString(StartDegree);
        dest.writeString(EndDegree);
        dest.writeString(Dosage);
        dest.writeString(OldDosage);
        dest.writeString(ExtraDosage);
        // Writes the raw TotalDosage rather than the getTotalDosage default, so a blank total is
        // still blank after a round trip through a Parcel.
        dest.writeString(TotalDosage);
        dest.writeString(Price);
        dest.writeString(Amount);
        dest.writeString(MeterHint);
        dest.writeString(IsAudit);
        dest.writeString(IsReverse);
    }
}
