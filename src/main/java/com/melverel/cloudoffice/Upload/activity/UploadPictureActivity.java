package com.melverel.cloudoffice.Upload.activity;

import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.Upload.task2.UploadManager;
import com.melverel.cloudoffice.plugin.gallery.album.AlbumHelper;
import com.melverel.cloudoffice.plugin.gallery.album.activity.MediaChoiceActivity;
import com.melverel.cloudoffice.plugin.gallery.album.activity.MediaChoiceForTaskActivity;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;
import com.melverel.cloudoffice.plugin.gallery.album.model.LocalPhoto;

import java.util.ArrayList;

/**
 * 从系统相册上传图片的类
 */

public class UploadPictureActivity extends BaseActivity implements AlbumHelper.Callback {

    /**
     * Opens the media chooser at once on create and uploads whatever comes back into group gid and
     * cid.
     */
    AlbumHelper albumHelper;
    String gid;
    String cid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(95562);
        super.onCreate(savedInstanceState);
        // Attaches the album helper to this fragment manager; its callbacks deliver the
        // chosen photos to onReady.
        albumHelper = AlbumHelper.attach(getSupportFragmentManager(), null);
        albumHelper.setListener(this);

        gid = getIntent().getStringExtra("gid");
        cid = getIntent().getStringExtra("cid");
        // The chooser is opened on every onCreate, recreation included.
        openMediaChooser();
        MethodBeat.o(95562);
    }

    @Override
    protected int getTitleResId() {
        return R.string.bjq;
    }

    private void openMediaChooser() {
        MethodBeat.i(95563);
        MediaChoiceActivity.MediaChoiceBuilder builder = new MediaChoiceActivity.MediaChoiceBuilder(this);
        // The display name acts as the sign that ties the chooser result back to this helper; at
        // most 15 items can be picked.
        builder.setChoiceSign(albumHelper.getDisplayName())
                .setMaxCount(15)
                .setMinSize(-1L)
                .setAlbumType(0)
                .setSortType(100)
                .setFilterType(100)
                .setOkMenuAlways(true)
                .setActivityClass(MediaChoiceForTaskActivity.class);

        builder.start();
        MethodBeat.o(95563);
    }


    @Override
    public void onReady(String sign, AlbumGroup group) {
        MethodBeat.i(95564);
        // An empty or missing selection just closes the screen; a non-empty one queues every photo
        // for upload first.
        if (group != null && group.getAlbumCount() != 0) {
            ArrayList<LocalPhoto> list = group.getLocalAlbums();
            if (list != null && list.size() != 0) {
                ArrayList<MessageItem> array = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    array.add(toUploadMessage(list.get(i)));
                }
                // All photos are passed to UploadManager in one list, in the chooser's order.
                UploadManager.uploadFiles(this, array);
                finish();
            } else {
                finish();
            }
        } else {
            finish();
        }
        MethodBeat.o(95564);
    }

    @Override
    public void showTaskList(LocalPhoto photo) {

    }


    private MessageItem toUploadMessage(LocalPhoto photo) {
        MethodBeat.i(95565);
        // Every item carries this activity's gid and cid, null if the intent had none.
        MessageItem item = new MessageItem(gid, cid, photo.path, photo.getFileName());
        MethodBeat.o(95565);
        return item;
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
