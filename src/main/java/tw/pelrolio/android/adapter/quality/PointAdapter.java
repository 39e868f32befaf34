/*
 * Multi-select list of QualityDetailPoint names: each row shows a select or unselect icon on its
 * right, and tapping the row toggles that point in selectedPoints and redraws the list. Filtering
 * by keyword only changes which points are shown. The selection survives filtering and is read
 * back through getSelectedPoints.
 */
package tw.pelrolio.android.adapter.quality;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Quality.QualityDetailPoint;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DensityUtil;

public class PointAdapter extends BaseAdapter {

    private Context context;
    private List<QualityDetailPoint> allPoints;
    private List<QualityDetailPoint> displayedPoints;
    /**
     * Kept by reference as given, so taps add to and remove from the caller's own list. Membership
     * uses List.contains and so depends on how QualityDetailPoint compares.
     */
    private List<QualityDetailPoint> selectedPoints;

    public PointAdapter(Context context, List<QualityDetailPoint> points, List<QualityDetailPoint> selectedPoints) {
        this.context = context;
        if (points == null) {
            points = new ArrayList<>();
        }
        // A null selection becomes a new empty list, which the caller can only reach through
        // getSelectedPoints.
        this.selectedPoints = selectedPoints == null ? new ArrayList<QualityDetailPoint>() : selectedPoints;
        this.displayedPoints = points;
        this.allPoints = points;
    }

    /**
     * Replacing the points also drops any filter, because both point lists get the same reference.
     */
    public void setPoints(List<QualityDetailPoint> points, List<QualityDetailPoint> selectedPoints) {
        if (points == null) {
            points = new ArrayList<>();
        }
        this.selectedPoints = selectedPoints == null ? new ArrayList<QualityDetailPoint>() : selectedPoints;
        this.displayedPoints = points;
        this.allPoints = points;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return AppUtils.isListEmpty(displayedPoints) ? 0 : displayedPoints.size();
    }

    public QualityDetailPoint getPoint(int position) {
        return AppUtils.isListEmpty(displayedPoints) ? null : displayedPoints.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getPoint(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final PointViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_point_item, null);
            holder = new PointViewHolder();
            x.view().inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (PointViewHolder) convertView.getTag();
        }

        final QualityDetailPoint point = displayedPoints.get(position);
        if (point != null) {
            holder.nameView.setText(point.getPointName());

            Drawable drawable;
            // The icon reflects current membership, so it follows toggles after each
            // notifyDataSetChanged.
            if (selectedPoints.contains(point)) {
                drawable = ContextCompat.getDrawable(context, R.mipmap.select);
            } else {
                drawable = ContextCompat.getDrawable(context, R.mipmap.unselect);
            }
            // The icon gets 26dp square bounds, because setCompoundDrawables draws nothing unless
            // bounds are set.
            drawable.setBounds(0, 0, DensityUtil.dp2px(context, 26.0F), DensityUtil.dp2px(context, 26.0F));
            holder.nameView.setCompoundDrawables(null, null, drawable, null);

            // A fresh listener is set on each bind so a recycled row toggles the point it now
            // shows.
            holder.nameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles membership, then redraws every row so all the icons match.
                    if (selectedPoints.contains(point)) {
                        selectedPoints.remove(point);
                    } else {
                        selectedPoints.add(point);
                    }
                    notifyDataSetChanged();
                }
            });
        }

        return convertView;
    }

    class PointViewHolder {
        @ViewInject(R.id.tv_text)
        public TextView nameView;
    }

    /**
     * Same case-sensitive substring filter on the point name; points hidden by the filter stay
     * selected.
     */
    public void filterPoints(String keyword) {
        if (AppUtils.isBlank(keyword)) {
            displayedPoints = allPoints;
        } else {
            List<QualityDetailPoint> filterps = new ArrayList<>();
            for (QualityDetailPoint point : allPoints) {
                if (point.getPointName().contains(keyword)) {
                    filterps.add(point);
                }
            }

            displayedPoints = filterps;
        }

        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<QualityDetailPoint> getSelectedPoints() {
        return selectedPoints;
    }

}
