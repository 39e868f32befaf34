/*
 * Holds one equipment archive record as private String fields, each with a plain getter and setter
 * that do no parsing, checking or conversion. Dates, periods, money amounts and weights all stay
 * text exactly as set, so any format check or arithmetic is left to the code that reads them. A
 * new instance starts with every field null, and no field depends on another, so setters may be
 * called in any order and any subset may stay unset.
 */
package tw.pelrolio.android.bean.Search;

/// 设备档案Bean
public class EquipmentArchiveBean {
    // /设备Id
    private String EquipmentId;
    // /专业Id
    private String CommID;
    // /设备名称
    private String EquipmentName;
    // /设备编号
    private String EquipmentNO;
    // /资产编号
    private String AssetsNO;
    // /设备所申请品牌id
    private String EBrand;
    // /设备型号Id
    private String EModel;
    // /设备生产厂家Id
    private String Manufacturers;
    // /设备厂家编号
    private String ManufacturingNumber;
    // /出厂日期
    private String ManufacturingDate;
    // /保修期
    private String WarrantyPeriod;
    // /设备提供商联系人
    private String ManufacturersPerson;
    // /电话
    private String ManufacturersTel;
    // /施工单位Id
    private String InstallCompany;
    // /安装地点
    private String InstallPosition;
    // /竣工日期
    private String CompletionDate;
    // /竣工联系人
    private String CompletionPerson;
    // /竣工电话
    private String CompletionTel;
    // /设备投入运行日期
    private String RunDate;
    // /设备原值
    private String ValueOfEquipment;
    // /设备折旧年限
    private String EpreciationAge;
    // /设备状态
    private String Statue;
    // /备注
    private String Remark;
    // /控制区间Id
    private String ControlArea;
    // /设备规格
    private String EquipmentSize;
    // /设备重量
    private String EquipmentWeight;
    // /设备折旧法
    private String DepreciationMethod;
    // /维保状态
    private String MaintenanceStatus;
    // /厂家邮箱
    private String ManufacturersMailbox;
    // /竣工邮箱
    private String CompletionMailbox;
    // /设备结算质保金
    private String SettlementQualityAssuranceFunds;
    // /设备结算质保金档案编号
    private String SettlementQualityAssuranceFundsFileNumber;
    // /设备交接状态
    private String TransactionStatus;
    // /原产地
    private String PlaceOfOrigin;
    // /服务年限
    private String ServiceYear;
    // /设备等级
    private String EquipmentLevel;
    // /专业名称
    private String CommName;
    // /设备系统
    private String SystemName;
    // /设备类型
    private String RankName;
    // /控制区间名称
    private String SpaceName;
    // /所属部门
    private String DepName;

    /**
     * Returns the stored reference unchanged; it is null until setManufacturingNumber has been
     * called, so callers that display it need their own fallback for that case.
     */
    public String getManufacturingNumber() {
        return ManufacturingNumber;
    }

    /**
     * The parameter is lower camel case and the field is capitalised, so the bare name on the left
     * already means the field and no this prefix is needed; the same holds for most setters in
     * this class.
     */
    public void setManufacturingNumber(String manufacturingNumber) {
        ManufacturingNumber = manufacturingNumber;
    }

    /**
     * Declared among the accessors instead of with the other fields; Java field order has no
     * effect on behaviour or on matching fields by name, so it can be moved freely.
     */
    private String FigureNumber;

    public String getFigureNumber() {
        return FigureNumber;
    }

    public void setFigureNumber(String figureNumber) {
        FigureNumber = figureNumber;
    }

    /**
     * Gives the id as text; comparing two records by id must use equals rather than ==, since
     * String references from different sources need not be the same object.
     */
    public String getEquipmentId() {
        return EquipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        EquipmentId = equipmentId;
    }

    public String getCommID() {
        return CommID;
    }

    public void setCommID(String commID) {
        CommID = commID;
    }

