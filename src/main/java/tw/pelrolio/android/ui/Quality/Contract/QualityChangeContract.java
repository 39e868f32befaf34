/*
 * Declares the view and presenter contracts for a screen that reassigns a task to a new user and
 * role. The presenter is set up from an Intent. It takes candidate lists through setUserList and
 * setRolesList, and takes picks through onSelectUser and onSelectRoles. It tells the view to set
 * label text and to open selection dialogs. cleanNewUser and cleanNewDuty clear a pick, and
 * changeTaskRole starts the hand-over.
 */
package tw.pelrolio.android.ui.Quality.Contract;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Quality.RoleBean;
import tw.pelrolio.android.bean.Visit.RegisterUserBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

public interface QualityChangeContract {
    interface QualityChangeView extends BaseView {
        void setOldDutyText(String text);

        void setOldLiableUserText(String text);

        void setTvUserText(String text);

        void setTvRolesText(String text);

        void initActionBar();

        void initListener();

        /**
         * Hands the task of the given type and id over to the new user code and role codes.
         */
        void toChangeTaskRole(String taskType, String taskId, String newUser, String newRole);

        void getUserInfo(String mTaskNO);

        void getNewDutyList();

        /**
         * The full candidate list and the list named Selectedlist are passed separately, and only
         * the second is typed as a mutable ArrayList.
         */
        void showUserDialog(List<RegisterUserBean> list, ArrayList<RegisterUserBean> Selectedlist);

        void showRolesDialog(List<RoleBean> list, ArrayList<RoleBean> arraylist);

        void exit();
    }

    interface QualityChangePresenter {
        void init(Intent intent);

        void onSelectUser(List<RegisterUserBean> Selectedlist);

        void onSelectRoles(List<RoleBean> Selectedlist);

        void showRolesDialog();

        void showUserDialog();

        void setUserList(List<RegisterUserBean> list);

        void setRolesList(List<RoleBean> list);

        void cleanNewUser();

        void cleanNewDuty();

        void changeTaskRole();
    }
}
