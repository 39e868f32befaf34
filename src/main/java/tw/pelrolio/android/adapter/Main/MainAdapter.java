/*
 * Feeds a sectioned RecyclerView menu: each MainBean becomes one section, with a title header
 * followed by its tagInfoList entries as items, and no footers. The SectionedRecyclerAdapter base
 * class maps adapter positions to section and item indices and calls the create and bind hooks
 * here. setData replaces the list and refreshes everything. Item clicks go to the listener given
 * at construction.
 */
package tw.pelrolio.android.adapter.Main;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.SectionedRecyclerAdapter;
import tw.pelrolio.android.bean.Main.MainBean;
import tw.pelrolio.android.bean.Main.MainInfoBean;

/**
 * 功能菜单：每组一个标题行，组内的功能入口按格排列（配合 SectionSpanSizeLookup）
 */
public class MainAdapter extends SectionedRecyclerAdapter<MainAdapter.HeaderHolder, MainEntityAdapter.TagHolder, RecyclerView.ViewHolder> {

    private final Context context;
    private final OnMainInfoClickListener listener;
    /**
     * Never null after setData, which swaps in an empty list for null. The list passed in is kept,
     * not copied, so later changes to it show only after a refresh.
     */
    private List<MainBean> mainBeans = new ArrayList<>();
    private String currOrganCode;

    public interface OnMainInfoClickListener {
        void onClick(MainInfoBean item);
    }

    public MainAdapter(Context context, OnMainInfoClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setData(List<MainBean> list) {
        this.mainBeans = list == null ? new ArrayList<MainBean>() : list;
        notifyDataSetChanged();
    }

    public void setCurrOrganCode(String organCode) {
        this.currOrganCode = organCode;
        notifyDataSetChanged();
    }

    @Override
    protected int getSectionCount() {
        return mainBeans.size();
    }

    @Override
    protected int getSectionItemCount(int section) {
        // Assumes each section's tagInfoList is non-null; a null list would throw here.
        return mainBeans.get(section).tagInfoList.size();
    }

    @Override
    protected boolean hasFooter(int section) {
        // No section has a footer, so the footer hooks below are given no real work.
        return false;
    }

    @Override
    protected HeaderHolder createHeader(ViewGroup parent, int viewType) {
        return new HeaderHolder(LayoutInflater.from(context).inflate(R.layout.item_main_title, parent, false));
    }

    @Override
    protected void bindHeader(HeaderHolder holder, int section) {
        holder.tvTitle.setText(mainBeans.get(section).title);
    }

    @Override
    protected MainEntityAdapter.TagHolder createItem(ViewGroup parent, int viewType) {
        // Item rows reuse MainEntityAdapter's TagHolder with this adapter's own item layout.
        return new MainEntityAdapter.TagHolder(LayoutInflater.from(context).inflate(R.layout.item_main_info, parent, false));
    }

    @Override
    protected void bindItem(MainEntityAdapter.TagHolder holder, int section, int item) {
        // Final, so the click listener created below reports the bean that was bound here.
        // Rebinding a recycled holder replaces that listener.
        final MainInfoBean bean = mainBeans.get(section).tagInfoList.get(item);
        holder.bind(bean);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(bean);
            }
        });
    }

    @Override
    protected RecyclerView.ViewHolder createFooter(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected void bindFooter(RecyclerView.ViewHolder holder, int section) {
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {
        public final TextView tvTitle;

        public HeaderHolder(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
        }
    }
}
