/*
 * Shows one row per inspection point for whichever of seven inspection categories is currently
 * selected. Each row gives the point's name, a number looked up for the point, its standard
 * percentage, and an achieved percentage coloured green or red. Callers fill a category's list
 * through its setter and choose the list on display with setCategory. Both getItemCount and
 * bindItem switch on that category string, so it decides the row count and also which list a
 * position indexes into. Each category pairs its point list with its own model object, created
 * once in the constructor, which bindItem queries by task id and point id.
 */
package tw.pelrolio.android.adapter.inspection3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.databinding.InspectionItemBinding;
import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.bean.Ambient.model.AmbientBeanModel;
import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.bean.Green.model.GreenBeanModel;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.bean.InspectionPlan.model.InspectionPlanModel;
import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.bean.Pest.model.PestBeanModel;
import tw.pelrolio.android.bean.Publick.PublicPointBean;
import tw.pelrolio.android.bean.Publick.model.PubLickBeanModel;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.bean.Secure.model.SecureBeanModel;
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.bean.Trash.model.TrashBeanModel;
import tw.pelrolio.android.util.AppUtils;

/**
 * RecyclerView.Adapter is used raw, so holders come in as the base ViewHolder type and are cast to
 * BaseViewHolder when bound. That cast holds because onCreateViewHolder returns only what
 * createItemHolder builds.
 */
