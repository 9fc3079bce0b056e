/*
 * Holds one record: an ID, creation data, a JudeDate, ID-and-name string pairs for an organisation
 * and two users, four further ints, and two int codes, RunStatus and Status, each paired with
 * display name and colour strings. Every accessor reads or writes a single field. As a result, the
 * name and colour strings never follow a change to RunStatus or Status unless they are set as
 * well.
 */
package com.galbetor.anquanmanager.bean;

public class YanPanBean {

            private String ID;
            private String CreateDate;
            private String CreateUserID;
            private String CreateUserName;
            /**
             * JudeDate and CreateDate are unparsed strings, so any format is accepted and neither
             * is checked against the other.
             */
            private String JudeDate;
            /**
             * OrganizationID and OrganizationName are set separately, and nothing checks that the
             * name matches the ID. The same holds for CreateUserID with CreateUserName and
             * JudeUserID with JudeUserName.
             */
            private String OrganizationID;
            private String OrganizationName;
            private String JudeUserID;
            private String JudeUserName;
            /**
             * Running, SpecFire, FirstFire and SecondFire are unchecked ints that default to 0, so
             * an unset value cannot be told apart from a 0 that was set.
             */
            private int Running;
            private int SpecFire;
            private int FirstFire;
            private int SecondFire;
            /**
             * RunStatus and Status are int codes whose name and colour strings are set
             * independently. For example, setRunStatus(2) leaves RunStatusName and RunStatusColor
             * holding whatever they held before.
             */
            private int RunStatus;
            private String RunStatusName;
    private String RunStatusColor;
    private int Status;
    private String StatusName;
    private String StatusColor;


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

    public int getRunning() {
        return Running;
    }

    public void setRunning(int Running) {
        this.Running = Running;
    }

    public int getSpecFire() {
        return SpecFire;
    }

    public void setSpecFire(int SpecFire) {
        this.SpecFire = SpecFire;
    }

    public int getFirstFire() {
        return FirstFire;
    }

    public void setFirstFire(int FirstFire) {
        this.FirstFire = FirstFire;
    }

    public int getSecondFire() {
        return SecondFire;
    }

    public void setSecondFire(int SecondFire) {
        this.SecondFire = SecondFire;
    }

    public int getRunStatus() {
        return RunStatus;
    }

    public void setRunStatus(int RunStatus) {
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

    public int getStatus() {
        return Status;
    }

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

}
