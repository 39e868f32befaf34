/*
 * Wraps an equipment query result whose parts arrive as JSON text in String fields and are parsed
 * only when read. getEquipment runs Gson on the Equipment string, expecting a JSON array, and
 * hands back only its first object as an EquipmentSearchItemBean; getEventList parses EventList
 * into a list of EquipmentSearchEventBean. Both getters parse afresh on each call, so no parsed
 * state is cached and edits to returned objects never reach the stored strings. The other two list
 * strings are stored and returned untouched, and setters only replace raw text, so they can run in
 * any order before any getter.
 */
package tw.pelrolio.android.bean.Search;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import tw.pelrolio.android.util.AppUtils;

import java.util.List;

/*
 * 设备查询bean
 */
public class EquipmentSearchBean {
    /********************************
     * 设备信息 开始
     ********************************/
    // 设备信息(JSON集合)，get方法只取集合中的第一个
    private String Equipment;

    /**
     * Parses Equipment on every call with a new Gson and the List type captured by the TypeToken
     * subclass, which Gson needs because a plain List.class would lose the element type. For
     * "[{..A..},{..B..}]" it returns an item built from A and ignores B; a string that is not
     * valid JSON for a list makes Gson throw instead of returning.
     */
    public EquipmentSearchItemBean getEquipment() {
        // Gson gives null for a null or empty Equipment string and an empty list for "[]"; the
        // next step returns null whenever AppUtils.isListEmpty reports the list empty and calls
        // get(0) otherwise, which would throw on an empty list.
        List<EquipmentSearchItemBean> equipments = new Gson().fromJson(Equipment,
                new TypeToken<List<EquipmentSearchItemBean>>() {
                }.getType());
        // 只取第一个设备
        return AppUtils.isListEmpty(equipments) ? null : equipments.get(0);
    }

    /**
     * Stores the raw JSON text without parsing or checking it, so a malformed string is accepted
     * here and only fails when getEquipment is next called.
     */
    public void setEquipment(String equipment) {
        this.Equipment = equipment;
    }

    // /设备信息内部类
    public class EquipmentSearchItemBean {
        // ///////////////////equipment start//////////////////////////
        // Id
        private String Id;
        // 专业Id
        private String CommID;
        // 排序
        private String Sort;
        // 设备Id
        private String EqId;
        // 设备类型id
        private String RankId;
        // 控制区间Id(即位置Id)
        private String SpaceId;
        // 设备名称
        private String EquipmentName;
        // 设备编号
        private String EquipmentNO;
        // 资产编号
        private String AssetsNO;
        // 设备型号id
        private String EModel;
        // 设备品牌id
        private String EBrand;
        // 设备所属厂家Id
        private String Manufacturers;
        // 出厂编号
        private String ManufacturingNumber;
        // 出厂日期
        private String ManufacturingDate;
        // 维保期
        private String WarrantyPeriod;
        // 设备提供商联系人
        private String ManufacturersPerson;
        // 电话
        private String ManufacturersTel;
        // 施工单位Id
        private String InstallCompany;
        // 安装地点
        private String InstallPosition;
        // 竣工日期
        private String CompletionDate;
        // 竣工联系人
        private String CompletionPerson;
        // 竣工电话
        private String CompletionTel;
        // 设备投入使用日期
        private String RunDate;
        // 设备原值
        private String ValueOfEquipment;
        // 设备折旧年限
        private String EpreciationAge;
        // 折旧率
        private String RateOfDepreciation;
        // 所属部门(责任)
        private String DepCode;
        // 设备状态
        private String Statue;
        // 二维码地址
        private String QrImg;
        // 备注
        private String Remark;
        // 删除标记
        private String IsDelete;
        // 添加人ID
        private String AddPId;
        // 添加时间
        private String AddDate;
        // 附件数量
        private String FileCount;
        // ///////////////////equipment end//////////////////////////

        /*********************************
         * equipmentParam start 参数信息
         *******************************/

