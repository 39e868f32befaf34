/*
 * Lists users to pick from, with a select or unselect icon beside each name and a keyword filter
 * over the names. allUsers holds the full list and displayedUsers the currently shown part of it;
 * both point to the same list until filter builds a narrower one. selectedUsers is kept apart from
 * both, so picks survive filtering, and callers read them back with getSelectedUsers. Tapping a
 * name either toggles it (multi-select, the default) or makes it the only pick (single-select),
 * then redraws every row so the icons match the selection.
 */
package tw.pelrolio.android.adapter.report;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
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
import tw.pelrolio.android.bean.Report.ReportDealUserBean;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DensityUtil;

/**
 * 类描述：人员选择listview适配器
 */
public class ReportDealUserAdapter extends BaseAdapter {
    private Context context;
    private List<ReportDealUserBean> displayedUsers;//过滤后的数据
    private List<ReportDealUserBean> allUsers;// 全部数据
    /**
     * Picked users, matched through the beans' equals by contains and remove; getSelectedUsers
     * returns this live list, not a copy.
     */
    private List<ReportDealUserBean> selectedUsers;
    /**
     * False by default, which means multi-select; setSingleSelect does not redraw, so set it
     * before rows are shown or notify afterwards.
     */
    private boolean singleSelect;//单选or多选

    public ReportDealUserAdapter(Context context) {
        this(context, null);
    }

    public ReportDealUserAdapter(Context context, List<ReportDealUserBean> displayedUsers) {
        this(context, displayedUsers, null);
    }

    /**
     * The caller's lists are kept as given; a null user list becomes empty and a null selection
     * becomes a new empty list. There is no redraw here because no rows exist yet.
     */
    public ReportDealUserAdapter(Context context,
                                 List<ReportDealUserBean> displayedUsers,
                                 List<ReportDealUserBean> selectedUsers) {
        this.context = context;
        if (displayedUsers == null) {
            displayedUsers = new ArrayList<>();
        }
        this.selectedUsers = (selectedUsers == null ? new ArrayList<ReportDealUserBean>() : selectedUsers);
        this.displayedUsers = displayedUsers;
        this.allUsers = displayedUsers;
    }


    public void setUsers(List<ReportDealUserBean> displayedUsers) {
        setUsersAndSelected(displayedUsers, null);
    }

    /**
     * Replaces the users and the selection together, and drops any active filter because
     * displayedUsers is reset to the full list; setUsers passes null, which clears the selection.
     */
    public void setUsersAndSelected(List<ReportDealUserBean> displayedUsers,
                                    List<ReportDealUserBean> selectedUsers) {
        if (displayedUsers == null) {
            displayedUsers = new ArrayList<ReportDealUserBean>();
        }
        this.selectedUsers = (selectedUsers == null ? new ArrayList<ReportDealUserBean>() : selectedUsers);
        this.displayedUsers = displayedUsers;
        this.allUsers = displayedUsers;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return AppUtils.isListEmpty(displayedUsers) ? 0 : displayedUsers.size();
    }

    @Override
    public Object getItem(int position) {
        return getUser(position);
    }

    public ReportDealUserBean getUser(int position) {
        // Returns null only when the displayed list is empty; otherwise an out-of-range position
        // throws from List.get.
        return AppUtils.isListEmpty(displayedUsers) ? null : displayedUsers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserViewHolder holder = null;
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_report_deal_user_item, null);
            holder = new UserViewHolder();
            // xUtils fills the holder's @ViewInject field from the inflated row, so nameView is
            // ready before the holder is stored as the tag.
            x.view().inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (UserViewHolder) convertView.getTag();
        }
        final ReportDealUserBean bean = displayedUsers.get(position);
        if (bean != null) {
            if (!AppUtils.isBlank(bean.getTip())) {
                holder.nameView.setText(bean.getUserName());
            } else {
                holder.nameView.setText(bean.getUserName());
            }
            if (!singleSelect) {
                Drawable select = null;
                if (selectedUsers.contains(bean)) {
                    select = ContextCompat.getDrawable(context, R.mipmap.select);
                } else {
                    select = ContextCompat.getDrawable(context, R.mipmap.unselect);
                }
                // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set
                // first to a 26 dp square converted to pixels.
                select.setBounds(0, 0, DensityUtil.dip2px(context, 26), DensityUtil.dip2px(context, 26));
                holder.nameView.setCompoundDrawables(null, null, select, null);
                // A new listener is attached on each bind because recycled rows change bean; each
                // listener captures the bean of its own bind.
                holder.nameView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Multi-select toggles the tapped user: with picks [A], tapping B gives
                        // [A, B], and then tapping A gives [B].
                        if (selectedUsers.contains(bean)) {
                            selectedUsers.remove(bean);
                        } else {
                            selectedUsers.add(bean);
                        }
                        notifyDataSetChanged();
                    }
                });
            } else {
                Drawable select = null;
                if (selectedUsers.contains(bean)) {
                    select = ContextCompat.getDrawable(context, R.mipmap.select);
                } else {
                    select = ContextCompat.getDrawable(context, R.mipmap.unselect);
                }
                select.setBounds(0, 0, DensityUtil.dip2px(context, 26), DensityUtil.dip2px(context, 26));
                holder.nameView.setCompoundDrawables(null, null, select, null);
                holder.nameView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Single-select clears first, so the list then holds just the tapped user,
                        // even if that user was already picked.
                        selectedUsers.clear();
                        selectedUsers.add(bean);
                        notifyDataSetChanged();
                    }
                });
            }
        }
        return convertView;
    }

    /**
     * 根据关键字过滤数据
     *
     * @param key
     */
    public void filter(String key) {
        // A blank key restores the full list; otherwise a new list keeps users whose name contains
        // the key as a case-sensitive substring, e.g. key "Li" keeps "Lin" but not "lin".
        if (AppUtils.isBlank(key)) {
            displayedUsers = allUsers;
        } else {
            List<ReportDealUserBean> mList = new ArrayList<>();
            for (ReportDealUserBean bean : allUsers) {
                if (bean.getUserName().contains(key)) {
                    mList.add(bean);
                }
            }
            displayedUsers = mList;
        }

        notifyDataSetChanged();
    }

    class UserViewHolder {
        @ViewInject(R.id.tv_text)
        public TextView nameView;
    }

    public List<ReportDealUserBean> getSelectedUsers() {
        return selectedUsers;
    }

    public void setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
    }
}
