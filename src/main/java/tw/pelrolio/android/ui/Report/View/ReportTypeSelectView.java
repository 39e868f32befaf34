package tw.pelrolio.android.ui.Report.View;

import java.util.List;

import tw.pelrolio.android.bean.Report.JhReportTypeBean;

/**
 * 选择报修业务类型大类
 */

public interface ReportTypeSelectView {

    /**
     * 显示选择对话框
     *
     * @param reportTypeBean
     */
    void showSelectDialog(JhReportTypeBean reportTypeBean, List<JhReportTypeBean> typeBeanList);

    /**
     * 设置标题
     *
     * @param title
     */
    void setTitle(String title);

    /**
     * 退出该界面
     */
    void exit();

    /**
     * 设置无内容的显示与隐藏
     *
     * @param visible
     */
    void setNoContentVisible(int visible);

    /**
     * 设置报修业务类型第一层或者第二层
     *
     * @param beenList
     */
    void setReportList(List<JhReportTypeBean> beenList);

    /**
     * 显示消息
     *
     * @param msg
     */
    void showMsg(String msg);

    /**
     * Unlike showSelectDialog, this takes only the chosen type, without the list it came from.
     */
    void setReportTypeBean(JhReportTypeBean reportTypeBean);

    /**
     * 初始化标题
     */
    void initActionBar();

    /**
     * 初始化RecyclerView
     */
    void initRecyclerView();

    /**
     * 获取报修业务类型表中第一层数据
     *
     * @param duty
     * @param type
     * @param place
     * @param commId
     */
    void getReportType(String duty, int type, String place, String commId);

    /**
     * 获取业务大类下小类型
     * @param commId
     * @param type
     * @param place
     * @param bigTypeCode
     * @param duty
     * @param isTousu
     *
     * */
    void getSmallReportType(String commId , int type, String place, String bigTypeCode,String duty,int isTousu);
}
