package tw.pelrolio.android.ui.Report.View;

import java.util.List;

import tw.pelrolio.android.bean.Report.MaterialTypeBean;

/**
 * 选择配件view
 */

public interface ReportSelectMaterielView {
    /**
     * 显示消息
     * @param msg  消息
     */
    void showMsg(String msg);
    /**
     * Sets up the list that setList replaces and addList extends.
     */
    void initRecycleView();

    /**
     * 设置集合
     * @param materialTypeBeen  集合
     */
    void setList(List<MaterialTypeBean> materialTypeBeen);



    /**
     * 显示数量
     */
    void showNumberDialog(int materialnum);

    /**
     * 设置结果
     * @param materialtypebean  配件
     * @param position          位置
     */
    void setResult(MaterialTypeBean materialtypebean, int position);

    /**
     * 添加数据
     * @param typeBeen
     */
    void addList(List<MaterialTypeBean> typeBeen);

    /**
     * Checkout list is scoped by comm and depot. pageSize is the page size per request.
     */
    void getIncidentMaterialCheckOutList(String commId, String depotId, String sortCode, int pageIndex, int pageSize);

    void initOnRefresh();

    void initActionBar();
}
