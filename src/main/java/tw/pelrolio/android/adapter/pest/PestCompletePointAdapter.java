/*
 * Shows a list of completed pest-control points in a RecyclerView. setPoints stores the list,
 * turning null into an empty list, and sorts that same list in place by done time before it
 * notifies the view. onCreateViewHolder inflates a data-binding row into a BaseViewHolder.
 * onBindViewHolder passes each holder to bindPoint, which builds a styled "name — unqualified
 * count" line, fills the address, icon and time, and sends row clicks to the OnItemClickListener.
 * The count comes either from the point itself or from a PestBeanModel query.
 */
package tw.pelrolio.android.adapter.pest;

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
import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.bean.Pest.model.PestBeanModel;
import tw.pelrolio.android.databinding.PointItemBinding;
import tw.pelrolio.android.util.AppUtils;

/**
 * <p>Description:消杀-已完成-点位列表 </p>
 *
 */

public class PestCompletePointAdapter extends RecyclerView.Adapter {
    private  Context context;
    private  LayoutInflater inflater;
    private OnItemClickListener listener;
    /**
     * Queried only while binding rows whose isUpdate flag is not 0, to count their unqualified
     * records.
     */
    private  PestBeanModel model;
    //点位数据集合
    private List<PestPoint> points;

    //构造器，获取当前上下文
    public PestCompletePointAdapter(Context context, OnItemClickListener mInterface) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.listener = mInterface;
        model=new PestBeanModel();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        //用Databing方式加载item布局
        return createBindingHolder(parent, viewType);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because every holder this adapter returns comes from createBindingHolder.
        bindPoint((BaseViewHolder)holder,position);
    }

    @Override
    public int getItemCount() {
        //如果点位数据为null或者0 则返回0 否则返回数据数量
        return null == points || points.size() == 0 ? 0 : points.size();
    }

    /**
     * 设置最新数据
     */
    public void setPoints(List<PestPoint> data) {
        // Replacing null with an empty list keeps sortByDidTime and bindPoint from dereferencing
        // null.
        if (null == data) {
            points = new ArrayList<>();
        } else {
            points = data;
        }

        // Sorting comes before notifyDataSetChanged so rows are laid out already in order; the
        // list passed in by the caller is the one reordered.
        points = sortByDidTime(points);
        //更新适配器
        notifyDataSetChanged();
    }
    //利用Databing创建自定义ViewHolder 并返回设置好Databing的ViewHolder
    public BaseViewHolder createBindingHolder(ViewGroup parent, int viewType) {
        //用Databing方式加载item布局
        PointItemBinding binding = DataBindingUtil
                .inflate(inflater, R.layout.item_ambient_complete_point, parent, false);
        //将Databing保存到ViewHolder中
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        // bindPoint reads this binding back and casts it to PointItemBinding, so the layout
        // inflated here must produce that binding class.
        holder.setBinding(binding);
        return holder;
    }

    //将BaseViewHolder中的数据准备好的
    @SuppressLint("SetTextI18n")
    public void bindPoint(BaseViewHolder baseHolder, final int position) {
        PointItemBinding binding= (PointItemBinding) baseHolder.getBinding();
         // A null element leaves the text and icon views as they were; only the click listener is
         // set for that row.
         PestPoint point=points.get(position);
         if(point!=null){
             int mustCheckInvalidCount = 0;
             // With isUpdate 0 the stored unqualified count is used; any other value counts the
             // records the model loads for this task and point under the label "不合格".
             if(point.getIsUpdate() == 0){
                 mustCheckInvalidCount = point.getUnqualifiedCount();
             }else{
                 mustCheckInvalidCount = model.loadUnStandardList(point.getTaskId(), point.getPointId(), "不合格").size();
             }
             String poiintName=point.getPointName();
             // For name "A1" and count 3 the text is "A1  — 不合项:  3项" (14 chars). The grey,
             // normal-weight, size spans cover indexes 2 to 14, and the yellow span covers 10 to
             // 13, which is the two spaces and "3". With count 12 the yellow span covers one space
             // and "12".
             String mustCheckCount = poiintName+"  — 不合项:  " + mustCheckInvalidCount + "项";
             SpannableStringBuilder style = new SpannableStringBuilder(mustCheckCount);
             //设置文字颜色
             style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,R.color.text_hint)), poiintName.length(), mustCheckCount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
             style.setSpan(new StyleSpan(Typeface.NORMAL),  poiintName.length(), mustCheckCount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
             // The single-argument AbsoluteSizeSpan takes its size in pixels, so the suffix is 39
             // px whatever the screen density.
             style.setSpan(new AbsoluteSizeSpan(39),  poiintName.length(), mustCheckCount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
             style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,R.color.text_yellow)), mustCheckCount.length() - 4, mustCheckCount.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

             // Adds 1.5 extra pixels between lines and keeps the multiplier at 1.
             binding.pointNameText.setLineSpacing(1.5f,1f);
             binding.pointNameText.setText(style);
             binding.pointBelowText.setText(point.getAddr());
             // A flag of exactly 1 picks the must-check icon; any other value shows the spot-check
             // icon.
             if(point.getIsMustCheck()==1){
                 binding.icon.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.must_check));
             }else{
                 binding.icon.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.spot_check));
             }
             binding.timeText.setText(point.getDidTime());
         }

        // The listener gets only the clicked view, not the position or point. It is called without
        // a null check, so the constructor must receive a non-null listener.
        binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v);
            }
        });
        // Applies the binding at once, within this bind pass, instead of waiting for the next
        // frame.
        binding.executePendingBindings();
    }

    /**
     * <p>Description: Item点击事件接口</p>
     */
    public interface OnItemClickListener {

        /**
         * 当前Item点击时触发
         */
        void onItemClick(View v);

    }

    //排序
    private List<PestPoint> sortByDidTime(List<PestPoint> points){

        // Lists with zero or one element are returned without sorting.
        if (points.size() > 1) {
            Collections.sort(points, new Comparator() {
                @Override
                public int compare(Object lhs, Object rhs) {
                    return comparePoints((PestPoint) lhs, (PestPoint) rhs);
                }
                public int comparePoints(PestPoint l, PestPoint r) {
                    int result;

                    String a;
                    String b;

                    // Null points sort before any non-null point, and two nulls count as equal.
                    if (null == l) {
                        if (null == r) {
                            result = 0;
                        } else {
                            result = -1;
                        }
                    } else {
                        if (null == r) {
                            result = 1;
                        } else {
                            // A blank done time becomes "", which the collator puts before any
                            // non-empty time, so points not yet done come first.
                            a = AppUtils.isBlank(l.getDidTime()) ? "" : l.getDidTime();
                            b = AppUtils.isBlank(r.getDidTime()) ? ""
                                    : r.getDidTime();
                            result = Collator.getInstance(Locale.CHINA).compare(a, b);
                        }
                    }

                    return result;
                }
            });
        }
        // Returns the same list instance it was given, now sorted.
        return points;
    }
}
