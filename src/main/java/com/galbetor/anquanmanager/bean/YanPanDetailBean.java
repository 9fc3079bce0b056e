/*
 * Carries one record's header values together with a list of item results, as plain mutable String
 * properties with no logic of its own. Every scalar field is a String, including flag-like ones
 * such as Producing or SpecFire, so nothing is parsed, checked or converted: the text that is set
 * is the text returned. The item results live in DetailQuery as DetailQueryBean objects, and that
 * list reference is the only state the two levels share. No call order matters. An object built
 * with the implicit no-argument constructor starts with every field null, and each setter
 * overwrites only its own field.
 */
package com.galbetor.anquanmanager.bean;

import java.util.List;

public class YanPanDetailBean {

    /**
     * ID                  | String | 主键<br>
     * CreateDate          | String | 创建时间<br>
     * CreateUserID        | String | 创建人主键<br>
     * CreateUserName      | String | 创建人名称<br>
     * JudeDate            | String | 审核时间<br>
     * OrganizationID      | String | 部门主键<br>
     * OrganizationName    | String | 部门名称<br>
     * JudeUserID          | String | 检查人ID<br>
     * JudeUserName        | String | 检查人名称<br>
     * Producing           | String | 生产<br>
     * Running             | String | 运行<br>
     * Stopping            | String | 停产<br>
     * Repairing           | String | 抢修<br>
     * SpecFire            | String | 动火明火作业<br>
     * FirstFire           | String | 动火一级<br>
     * SecondFire          | String | 动火二级<br>
     * ConfineTask         | String | 受限空间作业<br>
     * OpenCircuit         | String | 盲板拆装作业<br>
     * Earthmoving         | String | 动土作业<br>
     * WorkingAtHeights    | String | 高处作业<br>
     * TemporaryElectricity| String | 临时用电作业<br>
     * LiftingOperations   | String | 吊装作业<br>
     * BlindWork           | String | 盲板作业<br>
     * CheckAndRepair      | String | 设备设施检修<br>
     * RunStatus           | String | 运行状态<br>
     * RunStatusName       | String | 运行状态名称<br>
     * RunStatusColor      | String | 运行状态颜色值<br>
     * Status              | String | 状态<br>
     * StatusName          | String | 状态名称<br>
     * StatusColor         | String | 状态颜色值<br>
     * FirstUserID         | String | 一级管理员ID<br>
     * FirstUserName       | String | 一级管理员名称<br>
     * SecondUserID        | String | 二级管理员ID<br>
     * SecondUserName      | String | 二级管理员名称<br>
     * DetailQuery         |        | 子查询<br>
     */
    private String ID;
    /**
     * Dates are held as text, and this class never parses or compares them, so any format check or
     * ordering falls to whoever reads the value; like every reference field here, each reads null
     * until its setter runs.
     */
    private String CreateDate;
    /**
     * ID fields come paired with name fields (CreateUserID with CreateUserName, OrganizationID
     * with OrganizationName, and so on); the setters are independent, so changing one half of a
     * pair leaves the other stale.
     */
    private String CreateUserID;
    private String CreateUserName;
    private String JudeDate;
    private String OrganizationID;
    private String OrganizationName;
    private String JudeUserID;
    private String JudeUserName;
    /**
     * Producing through CheckAndRepair are Strings rather than booleans or numbers, so null (never
     * set) and any text value stay distinct and are never coerced to true, false or 0.
     */
    private String Producing;
    private String Running;
    private String Stopping;
    private String Repairing;
    private String SpecFire;
    private String FirstFire;
    private String SecondFire;
    private String ConfineTask;
    private String OpenCircuit;
    private String Earthmoving;
    private String WorkingAtHeights;
    private String TemporaryElectricity;
    private String LiftingOperations;
    private String BlindWork;
    private String CheckAndRepair;
    /**
     * RunStatus and Status each come as a triple of raw value, display name and colour value; the
     * three are set one by one, and no mapping from value to name or colour exists in this class.
     */
    private String RunStatus;
    private String RunStatusName;
    private String RunStatusColor;
    private String Status;
    private String StatusName;
    private String StatusColor;
    private String FirstUserID;
    private String FirstUserName;
    private String SecondUserID;
    private String SecondUserName;

    /**
     * Accessors follow JavaBeans naming, under which a name whose first two letters are capitals
     * keeps its case: getID yields property ID while getCreateDate yields createDate, which
     * matters to anything that binds properties by name.
     */
    public String getID() {
        return ID;
    }

