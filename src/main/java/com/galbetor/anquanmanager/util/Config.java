/*
 * Server routes as string constants, one per endpoint; each is a path only, with no host, query
 * string or trailing slash, so the address before it and any parameters are added where the
 * request is built.
 */
package com.galbetor.anquanmanager.util;

/**
 * Server routes. Every caller puts the base address that the user set (CApplication.getConfigUrl) before them.
 */
public class Config {
    /**
     * Every value here is /api/ followed by the constant's own name, letter for letter and in the
     * same case, e.g. Activitydl gives /api/Activitydl; a new route keeps that pattern.
     */
    public static final String Activitydl = "/api/Activitydl";
    public static final String ChangePonitState = "/api/ChangePonitState";
    public static final String CheckWhetherItCanBeBound = "/api/CheckWhetherItCanBeBound";
    /**
     * Constants are kept in alphabetical order ignoring case, which is why lower-case names such
     * as danger and dict sit between upper-case ones.
     */
    public static final String danger = "/api/danger";
    public static final String dangerlist = "/api/dangerlist";
    /**
     * Several routes come in pairs that differ only by a trailing list, e.g. DCSTech and
     * DCSTechlist or danger and dangerlist; both are plain Strings, so picking the wrong one of a
     * pair compiles and only shows up at the server.
     */
    public static final String DCSMoniteTypeList = "/api/DCSMoniteTypeList";
    public static final String DCSTech = "/api/DCSTech";
    public static final String DCSTechlist = "/api/DCSTechlist";
    public static final String DCSTechRecord = "/api/DCSTechRecord";
    public static final String DCSTechRecordlist = "/api/DCSTechRecordlist";
    public static final String DCSToxic = "/api/DCSToxic";
    public static final String DCSToxiclist = "/api/DCSToxiclist";
    public static final String DCSToxicRecord = "/api/DCSToxicRecord";
    public static final String DCSToxicRecordlist = "/api/DCSToxicRecordlist";
    public static final String dict = "/api/dict";
    public static final String Equipmentdl = "/api/Equipmentdl";
    public static final String Equipmentlist = "/api/Equipmentlist";
    public static final String examQuestions = "/api/examQuestions";
    public static final String examResults = "/api/examResults";
    public static final String exams = "/api/exams";
    public static final String examSubmit = "/api/examSubmit";
    public static final String FactoryArealist = "/api/FactoryArealist";
    public static final String FitStatusList = "/api/FitStatusList";
    public static final String GetAppVersion = "/api/GetAppVersion";
    public static final String GetEntityDropDownList = "/api/GetEntityDropDownList";
    public static final String GetInspectionStandards = "/api/GetInspectionStandards";
    public static final String GetListData = "/api/GetListData";
    public static final String GetMyHiddenDangerCount = "/api/GetMyHiddenDangerCount";
    public static final String GetMyTaskCount = "/api/GetMyTaskCount";
    public static final String GetMyTotalTaskCount = "/api/GetMyTotalTaskCount";
    public static final String GetOperateLog = "/api/GetOperateLog";
    public static final String GetSearchFormParameter = "/api/GetSearchFormParameter";
    public static final String GetSubmitFormParameter = "/api/GetSubmitFormParameter";
    public static final String GetTodayTaskCount = "/api/GetTodayTaskCount";
    public static final String GetUnRegisteredInspectionPoints = "/api/GetUnRegisteredInspectionPoints";
    public static final String GetWarningCount = "/api/GetWarningCount";
    public static final String InspectionRecordSubmit = "/api/InspectionRecordSubmit";
    public static final String list = "/api/list";
    public static final String login = "/api/login";
    public static final String Organizationlist = "/api/Organizationlist";
    public static final String RiskpointActivity = "/api/RiskpointActivity";
    public static final String RiskpointEquipment = "/api/RiskpointEquipment";
    public static final String RiskpointList = "/api/RiskpointList";
    public static final String RJStandardlist = "/api/RJStandardlist";
    public static final String RJudement = "/api/RJudement";
    public static final String RJudementCreate = "/api/RJudementCreate";
    public static final String RJudementlist = "/api/RJudementlist";
    /**
     * Save and UpoladFiles have the same form as the reading routes; the method and body used for
     * any route are chosen by the caller, not here.
     */
    public static final String Save = "/api/Save";
    public static final String UpoladFiles = "/api/UpoladFiles";
    public static final String userInfolist = "/api/userInfolist";
    public static final String Xjlist = "/api/Xjlist";
    public static final String Xjsub = "/api/Xjsub";
    public static final String Xjsublist = "/api/Xjsublist";
    /**
     * XjXj closes the /api/ group; url below is only a slash and does not carry the /api/ part.
     */
    public static final String XjXj = "/api/XjXj";
    /** Prefix of the statistics pages, followed by the page's name (WebX5Activity). */
    public static final String url = "/";
}
