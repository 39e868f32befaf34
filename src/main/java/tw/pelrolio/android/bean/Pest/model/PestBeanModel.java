/*
 * Local store for inspection plans (PestBean) and their points, standards, photo files and
 * incidents, held in five greenDAO tables. Downloaded data enters through the save methods, and
 * screens then query rows by TaskId, PointId and flag columns. Progress lives in two point flags:
 * PointState (1 done, 0 pending) and IsUpdate (1 means changed since the last upload). complete()
 * sets both flags. UploadTaskPointList gathers the changed points, UploadTaskPoint turns them into
 * a JSONArray that nests each point's standards, files and incidents, and updatePointList clears
 * IsUpdate once the upload is done.
 */
package tw.pelrolio.android.bean.Pest.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Pest.PestBean;
import tw.pelrolio.android.bean.Pest.PestFile;
import tw.pelrolio.android.bean.Pest.PestIncident;
import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.bean.Pest.PestStandard;
import tw.pelrolio.android.greendao.PestBeanDao;
import tw.pelrolio.android.greendao.PestFileDao;
import tw.pelrolio.android.greendao.PestIncidentDao;
import tw.pelrolio.android.greendao.PestPointDao;
import tw.pelrolio.android.greendao.PestStandardDao;
import tw.pelrolio.android.greendao.DatabaseManager;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * Holds no state beyond the five DAOs, so separate instances all work on the same tables.
 */
public class PestBeanModel {

	/**
	 * Filled once in the constructor from one DatabaseManager session; every method below reads
	 * and writes only through these five DAOs.
	 */
	private PestBeanDao mPestBeanDao;
	private PestPointDao mPestPointDao;
	private PestStandardDao mPestStandardDao;
	private PestFileDao mPestFileDao;
	private PestIncidentDao mPestIncidentDao;


	/**
	 * Each DAO comes from the same session, so App.getApplication() must already return the
	 * application when this runs.
	 */
	public PestBeanModel() {
		mPestBeanDao = DatabaseManager.getInstance(App.getApplication()).getSession().getPestBeanDao();
		mPestPointDao = DatabaseManager.getInstance(App.getApplication()).getSession().getPestPointDao();
		mPestStandardDao=DatabaseManager.getInstance(App.getApplication()).getSession().getPestStandardDao();
		mPestFileDao= DatabaseManager.getInstance(App.getApplication()).getSession().getPestFileDao();
		mPestIncidentDao=DatabaseManager.getInstance(App.getApplication()).getSession().getPestIncidentDao();
	}

	/**
	 * 删除所有巡检信息
	 */
	public void deleteAll() {
		// Clears the five tables one after another with no enclosing transaction, so an exception
		// partway leaves the later tables untouched.
		mPestBeanDao.deleteAll();
		mPestPointDao.deleteAll();
		mPestStandardDao.deleteAll();
		mPestFileDao.deleteAll();
		mPestIncidentDao.deleteAll();
	}


	/**
	 * 巡检计划列表
	 * @param list
	 */
	public void saveInspectionPlanList(List<PestBean> list) {

		// A null list is ignored. Entries use plain insert, so a row whose key already exists
		// makes greenDAO throw, and that exception reaches the caller.
		if (list != null) {
			for (PestBean planBean : list) {
				mPestBeanDao.insert(planBean);
			}
		}
	}

	/**
	 * 巡检点列表
	 * @param list
	 */
	public void savePointList(List<PestPoint> list)
	{
		if(list != null)
		{
			for (PestPoint pestPoint:list)
			{
				// Null points are skipped, so a list with gaps still saves its other entries.
				if(pestPoint != null){
					mPestPointDao.insert(pestPoint);
				}
			}
		}
	}

	/**
	 * 任务标准
	 * @param list
	 */
	public void saveTaskStandard(List<PestStandard> list)
	{
		if(list != null)
		{
			for (PestStandard planStandard:list)
			{
				if(planStandard != null)
					mPestStandardDao.insert(planStandard);
			}
		}
	}

	/**
	 * 获取巡检计划列表
	 * @return
	 */
	public List<PestBean> loadInspectionPlanList() {

		return mPestBeanDao.loadAll();
	}
	/**
	 * 获取已完成的必巡点的数量
	 * @return
	 */
	public long getCompleteMustCheckPointCount(String taskId) {
		// Chained where() clauses are ANDed. For example, a task with must-check points in states
		// 1, 1 and 0 returns 2.
		long taskPointNum=mPestPointDao.queryBuilder().where(PestPointDao.Properties.TaskId.eq(taskId))
				.where(PestPointDao.Properties.IsMustCheck.eq(1)).where(PestPointDao.Properties.PointState.eq(1)).count();
		return taskPointNum;
	}
	/**
	 * 获取已完成的其他巡检点的数量
	 * @param taskId
	 * @return
	 */
	public long getCompleteOtherCheckPointCount(String taskId) {
		// Same count as the must-check version, but for points with IsMustCheck 0. The two counts
		// together equal loadPlanPointList(taskId).size() only when IsMustCheck holds no value
		// other than 0 or 1.
		long taskPointNum=mPestPointDao.queryBuilder().where(PestPointDao.Properties.TaskId.eq(taskId))
				.where(PestPointDao.Properties.IsMustCheck.eq(0)).where(PestPointDao.Properties.PointState.eq(1)).count();
		return taskPointNum;
	}

