/*
 * Holds a status code and message together with a two-level list of DataBean entries. Each entry
 * is a key/name/value with an int render type, a submit URL and a checked flag. The outer class
 * carries its own checked flag, and no method here links it to the entries' flags.
 */
package com.galbetor.anquanmanager.bean;

import java.util.List;

public class ZuoyeListListBean {

    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    private int statusCode;
    private String statusMsg;
    /**
     * Nested lists: getData().get(i).get(j) is the j-th entry of the i-th inner list. The field is
     * null until setData runs.
     */
    private List<List<DataBean>> data;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }

    public List<List<DataBean>> getData() {
        return data;
    }

    public void setData(List<List<DataBean>> data) {
        this.data = data;
    }

    public static class DataBean {

        private String Key;
        private String Name;
        private String Value;
        /**
         * Held as an int here, whereas ZuoYeListBean stores EnumRenderType as a String, so values
         * pass between the two only by conversion.
         */
        private int EnumRenderType;
        private String SubmitUrl;
        private boolean isChecked;

        public String getKey() {
            return Key;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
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

        public int getEnumRenderType() {
            return EnumRenderType;
        }

        public void setEnumRenderType(int enumRenderType) {
            EnumRenderType = enumRenderType;
        }

        public String getSubmitUrl() {
            return SubmitUrl;
        }

        public void setSubmitUrl(String submitUrl) {
            SubmitUrl = submitUrl;
        }
    }
}
