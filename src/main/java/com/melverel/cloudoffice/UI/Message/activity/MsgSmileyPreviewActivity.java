package com.melverel.cloudoffice.UI.Message.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.bumptech.glide.request.target.Target;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Base.New.MVPBaseActivity;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.b.callbacks.GroupMessageView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.VerifyCodeView;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.model.VerifyCodeResult;
import com.melverel.cloudoffice.UI.Message.model.GroupResult;
import com.melverel.cloudoffice.UI.Message.builder2.EmojiBuilder;
import com.melverel.cloudoffice.UI.Message.cache.GifDownloadStore;
import com.melverel.cloudoffice.UI.Message.entity.ShareMessage;
import com.melverel.cloudoffice.UI.Message.entity.PictureMessage;
import com.melverel.cloudoffice.UI.Message.entity.SmileyMessage;
import com.melverel.cloudoffice.UI.Message.event.NameEvent;
import com.melverel.cloudoffice.UI.Message.notify.PicSizeCalculator;
import com.melverel.cloudoffice.UI.Message.presenter.MessagePresenter;
import com.melverel.cloudoffice.UI.Message.view.FullWidthProgressDialog;
import com.melverel.cloudoffice.UI.Message.view.MessageDialogs;
import com.melverel.cloudoffice.Util.BitmapUtils;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ShareHelper;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.popupmenu.v2.ListPopupMenu;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.plugin.emotion.utils.EmojiImageUrls;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import pl.droidsonroids.gif.GifDrawable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Full-screen preview of a smiley message, with share, save-to-gallery and add-to-collection
 * actions.
 */
public class MsgSmileyPreviewActivity extends MVPBaseActivity implements GroupMessageView, VerifyCodeView {

    @BindView(R.id.pic)
    ImageView mGifImageView;
    public String gifUrl;

    private PhotoViewAttacher photoViewAttacher;

    private ProgressDialog progressDialog;
    private SmileyMessage smiley;
    private String msgId;
    private String groupId;

    private ListPopupMenu popupMenu;

    @Override
    protected MvpPresenter createPresenter() {
        return createModel();
    }

    /**
     * The extra keys "smiley", "gid" and "mid" must match those read in onCreate and written in
     * onSaveInstanceState.
     */
    public static void start(Context context, SmileyMessage smiley, String groupId, String messageId) {
        Intent i = new Intent(context, MsgSmileyPreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("smiley", smiley);
        bundle.putString("gid", groupId);
        bundle.putString("mid", messageId);
        i.putExtras(bundle);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTitle("");
        // A fresh launch reads the intent; a recreated activity reads the saved state, which holds
        // the same three keys.
        if (null == bundle) {
            smiley = getIntent().getExtras().getParcelable("smiley");
            groupId = getIntent().getExtras().getString("gid");
            msgId = getIntent().getExtras().getString("mid");
        } else {
            smiley = bundle.getParcelable("smiley");
            groupId = bundle.getString("gid");
            msgId = bundle.getString("mid");
        }

        // smiley must be non-null here; a launch without the "smiley" extra fails at this call.
        gifUrl = EmojiImageUrls.buildHdImageUrlForDetail(smiley.getUseCode(), smiley.getCode(), this);
        PictureMessage msg = new PictureMessage();
        msg.setHeight(smiley.getHeightOrDefault());
        msg.setWidth(smiley.getWidthOrDefault());
        // The message's width and height, or their defaults, size the preview area before any
        // image has loaded.
        PicSizeCalculator.PicRect rect = new PicSizeCalculator(this)
                .calculateRect(msg);

        setupPhotoView((int) rect.getWidth(), (int) rect.getHeight());

        // The download runs on the io scheduler and the result is shown on the main thread; a
        // failure is only logged.
        Observable.just(gifUrl)
                .map(url -> loadDrawable(url))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(drawable -> showDrawable(drawable), e -> {
                    logError(e);
                });
    }

    /**
     * Runs off the main thread, because Glide's get() blocks until the file is ready.
     */
    private Drawable loadDrawable(String url) {
        try {
            Logger.debug("MsgSmileyPreviewActivity url=" + url);
            // Loads the gifUrl field, not the url argument; the two hold the same value for the
            // call made in onCreate.
            File gif = GlideApp.with(YYWCloudOfficeApplication.getInstance().getApplicationContext()).downloadOnly()
                    .load(ImageUrlHelper.getInstance().resolve(gifUrl))
                    .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .get();

            Logger.debug("MsgSmileyPreviewActivity gif="+ DisplayUtil.isGifFile(gif));
            // An animated file is shown as a GifDrawable and recorded as downloaded; any other
            // file is decoded as a sampled, size-limited bitmap.
            if (DisplayUtil.isGifFile(gif)) {
                GifDownloadStore.getInstance().saveDownloaded(gifUrl);
                NameEvent.postName(gifUrl);
                return new GifDrawable(gif);
            }

            Bitmap bitmap = BitmapUtils.decodeFileSampled(gif);
            return new BitmapDrawable(getResources(), BitmapUtils.limitBitmapSize(bitmap));
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug("MsgSmileyPreviewActivity e=" + e.getMessage());
            return null;
        }
    }



    private void showDrawable(Drawable drawable) {
        Logger.debug("MsgSmileyPreviewActivity drawable==" +(drawable == null));
        if (null != drawable) {

            mGifImageView.setImageDrawable(drawable);

            // Has the attacher update its state for the newly set drawable.
            if (null != photoViewAttacher) {
                photoViewAttacher.update();
            }
        }
    }

    private static void logError(Throwable e) {
        e.printStackTrace();
        Logger.debug("MsgSmileyPreviewActivity e=" + e.getMessage());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.c4, menu);
        MenuItem menuItem = menu.findItem(R.id.action_more);
        // The overflow icon is tinted on a copy, so the shared drawable resource keeps its
        // original colour.
        Drawable moreDrawable = getResources().getDrawable(R.mipmap.st);
        popupMenu = new ListPopupMenu.Builder(this)
                .setMenuItemIcon(menuItem, ThemeDrawableUtils.tintDarkGrayCopy(moreDrawable))
                .addItem(getString(R.string.cul), R.mipmap.a18, () -> shareMessage())
                .addItem(getString(R.string.cph), R.mipmap.qu, () -> saveToDisk())
                .addItem(getString(R.string.dn), R.mipmap.ol, () -> saveToCollection())
                .build();
        return super.onCreateOptionsMenu(menu);
    }

