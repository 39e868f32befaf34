/*
 * Screen operations for the paged message list: widget setup, a request for one page by type, page
 * number and size, replacing or appending rows, opening a detail screen, and switching the empty
 * state and load-more on or off.
 */
package tw.pelrolio.android.ui.OnLineSMS.View;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

import tw.pelrolio.android.bean.OnLineSMS.OnLineSMSBean;

public interface OnLineSMSView {
    void initActionBar();

    void initTabLayout();

    void initRefreshView();

    void initRecyclerView();


    void getOnLineSMSList(int type, int page, int size);

    void setOnLineSMSList(@Nullable List<OnLineSMSBean> list);

    /**
     * Used for appended pages, while setOnLineSMSList replaces the rows.
     */
    void addOnLineSMSList(@Nullable List<OnLineSMSBean> list);

    void toOnLineSMSDetail(@NonNull OnLineSMSBean selectOnLineSMSBean);

    void setNoContentVisible(int visibility);

    void setLoadMore(boolean isLoadMore);
}
