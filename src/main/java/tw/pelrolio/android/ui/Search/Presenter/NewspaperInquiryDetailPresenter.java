package tw.pelrolio.android.ui.Search.Presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;

/**
 * Presenter for report inquiry detail. init reads its input from the Intent. setSelect takes the
 * public area chosen in the dialog opened by showDialog, and setDetail takes a list of
 * ReportDealDetailBean.
 */
public interface NewspaperInquiryDetailPresenter {
    /**
     * 初始化
     *
     * @param intent Intent对象
     */
    void init(Intent intent);

    /**
     * 显示弹框
     */
    void showDialog();

    /**
     * 设置公区
     *
     * @param publicAreaBean 公区对象
     */
    void setSelect(ReportPublicAreaBean publicAreaBean);

    /**
     * 切换View
     *
     * @param position 位置
     */
    void switchView(int position);

    /**
     * 设置处理详情
     *
     * @param detailList 详情列表
     */
    void setDetail(List<ReportDealDetailBean> detailList);
}
