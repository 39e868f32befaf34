/*
 * Holds a section header's title text and indicator image, both looked up by id at construction.
 * FileAdapter sets the title from the type name and shows the indicator only when the type has a
 * nonzero color.
 */
package tw.pelrolio.android.adapter.quality;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class GroupHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public ImageView indicatorIcon;

    public GroupHolder(View itemView) {
        super(itemView);
        initViews();
    }

    private void initViews() {
        titleText = (TextView) itemView.findViewById(R.id.tv_group_title);
        indicatorIcon = (ImageView) itemView.findViewById(R.id.im_view);
    }
}
