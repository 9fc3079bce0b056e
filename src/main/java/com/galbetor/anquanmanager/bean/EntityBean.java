package com.galbetor.anquanmanager.bean;

/**
 * Drop-down entry {Name, Value} of entity lists; checked is local selection state.
 */
public class EntityBean {

    private String Name;
    private String Value;
    /**
     * Starts false on every parse. The multi-select dialog toggles it and reads it back on 确定.
     */
    private boolean isChecked;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
