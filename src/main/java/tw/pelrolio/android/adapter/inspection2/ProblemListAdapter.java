/*
 * Lists inspection problems, one item_inspect_report row each, showing problem type, rectification
 * deadline, description and requirements, with no click handling. setProblems replaces the whole
 * list, addProblem appends one entry, and both refresh every row. onBindViewHolder and
 * onCreateViewHolder just forward to bindHolder and createHolder, which share the cast to
 * BaseViewHolder and ItemDetailBinding.
 */
package tw.pelrolio.android.adapter.inspection2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.InspectionPlan.LightsPotBean;
import tw.pelrolio.android.databinding.ItemDetailBinding;
import tw.pelrolio.android.util.AppUtils;

public class ProblemListAdapter extends RecyclerView.Adapter {

    private final LayoutInflater inflater;
    /**
     * The list is never null: the constructor and setProblems always store a list.
     */
    private List<LightsPotBean.ProblemsBean> problems;

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ProblemListAdapter(Context context){
        this.inflater = LayoutInflater.from(context);
        this.problems = new ArrayList<>();
    }

    public void setProblems(List<LightsPotBean.ProblemsBean> problemsBeanList){
        // Both null and empty input are swapped for a fresh ArrayList. A non-empty list is kept by
        // reference, so a later addProblem also appends to the caller's list.
        problems = AppUtils.isListEmpty(problemsBeanList) ? new ArrayList<LightsPotBean.ProblemsBean>() : problemsBeanList;
        notifyDataSetChanged();
    }

    public void addProblem(LightsPotBean.ProblemsBean problem){
        // Any value, including null, is appended. notifyDataSetChanged rebinds all rows rather
        // than only the new last one.
        problems.add(problem);
        notifyDataSetChanged();
    }

    @NonNull
    public BaseViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        ItemDetailBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_inspect_report, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    public void bindHolder(@NonNull BaseViewHolder holder, int position) {
        ItemDetailBinding binding = (ItemDetailBinding) holder.getBinding();
        LightsPotBean.ProblemsBean problem = problems.get(position);

        // A null entry is skipped, so its recycled row keeps the previous problem's text.
        if(null != problem){
            // The type and deadline are shown with fixed label prefixes, and concatenation prints
            // a null value as "null". The description and requirements are passed to setText as
            // they are.
            binding.type.setText("问题类型：" + problem.getProblemTypeName());
            binding.time.setText("整改时限：" + problem.getRectificationTimeLimit());
            binding.describe.setText(problem.getProblemDescription());
            binding.require.setText(problem.getRectificationRequirements());
        }
    }

    @Override
    public int getItemCount() {
        return problems.size();
    }
}
