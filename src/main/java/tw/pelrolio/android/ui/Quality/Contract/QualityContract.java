/*
 * Declares the view and presenter contracts for a task search screen. The presenter is set up from
 * an Intent and holds the chosen type and state codes plus the selected users and roles. The view
 * shows or hides the type rows, fills the label and time text, and opens selection dialogs. The
 * presenter's toQualityListActivity takes only the three screen inputs, while the view's version
 * needs all eight values. The presenter therefore supplies the title, type, state, user code and
 * role code.
 */
package tw.pelrolio.android.ui.Quality.Contract;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Quality.RoleBean;
import tw.pelrolio.android.bean.Visit.RegisterUserBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

public interface QualityContract {
    interface QualityView extends BaseView {
        /**
         * These take an int visibility value, and the rows they affect depend on which type is
         * chosen.
         */
        void setLlType2Visible(int visibility);

        void setType3Visible(int visibility);

        void setType4Visible(int visibility);

        void setType1Text(String text);

        void setType2Text(String text);

        void setType3Text(String text);

        void setTvStartTimeText(String text);

        void setTvEndTimeText(String text);

        void setTvUserText(String text);

        void setTvRolesText(String text);

        void getUserInfo();

        void getCommunityRoles();

        void initListener();

        void initActionBar(String title);

        /**
         * Arguments are positional strings in this order: title, task type, task state, task
         * number, user code, role code, start time, end time.
         */
        void toQualityListActivity(String title, String taskType, String taskState, String mTaskNO, String userCode, String roleCode, String startTime, String endTime);

        void showUserDialog(List<RegisterUserBean> list, ArrayList<RegisterUserBean> Selectedlist);

        void showRolesDialog(List<RoleBean> list, ArrayList<RoleBean> arraylist);
    }

    interface QualityPresenter {
        void init(Intent intent);

        /**
         * setType and setState take a code, not the text shown on screen.
         */
        void setType(String code);

        void setState(String code);

        void onSelectUser(List<RegisterUserBean> Selectedlist);

        void onSelectRoles(List<RoleBean> Selectedlist);

        void setUserList(List<RegisterUserBean> list);

        void setRolesList(List<RoleBean> list);

        void showRolesDialog();

        void showUserDialog();

        /**
         * Task number, start and end time come from the screen's inputs. The other criteria are
         * already held by the presenter.
         */
        void toQualityListActivity(String mTaskNO, String startTime, String endTime);
    }
}
