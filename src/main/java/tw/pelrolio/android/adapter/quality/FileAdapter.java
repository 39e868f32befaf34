/*
 * Shows file attachments grouped by FileTypeBean in a sectioned RecyclerView. Each type is a
 * section with a GroupHolder header and one FileItemHolder per entry in its files list, plus a
 * FooterHolder only when the section has no files. The SectionedRecyclerAdapter hooks hand off to
 * the inflate and bind methods here, all of which read the shared fileTypes list. bindFileItem
 * loads image thumbnails with Picasso and video thumbnails on an xUtils background task. It
 * decides whether delete shows from the onlyOwnFiles and deleteEnabled flags and the signed-in
 * user, and passes taps to the FileActionListener.
 */
package tw.pelrolio.android.adapter.quality;

import android.content.Context;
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

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.SectionedRecyclerAdapter;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointFile;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.model.UserModel;
import tw.pelrolio.android.model.impl.UserDao;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.MediaScanUtil;

public class FileAdapter extends SectionedRecyclerAdapter {

    /**
     * Null until setFileTypes runs. getSectionCount treats null as zero sections, while the other
     * readers call it directly.
     */
    public List<FileTypeBean> fileTypes;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Fetched once from UserDao.getInstance in the constructor. Its current user info is read on
     * each item bind while onlyOwnFiles is set.
     */
    private UserModel userSession;

    /**
     * When onlyOwnFiles is set, bindFileItem overwrites this flag per row. The value left by one
     * row then carries into the next bind.
     */
    private boolean deleteEnabled = true;
    /**
     * When true, the delete button follows ownership of the matching PointFile instead of the
     * path. Setting it does not refresh the list, so it takes effect on the next bind.
     */
    private boolean onlyOwnFiles = false;
    private final FileActionListener listener;

    @Override
    protected RecyclerView.ViewHolder createHeader(ViewGroup parent, int viewType) {
        return this.inflateGroupHolder(parent, viewType);
    }

    @Override
    protected void bindHeader(RecyclerView.ViewHolder viewHolder, int position) {
        this.bindGroup((GroupHolder) viewHolder, position);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder viewHolder, int section, int position) {
        this.bindFileItem((FileItemHolder) viewHolder, section, position);
    }

    @Override
    protected RecyclerView.ViewHolder createFooter(ViewGroup parent, int viewType) {
        return this.inflateFooterHolder(parent, viewType);
    }

    @Override
    protected void bindFooter(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast makes Java pick the FooterHolder overload below rather than this method, so
        // this call does not recurse.
        this.bindFooter((FooterHolder) viewHolder, position);
    }

    @Override
    protected RecyclerView.ViewHolder createItem(ViewGroup parent, int viewType) {
        return this.inflateItemHolder(parent, viewType);
    }

    public FileAdapter(Context context, FileActionListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        userSession = UserDao.getInstance();
    }

    public void setFileTypes(List<FileTypeBean> types) {
        this.fileTypes = types == null ? new ArrayList<FileTypeBean>() : types;
        notifyDataSetChanged();  // 刷新
    }

    public void setOnlyOwnFiles(boolean onlyOwnFiles) {
        this.onlyOwnFiles = onlyOwnFiles;
    }
    @Override
    protected int getSectionCount() {
        return AppUtils.isListEmpty(fileTypes) ? 0 : fileTypes.size();
    }


    @Override
    protected int getSectionItemCount(int position) {
        // Out-of-range sections and a null or empty files list count as zero items; for example, a
        // type whose files are [a, b] has 2 items.
        return fileTypes.size() > position ? ( AppUtils.isListEmpty(fileTypes.get(position).files) ? 0 : fileTypes.get(position).files.size() ) : 0;
    }

    @Override
    protected boolean hasFooter(int section) {
        // A footer appears only for a section with no files, where it carries the empty-state
        // message. It is also requested when the list or the section entry is null.
        return AppUtils.isListEmpty(fileTypes) || fileTypes.get(section) == null || AppUtils.isListEmpty(fileTypes.get(section).files);
    }

