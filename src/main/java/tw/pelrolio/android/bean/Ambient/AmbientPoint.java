/*
 * Describes one inspection point of a cleaning-assessment task: identity and location, whether it
 * must be checked, who checked it and when, and summary counts, plus lists of its AmbientStandard
 * items, AmbientIncident records and AmbientFile images. It is a Serializable bean whose only
 * logic is isScan and isScanUn, which decide from DidTime and DidUserCode whether the point has
 * been inspected. The long constructor fills the scalar fields but not the three lists, which are
 * attached afterwards through their setters. Stored counts such as IncidentCount, FileCount and
 * UnqualifiedCount are not derived from those lists here.
 */
package tw.pelrolio.android.bean.Ambient;

import java.io.Serializable;
import java.util.List;

import tw.pelrolio.android.util.AppUtils;

/**
 * 环境保洁(绩效考核设备点)巡检点
 */

public class AmbientPoint implements Serializable {

		/** 对应到数据库的主键 */
		private Long dbId;

		/** 环境保洁(绩效考核任务)模板任务编号 */
		private String TaskId;
		/** 环保清洁(绩效考核设备点)组织编号或保洁单位编号 */
		private String TpId;
		/** 环境保洁(绩效考核设备点)巡检点编号 */
		private String PointId;
		/** 环境保洁(绩效考核设备点)巡检点名称 */
		private String PointName;
		/** 环境保洁(绩效考核设备点)巡检点状态【已巡检、未巡检】 */
		private int PointState;
		/** 环境保洁(绩效考核设备点)巡检点地址 */
		private String Addr;
		/** 环境保洁(绩效考核设备点)巡检点在地图上的位置坐标（暂时使用天地图坐标系） */
		private String Map;
		/** 是否必查点【是、否】 */
		private int IsMustCheck;
		/** 排序序号 */
		private int Sort;
		/** 完成巡检时间 */
		private String DidTime;
		/** 巡检人用户编号 */
		private String DidUserCode;
		/** 巡检人名称 */
		private String DidUserName;
		/** 设备点隐患 */
		private int IncidentCount;
		/** 设备点图片 */
		private int FileCount;
		/** 区域ID */
		private long RegionalID;
		/** 区域名称 */
		private String RegionalPlace;
		/** 是否需要更新【下载成功才需要更新表】 */
		private int isUpdate = 0;
		/** 巡检项目不合格个数 */
		private int UnqualifiedCount;
		/** 模范区域(模范区域编号) */
		private String SpaceId;
		/** 系统巡检点名称 */
		private String SysPointName;
		/** 系统巡检点编号 */
		private String SysPointId;
		/** 系统巡检点完成率 */
		private float SysPointPercentage;

		/** 是否需要拍照、0不需要、1需要 */
		private int NeedPhotograph;

		/** 巡检项目 */
		private List<AmbientStandard> Standards;
		/** 隐患事件 */
		private List<AmbientIncident> Incidents;
		/** 图片 */
		private List<AmbientFile> Files;

		public int getUnqualifiedCount() {
			return UnqualifiedCount;
		}

		public void setUnqualifiedCount(int unqualifiedCount) {
			UnqualifiedCount = unqualifiedCount;
		}

		/**
		 * The setter stores the caller's list reference as is, so later changes to that list show
		 * through getStandards.
		 */
		public List<AmbientStandard> getStandards() {
			return Standards;
		}

		public void setStandards(List<AmbientStandard> standards) {
			Standards = standards;
		}

		public List<AmbientIncident> getIncidents() {
			return Incidents;
		}

		public void setIncidents(List<AmbientIncident> incidents) {
			Incidents = incidents;
		}

		public List<AmbientFile> getFiles() {
			return Files;
		}

		public void setFiles(List<AmbientFile> files) {
			Files = files;
		}

		/**
		 * isUpdate starts at 0 from its field initializer; the no-argument constructor keeps that
		 * value and the long constructor overwrites it with its isUpdate argument.
		 */
		public int getIsUpdate() {
			return isUpdate;
		}

		public void setIsUpdate(int isUpdate) {
			this.isUpdate = isUpdate;
		}

		public String getRegionalPlace() {
			return RegionalPlace;
		}

		public void setRegionalPlace(String regionalPlace) {
			RegionalPlace = regionalPlace;
		}

		/**
		 * RegionalID is a primitive long, so an unset region reads as 0, not null.
		 */
		public long getRegionalID() {
			return RegionalID;
		}

		public void setRegionalID(long regionalID) {
			RegionalID = regionalID;
		}

		public String getDidUserName() {
			return DidUserName;
		}

		public void setDidUserName(String didUserName) {
			DidUserName = didUserName;
		}

		public String getDidUserCode() {
			return DidUserCode;
		}

		public void setDidUserCode(String didUserCode) {
			DidUserCode = didUserCode;
		}

		public String getDidTime() {
			return DidTime;
		}

		public void setDidTime(String didTime) {
			DidTime = didTime;
		}

		public int getSort() {
			return Sort;
		}