	/**
	 * 获取巡检计划是否满意度
	 * @param planId
	 * @return
	 */
	public boolean isScore(String planId) {

		// unique() returns null when no plan has this TaskId and throws when several do, so a
		// TaskId must name at most one plan. The flag must be exactly 1; 0, 2 or a missing plan
		// all give false.
		PestBean pestBean = mPestBeanDao.queryBuilder().where(PestBeanDao.Properties.TaskId.eq(planId)).unique() ;

		boolean result = false;
		if (pestBean != null				// 非空
				&& pestBean.getIsScore() == 1) {	// 参与满意度评分，0不参与，1参与
			result = true;
		}
		return result;
	}
	/**
	 * 获取巡检计划是否扫一扫
	 * @param planId
	 * @return
	 */
	public boolean isScan(String planId) {

		// Same lookup and rule as isScore, tested on TaskPointIsScan.
		PestBean pestBean = mPestBeanDao.queryBuilder().where(PestBeanDao.Properties.TaskId.eq(planId)).unique() ;

		boolean result = false;
		if (pestBean != null				// 非空
				&& pestBean.getTaskPointIsScan() == 1) {	// 任务点扫码，0不扫码，1扫码
			result = true;
		}
		return result;
	}
	/**
	 * 获取巡检计划是否任务需要拍照
	 * @param planId
	 * @return
	 */
	public boolean isTaskPhotograph(String planId) {

		// Same lookup and rule as isScore, tested on TaskPointIsPhotograph.
		PestBean pestBean = mPestBeanDao.queryBuilder().where(PestBeanDao.Properties.TaskId.eq(planId)).unique() ;

		boolean result = false;
		if (pestBean != null				// 非空
				&& pestBean.getTaskPointIsPhotograph() == 1) {	// 任务拍照，0不拍照，1拍照
			result = true;
		}
		return result;
	}
	/**
	 * 获取巡检计划是否事件
	 * @param planId
	 * @return
	 */
	public boolean isIncident(String planId) {

		// Same lookup and rule as isScore, tested on ProblemPointIsIncident. The two-argument
		// isIncident below reads incident rows instead of this plan flag.
		PestBean pestBean = mPestBeanDao.queryBuilder().where(PestBeanDao.Properties.TaskId.eq(planId)).unique() ;

		boolean result = false;
		if (pestBean != null				// 非空
				&& pestBean.getProblemPointIsIncident() == 1) {	// 是否有事件，0不记录，1记录
			result = true;
		}
		return result;
	}
	/**
	 * 获取巡检是否该点拍照
	 * @param planId
	 * @return
	 */
	public boolean isPointPhotograph(String planId) {

		// Same lookup and rule as isScore, tested on ProblemPointIsPhotograph.
		PestBean pestBean = mPestBeanDao.queryBuilder().where(PestBeanDao.Properties.TaskId.eq(planId)).unique() ;

		boolean result = false;
		if (pestBean != null				// 非空
				&& pestBean.getProblemPointIsPhotograph() == 1) {	// 问题点是否拍照，0 否，1是
			result = true;
		}
		return result;
	}
	/**
	 * 获取巡检计划Bean
	 * @param planId
	 * @return
	 */
	public PestBean getInspectionPlanBean(String planId) {

		// Returns null when no plan matches. The update and state methods below build on this and
		// dereference the result without a check.
		return mPestBeanDao.queryBuilder().where(PestBeanDao.Properties.TaskId.eq(planId)).unique();
	}
	/**
	 * 获取任务点
	 * @param taskId
	 * @param pointId
	 * @return
	 */
	public PestPoint getTaskPoint(String taskId,String pointId) {
		// Returns null when the task has no such point, and throws if the pair matches more than
		// one row.
		PestPoint pestPoint = mPestPointDao.queryBuilder().where(PestPointDao.Properties.TaskId.eq(taskId))
				.where(PestPointDao.Properties.PointId.eq(pointId)).unique() ;
		return pestPoint;
	}
	/**
	 * 获取巡检计划的非必巡点列表
	 * @param planId
	 * @return
	 */
	public List<PestPoint> getTaskPointList(String planId){
		// Returns only points with IsMustCheck 0. loadTaskPointList returns the must-check ones.
		List<PestPoint> taskPointList=mPestPointDao.queryBuilder().where(PestPointDao.Properties.TaskId.eq(planId))
						.where(PestPointDao.Properties.IsMustCheck.eq(0)).list();
		return taskPointList;
	}
	/**
	 * 获取某巡检系统的巡检点数量
	 * @param taskId
	 * @param sysPointId
	 * @return
	 */
	public  long getSysPointNum(String taskId,String sysPointId){
		// Counts non-must-check points of the task that belong to one SysPointId group.
		// getSysPointNumByState narrows the same count by PointState.
		long count=mPestPointDao.queryBuilder().where(PestPointDao.Properties.TaskId.eq(taskId))
				.where(PestPointDao.Properties.IsMustCheck.eq(0)).where(PestPointDao.Properties.SysPointId.eq(sysPointId)).count();
		return count;
	}

