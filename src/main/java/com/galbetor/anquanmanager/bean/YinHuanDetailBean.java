/*
 * Carries the full data of one record as flat fields grouped by creation, responsibility,
 * rectification, first-level approval, review and delay, with no behaviour of its own. Most values
 * are Strings; only FixType and Status are int, and four lists hold attachments. CreateAttachment
 * and FixAttachment use the nested typed beans, while ReviewAttachment and DelayAttachments are
 * untyped List<?>. Every setter only replaces its own field, so any consistency between related
 * fields, such as an ID and its name or a status and its colour, depends on the code that fills
 * the object.
 */
package com.galbetor.anquanmanager.bean;

import java.util.List;

public class YinHuanDetailBean {
    /**
     * ID                         | String | 主键ID<br>
     * CreateDate                 | String | 创建时间<br>
     * DiscoverUserIDs            | String | 发现人IDs<br>
     * DiscoverUserNames          | String | 发现人名称<br>
     * CreateOrganizationID       | String | 创建部门ID<br>
     * CreateOrganizationName     | String | 创建部门名称<br>
     * FindDate                   | String | 发现时间<br>
     * HDPlace                    | String | 风险地点<br>
     * HDName                     | String | 风险场所名称<br>
     * UnqualifiedFactors         | String | 不合格因子<br>
     * CharacterClassification    | String | 特征分类<br>
     * CharacterClassificationName| String | 特征分类名称<br>
     * HappeningID                | String | 风险因子名称主键<br>
     * HappeningName              | String | 风险因子名称<br>
     * RectifyTitle               | String | 标题<br>
     * CorrectionOrderNumber      | String | 整改编号<br>
     * ResOrganizationID          | String | 责任部门主键<br>
     * ResOrganizationName        | String | 责任部门<br>
     * HIHiddenDangerTypeID       | String | 隐患类型主键<br>
     * HIHiddenDangerTypeName     | String | 隐患类型名称<br>
     * HIHiddenDangerLevelID      | String | 隐患级别主键<br>
     * HIHiddenDangerLevelName    | String | 隐患级别名称<br>
     * RectificationRequest       | String | 整改要求<br>
     * ResUserID                  | String | 责任人主键<br>
     * ResUserName                | String | 责任人名称<br>
     * DeadLine                   | String | 截止时间<br>
     * FixType                    | int    | 整改状态<br>
     * Status                     | int    | 状态<br>
     * RectificationPlan          | String | 整改方案<br>
     * GCKZ                       | String | 工程控制<br>
     * AQGL                       | String | 安全管理<br>
     * GTFH                       | String | 个体防护<br>
     * YJCZ                       | String | 应急处置<br>
     * JYPX                       | String | 教育培训<br>
     * Capital                    | String | 备注<br>
     * FixTypeName                | String | 整改状态名称<br>
     * CauseAnalysis              | String | 原因分析主键<br>
     * CauseAnalysisName          | String | 原因分析名称<br>
     * FirstUserID                | String | 安全管理员ID<br>
     * FirstUserName              | String | 安全管理员名称<br>
     * FirstAppResult             | String | 安全管理员审核结果<br>
     * FirstAppOpinion            | String | 安全管理员审核意见<br>
     * FirstDate                  | String | 安全管理员审核时间<br>
     * FixMeasures                | String | 整改措施内容<br>
     * FixDate                    | String | 整改完成时间<br>
     * ReviewUserID               | String | 复查人主键<br>
     * ReviewUserName             | String | 复查人名称<br>
     * ReviewResult               | String | 复查结果<br>
     * ReviewOpinion              | String | 复查意见<br>
     * ReviewDate                 | String | 复查时间<br>
     * AfterResOrganizationID     | String | 后期责任单位主键<br>
     * AfterResOrganizationName   | String | 后期责任单位名称<br>
     * AfterResUserID             | String | 后期责任人主键<br>
     * AfterResUserName           | String | 后期责任人名称<br>
     * DelayReason                | String | 延期原因<br>
     * WantDeadLine               | String | 期望截止时间<br>
     * DelayAppUserID             | String | 延期审核人主键<br>
     * DelayAppUserName           | String | 延期审核人名称<br>
     * CreateAttachment           |        | 创建附件<br>
     * FixAttachment              |        | 整改附件<br>
     * ReviewAttachment           |        | 复查附件<br>
     * DelayAttachments           |        | 延期附件<br>
     */
    private String ID;
    /**
     * CreateDate, FindDate, DeadLine, WantDeadLine and the other dates are plain Strings that this
     * class never parses or compares, so nothing here checks, for example, that WantDeadLine falls
     * after DeadLine.
     */
    private String CreateDate;
    /**
     * DiscoverUserIDs and DiscoverUserNames each hold a single String even when they name several
     * users; this class neither splits them nor keeps the two in step.
     */
    private String DiscoverUserIDs;
    private String DiscoverUserNames;
    private String CreateOrganizationID;
    private String CreateOrganizationName;
    private String FindDate;
    private String HDPlace;
    private String HDName;
    private String UnqualifiedFactors;
    /**
     * Each classification, type, level and responsibility ID field has a separate name field;
     * setting the ID never updates the name, so a change to one needs a matching change to the
     * other.
     */
    private String CharacterClassification;
    private String CharacterClassificationName;
    private String HappeningID;
    private String HappeningName;
    private String RectifyTitle;
    private String CorrectionOrderNumber;
    private String ResOrganizationID;
    private String ResOrganizationName;
    private String HIHiddenDangerTypeID;
    private String HIHiddenDangerTypeName;
    private String HIHiddenDangerLevelID;
    private String HIHiddenDangerLevelName;
    private String RectificationRequest;
    private String ResUserID;
    private String ResUserName;
    private String DeadLine;
    /**
     * FixType and Status are primitives, so they read 0 until set and an absent value looks the
     * same as an explicit 0; their display text lives in separate String fields.
     */
    private int FixType;
    private String FixTypeName;
    private int Status;
    /**
     * StatusName and StatusColor have fields and accessors even though the table above does not
     * list them.
     */
    private String StatusName;
    private String StatusColor;
    private String RectificationPlan;
    /**
     * These five free-text fields keep all-capital names, so under JavaBeans naming their
     * properties stay GCKZ, AQGL, GTFH, YJCZ and JYPX with no lowercasing.
     */
    private String GCKZ;
    private String AQGL;
    private String GTFH;
    private String YJCZ;
    private String JYPX;
    private String Capital;
    private String CauseAnalysis;
    private String CauseAnalysisName;
    /**
     * The First and Review groups each store a result, an opinion and a date as text; nothing here
     * requires review data to appear only after the first approval is filled in.
     */
    private String FirstUserID;
    private String FirstUserName;
    private String FirstAppResult;
    private String FirstAppOpinion;
    private String FirstDate;
    private String FixMeasures;
    private String FixDate;
    private String ReviewUserID;
    private String ReviewUserName;
    private String ReviewResult;
    private String ReviewOpinion;
    private String ReviewDate;
    /**
     * The After fields are separate from ResOrganizationID and ResUserID; setting them leaves the
     * original responsible unit and person unchanged.
     */
    private String AfterResOrganizationID;
    private String AfterResOrganizationName;
    private String AfterResUserID;
    private String AfterResUserName;
    private String DelayReason;
    private String WantDeadLine;
    private String DelayAppUserID;
    private String DelayAppUserName;
    /**
     * All four attachment lists start null, not empty, so callers must check before iterating.
     */
    private List<CreateAttachmentBean> CreateAttachment;
    private List<FixAttachmentBean> FixAttachment;
    /**
     * Declared as List<?>, so readers get elements only as Object and must cast, and the setters
     * accept a list of any element type.
     */
    private List<?> ReviewAttachment;
    private List<?> DelayAttachments;

