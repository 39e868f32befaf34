/*
 * Keeps the footer text view of an upload list row, found once by id in the constructor so binding
 * code can reach it without searching the row again.
 */
package tw.pelrolio.android.adapter.upload;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class FooterViewHolder extends RecyclerView.ViewHolder {

    public TextView footer;

    public FooterViewHolder(View itemView) {
        super(itemView);
        bindViews();
    }

    private void bindViews() {
        footer = (TextView) itemView.findViewById(R.id.v_footer);
    }
}