    public String getEquipmentName() {
        return EquipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        EquipmentName = equipmentName;
    }

    public String getEquipmentNO() {
        return EquipmentNO;
    }

    public void setEquipmentNO(String equipmentNO) {
        EquipmentNO = equipmentNO;
    }

    public String getAssetsNO() {
        return AssetsNO;
    }

    public void setAssetsNO(String assetsNO) {
        AssetsNO = assetsNO;
    }

    public String getEBrand() {
        return EBrand;
    }

    /**
     * Here the parameter has exactly the field's name, so this.EBrand is required; a bare EBrand =
     * EBrand would assign the parameter to itself and leave the field null.
     */
    public void setEBrand(String EBrand) {
        this.EBrand = EBrand;
    }

    public String getEModel() {
        return EModel;
    }

    /**
     * Same shadowing as setEBrand: the this prefix is what makes the value reach the field.
     */
    public void setEModel(String EModel) {
        this.EModel = EModel;
    }

    public String getManufacturers() {
        return Manufacturers;
    }

    public void setManufacturers(String manufacturers) {
        Manufacturers = manufacturers;
    }

    /**
     * Returned as the raw text that was set; no date parsing happens here, so sorting or comparing
     * dates needs parsing by the caller, because plain string order only matches date order for
     * fixed-width formats.
     */
    public String getManufacturingDate() {
        return ManufacturingDate;
    }

    public void setManufacturingDate(String manufacturingDate) {
        ManufacturingDate = manufacturingDate;
    }

    /**
     * Kept as text with no unit or range check, so adding the period to ManufacturingDate or
     * RunDate is left to callers.
     */
    public String getWarrantyPeriod() {
        return WarrantyPeriod;
    }

    public void setWarrantyPeriod(String warrantyPeriod) {
        WarrantyPeriod = warrantyPeriod;
    }

    public String getManufacturersPerson() {
        return ManufacturersPerson;
    }

    public void setManufacturersPerson(String manufacturersPerson) {
        ManufacturersPerson = manufacturersPerson;
    }

    public String getManufacturersTel() {
        return ManufacturersTel;
    }

    public void setManufacturersTel(String manufacturersTel) {
        ManufacturersTel = manufacturersTel;
    }

    public String getInstallCompany() {
        return InstallCompany;
    }

    public void setInstallCompany(String installCompany) {
        InstallCompany = installCompany;
    }

    public String getInstallPosition() {
        return InstallPosition;
    }

    public void setInstallPosition(String installPosition) {
        InstallPosition = installPosition;
    }

    public String getCompletionDate() {
        return CompletionDate;
    }

    public void setCompletionDate(String completionDate) {
        CompletionDate = completionDate;
    }

    public String getCompletionPerson() {
        return CompletionPerson;
    }

    public void setCompletionPerson(String completionPerson) {
        CompletionPerson = completionPerson;
    }

    public String getCompletionTel() {
        return CompletionTel;
    }

    public void setCompletionTel(String completionTel) {
        CompletionTel = completionTel;
    }

    public String getRunDate() {
        return RunDate;
    }

    public void setRunDate(String runDate) {
        RunDate = runDate;
    }

    /**
     * The original value is a String, so a value like "12000.50" must be parsed before any sum; a
     * null or non-numeric value would make that parsing fail in the caller.
     */
    public String getValueOfEquipment() {
        return ValueOfEquipment;
    }

    public void setValueOfEquipment(String valueOfEquipment) {
        ValueOfEquipment = valueOfEquipment;
    }

    /**
     * Goes with getValueOfEquipment and getDepreciationMethod for any depreciation figure, but no
     * such calculation exists in this class; all three are returned as stored.
     */
    public String getEpreciationAge() {
        return EpreciationAge;
    }

    public void setEpreciationAge(String epreciationAge) {
        EpreciationAge = epreciationAge;
    }

    /**
     * The status comes back as set, with no mapping from codes to labels, so it must be compared
     * by equals against whatever values the data source uses.
     */
    public String getStatue() {
        return Statue;
    }