        // ID
        private String EPId;
        // 输出功率
        private String OutputPower;
        // 输入功率
        private String InputPower;
        // 物理尺寸
        private String PhysicalSize;
        // 能耗
        private String EnergyConsumption;
        // 备注
        private String ParamRemark;

        /*********************************
         * equipmentParam end 参数信息
         *******************************/

        /*********************************
         * equipmentMotor start 电机参数
         *******************************/

        // Id
        private String EMId;

        // 电机功率
        private String MotorPower;
        // 电压KV
        private String KV;
        // 额定电流
        private String RatedCurrent;
        // 生产地址
        private String ProductAddr;
        // 备注
        private String ERemark;

        /*********************************
         * equipmentMotor end 电机参数
         *******************************/

        /***********************************
         * controlCabinet start 控制柜参数
         ********************************/

        // CId
        private String CId;

        // 物理尺寸
        private String ControlCabinetPhysicalSize;
        // 电压KV
        private String ControlCabinetKV;
        // 额定电流
        private String ControlCabinetRatedCurrent;
        // 生产地址
        private String ControlCabinetProductAddr;
        // 备注
        private String ControlCabinetRemark;

        /***********************************
         * controlCabinet end 控制柜参数
         ********************************/

        // 部门(责任)名称
        private String DepName;
        // 专业名称
        private String CommName;
        // 类型名称
        private String RankName;
        // 类型等级
        private String RankLevel;
        // 空间名称
        private String MacRoName;

        // //////////////////////////方法//////////////////////

