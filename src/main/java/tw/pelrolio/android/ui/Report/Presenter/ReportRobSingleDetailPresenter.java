package tw.pelrolio.android.ui.Report.Presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.ReportRobSingleDetailBean;

/**
 * setReportCanRobSinglePermission documents 1 as allowed and 0 as not; other values carry no
 * documented meaning.
 */
public interface ReportRobSingleDetailPresenter {
    /**
     * ReportMouthPresenter declares the same setBanPower(String).
     */
    void setBanPower(String da);

    /**
     * 职责设置
     *
     * @param dutyt
     */
    void setDuty(String dutyt);

    /**
     * 打开
     *
     * @param FileName String
     */
    void onOpenFile(String FileName);

    /**
     * 初始化
     *
     * @param intent intent
     */
    void init(Intent intent);

    /**
     * 设置详情
     *
     * @param reportRobSingleDetailBeans 详情实体
     */
    void setReportRobSingleDetail(List<ReportRobSingleDetailBean> reportRobSingleDetailBeans);

    /**
     * 能否抢单
     *
     * @param canRobSingle 1能，0否
     */
    void setReportCanRobSinglePermission(int canRobSingle);

    /**
     * 报事抢单
     *
     * @param reportCategory 报事类别
     * @param configContent  报事内容
     */
    void robSingle(String reportCategory, String configContent);

    /**
     * 转单
     */
    void toReportDelActivity();

    /**
     * 电话联系
     */
    void callContact();

    /**
     * 选择大类
     */
    void toSelectReportCategory();

    /**
     * 设置大类
     */
    void setReportCategory(JhReportTypeBean reportCategory);

    /**
     * 选择示例区域
     */
    void showSelectArea(List<ReportPublicAreaBean> reportPublicAreaBeans);

    /**
     * 设置示例区域
     */
    void setAreaName(ReportPublicAreaBean areaName);

    /**
     * 选择区域
     */
    void toSelectArea();
}
