/*
 * Displays task points as RecyclerView rows sorted by their didTime string, showing name, address,
 * time and check type. Depending on the mode, a row also shows an unqualified-item count or a
 * score block. Two flags change every row: unqualifiedMode takes the count stored on the point,
 * and detailMode shows the plain name with state and scores and hides the object area. Neither
 * setter refreshes the list, while setPoints sorts and then calls notifyDataSetChanged, so the
 * flags should be set before setPoints. Row taps go to OnCompletePointListener as the tapped view,
 * and object-area taps pass the point itself.
 */
package tw.pelrolio.android.adapter.inspection2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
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
import tw.pelrolio.android.databinding.PointItemBinding2;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.bean.InspectionPlan.model.InspectionPlanModel;
import tw.pelrolio.android.util.AppUtils;

public class CompletePointAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final LayoutInflater inflater;
    private final OnCompletePointListener listener;
    private List<TaskPoint> points;
    /**
     * Both flags are read only at bind time; changing them does not redraw rows already on screen.
     */
    private boolean unqualifiedMode = false;
    private final InspectionPlanModel model;
    private boolean detailMode = false;

    public CompletePointAdapter(Context context, OnCompletePointListener listener) {
        this.model = new InspectionPlanModel();
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.listener = listener;
    }

    /**
     * 设置为不合格点位模式
     */
    public void setUnqualifiedMode(boolean unqualifiedMode) {
        this.unqualifiedMode = unqualifiedMode;
    }

    /**
     * 点位详情
     */
    public void setDetailMode(boolean detailMode) {
        this.detailMode = detailMode;
    }

    public void setPoints(List<TaskPoint> points) {
        if (points == null) {
            points = new ArrayList<>();
        }

        // The list passed in is sorted in place and kept, so the caller's list changes order as
        // well.
        this.points = sortByDidTime(points);
        notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_inspection_plan_complete_point, parent, false);
        BaseViewHolder viewHolder = new BaseViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    @SuppressLint("SetTextI18n")
    public void bindItem(BaseViewHolder holder, int position) {
        PointItemBinding2 binding = (PointItemBinding2) holder.getBinding();
        final TaskPoint point = points.get(position);


        if (point != null) {
            // The count is the value stored on the point in unqualified mode, or when
            // getIsUpdate() is 0. Otherwise it is the size of the list the model loads for this
            // task and point with the status text "不正常".
            int unQualifiedCount = unqualifiedMode ? point.getUnqualifiedCount() : point.getIsUpdate() == 0 ? point.getUnqualifiedCount() : model.loadUnStandardList(point.getTaskId(), point.getPointId(), "不正常").size();
            String pointName = point.getPointName();
            // For example, name "A" with count 2 gives "A  — 不合项:  2项". Everything after the name
            // is then styled as hint-coloured, normal-weight text.
            String percentName = pointName + "  — 不合项:  " + unQualifiedCount + "项";

            SpannableStringBuilder builder = new SpannableStringBuilder(percentName);
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_hint)), pointName.length(), percentName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置不同样式显示
            builder.setSpan(new StyleSpan(Typeface.NORMAL), pointName.length(), percentName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置正常字体
            // AbsoluteSizeSpan with a single int sets the text size in pixels, not dp.
            builder.setSpan(new AbsoluteSizeSpan(39), pointName.length(), percentName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体大小
            // Colours the three characters just before the final unit character. For count 2 these
            // are the two spaces and the digit; for count 12 they are one space and both digits.
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_yellow)), percentName.length() - 4, percentName.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            if (detailMode) {
                binding.pointNameText.setText(pointName);
            } else {
                // Adds 1.5 pixels of extra line spacing with a multiplier of 1.0 to the styled
                // two-part text.
                binding.pointNameText.setLineSpacing(1.5f, 1.0f);//行间距
                binding.pointNameText.setText(builder);
            }

            binding.addrText.setText(point.getAddr());
            binding.didTimeText.setText(point.getDidTime());
            if (point.getIsMustCheck() == 1) {
                binding.checkTypeIcon.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.must_check));
            } else {
                binding.checkTypeIcon.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.spot_check));
            }

            // A point state of 1 reads as completed, and any other value reads as not completed.
            if (detailMode) {
                binding.scoreLayout.setVisibility(View.VISIBLE);
                binding.pointStateText.setText("点位状态：" + (point.getPointState() == 1 ? "已完成" : "未完成"));
                binding.totalScoreText.setText("点位总分：" + point.getOccupiedScore() + "分");
                binding.scoreText.setText("点位得分：" + point.getScore() + "分");
            } else {
                binding.scoreLayout.setVisibility(View.GONE);
            }
        }

        // The item click passes the tapped view rather than the point.
        binding.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v);
                }
            }
        });

        // The object area is shown only when neither mode is on.
        binding.objectLayout.setVisibility(unqualifiedMode || detailMode ? View.GONE : View.VISIBLE);
        binding.objectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.toObjectActivity(point);
            }
        });

        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // Returns 0 when no list has been set yet.
        return points == null || points.size() == 0 ? 0 : points.size();
    }

    /**
     * Sorts in ascending order of didTime, using a Collator for the Chinese locale. Blank or null
     * times compare as the empty string, and a null point sorts before any non-null one. Lists
     * with zero or one element are returned untouched.
     */
    private List<TaskPoint> sortByDidTime(List<TaskPoint> points) {
        if (points.size() > 1) {
            Collections.sort(points, new Comparator<TaskPoint>() {
                @Override
                public int compare(TaskPoint o1, TaskPoint o2) {
                    return compareByDidTime(o1, o2);
                }

                public int compareByDidTime(TaskPoint lhs, TaskPoint rhs) {
                    if (lhs == null && rhs == null) {
                        return 0;
                    } else {
                        if (rhs == null) {
                            return 1;
                        } else if (lhs == null) {
                            return -1;
                        } else {
                            String leftJobNumber = AppUtils.isBlank(lhs.getDidTime()) ? "" : lhs.getDidTime();
                            String rightJobNumber = AppUtils.isBlank(rhs.getDidTime()) ? "" : rhs.getDidTime();

                            Collator c = Collator.getInstance(Locale.CHINA);
                            return c.compare(leftJobNumber, rightJobNumber);
                        }
                    }
                }
            });
        }
        return points;
    }

    public interface OnCompletePointListener {
        void onItemClick(View v);

        void toObjectActivity(TaskPoint point);
    }

}
