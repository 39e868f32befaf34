/*
 * Shows news grouped under headings in one RecyclerView. Each NewsBean and its tagInfoList are
 * flattened into a single row list, so a group header row is followed by its own news rows.
 * getItemViewType picks the header or news layout from the row's class. onBindViewHolder sends a
 * tap on a header's more view to onMoreClick with that group's full list, and a tap on a news row
 * to onItemClick. bindNews is static so NewsMoreAdapter can reuse it, which makes both lists draw
 * news rows the same way.
 */
package tw.pelrolio.android.adapter.news;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.News.NewsBean;
import tw.pelrolio.android.bean.News.NewsInfoBean;
import tw.pelrolio.android.model.impl.NewsDaoImpl;
import tw.pelrolio.android.ui.Base.BaseActivity;

/**
 * 新闻分组列表：组名(更多) 加组内新闻
 */
public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_GROUP = 0;
    private static final int TYPE_NEWS = 1;

    private final Context mContext;
    private final NewsAdapterListener mListener;
    /**
     * Holds NewsBean header rows and NewsInfoBean news rows mixed in display order; a row's class
     * is its only type marker.
     */
    private final List<Object> mRows = new ArrayList<>();

    public interface NewsAdapterListener {
        void onItemClick(NewsInfoBean newsInfoBean);

        void onMoreClick(String group_name, @Nullable List<NewsInfoBean> mList);
    }

    public NewsAdapter(Context context, NewsAdapterListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    public void setList(List<NewsBean> list) {
        // Example: group A with 2 news and group B with 3 give 7 rows, with A at 0, its news at 1
        // to 2, B at 3 and its news at 4 to 6. A null list leaves no rows.
        mRows.clear();
        if (list != null) {
            for (NewsBean group : list) {
                mRows.add(group);
                mRows.addAll(group.tagInfoList);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return mRows.get(position) instanceof NewsBean ? TYPE_GROUP : TYPE_NEWS;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_GROUP ? R.layout.item_news_group : R.layout.item_news;
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is made; views are
        // found by id at each bind instead of being cached in the holder.
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object row = mRows.get(position);
        if (row instanceof NewsBean) {
            final NewsBean group = (NewsBean) row;
            ((TextView) holder.itemView.findViewById(R.id.tv_group_name)).setText(group.groupName);
            // The listener is set again on each bind so a recycled header reports the group it now
            // shows.
            holder.itemView.findViewById(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onMoreClick(group.groupName, group.tagInfoList);
                }
            });
        } else {
            bindNews(holder.itemView, (NewsInfoBean) row, mListener);
        }
    }

    /**
     * 新闻条目：内容、发布时间、未读标记
     */
    static void bindNews(View itemView, final NewsInfoBean bean, final NewsAdapterListener listener) {
        ((TextView) itemView.findViewById(R.id.tv_news_content)).setText(BaseActivity.delHTMLTag(bean.getContent() == null ? "" : bean.getContent()));
        ((TextView) itemView.findViewById(R.id.tv_news_date)).setText(bean.getIssueDate());
        // deleteNews 按已读标记回答：有标记为已读
        itemView.findViewById(R.id.tv_news_unread).setVisibility(NewsDaoImpl.getInstance().deleteNews(bean.getIID()) ? View.GONE : View.VISIBLE);
        // Replacing the click listener on every bind keeps a recycled row from reporting the bean
        // it showed before.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mRows.size();
    }
}
