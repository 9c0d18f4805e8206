package com.melverel.cloudoffice.Download.New.transfer;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Download.New.task.TransferFile;
import com.melverel.cloudoffice.Util.Logger;

import java.util.ArrayList;

/**
 * 下载任务状态监听者
 */
public class TransferNotifier {
    private static int showCount;
    private static Handler handler;
    private static int pendingShowCount;
    private static ArrayList<TransferListener> listeners;

    static {
        MethodBeat.i(92213);
        showCount = 0;
        handler = null;
        pendingShowCount = 0;
        listeners = new ArrayList<>();
        MethodBeat.o(92213);
    }

    public static synchronized void refreshShowCount() {
        MethodBeat.i(92205);
        //改变下载进度
        Logger.debug("transfer", "====TransferUpdateListener====updateShowCount...");
        // The handler is created lazily on first use and bound to the main looper.
        if (handler == null) {
            createHandler();
        }
        // Collapses repeated requests into one; after more than 5 merges the message is sent at
        // once so the count still updates.
        if (handler.hasMessages(41001)) {
            handler.removeMessages(41001);
            pendingShowCount++;
        }
        Message msg = handler.obtainMessage(41001);
        // Normally delayed 100 ms so bursts of changes merge into one update.
        handler.sendMessageDelayed(msg, pendingShowCount > 5 ? 0 : 100);
        if (pendingShowCount > 5) {
            pendingShowCount = 0;
        }
        MethodBeat.o(92205);
    }

    public static synchronized void queueDownload(TransferFile item) {
        MethodBeat.i(92206);
        Logger.debug("transfer", "====TransferUpdateListener====queueDownload...");
        if (handler == null) {
            createHandler();
        }
        Message msg = handler.obtainMessage(41002);
        msg.obj = item;
        handler.sendMessageDelayed(msg, 100);
        MethodBeat.o(92206);
    }

    public static synchronized void notifyDownloadCompleted(TransferFile item) {
        MethodBeat.i(92207);
        Logger.debug("transfer", "====TransferUpdateListener====downloadCompleted...");
        if (handler == null) {
            createHandler();
        }
        Message msg = handler.obtainMessage(41003);
        msg.obj = item;
        handler.sendMessageDelayed(msg, 100);
        MethodBeat.o(92207);
    }

    public static synchronized void notifyAllRemoved(ArrayList<TransferFile> removedTasks) {
        MethodBeat.i(92208);
        Logger.debug("transfer", "====TransferUpdateListener====removeAllDownloads...");
        if (handler == null) {
            createHandler();
        }
        Message msg = handler.obtainMessage(41004);
        msg.obj = removedTasks;
        handler.sendMessageDelayed(msg, 100);
        MethodBeat.o(92208);
    }

    private static void createHandler() {
        MethodBeat.i(92209);
        // Uses the main looper so listeners run on the UI thread whatever thread posted.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                MethodBeat.i(92029);
                Logger.debug("transfer", "====TransferManageHome====handleMessage..." + msg.what);
                // 未完成下载个数改变提醒
                if (msg.what == 41001) {
                    try {
                        // Reads the active-list size when the message runs, not when it was
                        // queued; failures are only logged.
                        int activeCount = YYWCloudOfficeApplication.getInstance().getDownloader().getRepository().getActiveTasks().size();
                        notifyCountChanged(activeCount);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // 文件开始下载提醒
                if (msg.what == 41002) {
                    if (msg.obj != null) {
                        TransferFile item = (TransferFile) msg.obj;
                        if (listeners != null && listeners.size() > 0) {
                            for (TransferListener listener : listeners) {
                                listener.onQueued(item);
                            }
                        }
                    }
                }

                // 文件下载完成提醒
                if (msg.what == 41003) {
                    if (msg.obj != null) {
                        TransferFile item = (TransferFile) msg.obj;
                        if (listeners != null && listeners.size() > 0) {
                            for (TransferListener listener : listeners) {
                                listener.onCompleted(item);
                            }
                        }
                    }
                }

                // 全部清空
                if (msg.what == 41004) {
                    if (msg.obj != null) {
                        ArrayList removedTasks = (ArrayList) msg.obj;
                        if (listeners != null && listeners.size() > 0) {
                            for (TransferListener listener : listeners) {
                                listener.onAllRemoved(removedTasks);
                            }
                        }
                    }
                }
                MethodBeat.o(92029);
            }
        };
        MethodBeat.o(92209);
    }

    public synchronized static void addListener(TransferListener listener) {
        MethodBeat.i(92210);
        if (listeners == null) {
            listeners = new ArrayList<TransferListener>();
        }
        if (listener != null) {
            listeners.add(listener);
            // A new listener immediately gets the current active count.
            int activeCount = YYWCloudOfficeApplication.getInstance().getDownloader().getRepository().getActiveTasks().size();
            listener.onActiveTransferCountChanged(activeCount);
        }
        MethodBeat.o(92210);
    }

    public synchronized static void removeListener(TransferListener listener) {
        MethodBeat.i(92211);
        if (listener != null) {
            listeners.remove(listener);
        }
        MethodBeat.o(92211);
    }

    /**
     * Not synchronized and called directly on the caller's thread.
     */
    public static void notifyCountChanged(int count) {
        MethodBeat.i(92212);
        if (listeners != null && listeners.size() > 0) {
            for (TransferListener listener : listeners) {
                listener.onActiveTransferCountChanged(count);
            }
        }
        MethodBeat.o(92212);
    }
}
