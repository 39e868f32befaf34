/*
 * ReportCloseAdapter is a RecyclerView adapter that draws ReportCloseBean items into
 * item_report_close cards. setCloses replaces the list and appendCloses adds a page to it; both
 * redraw everything. createHolder saves the place label's original colours and background in the
 * label's tag. bindHolder then either styles the label for the public-area or indoor place, or
 * restores those saved defaults, so a recycled card never keeps another item's style. Taps on the
 * card body and on the call button go to ReportCloseListener.
 */
package tw.pelrolio.android.adapter.report;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.databinding.CloseItemBinding;
import tw.pelrolio.android.bean.Report.ReportCloseBean;
import tw.pelrolio.android.util.AppUtils;

public class ReportCloseAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<ReportCloseBean> closes;
    private ReportCloseListener listener;

    /**
     * The cast holds because onCreateViewHolder only ever creates holders through createHolder.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        bindHolder((BaseViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        return createHolder(viewGroup, position);
    }
    public ReportCloseAdapter(Context context,ReportCloseListener listener) {
        this.context = context;
        this.closes = new ArrayList<ReportCloseBean>();
        this.listener=listener;
    }

    public void setCloses(List<ReportCloseBean> closes) {
        this.closes = closes == null ? new ArrayList<ReportCloseBean>() : closes;
        notifyDataSetChanged();
    }

    /**
     * Adds into whatever list setCloses stored, so a list the caller passed there grows too.
     */
    public void appendCloses(List<ReportCloseBean> closes) {
        if (closes == null) { closes = new ArrayList<ReportCloseBean>(); }
        if (this.closes == null) { this.closes = new ArrayList<ReportCloseBean>(); }
        this.closes.addAll(closes);
        notifyDataSetChanged();
    }

    public BaseViewHolder createHolder(ViewGroup viewGroup, int position) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_report_close, viewGroup, false);
        CloseItemBinding closeBinding = (CloseItemBinding) binding;
        // Stores a two-element array, text colours at index 0 and background at index 1, taken
        // from the freshly inflated label before any bind changes it. bindHolder's fallback branch
        // reads the array back by those indexes.
        closeBinding.tvIncidentPlace.setTag(new Object[]{closeBinding.tvIncidentPlace.getTextColors(), closeBinding.tvIncidentPlace.getBackground()});
        BaseViewHolder baseViewHolder = new BaseViewHolder(binding.getRoot());
        baseViewHolder.setBinding(binding);
        return baseViewHolder;
    }

    public void bindHolder(BaseViewHolder baseViewHolder, int position) {
        final ReportCloseBean reportCloseBean = closes.get(position);
        CloseItemBinding binding = (CloseItemBinding) baseViewHolder.getBinding();
        if (reportCloseBean != null) {
            // A blank place shows "无" (none). Any other place gets "报事" appended, so "公区" becomes
            // "公区报事".
            binding.tvIncidentPlace.setText(AppUtils.isBlank(reportCloseBean.getIncidentPlace()) ? "无" : reportCloseBean.getIncidentPlace() + "报事");
            // The complaint mark shows only when getIsTouSu equals 1. Every other value removes it
            // from the layout with GONE.
            binding.complaintMark.setVisibility(reportCloseBean.getIsTouSu() == 1 ? View.VISIBLE : View.GONE);

            binding.tvIncidentNum.setText("报事编号:" + (AppUtils.isBlank(reportCloseBean.getIncidentNum()) ? "无" : reportCloseBean.getIncidentNum()));
            binding.tvIncidentContent.setText("报事内容:" + (AppUtils.isBlank(reportCloseBean.getIncidentContent()) ? "无" : reportCloseBean.getIncidentContent()));
            // These two place values set the label colour, the background and the location
            // line. Any other place restores the label's layout defaults and clears the location line.
            if ("公区".equals(reportCloseBean.getIncidentPlace())) {
                binding.tvIncidentPlace.setTextColor(ContextCompat.getColor(context,R.color.text_yellow));
                binding.tvIncidentPlace.setBackgroundResource(R.drawable.report_type_public);
                binding.tvLocation.setText("公共区域:" + (AppUtils.isBlank(reportCloseBean.getRegionalPlace()) ? "无" : reportCloseBean.getRegionalPlace()));
            } else if ("户内".equals(reportCloseBean.getIncidentPlace())) {
                binding.tvIncidentPlace.setTextColor(ContextCompat.getColor(context,R.color.text_blue));
                binding.tvIncidentPlace.setBackgroundResource(R.drawable.report_type_indoor);
                binding.tvLocation.setText("房屋名称:" + (AppUtils.isBlank(reportCloseBean.getRoomName()) ? "无" : reportCloseBean.getRoomName()));
            } else {
                // Without this restore, a card recycled from a public-area item would keep the
                // yellow text and public background.
                Object[] defaults = (Object[]) binding.tvIncidentPlace.getTag();
                binding.tvIncidentPlace.setTextColor((ColorStateList) defaults[0]);
                ViewCompat.setBackground(binding.tvIncidentPlace, (Drawable) defaults[1]);
                binding.tvLocation.setText("");
            }
            // The fine type is joined with " - " only when present. A blank big type and no fine
            // type gives "报事类别: 无", and "A" with "B" gives "报事类别: A - B".
            String reportTypeDetail = "报事类别: " + (AppUtils.isBlank(reportCloseBean.getBigTypeName()) ? "无" : reportCloseBean.getBigTypeName());
            if (!AppUtils.isBlank(reportCloseBean.getFineTypeName())) { reportTypeDetail += " - " + reportCloseBean.getFineTypeName(); }
            binding.tvReportType.setText(reportTypeDetail);
            binding.tvReserveDate.setText("预约处理时间:" + (AppUtils.isBlank(reportCloseBean.getReserveDate()) ? "无" : reportCloseBean.getReserveDate()));
            binding.tvDealMan.setText("责任人:" + (AppUtils.isBlank(reportCloseBean.getDealMan()) ? "无" : reportCloseBean.getDealMan()));
            // Listeners are set again on every bind so they capture the item now bound to this
            // holder.
            binding.itemContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.click(reportCloseBean);
                }
            });
            binding.btnCallPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The phone value goes to the listener as it is. This adapter does not check
                    // it.
                    listener.callPhone(reportCloseBean.getPhone());
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        if (AppUtils.isListEmpty(closes)) {
            return 0;
        } else {
            return closes.size();
        }
    }

    public interface ReportCloseListener{
        void click(ReportCloseBean reportBean);

        void callPhone(String phone);
    }
}
