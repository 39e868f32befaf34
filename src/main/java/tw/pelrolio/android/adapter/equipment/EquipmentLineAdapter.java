/*
 * Shows inspection check items as rows in one of three forms chosen per item: an on/off switch, a
 * number field that opens an input dialog when tapped, or a free text field. setData sorts the
 * items by their sort key, stores them with a read-only flag and refreshes the list. Binding then
 * reads each item's check type, numeric rule and stored value to build the label and the initial
 * display. Each edit, whether from the switch, the text field or the dialog's confirm button,
 * writes the new value straight into the shared item list and hands that whole list to
 * OnEditListener.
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
import tw.pelrolio.android.bean.NewEquipment.EquipmentLineBean;
import tw.pelrolio.android.util.AppUtils;

/**
 * @desc 巡检详情项 适配器
 */
public class EquipmentLineAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Used to create the inflater and the number input dialog's builder.
     */
    private Context context;
    /**
     * 巡检项适配器的数据集合
     */
    private List<EquipmentLineBean> lines;

    private LayoutInflater inflater;

    /**
     * true:只读模式
     */
    private boolean readOnly;

    /**
     * Receives the full item list after each change; edits go into the beans in place, so the list
     * passed is the one the adapter holds.
     */
    private OnEditListener listener;

    /**
     * The adapter starts editable with no data, and nothing is shown until setData supplies the
     * items.
     */
    public EquipmentLineAdapter(Context context, OnEditListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.listener = listener;
        readOnly = false;
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 1 inflates the switch layout, 2 the number layout, and any other value,
        // including the 3 returned by getItemViewType, the text layout; the holder keeps the
        // binding so onBindViewHolder can cast it back by the same type.
        BaseViewHolder viewHolder = null;

        switch (viewType) {
            //开关
            case 1:
                EquipmentLineSwitchBinding lineSwitchBinding = DataBindingUtil

                        .inflate(this.inflater, R.layout.item_equipment_line_switch, parent, false);
                viewHolder = new BaseViewHolder(lineSwitchBinding.getRoot());
                viewHolder.setBinding(lineSwitchBinding);
                break;

            // 纯数字输入
            case 2:
                EquipmentLineNumberBinding nunBinding = DataBindingUtil

                        .inflate(this.inflater, R.layout.item_equipment_line_input_num, parent, false);
                viewHolder = new BaseViewHolder(nunBinding.getRoot());
                viewHolder.setBinding(nunBinding);
                break;

            //文本
            default:
                EquipmentLineTextBinding textBinding = DataBindingUtil

                        .inflate(this.inflater, R.layout.item_equipment_line_input_text, parent, false);
                viewHolder = new BaseViewHolder(textBinding.getRoot());
                viewHolder.setBinding(textBinding);
                break;
        }

        return viewHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // Rows whose bean is null are left with whatever the recycled view last showed.
        EquipmentLineBean bean = lines.get(position);

        if (bean == null) {
            return;
        }

        // Deriving the type again from the position keeps the binding cast in step with the layout
        // chosen in onCreateViewHolder.
        switch (getItemViewType(position)) {
            // 开关
            case 1:
                final EquipmentLineSwitchBinding switchBinding = (EquipmentLineSwitchBinding) holder.getBinding();
                if (this.readOnly) {

                    switchBinding.switchCheck.setEnabled(false);
                    switchBinding.switchCheck.setClickable(false);
                } else {

                    switchBinding.switchCheck.setEnabled(true);
                    switchBinding.switchCheck.setClickable(true);
                }
                switchBinding.tvContent.setText(bean.getCheckContent());
                // setShowText exists only from API 21, hence the guard.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    switchBinding.switchCheck.setShowText(false);
                } // 进行版本校验，否则在5.0一下会出错

                // 适配器状态映射
                final String checkedStr;
                final String uncheckedStr;

                // The check type picks the word stored for each switch position, e.g. "完成/未完成"
                // stores "完成" when on and "未完成" when off; any other type, including an unknown
                // one, falls back to "是"/"否".
                switch (bean.getCheckType()) {

                    // 合格 - 不合格
                    case "合格/不合格":
                        checkedStr = "合格";
                        uncheckedStr = "不合格";
                        break;

                    // 完成 - 未完成
                    case "完成/未完成":
                        checkedStr = "完成";
                        uncheckedStr = "未完成";
                        break;

                    // 正常 - 不正常
                    case "正常/不正常":
                        checkedStr = "正常";
                        uncheckedStr = "不正常";
                        break;

                    // 默认为 是 - 否
                    default:
                        checkedStr = "是";
                        uncheckedStr = "否";
                        break;
                }
                // 未填写或为选中值时，开关为打开状态
                boolean isChecked = AppUtils.isBlank(bean.getValue()) || checkedStr.equals(bean.getValue());
                // Any stored value other than the on word, e.g. "不合格" under "合格/不合格", leaves the
                // switch off. This listener replaces the one from the row's previous binding, and
                // because it is set before setChecked, a state change there runs it at once,
                // storing the word and notifying OnEditListener.
                switchBinding.switchCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                        if (b) {

                            // position is the one captured at bind time, so the value lands in the
                            // item this row was bound to.
                            lines.get(position).setValue(checkedStr);
                            switchBinding.tvValue.setText(checkedStr);
                        } else {

                            lines.get(position).setValue(uncheckedStr);
                            switchBinding.tvValue.setText(uncheckedStr);
                        }

                        if (listener != null) {

                            listener.onEditer(lines);
                        }

                    }
                });
                switchBinding.switchCheck.setChecked(isChecked);
                switchBinding.tvValue.setText(isChecked ? checkedStr : uncheckedStr);
                // An empty value is filled with the on word and reported to the listener during
                // binding, so an untouched switch item is submitted as on.
                if (AppUtils.isBlank(bean.getValue())) {
                    bean.setValue(checkedStr);
                    if (listener != null) {
                        listener.onEditer(lines);
                    }
                }
                break;

            // 数字输入
            case 2:
                final EquipmentLineNumberBinding numberBinding = (EquipmentLineNumberBinding) holder.getBinding();

                // Making the field unclickable only blocks taps; the click handler below also
                // checks readOnly.
                if (this.readOnly) {

                    numberBinding.tvValue.setClickable(false);
                } else {

                    numberBinding.tvValue.setClickable(true);
                }

                numberBinding.tvContent.setText(bean.getCheckContent());
                // 默认值，同时对初始的展示做规则适配 开始
                double value = 0f;

                String numtype = bean.getNumType();
                // numType is read as "rule,bound[,upper]"; a blank string or fewer than two parts
                // leaves the plain label and a default of 0.0.
                if (!AppUtils.isBlank(numtype)) {
                    String[] result = numtype.split(",");
                    if (result.length >= 2) {
                        // Any rule code other than "1" to "6" also keeps the plain label and 0.0.
                        switch (result[0]) {
                            // 表示大于,  [1,,]
                            case "1":
                                // For "1" (greater than) the default sits just above the bound,
                                // e.g. "1,10" shows ">10" and 10.1; if the bound does not parse,
                                // the label still shows it as given and the default stays 0.0.
                                numberBinding.tvContent.setText(bean.getCheckContent() + "(参考值：>" + result[1] + ")");
                                try {

                                    value = Double.parseDouble(result[1]) + 0.1;
                                } catch (NumberFormatException e) {

                                }
                                break;

                            //表示小于,  [2,,]
                            case "2":
                                numberBinding.tvContent.setText(bean.getCheckContent() + "(参考值：<" + result[1] + ")");
                                // For "2" the fallback is 9999.99 when the bound does not parse;
                                // otherwise the default is just below it, e.g. "2,10" gives 9.9.
                                value = 9999.99;
                                try {

                                    value = Double.parseDouble(result[1]) - 0.1;
                                } catch (NumberFormatException e) {

                                }
                                break;

                            //表示大于等于  [3,,]
                            case "3":

                                numberBinding.tvContent.setText(bean.getCheckContent() + "(参考值：≥" + result[1] + ")");
                                try {

                                    // "3" uses the bound itself as the default, e.g. "3,5" gives
                                    // 5.0, and keeps 0.0 when it does not parse.
                                    value = Double.parseDouble(result[1]);
                                } catch (NumberFormatException e) {

                                }
                                break;

                            //表示小于等于  [4,,]
                            case "4":

                                numberBinding.tvContent.setText(bean.getCheckContent() + "(参考值：≤" + result[1] + ")");
                                // "4" also uses the bound itself, with 9999.99 when it does not
                                // parse.
                                value = 9999.99;
                                try {
                                    value = Double.parseDouble(result[1]);
                                } catch (NumberFormatException e) {

                                }
                                break;

                            //表示范围, 闭区间  [5,,]
                            case "5":

                                // The range label needs both bounds. For example "5,3,8" labels
                                // 3≤?≤8 and shows the lower bound 3.0.
                                if (result.length > 2) {
                                    numberBinding.tvContent.setText(bean.getCheckContent() + "(参考值：" + result[1] + "≤?≤" + result[2] + ")");
                                }
                                // With only two parts, e.g. "5,3", the label stays plain but the
                                // default is still 3.0.
                                try {
                                    value = Double.parseDouble(result[1]);
                                } catch (NumberFormatException e) {

                                }
                                break;

                            //表示范围, 开区间  [6,,]
                            case "6":

                                if (result.length > 2) {
                                    numberBinding.tvContent.setText(bean.getCheckContent() + "(参考值：" + result[1] + "<?<" + result[2] + ")");
                                }
                                try {

                                    // For the open range the default starts just above the lower
                                    // bound, e.g. "6,3,8" gives 3.1, and falls back to 0.1 when
                                    // the lower bound does not parse.
                                    value = Double.parseDouble(result[1]) + 0.1;
                                } catch (NumberFormatException e) {

                                    value = 0.1;
                                }
                                break;
                        }
                    }
                }
                // A stored value that parses replaces the rule's default; one that does not parse
                // leaves the default. The default is only displayed and never written back, so an
                // untouched number item keeps its empty value.
                if (!AppUtils.isBlank(bean.getValue())) {

                    try {
                        value = Double.parseDouble(bean.getValue());
                    } catch (NumberFormatException e) {

                    }
                }
                // The value is shown through String.valueOf, so whole numbers appear with a
                // decimal, e.g. 5 displays as "5.0".
                final double numberRV = value;
                // 默认值，同时对初始的展示做规则适配 结束

                // 设置点击事件
                numberBinding.tvValue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (!readOnly) {

                            // The dialog opens prefilled with the displayed text, e.g. "10.1",
                            // whether that came from the rule or from the bean.
                            showNumberInputDialog(numberBinding.tvValue.getText().toString(), numberBinding, position);
                        }

                    }
                });
                // 默认赋值
                numberBinding.tvValue.setText(String.valueOf(numberRV));
                break;

            default:
                EquipmentLineTextBinding textBinding = (EquipmentLineTextBinding) holder.getBinding();
                if (this.readOnly) {

                    textBinding.etValue.setEnabled(false);
                } else {

                    textBinding.etValue.setEnabled(true);
                }

                textBinding.tvContent.setText(bean.getCheckContent());

                // Blank stored values show as an empty field.
                String textRV = "";
                if (!AppUtils.isBlank(bean.getValue())) {

                    textRV = bean.getValue();
                }
                textBinding.etValue.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                        // Each change rewrites the bean's value with the full field text and
                        // notifies the listener.
                        lines.get(position).setValue(editable.toString());
                        if (listener != null) {

                            listener.onEditer(lines);
                        }
                    }
                });
                // Because the watcher is attached before setText, setting the initial text
                // triggers afterTextChanged, which writes the same text back to the bean and
                // notifies the listener during binding.
                textBinding.etValue.setText(textRV);
                break;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Positions at or past the end of the list fall back to type 3, the text row.
        int type = 3;
        if (lines.size() > position) {
            // 1：开关，2：数字输入框， 其他：文本输入框
            switch (lines.get(position).getInputType()) {
                // Input types may arrive as "1" or "1.0"; both map to the switch row, while "2"
                // and "2.0" map to the number row.
                case "1":
                case "1.0":
                    return 1;
                case "2":
                case "2.0":
                    return 2;
                default:
                    return 3;
            }
        } else {
            return type;
        }
    }

    @Override
    public int getItemCount() {
        // Before setData is called the list is null and no rows appear.
        return lines == null ? 0 : lines.size();
    }

    public interface OnEditListener {
        /**
         * Called with the adapter's whole item list each time a value changes, not just the edited
         * item.
         */
        void onEditer(List<EquipmentLineBean> bean);
    }

    /**
     * 设置巡检项数据，readOnly为true时只读
     */
    public void setData(List<EquipmentLineBean> lines, boolean readOnly) {

        // The given list is sorted in place and kept by reference, so the caller's list and the
        // adapter's list are the same object and later edits show up in both.
        this.lines = sortLines(lines);
        this.readOnly = readOnly;
        // Full refresh, since both the items and the read-only mode may have changed.
        notifyDataSetChanged();
    }

    /**
     * 排序规则: 按照sort进行升序排序
     */
    private List<EquipmentLineBean> sortLines(List<EquipmentLineBean> lines) {

        // Collections.sort is stable, so items with equal sort values keep their incoming order;
        // lists of zero or one item are returned untouched.
        if (lines.size() > 1) {

            // 针对List的升序排序
            Collections.sort(lines, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {

                    return compareBySort((EquipmentLineBean) o1, (EquipmentLineBean) o2);
                }

                int compareBySort(EquipmentLineBean bean1, EquipmentLineBean bean2) {

                    // Comparing rather than subtracting means extreme sort values cannot overflow;
                    // e.g. sort 2 orders before sort 5.
                    int sort1 = bean1.getSort();
                    int sort2 = bean2.getSort();
                    if (sort1 < sort2) {
                        return -1;
                    }

                    if (sort1 > sort2) {
                        return 1;
                    }

                    return 0;
                }
            });
        }

        return lines;
    }

    /**
     * 显示数据输入对话框
     *
     * @param content 值
     */
    public void showNumberInputDialog(String content, final EquipmentLineNumberBinding numberBinding, final int position) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        // The dialog layout is inflated without a parent and then given to the builder as its
        // view.
        final StateInputBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(this.context), R.layout.dialog_number, null, false);
        builder.setView(binding.getRoot());
        final AlertDialog dialog = builder.create();

        binding.tvTitle.setText("请输入内容");
        binding.etInput.setText(content);

        // 允许输入小数
        int inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
        // The decimal flag allows input such as "12.5"; no sign flag is set, so the keyboard
        // offers no minus.
        binding.etInput.setInputType(inputType);

        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Cancel leaves both the bean and the row unchanged.
                dialog.dismiss();
            }
        });
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The text is stored as typed without parsing; confirming an empty field stores an
                // empty string, so the next bind shows the rule's default again.
                lines.get(position).setValue(binding.etInput.getText().toString());
                listener.onEditer(lines);
                // Updates the row's view directly instead of refreshing the adapter.
                numberBinding.tvValue.setText(binding.etInput.getText().toString());

                dialog.dismiss();
            }
        });

        dialog.show();
    }

}
