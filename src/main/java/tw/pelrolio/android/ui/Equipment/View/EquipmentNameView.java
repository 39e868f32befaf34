/*
 * Declares callbacks for an equipment-name lookup screen with search, paging and refresh, plus
 * fixing lookups by equipment id and fixing number. Unlike several views here, it does not extend
 * BaseView.
 */
package tw.pelrolio.android.ui.Equipment.View;

import java.util.List;

import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;
import tw.pelrolio.android.bean.Equipment.EquipmentNameBean;

public interface EquipmentNameView {

    void initActionBar();

    void initRecycleview();

    void initMaterialRefresh();

    /**
     * All six parameters are positional, and the bare String s sits between currentPageIndex and
     * purpose, so callers must keep that exact order.
     */
    void getEquipment(String searchId,String equipmentName,int state,int currentPageIndex,String s ,String
             purpose);
    void showMsg(String message);

    void setList(List<EquipmentNameBean> list);

    void setNoContent(int visibility);

    void setClearVisible(int visibility);

    void hideEdtext();

    void setLoadMore(boolean loadMore);

    void exti();

    void getFixing(String equipmentId, String equipmentFixingNum);

    void addFixngList(List<EquipmentFixingBean> list);

    void setResult(EquipmentFixingBean bean);

    void setTvtitleText(String title);

    void setFixngList(List<EquipmentFixingBean> list);

    void initOncliclisner();

    void setEdText(String edText);
}
