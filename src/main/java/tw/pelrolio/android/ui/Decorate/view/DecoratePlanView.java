/*
 * View for the plan list; it does not extend BaseView. Lists arrive through setPlanList or
 * addPlanList, and toDecorateRoomListActivity opens a plan's rooms by tpID with two flags passed
 * as they stand.
 */
package tw.pelrolio.android.ui.Decorate.view;

import java.util.List;

import tw.pelrolio.android.bean.Decorate.DecoratePlanBean;

/**
 * 描述：计划列表
 */
public interface DecoratePlanView {
    void initActionBar();

    void getDecoratePlanList(String data);

    void setPlanList(List<DecoratePlanBean> beans);

    void setNoContentVisible(int visible);

    void toDecorateRoomListActivity(String tpID, boolean j, boolean f);

    void initMaterialRefresh();

    void setCanLoadMore(boolean b);

    void addPlanList(List<DecoratePlanBean> beans);

    void initRecyclerView();

    void complete(String str);
}
