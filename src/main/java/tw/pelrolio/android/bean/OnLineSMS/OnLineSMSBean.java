/*
 * Read-only, Serializable message header in which sender and receiver are each given by user code
 * and department name. System messages leave SendManName empty, so code that shows the sender must
 * handle an empty name. Only reflective deserialization fills the fields.
 */
package tw.pelrolio.android.bean.OnLineSMS;

import java.io.Serializable;

/**
 * 在线短信
 */
public class OnLineSMSBean implements Serializable {
    private String MessageCode;     //短信编号
    private String MsgTitle;        //标题
    private String SendMan;         //发送人编号
    private String SendManName;     //发送人，系统消息为空
    private String SendManDepName;  //发送人部门
    private String SendTime;        //发送时间
    private String UserCode;        //接收人编号
    private String DepName;         //接收人部门

    public String getMessageCode() {
        return MessageCode;
    }

    public String getMsgTitle() {
        return MsgTitle;
    }

    public String getSendMan() {
        return SendMan;
    }

    public String getSendManName() {
        return SendManName;
    }

    public String getSendManDepName() {
        return SendManDepName;
    }

    public String getSendTime() {
        return SendTime;
    }

    public String getUserCode() {
        return UserCode;
    }

    public String getDepName() {
        return DepName;
    }
}
