/*
 * Shows a task's checked points in a RecyclerView, one row per point with its name,
 * unqualified-item count, address, check-type icon and check time. setPoints replaces the list,
 * sorts it by check time and refreshes. RecyclerView then calls onCreateViewHolder and
 * onBindViewHolder, which forward to inflateViewHolder and bindViewHolder. Each count comes either
 * from the point itself or from a query through the shared PubLickBeanModel. Row taps go to the
 * ItemClickListener, which receives only the clicked view.
 */
package tw.pelrolio.android.adapter.inspection3;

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
import tw.pelrolio.android.databinding.PointItemBinding3;
import tw.pelrolio.android.bean.Publick.PublicPointBean;
import tw.pelrolio.android.bean.Publick.model.PubLickBeanModel;
import tw.pelrolio.android.util.AppUtils;

/**
 * 巡检任务已查点位
 */
public class CompletePointAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Null until setPoints is first called; getItemCount reports 0 in that state.
     */
    private List<PublicPointBean> points;
    private LayoutInflater inflater;
    private CompletePointAdapter.ItemClickListener listener;
    /**
     * Used by bindViewHolder to load unqualified items for points whose isUpdate flag is not 0.
     */
    private PubLickBeanModel model;

    public CompletePointAdapter(Context context, CompletePointAdapter.ItemClickListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        model = new PubLickBeanModel();
    }

    public void setPoints(List<PublicPointBean> list) {
        // A null list becomes an empty one. A non-null list is sorted in place by
        // Collections.sort, so the caller's own list is reordered too.
        points = list == null ? new ArrayList<PublicPointBean>() : list;
        points = sortByDidTime(points);
        notifyDataSetChanged();
    }

    public BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        final PointItemBinding3 binding = DataBindingUtil.inflate(inflater, R.layout.item_public_complete_point, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    public void bindViewHolder(BaseViewHolder holder, final int position) {
        PointItemBinding3 binding = (PointItemBinding3) holder.getBinding();
        final PublicPointBean point = points.get(position);
        if (point != null) {
            int count;
            //不合格数
            if (0 == point.getIsUpdate()) {
                // With isUpdate 0 the stored count is used. Any other value makes the model run a
                // query each time the row is bound.
                count = point.getUnqualifiedCount();
            } else {
                //获取不合格项
                count = model.loadUnStandardList(point.getTaskId(), point.getPointId(), "不合格").size();
            }
            String pointName = point.getPointName();
            String tips = pointName + "  — 不合项:  " + count + "项";
            SpannableStringBuilder builder = new SpannableStringBuilder(tips);
            // These three spans run from the end of the name to the end of the text, so they
            // restyle the whole suffix: hint colour, normal weight and a 39-pixel size
            // (AbsoluteSizeSpan's int constructor takes pixels). The name keeps the view's own
            // style.
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_hint)), pointName.length(), tips.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new StyleSpan(Typeface.NORMAL), pointName.length(), tips.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(39), pointName.length(), tips.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Colours the three characters before the final unit character yellow. For count 5 the
            // tail is ':  5项', so the span covers the two spaces and the 5; for count 123 it
            // covers exactly the digits.
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_yellow)), tips.length() - 4, tips.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvPointName.setLineSpacing(1.5f, 1.0f);
            binding.tvPointName.setText(builder);
            binding.tvAddr.setText(point.getAddr());
            if (point.getIsMustCheck() == 1) {//是否是必查
                binding.ivCheckType.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.must_check));
            } else {
                binding.ivCheckType.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.spot_check));
            }
            binding.tvDidTime.setText(point.getDidTime());
        }
        // This listener is set even when the point is null, and listener must be non-null. The
        // callback receives only the view, so the receiver must work out the row itself.
        binding.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v);
            }
        });
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() { return points != null && points.size() != 0 ? points.size() : 0;}

    public interface ItemClickListener {
        void onItemClick(View view);
    }


    /**
     * 按照签到时间排序
     */
    private List<PublicPointBean> sortByDidTime(List<PublicPointBean> list) {
        // Lists of 0 or 1 items need no sort and are returned as they are.
        if (list.size() > 1) {
            Collections.sort(list, new Comparator<PublicPointBean>() {
                public int compare(PublicPointBean obj1, PublicPointBean obj2) {
                    return compareByDidTime(obj1, obj2);
                }

                private int compareByDidTime(PublicPointBean obj1, PublicPointBean obj2) {
                    // Null beans sort first. Blank or missing times are compared as the empty
                    // string, so those rows also come first. Other times are compared as text by a
                    // Chinese-locale Collator, not as parsed dates.
                    return obj1 == null && obj2 == null ? 0 : (obj2 == null ? 1 : (obj1 == null ? -1 : (Collator.getInstance(Locale.CHINA).compare(AppUtils.isBlank(obj1.getDidTime()) ? "" : obj1.getDidTime(), AppUtils.isBlank(obj2.getDidTime()) ? "" : obj2.getDidTime()))));
                }
            });
        }
        return list;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on onCreateViewHolder always returning a BaseViewHolder from
        // inflateViewHolder.
        bindViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }
}
