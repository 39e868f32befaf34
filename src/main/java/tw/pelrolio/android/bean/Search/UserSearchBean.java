/*
 * Holds three user counters, a total and two online counts, as longs that default to 0. Setters
 * copy values directly, with no check that the online counts stay within the total.
 */
package tw.pelrolio.android.bean.Search;

public class UserSearchBean {
    private long TotalCount;//用户总数
    private long ERPOnlineCount;//ERP在线用户
    private long APPOnlineCount;//APP在线用户

    public long getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(long totalCount) {
        TotalCount = totalCount;
    }

    public long getERPOnlineCount() {
        return ERPOnlineCount;
    }

    public void setERPOnlineCount(long ERPOnlineCount) {
        this.ERPOnlineCount = ERPOnlineCount;
    }

    public long getAPPOnlineCount() {
        return APPOnlineCount;
    }

    public void setAPPOnlineCount(long APPOnlineCount) {
        this.APPOnlineCount = APPOnlineCount;
    }
}
