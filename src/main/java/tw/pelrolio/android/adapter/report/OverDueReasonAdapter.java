/*
 * Backs a pick list of overdue or close reasons, shown by dictionary name and narrowed as the user
 * types. setList makes all and displayed the same list. filter then either points displayed back
 * at all or builds a separate list of matching reasons. all stays unchanged, so clearing the text
 * brings back every reason.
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

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;
import tw.pelrolio.android.util.AppUtils;

/**
 * Overdue or close reasons, filtered by the typed text.
 */
public class OverDueReasonAdapter extends BaseAdapter {
    private Context context;
    private List<ReportOverDueReasonBean> displayed;//过滤后的数据
    private List<ReportOverDueReasonBean> all;// 全部数据

    public OverDueReasonAdapter(Context context) {
        this.context = context;
        this.displayed = new ArrayList<ReportOverDueReasonBean>();
        this.all = displayed;
    }

    public void setList(List<ReportOverDueReasonBean> list) {
        this.displayed = list == null ? new ArrayList<ReportOverDueReasonBean>() : list;
        this.all = displayed;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return displayed.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the bean at this position of the filtered rows, not of the full list.
        return getReason(position);
    }

    public ReportOverDueReasonBean getReason(int position) {
        return displayed.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; only its text is replaced, with the view found by id
        // on each call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select, parent, false);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.tv_text);
        textView.setText(displayed.get(position).getDictionaryName());
        return convertView;
    }

    /**
     * 根据关键字过滤数据
     */
    public void filter(String key) {
        if (AppUtils.isBlank(key)) {
            displayed = all;
        } else {
            List<ReportOverDueReasonBean> mList = new ArrayList<>();
            for (ReportOverDueReasonBean bean : all) {
                // Only reasons with a non-null name containing the key are kept, case-sensitive.
                // For names "Late reply" and "No parts", key "parts" keeps only the second and key
                // "Parts" keeps none.
                if (bean.getDictionaryName() != null && bean.getDictionaryName().contains(key)) {
                    mList.add(bean);
                }
            }
            displayed = mList;
        }
        notifyDataSetChanged();
    }
}
