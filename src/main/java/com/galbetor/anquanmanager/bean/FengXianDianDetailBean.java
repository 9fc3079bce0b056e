/*
 * Plain data holder for an entry's detail with fourteen text fields: equipment name and number,
 * ID, creation date and creating user, organization, factory area, job, activity name and content,
 * and a remark. It has the same getters and setters as FenXianDianBean minus name, status name and
 * device, each storing or returning the value as given, null until set.
 */
package com.galbetor.anquanmanager.bean;

public class FengXianDianDetailBean {

    /**
     * Kept as a String, so a number with leading zeros keeps them.
     */
    private String Number;
    private String EquipmentName;
    private String ID;
    private String CreateDate;
    private String CreateUserID;
    private String CreateUserName;
    private String OrganizationID;
    private String OrganizationName;
    private String FactoryAreaID;
    private String FactoryAreaName;
    private String JobName;
    private String ActivityName;
    private String ActivityContent;
    private String Remark;

    public String getNumber() {
        return Number;
    }

    public void setNumber(String number) {
        Number = number;
    }

    public String getEquipmentName() {
        return EquipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        EquipmentName = equipmentName;
    }

    public String getID() {
        return ID;
    }

    /**
     * this.ID is needed because the parameter has the field's name; the other setters take
     * lowercase parameters and assign directly.
     */
    public void setID(String ID) {
        this.ID = ID;
    }

    /**
     * Returns the date text exactly as stored; callers parse it if they need a date.
     */
    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getCreateUserID() {
        return CreateUserID;
    }

    public void setCreateUserID(String createUserID) {
        CreateUserID = createUserID;
    }

    public String getCreateUserName() {
        return CreateUserName;
    }

    public void setCreateUserName(String createUserName) {
        CreateUserName = createUserName;
    }

    public String getOrganizationID() {
        return OrganizationID;
    }

    public void setOrganizationID(String organizationID) {
        OrganizationID = organizationID;
    }

    public String getOrganizationName() {
        return OrganizationName;
    }

    public void setOrganizationName(String organizationName) {
        OrganizationName = organizationName;
    }

    public String getFactoryAreaID() {
        return FactoryAreaID;
    }

    public void setFactoryAreaID(String factoryAreaID) {
        FactoryAreaID = factoryAreaID;
    }

    public String getFactoryAreaName() {
        return FactoryAreaName;
    }

    public void setFactoryAreaName(String factoryAreaName) {
        FactoryAreaName = factoryAreaName;
    }

    public String getJobName() {
        return JobName;
    }

    public void setJobName(String jobName) {
        JobName = jobName;
    }

    public String getActivityName() {
        return ActivityName;
    }

    public void setActivityName(String activityName) {
        ActivityName = activityName;
    }

    public String getActivityContent() {
        return ActivityContent;
    }

    public void setActivityContent(String activityContent) {
        ActivityContent = activityContent;
    }

    public String getRemark() {
        return Remark;
    }

    /**
     * Remark may stay null; nothing here substitutes a default.
     */
    public void setRemark(String remark) {
        Remark = remark;
    }
}
