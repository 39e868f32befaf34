/*
 * Shows attachments grouped by file type in a sectioned RecyclerView. Each FileTypeBean becomes a
 * header with its type name and optional indicator icon, then one item per path in its files list,
 * or a footer text when that list is empty. Items load image thumbnails through Picasso from a URL
 * or a local file, and video thumbnails on an xUtils background task whose result is posted back
 * only if the ImageView still carries the same path tag. Image taps and delete taps go to the
 * OnFileActionListener. Delete visibility follows the deletable flag, or, in owner-only mode, a
 * per-item match between the file's photo user code and the logged-in user's code; neither
 * setOwnerOnly nor setDeletable refreshes the list, so they take effect at the next bind.
 */
package tw.pelrolio.android.adapter.visit;

import android.content.Context;
import android.graphics.Bitmap;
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
import tw.pelrolio.android.adapter.quality.FileItemHolder;
import tw.pelrolio.android.adapter.quality.FooterHolder;
import tw.pelrolio.android.adapter.quality.GroupHolder;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointFile;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.model.UserDao;
import tw.pelrolio.android.model.impl.UserDaoImpl;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.MediaScanUtil;

/**
 * 回访图片适配器
 */

public class FileGroupAdapter extends SectionedRecyclerAdapter {
    /**
     * Null until setFileTypes is called; getSectionCount reports zero sections while it is null or
     * empty.
     */
    public List<FileTypeBean> fileTypes;
    private Context context;
    private OnFileActionListener listener;
    /**
     * Starts true. In owner-only mode bindItemView rewrites this field for every bound item, and
     * each delete click handler keeps the value of its own bind.
     */
    private boolean deletable = true;
    /**
     * Singleton user store, read only in owner-only mode to get the current user's code.
     */
    private UserDao userManager;
    /**
     * When true, delete visibility is decided per item by uploader match instead of by the
     * local-versus-http path check.
     */
    private boolean ownerOnly = false;

    @Override
    protected RecyclerView.ViewHolder createHeader(ViewGroup parent, int viewType) {
        return createGroupHolder(parent, viewType);
    }

    @Override
    protected void bindHeader(RecyclerView.ViewHolder holder, int position) {
        bindGroupHolder((GroupHolder) holder, position);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, int section, int position) {
        bindItemView((FileItemHolder) holder, section, position);
    }

    @Override
    protected RecyclerView.ViewHolder createFooter(ViewGroup parent, int viewType) {
        return createFooterHolder(parent, viewType);
    }

    @Override
    protected void bindFooter(RecyclerView.ViewHolder holder, int position) {
        bindFooterHolder((FooterHolder) holder, position);
    }

