/*
 * Stores one record as five strings: a name, the operating user's name, content text and the
 * creation date in two forms. Only getters and setters exist, so nothing derives CreateDateStr
 * from CreateDate; each must be set separately.
 */
package com.galbetor.anquanmanager.bean;

public class ZuoyeRizhiBean {

    private String Name;
    private String OperateUserName;
    private String Content;
    private String CreateDate;
    private String CreateDateStr;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getOperateUserName() {
        return OperateUserName;
    }

    public void setOperateUserName(String operateUserName) {
        OperateUserName = operateUserName;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getCreateDateStr() {
        return CreateDateStr;
    }

    public void setCreateDateStr(String createDateStr) {
        CreateDateStr = createDateStr;
    }
}
