/*
 * Keeps the cover image, title and status views of an upload row, found once by id when the holder
 * is built so binding code can set them directly; the public bitmap slot is never assigned in this
 * class.
 */
package tw.pelrolio.android.adapter.upload;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class CoverViewHolder extends RecyclerView.ViewHolder {

    public ImageView cover;
    public TextView title;
    public TextView status;
    public Bitmap bitmap;

    public CoverViewHolder(View itemView) {
        super(itemView);
        bindViews();
    }

    private void bindViews() {
        cover = (ImageView) itemView.findViewById(R.id.iv_cover);
        title = (TextView) itemView.findViewById(R.id.tv_title);
        status = (TextView) itemView.findViewById(R.id.tv_status);
    }
}
