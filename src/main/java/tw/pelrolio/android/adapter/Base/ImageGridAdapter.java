/*
 * Backs a RecyclerView grid of image paths, either URLs or local files, with a string marker
 * appended as the last entry to act as an "add picture" cell. setItems copies the list it is
 * given, and setShowAddButton adds or removes the marker. Each bound cell sends clicks to an
 * ImageActionListener: a marker click asks for a new image (or shows a limit message), an image
 * click passes its index and the list without the marker, and the delete button passes its path.
 * Code that reads the list expects the marker to stay last whenever showAddButton is true.
 */
package tw.pelrolio.android.adapter.Base;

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
import tw.pelrolio.android.databinding.PhotoItemBinding;
import tw.pelrolio.android.util.AppUtils;

/**
 * 图片列表适配器
 *
 */
public class ImageGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds image paths, plus the "addFile" marker as the last element while the add button is
     * shown.
     */
    private List<String> items;
    private final LayoutInflater inflater;
    private final Context context;
    private final ImageActionListener listener;
    /**
     * 是否显示添加照片按钮
     */
    private boolean showAddButton = true;
    /**
     * Controls the delete button on image cells only; the marker cell always hides it.
     */
    private boolean deleteVisible = false;
    /**
     * 最大的图片数量
     */
    private int maxCount = 10;
    private String savePath;

    public ImageGridAdapter(Context context, ImageActionListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        items = new ArrayList<>();
    }

    public void setItems(List<String> items) {
        if (items == null) {
            items = new ArrayList<>();
        }
        // A copy is built so that adding the marker does not change the caller's list; a null
        // argument becomes an empty list, which holds just the marker when the button is shown.
        List<String> resultList = new ArrayList<>(items);
        this.items = items;
        if (showAddButton) {
            resultList.add("addFile");
        }
        this.items = resultList;
        notifyDataSetChanged();
    }

    public void prependItems(List<String> items){
        // Inserting at index 0 keeps the marker at the end, where the image-click handler expects
        // it.
        this.items.addAll(0,items);
        notifyDataSetChanged();
    }

    /**
     * Turning the button on appends the marker once. Turning it off removes the marker.
     */
    public void setShowAddButton(boolean isShow) {
        showAddButton = isShow;
        items.remove("addFile");
        if (showAddButton) {
            items.add("addFile");
        }
        notifyDataSetChanged();
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public interface ImageActionListener {

        void showMsg(String msg);

        void onAddImageClick(String savePath);

        void onImageDelClick(String path);

        void onImageClick(int position, String path, List<String> images);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        bindImageHolder(baseViewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createImageHolder(parent, viewType);
    }

    public BaseViewHolder createImageHolder(ViewGroup parent, int viewType) {
        final PhotoItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_image_item, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public void bindImageHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final PhotoItemBinding binding = (PhotoItemBinding)holder.getBinding();
        final String path = items.get(position);
        // A blank path returns before any image or listener is set, so a recycled holder keeps
        // whatever it showed before.
        if (AppUtils.isBlank(path)) {
            return;
        }
        if (path.equals("addFile")) {
            Picasso.with(context).load(R.mipmap.add_picture).into(binding.image);
            binding.deleteButton.setVisibility(View.GONE);
        } else {
            binding.deleteButton.setVisibility(deleteVisible ? View.VISIBLE : View.GONE);
            // Any path that starts with "http", in any case, is loaded as a URL (this covers
            // https); every other path is read as a local file.
            if (path.toLowerCase().startsWith("http")) {
                Picasso.with(context).load(path).placeholder(R.mipmap.sync_no_imgae).error(R.mipmap.file_no_image).into(binding.image);
            } else {
                Picasso.with(context).load(new File(path)).placeholder(R.mipmap.sync_no_imgae).error(R.mipmap.file_no_image).into(binding.image);
            }
        }

        // The handler keeps the position and path from bind time, not from click time.
        binding.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (path.equals("addFile")) {
                    // The size includes the marker. With maxCount 10, nine images plus the marker
                    // give 10, so adding is allowed; ten images plus the marker give 11, so the
                    // message is shown.
                    if (items.size() > maxCount) {
                        listener.showMsg("超出图片上限");
                    } else {
                        listener.onAddImageClick(savePath);
                    }
                } else {
                    // While the add button is shown, the last element (the marker) is dropped, so
                    // the listener gets only real image paths.
                    listener.onImageClick(
                            position,
                            path,
                            showAddButton ? items.subList(0, items.size()-1) : items);
                }
            }
        });

        binding.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onImageDelClick(path);
            }
        });
    }
}
