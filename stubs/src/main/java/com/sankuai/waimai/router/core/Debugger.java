// Stand-in for the WMRouter URI router (com.sankuai.waimai.router): no package registry here serves it.
// The router's log, which the app also uses for its own messages.
package com.sankuai.waimai.router.core;

public final class Debugger {
    public interface Logger {
        void i(String message);

        void w(String message);
    }

    private static Logger logger;
    private static boolean enableLog;

    private Debugger() {
    }

    public static void setLogger(Logger l) {
        logger = l;
    }

    public static void setEnableLog(boolean enable) {
        enableLog = enable;
    }

    /** Info messages are written only when logging is enabled. */
    public static void i(String format, Object... args) {
        if (enableLog && logger != null) {
            logger.i(format(format, args));
        }
    }

    /** Warnings (such as an unknown path) are always written. */
    public static void w(String format, Object... args) {
        if (logger != null) {
            logger.w(format(format, args));
        }
    }

    private static String format(String format, Object... args) {
        return args == null || args.length == 0 ? format : String.format(format, args);
    }
}