	/**
	 * 获取某巡检系统某状态的巡检点数量
	 * @param taskId
	 * @param sysPointId
	 * @param pointState
	 * @return
	 */
	public  long getSysPointNumByState(String taskId,String sysPointId,int pointState){
		// pointState uses 1 for done and 0 for pending, as in loadInspectionPlanPointList.
		long count=mPestPointDao.queryBuilder().where(PestPointDao.Properties.TaskId.eq(taskId))
				.where(PestPointDao.Properties.IsMustCheck.eq(0)).where(PestPointDao.Properties.SysPointId.eq(sysPointId))
				.where(PestPointDao.Properties.PointState.eq(pointState)).count();
		return count;
	}
	/**
	 * 获取巡检计划的必巡点列表
	 * @param planId
	 * @return
	 */
	public List<PestPoint> loadTaskPointList(String planId){
		// Counterpart of getTaskPointList for IsMustCheck 1.
		List<PestPoint> taskPointList=mPestPointDao.queryBuilder().where(PestPointDao.Properties.TaskId.eq(planId))
				.where(PestPointDao.Properties.IsMustCheck.eq(1)).list();
		return taskPointList;
	}


	/**
	 * 获取已巡检的巡检点列表
	 * @param planId
	 * @return
	 */
	public List<PestPoint> loadPlanPointList(String planId){
		// Ignores IsMustCheck, so done points of both kinds are returned.
		List<PestPoint> taskPointList=mPestPointDao.queryBuilder().where(PestPointDao.Properties.TaskId.eq(planId))
				.where(PestPointDao.Properties.PointState.eq(1)).list();
		return taskPointList;
	}