    /**
     * Setters store the argument exactly as given, null included, with no trimming or validation.
     */
    public void setID(String ID) {
        this.ID = ID;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public String getCreateUserID() {
        return CreateUserID;
    }

    public void setCreateUserID(String CreateUserID) {
        this.CreateUserID = CreateUserID;
    }

    public String getCreateUserName() {
        return CreateUserName;
    }

    public void setCreateUserName(String CreateUserName) {
        this.CreateUserName = CreateUserName;
    }

    public String getJudeDate() {
        return JudeDate;
    }

    public void setJudeDate(String JudeDate) {
        this.JudeDate = JudeDate;
    }

    public String getOrganizationID() {
        return OrganizationID;
    }

    public void setOrganizationID(String OrganizationID) {
        this.OrganizationID = OrganizationID;
    }

    public String getOrganizationName() {
        return OrganizationName;
    }

    public void setOrganizationName(String OrganizationName) {
        this.OrganizationName = OrganizationName;
    }

    public String getJudeUserID() {
        return JudeUserID;
    }

    public void setJudeUserID(String JudeUserID) {
        this.JudeUserID = JudeUserID;
    }

    public String getJudeUserName() {
        return JudeUserName;
    }

    public void setJudeUserName(String JudeUserName) {
        this.JudeUserName = JudeUserName;
    }

    public String getProducing() {
        return Producing;
    }

    public void setProducing(String Producing) {
        this.Producing = Producing;
    }

    public String getRunning() {
        return Running;
    }

    public void setRunning(String Running) {
        this.Running = Running;
    }

    public String getStopping() {
        return Stopping;
    }

    public void setStopping(String Stopping) {
        this.Stopping = Stopping;
    }

    public String getRepairing() {
        return Repairing;
    }

    public void setRepairing(String Repairing) {
        this.Repairing = Repairing;
    }

    public String getSpecFire() {
        return SpecFire;
    }

    public void setSpecFire(String SpecFire) {
        this.SpecFire = SpecFire;
    }

    public String getFirstFire() {
        return FirstFire;
    }

    public void setFirstFire(String FirstFire) {
        this.FirstFire = FirstFire;
    }

    public String getSecondFire() {
        return SecondFire;
    }

    public void setSecondFire(String SecondFire) {
        this.SecondFire = SecondFire;
    }

    public String getConfineTask() {
        return ConfineTask;
    }

    public void setConfineTask(String ConfineTask) {
        this.ConfineTask = ConfineTask;
    }

    public String getOpenCircuit() {
        return OpenCircuit;
    }

    public void setOpenCircuit(String OpenCircuit) {
        this.OpenCircuit = OpenCircuit;
    }

    public String getEarthmoving() {
        return Earthmoving;
    }

    public void setEarthmoving(String Earthmoving) {
        this.Earthmoving = Earthmoving;
    }

    public String getWorkingAtHeights() {
        return WorkingAtHeights;
    }

    public void setWorkingAtHeights(String WorkingAtHeights) {
        this.WorkingAtHeights = WorkingAtHeights;
    }

    public String getTemporaryElectricity() {
        return TemporaryElectricity;
    }

    public void setTemporaryElectricity(String TemporaryElectricity) {
        this.TemporaryElectricity = TemporaryElectricity;
    }

    public String getLiftingOperations() {
        return LiftingOperations;
    }

    public void setLiftingOperations(String LiftingOperations) {
        this.LiftingOperations = LiftingOperations;
    }

    public String getBlindWork() {
        return BlindWork;
    }

    public void setBlindWork(String BlindWork) {
        this.BlindWork = BlindWork;
    }

    public String getCheckAndRepair() {
        return CheckAndRepair;
    }

    public void setCheckAndRepair(String CheckAndRepair) {
        this.CheckAndRepair = CheckAndRepair;
    }

    /**
     * RunStatus is a String, while Status in YinHuanBean is an int, so status values cannot be
     * copied or compared between these beans without a conversion.
     */
    public String getRunStatus() {
        return RunStatus;
    }

    public void setRunStatus(String RunStatus) {
        this.RunStatus = RunStatus;
    }

    public String getRunStatusName() {
        return RunStatusName;
    }

    public void setRunStatusName(String RunStatusName) {
        this.RunStatusName = RunStatusName;
    }

    public String getRunStatusColor() {
        return RunStatusColor;
    }

    public void setRunStatusColor(String RunStatusColor) {
        this.RunStatusColor = RunStatusColor;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String StatusName) {
        this.StatusName = StatusName;
    }

    public String getStatusColor() {
        return StatusColor;
    }

    public void setStatusColor(String StatusColor) {
        this.StatusColor = StatusColor;
    }

    public String getFirstUserID() {
        return FirstUserID;
    }

    public void setFirstUserID(String FirstUserID) {
        this.FirstUserID = FirstUserID;
    }

    public String getFirstUserName() {
        return FirstUserName;
    }

    public void setFirstUserName(String FirstUserName) {
        this.FirstUserName = FirstUserName;
    }

    public String getSecondUserID() {
        return SecondUserID;
    }

    public void setSecondUserID(String SecondUserID) {
        this.SecondUserID = SecondUserID;
    }

    public String getSecondUserName() {
        return SecondUserName;
    }

    public void setSecondUserName(String SecondUserName) {
        this.SecondUserName = SecondUserName;
    }

    /**
     * ID                    | String | 主键<br>
     * RJudementID           | String | 规范检查编号<br>
     * RJStandardID          | String | 规范标准编号<br>
     * RJStandardContent     | String | 规范内容<br>
     * RJStandardDescription | String | 规范描述<br>
     * RJStandardStandardDesc| String | 规范标准描述<br>
     * FitStatus             | String | 是否符合<br>
     * FitStatusName         | String | 符合状态名称<br>
     * FitStatusColor        | String | 状态颜色值<br>
     */
    private List<DetailQueryBean> DetailQuery;

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this bean; it is null until setDetailQuery runs, so callers must check before
     * iterating.
     */
    public List<DetailQueryBean> getDetailQuery() {
        return DetailQuery;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through here.
     */
    public void setDetailQuery(List<DetailQueryBean> DetailQuery) {
        this.DetailQuery = DetailQuery;
    }

    /**
     * Static, so an item can be created on its own without an enclosing YanPanDetailBean; nothing
     * in this code ties an item's RJudementID to the outer bean's ID.
     */
    public static class DetailQueryBean {
        private String ID;
        private String RJudementID;
        private String RJStandardID;
        private String RJStandardContent;
        private String RJStandardDescription;
        private String RJStandardStandardDesc;
        /**
         * FitStatus follows the same value, name and colour pattern as the outer status fields,
         * all three independent Strings.
         */
        private String FitStatus;
        private String FitStatusName;
        private String FitStatusColor;

        /**
         * Under JavaBeans naming, getRJudementID maps to property RJudementID and getFitStatus to
         * fitStatus.
         */
        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getRJudementID() {
            return RJudementID;
        }

        public void setRJudementID(String RJudementID) {
            this.RJudementID = RJudementID;
        }

        public String getRJStandardID() {
            return RJStandardID;
        }

        public void setRJStandardID(String RJStandardID) {
            this.RJStandardID = RJStandardID;
        }

        public String getRJStandardContent() {
            return RJStandardContent;
        }

        public void setRJStandardContent(String RJStandardContent) {
            this.RJStandardContent = RJStandardContent;
        }

        public String getRJStandardDescription() {
            return RJStandardDescription;
        }

        public void setRJStandardDescription(String RJStandardDescription) {
            this.RJStandardDescription = RJStandardDescription;
        }

        public String getRJStandardStandardDesc() {
            return RJStandardStandardDesc;
        }

        public void setRJStandardStandardDesc(String RJStandardStandardDesc) {
            this.RJStandardStandardDesc = RJStandardStandardDesc;
        }

        public String getFitStatus() {
            return FitStatus;
        }

        public void setFitStatus(String FitStatus) {
            this.FitStatus = FitStatus;
        }

        public String getFitStatusName() {
            return FitStatusName;
        }

        public void setFitStatusName(String FitStatusName) {
            this.FitStatusName = FitStatusName;
        }

        public String getFitStatusColor() {
            return FitStatusColor;
        }

        /**
         * Neither this class nor the outer one defines equals or hashCode, so two items with
         * identical field values still compare unequal, and list lookups such as contains match by
         * identity.
         */
        public void setFitStatusColor(String FitStatusColor) {
            this.FitStatusColor = FitStatusColor;
        }
    }
}
