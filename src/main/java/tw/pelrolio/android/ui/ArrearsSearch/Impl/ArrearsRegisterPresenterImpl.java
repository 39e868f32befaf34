/*
 * Prepares the arrears registration form: init reads the customer, room and fee IDs from the
 * Intent, sets up the view and asks it to fetch arrears reasons. The fetched reasons come back
 * through setArrearsReasons, which adds a prompt entry at the top. saveData checks the chosen
 * reason and follow-up text and then hands everything, with the IDs from init, to the view to
 * save.
 */
package tw.pelrolio.android.ui.ArrearsSearch.Impl;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.ArrearsSearch.ArrearsReasonBean;
import tw.pelrolio.android.ui.ArrearsSearch.Contract.ArrearsRegisterContract;
import tw.pelrolio.android.util.AppUtils;

public class ArrearsRegisterPresenterImpl implements ArrearsRegisterContract.ArrearsRegisterPresenter {
    private ArrearsRegisterContract.ArrearsRegisterView mView;
    private String mCustID;
    private String mRoomID;
    private String mFeesId;

    public ArrearsRegisterPresenterImpl(ArrearsRegisterContract.ArrearsRegisterView view) {
        this.mView = view;
    }

    @Override
    public void init(Intent intent) {
        mCustID = intent.getStringExtra("cust_id");
        mRoomID = intent.getStringExtra("room_id");
        mFeesId = intent.getStringExtra("mFeesID");

        // Only the fee ID is required; the message shows now, and the exit waits a second while
        // the setup and reason fetch below still run.
        if (AppUtils.isBlank(mFeesId)) {
            mView.showMsg("参数错误");
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
        }
        mView.initActionBar();
        mView.initListener();
        mView.getReason();
    }

    /**
     * 保存数据
     *
     * @param selectObj
     * @param planYear
     * @param followContent
     * @param measures
     * @param remark
     */
    @Override
    public void saveData(Object selectObj, String planYear, String followContent, String measures, String remark) {
        if (selectObj == null) {
            mView.showMsg("请选择欠费原因");
            return;
        }

        // The cast relies on the selected object coming from the list built in setArrearsReasons,
        // whose items are all ArrearsReasonBean.
        ArrearsReasonBean beanReason = (ArrearsReasonBean) selectObj;
        if (AppUtils.isBlank(followContent)) {
            mView.showMsg("请填写跟进内容");
            return;
        }
        // Only the reason and the content are checked. The month, measures and remark are passed
        // through as given.
        mView.saveData(mCustID, mRoomID, planYear, beanReason.getTypeCode(), followContent, measures, remark, mFeesId);
    }

    /**
     * 设置欠费原因
     *
     * @param result
     */
    @Override
    public void setArrearsReasons(List<ArrearsReasonBean> result) {
        if (result == null) {
            result = new ArrayList<>();
        }
        // A prompt entry with type code "0" is inserted at index 0, so real reasons start at index
        // 1; a null result becomes a new list, while a non-null one is changed in place.
        ArrearsReasonBean item = new ArrearsReasonBean();
        item.setTypeCode("0");
        item.setTypeName("请选择欠费原因(必选)");
        result.add(0, item);
        mView.setReasonList(result);
    }
}
