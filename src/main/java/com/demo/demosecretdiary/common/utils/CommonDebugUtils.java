/*
 * Groups static logging entry points, one pair per Android Log level from verbose to wtf, each in
 * a message form and a message-plus-Throwable form, so callers share one switch point for log
 * output.
 */
package com.demo.demosecretdiary.common.utils;

/**
 * Debug logging is disabled; all logging methods are no-ops.
 */
public class CommonDebugUtils {
    /**
     * Callers such as CommonUtils test this before printing stack traces, so while it returns
     * false those traces are never printed.
     */
    public static boolean isDebug() {
        return false;
    }

    public static void logVerbose(String tag, String message) {
    }

    public static void logVerboseWithThrowable(String tag, String message, Throwable throwable) {
    }

    public static void logDebug(String tag, String message) {
    }

    public static void logDebugWithThrowable(String tag, String message, Throwable throwable) {
    }

    public static void logInfo(String tag, String message) {
    }

    public static void logInfoWithThrowable(String tag, String message, Throwable throwable) {
    }

    public static void logWarning(String tag, String message) {
    }

    public static void logWarningWithThrowable(String tag, String message, Throwable throwable) {
    }

    public static void logError(String tag, String message) {
    }

    public static void logErrorWithThrowable(String tag, String message, Throwable throwable) {
    }

    public static void wtf(String tag, String message) {
    }

    public static void wtf(String tag, String message, Throwable throwable) {
    }
}