    public void setStatue(String statue) {
        Statue = statue;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getControlArea() {
        return ControlArea;
    }

    public void setControlArea(String controlArea) {
        ControlArea = controlArea;
    }

    public String getEquipmentSize() {
        return EquipmentSize;
    }

    public void setEquipmentSize(String equipmentSize) {
        EquipmentSize = equipmentSize;
    }

    public String getEquipmentWeight() {
        return EquipmentWeight;
    }

    public void setEquipmentWeight(String equipmentWeight) {
        EquipmentWeight = equipmentWeight;
    }

    public String getDepreciationMethod() {
        return DepreciationMethod;
    }

    public void setDepreciationMethod(String depreciationMethod) {
        DepreciationMethod = depreciationMethod;
    }

    public String getMaintenanceStatus() {
        return MaintenanceStatus;
    }

    public void setMaintenanceStatus(String maintenanceStatus) {
        MaintenanceStatus = maintenanceStatus;
    }

    public String getManufacturersMailbox() {
        return ManufacturersMailbox;
    }

    public void setManufacturersMailbox(String manufacturersMailbox) {
        ManufacturersMailbox = manufacturersMailbox;
    }

    public String getCompletionMailbox() {
        return CompletionMailbox;
    }

    public void setCompletionMailbox(String completionMailbox) {
        CompletionMailbox = completionMailbox;
    }

    /**
     * An amount kept as text, alongside its file number from
     * getSettlementQualityAssuranceFundsFileNumber; nothing here keeps the two in step, so each
     * must be set separately.
     */
    public String getSettlementQualityAssuranceFunds() {
        return SettlementQualityAssuranceFunds;
    }

    public void setSettlementQualityAssuranceFunds(
            String settlementQualityAssuranceFunds) {
        SettlementQualityAssuranceFunds = settlementQualityAssuranceFunds;
    }

    public String getSettlementQualityAssuranceFundsFileNumber() {
        return SettlementQualityAssuranceFundsFileNumber;
    }

    public void setSettlementQualityAssuranceFundsFileNumber(
            String settlementQualityAssuranceFundsFileNumber) {
        SettlementQualityAssuranceFundsFileNumber = settlementQualityAssuranceFundsFileNumber;
    }

    public String getTransactionStatus() {
        return TransactionStatus;
    }

    public void setTransactionStatus(String transactionStatus) {
        TransactionStatus = transactionStatus;
    }

    public String getPlaceOfOrigin() {
        return PlaceOfOrigin;
    }

    public void setPlaceOfOrigin(String placeOfOrigin) {
        PlaceOfOrigin = placeOfOrigin;
    }

    public String getServiceYear() {
        return ServiceYear;
    }

    public void setServiceYear(String serviceYear) {
        ServiceYear = serviceYear;
    }

    public String getEquipmentLevel() {
        return EquipmentLevel;
    }

    public void setEquipmentLevel(String equipmentLevel) {
        EquipmentLevel = equipmentLevel;
    }

    /**
     * The name fields from here on stand next to id fields such as CommID; the bean does no lookup
     * between them, so a name is present only if the source filled it.
     */
    public String getCommName() {
        return CommName;
    }

    public void setCommName(String commName) {
        CommName = commName;
    }

    public String getSystemName() {
        return SystemName;
    }

    public void setSystemName(String systemName) {
        SystemName = systemName;
    }

    public String getRankName() {
        return RankName;
    }

    public void setRankName(String rankName) {
        RankName = rankName;
    }

    public String getSpaceName() {
        return SpaceName;
    }

    public void setSpaceName(String spaceName) {
        SpaceName = spaceName;
    }

    public String getDepName() {
        return DepName;
    }

    /**
     * Last accessor; like every setter here it accepts null and keeps the reference as given.
     */
    public void setDepName(String depName) {
        DepName = depName;
    }
}
