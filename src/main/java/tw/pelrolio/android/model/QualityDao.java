package tw.pelrolio.android.model;

import android.support.annotation.Nullable;

import java.util.List;

import tw.pelrolio.android.bean.Other.Person;
import tw.pelrolio.android.bean.Other.Problem;
import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.bean.Quality.QualityCheckIn;
import tw.pelrolio.android.bean.Quality.QualityDetailPoint;
import tw.pelrolio.android.bean.Quality.QualityDetailTask;
import tw.pelrolio.android.bean.Quality.QualityImprovement;
import tw.pelrolio.android.bean.Quality.ToDayScanPoint;

/**
 * 质检专用Dao
 */

public interface QualityDao {

    /**
     * 获取质检任务数量
     * @param type
     * @param isComplete
     * @param keyword
     * @return
     */
    long countChecks(int type, boolean isComplete, String keyword);

    /**
     * 质检任务统计
     * @param taskId
     * @param isComplete
     * @return
     */
    long countChecksByOwner(String taskId, boolean isComplete);

    /**
     * 获取质检任务列表
     * @param isComplete
     * @param type
     * @return
     */
    List<QualityCheck> findChecksByPage(boolean isComplete, int type);

    /**
     * 模糊查询质检任务
     * @param isComplete
     * @param type
     * @param pointId
     * @return
     */
    List<QualityCheck> findChecksByPageAndKeyword(boolean isComplete, int type, String pointId);

    /**
     * 通过任务id查找任务
     * @param taskId
     * @return
     */
    QualityCheck findCheckById(String taskId);

    /**
     * 查找详查任务
     * @param taskId
     * @param pointId
     * @return
     */
    QualityDetailPoint findDetailPoint(String taskId, String pointId);

    /**
     * 修改质检任务状态
     * @param pointRowId
     * @param userCode
     * @param scanTime
     * @return
     */
    boolean updateCheckStatus(String pointRowId, String userCode, String scanTime);

    /**
     * 提交质检
     * @param abarbeitungId
     * @param reduceRemark
     * @param result
     * @param acceptanceRemark
     * @param isAcceptance
     * @param person
     * @return
     */
    boolean submitCheck(String abarbeitungId, String reduceRemark, String result, String acceptanceRemark, boolean isAcceptance, Person person);

    /**
     *保存质检任务
     * @param checks
     * @return
     */
    boolean saveChecks(List<QualityCheck> checks);

    /**
     * 保存质检任务
     * @param check
     * @return
     */
    boolean saveCheck(QualityCheck check);

    /**
     * 保存质检打卡记录
     * @param checkIn
     * @return
     */
    boolean saveCheckIn(QualityCheckIn checkIn);

    /**
     * 保存详查任务
     * @param detail
     * @return
     */
    boolean saveDetailTask(QualityDetailTask detail);

    /**
     * 保存提醒
     * @param reform
     * @return
     */
    boolean saveImprovement(QualityImprovement reform);

    /**
     * 保存巡更点指派
     * @param point
     * @return
     */
    boolean saveScanPoint(ToDayScanPoint point);

    /**
     * 提醒条目统计
     * @return
     */
    long countImprovements();

    /**
     * 根据条件统计问题
     * @param type
     * @param isComplete
     * @return
     */
    long countImprovementsByFlag(int type, boolean isComplete);

    /**
     * 统计详查任务
     * @param pointId
     * @param userCode
     * @return
     */
    long countDetailTasks(String pointId, String userCode);

    /**
     * 获取提醒条目
     * @param isNew
     * @return
     */
    List<QualityImprovement> findImprovements(boolean isNew);

    /**
     * 分页查找提醒
     * @param isComplete
     * @param type
     * @return
     */
    List<QualityImprovement> findImprovementsByPage(boolean isComplete, int type);

    /**
     * 删除质检任务
     * @param taskId
     * @return
     */
    boolean deleteCheck(String taskId);

    /**
     * 删除质检任务
     * @param check
     * @return
     */
    boolean removeCheck(QualityCheck check);

    /**
     * 删除打卡记录
     * @param checkIn
     * @return
     */
    boolean removeCheckIn(QualityCheckIn checkIn);

    /**
     * 删除提醒条目
     * @param reform
     * @return
     */
    boolean removeImprovement(QualityImprovement reform);

    /**
     * 查询是否存在待处理的质检任务
     * @return
     */
    boolean hasPendingChecks();

    /**
     * 获取本地已存在的任务的数量
     * @param taskId
     * @return
     */
    long countScanPoints(String taskId);

    /**
     * 获取全部本地质检任务
     * @return
     */
    List<QualityCheck> findAllChecks();

    /**
     * 根据质检任务获取问题列表
     * @param professionalName
     * @return
     */
    List<Problem> findProblemsByCheck(String professionalName);

    /**
     * 根据id找问题条目
     * @param problemId
     * @return
     */
    Problem findProblemById(String problemId);

    /**
     * 保存问题记录
     * @param problems
     * @return
     */
    boolean saveProblems(List<Problem> problems);

    /**
     * 获取当前的巡更点列表
     * @return
     */
    List<ToDayScanPoint> findTodayScanPoints();

    /**
     * 获取质检打卡记录列表
     * @param taskId
     * @return
     */
    List<QualityCheckIn> findCheckInsByCheck(String taskId);

    /**
     * 保存提醒记录
     * @param reforms
     * @return
     */
    boolean saveImprovements(List<QualityImprovement> reforms);

    /**
     * 获取本地详查任务数量
     * @return
     */
    long countDetailPoints();

    /**
     * 获取详查条目
     * @param taskId
     * @return
     */
    List<QualityDetailPoint> findDetailPointsByCheck(String taskId);

    /**
     * 查询所有的提醒条目
     * @return
     */
    List<QualityImprovement> findAllImprovements();

    /**
     * 根据ID查找提醒条目
     * @param abarbeitungId
     * @return
     */
    QualityImprovement findImprovementById(String abarbeitungId);

    /**
     * 根据筛选条件筛选质检任务
     * @param filter
     * @return
     */
    List<QualityCheck> filterChecks(@Nullable List<QualityCheck> filter);

    /**
     * 删除巡检任务
     * @param taskId
     * @return
     */
    boolean deleteCheckByNo(String taskId);

    /**
     * 删除detail任务
     * @param taskId
     * @return
     */
    boolean deleteDetailByNo(String taskId);
}
