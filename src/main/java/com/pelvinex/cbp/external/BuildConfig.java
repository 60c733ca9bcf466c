package com.pelvinex.cbp.external;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  
  @Deprecated
  public static final String APPLICATION_ID = "com.pelvinex.cbp.external";
  
  public static final String BUILD_TYPE = "release";
  
  public static final String FLAVOR = "";
  
  public static final int VERSION_CODE = 1;
  
  public static final String VERSION_NAME = "";

  public static final String LIBRARY_PACKAGE_NAME = "com.pelvinex.cbp.external";

  public static final String jarVersion="6.0.1";
  public static final String jarEnvironment="PROD";
  public static final String jarHead="";
  public static final String jarType="";
  public static final String jarTimestamp="";

  public static final boolean showLogs=false;
}
