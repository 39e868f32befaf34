/*
 * Holds the image and delete views of one file row, looked up by id once when the holder is
 * created, plus a bitmap slot that FileAdapter recycles on rebind.
 */
package tw.pelrolio.android.adapter.quality;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import tw.pelrolio.android.R;

public class FileItemHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public ImageView deleteButton;
    public Bitmap thumbnail;

    public FileItemHolder(View itemView) {
        super(itemView);
        initViews();
    }

    private void initViews() {
        imageView = (ImageView) itemView.findViewById(R.id.iv_view);
        deleteButton = (ImageView) itemView.findViewById(R.id.iv_del);
    }
}
