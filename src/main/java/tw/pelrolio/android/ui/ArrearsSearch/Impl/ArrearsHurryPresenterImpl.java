/*
 * Loads a customer's urge-fee or sent-letter history, with one flag deciding which. init reads the
 * customer ID and sets up the view before the first fetch, setStatus flips the flag from the tab
 * position and refetches, and the two setters hand results back to the view with the matching
 * no-content visibility.
 */
package tw.pelrolio.android.ui.ArrearsSearch.Impl;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.ArrearsSearch.ArrearsHurryBean;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsSendBean;
import tw.pelrolio.android.ui.ArrearsSearch.Contract.ArrearsHurryContract;
import tw.pelrolio.android.util.AppUtils;

public class ArrearsHurryPresenterImpl implements ArrearsHurryContract.ArrearsHurryPresenter {
    private ArrearsHurryContract.ArrearsHurryView mView;
    private String mCustId;
    /**
     * Set to true in the constructor, so the first fetch from init asks for urge history.
     */
    private boolean mIsHurry;

    public ArrearsHurryPresenterImpl(ArrearsHurryContract.ArrearsHurryView view) {
        this.mView = view;
        mIsHurry = true;
    }

    @Override
    public void init(Intent intent) {
        mCustId = intent.getStringExtra("mCustId");
        mView.initActionBar();
        mView.initTabLayout();
        mView.initRecycleView();
        mView.initRefresh();
        // The message shows at once but the exit waits 1000 ms, so initData still runs with the
        // blank ID.
        if (AppUtils.isBlank(mCustId)) {
            mView.showMsg("参数错误");
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
        }
        initData();
    }

    @Override
    public void setStatus(int position) {
        // Position 0 selects urge history and 1 or any other value selects sent letters, and each
        // change triggers a new fetch.
        mIsHurry = position == 0;
        initData();
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        if (mIsHurry) {
            // 页面加载时请求数据
            mView.getUrgeFeeHistory(mCustId);
        } else {
            // 页面加载时请求数据
            mView.getSendLetterHistory(mCustId);
        }
    }

    /**
     * 设置催办记录列表
     *
     * @param result
     */
    @Override
    public void setHurryList(List<ArrearsHurryBean> result) {
        // A null or empty result is swapped for a new empty list so the view never gets null, and
        // the no-content layout shows exactly when nothing came back.
        if (AppUtils.isListEmpty(result)) {
            result = new ArrayList<>();
        }
        mView.setRlNoContentVisible(AppUtils.isListEmpty(result) ? View.VISIBLE : View.GONE);
        mView.setHurryList(result);
    }

    /**
     * 设置寄发记录列表
     *
     * @param data
     */
    @Override
    public void setSendList(List<ArrearsSendBean> data) {
        if (AppUtils.isListEmpty(data)) {
            data = new ArrayList<>();
        }
        mView.setRlNoContentVisible(AppUtils.isListEmpty(data) ? View.VISIBLE : View.GONE);
        mView.setSendList(data);
    }
}
