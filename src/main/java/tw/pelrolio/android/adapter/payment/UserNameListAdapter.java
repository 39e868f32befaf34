/*
 * Lets the user pick customer names from an AdapterView list that can be narrowed by text.
 * allUsernames keeps every name given by setUsernames or setUsernamesWithSelection, and
 * shownUsernames is what getCount and getView read; filterUsernames swaps shownUsernames between
 * the full list and a new filtered one. Each row draws a selected or unselected icon from
 * selectedUsernames, and its click listener edits that list and then redraws all rows.
 * setSingleSelect decides at bind time whether a click toggles a name or replaces the selection.
 */
package tw.pelrolio.android.adapter.payment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.databinding.ItemSelectRoomBinding;
import tw.pelrolio.android.bean.Linepayment.UserNameBean;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DensityUtil;

/**
 * Customer name picker with a multi or single selection mode. Selection lives in selectedUsernames and is
 * matched through contains and remove, i.e. by UserNameBean.equals.
 */
public class UserNameListAdapter extends BaseAdapter {

    private List<UserNameBean> selectedUsernames;
    private List<UserNameBean> allUsernames;
    /**
     * Either the same list as allUsernames or a new list built by filterUsernames; positions in
     * getView, getUsername and the click listeners all refer to this list.
     */
    private List<UserNameBean> shownUsernames;
    private Context context;
    /**
     * False by default, so a new adapter works in multi mode.
     */
    private boolean singleSelect;

    /**
     * Only this constructor is public, so a new adapter starts with empty lists and names arrive
     * through the setters.
     */
    public UserNameListAdapter(Context context) {
        this(context, null);
    }

    private UserNameListAdapter(Context context, List<UserNameBean> usernames) {
        this(context, usernames, null);
    }

    private UserNameListAdapter(Context context, List<UserNameBean> usernames, List<UserNameBean> selectedUsernames) {
        this.context = context;
        usernames = (usernames == null) ? new ArrayList<UserNameBean>() : usernames;
        // The given selection list is held, not copied. Clicks mutate it and getSelectedUsernames
        // returns that same instance.
        this.selectedUsernames = (selectedUsernames == null) ? new ArrayList<UserNameBean>() : selectedUsernames;
        this.shownUsernames = usernames;
        // Shown and full lists are the same list until filterUsernames replaces shownUsernames.
        this.allUsernames = usernames;
    }

    public void setUsernames(List<UserNameBean> usernames) {
        // Passing no selection here resets selectedUsernames to a new empty list.
        setUsernamesWithSelection(usernames, null);
    }

    public void setUsernamesWithSelection(List<UserNameBean> usernames, List<UserNameBean> selectedUsernames) {
        // The given list is held rather than copied, so changes the caller makes to it later show
        // on the next redraw.
        usernames = (usernames == null) ? new ArrayList<UserNameBean>() : usernames;
        this.selectedUsernames = (selectedUsernames == null) ? new ArrayList<UserNameBean>() : selectedUsernames;
        this.shownUsernames = usernames;
        this.allUsernames = usernames;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Both null and empty count as zero rows.
        return AppUtils.isListEmpty(shownUsernames) ? 0 : shownUsernames.size();
    }

    @Override
    public Object getItem(int position) {
        return getUsername(position);
    }

    public UserNameBean getUsername(int position) {
        // Returns null only for an empty list. An out-of-range position on a non-empty list still
        // throws.
        return AppUtils.isListEmpty(shownUsernames) ? null : shownUsernames.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemSelectRoomBinding binding;
        // convertView carries its binding in its tag, so a recycled row reuses the binding instead
        // of inflating again.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_select_room, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemSelectRoomBinding) convertView.getTag();
        }
        // Positions come from shownUsernames, so after filtering, row 0 is the first match rather
        // than the first name overall.
        final UserNameBean username = shownUsernames.get(position);
        if (username != null) {
            binding.tvRoomSign.setText(username.getCustName());
            // Multi mode toggles this username in the selection. Single mode replaces the whole
            // selection with this username. Both redraw all rows so the icons update.
            if (!singleSelect) {
                Drawable drawable;
                if (selectedUsernames.contains(username)) {
                    drawable = ContextCompat.getDrawable(context, R.mipmap.select);
                } else {
                    drawable = ContextCompat.getDrawable(context, R.mipmap.unselect);
                }
                // Bounds are required for setCompoundDrawables to show the icon. Here it is 26 dp
                // square.
                drawable.setBounds(0, 0, DensityUtil.dpToPx(context, 26.0F), DensityUtil.dpToPx(context, 26.0F));
                binding.tvRoomSign.setCompoundDrawables(null, null, drawable, null);
                binding.tvRoomSign.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Example in multi mode: with selection [A], tapping B gives [A, B], and
                        // then tapping A gives [B].
                        if (selectedUsernames.contains(username)) {
                            selectedUsernames.remove(username);
                        } else {
                            selectedUsernames.add(username);
                        }
                        notifyDataSetChanged();
                    }
                });
            } else {
                Drawable drawable;
                if (selectedUsernames.contains(username)) {
                    drawable = ContextCompat.getDrawable(context, R.mipmap.select);
                } else {
                    drawable = ContextCompat.getDrawable(context, R.mipmap.unselect);
                }
                drawable.setBounds(0, 0, DensityUtil.dpToPx(context, 26.0F), DensityUtil.dpToPx(context, 26.0F));
                binding.tvRoomSign.setCompoundDrawables(null, null, drawable, null);
                binding.tvRoomSign.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Example in single mode: a selection [A, B] left from multi mode becomes
                        // [C] when C is tapped. Tapping C again keeps [C], so single mode cannot
                        // clear the selection.
                        selectedUsernames.clear();
                        selectedUsernames.add(username);
                        notifyDataSetChanged();
                    }
                });
            }
        }
        return convertView;
    }

    /**
     * A blank filter restores all usernames. Otherwise it keeps usernames whose sign contains the text,
     * case-sensitive. Selected usernames hidden by the filter stay selected.
     */
    public void filterUsernames(String filter) {
        if (AppUtils.isBlank(filter)) {
            shownUsernames = allUsernames;
        } else {
            List<UserNameBean> newUsernames = new ArrayList<>();
            for (UserNameBean username : allUsernames) {
                // Iterates allUsernames, not shownUsernames, so each new filter starts from every
                // name rather than narrowing the last result.
                if (username.getCustName().contains(filter)) {
                    newUsernames.add(username);
                }
            }
            shownUsernames = newUsernames;
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list that clicks change, so the caller sees later taps without calling this
     * again.
     */
    public List<UserNameBean> getSelectedUsernames() {
        return selectedUsernames;
    }

    /**
     * There is no notify here. Switching to single mode keeps any existing multiple selection
     * until the next click replaces it.
     */
    public void setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
    }
}
