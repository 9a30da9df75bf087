/*
 * Route path strings that screens are addressed by, grouped by business area under banner
 * comments. Every member is a public static final String compile-time constant, so Java copies
 * each value into every class that reads it, and changing a value needs those classes recompiled.
 */
package com.solnevex.library.utils;

/**
 * No state or methods; callers read members directly as RoutePath.NAME.
 */
public class RoutePath {

    ////////////////////////////////////常规/////////////////////////////////////////////////////

    public static final String ROUTE_PARK_SELECTION = "/park/selection";// 园区选择
    /**
     * Most values take the form /name/home or /name/main. ROUTE_PARK_SELECTION and
     * ROUTE_SERVICE_EDIT end in selection and edit instead.
     */
    public static final String ROUTE_SERVICE_EDIT = "/service/edit";

    /**
     * The main shell route, followed by the three tab routes, each with its own first segment
     * ending in _fm.
     */
    public static final String ROUTE_MAIN = "/main/main_home";
    public static final String ROUTE_KNOWLEDGE_HOME = "/knowledge_home/main";
    public static final String ROUTE_MAIN_HOME_FM = "/main_home_fm/main"; //首页
    public static final String ROUTE_MAIN_STATS_FM = "/main_stats_fm/main"; //制表
    public static final String ROUTE_MAIN_PERSON_FM = "/main_person_fm/main"; //我的

    /**
     * ROUTE_ASSETS_HOME and ROUTE_ASSETS_MGEMT_HOME carry the same label but point to different
     * paths, /assets_home/main and /assets_mgemt/main, so one cannot replace the other.
     */
    public static final String ROUTE_ASSETS_HOME = "/assets_home/main"; // 资产管理

    public static final String ROUTE_ASSETS_MGEMT_HOME = "/assets_mgemt/main"; // 资产管理
    public static final String ROUTE_ASSETS_DETAIL = "/assets_detail/main"; // 资产管理详情

    public static final String ROUTE_MISSED_PATROL_HOME = "/missed_patrol/main"; // 漏检巡查
    public static final String ROUTE_INSPECTION_ASSETS_DETAIL = "/inspection_assets_detail/main"; // 漏检巡查详情

    /**
     * These three share one label yet have distinct paths, split between a user-level home, a
     * general home and a detail page.
     */
    public static final String ROUTE_INSPECTION_USER_MGENT_HOME = "/inspection_user_mgent/main"; // 巡查统计
    public static final String ROUTE_INSPECTION_MGENT_HOME = "/inspection_mgent/main"; // 巡查统计
    public static final String ROUTE_INSPECTION_MGENT_DETAIL = "/inspection_mgent_detail/main"; // 巡查统计


    /**
     * The list route ends in home while its detail and add routes end in main.
     */
    public static final String ROUTE_ASSETS_WORK_LIST = "/assets_work_list/home"; // 资产列表
    public static final String ROUTE_ASSETS_WORK_LIST_DETAIL = "/assets_work_list_detail/main"; // 资产详情
    public static final String ROUTE_ASSETS_WORK_LIST_ADD = "/assets_work_list_add/main"; // 资产添加

    public static final String ROUTE_ENTERPRISE_OPERATION_HOME = "/enterprise_operation/home";

    public static final String ROUTE_SUPPLIER_HOME = "/supplier_home/main"; // 供应商管理

    public static final String ROUTE_PERSON_INFO = "/mine_person/info"; //个人信息

    /**
     * Login-related routes; ROUTE_LOGIN_FINGER and ROUTE_LOGIN_NEW_HOME differ only in their first
     * segment.
     */
    public static final String ROUTE_UPDATE_USER = "/update_user/home"; //修改信息
    public static final String ROUTE_LOGIN_FINGER = "/login_finger/home"; // 指纹登录
    public static final String ROUTE_LOGIN_NEW_HOME = "/login_new/home"; // 登录
    /**
     * The two web view routes differ only by the _portrait suffix in the first segment.
     */
    public static final String ROUTE_WEBVIEW = "/webview/home";
    public static final String ROUTE_WEBVIEW_PORTRAIT = "/webview_portrait/home";


    ////////////////////////////////////置业/////////////////////////////////////////////////////

    public static final String ROUTE_PROPERTY_WORK = "/property_work/home";
    /**
     * ROUTE_PROPERTY_PATROL keeps an upper-case P inside its value, so strings compared against it
     * must match that case exactly.
     */
    public static final String ROUTE_PROPERTY_WORK_SCAN = "/property_work_scan/home";
    public static final String ROUTE_PROPERTY_PATROL = "/property_Patrol/home";


    ////////////////////////////////物业服务/////////////////////////////////////////////////////
    public static final String ROUTE_POLICY_LIST = "/policy_list/home";
    /**
     * A list and detail pair, like the team visit, invoice title and snack pairs below it.
     */
    public static final String ROUTE_POLICY_DETAIL = "/policy_detail/home";

    public static final String ROUTE_TEAM_VISIT_HOME = "/team_visit/home";

    public static final String ROUTE_TEAM_VISIT_DETAIL = "/team_visit_detail/home";

    public static final String ROUTE_WORK_LIST = "/work_list/home";

    public static final String ROUTE_VISIT_WORK = "/visit_work/home";

