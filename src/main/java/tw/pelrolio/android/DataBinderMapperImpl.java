package tw.pelrolio.android;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

/**
 * The app's data-binding mapper (what the data-binding compiler would generate): from each bound
 * layout's id, and from the tag "layout/NAME_0" on its root view, to its binding class in
 * tw.pelrolio.android.databinding.
 *
 * To register a layout, add ONE line to the static block below:
 *
 *     add(R.layout.NAME, "layout/NAME_0", "BindingClassName");
 *
 * - NAME is the layout file name; its root view carries android:tag="layout/NAME_0".
 * - BindingClassName is the simple name of the class in tw.pelrolio.android.databinding; it has
 *   a constructor (DataBindingComponent, View). It is given as a name so that one binding class
 *   that does not compile yet leaves this mapper (and every other layout) in the build.
 * - One layout per line, one binding class per layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
	private static final String PACKAGE = "tw.pelrolio.android.databinding.";
	private static final SparseArray<String> TAGS = new SparseArray<>();
	private static final SparseArray<String> BINDINGS = new SparseArray<>();
	private static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>();

	static {
		add(R.layout.include_title_bar, "layout/include_title_bar_0", "ToolbarBinding");
		add(R.layout.item_image_item, "layout/item_image_item_0", "PhotoItemBinding");
		add(R.layout.item_search_customer, "layout/item_search_customer_0", "SearchCustomerItemBinding");
		add(R.layout.item_reporting, "layout/item_reporting_0", "ReportingItemBinding");
		add(R.layout.item_customer_pop_window_item, "layout/item_customer_pop_window_item_0", "PopWindowItemBinding");
		add(R.layout.item_select_materiel, "layout/item_select_materiel_0", "SelectMaterielBinding");
		add(R.layout.item_my_search_report, "layout/item_my_search_report_0", "ItemMySearchReportBinding");
		add(R.layout.item_family, "layout/item_family_0", "FamilyItemBinding");
		add(R.layout.item_delegate, "layout/item_delegate_0", "DelegateItemBinding");
		add(R.layout.item_card, "layout/item_card_0", "CardItemBinding");
		add(R.layout.item_deport, "layout/item_deport_0", "DeportItemBinding");
		add(R.layout.item_report_close, "layout/item_report_close_0", "CloseItemBinding");
		add(R.layout.item_report_deal_service_fee, "layout/item_report_deal_service_fee_0", "ItemReportDealServiceFeeBinding");
		add(R.layout.item_report_deal_forward, "layout/item_report_deal_forward_0", "ItemReportDealForwardBinding");
		add(R.layout.item_report_deal_follow_up, "layout/item_report_deal_follow_up_0", "ItemReportDealFollowUpBinding");
		add(R.layout.item_reportlylc_header, "layout/item_reportlylc_header_0", "ReportLyLcHeaderBinding");
		add(R.layout.item_reportlylc_foot, "layout/item_reportlylc_foot_0", "ReportLyLcFootBinding");
		add(R.layout.item_reportlylc, "layout/item_reportlylc_0", "ReportLyLcItemBinding");
		add(R.layout.item_report_line, "layout/item_report_line_0", "ReportLineItemBinding");
		add(R.layout.item_report_deal, "layout/item_report_deal_0", "DealItemBinding");
		add(R.layout.activity_report_deal_detail, "layout/activity_report_deal_detail_0", "ActivityReportDealDetailBinding");
		add(R.layout.activity_report_follow, "layout/activity_report_follow_0", "ReportFollowBinding");
		add(R.layout.activity_amaount, "layout/activity_amaount_0", "ActivityAmountBinding");
		add(R.layout.activity_report_depot, "layout/activity_report_depot_0", "ActivityReportDepotBinding");
		add(R.layout.activity_select_materiel, "layout/activity_select_materiel_0", "ActivitySelectMaterielBinding");
		add(R.layout.activity_report_dispatch_single_detail, "layout/activity_report_dispatch_single_detail_0", "ActivityReportDispatchSingleDetailBinding");
		add(R.layout.fragment_shu, "layout/fragment_shu_0", "FragmentShuBinding");
		add(R.layout.activity_report_line, "layout/activity_report_line_0", "ActivityReportLineBinding");
		add(R.layout.activity_report_house_select, "layout/activity_report_house_select_0", "ActivityReportHouseSelectBinding");
		add(R.layout.activity_report_room_sign_select, "layout/activity_report_room_sign_select_0", "ActivityReportRoomSignSelectBinding");
		add(R.layout.activity_report_deal, "layout/activity_report_deal_0", "ReportDealBinding");
		add(R.layout.include_no_content, "layout/include_no_content_0", "NoContentBinding");
		add(R.layout.activity_equipment_search_new, "layout/activity_equipment_search_new_0", "EquipmentSearchNewBinding");
		add(R.layout.activity_equipment_search_detail, "layout/activity_equipment_search_detail_0", "EquipmentSearchDetailBinding");
		add(R.layout.activity_point_search_detail, "layout/activity_point_search_detail_0", "PointSearchDetailBinding");
		add(R.layout.activity_point_standard, "layout/activity_point_standard_0", "PointStandardBinding");
		add(R.layout.activity_equipment_inspection_records, "layout/activity_equipment_inspection_records_0", "EquipmentInspectionRecordsBinding");
		add(R.layout.activity_equipment_maintenance_records, "layout/activity_equipment_maintenance_records_0", "EquipmentMaintenanceRecordsBinding");
		add(R.layout.activity_equipment_repair_records, "layout/activity_equipment_repair_records_0", "EquipmentRepairRecordsBinding");
		add(R.layout.activity_equipment_add_status, "layout/activity_equipment_add_status_0", "EquipmentAddStatusBinding");
		add(R.layout.fragment_customer_advance, "layout/fragment_customer_advance_0", "FragmentCustomerAdvanceBinding");
		add(R.layout.fragment_customer_arrears, "layout/fragment_customer_arrears_0", "FragmentCustomerArrearsBinding");
		add(R.layout.fragment_equipment_archives, "layout/fragment_equipment_archives_0", "EquipmentArchivesBinding");
		add(R.layout.activity_report_rob_single_detail, "layout/activity_report_rob_single_detail_0", "ReportFormBinding2");
		add(R.layout.activity_report_del, "layout/activity_report_del_0", "ActivityReportDelBinding");
		add(R.layout.activity_report_forward, "layout/activity_report_forward_0", "ReportResponsibleBinding");
	}

	private static void add(int layoutId, String tag, String binding) {
		TAGS.put(layoutId, tag);
		BINDINGS.put(layoutId, binding);
		LAYOUT_IDS.put(tag, layoutId);
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
		String binding = BINDINGS.get(layoutId);
		if (binding == null) {
			return null;
		}
		Object tag = view.getTag();
		if (tag == null) {
			throw new RuntimeException("view must have a tag");
		}
		if (!TAGS.get(layoutId).equals(tag)) {
			throw new IllegalArgumentException("The tag for " + TAGS.get(layoutId) + " is invalid. Received: " + tag);
		}
		try {
			return (ViewDataBinding) Class.forName(PACKAGE + binding)
					.getConstructor(DataBindingComponent.class, View.class)
					.newInstance(component, view);
		} catch (InvocationTargetException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			throw new RuntimeException(e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException("no binding class " + binding + " for " + TAGS.get(layoutId), e);
		}
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
		return null;
	}

	@Override
	public int getLayoutId(String tag) {
		Integer layoutId = tag == null ? null : LAYOUT_IDS.get(tag);
		return layoutId == null ? 0 : layoutId;
	}

	@Override
	public String convertBrIdToString(int id) {
		return null;
	}
}