        public String getId() {
            // Filled by Gson from the key "Id"; new Gson() matches keys to field names exactly and
            // this class sets no other names, so a key spelt with different case leaves the field
            // null.
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getCommID() {
            return CommID;
        }

        public void setCommID(String commID) {
            CommID = commID;
        }

        public String getSort() {
            return Sort;
        }

        public void setSort(String sort) {
            Sort = sort;
        }

        /**
         * EqId is a separate field from Id, each filled from its own JSON key; nothing here
         * relates the two, so the caller picks the one its lookup expects.
         */
        public String getEqId() {
            return EqId;
        }

        public void setEqId(String eqId) {
            EqId = eqId;
        }

        public String getRankId() {
            return RankId;
        }

        public void setRankId(String rankId) {
            RankId = rankId;
        }

        public String getSpaceId() {
            return SpaceId;
        }

        public void setSpaceId(String spaceId) {
            SpaceId = spaceId;
        }

        public String getEquipmentName() {
            return EquipmentName;
        }

        public void setEquipmentName(String equipmentName) {
            EquipmentName = equipmentName;
        }

        public String getEquipmentNO() {
            return EquipmentNO;
        }

        public void setEquipmentNO(String equipmentNO) {
            EquipmentNO = equipmentNO;
        }

        public String getAssetsNO() {
            return AssetsNO;
        }

        public void setAssetsNO(String assetsNO) {
            AssetsNO = assetsNO;
        }

        /**
         * Its field is declared at the very end of this class, after all accessors; Java resolves
         * it the same regardless, and Gson fills it from the key IsMeasureEquipment like any other
         * field.
         */
        public String getIsMeasureEquipment() {
            return IsMeasureEquipment;
        }

        public void setIsMeasureEquipment(String isMeasureEquipment) {
            IsMeasureEquipment = isMeasureEquipment;
        }

        public String getEBrand() {
            return EBrand;
        }

        /**
         * The parameter is named eBrand, differing in case from the field, so the bare EBrand on
         * the left is the field; in EquipmentArchiveBean the matching setter needs this instead.
         */
        public void setEBrand(String eBrand) {
            EBrand = eBrand;
        }

        public String getEModel() {
            return EModel;
        }

        public void setEModel(String eModel) {
            EModel = eModel;
        }

        public String getManufacturers() {
            return Manufacturers;
        }

        public void setManufacturers(String manufacturers) {
            Manufacturers = manufacturers;
        }

        public String getManufacturingNumber() {
            return ManufacturingNumber;
        }

        public void setManufacturingNumber(String manufacturingNumber) {
            ManufacturingNumber = manufacturingNumber;
        }

        /**
         * Date text with no parsing; null and empty differ here, since Gson leaves null when the
         * key is missing or JSON null and stores "" when the source sends an empty string.
         */
        public String getManufacturingDate() {
            return ManufacturingDate;
        }

        public void setManufacturingDate(String manufacturingDate) {
            ManufacturingDate = manufacturingDate;
        }

        public String getWarrantyPeriod() {
            return WarrantyPeriod;
        }

        public void setWarrantyPeriod(String warrantyPeriod) {
            WarrantyPeriod = warrantyPeriod;
        }

        public String getManufacturersPerson() {
            return ManufacturersPerson;
        }

        public void setManufacturersPerson(String manufacturersPerson) {
            ManufacturersPerson = manufacturersPerson;
        }

        public String getManufacturersTel() {
            return ManufacturersTel;
        }

        public void setManufacturersTel(String manufacturersTel) {
            ManufacturersTel = manufacturersTel;
        }

        public String getInstallCompany() {
            return InstallCompany;
        }

        public void setInstallCompany(String installCompany) {
            InstallCompany = installCompany;
        }

        public String getInstallPosition() {
            return InstallPosition;
        }

        public void setInstallPosition(String installPosition) {
            InstallPosition = installPosition;
        }

        public String getCompletionDate() {
            return CompletionDate;
        }

        public void setCompletionDate(String completionDate) {
            CompletionDate = completionDate;
        }

        public String getCompletionPerson() {
            return CompletionPerson;
        }

        public void setCompletionPerson(String completionPerson) {
            CompletionPerson = completionPerson;
        }

        public String getCompletionTel() {
            return CompletionTel;
        }

        public void setCompletionTel(String completionTel) {
            CompletionTel = completionTel;
        }

        public String getRunDate() {
            return RunDate;
        }

        public void setRunDate(String runDate) {
            RunDate = runDate;
        }

        public String getValueOfEquipment() {
            return ValueOfEquipment;
        }

        public void setValueOfEquipment(String valueOfEquipment) {
            ValueOfEquipment = valueOfEquipment;
        }

        public String getEpreciationAge() {
            return EpreciationAge;
        }

        public void setEpreciationAge(String epreciationAge) {
            EpreciationAge = epreciationAge;
        }

        /**
         * Text as received and independent of ValueOfEquipment and EpreciationAge; nothing here
         * derives one from the others.
         */
        public String getRateOfDepreciation() {
            return RateOfDepreciation;
        }

        public void setRateOfDepreciation(String rateOfDepreciation) {
            RateOfDepreciation = rateOfDepreciation;
        }

        public String getDepCode() {
            return DepCode;
        }

        public void setDepCode(String depCode) {
            DepCode = depCode;
        }

        public String getStatue() {
            return Statue;
        }

        public void setStatue(String statue) {
            Statue = statue;
        }

        /**
         * Returns the stored text only; nothing here loads or decodes an image from it.
         */
        public String getQrImg() {
            return QrImg;
        }

        public void setQrImg(String qrImg) {
            QrImg = qrImg;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String remark) {
            Remark = remark;
        }

        /**
         * A text flag, not a boolean, so it is compared with equals against whatever text the
         * source sends; no conversion happens here.
         */
        public String getIsDelete() {
            return IsDelete;
        }

        public void setIsDelete(String isDelete) {
            IsDelete = isDelete;
        }

        public String getAddPId() {
            return AddPId;
        }

        public void setAddPId(String addPId) {
            AddPId = addPId;
        }

        public String getAddDate() {
            return AddDate;
        }

        public void setAddDate(String addDate) {
            AddDate = addDate;
        }

        /**
         * A count held as text, so it must be parsed before use as a number, and null here means
         * the key was absent or JSON null, not zero.
         */
        public String getFileCount() {
            return FileCount;
        }

        public void setFileCount(String fileCount) {
            FileCount = fileCount;
        }

        /**
         * Fields from EPId to ParamRemark sit in the same flat item as the equipment fields, so
         * Gson reads them from the same JSON object; the separate names ParamRemark, ERemark and
         * ControlCabinetRemark are what keep these remarks apart from Remark.
         */
        public String getEPId() {
            return EPId;
        }

        public void setEPId(String ePId) {
            EPId = ePId;
        }

        public String getOutputPower() {
            return OutputPower;
        }

        public void setOutputPower(String outputPower) {
            OutputPower = outputPower;
        }

        public String getInputPower() {
            return InputPower;
        }

        public void setInputPower(String inputPower) {
            InputPower = inputPower;
        }

        public String getPhysicalSize() {
            return PhysicalSize;
        }

        public void setPhysicalSize(String physicalSize) {
            PhysicalSize = physicalSize;
        }

        public String getEnergyConsumption() {
            return EnergyConsumption;
        }

        public void setEnergyConsumption(String energyConsumption) {
            EnergyConsumption = energyConsumption;
        }

        public String getParamRemark() {
            return ParamRemark;
        }

        public void setParamRemark(String paramRemark) {
            ParamRemark = paramRemark;
        }

        /**
         * Motor fields start here; with no nested object, the motor's voltage is KV while the
         * control cabinet's is ControlCabinetKV, so the prefix alone tells them apart in the JSON.
         */
        public String getEMId() {
            return EMId;
        }

        public void setEMId(String eMId) {
            EMId = eMId;
        }

        public String getMotorPower() {
            return MotorPower;
        }

        public void setMotorPower(String motorPower) {
            MotorPower = motorPower;
        }

        /**
         * Voltage text for the motor, unconverted; any unit handling is left to display code.
         */
        public String getKV() {
            return KV;
        }

        public void setKV(String kV) {
            KV = kV;
        }

        public String getRatedCurrent() {
            return RatedCurrent;
        }

        public void setRatedCurrent(String ratedCurrent) {
            RatedCurrent = ratedCurrent;
        }

        public String getProductAddr() {
            return ProductAddr;
        }

        public void setProductAddr(String productAddr) {
            ProductAddr = productAddr;
        }

        public String getERemark() {
            return ERemark;
        }

        public void setERemark(String eRemark) {
            ERemark = eRemark;
        }

        /**
         * Control cabinet fields start here and, unlike the motor block, carry a ControlCabinet
         * prefix, except for CId itself.
         */
        public String getCId() {
            return CId;
        }

        public void setCId(String cId) {
            CId = cId;
        }

        public String getControlCabinetPhysicalSize() {
            return ControlCabinetPhysicalSize;
        }

        public void setControlCabinetPhysicalSize(
                String controlCabinetPhysicalSize) {
            ControlCabinetPhysicalSize = controlCabinetPhysicalSize;
        }

        public String getControlCabinetKV() {
            return ControlCabinetKV;
        }

        public void setControlCabinetKV(String controlCabinetKV) {
            ControlCabinetKV = controlCabinetKV;
        }

        public String getControlCabinetRatedCurrent() {
            return ControlCabinetRatedCurrent;
        }

        public void setControlCabinetRatedCurrent(
                String controlCabinetRatedCurrent) {
            ControlCabinetRatedCurrent = controlCabinetRatedCurrent;
        }

        public String getControlCabinetProductAddr() {
            return ControlCabinetProductAddr;
        }

        public void setControlCabinetProductAddr(
                String controlCabinetProductAddr) {
            ControlCabinetProductAddr = controlCabinetProductAddr;
        }

        public String getControlCabinetRemark() {
            return ControlCabinetRemark;
        }

        public void setControlCabinetRemark(String controlCabinetRemark) {
            ControlCabinetRemark = controlCabinetRemark;
        }

        /**
         * Display names follow; DepName sits beside the DepCode field, but neither accessor
         * derives one from the other, so each reflects only its own JSON key.
         */
        public String getDepName() {
            return DepName;
        }

        public void setDepName(String depName) {
            DepName = depName;
        }

        public String getCommName() {
            return CommName;
        }

        public void setCommName(String commName) {
            CommName = commName;
        }

        public String getRankName() {
            return RankName;
        }

        public void setRankName(String rankName) {
            RankName = rankName;
        }

        public String getRankLevel() {
            return RankLevel;
        }

        public void setRankLevel(String rankLevel) {
            RankLevel = rankLevel;
        }

        /**
         * The name is used as it stands; it is filled only from the exact key MacRoName.
         */
        public String getMacRoName() {
            return MacRoName;
        }

        public void setMacRoName(String macRoName) {
            MacRoName = macRoName;
        }

        // 是否测量设备
        private String IsMeasureEquipment;

    }

