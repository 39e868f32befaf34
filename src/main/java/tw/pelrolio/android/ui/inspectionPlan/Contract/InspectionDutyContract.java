/*
 * Declares the presenter and view for moving a task's duties to other people. Both sides declare
 * getters for roles and for users. The presenter receives each list through a set method and the
 * chosen entries through a select method, and the view declares show methods for both lists. Five
 * duty areas, order, project, service, basics and ambient, each carry a current text, a new-role
 * text and a new-user text.
 */
package tw.pelrolio.android.ui.inspectionPlan.Contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Quality.RoleBean;
import tw.pelrolio.android.bean.Report.JhUserBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

/**
 *@Desc:转岗  任务相关页面
 **/
public interface InspectionDutyContract {
    interface InspectionDutyPresenter {
        void init(Intent intent);

        void getRolesList(String userId);//获取角色名

        void setRolesList(List<RoleBean> rolesList);

        /**
         * Selection callbacks receive a whole list, not a single item or an index.
         */
        void onRoleSelect(List<RoleBean> rolesList);

        /**
         * The presenter's getUserList takes only a role, while the view's also takes a user id, so
         * the presenter side has to supply that id itself.
         */
        void getUserList(String role);//获取人名

        void setUserList(List<JhUserBean> userList);

        void onUserSelect(List<JhUserBean> userList);

        /**
         * submit takes only the remark, while the view's getChangeTaskUser also needs the task
         * type, the task id and all ten new codes.
         */
        void submit(String remark);

    }

    interface InspectionDutyView extends BaseView {
        void initActionBar();//初始化标题栏

        void initListener();

        void getRolesList(String userId);//获取角色名

        void showRolesList(List<RoleBean> rolesList);

        void getUserList(String userId, String role);//获取人名

        void showUserList(List<JhUserBean> userList);

        /**
         * Setters come in threes per area, current text then new role then new user, in the order
         * order, project, service, basics, ambient; the codes in getChangeTaskUser follow a
         * different order.
         */
        void setTvOrderText(String tvOrderText);

        void setTvOrderRoleNewText(String tvOrderRoleNewText);

        void setTvOrderUserNewText(String tvOrderUserNewText);

        void setTvProjectText(String tvProjectText);

        void setTvProjectRoleNewText(String tvProjectRoleNewText);

        void setTvProjectUserNewText(String tvProjectUserNewText);

        void setTvServiceText(String tvServiceText);

        void setTvServiceRoleNewText(String tvServiceRoleNewText);

        void setTvServiceUserNewText(String tvServiceUserNewText);

        void setTvBasicsText(String tvBasicsText);

        void setTvBasicsRoleNewText(String tvBasicsRoleNewText);

        void setTvBasicsUserNewText(String tvBasicsUserNewText);

        void setTvAmbientText(String tvAmbientText);

        void setTvAmbientRoleNewText(String tvAmbientRoleNewText);

        void setTvAmbientUserNewText(String tvAmbientUserNewText);

        void setTvUserText(String tvUserText);

        void setTvTitleText(String tvTitleText);

        void setTvNumText(String tvNumText);

        /**
         * After the task type, task id and reason come the five new role codes, then the five new
         * user codes, each in this order: basics, service, project, order, ambient. Swapping
         * arguments mixes up the roles.
         */
        void getChangeTaskUser(String taskType, String taskId, String reason,
                               String newBasicsRoleCode, String newServiceRoleCode,
                               String newProjectRoleCode, String newOrderRoleCode,
                               String newAmbientRoleCode, String newBasicsUserCode,
                               String newServiceUserCode, String newProjectUserCode,
                               String newOrderUserCode, String newAmbientUserCode);
    }
}
