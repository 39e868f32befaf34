/*
 * Declares a hand-over registration screen. The view loads the duty detail and the users from
 * getDownUsers. The presenter receives the parsed detail through setDetailBean and the user list
 * through setUserList. The finished form goes to the view's getSave as JSON with the record IID.
 * The view's checkbox setters and its error and content text match the inputs of the presenter's
 * toSave.
 */
package tw.pelrolio.android.ui.OnDuty.Contract;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.OnDuty.OnDutyDetailBean;
import tw.pelrolio.android.bean.OnDuty.RegisterBean;
import tw.pelrolio.android.bean.Visit.RegisterUserBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

public interface ThisRegisterContract {
    interface ThisRegisterView extends BaseView{
        void setTvPostNameText(String text);

        void setTvPointNameText(String text);

        void setTvUserNameText(String text);

        void setTvClassesNameText(String text);

        void setTvStartTimeText(String text);

        void setTvEndTimeText(String text);

        void setTvDownNameText(String text);

        void initListener();

        void initRecycleView();

        void setRegisterList(List<RegisterBean> registerList);

        void setMaterIalList(List<OnDutyDetailBean.MaterialBean> materialList);

        void setLlAffirmVisible(int visible);

        void getDownUsers();

        /**
         * Needs the record IID and a user code, whereas the presenter's getHandover takes no
         * arguments.
         */
        void getHandover(String iid, String upChoiceUserCode);

        /**
         * The List is the set of options and the ArrayList the current selection. Both use
         * RegisterUserBean from the Visit package rather than an OnDuty bean.
         */
        void showUserDialog(List<RegisterUserBean> userBeen, ArrayList<RegisterUserBean> userBeen1);

        void setCbStateCheck(boolean checked);

        void setCbMatterCheck(boolean checked);

        void setEdContentText(String text);

        void setCbMaterialCheck(boolean checked);

        /**
         * The hand-over flag travels with the record IID and the form JSON.
         */
        void getSave(String iid, String json, boolean isHandover);

        void getDutyDetail(String userId);

        /**
         * Sets the error field's text, which is the counterpart of toSave's error argument.
         */
        void setEdErrorText(String text);

        /**
         * The view's variant adds isOnDuty, which the presenter's toOnDutyGuideActivity does not
         * take.
         */
        void toOnDutyGuideActivity(String iid, boolean isOnDuty);
    }

    interface ThisRegisterPresenter{
        void init(Bundle arguments);

        void initData();

        void setDetailBean(OnDutyDetailBean detailBean);

        void showUserDialog();

        void onSelectUser(List<RegisterUserBean> selectedList);

        void getHandover();

        void setUserList(List<RegisterUserBean> userList);

        /**
         * isMatter, isMaterial and isState line up with the three checkbox setters on the view.
         * isHandover has no matching view setter here.
         */
        void toSave(boolean isMatter, boolean isMaterial, String error, List<RegisterBean> registerList, List<OnDutyDetailBean.MaterialBean> materialList, boolean isState, String content, boolean isHandover);

        void toOnDutyGuideActivity(String iid);
    }
}
