/*
 * Holds one record made entirely of strings: organisation, area, type and level names, a name, a
 * device and a location, a unit, four limit values and a current value, creation and latest dates,
 * status and alarm names, a reason, a remark and two user names. Each accessor reads or writes
 * only its own field, so values leave exactly as they were set, with no numeric conversion and no
 * comparison against the limits. Every field is null until its setter runs.
 */
package com.galbetor.anquanmanager.bean;

public class WeixianYuanBean {

    /**
     * Only display-name strings are held for the status-like fields, with no code value beside
     * them to check them against.
     */
    private String IsSolvedName;
    private String OrganizationName;
    private String FactoryAreaName;
    private String DCSTechTypeName;
    private String DCSTechLevelName;
    private String Remark;
    private String Name;
    private String Device;
    private String DCSMoniteTypeName;
    private String DCSLocate;
    private String Unit;
    /**
     * The four limits and CurrentValue are strings, so comparing them as text goes character by
     * character: "9" sorts after "10". A value has to be parsed to a number before it is tested
     * against a limit.
     */
    private String LowValue;
    private String LowerValue;
    private String HighValue;
    private String HigherValue;
    private String CurrentValue;
    /**
     * CreateDate and LatestDate are unparsed, so any format is accepted and no order between them
     * is enforced.
     */
    private String CreateDate;
    private String ID;
    private String LatestDate;
    private String StatusName;
    private String AlarmLvlName;
    private String Reason;
    private String CreateUserName;
    private String ResUserName;

    public String getIsSolvedName() {
        return IsSolvedName;
    }

    public void setIsSolvedName(String IsSolvedName) {
        this.IsSolvedName = IsSolvedName;
    }

    public String getReason() {
        return Reason;
    }

    /**
     * Assigns without this. because reason and Reason differ only in case. Naming the parameter
     * Reason would leave the field unchanged.
     */
    public void setReason(String reason) {
        Reason = reason;
    }

    public String getAlarmLvlName() {
        return AlarmLvlName;
    }

    /**
     * Works the same way as setReason: alarmLvlName differs from AlarmLvlName only in case, which
     * is what lets the plain assignment reach the field.
     */
    public void setAlarmLvlName(String alarmLvlName) {
        AlarmLvlName = alarmLvlName;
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

    public String getCreateUserName() {
        return CreateUserName;
    }

    public void setCreateUserName(String CreateUserName) {
        this.CreateUserName = CreateUserName;
    }

    public String getResUserName() {
        return ResUserName;
    }

    public void setResUserName(String ResUserName) {
        this.ResUserName = ResUserName;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getDevice() {
        return Device;
    }

    public void setDevice(String Device) {
        this.Device = Device;
    }

    public String getDCSLocate() {
        return DCSLocate;
    }

    public void setDCSLocate(String DCSLocate) {
        this.DCSLocate = DCSLocate;
    }

    public String getOrganizationName() {
        return OrganizationName;
    }

    public void setOrganizationName(String OrganizationName) {
        this.OrganizationName = OrganizationName;
    }

    public String getFactoryAreaName() {
        return FactoryAreaName;
    }

    public void setFactoryAreaName(String FactoryAreaName) {
        this.FactoryAreaName = FactoryAreaName;
    }

    public String getDCSTechTypeName() {
        return DCSTechTypeName;
    }

    public void setDCSTechTypeName(String DCSTechTypeName) {
        this.DCSTechTypeName = DCSTechTypeName;
    }

    public String getDCSTechLevelName() {
        return DCSTechLevelName;
    }

    public void setDCSTechLevelName(String DCSTechLevelName) {
        this.DCSTechLevelName = DCSTechLevelName;
    }

    public String getDCSMoniteTypeName() {
        return DCSMoniteTypeName;
    }

    /**
     * The parameter DcsMoniteTypeName differs from the field DCSMoniteTypeName only in case, and
     * this. makes the target explicit either way.
     */
    public void setDCSMoniteTypeName(String DcsMoniteTypeName) {
        this.DCSMoniteTypeName = DcsMoniteTypeName;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String Unit) {
        this.Unit = Unit;
    }

    public String getLowValue() {
        return LowValue;
    }

    public void setLowValue(String LowValue) {
        this.LowValue = LowValue;
    }

    public String getLowerValue() {
        return LowerValue;
    }

    public void setLowerValue(String LowerValue) {
        this.LowerValue = LowerValue;
    }

    public String getHighValue() {
        return HighValue;
    }

    public void setHighValue(String HighValue) {
        this.HighValue = HighValue;
    }

    public String getHigherValue() {
        return HigherValue;
    }

    public void setHigherValue(String HigherValue) {
        this.HigherValue = HigherValue;
    }

    public String getCurrentValue() {
        return CurrentValue;
    }

    public void setCurrentValue(String CurrentValue) {
        this.CurrentValue = CurrentValue;
    }

    public String getLatestDate() {
        return LatestDate;
    }

    public void setLatestDate(String LatestDate) {
        this.LatestDate = LatestDate;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String StatusName) {
        this.StatusName = StatusName;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }
}
