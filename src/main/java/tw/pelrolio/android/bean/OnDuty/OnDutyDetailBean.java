/*
 * Models the full detail of one duty handover: a record header, three lists for register entries,
 * handover items and materials, and one exception block and one check block, each as an inner
 * class. The outer bean only stores and returns these parts. Its getters hand back the stored
 * objects and lists themselves, so edits made through them show up here, and each part stays null
 * until its setter runs. The inner classes are non-static, so every instance is tied to an
 * enclosing OnDutyDetailBean, and RegisterBean reuses two of them by their qualified names.
 */
package tw.pelrolio.android.bean.OnDuty;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing this bean also writes every nested record and list element, so each nested type
 * implements Serializable as well.
 */
public class OnDutyDetailBean  implements Serializable{
    /**
     * Header for the whole record; it is null until setRecordInfo is called.
     */
    private RecordInfoBean RecordInfo;
    /**
     * Register entries, handover items and materials are kept as separate lists, each null until
     * set; a null list and an empty list are distinct states here.
     */
    private List<DutyBean> DutyRegister;
    private List<HandoverBean> HandoverRegister;
    private List<MaterialBean> HandoverMaterial;
    private ExceptionBean ExceptionInfo;
    private CheckBean CheckInfo;

    public RecordInfoBean getRecordInfo() {
        return RecordInfo;
    }

    public void setRecordInfo(RecordInfoBean recordInfo) {
        RecordInfo = recordInfo;
    }

    /**
     * Returns the stored list itself, so adding or removing through it changes this bean.
     */
    public List<DutyBean> getDutyRegister() {
        return DutyRegister;
    }

    public void setDutyRegister(List<DutyBean> dutyRegister) {
        DutyRegister = dutyRegister;
    }

    public List<HandoverBean> getHandoverRegister() {
        return HandoverRegister;
    }

    public void setHandoverRegister(List<HandoverBean> handoverRegister) {
        HandoverRegister = handoverRegister;
    }

    public List<MaterialBean> getHandoverMaterial() {
        return HandoverMaterial;
    }

    public void setHandoverMaterial(List<MaterialBean> handoverMaterial) {
        HandoverMaterial = handoverMaterial;
    }

    public ExceptionBean getExceptionInfo() {
        return ExceptionInfo;
    }

    public void setExceptionInfo(ExceptionBean exceptionInfo) {
        ExceptionInfo = exceptionInfo;
    }

    /**
     * Returns the nested object itself, so setters called on it change this record.
     */
    public CheckBean getCheckInfo() {
        return CheckInfo;
    }

    public void setCheckInfo(CheckBean checkInfo) {
        CheckInfo = checkInfo;
    }

    /**
     * This is a non-static inner class. An instance needs an enclosing OnDutyDetailBean, created
     * as detail.new CheckBean(), and keeps a hidden reference to it that is serialized too.
     */
    public class CheckBean implements Serializable{
//        IsCheckMaterial	Int	是否检查物料，0-未检查，1-已检查
//        IsCheckRegister	Int	是否检查登记表，0-未检查，1-已检查
//        TakeoverExceptionContent	String	交接异常说明
        private int IsCheckMaterial,IsCheckRegister;
        /**
         * Free text stored as given, with no length or null check.
         */
        private String TakeoverExceptionContent;

        public int getIsCheckRegister() {
            return IsCheckRegister;
        }

        public void setIsCheckRegister(int isCheckRegister) {
            IsCheckRegister = isCheckRegister;
        }

        public int getIsCheckMaterial() {
            return IsCheckMaterial;
        }

        public void setIsCheckMaterial(int isCheckMaterial) {
            IsCheckMaterial = isCheckMaterial;
        }

        public String getTakeoverExceptionContent() {
            return TakeoverExceptionContent;
        }

