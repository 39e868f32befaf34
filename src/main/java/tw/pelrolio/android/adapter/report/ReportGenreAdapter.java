/*
 * Shows ReportMaterielGenreBen entries as RecyclerView rows through the data-bound item_deport
 * layout, each row displaying the genre name. setGenres replaces the list and redraws. Each holder
 * keeps its DeportItemBinding, which bindViewHolder casts back to fill in the name and attach a
 * click handler. That handler passes the bound genre object straight to GenreClickListener.
 */
package tw.pelrolio.android.adapter.report;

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
import tw.pelrolio.android.databinding.DeportItemBinding;
import tw.pelrolio.android.bean.Report.ReportMaterielGenreBen;

public class ReportGenreAdapter extends RecyclerView.Adapter {

    private List<ReportMaterielGenreBen> genres;
    private Context context;
    private GenreClickListener listener;

    public ReportGenreAdapter(Context context, GenreClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.genres = new ArrayList<>();
    }

    public void setGenres(List<ReportMaterielGenreBen> list) {
        // Null becomes an empty list, so getItemCount can call size() without a check.
        this.genres = list == null ? new ArrayList<ReportMaterielGenreBen>() : list;

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseViewHolder)holder,position);
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // The binding is stored on the holder here so that bindViewHolder can cast it back; a
        // holder built any other way would fail that cast.
        DeportItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_deport, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public void bindViewHolder(BaseViewHolder holder, int position) {
        DeportItemBinding binding = (DeportItemBinding) holder.getBinding();
        // The genre is final so the click handler reports the genre bound at this moment, not
        // whatever the holder shows later. Each bind attaches a new handler, replacing the
        // previous row's handler.
        final ReportMaterielGenreBen genre = genres.get(position);
        if (genre != null) {
            binding.tvName.setText(genre.getName());
            binding.layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(genre);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return genres.size();
    }

    public interface GenreClickListener {
        void onClick(ReportMaterielGenreBen genre);
    }
}
