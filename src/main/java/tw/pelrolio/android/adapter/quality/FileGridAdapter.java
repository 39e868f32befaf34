/*
 * Shows groups of file paths as a sectioned grid: a header per FileTypeBean with its type name, a
 * tile per path, and a footer only for groups that have no files. Each tile picks how to draw
 * itself from its path: a sentinel entry draws an add-picture tile, jpg and png paths load through
 * Picasso from a URL or a local File, and mp4 paths get a stock image when remote or a generated
 * thumbnail when local. Taps go to the FileGridCallback: the sentinel asks for more pictures up to
 * maxPictureCount, other tiles report their index and group list, and the delete badge reports the
 * path. setAddImageEnabled has to be called before setFileTypes, because the sentinel is only
 * appended at that point.
 */
package tw.pelrolio.android.adapter.quality;

import android.content.Context;
import android.databinding.DataBindingUtil;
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
import tw.pelrolio.android.adapter.Base.SectionedRecyclerAdapter;
import tw.pelrolio.android.databinding.FileFooterBinding;
import tw.pelrolio.android.databinding.FileItemBinding;
import tw.pelrolio.android.databinding.NewGroupBinding;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.MediaScanUtil;

public class FileGridAdapter extends SectionedRecyclerAdapter {
    private List<FileTypeBean> fileTypes;
    private Context context;
    private LayoutInflater inflater;
    private final FileGridCallback listener;
    /**
     * Default for the delete badge; below it only decides the badge for local, non-sentinel paths.
     */
    private boolean showDelete = true;
    /**
     * Cap handed to addPicture and compared with the group's list size, which counts the sentinel
     * too.
     */
    private int maxPictureCount = 10;
    /**
     * When true, setFileTypes appends the sentinel path to the first group.
     */
    private boolean addImageEnabled = false;

    /**
     * The base-class hooks in this block only cast to BaseViewHolder and delegate to the
     * data-binding inflate and bind methods further down.
     */
    @Override
    protected RecyclerView.ViewHolder createHeader(ViewGroup parent, int viewType) {
        return inflateGroupHolder(parent, viewType);
    }

    @Override
    protected void bindHeader(RecyclerView.ViewHolder holder, int groupIndex) {
        bindGroup((BaseViewHolder) holder, groupIndex);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, int groupIndex, int childIndex) {
        bindItem((BaseViewHolder) holder, groupIndex, childIndex);
    }

    @Override
    protected RecyclerView.ViewHolder createFooter(ViewGroup parent, int viewType) {
        return inflateFooterHolder(parent, viewType);
    }

    @Override
    protected void bindFooter(RecyclerView.ViewHolder holder, int groupIndex) {
        bindFooter((BaseViewHolder) holder, groupIndex);
    }

    @Override
    protected RecyclerView.ViewHolder createItem(ViewGroup parent, int viewType) {
        return inflateItemHolder(parent, viewType);
    }

    /**
     * Starts with an empty list so every count is zero until setFileTypes is called.
     */
    public FileGridAdapter(Context context, FileGridCallback listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        fileTypes = new ArrayList<>();
    }

    public void setFileTypes(List<FileTypeBean> fileTypes) {
        if (fileTypes == null) {
            fileTypes = new ArrayList<>();
        }

        // The sentinel is added to the list that was passed in, so it becomes the last tile of
        // group 0; for example ["a.jpg","b.mp4"] becomes ["a.jpg","b.mp4","the_default_add_img"].
        // A null or empty list gets no sentinel.
        if (addImageEnabled && !fileTypes.isEmpty()) {
            fileTypes.get(0).files.add("the_default_add_img");
        }

        this.fileTypes = fileTypes;
        notifyDataSetChanged();
    }

    /**
     * 设置区的个数
     */
    @Override
    protected int getSectionCount() {
        // One section per bean, null beans included.
        return AppUtils.isListEmpty(fileTypes) ? 0 : fileTypes.size();
    }

