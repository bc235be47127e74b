package com.sytaren.youmo.common.constants;

/**
 * Values of the signed-in user kept for the whole process.
 */
public class AppConstants {
    /** Own sex: "1" man, "2" woman; set by UserSession.setUserSex. */
    public static String SELF_SEX = "1";
    /** Own head photo url; set by UserSession.setSelfHeadpho. */
    public static String SELF_HEADPHO;
}
