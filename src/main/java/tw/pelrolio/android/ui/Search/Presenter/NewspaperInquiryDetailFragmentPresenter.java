package tw.pelrolio.android.ui.Search.Presenter;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;

/**
 * Presenter for one report-handling detail. setReportDealDetailBean pairs the detail bean with a
 * file name, and onOpenFile takes the file path.
 */
public interface NewspaperInquiryDetailFragmentPresenter {
    /**
     * 初始化
     */
    void init();

    /**
     * 设置详细信息
     *
     * @param fileName          文件名称
     * @param reportDealDetailBean 详细信息
     */
    void setReportDealDetailBean(String fileName, ReportDealDetailBean reportDealDetailBean);

    /**
     * 打开文件
     *
     * @param imgUrl 文件路径
     */
    void onOpenFile(String imgUrl);
}
