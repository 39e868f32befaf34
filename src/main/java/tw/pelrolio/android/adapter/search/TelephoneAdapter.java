/*
 * Feeds TelephoneBean entries to an AdapterView as single text rows, each showing a bean's mobile
 * phone. Views are recycled through convertView, with an xUtils-injected holder kept in the view
 * tag. setTelephones replaces the list before notifying observers.
 */
package tw.pelrolio.android.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Search.TelephoneBean;
import tw.pelrolio.android.util.AppUtils;

public class TelephoneAdapter extends BaseAdapter {
    private Context context;
    private List<TelephoneBean> telephones;


    public TelephoneAdapter(Context context) {
        this(context, null);
    }

    /**
     * A null list becomes empty. No notify is needed here because no observer can be registered on
     * an object still being constructed.
     */
    public TelephoneAdapter(Context context, List<TelephoneBean> telephones) {
        this.context = context;
        if (telephones == null)
            telephones = new ArrayList<>();
        this.telephones = telephones;
    }

    public void setTelephones(List<TelephoneBean> telephones) {
        if (telephones == null)
            telephones = new ArrayList<>();
        this.telephones = telephones;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return AppUtils.isListEmpty(telephones) ? 0 : telephones.size();
    }

    @Override
    public Object getItem(int position) {
        return getTelephone(position);
    }

    /**
     * Returns null when AppUtils.isListEmpty reports the list empty. Otherwise it uses List.get,
     * which throws for a position outside the list.
     */
    public TelephoneBean getTelephone(int position) {
        return AppUtils.isListEmpty(telephones) ? null : telephones.get(position);
    }

    @Override
    public long getItemId(int position) {
        // All rows share id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TelephoneViewHolder holder;
        if (convertView == null) {
            // The null parent means the item root's layout params are ignored.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_telephone_item, null);
            holder = new TelephoneViewHolder();
            // Injects the @ViewInject fields once per new view; reused views get the holder back
            // from the tag.
            x.view().inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (TelephoneViewHolder) convertView.getTag();
        }

        // Indexes the list directly, relying on the adapter view asking only for positions below
        // getCount.
        final TelephoneBean bean = telephones.get(position);
        if (bean != null) {
            holder.phoneText.setText(bean.getMobilePhone());
        }
        return convertView;
    }

    class TelephoneViewHolder {
        @ViewInject(R.id.tv_text)
        public TextView phoneText;
    }
}
