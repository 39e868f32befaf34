/*
 * View for the pass list. setPlanList and addPlanList take DecoratePassesBean lists,
 * setCanLoadMore and initMaterialRefresh drive the refresh widget, and setNoContentVisible takes
 * an int visibility.
 */
package tw.pelrolio.android.ui.Decorate.view;

import java.util.List;

import tw.pelrolio.android.bean.Decorate.DecoratePassesBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

/**
 * 描述：通行证列表
 */
public interface DecoratePassesView extends BaseView {
    void initActionBar();

    void exit();

    void getDecoratePassesList(String data);

    void setPlanList(List<DecoratePassesBean> beans);

    void setNoContentVisible(int visible);

    void addPlanList(List<DecoratePassesBean> beans);

    void initMaterialRefresh();

    void setCanLoadMore(boolean load);

    void initRecyclerView();
}
