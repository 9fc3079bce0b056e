/*
 * Plain data holder for one field entry. It holds identifying strings (key, name, value and type),
 * display and submission strings, an int option, a required flag, and two lists of nested beans:
 * one describes attached files and one holds key/value show conditions. There is no logic; each
 * member is a private field behind a getter and setter, and the nested classes follow the same
 * pattern. Until a setter runs, every list and string is null, Option is 0 and both flags are
 * false.
 */
package com.galbetor.anquanmanager.bean;

import java.io.File;
import java.util.List;

public class ZuoYeListBean {

    private String Text;
    private String EnumRenderType;
    private String SubmitUrl;
    private String Key;
    private String Name;
    private String Value;
    private String FieldType;
    private String FieldTypeDescribe;
    private int Option;
    private boolean IsRequired;
    private List<AttementInfosBean> AttementInfos;
    private List<ShowConditionsBean> ShowConditions;
    /**
     * Not tied to any other field here; it uses the lower-case isVisi/setVisi accessor style,
     * while the rest use capitalised field names.
     */
    private boolean isVisi;

    public boolean isVisi() {
        return isVisi;
    }

    public void setVisi(boolean visi) {
        isVisi = visi;
    }

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    public String getEnumRenderType() {
        return EnumRenderType;
    }

    public void setEnumRenderType(String enumRenderType) {
        EnumRenderType = enumRenderType;
    }

    public String getSubmitUrl() {
        return SubmitUrl;
    }

    public void setSubmitUrl(String submitUrl) {
        SubmitUrl = submitUrl;
    }

    public List<AttementInfosBean> getAttementInfos() {
        return AttementInfos;
    }

    public void setAttementInfos(List<AttementInfosBean> attementInfos) {
        AttementInfos = attementInfos;
    }

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        Key = key;
    }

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

    public String getFieldType() {
        return FieldType;
    }

    public void setFieldType(String fieldType) {
        FieldType = fieldType;
    }

    public String getFieldTypeDescribe() {
        return FieldTypeDescribe;
    }

    public void setFieldTypeDescribe(String fieldTypeDescribe) {
        FieldTypeDescribe = fieldTypeDescribe;
    }

    public int getOption() {
        return Option;
    }

    public void setOption(int option) {
        Option = option;
    }

    /**
     * Accessor names are built from the field name IsRequired, which gives the doubled prefix;
     * callers must use isIsRequired and setIsRequired.
     */
    public boolean isIsRequired() {
        return IsRequired;
    }

    public void setIsRequired(boolean isRequired) {
        IsRequired = isRequired;
    }

    public List<ShowConditionsBean> getShowConditions() {
        return ShowConditions;
    }

    public void setShowConditions(List<ShowConditionsBean> showConditions) {
        ShowConditions = showConditions;
    }

    /**
     * One attachment: an ID, a name and a path as strings, plus a java.io.File reference. Nothing
     * here keeps file and FilePath consistent, so each is set on its own.
     */
    public static class AttementInfosBean {

        private String FileID;
        private String Name;
        private String FilePath;
        private File file;

        public String getFileID() {
            return FileID;
        }

        public void setFileID(String fileID) {
            FileID = fileID;
        }

        public File getFile() {
            return file;
        }

        public void setFile(File file) {
            this.file = file;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getFilePath() {
            return FilePath;
        }

        public void setFilePath(String filePath) {
            FilePath = filePath;
        }
    }

    /**
     * A single key/value pair; the class only stores it, and nothing here checks the condition
     * against another entry's values.
     */
    public static class ShowConditionsBean {
        private String Key;
        private String Value;

        public String getKey() {
            return Key;
        }

        public void setKey(String key) {
            Key = key;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String value) {
            Value = value;
        }
    }
}
