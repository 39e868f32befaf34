/*
 * Declares what EquipmentNamePresenterImpl provides: setup from an Intent, paged loading filtered
 * by keyword with loadMore, choosing an EquipmentNameBean to reach its fixing list, choosing an
 * EquipmentFixingBean, going back, and clearing the search text.
 */
package tw.pelrolio.android.ui.Equipment.Presenter;

import android.content.Intent;
import android.support.annotation.Nullable;

import java.util.List;

import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;
import tw.pelrolio.android.bean.Equipment.EquipmentNameBean;

public interface EquipmentNamePresenter {
    void init(Intent intent);

    void getEquipmentList();

    void loadMore();

    void setList(List<EquipmentNameBean> list);

    void toFixing(@Nullable EquipmentNameBean bean);

    void setFixingList(List<EquipmentFixingBean> list);

    void toEquipmentFixing(EquipmentFixingBean bean);

    void onBack();

    void secreen(String keyWord);

    void setEdClean();

    void setFixList(List<EquipmentFixingBean> list);
}
