/*
 * Shows a user's roles in a RecyclerView, one data-bound row per role with its department, role
 * name and general role name. setRoles supplies the list, replacing null with an empty list, and
 * then redraws every row. onCreateViewHolder and onBindViewHolder pass straight to the public
 * createHolder and bindHolder.
 */
package tw.pelrolio.android.adapter.role;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.databinding.ItemUserRoleBinding;
import tw.pelrolio.android.bean.User.UserRoleBean;
import tw.pelrolio.android.util.AppUtils;

public class UserRoleAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private LayoutInflater inflater;
    /**
     * Stays null until setRoles is first called; after that it is never null.
     */
    private List<UserRoleBean> roles;
    private Context context;

    public UserRoleAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // The binding is stored on the holder so bindHolder can cast it back instead of looking
        // views up again.
        ItemUserRoleBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_user_role, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
       bindHolder(holder, position);
    }

    public void bindHolder(BaseViewHolder holder, int position) {
        ItemUserRoleBinding binding = (ItemUserRoleBinding) holder.getBinding();
        UserRoleBean role = roles.get(position);
        // A null entry leaves the row's texts as the previously bound role left them, since
        // recycled rows are not cleared.
        if (role != null)
        {
            binding.tvDepName.setText("组织机构:" + role.getDepName());
            binding.tvRoleName.setText("岗位名称:" + role.getRoleName());
            binding.tvSysRoleName.setText("通用岗位:" + role.getSysRoleName());
        }
        // Applies the new texts immediately, so the row is measured with this role's content and
        // not a frame later.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return AppUtils.isListEmpty(roles) ? 0 : roles.size();
    }

    public void setRoles(List<UserRoleBean> roles) {
        this.roles = roles == null ? new ArrayList<UserRoleBean>() : roles;
        notifyDataSetChanged();
    }

}
