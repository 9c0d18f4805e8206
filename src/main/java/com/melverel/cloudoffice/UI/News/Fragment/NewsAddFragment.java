package com.melverel.cloudoffice.UI.News.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.activeandroid.util.Log;
import com.melverel.cloudoffice.R;
import com.activeandroid.query.Select;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Message.entity.Draft;
import com.melverel.cloudoffice.UI.Message.Fragment.EmotionReplyFragment;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.UI.Message.view.MsgReplyEditText;
import com.melverel.cloudoffice.UI.News.Activity.NewsAddActivity;
import com.melverel.cloudoffice.UI.News.Activity.NewsTopicListWithSearchActivity;
import com.melverel.cloudoffice.UI.News.Activity.NewsTypeFilterActivity;
import com.melverel.cloudoffice.UI.News.event.NewsItemEvent;
import com.melverel.cloudoffice.UI.News.event.NewsTypeEvent;
import com.melverel.cloudoffice.UI.News.model.NewsCategoryList;
import com.melverel.cloudoffice.UI.News.model.TopicTag;
import com.melverel.cloudoffice.UI.News.model.TopicTagList;
import com.melverel.cloudoffice.UI.News.callback.NewsBaseView;
import com.melverel.cloudoffice.UI.News.callback.NewsShareView;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.MultiContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.SingleContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Util.DensityUtil;
import com.melverel.cloudoffice.Util.InputMethodUtil;
import com.melverel.cloudoffice.Util.EditTextUtils;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.TextCleaner;
import com.melverel.cloudoffice.Util.error.ErrorHelper;
import com.melverel.cloudoffice.View.AutoHeightLayout;
import com.melverel.cloudoffice.View.ImageRedCircleView;
import com.melverel.cloudoffice.View.ResizeRelativeLayout;
import com.melverel.cloudoffice.plugin.gallery.album.AlbumHelper;
import com.melverel.cloudoffice.plugin.gallery.album.activity.MediaChoiceActivity;
import com.melverel.cloudoffice.plugin.gallery.album.activity.MediaChoiceForTaskActivity;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumItem;
import com.melverel.cloudoffice.plugin.gallery.album.model.LocalPhoto;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import de.greenrobot.event.EventBus;

/**
 * 添加资讯的页面
 */
