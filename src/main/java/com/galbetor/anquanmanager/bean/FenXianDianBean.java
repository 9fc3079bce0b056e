/*
 * Plain data holder for one list entry with seventeen text fields: a name and status name, device
 * and equipment names, a number, an ID, creation date and creating user, organization, factory
 * area, job, activity name and content, and a remark. Each field has a matching getter and setter
 * that store or return the value as given, with no checks or conversion, and every field is null
 * until set.
 */
package com.galbetor.anquanmanager.bean;

public class FenXianDianBean {

    /**
     * Field names start with a capital, so setters assign them directly; only setID needs this.ID,
     * because its parameter shares the field's name.
     */
    private String Name;
    private String StatusName;
    private String Device;
    private String EquipmentName;
    /**
     * Number is held as a String, so leading zeros or letters pass through unchanged.
     */
    private String Number;
    private String ID;
    /**
     * The creation date is kept as text; nothing here parses or checks its format.
     */
    private String CreateDate;
    private String CreateUserID;
    private String CreateUserName;
    /**
     * Each ID field is paired with a name field, and the two are set separately, so nothing keeps
     * them consistent.
     */
    private String OrganizationID;
    private String OrganizationName;
    private String FactoryAreaID;
    private String FactoryAreaName;
    private String JobName;
    private String ActivityName;
    private String ActivityContent;
    private String Remark;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String statusName) {
        StatusName = statusName;
    }

    public String getDevice() {
        return Device;
    }

    public void setDevice(String device) {
        Device = device;
    }

    public String getEquipmentName() {
        return EquipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        EquipmentName = equipmentName;
    }

    public String getNumber() {
        return Number;
    }

    public void setNumber(String number) {
        Number = number;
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

    public void setRemark(String remark) {
        Remark = remark;
    }
}
