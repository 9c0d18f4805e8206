package com.melverel.cloudoffice.UI.Task.api;

import android.content.Context;
import android.os.Handler;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.UI.Task.entity.ImageSizeHelper;
import com.melverel.cloudoffice.Upload.task.UploadTaskExecutor2;
import com.melverel.cloudoffice.Util.DisplayUtil;

import java.util.List;

/**
 * Uploads the items one at a time, in list order, and collects each result into comma-separated id
 * and detail strings for the listener.
 */
public class BatchUploader {
    /**
     * Position of the next item to hand out; nextItem advances it before that item's upload
     * finishes.
     */
    int index;
    Context context;
    List<MessageItem> items;
    private int mode = 0;
    private String lastResult = "";
    private Handler handler;
    UploadTaskExecutor2 uploader;
    private Listener listener;
    StringBuilder ids = new StringBuilder();
    StringBuilder details = new StringBuilder();

    public BatchUploader(Context context, List<MessageItem> items) {
        MethodBeat.i(81282);
        this.context = context;
        this.items = items;
        this.handler = new Handler();
        MethodBeat.o(81282);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing for a null or empty list; once every item is handed out, reports completion
     * straight away.
     */
    public void start() {
        MethodBeat.i(81283);
        if (items == null) {
            MethodBeat.o(81283);
            return;
        }
        if (items.size() == 0) {
            MethodBeat.o(81283);
            return;
        }
        // The executor is created once and reused for every item; cancel drops it, so a later
        // start builds a new one.
        if (uploader == null) {
            uploader = new UploadTaskExecutor2(this::onUploadEvent);
        }
        MessageItem item = nextItem();
        if (item == null) {
            if (listener != null) {
                listener.onComplete(ids.toString(), details.toString());
            }
            MethodBeat.o(81283);
            return;
        }
        uploader.submitUpload(item);
        MethodBeat.o(81283);
    }

    private void onUploadEvent(int type, Object[] response) {
        MethodBeat.i(81287);
        switch (type) {
            case 7:
                // one item uploaded: collect its result, then continue with the next one
                MessageItem item = (MessageItem) response[0];
                // Every id is followed by a comma, so three uploads give "a,b,c," with a trailing
                // separator.
                ids.append(item.getFileId()).append(",");
                int[] size = ImageSizeHelper.getImageSize(item.getPath());
                String tag = "1";
                if (DisplayUtil.isImageFile(item.getPath())) {
                    tag = "3";
                }
                // Mode 0 adds "sha1|tag|WxH," per item, for example "A1B2|3|640x480,"; mode 1
                // keeps only the latest remote id.
                if (mode == 0) {
                    details.append(item.getSha1()).append("|" + tag + "|").append(size[0]).append("x").append(size[1])
                            .append(",");
                } else if (mode == 1) {
                    lastResult = item.getRemoteId();
                }
                System.out.println("wwwwwwwww1:===" + lastResult);
                // index was already advanced when this item was taken, so reaching size means the
                // last upload just finished.
                if (index >= items.size()) {
                    // Posted to the handler so the listener is called on the thread that built
                    // this uploader.
                    handler.post(BatchUploader.this::notifyDone);
                } else {
                    start();
                }
                break;
            case 12:
                MessageItem m = (MessageItem) response[0];
                handler.post(() -> notifyItem(m));
                // Resets the position so the next start begins again from the first item.
                index = 0;
                ids.setLength(0);
                details.setLength(0);
                break;
        }
        MethodBeat.o(81287);
    }

    private void notifyDone() {
        MethodBeat.i(81289);
        if (listener != null) {
            if (mode == 0) {
                listener.onComplete(ids.toString(), details.toString());
            } else {
                listener.onComplete(ids.toString(), lastResult);
            }
        }
        MethodBeat.o(81289);
    }

    private void notifyItem(MessageItem item) {
        MethodBeat.i(81288);
        if (listener != null) {
            listener.onItem(item);
        }
        MethodBeat.o(81288);
    }

    /**
     * Returns null once the list is used up; otherwise reports progress and advances index.
     */
    private MessageItem nextItem() {
        MethodBeat.i(81284);
        if (index >= items.size()) {
            MethodBeat.o(81284);
            return null;
        }

        if (listener != null) {
            // The post runs after index++ below, so progress shows the count handed out, e.g. 1 of
            // 3 for the first item.
            handler.post(BatchUploader.this::notifyProgress);
        }
        MessageItem item = items.get(index++);
        MethodBeat.o(81284);
        return item;
    }

    /**
     * Only posted while a listener is set, so it does not check for null.
     */
    private void notifyProgress() {
        MethodBeat.i(81286);
        listener.onProgress(index, items.size());
        MethodBeat.o(81286);
    }

    public void cancel() {
        MethodBeat.i(81285);
        if (uploader != null) {
            uploader.shutdown();
            uploader = null;
        }
        MethodBeat.o(81285);
    }

    public static interface Listener {
        public void onComplete(String ids, String details);

        public void onProgress(int progress, int total);

        public void onItem(MessageItem item);
    }
}
