/*
 * Shows a list of file entries in a RecyclerView, one item_files row per FilesBean with its file
 * name as text. Tapping the name passes that entry's getFile() value, not the shown name, to the
 * FileClickListener given to the constructor. setFiles swaps in a whole new list and refreshes
 * every row.
 */
package tw.pelrolio.android.adapter.inspection2;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.InspectionPlan.FilesBean;
import tw.pelrolio.android.databinding.ItemFilesBinding;

public class FileListAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<FilesBean> files;
    private LayoutInflater inflater;
    private FileClickListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder builds every holder as a BaseViewHolder carrying an
        // ItemFilesBinding.
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public FileListAdapter(Context context, FileClickListener listener){
        this.context = context;
        this.files = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public void setFiles(List<FilesBean> files){
        // A null list becomes an empty one, so getItemCount can always call size(). A non-null
        // list is kept by reference, so later changes the caller makes to it show up after the
        // next refresh.
        this.files = (null == files ? new ArrayList<FilesBean>() : files);
        notifyDataSetChanged();
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        ItemFilesBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_files, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public void bindHolder(BaseViewHolder holder, int position) {
        ItemFilesBinding binding = (ItemFilesBinding) holder.getBinding();

        final FilesBean bean = files.get(position);

        // A null entry leaves the recycled row with the text and click listener from whatever
        // entry it showed before.
        if(null != bean){
            binding.path.setText(bean.getFileName());
            binding.path.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onclick(bean.getFile());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public interface FileClickListener{
        void onclick(String path);
    }
}
