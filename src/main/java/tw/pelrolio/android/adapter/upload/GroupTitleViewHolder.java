/*
 * Keeps the group title text view of an upload list row, found once by id in the constructor so
 * binding code can set the section title directly.
 */
package tw.pelrolio.android.adapter.upload;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class GroupTitleViewHolder extends RecyclerView.ViewHolder {

    public TextView groupTitle;

    public GroupTitleViewHolder(View itemView) {
        super(itemView);
        bindViews();
    }

    private void bindViews() {
        groupTitle = (TextView) itemView.findViewById(R.id.tv_group_title);
    }
}
