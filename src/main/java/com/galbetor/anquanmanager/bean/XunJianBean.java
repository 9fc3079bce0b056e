/*
 * Holds one record of string fields plus an int type, each written and read by its own accessor
 * with no conversion, so every value leaves exactly as it was set. Strings stay null and type
 * stays 0 until set. Lower-case and capitalised field names are mixed, and each accessor follows
 * its field's spelling, as getJczt does for jczt and getCreateUserName for CreateUserName.
 */
package com.galbetor.anquanmanager.bean;

public class XunJianBean {

    private String dw;
    private String xjbz;
    private String xjpc;
    private String jcjg;
    private String jcnr;
    /**
     * jczt and clzt each have a separate name field, jcztname and clztname. Each of these is set
     * by its own setter and never filled from the matching code field.
     */
    private String jczt;
    private String jcztname;
    private String clzt;
    private String clztname;
    private String ID;
    /**
     * CreateDate and xjsj are plain strings, so no date format is enforced.
     */
    private String CreateDate;
    private String CreateUserID;
    private String CreateUserName;
    private String authorname;
    private String sbbm;
    /**
     * type is an int while typename is a separate string, and setType does not touch typename, so
     * both have to be set together to stay in step.
     */
    private int type;
    private String typename;
    private String sbwh;
    private String sbmc;
    private String xjsj;
    /**
     * IsDeclare is a String rather than a boolean, so it holds whatever text was set, or null
     * before that.
     */
    private String IsDeclare;
    private String HIHiddenDangersID;
    public String getHIHiddenDangersID() {
        return HIHiddenDangersID;
    }

    public void setHIHiddenDangersID(String HIHiddenDangersID) {
        this.HIHiddenDangersID = HIHiddenDangersID;
    }
    public String getIsDeclare() {
        return IsDeclare;
    }

    public void setIsDeclare(String IsDeclare) {
        this.IsDeclare = IsDeclare;
    }

    public String getDw() {
        return dw;
    }

    public void setDw(String dw) {
        this.dw = dw;
    }

    public String getXjbz() {
        return xjbz;
    }

    public void setXjbz(String xjbz) {
        this.xjbz = xjbz;
    }

    public String getXjpc() {
        return xjpc;
    }

    public void setXjpc(String xjpc) {
        this.xjpc = xjpc;
    }

    public String getJcjg() {
        return jcjg;
    }

    public void setJcjg(String jcjg) {
        this.jcjg = jcjg;
    }

    public String getJcnr() {
        return jcnr;
    }

    public void setJcnr(String jcnr) {
        this.jcnr = jcnr;
    }

    public String getJczt() {
        return jczt;
    }

    public void setJczt(String jczt) {
        this.jczt = jczt;
    }

    public String getJcztname() {
        return jcztname;
    }

    public void setJcztname(String jcztname) {
        this.jcztname = jcztname;
    }

    public String getClzt() {
        return clzt;
    }

    public void setClzt(String clzt) {
        this.clzt = clzt;
    }

    public String getClztname() {
        return clztname;
    }

    public void setClztname(String clztname) {
        this.clztname = clztname;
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

    /**
     * This setter and the two after it assign without this. because each parameter differs from
     * CreateDate, CreateUserID or CreateUserName only in the case of its first letter. Renaming a
     * parameter to match its field would make the line assign that parameter to itself.
     */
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

    public String getSbwh() {
        return sbwh;
    }

    public void setSbwh(String sbwh) {
        this.sbwh = sbwh;
    }

    public String getSbmc() {
        return sbmc;
    }

    public void setSbmc(String sbmc) {
        this.sbmc = sbmc;
    }

    public String getXjsj() {
        return xjsj;
    }

    public void setXjsj(String xjsj) {
        this.xjsj = xjsj;
    }

    public String getAuthorname() {
        return authorname;
    }

    public void setAuthorname(String authorname) {
        this.authorname = authorname;
    }

    public String getSbbm() {
        return sbbm;
    }

    public void setSbbm(String sbbm) {
        this.sbbm = sbbm;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }
}
