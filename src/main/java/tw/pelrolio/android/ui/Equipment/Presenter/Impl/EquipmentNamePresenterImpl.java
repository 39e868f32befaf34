/*
 * Drives a two-stage picker. First it shows a paged equipment list; once an EquipmentNameBean is
 * chosen, it shows the fixing list for that bean's space id, and one EquipmentFixingBean is handed
 * back through mView.setResult. Nothing loads here: the presenter asks the view to fetch
 * (getEquipment, getFixing), and the view calls back with setList, setFixingList or setFixList.
 * The paging state (page, size, isLoadMore) and the search keyword carry over from one of these
 * calls to the next.
 */
package tw.pelrolio.android.ui.Equipment.Presenter.Impl;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;
import tw.pelrolio.android.bean.Equipment.EquipmentNameBean;
import tw.pelrolio.android.ui.Equipment.Presenter.EquipmentNamePresenter;
import tw.pelrolio.android.ui.Equipment.View.EquipmentNameView;
import tw.pelrolio.android.util.AppUtils;

public class EquipmentNamePresenterImpl implements EquipmentNamePresenter {
    private EquipmentNameView mView;

    /**
     * Page number sent with each fetch; it starts at 1 and is reset to 1 by any fetch that is not
     * a load-more.
     */
    private int page;
    /**
     * Page size of 20, also the threshold setFixList uses to decide whether more pages may follow.
     */
    private int size;

    private String commID;
    private String mSpaceId;
    private String mRegionalId;
    private String keyWord = "";
    /**
     * Set by loadMore and cleared only in setFixList, so it stays set across both the request and
     * its callback.
     */
    private boolean isLoadMore;


    public EquipmentNamePresenterImpl(EquipmentNameView mView) {
        this.mView = mView;
        page = 1;
        size = 20;
    }

    @Override
    public void init(Intent intent) {
        // The three ids read here are reused by every later fetch; the view then builds its action
        // bar, list, click handlers and refresh control.
        commID = intent.getStringExtra("commid");
        mSpaceId = intent.getStringExtra("mSpaceId");
        mRegionalId = intent.getStringExtra("mRegionalId");
        mView.initActionBar();
        mView.initRecycleview();
        mView.initOncliclisner();
        mView.initMaterialRefresh();

    }

    @Override
    public void getEquipmentList() {
        // With isLoadMore set, page goes from 1 to 2; a second call before setFixList clears the
        // flag would move it on to 3.
        if (isLoadMore) {
            page++;
        } else {
            page = 1;
        }
        // The view performs the fetch with these values and reports back through one of the set
        // methods.
        mView.getEquipment(commID, keyWord, page, size, mSpaceId, mRegionalId);
    }

    @Override
    public void loadMore() {
        isLoadMore = true;
        getEquipmentList();
    }

    @Override
    public void setList(List<EquipmentNameBean> list) {
        mView.setTvtitleText("机房列表");
        // A null or empty list shows the no-content view; only null also shows the message, and
        // null is replaced by an empty list so the view never receives null.
        mView.setNoContent(AppUtils.isListEmpty(list) ? View.VISIBLE : View.GONE);
        if (list == null) {
            mView.showMsg("暂无设备");
            list = new ArrayList<>();
        }
        mView.setList(list);
    }

    @Override
    public void toFixing(@Nullable EquipmentNameBean bean) {
        if (bean == null) {
            mView.showMsg("数据异常");
        } else {
            mView.hideEdtext();
            // The chosen bean's space id, together with the commid from the Intent, selects the
            // fixing list the view fetches.
            mView.getFixing(bean.getSpaceId(), commID);
        }
    }

    @Override
    public void setFixingList(List<EquipmentFixingBean> list) {
        mView.setEdText("");
        mView.setTvtitleText("设备");
        mView.setNoContent(AppUtils.isListEmpty(list) ? View.VISIBLE : View.GONE);
        if (list == null) {
            list = new ArrayList<>();
        }
        mView.setFixngList(list);
    }

    @Override
    public void toEquipmentFixing(EquipmentFixingBean bean) {
        if (bean == null) {
            mView.showMsg("数据异常");
        } else {
            mView.setResult(bean);
        }
    }

    @Override
    public void onBack() {
        mView.setEdText("");
        mView.exti();
    }

    @Override
    public void secreen(String keyWord) {
        this.keyWord = keyWord;
        mView.setClearVisible(AppUtils.isBlank(keyWord) ? View.GONE : View.VISIBLE);
        // Refetches with the new keyword; the page resets to 1 unless a load-more is still
        // pending.
        getEquipmentList();
    }

    @Override
    public void setEdClean() {
        // Clears the text and the keyword without refetching, so the current list stays until the
        // next fetch.
        mView.setEdText("");
        keyWord = "";
    }

    @Override
    public void setFixList(List<EquipmentFixingBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // A full page suggests more may follow: 20 items turn load-more on, while 7 turn it off.
        mView.setLoadMore(list.size() >= size);
        // A load-more response is appended and clears the flag; any other response replaces the
        // list and updates the empty view.
        if (isLoadMore) {
            isLoadMore = false;
            mView.addFixngList(list);
        } else {
            mView.setNoContent(AppUtils.isListEmpty(list) ? View.VISIBLE : View.GONE);
            mView.setFixngList(list);
        }
    }
}
