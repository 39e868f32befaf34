/*
 * Declares one statistics query returning raw xUtils DbModel rows by type, date type and
 * completion.
 */
package tw.pelrolio.android.model;

import java.util.List;

import org.xutils.db.table.DbModel;

public interface StatisticsDao {
    List<DbModel> queryStatistics(int type, int dateType, boolean isComplete);
}