	/**
	 * 根据核查结果获取标准
	 * @param taskId
	 * @param pointId
	 * @param taskResult
	 * @return
	 */
	public List<PestStandard> loadUnStandardList(String taskId, String pointId, String taskResult){
		// TaskResult must match exactly. The result is never null: an empty result becomes a new
		// list.
		List<PestStandard> taskPointList= mPestStandardDao.queryBuilder().where(PestStandardDao.Properties.TaskId.eq(taskId))
				.where(PestStandardDao.Properties.PointId.eq(pointId)).where(PestStandardDao.Properties.TaskResult.eq(taskResult)).list();
		return AppUtils.isListEmpty(taskPointList)
				? new ArrayList<PestStandard>() : taskPointList;
	}
	/**
	 * 获取巡检计划的巡检点列表
	 * @param planId
	 * @param isRegist true：已巡检的列表，false：未巡检的列表
	 *
	 * @return
	 */
	public List<PestPoint> loadInspectionPlanPointList(String planId, boolean isRegist){

		// true selects PointState 1 and false selects 0. A point stored with any other state, such
		// as 2, appears in neither list.
		List<PestPoint> taskPointList=mPestPointDao.queryBuilder().where(PestPointDao.Properties.TaskId.eq(planId))
				.where(PestPointDao.Properties.PointState.eq(isRegist ? 1 : 0)).list();
		return AppUtils.isListEmpty(taskPointList)
				? new ArrayList<PestPoint>() : taskPointList;
	}
	/**
	 * 获取扫一扫巡检计划的巡检点列表
	 * @param planId
	 *
	 * @return
	 */
	public List<PestPoint> loadScanPointList(String planId, String pointId, boolean isRegist){

		// Unlike loadInspectionPlanPointList, the query result is returned as is, with no
		// empty-list replacement.
		List<PestPoint> taskPointList=mPestPointDao.queryBuilder().where(PestPointDao.Properties.TaskId.eq(planId))
				.where(PestPointDao.Properties.PointId.eq(pointId))
				.where(PestPointDao.Properties.PointState.eq(isRegist ? 1 : 0)).list();

		return taskPointList;
	}
	/**
	 * 修改巡检计划状态
	 * @param planId
	 * @param taskState
	 * @return
	 */
	public boolean updateInspectionPlanState(String planId,int taskState)
	{
		// The plan must exist, or setPlanState throws a NullPointerException. The boolean reports
		// only whether the DAO update threw.
		PestBean bean=getInspectionPlanBean(planId);
		bean.setPlanState(taskState);
		return updateTaskBean(bean);
	}
	/**
	 * 修改巡检计划状态
	 * @param planId
	 * @param taskState
	 * @param arriveDate 完成时间
	 * @return
	 */
	public boolean updateInspectionPlanState(String planId,int taskState, String arriveDate)
	{
		// Same precondition as the two-argument form. arriveDate is stored in FinishTime exactly
		// as passed, with no format check.
		PestBean bean=getInspectionPlanBean(planId);
		bean.setPlanState(taskState);
		bean.setFinishTime(arriveDate);
		return updateTaskBean(bean);
	}
	/**
	 * 获取巡检计划状态
	 * @param planId
	 */
	public int getPlanState(String planId)	{
		// Throws a NullPointerException when no plan has this TaskId, so call it only for a stored
		// plan.
		PestBean bean=getInspectionPlanBean(planId);
		return bean.getPlanState();

	}
	/**
	 * 修改巡检计划实际开始时间
	 * @param planId
	 * @param startDate
	 * @return
	 */
	public boolean updateInspectionPlanStartTime(String planId,String startDate)
	{
		// The plan must exist. startDate goes into DidBeginTime unchanged.
		PestBean bean=getInspectionPlanBean(planId);
		bean.setDidBeginTime(startDate);
		return updateTaskBean(bean);
	}
	/** 标记巡检计划为已修改
	 * @param planId
	 */
	public void isUpdatePlanBean(String planId)	{
		// Setting IsUpdate to 1 makes updateInspectionPlanList return this plan. The result of
		// updateTaskBean is dropped, so a failed write goes unreported here.
		PestBean bean=getInspectionPlanBean(planId);
		bean.setIsUpdate(1);
		updateTaskBean(bean);
	}
	/**
	 * 修改一条巡检计划
	 * @param pestBean
	 */
	private boolean updateTaskBean(PestBean pestBean)
	{
		// Every exception from update is swallowed. false is the only sign of failure, and no
		// cause is kept.
		boolean result = false;
		try {
			mPestBeanDao.update(pestBean);
			result = true;
		}
		catch (Exception e){

		}

		return result;
	}
	/**
	 * 修改巡检点内容
	 * @param pestPoint
	 */
	public boolean updateTaskPoint(PestPoint pestPoint)
	{
		// Same rule as updateTaskBean: true only if the DAO update returns without throwing.
		boolean result = false;
		try {
			mPestPointDao.update(pestPoint);
			result = true;
		}
		catch (Exception e){
		}
		return result;
	}
	/**
	 * 修改标准内容
	 * @param pestStandard
	 */
	public boolean updateTaskStandard(PestStandard pestStandard)
	{
		// Same swallow-and-return-false rule for standards.
		boolean result = false;
		try {
			mPestStandardDao.update(pestStandard);
			result = true;
		}
		catch (Exception e){
		}
		return result;
	}
	/**
	 * 查询已修改的点
	 * @param taskId
	 * @return
	 */
	private List<PestPoint> updateInspectionPlanPointList(String taskId) {
			// Points with IsUpdate 1 for the task. Within this class only
			// updateInspectionPlanPointScanList uses it.
			return mPestPointDao.queryBuilder()
					.where(PestPointDao.Properties.TaskId.eq(taskId))
					.where(PestPointDao.Properties.IsUpdate.eq(1)).list();
	}
	/**
	 * 查询已扫一扫修改的点
	 * @param taskId
	 * @return
	 */
	public List<PestPoint> updateInspectionPlanPointScanList(String taskId) {
		// Keeps changed points that report isScan() and still have PointState 0. For example,
		// changed points with (scan, state 0), (scan, state 1) and (no scan, state 0) give a list
		// of one.
		List<PestPoint> pointListScan = new ArrayList<>();
		for (PestPoint pestPoint : updateInspectionPlanPointList(taskId)) {
			if (pestPoint.isScan() && pestPoint.getPointState() == 0){
				pointListScan.add(pestPoint);
			}
		}
		return pointListScan;
	}
	/**
	 * 判断某点是否有照片
	 * @param taskId
	 * @param pointId
	 * @return
	 */
	public boolean hasFile(String taskId,String pointId){
		List<PestFile> pestFileList=loadPointFileList(taskId, pointId);
		// True when the point has at least one file of any type. hasErrorFile narrows this to
		// problem photos.
		pestFileList=pestFileList==null? new ArrayList<PestFile>() : pestFileList ;
		return pestFileList.size()>0? true : false;
	}
	/**
	 * 判断某点是否有问题照片
	 * @param taskId
	 * @param pointId
	 * @return
	 */
	public boolean hasErrorFile(String taskId,String pointId){
		// fileList is only collected so its size can be tested. Any single match decides the
		// answer.
		List<PestFile> fileList = new ArrayList<PestFile>();
		List<PestFile> pestFileList=loadPointFileList(taskId, pointId);
		pestFileList=pestFileList==null? new ArrayList<PestFile>() : pestFileList ;
		for (PestFile pestFile : pestFileList) {
			// A type counts when it contains the substring "问题" anywhere, not only when it equals
			// it.
			if (pestFile != null && pestFile.getType().contains("问题")) {
				fileList.add(pestFile);
			}
		}
		return fileList.size()>0? true : false;
	}
	/**
	 * 获取某检查点记录的影像
	 * @param taskId
	 * @param pointId
	 * @return
	 */
	public List<PestFile> loadPointFileList(String taskId,String pointId)	{
		List<PestFile> pestFileList=null;
		try {
			// A failed query and a point with no files both come back as an empty list, so callers
			// cannot tell them apart.
			pestFileList=mPestFileDao.queryBuilder().where(PestFileDao.Properties.TaskId.eq(taskId))
					.where(PestFileDao.Properties.PointId.eq(pointId)).list();
			pestFileList=AppUtils.isListEmpty(pestFileList) ? new ArrayList<PestFile>() : pestFileList ;
		} catch (Exception e) {
			pestFileList=new ArrayList<>();
		}

		return pestFileList;
	}
	/**
	 * 获取某检查点记录的事件
	 * @param taskId
	 * @param pointId
	 * @return
	 */
	private List<PestIncident> loadPointIncidentList(String taskId,String pointId)	{
		// Used by UploadIncident. It runs the same query as loadInspectionPlanIncidentList.
		List<PestIncident> pestIncidentList=mPestIncidentDao.queryBuilder().where(PestIncidentDao.Properties.TaskId.eq(taskId))
				.where(PestIncidentDao.Properties.PointId.eq(pointId)).list();
		return pestIncidentList;
	}
	/**
	 * 判断该巡检点的所有标准是否都已登记结果
	 * @param taskId
	 * @param pointId
	 * @return
	 */
	public boolean isRegist(String taskId,String pointId)	{
		// A point with no standards is never treated as registered. The loop returns false at the
		// first null standard or blank result. For example, three standards with results filled,
		// blank, filled give false.
		List<PestStandard> pestStandardList=loadStandardList(taskId, pointId);
		if(pestStandardList==null || pestStandardList.size()==0)
		return false;
		else{
			for (PestStandard pestStandard:pestStandardList){
				if(pestStandard==null || AppUtils.isBlank(pestStandard.getTaskResult()))
			return false;

			}
			return true;
		}
	}
	/**
	 * 获取某检查点记录的专业巡检标准
	 * @param taskId
	 * @param pointId
	 * @return
	 */
	public List<PestStandard> loadPointStandardList(String taskId,String pointId)	{
		// Runs the same query as loadStandardList.
		List<PestStandard> pestStandardList=mPestStandardDao.queryBuilder().where(PestStandardDao.Properties.TaskId.eq(taskId))
				.where(PestStandardDao.Properties.PointId.eq(pointId)).list();
		return pestStandardList;
	}
	/**
	 * 根据专业名称获取某检查点记录的专业巡检标准
	 * @param taskId
	 * @param pointId
	 * @param professionalName
	 * @return
	 */
	public List<PestStandard> loadPointStandardListByProfessionalName(String taskId, String pointId, String professionalName)	{
		// The name is wrapped in % on both sides, so any ProfessionalName containing it matches. A
		// % or _ inside professionalName also acts as a LIKE wildcard.
		List<PestStandard> pestStandardList=mPestStandardDao.queryBuilder().where(PestStandardDao.Properties.TaskId.eq(taskId))
				.where(PestStandardDao.Properties.PointId.eq(pointId)).where(PestStandardDao.Properties.ProfessionalName.like("%" +professionalName+ "%")).list();
		return pestStandardList;
	}
	/**
	 * 任务对应的所有检查表, true 针对已巡检，false针对未巡检
	 * @param taskId
	 * @return
	 */
	public List<PestStandard> loadTaskStandardList(String taskId, boolean isRegist)	{
		// Collects the standards of every point in the chosen state. Output order follows the
		// point list, with each point's standards kept together.
		List<PestStandard> pestStandardList=new ArrayList<>();
		List<PestPoint> pestPointList = loadInspectionPlanPointList(taskId, isRegist);
		pestPointList=AppUtils.isListEmpty(pestPointList) ? new ArrayList<PestPoint>() : pestPointList ;
		for (PestPoint pestPoint : pestPointList) {
			if (pestPoint != null) {
				pestStandardList.addAll(loadStandardList(taskId, pestPoint.getPointId()));
			}
		}
		return pestStandardList;
	}
	/**
	 * 获取某专业巡检点记录的专业巡检标准
	 * @param taskId
	 * @param pointId
	 * @return
	 */
	public List<PestStandard> loadStandardList(String taskId,String pointId)	{
		// The list that isRegist, loadTaskStandardList and UploadStandard work from.
		List<PestStandard> pestStandardList=mPestStandardDao.queryBuilder().where(PestStandardDao.Properties.TaskId.eq(taskId))
				.where(PestStandardDao.Properties.PointId.eq(pointId)).list();
		return pestStandardList;
	}
	/**
	 * 获取某专业巡检点记录的专业巡检标准
	 * @param taskId
	 * @param pointId
	 * @param professionalId
	 * @param repairId
	 * @return
	 */
	public PestStandard loadStandard(String taskId,String pointId,String professionalId,String repairId)	{
		PestStandard pestStandard=null;
		// ObjId is matched to professionalId and StandardId to repairId. Returns null when nothing
		// matches and throws when more than one row does.
		pestStandard=mPestStandardDao.queryBuilder().where(PestStandardDao.Properties.TaskId.eq(taskId))
				.where(PestStandardDao.Properties.PointId.eq(pointId)).where(PestStandardDao.Properties.ObjId.eq(professionalId))
				.where(PestStandardDao.Properties.StandardId.eq(repairId)).unique();
		return pestStandard;
	}
	/**
	 * 获取某检查点记录的某个影像
	 * @param taskId
	 * @param pointId
	 * @param filePath
	 * @return
	 */
	private PestFile loadPointFile(String taskId,String pointId,String filePath)	{
		PestFile pestFile=null;
		// FilePath must match exactly. Returns null when the point has no file at that path.
		pestFile=mPestFileDao.queryBuilder().where(PestFileDao.Properties.TaskId.eq(taskId))
				.where(PestFileDao.Properties.PointId.eq(pointId)).where(PestFileDao.Properties.FilePath.eq(filePath)).unique();
		return pestFile;
	}

