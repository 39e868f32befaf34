/*
 * Declares callbacks for a form that records an equipment state over a begin–end time span with a
 * remark.
 */
package tw.pelrolio.android.ui.Equipment.View;

public interface EquipmentStateAddView {

    void initActionBar();
    void getCommit(String beginTime, String state, String remark, String equipmentId, String endTime);
    void showMsg(String msg);
    void initSetOncliclsner();
}
