/*
 * Backs an AdapterView with one text row per ParkNumBean, showing its getValue in the
 * parking-number layout. Rows reuse convertView, with a ParkNumViewHolder filled by xUtils
 * injection and kept as the view's tag. setItems swaps the list and notifies the view; the
 * constructors do not notify.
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
import tw.pelrolio.android.bean.Search.ParkNumBean;
import tw.pelrolio.android.util.AppUtils;

/**
 * 车位号适配器
 */
public class ParkNumAdapter extends BaseAdapter {

    /** 上下文 */
    private Context context;

    /** 车位号数据 */
    private List<ParkNumBean> items;

    @Override
    public Object getItem(int i) {
        // Returns getBean's result, which is null when the list is empty.
        return getBean(i);
    }

    /**
     * @param context 上下文
     */
    public ParkNumAdapter(Context context) {
        this(context, null);
    }

    /**
     * @param context 上下文
     * @param items 车位号数据
     */
    public ParkNumAdapter(Context context, List<ParkNumBean> items) {
        this.context = context;
        // A null list becomes empty, so getCount and getBean never dereference null.
        this.items = items == null ? new ArrayList<ParkNumBean>() : items;
    }

    /**
     * @param items 车位号数据
     */
    public void setItems(List<ParkNumBean> items) {
        this.items = items == null ? new ArrayList<ParkNumBean>() : items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return AppUtils.isListEmpty(this.items) ? 0 :this.items.size();
    }

    /**
     * @param position 序号
     * @return 车位号数据
     */
    public ParkNumBean getBean(int position) {
        // Returns null when the list is empty; otherwise position must be within the list.
        return AppUtils.isListEmpty(this.items) ? null : this.items.get(position);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        View view = convertView;
        ParkNumViewHolder holder;
        // Only a new view is inflated and injected; a reused view takes its holder from the tag,
        // so injection runs once per view.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(
                    R.layout.item_park_num_item, null);
            holder = new ParkNumViewHolder();
            x.view().inject(holder, view);
            view.setTag(holder);
        } else {
            holder = (ParkNumViewHolder) view.getTag();
        }
        ParkNumBean current = this.items.get(position);
        // A null entry sets no text, so the view keeps the text from its previous use.
        if (current != null) {
            holder.textView.setText(current.getValue());
        }
        return view;
    }


    class ParkNumViewHolder {

        /** 数据 */
        @ViewInject(R.id.tv_text)
        public TextView textView;

    }

}