	/**
	 * 删除记录的影像
	 * @param pestFile
	 * @return
	 */
	private boolean deletePointFile(PestFile pestFile) {
		boolean result = false;
		try {
			// Any exception from delete ends as false, so delInspectionPlanFile reports failure
			// only in that way.
			mPestFileDao.delete(pestFile);
			result = true;
		}
		catch (Exception e){
		}
		return result;
	}
	/**
	 * 修改某检查点记录的影像
	 * @param pestPointFile
	 * @return
	 */
	public boolean updatePointFile(PestFile pestPointFile) {
		boolean result = false;
		try {
			// true only when the DAO update returns without throwing.
			mPestFileDao.update(pestPointFile);
			result = true;
		}
		catch (Exception e){

		}
		return result;
	}
	/**
	 * 该检查点是否有不合格的标准
	 * @param taskId
	 * @param pointId
	 * @return
	 */
	public boolean hasUnQualified(String taskId, String pointId) {
		List<PestStandard> pestStandardList=loadPointStandardList(taskId, pointId);
		if(pestStandardList!=null) {
			for (PestStandard pestStandard:pestStandardList){
				// Only the exact string "不合格" counts. Null or any other result, including a blank
				// one, does not.
				if ("不合格".equals(pestStandard.getTaskResult())) {
					return true;
				}
			}
		}

		return false;
	}
	/**
	 * 该检查点是否记录事件
	 * @param taskId
	 * @param pointId
	 * @return
	 */
	public boolean isIncident(String taskId, String pointId) {
		// Differs from the one-argument isIncident: this one checks stored incident rows for the
		// point, not the plan's ProblemPointIsIncident flag.
		List<PestIncident> pestIncidentList=mPestIncidentDao.queryBuilder().where(PestIncidentDao.Properties.TaskId.eq(taskId))
				.where(PestIncidentDao.Properties.PointId.eq(pointId)).list();
		if(pestIncidentList==null || pestIncidentList.size()==0)
			return false;
		else
			return true;
	}

