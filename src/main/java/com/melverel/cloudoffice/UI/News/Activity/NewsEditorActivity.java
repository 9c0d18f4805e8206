/*
 * Hosts the news editor fragment and publishes its content through the presenter. On first
 * creation the fragment is built from the category or the shared text in the intent. After that,
 * the fragment reports back through setters and upload callbacks, which drive the post menu item
 * and the loading dialog. publish looks the fragment up by tag at click time, and the presenter
 * answers through the NewsPostView callbacks, which show the result and close the page on success.
 */
package com.melverel.cloudoffice.UI.News.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.UI.News.Fragment.NewsEditorFragment;
import com.melverel.cloudoffice.UI.News.event.NewsTypeEvent;
import com.melverel.cloudoffice.UI.News.model.NewsCategoryList;
import com.melverel.cloudoffice.UI.News.model.NewsIdResult;
import com.melverel.cloudoffice.UI.News.mvp.view.NewsPostView;
import com.melverel.cloudoffice.Util.toast.ErrorHelper;

/**
 * 发布资讯页：承载 NewsEditorFragment，可带上资讯分类或分享进来的文字。
 */
public class NewsEditorActivity extends NewsBaseActivity implements NewsPostView {

    public static final String KEY_NEWS_TYPE = "key_news_type";
    public static final String KEY_EXTRA = "key_extra";
    public static final String KEY_FROM_SHARE = "key_from_share";

    /** Attachment ids of the news being edited, newest first, comma separated. */
    private String attachmentIds;
    /** Word count the editor page reports; 0 means nothing to publish. */
    private int hasData;
    private boolean mustEditRemark;
    private int undoCount;
    private int redoCount;

    /**
     * The category is read back with getParcelableExtra, so it has to travel as a Parcelable.
     */
    public static void launch(Context context, String gid, NewsCategoryList.NewsCategory type) {
        Intent intent = new Intent(context, NewsEditorActivity.class);
        intent.putExtra("key_common_gid", gid);
        intent.putExtra(KEY_NEWS_TYPE, type);
        context.startActivity(intent);
    }

    public static void start(Context context, String gid, NewsCategoryList.NewsCategory type) {
        launch(context, gid, type);
    }

    /**
     * 以分享进来的文字为正文打开编辑页
     */
    public static void start(Context context, String gid, String text, boolean fromShare) {
        Intent intent = new Intent(context, NewsEditorActivity.class);
        intent.putExtra("key_common_gid", gid);
        intent.putExtra(KEY_EXTRA, text);
        // onCreate reads only the type and the text; the share flag is not used by this class.
        intent.putExtra(KEY_FROM_SHARE, fromShare);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on first creation. After a recreate the fragment manager restores the editor
        // already added, and adding again would stack a second one.
        if (savedInstanceState == null) {
            NewsCategoryList.NewsCategory type = getIntent().getParcelableExtra(KEY_NEWS_TYPE);
            String text = getIntent().getStringExtra(KEY_EXTRA);
            // Either the type or the text may be absent; the remaining arguments are passed as
            // null or 0L.
            NewsEditorFragment fragment = NewsEditorFragment.newInstance(gid, type, text, null, 0L, null, null);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.layout_fragment_group, fragment, NewsEditorFragment.TAG)
                    .commitAllowingStateLoss();
        }
    }

    public void setAttachmentIds(String attachmentIds) {
        this.attachmentIds = attachmentIds;
    }

    public void setHasData(int hasData) {
        this.hasData = hasData;
        // Redraws the menu so the post item's enabled state follows the new count.
        supportInvalidateOptionsMenu();
    }

    public void setMustEditRemark(boolean mustEditRemark) {
        this.mustEditRemark = mustEditRemark;
    }

    /** Undo and redo steps the editor page holds. */
    public void updateUndoRedo(int undo, int redo) {
        undoCount = undo;
        redoCount = redo;
        supportInvalidateOptionsMenu();
    }

    /** A picture of the body starts uploading: the progress dialog shows until all are done. */
    public void onUploadItem(MessageItem item) {
        showLoadDialogWithMessage(item.getMessage());
    }

    public void onUploadProgress(int now, int total) {
        // Shows progress as now/total; for example, the second of five pictures shows "2/5".
        showLoadDialogWithMessage(now + "/" + total);
    }

    public void onPictureUploaded() {
        dismissLoadDialog();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_of_news_add, menu);
        // The post item is enabled only for a positive count, and this runs again after each
        // setHasData call because that call invalidates the menu.
        menu.findItem(R.id.news_post).setEnabled(hasData > 0);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.news_post) {
            publish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Publishes what the editor page handed over (its title, body, category, range and topics). */
    private void publish() {
        // Found by the tag it was added under in onCreate, so the lookup still works after
        // recreation.
        NewsEditorFragment editor = (NewsEditorFragment) getSupportFragmentManager().findFragmentByTag(NewsEditorFragment.TAG);
        NewsEditorFragment.EditorData data = editor == null ? null : editor.getEditorData();
        // Stops with an error toast when the count is zero, the fragment or its data is missing,
        // or the body is empty. editor cannot be null past this check, because data would then be
        // null.
        if (hasData == 0 || data == null || TextUtils.isEmpty(editor.getEditorContent())) {
            ErrorHelper.show(this, R.string.news_post_empty_message);
            return;
        }
        // attachmentIds is whatever the fragment last handed over, possibly null; the ids and the
        // h5Ueditor value come from the fragment at the moment of the click.
        presenter.addNews(gid, editor.getNewsTypeId(), editor.getEditorTitle(), editor.getEditorContent(), null,
                editor.getSelectedUserIds(), editor.getSelectedGroupIds(), editor.getTopicIds(), data.h5Ueditor, attachmentIds, 0);
    }

    @Override
    public void showPostLoading(String message) {
        showLoadDialogWithMessage(message);
    }

    @Override
    public void hidePostLoading(String message) {
        dismissLoadDialog();
    }

    @Override
    public void onNewsPosted(NewsIdResult result) {
        ErrorHelper.show(this, R.string.news_post_success);
        // Announces the post with NewsTypeEvent code 2 and no payload before the page closes.
        NewsTypeEvent.post(2, null);
        finish();
    }

    @Override
    public void onNewsPostFailed(NewsIdResult result) {
        // The page stays open on failure, so the user can retry with the same content.
        ErrorHelper.showErrorWithCode(this, gid, result.getErrorCode(), result.getMessage());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.g2;
    }
}
