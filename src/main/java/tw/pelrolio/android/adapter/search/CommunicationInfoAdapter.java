/*
 * Shows contact records in a RecyclerView, one row with five labelled fields per
 * CommunicationInfoBean. A field whose value is blank shows a placeholder instead. setItems
 * replaces the list and addItems appends to it; both refresh every row, and rows have no click
 * handling.
 */
package tw.pelrolio.android.adapter.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Search.CommunicationInfoBean;
import tw.pelrolio.android.util.AppUtils;

public class CommunicationInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * There is a single row type, so viewType does not affect the holder that is created.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createItemHolder.
        bindItem((CommunicationViewHolder) holder, position);
    }

    /** 上下文 */
    private Context context;

    /** 通讯信息数据 */
    private List<CommunicationInfoBean> items;


    /**
     * @param context 上下文
     */
    public CommunicationInfoAdapter(Context context) {
        // Delegates with null items, which the other constructor turns into an empty list.
        this(context, null);
    }

    /**
     * @param context 上下文
     * @param items 单位集合
     */
    public CommunicationInfoAdapter(Context context, List<CommunicationInfoBean> items) {
        // A null list becomes empty, so bindItem and addItems never work on null.
        if (items == null) {
            items = new ArrayList<>();
        }
        this.context = context;
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * @param items 单位集合
     */
    public void setItems(List<CommunicationInfoBean> items) {
        if (items == null) {
            items = new ArrayList<>();
        }
        // The caller's list is stored by reference, so a later addItems appends into that same
        // list object.
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * @param items 单位集合
     */
    public void addItems(List<CommunicationInfoBean> items) {
        // A null argument appends nothing but still triggers a full refresh.
        if (items == null) {
            items = new ArrayList<>();
        }
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        // Appends after the current rows; duplicates are kept as they are.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * @param parent 上下文view
     * @param viewType 类型
     * @return viewHolder
     */
    public CommunicationViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Inflates against parent without attaching, so the row gets the parent's layout params
        // and RecyclerView attaches it itself.
        return new CommunicationViewHolder(
                LayoutInflater.from(context)
                        .inflate(R.layout.item_communication_info, parent, false));
    }

    /**
     * @param holder view holder
     * @param position 序号
     */
    public void bindItem(CommunicationViewHolder holder, final int position) {
        // A null entry sets no text, so a recycled row keeps the text from its previous use.
        CommunicationInfoBean currentItem = items.get(position);
        if (currentItem != null) {
            // Each field is a label followed by the value, or a placeholder when AppUtils.isBlank
            // reports the value blank; for example, a blank mail gives "邮箱:暂无邮箱".
            String str0 = "部门:";
            holder.oprNameView.setText(str0
                    + (AppUtils.isBlank(currentItem.getOprName()) ?
                    "暂无部门" : currentItem.getOprName()));

            String str1 = "单位:";
            holder.commNameView.setText(str1
                    + (AppUtils.isBlank(currentItem.getCommName()) ?
                    "暂无单位" : currentItem.getCommName()));

            String str2 = "座机:";
            holder.markView.setText(str2
                    + (AppUtils.isBlank(currentItem.getMark()) ?
                    "暂无座机" : currentItem.getMark()));

            String str3 = "电话:";
            holder.telNumView.setText(str3
                    + (AppUtils.isBlank(currentItem.getTelNum()) ?
                    "暂无电话" : currentItem.getTelNum()));

            String str4 = "邮箱:";
            holder.mailView.setText(str4
                    + (AppUtils.isBlank(currentItem.getMail()) ?
                    "暂无邮箱" : currentItem.getMail()));
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 when AppUtils.isListEmpty reports the list empty, otherwise the list size.
        return AppUtils.isListEmpty(items) ? 0 : items.size();
    }


    public static class CommunicationViewHolder extends RecyclerView.ViewHolder {

        /** mainLayout */
        public final LinearLayout contentLayout;

        /** 部门 */
        public final TextView oprNameView;

        /** 单位 */
        public final TextView commNameView;
        /** 座机 */
        public final TextView markView;

        /** 电话 */
        public final TextView telNumView;

        /** 邮箱 */
        public final TextView mailView;

        /**
         * The views are looked up once per holder, so binding does not search the view tree again.
         */
        public CommunicationViewHolder(View itemView) {
            super(itemView);
            contentLayout = (LinearLayout)itemView.findViewById(R.id.main_content);
            oprNameView = (TextView)itemView.findViewById(R.id.tv_oprname);
            commNameView = (TextView)itemView.findViewById(R.id.tv_commname);
            markView= (TextView)itemView.findViewById(R.id.tv_mark);
            telNumView = (TextView)itemView.findViewById(R.id.tv_telnum);
            mailView = (TextView)itemView.findViewById(R.id.tv_mail);
        }

    }

}
