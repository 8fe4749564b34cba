package com.lorralix.easypixels;

/**
 * 自动生成的BuildConfig类，包含了构建配置信息
 * 包括应用ID、构建类型、调试模式以及版本信息
 */
public final class BuildConfig {
    /**
     * 调试模式标志
     */
    public static final boolean DEBUG = false;

    /**
     * 应用程序ID
     */
    public static final String APPLICATION_ID = "com.smartcodecloud.easypixels";

    /**
     * 构建类型（debug/release）
     */
    public static final String BUILD_TYPE = "release";

    /**
     * 应用版本代码
     */
    public static final int VERSION_CODE = 2;

    /**
     * 应用版本名称
     */
    public static final String VERSION_NAME = "1.0.1";
}