    protected GroupHolder inflateGroupHolder(ViewGroup parent, int viewType) {
        return new GroupHolder(inflater.inflate(R.layout.item_file_group, parent, false));
    }

    protected FooterHolder inflateFooterHolder(ViewGroup parent, int viewType) {
        return new FooterHolder(inflater.inflate(R.layout.item_file_footer, parent, false));
    }


    protected FileItemHolder inflateItemHolder(ViewGroup parent, int viewType) {
        return new FileItemHolder(inflater.inflate(R.layout.item_file_item, parent, false));
    }

    protected void bindGroup(GroupHolder holder, int position) {
        if (fileTypes.size() > position ) {
            final FileTypeBean type = fileTypes.get(position);
            if (type != null) {
                holder.titleText.setText(type.typeName);    // 设置组item

                // A color of 0 leaves the indicator untouched. Otherwise type.color is used
                // directly as an image resource id.
                if (type.color != 0) {
                    holder.indicatorIcon.setVisibility(View.VISIBLE);
                    holder.indicatorIcon.setImageResource(type.color);
                }
            }
        }
    }

    protected void bindFooter(FooterHolder holder, int position) {
        final FileTypeBean type = fileTypes.get(position);
        if (type != null) {
            // Type names containing the picture keyword get the no-images message, and every other
            // type gets the no-videos message.
            if (type.typeName.contains("图片")) {
                holder.footerText.setText("暂无图片附件");
            } else {
                holder.footerText.setText("暂无视频附件");
            }
        }
    }

