/*
 * Holds one daily record entry with its author fields and an IdeaInfo text, each read and written
 * through a getter and setter with no checks or conversion.
 */
package tw.pelrolio.android.bean.DailyWork;

public class BranchDailyBean {
    private String Id;
    private String DaysRecord;
    private String OtherRecord;
    /**
     * An int rather than a boolean, so any value is accepted; this class gives no meaning to
     * particular numbers, and the field is 0 until set.
     */
    private int IsSubmit;
    /**
     * Kept as raw text; nothing here parses or formats the time.
     */
    private String RecordTime;
    private String UserCode;
    private String UserName;
    private String IdeaInfo;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getDaysRecord() {
        return DaysRecord;
    }

    public void setDaysRecord(String daysRecord) {
        DaysRecord = daysRecord;
    }

    public String getOtherRecord() {
        return OtherRecord;
    }

    public void setOtherRecord(String otherRecord) {
        OtherRecord = otherRecord;
    }

    public int getIsSubmit() {
        return IsSubmit;
    }

    public void setIsSubmit(int isSubmit) {
        IsSubmit = isSubmit;
    }

    public String getRecordTime() {
        return RecordTime;
    }

    public void setRecordTime(String recordTime) {
        RecordTime = recordTime;
    }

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

    public String getIdeaInfo() {
        return IdeaInfo;
    }

    public void setIdeaInfo(String ideaInfo) {
        IdeaInfo = ideaInfo;
    }
}
