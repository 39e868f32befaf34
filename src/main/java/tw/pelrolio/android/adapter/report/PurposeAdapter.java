/*
 * PurposeAdapter lists PurposeBean names and lets the user narrow them by a name prefix.
 * setPurposes stores two lists: the one shown and the full set that filter searches. filter points
 * the shown list either back at the full set or at a new list of matches, then redraws. A tap on a
 * row's text calls PurposeClickListener.onclick with that row's bean.
 */
package tw.pelrolio.android.adapter.report;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.databinding.TextItemBinding2;
import tw.pelrolio.android.bean.Report.PurposeBean;
import tw.pelrolio.android.ui.Report.ReportLyLcActivity;
import tw.pelrolio.android.util.AppUtils;

public class PurposeAdapter extends BaseAdapter {

    private Context context;
    private PurposeClickListener listener;
    private List<PurposeBean> items;
    private List<PurposeBean> allItems;

    /**
     * The activity argument becomes the click listener, so ReportLyLcActivity must implement
     * PurposeClickListener.
     */
    public PurposeAdapter(Context context, ReportLyLcActivity reportLyLcActivity) {
        this.context = context;
        listener = reportLyLcActivity;
        items = new ArrayList<PurposeBean>();
        allItems = new ArrayList<PurposeBean>();
    }

    public void setPurposes(List<PurposeBean> Purposes, List<PurposeBean> allItem) {
        this.items = Purposes == null ? new ArrayList<PurposeBean>() : Purposes;
        // The full list is stored as given, with no null check. A blank filter can copy it into
        // items, which is why getCount also checks items for null. filter loops over this list, so
        // setPurposes should have supplied a non-null full list before a non-blank filter call.
        this.allItems=allItem;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null or empty shown list both count as zero rows.
        if (items == null || items.size() == 0) {
            return 0;
        } else {
            return items.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextItemBinding2 binding;
        if (convertView == null) {
            binding = (TextItemBinding2) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_select, parent, false);
            BaseViewHolder baseViewHolder = new BaseViewHolder(binding.getRoot());
            baseViewHolder.setBinding(binding);
            convertView = binding.getRoot();
            convertView.setTag(baseViewHolder);
        } else {
            BaseViewHolder holder = (BaseViewHolder) convertView.getTag();
            binding = (TextItemBinding2) holder.getBinding();
        }
        final PurposeBean purpose = items.get(position);
        if (purpose != null) {
            binding.tvText.setText(purpose.getName());
            // Only taps on the text view fire, not taps on the whole row. Each bind replaces the
            // listener on a recycled row, so the closure always holds this position's bean.
            binding.tvText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        listener.onclick(purpose);
                }
            });
        }
        return convertView;
    }
    public interface PurposeClickListener {
        void onclick(PurposeBean purposeBean);
    }

    /**
     * The match is a case-sensitive prefix test through startsWith. With names "Repair", "Report"
     * and "Clean" and text "Re", two rows remain. Blank text restores the full list, and the shown
     * list is then the very same object as allItems.
     */
    public void filter(String charText) {
        if (AppUtils.isBlank(charText)) {
            items = allItems;
        } else {
            List<PurposeBean> selects = new ArrayList<PurposeBean>();
            for (PurposeBean item : allItems) {
                if (item.getName().startsWith(charText)) {
                    selects.add(item);
                }
            }
            items=selects;
        }

        notifyDataSetChanged();
    }

}
