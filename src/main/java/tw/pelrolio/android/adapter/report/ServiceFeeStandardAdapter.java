/*
 * Backs a picker list of fee standards, each row a built-in single-line text item showing the
 * standard's name. setStandards loads the full list and filterStandards narrows what is shown by
 * matching the name. getCount, getStandard and getView all read the shown list, so positions
 * always refer to the filtered order.
 */
package tw.pelrolio.android.adapter.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Report.ReportFeeStandardSettingBean;
import tw.pelrolio.android.util.AppUtils;

/**
 * Fee standard picker: shows each standard's name, filtered by the text typed.
 */
public class ServiceFeeStandardAdapter extends BaseAdapter {

    private List<ReportFeeStandardSettingBean> allStandards = new ArrayList<>();
    /**
     * This starts as the same list object as allStandards. It becomes a separate list only when a
     * non-blank filter is applied.
     */
    private List<ReportFeeStandardSettingBean> shownStandards = allStandards;
    private Context context;

    public ServiceFeeStandardAdapter(Context context) {
        this.context = context;
    }

    public void setStandards(List<ReportFeeStandardSettingBean> standards) {
        allStandards = (standards == null) ? new ArrayList<ReportFeeStandardSettingBean>() : standards;
        // Loading new standards drops any filter, so the full list shows until filterStandards is
        // called again.
        shownStandards = allStandards;
        notifyDataSetChanged();
    }

    public void filterStandards(String filter) {
        if (AppUtils.isBlank(filter)) {
            shownStandards = allStandards;
        } else {
            List<ReportFeeStandardSettingBean> newStandards = new ArrayList<>();
            for (ReportFeeStandardSettingBean standard : allStandards) {
                // Matching is a case-sensitive substring test, and entries with a null name are
                // skipped. For example, filter "Wat" keeps "Water fee" but not "water fee".
                if (standard.getStanName() != null && standard.getStanName().contains(filter)) {
                    newStandards.add(standard);
                }
            }
            shownStandards = newStandards;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return shownStandards.size();
    }

    @Override
    public Object getItem(int position) {
        return getStandard(position);
    }

    public ReportFeeStandardSettingBean getStandard(int position) {
        return shownStandards.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions in the shown list, so the same standard gets a different id after
        // filtering.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(getStandard(position).getStanName());
        return convertView;
    }
}
