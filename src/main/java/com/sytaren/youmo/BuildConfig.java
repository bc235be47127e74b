package com.sytaren.youmo;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.sytaren.youmo";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "vivo";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";
  public static final boolean LOG_DEBUG = false;
}
