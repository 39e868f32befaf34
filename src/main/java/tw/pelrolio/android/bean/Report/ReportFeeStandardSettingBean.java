/*
 * Holds one fee-standard record as private fields, each with a getter and setter, and nests an
 * enum that maps formula kinds to integer codes. No accessor reads another field or checks its
 * argument. Each setter stores the value as given and each getter returns it unchanged, so any
 * rule about ranges or about how fields combine must be kept by the callers. A field that is never
 * set keeps the Java default: null for String, 0 for int and 0.0 for double. A getter cannot tell
 * an unset int from an explicit 0.
 */
package tw.pelrolio.android.bean.Report;

public class ReportFeeStandardSettingBean {

    /**收费频率*/
    private int ChargeCycle;

    /**条件设置*/
    private int IsCondition;
    private String ConditionField;

    /**
     * Held as a String, unlike the double StanAmount. A caller doing arithmetic must parse it
     * first and must handle null when it was never set.
     */
    private String ManageFeesAmount;
    /**
     * Plain int with no check against any set of styles. It is independent of ManageFeesAmount.
     */
    private int ManageFeesStyle;

    private String StanID;
    private int CommID;
    private String CostID;
    private String StanSign;
    private String StanName;
    private String StanExplain;
    /**
     * This field is a String, not a StanFormulaEnum. Comparing it with a constant needs a string
     * step, and the enum's toString gives the numeric code, for example "8" for ManageFees, not
     * the constant name.
     */
    private String StanFormula;//公式
    /**
     * A binary double, so decimal prices are approximate. For example, 0.1 + 0.2 evaluates to
     * 0.30000000000000004, so rounding must happen before display or comparison.
     */
    private double StanAmount;//单价
    /**
     * Both dates are unparsed Strings. Nothing checks their format or that the start comes before
     * the end.
     */
    private String StanStartDate;
    private String StanEndDate;

    /**滞纳金计算公式*/
    private String DelinType;
    private String DelinDay;
    /**
     * An int, so only whole numbers fit. A fractional rate would have to be scaled by the caller
     * before it is stored.
     */
    private int DelinRates;//滞纳金比例
    /**
     * Unset, this reads 0, the same as an explicit delay of zero days.
     */
    private int DelinDelay;//滞纳金滞后天数

    /**其他*/
    private int IsDelete;
    private int IsStanRange;


    private String CorpStanID;
    private String CorpCostID;
    /**
     * The bean never applies AmountRounded or RoundingNum to StanAmount. Any rounding happens in
     * code that reads these values.
     */
    private double AmountRounded;
    private int Modulus;
    /**
     * IsLock is an int, and its display text lives separately in IsLockName. The name is not
     * derived from the flag, so setting one leaves the other unchanged.
     */
    private int IsLock;
    /**
     * Unlike IsLock, this flag is a String, paired with IsCanUpdateName. Comparing it against a
     * number needs parsing, and null is possible.
     */
    private String IsCanUpdate;
    private String IsCanUpdateName;
    private int CostSNum;
    private String CostName;
    private int CostType;
    private int CostGeneType;
    /**
     * DueDate is an int, unlike the String date fields above. No format or range is enforced.
     */
    private int DueDate;
    private String AccountsSign;
    private String AccountsName;
    private int RoundingNum;
    private int IsBank;
    private String SysCostSign;
    private String CostCode;
    private String StanEndDay;
    private String StanEndHit;
    private String StanFormulaName;
    private String IsLockName;

    public String getStanID() {
        return StanID;
    }

    public void setStanID(String StanID) {
        this.StanID = StanID;
    }

    public int getCommID() {
        return CommID;
    }

    public void setCommID(int CommID) {
        this.CommID = CommID;
    }

    public String getCostID() {
        return CostID;
    }

    public void setCostID(String CostID) {
        this.CostID = CostID;
    }

    public String getStanSign() {
        return StanSign;
    }

    public void setStanSign(String StanSign) {
        this.StanSign = StanSign;
    }

    public String getStanName() {
        return StanName;
    }

    public void setStanName(String StanName) {
        this.StanName = StanName;
    }

