/*
 * Plain holder for one log entry with name, content, creation date and operator name, all kept as
 * strings as received.
 */
package com.galbetor.anquanmanager.bean;

/**
 * Hazard operation log entry; fastjson fills Createdate from the key CreateDate (case-insensitive).
 */
public class RiZhiBean {

    private String Name;
    private String Content;
    /**
     * The date is kept as a string; nothing here parses or formats it.
     */
    private String Createdate;
    private String OperateName;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getCreatedate() {
        return Createdate;
    }

    public void setCreatedate(String createdate) {
        Createdate = createdate;
    }

    public String getOperateName() {
        return OperateName;
    }

    public void setOperateName(String operateName) {
        OperateName = operateName;
    }
}
