package com.melverel.cloudoffice.UI.CRM.Service;

import android.app.IntentService;
import android.content.Intent;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicPublishRequest;
import com.melverel.cloudoffice.UI.CRM.event.ApiResponse;
import com.melverel.cloudoffice.UI.CRM.event.PairEvent;
import com.melverel.cloudoffice.UI.CRM.feed.FeedApi;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.UI.Task.api.BatchUploader;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.plugin.gallery.album.MediaSizeHelper;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;

import de.greenrobot.event.EventBus;

/**
 * Posts a CRM dynamic. Any local images are uploaded first, or the signature of cloud albums is
 * fetched, and then the post is submitted with the resulting image sign.
 */
public class DynamicWriteService extends IntentService implements BatchUploader.Listener {

    private FeedApi detailLoader;
    private BatchUploader uploader;
    private DynamicPublishRequest writeModel;

    public DynamicWriteService() {
        super(DynamicWriteService.class.getName());
        MethodBeat.i(52924);
        MethodBeat.o(52924);
    }

    /**
     * All the work starts here rather than in onHandleIntent, so it runs on the main thread and
     * the service does not stop itself when it ends.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        MethodBeat.i(52925);

        // A null intent means the system restarted the sticky service; there is nothing to resume.
        if (intent == null) {
            MethodBeat.o(52925);
            return START_STICKY;
        }

        // The request comes through the shared memory cache under this key, not through intent
        // extras. If the entry is missing, nothing is sent.
        Object target = MemoryCache.getInstance().get("DYNAMIC_WRITE_MODEL_EXTRA");

        if (target != null) {
            detailLoader = new FeedApi(this);
            writeModel = (DynamicPublishRequest) target;

            AlbumGroup group = writeModel.getAlbum();
            // Local images take priority: the upload must finish, and onComplete supplies the
            // sign, before the submit.
            if (group != null && group.countLocalAlbums() > 0) {
                uploader = new BatchUploader(this, group.toMessageItems(writeModel.getExtra()));
                uploader.setListener(this);
                uploader.start();
            } else if (group != null && group.getAlbumCount() > 0) {
                fetchAlbumSign(group);
            } else {
                detailLoader.publishFeed(writeModel, writeModel.getExtra());
            }
        }
        MethodBeat.o(52925);
        return START_STICKY;
    }

    @Override
    protected void onHandleIntent(Intent intent) {

    }


    /**
     * Each uploaded item's result code and message is posted on the event bus.
     */
    @Override
    public void onItem(MessageItem item) {
        MethodBeat.i(52926);

        ApiResponse response = new ApiResponse();
        response.setCode(item.getCode() != null && item.getCode().matches("-?\\d+") ? Integer.parseInt(item.getCode()) : 0);
        response.setMessage(item.getMessage());
        EventBus.getDefault().post(response);

        MethodBeat.o(52926);
    }

    @Override
    public void onComplete(String file, String completedSign) {
        MethodBeat.i(52927);

        writeModel.setImage(completedSign);
        detailLoader.publishFeed(writeModel, writeModel.getExtra());


        MethodBeat.o(52927);
    }

    @Override
    public void onProgress(int index, int total) {
        MethodBeat.i(52928);

        PairEvent.post(total, index);

        MethodBeat.o(52928);
    }

    private void fetchAlbumSign(AlbumGroup albumGroup) {
        MethodBeat.i(52929);

        MediaSizeHelper.fetchSizeString(this, albumGroup.getCloudAlbums(), new MediaSizeHelper.StringCallback() {
            @Override
            public void onRetrieve(String sign) {
                MethodBeat.i(52923);

                writeModel.setImage(sign);

                detailLoader.publishFeed(writeModel, writeModel.getExtra());


                MethodBeat.o(52923);
            }
        });

        MethodBeat.o(52929);
    }

}
