package com.dt.smart.aotos;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dt.smart.aotos";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = 10110;
  public static final String VERSION_NAME = "1.0.1.10";
  // A setting: the system property aotos.base.url points the app at another server.
  public static final String BASE_URL = System.getProperty("aotos.base.url", "https://api.vendor.example");
  public static final String H5_HOST = "https://file.vendor.example";
}
