/*
 * Plain ListView adapter showing one customer name per row from a list of CustInfoBean. setItems
 * replaces the list and redraws. Rows are reused through a holder whose TextView field xUtils
 * fills by annotation injection.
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
import tw.pelrolio.android.bean.Search.CustInfoBean;
import tw.pelrolio.android.util.AppUtils;

public class CustInfoAdapter extends BaseAdapter {
    private Context context;
    private List<CustInfoBean> items;

    public CustInfoAdapter(Context context) {
        this(context, null);
    }

    public CustInfoAdapter(Context context, List<CustInfoBean> items) {
        this.context = context;
        // A null list becomes an empty one, so getCount and getView never index a null list.
        this.items = items == null ? new ArrayList<>() : items;
    }

    public void setItems(List<CustInfoBean> items) {
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return AppUtils.isListEmpty(this.items) ? 0 : this.items.size();
    }

    @Override
    public CustInfoBean getItem(int i) {
        // Returns null for an empty list instead of indexing it. Otherwise i must be in range.
        return AppUtils.isListEmpty(this.items) ? null : this.items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        CustInfoViewHolder viewHolder;
        if (null == view) {
            // Inflated with no parent, so the row root gets no layout parameters derived from the
            // ListView.
            view = LayoutInflater.from(context).inflate(R.layout.item_custinfo_item, null);
            viewHolder = new CustInfoViewHolder();
            // x.view().inject fills the holder's @ViewInject fields from the new view. This
            // happens once per new row, and the holder is then kept in the tag for reuse.
            x.view().inject(viewHolder, view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (CustInfoViewHolder) view.getTag();
        }
        CustInfoBean item = this.items.get(i);
        // A null entry leaves whatever text the reused row already had.
        if (null != item) {
            viewHolder.textView.setText(item.getCustName());
        }
        return view;
    }

    class CustInfoViewHolder {

        /**
         * Looked up by the id tv_text inside item_custinfo_item during injection.
         */
        @ViewInject(R.id.tv_text)
        public TextView textView;

    }
}
