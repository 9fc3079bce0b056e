/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.galbetor.anquanmanager.bean;

public class HomeRecordBean {
}
