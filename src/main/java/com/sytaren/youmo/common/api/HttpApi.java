/*
 * Holds the server paths used by the services. The static block sets HOST once from the
 * "youmo.api" system property, falling back to a local default, and setHost can change it later.
 * Each setHost call rebuilds the two page urls from HOST. The nested classes hold relative paths
 * that BaseHttpService appends to HOST, so none of them starts with a slash.
 */
package com.sytaren.youmo.common.api;

/** API paths; the host is a setting (system property "youmo.api" or setHost). */
public class HttpApi {
    /**
     * Read on each request, so a setHost call affects every request sent after it. The page urls
     * follow HOST only when they are rebuilt through setHost.
     */
    public static String HOST;
    public static String USER_INTRODUCTION;
    public static String USER_POLICY;

    static {
        setHost(System.getProperty("youmo.api", "http://127.0.0.1:8080/"));
    }

    public static void setHost(String host) {
        HOST = host.endsWith("/") ? host : host + "/";
        USER_INTRODUCTION = HOST + "page/agreement.html";
        USER_POLICY = HOST + "page/privacy.html";
    }

    public static class User {
        public static final String LOGIN = "user/login";
        public static final String GET_USERINFO_BYSELF = "user/get_userinfo_byself";
        public static final String GET_USERINFO = "user/get_userinfo";
        public static final String SET_USERINFO = "user/set_userinfo";
        public static final String GET_USER_CONFIG = "user/get_user_config";
        public static final String SET_USER_CONFIG = "user/set_user_config";
        public static final String GET_TRENDS_LIST = "user/get_trends_list";
        public static final String ADD_TRENDS = "user/add_trends";
        public static final String GET_BLACK_LIST = "user/get_black_list";
        public static final String REMOVE_BLACK = "user/remove_black";
        public static final String EXIT_DELETE = "user/exit_delete";
        public static final String SET_FACE_AUTH = "user/set_face_auth";
    }

    public static class Setting {
        public static final String GET_SYS_PARAM = "setting/get_sys_param";
        public static final String GET_MY_PAM = "setting/get_my_pam";
        public static final String FEEDBACK = "setting/feedback";
    }

    public static class Home {
        public static final String GET_USER_LIST = "home/get_user_list";
        public static final String GET_FOLLOW_LIST = "home/get_follow_list";
        public static final String GET_DRIFT_TREND = "home/get_drift_trend";
    }

    public static class Friend {
        public static final String FOLLOW = "friend/follow";
        public static final String CANCEL_FOLLOW = "friend/cancel_follow";
        public static final String SET_MEMO_NAME = "friend/set_memo_name";
    }

    public static class Upload {
        public static final String QINIU_TOKEN = "upload/qiniu_token";
        public static final String UPLOAD_FILE = "upload/upload_file";
        public static final String QINIU_FORM = "qiniu/";
    }
}
