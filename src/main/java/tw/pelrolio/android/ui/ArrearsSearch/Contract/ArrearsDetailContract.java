package tw.pelrolio.android.ui.ArrearsSearch.Contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.ArrearsSearch.ArrearsDetailBean;
import tw.pelrolio.android.bean.Linepayment.PaymentBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

/**
 * 欠费信息
 */
public interface ArrearsDetailContract {

    /**
     * Screen for one customer's arrears. Fee IDs passed to the register and payment calls are
     * joined with commas and carry no trailing comma, e.g. "12,15". getGenerateOrder receives a
     * JSON request body. The amount given to toQrCodeActivity is display text, not a number.
     */
    interface ArrearsDetailView extends BaseView {

        /**
         * 初始化Actionbar
         */
        public abstract void initActionBar();

        /**
         * 初始化监听事件
         */
        public abstract void initListener();

        /**
         * 获取欠费信息
         *
         * @param custID
         */
        public abstract void getArrearsDetail(String custID);

        /***
         * 退出
         */
        public abstract void exit();

        /**
         * 填充客户名称
         *
         * @param custName
         */
        public abstract void setTvCustName(String custName);

        /**
         * 填充电话
         *
         * @param phone
         */
        public abstract void setTvPhone(String phone);

        /**
         * 初始化费项明细列表
         */
        public abstract void initRecyclerView();

        /**
         * 填充费项明细列表
         *
         * @param list
         */
        public abstract void setDetailList(List<ArrearsDetailBean.DetailsBean> list);

        /**
         * 设置数据
         *
         * @param sum 欠费月份
         * @param move 费用
         * @param lateFee 滞纳金
         */
        public abstract void setTopData(int sum, double move, double lateFee);

        /**
         * 显示电话菜单框
         *
         * @param phones
         */
        public abstract void showPhoneDialog(List<String> phones);

        /**
         * 拨打电话
         *
         * @param phone 电话
         */
        public abstract void callPhone(String phone);

        /**
         * 跳转催办页面
         *
         * @param custID
         */
        public abstract void toArrearsHurryActivity(String custID);

        /**
         * 跳转欠费登记页面
         *
         * @param custID
         * @param roomID
         * @param feesID
         */
        public abstract void toArrearsRegisterActivity(String custID, String roomID, String feesID);

        /**
         * 跳转缴费页面
         *
         * @param feesTitle
         * @param feesID
         * @param roomID
         * @param custID
         */
        public abstract void toPaymentActivity(String feesTitle, String feesID, String roomID, String custID);

        /**
         * 跳转客户详情页面
         *
         * @param custID
         */
        public abstract void toCustomerDetail(String custID);

        /**
         * 生成二维码
         *
         * @param roomID
         * @param custID
         * @param requestData
         */
        public abstract void getGenerateOrder(String roomID, String custID, String requestData);

        /**
         * 跳转二维码显示界面
         *
         * @param orderSN
         * @param qrCode
         * @param amount
         */
        public abstract void toQrCodeActivity(String orderSN, String qrCode, String amount);
    }

    /**
     * Presenter for the arrears detail screen. init must run first, since it reads the customer,
     * phone and room from the intent. The register and payment calls collect only fees marked
     * clicked. A null or empty list shows a prompt instead of navigating.
     */
    interface ArrearsDetailPresenter {

        /**
         * 初始化
         *
         * @param intent
         */
        public abstract void init(Intent intent);

        /**
         * 填充数据
         *
         * @param bean
         */
        public abstract void setArrearsDetail(ArrearsDetailBean bean);

        /**
         * 跳转欠费催办
         */
        public abstract void toArrearsHurryActivity();

        /**
         * 电话
         */
        public abstract void callPhone();

        /**
         * 跳转欠费登记页面
         */
        public abstract void toArrearsRegisterActivity(List<ArrearsDetailBean.DetailsBean> list);

        /**
         * 跳转缴费页面
         *
         * @param list
         */
        public abstract void toPaymentActivity(List<ArrearsDetailBean.DetailsBean> list);

        /**
         * 跳转客户详情界面
         */
        public abstract void toCustomerDetail();

        /**
         *
         * 跳转二维码显示界面
         *
         * @param result
         */
        void toQrCodeActivity(PaymentBean result);

    }
}
