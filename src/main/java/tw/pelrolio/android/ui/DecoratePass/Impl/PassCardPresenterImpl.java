/*
 * Presenter for a paged list of pass cards, reached through either a DecoratePassBean or a
 * ScanBean carried in the launching Intent. init reads the extras and sets up the view; if neither
 * bean is present it shows a message and closes the screen after one second, otherwise it sets the
 * starting status and requests the first page. Every request goes through initData, which sends an
 * ID, mStatus, mPage and mSize to the view; the results come back through setList, which replaces
 * or appends rows according to isLoadMore. Tab changes, refresh and load-more each adjust these
 * fields before they request.
 */
package tw.pelrolio.android.ui.DecoratePass.Impl;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tw.pelrolio.android.bean.DecoratePass.DecoratePassBean;
import tw.pelrolio.android.bean.DecoratePass.PassCardBean;
import tw.pelrolio.android.bean.DecoratePass.ScanBean;
import tw.pelrolio.android.ui.DecoratePass.Contract.PassCardContract;
import tw.pelrolio.android.util.AppUtils;

public class PassCardPresenterImpl implements PassCardContract.PassCardPresenter {
    private PassCardContract.PassCardView mView;
    private DecoratePassBean mPassBean;
    private ScanBean mScanBean;
    /**
     * When true, the tab layout is hidden and the status is forced to 1 at start-up.
     */
    private boolean mIsClean;
    /**
     * Status sent with every request; it comes either from the tab position or from the scan
     * bean's state.
     */
    private int mStatus;
    private int mPage;
    private int mSize;
    private boolean isLoadMore;

    public PassCardPresenterImpl(PassCardContract.PassCardView mView) {
        this.mView = mView;
        mStatus = 0;
        mPage = 1;
        mSize = 10;
        isLoadMore = false;
    }

    @Override
    public void init(Intent intent) {
        mPassBean = intent.getParcelableExtra("mPassBean");
        mIsClean = intent.getBooleanExtra("IsClean", false);
        mScanBean = intent.getParcelableExtra("mScanBean");
        mView.initActionBar();
        mView.initRecycleView();
        mView.initRefresh();
        mView.initTabLayout();

        // initData reads one of the two beans, so returning here keeps the request from running
        // without an ID.
        if (mPassBean == null && mScanBean == null) {
            mView.showMsg("数据异常");
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
            return;
        }
        initView();
        initData();
    }

    private void initView() {
        // Clean mode sets status 1 first; a scan bean present afterwards overrides mStatus with
        // its state, and later requests use that state.
        if (mIsClean) {
            mView.setTabLayoutVisible(View.GONE);
            // setTabView already sends a request, so in clean mode init requests again right
            // after.
            setTabView(1);
        }
        if (mScanBean != null) {
            mStatus = mScanBean.getState();
            mView.showArea(mStatus);
        }
    }

    @Override
    public void onRefresh() {
        isLoadMore = false;
        mPage = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        isLoadMore = true;
        // Page advances before the request; onRefresh and setTabView put it back to 1.
        mPage += 1;
        initData();
    }

    private void initData() {
        // The scan bean's RID takes precedence over the pass bean's renovation ID; init makes sure
        // at least one of the two beans is non-null.
        mView.getPersonList(mScanBean == null ? mPassBean.getRenovationID() : mScanBean.getRID(), mStatus, mPage, mSize);
    }

    @Override
    public void setList(List<PassCardBean> mList) {
        // Null or empty input becomes an empty list so size() is safe.
        if (AppUtils.isListEmpty(mList)) {
            mList = new ArrayList<>();
        }
        if (!isLoadMore) {
            // The empty-content indicator is only updated for a first page, not for appended
            // pages.
            mView.setNoContentVisible(mList.size() == 0 ? View.VISIBLE : View.GONE);
            mView.setList(mList);
        } else {
            mView.addList(mList);
        }

    }

    /**
     * The tab position is used directly as the status value. mPage is reset to the first page.
     */
    @Override
    public void setTabView(int position) {
        mStatus = position;
        isLoadMore = false;
        mPage = 1;
        initData();
    }

    /**
     * 将scanBean置于顶端
     */
    private List<PassCardBean> getCardList(List<PassCardBean> mList, ScanBean scanBean) {
        if (mList.size() > 0 && scanBean != null) {
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getOutEnterCertificateID().equals(scanBean.getCID())) {
                    Collections.swap(mList, 0, i);
                }
            }
        }
        return mList;
    }

}