    public String getStanExplain() {
        return StanExplain;
    }

    public void setStanExplain(String StanExplain) {
        this.StanExplain = StanExplain;
    }

    public String getStanFormula() {
        return StanFormula;
    }

    public void setStanFormula(String StanFormula) {
        this.StanFormula = StanFormula;
    }

    public double getStanAmount() {
        return StanAmount;
    }

    public void setStanAmount(double StanAmount) {
        this.StanAmount = StanAmount;
    }

    public String getStanStartDate() {
        return StanStartDate;
    }

    public void setStanStartDate(String StanStartDate) {
        this.StanStartDate = StanStartDate;
    }

    public String getStanEndDate() {
        return StanEndDate;
    }

    public void setStanEndDate(String StanEndDate) {
        this.StanEndDate = StanEndDate;
    }

    public int getIsCondition() {
        return IsCondition;
    }

    public void setIsCondition(int IsCondition) {
        this.IsCondition = IsCondition;
    }

    public String getConditionField() {
        return ConditionField;
    }

    public void setConditionField(String ConditionField) {
        this.ConditionField = ConditionField;
    }

    public int getDelinRates() {
        return DelinRates;
    }

    public void setDelinRates(int DelinRates) {
        this.DelinRates = DelinRates;
    }

    public int getDelinDelay() {
        return DelinDelay;
    }

    public void setDelinDelay(int DelinDelay) {
        this.DelinDelay = DelinDelay;
    }

    public int getIsDelete() {
        return IsDelete;
    }

    public void setIsDelete(int IsDelete) {
        this.IsDelete = IsDelete;
    }

    public int getIsStanRange() {
        return IsStanRange;
    }

    public void setIsStanRange(int IsStanRange) {
        this.IsStanRange = IsStanRange;
    }

    public int getChargeCycle() {
        return ChargeCycle;
    }

    public void setChargeCycle(int ChargeCycle) {
        this.ChargeCycle = ChargeCycle;
    }

    public int getManageFeesStyle() {
        return ManageFeesStyle;
    }

    public void setManageFeesStyle(int ManageFeesStyle) {
        this.ManageFeesStyle = ManageFeesStyle;
    }

    public String getManageFeesAmount() {
        return ManageFeesAmount;
    }

    public void setManageFeesAmount(String ManageFeesAmount) {
        this.ManageFeesAmount = ManageFeesAmount;
    }

    public String getCorpStanID() {
        return CorpStanID;
    }

    public void setCorpStanID(String CorpStanID) {
        this.CorpStanID = CorpStanID;
    }

    public String getCorpCostID() {
        return CorpCostID;
    }

    public void setCorpCostID(String CorpCostID) {
        this.CorpCostID = CorpCostID;
    }

    public double getAmountRounded() {
        return AmountRounded;
    }

    public void setAmountRounded(double AmountRounded) {
        this.AmountRounded = AmountRounded;
    }

    public int getModulus() {
        return Modulus;
    }

    public void setModulus(int Modulus) {
        this.Modulus = Modulus;
    }

    public String getDelinType() {
        return DelinType;
    }

    public void setDelinType(String DelinType) {
        this.DelinType = DelinType;
    }

    public String getDelinDay() {
        return DelinDay;
    }

    public void setDelinDay(String DelinDay) {
        this.DelinDay = DelinDay;
    }

    public int getIsLock() {
        return IsLock;
    }

    public void setIsLock(int IsLock) {
        this.IsLock = IsLock;
    }

    public String getIsCanUpdate() {
        return IsCanUpdate;
    }

    public void setIsCanUpdate(String IsCanUpdate) {
        this.IsCanUpdate = IsCanUpdate;
    }

    public String getIsCanUpdateName() {
        return IsCanUpdateName;
    }

    public void setIsCanUpdateName(String IsCanUpdateName) {
        this.IsCanUpdateName = IsCanUpdateName;
    }

    public int getCostSNum() {
        return CostSNum;
    }

    public void setCostSNum(int CostSNum) {
        this.CostSNum = CostSNum;
    }

    public String getCostName() {
        return CostName;
    }