        public void setTakeoverExceptionContent(String takeoverExceptionContent) {
            TakeoverExceptionContent = takeoverExceptionContent;
        }
    }
    /**
     * IsNormal is an int, so a bean whose setIsNormal was never called reads 0, which the field
     * note counts as abnormal rather than normal.
     */
    public class ExceptionBean implements Serializable{
//        IsNormal	Int	交班异常，1 正常，0或空-异常
//HandoverExceptionContent	String	交班异常说明
        private int IsNormal;
        /**
         * Stored independently of IsNormal, so text may be present even when IsNormal is 1.
         */
        private String HandoverExceptionContent;

        public int getIsNormal() {
            return IsNormal;
        }

        public void setIsNormal(int isNormal) {
            IsNormal = isNormal;
        }

        public String getHandoverExceptionContent() {
            return HandoverExceptionContent;
        }

        public void setHandoverExceptionContent(String handoverExceptionContent) {
            HandoverExceptionContent = handoverExceptionContent;
        }
    }
    /**
     * IsNormal is stored on its own and never derived from the two counts. With MaterialNum 5 and
     * TakeoverNum 3, the entry still reports whatever IsNormal was set to.
     */
    public class MaterialBean implements Serializable{
//        IID	String	GUID
//        IsNormal	Int	是否正常，0-异常 1-正常
//        MaterialName	String	物料名称
//        MaterialNum	Int	交接数量
//        TakeoverNum	Int	接班数量
        private String IID;
        private int IsNormal;
        private String MaterialName;
        /**
         * Both counts are plain ints with no lower bound, so negative values are kept as given.
         */
        private int MaterialNum;
        private int TakeoverNum;



        public String getIID() {
            return IID;
        }

        public void setIID(String IID) {
            this.IID = IID;
        }

        public String getMaterialName() {
            return MaterialName;
        }

        public void setMaterialName(String materialName) {
            MaterialName = materialName;
        }

        public int getMaterialNum() {
            return MaterialNum;
        }

        public void setMaterialNum(int materialNum) {
            MaterialNum = materialNum;
        }

        public int getTakeoverNum() {
            return TakeoverNum;
        }

        public void setTakeoverNum(int takeoverNum) {
            TakeoverNum = takeoverNum;
        }

        public int getIsNormal() {
            return IsNormal;
        }

        public void setIsNormal(int isNormal) {
            IsNormal = isNormal;
        }
    }
    /**
     * Holds three strings only; unlike DutyBean, it has no required flag.
     */
    public class HandoverBean implements Serializable{
        //        交班登记ID
//        IID	String	GUID
//        HandoverRegister	String	岗位交接和交班的交接事项名称
//        Content	String	内容
        private String IID,HandoverRegister,Content;

        public String getIID() {
            return IID;
        }

        public void setIID(String IID) {
            this.IID = IID;
        }

        public String getHandoverRegister() {
            return HandoverRegister;
        }

        public void setHandoverRegister(String handoverRegister) {
            HandoverRegister = handoverRegister;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String content) {
            Content = content;
        }
    }
    /**
     * IsMustFill defaults to 0 when it is not set, and the class never enforces it against
     * Content.
     */
    public class DutyBean implements Serializable{

        //        IID	String	GUID
//        DutyRegister	String	岗位交接和交班的登记表名称
//        Content	String	内容
//        IsMustFill	int	是否必填
        private String IID,DutyRegister,Content;
        private int IsMustFill;

        public String getIID() {
            return IID;
        }

        public void setIID(String IID) {
            this.IID = IID;
        }

        public String getDutyRegister() {
            return DutyRegister;
        }

        public void setDutyRegister(String dutyRegister) {
            DutyRegister = dutyRegister;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String content) {
            Content = content;
        }

        public int getIsMustFill() {
            return IsMustFill;
        }