    /********************************
     * 设备信息 结束
     ********************************/

    /********************************
     * 事件信息 开始
     ********************************/
    // /事件列表
    private String EventList;

    // 获取事件列表集合
    public List<EquipmentSearchEventBean> getEventList() {
        // Parses EventList on each call with a fresh Gson and no emptiness check, unlike
        // getEquipment: a null or empty string yields null, "[]" yields an empty list, and
        // "[{..},{..}]" yields both entries in order, so callers must handle null before
        // iterating.
        List<EquipmentSearchEventBean> equipmentSearchEventBeans = new Gson()
                .fromJson(EventList,
                        new TypeToken<List<EquipmentSearchEventBean>>() {
                        }.getType());
        // The list from Gson is returned directly; changes to it are not written back to
        // EventList, so the next call parses the original text again.
        return equipmentSearchEventBeans;
    }

    /**
     * Replaces the raw text only; invalid JSON is accepted here and surfaces as a Gson exception
     * from the next getEventList call.
     */
    public void setEventList(String eventList) {
        this.EventList = eventList;
    }

    // /// 事件信息的内部类
    public class EquipmentSearchEventBean {
        // /发生时间
        private String HappenDate;
        // /事件类型
        private String EventType;
        // /事件内容
        private String EventContent;

        /**
         * Date text exactly as in the JSON entry; entries keep the array's order and are not
         * sorted by this value.
         */
        public String getHappenDate() {
            return HappenDate;
        }

