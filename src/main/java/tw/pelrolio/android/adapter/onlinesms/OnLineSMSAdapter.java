/*
 * Shows a flat list of messages, each row with a title, send time and a sender label, and passes a
 * tapped row's bean to an optional listener. The title comes from group 2 of a regex matched
 * against an anchor tag followed by a date; if there is no match, the raw title is shown. The item
 * list stays null until setItems or addItems is called, and getItemCount uses AppUtils.isListEmpty
 * to report 0 until then.
 */
package tw.pelrolio.android.adapter.onlinesms;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.databinding.NoticeItemBinding;
import tw.pelrolio.android.bean.OnLineSMS.OnLineSMSBean;
import tw.pelrolio.android.util.AppUtils;

/**
 * 站内信adapter
 */

public class OnLineSMSAdapter extends RecyclerView.Adapter {

    public interface OnItemClickListener {

        public void onItemClick(@Nullable OnLineSMSBean item);
    }

    private Context context;
    private OnItemClickListener listener;
    /**
     * Compiled once in the constructor and reused for every row bind.
     */
    private Pattern pattern;

    private List<OnLineSMSBean> items;

    public OnLineSMSAdapter(@NonNull Context context, @Nullable OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        // Group 1 is an href value that starts with "/", and group 2 is the text between the tag
        // and a digit pattern shaped 4-2-2. For "<a href='/m/7'>Notice 1234-56-78", group 2 is
        // "Notice ". At most one extra character may stand before the closing ">".
        pattern = Pattern.compile("<a[ ]+href=[\"'](/[^>]+)[\"'][^>]?>([\\s\\S]+)?\\d\\d\\d\\d-\\d\\d-\\d\\d");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseViewHolder) holder, position);
    }

    public BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_online_sms, parent, false);
        BaseViewHolder viewHolder = new BaseViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    public void bindItem(BaseViewHolder holder, int position) {
        final OnLineSMSBean bean = items.get(position);
        NoticeItemBinding binding = (NoticeItemBinding) holder.getBinding();
        if (null != bean) {
            Matcher matcher = pattern.matcher(bean.getMsgTitle());
            String title;
            // groupCount is always 2 for this pattern, so the result depends only on find
            // succeeding somewhere in the title.
            if (matcher.find()&&matcher.groupCount()==2){
                title = matcher.group(2);
            }else {
                title = bean.getMsgTitle();
            }
            binding.titleText.setText(title);
            binding.timeText.setText(bean.getSendTime());
            // A blank sender name shows the fixed label "系统消息" in its place.
            if (AppUtils.isBlank(bean.getSendManName())){
                binding.typeText.setText("系统消息");
            }else {
                binding.typeText.setText(bean.getSendManName());
            }

            // The listener is set again on every bind so that it captures this row's bean; the
            // null check lets the adapter work without a listener.
            binding.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        listener.onItemClick(bean);
                    }
                }
            });
        }
        // Applies pending binding changes right away, so the row is complete before RecyclerView
        // measures it.
        holder.getBinding().executePendingBindings();
    }


    @Override
    public int getItemCount() {
        return (AppUtils.isListEmpty(items)) ? 0 : items.size();
    }

    /**
     * Replaces the whole list, and null becomes an empty list. The caller's list is kept as it is,
     * not copied.
     */
    public void setItems(@Nullable List<OnLineSMSBean> items) {
        this.items = (null == items) ? new ArrayList<OnLineSMSBean>() : items;
        notifyDataSetChanged();
    }

    /**
     * The parameter shadows the field: the first line cleans up the argument, and this.items is
     * the stored list. New items are appended into that stored list, which may be the caller's own
     * list from setItems.
     */
    public void addItems(@Nullable List<OnLineSMSBean> items) {
        items = (null == items) ? new ArrayList<OnLineSMSBean>() : items;
        if (null == this.items) {
            this.items = new ArrayList<>();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }
}
