/*
 * Maps bound layouts to binding classes through three tables that the static block fills once:
 * layout id to root tag, layout id to binding simple name, and tag back to layout id.
 * getDataBinder checks the view's root tag against the table, then builds the binding by
 * reflection from the stored name. A missing or broken binding class therefore fails only when its
 * own layout is bound. getLayoutId answers the reverse lookup and gives 0 for anything unknown.
 * The two remaining overrides return null for every input.
 */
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
	/**
	 * Prefix joined to a simple name, so "LoginBinding" becomes
	 * "tw.pelrolio.android.databinding.LoginBinding". The trailing dot is what makes that join
	 * produce a valid class name.
	 */
	private static final String PACKAGE = "tw.pelrolio.android.databinding.";
	/**
	 * Maps a layout id to the exact tag its root view must carry, used for the check and the
	 * messages in getDataBinder. These fields sit above the static block because static
	 * initialisers run in textual order. If the block came first, add() would meet null maps and
	 * class initialisation would fail.
	 */
	private static final SparseArray<String> TAGS = new SparseArray<>();
	/**
	 * Maps a layout id to its binding class simple name. An id missing here is what makes
	 * getDataBinder return null.
	 */
	private static final SparseArray<String> BINDINGS = new SparseArray<>();
	/**
	 * Maps a tag back to its layout id for getLayoutId. The same add call fills it, so the three
	 * tables stay in step.
	 */
	private static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>();

	static {
		// Example entry: this line stores "layout/activity_ayarduse_0" in TAGS and
		// "AyardUseBinding" in BINDINGS under R.layout.activity_ayarduse, and maps that tag back
		// to the id in LAYOUT_IDS. The lines need no particular order. Only a repeated layout id
		// or tag matters, since the later line then overwrites the earlier value.
		add(R.layout.activity_ayarduse, "layout/activity_ayarduse_0", "AyardUseBinding");
		add(R.layout.item_blue_tooth_open_door, "layout/item_blue_tooth_open_door_0", "BlueToothDoorItemBinding");
		add(R.layout.fragment_salary_info, "layout/fragment_salary_info_0", "FragmentSalaryInfoBinding");
		add(R.layout.fragment_basic_info, "layout/fragment_basic_info_0", "BasicInfoFragmentBinding");
		add(R.layout.activity_self_examination, "layout/activity_self_examination_0", "SelfExaminationActivityBinding");
		add(R.layout.activity_iot_warning_detail, "layout/activity_iot_warning_detail_0", "ActivityIotWarningDetailBinding");
		add(R.layout.item_iot_warning, "layout/item_iot_warning_0", "ItemIotWarningBinding");
		add(R.layout.activity_iot_warning, "layout/activity_iot_warning_0", "ActivityIotWarningBinding");
		add(R.layout.item_new_group, "layout/item_new_group_0", "NewGroupBinding");
		add(R.layout.activity_arrears_search, "layout/activity_arrears_search_0", "ActivityArrearsSearchBinding");
		add(R.layout.dialog_select_stall, "layout/dialog_select_stall_0", "DialogSelectStallBinding");
		add(R.layout.activity_arrears_search_fruit, "layout/activity_arrears_search_fruit_0", "ActivityArrearsSearchFruitBinding");
		add(R.layout.activity_arrears_hurry, "layout/activity_arrears_hurry_0", "ArrearsHurryBinding");
		add(R.layout.item_arrears_fruit, "layout/item_arrears_fruit_0", "ItemArrearsFruitBinding");
		add(R.layout.item_arrears_hurry, "layout/item_arrears_hurry_0", "ItemArrearsHurryBinding");
		add(R.layout.item_arrears_send, "layout/item_arrears_send_0", "ItemArrearsSendBinding");
		add(R.layout.activity_payment, "layout/activity_payment_0", "PaymentBinding");
		// Binding class names do not follow from layout names; here activity_pament_code uses
		// QrCodeBinding. Always read the class from this table instead of deriving it from the
		// layout.
		add(R.layout.activity_pament_code, "layout/activity_pament_code_0", "QrCodeBinding");
		add(R.layout.fragment_car, "layout/fragment_car_0", "FragmentCarBinding");
		add(R.layout.activity_pay_qr_code, "layout/activity_pay_qr_code_0", "PayQrCodeBinding");
		add(R.layout.activity_decorate_pass, "layout/activity_decorate_pass_0", "ActivityDecoratePassBinding");
		add(R.layout.activity_pass_card, "layout/activity_pass_card_0", "ActivityPassCardBinding");
		add(R.layout.activity_pass_register, "layout/activity_pass_register_0", "ActivityPassRegisterBinding");
		add(R.layout.item_decorate_clean, "layout/item_decorate_clean_0", "ItemDecorateCleanBinding");
		add(R.layout.item_file_item, "layout/item_file_item_0", "FileItemBinding");
		add(R.layout.item_file_footer, "layout/item_file_footer_0", "FileFooterBinding");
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
		// The tag is stored here as text, not derived from the id. It must spell the layout file
		// name letter for letter, as with activity_amaount, or every bind of this layout throws at
		// the tag check.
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
		// The class name must match the binding class exactly, including case and a suffix such as
		// the 2 here. Otherwise getDataBinder throws its "no binding class" error the first time
		// this layout is bound.
		add(R.layout.activity_report_rob_single_detail, "layout/activity_report_rob_single_detail_0", "ReportFormBinding2");
		add(R.layout.activity_report_del, "layout/activity_report_del_0", "ActivityReportDelBinding");
		add(R.layout.activity_report_forward, "layout/activity_report_forward_0", "ReportResponsibleBinding");
		add(R.layout.activity_ambient_detail, "layout/activity_ambient_detail_0", "TabPagerBinding3");
		add(R.layout.activity_ambient_object, "layout/activity_ambient_object_0", "MainTabBinding");
		add(R.layout.dialog_inspection, "layout/dialog_inspection_0", "TaskHintBinding");
		add(R.layout.fragment_public_task_line, "layout/fragment_public_task_line_0", "PlanFactBinding");
		add(R.layout.item_ambient, "layout/item_ambient_0", "PlanItemBinding");
		add(R.layout.item_ambient_complete_point, "layout/item_ambient_complete_point_0", "PointItemBinding");
		add(R.layout.item_ambient_un_point, "layout/item_ambient_un_point_0", "ScanPointBinding");
		add(R.layout.item_inspection_plan_incident, "layout/item_inspection_plan_incident_0", "IncidentItemBinding");
		add(R.layout.item_object_standrad, "layout/item_object_standrad_0", "PlanObjectItemBinding");
		add(R.layout.item_plan_object, "layout/item_plan_object_0", "SelectableItemBinding");
		add(R.layout.activity_ambient, "layout/activity_ambient_0", "ActivityAmbientBinding");
		add(R.layout.layout_download, "layout/layout_download_0", "ActivityUploadBinding");
		add(R.layout.activity_visit_register, "layout/activity_visit_register_0", "BespeakRoomBinding");
		add(R.layout.item_online_sms_person_select, "layout/item_online_sms_person_select_0", "ButtonItemBinding");
		add(R.layout.branch_daily_fragment, "layout/branch_daily_fragment_0", "CalendarBinding");
		add(R.layout.my_daily_fragment, "layout/my_daily_fragment_0", "CalendarLogBinding");
		add(R.layout.activity_dispose, "layout/activity_dispose_0", "CameraBinding");
		add(R.layout.fragment_customer_cardinformation, "layout/fragment_customer_cardinformation_0", "CardListBinding");
		add(R.layout.item_parking, "layout/item_parking_0", "CarportInfoBinding");
		add(R.layout.activity_arrears_detail, "layout/activity_arrears_detail_0", "ChargeDetailBinding");
		add(R.layout.item_secure_un_point, "layout/item_secure_un_point_0", "CheckActionBinding");
		add(R.layout.item_options, "layout/item_options_0", "CheckBoxItemBinding");
		add(R.layout.activity_decorate_room_list, "layout/activity_decorate_room_list_0", "CheckPointBinding");
		add(R.layout.item_secure_complete_point, "layout/item_secure_complete_point_0", "CheckPointItemBinding");
		add(R.layout.layout_search_customer, "layout/layout_search_customer_0", "ClassifySearchBinding");
		add(R.layout.fragment_customer_complaint, "layout/fragment_customer_complaint_0", "ComplainListBinding");
		add(R.layout.activity_report_mouth, "layout/activity_report_mouth_0", "ComplaintReportBinding");
		add(R.layout.activity_report_complete, "layout/activity_report_complete_0", "CompletionBinding");
		add(R.layout.layout_splash, "layout/layout_splash_0", "ContainerBinding");
		add(R.layout.activity_read_over, "layout/activity_read_over_0", "ContentEditBinding");
		add(R.layout.fragment_equipment_status, "layout/fragment_equipment_status_0", "CoordinatorListBinding");
		add(R.layout.item_advance, "layout/item_advance_0", "CostItemBinding");
		add(R.layout.fragment_customer_basicinformation, "layout/fragment_customer_basicinformation_0", "CustomerInfoBinding");
		add(R.layout.activity_decorate_photo, "layout/activity_decorate_photo_0", "DealBinding");
		add(R.layout.activity_newspaper_inuirt_detail, "layout/activity_newspaper_inuirt_detail_0", "DealPagerBinding");
		add(R.layout.fragment_decorate_remark, "layout/fragment_decorate_remark_0", "DecorateFormBinding");
		add(R.layout.fragment_customer_decorationinformation, "layout/fragment_customer_decorationinformation_0", "DecorationListBinding");
		add(R.layout.activity_report_apply, "layout/activity_report_apply_0", "DeferDialogBinding");
		add(R.layout.fragment_customer_delegate, "layout/fragment_customer_delegate_0", "DelegateListBinding");
		add(R.layout.activity_inspection_plan_object_guide, "layout/activity_inspection_plan_object_guide_0", "DetailBinding");
		add(R.layout.dialog_phone_list, "layout/dialog_phone_list_0", "DialogPhoneListBinding");
		add(R.layout.dialog_rank, "layout/dialog_rank_0", "DialogRankBinding");
		add(R.layout.dialog_layout, "layout/dialog_layout_0", "DispatchSnatchBinding");
		add(R.layout.activity_quality_change, "layout/activity_quality_change_0", "DutyChangeBinding");
		add(R.layout.fragment_customer_familyinformation, "layout/fragment_customer_familyinformation_0", "FamilyListBinding");
		add(R.layout.fragment_else, "layout/fragment_else_0", "FeeDetailBinding");
		add(R.layout.item_arrears_detail, "layout/item_arrears_detail_0", "FeeItemBinding");
		add(R.layout.fragment_report_deal_service_fee, "layout/fragment_report_deal_service_fee_0", "FeesFabBinding");
		add(R.layout.fragment_un_visit, "layout/fragment_un_visit_0", "FilterListBinding");
		add(R.layout.fragment_ambient_complete, "layout/fragment_ambient_complete_0", "FragmentAmbientCompleteBinding");
		add(R.layout.fragment_ambient_object, "layout/fragment_ambient_object_0", "FragmentAmbientObjectBinding");
		add(R.layout.fragment_ambient_un_point, "layout/fragment_ambient_un_point_0", "FragmentGreenUnPointBinding");
		add(R.layout.fragment_inspection_plan_camera, "layout/fragment_inspection_plan_camera_0", "FragmentInspectionPlanCameraBinding");
		add(R.layout.fragment_inspection_plan_incident, "layout/fragment_inspection_plan_incident_0", "FragmentInspectionPlanIncidentBinding");
		add(R.layout.fragment_leave_record, "layout/fragment_leave_record_0", "FrameRefreshListBinding");
		add(R.layout.fragment_main_baoli, "layout/fragment_main_baoli_0", "HomeUserBinding");
		add(R.layout.fragment_main_new, "layout/fragment_main_new_0", "HomeViewPagerBinding");
		add(R.layout.fragment_customer_housinginformation, "layout/fragment_customer_housinginformation_0", "HousingListBinding");
		add(R.layout.fragment_newspaper_inquiry_detail, "layout/fragment_newspaper_inquiry_detail_0", "IncidentDetailBinding");
		add(R.layout.item_search_report, "layout/item_search_report_0", "IncidentDetailBinding2");
		add(R.layout.item_plan_visitor, "layout/item_plan_visitor_0", "IncidentItemBinding2");
		add(R.layout.activity_add_inspection, "layout/activity_add_inspection_0", "InspectFormBinding");
		add(R.layout.item_inspect_report, "layout/item_inspect_report_0", "ItemDetailBinding");
		add(R.layout.item_main_footer, "layout/item_main_footer_0", "ItemMainFooterBinding");
		add(R.layout.item_task_line_fact, "layout/item_task_line_fact_0", "ItemTaskLineFactBinding");
		add(R.layout.item_vacant_grop, "layout/item_vacant_grop_0", "ItemVacantGroupBinding");
		add(R.layout.activity_group_download, "layout/activity_group_download_0", "LineListBinding");
		add(R.layout.fragment_vacant_incident, "layout/fragment_vacant_incident_0", "ListFabBinding");
		add(R.layout.item_decorate_notify_num_list, "layout/item_decorate_notify_num_list_0", "ListItemDetailBinding");
		add(R.layout.fragment_equiment_state, "layout/fragment_equiment_state_0", "ListMainBinding");
		// Traced: getLayoutId("layout/activity_login_0") returns R.layout.activity_login through
		// this line. getDataBinder for that id then loads
		// tw.pelrolio.android.databinding.LoginBinding once the root tag matches.
		add(R.layout.activity_login, "layout/activity_login_0", "LoginBinding");
		add(R.layout.dialog_add_status, "layout/dialog_add_status_0", "MaintenanceStateBinding");
		add(R.layout.fragment_equipment_chronicle, "layout/fragment_equipment_chronicle_0", "MaterialRefreshBinding");
		add(R.layout.activity_arrears_register, "layout/activity_arrears_register_0", "MeasureFormBinding");
		add(R.layout.activity_alter, "layout/activity_alter_0", "ModifyPasswordBinding");
		add(R.layout.activity_report_type_select, "layout/activity_report_type_select_0", "NoContentListBinding");
		add(R.layout.item_online_sms, "layout/item_online_sms_0", "NoticeItemBinding");
		add(R.layout.item_register, "layout/item_register_0", "OptionEditBinding");
		add(R.layout.activity_report_warning, "layout/activity_report_warning_0", "OrderListBinding");
		add(R.layout.item_decoration, "layout/item_decoration_0", "OrderSummaryBinding");
		add(R.layout.fragment_customer_parkinginformation, "layout/fragment_customer_parkinginformation_0", "ParkingListBinding");
		add(R.layout.item_decorate_passes, "layout/item_decorate_passes_0", "PersonCardBinding");
		add(R.layout.fragment_decorate_object, "layout/fragment_decorate_object_0", "PhotoFormBinding");
		add(R.layout.fragment_vacant_camera, "layout/fragment_vacant_camera_0", "PhotoPickBinding");
		add(R.layout.activity_report_service_fee_project_select, "layout/activity_report_service_fee_project_select_0", "PlainListBinding");
		add(R.layout.item_inspection_plan, "layout/item_inspection_plan_0", "PlanCardBinding");
		add(R.layout.item_quality_list, "layout/item_quality_list_0", "PlanEditItemBinding");
		add(R.layout.item_decorate_plan, "layout/item_decorate_plan_0", "PlanItemBinding2");
		add(R.layout.item_public, "layout/item_public_0", "PlanItemBinding3");
		add(R.layout.item_secure, "layout/item_secure_0", "PlanItemBinding4");
		add(R.layout.activity_quality_close, "layout/activity_quality_close_0", "PlanReasonBinding");
		add(R.layout.item_inspection_reform, "layout/item_inspection_reform_0", "PlanSummaryBinding");
		add(R.layout.item_inspection_plan_uncomplete_point, "layout/item_inspection_plan_uncomplete_point_0", "PointActionBinding");
		add(R.layout.item_inspection_plan_complete_point, "layout/item_inspection_plan_complete_point_0", "PointItemBinding2");
		add(R.layout.item_public_complete_point, "layout/item_public_complete_point_0", "PointItemBinding3");
		add(R.layout.item_public_un_point, "layout/item_public_un_point_0", "PointScanBinding");
		add(R.layout.layout_search_complain, "layout/layout_search_complain_0", "PointSearchBinding");
		add(R.layout.item_rank, "layout/item_rank_0", "RankBinding");
		add(R.layout.activity_inspection_duty, "layout/activity_inspection_duty_0", "ReasonFormBinding");
		add(R.layout.activity_add_on_duty, "layout/activity_add_on_duty_0", "RecordDetailBinding");
		add(R.layout.frgment_last, "layout/frgment_last_0", "RecordDetailBinding2");
		add(R.layout.activity_oa_work, "layout/activity_oa_work_0", "RecyclerListBinding");
		add(R.layout.activity_publick, "layout/activity_publick_0", "RecyclerListBinding2");
		add(R.layout.fragment_report_deal_follow_up, "layout/fragment_report_deal_follow_up_0", "RefreshFabListBinding");
		add(R.layout.fragment_report_deal_forward, "layout/fragment_report_deal_forward_0", "RefreshFabListCopyBinding");
		add(R.layout.activity_on_duty, "layout/activity_on_duty_0", "RefreshListBinding");
		add(R.layout.activity_quality_list, "layout/activity_quality_list_0", "RefreshListBinding2");
		add(R.layout.activity_report_order_pool, "layout/activity_report_order_pool_0", "RefreshListBinding3");
		add(R.layout.activity_report_search_detail, "layout/activity_report_search_detail_0", "RefreshListBinding4");
		add(R.layout.fragment_inspection_plan_visitor, "layout/fragment_inspection_plan_visitor_0", "RefreshListBinding5");
		add(R.layout.fragment_point_checking_history, "layout/fragment_point_checking_history_0", "RefreshListBinding6");
		add(R.layout.activity_bluetooth_device, "layout/activity_bluetooth_device_0", "RefreshListBinding7");
		add(R.layout.fragment_equipment_main_technical_parameters, "layout/fragment_equipment_main_technical_parameters_0", "RefreshRecyclerBinding");
		add(R.layout.fragment_point_object, "layout/fragment_point_object_0", "RefreshRecyclerBinding2");
		add(R.layout.activity_inspection_reform, "layout/activity_inspection_reform_0", "RefreshTabBinding");
		add(R.layout.include_reload, "layout/include_reload_0", "ReloadBinding");
		add(R.layout.layout_report_public, "layout/layout_report_public_0", "ReportBinding2");
		add(R.layout.activity_report_shut, "layout/activity_report_shut_0", "ReportCloseBinding");
		add(R.layout.fragment_report_deal_info, "layout/fragment_report_deal_info_0", "ReportComplaintFormBinding");
		add(R.layout.activity_report_accomplish, "layout/activity_report_accomplish_0", "ReportCompleteBinding");
		add(R.layout.activity_report_accept, "layout/activity_report_accept_0", "ReportFormBinding");
		add(R.layout.activity_report_close, "layout/activity_report_close_0", "ReportListBinding");
		add(R.layout.activity_written, "layout/activity_written_0", "ReportResponsibleBinding2");
		add(R.layout.activity_report_close_detail, "layout/activity_report_close_detail_0", "ReportTabBinding");
		add(R.layout.fragment_customer_reporting, "layout/fragment_customer_reporting_0", "ReportingListBinding");
		add(R.layout.activity_report_cancel_complete, "layout/activity_report_cancel_complete_0", "RetreatBinding");
		add(R.layout.item_decorate_notify, "layout/item_decorate_notify_0", "ReviewFormBinding");
		add(R.layout.item_decorate_room_list, "layout/item_decorate_room_list_0", "RoomDetailBinding");
		add(R.layout.item_housing, "layout/item_housing_0", "RoomDetailBinding2");
		add(R.layout.item_arrears_detail_title, "layout/item_arrears_detail_title_0", "RoomSignBinding");
		add(R.layout.fragment_public_complete, "layout/fragment_public_complete_0", "SaveRecyclerBinding");
		add(R.layout.fragment_public_un_point, "layout/fragment_public_un_point_0", "ScanBinding");
		add(R.layout.layout_equipment_patrol, "layout/layout_equipment_patrol_0", "ScanBinding2");
		add(R.layout.item_inspection_track, "layout/item_inspection_track_0", "ScanItemBinding");
		add(R.layout.activity_filter, "layout/activity_filter_0", "ScanResultBinding");
		add(R.layout.layout_screening, "layout/layout_screening_0", "ScanResultBinding2");
		add(R.layout.fragment_vacan_object, "layout/fragment_vacan_object_0", "ScoreEditBinding");
		add(R.layout.item_on_duty, "layout/item_on_duty_0", "ScoreItemBinding");
		add(R.layout.activity_inspection_plan_detail, "layout/activity_inspection_plan_detail_0", "ScoreTabBinding");
		add(R.layout.layout_search_communication, "layout/layout_search_communication_0", "SearchAppBarBinding");
		add(R.layout.activity_quality, "layout/activity_quality_0", "SearchFilterBinding");
		add(R.layout.activity_inspection_plan, "layout/activity_inspection_plan_0", "SearchListBinding");
		add(R.layout.fragment_equipment_patrol_detail_equipment, "layout/fragment_equipment_patrol_detail_equipment_0", "SearchListBinding2");
		add(R.layout.select_camera_new, "layout/select_camera_new_0", "SelectCameraBinding");
		add(R.layout.item_select_area_name, "layout/item_select_area_name_0", "SelectItemBinding");
		add(R.layout.fragment_lighttspot, "layout/fragment_lighttspot_0", "ServeAdviseBinding");
		add(R.layout.layout_user_center, "layout/layout_user_center_0", "SettingsBinding");
		add(R.layout.activity_qrcode, "layout/activity_qrcode_0", "ShareCodeBinding");
		add(R.layout.fragment_register, "layout/fragment_register_0", "SignBinding");
		add(R.layout.activity_report_sign_user, "layout/activity_report_sign_user_0", "SignatureBinding");
		add(R.layout.dialog_number, "layout/dialog_number_0", "StateInputBinding");
		add(R.layout.layout_jpush_check, "layout/layout_jpush_check_0", "SystemInfoBinding");
		add(R.layout.activity_inspection_object, "layout/activity_inspection_object_0", "TabPagerBinding");
		add(R.layout.activity_publick_object, "layout/activity_publick_object_0", "TabPagerBinding2");
		add(R.layout.layout_job_log, "layout/layout_job_log_0", "TabPagerBinding4");
		add(R.layout.activity_public_detail, "layout/activity_public_detail_0", "TabScoreBinding");
		add(R.layout.activity_visit_user_register, "layout/activity_visit_user_register_0", "TabViewPagerBinding");
		add(R.layout.layout_equipment_patrol_detail, "layout/layout_equipment_patrol_detail_0", "TaskBinding");
		add(R.layout.fragment_equipment_patrol_detail_task, "layout/fragment_equipment_patrol_detail_task_0", "TaskContentBinding");
		add(R.layout.fragment_this_register, "layout/fragment_this_register_0", "TaskDetailBinding2");
		add(R.layout.layout_reportwarning_details, "layout/layout_reportwarning_details_0", "TaskDetailBinding3");
		add(R.layout.item_task_line, "layout/item_task_line_0", "TaskLineItemBinding");
		add(R.layout.dialog_equipment_search_detail, "layout/dialog_equipment_search_detail_0", "TaskTypeBinding");
		add(R.layout.item_plate_item, "layout/item_plate_item_0", "TextItemBinding");
		add(R.layout.item_select, "layout/item_select_0", "TextItemBinding2");
		add(R.layout.item_report_build_select, "layout/item_report_build_select_0", "TextRowBinding");
		add(R.layout.item_payment_history, "layout/item_payment_history_0", "TimeModeBinding");
		add(R.layout.fragment_material, "layout/fragment_material_0", "TitleBarFabListBinding");
		add(R.layout.fragment_retreat_visit, "layout/fragment_retreat_visit_0", "TitleRefreshListAltBinding");
		add(R.layout.fragment_retreat_close, "layout/fragment_retreat_close_0", "TitleRefreshListBinding");
		add(R.layout.fragment_public_object, "layout/fragment_public_object_0", "TypeCheckBinding");
		add(R.layout.item_pass_card, "layout/item_pass_card_0", "UserCardBinding");
		add(R.layout.item_section, "layout/item_section_0", "UserItemBinding");
		add(R.layout.activity_alter_user, "layout/activity_alter_user_0", "UserProfileBinding");
		add(R.layout.activity_user_search, "layout/activity_user_search_0", "UserSearchBinding");
		add(R.layout.item_user_search, "layout/item_user_search_0", "UserSearchBinding");
		add(R.layout.fragment_mian_user, "layout/fragment_mian_user_0", "UserSettingsBinding");
		add(R.layout.fragment_customer, "layout/fragment_customer_0", "ViewMoreBinding");
		add(R.layout.layout_search_customer_info, "layout/layout_search_customer_info_0", "ViewPagerBinding");
		add(R.layout.layout_main_new, "layout/layout_main_new_0", "ViewPagerTabBinding");
		// Entries from here keep the same three-part form. The layout id and the tag must name the
		// same file, because the view's tag is compared with the string listed here, not with
		// anything derived from the id.
		add(R.layout.fragment_staff, "layout/fragment_staff_0", "FragmentStaffBinding");
		add(R.layout.activity_error, "layout/activity_error_0", "ActivityErrorBinding");
		add(R.layout.activity_currency_point, "layout/activity_currency_point_0", "CurrencyPointBinding");
		add(R.layout.fragment_secure_complete, "layout/fragment_secure_complete_0", "FragmentSecureCompleteBinding");
		add(R.layout.fragment_secure_object, "layout/fragment_secure_object_0", "FragmentSecureObjectBinding");
		add(R.layout.fragment_secure_un_point, "layout/fragment_secure_un_point_0", "FragmentSecureUnPointBinding");
		add(R.layout.item_currency_point, "layout/item_currency_point_0", "InspectionItemBinding");
		add(R.layout.item_secure_package, "layout/item_secure_package_0", "ItemSecurePackageBinding");
		add(R.layout.activity_secure, "layout/activity_secure_0", "SecureActivityBinding");
		add(R.layout.activity_secure_detail, "layout/activity_secure_detail_0", "SecureDetailActivityBinding");
		add(R.layout.activity_secure_object, "layout/activity_secure_object_0", "SecureObjectActivityBinding");
		add(R.layout.activity_update_duty, "layout/activity_update_duty_0", "UpdateDutyBinding");
		add(R.layout.activity_report_deal_service_fee_add, "layout/activity_report_deal_service_fee_add_0", "ActivityReportDealServiceFeeAddBinding");
		add(R.layout.activity_report_ly_lc, "layout/activity_report_ly_lc_0", "ReportDepotBinding");
		add(R.layout.activity_report_search, "layout/activity_report_search_0", "ReportSearchBinding");
		add(R.layout.activity_inspection_reform_detail, "layout/activity_inspection_reform_detail_0", "ActivityInspectionReformDetailBinding");
		add(R.layout.activity_inspection_track, "layout/activity_inspection_track_0", "ActivityInspectionTrackBinding");
		add(R.layout.activity_liable_user_query, "layout/activity_liable_user_query_0", "ActivityLiableUserQueryBinding");
		add(R.layout.activity_request, "layout/activity_request_0", "ActivityRequestBinding");
		add(R.layout.activity_select_inquiry, "layout/activity_select_inquiry_0", "ActivitySelectInquiryBinding");
		add(R.layout.activity_select_point, "layout/activity_select_point_0", "ActivitySelectPointBinding");
		add(R.layout.fragment_check_report, "layout/fragment_check_report_0", "CheckReportBinding");
		add(R.layout.fragment_inspection_plan_complete_point, "layout/fragment_inspection_plan_complete_point_0", "CompletePointBinding");
		add(R.layout.dialog_select, "layout/dialog_select_0", "DialogSelectBinding");
		add(R.layout.fragment_inspection_plan_object, "layout/fragment_inspection_plan_object_0", "FragmentInspectionPlanObjectBinding");
		add(R.layout.fragment_task_line, "layout/fragment_task_line_0", "FragmentTaskLineBinding");
		add(R.layout.fragment_inspection_plan_uncomplete_point, "layout/fragment_inspection_plan_uncomplete_point_0", "FragmentUncompletePointBinding");
		add(R.layout.item_check_report, "layout/item_check_report_0", "ItemCheckReportBinding");
		add(R.layout.item_file, "layout/item_file_0", "ItemFileBinding");
		add(R.layout.item_files, "layout/item_files_0", "ItemFilesBinding");
		add(R.layout.item_liable_user, "layout/item_liable_user_0", "ItemLiableUserBinding");
		add(R.layout.item_temporary_point, "layout/item_temporary_point_0", "ItemTemporaryPointBinding");
		add(R.layout.include_equipment_line_header, "layout/include_equipment_line_header_0", "EquipmentLineHeaderBinding");
		add(R.layout.layout_equipment_line, "layout/layout_equipment_line_0", "EquipmentLineBinding");
		add(R.layout.item_equipment_line_switch, "layout/item_equipment_line_switch_0", "EquipmentLineSwitchBinding");
		add(R.layout.item_equipment_line_input_num, "layout/item_equipment_line_input_num_0", "EquipmentLineNumberBinding");
		add(R.layout.item_equipment_line_input_text, "layout/item_equipment_line_input_text_0", "EquipmentLineTextBinding");
		add(R.layout.item_equipment_patrol, "layout/item_equipment_patrol_0", "ItemEquipmentPatrolBinding");
		add(R.layout.item_equipmentfixing, "layout/item_equipmentfixing_0", "EquipmentFixingBinding");
		add(R.layout.item_equipmentstate, "layout/item_equipmentstate_0", "EquipmentStateBinding");
		add(R.layout.activity_activity_equipment, "layout/activity_activity_equipment_0", "ActivityEquipmentBinding");
		add(R.layout.activity_equipment_add, "layout/activity_equipment_add_0", "EquipmentStateAddBinding");
		add(R.layout.activity_decorate_plan, "layout/activity_decorate_plan_0", "RefreshListBinding8");
		add(R.layout.activity_decorate_notify, "layout/activity_decorate_notify_0", "DecorateNotifyActivityBinding");
		add(R.layout.activity_decorate_passes_list, "layout/activity_decorate_passes_list_0", "PassesDetailBinding");
		add(R.layout.activity_decorate_apply_details, "layout/activity_decorate_apply_details_0", "DecorateApplyDetailsBinding");
		add(R.layout.activity_vacant, "layout/activity_vacant_0", "ActivityVacantBinding");
		add(R.layout.activity_vacan_detail, "layout/activity_vacan_detail_0", "ActivityVacantDetailBinding");
		add(R.layout.activity_vacan_object, "layout/activity_vacan_object_0", "VacantObjectBinding");
		add(R.layout.item_vacant, "layout/item_vacant_0", "ItemVacantBinding");
		add(R.layout.item_vacant_room, "layout/item_vacant_room_0", "ItemVacantRoomBinding");
		add(R.layout.item_download_group, "layout/item_download_group_0", "DownloadGroupBinding");
		add(R.layout.item_download_item, "layout/item_download_item_0", "DownloadItemBinding");
		add(R.layout.item_download_footer, "layout/item_download_footer_0", "DownloadFooterBinding");
		add(R.layout.activity_line_payment, "layout/activity_line_payment_0", "LinePaymentBinding");
		add(R.layout.fragment_server, "layout/fragment_server_0", "FragmentServerBinding");
		add(R.layout.fragment_history, "layout/fragment_history_0", "FragmentHistoryBinding");
		add(R.layout.item_server, "layout/item_server_0", "ItemServerBinding");
		add(R.layout.item_server_title, "layout/item_server_title_0", "ItemServerTitleBinding");
		add(R.layout.item_history, "layout/item_history_0", "ItemHistoryBinding");
		add(R.layout.item_history_footer, "layout/item_history_footer_0", "ItemHistoryFooterBinding");
		add(R.layout.item_select_room, "layout/item_select_room_0", "ItemSelectRoomBinding");
		add(R.layout.item_upload_group, "layout/item_upload_group_0", "UploadGroupBinding");
		add(R.layout.item_upload_item, "layout/item_upload_item_0", "UploadItemBinding");
		add(R.layout.item_upload_footer, "layout/item_upload_footer_0", "UploadFooterBinding");
		add(R.layout.item_auto_down_item, "layout/item_auto_down_item_0", "ItemAutoDownItemBinding");
		add(R.layout.item_auto_upload_item, "layout/item_auto_upload_item_0", "AutoUploadItemBinding");
		add(R.layout.activity_visit, "layout/activity_visit_0", "ActivityVisitBinding");
		add(R.layout.activity_visit_detail, "layout/activity_visit_detail_0", "ActivityVisitDetailBinding");
		add(R.layout.fragment_bespeak_visit, "layout/fragment_bespeak_visit_0", "BespeakVisitFragmentBinding");
		add(R.layout.fragment_summarize, "layout/fragment_summarize_0", "SummarizeBinding");
		add(R.layout.fragment_guide, "layout/fragment_guide_0", "FragmentGuideBinding");
		add(R.layout.dialog_switch, "layout/dialog_switch_0", "DialogSwitchBinding");
		add(R.layout.item_visit, "layout/item_visit_0", "ItemVisitBinding");
		add(R.layout.item_visit_room, "layout/item_visit_room_0", "ItemVisitRoomBinding");
		add(R.layout.item_bespeak_visit, "layout/item_bespeak_visit_0", "ItemBespeakVisitBinding");
		add(R.layout.item_visit_incident, "layout/item_visit_incident_0", "IncidentItemBinding3");
		add(R.layout.item_visit_history, "layout/item_visit_history_0", "VisitHistoryItemBinding");
		add(R.layout.item_branch_flow, "layout/item_branch_flow_0", "BranchFlowItemBinding");
		add(R.layout.item_branch_daily, "layout/item_branch_daily_0", "BranchDailyItemBinding");
		add(R.layout.item_filter, "layout/item_filter_0", "FilterItemBinding");
		add(R.layout.item_report_target, "layout/item_report_target_0", "ReportTargetItemBinding");
		add(R.layout.item_oa_work, "layout/item_oa_work_0", "OaWorkItemBinding");
		add(R.layout.activity_section, "layout/activity_section_0", "ActivitySectionBinding");
		add(R.layout.activity_reporttarget, "layout/activity_reporttarget_0", "ActivityReportTargetBinding");
		add(R.layout.activity_daily_detail, "layout/activity_daily_detail_0", "DailyDetailBinding");
		add(R.layout.item_grop, "layout/item_grop_0", "GroupItemBinding");
		add(R.layout.item_duty_register, "layout/item_duty_register_0", "ItemDutyRegisterBinding");
		add(R.layout.item_duty_material, "layout/item_duty_material_0", "DutyMaterialItemBinding");
		add(R.layout.item_last_duty_register, "layout/item_last_duty_register_0", "LastDutyRegisterItemBinding");
		add(R.layout.item_last_duty_material, "layout/item_last_duty_material_0", "LastDutyMaterialItemBinding");
		add(R.layout.activity_on_duty_detail, "layout/activity_on_duty_detail_0", "OnDutyDetailBinding");
		add(R.layout.duty_guide, "layout/duty_guide_0", "OnDutyGuideBinding");
		add(R.layout.web_sms, "layout/web_sms_0", "WebSmsBinding");
		add(R.layout.fragment_examination_complete, "layout/fragment_examination_complete_0", "FragmentExaminationCompleteBinding");
		add(R.layout.fragment_examination_not_pass, "layout/fragment_examination_not_pass_0", "FragmentExaminationNotPassBinding");
		add(R.layout.fragment_examination_processing, "layout/fragment_examination_processing_0", "FragmentExaminationProcessingBinding");
		add(R.layout.fragment_examination_reject, "layout/fragment_examination_reject_0", "FragmentExaminationRejectBinding");
		add(R.layout.activity_examination, "layout/activity_examination_0", "ActivityExaminationBinding");
		add(R.layout.item_examination, "layout/item_examination_0", "ExaminationItemBinding");
		add(R.layout.item_user_role, "layout/item_user_role_0", "ItemUserRoleBinding");
		add(R.layout.activity_clean_cache, "layout/activity_clean_cache_0", "CleanCacheLayoutBinding");
		add(R.layout.activity_online_sms, "layout/activity_online_sms_0", "ActivityOnlineSmsBinding");
		add(R.layout.activity_online_sms_person_select, "layout/activity_online_sms_person_select_0", "ActivityOnlineSmsPersonSelectBinding");
	}

	/**
	 * Writes all three tables for one layout without checking for repeats. A second call with the
	 * same layout id replaces that id's tag and class, while the older tag stays in LAYOUT_IDS and
	 * still points to the id.
	 */
	private static void add(int layoutId, String tag, String binding) {
		TAGS.put(layoutId, tag);
		BINDINGS.put(layoutId, binding);
		LAYOUT_IDS.put(tag, layoutId);
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
		// SparseArray.get gives null for an id not registered here, such as a layout from another
		// module. Returning null then tells the caller this mapper has no binding for that id.
		String binding = BINDINGS.get(layoutId);
		if (binding == null) {
			return null;
		}
		// The root view's tag is what ties this view to the layout id the caller passed. A view
		// inflated without it is rejected before any class is loaded.
		Object tag = view.getTag();
		if (tag == null) {
			throw new RuntimeException("view must have a tag");
		}
		// TAGS has an entry whenever BINDINGS does, because add fills both, so this get is never
		// null. String.equals is false for any non-String tag or any other text. So a view tagged
		// "layout-land/activity_login_0" but passed with R.layout.activity_login throws here.
		if (!TAGS.get(layoutId).equals(tag)) {
			throw new IllegalArgumentException("The tag for " + TAGS.get(layoutId) + " is invalid. Received: " + tag);
		}
		// Each call looks the class up by name and takes its public (DataBindingComponent, View)
		// constructor. getConstructor sees only public constructors, so a non-public one counts as
		// missing.
		try {
			return (ViewDataBinding) Class.forName(PACKAGE + binding)
					.getConstructor(DataBindingComponent.class, View.class)
					.newInstance(component, view);
		} catch (InvocationTargetException e) {
			// An exception from the binding constructor itself arrives wrapped. A RuntimeException
			// cause is rethrown unchanged so callers see the original type and stack, and any
			// other cause is wrapped in a plain RuntimeException. This catch must come before the
			// ReflectiveOperationException catch, its superclass, or the compiler rejects it as
			// already caught.
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			throw new RuntimeException(e.getCause());
		} catch (ReflectiveOperationException e) {
			// Covers an absent or misspelled class, a missing or non-public constructor, and an
			// abstract or inaccessible class. The message names both, for example "no binding
			// class LoginBinding for layout/activity_login_0".
			throw new RuntimeException("no binding class " + binding + " for " + TAGS.get(layoutId), e);
		}
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
		// Always returns null, whatever the id, so no layout is built from several root views
		// through this mapper.
		return null;
	}

	@Override
	public int getLayoutId(String tag) {
		// A null or unregistered tag yields 0, which also avoids unboxing a null Integer. For
		// example, "layout/unknown_0" returns 0, while "layout/activity_login_0" returns
		// R.layout.activity_login.
		Integer layoutId = tag == null ? null : LAYOUT_IDS.get(tag);
		return layoutId == null ? 0 : layoutId;
	}

	@Override
	public String convertBrIdToString(int id) {
		// Always returns null, so this mapper gives no name for any BR id.
		return null;
	}
}
