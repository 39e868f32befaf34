/*
 * Holds seventeen numeric figures, fifteen double rates and two int counts, each read and written
 * through its own getter and setter with no logic between them. The field set matches the nested
 * statistics class in AppDesktopBean except that it has no ThisMonthWaitingProcessCount, and
 * unlike that class it does not implement Serializable. Neither type extends the other, so moving
 * data between them means copying field by field.
 */
package tw.pelrolio.android.bean.Main;

public class StaffBean {
    /**
     * Rates are kept as given, with no range, unit or rounding applied, and an unset rate reads
     * 0.0, the same as a reported zero.
     */
    private double ThisMonthCollectFeeRate;
    private double ThisMonthClearFeeRate;

    private double ThisMonthIncidentCloseRate;

    private double ThisMonthIncidentSatisfiedRate;

    private double EquipmentAvailableRate;

    /**
     * The getter and setter repeat this spelling exactly, so rename all three together.
     */
    private double ThisMonthEquipmenntMalfunctionRate;

    private double EnvironmentalCleaningTaskCompleteRate;

    private double GreenConservationTaskCompleteRate;

    private double PestsControlTaskCompleteRate;

    private double RubbishCleaningTaskCompleteRate;

    private double SafetyInspectionsTaskCompleteRate;

    private double FireFightingTaskCompleteRate;

    private double ThisMonthEquipmentPollingTaskCompleteRate;

    private double ThisMonthEquipmentMaintenanceTaskCompleteRate;

    /**
     * Both counts are ints defaulting to 0, and the setters accept negative values unchanged.
     */
    private int WaitingProcessCount;

    private int TodayOverdueTaskCount;

    /**
     * This overall monthly rate is stored apart from the per-category rates above, and nothing
     * here computes it from them.
     */
    private double ThisMonthTaskCompleteRate;

    /**
     * Accessors run in the same order as the fields, and each getter returns the stored value
     * while each setter overwrites it.
     */
    public double getThisMonthCollectFeeRate() {
        return ThisMonthCollectFeeRate;
    }

    public void setThisMonthCollectFeeRate(double thisMonthCollectFeeRate) {
        ThisMonthCollectFeeRate = thisMonthCollectFeeRate;
    }

    public double getThisMonthClearFeeRate() {
        return ThisMonthClearFeeRate;
    }

    /**
     * Each rate setter stores NaN or infinite doubles unchanged, since nothing here tests the
     * value.
     */
    public void setThisMonthClearFeeRate(double thisMonthClearFeeRate) {
        ThisMonthClearFeeRate = thisMonthClearFeeRate;
    }

    public double getThisMonthIncidentCloseRate() {
        return ThisMonthIncidentCloseRate;
    }

    public void setThisMonthIncidentCloseRate(double thisMonthIncidentCloseRate) {
        ThisMonthIncidentCloseRate = thisMonthIncidentCloseRate;
    }

    public double getThisMonthIncidentSatisfiedRate() {
        return ThisMonthIncidentSatisfiedRate;
    }

    public void setThisMonthIncidentSatisfiedRate(double thisMonthIncidentSatisfiedRate) {
        ThisMonthIncidentSatisfiedRate = thisMonthIncidentSatisfiedRate;
    }

    public double getEquipmentAvailableRate() {
        return EquipmentAvailableRate;
    }

    public void setEquipmentAvailableRate(double equipmentAvailableRate) {
        EquipmentAvailableRate = equipmentAvailableRate;
    }

    public double getThisMonthEquipmenntMalfunctionRate() {
        return ThisMonthEquipmenntMalfunctionRate;
    }

    public void setThisMonthEquipmenntMalfunctionRate(double thisMonthEquipmenntMalfunctionRate) {
        ThisMonthEquipmenntMalfunctionRate = thisMonthEquipmenntMalfunctionRate;
    }

    public double getEnvironmentalCleaningTaskCompleteRate() {
        return EnvironmentalCleaningTaskCompleteRate;
    }

