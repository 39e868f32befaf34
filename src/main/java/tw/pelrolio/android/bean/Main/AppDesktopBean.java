/*
 * Stores an entry's code, name, memo and URL alongside a nested block of counts and completion
 * rates, each reached only through a plain getter and setter with no checks or derived values.
 * Both classes implement Serializable without declaring a serialVersionUID, so the default ID is
 * computed from the class shape, and adding, removing or retyping a field stops older serialized
 * data from reading back. The nested class is non-static, so every statistics object is bound to
 * an enclosing AppDesktopBean.
 */
package tw.pelrolio.android.bean.Main;

import java.io.Serializable;

public class AppDesktopBean implements Serializable {

    /**
     * All four strings stay null until set, and the setters store whatever is passed, null
     * included.
     */
    private String Code;
    private String Name;
    private String Memo;
    private String Url;
    /**
     * Inside this file the simple name StatisticsBean resolves to the inner class below, not to
     * the package's top-level StatisticsBean with Name, Value and Unit, and the two types are not
     * interchangeable.
     */
    private StatisticsBean Statistics;

    public StatisticsBean getStatistics() {
        return Statistics;
    }

    public void setStatistics(StatisticsBean statistics) {
        Statistics = statistics;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String memo) {
        Memo = memo;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    /**
     * As an inner class it is created from outside as outer.new StatisticsBean(), and default
     * serialization also writes the hidden reference to that enclosing instance, so the outer
     * object's fields travel with it.
     */
    public class StatisticsBean implements Serializable {

        /**
         * Counts are ints and rates are doubles, so unset fields read 0 and 0.0, which look the
         * same as reported zeros.
         */
        private int TodayOverdueTaskCount;

        private int WaitingProcessCount;

        /**
         * Rates are stored exactly as given, with no range, unit or rounding applied here, so a
         * value like 0.85 and one like 85 are both accepted.
         */
        private double ThisMonthTaskCompleteRate;

        private int ThisMonthWaitingProcessCount;

        private double SafetyInspectionsTaskCompleteRate;

        private double RubbishCleaningTaskCompleteRate;

        private double PestsControlTaskCompleteRate;

        private double GreenConservationTaskCompleteRate;

        private double EnvironmentalCleaningTaskCompleteRate;

        private double FireFightingTaskCompleteRate;

        private double ThisMonthEquipmentPollingTaskCompleteRate;

        private double ThisMonthEquipmentMaintenanceTaskCompleteRate;

        private double EquipmentAvailableRate;

        /**
         * The accessors repeat this field's spelling exactly, so a rename means changing the
         * field, the getter and the setter together.
         */
        private double ThisMonthEquipmenntMalfunctionRate;

        private double ThisMonthIncidentCloseRate;

        private double ThisMonthIncidentSatisfiedRate;

        private double ThisMonthClearFeeRate;

        private double ThisMonthCollectFeeRate;

        /**
         * Accessors follow a different order from the fields, and each getter returns its field
         * unchanged while each setter overwrites it.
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
         * The parameter has the field's own name, so this. is what makes the assignment reach the
         * field; without it the parameter would be assigned to itself and the field would stay 0.
         */
        public void setWaitingProcessCount(int WaitingProcessCount) {
            this.WaitingProcessCount = WaitingProcessCount;
        }

        public int getTodayOverdueTaskCount() {
            return TodayOverdueTaskCount;
        }

        /**
         * This setter has the same parameter shadowing as setWaitingProcessCount, so keep the
         * this. prefix.
         */
        public void setTodayOverdueTaskCount(int TodayOverdueTaskCount) {
            this.TodayOverdueTaskCount = TodayOverdueTaskCount;
        }

        /**
         * This overall monthly rate is held apart from the per-category rates, and nothing here
         * derives it from them.
         */
        public double getThisMonthTaskCompleteRate() {
            return ThisMonthTaskCompleteRate;
        }

        public void setThisMonthTaskCompleteRate(double thisMonthTaskCompleteRate) {
            ThisMonthTaskCompleteRate = thisMonthTaskCompleteRate;
        }

        /**
         * This monthly pending count is separate from getWaitingProcessCount, and no code relates
         * the two values.
         */
        public int getThisMonthWaitingProcessCount() {
            return ThisMonthWaitingProcessCount;
        }

        /**
         * Unlike the two setters above, the parameter name differs from the field by case, so the
         * bare assignment targets the field.
         */
        public void setThisMonthWaitingProcessCount(int thisMonthWaitingProcessCount) {
            ThisMonthWaitingProcessCount = thisMonthWaitingProcessCount;
        }
    }
}
