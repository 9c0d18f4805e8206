package com.melverel.cloudoffice.UI.News.Activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Fragment.EmotionReplyFragment;
import com.melverel.cloudoffice.UI.Message.view.MsgReplyEditText;
import com.melverel.cloudoffice.UI.News.Fragment.PictureChoicePreviewFragment;
import com.melverel.cloudoffice.UI.News.callback.NewsBaseView;
import com.melverel.cloudoffice.UI.News.callback.NewsVoteView;
import com.melverel.cloudoffice.UI.News.event.NewsJsonHolder;
import com.melverel.cloudoffice.UI.News.model.NewsComment;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.SingleContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.EditTextUtils;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.AutoHeightLayout;
import com.melverel.cloudoffice.View.LoadDialog;
import com.melverel.cloudoffice.View.ResizeRelativeLayout;
import com.melverel.cloudoffice.plugin.emotion.model.EmojiNetItemMessage;
import com.melverel.cloudoffice.plugin.gallery.album.AlbumHelper;
import com.melverel.cloudoffice.plugin.gallery.album.activity.MediaChoiceActivity;
import com.melverel.cloudoffice.plugin.gallery.album.activity.MediaChoiceForTaskActivity;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;
import com.melverel.cloudoffice.plugin.gallery.album.model.LocalPhoto;

import de.greenrobot.event.EventBus;

/**
 * Screen for writing a reply to a news item, or to one comment when a comment id is passed in.
 * Text, an emotion panel, an image picker and an @ contact picker share one bottom area. The
 * presenter reports back through the vote callbacks below.
 */
