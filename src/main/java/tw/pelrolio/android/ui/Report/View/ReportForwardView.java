/*
 * Declares what the forward screen for a report must provide. It sets the responsible choice and
 * the category, selects dispatch users from a fetched list, and sends the forward through
 * getRelayWritten.
 */
package tw.pelrolio.android.ui.Report.View;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealUserBean;

public interface ReportForwardView {

    void initActionBar();

    void initListener();

    void setRbReportResponsible1Checked(boolean checked);

    void setRbReportResponsible2Checked(boolean checked);

    /**
     * The order here is place, type, duty, commId, the same as in the dispatch detail screen.
     */
    void toSelectReportCategory(String place, int type, String duty, String commId);

    void toSelectDispatchUser();

    /**
     * The responsible options each have a CanChecked setter as well as a Checked setter.
     */
    void setRbReportResponsible1CanChecked(boolean canChecked);

    void setRbReportResponsible2CanChecked(boolean canChecked);

    void setTvDispatchUserText(String text);

    void setTvReportCategoryText(String text);

    void setTvReportCategoryBackground(int background);

    void setTvReportCategoryEnable(boolean enable);

    /**
     * confirmTransmit is the only int. The other values go as String.
     */
    void getRelayWritten(String commid, String incidentID, String typeCode, String duty, String userNames,String userCodes,String content,int confirmTransmit);

    void exit();

    /**
     * This request takes incidentId as well as corpTypeId, one more argument than the dispatch
     * detail screen's version.
     */
    void getDispatchUser(String incidentId,String corpTypeId);

    void setDealUserList(List<ReportDealUserBean> bean);

    void showMsg(String msg);
}
