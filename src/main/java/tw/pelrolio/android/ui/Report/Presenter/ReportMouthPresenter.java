package tw.pelrolio.android.ui.Report.Presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;

public interface ReportMouthPresenter {

    void initData();

    /**
     * The parameter is a whole list despite its singular name.
     */
    void setReportDealDetail(List<ReportDealDetailBean> reportDealDetailBean);

    void setBanPower(String bp);

    void onOpenFile(String fileName);

    void onComplete(String remark);

    void onDel();

    void init(Intent intent);

    void toWritten();

    void callContact();


}
