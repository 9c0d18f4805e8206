/*
 * Opens an error screen after an uncaught exception and later restarts or ends the app from it.
 * install must run first: it stores the Application and chains a default handler. While
 * config.enabled, that handler starts DefaultErrorActivity with the stack trace, the config and
 * the restart class as extras, then always hands the exception to the handler that was installed
 * before. The static getters read those extras back on the error screen, falling back to a fresh
 * RestartConfig. The restart methods finish the error screen, optionally start a launch intent,
 * and kill the process.
 */
package com.melverel.cloudoffice.crash;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.Log;

import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * <p>崩溃时打开 DefaultErrorActivity：install 装上未捕获异常处理，崩溃信息与重启配置放在 Intent 里</p>
 */
public final class CrashIntentHelper {

    private static final String TAG = "CrashIntentHelper";

    private static final String EXTRA_STACK_TRACE = "crash.extra.stack_trace";
    private static final String EXTRA_RESTART_ACTIVITY_CLASS = "crash.extra.restart_activity_class";
    private static final String EXTRA_CONFIG = "crash.extra.config";

    private static Application application;

    private static RestartConfig config = new RestartConfig();

    private CrashIntentHelper() {
    }

    /**
     * 装上未捕获异常处理：主线程崩溃时打开错误页，再交给原来的处理
     */
    public static void install(Application app) {
        application = app;
        // The old handler is captured before it is replaced so the crash still reaches it
        // afterwards.
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            // The catch makes sure that a failure to show the page still lets the previous handler
            // run.
            try {
                if (config.enabled) {
                    startErrorActivity(throwable);
                }
            } catch (Throwable t) {
                Log.e(TAG, "unable to show the error page", t);
            }
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
    }

    private static void startErrorActivity(Throwable throwable) {
        // Without a prior install there is no context to start from, so nothing is shown.
        if (application == null) {
            return;
        }
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        String stackTrace = writer.toString();
        // Intent 的大小有限，过长的堆栈截断
        if (stackTrace.length() > 128 * 1024) {
            // A trace of 200,000 characters keeps its first 131,072 and gets " [...]" appended.
            stackTrace = stackTrace.substring(0, 128 * 1024) + " [...]";
        }
        Intent intent = new Intent(application, DefaultErrorActivity.class);
        intent.putExtra(EXTRA_STACK_TRACE, stackTrace);
        intent.putExtra(EXTRA_CONFIG, config);
        if (config.restartActivityClass != null) {
            intent.putExtra(EXTRA_RESTART_ACTIVITY_CLASS, config.restartActivityClass);
        }
        // Starting an activity from an Application context needs NEW_TASK; CLEAR_TASK also drops
        // the crashed task's activities.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        application.startActivity(intent);
    }

    @SuppressWarnings("unchecked")
    public static Class<? extends Activity> getRestartActivityClass(Intent intent) {
        Serializable serializable = intent.getSerializableExtra(EXTRA_RESTART_ACTIVITY_CLASS);
        // A missing extra gives null, which fails the instanceof check, so the method returns
        // null.
        if (serializable instanceof Class) {
            return (Class<? extends Activity>) serializable;
        }
        return null;
    }

    public static RestartConfig getRestartConfig(Intent intent) {
        Serializable serializable = intent.getSerializableExtra(EXTRA_CONFIG);
        // A missing or foreign extra yields the defaults: enabled, details shown and the system
        // alert icon.
        return serializable instanceof RestartConfig ? (RestartConfig) serializable : new RestartConfig();
    }

    public static boolean shouldShowErrorDetails(Intent intent) {
        return getRestartConfig(intent).showErrorDetails;
    }

    public static int getErrorImageResource(Intent intent) {
        return getRestartConfig(intent).errorImageResource;
    }

    public static String getStackTrace(Intent intent) {
        return intent.getStringExtra(EXTRA_STACK_TRACE);
    }

    /**
     * 错误详情：时间、版本、设备与堆栈
     */
    public static String getErrorDetails(Context context, Intent intent) {
        String versionName = "unknown";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
        } catch (Exception e) {
            Log.w(TAG, "no package info", e);
        }
        // A fixed Locale.US keeps the date digits ASCII whatever the device language.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        StringBuilder details = new StringBuilder();
        details.append("Build version: ").append(versionName).append('\n');
        details.append("Current date: ").append(format.format(new Date())).append('\n');
        details.append("Device: ").append(Build.MANUFACTURER).append(' ').append(Build.MODEL).append('\n');
        details.append("OS version: Android ").append(Build.VERSION.RELEASE).append(" (SDK ").append(Build.VERSION.SDK_INT).append(")\n\n");
        details.append("Stack trace:\n").append(getStackTrace(intent));
        return details.toString();
    }

    /**
     * 从错误页重启到指定页面，并结束崩溃的进程
     */
    public static void restartApplicationWithIntent(Activity activity, Intent intent, RestartConfig config) {
        // A new cleared task makes the restarted activity the root of a fresh stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.finish();
        activity.startActivity(intent);
        // The start request is already with the system, so the target opens in a new process after
        // this one ends.
        killCurrentProcess();
    }

    /**
     * 从错误页重启到启动页
     */
    public static void restartApplication(Activity activity, RestartConfig config) {
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        // When the package has no launch activity, the app only closes.
        if (launch == null) {
            activity.finish();
            killCurrentProcess();
            return;
        }
        restartApplicationWithIntent(activity, launch, config);
    }

    private static void killCurrentProcess() {
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(10);
    }

    /**
     * 错误页的配置
     */
    public static class RestartConfig implements Serializable {

        /**
         * These defaults apply whenever a config was not passed through the intent.
         */
        public boolean enabled = true;

        public boolean showErrorDetails = true;

        public int errorImageResource = android.R.drawable.ic_dialog_alert;

        /**
         * When this is null, no restart class extra is written to the intent.
         */
        public Class<? extends Activity> restartActivityClass;
    }
}
