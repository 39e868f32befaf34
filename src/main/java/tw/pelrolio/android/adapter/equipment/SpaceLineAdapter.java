/*
 * Shows an equipment's check items as a RecyclerView with three row kinds, chosen from each item's
 * input type: a switch, a numeric field edited through a dialog, and a free-text field. setItems
 * sorts the given list in place by each item's sort value, stores that same list with the
 * read-only flag, and redraws. Every edit writes the new value straight into the matching
 * SpaceLineBean and then hands the whole list to OnEditListener.onEditer. Binding can also write:
 * a blank switch value becomes its true label, and text rows store their displayed text, and both
 * report through onEditer.
 */
package tw.pelrolio.android.adapter.equipment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.databinding.EquipmentLineNumberBinding;
import tw.pelrolio.android.databinding.EquipmentLineSwitchBinding;
import tw.pelrolio.android.databinding.EquipmentLineTextBinding;
import tw.pelrolio.android.databinding.StateInputBinding;
import tw.pelrolio.android.bean.NewEquipment.SpaceLineBean;
import tw.pelrolio.android.util.AppUtils;

/**
 * 检查检测项适配器
 */

public class SpaceLineAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Receives the adapter's own list object, already sorted, after each value change, including
     * changes made while rows are being bound.
     */
    public interface OnEditListener {

        /**
         * 检测项编辑后回调,更新数据源
         */
        void onEditer(List<SpaceLineBean> items);
    }

    private Context context;
    /**
     * Null until setItems runs; getItemCount treats null as empty.
     */
    private List<SpaceLineBean> items;
    /**
     * Built once from the context and reused for every row and for each kind of binding.
     */
    private LayoutInflater inflater;
    /**
     * Set only through setItems, so a change of mode always comes with a full redraw.
     */
    private boolean readOnly;

    /**
     * The switch and text paths check it for null before calling it.
     */
    private OnEditListener listener;

    public SpaceLineAdapter(Context context, OnEditListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.listener = listener;
        readOnly = false;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    /**
     * The view type must match the binding cast in bindItem: 1 inflates the switch layout, 2 the
     * numeric layout, and any other value the text layout.
     */
    public BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        if (viewType == 1) {
            EquipmentLineSwitchBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_equipment_line_switch, parent, false);
            holder = new BaseViewHolder(binding.getRoot());
            holder.setBinding(binding);
        } else if (viewType == 2) {
            EquipmentLineNumberBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_equipment_line_input_num, parent, false);
            holder = new BaseViewHolder(binding.getRoot());
            holder.setBinding(binding);
        } else {
            EquipmentLineTextBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_equipment_line_input_text, parent, false);
            holder = new BaseViewHolder(binding.getRoot());
            holder.setBinding(binding);
        }
        return holder;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        bindItem(holder, position);
    }

    @SuppressLint("SetTextI18n")
    public void bindItem(BaseViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final SpaceLineBean bean = items.get(position);
        if (bean != null) {
            // The case used here comes from getItemViewType, the same mapping used to choose the
            // layout in createItemHolder, so each cast matches the binding inflated for this
            // holder.
            switch (getItemViewType(position)) {
                case 1:
                    final EquipmentLineSwitchBinding switchBinding = (EquipmentLineSwitchBinding) holder.getBinding();
                    // Read-only switches are both disabled and made unclickable so the user cannot
                    // toggle them.
                    if (readOnly) {
                        switchBinding.switchView.setEnabled(false);
                        switchBinding.switchView.setClickable(false);
                    } else {
                        switchBinding.switchView.setEnabled(true);
                        switchBinding.switchView.setClickable(true);
                    }

                    switchBinding.contentView.setText(bean.getCheckContent());

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        switchBinding.switchView.setShowText(false);
                    }

                    final String trueValue;
                    final String falseValue;
                    // The check type picks the pair of words stored as the value; an unlisted type
                    // falls back to "是"/"否". A switch on a null String throws, so checkType must
                    // be set.
                    switch (bean.getCheckType()) {
                        case "正常/不正常":
                            trueValue = "正常";
                            falseValue = "不正常";
                            break;
                        case "合格/不合格":
                            trueValue = "合格";
                            falseValue = "不合格";
                            break;
                        case "完成/未完成":
                            trueValue = "完成";
                            falseValue = "未完成";
                            break;
                        default:
                            trueValue = "是";
                            falseValue = "否";
                            break;
                    }

                    // Checked when the value is blank or equals the true word; any other value,
                    // including the false word or an unknown string, shows as unchecked with the
                    // false word.
                    boolean isCheck = false;
                    if (AppUtils.isBlank(bean.getValue())) {
                        isCheck = true;
                    } else {
                        if (trueValue.equals(bean.getValue())) {
                            isCheck = true;
                        }
                    }
                    // The listener is attached before setChecked, so if the recycled switch was in
                    // the other state, setChecked fires it and the item's value is rewritten to
                    // the shown word and reported.
                    switchBinding.switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                items.get(position).setValue(trueValue);
                                switchBinding.valueView.setText(trueValue);
                            } else {
                                items.get(position).setValue(falseValue);
                                switchBinding.valueView.setText(falseValue);
                            }
                            if (listener != null) {
                                listener.onEditer(items);
                            }
                        }
                    });
                    switchBinding.switchView.setChecked(isCheck);
                    switchBinding.valueView.setText(isCheck ? trueValue : falseValue);
                    // A blank value is stored as the true word, e.g. "正常" for "正常/不正常", so an
                    // untouched switch row counts as the positive answer once it has been
                    // displayed.
                    if (AppUtils.isBlank(bean.getValue())) {
                        bean.setValue(trueValue);
                        if (listener != null) {
                            listener.onEditer(items);
                        }
                    }

                    break;
                case 2:
                    final EquipmentLineNumberBinding editBinding = (EquipmentLineNumberBinding) holder.getBinding();
                    // Read-only is enforced twice: the field becomes unclickable and the click
                    // handler also checks readOnly before opening the dialog.
                    if (readOnly) {
                        editBinding.valueEdit.setClickable(false);
                    } else {
                        editBinding.valueEdit.setClickable(true);
                    }
                    editBinding.contentView.setText(bean.getCheckContent());
                    String numType = bean.getNumType();
                    // numType reads "code,reference[,upper]". temp becomes the default number
                    // shown when the item has no usable value, nudged so it falls inside the range
                    // the code describes.
                    double temp = 0;//给个临时变量，让最大值/最小值都有值
                    if (!AppUtils.isBlank(numType)) {
                        String[] nums = numType.split(",");
                        // A numType with fewer than two parts leaves the plain content label and
                        // temp at 0.
                        if (nums.length >= 2) {
                            String num = nums[0];
                            switch (num) {
                                //大于
                                case "1":
                                    try {
                                        editBinding.contentView.setText(bean.getCheckContent() + "(参考值：>" + nums[1] + ")");
                                        temp = Double.parseDouble(nums[1]);
                                        temp = temp + 0.1;
                                    } catch (NumberFormatException e) {
                                    }
                                    break;
                                //小于
                                case "2":
                                    temp = 9999.99;
                                    try {
                                        editBinding.contentView.setText(bean.getCheckContent() + "(参考值：<" + nums[1] + ")");
                                        temp = Double.parseDouble(nums[1]);
                                        temp = temp - 0.1;
                                    } catch (NumberFormatException e) {
                                    }
                                    break;
                                //>=
                                case "3":
                                    try {
                                        editBinding.contentView.setText(bean.getCheckContent() + "(参考值：≥" + nums[1] + ")");
                                        temp = Double.parseDouble(nums[1]);
                                    } catch (NumberFormatException e) {
                                    }
                                    break;
                                //<=
                                case "4":
                                    temp = 9999.99;
                                    try {
                                        editBinding.contentView.setText(bean.getCheckContent() + "(参考值：≤" + nums[1] + ")");
                                        temp = Double.parseDouble(nums[1]);
                                    } catch (NumberFormatException e) {
                                    }
                                    break;
                                //x<=? <=y  >=x <=y
                                case "5":
                                    if (nums.length > 2) {
                                        editBinding.contentView.setText(bean.getCheckContent() + "(参考值：" + nums[1] + "≤?≤" + nums[2] + ")");
                                    }
                                    try {
                                        temp = Double.parseDouble(nums[1]);
                                    } catch (NumberFormatException e) {
                                    }
                                    break;
                                //x<? <y
                                case "6":
                                    if (nums.length > 2) {
                                        editBinding.contentView.setText(bean.getCheckContent() + "(参考值：" + nums[1] + "<?<" + nums[2] + ")");
                                    }
                                    try {
                                        temp = Double.parseDouble(nums[1]);
                                    } catch (NumberFormatException e) {
                                    }
                                    temp = temp + 0.1;
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                    //有值且能解析的话用已有值，否则用参考值来设置。
                    double value = temp;
                    // A stored value that parses replaces temp; one that does not parse silently
                    // keeps temp. The number shown here is not written back to the item.
                    if (!AppUtils.isBlank(bean.getValue())) {
                        try {
                            value = Double.parseDouble(bean.getValue());
                        } catch (NumberFormatException e) {
                        }
                    }
                    editBinding.valueEdit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!readOnly) {
                                // The dialog is seeded with the field's current text and is told
                                // the position so it updates the right item.
                                showNumberDialog(editBinding.valueEdit.getText().toString(), editBinding, position);
                            }
                        }
                    });
                    // Shown through double-to-string conversion, so a stored "12" appears as
                    // "12.0".
                    editBinding.valueEdit.setText(value + "");
                    break;
                // Type 3 and any unknown type share the text row.
                case 3:

                default:
                    final EquipmentLineTextBinding textBinding = (EquipmentLineTextBinding) holder.getBinding();
                    // Disabling the field in read-only mode both blocks typing and stops the
                    // watcher from receiving user edits.
                    textBinding.valueEdit.setEnabled(!readOnly);
                    textBinding.contentView.setText(bean.getCheckContent());
                    String value1 = "";
                    if (!AppUtils.isBlank(bean.getValue())) {
                        value1 = bean.getValue();
                    }
                    // 复用的输入框先移除上一次绑定的监听，避免写入其他位置
                    if (textBinding.valueEdit.getTag() instanceof TextWatcher) {
                        textBinding.valueEdit.removeTextChangedListener((TextWatcher) textBinding.valueEdit.getTag());
                    }
                    // Captures position from this bind; removing the old watcher above ensures
                    // that only the watcher for the currently bound item can write.
                    TextWatcher watcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            items.get(position).setValue(s.toString());
                            if (listener != null) {
                                listener.onEditer(items);
                            }
                        }
                    };
                    textBinding.valueEdit.addTextChangedListener(watcher);
                    // The watcher is kept in the view's tag so the next bind of this recycled view
                    // can find and remove it.
                    textBinding.valueEdit.setTag(watcher);
                    // Set after the watcher is attached, so afterTextChanged runs and stores
                    // value1 (a blank value becomes "") and notifies the listener.
                    textBinding.valueEdit.setText(value1);
                    break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        int value;
        // Positions past the end of the list fall back to the text type instead of reading out of
        // range.
        if (items.size() > position) {
            // Input types 1 and 2 map to themselves; 3 and every other value, including zero, map
            // to the text row.
            switch (items.get(position).getInputType()) {
                case 1:
                    value = 1;
                    break;
                case 2:
                    value = 2;
                    break;
                case 3:
                    value = 3;
                    break;
                default:
                    value = 3;
                    break;
            }
        } else {
            value = 3;
        }
        return value;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * items must not be null, since sortItems calls size() on it; the given list is sorted in
     * place and kept, so the caller's list is reordered too.
     */
    public void setItems(List<SpaceLineBean> items, boolean readOnly) {
        this.items = sortItems(items);
        this.readOnly = readOnly;
        notifyDataSetChanged();
    }

    private List<SpaceLineBean> sortItems(List<SpaceLineBean> items) {
        // Lists of zero or one item are returned as is; larger ones are ordered by ascending sort
        // value, and Collections.sort is stable, so equal sort values keep their original order.
        if (items.size() > 1) {
            Collections.sort(items, new Comparator<SpaceLineBean>() {

                @Override
                public int compare(SpaceLineBean o1, SpaceLineBean o2) {
                    return compareSpaceLines(o1, o2);
                }

                public int compareSpaceLines(SpaceLineBean left,
                                             SpaceLineBean right) {
                    int leftData = left.getSort();
                    int rightData = right.getSort();
                    // Compares explicitly rather than subtracting, so it cannot overflow; for
                    // example sorts 3 and 7 give -1, and 7 and 7 give 0.
                    return leftData < rightData ? -1 : leftData == rightData ? 0 : 1;
                }
            });
        }
        return items;
    }

    /**
     * 显示数字输入框
     */
    public void showNumberDialog(String lastContent, final EquipmentLineNumberBinding editBinding, final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final StateInputBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_number, null, false);
        builder.setView(binding.getRoot());
        final AlertDialog dialog = builder.create();
        binding.stateText.setText("请输入内容");
        binding.contentEdit.setText(lastContent);
        binding.contentEdit.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm stores the raw text, without parsing, in the item at the captured
                // position, then shows that same text; the number is parsed only the next time the
                // row is bound.
                items.get(position).setValue(binding.contentEdit.getText().toString());
                // The listener is called here without a null check, so this path expects one to
                // have been supplied.
                listener.onEditer(items);
                editBinding.valueEdit.setText(binding.contentEdit.getText().toString());
                dialog.dismiss();
            }
        });
        dialog.show();
    }


}