public class NewsAddFragment extends NewsBaseFragment implements EmotionReplyFragment.EmotionClickListener, PictureChoicePreviewFragment.PictureChoiceListener,
        NewsShareView, AutoHeightLayout.AutoViewListener, ResizeRelativeLayout.OnResizeListener, AlbumHelper.Callback {

    @InjectView(R.id.root_layout)
    AutoHeightLayout mKeyboardLayout;
    @InjectView(R.id.news_category_layout)
    View mTypeLayout;
    @InjectView(R.id.new_category_info)
    TextView mTypeTv;
    @InjectView(R.id.news_input_edittext)
    MsgReplyEditText mEditText;
    @InjectView(R.id.picture_choice_preview_layout)
    View mPicturePreviewLayout;
    @InjectView(R.id.news_bar_fragment_container)
    View mBottomLayout;
    @InjectView(R.id.news_post_contact_choice)
    TextView mContactChoiceTv;
    @InjectView(R.id.news_topic_count)
    ImageRedCircleView mTopicCountTv;
    @InjectView(R.id.tv_pick_image_count)
    ImageRedCircleView mImageCountTv;
    @InjectView(R.id.choose_topic_img)
    ImageView choose_topic_img;

    boolean allowAnonymous = false;
    boolean hasPresetText = false;
    NewsCategoryList.NewsCategory newsType;
    ContactSelection contactSelection;
    int pictureCount;
    TopicTagList topic;
    EmotionReplyFragment emotionFragment;
    PictureChoicePreviewFragment picturePreviewFragment;
    AlbumHelper albumManager;
    ArrayList<NewsCategoryList.NewsCategory> newsTypes;
    boolean keepDraft = true;
    private int contactMode = 0;//0:可查看的联系人，1:@联系人
    private boolean pendingTypeFilter;
    NewsAddListener listener;
    private static final String ALBUM_LOCAL_DEVICE = "album_local_device";

    public interface NewsAddListener {
    }

    public static NewsAddFragment newInstance(String gid, NewsCategoryList.NewsCategory newsType, String extra) {
        Bundle bundle = new Bundle();
        bundle.putString("key_common_gid", gid);
        bundle.putParcelable("key_news_type", newsType);
        if (!TextUtils.isEmpty(extra)) {
            bundle.putString("key_extra", extra);
        }
        NewsAddFragment fragment = new NewsAddFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof NewsAddListener) {
            listener = (NewsAddListener) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            newsType = getArguments().getParcelable("key_news_type");
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_of_news_input;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initEditor();
        mKeyboardLayout.setOnResizeListener(this);
        mKeyboardLayout.setAutoHeightLayoutView(mBottomLayout);
        mKeyboardLayout.setAutoViewHeight(SettingManager.getInstance().getGlobalSettings().getKeyboardHeight());
        mKeyboardLayout.hideAutoView();
        mKeyboardLayout.setAutoViewUIListener(this);
        ensureEmotionFragment();

        // A preset text sets hasPresetText in onActivityCreated, which runs after this method. On
        // the first creation this check therefore still sees false.
        if (!hasPresetText) {
            KeyboardUtils.showSoftInput(mEditText);
        }

        this.keepDraft = true;

        // The color filter changes the drawable itself, which may be shared with other views using
        // the same resource.
        choose_topic_img.getDrawable().setColorFilter(getActivity().getResources().getColor(R.color.news_common_img_hint_color), PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        albumManager = AlbumHelper.attach(getChildFragmentManager(), null);
        albumManager.setListener(this);
        loadNewsTypes();

        // getArguments is assumed non-null here because newInstance always sets a bundle. Unlike
        // onCreate, this line does not check.
        String extra = getArguments().getString("key_extra");
        if (!TextUtils.isEmpty(extra)) {
            hasPresetText = true;
            mEditText.setText(extra);
            mEditText.setSelection(extra.length());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // newsTypes is non-null only after a successful type load. Until then onNewsTypesLoaded
        // opens the keyboard itself with a 300 ms delay.
        if (newsTypes != null) {
            mKeyboardLayout.postDelayed(this::showKeyboard, 100);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 788:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    setTopic((TopicTagList) data.getParcelableExtra("key_topic_list"));
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseKeyboard();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!hasPresetText) {
            hideKeyboard();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public void onEventMainThread(NewsTypeEvent event) {
        if (event != null) {
            keepDraft = false;
        }
    }

    public void hideKeyboard() {
        KeyboardUtils.hideSoftInput(mEditText);
    }

    public void releaseKeyboard() {
        // keepDraft turns false only after a NewsEditEvent. Otherwise the keyboard state is kept
        // across destruction.
        if (!keepDraft) {
            mEditText.releaseSubscriptions();
        }
    }

    public void onEditableChanged(Editable s) {
        if (getActivity() == null) {
            return;
        }
        if (getActivity() instanceof NewsAddActivity) {
            ((NewsAddActivity) getActivity()).setPostEnabled(!TextUtils.isEmpty(s));
        }

    }

    @Override
    public void showCategories(NewsCategoryList result) {
        hideLoading();
        newsTypes = (ArrayList<NewsCategoryList.NewsCategory>) result.getTypes();
        allowAnonymous = (result.getForceNewsCate() == 1);
        updateTypeLayout();
        setNewsType(newsType);
        // A type tap made before the types were loaded is replayed here, and in that case the
        // keyboard is not raised.
        if (pendingTypeFilter) {
            openTypeFilter();
        } else {
            InputMethodUtil.showSoftInput(mEditText, 300L);
        }
    }

    @Override
    public void hideCategories(NewsCategoryList result) {
        // Clears the queued type tap so a later successful load does not open the filter
        // unexpectedly.
        pendingTypeFilter = false;
        hideLoading();
        updateTypeLayout();
        ErrorHelper.showError(getActivity(), gid, result.getErrorCode(), result.getMessage());
    }

    public Context getHostContext() {
        return getActivity();
    }

    @Override
    public void onEmotionClick(String text) {
        mEditText.appendEmotion(text);
    }

    @Override
    public void onEmotionManageClick(View v) {
    }

    @Override
    protected boolean usesPresenter() {
        return true;
    }

    @Override
    protected NewsBaseView getDataSource() {
        return this;
    }

    @Override
    public void showTaskList(LocalPhoto mediaItem) {
        // Counts a single added picture. onPicturesSelected instead replaces the count with the
        // full list size.
        pictureCount++;
        addPicturePreview(mediaItem);
        updatePicturePreview();
        if (getActivity() instanceof NewsAddActivity) {
            ((NewsAddActivity) getActivity()).setPostEnabled(pictureCount > 0);
        }
        updateImageCount(pictureCount);
    }

    @Override
    public void onError(String message) {
        ErrorHelper.show(getActivity(), message);

    }

    @Override
    public void onReady(String path, AlbumGroup pics) {
        // The whole list replaces any previous selection, so the count is reset rather than
        // increased.
        pictureCount = pics.getAlbumCount();
        addPicturePreviewList(pics.getAlbums());
        updatePicturePreview();
        if (getActivity() instanceof NewsAddActivity) {
            ((NewsAddActivity) getActivity()).setPostEnabled(pictureCount > 0);
        }
        updateImageCount(pictureCount);
    }

    public void onTextUpdated(String text) {

    }

    @Override
    public void onChooseImageRequested() {
        openMediaChoice();
    }

    @Override
    public void onPictureCountChanged(int pictureCount) {
        this.pictureCount = pictureCount;
        updateImageCount(pictureCount);
    }

    @Override
    public void onHeadFull(int h) {
        // Posted so the panels hide after the layout pass caused by the keyboard appearing.
        mKeyboardLayout.post(this::hidePanels);
    }

    final void hidePanels() {
        hidePicturePreview();
        hideEmotionPanel();
    }

    @Override
    public void onTailFull(int h) {
        mKeyboardLayout.post(this::updatePicturePreview);
    }

    @Override
    public void onNeitherFull(int h) {

    }

    @Override
    public void onAutoViewShow() {
        hidePicturePreview();
    }

    @Override
    public void onAutoViewHide() {
        updatePicturePreview();
        hideEmotionPanel();
    }

    @OnClick(R.id.news_category)
    public void onTypeClick() {
        showTypeFilter();
    }

    @OnClick(R.id.news_input_choose_image)
    public void onImageClick() {
        openMediaChoice();
    }

    @OnClick(R.id.news_input_choose_emotion)
    public void onEmotionClick() {
        toggleEmotionPanel();
    }

    @OnClick(R.id.news_input_choose_at)
    public void onAtClick() {
        openRemindContactChoice();
    }

    @OnClick(R.id.news_post_contact_choice_layout)
    public void onContactClick() {
        openMultiContactChoice();
    }

    @OnClick(R.id.news_input_choose_topic)
    public void onTopicClick() {
        NewsTopicListWithSearchActivity.startFromFragment(this, gid, topic, 788);
    }

    private void loadNewsTypes() {
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            ErrorHelper.showNetworkError(getActivity());
            updateTypeLayout();
        } else {
            showLoading();
            presenter.loadNewsTypes(gid);
        }
    }

    private void updateTypeLayout() {
        mTypeLayout.setVisibility(newsTypes == null || newsTypes.size() <= 0 ? View.GONE : View.VISIBLE);
    }

    private void initEditor() {
        mEditText.setBackgroundColor(Color.WHITE);
        mEditText.setPadding(DensityUtil.dp2px(getActivity(), 16f), DensityUtil.dp2px(getActivity(), 8f), DensityUtil.dp2px(getActivity(), 12f), DensityUtil.dp2px(getActivity(), 8f));
        mEditText.setEnabled(true);
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);

        if (mLoading != null) {
            mLoading.setVisibility(View.GONE);
        }

        // Restores the saved news draft of this gid into the editor, with the cursor placed at
        // the end.
        Draft draft = new Select().from(Draft.class).where("user_id=? and tid=?",
                YYWCloudOfficeApplication.getInstance().getAccount().getUserId(), NewsAddActivity.draftTid(gid)).executeSingle();
        if (draft != null) {
            try {
                mEditText.setText(draft.getContent());
                mEditText.setSelection(mEditText.length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        mEditText.addTextChangedListener(new NewsInputTextWatcher(this));
        mEditText.setAtListener(this::openSingleContactChoice);

        setTopic(null);
        updateImageCount(0);
    }

    private void ensureEmotionFragment() {
        if (emotionFragment == null) {
            emotionFragment = new EmotionReplyFragment();
            emotionFragment.setListener(this);
            Bundle args = new Bundle();
            // The emotion grid has 6 columns and 3 rows, so 18 cells fit on each page.
            args.putInt("column_count", 6);
            args.putInt("row_count", 3);
            emotionFragment.setArguments(args);
            getChildFragmentManager().beginTransaction().replace(R.id.news_bar_fragment_container, emotionFragment)
                    .commit();
        }
    }

    private void addPicturePreview(LocalPhoto mediaItem) {
        // The preview fragment is created lazily on the first non-null picture. A null item with
        // no fragment yet does nothing.
        if (picturePreviewFragment == null) {
            if (mediaItem != null) {
                AlbumGroup items = new AlbumGroup(ALBUM_LOCAL_DEVICE);
                items.addAlbum(mediaItem);
                picturePreviewFragment = PictureChoicePreviewFragment.newInstance(items);
                picturePreviewFragment.setListener(this);
                // commitAllowingStateLoss lets this run from album callbacks that may arrive after
                // the state has been saved.
                getChildFragmentManager().beginTransaction()
                        .add(R.id.picture_choice_preview_fragment_container, picturePreviewFragment)
                        .commitAllowingStateLoss();
            }
        } else {
            List<AlbumItem> items = picturePreviewFragment.getPictures();
            items.add(mediaItem);
            picturePreviewFragment.setAlbums(items);
        }
    }

    private void addPicturePreviewList(List<AlbumItem> pics) {
        if (picturePreviewFragment == null) {
            if (pics != null && pics.size() > 0) {
                AlbumGroup items = new AlbumGroup(ALBUM_LOCAL_DEVICE);
                items.addAlbums(pics);
                picturePreviewFragment = PictureChoicePreviewFragment.newInstance(items);
                picturePreviewFragment.setListener(this);
                getChildFragmentManager().beginTransaction()
                        .add(R.id.picture_choice_preview_fragment_container, picturePreviewFragment)
                        .commitAllowingStateLoss();
            }
        } else {
            picturePreviewFragment.setAlbums(pics);
        }
    }

    private boolean hasPictures() {
        // 预览Fragment的数量大于0时直接判定；小于0时以pictureCount为准，它在onPictureCountChanged方法中更新
        return picturePreviewFragment.getPictureCount() > 0 || (picturePreviewFragment.getPictureCount() < 0 && pictureCount > 0);
    }

    final void updatePicturePreview() {
        if (picturePreviewFragment != null) {
            // The preview stays hidden while the keyboard is up and is re-evaluated in
            // onKeyboardHidden.
            if (!mKeyboardLayout.isKeyboardVisible()) {
                if (hasPictures()) {
                    mPicturePreviewLayout.post(this::showPicturePreview);
                } else {
                    mPicturePreviewLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 确保底部面板没有展开再显示照片预览
     */
    final void showPicturePreview() {
        if (!mKeyboardLayout.isAutoViewShown()) {
            mPicturePreviewLayout.setVisibility(View.VISIBLE);
        }
    }


    private void hidePicturePreview() {
        if (picturePreviewFragment != null) {
            mPicturePreviewLayout.setVisibility(View.GONE);
        }
    }


    /**
     * With the keyboard up, or with nothing shown, the emotion panel opens. With the panel already
     * open, the tap switches back to the keyboard.
     */
    private void toggleEmotionPanel() {
        if (mKeyboardLayout.isKeyboardVisible()) {
            showEmotionPanel();
        } else if (mKeyboardLayout.isAutoViewShown()) {
            showKeyboard();
        } else {
            showEmotionPanel();
        }
    }

    private void showBottomPanel() {
        if (mKeyboardLayout.isKeyboardVisible()) {
            // Keeps the bottom panel from collapsing when the keyboard is hidden just below so it
            // can take the panel's place.
            mKeyboardLayout.setAutoHideWhenKeyboardHide(false);
            InputMethodUtil.hideSoftInput(mEditText);
        }
        mKeyboardLayout.showAutoView();
    }

    private void showEmotionPanel() {
        showBottomPanel();
        ensureEmotionFragment();
        emotionFragment.setReplyVisibility(View.VISIBLE);
    }

    private void hideEmotionPanel() {
        if (emotionFragment != null) {
            emotionFragment.setReplyVisibility(View.GONE);
        }
    }

    final void showKeyboard() {
        InputMethodUtil.showSoftInput(mEditText, 0L);
    }

    public void setNewsType(NewsCategoryList.NewsCategory type) {
        newsType = type;
        if (newsType != null) {
            mTypeTv.setText(newsType.name);
        } else {
            mTypeTv.setText(R.string.news_choose_category);
        }
    }

    public void setTopic(TopicTagList topic) {
        this.topic = topic;
        int topicCount = this.topic != null ? this.topic.getTagCount() : 0;
        if (topicCount > 0) {
            mTopicCountTv.setVisibility(View.VISIBLE);
            mTopicCountTv.setText(String.valueOf(topicCount));
        } else {
            mTopicCountTv.setVisibility(View.GONE);
        }
    }

    public void updateImageCount(int pictureCount) {
        if (pictureCount > 0) {
            mImageCountTv.setVisibility(View.VISIBLE);
            mImageCountTv.setText(String.valueOf(pictureCount));
        } else {
            mImageCountTv.setVisibility(View.GONE);
        }
    }

    private void updateContactChoice(ContactSelection selection) {
        if (selection != null) {
            int g = 0;
            int c = 0;
            for (int i = 0; i < selection.getChoices().size(); i++) {
                // Items of type 1 are counted into g and every other type into c. The format
                // strings below take these counts in the order shown, for example g=2, c=3 gives
                // the contact-and-group text with 2 then 3.
                if (selection.getChoices().get(i).type == 1) g += 1;
                else c += 1;
            }
            mContactChoiceTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_dynamic_write_header_watch_check, 0, 0, 0);
            // A non-null selection with no items shows the public label. A null selection leaves
            // the text view unchanged.
            if (g == 0 && c == 0) {
                mContactChoiceTv.setText(R.string.news_post_contact_public);
            } else {
                String contactChoice;
                if (g == 0) {
                    contactChoice = getString(R.string.news_post_contact_only_group, c);
                } else if (c == 0) {
                    contactChoice = getString(R.string.news_post_contact_only_contact, g);
                } else {
                    contactChoice = getString(R.string.news_post_contact_contact_and_group, g, c);
                }
                mContactChoiceTv.setText(contactChoice);
            }
        }
    }

    private void openMediaChoice() {
        // null means nothing preselected. Otherwise a copy of the current previews is passed, so
        // the chooser cannot change the preview list directly.
        AlbumGroup selected = null;
        if (picturePreviewFragment != null) {
            selected = new AlbumGroup(ALBUM_LOCAL_DEVICE);
            selected.addAlbums(picturePreviewFragment.getPictures());
        }
        MediaChoiceActivity.MediaChoiceBuilder builder = new MediaChoiceActivity.MediaChoiceBuilder(getActivity());
        // Allows up to 15 pictures with 100 by 100 thumbnails and camera capture, and the result
        // comes back through albumManager's sign.
        builder.setSign(albumManager.getDisplayName()).setMaxCount(15).setMaxSize(-1).setAlbumData(selected).setAlbumType(0).setShowCamera(true).setTargetActivity(MediaChoiceForTaskActivity.class);
        builder.start();
        mKeyboardLayout.hideAutoView();
    }

    private void openMultiContactChoice() {
        // Mode 0 routes the chooser's result to the viewer selection in onEventMainThread.
        contactMode = 0;
        MultiContactChoiceMainActivity.Builder builder = new MultiContactChoiceMainActivity.Builder(getActivity());
        builder.setGid(gid);
        builder.setChoiceMode(0).setChoiceConfig(contactSelection).setEventBusFlag(IdentityUtils.identityString(this))
                .setShowChatGroup(false).setShowMultiGroupTogether(true).setShowCrossGroup(false).setActivityClass(MultiContactChoiceMainActivity.class);
        builder.setToolBarTitleRes(R.string.who_can_review);
        builder.setShowViewerWithSearch(false);
        builder.start();
    }

    private void openRemindContactChoice() {
        // Mode 1 routes the chosen contacts into the text as mentions. This picker allows at most
        // 128 contacts.
        contactMode = 1;
        MultiContactChoiceMainActivity.Builder builder = new MultiContactChoiceMainActivity.Builder(getActivity());
        builder.setGid(gid);
        builder.setChoiceMode(0).setToolBarTitleRes(R.string.contact_select_remind_contact)
                .setEventBusFlag(IdentityUtils.identityString(this)).setShowChatGroup(false).setShowMultiGroupTogether(false).setShowCrossGroup(false)
                .setMaxSelectCount(128).setChoiceConfig((ContactSelection) null).setActivityClass(MultiContactChoiceMainActivity.class);
        builder.setShowViewerWithSearch(false);
        builder.start();
    }

    final void openSingleContactChoice() {
        contactMode = 1;
        SingleContactChoiceMainActivity.Builder builder = new SingleContactChoiceMainActivity.Builder(getActivity());
        builder.setGid(gid);
        builder.setChoiceMode(0).setToolBarTitleRes(R.string.contact_select_remind_contact)
                .setShowCrossGroup(false).setShowChatGroup(false).setEventBusFlag(IdentityUtils.identityString(this)).setShowMultiGroupTogether(false).setActivityClass(SingleContactChoiceMainActivity.class);
        builder.start();
    }

    public String getNewsTypeId() {
        return newsType == null ? null : String.valueOf(newsType.cate_id);
    }

    public boolean isAllowAnonymous() {
        return allowAnonymous;
    }

    public void showTypeFilter() {
        if (newsTypes == null) {
            pendingTypeFilter = true;
            loadNewsTypes();
        } else {
            openTypeFilter();
        }
    }

    public String getEditorText(boolean isAddItme) {
        String text = "";

        if (mEditText == null) {

            return text;
        }

        text = mEditText.getIDandText();

        Log.e("info_message", text);


        // Only cleaned when asked for and when the text is non-empty. An empty or missing editor
        // yields "".
        return isAddItme && !TextUtils.isEmpty(text) ? TextCleaner.clean(text) : text;

    }

    public List<MessageItem> getPictureMessages() {
        // Returns null, not an empty list, when there is no preview fragment or no pictures.
        List<MessageItem> ret = null;
        if (picturePreviewFragment != null) {
            List<AlbumItem> pics = picturePreviewFragment.getPictures();
            if (pics != null) {
                if (pics.size() != 0) {
                    ret = new ArrayList<>();
                    LocalPhoto image;
                    MessageItem msgPicture;
                    for (int i = 0; i < pics.size(); i++) {
                        image = (LocalPhoto) pics.get(i);
                        msgPicture = new MessageItem(gid, "-5", image.path, image.getFileName());
                        msgPicture.setOriginal(image.original);
                        ret.add(msgPicture);
                    }
                }
            }
        }
        return ret;
    }

    public List<String> getContactIds() {
        List<String> ret = null;
        if (contactSelection != null) {
            Set<String> contactIds = new HashSet<>();

            List<CloudContact> contacts = contactSelection.getContacts();
            // addAll writes into the list returned by getContacts, so extra contacts are appended
            // to the selection's own list each call unless that getter returns a copy. The HashSet
            // below drops duplicate user ids either way.
            contacts.addAll(contactSelection.getAllContacts());
            for (CloudContact contact : contacts) {
                contactIds.add(contact.getUserId());
            }
            contactIds.addAll(contactSelection.getMemberIds());
            ret = new ArrayList<>(contactIds);
        }
        return ret;
    }

    public List<String> getGroupIds() {
        List<String> ret = null;
        if (contactSelection != null) {
            Set<String> gids = new HashSet<>();
            List<CloudGroup> groups = contactSelection.getGroups();
            // Same pattern as getContactIds: extra groups are appended to the list returned by
            // getGroups, and the set removes repeated group ids.
            groups.addAll(contactSelection.getSectionGroups());
            for (CloudGroup group : groups) {
                gids.add(group.getCateId());
            }
            ret = new ArrayList<>(gids);
        }
        return ret;
    }

    public List<String> getTopicNames() {
        List<String> ret = null;
        if (topic == null) {
            return ret;
        }
        ret = new ArrayList<>();
        for (TopicTag item : topic.getTags()) {
            ret.add(item.getName());
        }
        return ret;
    }

    public boolean onBackPressed() {
        // Returns true only when it closed the bottom panel, so the host handles back otherwise.
        boolean handled = false;
        if (mKeyboardLayout.isAutoViewShown()) {
            mKeyboardLayout.hideAutoView();
            handled = true;
        }
        return handled;
    }

    public void onEventMainThread(ContactSelection cloudContactMemo) {
        if (ContactSelection.matchesSign(IdentityUtils.identityString(this), cloudContactMemo)) {
            // contactMode is set by whichever chooser was opened last: 0 stores the selection as
            // the viewer list, 1 inserts the chosen people as mentions in the text. The sign check
            // drops selections started by other screens.
            if (contactMode == 0) {
                this.contactSelection = cloudContactMemo;
                updateContactChoice(cloudContactMemo);
            } else if (contactMode == 1) {
                EditTextUtils.insertContactsMentions(cloudContactMemo, mEditText);
            }
        }
    }

    public void onEventMainThread(NewsItemEvent event) {
        if (event != null) {
            // The type picked in the type filter screen.
            setNewsType(event.getItem());
        }
    }

    public MsgReplyEditText getEditText() {
        return mEditText;
    }

    private void openTypeFilter() {
        NewsTypeFilterActivity.launch(getActivity(), gid, newsType, newsTypes, true, false);
    }

}
