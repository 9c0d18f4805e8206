package com.melverel.cloudoffice.UI.File.video.common;

import android.app.Activity;
import android.content.Intent;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Download.New.task.TransferFile;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Process-wide static state shared across screens; the lists other than activities are plain
 * ArrayLists with no locking.
 */
public class ActivityHolder {
    // 当前存活的Activity队列，下标越大越接近顶端（即最后一个元素为最顶端的Activity）
    public static List<Activity> activities = Collections.synchronizedList(new ArrayList<Activity>());

    public static ArrayList<Object> pendingObjects = new ArrayList<Object>();

    public static ArrayList<Object> cachedObjects = new ArrayList<Object>();

    //需要发送的消息
    public static ConcurrentLinkedQueue<MessageItem> pendingMessages = new ConcurrentLinkedQueue<MessageItem>();

    //用来存放下载文件的对象
    public static ArrayList<TransferFile> downloadTasks = new ArrayList<TransferFile>();

    // 当前APP是否处于暂停状态
    public static boolean paused = false;
    // 当前APP是否处于关闭状态
    public static boolean finishing = false;
    // 当前APP是否处于销毁状态
    public static boolean destroyed = false;
    // 后台线程
    public static Thread worker = null;
    public static boolean enabled = true;
    public static Intent pendingIntent = null;

    private static boolean initialized = false;

    /**
     * Returns the last element of activities as the top activity, or null when the list is empty.
     */
    public static Activity getTopActivity() {
        MethodBeat.i(47281);
        // Size is read before get, so a removal between the two calls could shift the index.
        int idx = activities.size() - 1;
        if (idx >= 0) {
            Activity activity = activities.get(idx);
            MethodBeat.o(47281);
            return activity;
        } else {
            MethodBeat.o(47281);
            return null;
        }
    }
}
