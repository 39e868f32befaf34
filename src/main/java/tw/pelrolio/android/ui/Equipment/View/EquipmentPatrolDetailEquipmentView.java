/*
 * Declares callbacks for the equipment list of a patrol detail: list filling, empty and content
 * visibility, messages, and opening a line screen or the scanner.
 */
package tw.pelrolio.android.ui.Equipment.View;

import java.util.List;

import tw.pelrolio.android.bean.NewEquipment.EquipmentBean;

public interface EquipmentPatrolDetailEquipmentView {
    void initRecyclerView();

    /**
     * spaceId comes with the list, just as toEquipmentLineActivity takes it with each item.
     */
    void setEquipmentList(List<EquipmentBean> list, boolean isSuccess,String spaceId);

    void setNoContentVisible(int visible);

    void showMsg(String msg);

    void setLLViewVisible(int visible);

    void toEquipmentLineActivity(EquipmentBean taskBean, boolean isSetting,String spaceId);

    void toScan();
}
