/*
 * Declares the view and presenter for the arrears search form, where the user picks a customer, a
 * room and a parking space and then opens a result screen. The view has fetch methods for
 * customers and parking spaces and picker methods, toSelectCust and toSelectParking, that take
 * those lists. The presenter has matching setters, setCustList and setParkingList, and takes the
 * user's choices through onCustSelect, setRoomSignBean and onParkingSelect. The last step, the
 * presenter's toArrearsSearchFruitActivity, takes a date range and two int exclusion flags, while
 * the view method of the same name receives a finished ArrearsSearchBean.
 */
package tw.pelrolio.android.ui.ArrearsSearch.Contract;

import java.util.List;

import tw.pelrolio.android.bean.ArrearsSearch.ArrearsCustBean;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsParkingBean;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsSearchBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

public interface ArrearsSearchContract {
    /**
     * The view's getParkingPlate is keyed by customer ID, room ID and carpark name together, and
     * setTextCustName takes a StringBuilder rather than a String, so the caller can build a name
     * list before handing it over.
     */
    interface ArrearsSearchView extends BaseView{
        /**
         * 设置客户列表
         * @param list
         */
        public abstract void toSelectCust(List<ArrearsCustBean> list);

        /**
         * 跳转欠费查询结果界面
         * @param bean
         */
        public abstract void toArrearsSearchFruitActivity(ArrearsSearchBean bean);

        /**
         * 获取客户
         */
        public abstract void getCustName();

        /**
         * 设置车位
         * @param list
         */
        public abstract void toSelectParking(List<ArrearsParkingBean> list);

        /**
         * 初始化actionBar
         */
        public abstract void initActionBar();

        /**
         * 跳转选择房间界面
         */
        public abstract void toSelectRoom();

        /**
         * 设置住户/物业名称
         * @param builder
         */
        public abstract void setTextCustName(StringBuilder builder);

        /**
         * 初始化监听器
         */
        public abstract void initListener();

        /**
         * 设置选择房间文本
         * @param text
         */
        public abstract void setTvSelectRoomText(String text);

        /**
         * 初始化recycleView
         */
        public abstract void initRecycleView();

        /**
         * 设置车牌
         * @param s
         */
        public abstract void setTextParkingPlate(String s);

        /**
         * 获取车位
         * @param custId
         * @param roomId
         * @param carparkName
         */
        public abstract void getParkingPlate(String custId, String roomId, String carparkName);
    }

    /**
     * The presenter's getCustName and getParkingPlate take no arguments, unlike the view's
     * getParkingPlate, so any customer or room they pass on has to come from state the presenter
     * already holds from the select and set callbacks.
     */
    interface ArrearsSearchPresenter{
        /**
         * 初始化
         */
        public abstract void init();

        /**
         * 设置住户列表
         * @param result
         */
        public abstract void setCustList(List<ArrearsCustBean> result);

        /**
         * 客户选中
         * @param result
         */
        public abstract void onCustSelect(List<ArrearsCustBean> result);

        /**
         * 设置粽房间bean
         * @param roomSign
         */
        public abstract void setRoomSignBean(RoomSignBean roomSign);

        /**
         * 跳转选择房间界面
         */
        public abstract void toSelectRoom();

        /**
         * 设置车位列表
         * @param result
         */
        public abstract void setParkingList(List<ArrearsParkingBean> result);

        /**
         * 获取客户名称
         */
        public abstract void getCustName();

        /**
         * 获取车位
         */
        public abstract void getParkingPlate();

        /**
         * 车位选中
         * @param bean
         */
        public abstract void onParkingSelect(ArrearsParkingBean bean);

        /**
         * 跳转欠费查询结果界面
         * @param fromDate
         * @param toDate
         * @param isExcludeUrged
         * @param isExcludeLetter
         */
        public abstract void toArrearsSearchFruitActivity(String fromDate, String toDate, int isExcludeUrged, int isExcludeLetter);
    }
}
