package com.melverel.cloudoffice.UI.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseCaptureActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.UI.Task.api.BatchUploader;
import com.melverel.cloudoffice.UI.app.fragment.DiskCoverChangeFragment;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.rxutil.RxUtils;
import com.melverel.cloudoffice.View.LoadDialog;
import com.melverel.cloudoffice.plugin.gallery.ImageFileUtils;
import com.melverel.cloudoffice.plugin.gallery.album.activity.MediaChoiceActivity;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;
import com.melverel.cloudoffice.plugin.gallery.album.model.LocalPhoto;

/**
 * Screen for choosing and uploading a disk cover; the uploaded file's sha1 is handed to the
 * fragment as the cover key.
 */
public class DiskCoverChangeActivity extends BaseCaptureActivity implements BatchUploader.Listener {

    private DiskCoverChangeFragment coverFragment;
    private Uri coverUri;

    @Override
    public int getLayoutResId() {
        return R.layout.be;
    }

    @Override
    protected int getTitleResId() {
        return R.string.bb_;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(45789);
        super.onCreate(savedInstanceState);
        coverFragment = (DiskCoverChangeFragment) getSupportFragmentManager().findFragmentByTag("DiskCoverChangeFragment");
        // Adds the fragment only when none was restored after recreation.
        if (coverFragment == null) {
            coverFragment = DiskCoverChangeFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, coverFragment, "DiskCoverChangeFragment").commit();
        }
        MethodBeat.o(45789);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        MethodBeat.i(45790);
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2015 with RESULT_OK is handled, and only if coverUri has been set;
        // otherwise the result is dropped.
        if (requestCode == 2015 && resultCode == RESULT_OK && coverUri != null) {
            onCoverPicked(coverUri);
        }
        MethodBeat.o(45790);
    }

    private void onCoverPicked(Uri coverUri) {
        MethodBeat.i(45791);
        // A null URI or one with an empty path is ignored before any media scan.
        if (coverUri == null || TextUtils.isEmpty(coverUri.getPath())) {
            MethodBeat.o(45791);
            return;
        }
        cropImage(coverUri);
        setCoverPath(coverUri);
        MethodBeat.o(45791);
    }

    private void cropImage(Uri coverUri) {
        MethodBeat.i(45792);
        ImageFileUtils.notifyMediaScanner(this, coverUri);
        MethodBeat.o(45792);
    }

    /**
     * Builds a LocalPhoto with the path but does not store or pass it on.
     */
    protected void setCoverPath(Uri coverUri) {
        MethodBeat.i(45793);
        LocalPhoto photo = new LocalPhoto();
        photo.path = coverUri.getPath();
        MethodBeat.o(45793);
    }

    public void startSingleMediaChoice() {
        MethodBeat.i(45794);
        MediaChoiceActivity.MediaChoiceBuilder builder = new MediaChoiceActivity.MediaChoiceBuilder(this);
        // Single selection cropped to 800 x 800; the -1 limits are passed as given for count and file
        // sizes. The sign lets the album helper hand the chosen picture back to this screen.
        builder.setMultiSelect(false)
                .setSingleSelect(true);
        builder.setGid(AccountUtil.getCurrentGid())
                .setChoiceSign(albumHelper.getSign())
                .setMaxCount(-1)
                .setMinSize(-1L)
                .setMaxSize(-1L)
                .setAlbumData((AlbumGroup) null)
                .setAlbumType(3)
                .setMode(3)
                .setCropWidth(800)
                .setCropHeight(800)
                .setOutputUri(Uri.fromFile(getExternalCacheDir()))
                .setActivityClass(MediaChoiceActivity.class);
        builder.start();
        MethodBeat.o(45794);
    }

    @Override
    protected void onLocalPhotoChosen(LocalPhoto coverFile) {
        MethodBeat.i(45795);
        showLoadDialogWithMessage(getString(R.string.d7_));
        // Wraps the one chosen photo in an album group so it can be turned into message items for
        // BatchUploader.
        AlbumGroup mDefaultAlbumGroup = new AlbumGroup("album_local_device");
        mDefaultAlbumGroup.addAlbum(coverFile);
        onLoaded(mDefaultAlbumGroup);
        MethodBeat.o(45795);
    }

    private void onLoaded(AlbumGroup albumGroup) {
        MethodBeat.i(45796);
        // The uploader reports back to this activity through onItem, onProgress and onComplete.
        uploadTask = new BatchUploader(this, albumGroup.toMessageItems(AccountUtil.getSessionUid()));
        uploadTask.setListener(this);
        uploadTask.start();
        MethodBeat.o(45796);
    }

    private BatchUploader uploadTask;


    @Override
    protected void showLoadDialogWithMessage(String message) {
        MethodBeat.i(45797);
        if (loadDialog == null) {
            loadDialog = new LoadDialog(this);
            // The dialog cannot be dismissed by the user; only an upload callback closes it.
            loadDialog.setCanceledOnTouchOutside(false);
            loadDialog.setCancelable(false);
        }
        loadDialog.setMessage(message);
        // Reuses a dialog already showing and only updates its text.
        if (!loadDialog.isShowing()) {
            loadDialog.show();
        }
        MethodBeat.o(45797);
    }

    @Override
    public void onItem(MessageItem item) {
        MethodBeat.i(45798);
        RxUtils.logMessage("onUploadError： sha1:" + item);
        dismissLoadDialog();
        MethodBeat.o(45798);
    }


    @Override
    public void onComplete(String uuid, String sha1) {
        MethodBeat.i(45799);
        RxUtils.logMessage("成功： sha1:" + sha1);
        dismissLoadDialog();
        // The fragment may be absent, in which case the sha1 is only logged.
        if (coverFragment != null) {
            coverFragment.applyCoverKey(sha1);
        }
        MethodBeat.o(45799);
    }


    @Override
    public void onProgress(int position, int total) {
        MethodBeat.i(45800);
        RxUtils.logMessage("onUploading： current:" + position + " total" + total);
        MethodBeat.o(45800);
    }

    public static void start(Context context) {
        MethodBeat.i(45801);
        Intent intent = new Intent(context, DiskCoverChangeActivity.class);
        // A non-activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        MethodBeat.o(45801);
    }

}
