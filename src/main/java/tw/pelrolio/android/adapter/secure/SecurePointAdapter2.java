/*
 * Shows the inspection points of a secure-check task as RecyclerView rows and passes row and
 * button taps to a SecurePointListener. setData stores one list in both the full and the shown
 * reference. filter rebuilds the shown list from the full one by matching part of the point name.
 * getItemCount and bindItem read only the shown list. On each bind, per-point state (photos,
 * registration, unqualified items, incidents) is looked up through a SecureBeanModel built in the
 * constructor, keyed by task id and point id. The two 20dp state icons are created once and shared
 * by all rows.
 */
package tw.pelrolio.android.adapter.secure;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.bean.Secure.model.SecureBeanModel;
import tw.pelrolio.android.databinding.CheckActionBinding;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DensityUtil;

public class SecurePointAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;

    /**
     * 布局填充器
     */
    private final LayoutInflater inflater;
    /**
     * Receives taps and may be null; every click handler in bindItem checks it before calling.
     */
    private final SecurePointListener listener;
    private final Drawable selectedIcon;// 选中图标
    private final Drawable unselectedIcon;// 未选中图标
    /**
     * Full list from the last setData call. filter always starts from it, so successive filters
     * replace each other rather than narrowing further.
     */
    private List<SecurePoint> allSecurePoints;
    private final SecureBeanModel secureModel;

    public SecurePointAdapter2(Context context, SecurePointListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        // 初始化选中图标
        selectedIcon = ContextCompat.getDrawable(this.context, R.mipmap.inspection_plan_selected);
        // setCompoundDrawables draws a drawable at its own bounds, so each icon gets 20dp square
        // bounds here, converted to pixels for this screen; without them it would draw at zero
        // size.
        selectedIcon.setBounds(0, 0, DensityUtil.dip2px(this.context, 20.0F), DensityUtil.dip2px(this.context, 20.0F));
        // 初始化未选中图标
        unselectedIcon = ContextCompat.getDrawable(this.context, R.mipmap.inspection_plan_unselected);
        unselectedIcon.setBounds(0, 0, DensityUtil.dip2px(this.context, 20.0F), DensityUtil.dip2px(this.context, 20.0F));
        this.listener = listener;
        secureModel = new SecureBeanModel();
    }

    /**
     * A null list is replaced by an empty one, so getItemCount and filter never see null after
     * this call. Both references point at the same list object, so no filter is active right after
     * new data arrives.
     */
    public void setData(List<SecurePoint> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        securePoints = data;
        allSecurePoints = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);// 创建item并绑定视图
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder only ever returns a BaseViewHolder.
        bindItem((BaseViewHolder) holder, position);// 填充item数据
    }

    @Override
    public int getItemCount() {
        // Counts the shown, possibly filtered, list rather than allSecurePoints; before the first
        // setData the field is null and the count is 0.
        return securePoints == null ? 0 : securePoints.size();// 返回item数量
    }

    /**
     * item视图绑定
     */
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated through data binding, so the holder can keep the generated
        // binding and bindItem can reach the views through its fields.
        CheckActionBinding binding = (CheckActionBinding) DataBindingUtil.inflate(inflater, R.layout.item_secure_un_point, parent, false);// 加载布局
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());// 创建ViewHolder并传入item内容视图
        holder.setBinding(binding);
        return holder;
    }

    /**
     * 绑定item数据
     *
     * @param holder   holder
     * @param position 位置
     */
    @SuppressLint("SetTextI18n")
    public void bindItem(BaseViewHolder holder, int position) {
        CheckActionBinding binding = (CheckActionBinding) holder.getBinding();// 获取布局
        // Position indexes the shown list, so after a filter the same position can refer to a
        // different point.
        final SecurePoint securePoint = securePoints.get(position);// 查询出指定点位信息
        String version_type = context.getString(R.string.VERSION_TYPE);
        // The VERSION_TYPE string resource decides the layout. For values starting with "baoli"
        // the scan cell is removed and the bottom bar's weight sum is set to 3, so the remaining
        // cells share the width.
        if(version_type.startsWith("baoli")) {
            //该版本隐藏扫码
            binding.llBottom.setWeightSum(3);
            binding.llScan.setVisibility(View.GONE);
        }
        if (securePoint != null) {

            int unstandardNum = secureModel.loadUnStandardList(securePoint.getTaskId(), securePoint.getPointId(), "不合格").size();
            // 点位名称
            binding.tvPointName.setText(securePoint.getPointName());

            //是否扫码
            final boolean scan = securePoint.isScan();
            // The photo, registration and unqualified indicators are marked only when the point is
            // scanned and the model also has matching data. Example: scan false with stored files
            // still shows picture_unchek.
            if (scan && secureModel.hasFile(securePoint.getTaskId(), securePoint.getPointId())) {
                binding.ivCamera.setImageResource(R.mipmap.picture_chek);
            } else {
                binding.ivCamera.setImageResource(R.mipmap.picture_unchek);
            }
            // 登记
            if (scan && secureModel.isRegist(securePoint.getTaskId(), securePoint.getPointId())) {
                binding.tvRegist.setCompoundDrawables(selectedIcon, null, null, null);
            } else {
                binding.tvRegist.setCompoundDrawables(unselectedIcon, null, null, null);
            }
            // 未合格
            if (scan && secureModel.hasUnQualified(securePoint.getTaskId(), securePoint.getPointId())) {
                binding.tvUnQualified.setCompoundDrawables(selectedIcon, null, null, null);
            } else {
                binding.tvUnQualified.setCompoundDrawables(unselectedIcon, null, null, null);
            }
            // 异常事件
            if (secureModel.isIncident(securePoint.getTaskId(), securePoint.getPointId())) {
                binding.tvIncident.setCompoundDrawables(selectedIcon, null, null, null);
            } else {
                binding.tvIncident.setCompoundDrawables(unselectedIcon, null, null, null);
            }


            // 拍照数量
            binding.bgCamera.setBadgeCount(secureModel.loadPointFileList(securePoint.getTaskId(), securePoint.getPointId()).size());
            // 异常事件数量
            int incident_len = secureModel.loadInspectionPlanIncidentList(securePoint.getTaskId(), securePoint.getPointId()).size();
            binding.bgIncident.setBadgeCount(incident_len);

            // 点位名称下方自提
            binding.tvPointBelow.setText(securePoint.getAddr());
            // 1 marks a must-check point; any other value shows the spot-check icon.
            if (securePoint.getIsMustCheck() == 1) {
                binding.ivIcon.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.must_check));
            } else {
                binding.ivIcon.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.spot_check));
            }
            // 扫码点击事件
            if (securePoint.isScanUn()) {
                binding.ivScan.setImageResource(R.mipmap.scan_check);
                binding.scanText.setText("已扫码");
                binding.scanText.setTextColor(ContextCompat.getColor(context, R.color.blue_10));
            } else {
                binding.ivScan.setImageResource(R.mipmap.scan_uncheck);
                binding.scanText.setText("扫码");
                binding.scanText.setTextColor(ContextCompat.getColor(context, R.color.text_color));
            }
            // Each handler captures this bind's final securePoint. Rebinding a recycled holder
            // replaces the handler, so a tap reports the point currently shown.
            binding.llScan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onScanClick(securePoint);
                    }
                }
            });
            // 拍照点击事件
            binding.bgCamera.setBadgeCount(secureModel.loadPointFileList(securePoint.getTaskId(), securePoint.getPointId()).size());
            binding.llCamera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCameraClick(securePoint);
                    }
                }
            });

            // 异常事件点击事件
            binding.bgIncident.setBadgeCount(secureModel.loadInspectionPlanIncidentList(securePoint.getTaskId(), securePoint.getPointId()).size());
            binding.llIncident.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (listener != null) {
                        listener.onIncidentClick(securePoint);
                    }
                }
            });
            // 完成点击事件
            binding.llComplete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCompleteClick(securePoint);
                    }
                }
            });
            // 完成图标
            binding.tvComplete.setCompoundDrawables(unselectedIcon, null, null, null);
            // item点击事件
            binding.llContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {

                        listener.onItemClick(securePoint);
                    }
                }
            });

        }

        // Evaluates any pending data-binding expressions for this row right away instead of
        // waiting for the next frame.
        binding.executePendingBindings();

    }

    /**
     * Shown list: either the same object as allSecurePoints or a new list built by filter.
     */
    private List<SecurePoint> securePoints;

    /**
     * 根据点位名称过滤点位
     *
     * @param keyword 关键字
     */
    public void filter(String keyword) {
        // Matches go into a new list, so allSecurePoints itself is never changed by filtering.
        List<SecurePoint> zotherPlans = new ArrayList<>();
        securePoints = allSecurePoints;
        // A blank keyword leaves the full list in place, which clears an earlier filter. Otherwise
        // null entries are skipped and String.contains keeps any point whose name holds the
        // keyword anywhere, case-sensitively. Example: keyword "门" keeps "东门" and "门岗".
        if (!AppUtils.isBlank(keyword)) {
            for (SecurePoint plan : securePoints) {
                if (plan != null && plan.getPointName().contains(keyword)) {
                    zotherPlans.add(plan);
                }
            }
            securePoints = zotherPlans;
        }
        notifyDataSetChanged();
    }

    /**
     * 数据加载监听器
     */
    public interface SecurePointListener {

        /**
         * 监听item点击
         *
         * @param securePoint 点位信息
         */
        void onItemClick(SecurePoint securePoint);

        /**
         * 扫码
         *
         * @param securePoint 点位信息
         */
        void onScanClick(SecurePoint securePoint);

        /**
         * 相机点击事件
         *
         * @param securePoint 点位信息
         */
        void onCameraClick(SecurePoint securePoint);

        /**
         * 异常事件点击事件
         *
         * @param securePoint 点位信息
         */
        void onIncidentClick(SecurePoint securePoint);

        /**
         * 完成点击监听
         *
         * @param securePoint 点位信息
         */
        void onCompleteClick(SecurePoint securePoint);

    }

}