    protected void bindFileItem(final FileItemHolder holder, final int section, final int position) {
        // Releases a bitmap left on the holder from an earlier bind before the row is reused.
        if (holder.thumbnail != null && !holder.thumbnail.isRecycled()) {  // 回收
            holder.thumbnail.recycle();
            holder.thumbnail = null;
        }
        // Clearing the tag makes any pending video-thumbnail callback for an earlier path skip
        // this recycled view, because that callback sets its bitmap only while the tag still
        // equals its path.
        holder.imageView.setTag(null);
        // Sets the initial visibility from the current flag; it is overwritten below once a path
        // is known, and rows that return early keep it.
        if (deleteEnabled) {
            holder.deleteButton.setVisibility(View.VISIBLE);
        } else {
            holder.deleteButton.setVisibility(View.GONE);
        }

        // get file path
        final FileTypeBean type = fileTypes.size() > section ? fileTypes.get(section) : null;
        if (type != null) {

            // Missing or null entries return here, before any image loading or listener setup.
            if (type.files == null || type.files.size() <= position || type.files.get(position) == null) {
                return;  // do nothing
            }


            final String path = type.files.get(position);
            final PointFile p;
            // pointFiles is read at the same index as files, so the two lists must stay aligned.
            // Delete is allowed only when the file's photo user code equals the signed-in user's
            // code; a missing user or empty pointFiles denies it.
            if (onlyOwnFiles) {
                if (!AppUtils.isListEmpty(type.pointFiles)) {
                    p = type.pointFiles.get(position);
                    UserInfo info = userSession.getUserInfo();
                    deleteEnabled = info != null && p.getPhotoUserCode().equals(info.getUserCode());
                } else {
                    deleteEnabled = false;
                    p = null;
                }
            } else {
                p = null;
            }

            if (!AppUtils.isBlank(path)) {

                if (!onlyOwnFiles) {
                    // Without onlyOwnFiles, paths containing http never show delete, and local
                    // paths show it only while deleteEnabled is true. For example, a local path
                    // after setDeleteEnabled(false) hides it.
                    if (path.contains("http") || !deleteEnabled) {  // 不是手机上的文件不可以删除
                        holder.deleteButton.setVisibility(View.GONE);
                    } else {
                        holder.deleteButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (deleteEnabled) {
                        holder.deleteButton.setVisibility(View.VISIBLE);
                    } else {
                        holder.deleteButton.setVisibility(View.GONE);
                    }
                }


                Log.e("相机图片", path);
                // Only the suffixes jpg, png, JPG and mp4 load a thumbnail here. Remote images are
                // fetched by URL and local ones from a File, both resized to 120 by 120.
                if (path.endsWith("jpg") || path.endsWith("png") || path.endsWith("JPG")) {  // image
                    if (path.startsWith("http")) {
                        Picasso.with(context)
                                .load(path)
                                .resize(120, 120)
                                .placeholder(R.mipmap.sync_no_imgae)
                                .error(R.mipmap.file_no_image)
                                .into(holder.imageView);
                    } else {
                        String ss = "";
                        // A local path whose first segment is the literal "null" has that segment
                        // dropped and the rest rejoined. For example, "null/storage/a.jpg" splits
                        // into [null, storage, a.jpg] and becomes "storage/a.jpg". A path starting
                        // with "/" has an empty first segment and is used unchanged.
                        String[] spths = path.split("/");
                        if (spths[0].equals("null")){
                            for (int i = 0; i < spths.length; i++){
                                if (i == 0){
                                    continue;
                                }else if (i == spths.length - 1){
                                    ss = ss + spths[i];
                                }else {
                                    ss = ss + spths[i] + "/";
                                }
                            }
                        }else {
                            ss = path;
                        }
                        Log.e("相机图片ss", ss);
                        Picasso.with(context)
                                .load(new File(ss))
                                .resize(120, 120)
                                .placeholder(R.mipmap.sync_no_imgae)
                                .error(R.mipmap.file_no_image)
                                .into(holder.imageView);
                    }

                } else if (path.endsWith("mp4")) {  // video
                    // Tagging the view with the path lets the posted callback tell whether the
                    // view was rebound to another row before the thumbnail arrived.
                    holder.imageView.setTag(path);
                    x.task().run(new Runnable() {
                        @Override
                        public void run() {
                            final Bitmap thumb;
                            // Remote videos ask MediaScanUtil for MINI_KIND and local ones for
                            // MICRO_KIND, both at 120 by 120.
                            if (path.startsWith("http")) {
                                thumb = MediaScanUtil.getThumbnail(path, 120, 120, MediaStore.Images.Thumbnails.MINI_KIND);
                            } else {
                                thumb = MediaScanUtil.getThumbnail(path, 120, 120, MediaStore.Images.Thumbnails.MICRO_KIND);
                            }
                            // The bitmap is applied through x.task().post, which runs on the UI
                            // thread, because views may only be changed there.
                            x.task().post(new Runnable() {
                                @Override
                                public void run() {
                                    if (path.equals(holder.imageView.getTag())) {
                                        holder.imageView.setImageBitmap(thumb);
                                    }
                                }
                            });
                        }
                    });
                }

                // click listener
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the row index, its path and the section's whole files list.
                        listener.onListClick(position, path, type.files);
                    }
                });
                // del
                final boolean rowDeleteEnabled = deleteEnabled;
                holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // deleteEnabled is captured at bind time for this row. When it is
                            // false, the raw path is always passed.
                            if (!rowDeleteEnabled) {
                                listener.onDelClick(path);
                            } else {
                                listener.onDelClick(p == null ? path : p.getFileId()); // identify file by file id, if null identify file by path
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Sets the flag that later binds read. It does not refresh the list, and while onlyOwnFiles is
     * set each bind overwrites it.
     */
    public void setDeleteEnabled(boolean enabled) {
        deleteEnabled = enabled;
    }

    /**
     * onDelClick receives either a raw path or, for an owned PointFile, its file id, so
     * implementations must accept both.
     */
    public interface FileActionListener {
        void onDelClick(String filePath);
        void onListClick(int position, String filePath, List<String> files);
    }
}