public class InspectionPointAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * The constructor creates all seven lists empty, so size() and get() work on any of them
     * before a setter has run.
     */
    private List<TaskPoint> qualityPoints;  //品质核查点位列表
    private List<PublicPointBean> publicPoints;    //公区巡查点位列表
    private List<SecurePoint> securePoints;    //安全巡更点位列表
    private List<AmbientPoint> ambientPoints;    //环境保洁点位列表
    private List<GreenPoint> greenPoints;        //绿化养护点位列表
    private List<PestPoint> pestPoints;        //四害消杀点位列表
    private List<TrashPoint> trashPoints;        //垃圾清运点位列表
    /**
     * This must hold one of the seven literal names matched in bindItem and getItemCount. Any
     * other non-null value makes getItemCount return 0 and bindItem change nothing. A null value
     * makes both switches throw NullPointerException, so setCategory has to run before the
     * RecyclerView first asks for the item count.
     */
    private String category;                    //区别是哪个列表是当前展示的

    /**
     * There is one model per category, and each is used only by its own case in bindItem to look
     * up numbers for a point within a task.
     */
    private InspectionPlanModel inspectionModel;
    private PubLickBeanModel publicModel;
    private SecureBeanModel secureModel;
    private AmbientBeanModel ambientModel;
    private GreenBeanModel greenModel;
    private PestBeanModel pestModel;
    private TrashBeanModel trashModel;

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast relies on every holder coming from createItemHolder, which always stores an
        // InspectionItemBinding on it.
        bindItem((BaseViewHolder) viewHolder, i);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The view type is passed along but has no effect, because every row uses the same layout.
        return createItemHolder(viewGroup, i);
    }

    /**
     * All seven lists and all seven models are built here, so any category can be selected and
     * bound with no setup beyond setCategory and the matching setter.
     */
    public InspectionPointAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.qualityPoints = new ArrayList<>();
        this.publicPoints = new ArrayList<>();
        this.securePoints = new ArrayList<>();
        this.ambientPoints = new ArrayList<>();
        this.greenPoints = new ArrayList<>();
        this.pestPoints = new ArrayList<>();
        this.trashPoints = new ArrayList<>();
        this.inspectionModel = new InspectionPlanModel();
        this.publicModel = new PubLickBeanModel();
        this.secureModel = new SecureBeanModel();
        this.ambientModel = new AmbientBeanModel();
        this.greenModel = new GreenBeanModel();
        this.pestModel = new PestBeanModel();
        this.trashModel = new TrashBeanModel();
    }

    /**
     * Every setter replaces its category's list and calls notifyDataSetChanged, even when that
     * category is not the one on display. The whole visible list is redrawn either way. An empty
     * input is swapped for a fresh ArrayList. Any other list is kept by reference, so later
     * changes the caller makes to it appear on the next bind.
     */
    public void setQualityPoints(List<TaskPoint> qualityPoints) {
        this.qualityPoints = AppUtils.isListEmpty(qualityPoints) ? new ArrayList<>() : qualityPoints;
        notifyDataSetChanged();
    }

    public void setPublicPoints(List<PublicPointBean> publicPoints) {
        this.publicPoints = AppUtils.isListEmpty(publicPoints) ? new ArrayList<>() : publicPoints;
        notifyDataSetChanged();
    }

    public void setSecurePoints(List<SecurePoint> securePoints) {
        this.securePoints = AppUtils.isListEmpty(securePoints) ? new ArrayList<>() : securePoints;
        notifyDataSetChanged();
    }

    public void setAmbientPoints(List<AmbientPoint> ambientPoints) {
        this.ambientPoints = AppUtils.isListEmpty(ambientPoints) ? new ArrayList<>() : ambientPoints;
        notifyDataSetChanged();
    }

    public void setGreenPoints(List<GreenPoint> greenPoints) {
        this.greenPoints = AppUtils.isListEmpty(greenPoints) ? new ArrayList<>() : greenPoints;
        notifyDataSetChanged();
    }

    public void setPestPoints(List<PestPoint> pestPoints) {
        this.pestPoints = AppUtils.isListEmpty(pestPoints) ? new ArrayList<>() : pestPoints;
        notifyDataSetChanged();
    }

    public void setTrashPoints(List<TrashPoint> trashPoints) {
        this.trashPoints = AppUtils.isListEmpty(trashPoints) ? new ArrayList<>() : trashPoints;
        notifyDataSetChanged();
    }

    /**
     * This only stores the name and does not call notifyDataSetChanged. After switching category
     * on a list already on screen, a setter call or an explicit notify is needed before rows are
     * counted and bound from the new list.
     */
    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * The row is inflated through data binding, and the binding is stored on the holder so
     * bindItem can fetch it back without view lookups. The view type i is ignored because all rows
     * share item_currency_point.
     */
    @NonNull
    public BaseViewHolder createItemHolder(@NonNull ViewGroup viewGroup, int i) {
        InspectionItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_currency_point, viewGroup, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    /**
     * Every case takes the same steps: fetch the point at pos from the category's list, skip it if
     * null, then fill the name, number, standard percentage and computed actual percentage. pos
     * indexes the list chosen by category, so category and the item count have to refer to the
     * same list. If category changes without a notify, get(pos) can reach past the end of a
     * shorter list.
     */
    @SuppressLint("SetTextI18n")
    public void bindItem(@NonNull BaseViewHolder holder, int pos) {
        InspectionItemBinding binding = (InspectionItemBinding) holder.getBinding();
        switch (category) {
            case "品质核查":
                TaskPoint taskPoint = qualityPoints.get(pos);
                // For a null entry none of the row's views are set, so the row keeps whatever text
                // and colour it last showed.
                if (taskPoint != null) {
                    binding.pointName.setText(taskPoint.getSysPointName());
                    // getSysPointNum takes no state argument. Its value is shown as the row's
                    // number and is also the denominator of the rate below.
                    binding.pointNum.setText(String.valueOf(inspectionModel.getSysPointNum(taskPoint.getTaskId(), taskPoint.getSysPointId())));
                    binding.standardPercent.setText(taskPoint.getSysPointPercentage() + "%");
                    // The actual rate is getSysPointNumByState divided by getSysPointNum through
                    // AppUtils.divideWithScale, then multiplied by 100. For example, a quotient of 0.75
                    // becomes 75.0, and the label shows "75.0%" because a float always prints with
                    // a decimal part.
                    float padilk = AppUtils.divideWithScale(inspectionModel.getSysPointNumByState(taskPoint.getTaskId(), taskPoint.getSysPointId(), 1), inspectionModel.getSysPointNum(taskPoint.getTaskId(), taskPoint.getSysPointId()), 4) * 100;
                    binding.actualPercent.setText(padilk + "%");
                    // The float rate is compared with the point's standard percentage, and
                    // reaching it exactly counts as met. For example, 80.0 against a standard of
                    // 80 turns the label green, while 79.99 turns it red. Both branches set a
                    // colour, so a recycled row never keeps the previous point's colour.
                    if (padilk >= taskPoint.getSysPointPercentage()) {
                        binding.actualPercent.setTextColor(ContextCompat.getColor(context, R.color.green_00));
                    } else {
                        binding.actualPercent.setTextColor(ContextCompat.getColor(context, R.color.text_red));
                    }
                }
                break;
            // The remaining six cases repeat the quality case step for step, each with its own
            // list and model. A change to the rate, the rounding scale of 4 or the colour rule has
            // to be made in all seven places.
            case "公区巡查":
                PublicPointBean publicPointBean = publicPoints.get(pos);
                if (publicPointBean != null) {
                    binding.pointName.setText(publicPointBean.getSysPointName());
                    binding.pointNum.setText(String.valueOf(publicModel.getSysPointNum(publicPointBean.getTaskId(), publicPointBean.getSysPointId())));
                    binding.standardPercent.setText(publicPointBean.getSysPointPercentage() + "%");
                    // As in the quality case, the state argument 1 picks the records counted in
                    // the numerator. The scale of 4 keeps four decimals of the quotient before it
                    // is scaled by 100.
                    float padilk = AppUtils.divideWithScale(publicModel.getSysPointNumByState(publicPointBean.getTaskId(), publicPointBean.getSysPointId(), 1), publicModel.getSysPointNum(publicPointBean.getTaskId(), publicPointBean.getSysPointId()), 4) * 100;
                    binding.actualPercent.setText(padilk + "%");
                    if (padilk >= publicPointBean.getSysPointPercentage()) {
                        binding.actualPercent.setTextColor(ContextCompat.getColor(context, R.color.green_00));
                    } else {
                        binding.actualPercent.setTextColor(ContextCompat.getColor(context, R.color.text_red));
                    }
                }
                break;
            // The security patrol case reads securePoints and secureModel. Nothing is shared with
            // the other categories except the binding views.
            case "安全巡更":
                SecurePoint securePoint = securePoints.get(pos);
                if (securePoint != null) {
                    binding.pointName.setText(securePoint.getSysPointName());
                    binding.pointNum.setText(String.valueOf(secureModel.getSysPointNum(securePoint.getTaskId(), securePoint.getSysPointId())));
                    binding.standardPercent.setText(securePoint.getSysPointPercentage() + "%");
                    float padilk = AppUtils.divideWithScale(secureModel.getSysPointNumByState(securePoint.getTaskId(), securePoint.getSysPointId(), 1), secureModel.getSysPointNum(securePoint.getTaskId(), securePoint.getSysPointId()), 4) * 100;
                    binding.actualPercent.setText(padilk + "%");
                    if (padilk >= securePoint.getSysPointPercentage()) {
                        binding.actualPercent.setTextColor(ContextCompat.getColor(context, R.color.green_00));
                    } else {
                        binding.actualPercent.setTextColor(ContextCompat.getColor(context, R.color.text_red));
                    }
                }
                break;
            // The cleaning case uses ambientPoints with ambientModel. A row here only shows data
            // after setAmbientPoints and setCategory with this name.
            case "环境保洁":
                AmbientPoint ambientPoint = ambientPoints.get(pos);
                if (ambientPoint != null) {
                    binding.pointName.setText(ambientPoint.getSysPointName());
                    binding.pointNum.setText(String.valueOf(ambientModel.getSysPointNum(ambientPoint.getTaskId(), ambientPoint.getSysPointId())));
                    binding.standardPercent.setText(ambientPoint.getSysPointPercentage() + "%");
                    float padilk = AppUtils.divideWithScale(ambientModel.getSysPointNumByState(ambientPoint.getTaskId(), ambientPoint.getSysPointId(), 1), ambientModel.getSysPointNum(ambientPoint.getTaskId(), ambientPoint.getSysPointId()), 4) * 100;
                    binding.actualPercent.setText(padilk + "%");
                    if (padilk >= ambientPoint.getSysPointPercentage()) {
                        binding.actualPercent.setTextColor(ContextCompat.getColor(context, R.color.green_00));
                    } else {
                        binding.actualPercent.setTextColor(ContextCompat.getColor(context, R.color.text_red));
                    }
                }
                break;
            // The greenery case uses greenPoints with greenModel.
            case "绿化养护":
                GreenPoint greenPoint = greenPoints.get(pos);
                if (greenPoint != null) {
                    binding.pointName.setText(greenPoint.getSysPointName());
                    binding.pointNum.setText(String.valueOf(greenModel.getSysPointNum(greenPoint.getTaskId(), greenPoint.getSysPointId())));
                    binding.standardPercent.setText(greenPoint.getSysPointPercentage() + "%");
                    float padilk = AppUtils.divideWithScale(greenModel.getSysPointNumByState(greenPoint.getTaskId(), greenPoint.getSysPointId(), 1), greenModel.getSysPointNum(greenPoint.getTaskId(), greenPoint.getSysPointId()), 4) * 100;
                    binding.actualPercent.setText(padilk + "%");
                    if (padilk >= greenPoint.getSysPointPercentage()) {
                        binding.actualPercent.setTextColor(ContextCompat.getColor(context, R.color.green_00));
                    } else {
                        binding.actualPercent.setTextColor(ContextCompat.getColor(context, R.color.text_red));
                    }
                }
                break;
            // The pest control case uses pestPoints with pestModel. It runs the same query pair as
            // the other cases, with state 1 for the achieved count.
            case "四害消杀":
                PestPoint pestPoint = pestPoints.get(pos);
                if (pestPoint != null) {
                    binding.pointName.setText(pestPoint.getSysPointName());
                    binding.pointNum.setText(String.valueOf(pestModel.getSysPointNum(pestPoint.getTaskId(), pestPoint.getSysPointId())));
                    binding.standardPercent.setText(pestPoint.getSysPointPercentage() + "%");
                    float padilk = AppUtils.divideWithScale(pestModel.getSysPointNumByState(pestPoint.getTaskId(), pestPoint.getSysPointId(), 1), pestModel.getSysPointNum(pestPoint.getTaskId(), pestPoint.getSysPointId()), 4) * 100;
                    binding.actualPercent.setText(padilk + "%");
                    if (padilk >= pestPoint.getSysPointPercentage()) {
                        binding.actualPercent.setTextColor(ContextCompat.getColor(context, R.color.green_00));
                    } else {
                        binding.actualPercent.setTextColor(ContextCompat.getColor(context, R.color.text_red));
                    }
                }
                break;
            // The trash collection case uses trashPoints with trashModel and is the last name the
            // switch recognises.
            case "垃圾清运":
                TrashPoint trashPoint = trashPoints.get(pos);
                if (trashPoint != null) {
                    binding.pointName.setText(trashPoint.getSysPointName());
                    binding.pointNum.setText(String.valueOf(trashModel.getSysPointNum(trashPoint.getTaskId(), trashPoint.getSysPointId())));
                    binding.standardPercent.setText(trashPoint.getSysPointPercentage() + "%");
                    float padilk = AppUtils.divideWithScale(trashModel.getSysPointNumByState(trashPoint.getTaskId(), trashPoint.getSysPointId(), 1), trashModel.getSysPointNum(trashPoint.getTaskId(), trashPoint.getSysPointId()), 4) * 100;
                    binding.actualPercent.setText(padilk + "%");
                    if (padilk >= trashPoint.getSysPointPercentage()) {
                        binding.actualPercent.setTextColor(ContextCompat.getColor(context, R.color.green_00));
                    } else {
                        binding.actualPercent.setTextColor(ContextCompat.getColor(context, R.color.text_red));
                    }
                }
                break;
        }
    }

    /**
     * Returns the size of the list named by category. An unrecognised name leaves size at 0, so
     * the RecyclerView shows nothing and bindItem is never called. A null category throws here
     * before anything is drawn.
     */
    @Override
    public int getItemCount() {
        int size = 0;
        switch (category) {
            case "品质核查":
                size = qualityPoints.size();
                break;
            case "公区巡查":
                size = publicPoints.size();
                break;
            case "安全巡更":
                size = securePoints.size();
                break;
            case "环境保洁":
                size = ambientPoints.size();
                break;
            case "绿化养护":
                size = greenPoints.size();
                break;
            case "四害消杀":
                size = pestPoints.size();
                break;
            case "垃圾清运":
                size = trashPoints.size();
                break;
        }
        // With a recognised category, this equals the list size, so every pos passed to bindItem
        // falls within that same list.
        return size;
    }
}