    /**
     * Setters in this first group take lowercase parameters and assign the field without this; the
     * effect is the same as the this-qualified setters further down.
     */
    public String getRectificationPlan() {
        return RectificationPlan;
    }

    public void setRectificationPlan(String rectificationPlan) {
        RectificationPlan = rectificationPlan;
    }

    public String getGCKZ() {
        return GCKZ;
    }

    public void setGCKZ(String GCKZ) {
        this.GCKZ = GCKZ;
    }

    public String getAQGL() {
        return AQGL;
    }

    public void setAQGL(String AQGL) {
        this.AQGL = AQGL;
    }

    public String getGTFH() {
        return GTFH;
    }

    public void setGTFH(String GTFH) {
        this.GTFH = GTFH;
    }

    public String getYJCZ() {
        return YJCZ;
    }

    public void setYJCZ(String YJCZ) {
        this.YJCZ = YJCZ;
    }

    public String getJYPX() {
        return JYPX;
    }

    public void setJYPX(String JYPX) {
        this.JYPX = JYPX;
    }

    public String getCapital() {
        return Capital;
    }

    public void setCapital(String capital) {
        Capital = capital;
    }

    public String getCauseAnalysis() {
        return CauseAnalysis;
    }

    public void setCauseAnalysis(String causeAnalysis) {
        CauseAnalysis = causeAnalysis;
    }

