/*
 * Holds the names of the app's custom JPush and MiPush permissions as string constants.
 */
package com.galbetor.anquanmanager;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.galbetor.anquanmanager.permission.JPUSH_MESSAGE";
        public static final String MIPUSH_RECEIVE="com.galbetor.anquanmanager.permission.MIPUSH_RECEIVE";
    }
}
