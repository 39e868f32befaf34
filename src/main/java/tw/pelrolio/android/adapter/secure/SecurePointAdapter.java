/*
 * Lists completed inspection points. Each row shows the point's name with a styled failed-item
 * count, its address, a must-check or spot-check icon and its check-in time. setPoints sorts the
 * incoming list by check-in time before notifying, so positions refer to the sorted order. The
 * failed count comes from the point itself unless the point has been updated locally, in which
 * case it is counted from the model's local records. Each row tap hands the tapped view to the
 * PointClickListener.
 */
package tw.pelrolio.android.adapter.secure;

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
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.bean.Secure.model.SecureBeanModel;
import tw.pelrolio.android.databinding.CheckPointItemBinding;
import tw.pelrolio.android.util.AppUtils;

/**
 * 点位数据展示
 */

public class SecurePointAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;

    /**
     * Null until setPoints runs; getItemCount returns 0 in that state.
     */
    private List<SecurePoint> points;
    private PointClickListener clickListener;

    private SecureBeanModel model;

    public interface PointClickListener {
        void onItemClick(View v);
    }

    public SecurePointAdapter(Context context, PointClickListener clickListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.clickListener = clickListener;
        model = new SecureBeanModel();

    }

    public void setPoints(List<SecurePoint> points) {
        this.points = null == points ? new ArrayList<SecurePoint>() : points;
        // Collections.sort reorders the list in place, so the caller's list is reordered too, and
        // that same object is stored.
        this.points = sortPoints(this.points);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        CheckPointItemBinding binding = DataBindingUtil.inflate(this.inflater, R.layout.item_secure_complete_point, parent, false);
        BaseViewHolder viewHolder = new BaseViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPoint((BaseViewHolder) holder, position);
    }

    @SuppressLint("SetTextI18n")
    public void bindPoint(BaseViewHolder holder, int position) {
        CheckPointItemBinding binding = (CheckPointItemBinding) holder.getBinding();
        SecurePoint point = points.get(position);

        if (point != null) {
            //巡检点不合格次数
            int c;
            // An update flag of 0 uses the stored count. Any other value counts the local records
            // for this task and point carrying the failed label, so edits made on the device are
            // reflected.
            if (point.getIsUpdate() == 0) {
                c = point.getUnqualifiedCount();
            } else {
                c = model.loadUnStandardList(point.getTaskId(), point.getPointId(), "不合格").size();
            }
            //设置不合格项数的显示样式
            String str = point.getPointName() + "  — 不合项:  " + c + "项";
            SpannableStringBuilder ssb = new SpannableStringBuilder(str);
            // Everything after the name gets a hint colour, normal style and a 39-pixel size, so
            // the name itself keeps the layout's own style.
            ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_hint)), point.getPointName().length(), str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new StyleSpan(Typeface.NORMAL), point.getPointName().length(), str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new AbsoluteSizeSpan(39), point.getPointName().length(), str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // This range is the three characters just before the trailing unit character. For a
            // count of 3 it covers two spaces and the digit, for 12 a space and both digits, and
            // for 123 all three digits.
            ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_yellow)), str.length() - 4, str.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Adds 1.5 pixels of extra space between lines and keeps the normal multiplier of 1.0.
            binding.tvPointName.setLineSpacing(1.5f, 1.0f);
            binding.tvPointName.setText(ssb);
            //设置点位地址
            binding.tvPointAddr.setText(point.getAddr());
            //设置点位是否是必查项
            if (point.getIsMustCheck() == 1) {
                binding.ivCheckType.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.must_check));
            } else {
                binding.ivCheckType.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.spot_check));
            }

            binding.tvDidTime.setText(point.getDidTime());//打卡时间

        }

        // Set on every row, including rows whose point is null. The listener gets the tapped view
        // rather than the point.
        binding.layoutItem.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                clickListener.onItemClick(v);
            }
        });
        binding.executePendingBindings();

    }

    @Override
    public int getItemCount() {
        return points == null || points.size() == 0 ? 0 : points.size();
    }

    /**
     * 已完成点位按打卡时间排序
     */
    private List<SecurePoint> sortPoints(List<SecurePoint> list) {
        // Lists with zero or one element are returned untouched.
        if (list.size() > 1) {
            Collections.sort(list, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    return comparePoints((SecurePoint) o1, (SecurePoint) o2);
                }

                public int comparePoints(SecurePoint o1, SecurePoint o2) {
                    // Null points sort first, then points with blank times, since a blank time is
                    // compared as the empty string. The rest are ordered by Chinese-locale
                    // collation of the time text, not by parsed dates.
                    return o1 == null && o2 == null ? 0 : (o2 == null ? 1 : (o1 == null ? -1 : Collator.getInstance(Locale.CHINA).compare(AppUtils.isBlank(o1.getDidTime()) ? "" : o1.getDidTime(), AppUtils.isBlank(o2.getDidTime()) ? "" : o2.getDidTime())));
                }
            });
        }
        return list;
    }

}