    @Override
    protected RecyclerView.ViewHolder createItem(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    private LayoutInflater inflater;

    public FileGroupAdapter(Context context, OnFileActionListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.userManager = UserDaoImpl.getInstance();
    }

    public void setFileTypes(List<FileTypeBean> fileTypes) {
        // A null argument becomes an empty list so later size() calls do not throw;
        // notifyDataSetChanged then redraws every section.
        this.fileTypes = fileTypes == null ? new ArrayList<FileTypeBean>() : fileTypes;
        notifyDataSetChanged();
    }

    /**
     * Does not notify the adapter; rows already on screen keep their delete visibility until
     * rebound.
     */
    public void setOwnerOnly(boolean ownerOnly) {
        this.ownerOnly = ownerOnly;
    }

    @Override
    protected int getSectionCount() {
        return AppUtils.isListEmpty(fileTypes) ? 0 : fileTypes.size();
    }

    @Override
    protected int getSectionItemCount(int section) {
        // Out-of-range sections and sections with an empty files list both count 0 items; for
        // example a section whose files hold two paths yields 2.
        return fileTypes.size() > section ? AppUtils.isListEmpty(fileTypes.get(section).files) ? 0 : fileTypes.get(section).files.size() : 0;
    }

    @Override
    protected boolean hasFooter(int section) {
        // True exactly when the section has no files, so an empty section shows its header
        // followed by the footer text instead of items.
        return AppUtils.isListEmpty(fileTypes) || fileTypes.get(section) == null || AppUtils.isListEmpty(fileTypes.get(section).files);
    }

    protected GroupHolder createGroupHolder(ViewGroup parent, int viewType) {
        return new GroupHolder(inflater.inflate(R.layout.item_file_group, parent, false));
    }

    protected FooterHolder createFooterHolder(ViewGroup parent, int viewType) {
        return new FooterHolder(inflater.inflate(R.layout.item_file_footer, parent, false));
    }

    protected FileItemHolder createItemHolder(ViewGroup parent, int viewType) {
        return new FileItemHolder(inflater.inflate(R.layout.item_file_item, parent, false));
    }

    protected void bindGroupHolder(GroupHolder groupHolder, int section) {
        if (fileTypes.size() > section) {
            FileTypeBean fileTypeBean = fileTypes.get(section);
            if (fileTypeBean != null) {
                groupHolder.titleText.setText(fileTypeBean.typeName);
                // The color value is used as a drawable resource id; 0 means no indicator, and the
                // icon is only made visible and set for non-zero values.
                if (fileTypeBean.color != 0) {
                    groupHolder.indicatorIcon.setVisibility(View.VISIBLE);
                    groupHolder.indicatorIcon.setImageResource(fileTypeBean.color);
                }
            }
        }
    }

    protected void bindFooterHolder(FooterHolder footerHolder, int position) {
        FileTypeBean bean = fileTypes.get(position);
        if (bean != null) {
            // Type names containing the image wording get the "no image attachments" text; every
            // other type gets the "no video attachments" text.
            if (bean.typeName.contains("图片")) {
                footerHolder.footerText.setText("暂无图片附件");
            } else {
                footerHolder.footerText.setText("暂无视频附件");
            }
        }
    }

    /**
     * 修改图片样式
     */
    protected void bindItemView(final FileItemHolder itemHolder, final int section, final int position) {
        PointFile pointFile = null;
        // Releases a bitmap held from this holder's earlier bind before the holder is reused.
        if (itemHolder.thumbnail != null && !itemHolder.thumbnail.isRecycled()) {
            itemHolder.thumbnail.recycle();
            itemHolder.thumbnail = null;
        }
        // Clearing the tag makes any pending video thumbnail from an earlier bind fail its tag
        // check and be recycled instead of shown.
        itemHolder.imageView.setTag(null);

        // Default visibility from the flag; it is set again below once the path and ownership are
        // known.
        if (deletable) {
            itemHolder.deleteButton.setVisibility(View.VISIBLE);
        } else {
            itemHolder.deleteButton.setVisibility(View.GONE);
        }

        final FileTypeBean bean;
        if (fileTypes.size() > section) {
            bean = fileTypes.get(section);
        } else {
            bean = null;
        }

        // If the section or position is out of range or the path is null, nothing more is bound
        // and the holder stays in the cleared state set above.
        if (bean != null && bean.files != null && bean.files.size() > position && bean.files.get(position) != null) {
            final String path = bean.files.get(position);
            if (ownerOnly) {
                //判定是否是自己上传的图片,是就可以删除,不是就不能删除
                if (!AppUtils.isListEmpty(bean.pointFiles)) {
                    //判定是否有该对象.否则不能删除
                    pointFile = bean.pointFiles.get(position);
                    UserInfo info = userManager.getUserInfo();
                    // True only when user info exists and the pointFile at the same index as the
                    // path has the same user code; the result is written to the shared field.
                    deletable = info != null && pointFile.getPhotoUserCode().equals(info.getUserCode())?true:false;
                }else {
                    deletable = false;
                }
            }
            // A blank path gets no thumbnail and no click listeners.
            if (!AppUtils.isBlank(path)) {
                //删除按钮根据条件显示隐藏
                if (!ownerOnly) {
                    if (!path.contains("http") && deletable) {
                        itemHolder.deleteButton.setVisibility(View.VISIBLE);
                    } else {
                        itemHolder.deleteButton.setVisibility(View.GONE);
                    }
                } else {
                    if (deletable) {
                        itemHolder.deleteButton.setVisibility(View.VISIBLE);
                    } else {
                        itemHolder.deleteButton.setVisibility(View.GONE);
                    }
                }
                Log.e("相机图片", path);
                // Suffix match is case-sensitive: "jpg", "png" and "JPG" load as images, "mp4"
                // goes to the video branch, and any other ending loads no thumbnail.
                if (path.endsWith("jpg") || path.endsWith("png") || path.endsWith("JPG")) {
                    if (path.startsWith("http")) {
                        // Picasso downsizes to 120x120, shows the sync placeholder while loading
                        // and the no-image drawable on failure.
                        Picasso.with(context)
                                .load(path)
                                .resize(120, 120)
                                .placeholder(R.mipmap.sync_no_imgae)
                                .error(R.mipmap.file_no_image)
                                .into(itemHolder.imageView);
                    } else {
                        //去掉路径开头的 null/
                        String cuPath="";
                        // Strips a leading "null" segment: "null/storage/a.jpg" splits to
                        // ["null","storage","a.jpg"], index 0 is skipped and the rest rejoined
                        // with "/", giving "storage/a.jpg"; any other path is used unchanged.
                        String [] split = path.split("/");
                        if (split[0].equals("null")) {
                            for (int i=0;i<split.length;i++){
                                if (i==0){
                                    continue;
                                }else if (i==split.length-1){
                                    cuPath+=split[i];
                                }else {
                                    cuPath+=split[i]+"/";
                                }
                            }
                        }else {
                            cuPath=path;
                        }
                           Log.e("相机图片ss", cuPath);
                        Picasso.with(context)
                                .load(new File(cuPath))
                                .resize(120, 120)
                                .placeholder(R.mipmap.sync_no_imgae)
                                .error(R.mipmap.file_no_image)
                                .into(itemHolder.imageView);
                    }
                } else if (path.endsWith("mp4")) {
                    //视频
                    itemHolder.imageView.setTag(path);
                    // Thumbnail extraction runs off the main thread; remote and local paths pass
                    // different final arguments to createThumbnail.
                    x.task().run(new Runnable() {
                        @Override
                        public void run() {
                            final Bitmap bmp;
                            if (path.startsWith("http")) {
                                bmp = MediaScanUtil.createThumbnail(path, 120, 120, 1);
                            } else {
                                bmp = MediaScanUtil.createThumbnail(path, 120, 120, 3);
                            }
                            // Posts back to the main thread, where the tag check drops results for
                            // a holder that was rebound to a different path meanwhile.
                            x.task().post(new Runnable() {
                                @Override
                                public void run() {
                                    // Kept in a local, so the recycle step at the top of the next
                                    // bind does not recycle a bitmap this ImageView displays.
                                    if (path.equals(itemHolder.imageView.getTag())) {
                                        itemHolder.imageView.setImageBitmap(bmp);
                                    } else if (bmp != null) {
                                        bmp.recycle();
                                    }
                                }
                            });
                        }
                    });

                }
                final FileTypeBean currentBean = bean;
                itemHolder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the tapped index, its path and the section's whole files list,
                        // so the listener can work on the full set.
                        listener.onListClick(position, path, currentBean.files);
                    }
                });

                //删除接口
                final PointFile finalPointFile = pointFile;
                // Snapshot of the shared flag at bind time, since the next owner-only bind
                // overwrites the field.
                final boolean finalDeletable = deletable;
                itemHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // A non-deletable tap reports only the path; a deletable tap fires
                            // both overloads in order, first the fileId (or the path when there is
                            // no pointFile), then the pointFile itself, which is null outside
                            // owner-only mode.
                            if (!finalDeletable) {
                                listener.onDelClick(path);
                            } else {
                                listener.onDelClick(finalPointFile == null ? path : finalPointFile.getFileId());
                                listener.onDelClick(finalPointFile);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * No refresh is triggered, and in owner-only mode each bind overwrites this value.
     */
    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
    }

    /**
     * Callbacks for item taps and delete taps, the delete one offered with a path or id string and
     * with the PointFile record.
     */
    public interface OnFileActionListener {
        void onListClick(int position, String path, List<String> files);

        void onDelClick(String path);

        void onDelClick(PointFile pointFile);
    }
}