    private void shareMessage() {
        ChatMessage3 chatMessage = new EmojiBuilder().buildFromEmoji(smiley);
        ArrayList<ChatMessage3> selectedMsgList = new ArrayList<>();
        selectedMsgList.add(chatMessage);

        ShareHelper.share(this, R.id.share_single_msg,
                R.string.cup, selectedMsgList,
                YYWCloudOfficeApplication.getInstance().getCurrentUserCode(), true, true, true);
    }

    private void saveToDisk() {
        downloadFile();
    }

    /**
     * Shows a progress dialog that cannot be cancelled; onItemsLoaded or showError dismisses it.
     */
    private void saveToCollection() {
        showProgress(getString(R.string.c7q));
        ((MessagePresenter) presenter).verifyCode(groupId, 1, smiley.getCode(), smiley.getUseCode(), null);
    }

    /**
     * Re-tints the overflow icon each time the menu is prepared.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.action_more);
        item.setIcon(ThemeDrawableUtils.tintDarkGrayCopy(getResources().getDrawable(R.mipmap.st)));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the share branch returns true; the save branches also fall through to the
        // superclass.
        if (item.getItemId() == R.id.op_action_share) {
            ChatMessage3 chatMessage = new EmojiBuilder().buildFromEmoji(smiley);
            ArrayList<ChatMessage3> selectedMsgList = new ArrayList<>();
            selectedMsgList.add(chatMessage);

            ShareHelper.share(this, R.id.share_single_msg,
                    R.string.cup, selectedMsgList,
                    YYWCloudOfficeApplication.getInstance().getCurrentUserCode(), true, true, true);
            return true;
        } else if (item.getItemId() == R.id.op_action_save_disk) {
            downloadFile();
        } else if (item.getItemId() == R.id.op_action_save) {
            showProgress(getString(R.string.c7q));
            ((MessagePresenter) presenter).verifyCode(groupId, 1, smiley.getCode(), smiley.getUseCode(), null);
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupPhotoView(int width, int height) {

        if (null != mGifImageView) {
            // The attacher is created only once, so calling this again does not add more
            // listeners.
            if (photoViewAttacher == null) {
                photoViewAttacher = new PhotoViewAttacher(mGifImageView);
                photoViewAttacher.setOnViewTapListener((PhotoViewAttacher.OnViewTapListener) (view, x, y) -> {
                    onPhotoTap(view,x,y);
                });
                photoViewAttacher.setOnLongClickListener(view -> {
                    return handleToolbarClick(view);
                });
                setOrientation(getOrientation());
            }
        }
    }

    private void onPhotoTap(View view, float x, float y) {
        onClick(mGifImageView);
    }

    private boolean handleToolbarClick(View view) {

        return onImageLongClick(mGifImageView);
    }

    private int getOrientation() {
        return getResources().getConfiguration().orientation;
    }

    private boolean onImageLongClick(ImageView img) {
        showOptionsDialog();
        // Returning false means the long press is not reported as consumed.
        return false;
    }

    private void showOptionsDialog() {
        String[] items = new String[]{
                getString(R.string.cul),
                getString(R.string.cph),
                getString(R.string.dn)
        };

        AlertDialog dialog = new MessageDialogs.ListDialogBuilder(this)
                .setItems(items, (dialog1, which) -> {
                    onDialogItemClick(dialog1, which);
                })
                .buildListDialog();

        dialog.show();
        // Cancel settings are applied after show(), so they take effect on a dialog that is
        // already visible.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Positions 0 to 2 follow the order of the items built in showOptionsDialog; any other value
     * does nothing.
     */
    private void onDialogItemClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                ChatMessage3 chatMessage = new EmojiBuilder().buildFromEmoji(smiley);
                ArrayList<ChatMessage3> selectedMsgList = new ArrayList<>();
                selectedMsgList.add(chatMessage);
                ShareHelper.share(this, R.id.share_single_msg,
                        R.string.cup, selectedMsgList,
                        YYWCloudOfficeApplication.getInstance().getCurrentUserCode(), true, true, true);
                break;
            case 1:
                downloadFile();
                break;
            case 2:
                showProgress(getString(R.string.c7q));
                ((MessagePresenter) presenter).verifyCode(groupId, 1, smiley.getCode(), smiley.getUseCode(), null);
                break;
        }
    }

    public void setOrientation(int orientation) {
        // Only a change of orientation resets the attacher, which avoids needless redraws.
        if (photoViewAttacher != null && attacherOrientation != orientation) {
            attacherOrientation = orientation;
            photoViewAttacher.update();
        }
    }

    /** The orientation the attacher was last laid out for (PhotoViewAttacher keeps none). */
    private int attacherOrientation;

    private void downloadFile() {
        // A network check is made only for URLs that are not local files; without a network the
        // download is skipped and a toast is shown.
        if (!URLUtil.isFileUrl(gifUrl)) {
            if (!NetworkUtils.isNetworkAvailable(this)) {
                ToastUtils.showNoNetwork(this);
                return;
            }
        }


        Observable.just(gifUrl)
                .map(url -> downloadToFile(url))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> openFile(file), Throwable::printStackTrace);
    }

    /**
     * Blocking download that returns null when interrupted or when the load fails.
     */
    @Nullable
    private static File downloadToFile(String url) {
        File f;
        try {
            f = GlideApp.with(YYWCloudOfficeApplication.getInstance().getApplicationContext()).downloadOnly()
                    .load(ImageUrlHelper.getInstance().resolve(url))
                    .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .get();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
            return null;
        }
        return f;
    }

    private void openFile (File file){
        // A null or missing file is skipped without a message.
        if (file != null && file.exists()) {
            FileUtils.saveImageToGallery(this, file, null, false);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("smiley", smiley);
        outState.putString("gid", groupId);
        outState.putString("mid", msgId);
        // The keys are written before the superclass saves its state, and they match the keys
        // onCreate reads on restore.
        super.onSaveInstanceState(outState);
    }

    protected MessagePresenter createModel() {
        return new MessagePresenter();
    }

    @Override
    public void onItemsLoaded(GroupResult result) {
        dismissProgress();
        // Every result of the collection request is passed to the code-aware toast, which decides
        // what message to show.
        ToastUtils.showErrorWithCode(this, groupId, result.getCode(), result.getMessage());
    }

    @Override
    public void showError(int code, String message) {
        dismissProgress();
        ToastUtils.showErrorWithCode(this, groupId, code, message);
    }

    @Override
    public void showError11(int errorCode, String errorMessage) {
        showError(errorCode, errorMessage);
    }

    /** verifyCode (the save to collection) answers here, like onItemsLoaded. */
    @Override
    public void onVerifyCodeResult(VerifyCodeResult result) {
        showError(result.getCode(), result.getMessage());
    }

    @Override
    public void onVerifyCodeFail(int code, String message) {
        showError(code, message);
    }

    @Override
    public Context getContext() {
        return this;
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    public void showProgress(String msg) {
        // Exceptions from show() are ignored, so a dialog that cannot be shown never crashes the
        // activity.
        try {
            // An existing dialog is reused; if it is already showing, its message is not updated.
            if (progressDialog == null) {
                progressDialog = new FullWidthProgressDialog(this);
                progressDialog.setMessage(msg);
                progressDialog.setCancelable(false);
                progressDialog.show();
            } else if (!progressDialog.isShowing()) {
                progressDialog.setMessage(msg);
                progressDialog.setCancelable(false);
                progressDialog.show();
            }
        } catch (Exception ignore) {
        }
    }

    private void onClick(ImageView img) {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ada;
    }

    @Override
    protected boolean needsPresenter() {
        return true;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }
}
