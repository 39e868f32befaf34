/*
 * Shows the completed points of a task as a list. Each row gives the point name with its count of
 * unqualified items, the address, a must-check or spot-check icon and the check time. setPoints
 * sorts the list by check time, stores it and triggers a full rebind, and bindHolder reads that
 * list by position. The unqualified count comes either from the point itself or from a query
 * through the GreenBeanModel built in the constructor. Every row click goes to the single
 * PointItemClickListener passed in, which receives only the clicked view.
 */
package tw.pelrolio.android.adapter.inspection;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.bean.Green.model.GreenBeanModel;
import tw.pelrolio.android.databinding.PointItemBinding;
import tw.pelrolio.android.util.AppUtils;

/**
 * 作用:任务详情中点位信息的适配器
 */
public class CompletedPointAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private Context context;
    private PointItemClickListener listener;
    /**
     * Stays null until setPoints is first called, which getItemCount treats as an empty list;
     * after that it holds the sorted list by reference.
     */
    private List<GreenPoint> points;
    /**
     * Used only to count unqualified standard items for points whose isUpdate is not 0.
     */
    private GreenBeanModel pointModel;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    public BaseViewHolder inflateHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to parent, as RecyclerView attaches the row itself; the
        // binding is stored on the holder so bindHolder can fetch it back.
        PointItemBinding b = DataBindingUtil.inflate(inflater, R.layout.item_ambient_complete_point, parent, false);
        BaseViewHolder holder = new BaseViewHolder(b.getRoot());
        holder.setBinding(b);
        return holder;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    @SuppressLint("SetTextI18n")
    public void bindHolder(BaseViewHolder holder, int position) {
        PointItemBinding b = (PointItemBinding) holder.getBinding();
        GreenPoint point = points.get(position);
        if (null != point) {
            // When isUpdate is 0 the stored unqualified count is shown; otherwise the count is the
            // size of the list that loadUnStandardList returns for this task and point with the
            // 不合格 filter.
            int noItemCount = point.getIsUpdate() == 0 ? point.getUnqualifiedCount() : pointModel.loadUnStandardList(point.getTaskId(), point.getPointId(), "不合格").size() + 0;
            String pointName = point.getPointName();
            pointName += "  — 不合项:  " + noItemCount + "项";
            SpannableStringBuilder builder = new SpannableStringBuilder(pointName);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_hint));
            // The grey, normal-weight and 39 px spans all start at the end of the bare point name,
            // so only the appended suffix is restyled and the name keeps the layout's own style.
            builder.setSpan(foregroundColorSpan, point.getPointName().length(), pointName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            StyleSpan colorSpan = new StyleSpan(Typeface.NORMAL);
            builder.setSpan(colorSpan, point.getPointName().length(), pointName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan bigSize = new AbsoluteSizeSpan(39);
            builder.setSpan(bigSize, point.getPointName().length(), pointName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_yellow));
            // Yellow covers the three characters before the final 项: with 12 items that is one
            // space and 12, with 3 items it is two spaces and 3.
            builder.setSpan(foregroundColorSpan1, pointName.length() - 4, pointName.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Adds 1.5 px of extra spacing between lines and keeps the multiplier at 1.0.
            b.pointNameText.setLineSpacing(1.5f, 1.0f);
            b.pointNameText.setText(builder);
            b.pointBelowText.setText(point.getAddr());

            // Any value other than 1 shows the spot-check icon.
            if (point.getIsMustCheck() == 1) {
                b.icon.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.must_check));
            } else {
                b.icon.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.spot_check));
            }
            b.timeText.setText(point.getDidTime());

        }
        // Set outside the null check, so even a row whose point is null responds to clicks; the
        // listener receives only the view, not the point or its position.
        b.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v);
            }
        });
        // Applies the bound values at once so the row has its final content before RecyclerView
        // measures it.
        b.executePendingBindings();
    }

    /*
     * 初始化一些数据
     * */
    public CompletedPointAdapter(Context context, PointItemClickListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.pointModel = new GreenBeanModel();
    }

    //点位的setter方法,同时调用notifyDataSetChanged()方法
    public void setPoints(List<GreenPoint> points) {
        // A null list becomes an empty one so the sort and getItemCount never see null; a non-null
        // list is sorted in place, which also reorders the caller's list.
        List<GreenPoint> mypoint = null == points ? new ArrayList<>() : points;
        this.points = sortByDidTime(mypoint);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return (null == points || points.size() == 0) ? 0 : points.size();
    }

    /*
     * sortByDidTime(按巡检时间升序排序)
     * */
    private List<GreenPoint> sortByDidTime(List<GreenPoint> dataList) {
        // Lists of zero or one element are returned unchanged.
        if (dataList.size() > 1) {
            Collections.sort(dataList, new Comparator() {
                @Override
                public int compare(Object l, Object r) {
                    return comparePoints((GreenPoint) l, (GreenPoint) r);
                }

                public int comparePoints(GreenPoint l, GreenPoint r) {
                    // Null points sort before any non-null point, and two nulls are equal.
                    if (null == l && null == r) {
                        return 0;
                    } else if (null == r) {
                        return 1;
                    } else if (null == l) {
                        return -1;
                    }

                    //这里是比较巡检的时间
                    String lValue = AppUtils.isBlank(l.getDidTime()) ? "" : l.getDidTime();
                    // Blank check times become the empty string and so sort first; the rest are
                    // compared as text with a Chinese-locale Collator, so ascending time order
                    // relies on time strings whose text order matches time order, such as
                    // yyyy-MM-dd HH:mm.
                    String rValue = AppUtils.isBlank(r.getDidTime()) ? "" : r.getDidTime();
                    return Collator.getInstance(Locale.CHINA).compare(lValue, rValue);
                }
            });
        }
        return dataList;
    }

    /**
     * Callback for row clicks; it receives the clicked container view.
     */
    public interface PointItemClickListener {
        void onItemClick(View v);
    }
}
