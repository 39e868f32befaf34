/*
 * Shows a grid of image paths, optionally followed by an add tile, loading entries that start with
 * "http" in any letter case from the network and all others as local files through Picasso. The
 * add tile is the literal entry "addFile" kept at the end of paths, and setPaths and
 * setShowAddItem keep it in step with showAddItem. Taps on images, delete buttons and the add tile
 * go to the ImageAdapterListener tagged with requestCode, so an owner with several grids can tell
 * them apart.
 */
package tw.pelrolio.android.adapter.decorate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.databinding.PhotoItemBinding;
import tw.pelrolio.android.util.AppUtils;

public class ImageAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Holds the image entries plus the trailing "addFile" tile when it is shown; getItemCount
     * counts the tile as an item.
     */
    private List<String> paths;
    private boolean showAddItem = true;
    private boolean showDeleteButton = false;
    private final ImageAdapterListener listener;
    /**
     * Passed unchanged as the tag argument of onAddImageClick.
     */
    private String imageTag;
    private int requestCode = 0;
    /**
     * Compared against the size of paths, which includes the add tile.
     */
    private int maxCount = 10;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        this.bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createHolder(parent, viewType);
    }

    public ImageAdapter(Context context, ImageAdapterListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.paths = new ArrayList<>();
    }

    public void setPaths(List<String> paths) {
        if (paths == null) {
            paths = new ArrayList<>();
        }
        // The tile is added to a copy, so the caller's list is not changed. Input ["a","b"] with
        // the tile enabled is held as ["a","b","addFile"] while the caller's list keeps two
        // entries.
        List<String> pathsNews = new ArrayList<>(paths);
        this.paths = paths;
        // "addFile" is a placeholder entry rendered as the add-picture tile
        if (showAddItem) {
            pathsNews.add("addFile");
        }
        this.paths = pathsNews;
        notifyDataSetChanged();
    }

    public void setRequestCode(int requestCode) {
        // Echoed back in every listener callback; it does not refresh the grid.
        this.requestCode = requestCode;
    }

    /**
     * Updates the trailing add tile on whatever list is held now. A later setPaths rebuilds the
     * list from scratch, so the tile added here is replaced by the one setPaths adds.
     */
    public void setShowAddItem(boolean showAddItem) {
        this.showAddItem = showAddItem;
        // A trailing tile is removed only when present and added back only when requested, so
        // repeated calls leave at most one tile. The held list is changed in place.
        if (!paths.isEmpty() && "addFile".equals(paths.get(paths.size() - 1))) {
            paths.remove(paths.size() - 1);
        }
        if (showAddItem) {
            paths.add("addFile");
        }
        notifyDataSetChanged();
    }

    public void setShowDeleteButton(boolean showDeleteButton) {
        this.showDeleteButton = showDeleteButton;
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        PhotoItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_image_item, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public void bindHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final PhotoItemBinding binding = (PhotoItemBinding) holder.getBinding();
        final String path = paths.get(position);
        // Blank entries render nothing and get no click handlers.
        if (!AppUtils.isBlank(path)) {
            if (path.equals("addFile")) {
                // The add tile shows a fixed drawable and never a delete button.
                Picasso.with(context).load(R.mipmap.add_picture).into(binding.image);
                binding.deleteButton.setVisibility(View.GONE);
            } else {
                binding.deleteButton.setVisibility(showDeleteButton ? View.VISIBLE : View.GONE);
                if (path.toLowerCase().startsWith("http")) {
                    Picasso.with(context).load(path).placeholder(R.mipmap.sync_no_imgae).error(R.mipmap.file_no_image).into(binding.image);
                } else {
                    Picasso.with(context).load(new File(path)).placeholder(R.mipmap.sync_no_imgae).error(R.mipmap.file_no_image).into(binding.image);
                }
            }

            binding.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (path.equals("addFile")) {
                        // The size includes the tile, so 9 images plus the tile (size 10) still
                        // allow adding, while 10 images plus the tile (size 11) trigger the limit
                        // message.
                        if (paths.size() > maxCount)
                            listener.showMsg("超出图片上限");
                        else
                            listener.onAddImageClick(imageTag, requestCode);
                    } else
                        listener.onImageClick(position, path, showAddItem ? paths.subList(0, paths.size() - 1) : paths, requestCode);
                }
            });

            binding.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the path is reported; this adapter does not remove it, so the owner
                    // must call setPaths again.
                    listener.onImageDelClick(path, requestCode);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    /**
     * requestCode in every callback is the value given to setRequestCode; position in onImageClick
     * is the tapped image's index in the grid.
     */
    public interface ImageAdapterListener {
        void showMsg(String msg);

        void onImageClick(int position, String path, List<String> paths, int requestCode);

        void onImageDelClick(String path, int requestCode);

        void onAddImageClick(String tag, int requestCode);
    }
}
