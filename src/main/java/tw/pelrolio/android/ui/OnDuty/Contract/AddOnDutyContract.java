/*
 * Declares the view and presenter pair for a screen that builds a new duty entry. The presenter is
 * handed post and user lists and the selections made in dialogs for posts, shift classes and
 * users. The save request goes out through the view's getSave with a template id and two code
 * strings. Each dialog method takes a full List together with an ArrayList of entries.
 */
package tw.pelrolio.android.ui.OnDuty.Contract;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.OnDuty.ClassesBean;
import tw.pelrolio.android.bean.OnDuty.PostBean;
import tw.pelrolio.android.bean.OnDuty.UserBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

public interface AddOnDutyContract {
    interface AddOnDutyView extends BaseView{
        void setTvNameText(String text);

        void setTvUserNameText(String text);

        void setTvDataText(String text);

        void setTvClassesText(String text);

        void setTvStartTimeText(String text);

        /**
         * The List holds the options and the ArrayList the entries to mark as selected. The
         * classes and user dialogs use the same pairing.
         */
        void showPostDialog(List<PostBean> postBeen, ArrayList<PostBean> postBeen1);

        void showClassesDialog(List<ClassesBean> classesBeen, ArrayList<ClassesBean> classesBeen1);

        void showUserDialog(List<UserBean> userBeen, ArrayList<UserBean> userBeen1);

        void initListener();

        void initActionBar();

        void setTvTitleText(String text);

        void setTvPointText(String text);

        void getPost();

        void getUser(String templateId);

        /**
         * Sends the chosen template id, duty user codes and shift codes.
         */
        void getSave(String templateId, String dutyUser, String dutyShifts);
    }

    interface AddOnDutyPresenter{
        void init();

        void setPostList(List<PostBean> postList);

        void setUserList(List<UserBean> userList);

        void onSelectPost(List<PostBean> selectedList);

        void onSelectClasses(List<ClassesBean> selectedList);

        void onSelectUser(List<UserBean> selectedList);

        void showClassesDialog();

        void showPostDialog();

        void showUserDialog();

        void toSave();
    }
}