    public static final String ROUTE_DOOR_STATE = "/door_state/home";

    public static final String ROUTE_INVOICE_TITLE = "/invoice_title/home";

    public static final String ROUTE_INVOICE_TITLE_DETAIL = "/invoice_title_detail/home";

    public static final String ROUTE_CARD_APPROVAL = "/card_approval/home";

    public static final String ROUTE_CARD_STOP = "/card_stop/home";

    public static final String ROUTE_OWNER_CARD_QUERY_HOME="/owner_card_query/home";

    public static final String ROUTE_COMPANY_QUERY="/company_query/home";

    /**
     * The user query detail route is declared before its list route; order here has no effect on
     * the values.
     */
    public static final String ROUTE_USER_QUERY_DETAIL = "/user_query_detail/home";

    public static final String ROUTE_USER_QUERY = "/user_query/home";

    public static final String ROUTE_HOUSING_RENTAL_HOME = "/housing_rental/home";

    public static final String ROUTE_MIDNIGHT_SNACK = "/midnight_snack/home";

    public static final String ROUTE_MIDNIGHT_SNACK_DETAIL = "/midnight_snack_detail/home";



    /////////////////////////////////工作台///////////////////////////////////////////////

    public static final String ROUTE_SCAN_DECORATION = "/scan_decoration/home";            //扫码办理


    public static final String ROUTE_MY_PRAKING = "/my_praking/home";

    public static final String ROUTE_PRAKING_FEE = "/praking_fee/home";

    /**
     * ROUTE_PRAKING_FEE and ROUTE_PRAKING_FEE_RESULT differ only by the _result suffix in their
     * first segment.
     */
    public static final String ROUTE_PRAKING_FEE_RESULT = "/praking_fee_result/home";

    public static final String ROUTE_MY_ARTICLE = "/my_article/home";

    public static final String ROUTE_MY_DECORATION = "/my_decoration/home";              //我的装修

    public static final String ROUTE_MY_CONSTRUCTION = "/my_construction/home";          //我的施工

    public static final String ROUTE_MY_RENOVATION = "/my_renovation/home";              //我的改造


    /////////////////////////////////招商销售///////////////////////////////////////////////
    public static final String ROUTE_RENT_CONTROL_HOME = "/rent_control/home";
    public static final String ROUTE_SALES_CONTROL_HOME = "/sales_control/home";               // 销售管理

    public static final String ROUTE_MY_MARKETING_HOME = "/my_marketing/home";                  // 我的
    public static final String ROUTE_ENTERPRISE_HOME = "/enterprise/home";                  // 租户管理

    /**
     * ROUTE_READILY_PHOTO uses the first segment readily, while its detail and review routes use
     * readily_photo and readily_photo_review.
     */
    public static final String ROUTE_READILY_PHOTO = "/readily/photo_home";                  // 即拍即办
    public static final String ROUTE_ADMISSIBLE_DETAIL = "/readily_photo/detail";
    public static final String ROUTE_READILY_PHOTO_REVIEW = "/readily_photo_review/home";         //预审

    /**
     * The advertising home uses the first segment offline_advertising, while its two detail routes
     * drop the offline prefix.
     */
    public static final String ROUTE_ADVERTISING = "/offline_advertising/home";
    public static final String ROUTE_ADVERTISING_DETAIL = "/advertising_detail/home";
    public static final String ROUTE_ADVERTISING_NOTICE_DETAIL = "/advertising_notice_detail/home";



    /////////////////////////////////党群服务///////////////////////////////////////////////

    public static final String ROUTE_PARTY_AUTH = "/party/auth_home";
    public static final String ROUTE_PARTY_AUTH_DETAIL = "/party_auth/detail";
    public static final String ROUTE_UNIVERSAL_MARKETING_HOME = "/universal_marketing/home";

    /////////////////////////////////巡检///////////////////////////////////////////////
    public static final String ROUTE_INSPECT_TICKET = "/inspect/ticket";
    /**
     * This value has three segments and ends with a slash, unlike the two-segment form used by the
     * other constants.
     */
    public static final String ROUTE_INSPECT_TICKET_DETAIL = "/inspect/ticket_detail/";

    /////////////////////////////////审批///////////////////////////////////////////////
    public static final String ROUTE_PERSON_APPROVAL_RECORD_DETAIL = "/person_record/detail"; // 个人审批记录查看页

    /////////////////////////////////员工拜访///////////////////////////////////////////////
    public static final String ROUTE_HOME_TOP_TENANT = "/home_top_tenant/home";
    /**
     * Four routes sharing the home_top_ prefix, one each for tenant, owner, property and parking,
     * all ending in /home.
     */
    public static final String ROUTE_HOME_TOP_OWNER = "/home_top_owner/home";
    public static final String ROUTE_HOME_TOP_PROPERTY = "/home_top_property/home";
    public static final String ROUTE_HOME_TOP_PARKING = "/home_top_parking/home";

    /////////////////////////////////园区监管///////////////////////////////////////////////
    public static final String ROUTE_VISITOR_MAIN = "/visitor_main/home";
    /**
     * Detail counterpart of ROUTE_VISITOR_MAIN, formed by adding _detail to the first segment.
     */
    public static final String ROUTE_VISITOR_MAIN_DETAIL = "/visitor_main_detail/home";




}
