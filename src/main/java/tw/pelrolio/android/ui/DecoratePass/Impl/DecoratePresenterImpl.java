/*
 * Presenter for a three-tab screen that drives a view interface: the tab position picks which
 * panels are shown and which request the view makes. Tabs 0 and 1 need a room set through
 * setRoomSignBean and ask for renovation info for that room's ID; the view hands the result back
 * through setPassBean, which fills the detail texts and lets toState open the next screen. Tab 2
 * asks for a paged list through getNotRenovationInfo, whose result comes back through setList,
 * which replaces or appends the rows depending on whether the request came from load-more.
 * position, mPage and isLoadMore are shared by these calls, so the reset methods must run before a
 * fresh first-page request.
 */
package tw.pelrolio.android.ui.DecoratePass.Impl;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.DecoratePass.DecoratePassBean;
import tw.pelrolio.android.bean.DecoratePass.ScanBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.ui.DecoratePass.Contract.DecorateContract;
import tw.pelrolio.android.util.AppUtils;

public class DecoratePresenterImpl implements DecorateContract.DecoratePresenter {
    private DecorateContract.DecorateView mView;
    private DecoratePassBean mPassBean;
    private RoomSignBean mRoomSignBean;
    /**
     * Selected tab index; only 0, 1 and 2 lead to any action in initData.
     */
    private int position;
    /**
     * True only between onLoadMore and the next reset, telling setList to append rows instead of
     * replacing them.
     */
    private boolean isLoadMore;
    /**
     * Page number starting at 1, with a fixed page size of 10; only the tab-2 request sends these
     * values.
     */
    private int mPage;
    private int mSize;

    public DecoratePresenterImpl(DecorateContract.DecorateView view) {
        mView = view;
        position = 0;
        isLoadMore = false;
        mPage = 1;
        mSize = 10;
    }

    @Override
    public void init() {
        mView.initActionBar();
        mView.initTabLayout();
        mView.initRecycleView();
        mView.initReFresh();
        mView.initListener();
    }

    @Override
    public void setTabView(int position) {
        // Paging is reset here so that switching tabs always starts from page 1 instead of
        // continuing the old tab's page.
        this.position = position;
        isLoadMore = false;
        mPage = 1;
        initData();
    }

    @Override
    public void toSelectRoom() {
        mView.toHouseSelectActivity();
    }

    @Override
    public void initData() {
        // Each case sets the visibility of every panel it uses, so switching tabs never leaves
        // another tab's panels showing.
        switch (position) {
            case 0:
                mView.setLlCleanVisible(View.GONE);
                mView.setTvRightVisible(View.VISIBLE);
                mView.setBtSelectVisible(View.VISIBLE);
                // With no room chosen, the content panel is shown and break leaves before any
                // request, so getRoomID below is only reached with a non-null bean.
                if (mRoomSignBean == null) {
                    mView.setLlViewVisible(View.GONE);
                    mView.setLlLookVisible(View.GONE);
                    mView.setLlContentVisible(View.VISIBLE);
                    break;
                } else {
                    mView.setLlViewVisible(View.VISIBLE);
                    mView.setLlLookVisible(View.VISIBLE);
                    mView.setLlContentVisible(View.GONE);
                }
                mView.setImState(R.mipmap.decorate_pass);
                mView.setTvStateText("查看出入证");
                // The renovation info for this room returns through setPassBean.
                mView.getRenovationInfo(mRoomSignBean.getRoomID());
                break;
            case 1:
                mView.setLlCleanVisible(View.GONE);
                // Tab 1 differs from tab 0 only in hiding the right-hand text and in the icon and
                // state text it sets.
                mView.setTvRightVisible(View.INVISIBLE);
                mView.setBtSelectVisible(View.VISIBLE);
                if (mRoomSignBean == null) {
                    mView.setLlViewVisible(View.GONE);
                    mView.setLlLookVisible(View.GONE);
                    mView.setLlContentVisible(View.VISIBLE);
                    break;
                } else {
                    mView.setLlViewVisible(View.VISIBLE);
                    mView.setLlLookVisible(View.VISIBLE);
                    mView.setLlContentVisible(View.GONE);
                }
                mView.setImState(R.mipmap.datum);
                mView.setTvStateText("材料放行登记");
                mView.getRenovationInfo(mRoomSignBean.getRoomID());
                break;
            // Tab 2 does not depend on a chosen room and is the only branch that sends mPage and
            // mSize.
            case 2:
                mView.setLlContentVisible(View.GONE);
                mView.setTvRightVisible(View.INVISIBLE);
                mView.setBtSelectVisible(View.INVISIBLE);
                mView.setLlViewVisible(View.GONE);
                mView.setLlLookVisible(View.GONE);
                mView.setLlCleanVisible(View.VISIBLE);
                mView.getNotRenovationInfo(mPage, mSize);
                break;
        }
    }