    /**
     * 根据指定区获取对应项目的个数
     *
     * @param section 区的下标
     */
    @Override
    protected int getSectionItemCount(int section) {
        // Sections past the end and groups with a null or empty file list count as zero tiles.
        return fileTypes.size() > section
                ? (AppUtils.isListEmpty(fileTypes.get(section).files)
                ? 0 :
                fileTypes.get(section).files.size())
                : 0;
    }

    @Override
    protected boolean hasFooter(int group) {
        // A footer appears only for a null bean or an empty file list, so a group switches from
        // its footer to tiles once it holds a path.
        return AppUtils.isListEmpty(fileTypes)
                || fileTypes.get(group) == null
                || AppUtils.isListEmpty(fileTypes.get(group).files);
    }

    /**
     * Each inflate method stores its binding on the holder so the matching bind method can cast
     * getBinding() back; layout and binding class must stay paired.
     */
    protected BaseViewHolder inflateGroupHolder(ViewGroup parent, int viewType) {
        NewGroupBinding groupBinding = DataBindingUtil.inflate(inflater, R.layout.item_new_group, parent, false);
        BaseViewHolder holder = new BaseViewHolder(groupBinding.getRoot());
        holder.setBinding(groupBinding);

        return holder;
    }

    protected BaseViewHolder inflateFooterHolder(ViewGroup parent, int viewType) {
        FileFooterBinding footerBinding = DataBindingUtil.inflate(inflater, R.layout.item_file_footer, parent, false);
        BaseViewHolder holder = new BaseViewHolder(footerBinding.getRoot());
        holder.setBinding(footerBinding);

        return holder;
    }

    protected BaseViewHolder inflateItemHolder(ViewGroup parent, int viewType) {
        FileItemBinding itemBinding = DataBindingUtil.inflate(inflater, R.layout.item_file_item, parent, false);
        BaseViewHolder holder = new BaseViewHolder(itemBinding.getRoot());
        holder.setBinding(itemBinding);

        return holder;
    }

    protected void bindGroup(BaseViewHolder holder, int groupIndex) {
        NewGroupBinding binding = (NewGroupBinding) holder.getBinding();
        if (fileTypes.size() > groupIndex) {
            FileTypeBean item = fileTypes.get(groupIndex);
            if (item != null) {
                // The header bar is hidden when the type name is blank, leaving only the group's
                // tiles.
                binding.headerView.setVisibility(AppUtils.isBlank(item.typeName) ? View.GONE : View.VISIBLE);
                binding.typeNameView.setText(item.typeName);
            }
        }

        // Applies the pending binding changes now instead of on the next frame.
        binding.executePendingBindings();
    }

    /**
     * The footer carries no data, so binding only flushes pending changes.
     */
    protected void bindFooter(BaseViewHolder holder, int groupIndex) {
        FileFooterBinding binding = (FileFooterBinding) holder.getBinding();

        binding.executePendingBindings();
    }