    public void setEnvironmentalCleaningTaskCompleteRate(double environmentalCleaningTaskCompleteRate) {
        EnvironmentalCleaningTaskCompleteRate = environmentalCleaningTaskCompleteRate;
    }

    public double getGreenConservationTaskCompleteRate() {
        return GreenConservationTaskCompleteRate;
    }

    public void setGreenConservationTaskCompleteRate(double greenConservationTaskCompleteRate) {
        GreenConservationTaskCompleteRate = greenConservationTaskCompleteRate;
    }

    public double getPestsControlTaskCompleteRate() {
        return PestsControlTaskCompleteRate;
    }

    public void setPestsControlTaskCompleteRate(double pestsControlTaskCompleteRate) {
        PestsControlTaskCompleteRate = pestsControlTaskCompleteRate;
    }

    public double getRubbishCleaningTaskCompleteRate() {
        return RubbishCleaningTaskCompleteRate;
    }

    public void setRubbishCleaningTaskCompleteRate(double rubbishCleaningTaskCompleteRate) {
        RubbishCleaningTaskCompleteRate = rubbishCleaningTaskCompleteRate;
    }

    public double getSafetyInspectionsTaskCompleteRate() {
        return SafetyInspectionsTaskCompleteRate;
    }

    public void setSafetyInspectionsTaskCompleteRate(double safetyInspectionsTaskCompleteRate) {
        SafetyInspectionsTaskCompleteRate = safetyInspectionsTaskCompleteRate;
    }

    public double getFireFightingTaskCompleteRate() {
        return FireFightingTaskCompleteRate;
    }

    public void setFireFightingTaskCompleteRate(double fireFightingTaskCompleteRate) {
        FireFightingTaskCompleteRate = fireFightingTaskCompleteRate;
    }

    /**
     * Polling and maintenance rates are two independent fields, so setting one leaves the other as
     * it was.
     */
    public double getThisMonthEquipmentPollingTaskCompleteRate() {
        return ThisMonthEquipmentPollingTaskCompleteRate;
    }

    public void setThisMonthEquipmentPollingTaskCompleteRate(double thisMonthEquipmentPollingTaskCompleteRate) {
        ThisMonthEquipmentPollingTaskCompleteRate = thisMonthEquipmentPollingTaskCompleteRate;
    }

    public double getThisMonthEquipmentMaintenanceTaskCompleteRate() {
        return ThisMonthEquipmentMaintenanceTaskCompleteRate;
    }

    public void setThisMonthEquipmentMaintenanceTaskCompleteRate(double thisMonthEquipmentMaintenanceTaskCompleteRate) {
        ThisMonthEquipmentMaintenanceTaskCompleteRate = thisMonthEquipmentMaintenanceTaskCompleteRate;
    }

    public int getWaitingProcessCount() {
        return WaitingProcessCount;
    }

    /**
     * The parameter differs from the field by case, so the bare name on the left is the field and
     * no this. prefix is needed; renaming the parameter to match the field would turn this into a
     * self-assignment.
     */
    public void setWaitingProcessCount(int waitingProcessCount) {
        WaitingProcessCount = waitingProcessCount;
    }

    public int getTodayOverdueTaskCount() {
        return TodayOverdueTaskCount;
    }

    /**
     * This setter uses the same case-based naming as setWaitingProcessCount, so keep the
     * parameter's lower-case first letter or add this.
     */
    public void setTodayOverdueTaskCount(int todayOverdueTaskCount) {
        TodayOverdueTaskCount = todayOverdueTaskCount;
    }

    public double getThisMonthTaskCompleteRate() {
        return ThisMonthTaskCompleteRate;
    }

    public void setThisMonthTaskCompleteRate(double thisMonthTaskCompleteRate) {
        ThisMonthTaskCompleteRate = thisMonthTaskCompleteRate;
    }
}
