package com.galbetor.anquanmanager.bean;

/**
 * Inspection point not yet bound to a tag: {ID, Name}.
 */
public class NfcWhitebean {

    private String ID;
    private String Name;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    /**
     * This is the text listed in the tag picker. The picked position maps back to this bean.
     */
    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
