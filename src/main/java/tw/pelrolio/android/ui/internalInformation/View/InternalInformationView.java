/*
 * Declares the callbacks a message-list screen implements: setting up its action bar, tabs, list
 * and refresh view, toggling an empty-state view, loading pages of list items, reporting an unread
 * count and showing a short message.
 */
package tw.pelrolio.android.ui.internalInformation.View;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

import tw.pelrolio.android.bean.internalInformation.InternalInformationListBean;

public interface InternalInformationView {
    void toOnLineSMSDetail(@NonNull InternalInformationListBean bean, final int position);

    void initActionBar();

    void initTabLayout();

    void initRecyclerView();

    void initRefreshView();

    void setNoContentVisible(int visibility);

    /**
     * Takes a page number, a type string, a page size and a count, all chosen by the caller.
     */
    void getOnLineSMSList(final int page, final String type, final int size, final int count);

    void setLoadMore(boolean isLoadMore);

    void setOnLineSMSList(@Nullable List<InternalInformationListBean> list);

    void addOnLineSMSList(@Nullable List<InternalInformationListBean> list);

    void getUnreadNewsCount(String news);

    void showMsg(String msg);
}