	/**
	 * 获得巡检点记录的所有的事件
	 * @param taskId
	 * @param pointId
	 * @return
	 */
	public List<PestIncident> loadInspectionPlanIncidentList(String taskId, String pointId) {

		// Incidents of one point, with the same query as the private loadPointIncidentList.
		List<PestIncident> pestIncidentList=mPestIncidentDao.queryBuilder()
				.where(PestIncidentDao.Properties.TaskId.eq(taskId)).where(PestIncidentDao.Properties.PointId.eq(pointId)).list();
		return pestIncidentList;
	}

	/**
	 * 巡检点扫描，记录巡检时间与巡检人
	 * @param taskId
	 * @param pointId
	 * @param pointState
	 * @param isUpdate
	 * @param standCode
	 * @return
	 */
	public boolean updateInspectionPlanPointScan(String taskId, String pointId, String pointState,
												 String isUpdate, String standCode) {
		// The point must exist, or the setters throw a NullPointerException. PointState and
		// IsUpdate on the entity are left unchanged, so the change reaches uploads only through
		// another path such as complete().
		PestPoint planPoint = mPestPointDao.queryBuilder().where(PestPointDao.Properties.TaskId.eq(taskId))
				.where(PestPointDao.Properties.PointId.eq(pointId)).unique() ;
		planPoint.setDidTime(pointState);
		planPoint.setDidUserCode(isUpdate);
		return updateTaskPoint(planPoint);
	}


