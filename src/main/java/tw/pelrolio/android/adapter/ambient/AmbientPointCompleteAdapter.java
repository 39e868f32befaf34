/*
 * Lists the points already inspected for a task in item_ambient_complete_point rows, ordered by
 * inspection time. setPoints sorts the supplied list and then refreshes the whole list. Each bind
 * shows the point name with its count of unqualified items, its address, a must-check or
 * spot-check icon and the inspection time. The unqualified count comes from the point itself or,
 * for updated points, from records queried through AmbientBeanModel. Row clicks pass the clicked
 * view, not the point, to the ItemClickListener.
 */
package tw.pelrolio.android.adapter.ambient;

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
import tw.pelrolio.android.databinding.PointItemBinding;
import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.bean.Ambient.model.AmbientBeanModel;
import tw.pelrolio.android.util.AppUtils;

/**
 * DESCRIPTION：已查点位 Adapter
 */
public class AmbientPointCompleteAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    private ItemClickListener listener;
    private List<AmbientPoint> points;
    private AmbientBeanModel model;

    public interface ItemClickListener{
        void onItemClick(View view);
    }

    public AmbientPointCompleteAdapter(Context context, ItemClickListener listener){

        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.listener = listener;
        this.model = new AmbientBeanModel();
    }

    /**
     * 设置点位信息
     *
     * @param list - 点位的列表数据
     */
    public void setPoints(List<AmbientPoint> list) {

        // A null list becomes an empty one; otherwise the caller's list is sorted in place and
        // kept, not copied.
        List<AmbientPoint> points = (list == null) ? new ArrayList<AmbientPoint>() : list;
        this.points = this.sortPoints(points);

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        PointItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_ambient_complete_point,
                parent, false);

        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);

        return holder;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        bindItem((BaseViewHolder)viewHolder, position);
    }

    @SuppressLint("SetTextI18n")
    public void bindItem(BaseViewHolder viewHolder, int position) {

        final PointItemBinding binding = (PointItemBinding)viewHolder.getBinding();

        AmbientPoint point = points.get(position);
        if(null != point){
            int checkcount;
            //是否已更新
            if (point.getIsUpdate() == 0) {
                checkcount = point.getUnqualifiedCount();
            } else {
                checkcount = model.loadUnStandardList(point.getTaskId(), point.getPointId(), "不合格").size();
            }

            String s2 = point.getPointName();
            String s3 = s2 + "  — 不合项:  " + checkcount + "项";
            // Everything after the name is drawn in the hint colour, normal style and 39 px, from
            // (int)(30 × 1.3), while the name keeps the view's own style.
            SpannableStringBuilder style = new SpannableStringBuilder(s3);
            style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_hint)),
                    s2.length(), s3.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            style.setSpan(new StyleSpan(Typeface.NORMAL), s2.length(), s3.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            style.setSpan(new AbsoluteSizeSpan((int)(30 * 1.3)), s2.length(), s3.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            // Yellow marks the three characters before the trailing 项. For a count of 3 that is
            // two spaces and the digit, for 12 one space and both digits, and for 123 all three
            // digits.
            style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_yellow)),
                    s3.length() - 4, s3.length() - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            // Adds 1.5 px of extra spacing between lines, with an unchanged multiplier of 1.0, for
            // names that wrap.
            binding.pointNameText.setLineSpacing(1.5f, 1.0f);
            binding.pointNameText.setText(style);
            binding.pointBelowText.setText(point.getAddr());
            if (point.getIsMustCheck() == 1) {
                binding.icon.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.must_check));
            } else {
                binding.icon.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.spot_check));
            }
            binding.timeText.setText(point.getDidTime());
        }
        // 点击事件
        binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listener.onItemClick(v);
            }
        });

        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // Null before setPoints, and reported as zero rows then.
        return ((null == points) || (points.size() == 0)) ? 0 : points.size();
    }

    /**
     * 对点位进行排序
     *
     * @param list - 点位列表
     *
     * @return - 排序后的点位列表
     */
    private List<AmbientPoint> sortPoints(List<AmbientPoint> list) {
        // Lists with zero or one element are returned as they are, since there is nothing to
        // order.
        if(list.size() > 1) {
            Collections.sort(list, new Comparator<AmbientPoint>() {
                @Override
                public int compare(AmbientPoint o1, AmbientPoint o2) {
                    // Null points sort before non-null ones, because a null o2 makes o1 the
                    // greater.
                    if (o1 == null && o2 == null) {
                        return 0;
                    } else if (o2 == null) {
                        return 1;
                    } else if (o1 == null) {
                        return -1;
                    } else {
                        // A blank inspection time compares as the empty string and so sorts ahead
                        // of any non-empty time. Other times are compared with a Chinese-locale
                        // Collator, which is fetched anew for each comparison.
                        String name1 = (AppUtils.isBlank(o1.getDidTime())) ? "" : o1.getDidTime();
                        String name2 = (AppUtils.isBlank(o2.getDidTime())) ? "" : o2.getDidTime();
                        return Collator.getInstance(Locale.CHINA).compare(name1, name2);
                    }
                }
            });
        }
        return list;
    }

}