        public void setHappenDate(String happenDate) {
            HappenDate = happenDate;
        }

        /**
         * The key read here is EventType, while EquipmentChronicleBean uses EventTypeName for its
         * event type text.
         */
        public String getEventType() {
            return EventType;
        }

        public void setEventType(String eventType) {
            EventType = eventType;
        }

        public String getEventContent() {
            return EventContent;
        }

        public void setEventContent(String eventContent) {
            EventContent = eventContent;
        }

    }

    /********************************
     * 事件信息 结束
     ********************************/

    private String WxEquipmentList;

    /**
     * Returned as the raw string; unlike Equipment and EventList nothing here parses it, so any
     * JSON inside is left to the caller.
     */
    public String getWxEquipmentList() {
        return WxEquipmentList;
    }

    /**
     * Stored as given with no parsing or checking.
     */
    public void setWxEquipmentList(String wxEquipmentList) {
        WxEquipmentList = wxEquipmentList;
    }

    private String WbEquipmentList;

    /**
     * Same as getWxEquipmentList: raw text returned without parsing.
     */
    public String getWbEquipmentList() {
        return WbEquipmentList;
    }

    /**
     * Replaces the stored text; it may be called before or after the other setters with no effect
     * on them.
     */
    public void setWbEquipmentList(String wbEquipmentList) {
        WbEquipmentList = wbEquipmentList;
    }
}