    public String getCauseAnalysisName() {
        return CauseAnalysisName;
    }

    public void setCauseAnalysisName(String causeAnalysisName) {
        CauseAnalysisName = causeAnalysisName;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public String getDiscoverUserIDs() {
        return DiscoverUserIDs;
    }

    public void setDiscoverUserIDs(String DiscoverUserIDs) {
        this.DiscoverUserIDs = DiscoverUserIDs;
    }

    public String getDiscoverUserNames() {
        return DiscoverUserNames;
    }

    public void setDiscoverUserNames(String DiscoverUserNames) {
        this.DiscoverUserNames = DiscoverUserNames;
    }

    public String getCreateOrganizationID() {
        return CreateOrganizationID;
    }

    public void setCreateOrganizationID(String CreateOrganizationID) {
        this.CreateOrganizationID = CreateOrganizationID;
    }

    public String getCreateOrganizationName() {
        return CreateOrganizationName;
    }

    public void setCreateOrganizationName(String CreateOrganizationName) {
        this.CreateOrganizationName = CreateOrganizationName;
    }

    public String getFindDate() {
        return FindDate;
    }

    public void setFindDate(String FindDate) {
        this.FindDate = FindDate;
    }

    public String getHDPlace() {
        return HDPlace;
    }

    public void setHDPlace(String HDPlace) {
        this.HDPlace = HDPlace;
    }

    public String getHDName() {
        return HDName;
    }

    public void setHDName(String HDName) {
        this.HDName = HDName;
    }

    /**
     * Stored as free text with no length or content check.
     */
    public String getUnqualifiedFactors() {
        return UnqualifiedFactors;
    }

    public void setUnqualifiedFactors(String unqualifiedFactors) {
        UnqualifiedFactors = unqualifiedFactors;
    }

    public String getCharacterClassification() {
        return CharacterClassification;
    }

    public void setCharacterClassification(String CharacterClassification) {
        this.CharacterClassification = CharacterClassification;
    }

    public String getCharacterClassificationName() {
        return CharacterClassificationName;
    }

    public void setCharacterClassificationName(String CharacterClassificationName) {
        this.CharacterClassificationName = CharacterClassificationName;
    }

    public String getHappeningID() {
        return HappeningID;
    }

    public void setHappeningID(String HappeningID) {
        this.HappeningID = HappeningID;
    }

    public String getHappeningName() {
        return HappeningName;
    }

    public void setHappeningName(String HappeningName) {
        this.HappeningName = HappeningName;
    }

    public String getRectifyTitle() {
        return RectifyTitle;
    }

    public void setRectifyTitle(String RectifyTitle) {
        this.RectifyTitle = RectifyTitle;
    }

    public String getCorrectionOrderNumber() {
        return CorrectionOrderNumber;
    }

    public void setCorrectionOrderNumber(String CorrectionOrderNumber) {
        this.CorrectionOrderNumber = CorrectionOrderNumber;
    }

    public String getResOrganizationID() {
        return ResOrganizationID;
    }

    public void setResOrganizationID(String ResOrganizationID) {
        this.ResOrganizationID = ResOrganizationID;
    }

    public String getResOrganizationName() {
        return ResOrganizationName;
    }

    public void setResOrganizationName(String ResOrganizationName) {
        this.ResOrganizationName = ResOrganizationName;
    }

    public String getHIHiddenDangerTypeID() {
        return HIHiddenDangerTypeID;
    }

    public void setHIHiddenDangerTypeID(String HIHiddenDangerTypeID) {
        this.HIHiddenDangerTypeID = HIHiddenDangerTypeID;
    }

    public String getHIHiddenDangerTypeName() {
        return HIHiddenDangerTypeName;
    }

    public void setHIHiddenDangerTypeName(String HIHiddenDangerTypeName) {
        this.HIHiddenDangerTypeName = HIHiddenDangerTypeName;
    }

    public String getHIHiddenDangerLevelID() {
        return HIHiddenDangerLevelID;
    }

    public void setHIHiddenDangerLevelID(String HIHiddenDangerLevelID) {
        this.HIHiddenDangerLevelID = HIHiddenDangerLevelID;
    }

    public String getHIHiddenDangerLevelName() {
        return HIHiddenDangerLevelName;
    }

    public void setHIHiddenDangerLevelName(String HIHiddenDangerLevelName) {
        this.HIHiddenDangerLevelName = HIHiddenDangerLevelName;
    }

    public String getRectificationRequest() {
        return RectificationRequest;
    }

    public void setRectificationRequest(String RectificationRequest) {
        this.RectificationRequest = RectificationRequest;
    }

    public String getResUserID() {
        return ResUserID;
    }

    public void setResUserID(String ResUserID) {
        this.ResUserID = ResUserID;
    }

    public String getResUserName() {
        return ResUserName;
    }

    public void setResUserName(String ResUserName) {
        this.ResUserName = ResUserName;
    }

    public String getDeadLine() {
        return DeadLine;
    }

    public void setDeadLine(String DeadLine) {
        this.DeadLine = DeadLine;
    }

    public int getFixType() {
        return FixType;
    }

    /**
     * Only the int changes; FixTypeName keeps its old text, so a caller changing the fix state
     * must set the name as well.
     */
    public void setFixType(int FixType) {
        this.FixType = FixType;
    }

    public String getFixTypeName() {
        return FixTypeName;
    }

    public void setFixTypeName(String FixTypeName) {
        this.FixTypeName = FixTypeName;
    }

    public int getStatus() {
        return Status;
    }

    /**
     * Only the int changes; StatusName and StatusColor keep their previous values unless they are
     * set too.
     */
    public void setStatus(int Status) {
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

    public String getFirstAppResult() {
        return FirstAppResult;
    }

    public void setFirstAppResult(String FirstAppResult) {
        this.FirstAppResult = FirstAppResult;
    }

    public String getFirstAppOpinion() {
        return FirstAppOpinion;
    }

    public void setFirstAppOpinion(String FirstAppOpinion) {
        this.FirstAppOpinion = FirstAppOpinion;
    }

    public String getFirstDate() {
        return FirstDate;
    }

    public void setFirstDate(String FirstDate) {
        this.FirstDate = FirstDate;
    }

    public String getFixMeasures() {
        return FixMeasures;
    }

    public void setFixMeasures(String FixMeasures) {
        this.FixMeasures = FixMeasures;
    }

    public String getFixDate() {
        return FixDate;
    }

    public void setFixDate(String FixDate) {
        this.FixDate = FixDate;
    }

    public String getReviewUserID() {
        return ReviewUserID;
    }

    public void setReviewUserID(String ReviewUserID) {
        this.ReviewUserID = ReviewUserID;
    }

    public String getReviewUserName() {
        return ReviewUserName;
    }

    public void setReviewUserName(String ReviewUserName) {
        this.ReviewUserName = ReviewUserName;
    }

    public String getReviewResult() {
        return ReviewResult;
    }

    public void setReviewResult(String ReviewResult) {
        this.ReviewResult = ReviewResult;
    }

    public String getReviewOpinion() {
        return ReviewOpinion;
    }

    public void setReviewOpinion(String ReviewOpinion) {
        this.ReviewOpinion = ReviewOpinion;
    }

    public String getReviewDate() {
        return ReviewDate;
    }

    public void setReviewDate(String ReviewDate) {
        this.ReviewDate = ReviewDate;
    }

    public String getAfterResOrganizationID() {
        return AfterResOrganizationID;
    }

    public void setAfterResOrganizationID(String AfterResOrganizationID) {
        this.AfterResOrganizationID = AfterResOrganizationID;
    }

    public String getAfterResOrganizationName() {
        return AfterResOrganizationName;
    }

    public void setAfterResOrganizationName(String AfterResOrganizationName) {
        this.AfterResOrganizationName = AfterResOrganizationName;
    }

    public String getAfterResUserID() {
        return AfterResUserID;
    }

    public void setAfterResUserID(String AfterResUserID) {
        this.AfterResUserID = AfterResUserID;
    }

    public String getAfterResUserName() {
        return AfterResUserName;
    }

    public void setAfterResUserName(String AfterResUserName) {
        this.AfterResUserName = AfterResUserName;
    }

    public String getDelayReason() {
        return DelayReason;
    }

    public void setDelayReason(String DelayReason) {
        this.DelayReason = DelayReason;
    }

    public String getWantDeadLine() {
        return WantDeadLine;
    }

    public void setWantDeadLine(String WantDeadLine) {
        this.WantDeadLine = WantDeadLine;
    }

    public String getDelayAppUserID() {
        return DelayAppUserID;
    }

    public void setDelayAppUserID(String DelayAppUserID) {
        this.DelayAppUserID = DelayAppUserID;
    }

    public String getDelayAppUserName() {
        return DelayAppUserName;
    }

    public void setDelayAppUserName(String DelayAppUserName) {
        this.DelayAppUserName = DelayAppUserName;
    }

    /**
     * Returns the stored list reference, so changes made through it change this bean; null if
     * never set.
     */
    public List<CreateAttachmentBean> getCreateAttachment() {
        return CreateAttachment;
    }

    public void setCreateAttachment(List<CreateAttachmentBean> CreateAttachment) {
        this.CreateAttachment = CreateAttachment;
    }

    /**
     * FixAttachmentBean has the same four fields as CreateAttachmentBean, but the two types are
     * unrelated, so a create list can only go here after each item is copied into a new
     * FixAttachmentBean.
     */
    public List<FixAttachmentBean> getFixAttachment() {
        return FixAttachment;
    }

    public void setFixAttachment(List<FixAttachmentBean> FixAttachment) {
        this.FixAttachment = FixAttachment;
    }

    /**
     * The wildcard type means nothing but null can be added through the returned list without an
     * unchecked cast.
     */
    public List<?> getReviewAttachment() {
        return ReviewAttachment;
    }

    public void setReviewAttachment(List<?> ReviewAttachment) {
        this.ReviewAttachment = ReviewAttachment;
    }

    public List<?> getDelayAttachments() {
        return DelayAttachments;
    }

    public void setDelayAttachments(List<?> DelayAttachments) {
        this.DelayAttachments = DelayAttachments;
    }

    /**
     * Static nested, so items can be built without an outer instance; Name and FullName are stored
     * separately, and this class never derives one from the other.
     */
    public static class CreateAttachmentBean {
        /**
         * ID       | String | 附件主键ID<br>
         * Name     | String | 附件名<br>
         * FullName | String | 附件名加扩展名称<br>
         * Path     | String | 物理路径<br>
         */
        private String ID;
        private String Name;
        private String FullName;
        /**
         * Path is only stored; nothing here opens, checks or resolves it.
         */
        private String Path;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getFullName() {
            return FullName;
        }

        public void setFullName(String FullName) {
            this.FullName = FullName;
        }

        public String getPath() {
            return Path;
        }

        public void setPath(String Path) {
            this.Path = Path;
        }
    }

    /**
     * Field for field the same as CreateAttachmentBean, yet a distinct type with no shared parent
     * besides Object, so a change made to one class does not carry over to the other.
     */
    public static class FixAttachmentBean {
        /**
         * ID       | String | 附件主键ID<br>
         * Name     | String | 附件名<br>
         * FullName | String | 附件名加扩展名称<br>
         * Path     | String | 物理路径<br>
         */
        private String ID;
        private String Name;
        private String FullName;
        private String Path;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getFullName() {
            return FullName;
        }

        public void setFullName(String FullName) {
            this.FullName = FullName;
        }

        public String getPath() {
            return Path;
        }

        /**
         * Stores the argument unchecked, null included; neither attachment type defines equals, so
         * list lookups such as contains match by identity.
         */
        public void setPath(String Path) {
            this.Path = Path;
        }
    }
}
