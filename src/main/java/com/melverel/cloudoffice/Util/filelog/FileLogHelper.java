package com.melverel.cloudoffice.Util.filelog;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 日志存储对象
 * 使用Thread Safe的方式向Cache Directory下的日志文件写入日志。
 */
public abstract class FileLogHelper {
    private Context context;
    private LogWriter writer;
    /**
     * Filled by log() and emptied only by flush(); nothing is written until flush() is called.
     */
    private final List<LogEntry> entries;
    /**
     * flush() may only run on this thread, because the entry list is an unsynchronized ArrayList.
     */
    private final Thread creatorThread;

    FileLogHelper(Context context) {
        this.context = context;
        creatorThread = Thread.currentThread();

        writer = LogWriter.getInstance(context);
        entries = new ArrayList<>();

    }

    /**
     * 记录日志
     *
     * @param message 内容
     * @return this
     */
    public FileLogHelper log(String message) {
        return log(message, true);
    }

    /**
     * 记录日志
     *
     * @param message      内容
     * @param withDatetime 是否有时间
     * @return this
     */
    public FileLogHelper log(String message, boolean withDatetime) {
        return log(message, callerLocation(), withDatetime);
    }

    /**
     * 记录日志
     *
     * @param message      内容
     * @param location     调用位置
     * @param withDatetime 是否有时间
     * @return this
     */
    public FileLogHelper log(String message, String location, boolean withDatetime) {
        return log(message, null, location, withDatetime);
    }

    /**
     * 记录包含异常的日志
     *
     * @param message 描述内容
     * @param t       异常
     * @return this
     */
    public FileLogHelper log(String message, Throwable t) {
        return log(message, t, true);
    }

    /**
     * 记录包含异常的日志
     *
     * @param message      描述内容
     * @param t            异常
     * @param withDatetime 是否有时间
     * @return this
     */
    public FileLogHelper log(String message, Throwable t, boolean withDatetime) {
        return log(message, t, callerLocation(), withDatetime);
    }

    /**
     * 记录换行符
     *
     * @return this
     */
    public FileLogHelper newLine() {
        return log("\n", (String) null, false);
    }

    /**
     * 记录分隔线
     *
     * @return this
     */
    public FileLogHelper divider() {
        return log("--------------------------------------------------------------------------", (String) null, false);
    }

    /**
     * 记录日志
     *
     * @param message      内容
     * @param t            异常
     * @param location     调用位置
     * @param withDatetime 是否有时间
     * @return this
     */
    public FileLogHelper log(String message, Throwable t, String location, boolean withDatetime) {
        // A call with neither message nor throwable records nothing; a null location or
        // withDatetime=false still records.
        if(message == null && t == null) {
            return this;
        }

        LogEntry entry = new LogEntry(getTag(), getFolder(), getFileName(), location, message, t, withDatetime);

        entries.add(entry);

        return this;
    }

    /**
     * 写入数据
     */
    public void flush() {
        if(entries.isEmpty()) {
            return;
        }
        // The check runs after the empty test, so flushing an empty buffer from another thread
        // does not throw.
        if(creatorThread != Thread.currentThread())
            throw new RuntimeException("please invoke save() in the thread that create helper object.");

        // The copy goes to the writer's background thread, so clearing the buffer afterwards
        // cannot change what gets written.
        List<LogEntry> newList = new ArrayList<>();
        newList.addAll(entries);
        entries.clear();

        flushEntries(newList);
    }


    private void flushEntries(List<LogEntry> list) {

        if(list == null || list.isEmpty()) return;

        // 把数据转交给writer
        writer.submit(list);
    }

    /**
     * 返回默认的文件名
     *
     * @return 文件名
     */
    protected String getFileName() {
        // 按天划分
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + ".txt";
    }

    /**
     * 子类需要给出一个文件夹名称，以便日志的分类
     *
     * @return 文件夹名称
     */
    protected abstract String getFolder();

    /**
     * 子类需要给出一个Tag.
     *
     * @return Tag
     */
    protected abstract String getTag();

    private static String callerLocation() {
        // Index 5 is the user's call site only when the call arrives through exactly two
        // overloads, as with log(String) or log(String, Throwable). A direct call to log(String,
        // boolean) reports a frame one level further out.
        StackTraceElement traceElement = Thread.currentThread().getStackTrace()[5];

        String clsName = traceElement.getClassName();
        String[] nameSplit = clsName.split("\\.");
        int sLen = nameSplit.length;
        if (sLen > 0) {
            // "com.a.Foo$Inner" becomes "Foo$Inner.java", and the next step turns it into
            // "Foo.java".
            clsName = nameSplit[sLen - 1] + ".java";
        }
        if (clsName.contains("$")) {
            clsName = clsName.split("\\$")[0] + ".java";
        }

        String methodName = traceElement.getMethodName();
        int lineNum = traceElement.getLineNumber();
        // A negative line number, meaning none is known, is printed as 0.
        if (lineNum < 0) {
            lineNum = 0;
        }

        return "[(" + clsName + ":" + lineNum + ")#" + methodName + "]";
    }


    public FileLogHelper withHeader() {
        return this;
    }

    public FileLogHelper withLineBreak() {
        return this;
    }
}
