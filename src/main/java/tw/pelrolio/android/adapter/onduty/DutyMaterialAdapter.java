/*
 * Edits the material list of a duty handover: each row shows a material's name and count, an
 * editable takeover count and a yes/no normal flag. setMaterials takes the caller's beans and
 * seeds each takeover count from the material count. bindHolder then writes typed counts straight
 * back into the bean through a TextWatcher, and tapping the flag opens a bottom dialog that sets
 * isNormal to 1 or 0 and redraws. getMaterials hands back the same beans, so a caller reads the
 * edited values from it.
 */
package tw.pelrolio.android.adapter.onduty;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.databinding.TaskHintBinding;
import tw.pelrolio.android.databinding.DutyMaterialItemBinding;
import tw.pelrolio.android.bean.OnDuty.OnDutyDetailBean;
import tw.pelrolio.android.util.AppUtils;

/**
 * <pre>
 *     desc   : 值班物资Adapter
 * </pre>
 */
public class DutyMaterialAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Never null: a null or empty input is replaced by a new empty list.
     */
    private List<OnDutyDetailBean.MaterialBean> materials;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public DutyMaterialAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.materials = new ArrayList<>();
    }

    public void setMaterials(List<OnDutyDetailBean.MaterialBean> materials) {
        this.materials = AppUtils.isListEmpty(materials) ? new ArrayList<>() : materials;
        for (OnDutyDetailBean.MaterialBean material : this.materials) {
            if (material != null) {
                // Each non-null bean's takeover count is reset to its material count, e.g.
                // materialNum 5 makes takeoverNum 5, so setting the list again discards counts
                // typed earlier.
                material.setTakeoverNum(material.getMaterialNum());
            }
        }
        notifyDataSetChanged();
    }

    public List<OnDutyDetailBean.MaterialBean> getMaterials() {
        // Returns the held list itself, including the takeover counts and normal flags changed in
        // the rows.
        return this.materials;
    }

    /**
     * Uses the dialog_inspection layout as a yes/no sheet: its two action texts are relabeled 是
     * and 否, and each sets material.isNormal to 1 or 0, redrawing the list only when the value
     * actually changes.
     */
    public void showEditDialog(final OnDutyDetailBean.MaterialBean material) {
        final Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        final TaskHintBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_inspection, null, false);
        binding.hintText.setVisibility(View.VISIBLE);
        binding.hintView.setVisibility(View.VISIBLE);
        binding.hintText.setText("请选择");
        binding.downloadTaskText.setText("是");
        binding.uploadTaskText.setText("否");
        binding.downloadTaskText.setTextColor(ContextCompat.getColor(context, R.color.blue_f5));
        binding.uploadTaskText.setTextColor(ContextCompat.getColor(context, R.color.blue_f5));
        dialog.setContentView(binding.getRoot());

        Window window = dialog.getWindow();
        // All styling, the listeners and show() sit inside this check, so when the dialog has no
        // window nothing is shown.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams params = window.getAttributes();
            // MATCH_PARENT width with zero decor padding and zero margin makes the sheet span the
            // screen edge to edge at the bottom.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.horizontalMargin = 0;
            window.setAttributes(params);
            binding.downloadTaskText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (1 != material.getIsNormal()) {
                        material.setIsNormal(1);
                        notifyDataSetChanged();
                    }
                }
            });
            dialog.show();
            binding.uploadTaskText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (0 != material.getIsNormal()) {
                        material.setIsNormal(0);
                        notifyDataSetChanged();
                    }
                }
            });
            binding.cancelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    @NonNull
    public BaseViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        DutyMaterialItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_duty_material, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public void bindHolder(@NonNull BaseViewHolder holder, int position) {
        DutyMaterialItemBinding binding = (DutyMaterialItemBinding) holder.getBinding();
        final OnDutyDetailBean.MaterialBean material = materials.get(position);
        // drop the watcher left by an earlier bind, so a recycled view doesn't write into another item
        Object oldWatcher = binding.takeoverNumEdit.getTag();
        // Removal has to come before the setText calls below, or setting this row's text would
        // fire the old watcher and overwrite the takeover count of the bean it captured.
        if (oldWatcher instanceof TextWatcher) {
            binding.takeoverNumEdit.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        if (material != null) {
            binding.materialNameText.setText(material.getMaterialName());
            binding.materialNumText.setText(String.valueOf(material.getMaterialNum()));
            // The takeover count starts at the material count when the list is set; a typed
            // value is kept when the row is bound again.
            binding.takeoverNumEdit.setText(String.valueOf(material.getTakeoverNum()));
            // Any isNormal other than 1, including 0, shows 否.
            binding.isNormalText.setText(1 == material.getIsNormal() ? "是" : "否");
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Blank or spaces-only text leaves the stored count unchanged, so clearing the
                    // field keeps the last number; text such as 12 sets takeoverNum to 12, and
                    // text Integer.valueOf cannot parse throws NumberFormatException.
                    if (!AppUtils.isBlank(s.toString().trim())) {
                        material.setTakeoverNum(Integer.valueOf(s.toString().trim()));
                    }
                }
            };
            binding.takeoverNumEdit.addTextChangedListener(watcher);
            // The watcher is stored as the tag so the next bind of this view can find and remove
            // it.
            binding.takeoverNumEdit.setTag(watcher);
            binding.isNormalText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog changes the bean captured at bind time, and its
                    // notifyDataSetChanged rebinds this row with the new label.
                    showEditDialog(material);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return materials.size();
    }

}