    @Override
    public void setRoomSignBean(RoomSignBean roomSignBean) {
        // Re-runs initData for the current tab; mPage and isLoadMore keep their current values.
        mRoomSignBean = roomSignBean;
        initData();
    }

    @Override
    public void setPassBean(DecoratePassBean bean) {
        mPassBean = bean;
        // A null bean leaves the texts from the previous bean on screen.
        if (mPassBean != null) {
            mView.setTvNameText(mPassBean.getCustName());
            mView.setTvNumberText(mPassBean.getRoomName());
            mView.setTvPhoneText(mPassBean.getContactPhone());
            mView.setTvStartText(mPassBean.getStartDate());
            mView.setTvEndText(mPassBean.getEstimateEndDate());
            mView.setTvStatusText(mPassBean.getRenovationState());
            mView.setTvSumText(String.valueOf(mPassBean.getHandleCertificateCount()));
        }

    }

    @Override
    public void toState(String string) {
        // Does nothing until a pass bean has arrived from the renovation-info request.
        if (mPassBean != null) {
            // The tab-0 label is tested for containing the argument, so the tab-0 label opens the
            // pass-card screen and the tab-1 label opens the register screen.
            if ("查看出入证".contains(string)) {
                mView.toPassCardActivity(mPassBean);
            } else {
                mView.toPassRegisterActivity(mPassBean);
            }
        }
    }

    @Override
    public void onRefresh() {
        isLoadMore = false;
        mPage = 1;
        initData();
    }

    /**
     * mPage is advanced before the request. Only onRefresh and setTabView reset it;
     * setRoomSignBean does not.
     */
    @Override
    public void onLoadMore() {
        // The page moves forward before the request, e.g. from page 1 the first load-more asks for
        // page 2; tabs 0 and 1 send no page, so there it just repeats the same request.
        isLoadMore = true;
        mPage += 1;
        initData();
    }

    @Override
    public void setList(List<DecoratePassBean> mList, int count) {
        // Null or empty input becomes an empty list so that size() below cannot fail.
        if (AppUtils.isListEmpty(mList)) {
            mList = new ArrayList<>();
        }
        // The count text is updated on every result, whether it is a first page or an appended
        // one.
        mView.setTvUserNameText("当前未出场人数：" + count + "人");
        if (!isLoadMore) {
            // The empty-content indicator is only updated for a first page; an empty appended page
            // leaves it unchanged.
            mView.setNoContentVisible(mList.size() == 0 ? View.VISIBLE : View.GONE);
            mView.setList(mList);
        } else {
            mView.addList(mList);
        }
    }

    @Override
    public void openScan(int status) {
        mView.toScanView(status);
    }

    @Override
    public void onScanEquipment(String key) {
        // The scanned key is passed straight to the view, which looks up the person's state.
        mView.getPersonState(key);
    }

    @Override
    public void toPassCardActivity(ScanBean bean) {
        mView.toPassCardActivity(bean);
    }

}
