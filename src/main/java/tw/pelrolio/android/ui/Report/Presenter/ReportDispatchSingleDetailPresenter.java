/*
 * Declares dispatching of one report. It has an Intent-based init and setters for detail lists,
 * category, area, deal users, duty and ban text. It also covers selection screens, phone contact,
 * and a dispatchSingle that takes the form as Strings.
 */
package tw.pelrolio.android.ui.Report.Presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportDealUserBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.ReportRobSingleDetailBean;

public interface ReportDispatchSingleDetailPresenter {
    void init(Intent intent);

    void setAreaName(ReportPublicAreaBean areaBean);

    void showSelectArea(List<ReportPublicAreaBean> reportPublicArea);

    void onOpenFile(String url);

    void setReportDispatchSingleDetail(List<ReportRobSingleDetailBean> reportDispatchSingleDetail);

    void setReportCategory(JhReportTypeBean reportCategory);

    void callContact();

    void setReportWarningDetail(List<ReportDealDetailBean> reportWarningDetail);

    void toSelectArea();

    void toSelectReportCategory();

    void toSelectAssistantMan();

    void toSelectDispatchUser();

    /**
     * Three Strings in order: typeName, content, remark. A swap still compiles.
     */
    void dispatchSingle(String typeName, String content, String remark);

    void hintDialog(String content);

    void toReportDelActivity();

    /**
     * selectDealUsers and setDealUserList share the parameter type List<ReportDealUserBean>, so
     * only the name tells them apart.
     */
    void selectDealUsers(List<ReportDealUserBean> dealUserBeanList);

    void setDealUserList(List<ReportDealUserBean> dealUserList);

    /**
     * Visibility is passed as an int, not a boolean.
     */
    void setPowerVisibe(int visibility);

    void setDuty(String text);

    /**
     * Phone numbers arrive as a String array, while callPhone takes one number.
     */
    void showPhoneDialog(String[] phoneArray);

    void callPhone(String phone);

    void setBanPower(String text);
}
