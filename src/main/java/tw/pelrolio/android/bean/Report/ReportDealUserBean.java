/*
 * A Parcelable record for one staff member: user code, name, role name, project ID, a count and a
 * tip, all kept as Strings. It is rebuilt from a Parcel through CREATOR and written back by
 * writeToParcel, both in the same six-field order.
 */
package tw.pelrolio.android.bean.Report;

import android.os.Parcel;
import android.os.Parcelable;

public class ReportDealUserBean implements Parcelable {
    //员工编号
    private String UserCode;
    //员工名
    private String UserName;
    //角色名
    private String RoleName;
    //项目编号
    private String CommID;
    //处理中故障数
    private String IncidentCount;
    //今日消息（0或者未0）
    private String Tip;


    /**
     * The only constructor reads from a Parcel, so instances come from CREATOR or from code in
     * this package or a subclass. The six reads follow writeToParcel's order, and the values are
     * matched by position alone.
     */
    protected ReportDealUserBean(Parcel in) {
        UserCode = in.readString();
        UserName = in.readString();
        RoleName = in.readString();
        CommID = in.readString();
        // IncidentCount is read as a String, not an int, so any number parsing is left to callers.
        IncidentCount = in.readString();
        Tip = in.readString();
    }

    public static final Creator<ReportDealUserBean> CREATOR = new Creator<ReportDealUserBean>() {
        @Override
        public ReportDealUserBean createFromParcel(Parcel in) {
            return new ReportDealUserBean(in);
        }

        @Override
        public ReportDealUserBean[] newArray(int size) {
            return new ReportDealUserBean[size];
        }
    };

    public String getUserCode() {
        return UserCode;
    }

    public void setUserCode(String userCode) {
        UserCode = userCode;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getRoleName() {
        return RoleName;
    }

    public void setRoleName(String roleName) {
        RoleName = roleName;
    }

    public String getCommID() {
        return CommID;
    }

    public void setCommID(String commID) {
        CommID = commID;
    }

    public String getIncidentCount() {
        return IncidentCount;
    }

    public void setIncidentCount(String incidentCount) {
        IncidentCount = incidentCount;
    }

    public String getTip() {
        return Tip;
    }

    public void setTip(String tip) {
        Tip = tip;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the six Strings in the same order the Parcel constructor reads them. Null values
     * round-trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(UserCode);
        dest.writeString(UserName);
        dest.writeString(RoleName);
        dest.writeString(CommID);
        dest.writeString(IncidentCount);
        dest.writeString(Tip);
    }
}
