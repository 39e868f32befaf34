/*
 * Holds one follow-up entry for an incident as String fields plus a nullable Long id. It can be
 * built either through the full constructor or empty and filled by setters. No accessor validates
 * or converts its input.
 */
package tw.pelrolio.android.bean.Report;

public class ReportFollowBean {
    /**
     * A boxed Long, so it can be null, unlike a primitive. Callers unboxing it to long must check
     * for null first or get a NullPointerException.
     */
    private Long dbId;
    private String IncidentID;
    private String CommID;
    /**
     * The image data is one String. Parsing it is left to callers, and the bean does not check
     * that it is valid JSON.
     */
    private String FilePath;//图片json
    private String AdjunctName;
    private String FollowInfo;
    private String FollowType;//回单类型
    private String OverdueReason;//超时原因

    public String getOverdueReason() {
        return OverdueReason;
    }

    public void setOverdueReason(String overdueReason) {
        // The parameter differs from the field only in its first letter's case, so the bare
        // assignment reaches the field. Renaming the parameter to match the field exactly would
        // turn this into a self-assignment that sets nothing.
        OverdueReason = overdueReason;
    }

    public String getFollowType() {
        return FollowType;
    }

    public void setFollowType(String followType) {
        FollowType = followType;
    }

    public String getFollowInfo() {
        return FollowInfo;
    }

    public void setFollowInfo(String followInfo) {
        FollowInfo = followInfo;
    }


    public String getAdjunctName() {
        return AdjunctName;
    }

    public void setAdjunctName(String adjunctName) {
        AdjunctName = adjunctName;
    }

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String filePath) {
        FilePath = filePath;
    }

    public String getCommID() {
        return CommID;
    }

    public void setCommID(String commID) {
        CommID = commID;
    }

    public String getIncidentID() {
        return IncidentID;
    }

    public void setIncidentID(String incidentID) {
        IncidentID = incidentID;
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    /**
     * All arguments after dbId are Strings in a fixed order. Swapping two of them still compiles
     * and silently stores values in the wrong fields.
     */
    public ReportFollowBean(Long dbId, String incidentID, String commID, String filePath, String adjunctName, String followInfo, String followType, String overdueReason) {
        this.dbId = dbId;
        IncidentID = incidentID;
        CommID = commID;
        FilePath = filePath;
        AdjunctName = adjunctName;
        FollowInfo = followInfo;
        FollowType = followType;
        OverdueReason = overdueReason;
    }

    /**
     * Declaring the full constructor removes Java's implicit default constructor, so this empty
     * one keeps construction without arguments possible. The object then has all fields null until
     * the setters run.
     */
    public ReportFollowBean() {
    }
}
