package com.melverel.cloudoffice.Application;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.DateTimeUtil;
import com.melverel.cloudoffice.prefs.ThemeHelper;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Writes a crash report to external storage, then hands the crash to the previous default handler
 * so normal crash handling still happens.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private Context context;
    private Thread.UncaughtExceptionHandler defaultHandler;
    private static final int FILE_SIZE_MAX = 1024 * 1024 * 5;

    public CrashHandler(Context context) {

        this.context = context;
    }

    public void register() {
        MethodBeat.i(95353);
        // The previous handler is saved before replacing it so that it can be chained.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        MethodBeat.o(95353);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        MethodBeat.i(95354);
        // The current group is saved first, before report building, which may itself fail.
        AccountManager2 currentUser = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (currentUser != null) {
            ThemeHelper.saveAccountInfo(currentUser.getCurrentGroup());
        }
        PackageInfo info = null;
        PackageManager manager = context.getPackageManager();
        try {
            info = manager.getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e1) {
            // Falls back to version "0.0.0" when the package lookup fails.
            info = new PackageInfo();
            info.versionName = "0.0.0";
        }

        StringBuilder sb = new StringBuilder();
        sb.append("Sorry! " + info.versionName + " ");

        //android version
        sb.append(String.format("-- Android Version : sdk = %s, release = %s, inc = %s\n", Build.VERSION.SDK_INT, Build.VERSION.RELEASE, Build.VERSION.INCREMENTAL));

        //memory
        Runtime runtime = Runtime.getRuntime();
        // Bytes are divided by 1024 twice using integer division before converting to double, so
        // sub-MB fractions are lost; for example, 5,767,168 bytes shows as 5.00MB.
        sb.append(String.format("-- Memory free : %4.2fMB total : %4.2fMB max : %4.2fMB", (double) (runtime.freeMemory() / 1024) / 1024, (double) (runtime.totalMemory() / 1024) / 1024, (double) (runtime.maxMemory() / 1024) / 1024));

        //state
        sb.append(String.format("-- Thread State : %s\n", thread.getState()));

        StringWriter writer = new StringWriter();
        PrintWriter printer = new PrintWriter(writer);
        e.printStackTrace(printer);
        printer.close();
        sb.append("-- Stacktrace: \n");
        sb.append(writer.getBuffer());
        String log = sb.toString();

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                String path = Environment.getExternalStorageDirectory().toString() + File.separator + "AcmeSuite" + File.separator + "errorLog";
                File dir = new File(path);
                if (!dir.exists())
                    dir.mkdirs();
                // A timestamp prefix gives one file per crash, as long as timestamps differ.
                String filename = DateTimeUtil.formatNowFileName();
                filename += "errorLog.txt";
                File file = new File(path + File.separator + filename);
                if (!file.exists())
                    file.createNewFile();


                ByteArrayInputStream bais = null;
                FileOutputStream fos = null;

                try {
                    fos = new FileOutputStream(file);
                    bais = new ByteArrayInputStream(log.getBytes());
                    byte[] buf = new byte[1024];
                    // Copies at most FILE_SIZE_MAX = 5 * 1024 * 1024 = 5,242,880 bytes, in
                    // 1024-byte chunks.
                    int sum = FILE_SIZE_MAX;
                    int r;
                    while (sum > 0) {
                        r = bais.read(buf, 0, Math.min(sum, buf.length));
                        // A log shorter than the limit hits end-of-stream and throws after its
                        // bytes are written; the outer catch swallows it, so the file still holds
                        // the whole log.
                        if (r == -1) {
                            throw new EOFException("Unexpected end of data");
                        }
                        fos.write(buf, 0, r);
                        sum -= r;
                    }
                } finally {
                    if (fos != null)
                        fos.close();
                    if (bais != null)
                        bais.close();
                }

            } catch (Exception e1) {

            }
        }

        // Without a previous handler the process is not terminated here.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, e);
        }
        MethodBeat.o(95354);
    }
}
