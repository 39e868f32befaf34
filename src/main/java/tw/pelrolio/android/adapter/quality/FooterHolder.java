/*
 * Holds the text view of a section footer, found by id at construction, which FileAdapter fills
 * with the empty-state message for a section without files.
 */
package tw.pelrolio.android.adapter.quality;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class FooterHolder extends RecyclerView.ViewHolder {
    public TextView footerText;

    public FooterHolder(View itemView) {
        super(itemView);

        initViews();
    }

    private void initViews() {
        footerText = (TextView) itemView.findViewById(R.id.tv_footer);
    }

}