        public void setIsMustFill(int isMustFill) {
            IsMustFill = isMustFill;
        }
    }
    /**
     * DutyUser holds the comma-separated member names as a single string and is never split here;
     * the int fields default to 0 when unset.
     */
    public class RecordInfoBean implements Serializable{
        //RecordInfo	Object	记录信息
//            CommName	String	小区名称
//        DutyPoint	String	班点
//        RoleName	String	岗位名称
//        BeginTime	datetime	开始时间
//        EndTime	datetime	结束时间
//        DutyUser	String	班组成员名称列表，用逗号隔开
//        IID	String	GUID
//        LastRecordID	String	交班记录ID
//        UpChoiceUser	String	交班人名称
//        UpChoiceUserCode	String	交班人代号
//        TaskSource	int	任务来源:0-系统 1-APP 2-微信
//        ExceptionHandoverIsPhotograph	int	APP交班异常交接中是否需要拍照，0-不拍 1-拍照
//        NormalHandoverIsPhotograph	int	APP交班正文交接中是否需要拍照，0-不拍 1-拍照
        private String CommName,DutyPoint,RoleName,BeginTime,EndTime,DutyUser,IID,LastRecordID;
        /**
         * Unlike in OnDutyBean, getUpChoiceUser here returns the raw value with no placeholder, so
         * it can be null.
         */
        private String UpChoiceUser,UpChoiceUserCode;
        /**
         * When unset, all three read 0, which the notes above define as the system task source and
         * no photographs.
         */
        private int TaskSource,ExceptionHandoverIsPhotograph,NormalHandoverIsPhotograph;
        /**
         * This field is not listed in the field notes and is kept as a plain string like the other
         * values.
         */
        private String DutyShifts;

        public String getDutyShifts() {
            return DutyShifts;
        }

        public void setDutyShifts(String dutyShifts) {
            DutyShifts = dutyShifts;
        }

        public String getIID() {
            return IID;
        }

        public void setIID(String IID) {
            this.IID = IID;
        }

        public String getLastRecordID() {
            return LastRecordID;
        }

        public void setLastRecordID(String lastRecordID) {
            LastRecordID = lastRecordID;
        }

        public int getTaskSource() {
            return TaskSource;
        }

        public void setTaskSource(int taskSource) {
            TaskSource = taskSource;
        }

        public String getCommName() {
            return CommName;
        }

        public void setCommName(String commName) {
            CommName = commName;
        }

        public String getDutyPoint() {
            return DutyPoint;
        }

        public void setDutyPoint(String dutyPoint) {
            DutyPoint = dutyPoint;
        }

        public String getRoleName() {
            return RoleName;
        }

        public void setRoleName(String roleName) {
            RoleName = roleName;
        }

        public String getBeginTime() {
            return BeginTime;
        }

        public void setBeginTime(String beginTime) {
            BeginTime = beginTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String endTime) {
            EndTime = endTime;
        }

        public String getDutyUser() {
            return DutyUser;
        }

        public void setDutyUser(String dutyUser) {
            DutyUser = dutyUser;
        }

        public int getNormalHandoverIsPhotograph() {
            return NormalHandoverIsPhotograph;
        }

        public void setNormalHandoverIsPhotograph(int normalHandoverIsPhotograph) {
            NormalHandoverIsPhotograph = normalHandoverIsPhotograph;
        }

        public int getExceptionHandoverIsPhotograph() {
            return ExceptionHandoverIsPhotograph;
        }

        public void setExceptionHandoverIsPhotograph(int exceptionHandoverIsPhotograph) {
            ExceptionHandoverIsPhotograph = exceptionHandoverIsPhotograph;
        }

        public String getUpChoiceUserCode() {
            return UpChoiceUserCode;
        }

        public void setUpChoiceUserCode(String upChoiceUserCode) {
            UpChoiceUserCode = upChoiceUserCode;
        }

        public String getUpChoiceUser() {
            return UpChoiceUser;
        }

        public void setUpChoiceUser(String upChoiceUser) {
            UpChoiceUser = upChoiceUser;
        }
    }
}
