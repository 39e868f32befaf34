/*
 * ReportDealAdapter binds ReportDealBean items into item_report_deal cards, and the content and
 * buttons depend on the mode and status ints set by setData. Each bind takes a base date
 * (getReserveDate, else getDispDate, else getIncidentDate) and adds getDealLimit hours to it. From
 * that deadline it builds a countdown text and the share of the limit already used, which drives
 * the progress bar. In mode 1 the action button steps an item through receive, arrive and
 * follow-up, chosen by which date fields are still blank. Other modes offer complete or receive,
 * plus written and delete buttons. Every action is reported through ReportDealListener.
 */
package tw.pelrolio.android.adapter.report;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.databinding.DealItemBinding;
import tw.pelrolio.android.bean.Report.ReportDealBean;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

public class ReportDealAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final ReportDealListener listener;
    private List<ReportDealBean> items;
    private final LayoutInflater inflater;
    /**
     * Starts false and is read only in the branch for modes other than 1.
     */
    private boolean deletable;
    /**
     * mode and status come only from setData. bindHolder compares mode with 1 and 2, and status
     * with 1.
     */
    private int mode;
    private int status;

    public ReportDealAdapter(Context context,ReportDealListener listener) {
        this.context = context;
        this.items = new ArrayList<ReportDealBean>();
        this.listener=listener;
        inflater = LayoutInflater.from(this.context);
        deletable = false;
    }

    public void setData(List<ReportDealBean> items, int mode, int status) {
        this.mode = mode;
        this.status = status;
        this.items = items == null ? new ArrayList<ReportDealBean>() : items;
        notifyDataSetChanged();
    }

    /**
     * Rows added here are drawn with the mode and status from the last setData call. They are
     * added in place to the list that setData stored.
     */
    public void appendData(List<ReportDealBean> items, int mode) {
        if (items == null) { items = new ArrayList<ReportDealBean>(); }
        if (this.items == null) { this.items = new ArrayList<ReportDealBean>(); }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * No redraw is requested, so cards already on screen keep their delete button state until they
     * are bound again.
     */
    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
    }

    @Override
    @SuppressLint({"NewApi", "SetTextI18n"})
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        bindHolder((BaseViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        return createHolder(viewGroup, position);
    }

    public BaseViewHolder createHolder(ViewGroup viewGroup, int position) {
        // The inflater was built once in the constructor from the same context.
        DealItemBinding binding = (DealItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_report_deal, viewGroup, false);
        BaseViewHolder baseViewHolder = new BaseViewHolder(binding.getRoot());
        baseViewHolder.setBinding(binding);
        return baseViewHolder;
    }

    @SuppressLint({"NewApi", "SetTextI18n"})
    public void bindHolder(BaseViewHolder baseViewHolder, final int position) {
        final DealItemBinding binding = (DealItemBinding) baseViewHolder.getBinding();
        final ReportDealBean item = items.get(position);
        if (item != null) {
            binding.tvIncidentNum.setText("报事编号: " + (AppUtils.isBlank(item.getIncidentNum()) ? "无" : item.getIncidentNum()));
            binding.tvIncidentContent.setText("报事内容:" + (AppUtils.isBlank(item.getIncidentContent()) ? "无" : item.getIncidentContent()));

            // Only the exact value "户内" counts as indoor; any other place, null included, is drawn
            // as public area. In the indoor branch the location line is hidden but still gets the
            // room sign text, and the room name line is shown instead.
            if ("户内".equals(item.getIncidentPlace())) {
                binding.tvIncidentPlace.setText("户内报事");
                binding.tvIncidentPlace.setTextColor(ContextCompat.getColor(context,R.color.text_blue));
                binding.tvIncidentPlace.setBackgroundResource(R.drawable.report_type_indoor);
                binding.tvLocation.setVisibility(View.GONE);
                binding.tvLocation.setText("房屋编号: " + (AppUtils.isBlank(item.getRoomSign()) ? "无" : item.getRoomSign()));
                binding.tvRoomName.setVisibility(View.VISIBLE);
                binding.tvRoomName.setText("房屋名称：" + (AppUtils.isBlank(item.getRoomName()) ? "无" : item.getRoomName()));
            } else {
                binding.tvIncidentPlace.setText("公区报事");
                binding.tvIncidentPlace.setTextColor(ContextCompat.getColor(context,R.color.text_yellow));
                binding.tvIncidentPlace.setBackgroundResource(R.drawable.report_type_public);
                binding.tvLocation.setVisibility(View.VISIBLE);
                binding.tvLocation.setText("公共区域: " + (AppUtils.isBlank(item.getRegionalPlace()) ? "无" : item.getRegionalPlace()));
                binding.tvRoomName.setVisibility(View.GONE);
            }

            // INVISIBLE keeps the mark's space in the layout, unlike the GONE used by
            // ReportCloseAdapter.
            if (item.getIsTouSu() == 1) {
                binding.complaintMark.setVisibility(View.VISIBLE);
            } else {
                binding.complaintMark.setVisibility(View.INVISIBLE);
            }
            String reportTypeDetail = "报事类别: " + (AppUtils.isBlank(item.getBigTypeName()) ? "无" : item.getBigTypeName());
            // Only mode 2 appends the small type, joined with "—" and shown as "无" when blank.
            if (this.mode == 2) {
                reportTypeDetail += "—" + (AppUtils.isBlank(item.getSmallTypeName()) ? "无" : item.getSmallTypeName());
            }
            binding.tvReportType.setText(reportTypeDetail);

            binding.tvReserveDate.setText("预约处理时间:" + (AppUtils.isBlank(item.getReserveDate()) ? "无" : item.getReserveDate()));

            // 计算距处理时限的剩余时间
            String incidentDateTemp = AppUtils.isBlank(item.getReserveDate()) ? item.getDispDate() : item.getReserveDate();
            if (AppUtils.isBlank(incidentDateTemp)) { incidentDateTemp = item.getIncidentDate(); }
            // Stays "0" when none of the three dates is set.
            String incidentDate = "0";
            if (!AppUtils.isBlank(incidentDateTemp)) {
                // Formats the current time and parses it back with the same pattern, which drops
                // the milliseconds, so now is a whole second.
                long now = DateUtils.parseToMillis(DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");
                // A date containing "/" is read with slashes; any other text is read with the dash
                // pattern.
                long type = DateUtils.parseToMillis(incidentDateTemp,
                        incidentDateTemp.contains("/") ? "yyyy/MM/dd HH:mm:ss" : "yyyy-MM-dd HH:mm:ss");
                // The deal limit counts as hours: a limit of 2 moves the deadline 7,200,000 ms
                // later.
                type += (long) (item.getDealLimit() * 60 * 60 * 1000);
                long offset = type - now;
                if (offset > 0) {
                    // Example: an offset of 90,061,000 ms gives dayTime 1, hourTime 25 - 24 = 1
                    // and minuteTime 1501 - 1440 - 60 = 1. That shows "1天1时1分后超时", and seconds are
                    // dropped. The ternaries subtract dayTime or hourTime only when they are zero,
                    // which changes nothing.
                    long dayTime = offset / (24 * 60 * 60 * 1000);
                    long hourTime = offset / (60 * 60 * 1000) - (dayTime > 0 ? (24 * dayTime) : dayTime);
                    long minuteTime = offset / (60 * 1000) - (dayTime > 0 ? (24 * dayTime * 60) : dayTime) - (hourTime > 0 ? 60 * hourTime : hourTime);

                    incidentDate = dayTime > 0 ? dayTime + "天" + hourTime + "时" + minuteTime + "分后超时"
                            : hourTime > 0 ? hourTime + "时" + minuteTime + "分后超时"
                            : minuteTime + "分后超时";

                } else {
                    // A deadline at or before now shows "已超时".
                    incidentDate = "已超时";
                }
            }
            // A blank fees state clears the text, so a recycled card does not show the previous
            // item's value.
            binding.tvFeesState.setText(AppUtils.isBlank(item.getFeesState())?"":item.getFeesState());
            binding.tvTimeout.setText(incidentDate);
            // With mode 1 and status 1, only the extra panel is hidden; this branch leaves the
            // action, written and delete buttons as they are.
            if (mode == 1 && status == 1) {
                binding.extraPanel.setVisibility(View.GONE);
            } else if (mode == 1) {
                binding.extraPanel.setVisibility(View.GONE);
                binding.btnWritten.setVisibility(View.GONE);
                binding.btnDelete.setVisibility(View.GONE);
                // The step is picked from the blank dates. With no receiving date the button shows
                // "接单" and calls onReceiving. With a receiving date but no getArriveData it shows
                // "到场" and calls onArrive. With both set it shows "跟进" and calls onFollowUp.
                if (AppUtils.isBlank(item.getReceivingDate())) {
                    binding.btnAction.setText("接单");
                    binding.btnAction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onReceiving(item);
                            }
                        }
                    });
                } else if (AppUtils.isBlank(item.getArriveData())) {
                    binding.btnAction.setText("到场");
                    binding.btnAction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onArrive(item);
                            }
                        }
                    });
                } else {
                    binding.btnAction.setText("跟进");
                    binding.btnAction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onFollowUp(item);
                        }
                    });
                }

            } else {
                binding.extraPanel.setVisibility(View.GONE);
                // The VERSION_TYPE string resource is read through the xUtils application object.
                // For "jh" or "jhtest" the button shows "接单" until getDealManCode is set and "完成"
                // after that; any other value always shows "完成".
                if (org.xutils.x.app().getString(R.string.VERSION_TYPE).equals("jh") || org.xutils.x.app().getString(R.string.VERSION_TYPE).equals("jhtest")) {
                    if (AppUtils.isBlank(item.getDealManCode())) {
                        binding.btnAction.setText("接单");
                    } else {
                        binding.btnAction.setText("完成");
                    }
                } else {
                    binding.btnAction.setText("完成");
                }
                binding.btnWritten.setVisibility(View.VISIBLE);

                // Made visible first, then deletable decides the final visibility, enabled state
                // and background.
                binding.btnDelete.setVisibility(View.VISIBLE);
                if (deletable) {
                    binding.btnDelete.setVisibility(View.VISIBLE);
                    binding.btnDelete.setEnabled(true);
                    binding.btnDelete.setBackground(ContextCompat.getDrawable(context, R.drawable.fragment_btn));
                } else {
                    binding.btnDelete.setVisibility(View.GONE);
                    binding.btnDelete.setEnabled(false);
                    binding.btnDelete.setBackground(ContextCompat.getDrawable(context, R.drawable.fragment_ban));
                }

                // The handler picks the callback from the button's current text, so these string
                // comparisons must match the labels set above exactly.
                binding.btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            if (binding.btnAction.getText().toString().equals("完成")) {
                                listener.onComplete(item);
                            } else if (binding.btnAction.getText().toString().equals("接单")) {
                                listener.onJHOralReceiving(item);
                            }
                        }
                    }
                });
                binding.btnWritten.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.toWritten(item);
                        }
                    }
                });
                binding.btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onDel(item);
                        }
                    }
                });

            }
            // 按处理时限计算已用时间的百分比
            long currentTime = System.currentTimeMillis();
            long dateTemp;
            // Uses the same base-date fallback as the countdown, but picks the pattern by looking
            // for "-" rather than "/". With no date at all it starts from the current time.
            String arriveDateTemp = AppUtils.isBlank(item.getReserveDate()) ? item.getDispDate() : item.getReserveDate();
            if (AppUtils.isBlank(arriveDateTemp)) {
                arriveDateTemp = item.getIncidentDate();
                if (AppUtils.isBlank(arriveDateTemp)) {
                    dateTemp = currentTime;
                } else if(arriveDateTemp.contains("-")){
                    dateTemp = DateUtils.parseToMillis(arriveDateTemp, "yyyy-MM-dd HH:mm:ss");
                }else {
                    dateTemp = DateUtils.parseToMillis(arriveDateTemp, "yyyy/MM/dd HH:mm:ss");
                }
            } else {
                if (arriveDateTemp.contains("-")) {
                    dateTemp = DateUtils.parseToMillis(arriveDateTemp, "yyyy-MM-dd HH:mm:ss");
                } else {
                    dateTemp = DateUtils.parseToMillis(arriveDateTemp, "yyyy/MM/dd HH:mm:ss");
                }
            }
            long endTime = (long) (dateTemp + item.getDealLimit() * 60 * 60 * 1000);
            float percentage = 0;
            // Example: a 4-hour limit with 1 hour left gives 100 - (3,600,000 / 14,400,000 × 100)
            // = 75. A passed deadline gives 100. A limit of zero or less with the deadline still
            // ahead stays 0. So does a base date in the future, which leaves more time than the
            // whole limit.
            if (currentTime >= endTime) {
                percentage = 100;
            } else if (item.getDealLimit() > 0) {
                long surplusTime = endTime - currentTime;
                float sum = item.getDealLimit() * 60 * 60 * 1000;
                if (surplusTime > sum) {
                    percentage = 0;
                } else {
                    percentage = 100 - (surplusTime / sum * 100);
                }
            }
            Log.e("比例%",percentage+"");
            binding.progressTimeout.setPercentage(percentage);

            binding.btnCallContact.setTag(Integer.valueOf(position));
            binding.btnCallContact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCallContact(item);
                    }
                }
            });
            binding.itemContent.setTag(Integer.valueOf(position));
            binding.itemContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("ssssss","type:"+mode);
                    // Mode 2 cards open toReportMouth and other modes open toReportDealDetail.
                    if (listener != null && mode!=2) {
                        listener.toReportDealDetail(item);
                    }else {
                        listener.toReportMouth(item);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (AppUtils.isListEmpty(items)) {
            return 0;
        } else {
            return items.size();
        }
    }
    /**
     * Every callback receives the bean bound to the card. Which callbacks a card can fire depends
     * on mode, status, the VERSION_TYPE resource and deletable.
     */
    public interface ReportDealListener{
        void onReceiving(ReportDealBean item);

        void onCallContact(ReportDealBean item);

        void onArrive(ReportDealBean item);

        void onFollowUp(ReportDealBean item);

        void onJHOralReceiving(ReportDealBean item);

        void toWritten(ReportDealBean item);

        void onDel(ReportDealBean item);

        void onComplete(ReportDealBean item);

        void toReportDealDetail(ReportDealBean item);

        void toReportMouth(ReportDealBean bean);
    }
}
