/*
 * Holds one forward record for an incident, with every field a String and a getter and setter for
 * each. The class has no constructor beyond Java's default, so instances start with all fields
 * null and are filled through setters. No accessor checks or converts a value.
 */
package tw.pelrolio.android.bean.Report;

public class ReportForwardBean {
    /**
     * IID is a separate field from IncidentID. The bean does not relate the two or require either
     * to be set.
     */
    private String IID;
    private String CommID;
    private String IncidentID;
    private String TransmitReasons;//转发原因
    private String Duty;//责任说明
    /**
     * The category is stored in three separate Strings: ID, code and name. Setting one does not
     * update the others, so callers must keep them consistent.
     */
    private String CorpTypeID;
    private String CorpTypeName;
    private String PersonLiable;//责任人
    /**
     * Kept as unparsed text. Any ordering or date arithmetic needs parsing by the caller, and null
     * is possible.
     */
    private String TransmitDateTime;//转发时间
    private String TransmitUserCode;//转发人员code
    private String CorpTypeCode;
    private String TransmitUserName;//转发人员名称

    public String getCorpTypeName() {
        return CorpTypeName;
    }

    public void setCorpTypeName(String corpTypeName) {
        CorpTypeName = corpTypeName;
    }

    public String getIID() {
        return IID;
    }

    public void setIID(String IID) {
        // Here the parameter has exactly the field's name, so this. is required. The other setters
        // in this class use a lowercase parameter and assign the field directly.
        this.IID = IID;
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

    public String getTransmitReasons() {
        return TransmitReasons;
    }

    public void setTransmitReasons(String transmitReasons) {
        TransmitReasons = transmitReasons;
    }

    public String getDuty() {
        return Duty;
    }

    public void setDuty(String duty) {
        Duty = duty;
    }

    public String getCorpTypeID() {
        return CorpTypeID;
    }

    public void setCorpTypeID(String corpTypeID) {
        CorpTypeID = corpTypeID;
    }

    public String getPersonLiable() {
        return PersonLiable;
    }

    public void setPersonLiable(String personLiable) {
        PersonLiable = personLiable;
    }

    public String getTransmitDateTime() {
        return TransmitDateTime;
    }

    public void setTransmitDateTime(String transmitDateTime) {
        TransmitDateTime = transmitDateTime;
    }

    public String getTransmitUserCode() {
        return TransmitUserCode;
    }

    public void setTransmitUserCode(String transmitUserCode) {
        TransmitUserCode = transmitUserCode;
    }

    public String getTransmitUserName() {
        return TransmitUserName;
    }

    public void setTransmitUserName(String transmitUserName) {
        TransmitUserName = transmitUserName;
    }

    public String getCorpTypeCode() {
        return CorpTypeCode;
    }

    public void setCorpTypeCode(String corpTypeCode) {
        CorpTypeCode = corpTypeCode;
    }
}