    public void setCostName(String CostName) {
        this.CostName = CostName;
    }

    public int getCostType() {
        return CostType;
    }

    public void setCostType(int CostType) {
        this.CostType = CostType;
    }

    public int getCostGeneType() {
        return CostGeneType;
    }

    public void setCostGeneType(int CostGeneType) {
        this.CostGeneType = CostGeneType;
    }

    public int getDueDate() {
        return DueDate;
    }

    public void setDueDate(int DueDate) {
        this.DueDate = DueDate;
    }

    public String getAccountsSign() {
        return AccountsSign;
    }

    public void setAccountsSign(String AccountsSign) {
        this.AccountsSign = AccountsSign;
    }

    public String getAccountsName() {
        return AccountsName;
    }

    public void setAccountsName(String AccountsName) {
        this.AccountsName = AccountsName;
    }

    public int getRoundingNum() {
        return RoundingNum;
    }

    public void setRoundingNum(int RoundingNum) {
        this.RoundingNum = RoundingNum;
    }

    public int getIsBank() {
        return IsBank;
    }

    public void setIsBank(int IsBank) {
        this.IsBank = IsBank;
    }

    public String getSysCostSign() {
        return SysCostSign;
    }

    public void setSysCostSign(String SysCostSign) {
        this.SysCostSign = SysCostSign;
    }

    public String getCostCode() {
        return CostCode;
    }

    public void setCostCode(String CostCode) {
        this.CostCode = CostCode;
    }

    public String getStanEndDay() {
        return StanEndDay;
    }

    public void setStanEndDay(String StanEndDay) {
        this.StanEndDay = StanEndDay;
    }

    public String getStanEndHit() {
        return StanEndHit;
    }

    public void setStanEndHit(String StanEndHit) {
        this.StanEndHit = StanEndHit;
    }

    public String getStanFormulaName() {
        return StanFormulaName;
    }

    public void setStanFormulaName(String StanFormulaName) {
        this.StanFormulaName = StanFormulaName;
    }

    public String getIsLockName() {
        return IsLockName;
    }

    public void setIsLockName(String IsLockName) {
        this.IsLockName = IsLockName;
    }

    /**
     * Each constant carries a fixed integer code that differs from its ordinal() position, because
     * the codes skip 14 to 19. For example, QuarterFixed has ordinal 13 but code 20. Storing
     * ordinal() instead of the code would therefore give wrong numbers from that constant on.
     */
    public enum StanFormulaEnum {
        /** 一次性用 */
        Fixed(1),
        /** 按建筑面积 */
        BuildArea(2),
        /** 按车位 */
        ParkArea(3),
        /** 按用量 */
        Dosage(4),
        /** 按使用面积 */
        InteriorArea(5),
        /** 按金额 */
        PriceAmount(6),
        /** 按天 */
        PriceDays(7),
        /** 按管理费 */
        ManageFees(8),
        /** 按花园面积 */
        GardenArea(9),
        /** 按权属面积 */
        PropertyArea(10),
        BuildAreaAmount(11),
        /** (建筑面积*单价)*天 */
        BuildAreaDay(12),
        /** 固定按建面收费 */
        BuildAreaOnly(13),
        /** 按季收费 */
        QuarterFixed(20),
        /** 按季建面收费 */
        QuarterBuildArea(21),
        /** 按季室内收费 */
        QuarterInteriorArea(22),
        /** 按季园林收费 */
        QuarterGardenArea(23),
        /** 按季车位收费 */
        QuarterParkArea(24);

        /**
         * Assigned only in the constructor and read only by toString. There is no getter, so the
         * code can be read only as a String.
         */
        private int type;

        /**
         * Enum constructors are implicitly private, so the codes are fixed where the constants are
         * declared and cannot be created elsewhere.
         */
        StanFormulaEnum(int v) {
            this.type = v;
        }

        @Override
        public String toString() {
            // String.valueOf turns the int code into decimal text, so QuarterGardenArea prints as
            // "23". StanFormulaEnum.valueOf("23") still fails with IllegalArgumentException,
            // because Enum.valueOf matches the constant name, not this text.
            return String.valueOf(type);
        }
    }
}
