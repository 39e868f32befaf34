/*
 * Draws the checked points of a task as a route line, one segment per point in list order, with an
 * index, name, must-check or spot-check label and check time. The segment drawable depends on
 * where the point sits: a lone point, the first, the last or a middle one. A must-check point is
 * drawn green when it matches the planned point at the same must-check index in referencePoints,
 * and yellow otherwise; spot-check points are always green. setReferencePoints supplies the plan,
 * and setPoints supplies the actual points and triggers a rebind.
 */
package tw.pelrolio.android.adapter.inspection;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.databinding.ItemTaskLineFactBinding;

/**
 * 作用:点位线路地图对应的适配器
 */
public class TaskPointLineAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private List<GreenPoint> points;//实时查看点位
    /**
     * May stay null; matchesReference then treats every must-check point as matching.
     */
    private List<GreenPoint> referencePoints;//计划点位
    /**
     * Index into referencePoints of the next must-check point to match. It is recomputed from the
     * row position on every bind, so the colours do not depend on the binding order.
     */
    private int mustCheckCount;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    public BaseViewHolder inflateHolder(ViewGroup parent, int viewType) {
        ItemTaskLineFactBinding b = DataBindingUtil.inflate(inflater, R.layout.item_task_line_fact, parent, false);
        BaseViewHolder holder = new BaseViewHolder(b.getRoot());
        holder.setBinding(b);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    public void bindHolder(BaseViewHolder holder, int position) {
        ItemTaskLineFactBinding b = (ItemTaskLineFactBinding) holder.getBinding();
        GreenPoint point = points.get(position);
        if (null != point) {
            // Example: for points must A, spot B, must C, binding C at position 2 gives 1, so C is
            // compared with referencePoints.get(1).
            mustCheckCount = countMustCheckBefore(position);

            //开始的时候我们设置序号(position + 1)
            b.indexText.setText(String.valueOf(position + 1));
            //下面是设置点名
            b.pointNameText.setText(point.getPointName());

            //is_must_check,是否必查点 1-是(必查点)
            if (1 == point.getIsMustCheck()) {
                b.typeIcon.setImageResource(R.mipmap.inspection_plan_must);
                b.typeText.setText("必查");
            } else {
                b.typeIcon.setImageResource(R.mipmap.inspection_plan_simple);
                b.typeText.setText("抽查");
            }
            b.timeText.setText(point.getDidTime());

            // Reset before the branches because a recycled holder may still show the end marker of
            // a former last row.
            b.endView.setVisibility(View.GONE);
            // A single point gets the _un drawables and shows the end marker by itself.
            if (points.size() <= 1) {
                b.endView.setVisibility(View.VISIBLE);
                if (1 == point.getIsMustCheck()) {
                    b.lineView.setBackgroundResource(
                            matchesReference(point, mustCheckCount) ? R.drawable.green_un : R.drawable.yello_un);
                    mustCheckCount++;
                } else {
                    b.lineView.setBackgroundResource(R.drawable.green_un);
                }
            } else {
                if (position == 0) {
                    if (1 == point.getIsMustCheck()) {
                        b.lineView.setBackgroundResource(
                                matchesReference(point, mustCheckCount) ? R.drawable.green_left : R.drawable.yello_left);
                        mustCheckCount++;
                    } else {
                        b.lineView.setBackgroundResource(R.drawable.green_left);
                    }
                } else if (points.size() - 1 == position) {
                    // The last row also shows the end marker.
                    b.endView.setVisibility(View.VISIBLE);
                    if (1 == point.getIsMustCheck()) {
                        b.lineView.setBackgroundResource(
                                matchesReference(point, mustCheckCount) ? R.drawable.green_right : R.drawable.yello_right);
                    } else {
                        b.lineView.setBackgroundResource(R.drawable.green_right);
                    }
                } else {
                    // Middle rows use the plain drawables with no end marker.
                    if (1 == point.getIsMustCheck()) {
                        b.lineView.setBackgroundResource(
                                matchesReference(point, mustCheckCount) ? R.drawable.green : R.drawable.yello);
                        mustCheckCount++;
                    } else {
                        b.lineView.setBackgroundResource(R.drawable.green);
                    }
                }
            }
        }
    }


    /*
     * 初始化必查点的数量和点位
     * */
    public TaskPointLineAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.points = new ArrayList<>();
        this.mustCheckCount = 0;
    }

    /*
     *点位的setter方法，同时调用notifyDataSetChanged()
     * */
    public void setPoints(List<GreenPoint> points) {
        // A null list becomes empty so getItemCount and bindHolder never see null; a non-null list
        // is kept by reference.
        this.points = null == points ? new ArrayList<>() : points;
        this.mustCheckCount = 0;
        notifyDataSetChanged();
    }

    /*
     * list<GreenPoint>的setter方法
     * */
    public void setReferencePoints(List<GreenPoint> referencePoints) {
        // Triggers no rebind, so call it before setPoints, or rows already on screen keep their
        // old colours until they are bound again.
        this.referencePoints = referencePoints;
    }

    private boolean matchesReference(GreenPoint point, int mustCheckCount) {
        // Without reference points, every must-check point counts as matching. Otherwise
        // a point without a planned point at mustCheckCount does not match.
        return null == referencePoints || 0 == referencePoints.size() ||
                (mustCheckCount < referencePoints.size() &&
                        point.getPointId().equals(referencePoints.get(mustCheckCount).getPointId()));
    }

    /**
     * Counts must-check points strictly before position and skips null entries; it walks every
     * earlier row on each bind, so the cost grows with position.
     */
    private int countMustCheckBefore(int position) {
        int count = 0;
        for (int i = 0; i < position; i++) {
            GreenPoint p = points.get(i);
            if (null != p && 1 == p.getIsMustCheck()) {
                count++;
            }
        }
        return count;
    }

    @Override
    public int getItemCount() {
        // Never null, since the constructor and setPoints always assign a list.
        return points.size();
    }
}
