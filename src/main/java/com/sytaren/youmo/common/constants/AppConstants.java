package com.sytaren.youmo.common.constants;

/** Values of the signed-in user kept for the whole process. */
public class AppConstants {
    public static String SELF_SEX = "1";
    public static String SELF_HEADPHO;
}
