/*
 * Lists a task's points as RecyclerView rows after sorting them by their did-time string. Each row
 * shows a styled name line with the count of unqualified items, the address, a must-check or
 * spot-check icon and the did time. The count comes either from the point itself or from a
 * TrashBeanModel query, depending on the point's update flag. Row taps hand the tapped view, not
 * the point, to a TrashPointListener.
 */
package tw.pelrolio.android.adapter.trash;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.bean.Trash.model.TrashBeanModel;
import tw.pelrolio.android.databinding.PointItemBinding;
import tw.pelrolio.android.util.AppUtils;

public class TrashPointAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    /** 布局填充器 */
    private LayoutInflater inflater;
    /**
     * Must be non-null whenever rows can be tapped, because the row click handler calls it
     * directly.
     */
    private TrashPointListener listener;
    private List<TrashPoint> points;
    private TrashBeanModel  trashPointModel;

    public TrashPointAdapter(Context context, TrashPointListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.listener = listener;
        trashPointModel = new TrashBeanModel();
    }

    /**
     * A null list becomes empty. The list is then sorted in place by sortByDidTime, so the
     * caller's list object is reordered as well.
     */
    public void setData(List<TrashPoint> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        points = sortByDidTime(data);
        notifyDataSetChanged();
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);  // 创建item并绑定视图
    }

    @Override @SuppressLint("SetTextI18n") public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseViewHolder) holder, position);  // 填充item数据
    }

    @Override public int getItemCount() {
        // A null or empty list gives 0; otherwise the list size.
        return (points == null || points.size() == 0) ? 0 : points.size();  // 返回item数量
    }

    /** item视图绑定 */
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated through data binding so the holder keeps the PointItemBinding for bindItem.
        PointItemBinding binding = (PointItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_ambient_complete_point, parent, false);  // 加载布局
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());  // 创建ViewHolder并传入item内容视图
        holder.setBinding(binding);
        return holder;
    }

    /**
     * 绑定item数据
     *
     * @param holder holder
     * @param position 位置
     */
    @SuppressLint("SetTextI18n")
    public void bindItem(BaseViewHolder holder, int position) {
        PointItemBinding binding = (PointItemBinding) holder.getBinding();  // 获取布局

        TrashPoint point = points.get(position);
        if (point != null) {
            int unstandardNum;
            // An isUpdate of 0 uses the count stored on the point. Any other value recounts from
            // the model's records marked "不合格" for this task and point.
            if(point.getIsUpdate()==0){
                unstandardNum = point.getUnqualifiedCount();
            }else {
                unstandardNum = trashPointModel.loadUnStandardList(point.getTaskId(),point.getPointId(), "不合格").size();
            }
            String pointName = point.getPointName();
            // The suffix after the name is tinted text_hint, set to normal weight and sized 39
            // pixels; AbsoluteSizeSpan takes pixels when no dip flag is given.
            String nameSpan = pointName + "  — 不合项:  " + unstandardNum + "项";
            SpannableStringBuilder spanBuilder = new SpannableStringBuilder(nameSpan);
            ForegroundColorSpan nameColorSpan = new ForegroundColorSpan(ContextCompat.getColor
                    (context, R.color.text_hint));
            spanBuilder.setSpan(nameColorSpan, pointName.length(), nameSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            StyleSpan textStypleSpan = new StyleSpan(Typeface.NORMAL);
            spanBuilder.setSpan(textStypleSpan, pointName.length(), nameSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(13 * 3);
            spanBuilder.setSpan(absoluteSizeSpan, pointName.length(), nameSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan spanColorSpan = new ForegroundColorSpan(ContextCompat.getColor
                    (context, R.color.text_yellow));
            // The yellow range runs from four characters before the end up to just before the
            // final "项". Example: count 2 ends in ":  2项", so the span covers the two spaces and
            // "2"; count 12 covers one space and "12".
            spanBuilder.setSpan(spanColorSpan, nameSpan.length() - 4, nameSpan.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // 1.5f is extra spacing added to each line, in pixels.
            binding.pointNameText.setLineSpacing(1.5f, 1.0f);  // 其中1.0f为系数
            binding.pointNameText.setText(spanBuilder);
            // 点位名称下方自提
            binding.pointBelowText.setText(point.getAddr());

            if (point.getIsMustCheck() == 1) {
                binding.icon.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.must_check));
            } else {
                binding.icon.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.spot_check));
            }
            binding.timeText.setText(point.getDidTime());
        }
        // The handler is set even when the point is null, and it passes only the tapped view; no
        // point reaches the listener.
        binding.container.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                listener.onItemClick(v);
            }
        });
        binding.executePendingBindings();
    }

    /**
     * 监听器
     */
    public interface TrashPointListener {

        /**
         * item点击监听
         *
         * @param view 被点击的视图
         */
        void onItemClick(View view);
    }

    /**
     * 按照点位的完成时间进行排序
     *
     * @param points 点位列表
     * @return 排序后的列表
     */
    private List<TrashPoint> sortByDidTime(List<TrashPoint> points) {
        // pointList is the same object as the argument, so sorting reorders the caller's list.
        // Lists of zero or one item are returned unchanged.
        List<TrashPoint> pointList = points;
        if (pointList.size() > 1) {
            Collections.sort(pointList, new Comparator() {
                @Override public int compare(Object o1, Object o2) {
                    TrashPoint point1 = (TrashPoint) o1;
                    TrashPoint point2 = (TrashPoint) o2;
                    return compareByDidTime(point1, point2);
                }

                // Null points order before non-null ones, and two nulls compare equal. Blank did
                // times become "" and so sort ahead of any non-empty time. Other times are
                // compared as strings by a Collator for Locale.CHINA, giving ascending order.
                public int compareByDidTime(TrashPoint point1, TrashPoint point2) {
                    int compare;
                    if (point1 == null && point2 == null) {
                        compare = 0;
                    } else if (point2 == null) {
                        compare = 1;
                    } else if (point1 == null) {
                        compare = -1;
                    } else {
                        String didTime1 = AppUtils.isBlank(point1.getDidTime()) ? "" :
                                point1.getDidTime();
                        String didTime2 = AppUtils.isBlank(point2.getDidTime()) ? "" :
                                point2.getDidTime();
                        compare = Collator.getInstance(Locale.CHINA).compare(didTime1, didTime2);
                    }
                    return compare;
                }
            });
        }
        return pointList;
    }
}
