package tw.pelrolio.android.ui.Report.View;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealUserBean;

/**
 * 报修转录view
 */

public interface ReportWrittenView  {



    /**
     * Candidate dispatch users are scoped to the corp type id.
     */
    void getDispatchUser(String corpTypeId);

    /**
     * Seven adjacent String parameters, then an int. A swap compiles silently, so
     * keep this order.
     */
    void getRelayWritten(String commid, String incidentID, String typeCode,String mDuty,String userNames, String userCodes,String content,int confirmTransmit);

    void getTvReportBigType(String jhAreaId);

    /**
     * Sets the first responsibility choice.
     */
    void setRbReportResponsible1Checked(boolean b);

    /**
     * Sets the second responsibility choice; its partner is set by a separate call.
     */
    void setRbReportResponsible2Checked(boolean b);

    void initActionBar();

    void initOnclic();

    /**
     * 选择报修类别
     */
    void toSelectReportCategory(int type,String place,String duty,String commId);


    /**
     * 跳转至选择转派人界面
     */
    void toSelectDispatchUser();

    /**
     * 显示消息
     * @param msg  消息
     */
    void showMsg(String msg);

    /**
     * Takes the list of users to dispatch to.
     */
    void setDealUserList(List<ReportDealUserBean> dealUserBeen);

    void setTvDispatchUserText(String mUserByemployeename_str);
}
