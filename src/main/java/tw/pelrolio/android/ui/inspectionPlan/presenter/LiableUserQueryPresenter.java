/*
 * Declares a presenter where getUserList takes a String and setLiableUserList accepts a List of
 * LiableUserBean.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.LiableUserBean;

public interface LiableUserQueryPresenter {
    void init();

    void initUiData();

    /**
     * 查询用户列表
     */
    void getUserList(String text);

    void setLiableUserList(List<LiableUserBean> data);
}
