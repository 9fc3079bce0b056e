/*
 * Holds one summary row made of text fields, an int Status and a boolean overdue flag, exposed
 * through plain getters and setters with no logic.
 */
package com.galbetor.anquanmanager.bean;

public class YinHuanBean {


    /**
     * StatusColor        | String  | 状态色值<br>
     * StatusName         | String  | 状态名称<br>
     * ID                 | String  | 主键ID<br>
     * CreateDate         | String  | 创建时间<br>
     * DeadLine           | String  | 截止时间<br>
     * HDName             | String  | 风险场所名称<br>
     * ResOrganizationName| String  | 责任单位<br>
     * ResUserID          | String  | 责任人主键<br>
     * ResUserName        | String  | 责任人姓名<br>
     * Status             | int     | 状态<br>
     * IsOverdue          | boolean | 是否逾期<br>
     */
    private String ID;
    private String CreateDate;
    private String DeadLine;
    private String HDName;
    private String ResOrganizationName;
    private String ResUserID;
    private String ResUserName;
    /**
     * Primitive fields default to false and 0, so an instance that never received these values
     * cannot be told apart from one explicitly set to false or 0.
     */
    private boolean IsOverdue;
    private int Status;
    private String StatusName;
    private String StatusColor;

    /**
     * StatusColor, StatusName and Status are set separately; nothing derives the name or colour
     * from the int.
     */
    public String getStatusColor() {
        return StatusColor;
    }

    public void setStatusColor(String statusColor) {
        StatusColor = statusColor;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String statusName) {
        StatusName = statusName;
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

    public String getDeadLine() {
        return DeadLine;
    }

    public void setDeadLine(String DeadLine) {
        this.DeadLine = DeadLine;
    }

    public String getHDName() {
        return HDName;
    }

    public void setHDName(String HDName) {
        this.HDName = HDName;
    }

    public String getResOrganizationName() {
        return ResOrganizationName;
    }

    public void setResOrganizationName(String ResOrganizationName) {
        this.ResOrganizationName = ResOrganizationName;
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

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    /**
     * The is-prefixed getter gives the JavaBeans property name isOverdue, not IsOverdue, and
     * setIsOverdue maps to the same name, so the pair binds as one property.
     */
    public boolean isIsOverdue() {
        return IsOverdue;
    }

    public void setIsOverdue(boolean IsOverdue) {
        this.IsOverdue = IsOverdue;
    }

}
