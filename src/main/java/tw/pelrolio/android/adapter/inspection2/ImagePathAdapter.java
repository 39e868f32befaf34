/*
 * Shows a grid or list of image and video thumbnails for path strings, and hands the tapped path
 * to the ImageClickListener. bindHolder picks a loader from the lower-cased path. Image paths (jpg
 * or png) load through Picasso, from the URL when the path starts with http or from a File
 * otherwise, resized to 120x120 with placeholder and error images. Remote mp4 paths show the
 * placeholder image itself, and local mp4 paths get a thumbnail bitmap from MediaScanUtil.
 * setImagePaths replaces the list and refreshes every row.
 */
package tw.pelrolio.android.adapter.inspection2;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.databinding.ItemFileBinding;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.MediaScanUtil;

public class ImagePathAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * The field is public, but setImagePaths replaces it with a new reference, so a copy of the
     * reference held elsewhere stops tracking the adapter's data.
     */
    public List<String> imagePaths;
    private LayoutInflater inflater;
    private ImageClickListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ImagePathAdapter(Context context, ImageClickListener listener){
        this.context = context;
        this.imagePaths = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public void setImagePaths(List<String> imagePaths){
        // A null list becomes an empty one so getItemCount never sees null. A non-null list is
        // kept by reference, not copied.
        this.imagePaths = (null == imagePaths ? new ArrayList<String>() : imagePaths);
        notifyDataSetChanged();
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        ItemFileBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_file, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public void bindHolder(BaseViewHolder holder, int position) {
        ItemFileBinding binding = (ItemFileBinding) holder.getBinding();
        final String path = imagePaths.get(position);
        // A blank path skips all binding, so the recycled row keeps its previous image and click
        // listener.
        if(!AppUtils.isBlank(path)) {
            Log.e("加载的图片信息", path);
            // The extension test runs on the lower-cased path, so "a/B.JPG" becomes "a/b.jpg" and
            // matches. "x.jpeg" matches neither this test nor mp4, so no image is loaded for it
            // and the view keeps what it last showed, though the click listener below is still
            // set.
            if(path.toLowerCase().endsWith("jpg") || path.toLowerCase().endsWith("png")||path.toLowerCase().endsWith("JPG")){
                if(path.toLowerCase().startsWith("http")){
                    Picasso.with(context).load(path).resize(120,120).placeholder(R.mipmap.sync_no_imgae).error(R.mipmap.file_no_image).into(binding.img);
                }else {
                    Picasso.with(context).load(new File(path)).resize(120, 120).placeholder(R.mipmap.sync_no_imgae).error(R.mipmap.file_no_image).into(binding.img);
                }
            }else if(path.toLowerCase().endsWith("mp4")){
                if(path.toLowerCase().startsWith("http")){
                    // No frame is fetched for a remote video; the placeholder resource is loaded
                    // as the image itself.
                    Picasso.with(context).load(R.mipmap.sync_no_imgae).resize(120, 120).placeholder(R.mipmap.sync_no_imgae).error(R.mipmap.file_no_image).into(binding.img);
                }else {
                    // MICRO_KIND asks for the small MediaStore thumbnail size, and the bitmap is
                    // set directly without Picasso's placeholder or error handling.
                    Bitmap imagePath = MediaScanUtil.getVideoThumbnail(path, 120, 120, MediaStore.Video.Thumbnails.MICRO_KIND);
                    binding.img.setImageBitmap(imagePath);
                }
            }
            // The listener is attached for every non-blank path, including ones whose extension
            // matched no loader above.
            binding.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(path);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return imagePaths.size();
    }

    public interface ImageClickListener{
        void onClick(String path);
    }
}
