/*
 * Holds the six text values of a logged-in user: project code, ID, user name, real name, and the
 * user's own organization code and name. Each getter returns the field as stored, and each setter
 * assigns it through this., since parameters share the field names.
 */
package com.galbetor.anquanmanager.bean;

public class LoginBean {

    /**
     * All six fields are null until set.
     */
    private String ProjectCode;
    private String ID;
    private String UserName;
    private String RealName;
    private String SelfOrgCode;
    private String SelfOrgName;

    public String getProjectCode() {
        return ProjectCode;
    }

    public void setProjectCode(String ProjectCode) {
        this.ProjectCode = ProjectCode;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String RealName) {
        this.RealName = RealName;
    }

    public String getSelfOrgCode() {
        return SelfOrgCode;
    }

    public void setSelfOrgCode(String SelfOrgCode) {
        this.SelfOrgCode = SelfOrgCode;
    }

    public String getSelfOrgName() {
        return SelfOrgName;
    }

    public void setSelfOrgName(String SelfOrgName) {
        this.SelfOrgName = SelfOrgName;
    }
}
