/*
 * Backs a list of image folders with one synthetic first row that stands for all images combined,
 * so adapter positions run one ahead of indices into the folder list. getView fills rows through a
 * ViewHolder stored in each row's tag and loads covers with Picasso. The selected row index is
 * stored here, and only the matching row shows its indicator. Callers replace the data with
 * setFolders and move the highlight with setSelectedIndex; both refresh the list.
 */
package me.nereo.multi_image_selector.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import me.nereo.multi_image_selector.bean.Folder;

public class FolderAdapter extends BaseAdapter {

    /**
     * Starts as an empty list, so getCount and getTotalImageCount work before setFolders is first
     * called.
     */
    private List<Folder> folders = new ArrayList<Folder>();
    /**
     * Adapter position of the highlighted row, where 0 is the all-images row and position n maps
     * to folders.get(n - 1).
     */
    int selectedIndex = 0;
    private Context context;
    private LayoutInflater inflater;
    int coverSize;

    public FolderAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        coverSize = this.context.getResources().getDimensionPixelOffset(R.dimen.mis_folder_cover_size);
    }

    /**
     * A non-empty list is kept by reference rather than copied; null or empty input empties the
     * current list instead, leaving just the all-images row.
     */
    public void setFolders(List<Folder>  folders) {
        if (folders != null && folders.size() > 0) {
            this.folders = folders;
        }
        else{
            this.folders.clear();
        }

        notifyDataSetChanged();
    }

    // One extra row at position 0 for "all images"
    @Override
    public int getCount() {
        // With three folders the count is 4, because position 0 is always the combined row.
        return folders.size() + 1;
    }

    @Override
    public Object getItem(int i) {
        return getFolder(i);
    }
    public Folder getFolder(int i) {
        // Position 0 has no backing Folder, so null is returned for it and getItem returns null
        // too.
        if (i == 0) return null;
        return folders.get(i - 1);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Only a freshly inflated row builds a holder, and the constructor tags the view with it;
        // a recycled row's holder is read back from that tag.
        if (view == null) {
            view = inflater.inflate(R.layout.mis_list_item_folder, viewGroup, false);
            holder = new ViewHolder(view);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        if (holder != null) {
            if(i == 0){
                // The combined row shows a fixed label and path text, the summed image count with
                // the unit string, and the first folder's cover.
                holder.name.setText(R.string.mis_folder_all);
                holder.path.setText("/sdcard");
                holder.size.setText(String.format("%d%s", getTotalImageCount(), context.getResources().getString(R.string.mis_photo_unit)));
                // When there are no folders, the cover is left as it is.
                if (folders.size()>0) {
                    Folder f = folders.get(0);
                    if (f != null && f.cover != null) {
                        Picasso.with(context)
                                .load(new File(f.cover.path)).error(R.drawable.mis_default_error)
                                .resizeDimen(R.dimen.mis_folder_cover_size, R.dimen.mis_folder_cover_size)
                                .centerCrop()
                                .into(holder.cover);
                    } else {
                        holder.cover.setImageResource(R.drawable.mis_default_error);
                    }
                }
            }
            else {
                holder.bind(getFolder(i));
            }
            // Every row sets its indicator either way, because a recycled row may still show a
            // highlight from the position it held before.
            if (selectedIndex == i) {
                holder.indicator.setVisibility(View.VISIBLE);
            } else {
                holder.indicator.setVisibility(View.INVISIBLE);
            }
        }
        return view;
    }

    /**
     * Adds up the image lists of all folders and skips folders whose image list is null; folders
     * with 3, null and 5 images give 8.
     */
    private int getTotalImageCount() {
        int count = 0;
        if (folders!= null && folders.size()>0) {
            for (Folder folder : folders) {
                if (folder.images != null) count += folder.images.size();
            }
        }
        return count;
    }

    class ViewHolder {
        ImageView cover;
        TextView name;
        TextView path;
        TextView size;
        ImageView indicator;

        ViewHolder(View view) {
            cover = (ImageView) view.findViewById(R.id.cover);
            name = (TextView) view.findViewById(R.id.name);
            path = (TextView) view.findViewById(R.id.path);
            size = (TextView) view.findViewById(R.id.size);
            indicator = (ImageView) view.findViewById(R.id.indicator);
            // Stores the holder on the row view so getView can find it again when the row is
            // reused.
            view.setTag(this);
        }

        void bind(Folder folder) {
            if (folder != null) {
                name.setText(folder.name);
                path.setText(folder.path);
                if (folder.images != null) {
                    size.setText(String.format("%d%s", folder.images.size(), context.getResources().getString(R.string.mis_photo_unit)));
                } else {
                    // A folder whose image list is null shows "*" in front of the unit instead of
                    // a number.
                    size.setText("*" + context.getResources().getString(R.string.mis_photo_unit));
                }

                // Covers are resized to the same dimension resource that sets coverSize and are
                // centre-cropped, so every thumbnail is square.
                if (folder.cover != null) {
                    Picasso.with(context)
                            .load(new File(folder.cover.path)).placeholder(R.drawable.mis_default_error)
                            .resizeDimen(R.dimen.mis_folder_cover_size, R.dimen.mis_folder_cover_size)
                            .centerCrop()
                            .into(cover);

                } else {
                    cover.setImageResource(R.drawable.mis_default_error);
                }
            }
        }
    }

    public void setSelectedIndex(int i) {
        // The list refreshes only when the index actually changes, so setting the same row again
        // does nothing.
        if (selectedIndex != i) {
            selectedIndex = i;
            notifyDataSetChanged();
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }
}
