/*
 * Lists one section of an inspection check report as rows of numbered text, each with a
 * three-column image grid under it. The keyword string picks the section: service highlights,
 * improvement suggestions or the problem list. getItemCount and bindItem both read the list for
 * that keyword. setReport refreshes the rows but setKeyword does not, so the keyword has to be set
 * before the rows are laid out, or be followed by a refresh. Taps on an image in any row's grid
 * come back through the ImageActionListener methods and are passed on to the
 * OnReportImageClickListener.
 */
package tw.pelrolio.android.adapter.inspection2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.adapter.Base.ImageGridAdapter;
import tw.pelrolio.android.databinding.ItemCheckReportBinding;
import tw.pelrolio.android.bean.InspectionPlan.CheckReportBean;
import tw.pelrolio.android.util.AppUtils;

/**
 * Description：抽检报告Adapter</br>
 */
public class CheckReportAdapter extends RecyclerView.Adapter implements ImageGridAdapter.ImageActionListener {

    private final LayoutInflater inflater;
    private final Context context;
    /**
     * Starts as an empty CheckReportBean so the field is non-null before setReport is called.
     */
    private CheckReportBean report;
    /**
     * Holds one of the three section titles matched in bindItem and getItemCount; any other
     * non-null value gives zero rows.
     */
    private String keyword;
    private final OnReportImageClickListener listener;

    public CheckReportAdapter(Context context, OnReportImageClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
        this.report = new CheckReportBean();
    }

    public void setReport(CheckReportBean report) {
        this.report = report;
        notifyDataSetChanged();
    }

    /**
     * Only stores the section; the rows are not refreshed here.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @NonNull
    public BaseViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCheckReportBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_check_report, parent, false);
        BaseViewHolder viewHolder = new BaseViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    @SuppressLint("SetTextI18n")
    public void bindItem(@NonNull BaseViewHolder holder, int position) {
        ItemCheckReportBinding binding = (ItemCheckReportBinding) holder.getBinding();

        // A new image-grid adapter is made on each bind, so a recycled row never keeps images from
        // the report entry it showed before. Rows with no files get an adapter with no items set.
        ImageGridAdapter adapter = new ImageGridAdapter(context, this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        adapter.setShowAddButton(false);
        binding.imageRecyclerView.setLayoutManager(gridLayoutManager);
        binding.imageRecyclerView.setHasFixedSize(true);
        binding.imageRecyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.imageRecyclerView.setNestedScrollingEnabled(false);
        binding.imageRecyclerView.setAdapter(adapter);

        // Rows are numbered from 1, with a prefix for each section. For example, position 0 in the
        // highlights section reads "亮点1：" followed by the point name and the content.
        switch (keyword) {
            case "服务亮点":
                CheckReportBean.ServeListBean serveBean = report.getServiceHighlights().get(position);
                if (serveBean != null) {
                    binding.contentText.setText("亮点" + (position + 1) + "：" + serveBean.getPointName() + "：" + serveBean.getContent());
                    if (!AppUtils.isBlank(serveBean.getFiles())) {
                        // Files come as one comma-separated string, so "a.jpg,b.jpg" gives two
                        // grid items. The Arrays.asList view is copied into an ArrayList because
                        // that view has a fixed size.
                        String[] s = serveBean.getFiles().split(",");
                        List<String> imgs = Arrays.asList(s);
                        adapter.setItems(new ArrayList<>(imgs));
                    }
                }
                break;
            case "提升建议":
                CheckReportBean.AdviseListBean adviseBean = report.getSuggestionsImprovement().get(position);
                if (adviseBean != null) {
                    binding.contentText.setText("建议" + (position + 1) + "：" + adviseBean.getPointName() + "：" + adviseBean.getContent());
                    if (!AppUtils.isBlank(adviseBean.getFiles())) {
                        String[] s = adviseBean.getFiles().split(",");
                        List<String> imgs = Arrays.asList(s);
                        adapter.setItems(new ArrayList<>(imgs));
                    }
                }
                break;
            case "整改要求":
                CheckReportBean.ProblemsBean problemsBean = report.getProblems().get(position);
                if (problemsBean != null) {
                    // Problem rows also add the name of the person responsible for rectification
                    // and the time limit after the description.
                    binding.contentText.setText("要求" + (position + 1) + "：" + problemsBean.getPointName() + "：" + problemsBean.getProblemDescription() + "，整改人：" + problemsBean.getRectificationPersonLiableName() + "，整改时限：" + problemsBean.getRectificationTimeLimit());
                    if (!AppUtils.isBlank(problemsBean.getFiles())) {
                        String[] s = problemsBean.getFiles().split(",");
                        List<String> imgs = Arrays.asList(s);
                        adapter.setItems(new ArrayList<>(imgs));
                    }
                }
                break;
        }

    }

    @Override
    public int getItemCount() {
        // Counts the same list that bindItem reads for the current keyword. A list that
        // AppUtils.isListEmpty reports as empty gives 0.
        int count = 0;
        switch (keyword) {
            case "服务亮点":
                if (!AppUtils.isListEmpty(report.getServiceHighlights())) {
                    count = report.getServiceHighlights().size();
                }
                break;
            case "提升建议":
                if (!AppUtils.isListEmpty(report.getSuggestionsImprovement())) {
                    count = report.getSuggestionsImprovement().size();
                }
                break;
            case "整改要求":
                if (!AppUtils.isListEmpty(report.getProblems())) {
                    count = report.getProblems().size();
                }
                break;
        }
        return count;
    }

    @Override
    public void onAddImageClick(String tag) {

    }

    /**
     * Only image taps leave this adapter. The add, delete and message callbacks do nothing, and
     * bindItem hides the add button.
     */
    @Override
    public void onImageClick(int position, String path, List<String> items) {
        listener.onImageClick(position, path, items);
    }

    @Override
    public void onImageDelClick(String path) {

    }

    @Override
    public void showMsg(String msg) {

    }

    /**
     * Receives the tapped image's position, its path and the full path list of that row's grid.
     */
    public interface OnReportImageClickListener {
        void onImageClick(int position, String path, List<String> items);
    }
}
