/*
 * View contract for the filter screen. The presenter calls initActionBar and initRecyclerView from
 * init, then the title, empty-state and list setters from initData.
 */
package tw.pelrolio.android.ui.Utils.View;

import java.util.List;

import org.xutils.db.table.DbModel;

import tw.pelrolio.android.bean.NewEquipment.EquipmentTaskBean;

public interface ScreeningView {

    void initActionBar();

    void initRecyclerView(int type);

    // 设置空布局的显示或隐藏
    void setNoContentVisible(int visibility);

    // 设置机房列表
    void setJifangList(List<EquipmentTaskBean> list, String taskType);

    // 设置点位列表
    void setList(List<DbModel> list);

    // 设置标题（机房列表，点位列表）
    void setTitle(String title);
}
