/*
 * Declares the two halves of a view–presenter pair for the decoration pass management screen.
 * DecorateView lists what the screen can show or open: tabs, a refreshable list of
 * DecoratePassBean items, person and renovation details, a scan screen, house selection and pass
 * card screens. DecoratePresenter lists the user and data events it is sent. Only signatures are
 * given, so the order of calls and the data flow are set by the implementing classes.
 */
package tw.pelrolio.android.ui.DecoratePass.Contract;

import java.util.List;

import tw.pelrolio.android.bean.DecoratePass.DecoratePassBean;
import tw.pelrolio.android.bean.DecoratePass.ScanBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;

/**
 * 装修放行管理
 */

public interface DecorateContract {
    interface DecorateView {

        void initActionBar();

        void initRecycleView();

        void initTabLayout();

        void initListener();

        void initReFresh();

        void setNoContentVisible(int visible);

        void setList(List<DecoratePassBean> Beans);

        void toPassRegisterActivity(DecoratePassBean bean);

        void setTvRightVisible(int visible);

        void toHouseSelectActivity();

        /**
         * getPersonState, getRenovationInfo and getNotRenovationInfo are declared on the view, not
         * the presenter, so loading this data is one of the view's duties.
         */
        void getPersonState(String id);

        void setLlContentVisible(int visible);

        void setTvStateText(String text);

        void setImState(int im_state);

        void setTvUserNameText(String text);

        void setTvPhoneText(String text);

        void setLlViewVisible(int visible);

        void setTvNumberText(String text);

        void setTvStatusText(String text);

        void setTvNameText(String text);

        void setTvStartText(String text);

        void setTvEndText(String text);

        void setTvSumText(String text);

        void setBtSelectVisible(int visible);

        void setLlLookVisible(int visible);

        void setLlCleanVisible(int visible);

        void toScanView(int code);

        void getRenovationInfo(String id);

        /**
         * There are two overloads that open the pass card screen: one takes a ScanBean and the
         * other a DecoratePassBean.
         */
        void toPassCardActivity(ScanBean scanBean);

        void toPassCardActivity(DecoratePassBean decoratePassBean);

        void getNotRenovationInfo(int customerCode, int state);

        void addList(List<DecoratePassBean> Beans);
    }

    interface DecoratePresenter {

        void init();

        void initData();

        void setTabView(int position);

        void onRefresh();

        void onLoadMore();

        void setRoomSignBean(RoomSignBean reportRoomSignBean);

        void setPassBean(DecoratePassBean passBean);

        void onScanEquipment(String aCode);

        void openScan(int code);

        void setList(List<DecoratePassBean> list, int type);

        void toPassCardActivity(ScanBean scanBean);

        void toSelectRoom();

        void toState(String state);
    }
}
