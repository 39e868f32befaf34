/*
 * Carries six int warning counts, each set and read independently through its own accessor pair.
 * Nothing here computes WarningNum from the other five, so it matches their sum only if callers
 * set it that way. Every count reads as 0 until set.
 */
package tw.pelrolio.android.bean.Report;

/**
 * Description <WarningCountBean-上报导航栏上面徽章的告警数量><br>
 */

public class WarningCountBean {

    private int WarningNum; //全部*
    private int AssignWarning; //分单
    private int ReceivingWarning;   //接单
    private int DealWarning; //处理
    private int CloseWarning;   //关闭
    private int ReplyWarning;//审核


    /**
     * Returns the stored value unchanged, so zero covers both an empty category and a count never
     * set.
     */
    public int getWarningNum() {
        return WarningNum;
    }


    /**
     * Accepts any int, including negatives. No count in this class is clamped or checked against
     * the others.
     */
    public void setWarningNum(int warningNum) {
        WarningNum = warningNum;
    }


    public int getAssignWarning() {
        return AssignWarning;
    }

    public void setAssignWarning(int assignWarning) {
        AssignWarning = assignWarning;
    }

    public int getReceivingWarning() {
        return ReceivingWarning;
    }

    public void setReceivingWarning(int receivingWarning) {
        ReceivingWarning = receivingWarning;
    }

    public int getDealWarning() {
        return DealWarning;
    }

    public void setDealWarning(int dealWarning) {
        DealWarning = dealWarning;
    }

    public int getCloseWarning() {
        return CloseWarning;
    }

    public void setCloseWarning(int closeWarning) {
        CloseWarning = closeWarning;
    }

    public int getReplyWarning() {
        return ReplyWarning;
    }

    public void setReplyWarning(int replyWarning) {
        ReplyWarning = replyWarning;
    }
}