	/**
	 * 新增巡检照片
	 * @param pestType
	 * @param taskId
	 * @param pointId
	 * @param photoPath
	 * @param photoUploadTime
	 * @return
	 */
	public boolean addInspectionPlanFile(String pestType, String taskId, String pointId,
										 String photoPath, String photoUploadTime) {
		boolean result = false;

		try {
			// The new PestFile gets no id here, so greenDAO assigns its key on insert.
			// photoUploadTime is stored as PhotoTime. Any exception returns false with no row
			// added.
			PestFile planPointFile = new PestFile();
			planPointFile.setType(pestType);
			planPointFile.setTaskId(taskId);
			planPointFile.setPointId(pointId);
			planPointFile.setFilePath(photoPath);
			planPointFile.setPhotoTime(photoUploadTime);
			mPestFileDao.insert(planPointFile);
			result = true;
		}
		catch (Exception e){
		}

		return result;
	}
	/**
	 * 确认巡检点，修改进度
	 * @param taskId
	 * @param pointId
	 */
	public void complete(String taskId, String pointId) {
		// The point must exist. PointState 1 and IsUpdate 1 make it show in loadPlanPointList, in
		// the completion counts and in UploadTaskPointList.
		PestPoint pestPoint = getTaskPoint(taskId, pointId);
		pestPoint.setPointState(1);
		pestPoint.setIsUpdate(1);// 点修改状态为已修改

		// DidTime is the current time in the pattern "yyyy-MM-dd HH:mm:ss". The result of
		// updateTaskPoint is dropped.
		pestPoint.setDidTime(DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"));
		updateTaskPoint(pestPoint);
	}
	/** 保存事件
	 * @param pestIncidentBean
	 */
	public void saveInspectionPlanIncidentBean(PestIncident pestIncidentBean) {
		// Unlike the other writers, this one catches nothing, so an insert failure reaches the
		// caller.
		mPestIncidentDao.insert(pestIncidentBean);

	}
	/**
	 * 删除某任务点的照片
	 * @param taskId
	 * @param pointId
	 * @param filePath
	 * @return
	 */
	public boolean delInspectionPlanFile(String taskId, String pointId, String filePath) {
		// When no file matches, loadPointFile gives null and that null goes straight to
		// deletePointFile.
		return deletePointFile(loadPointFile(taskId, pointId, filePath));

	}
	/**
	 * 获取所有已修改的巡检任务
	 * @return
	 */
	public List<PestBean> updateInspectionPlanList() {
		// Picks up plans marked by isUpdatePlanBean. Nothing in this class resets a plan's
		// IsUpdate to 0.
		return mPestBeanDao.queryBuilder()
				.where(PestBeanDao.Properties.IsUpdate.eq(1))
				.list();
	}
	/**
	 * 获取某巡检任务被修改了的点
	 * @param taskId
	 * @return
	 */
	public List<PestPoint> UploadTaskPointList(String taskId)	{

		// The points that complete() marked and that updatePointList has not yet cleared.
		List<PestPoint> pestPointList=mPestPointDao.queryBuilder().where(PestPointDao.Properties.TaskId.eq(taskId))
				.where(PestPointDao.Properties.IsUpdate.eq(1)).list();
		return pestPointList;
	}
	/**
	 * 获取某巡检任务被修改了的点
	 * @param taskId
	 * @return
	 */
	public List<PestPoint> UploadTaskPointList(String taskId, int fromIndex, int toIndex)	{

		// Pages the full query result. The indexes must satisfy 0 <= fromIndex <= toIndex <= size,
		// or subList throws. For example, 25 changed points in pages of 10 use (0,10), (10,20) and
		// (20,25). The returned view is backed by the query list.
		List<PestPoint> pestPointList=mPestPointDao.queryBuilder().where(PestPointDao.Properties.TaskId.eq(taskId))
				.where(PestPointDao.Properties.IsUpdate.eq(1)).list().subList(fromIndex, toIndex);
		return pestPointList;
	}
	/**
	 * 上传后取消巡检点的修改状态
	 * @param pointList
	 */
	public void updatePointList(List<Object> pointList) {
		// Each non-null element is cast to PestPoint, so any other type throws ClassCastException.
		// Setting IsUpdate to 0 drops the point from UploadTaskPointList. Points are written one
		// at a time, and a failed write leaves that point marked.
		for (Object object : AppUtils.isListEmpty(pointList) ? new ArrayList<Object>() : pointList) {
			if (object != null) {
				PestPoint taskPoint=(PestPoint) object;
				taskPoint.setIsUpdate(0);
				updateTaskPoint(taskPoint);
			}
		}

	}
	/**
	 * 获取某计划的巡检点列表上传数据格式的json
	 * @param taskPointList
	 * @return
	 */
	public JSONArray UploadTaskPoint(List<Object> taskPointList, boolean isScanUpload)	{
		// Each element is cast to PestPoint. The try covers the whole loop, so one failure stops
		// the loop and returns only the points built before it.
		JSONArray arrayInspectionPoint=new JSONArray();
		taskPointList=AppUtils.isListEmpty(taskPointList)
				? new ArrayList<Object>() : taskPointList ;
		try {
			for (Object object : taskPointList) {
				if (object != null) {
					PestPoint pestPoint=(PestPoint) object;
					JSONObject pestPointObject=new JSONObject();
					pestPointObject.put("TpId", pestPoint.getTpId());
					pestPointObject.put("PointId", pestPoint.getPointId());
					pestPointObject.put("PointState", pestPoint.getPointState());
					pestPointObject.put("DidTime", pestPoint.getDidTime());
					// Scan uploads send empty Standards and Incidents arrays, but Files are still
					// filled from storage.
					pestPointObject.put("Standards", isScanUpload ? new JSONArray() :
							UploadStandard(pestPoint.getTaskId(), pestPoint.getPointId()));
					pestPointObject.put("Files", UploadFile(pestPoint.getTaskId(), pestPoint.getPointId()));
					pestPointObject.put("Incidents", isScanUpload ? new JSONArray() :
							UploadIncident(pestPoint.getTaskId(), pestPoint.getPointId()));
					arrayInspectionPoint.put(pestPointObject);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return arrayInspectionPoint;
	}
	/**
	 * 获取某计划某巡检点的巡检标准上传数据格式的json
	 * @param taskId
	 * @param pointId
	 * @return
	 */
	private JSONArray UploadStandard(String taskId,String pointId)	{
		// Built from loadStandardList, so every standard of the point is sent whatever its result.
		JSONArray arrayPestStandard=new JSONArray();
		try {
			List<PestStandard> pestStandardList=loadStandardList(taskId, pointId);
			pestStandardList=AppUtils.isListEmpty(pestStandardList)
					? new ArrayList<PestStandard>() : pestStandardList ;
			for (PestStandard pestStandard : pestStandardList) {
				if (pestStandard != null) {
					JSONObject pestStandardObject=new JSONObject();
					pestStandardObject.put("TsId", pestStandard.getTsId());
					// Only the exact string "合格" maps to 1. "不合格", blank or null all send 0.
					pestStandardObject.put("StandardResult", "合格".equals(pestStandard.getTaskResult())? 1 : 0);
					// A blank RiskLevel is sent as an empty string rather than omitted.
					pestStandardObject.put("RiskLevel", AppUtils.isBlank(pestStandard.getRiskLevel()) ?
							"" :pestStandard.getRiskLevel());

					arrayPestStandard.put(pestStandardObject);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return arrayPestStandard;
	}

	/**
	 * 获取某巡检点的已上传照片（路径为网络地址）的上传格式json
	 * @param taskId
	 * @param pointId
	 * @return
	 */
	private JSONArray UploadFile(String taskId, String pointId) {
		JSONArray arrayPointFile=new JSONArray();
		List<PestFile> pestPointFileList=loadPointFileList(taskId, pointId);
		pestPointFileList=AppUtils.isListEmpty(pestPointFileList)
				? new ArrayList<PestFile>() : pestPointFileList ;
		try {
			for (PestFile pestPointFile : pestPointFileList) {
				// Only files whose path contains "http" are sent, so photos that exist only as
				// local paths are left out of the JSON.
				if (pestPointFile != null
						&& pestPointFile.getFilePath().contains("http")) {
					JSONObject pestPointFileObject=new JSONObject();
					pestPointFileObject.put("Type", pestPointFile.getType());
					pestPointFileObject.put("FilePath", pestPointFile.getFilePath());
					pestPointFileObject.put("ShootingTime", pestPointFile.getPhotoTime());

					arrayPointFile.put(pestPointFileObject);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return arrayPointFile;
	}
	/**
	 * 获取某巡检点的事件上传格式
	 * @param taskId
	 * @param pointId
	 * @return
	 */
	private JSONArray UploadIncident(String taskId,String pointId)	{
		JSONArray arrayPestIncident=new JSONArray();
		List<PestIncident> pestIncidentList=loadPointIncidentList(taskId, pointId);
		pestIncidentList=AppUtils.isListEmpty(pestIncidentList)
				? new ArrayList<PestIncident>() : pestIncidentList ;
		try {
			for (PestIncident pestIncident : pestIncidentList) {
				if (pestIncident != null) {
					JSONObject pestIncidentObject=new JSONObject();
					// Sends just the incident id, with no other incident fields.
					pestIncidentObject.put("IncidentId", pestIncident.getIncidentID());

					arrayPestIncident.put(pestIncidentObject);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return arrayPestIncident;
	}

}
