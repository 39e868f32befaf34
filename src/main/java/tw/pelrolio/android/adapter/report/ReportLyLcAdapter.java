/*
 * Shows grouped material records through the SectionedRecyclerAdapter base class. Each
 * ReportLyLcBean is a section with a title header, and the MaterialTypeBean entries in its inner
 * list are that section's rows. The count and create/bind hooks here forward to typed overloads,
 * which inflate data-bound layouts and cast holders back to BaseViewHolder. Item rows display the
 * material fields and send edit and delete taps to MaterialListener.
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
import tw.pelrolio.android.adapter.Base.SectionedRecyclerAdapter;
import tw.pelrolio.android.databinding.ReportLyLcItemBinding;
import tw.pelrolio.android.databinding.ReportLyLcFootBinding;
import tw.pelrolio.android.databinding.ReportLyLcHeaderBinding;
import tw.pelrolio.android.bean.Report.MaterialTypeBean;
import tw.pelrolio.android.bean.Report.ReportLyLcBean;

public class ReportLyLcAdapter extends SectionedRecyclerAdapter {

    /**
     * Holds one entry per section and is replaced whole by setList.
     */
    private List<ReportLyLcBean> reportList;
    private Context context;
    private MaterialListener listener;

    public ReportLyLcAdapter(Context context,MaterialListener listener) {
        this.context = context;
        this.listener = listener;
        reportList = new ArrayList<>();
    }

    /**
     * delete and onclick receive only the item's index within its section, never the section
     * number. For example, the second item of section 0 and the second item of section 3 both
     * report 1.
     */
    public interface MaterialListener{
        void delete(int position);
        void onclick(MaterialTypeBean bean,int position);
    }
    public void setList(List<ReportLyLcBean> list) {
        this.reportList = list == null ? new ArrayList<ReportLyLcBean>() : list;
        notifyDataSetChanged();
    }

    @Override
    protected int getSectionCount() {
        // setList turns a null list into an empty one, so this returns 0 rather than failing.
        return reportList.size();
    }

    @Override
    protected int getSectionItemCount(int section) {
        // A section whose inner list is null counts as 0 items and shows only its header.
        return reportList.get(section).getList() == null ? 0 : reportList.get(section).getList().size();
    }

    @Override
    protected boolean hasFooter(int section) {
        // Every section is reported as having no footer.
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder createHeader(ViewGroup parent, int viewType) {
        return createHeaderViewHolder(parent,viewType);
    }

    @Override
    protected void bindHeader(RecyclerView.ViewHolder holder, int section) {
        // Calls the BaseViewHolder overload, not this method: Java picks the overload with the
        // more specific argument type after the cast, so this is not recursion. The same applies
        // to bindItem and bindFooter below.
        bindHeader((BaseViewHolder)holder, section);
    }

    @Override
    protected RecyclerView.ViewHolder createFooter(ViewGroup parent, int viewType) {
        return createFooterViewHolder(parent,viewType);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, int section, int position) {
        bindItem((BaseViewHolder)holder,section,position);
    }

    @Override
    protected void bindFooter(RecyclerView.ViewHolder holder, int section) {
        bindFooter((BaseViewHolder)holder,section);
    }

    @Override
    protected RecyclerView.ViewHolder createItem(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent,viewType);
    }

    protected BaseViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        // Each create method stores its binding on the holder so that the matching bind method can
        // cast it back to the same binding class.
        ReportLyLcHeaderBinding binding = (ReportLyLcHeaderBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_reportlylc_header, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    protected BaseViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        ReportLyLcFootBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_reportlylc_foot, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    protected BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ReportLyLcItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_reportlylc, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    protected void bindHeader(BaseViewHolder holder, int section) {
        ReportLyLcHeaderBinding binding = (ReportLyLcHeaderBinding) holder.getBinding();
        ReportLyLcBean bean = reportList.get(section);
        if (bean != null) {
            binding.tvTitle.setText(bean.getTitle());
        }
    }

    protected void bindFooter(BaseViewHolder holder, int section) {
    }

    protected void bindItem(BaseViewHolder holder, int section, final int itemPosition) {
        ReportLyLcItemBinding binding = (ReportLyLcItemBinding) holder.getBinding();
        // itemPosition indexes the section's inner list, the same list getSectionItemCount
        // measured for this section.
        final MaterialTypeBean bean = reportList.get(section).getList().get(itemPosition);
        if (bean != null) {
            // Each field is appended to a fixed label by string concatenation, so a null object
            // field appears as the text null.
            binding.tvReceiptSign.setText("入库单号: " + bean.getReceiptSign());
            binding.tvName.setText("物资名称: " + bean.getName());
            binding.tvPrice.setText("单价: " + bean.getPrice());
            binding.tvQuantity.setText("可出库数量: " + bean.getQuantity());
            binding.tvNum.setText("物资编号: " + bean.getNum());
            binding.tvProperty.setText("属性: " + bean.getProperty());
            binding.tvSpecification.setText("规格型号: " + bean.getSpecification());
            binding.layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            // itemPosition and bean are final so the anonymous handlers capture the values bound
            // now; each bind replaces the handlers.
            binding.btnEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onclick(bean,itemPosition);
                }
            });
            binding.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.delete(itemPosition);
                }
            });
        }
    }
}
