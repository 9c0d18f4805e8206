package com.melverel.cloudoffice.Util.filelog;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.log.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * log写入器
 */
class LogWriter {
    private ExecutorService executor;

    public static LogWriter getInstance(Context context) {
        MethodBeat.i(89552);

        // Double-checked lazy creation; the application context is kept, so an Activity passed in
        // is not retained.
        if(instance == null) {
            synchronized (LogWriter.class) {
                if(instance == null) {
                    instance = new LogWriter(context.getApplicationContext());
                }
            }
        }


        MethodBeat.o(89552);

        return instance;
    }

    private LogWriter(Context context) {
        MethodBeat.i(89553);

        // A cached pool can run several submitted batches at the same time; drain() lets only one
        // of them write.
        executor = Executors.newCachedThreadPool();

        this.context = context;
        MethodBeat.o(89553);
    }

    Context context;
    List<LogEntry> pending;
    boolean flushing;
    private static LogWriter instance;

    public void submit(final List<LogEntry> entries) {
        MethodBeat.i(89554);

        if (entries == null || entries.isEmpty()) {
            MethodBeat.o(89554);
            return;
        }

        executor.submit(
                new Runnable() {
                    @Override
                    public void run() {
                        MethodBeat.i(89548);

                        writeSafely(entries);

                        MethodBeat.o(89548);
                    }
                }
        );


        MethodBeat.o(89554);

    }

    private void writeSafely(List<LogEntry> entries) {
        MethodBeat.i(89555);

        // Any exception while writing is swallowed, so a failed batch is lost without notice.
        try {
            drain(entries);
        } catch (Exception e) {
        }

        MethodBeat.o(89555);
    }

    private void drain(List<LogEntry> entries) {
        MethodBeat.i(89556);

        if(entries == null || entries.isEmpty()) {
            MethodBeat.o(89556);
            return;
        }

        // The first thread to arrive becomes the writer. Threads arriving later only add their
        // entries to pending and return.
        synchronized (this) {
            // enter
            if(!flushing) {
                // 标记对象正被处理
                flushing = true;

            } else { // now flushing
                // has a flushing action, so just push to pending, and quit
                if(pending == null) {
                    pending = new ArrayList<>();
                }

                pending.addAll(entries);
                MethodBeat.o(89556);
                return;
            }
        }

        // now should flush the pending plus queue entries
        // because now is the only flushing thread

        try {
        writeEntries(entries);

        // The writer keeps writing pending batches until none are left, and clears flushing in the
        // same lock so no batch is left stranded.
        while(true) {
            // drain pending
            List<LogEntry> listPending = null;

            synchronized (this) {
                listPending = pending;
                if(listPending != null) {
                    // has pending
                    pending = null;
                } else { // no pending
                    flushing = false;
                    break;
                }
            }

            writeEntries(listPending);
        }
        } catch (RuntimeException ex) {
            synchronized (this) {
                flushing = false;
            }
            throw ex;
        }

        MethodBeat.o(89556);
    }

    private void writeEntries(List<LogEntry> entries) {
        MethodBeat.i(89557);

        if(entries == null || entries.isEmpty()) {
            MethodBeat.o(89557);
            return;
        }

        // Cleanup uses only the first entry's folder and file name, on the assumption that a batch
        // comes from a single helper.
        LogEntry e = entries.get(0);

        File logDir = e.getLogDir(context);
        String logDirPath = logDir != null ? logDir.getAbsolutePath() : null;
        // 应该仅把有效的日志写入？
        cleanOldLogs(e.helperName, logDirPath, e.fileName);

        for (LogEntry entry : entries) {
            writeEntry(entry);
        }
        MethodBeat.o(89557);
    }

    private void writeEntry(LogEntry entry) {
        MethodBeat.i(89558);

        if(entry == null || !entry.isValid()) {
            MethodBeat.o(89558);
            return;
        }

        Logger.writeToFile(entry.helperName, entry.getLogDir(context), entry.fileName, entry.format());
        MethodBeat.o(89558);
    }

    /**
     * 清理过期的日志文件 和 过大的未过期日志文件
     *
     * @param logDirPath 日志文件夹目录
     */
    private void cleanOldLogs(String tag, String logDirPath, String currentLogName) {
        MethodBeat.i(89559);

        if (!TextUtils.isEmpty(logDirPath)) {
            File dir = new File(logDirPath); // log所在文件夹
            // 验证一下，如果本身就不合法，这个判断会跳过
            if (dir.exists() && dir.isDirectory()) {
                final File logFiles[] = dir.listFiles(); // log文件列表
                if (logFiles != null) {// 过滤掉如果本身目录下已经没有文件的情况
                    final int fileLen = logFiles.length;
                    final int tldLen = 7;
                    // Runs only past seven files; with 10 files, the 3 oldest names are deleted.
                    if (fileLen > tldLen) {// 仅当文件个数超过限制时才进行后续操作
                        final int rmLen = fileLen - tldLen; // 需要删除的个数
                        List<File> logFilesList = new ArrayList<>(fileLen);
                        logFilesList.addAll(Arrays.asList(logFiles));

                        // Names are "yyyy-MM-dd.txt", so sorting by name sorts by day, oldest
                        // first.
                        Collections.sort(logFilesList, (file1, file2) -> file1.getName().compareTo(file2.getName()));

                        int deleteCount = 0;
                        for (int i = 0; i < fileLen; i++) { // 取出最早创建的文件，控制删除个数
                            File f = logFilesList.get(i);
                            if (deleteCount >= rmLen) {// 计数
                                break;
                            }
                            // The file for the current day is never deleted, and a failed delete
                            // does not count toward the total.
                            if (!TextUtils.equals(f.getName(), currentLogName) && logFilesList.get(i).delete()) { // 保护正在写入的文件不受删除
                                deleteCount++;
                            }
                        }

                    }
                }
            }

            if (!TextUtils.isEmpty(currentLogName)) {// 文件名不能为空
                // 清理过大文件
                File currentLogFile = new File(logDirPath, currentLogName);
                if (currentLogFile.exists() && currentLogFile.isFile()) { // 确定已存在此文件
                    long currentFileSize = currentLogFile.length();
                    // Once today's file exceeds 5 MB (5242880 bytes), it is deleted before the new
                    // batch is written.
                    if (currentFileSize > 1024 * 1024 * 5) { //超过5M删除日志文件
                        currentLogFile.delete();
                    }
                }
            }

        }
        MethodBeat.o(89559);
    }

}
