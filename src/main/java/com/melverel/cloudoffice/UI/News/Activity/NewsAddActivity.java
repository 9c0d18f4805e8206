/*
 * Screen for composing and posting a news item in a group, with the editor held by a fragment in
 * the container view. A post goes from submitNews, through an optional image upload by
 * TaskImageUploader, to sendNews and presenter.addNews, and the results come back through the
 * NewsPostView callbacks. The posting flag blocks re-entry until loading is hidden or an upload
 * fails. When anonymous posting is allowed but no type id is chosen, the type filter opens and the
 * post resumes from the NewsItemEvent handler. On destroy, the editor text is kept as a
 * group-keyed draft, or the draft is deleted after a success or a 409 failure.
 */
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

import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.Draft;
import com.melverel.cloudoffice.UI.Message.helper.DraftManager;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.UI.News.Fragment.NewsAddFragment;
import com.melverel.cloudoffice.UI.News.event.NewsItemEvent;
import com.melverel.cloudoffice.UI.News.event.NewsTypeEvent;
import com.melverel.cloudoffice.UI.News.callback.NewsBaseView;
import com.melverel.cloudoffice.UI.News.model.NewsCategoryList;
import com.melverel.cloudoffice.UI.News.model.NewsIdResult;
import com.melverel.cloudoffice.UI.News.mvp.view.NewsPostView;
import com.melverel.cloudoffice.UI.Task.upload.TaskImageUploader;
import com.melverel.cloudoffice.Util.KeyboardWatcher;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.toast.ErrorHelper;
import com.melverel.cloudoffice.View.LoadingImageView;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class NewsAddActivity extends NewsBaseActivity implements NewsAddFragment.NewsAddListener,
        NewsPostView, TaskImageUploader.UploadCallback, KeyboardWatcher.KeyboardListener {
    NewsAddFragment addFragment;
    protected LoadingImageView progressView;
    DraftManager draftManager;
    public MenuItem postMenuItem;
    private NewsCategoryList.NewsCategory newsType;
    private KeyboardWatcher mediaHelper;

    /**
     * Set when a submit is put off until a news type is picked; the next NewsItemEvent clears it
     * and runs submitNews again.
     */
    boolean retryAfterLoad = false;
    /**
     * Read by saveNews: true keeps the text as a draft on destroy, false deletes the draft;
     * cleared after a successful post or a 409 failure.
     */
    boolean saveAsDraft = true;
    /**
     * True from dispatch until hidePostLoading or onUploadFailed; submitNews returns early while
     * it is set, so repeated taps cannot send twice.
     */
    AtomicBoolean posting = new AtomicBoolean(false);
    /**
     * When true, a successful post also opens the news main screen for the group before finishing.
     */
    private boolean fromScheme = false;
    /**
     * Set together with retryAfterLoad when the type filter opens; the next keyboard-shown
     * callback hides the keyboard once and clears it.
     */
    private boolean waitingForSend = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppManager.getInstance().addActivity(this);
        super.onCreate(savedInstanceState);
        // Registration lets NewsItemEvent reach onEventMainThread; onDestroy unregisters only if
        // still registered.
        de.greenrobot.event.EventBus.getDefault().register(this);

        setBackEnabled(true);
        setTitle(getString(R.string.public_news));

        newsType = getIntent().getParcelableExtra("key_news_type");
        fromScheme = getIntent().getBooleanExtra("key_from_scheme", false);

        // On a fresh start the fragment is built from intent extras; after recreation the fragment
        // manager has already restored it, so it is only looked up, which avoids adding a second
        // copy.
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
        mediaHelper = KeyboardWatcher.create(this);
        mediaHelper.register(this);
    }


    /**
     * Reports empty only when the fragment exists and has neither editor text nor picture items;
     * with no fragment it returns false, so the post item stays enabled.
     */
    private boolean isContentEmpty() {
        boolean isContentEmpty = false;
        if (addFragment != null) {
            List<MessageItem> contactItems = addFragment.getPictureMessages();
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

        // throttleFirst passes the first click and drops the others for 1000 ms: taps at 0, 400
        // and 1200 ms submit at 0 and 1200 only.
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
    public void navigateBack() {
        // confirmExitIfDirty returns true after showing the exit dialog, so finishing is then left
        // to that dialog's positive button.
        if (!confirmExitIfDirty()) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment gets the first chance to consume back; the default back runs only if it
        // does not and the editor holds no text.
        if ((addFragment == null || !addFragment.onBackPressed()) && !confirmExitIfDirty()) {
            super.onBackPressed();
        }
    }

    /**
     * An enable request is applied directly, but a disable request becomes the emptiness check, so
     * the item stays enabled while any content remains.
     */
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
        // Because saveNews runs here, every way of leaving the screen keeps or discards the draft
        // according to saveAsDraft.
        saveNews();
        mediaHelper.unregister();
        super.onDestroy();
        if (de.greenrobot.event.EventBus.getDefault().isRegistered(this))
            de.greenrobot.event.EventBus.getDefault().unregister(this);
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    protected NewsBaseView getNewsView() {
        return this;
    }

    @Override
    public void showPostLoading(String messageId) {
        showLoading();
    }

    @Override
    public void hidePostLoading(String messageId) {
        hideLoading();
        // Releasing the flag here lets the user submit again after the presenter finishes, whether
        // it succeeded or failed.
        posting.set(false);
    }

    @Override
    public void onNewsPosted(NewsIdResult result) {
        // Clearing the flag first makes saveNews delete the stored draft instead of rewriting it;
        // onDestroy then deletes it once more.
        saveAsDraft = false;
        saveNews();
        ErrorHelper.show(this, R.string.news_post_success);
        NewsTypeEvent.post(2, null);
        if (fromScheme) {
            NewsItemEvent.post(new NewsCategoryList.NewsCategory(-1, ""));
            NewsMainActivity.launch(this, groupId);
        }
        finish();
    }

    @Override
    public void onNewsPostFailed(NewsIdResult result) {
        ErrorHelper.showErrorWithCode(this, groupId, result.getErrorCode(), result.getMessage());
        // Code 23018 reopens the type filter and arms retryAfterLoad, so picking a type resubmits;
        // a result code of 409 instead drops the draft and closes the screen.
        if (result.getErrorCode() == 23018) {
            retryAfterLoad = true;
            addFragment.showTypeFilter();
        } else if (result.getCode() == 409) {
            saveAsDraft = false;
            saveNews();
            finish();
        }
    }

    public Context getHostContext() {
        return this;
    }

    private void showProgress(String text) {
        // The progress view is looked up once, on first use, and reused after that.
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

    /**
     * Checks run in order: network, fragment present and not already posting, non-empty content,
     * then type selection. Only after all of them pass is posting set. synchronized serializes
     * callers on this activity, such as the click stream and the delayed retry.
     */
    final synchronized void submitNews() {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ErrorHelper.showNetworkError(this);
            return;
        }
        if (addFragment == null || posting.get()) return;

        List<MessageItem> pictureItems = addFragment.getPictureMessages();
        String content = addFragment.getEditorText(true);

        // Rejection needs both no pictures and blank trimmed text, so whitespace-only text with
        // one picture still posts.
        if (pictureItems == null || pictureItems.size() == 0) {
            if (TextUtils.isEmpty(content.trim())) {
                ErrorHelper.show(this, R.string.news_post_empty_message);
                return;
            }
        }

        // The submit is put off rather than failed: both flags are armed, and choosing a type in
        // the filter runs submitNews again.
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

    /**
     * imageContent is null for text-only posts; otherwise it is the path value given to
     * onUploadSucceeded.
     */
    private void sendNews(String imageContent) {
        if (addFragment != null) {
            presenter.addNews(groupId,
                    addFragment.getNewsTypeId(),
                    null,
                    addFragment.getEditorText(true),
                    imageContent,
                    addFragment.getContactIds(),
                    addFragment.getGroupIds(),
                    addFragment.getTopicNames(), 0, null, 0);
        }
    }

    private void uploadImagesThenSend(List<MessageItem> pictureItems) {
        // The uploader reports progress, failure and success back to this activity through the
        // UploadCallback methods below.
        TaskImageUploader uploader = new TaskImageUploader(this, pictureItems);
        uploader.setCallback(this);
        uploader.upload();
    }

    @Override
    public void onUploadFailed(MessageItem item) {
        hideProgress();
        ErrorHelper.showErrorWithCode(this, groupId, item.getErrorCode(), item.getErrorMessage());
        // Clearing posting lets the user retry after a failed upload, because hidePostLoading is
        // never reached on this path.
        posting.set(false);
    }

    @Override
    public void onUploadSucceeded(String result, String path) {
        hideProgress();
        // The second callback argument, path, is what is sent as the image content; the first is
        // not used.
        sendNews(path);
    }

    @Override
    public void onUploadProgress(int current, int total) {
        // The string is formatted with the current and total counts, for example 2 and 5 while the
        // second of five images uploads.
        showProgress(getString(R.string.news_post_image_progress, current, total));
    }

    private void saveNews() {
        if (saveAsDraft) {
            saveDraft();
        } else {
            deleteDraft();
        }
    }

    /**
     * Empty editor text removes any stored draft instead of saving a blank one; any other text is
     * stored under draftTid for the current group.
     */
    private void saveDraft() {
        String text = getContentText();
        if (TextUtils.isEmpty(text)) {
            deleteDraft();
        } else {
            Draft draft = new Draft();
            draft.setTid(draftTid(groupId));
            draft.setContent(text);
            draftManager.syncDraft(draft);
        }
    }

    private void deleteDraft() {
        draftManager.deleteDraft(draftTid(groupId));
    }

    /**
     * The news draft of a group is kept in the chat drafts table under this id.
     */
    public static String draftTid(String gid) {
        return "news_" + gid;
    }

    private String getContentText() {
        // Drafts and the exit check read the editor with false, while posting reads it with true.
        return addFragment == null ? null : addFragment.getEditorText(false);
    }

    /**
     * Only text counts as dirty, so a screen with pictures alone closes without the dialog.
     */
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

    /**
     * Applies the picked type to the editor. If a submit was put off, the flag is cleared first so
     * a later event will not resubmit, and submitNews runs 600 ms later on the main-thread
     * handler.
     */
    public void onEventMainThread(NewsItemEvent event) {
        if (event != null) {
            if (addFragment != null)
                addFragment.setNewsType(event.getItem());
            if (retryAfterLoad) {
                retryAfterLoad = false;
                new Handler().postDelayed(this::submitNews, 600);
            }
        }
    }

    public static void start(Context context, String gid, NewsCategoryList.NewsCategory newsType) {
        Intent intent = new Intent(context, NewsAddActivity.class);
        intent.putExtra("key_common_gid", gid);
        intent.putExtra("key_news_type", newsType);
        context.startActivity(intent);
    }

    /**
     * An empty gid or extra is left out of the intent instead of being stored as an empty string.
     */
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
    public void onKeyboardShown(int height) {
        // Runs once after the type filter was opened for a put-off send, hiding the keyboard that
        // appeared.
        if (waitingForSend) {
            hideInput(addFragment.getEditText());
            waitingForSend = false;
        }
    }

    @Override
    public void onKeyboardHidden() {

    }
}
