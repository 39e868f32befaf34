/*
 * Describes one renovation record: owner and room labels, permit and contractor text, several
 * dates and statuses as Strings, plus certificate and rectification counts and a charge total.
 * Each field has a plain getter and setter that store and return values unchanged, so any
 * formatting or arithmetic happens in the code that reads the bean.
 */
package tw.pelrolio.android.bean.Search;

/**
 * Description: 装修信息
 */

public class CustomerDecoration {
    private String CustName;// 业主
    private String RoomSign;// 房屋编号
    private String RenoPermitSign;// 装修许可证编号
    private String ConsUnit; // 施工单位
    /**
     * RenoStatus and RenovationState are two separate fields with their own setters; setting one
     * never changes the other, so a caller filling only one leaves the other null.
     */
    private String RenoStatus; // 装修状态
    private String ApplyDate; // 申请日期
    private String ActRenoEndDate; // 实际竣工日期
    /**
     * RuleCount is stored as a String even though the two count fields below are ints, so
     * arithmetic on it needs parsing, e.g. Integer.parseInt("3"), which throws on null or
     * non-numeric text.
     */
    private String RuleCount; // 遵章数
    private String StartDate; // 开工日期
    private String EstimateEndDate; // 预计完工日期
    /**
     * ActRenoEndDate and ActualCompleteDate are likewise independent fields; neither is copied
     * into the other.
     */
    private String ActualCompleteDate; // 实际完工日期
    private String RenovationState;// 装修状态
    private String BuildCompany; // 装修公司
    /**
     * The int counts default to 0 when never set, so an absent count and a genuine zero look the
     * same to readers of this bean.
     */
    private int HandleCertificateCount;// 施工证数量
    /**
     * The charge total is a double with a 0.0 default; adding many doubles can drift by tiny
     * fractions, so round before display.
     */
    private double ChargeAmount; // 收费合计
    private int RectificationSingleCount; // 整改单数量

    public String getCustName() {
        return CustName;
    }

    public void setCustName(String custName) {
        CustName = custName;
    }

    public String getRoomSign() {
        return RoomSign;
    }

    public void setRoomSign(String roomSign) {
        RoomSign = roomSign;
    }

    public String getRenoPermitSign() {
        return RenoPermitSign;
    }

    public void setRenoPermitSign(String renoPermitSign) {
        RenoPermitSign = renoPermitSign;
    }

    public String getConsUnit() {
        return ConsUnit;
    }

    public void setConsUnit(String consUnit) {
        ConsUnit = consUnit;
    }

    public String getRenoStatus() {
        return RenoStatus;
    }

    public void setRenoStatus(String renoStatus) {
        RenoStatus = renoStatus;
    }

    public String getApplyDate() {
        return ApplyDate;
    }

    public void setApplyDate(String applyDate) {
        ApplyDate = applyDate;
    }

    public String getActRenoEndDate() {
        return ActRenoEndDate;
    }

    public void setActRenoEndDate(String actRenoEndDate) {
        ActRenoEndDate = actRenoEndDate;
    }

    public String getRuleCount() {
        return RuleCount;
    }

    public void setRuleCount(String ruleCount) {
        RuleCount = ruleCount;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getEstimateEndDate() {
        return EstimateEndDate;
    }

    public void setEstimateEndDate(String estimateEndDate) {
        EstimateEndDate = estimateEndDate;
    }

    public String getActualCompleteDate() {
        return ActualCompleteDate;
    }

    public void setActualCompleteDate(String actualCompleteDate) {
        ActualCompleteDate = actualCompleteDate;
    }

    public String getRenovationState() {
        return RenovationState;
    }

    public void setRenovationState(String renovationState) {
        RenovationState = renovationState;
    }

    public String getBuildCompany() {
        return BuildCompany;
    }

    public void setBuildCompany(String buildCompany) {
        BuildCompany = buildCompany;
    }

    public int getHandleCertificateCount() {
        return HandleCertificateCount;
    }

    public void setHandleCertificateCount(int handleCertificateCount) {
        HandleCertificateCount = handleCertificateCount;
    }

    public double getChargeAmount() {
        return ChargeAmount;
    }

    public void setChargeAmount(double chargeAmount) {
        ChargeAmount = chargeAmount;
    }

    public int getRectificationSingleCount() {
        return RectificationSingleCount;
    }

    public void setRectificationSingleCount(int rectificationSingleCount) {
        RectificationSingleCount = rectificationSingleCount;
    }
}
