package com.melverel.cloudoffice.Util.filelog;

import android.content.Context;
import android.os.Environment;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.DisplayUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 代表着一条日志，获取此类后，可调用 format 方法直接获取可输出的文本。可直接将文本写入文件
 */
class LogEntry {
    private static final SimpleDateFormat timeFormat;

    static {
        MethodBeat.i(89547);
        timeFormat = new SimpleDateFormat("HH:mm:ss");
        MethodBeat.o(89547);
    }

    String helperName;
    /**
     * folder name, relationship with log helper
     */
    String folder;
    /**
     * filename
     */
    String fileName;
    /**
     * 代码行
     */
    String location;
    /**
     * 信息内容
     */
    String message;
    /**
     * 异常
     */
    Throwable throwable;
    /**
     * 时间戳
     */
    long timestamp;

    public LogEntry(String helperName, String folder, String fileName, String location, String message, Throwable throwable, boolean withDatetime) {
        MethodBeat.i(89544);
        this.helperName = helperName;
        this.folder = folder;
        this.fileName = fileName;
        this.location = location;
        this.message = message;
        this.throwable = throwable;

        // Zero means no time prefix; only a positive value is checked in format().
        this.timestamp = withDatetime ? System.currentTimeMillis() : 0;
        MethodBeat.o(89544);
    }

    /**
     * Entries without a folder or file name are skipped by LogWriter.writeEntry.
     */
    public boolean isValid() {
        // fileName may be null
        return folder != null && fileName != null;
    }

    public File getLogDir(Context context) {
        MethodBeat.i(89545);
        // Returns null when external storage is not mounted; the writer then skips cleanup but
        // still passes the null dir to Logger.writeToFile.
        if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File root = context.getExternalCacheDir();
            File f = new File(root, folder);
            if(!f.exists()) {
                f.mkdirs();
            }

            MethodBeat.o(89545);
            return f;
        }

        MethodBeat.o(89545);
        return null;
    }

    /**
     * 获取完整的log输出内容
     *
     * @return log内容
     */
    public String format() {
        MethodBeat.i(89546);

        StringBuilder sb = new StringBuilder();

        if (timestamp > 0) {
            // The printed time is the time of formatting on the writer thread, not the stored
            // timestamp.
            sb.append(timeFormat.format(new Date()));
            sb.append("  ");
            sb.append("[");
            sb.append("26.0.0");
            sb.append("]");
        }

        if (this.location != null) {
            // Parts are joined by two spaces, e.g. "12:00:01  [26.0.0]  [(Foo.java:42)#bar]
            // hello".
            if (sb.length() > 0) {
                sb.append("  ");
            }
            sb.append(this.location);
        }

        if (this.message != null) {
            if (sb.length() > 0) {
                sb.append("  ");
            }
            sb.append(this.message);
        }

        if (this.throwable != null) {
            // The stack trace starts on a new line and is wrapped by start and end marker lines.
            if (sb.length() > 0) {
                sb.append("\n");
            }

            sb.append(exceptionStart());
            sb.append("\n");
            sb.append(DisplayUtil.getStackTraceString(this.throwable).trim());
            sb.append("\n");
            sb.append(exceptionEnd());
        }

        // A newLine() entry formats to exactly "\n" and gets no second line break.
        if (sb.length() > 0 && !"\n".equals(sb.toString())) {//空行的时候自带换行，写入的时候不需要再添加"\n"
            sb.append("\n");
        }

        String result = sb.toString();
        MethodBeat.o(89546);
        return result;
    }

    private static String exceptionStart() {
        return "----------------------------EXCEPTION START----------------------------";
    }

    private static String exceptionEnd() {
        return "----------------------------EXCEPTION   END----------------------------";
    }
}
