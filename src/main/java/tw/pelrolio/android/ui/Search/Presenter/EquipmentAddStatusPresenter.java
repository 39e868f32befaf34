package tw.pelrolio.android.ui.Search.Presenter;

/**
 * Presenter for adding an equipment status. init takes the equipment id. The status is an int
 * code, and the date comes as separate year, month and day.
 */
public interface EquipmentAddStatusPresenter {

    /**
     * 初始化
     *
     * @param equipmentId
     */
    void init(String equipmentId);

    /**
     * 选择状态
     *
     * @param status
     */
    void setStatus(int status);

    /**
     * 选择日期
     *
     * @param year
     * @param monthOfYear
     * @param dayOfMonth
     */
    void setDate(int year, int monthOfYear, int dayOfMonth);

    /**
     * 添加状态
     *
     * @param remark
     */
    void addStatus(String remark);
}
