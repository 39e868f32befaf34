/*
 * Carries one report category record between Android components through Parcelable. writeToParcel
 * flattens the fifteen fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order. Twelve fields are strings, including IsTreeRoot and
 * IsEnabled. IsTousu is an int and the two DealLimit values are doubles, so the parcel mixes
 * string, int and double reads and writes. The rest of the members are plain getters and setters.
 */
package tw.pelrolio.android.bean.Report;

import android.os.Parcel;
import android.os.Parcelable;

public class JhReportTypeBean implements Parcelable{
    private String CorpTypeID;



    /**
     * Leaves every string null, IsTousu at 0 and both limits at 0.0, for code that fills the bean
     * through setters.
     */
    public JhReportTypeBean() {
    }

    /**
     * Each read must match writeToParcel in position and type, because a Parcel carries no field
     * names and one shifted or mismatched read misaligns every value after it.
     */
    protected JhReportTypeBean(Parcel in) {
        CorpTypeID = in.readString();
        TypeCode = in.readString();
        TypeName = in.readString();
        IsTreeRoot = in.readString();
        IsEnabled = in.readString();
        PrentTypeCode = in.readString();
        TypeID = in.readString();
        RatedWorkHour = in.readString();
        KPIRatio = in.readString();
        TypeMemo = in.readString();
        ReserveHint = in.readString();
        FullTypeName = in.readString();
        // The int and the two doubles come after all twelve strings, mirroring the tail of
        // writeToParcel.
        IsTousu = in.readInt();
        DealLimit = in.readDouble();
        DealLimit2 = in.readDouble();
    }

    /**
     * The Parcelable contract looks up this static factory by name when unparcelling, and newArray
     * only allocates an empty array of the requested size.
     */
    public static final Creator<JhReportTypeBean> CREATOR = new Creator<JhReportTypeBean>() {
        @Override
        public JhReportTypeBean createFromParcel(Parcel in) {
            return new JhReportTypeBean(in);
        }

        @Override
        public JhReportTypeBean[] newArray(int size) {
            return new JhReportTypeBean[size];
        }
    };

    public String getCorpTypeID() {
        return CorpTypeID;
    }

    public void setCorpTypeID(String corpTypeID) {
        CorpTypeID = corpTypeID;
    }

    public String getTypeCode() {
        return TypeCode;
    }

    public void setTypeCode(String typeCode) {
        TypeCode = typeCode;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public String getIsTreeRoot() {
        return IsTreeRoot;
    }

    public void setIsTreeRoot(String isTreeRoot) {
        IsTreeRoot = isTreeRoot;
    }

    public String getIsEnabled() {
        return IsEnabled;
    }

    public void setIsEnabled(String isEnabled) {
        IsEnabled = isEnabled;
    }

    public String getPrentTypeCode() {
        return PrentTypeCode;
    }

    public void setPrentTypeCode(String prentTypeCode) {
        PrentTypeCode = prentTypeCode;
    }

    public String getTypeID() {
        return TypeID;
    }

    public void setTypeID(String typeID) {
        TypeID = typeID;
    }

    public String getRatedWorkHour() {
        return RatedWorkHour;
    }

    public void setRatedWorkHour(String ratedWorkHour) {
        RatedWorkHour = ratedWorkHour;
    }

    public String getKPIRatio() {
        return KPIRatio;
    }

    public void setKPIRatio(String KPIRatio) {
        this.KPIRatio = KPIRatio;
    }

    public String getTypeMemo() {
        return TypeMemo;
    }

    public void setTypeMemo(String typeMemo) {
        TypeMemo = typeMemo;
    }

    public String getReserveHint() {
        return ReserveHint;
    }

    public void setReserveHint(String reserveHint) {
        ReserveHint = reserveHint;
    }

    public String getFullTypeName() {
        return FullTypeName;
    }

    public void setFullTypeName(String fullTypeName) {
        FullTypeName = fullTypeName;
    }

    public int getIsTousu() {
        return IsTousu;
    }

    public void setIsTousu(int isTousu) {
        IsTousu = isTousu;
    }

    public double getDealLimit() {
        return DealLimit;
    }

    public void setDealLimit(double dealLimit) {
        DealLimit = dealLimit;
    }

    public double getDealLimit2() {
        return DealLimit2;
    }

    public void setDealLimit2(double dealLimit2) {
        DealLimit2 = dealLimit2;
    }

    /**
     * These declarations sit below the accessors, but their place does not matter to Java. The
     * parcel order is fixed by writeToParcel and the Parcel constructor, not by this listing.
     */
    private String TypeCode;
    private String TypeName;
    private String IsTreeRoot;
    private String IsEnabled;
    private String PrentTypeCode;
    private String TypeID;
    private String RatedWorkHour;
    private String KPIRatio;
    private String TypeMemo;
    private String ReserveHint;
    private String FullTypeName;
    private int IsTousu;
    private double DealLimit;
    private double DealLimit2;

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors, which holds because only strings, an
        // int and doubles are written.
        return 0;
    }

    /**
     * Writes the fields in the exact order the Parcel constructor reads them, so adding a field
     * means appending a write here and a read there at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CorpTypeID);
        dest.writeString(TypeCode);
        dest.writeString(TypeName);
        dest.writeString(IsTreeRoot);
        dest.writeString(IsEnabled);
        dest.writeString(PrentTypeCode);
        dest.writeString(TypeID);
        dest.writeString(RatedWorkHour);
        dest.writeString(KPIRatio);
        dest.writeString(TypeMemo);
        dest.writeString(ReserveHint);
        dest.writeString(FullTypeName);
        dest.writeInt(IsTousu);
        dest.writeDouble(DealLimit);
        dest.writeDouble(DealLimit2);
    }
}
