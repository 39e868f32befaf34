/*
 * Expandable list of payment servers as groups, with their services as children, built on
 * AnimatedExpandableListAdapter through its getRealChildrenCount and getRealChildView hooks. Each
 * server's select flag sets the icon on its group row and on all of its child rows. Tapping a
 * group icon runs toggleSelection, which keeps at most one server selected. The listener then gets
 * the whole list and the view refreshes.
 */
package tw.pelrolio.android.adapter.payment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.AnimatedExpandableListView.AnimatedExpandableListAdapter;
import tw.pelrolio.android.databinding.ItemServerBinding;
import tw.pelrolio.android.databinding.ItemServerTitleBinding;
import tw.pelrolio.android.bean.Linepayment.PaymentServerBean;
import tw.pelrolio.android.bean.Linepayment.ServiceBean;

public class ServerExpandableAdapter extends AnimatedExpandableListAdapter {

    private LayoutInflater inflater;
    /**
     * Never null: the constructor and setServers both fall back to an empty list.
     */
    private List<PaymentServerBean> servers;
    private ServerClickListener listener;

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getService(groupPosition, childPosition);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getServer(groupPosition);
    }

    public ServerExpandableAdapter(Context context, ServerClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.servers = new ArrayList<>();
    }

    public void setServers(List<PaymentServerBean> servers) {
        this.servers = (servers == null) ? new ArrayList<PaymentServerBean>() : servers;
        notifyDataSetChanged();
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        // Requires each server's service list to be non-null.
        return servers.get(groupPosition).getmServiceList().size();
    }

    @Override
    public int getGroupCount() {
        return servers.size();
    }

    public PaymentServerBean getServer(int groupPosition) {
        return servers.get(groupPosition);
    }

    public ServiceBean getService(int groupPosition, int childPosition) {
        return servers.get(groupPosition).getmServiceList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions, and hasStableIds reports them as stable.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ItemServerTitleBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.item_server_title, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemServerTitleBinding) convertView.getTag();
        }
        final PaymentServerBean server = servers.get(groupPosition);
        if (server != null) {
            binding.tvTitle.setText(server.getmTitle());
            // "%.2f" uses the default locale, so 12.5 shows as "12.50" followed by the unit, and
            // some locales use a comma separator.
            binding.tvAmount.setText(String.format("%.2f", server.getmAmount()) + " 元");
            if (server.isSelect()) {
                binding.ivSelect.setImageResource(R.mipmap.inspection_plan_selected);
            } else {
                binding.ivSelect.setImageResource(R.mipmap.inspection_plan_unselected);
            }
            // Order matters here: the flags are updated first, so the listener sees the new
            // selection, and the refresh then redraws the group and its child icons.
            binding.ivSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleSelection(server);
                    listener.oncLick(servers);
                    notifyDataSetChanged();
                }
            });
        }
        return convertView;
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ItemServerBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.item_server, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemServerBinding) convertView.getTag();
        }
        ServiceBean service = servers.get(groupPosition).getmServiceList().get(childPosition);
        if (service != null) {
            binding.tvCostName.setText(service.getCostName());
            binding.tvDueAmount.setText(String.format("%.2f", service.getDueAmount()) + " 元");
            // Child rows have no selection of their own; they mirror their server's flag.
            if (servers.get(groupPosition).isSelect()) {
                binding.ivSelect.setImageResource(R.mipmap.inspection_plan_selected);
            } else {
                binding.ivSelect.setImageResource(R.mipmap.inspection_plan_unselected);
            }
        }
        return convertView;
    }

    /**
     * 切换选择状态，一次只能选中一项
     */
    public void toggleSelection(PaymentServerBean serverBean) {
        // Servers are matched by title, not identity. For example, with A selected, tapping B
        // clears A and selects B, and tapping B again leaves nothing selected. Servers that share
        // a title toggle together, and null entries are skipped.
        for (PaymentServerBean server : servers) {
            if (server != null) {
                if (server.getmTitle().equals(serverBean.getmTitle())) {
                    server.setSelect(!server.isSelect());
                } else {
                    server.setSelect(false);
                }
            }
        }
    }

    /**
     * Gets the full server list after each change, so it can read every select flag.
     */
    public interface ServerClickListener {
        void oncLick(List<PaymentServerBean> servers);
    }

}
