/*
 * Shows ExaminationBean items in a RecyclerView, one data-bound item_examination row per entry.
 * setExaminations swaps in a caller's list, and addExaminations appends to the list held now; both
 * redraw every row. onCreateViewHolder and onBindViewHolder hand off to createHolder and
 * bindHolder. createHolder stores the row binding on a BaseViewHolder, and bindHolder gives that
 * binding the bean for the position.
 */
package tw.pelrolio.android.adapter.oa;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.databinding.ExaminationItemBinding;
import tw.pelrolio.android.bean.OA.ExaminationBean;

/**
 * <pre>
 *     desc   : 考试Adapter
 * </pre>
 */
public class ExaminationAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty so getItemCount works before any data arrives; after setExaminations it is the
     * caller's own list, so later appends and clears act on that list.
     */
    private List<ExaminationBean> examinations;
    private Context context;
    /**
     * Holds only the binding of the row created most recently; bindHolder reads the binding stored
     * on each holder instead.
     */
    private ExaminationItemBinding binding;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ExaminationAdapter(Context context) {
        this.examinations = new ArrayList<>();
        this.context = context;
    }

    /**
     * Replaces the list by reference; a null argument leaves the current list as it is. Clearing
     * first empties the previously held list, which may be a list the caller passed in earlier,
     * unless it is the same list that is passed in again.
     */
    public void setExaminations(List<ExaminationBean> examinations) {
        if (examinations == null) {
            return;
        }
        if (this.examinations != examinations) {
            this.examinations.clear();
        }
        this.examinations = examinations;
        notifyDataSetChanged();
    }

    public void addExaminations(List<ExaminationBean> examinations) {
        if (examinations == null) {
            return;
        }
        // Inserting at size() appends, e.g. 5 held items plus 3 new ones give rows 0 to 7 in that
        // order.
        this.examinations.addAll(this.examinations.size(), examinations);
        notifyDataSetChanged();
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_examination, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public void bindHolder(BaseViewHolder holder, int position) {
        ExaminationBean bean = examinations.get(position);
        ((ExaminationItemBinding) holder.getBinding()).setBean(bean);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so RecyclerView reuses a holder
        // only for the position it was created for.
        return position;
    }

    @Override
    public int getItemCount() {
        return examinations.size();
    }

}
