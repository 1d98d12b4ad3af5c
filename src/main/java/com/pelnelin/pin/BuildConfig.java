package com.pelnelin.pin;

public final class BuildConfig {
    public static final String TAG = "PelneLinPIN";
    public static final String LIBRARY_PACKAGE_NAME = "com.paycore.pelnelin.pin";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "lemonpay";
    public static final int VERSION_CODE = 18;
    public static final String VERSION_NAME = "1.4.18";

    public static final boolean SHOW_LOG = true;
    public static final boolean SHOW_SENSTIVE_LOG = false;
    public static final boolean ENABLE_SCREEN_CAPTURE = false;
    public static final boolean DEBUGGER_CHECK = false;
    public static final boolean ENABLE_DEVELOPER_OPT_CHECK = false;
    public static final boolean FISERV_ATTESTATION = false;
    public static final boolean FILE_LOGGING = false;
    public static final String FILE_LOGGING_PATH = "/sdcard/download/Pelnelin";
    public static final boolean FILE_LOGGING_ISEXTERNAL = true;
    public static final boolean ENABLE_AAR_LIB = true;
}
