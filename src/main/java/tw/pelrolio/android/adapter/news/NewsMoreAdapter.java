/*
 * Lists every news item of one group, using the same row layout and binding as NewsAdapter through
 * its static bindNews. setList copies the given items into the adapter's own list. Each bind wraps
 * this adapter's single-method listener in a NewsAdapterListener whose onItemClick forwards the
 * tapped bean.
 */
package tw.pelrolio.android.adapter.news;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.News.NewsInfoBean;

/**
 * 一组新闻的全部条目
 */
public class NewsMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final NewsMoreItemListener mListener;
    private final List<NewsInfoBean> mList = new ArrayList<>();

    public interface NewsMoreItemListener {
        void onItemClick(NewsInfoBean newsInfoBean);
    }

    public NewsMoreAdapter(Context context, NewsMoreItemListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    public void setList(List<NewsInfoBean> list) {
        mList.clear();
        if (list != null) {
            // The items are copied, so later changes to the caller's list show only after another
            // setList.
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_news, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NewsAdapter.bindNews(holder.itemView, mList.get(position), new NewsAdapter.NewsAdapterListener() {
            @Override
            public void onItemClick(NewsInfoBean newsInfoBean) {
                mListener.onItemClick(newsInfoBean);
            }

            @Override
            public void onMoreClick(String group_name, List<NewsInfoBean> list) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