    protected void bindItem(BaseViewHolder holder, final int groupIndex, final int childIndex) {
        FileItemBinding binding = (FileItemBinding) holder.getBinding();
        // Sets the default badge visibility from showDelete; the branches below override it for
        // the sentinel and for remote paths.
        if (showDelete) {
            binding.deleteView.setVisibility(View.VISIBLE);
        } else {
            binding.deleteView.setVisibility(View.GONE);
        }

        FileTypeBean fileType = fileTypes.size() > groupIndex ? fileTypes.get(groupIndex) : null;
        // Guards the group index, a null list, the child index and a null entry; if any check
        // fails, only the badge visibility above is applied.
        if (fileType != null && fileType.files != null && fileType.files.size() > childIndex
                && fileType.files.get(childIndex) != null) {
            String path = fileType.files.get(childIndex);
                    Log.e("加载的图片信息FL",path);

            if (!AppUtils.isBlank(path)) {
                // The sentinel is matched by string equality and drawn as the add_picture resource
                // at 120x120, with no badge.
                if (("the_default_add_img").equals(path)) {
                    binding.deleteView.setVisibility(View.GONE);
                    Picasso.with(context)
                            .load(R.mipmap.add_picture)
                            .resize(120, 120)
                            .placeholder(R.mipmap.add_picture)
                            .error(R.mipmap.add_picture)
                            .into(binding.imageView);
                } else {
                    // A badge appears only for local paths while showDelete is on; anything
                    // starting with http, in any case, counts as remote.
                    if (!path.toLowerCase().startsWith("http") && showDelete) {
                        binding.deleteView.setVisibility(View.VISIBLE);
                    } else {
                        binding.deleteView.setVisibility(View.GONE);
                    }

                    // The suffix test runs on the lowercased path, so "PHOTO.JPG" matches through
                    // "jpg". Paths ending in anything other than jpg, png or mp4 get no image load
                    // here.
                    if (path.toLowerCase().endsWith("jpg")
                            || path.toLowerCase().endsWith("png")
                            || path.toLowerCase().endsWith("JPG")) {

                        if(path.toLowerCase().startsWith("http")){
                            Log.e("加载的图片信息FLCS",path);
                            // Picasso scales the remote image to 120x120, showing sync_no_imgae
                            // while it loads and file_no_image if the load fails.
                            Picasso.with(context).load(path).
                                    resize(120, 120).
                                    placeholder(R.mipmap.sync_no_imgae).
                                    error(R.mipmap.file_no_image).
                                    into(binding.imageView);
                        }else{
                            Picasso.with(context)
                                    .load(new File(path))
                                    .resize(120, 120)
                                    .placeholder(R.mipmap.sync_no_imgae)
                                    .error(R.mipmap.file_no_image)
                                    .into(binding.imageView);
                        }
                    } else if (path.toLowerCase().endsWith("mp4")) {
                        if (path.toLowerCase().startsWith("http")) {
                            Picasso.with(context)
                                    .load(R.mipmap.sync_no_imgae)
                                    .resize(120, 120)
                                    .placeholder(R.mipmap.sync_no_imgae)
                                    .error(R.mipmap.file_no_image)
                                    .into(binding.imageView);
                        } else {
                            // A local video gets its thumbnail built directly on the bind call
                            // from the file, at 120x120.
                            binding.imageView.setImageBitmap(MediaScanUtil.createVideoThumbnail(path, 120, 120, 3));
                        }
                    }
                }

                // Captured as finals for the click listeners below.
                final String finalPath = path;
                final FileTypeBean groupBean = fileType;
                binding.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The add tile calls addPicture with the group's live list only while its
                        // size, sentinel included, is at most maxPictureCount. With a cap of 10,
                        // nine photos plus the sentinel makes 10 and the call goes through; ten
                        // photos plus the sentinel makes 11 and nothing happens.
                        if (("the_default_add_img").equals(finalPath)) {
                            if (fileTypes.get(groupIndex).files.size() <= maxPictureCount) {
                                listener.addPicture(fileTypes.get(groupIndex).files, maxPictureCount);
                            }
                        } else {
                            // Passes the child index, the path and the whole group list, which may
                            // end with the sentinel.
                            listener.onListClick(childIndex, finalPath, groupBean.files);
                        }
                    }
                });

                binding.deleteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // Only reports the path; removing it from the list and refreshing the
                            // grid is left to the callback.
                            listener.onDelClick(finalPath);
                        }
                    }
                });
            }
        }
    }


    /**
     * Takes effect on the next bind; nothing is refreshed here.
     */
    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    /**
     * Read only by setFileTypes, so it must be set before data arrives.
     */
    public void setAddImageEnabled(boolean addImageEnabled) {
        this.addImageEnabled = addImageEnabled;
    }

    /**
     * Only stores the cap that the add tile's click check and addPicture use.
     */
    public void allocateArrays(int maxFileCount) {
        this.maxPictureCount = maxFileCount;
    }

    public interface FileGridCallback {
        void onDelClick(String path);

        void onListClick(int childIndex, String path, List<String> files);

        void addPicture(List<String> file, int num);
    }
}
