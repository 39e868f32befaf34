/*
 * Shows a paged list of internal messages, reloading the first page on every resume and appending
 * the next page when the list is scrolled to the bottom. getOnLineSMSList sends the request, and
 * its callbacks drive all shared state: mLoading and the progress view around the call, then
 * mPage, mLoadMore and mList on success. The count argument decides whether results replace the
 * list (0) or are appended. The adapter reads mList directly, so every change to it ends with
 * notifyDataSetChanged. Tapping a row opens MyWebViewActivity with that row's bean.
 */
package tw.pelrolio.android.ui.internalInformation;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.internalInformation.InternalInformationListBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Web.MyWebViewActivity;
import tw.pelrolio.android.ui.internalInformation.View.InternalInformationView;

/**
 * 内部信息列表
 */
public class InternalInformationActivity extends BaseActivity implements InternalInformationView {
    /**
     * Items requested per page; a reply with fewer items than this marks the last page.
     */
    private static final int PAGE_SIZE = 20;
    private final List<InternalInformationListBean> mList = new ArrayList<>();
    private RecyclerView mRecyclerView;
    /**
     * Last page loaded successfully, starting at 1; the next scroll load asks for mPage + 1.
     */
    private int mPage = 1;
    /**
     * True only when the last reply was a full page, so more pages may exist.
     */
    private boolean mLoadMore;
    /**
     * Set between onStart and onFinish so repeated scroll events don't send overlapping requests.
     */
    private boolean mLoading;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internal_information);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        initActionBar();
        initTabLayout();
        initRecyclerView();
        initRefreshView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPage = 1;
        // A count of 0 makes the reply replace mList, so returning to this screen always shows a
        // fresh first page.
        getOnLineSMSList(mPage, "", PAGE_SIZE, 0);
    }

    @Override
    public void toOnLineSMSDetail(@NonNull InternalInformationListBean bean, int position) {
        Intent intent = new Intent();
        // With SINGLE_TOP, an instance of the target already at the top of the stack is reused
        // instead of a new one being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, MyWebViewActivity.class);
        intent.putExtra("InternalInformationBean", bean);
        startActivity(intent);
    }

    @Override
    public void initActionBar() {
        setTitle("内部信息");
    }

    @Override
    public void initTabLayout() {
    }

    @Override
    public void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The built-in two-line row supplies text1 for the title and text2 for the issue
                // date.
                View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
                // ViewHolder is abstract, so an empty anonymous subclass is enough to hold the row
                // view.
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
                final InternalInformationListBean bean = mList.get(position);
                ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(bean.getTitle());
                ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(bean.getIssueDate());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is the one captured at bind time.
                        toOnLineSMSDetail(bean, position);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return mList.size();
            }
        });
    }

    @Override
    public void initRefreshView() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false once the bottom is reached; if mList is empty,
                // count is 0 and the reply replaces rather than appends.
                if (mLoadMore && !mLoading && !recyclerView.canScrollVertically(1)) {
                    getOnLineSMSList(mPage + 1, "", PAGE_SIZE, mList.size());
                }
            }
        });
    }

    @Override
    public void setNoContentVisible(int visibility) {
        findViewById(R.id.tv_no_content).setVisibility(visibility);
    }

    @Override
    public void getOnLineSMSList(final int page, String type, final int size, final int count) {
        addRequest(PropertyRequests.getInternalInformationList(type, page, size), new BaseObserver2<BaseResponse<List<InternalInformationListBean>>>() {
            @Override
            protected void onStart() {
                mLoading = true;
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                mLoading = false;
                setProgressVisible(false);
            }

            @Override
            protected void onSuccess(BaseResponse<List<InternalInformationListBean>> response) {
                List<InternalInformationListBean> list = response.getData();
                // mPage moves only on success, so after a failed load the next scroll retries the
                // same page.
                mPage = page;
                // With size 20, a reply of 20 items keeps paging on; 13 items or a null list stops
                // it.
                setLoadMore(list != null && list.size() >= size);
                if (count == 0) {
                    setOnLineSMSList(list);
                } else {
                    addOnLineSMSList(list);
                }
                // Evaluated after the list is updated, so an empty first page shows the no-content
                // view.
                setNoContentVisible(mList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String msg) {
                // On failure mList and mPage stay as they were.
                showMsg(msg);
            }
        });
    }

    @Override
    public void setLoadMore(boolean isLoadMore) {
        mLoadMore = isLoadMore;
    }

    @Override
    public void setOnLineSMSList(@Nullable List<InternalInformationListBean> list) {
        mList.clear();
        // Reuses the append path so a null list simply leaves mList empty and still refreshes the
        // adapter.
        addOnLineSMSList(list);
    }

    @Override
    public void addOnLineSMSList(@Nullable List<InternalInformationListBean> list) {
        if (list != null) {
            mList.addAll(list);
        }
        // Runs even for a null list, so a clear in setOnLineSMSList is always shown.
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void getUnreadNewsCount(String news) {
        // Puts the given unread count in brackets after the screen title.
        setTitle("内部信息(" + news + ")");
    }
}
