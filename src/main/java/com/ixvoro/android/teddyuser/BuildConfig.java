package com.ixvoro.android.teddyuser;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.ixvoro.android.teddyuser";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "uat";
  public static final int VERSION_CODE = 196;
  public static final String VERSION_NAME = "1.41.0";
  public static final boolean isDevMode = false;
  public static final int BESTAPP_DEPLOY_BUILDNUM = 0;
}