		public void setSort(int sort) {
			Sort = sort;
		}

		public int getIsMustCheck() {
			return IsMustCheck;
		}

		public void setIsMustCheck(int isMustCheck) {
			IsMustCheck = isMustCheck;
		}

		public String getMap() {
			return Map;
		}

		public void setMap(String map) {
			Map = map;
		}

		public String getAddr() {
			return Addr;
		}

		public void setAddr(String addr) {
			Addr = addr;
		}

		/**
		 * PointState is a plain int that isScan and isScanUn never consult; they decide from
		 * DidTime and DidUserCode instead.
		 */
		public int getPointState() {
			return PointState;
		}

		public void setPointState(int pointState) {
			PointState = pointState;
		}

		public String getPointName() {
			return PointName;
		}

		public void setPointName(String pointName) {
			PointName = pointName;
		}

		public String getPointId() {
			return PointId;
		}

		public void setPointId(String pointId) {
			PointId = pointId;
		}

		public String getTpId() {
			return TpId;
		}

		public void setTpId(String tpId) {
			TpId = tpId;
		}

		public String getTaskId() {
			return TaskId;
		}

		public void setTaskId(String taskId) {
			TaskId = taskId;
		}

		public Long getDbId() {
			return dbId;
		}

		public void setDbId(Long dbId) {
			this.dbId = dbId;
		}

		/**
		 * Leaves every reference field null and every numeric field 0.
		 */
		public AmbientPoint() {

		}

		/**
		 * Takes 24 positional arguments in the declaration order of the scalar fields; several
		 * Strings and ints sit side by side, so a swapped pair such as isMustCheck and sort
		 * compiles and stores each value in the wrong field.
		 */
		public AmbientPoint(Long dbId, String taskId, String tpId,
							String pointId, String pointName, int pointState, String addr,
							String map, int isMustCheck, int sort, String didTime,
							String didUserCode, String didUserName, int incidentCount,
							int fileCount, long regionalId, String regionalPlace,
							int isUpdate, int unqualifiedCount, String spaceId,
							String sysPointName, String sysPointId,
							float sysPointPercentage, int NeedPhotograph) {
			super();
			this.dbId = dbId;
			TaskId = taskId;
			TpId = tpId;
			PointId = pointId;
			PointName = pointName;
			PointState = pointState;
			Addr = addr;
			Map = map;
			IsMustCheck = isMustCheck;
			Sort = sort;
			DidTime = didTime;
			DidUserCode = didUserCode;
			DidUserName = didUserName;
			IncidentCount = incidentCount;
			FileCount = fileCount;
			RegionalID = regionalId;
			RegionalPlace = regionalPlace;
			// isUpdate and, below, NeedPhotograph share their parameter's name, so this. is
			// required; without it the assignment would write the parameter to itself and the
			// field would stay 0.
			this.isUpdate = isUpdate;
			UnqualifiedCount = unqualifiedCount;
			SpaceId = spaceId;
			SysPointName = sysPointName;
			SysPointId = sysPointId;
			SysPointPercentage = sysPointPercentage;
			this.NeedPhotograph = NeedPhotograph;
		}

		/** 是否已巡检(必查点) */
		public boolean isScan() {
			// Counts the point as inspected only when both DidTime and DidUserCode are non-blank
			// according to AppUtils.isBlank; for example a point with a completion time but a
			// blank user code is false here yet true for isScanUn.
			return !AppUtils.isBlank(getDidTime())
					&& !AppUtils.isBlank(getDidUserCode());
		}

		/** 是否已巡检(选查点) */
		public boolean isScanUn() {
			// Looser test that looks at DidTime alone, ignoring who did the inspection.
			return !AppUtils.isBlank(getDidTime());
		}

		public int getFileCount() {
			return FileCount;
		}

		public void setFileCount(int fileCount) {
			FileCount = fileCount;
		}

		public int getIncidentCount() {
			return IncidentCount;
		}

		public void setIncidentCount(int incidentCount) {
			IncidentCount = incidentCount;
		}

		public String getSpaceId() {
			return SpaceId;
		}

		public void setSpaceId(String spaceId) {
			SpaceId = spaceId;
		}

		public float getSysPointPercentage() {
			return SysPointPercentage;
		}

		public void setSysPointPercentage(float sysPointPercentage) {
			SysPointPercentage = sysPointPercentage;
		}

		public String getSysPointId() {
			return SysPointId;
		}

		public void setSysPointId(String sysPointId) {
			SysPointId = sysPointId;
		}

		public String getSysPointName() {
			return SysPointName;
		}

		public void setSysPointName(String sysPointName) {
			SysPointName = sysPointName;
		}

		/**
		 * Returns the raw int; per the field note 0 means no photo is needed and 1 means one is,
		 * and the setter accepts any other value too.
		 */
		public int getNeedPhotograph() {
			return NeedPhotograph;
		}

		public void setNeedPhotograph(int needPhotograph) {
			NeedPhotograph = needPhotograph;
		}

	}