public class NewsPostReplyActivity extends NewsBaseActivity implements EmotionReplyFragment.EmotionClickListener, EmotionReplyFragment.NetItemClickListener,
        PictureChoicePreviewFragment.PictureChoiceListener, NewsVoteView, AutoHeightLayout.AutoViewListener, ResizeRelativeLayout.OnResizeListener, AlbumHelper.Callback {

    @BindView(R.id.root_layout)
    AutoHeightLayout mKeyboardLayout;
    @BindView(R.id.news_reply_edittext)
    MsgReplyEditText mEditText;
    @BindView(R.id.picture_choice_preview_layout)
    View mPicturePreviewLayout;
    @BindView(R.id.news_bar_fragment_container)
    View mBottomLayout;

    @BindView(R.id.news_reply_bar)
    View mReplyBar;
    @BindView(R.id.tv_pick_image_count)
    TextView mImageCountTv;

    @BindView(R.id.news_input_choose_image)
    View pickImage;
    @BindView(R.id.news_input_choose_emotion)
    View pickEmotion;

    @BindView(R.id.news_emotion_icon)
    ImageView emotionIcon;
    @BindView(R.id.news_emotion_icon_text)
    TextView emotionIconTxt;

    String newsId;
    String commentId;
    String atUid, atUser;

    EmotionReplyFragment emotionFragment;
    PictureChoicePreviewFragment previewFragment;
    int imageCount;
    AlbumHelper albumHelper;
    AlbumGroup mediaSelection;
    /**
     * Read by clearDraft(): the stored draft is cleared only once this has been set false. That
     * happens after a successful comment result, or when a NewsJsonHolder event arrives.
     */
    boolean shouldClearDraft = true;
    /**
     * True while a request is in flight. canSubmit() keeps the reply menu disabled until an error
     * callback resets this.
     */
    private boolean sending;
    MenuItem replyMenuItem;
    LoadDialog loadDialog;
    boolean hasContent = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(71169);
        super.onCreate(savedInstanceState);
        // The matching unregister is in onDestroy. Both onEventMainThread handlers depend on this
        // registration.
        EventBus.getDefault().register(this);
        if (getIntent() != null) {
            newsId = getIntentExtra("news_id");
            commentId = getIntentExtra("comment_id");
            atUid = getIntentExtra("at_uid");
            atUser = getIntentExtra("at_user");
        }
        // Views must be set up before setupEmotionFragment and resetInput, because both read
        // commentId and the bound views.
        initViews();
        setupEmotionFragment();

        albumHelper = AlbumHelper.attach(getSupportFragmentManager(), null);
        albumHelper.setListener(this);

        // Fills the editor with either the @ prefix or the saved draft. It also refreshes the menu
        // enabled state.
        resetInput();
        updateImageCount(0);
        MethodBeat.o(71169);
    }

    @Override
    public void onResume() {
        MethodBeat.i(71170);
        super.onResume();
        // The delay lets the window settle before the soft keyboard is requested. Otherwise the
        // request can be ignored.
        KeyboardUtils.showSoftInput(mEditText, 400L);
        MethodBeat.o(71170);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MethodBeat.i(71171);
        // onCreateOptionsMenu always runs before the first prepare call, so replyMenuItem is set
        // by this point.
        replyMenuItem.setEnabled(canSubmit());
        boolean result = super.onPrepareOptionsMenu(menu);
        MethodBeat.o(71171);
        return result;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(71172);
        getMenuInflater().inflate(R.menu.ba, menu);
        replyMenuItem = menu.findItem(R.id.action_reply);
        boolean result = super.onCreateOptionsMenu(menu);
        MethodBeat.o(71172);
        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(71173);
        if (item.getItemId() == R.id.action_reply) {
            sendReply();
        }
        boolean result = super.onOptionsItemSelected(item);
        MethodBeat.o(71173);
        return result;
    }

    /**
     * The send is rejected only when the text is blank and no media is chosen. A reply to a
     * comment ignores media entirely and posts text only.
     */
    void sendReply() {
        MethodBeat.i(71174);
        AlbumGroup albumGroup = getMediaSelection();

        String message = WebUtils.linkifyBbcode(getReplyText());
        if ((message == null || TextUtils.isEmpty(message.trim())) &&
                (albumGroup == null || albumGroup.getAlbumCount() == 0)) {
            ToastUtils.showResString(this, R.string.cm9);
            MethodBeat.o(71174);
            return;
        }
        // Set before the request so that invalidating the menu greys out the reply button. This
        // prevents a double send.
        sending = true;
        supportInvalidateOptionsMenu();
        if (TextUtils.isEmpty(commentId)) {
            presenter.replyNews(gid, newsId, message, getMediaSelection());
        } else {
            presenter.replyComment(gid, newsId, message, commentId);
        }
        MethodBeat.o(71174);
    }

    boolean canSubmit() {
        MethodBeat.i(71175);
        // Here text means the editor's message text, not the linkified reply text. Either text or
        // at least one picked image enables sending.
        hasContent = !sending && (!TextUtils.isEmpty(getMessageText()) || imageCount > 0);
        boolean result = hasContent;
        MethodBeat.o(71175);
        return result;
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(71176);
        EventBus.getDefault().unregister(this);
        // Drafts are kept only for plain replies. A reply that starts from @-ing a user never
        // saves or clears one.
        if (TextUtils.isEmpty(atUid)) {

            clearDraft();
        }
        super.onDestroy();
        MethodBeat.o(71176);
    }

    private void initViews() {
        MethodBeat.i(71177);
        mKeyboardLayout.setOnResizeListener(this);
        mKeyboardLayout.setAutoHeightLayoutView(mBottomLayout);
        mKeyboardLayout.setAutoViewHeight(SettingManager.getInstance().getGlobalSettings().getKeyboardHeight());
        mKeyboardLayout.hideAutoView();

        // Replies to a comment are text only, so the image and emotion buttons are hidden.
        pickImage.setVisibility(TextUtils.isEmpty(commentId) ? View.VISIBLE : View.GONE);
        pickEmotion.setVisibility(TextUtils.isEmpty(commentId) ? View.VISIBLE : View.GONE);

        mPicturePreviewLayout.setVisibility(View.GONE);
        mKeyboardLayout.setAutoViewUIListener(this);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                MethodBeat.i(70960);
                // Each edit re-runs onPrepareOptionsMenu, so the reply button tracks canSubmit().
                supportInvalidateOptionsMenu();
                MethodBeat.o(70960);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mEditText.setAtListener(this::showContactChoice);
        MethodBeat.o(71177);
    }

    public void resetInput() {
        MethodBeat.i(71178);
        mEditText.setText(null);
        // Inserting the @ prefix would otherwise trigger the @ listener and open the contact
        // picker. The listener is detached while the prefix is inserted.
        if (!TextUtils.isEmpty(atUid)) {
            mEditText.setAtListener(null);
            EditTextUtils.restoreMentions(gid, "@" + atUid + ":", mEditText);
            mEditText.setSelection(mEditText.length());
            mEditText.setAtListener(this::showContactChoice);
        } else {
            EditTextUtils.previewDraft(mEditText, gid, 0, "NewsReply");
        }
        mEditText.setSelection(mEditText.length());
        supportInvalidateOptionsMenu();
        MethodBeat.o(71178);
    }

    @OnClick(R.id.news_input_choose_image)
    public void onImageClick() {
        MethodBeat.i(71179);
        openImagePicker();
        MethodBeat.o(71179);
    }

    @OnClick(R.id.news_input_choose_emotion)
    public void onEmotionClick() {
        MethodBeat.i(71180);
        toggleEmotionPanel();
        MethodBeat.o(71180);
    }

    @OnClick(R.id.news_input_choose_at)
    public void onAtClick() {
        MethodBeat.i(71181);
        showContactChoice();
        MethodBeat.o(71181);
    }

    /**
     * Called when the media picker returns. The stored selection is passed back as initial data
     * the next time the picker opens.
     */
    @Override
    public void onReady(String key, AlbumGroup groupAlbum) {
        MethodBeat.i(71182);
        mediaSelection = groupAlbum;
        imageCount = groupAlbum.getAlbumCount();
        updatePreviewFragment(groupAlbum);
        updatePicturePreview();
        updateImageCount(imageCount);
        supportInvalidateOptionsMenu();
        MethodBeat.o(71182);
    }

    @Override
    public void onAutoViewShow() {
        MethodBeat.i(71183);
        hidePicturePreview();
        MethodBeat.o(71183);
    }

    @Override
    public void onAutoViewHide() {
        MethodBeat.i(71184);
        updatePicturePreview();
        hideEmotionFragment();
        MethodBeat.o(71184);
    }


    @Override
    public void onPreviewAddClick() {
        MethodBeat.i(71185);
        openImagePicker();
        MethodBeat.o(71185);
    }

    @Override
    public void onEmotionManageClick(View v) {

    }

    /**
     * The removed entry is taken to be the preview's current item. The count comes from the
     * preview fragment, not from mediaSelection.
     */
    @Override
    public void onPictureCountChanged(int count) {
        MethodBeat.i(71186);
        if (mediaSelection != null) {
            mediaSelection.removeAlbum(previewFragment.getCurrentItem());
        }
        imageCount = count;
        supportInvalidateOptionsMenu();
        updateImageCount(imageCount);
        updatePicturePreview();
        MethodBeat.o(71186);
    }

    @Override
    public void onEmotionClick(String emotion) {
        MethodBeat.i(71187);
        mEditText.appendEmotion(emotion);
        MethodBeat.o(71187);
    }

    @Override
    public void showTaskList(LocalPhoto ph) {
    }


    @Override
    public void onHeadFull(int messageIndex) {
        MethodBeat.i(71188);
        // Posted rather than run now, so the panels change after the current layout pass.
        mKeyboardLayout.post(this::resetBottomPanels);
        MethodBeat.o(71188);
    }

    private void resetBottomPanels() {
        MethodBeat.i(71220);
        hidePicturePreview();
        hideEmotionFragment();
        updateEmotionIcon(true);
        MethodBeat.o(71220);
    }

    @Override
    public void onTailFull(int messageIndex) {
        MethodBeat.i(71189);
        mKeyboardLayout.post(this::updatePicturePreview);
        MethodBeat.o(71189);
    }

    @Override
    public void onNeitherFull(int keyboardHeight) {
    }


    public void showContactChoice() {
        MethodBeat.i(71190);
        SingleContactChoiceMainActivity.SingleContactChoiceMainBuilder mainBuilder =
                new SingleContactChoiceMainActivity.SingleContactChoiceMainBuilder(this);
        mainBuilder.setGid(gid);
        mainBuilder.setContactFrom(0)
                .setToolBarTitleRes(R.string.aod)
                .setCateId(null)
                .setFilterAccounts(null)
                .setFilterEmptyGroup(false)
                .setShowChatGroup(false)
                .setShowCrossGroup(false)
                .setCanSwitchGroup(false)
                .setEventBusFlag("NewsPostReplyActivity")
                .setShowContactCombine(false)
                .setActivityClass(SingleContactChoiceMainActivity.class);
        mainBuilder.start();
        MethodBeat.o(71190);
    }

    private void openImagePicker() {
        MethodBeat.i(71191);

        MediaChoiceActivity.MediaChoiceBuilder builder =
                new MediaChoiceActivity.MediaChoiceBuilder(this);
        builder.setGid(gid);
        // Allows at most 15 items. The current selection is passed in so picks build on earlier
        // ones.
        builder.setChoiceSign(albumHelper.getDisplayName())
                .setMaxCount(15)
                .setMinSize(-1L)
                .setAlbumData(mediaSelection)
                .setAlbumType(0)
                .setSortType(100)
                .setFilterType(100).setOkMenuAlways(true)
                .setActivityClass(MediaChoiceForTaskActivity.class);
        builder.start();

        // The emotion panel is closed before leaving for the picker.
        mKeyboardLayout.hideAutoView();
        MethodBeat.o(71191);
    }

    private void setupEmotionFragment() {
        MethodBeat.i(71192);
        // Skipped for comment replies. In that case emotionFragment stays null, and
        // showEmotionPanel would dereference it.
        if (emotionFragment == null && TextUtils.isEmpty(commentId)) {
            emotionFragment = new EmotionReplyFragment.FragmentBuilder().setFromType(4).build();
            emotionFragment.setListener((EmotionReplyFragment.EmotionClickListener) this);
            getSupportFragmentManager().beginTransaction().replace(R.id.news_bar_fragment_container, emotionFragment).commit();
        }
        MethodBeat.o(71192);
    }

    private void updatePreviewFragment(AlbumGroup groupAlbum) {
        MethodBeat.i(71193);
        if (previewFragment == null) {
            if (groupAlbum != null && groupAlbum.getAlbumCount() > 0) {
                previewFragment = PictureChoicePreviewFragment.newInstance(groupAlbum);
                previewFragment.setListener(this);
                // AllowingStateLoss because this can run from a picker result while state may
                // already be saved.
                getSupportFragmentManager().beginTransaction().add(R.id.picture_choice_preview_fragment_container, previewFragment)
                        .commitAllowingStateLoss();
            }
        } else {
            previewFragment.setAlbumGroup(groupAlbum);
        }
        MethodBeat.o(71193);
    }

    /**
     * Caller must have checked that previewFragment is not null.
     */
    private boolean hasPictures() {
        MethodBeat.i(71194);
        // A negative preview count falls back to the picked image count.
        boolean result =
                previewFragment.getPictureCount() > 0 ||
                        (previewFragment.getPictureCount() < 0 && imageCount > 0);
        MethodBeat.o(71194);
        return result;
    }

    private void updatePicturePreview() {
        MethodBeat.i(71195);
        if (previewFragment == null) {
            MethodBeat.o(71195);
            return;
        }
        // The preview is never shown over the soft keyboard.
        if (mKeyboardLayout.isKeyboardVisible()) {
            MethodBeat.o(71195);
            return;
        }
        if (hasPictures()) {
            // Posted, and then re-checked in showPicturePreview, so it does not overlap an auto
            // view that opened meanwhile.
            mPicturePreviewLayout.post(this::showPicturePreview);

        } else {
            mPicturePreviewLayout.setVisibility(View.GONE);
        }
        MethodBeat.o(71195);
    }

    private void showPicturePreview() {
        MethodBeat.i(71219);
        if (mKeyboardLayout.isAutoViewShown()) {
            MethodBeat.o(71219);
            return;
        }
        mPicturePreviewLayout.setVisibility(View.VISIBLE);
        MethodBeat.o(71219);
    }

    private void hidePicturePreview() {
        MethodBeat.i(71196);
        if (previewFragment == null) {
            MethodBeat.o(71196);
            return;
        }
        mPicturePreviewLayout.setVisibility(View.GONE);
        MethodBeat.o(71196);
    }

    /**
     * The icon shows what a tap will switch to. When the emotion panel is open, the tap goes back
     * to the keyboard. From the keyboard or from nothing, the tap opens the panel.
     */
    private void toggleEmotionPanel() {
        MethodBeat.i(71197);
        if (mKeyboardLayout.isKeyboardVisible()) {
            updateEmotionIcon(false);
            showEmotionPanel();
        } else {
            if (mKeyboardLayout.isAutoViewShown()) {
                updateEmotionIcon(true);
                showKeyboard();
            } else {
                updateEmotionIcon(false);
                showEmotionPanel();
            }
        }
        MethodBeat.o(71197);
    }

    private void updateEmotionIcon(boolean showKeyboard) {
        MethodBeat.i(71198);
        emotionIcon.setImageResource(showKeyboard ? R.mipmap.tq : R.drawable.abk);
        emotionIconTxt.setText(showKeyboard ? getResources().getString(R.string.yp) : getResources().getString(R.string.ym));
        MethodBeat.o(71198);
    }

    private void hideKeyboardPanel() {
        MethodBeat.i(71199);
        if (mKeyboardLayout.isKeyboardVisible()) {
            // Keeps the auto view from being hidden by the keyboard-hide resize that this call
            // triggers.
            mKeyboardLayout.setAutoHideWhenKeyboardHide(false);
            KeyboardUtils.hideSoftInput(mEditText);
        }
        mKeyboardLayout.showAutoView();
        MethodBeat.o(71199);
    }

    private void showEmotionPanel() {
        MethodBeat.i(71200);
        hideKeyboardPanel();
        setupEmotionFragment();
        emotionFragment.setReplyVisibility(View.VISIBLE);
        MethodBeat.o(71200);
    }

    private void hideEmotionFragment() {
        MethodBeat.i(71201);
        if (emotionFragment != null) {
            emotionFragment.setReplyVisibility(View.GONE);
        }
        MethodBeat.o(71201);
    }

    private void showKeyboard() {
        MethodBeat.i(71202);
        KeyboardUtils.showSoftInput(mEditText, 0L);
        MethodBeat.o(71202);
    }

    private void updateImageCount(int count) {
        MethodBeat.i(71203);
        if (count > 0) {
            mImageCountTv.setVisibility(View.VISIBLE);
            mImageCountTv.setText(String.valueOf(count));
        } else {
            mImageCountTv.setVisibility(View.GONE);
        }
        MethodBeat.o(71203);
    }

    @Override
    public void onNetItemClick(EmojiNetItemMessage item) {
    }

    public void onEventMainThread(ContactSelection selection) {
        MethodBeat.i(71204);
        // Contact choices are posted app-wide. Only those tagged with this screen's event flag are
        // applied.
        if (ContactSelection.matchesSign("NewsPostReplyActivity", selection)) {
            EditTextUtils.insertContactsMentions(selection, mEditText);
        }
        MethodBeat.o(71204);
    }

    public void onEventMainThread(NewsJsonHolder holder) {
        if (holder != null) {
            shouldClearDraft = false;
        }
    }

    protected boolean isTitleBarShown() {
        return true;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.de;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    @Override
    protected NewsBaseView getNewsView() {
        return this;
    }

    public Context getActivityContext() {
        return this;
    }

    @Override
    public void onPause() {
        MethodBeat.i(71205);
        super.onPause();

        if (TextUtils.isEmpty(atUid)) {
            saveDraft();
        }
        MethodBeat.o(71205);
    }

    public void saveDraft() {
        MethodBeat.i(71206);
        EditTextUtils.saveDraft(mEditText, gid, this);
        MethodBeat.o(71206);
    }

    public void clearDraft() {
        MethodBeat.i(71207);
        if (!shouldClearDraft) {
            EditTextUtils.clearDraft();
        }
        MethodBeat.o(71207);
    }

    public AlbumGroup getMediaSelection() {
        return mediaSelection;
    }

    @Override
    public void onBackPressed() {
        MethodBeat.i(71208);
        // A non-empty editor asks before leaving. Draft saving in onPause handles the content
        // otherwise.
        if (!TextUtils.isEmpty(((AppCompatEditText) mEditText).getText().toString())) {
            confirmExit();
        } else {
            super.onBackPressed();
        }
        MethodBeat.o(71208);
    }

    private void confirmExit() {
        MethodBeat.i(71209);
        AlertDialog dialog = new AlertDialog.Builder(NewsPostReplyActivity.this).setMessage(R.string.bvb)
                .setNegativeButton(R.string.a6l, null)
                .setPositiveButton(R.string.bv2, (dialogInterface, i) -> finishAfterConfirm(dialogInterface,i))
                .create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        MethodBeat.o(71209);
    }

    private void  finishAfterConfirm(DialogInterface dialogInterface, int i){
        MethodBeat.i(71218);
        dialogInterface.dismiss();
        NewsPostReplyActivity.this.finish();
        MethodBeat.o(71218);
    }

    public String getReplyText() {
        MethodBeat.i(71210);
        if (mEditText == null) {
            MethodBeat.o(71210);
            return null;
        }
        String result = mEditText.getIDandTextForReply().trim();
        MethodBeat.o(71210);
        return result;
    }

    public String getMessageText() {
        MethodBeat.i(71211);
        String result = mEditText != null ? mEditText.getMessageText() : null;
        MethodBeat.o(71211);
        return result;
    }

    protected void dismissLoadDialog() {
        MethodBeat.i(71212);
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
        MethodBeat.o(71212);
    }

    @Override
    public void onCommentPosted(NewsComment newsComment) {
        MethodBeat.i(71213);
        // On success, listeners get the comment, the draft is marked for clearing, and the screen
        // closes.
        if (newsComment.state) {
            EventBus.getDefault().post(new NewsJsonHolder(newsComment));
            shouldClearDraft = false;
            finish();
        } else {
            showVoteError(newsComment.errorCode, newsComment.message);
        }
        hideLoading();
        MethodBeat.o(71213);
    }

    @Override
    public void showVoteError(int errorCode, String errorMessage) {
        MethodBeat.i(71214);
        ToastUtils.showError(NewsPostReplyActivity.this, gid, errorCode, errorMessage);
        sending = false;
        supportInvalidateOptionsMenu();
        hideLoading();
        MethodBeat.o(71214);
    }

    @Override
    public void onImagesSent(NewsComment newsReplyModel) {
        MethodBeat.i(71215);
        // Unlike onCommentResult, this does not touch shouldClearDraft directly. It relies on its
        // own NewsJsonHolder post reaching onEventMainThread.
        if (newsReplyModel.state) {
            EventBus.getDefault().post(new NewsJsonHolder(newsReplyModel));
            finish();
        } else {
            showVoteError(newsReplyModel.errorCode, newsReplyModel.message);
        }
        hideLoading();
        dismissLoadDialog();
        MethodBeat.o(71215);
    }

    @Override
    public void onError(String errorStr) {

    }

    @Override
    public void onSendFailed(int errorCode, String errorMessage) {
        showVoteResult(errorCode, errorMessage);
    }

    @Override
    public void showVoteResult(int errorCode, String errorMessage) {
        MethodBeat.i(71216);
        hideLoading();
        dismissLoadDialog();
        // Re-enables sending after a failure. With no network, the generic notice replaces the
        // server error.
        sending = false;
        supportInvalidateOptionsMenu();
        if (!NetworkUtils.isNetworkConnected(this)) {
            ToastUtils.showNoNetwork(this);
        } else {
            ToastUtils.showError(this, gid, errorCode, errorMessage);
        }

        MethodBeat.o(71216);
    }

    @Override
    public void updateVoteCount(int status, int value) {
        MethodBeat.i(71217);
        if (loadDialog == null) {
            loadDialog = new LoadDialog(this);
            loadDialog.setCancelable(true);
        }
        // With value 1, a single fixed message is shown. Otherwise the message is filled from
        // status and value, for example 2 and 5.
        loadDialog.setMessage(value == 1 ? getString(R.string.bv4) : getString(R.string.d_q, status, value));
        if (!loadDialog.isShowing()) {
            loadDialog.show();
        }
        MethodBeat.o(71217);
    }

    public void onIndicatorClick(int type) {

    }
}
