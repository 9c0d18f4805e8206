package com.melverel.cloudoffice.UI.News.Activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.melverel.cloudoffice.ActivityTracker;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Model.OfficeDraft;
import com.melverel.cloudoffice.UI.Message.helper.DraftManager;
import com.melverel.cloudoffice.UI.Message.model.ContactItem;
import com.melverel.cloudoffice.UI.News.Fragment.NewsAddFragment;
import com.melverel.cloudoffice.UI.News.event.NewsEditEvent;
import com.melverel.cloudoffice.UI.News.event.NewsEvent;
import com.melverel.cloudoffice.UI.News.event.NewsTypeEvent;
import com.melverel.cloudoffice.UI.News.model.NewsPostResult;
import com.melverel.cloudoffice.UI.News.model.NewsTypeResult;
import com.melverel.cloudoffice.UI.News.mvp.view.NewsInputCallback;
import com.melverel.cloudoffice.UI.News.mvp.view.NewsPostListener;
import com.melverel.cloudoffice.UI.Task.upload.TaskImageUploader;
import com.melverel.cloudoffice.Util.MediaHelper;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.toast.ErrorHelper;
import com.melverel.cloudoffice.View.LoadingImageView;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class NewsAddActivity extends NewsBaseActivity implements NewsAddFragment.NewsAddListener,
        NewsPostListener, TaskImageUploader.UploadCallback, MediaHelper.MediaHelperCallback {
    NewsAddFragment addFragment;
    protected LoadingImageView progressView;
    DraftManager draftManager;
    public MenuItem postMenuItem;
    private NewsTypeResult.NewsType newsType;
    private MediaHelper mediaHelper;

    boolean retryAfterLoad = false;
    boolean saveAsDraft = true;
    AtomicBoolean posting = new AtomicBoolean(false);
    private boolean fromScheme = false;
    private boolean waitingForSend = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityTracker.getInstance().add(NewsAddActivity.class);
        super.onCreate(savedInstanceState);
        de.greenrobot.event.EventBus.getDefault().register(this);

        setHomeAsUpEnabled(true);
        setTitle(getString(R.string.public_news));

        newsType = getIntent().getParcelableExtra("key_news_type");
        fromScheme = getIntent().getBooleanExtra("key_from_scheme", false);

        if (savedInstanceState == null) {
            String extra = getIntent().getStringExtra("key_extra");
            addFragment = NewsAddFragment.newInstance(groupId, newsType, extra);

            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, addFragment)
                    .commit();
        } else {
            addFragment = (NewsAddFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        }


        draftManager = new DraftManager();
        mediaHelper = MediaHelper.create(this);
        mediaHelper.setCallback(this);
    }


    private boolean isContentEmpty() {
        boolean isContentEmpty = false;
        if (addFragment != null) {
            List<ContactItem> contactItems = addFragment.getPictureMessages();
            if (TextUtils.isEmpty(addFragment.getEditorText(true)) && (contactItems == null || contactItems.isEmpty()))
                isContentEmpty = true;
        }
        return isContentEmpty;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_of_news_add, menu);
        postMenuItem = menu.findItem(R.id.news_post);
        postMenuItem.setEnabled(!isContentEmpty());

        com.jakewharton.rxbinding.view.RxMenuItem.clicks(postMenuItem).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(this::onPostClicked);
        return super.onCreateOptionsMenu(menu);
    }

    private void onPostClicked(Void cc) {
        submitNews();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_of_news_add;
    }

    @Override
    protected boolean onBackNavigationBlocked() {
        if (!confirmExitIfDirty()) {
            finish();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        if ((addFragment == null || !addFragment.onBackPressed()) && !confirmExitIfDirty()) {
            super.onBackPressed();
        }
    }

    public void setPostEnabled(boolean enabled) {
        if (postMenuItem != null) {
            if (enabled) {
                postMenuItem.setEnabled(enabled);
            } else {
                postMenuItem.setEnabled(!isContentEmpty());
            }
        }
    }

    @Override
    public void onDestroy() {
        hideProgress();
        saveNews();
        mediaHelper.release();
        super.onDestroy();
        if (d.a.a.c_2.a().c(this))
            de.greenrobot.event.EventBus.getDefault().unregister(this);
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    protected NewsInputCallback getPresenter() {
        return this;
    }

    @Override
    public void onPostStarted(String messageId) {
        notifyPostStarted();
    }

    @Override
    public void onPostFailed(String messageId) {
        notifyPostFailed();
        posting.set(false);
    }

    @Override
    public void onPostSucceeded(NewsPostResult result) {
        saveAsDraft = false;
        saveNews();
        ErrorHelper.show(this, R.string.news_post_success);
        NewsEditEvent.post(2, null);
        NewsTypeEvent.post(null);
        if (fromScheme) {
            NewsTypeEvent.post(new NewsTypeResult.NewsType(-1, ""));
            NewsMainActivity.launch(this, groupId, null);
        }
        finish();
    }

    @Override
    public void onPostError(NewsPostResult result) {
        ErrorHelper.showError(this, groupId, result.getErrorCode(), result.getErrorMessage());
        if (result.getErrorCode() == 23018) {
            retryAfterLoad = true;
            addFragment.showTypeFilter();
        } else if (result.statusCode == 409) {
            saveAsDraft = false;
            saveNews();
            finish();
        }
    }

    @Override
    public Context getHostContext() {
        return this;
    }

    private void showProgress(String text) {
        if (progressView == null) {
            progressView = (LoadingImageView) findViewById(R.id.send_progress);
        }
        progressView.setMessage(text);
        progressView.show();
    }

    private void hideProgress() {
        if (progressView != null && progressView.getVisibility() == View.VISIBLE) {
            progressView.setVisibility(View.GONE);
        }
    }

    final synchronized void submitNews() {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ErrorHelper.showNetworkError(this);
            return;
        }
        if (addFragment == null || posting.get()) return;

        List<ContactItem> pictureItems = addFragment.getPictureMessages();
        String content = addFragment.getEditorText(true);

        if (pictureItems == null || pictureItems.size() == 0) {
            if (TextUtils.isEmpty(content.trim())) {
                ErrorHelper.show(this, R.string.news_post_empty_message);
                return;
            }
        }

        if (addFragment.isAllowAnonymous() && TextUtils.isEmpty(addFragment.getNewsTypeId())) {
            retryAfterLoad = true;
            waitingForSend = true;
            addFragment.showTypeFilter();
            return;
        }

        posting.set(true);
        if (pictureItems != null && pictureItems.size() > 0) {
            uploadImagesThenSend(pictureItems);
        } else {
            sendNews(null);
        }
    }

    private void sendNews(String imageContent) {
        if (addFragment != null) {
            newsPoster.post(groupId,
                    addFragment.getNewsTypeId(),
                    addFragment.getEditorText(true),
                    imageContent,
                    addFragment.getContactIds(),
                    addFragment.getGroupIds(),
                    addFragment.getTopicNames());
        }
    }

    private void uploadImagesThenSend(List<ContactItem> pictureItems) {
        TaskImageUploader uploader = new TaskImageUploader(this, pictureItems);
        uploader.setCallback(this);
        uploader.upload();
    }

    @Override
    public void onUploadFailed(ContactItem item) {
        hideProgress();
        ErrorHelper.showError(this, groupId, item.getErrorCode(), item.getErrorMessage());
        posting.set(false);
    }

    @Override
    public void onUploadSucceeded(String result, String path) {
        hideProgress();
        sendNews(path);
    }

    @Override
    public void onUploadProgress(int current, int total) {
        showProgress(getString(R.string.news_post_image_progress, current, total));
    }

    private void saveNews() {
        if (saveAsDraft) {
            saveDraft();
        } else {
            deleteDraft();
        }
    }

    private void saveDraft() {
        String text = getContentText();
        if (TextUtils.isEmpty(text)) {
            deleteDraft();
        } else {
            OfficeDraft draft = new OfficeDraft();
            draft.setGroupId(groupId);
            draft.setContent(text);
            draft.setType(1);
            draftManager.save(draft);
        }
    }

    private void deleteDraft() {
        String uid = YYWCloudOfficeApplication.getInstance().getAccount().getUid();
        draftManager.delete(uid, groupId, 1);
    }

    private String getContentText() {
        return addFragment == null ? null : addFragment.getEditorText(false);
    }

    private boolean confirmExitIfDirty() {
        boolean dirty = false;
        String text = getContentText();
        if (!TextUtils.isEmpty(text)) {
            showExitDialog();
            dirty = true;
        }
        return dirty;
    }

    private void showExitDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(R.string.news_save_exit_message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.news_post_editor_exit, this::onExitConfirmed)
                .create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void onExitConfirmed(DialogInterface dlg, int id) {
        dlg.dismiss();
        finish();
    }

    public void onEventMainThread(NewsEvent event) {
        if (event != null) {
            if (addFragment != null)
                addFragment.setTopic(event.getTopic());
            if (retryAfterLoad) {
                new Handler().postDelayed(this::submitNews, 600);
            }
        }
    }

    public static void start(Context context, String gid, NewsTypeResult.NewsType newsType) {
        Intent intent = new Intent(context, NewsAddActivity.class);
        intent.putExtra("key_common_gid", gid);
        intent.putExtra("key_news_type", newsType);
        context.startActivity(intent);
    }

    public static void startWithOptions(Context context, String gid, String extra, boolean fromSchema) {
        Intent intent = new Intent(context, NewsAddActivity.class);
        if (!TextUtils.isEmpty(gid)) {
            intent.putExtra("key_common_gid", gid);
        }
        if (!TextUtils.isEmpty(extra)) {
            intent.putExtra("key_extra", extra);
        }
        intent.putExtra("key_from_scheme", fromSchema);
        context.startActivity(intent);
    }

    @Override
    public void onKeyboardChanged(int height) {
        if (waitingForSend) {
            hideInput(addFragment.getEditText());
            waitingForSend = false;
        }
    }

    @Override
    public void onKeyboardHidden() {

    }
}
