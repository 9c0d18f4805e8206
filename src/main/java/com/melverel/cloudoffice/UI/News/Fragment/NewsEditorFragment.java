package com.melverel.cloudoffice.UI.News.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.activeandroid.util.Log;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.activity.v2.FileListChoiceBaseActivity;
import com.melverel.cloudoffice.UI.File.activity.v2.FilePublicChoicePagerActivity;
import com.melverel.cloudoffice.UI.File.fragment.PublicUploadBarFragment;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Me.event.FileEvent;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.UI.News.Activity.NewsAttachmentListActivity;
import com.melverel.cloudoffice.UI.News.Activity.NewsEditorActivity;
import com.melverel.cloudoffice.UI.News.Activity.NewsTopicListWithSearchActivity;
import com.melverel.cloudoffice.UI.News.Activity.NewsTypeFilterActivity;
import com.melverel.cloudoffice.UI.News.event.NewsModelEvent;
import com.melverel.cloudoffice.UI.News.event.NewsNamesEvent;
import com.melverel.cloudoffice.UI.News.event.NewsStatusEvent;
import com.melverel.cloudoffice.UI.News.event.NewsTypeEvent;
import com.melverel.cloudoffice.UI.News.model.BaseResponse;
import com.melverel.cloudoffice.UI.News.model.NewsAttachmentList;
import com.melverel.cloudoffice.UI.News.model.NewsCateResult;
import com.melverel.cloudoffice.UI.News.model.NewsCategoryList;
import com.melverel.cloudoffice.UI.News.model.NewsImage;
import com.melverel.cloudoffice.UI.News.model.TopicTag;
import com.melverel.cloudoffice.UI.News.model.TopicTagList;
import com.melverel.cloudoffice.UI.News.callback.NewsBaseView;
import com.melverel.cloudoffice.UI.News.callback.NewsContentView;
import com.melverel.cloudoffice.UI.News.callback.NewsShareView;
import com.melverel.cloudoffice.UI.News.callback.NewsTaskView;
import com.melverel.cloudoffice.UI.News.api.NewsUploadTask;
import com.melverel.cloudoffice.UI.Task.Model.AttachmentLoadItem;
import com.melverel.cloudoffice.UI.Task.Model.FileListResponse2;
import com.melverel.cloudoffice.UI.Task.Model.GroupMemberModel;
import com.melverel.cloudoffice.UI.Task.Model.RichTextStyle;
import com.melverel.cloudoffice.UI.Task.Model.TaskCategory;
import com.melverel.cloudoffice.UI.Task.View.BaseWebViewClient;
import com.melverel.cloudoffice.UI.Task.View.CustomWebChromeClient;
import com.melverel.cloudoffice.UI.Task.View.CustomWebView;
import com.melverel.cloudoffice.UI.Task.api.BatchUploader;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.UI.Task.entity.JavascriptBridge;
import com.melverel.cloudoffice.UI.Task.event.UploadTask;
import com.melverel.cloudoffice.UI.circle.utils.DateUtil;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.MultiContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.SingleContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Upload.callback.UploadListener;
import com.melverel.cloudoffice.Upload.model2.UploadInfo;
import com.melverel.cloudoffice.Upload.task2.PublicUploadTaskExecutor;
import com.melverel.cloudoffice.Util.ApiUrls;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.PreferenceHelper;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.locale.LocaleManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.AutoHeightLayout;
import com.melverel.cloudoffice.View.H5EditorMenuViewReplce;
import com.melverel.cloudoffice.View.ImageRedCircleView;
import com.melverel.cloudoffice.View.ResizeRelativeLayout;
import com.melverel.cloudoffice.event.FlagEvent;
import com.melverel.cloudoffice.plugin.gallery.album.AlbumHelper;
import com.melverel.cloudoffice.plugin.gallery.album.MediaSizeHelper;
import com.melverel.cloudoffice.plugin.gallery.album.activity.MediaChoiceActivity;
import com.melverel.cloudoffice.plugin.gallery.album.activity.MediaChoiceForTaskActivity;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;
import com.melverel.cloudoffice.plugin.gallery.album.model.LocalPhoto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import de.greenrobot.event.EventBus;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The interfaces are callbacks from different sources. PictureChoiceListener comes from the child
 * preview fragment, the News*View interfaces from the presenter and UploadListener from
 * PublicUploadTaskExecutor. AutoViewListener and OnResizeListener come from the root keyboard
 * layout, and AlbumHelper.Callback from the album helper attached in onActivityCreated.
 */
public class NewsEditorFragment extends NewsBaseFragment implements PictureChoicePreviewFragment.PictureChoiceListener,
        NewsShareView, NewsContentView, NewsTaskView, UploadListener,
        AutoHeightLayout.AutoViewListener, ResizeRelativeLayout.OnResizeListener, AlbumHelper.Callback {
    /**
     * Passed as the first choice category in openAttachmentPicker, before the identity string is
     * passed to the same builder setter later in that chain.
     */
    public static String TAG = "NewsEditorFragment";
    /**
     * Pick codes of the current attachments, rebuilt from scratch on every collectAttachmentIds
     * call; it is not the reversed string that method returns.
     */
    public ArrayList<String> attachmentIds;
    @BindView(R.id.root_layout)
    public AutoHeightLayout mKeyboardLayout;
    @BindView(R.id.news_editor_view)
    public CustomWebView mWebView;
    // 附件
    @BindView(R.id.tv_sel_file_count)
    ImageRedCircleView mAttachmentCount;
    /**
     * Holds buildPublishUrl(99) once initArguments has run; onViewCreated passes it to
     * String.format with gid to start webUrl.
     */
    protected String baseUrlTemplate;
    /**
     * Looked up by id in initArguments from the child fragment manager; it may be null if the
     * layout has no such child.
     */
    PublicUploadBarFragment uploadBarFragment;
    /**
     * Created in onActivityCreated and supplies the display name for the image picker; its onReady
     * callback delivers selectedAlbum.
     */
    AlbumHelper albumHelper;
    /**
     * Pictures the user picked but has not inserted yet; onReady sets it and resetPictureState
     * empties its album list.
     */
    AlbumGroup selectedAlbum;
    @BindView(R.id.date_viewer)
    TextView dateViewer;
    /**
     * Visibility choices. showCateResult rebuilds it from the loaded detail; a ContactSelection
     * event replaces it while contactChoiceMode is 0. The multi-contact picker is seeded with it.
     */
    ContactSelection contactSelection;
    /**
     * Current category. It comes from the arguments and is replaced through setNewsType;
     * getNewsTypeId reads its cate_id.
     */
    NewsCategoryList.NewsCategory newsType;
    /**
     * Stays null until showCategories stores the server list, and onTypeClicked uses that null to
     * decide whether to load first.
     */
    ArrayList<NewsCategoryList.NewsCategory> newsTypes;
    TopicTagList topicList;
    PictureChoicePreviewFragment picturePreviewFragment;
    @BindView(R.id.h5_editor_menu_view)
    H5EditorMenuViewReplce mBottomEditMenus;
    @BindView(R.id.news_bar_fragment_container)
    View mBottomLayout;
    @BindView(R.id.news_text_count)
    TextView wordCount;
    @BindView(R.id.picture_choice_preview_layout)
    View mPicturePreviewLayout;
    // 底部按钮
    @BindView(R.id.news_bottom_menus)
    View mNewsBottomMenus;
    // 话题数量
    @BindView(R.id.news_topic_count)
    ImageRedCircleView mTopicCountTv;
    @BindView(R.id.news_post_contact_choice)
    TextView mContactChoiceTv;
    @BindView(R.id.tv_pick_image_count)
    ImageRedCircleView mImageCountTv;
    @BindView(R.id.news_category)
    TextView mTypeTv;
    @BindView(R.id.news_category_layout)
    View mTypeLayout;
    @BindView(R.id.news_post_paste_layout_text)
    TextView news_post_paste_layout_text;
    @BindView(R.id.news_post_paste_layout)
    View paste_layout;
    @BindView(R.id.choose_topic_img)
    ImageView choose_topic_img;
    /**
     * Upload queue key: the newsId in edit mode, otherwise PublicUploadTaskExecutor.tagType. It is
     * also used for the pending-count check in onDestroyView.
     */
    String uploadTag;
    /**
     * Replaced by a new BatchUploader on each non-empty startPictureUpload call.
     */
    private BatchUploader fileUploader;
    /**
     * Name of the page's JavaScript callback, stored by onMemberSelected and later wrapped by
     * setMemberScript around the picked contact's JSON.
     */
    String linkUrl;
    /**
     * Created lazily on the first upload start, then reused and restarted with the current id
     * string through onUploadStart.
     */
    NewsUploadTask attachmentAdapter;
    /**
     * Latest form snapshot posted by the page through the put-apply bridge callback; it stays null
     * until the page first posts.
     */
    EditorData editorData;
    String shareInfo;
    String dateText;
    private String webUrl;
    long newsTime;
    /**
     * True once a newsId is known, from the arguments or the loaded detail; applyEditorData can
     * overwrite it with the page's must-edit flag. It picks second-based attachment times and the
     * bound mode of the attachment list screen.
     */
    boolean isNewsBound;
    /**
     * The edit purview from the loaded detail, forwarded to NewsAttachmentListActivity.
     */
    boolean canEdit;
    /**
     * Set to true when a file event contains items sent to presenter.setFileIds, so the same event
     * does not also start local uploads; showTaskModel starts them after the file details return.
     */
    boolean attachmentsUploaded;
    protected JavascriptBridge jsInterface;
    boolean hasTypeFilter;
    /**
     * Set to true on view creation and to false by any NewsTypeEvent.
     */
    boolean autoSave;
    boolean isEditMode;
    /**
     * Each collectAttachmentIds pass adds every attachment's file size to this running total.
     */
    long totalSize;
    /**
     * Handshake for scheduleSaveCheck: it clears the flag before asking the page, and onReady2
     * sets it when the page answers within the 500 ms window.
     */
    boolean loading;
    /**
     * Picture count shown on the image badge. hasPicturePreviewItems falls back to it when the
     * preview fragment reports a negative count.
     */
    int imageCount;
    /**
     * Local files still to be uploaded. It stays null until the first file event, and
     * showAttachments resets it to null whenever it is called with a count of zero.
     */
    ArrayList<UploadInfo> localFiles;
    /**
     * Shared MemoryCache instance used to hand attachment lists to and from the attachment list
     * screen under the keys attachment_model and attachment_local_model.
     */
    private MemoryCache dataCache;
    /**
     * Set in onAttach only when the host context implements the interface; it is notified when
     * showCateResult rebuilds the selection.
     */
    private ContactSelectionListener contactSelectionListener;
    private NewsAttachmentList attachmentList;
    private boolean keyboardVisible;
    String newsId;
    NewsCateResult newsDetail;
    /**
     * 0 routes the next ContactSelection event to the visibility badge; 1 inserts the first picked
     * contact into the page. The two picker-opening methods set it before starting.
     */
    private int contactChoiceMode;
    /**
     * Remembers a type tap made before the types were loaded, so showCategories opens the filter
     * once they arrive.
     */
    private boolean pendingTypeLoad;
    /**
     * Gates the side effects in applyEditorData. It starts true and setEditorContent sets it to
     * true again.
     */
    private boolean webReady;

    /**
     * keyboardVisible starts true, so the refreshKeyboard pass in onResume also hides the bottom
     * auto view until onTypeClicked clears the flag. autoSave and webReady also start true.
     */
    public NewsEditorFragment() {
        MethodBeat.i(72424);
        this.attachmentIds = new ArrayList<>();
        this.jsInterface = new JavascriptBridge();
        this.hasTypeFilter = false;
        this.autoSave = true;
        this.isEditMode = false;
        this.totalSize = 0L;
        this.loading = false;
        this.contactChoiceMode = 0;
        this.keyboardVisible = true;
        this.webReady = true;
        MethodBeat.o(72424);
    }

    /**
     * Packs the launch arguments. Empty strings and a zero time are left out, so initArguments
     * reads null or 0 and falls back to its defaults; for example j2 = 0 makes the editor use the
     * current time. str goes under key_common_gid, and the category and topic list are always
     * stored, even if null.
     */
    public static NewsEditorFragment newInstance(String str, NewsCategoryList.NewsCategory newsCategory, String str2, String str3, long j2,
                                                 String mAt, TopicTagList mTagList) {
        MethodBeat.i(72425);
        Bundle bundle = new Bundle();
        bundle.putString("key_common_gid", str);
        bundle.putParcelable("key_news_type", newsCategory);
        if (!TextUtils.isEmpty(str2)) {
            bundle.putString("key_extra", str2);
        }
        if (!TextUtils.isEmpty(str3)) {
            bundle.putString("key_news_id", str3);
        }
        if (j2 != 0L) {
            bundle.putLong("time_extra", j2);
        }
        if (!TextUtils.isEmpty(mAt)) {
            bundle.putString("SearchTag", mAt);
        }
        bundle.putParcelable("key_topic_list", mTagList);
        NewsEditorFragment newsEditorFragment = new NewsEditorFragment();
        newsEditorFragment.setArguments(bundle);
        MethodBeat.o(72425);
        return newsEditorFragment;
    }

    public int getContactChoiceMode() {
        return this.contactChoiceMode;
    }

    /**
     * Appends /appform/publish, the scd_type and a fixed buildDate parameter to the file path root
     * that ApiUrls gives for "0". For example, scd_type 99 ends in "?scd_type=99&buildDate=…".
     * Because a query is already present, onViewCreated adds its own parameters with '&'.
     */
    public static String buildPublishUrl(int scd_type) {
        MethodBeat.i(72426);
        String str = ApiUrls.getInstance().getFilePath("0", false) + "/appform/publish?scd_type=" + scd_type + "&buildDate=20201106.2210";
        MethodBeat.o(72426);
        return str;
    }

    @Override
    public void showCateResult(NewsCateResult newsCateResult) {
        MethodBeat.i(72427);
        if (newsCateResult == null || !newsCateResult.isState()) {
            MethodBeat.o(72427);
            return;
        }
        this.newsDetail = newsCateResult;
        if (!TextUtils.isEmpty(newsCateResult.getNewsId())) {
            this.isNewsBound = true;
        }
        this.gid = this.newsDetail.getGid();

        this.canEdit = this.newsDetail.getPurviews().edit;

        // A new selection is built, so choices made before the detail arrived are dropped in
        // favour of the server's allow lists.
        ContactSelection contactSelection = new ContactSelection();
        // 将发布详情中的 可见成员列表 以及 可见范围列表 添加到选择器中
        if (newsCateResult.getAllowUidList().size() > 0) {
            // Each allowed member is added as a contact keyed by its own gid and uid, together
            // with its name and face URL.
            for (GroupMemberModel groupMemberModel : newsCateResult.getAllowUidList()) {
                contactSelection.selectContact(groupMemberModel.getGid(), groupMemberModel.getUid(), groupMemberModel.getUserName(), groupMemberModel.getUserFace());
            }
        }
        if (newsCateResult.getAllowGroupsList().size() > 0) {
            // Each allowed group is added through its gid, cateId and cateName.
            for (TaskCategory taskCategory : newsCateResult.getAllowGroupsList()) {
                contactSelection.selectGroup(taskCategory.gid, taskCategory.cateId, taskCategory.cateName);
            }
        }

        this.contactSelection = contactSelection;
        // Hands the rebuilt selection to the host activity when it implements
        // ContactSelectionListener, as recorded in onAttach.
        if ( this.contactSelectionListener != null ){
            this.contactSelectionListener.setContactSelection( this.contactSelection );
        }
        // Replaces topics only when the detail has tags, so topics passed in the arguments survive
        // a detail with no tags.
        if (newsCateResult.getNewsTopicList().getTagCount() > 0) {
            this.topicList = newsCateResult.getNewsTopicList();
            setTopicList(this.topicList);
        }
        // 显示附件
        showAttachments(newsCateResult.getNewsAttachment(), newsCateResult.getNewsAttachment().getAttachmentCount());
        MethodBeat.o(72427);
    }

    /**
     * With a positive i2 the given list is adopted, ids are recollected and the badge shows i2;
     * for example i2 = 3 shows "3". Otherwise a null attachmentList becomes a new empty list while
     * a non-null one is replaced by the argument, localFiles is dropped and the badge is hidden.
     */
    public void showAttachments(NewsAttachmentList newsAttachmentList, int i2) {
        MethodBeat.i(72428);
        if (i2 > 0) {
            this.attachmentList = newsAttachmentList;
            collectAttachmentIds();
            setAttachmentCount(i2);
        } else {
            if (this.attachmentList == null) {
                this.attachmentList = new NewsAttachmentList();
            } else {
                this.attachmentList = newsAttachmentList;
            }
            this.localFiles = null;
            setAttachmentCount(0);
        }
        MethodBeat.o(72428);
    }

    /**
     * Rebuilds attachmentIds from the pick codes in list order, skipping empty ones, and adds each
     * file size to totalSize. It then returns the codes comma-joined in reverse order and pushes
     * that string to the host activity, which must be a NewsEditorActivity. For example, codes a,
     * b, c give "c,b,a". An empty list joins to "", splits to [""] and joins back to "".
     */
    public String collectAttachmentIds() {
        long size;
        MethodBeat.i(72429);
        this.attachmentIds.clear();
        for (NewsAttachmentList.NewsAttachment newsAttachment : this.attachmentList.getAttachments()) {

            size = this.totalSize;

            this.totalSize = newsAttachment.getFileSize() + size;

            if (!TextUtils.isEmpty(newsAttachment.getPickCode())) {
                this.attachmentIds.add(newsAttachment.getPickCode());
            }
        }
        // 逆序拼接附件的提取码
        List<String> asList = Arrays.asList(TextUtils.join(",", this.attachmentIds).split(","));
        // Arrays.asList gives a fixed-size list, but reversing it only sets elements, so this is
        // allowed.
        Collections.reverse(asList);
        String join = TextUtils.join(",", asList);
        ((NewsEditorActivity) getActivity()).setAttachmentIds(join);
        MethodBeat.o(72429);
        return join;
    }

    @Override
    public void onTaskUpdated(MessageItem messageItem) {
        MethodBeat.i(72430);
        Logger.debug("UploadFile start" + messageItem);
        MethodBeat.o(72430);
    }

    @Override
    public void onTaskStateChanged(MessageItem messageItem) {
        MethodBeat.i(72431);
        Logger.debug("UploadFile bindFail" + messageItem);
        MethodBeat.o(72431);
    }

    @Override
    public void onTaskAdded(MessageItem messageItem) {
        MethodBeat.i(72432);
        Logger.debug("UploadFile fail" + messageItem);
        ToastUtils.showWithType(getActivity(), messageItem.getMessage(), 3);
        showAttachments(this.attachmentList, this.attachmentList.getAttachmentCount());
        MethodBeat.o(72432);
    }

    @Override
    public void onTaskRemoved(MessageItem messageItem, UploadInfo uploadResult) {
        MethodBeat.i(72433);
        Logger.debug("UploadFile finish" + messageItem);
        if (!this.isEditMode) {
            collectAttachmentIds();
        }
        MethodBeat.o(72433);
    }

    /**
     * EventBus delivers onEventMainThread handlers on the main thread; only UploadTask events in
     * counter mode are forwarded, as a task-removed call.
     */
    public void onEventMainThread(UploadTask uploadTask) {
        MethodBeat.i(72434);
        if (uploadTask.mode == UploadTask.counter) {
            onTaskRemoved(uploadTask.message, uploadTask.uploadItem);
        }
        MethodBeat.o(72434);
    }

    @Override
    public void onTaskProgress(MessageItem messageItem) {
        MethodBeat.i(72435);
        Logger.debug("UploadFile progress" + messageItem);
        MethodBeat.o(72435);
    }

    @Override
    public void onTaskFinished(MessageItem messageItem) {
        MethodBeat.i(72436);
        Logger.debug("UploadFile delete" + messageItem);
        MethodBeat.o(72436);
    }

    @Override
    public void showTaskModel(FileListResponse2 fileListResponse2) {
        MethodBeat.i(72437);
        if (fileListResponse2 != null) {
            for (AttachmentLoadItem attachmentLoadItem : fileListResponse2.getFiles()) {
                this.attachmentList.updateAttachment(attachmentLoadItem);
            }
            String collectAttachmentIds = collectAttachmentIds();

            if (this.localFiles.size() > 0) {
                if (this.attachmentAdapter == null) {
                    this.attachmentAdapter = new NewsUploadTask(this.gid, this.uploadTag, collectAttachmentIds, this.attachmentList);
                } else {
                    this.attachmentAdapter.onUploadStart(collectAttachmentIds);
                }
                PublicUploadTaskExecutor.startUpload(getActivity(), this.gid, this.uploadTag, "news", this.localFiles, this.attachmentAdapter);
            } else if (this.newsDetail != null) {
                this.presenter.saveNews(this.gid, this.newsDetail.getNewsId(), collectAttachmentIds, false);
            }
            ((NewsEditorActivity) getActivity()).setAttachmentIds(collectAttachmentIds);
        }
        dismissLoadDialog();
        MethodBeat.o(72437);
    }

    @Override
    public void showTaskState(int i2, String str, int i3) {
        MethodBeat.i(72438);
        dismissLoadDialog();
        if (i2 == 60040 || i2 == 60084) {
            this.attachmentList.getAttachments().clear();
            this.attachmentList.clearFileIdMap();
            setAttachmentCount(0);
        } else if (this.mAttachmentCount != null) {
            int i4;
            try {
                i4 = Integer.parseInt(this.mAttachmentCount.getText().toString());
            } catch (Exception e2) {
                e2.printStackTrace();
                i4 = 0;
            }
            int i5 = i4 - i3;
            if (i5 < 0) {
                i5 = 0;
            }
            setAttachmentCount(i5);
        }
        ToastUtils.showWithType(getContext(), str, 2);
        MethodBeat.o(72438);
    }

    // 注册事件并获取缓存
    @Override
    public void onCreate(Bundle bundle) {
        MethodBeat.i(72439);
        super.onCreate(bundle);
        // Registration here is paired with the guarded unregister in onDestroy. It covers every
        // onEventMainThread handler, including events that arrive while another screen is in
        // front.
        EventBus.getDefault().register(this);
        this.dataCache = MemoryCache.getInstance();
        MethodBeat.o(72439);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        MethodBeat.i(72440);
        super.onViewCreated(view, bundle);
        initArguments();
        initWebView();

        this.webUrl = String.format(this.baseUrlTemplate, this.gid);

        if (this.isEditMode) {
            String str = this.webUrl + "&edit_mode=1";
            this.webUrl = str;
            this.presenter.fetchNewsDetail(this.gid, this.newsId, -1, 0);
            saveEditMode(true);
        }

        if (!TextUtils.isEmpty(this.shareInfo)) {
            String str2 = this.webUrl + "&is_share";
            this.webUrl = str2;
        }

        String str3 = this.webUrl + "&lang=" + LocaleManager.getInstance(getActivity()).getLanguageCode();
        this.webUrl = str3;

        // webUrl is kept because FlagEvent reloads it and shouldOverrideUrlLoading compares link
        // hosts with it.
        this.mWebView.loadUrl(str3);
        // The keyboard layout reports resizes and auto-view changes back to this fragment;
        // mBottomLayout is the panel it shows and hides, starting hidden.
        this.mKeyboardLayout.setOnResizeListener(this);
        this.mKeyboardLayout.setAutoHeightLayoutView(this.mBottomLayout);
        this.mKeyboardLayout.hideAutoView();
        this.mKeyboardLayout.setAutoViewUIListener(this);
        this.autoSave = true;

        // Starts each new view with an empty list and a hidden badge; in edit mode, showCateResult
        // later brings in the detail's attachments.
        this.attachmentList = new NewsAttachmentList();

        showAttachments(this.attachmentList, 0);

        MethodBeat.o(72440);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        // AlbumHelper is attached through the child fragment manager, so its onReady callback
        // reaches this fragment. The news types are requested here, after the views exist, because
        // loadNewsTypes updates the type label.
        MethodBeat.i(72441);
        super.onActivityCreated(bundle);
        this.albumHelper = AlbumHelper.attach(getChildFragmentManager(), null);
        this.albumHelper.setListener(this);
        loadNewsTypes();
        MethodBeat.o(72441);
    }

    @OnClick({R.id.h5_popup_editor_menu_editor_toogle_btn})
    public void onClickEditorBtn() {
        MethodBeat.i(72442);
        this.mBottomEditMenus.setVisibility(View.VISIBLE);
        this.mNewsBottomMenus.setVisibility(View.GONE);
        this.mBottomEditMenus.setOnEditorMenuVisibleListener(z -> setEditMenuVisible(z));
        loadPictures(this.selectedAlbum, false);
        saveEditMode(true);
        MethodBeat.o(72442);
    }

    private void setEditMenuVisible(boolean z) {
        MethodBeat.i(72537);
        this.mBottomEditMenus.setVisibility(View.GONE);
        this.mNewsBottomMenus.setVisibility(View.VISIBLE);
        MethodBeat.o(72537);
    }

    @OnClick({R.id.news_category_attachment})
    public void onCLickAttachment() {
        MethodBeat.i(72443);
        if (this.dataCache.get("attachment_model") != null) {
            this.dataCache.remove("attachment_model");
        }
        if (this.attachmentList == null) {
            this.attachmentList = new NewsAttachmentList();
        }
        this.dataCache.put("attachment_model", this.attachmentList);
        if (this.localFiles != null) {
            if (this.dataCache.get("attachment_local_model") != null) {
                this.dataCache.remove("attachment_local_model");
            }
            this.dataCache.put("attachment_local_model", this.localFiles);
        }
        if (this.attachmentList.getAttachmentCount() == 0) {
            openAttachmentPicker();
        } else if (this.isNewsBound) {
            NewsAttachmentListActivity.launch(getActivity(), this.gid, this.attachmentList, this.localFiles, 1, this.newsId, this.canEdit);
        } else {
            NewsAttachmentListActivity.launch(getActivity(), this.gid, this.attachmentList, this.localFiles, 0, null, this.canEdit);
        }
        MethodBeat.o(72443);
    }

    // 打开附件选择
    public void openAttachmentPicker() {
        MethodBeat.i(72444);
        // Uses the newsId as the upload id only in edit mode with a non-empty id; otherwise it
        // uses the shared tagType, matching the choice made for uploadTag.
        String str = PublicUploadTaskExecutor.tagType;
        if (!(TextUtils.isEmpty(this.newsId) || !this.isEditMode)) {
            str = this.newsId;
        }
        FileListChoiceBaseActivity.Builder builder = new FileListChoiceBaseActivity.Builder(getActivity());
        // The picker returns its result as a FileEvent flagged with identityString(this), which
        // onEventMainThread(FileEvent) checks; up to 3 choices are allowed in mode 115 for type
        // "news".
        builder.setChoiceLimit(3).setChoiceCategory(TAG).setGid(this.gid).setChoiceMaxSize(1099511627776L).setChoiceMode(115).setId(str).setType("news").setFileParamsMode(true).setChoiceCategory(IdentityUtils.identityString(this)).setTargetActivity(FilePublicChoicePagerActivity.class);
        builder.start();
        MethodBeat.o(72444);
    }

    public void restoreAttachments(int i2) {
        // Pulls the lists back from the cache after the attachment list screen changes them.
        // localFiles is replaced only when a cached local list exists, and i2 becomes the badge
        // count through showAttachments.
        MethodBeat.i(72445);
        if (this.dataCache != null) {
            this.attachmentList = (NewsAttachmentList) this.dataCache.get("attachment_model");
            if (this.dataCache.get("attachment_local_model") != null) {
                this.localFiles = (ArrayList) this.dataCache.get("attachment_local_model");
            }
        }
        if (this.dataCache.get("attachment_model") != null) {
            this.attachmentList = (NewsAttachmentList) this.dataCache.get("attachment_model");
        }
        showAttachments(this.attachmentList, i2);
        MethodBeat.o(72445);
    }

    public void onEventMainThread(NewsStatusEvent newsStatusEvent) {
        // The event's code is the new attachment count and its message is the id string forwarded
        // to the activity.
        MethodBeat.i(72446);
        restoreAttachments(newsStatusEvent.getCode());
        ((NewsEditorActivity) getActivity()).setAttachmentIds(newsStatusEvent.getMessage());
        MethodBeat.o(72446);
    }

    // 文件选择结束后回调
    public void onEventMainThread(FileEvent fileEvent) {
        MethodBeat.i(72447);
        // Ignores file events meant for other pickers; only the flag this fragment passed to the
        // builder matches.
        if (fileEvent.getEventBusFlag().equals(IdentityUtils.identityString(this))) {
            List<FileModel2> filterItems = fileEvent.filterItems();
            List<FileModel2> filterSelected = fileEvent.filterSelected();
            ArrayList<UploadInfo> arrayList = fileEvent.fileDirs;
            Logger.debug("" + fileEvent.filterItems());
            Logger.debug("" + fileEvent.filterSelected());
            Logger.debug("" + fileEvent.fileDirs);
            // Resets the per-event state: the cloud-item flag is cleared and localFiles is
            // emptied, so only this event's local files are queued.
            this.attachmentsUploaded = false;
            if (this.localFiles == null) {
                this.localFiles = new ArrayList<>();
            }
            this.localFiles.clear();
            if (this.attachmentList == null) {
                this.attachmentList = new NewsAttachmentList();
            }
            long fileSize = 0L;
            // Adds the loaded detail's attachments first. They survive only when the event has
            // neither filterItems nor filterSelected entries, because both of those branches clear
            // the list below.
            if (this.newsDetail != null && this.newsDetail.getNewsAttachment().getSize() > 0L) {
                this.attachmentList.getAttachments().addAll(this.newsDetail.getNewsAttachment().getAttachments());
            }
            int size;
            if (filterItems.size() > 0) {
                // This dialog stays up until showTaskModel or showTaskState dismisses it after
                // setFileIds answers.
                showLoadDialog(null, true, false);

                ArrayList<String> arrayList2 = new ArrayList<>();
                // filterItems replace the whole list, and the file-id map is reset with them so
                // putAttachment below starts empty.
                this.attachmentList.getAttachments().clear();
                this.attachmentList.clearFileIdMap();
                for (FileModel2 fileModel2 : filterItems) {
                    NewsAttachmentList.NewsAttachment newsAttachment = new NewsAttachmentList.NewsAttachment();
                    arrayList2.add(fileModel2.getFileId());
                    newsAttachment.setFileId(fileModel2.getFileId());
                    newsAttachment.setFileName(fileModel2.getName());
                    newsAttachment.setFileSize(fileModel2.getSize());
                    newsAttachment.setPlayLength(fileModel2.getPlaySeconds());
                    // Bound news stores atime in seconds, unbound in milliseconds; a clock reading
                    // of 12,345,678 ms is stored as 12,345 when bound.
                    if (this.isNewsBound) {
                        newsAttachment.setAtime(System.currentTimeMillis() / 1000L);
                        Log.d("systemtime", String.valueOf(System.currentTimeMillis() / 1000L));
                        Log.d("buchu01", String.valueOf(System.currentTimeMillis()));
                    } else {
                        newsAttachment.setAtime(System.currentTimeMillis());
                    }
                    newsAttachment.setSchType(fileModel2.getSchType());
                    newsAttachment.setThumb(fileModel2.getPreviewUrl());
                    newsAttachment.setPickCode(fileModel2.getPickCode());
                    this.attachmentList.getAttachments().add(newsAttachment);
                    this.attachmentList.putAttachment(newsAttachment);
                    fileSize += newsAttachment.getFileSize();
                }
                // Local uploads are held back while setFileIds fetches details for these ids;
                // showTaskModel then starts them from localFiles.
                size = filterItems.size();
                this.attachmentsUploaded = true;
                this.presenter.setFileIds(arrayList2, this.gid);
            } else {
                size = 0;
            }
            if (filterSelected.size() > 0) {
                // Selected entries replace the list only when no filterItems came; otherwise they
                // are appended after them.
                if (filterItems.size() == 0) {
                    this.attachmentList.getAttachments().clear();
                }
                for (FileModel2 fileModel22 : filterSelected) {
                    NewsAttachmentList.NewsAttachment newsAttachment2 = new NewsAttachmentList.NewsAttachment();
                    // For these entries the pick code comes from getFileName, and no file id or
                    // map entry is set.
                    newsAttachment2.setPickCode(fileModel22.getFileName());
                    newsAttachment2.setFileName(fileModel22.getName());
                    newsAttachment2.setFileSize(fileModel22.getSize());
                    newsAttachment2.setPlayLength(fileModel22.getPlaySeconds());
                    if (this.isNewsBound) {
                        newsAttachment2.setAtime(System.currentTimeMillis() / 1000L);
                        Log.d("systemtime", String.valueOf(System.currentTimeMillis() / 1000L));
                        Log.d("buchu01", String.valueOf(System.currentTimeMillis()));
                    } else {
                        newsAttachment2.setAtime(System.currentTimeMillis());
                    }
                    newsAttachment2.setSchType(fileModel22.getSchType());
                    newsAttachment2.setThumb(fileModel22.getPreviewUrl());
                    this.attachmentList.getAttachments().add(newsAttachment2);
                    fileSize += newsAttachment2.getFileSize();
                }
                size += filterSelected.size();
                // Bound news is saved at once with the recollected ids; newsDetail supplies the
                // id.
                if (this.isNewsBound) {
                    this.presenter.saveNews(this.gid, this.newsDetail.getNewsId(), collectAttachmentIds(), false);
                }
            }
            // Ids are collected before the local files are queued, so the upload task starts with
            // the id string of the existing attachments.
            if (arrayList.size() > 0) {
                String collectAttachmentIds = collectAttachmentIds();
                this.localFiles.addAll(arrayList);
                size += arrayList.size();
                if (!this.attachmentsUploaded) {
                    if (this.attachmentAdapter == null) {
                        this.attachmentAdapter = new NewsUploadTask(this.gid, this.uploadTag, collectAttachmentIds, this.attachmentList);
                    } else {
                        this.attachmentAdapter.onUploadStart(collectAttachmentIds);
                    }
                    PublicUploadTaskExecutor.startUpload(getActivity(), this.gid, this.uploadTag, "news", fileEvent.fileDirs, this.attachmentAdapter);
                }
            }
            // The size covers only this event's cloud and selected items. The badge counts every
            // list, so 2 items, 1 selected and 3 local files show 6.
            this.attachmentList.setSize(fileSize);
            showAttachments(this.attachmentList, size);
            KeyboardUtils.showSoftInput(this.mWebView, 500L);
        }
        MethodBeat.o(72447);
    }

    /**
     * A null album does nothing. A local album is uploaded, with z passed on as
     * startPictureUpload's replace-content flag. A cloud album is resolved to a string and then
     * either replaces the editor content or is inserted, after which the picture state is reset.
     * The callback skips all of this if the activity is finishing.
     */
    private void loadPictures(AlbumGroup albumGroup, final boolean z) {
        MethodBeat.i(72448);
        if (albumGroup == null) {
            MethodBeat.o(72448);
            return;
        }
        if (albumGroup.hasLocalAlbum()) {
            startPictureUpload(albumGroup.toMessageItems(this.gid), false, z);
        } else {
            MediaSizeHelper.fetchSizeString(getActivity(), albumGroup.getCloudAlbums(), new MediaSizeHelper.StringCallback() {
                @Override
                public void onRetrieve(String str) {
                    MethodBeat.i(72536);
                    if (NewsEditorFragment.this.getActivity().isFinishing()) {
                        MethodBeat.o(72536);
                    } else if (z) {
                        NewsEditorFragment.this.setEditorContent(str);
                        MethodBeat.o(72536);
                    } else {
                        NewsEditorFragment.this.insertImage(str, false);
                        NewsEditorFragment.this.resetPictureState();
                        MethodBeat.o(72536);
                    }
                }
            });
        }
        MethodBeat.o(72448);
    }

    /**
     * An empty or null list does nothing. When uploading completes, z2 chooses whole-content
     * replacement over insertion, and z is passed to the page's insert function. Per-item and
     * progress updates reach the activity only when it is a NewsEditorActivity, and completion is
     * dropped if the activity is gone or finishing.
     */
    public void startPictureUpload(List<MessageItem> list, final boolean z, final boolean z2) {
        MethodBeat.i(72449);
        if (list == null || list.isEmpty()) {
            MethodBeat.o(72449);
            return;
        }
        this.fileUploader = new BatchUploader(getActivity(), list);
        this.fileUploader.setListener(new BatchUploader.Listener() {
            @Override
            public void onItem(MessageItem messageItem) {
                MethodBeat.i(72285);
                if (NewsEditorFragment.this.getActivity() instanceof NewsEditorActivity) {
                    ((NewsEditorActivity) NewsEditorFragment.this.getActivity()).onUploadItem(messageItem);
                }
                MethodBeat.o(72285);
            }

            @Override
            public void onComplete(String str, String str2) {
                MethodBeat.i(72286);
                if (NewsEditorFragment.this.getActivity() == null || NewsEditorFragment.this.getActivity().isFinishing()) {
                    MethodBeat.o(72286);
                    return;
                }
                if (z2) {
                    NewsEditorFragment.this.setEditorContent(str2);
                } else {
                    NewsEditorFragment.this.insertImage(str2, z);
                    NewsEditorFragment.this.resetPictureState();
                }
                if (NewsEditorFragment.this.getActivity() instanceof NewsEditorActivity) {
                    ((NewsEditorActivity) NewsEditorFragment.this.getActivity()).onPictureUploaded();
                }
                MethodBeat.o(72286);
            }

            @Override
            public void onProgress(int i2, int i3) {
                MethodBeat.i(72287);
                if (NewsEditorFragment.this.getActivity() instanceof NewsEditorActivity) {
                    ((NewsEditorActivity) NewsEditorFragment.this.getActivity()).onUploadProgress(i2, i3);
                }
                MethodBeat.o(72287);
            }
        });
        this.fileUploader.start();
        MethodBeat.o(72449);
    }

    /**
     * Empties the album selection, hides the image badge, clears the preview fragment and hides
     * its layout, so inserted pictures are not offered again.
     */
    private void resetPictureState() {
        MethodBeat.i(72450);
        if (this.selectedAlbum != null) {
            this.selectedAlbum.setAlbums(new ArrayList());
        }
        setImageCount(0);
        if (this.picturePreviewFragment != null) {
            this.picturePreviewFragment.clear();
        }
        this.mPicturePreviewLayout.setVisibility(View.GONE);
        MethodBeat.o(72450);
    }

    public void scheduleSaveCheck() {
        // The flag is cleared before the page is asked, so a true value left from an earlier
        // answer cannot hide a missing answer this time.
        MethodBeat.i(72451);
        this.mWebView.loadUrl("javascript:checkHasData()");
        this.loading = false;
        this.mWebView.postDelayed(() -> notifyEditReadyLater(), 500L);
        MethodBeat.o(72451);
    }

    // 页面在等待时间内没有回调数据时按无数据处理
    private void notifyEditReadyLater() {
        MethodBeat.i(72535);
        if (getActivity() == null || getActivity().isFinishing()) {
            MethodBeat.o(72535);
        } else if (this.loading) {
            MethodBeat.o(72535);
        } else {
            this.loading = false;
            ((NewsEditorActivity) getActivity()).setHasData(0);
            MethodBeat.o(72535);
        }
    }

    /**
     * Preference file named after the activity's local class name, with one key per group; gid
     * "g1" gives "h5editor_news_open_g1". loadEditMode reads the same key with a default of false.
     */
    private void saveEditMode(boolean z) {
        MethodBeat.i(72452);
        PreferenceHelper.getInstance().getPreferences(getActivity().getLocalClassName()).edit().putBoolean("h5editor_news_open_" + this.gid, z).apply();
        MethodBeat.o(72452);
    }

    private boolean loadEditMode() {
        MethodBeat.i(72453);
        boolean z = PreferenceHelper.getInstance().getPreferences(getActivity().getLocalClassName()).getBoolean("h5editor_news_open_" + this.gid, false);
        MethodBeat.o(72453);
        return z;
    }

    /**
     * Page's has-data callback. The flag is set right away on the calling thread, so the 500 ms
     * check sees it even before the main-thread delivery reports i2 to the activity.
     */
    public void onReady2(final int i2) {
        MethodBeat.i(72454);
        Observable.just(Integer.valueOf(i2)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
            updateWordCount(i2, integer);
        });
        this.loading = true;
        MethodBeat.o(72454);
    }

    /**
     * Only i2 is passed on; num carries the same value through the Rx chain.
     */
    private void updateWordCount(int i2, Integer num) {
        MethodBeat.i(72534);
        if (getActivity() instanceof NewsEditorActivity) {
            ((NewsEditorActivity) getActivity()).setHasData(i2);
        }
        MethodBeat.o(72534);
    }

    /**
     * Replaces the page content and marks webReady, which lets later form posts update
     * isNewsBound.
     */
    public void setEditorContent(String str) {
        MethodBeat.i(72455);
        if (this.mWebView != null) {
            this.webReady = true;
            this.mWebView.setContent(str);
        }
        MethodBeat.o(72455);
    }

    /**
     * With no picked album the content is cleared to an empty string; otherwise the picked
     * pictures replace the content.
     */
    public void setRangeTextOrReset() {
        MethodBeat.i(72456);
        if (this.selectedAlbum == null) {
            setEditorContent("");
            MethodBeat.o(72456);
            return;
        }
        loadPictures(this.selectedAlbum, true);
        MethodBeat.o(72456);
    }

    public void toggleKeyboard() {
        MethodBeat.i(72457);
        if (this.mWebView != null) {
            this.mWebView.loadUrl("javascript:toggleKeys()");
        }
        MethodBeat.o(72457);
    }

    /**
     * Builds {"share_info": …}. org.json drops a key whose value is null, so a null shareInfo
     * gives "{}". A JSON error returns an empty string.
     */
    public String buildShareInfoJson() {
        MethodBeat.i(72458);
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("share_info", this.shareInfo);
            String jSONObject2 = jSONObject.toString();
            MethodBeat.o(72458);
            return jSONObject2;
        } catch (JSONException e2) {
            Logger.error(e2);
            MethodBeat.o(72458);
            return "";
        }
    }

    /**
     * Clears the picked pictures, tells the page the save succeeded and stores the editor-closed
     * preference, so the next onReady shows a preview instead of inserting.
     */
    public void onSaveSuccess() {
        MethodBeat.i(72459);
        resetPictureState();
        this.mWebView.loadUrl("javascript:saveSuccess()");
        saveEditMode(false);
        MethodBeat.o(72459);
    }

    public void insertImage(String str, boolean z) {
        MethodBeat.i(72460);
        // str is placed inside a single-quoted JS literal; str "abc" with z true runs
        // javascript:setAppInserImage('abc',true).
        this.mWebView.loadUrl("javascript:setAppInserImage('" + str + "'," + z + ")");
        MethodBeat.o(72460);
    }

    public EditorData getEditorData() {
        return this.editorData;
    }

    /**
     * The name falls back to the account's secondary domain and is replaced by the group contact's
     * user name when one is found; theme is the current group's code. A JSON error returns an
     * empty string.
     */
    private String buildUserInfoJson() {
        MethodBeat.i(72461);
        try {
            JSONObject jSONObject = new JSONObject();
            AccountManager2 currentUser = YYWCloudOfficeApplication.getInstance().getCurrentUser();
            AccountManager2.AccountGroup currentGroup = currentUser.getCurrentGroup();
            CloudContact findOrFetchContact = CloudContactHelper.getInstance().findOrFetchContact(this.gid, currentUser.getAccountName());
            String secondaryDomain = currentUser.getSecondaryDomain();
            if (findOrFetchContact != null) {
                secondaryDomain = findOrFetchContact.getUserName();
            }
            jSONObject.put("gid", this.gid);
            jSONObject.put("uid", currentUser.getAccountName());
            jSONObject.put("name", secondaryDomain);
            jSONObject.put("theme", currentGroup.getCode());
            String jSONObject2 = jSONObject.toString();
            MethodBeat.o(72461);
            return jSONObject2;
        } catch (JSONException e2) {
            Logger.error(e2);
            MethodBeat.o(72461);
            return "";
        }
    }

    @Override
    public void onResume() {
        MethodBeat.i(72462);
        super.onResume();
        if (this.mWebView != null) {
            this.mWebView.resumeEditor();
            this.mWebView.loadUrl("javascript:updateUserSetting()");
        }
        if (this.mKeyboardLayout != null) {
            this.mKeyboardLayout.postDelayed(() -> refreshKeyboard(), 100L);
        }
        this.mKeyboardLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                MethodBeat.i(72094);
                if (NewsEditorFragment.this.mWebView != null) {
                    NewsEditorFragment.this.mWebView.restoreFocus();
                }
                MethodBeat.o(72094);
            }
        }, 300L);
        refreshWebViewLater();
        if (TextUtils.isEmpty(this.newsId)) {
            PublicUploadTaskExecutor.addListener(this, "" + PublicUploadTaskExecutor.tagType, "news");
        } else {
            PublicUploadTaskExecutor.addListener(this, this.newsId, "news");
        }
        MethodBeat.o(72462);
    }

    /**
     * Hides the soft keyboard, and also the auto view while keyboardVisible is still true.
     */
    private void refreshKeyboard() {
        MethodBeat.i(72533);
        if (this.mWebView == null || this.mKeyboardLayout == null) {
            MethodBeat.o(72533);
            return;
        }
        KeyboardUtils.hideSoftInput(this.mWebView);
        if (this.keyboardVisible) {
            this.mKeyboardLayout.hideAutoView();
        }
        MethodBeat.o(72533);
    }

    // editor_news 的html加载完毕之后回调，编辑模式下把编辑信息传给页面
    private void notifyEditReady() {
        // Called from onPageFinished, so the page exists before setEditInfo runs; the JS call is
        // posted to the UI thread.
        MethodBeat.i(72463);
        if (getActivity() instanceof NewsEditorActivity) {
            getActivity().runOnUiThread(() -> setEditInfo2());
        }
        MethodBeat.o(72463);
    }

    private void setEditInfo2() {
        MethodBeat.i(72532);
        // newsId and gid are inserted without quotes; newsId 42 and gid 7 give
        // javascript:setEditInfo(42,7).
        if (this.isEditMode) {
            this.mWebView.loadUrl("javascript:setEditInfo(" + this.newsId + "," + this.gid + ")");
        }
        MethodBeat.o(72532);
    }

    // 打开@选择器
    public void openTopicPicker() {
        MethodBeat.i(72464);
        // Only sends insertAt() to the page; the native single-contact picker opens later from
        // onMemberSelected when the bridge reports a member request.
        this.mWebView.loadUrl("javascript:insertAt()");
        MethodBeat.o(72464);
    }

    @Override
    public void onActivityResult(int i2, int i3, Intent intent) {
        MethodBeat.i(72465);
        // 788 is the request code onTopicClick passes; an OK result with data replaces the topics
        // and puts focus back on the editor.
        if (i2 == 788 && i3 == Activity.RESULT_OK && intent != null) {
            setTopicList((TopicTagList) intent.getParcelableExtra("key_topic_list"));
            if (this.mWebView != null) {
                this.mWebView.runScript("editorFocus()");
            }
        }
        super.onActivityResult(i2, i3, intent);
        MethodBeat.o(72465);
    }

    @Override
    public void onDestroyView() {
        // The WebView is destroyed before super tears the view down. The cached lists are kept
        // while uploads under uploadTag are still pending, so those uploads and the list screen
        // can still use them.
        MethodBeat.i(72466);
        if (this.mWebView != null) {
            this.mWebView.destroy();
        }
        super.onDestroyView();
        if (this.dataCache != null && PublicUploadTaskExecutor.countPending(this.uploadTag, "news") == 0) {
            this.dataCache.remove("attachment_model");
            this.dataCache.remove("attachment_local_model");
        }
        MethodBeat.o(72466);
    }

    // 暂停时的操作
    @Override
    public void onPause() {
        // Pauses the editor and removes the upload listener registered under tagType.
        MethodBeat.i(72467);
        super.onPause();
        if (this.mWebView != null) {
            this.mWebView.pauseEditor();
        }

        PublicUploadTaskExecutor.removeListener(this, "" + PublicUploadTaskExecutor.tagType, "news");
        MethodBeat.o(72467);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(72468);
        // Guarded because unregistering an instance that is not registered is not allowed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        MethodBeat.o(72468);
    }

    public void onEventMainThread(NewsTypeEvent newsTypeEvent) {
        // Any non-null type event clears autoSave; the event's content is not read.
        if (newsTypeEvent != null) {
            this.autoSave = false;
        }
    }

    @Override
    public void showCategories(NewsCategoryList newsCategoryList) {
        MethodBeat.i(72469);
        dismissLoadDialog();
        this.newsTypes = (ArrayList) newsCategoryList.getTypes();
        this.hasTypeFilter = newsCategoryList.getForceNewsCate() == 1;
        updateTypeVisibility();
        setNewsType(this.newsType);
        if (this.pendingTypeLoad) {
            openNewsTypeFilter();
        } else {
            KeyboardUtils.hideSoftInput(this.mWebView);
        }
        MethodBeat.o(72469);
    }

    @Override
    public void hideCategories(NewsCategoryList newsCategoryList) {
        MethodBeat.i(72470);
        this.pendingTypeLoad = false;
        dismissLoadDialog();
        updateTypeVisibility();
        ToastUtils.showMessage(getActivity(), this.gid, newsCategoryList.getErrorCode(), newsCategoryList.getMessage());
        MethodBeat.o(72470);
    }

    public Context getContextForUpload() {
        MethodBeat.i(72471);
        FragmentActivity activity = getActivity();
        MethodBeat.o(72471);
        return activity;
    }

    @Override
    public void onReady(String str, AlbumGroup albumGroup) {
        MethodBeat.i(72472);
        this.selectedAlbum = albumGroup;
        if (loadEditMode()) {
            loadPictures(albumGroup, false);
        } else {
            this.imageCount = albumGroup.getAlbumCount();
            attachPicturePreview(albumGroup);
            updatePicturePreview();
            setImageCount(this.imageCount);
        }
        MethodBeat.o(72472);
    }

    @Override
    public void onPictureSelectionDone() {
        MethodBeat.i(72473);
        openImagePicker();
        MethodBeat.o(72473);
    }

    @Override
    public void onPictureCountUpdated(int i2) {
        MethodBeat.i(72474);
        if (this.selectedAlbum != null) {
            this.selectedAlbum.setAlbums(this.picturePreviewFragment.getSelectedPhotos());
        }
        this.imageCount = i2;
        setImageCount(this.imageCount);
        updatePicturePreview();
        MethodBeat.o(72474);
    }

    @Override
    public void onHeadFull(int i2) {
        MethodBeat.i(72475);
        this.mKeyboardLayout.post(() -> hidePicturePreviewLater());
        MethodBeat.o(72475);
    }

    private void hidePicturePreviewLater() {
        MethodBeat.i(72531);
        hidePicturePreview();
        MethodBeat.o(72531);
    }

    @Override
    public void onPictureChoiceHidden(int i2) {
        MethodBeat.i(72476);
        this.mKeyboardLayout.post(() -> updatePicturePreview());
        MethodBeat.o(72476);
    }

    @Override
    public void onAutoViewShow() {
        MethodBeat.i(72477);
        hidePicturePreview();
        MethodBeat.o(72477);
    }

    @Override
    public void onAutoViewHide() {
        MethodBeat.i(72478);
        updatePicturePreview();
        MethodBeat.o(72478);
    }

    @OnClick({R.id.news_category_layout})
    public void onTypeClick() {
        MethodBeat.i(72479);
        onTypeClicked();
        MethodBeat.o(72479);
    }

    @OnClick({R.id.h5_popup_editor_menu_image_btn})
    public void onImageClick() {
        MethodBeat.i(72480);
        openImagePicker();
        MethodBeat.o(72480);
    }

    @OnClick({R.id.h5_popup_editor_menu_name_card_btn})
    public void onAtClick() {
        MethodBeat.i(72481);
        openTopicPicker();
        MethodBeat.o(72481);
    }

    public void openMultiContactPickerAction() {
        MethodBeat.i(72482);
        openMultiContactPicker();
        MethodBeat.o(72482);
    }

    @OnClick({R.id.h5_popup_editor_menu_topic_btn})
    public void onTopicClick() {
        MethodBeat.i(72483);
        // 788 is matched in onActivityResult to take back the chosen topics.
        NewsTopicListWithSearchActivity.startFromFragment(this, this.gid, this.topicList, 788);
        MethodBeat.o(72483);
    }

    /**
     * Bound to the emotion button but takes no action.
     */
    @OnClick({R.id.h5_popup_editor_menu_emotion_btn})
    public void onEmotionClick() {
    }

    private void loadNewsTypes() {
        // Offline it returns before showing the dialog. Online, the dialog is dismissed by
        // showCategories or hideCategories.
        MethodBeat.i(72484);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            MethodBeat.o(72484);
            return;
        }
        updateTypeVisibility();
        showLoadDialog(null, true, false);
        this.presenter.loadNewsTypes(this.gid);
        MethodBeat.o(72484);
    }

    private void updateTypeVisibility() {
        MethodBeat.i(72485);
        // The type label is visible only when a non-empty type list has been loaded.
        this.mTypeTv.setVisibility(this.newsTypes != null && this.newsTypes.size() > 0 ? View.VISIBLE : View.GONE);
        MethodBeat.o(72485);
    }

    /**
     * Reads the launch arguments into fields, shows the news date and picks edit mode and the
     * upload key. A missing time falls back to now, formatted by DateUtil.formatIsoDate. Edit mode
     * means a non-empty newsId. The topic and image badges are reset, and the attachment badge is
     * hidden while no list exists.
     */
    private void initArguments() {
        MethodBeat.i(72486);
        this.mContactChoiceTv.setVisibility(View.GONE);
        this.uploadBarFragment = (PublicUploadBarFragment) getChildFragmentManager().findFragmentById(R.id.detail);
        if (getArguments() != null) {
            this.newsType = (NewsCategoryList.NewsCategory) getArguments().getParcelable("key_news_type");
            this.shareInfo = getArguments().getString("key_extra");
            this.newsId = getArguments().getString("key_news_id");
            this.newsTime = getArguments().getLong("time_extra");

            getArguments().getString("SearchTag");

            this.topicList = (TopicTagList) getArguments().getParcelable("key_topic_list");
        }
        if (this.newsTime == 0L) {
            this.newsTime = System.currentTimeMillis();
        }
        this.dateText = DateUtil.formatIsoDate(this.newsTime);
        this.dateViewer.setText(this.dateText);
        if (!TextUtils.isEmpty(this.newsId)) {
            this.isNewsBound = true;
        }
        this.isEditMode = !TextUtils.isEmpty(this.newsId);
        this.baseUrlTemplate = buildPublishUrl(99);
        hideLoadingLayout();
        if (this.topicList == null) {
            setTopicList(null);
            setImageCount(0);
        } else {
            setTopicList(this.topicList);
            setImageCount(0);
        }

        if (this.attachmentList == null) {
            setAttachmentCount(0);
        }
        if (this.isEditMode) {
            this.uploadTag = this.newsId;
        } else {
            this.uploadTag = PublicUploadTaskExecutor.tagType;
        }
        MethodBeat.o(72486);
    }

    /**
     * Configures the WebView and its cache, then exposes jsInterface to page scripts as the global
     * JSInterface2Java. It also routes navigation, load state and app-cache quota requests, and
     * connects every bridge callback to a fragment method.
     */
    void initWebView() {
        MethodBeat.i(72487);
        WebUtils.configureWebView(this.mWebView, false);
        WebUtils.configureCache(this.mWebView, getActivity());
        this.mWebView.addJavascriptInterface(this.jsInterface, "JSInterface2Java");
        this.mWebView.setWebViewClient(new BaseWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String str) {
                MethodBeat.i(72292);
                Uri target = Uri.parse(str);
                // Links on the editor page's own host load inside the WebView; other hosts, and
                // URLs with no host, go to DisplayUtil.openUrl. Returning true means the WebView
                // never navigates by itself.
                if (target.getHost() != null && target.getHost().equalsIgnoreCase(Uri.parse(NewsEditorFragment.this.webUrl).getHost())) {
                    NewsEditorFragment.this.mWebView.loadUrl(str);
                } else {
                    DisplayUtil.openUrl(str, getActivity(), false);
                }
                MethodBeat.o(72292);
                return true;
            }

            @Override
            public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
                MethodBeat.i(72293);
                if (NewsEditorFragment.this.getActivity() == null || NewsEditorFragment.this.getActivity().isFinishing()) {
                    MethodBeat.o(72293);
                    return;
                }
                // 2 is LAYER_TYPE_HARDWARE while the page loads; onPageFinished sets 0,
                // LAYER_TYPE_NONE.
                webView.setLayerType(2, null);
                super.onPageStarted(webView, str, bitmap);
                NewsEditorFragment.this.showLoadingLayout();
                MethodBeat.o(72293);
            }

            @Override
            public void onPageFinished(WebView webView, String str) {
                MethodBeat.i(72294);
                if (NewsEditorFragment.this.getActivity() == null || NewsEditorFragment.this.getActivity().isFinishing()) {
                    MethodBeat.o(72294);
                    return;
                }
                webView.setLayerType(0, null);
                super.onPageFinished(webView, str);
                NewsEditorFragment.this.hideLoadingLayout();
                NewsEditorFragment.this.notifyEditReady();
                MethodBeat.o(72294);
            }

            @Override
            public void onReceivedError(WebView webView, int i2, String str, String str2) {
                MethodBeat.i(72295);
                super.onReceivedError(webView, i2, str, str2);
                // The WebView is hidden and the loading layout shown; two seconds later a
                // no-network toast appears on the main thread.
                NewsEditorFragment.this.mWebView.setVisibility(View.GONE);
                NewsEditorFragment.this.showLoadingLayout();
                Observable.timer(2L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    showNoNetwork(aLong);
                });
                MethodBeat.o(72295);
            }

            private void showNoNetwork(Long aLong) {
                MethodBeat.i(72296);
                ToastUtils.showNoNetwork(NewsEditorFragment.this.getActivity());
                MethodBeat.o(72296);
            }
        });
        this.mWebView.setWebChromeClient(new CustomWebChromeClient(this.mWebView) {
            @Override
            public void onReachedMaxAppCacheSize(long j, long j2, WebStorage.QuotaUpdater quotaUpdater) {
                MethodBeat.i(72148);
                super.onReachedMaxAppCacheSize(j, j2, quotaUpdater);
                // The first argument is the storage the page needs; the quota is raised to twice
                // that, so 3 MB needed gives 6 MB.
                quotaUpdater.updateQuota(j * 2L);
                MethodBeat.o(72148);
            }
        });
        // Only the fourth value, the page's callback name, is kept by onMemberSelected.
        this.jsInterface.setOnSelectedMemberListener((str, z, str2, str3) -> onMemberSelected(str, z, str2, str3));
        this.jsInterface.setOnReplyListener(new JavascriptBridge.ReplyListener() {
            @Override
            public void onWebReplySuccess(final String message) {
                MethodBeat.i(72413);
                // Bridge methods are called on a WebView background thread, so the tip views are
                // updated through runOnUiThread.
                NewsEditorFragment.this.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MethodBeat.i(72418);
                        NewsEditorFragment.this.mBottomEditMenus.showSuccessTip(message);
                        Log.d("successtoast", message);
                        MethodBeat.o(72418);
                    }
                });
                MethodBeat.o(72413);
            }

            @Override
            public void onReplyFailed(final String str) {
                MethodBeat.i(72414);
                NewsEditorFragment.this.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MethodBeat.i(72417);
                        NewsEditorFragment.this.mBottomEditMenus.showFailureTip(str);
                        MethodBeat.o(72417);
                    }
                });
                MethodBeat.o(72414);
            }

            @Override
            public void onWebReplyWarning(final String str) {
                MethodBeat.i(72415);
                NewsEditorFragment.this.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MethodBeat.i(72416);
                        NewsEditorFragment.this.mBottomEditMenus.showWarningTip(str);
                        MethodBeat.o(72416);
                    }
                });
                MethodBeat.o(72415);
            }
        });
        // Page requests answered synchronously with strings: user info JSON here and share info
        // JSON below.
        this.jsInterface.setOnGetUserInfoListener(() -> buildUserInfoJson());
        this.jsInterface.setOnHasDataListener(this::onReady2);
        // Form data, link text, style, input requests, range text and undo/redo state are each
        // handed to a helper; most helpers post to the UI thread before touching views.
        this.jsInterface.setOnPutApplyListener(str -> onPutApply(str));
        this.jsInterface.setOnPutNewsShareInfoListener(this::buildShareInfoJson);
        this.jsInterface.setOnSetTextLinkListener((str, str2) -> runEditorScript(str, str2));
        this.jsInterface.setOnSetTextStyleListener(str -> setTextStyle(str));
        this.jsInterface.setOnShowInputListener(() -> showInputDelayed());
        this.jsInterface.setOnRangTextListener(str -> setRangeText(str));
        this.jsInterface.setOnActionStateListener(str -> onActionState(str));
        this.jsInterface.setOnReplyListener(new JavascriptBridge.ReplyListener() {
            @Override
            public void onWebReplySuccess(final String str) {
                MethodBeat.i(72204);
                // Same thread hop as above; each tip is shown on the UI thread.
                NewsEditorFragment.this.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MethodBeat.i(72209);
                        NewsEditorFragment.this.mBottomEditMenus.showSuccessTip(str);
                        MethodBeat.o(72209);
                    }
                });
                MethodBeat.o(72204);
            }

            @Override
            public void onReplyFailed(final String str) {
                MethodBeat.i(72205);
                NewsEditorFragment.this.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MethodBeat.i(72208);
                        NewsEditorFragment.this.mBottomEditMenus.showFailureTip(str);
                        MethodBeat.o(72208);
                    }
                });
                MethodBeat.o(72205);
            }

            @Override
            public void onWebReplyWarning(final String str) {
                MethodBeat.i(72206);
                NewsEditorFragment.this.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MethodBeat.i(72207);
                        NewsEditorFragment.this.mBottomEditMenus.showWarningTip(str);
                        MethodBeat.o(72207);
                    }
                });
                MethodBeat.o(72206);
            }
        });

        this.jsInterface.setOnWordCountListener(i -> logNewsCount(i));
        // The menu view drives formatting scripts on this WebView.
        this.mBottomEditMenus.setWebView(this.mWebView);
        MethodBeat.o(72487);
    }

    private void onMemberSelected(String str, boolean z, String str2, String str3) {
        // Posted to the WebView because bridge calls are not on the UI thread and the picker needs
        // an activity start.
        MethodBeat.i(72529);
        this.linkUrl = str3;
        this.mWebView.post(() -> openSingleContactPickerLater());
        MethodBeat.o(72529);
    }

    private void openSingleContactPickerLater() {
        MethodBeat.i(72530);
        openSingleContactPicker();
        MethodBeat.o(72530);
    }

    private void onPutApply(final String str) {
        MethodBeat.i(72527);
        this.mWebView.post(() -> applyEditorData(str));
        MethodBeat.o(72527);
    }

    /**
     * Parses the form JSON the page posts; missing keys give "" or 0. For example
     * {"subject":"Hi","form[h5_ueditor]":1,"__must_edit_remark__":1} sets subject "Hi", h5Ueditor
     * 1 and, when webReady, isNewsBound true. rawJson is kept even when parsing fails, and nothing
     * happens unless the host is a NewsEditorActivity.
     */
    private void applyEditorData(String str) {
        MethodBeat.i(72528);
        if (getActivity() instanceof NewsEditorActivity) {
            if (this.editorData == null) {
                this.editorData = new EditorData();
            }
            this.editorData.rawJson = str;
            try {
                JSONObject jSONObject = new JSONObject(str);
                boolean z = jSONObject.optInt("__must_edit_remark__") == 1;
                this.editorData.subject = jSONObject.optString("subject");
                this.editorData.content = jSONObject.optString("form[content]");
                this.editorData.h5Ueditor = jSONObject.optInt("form[h5_ueditor]");
                // When webReady is set, the page's must-edit flag overwrites isNewsBound, and ids
                // are pushed to the activity together with that flag.
                if (this.webReady) {
                    this.isNewsBound = z;
                    collectAttachmentIds();
                    ((NewsEditorActivity) getActivity()).setMustEditRemark(z);
                }
            } catch (Exception e2) {
                Logger.error(e2);
            }
        }
        MethodBeat.o(72528);
    }

    private void runEditorScript(final String str, final String str2) {
        MethodBeat.i(72525);
        this.mWebView.post(() -> applyTextLink(str, str2));
        MethodBeat.o(72525);
    }

    private void applyTextLink(String str, String str2) {
        MethodBeat.i(72526);
        this.mBottomEditMenus.setTextLink(str, str2);
        MethodBeat.o(72526);
    }

    /**
     * Builds a RichTextStyle from the page's style string on the io scheduler and applies it to
     * the menu buttons on the main thread; errors are printed.
     */
    private void setTextStyle(String str) {
        MethodBeat.i(72522);
        Observable.create((Observable.OnSubscribe<RichTextStyle>) subscriber -> emitTextStyle(str, subscriber))
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(richTextStyle -> applyMenuStyle(richTextStyle), Throwable::printStackTrace);
        MethodBeat.o(72522);
    }

    /**
     * Emits a single style and completes, so each page report gives exactly one menu update.
     */
    private static void emitTextStyle(String str, Subscriber<? super RichTextStyle> subscriber) {
        MethodBeat.i(72524);
        subscriber.onNext(new RichTextStyle(str));
        subscriber.onCompleted();
        MethodBeat.o(72524);
    }

    private void applyMenuStyle(RichTextStyle richTextStyle) {
        MethodBeat.i(72523);
        if (this.mBottomEditMenus != null) {
            this.mBottomEditMenus.setEditMenuBtnStyle(richTextStyle);
        }
        MethodBeat.o(72523);
    }

    /**
     * Does nothing once the activity is finishing; otherwise the keyboard is shown 200 ms later
     * from the UI thread.
     */
    private void showInputDelayed() {
        MethodBeat.i(72520);
        if (getActivity() == null || getActivity().isFinishing()) {
            MethodBeat.o(72520);
        } else {
            getActivity().runOnUiThread(() -> refreshWebView());
            MethodBeat.o(72520);
        }
    }

    private void refreshWebView() {
        MethodBeat.i(72521);
        KeyboardUtils.showSoftInput(this.mWebView, 200L);
        MethodBeat.o(72521);
    }

    private void setRangeText(String str) {
        MethodBeat.i(72519);
        this.mBottomEditMenus.setRangeText(str);
        MethodBeat.o(72519);
    }

    /**
     * Reads the undo and redo counts from {"undo":n,"redo":m}, so {"undo":1,"redo":0} calls
     * updateUndoRedo(1, 0); missing keys give 0. Empty or malformed input and
     * non-NewsEditorActivity hosts change nothing.
     */
    private void onActionState(String str) {
        MethodBeat.i(72518);
        if (TextUtils.isEmpty(str)) {
            MethodBeat.o(72518);
            return;
        }
        if (getActivity() instanceof NewsEditorActivity) {
            try {
                JSONObject jSONObject = new JSONObject(str);
                int optInt = jSONObject.optInt("undo");
                int optInt2 = jSONObject.optInt("redo");
                ((NewsEditorActivity) getActivity()).updateUndoRedo(optInt, optInt2);
            } catch (Exception e2) {
            }
        }
        MethodBeat.o(72518);
    }

    /**
     * The preview fragment is created once, and only for a non-empty album; later calls update it.
     * commitAllowingStateLoss lets the add go through even after the host state is saved.
     */
    private void attachPicturePreview(AlbumGroup albumGroup) {
        MethodBeat.i(72488);
        if (this.picturePreviewFragment == null) {
            if (albumGroup != null && albumGroup.getAlbumCount() > 0) {
                this.picturePreviewFragment = PictureChoicePreviewFragment.newInstance(albumGroup);
                this.picturePreviewFragment.setListener(this);
                getChildFragmentManager().beginTransaction()
                        .add(R.id.picture_choice_preview_fragment_container, this.picturePreviewFragment)
                        .commitAllowingStateLoss();
            }
        } else {
            this.picturePreviewFragment.update(albumGroup);
        }
        MethodBeat.o(72488);
    }

    private boolean hasPicturePreviewItems() {
        MethodBeat.i(72489);
        // A positive selected count wins; a negative count falls back to imageCount, so -1 with 2
        // images gives true, while 0 always gives false. Callers check that the preview fragment
        // exists first.
        boolean z = this.picturePreviewFragment.getSelectedCount() > 0 || (this.picturePreviewFragment.getSelectedCount() < 0 && this.imageCount > 0);
        MethodBeat.o(72489);
        return z;
    }

    private void updatePicturePreview() {
        // Nothing changes while the keyboard is up. Showing is posted and checked again at run
        // time; hiding happens at once.
        MethodBeat.i(72490);
        if (this.picturePreviewFragment == null) {
            MethodBeat.o(72490);
        } else if (this.mKeyboardLayout.isKeyboardVisible()) {
            MethodBeat.o(72490);
        } else {
            if (hasPicturePreviewItems()) {
                this.mPicturePreviewLayout.post(() -> showPicturePreview());
            } else {
                this.mPicturePreviewLayout.setVisibility(View.GONE);
            }
            MethodBeat.o(72490);
        }
    }

    private void showPicturePreview() {
        MethodBeat.i(72517);
        // Checked again because the auto view may have opened between the post and this run.
        if (this.mKeyboardLayout.isAutoViewShown()) {
            MethodBeat.o(72517);
            return;
        }
        this.mPicturePreviewLayout.setVisibility(View.VISIBLE);
        MethodBeat.o(72517);
    }

    private void hidePicturePreview() {
        MethodBeat.i(72491);
        if (this.picturePreviewFragment == null) {
            MethodBeat.o(72491);
            return;
        }
        this.mPicturePreviewLayout.setVisibility(View.GONE);
        MethodBeat.o(72491);
    }

    private void refreshWebViewLater() {
        // Brings the soft keyboard back 800 ms after resume, after the 100 ms hide and 300 ms
        // focus steps.
        MethodBeat.i(72492);
        KeyboardUtils.showSoftInput(this.mWebView, 800L);
        MethodBeat.o(72492);
    }

    /**
     * A null type shows the placeholder string; both branches use the same color.
     */
    public void setNewsType(NewsCategoryList.NewsCategory newsCategory) {
        MethodBeat.i(72493);
        this.newsType = newsCategory;
        if (newsCategory != null) {
            this.mTypeTv.setText(newsCategory.name);
            this.mTypeTv.setTextColor(getResources().getColor(R.color.dm));
            MethodBeat.o(72493);
            return;
        }
        this.mTypeTv.setText(R.string.btv);
        this.mTypeTv.setTextColor(getResources().getColor(R.color.dm));
        MethodBeat.o(72493);
    }

    public void setTopicList(TopicTagList topicTagList) {
        MethodBeat.i(72494);
        this.topicList = topicTagList;
        // A null list counts as zero tags, which hides the badge.
        int tagCount = this.topicList != null ? this.topicList.getTagCount() : 0;
        if (tagCount > 0) {
            this.mTopicCountTv.setVisibility(View.VISIBLE);
            this.mTopicCountTv.setText(String.valueOf(tagCount));
        } else {
            this.mTopicCountTv.setVisibility(View.GONE);
        }
        MethodBeat.o(72494);
    }

    /**
     * Badges show the number only when positive; zero or negative hides them.
     */
    public void setImageCount(int i2) {
        MethodBeat.i(72495);
        if (i2 > 0) {
            this.mImageCountTv.setVisibility(View.VISIBLE);
            this.mImageCountTv.setText(String.valueOf(i2));
        } else {
            this.mImageCountTv.setVisibility(View.GONE);
        }
        MethodBeat.o(72495);
    }

    public void setAttachmentCount(int i2) {
        MethodBeat.i(72496);
        if (i2 > 0) {
            this.mAttachmentCount.setVisibility(View.VISIBLE);
            this.mAttachmentCount.setText(String.valueOf(i2));
        } else {
            this.mAttachmentCount.setVisibility(View.GONE);
        }
        MethodBeat.o(72496);
    }

    /**
     * Counts choices of type 1 as i3 and all others as i2, then picks the label. Both zero gives
     * bv1, unselected. Only others gives buy with i2, and only type 1 gives buw with i3. Both
     * present gives just the total when the language index is 4, otherwise buu with i3 and i2; for
     * example 2 and 3 give getString(buu, 2, 3).
     */
    public void setContactSelection(ContactSelection contactSelection2) {
        MethodBeat.i(72497);
        if (contactSelection2 == null) {
            MethodBeat.o(72497);
            return;
        }
        int i2 = 0;
        int i3 = 0;
        for (int i4 = 0; i4 < contactSelection2.getChoices().size(); i4++) {
            if (contactSelection2.getChoices().get(i4).type == 1) {
                i3++;
            } else {
                i2++;
            }
        }
        // 这里是设置可见成员提示文字
        if (i3 == 0 && i2 == 0) {
            this.mContactChoiceTv.setText(R.string.bv1);
            this.mContactChoiceTv.setSelected(false);
        } else {
            String str = i3 == 0 ? getString(R.string.buy, Integer.valueOf(i2)) : i2 == 0 ? getString(R.string.buw, Integer.valueOf(i3)) : LocaleManager.getInstance(getContext()).getLanguageIndex() == 4 ? "" + (i2 + i3) : getString(R.string.buu, Integer.valueOf(i3), Integer.valueOf(i2));
            this.mContactChoiceTv.setText(str);
            this.mContactChoiceTv.setSelected(true);
        }
        MethodBeat.o(72497);
    }

    private void openImagePicker() {
        MethodBeat.i(72498);
        MediaChoiceActivity.MediaChoiceBuilder builder = new MediaChoiceActivity.MediaChoiceBuilder(getActivity());
        builder.setGid(this.gid);
        // Opens the media picker with up to 15 items and the current album data; the cloud-disk
        // option is offered only while the current group is not active.
        builder.setChoiceSign(this.albumHelper.getDisplayName()).setMaxCount(15).setMinSize(-1L).setAlbumData(this.selectedAlbum).setAlbumType(0).setSortType(100).setFilterType(100).setOkMenuAlways(true).setShow115Disk(!YYWCloudOfficeApplication.getInstance().getCurrentUser().isCurrentGroupActive()).setActivityClass(MediaChoiceForTaskActivity.class);
        builder.start();
        this.mKeyboardLayout.hideAutoView();
        MethodBeat.o(72498);
    }

    private void openMultiContactPicker() {
        MethodBeat.i(72499);
        // The mode is set before starting, so the returning ContactSelection event is treated as
        // visibility; the picker starts from the current selection.
        this.contactChoiceMode = 0;
        MultiContactChoiceMainActivity.MultiContactChoiceBuilder builder = new MultiContactChoiceMainActivity.MultiContactChoiceBuilder(getActivity());
        builder.setGid(this.gid);
        builder.setContactFrom(0).setCateId((String) null).setChoiceConfig(this.contactSelection).setEventBusFlag(IdentityUtils.identityString(this)).setFilterEmptyGroup(false).setFilterAccounts((ArrayList) null).setCanSwitchGroup(false).setShowContactCombine(true).setShowChatGroup(true).setShowCrossGroup(false).setGroupShowMasterGroup(true).setActivityClass(MultiContactChoiceMainActivity.class);
        builder.setToolBarTitleRes(R.string.dfv, new Object[0]);
        builder.setBackAsConfirm(false).setUnzipCloudGroupToContact(false);
        builder.start();
        MethodBeat.o(72499);
    }

    private void openSingleContactPicker() {
        MethodBeat.i(72500);
        // Mode 1 makes the returning event insert the first contact into the page through linkUrl.
        this.contactChoiceMode = 1;
        SingleContactChoiceMainActivity.SingleContactChoiceMainBuilder builder = new SingleContactChoiceMainActivity.SingleContactChoiceMainBuilder(getActivity());
        builder.setGid(this.gid);
        builder.setContactFrom(0).setToolBarTitleRes(R.string.aod, new Object[0]).setCateId((String) null).setFilterAccounts((ArrayList) null).setFilterEmptyGroup(false).setShowChatGroup(false).setShowCrossGroup(false).setCanSwitchGroup(false).setEventBusFlag(IdentityUtils.identityString(this)).setShowContactCombine(false).setActivityClass(SingleContactChoiceMainActivity.class);
        builder.start();
        MethodBeat.o(72500);
    }

    public String getNewsTypeId() {
        MethodBeat.i(72501);
        // Gives null without a type; otherwise the cate_id as text.
        String valueOf = this.newsType == null ? null : String.valueOf(this.newsType.cate_id);
        MethodBeat.o(72501);
        return valueOf;
    }

    public boolean hasTypeFilterFlag() {
        return this.hasTypeFilter;
    }

    public void onTypeClicked() {
        MethodBeat.i(72502);
        // If the types are not loaded yet, the tap is remembered and a load is started;
        // showCategories then opens the filter. Otherwise keyboardVisible is cleared, so
        // refreshKeyboard on the next resume leaves the auto view alone.
        if (this.newsTypes == null) {
            this.pendingTypeLoad = true;
            loadNewsTypes();
        } else {
            this.keyboardVisible = false;
            openNewsTypeFilter();
        }
        MethodBeat.o(72502);
    }

    public String getEditorTitle() {
        MethodBeat.i(72503);
        EditorData editorData2 = getEditorData();
        // Falls back to an empty string when no form has been posted or its subject is empty.
        if (editorData2 == null || TextUtils.isEmpty(editorData2.subject)) {
            MethodBeat.o(72503);
            return "";
        }
        String str = editorData2.subject;
        MethodBeat.o(72503);
        return str;
    }

    public String getEditorContent() {
        MethodBeat.i(72504);
        EditorData editorData2 = getEditorData();
        // Returns "" only when no form has been posted; a posted form without the content key also
        // gives "".
        String str = editorData2 != null ? editorData2.content : "";
        MethodBeat.o(72504);
        return str;
    }

    public List<String> getSelectedUserIds() {
        // Returns the deduplicated union of contact ids, section-contact ids and member ids. The
        // HashSet does not keep the selection order. With no selection it returns null.
        MethodBeat.i(72505);
        if (this.contactSelection == null) {
            MethodBeat.o(72505);
            return null;
        }
        HashSet hashSet = new HashSet();
        List<CloudContact> contacts = this.contactSelection.getContacts();
        contacts.addAll(this.contactSelection.getSectionContacts());
        for (CloudContact cloudContact : contacts) {
            hashSet.add(cloudContact.getUserId());
        }
        hashSet.addAll(this.contactSelection.getMemberIds());
        ArrayList arrayList = new ArrayList(hashSet);
        MethodBeat.o(72505);
        return arrayList;
    }

    public List<String> getSelectedGroupIds() {
        // Returns the deduplicated cate ids of groups and section groups, in no fixed order, or
        // null with no selection.
        MethodBeat.i(72506);
        if (this.contactSelection == null) {
            MethodBeat.o(72506);
            return null;
        }
        HashSet hashSet = new HashSet();
        // 可见范围
        List<CloudGroup> groups = this.contactSelection.getGroups();
        groups.addAll(this.contactSelection.getSectionGroups());
        for (CloudGroup cloudGroup : groups) {
            hashSet.add(cloudGroup.getCateId());
        }
        ArrayList arrayList = new ArrayList(hashSet);
        MethodBeat.o(72506);
        return arrayList;
    }

    public void clearEditMenus() {
        MethodBeat.i(72507);
        this.mBottomEditMenus.clearMenus();
        MethodBeat.o(72507);
    }

    public List<String> getTopicIds() {
        // Returns each tag's name, not an id, in tag-list order; with no list it returns null.
        MethodBeat.i(72508);
        if (this.topicList == null) {
            MethodBeat.o(72508);
            return null;
        }
        List<String> arrayList = new ArrayList<>();
        for (TopicTag topicTag : this.topicList.getTags()) {
            arrayList.add(topicTag.getName());
        }
        MethodBeat.o(72508);
        return arrayList;
    }

    public boolean onBackPressed() {
        // Consumes the back press only to close an open auto view.
        MethodBeat.i(72509);
        if (this.mKeyboardLayout.isAutoViewShown()) {
            this.mKeyboardLayout.hideAutoView();
            MethodBeat.o(72509);
            return true;
        }
        MethodBeat.o(72509);
        return false;
    }

    public void onEventMainThread(ContactSelection contactSelection2) {
        MethodBeat.i(72510);
        // Routed by the mode set when the picker opened: mode 0 marks the selection handled and
        // shows it on the visibility label, and mode 1 sends it to the page.
        if (this.contactChoiceMode == 0) {
            contactSelection2.markHandled();
            this.contactSelection = contactSelection2;
            setContactSelection(contactSelection2);
        } else if (this.contactChoiceMode == 1) {
            onContactsChosen(contactSelection2);
        }
        MethodBeat.o(72510);
    }

    public void onContactsChosen(ContactSelection contactSelection2) {
        // Only the first chosen contact is used; an empty or null choice does nothing.
        MethodBeat.i(72511);
        List<CloudContact> contacts = contactSelection2.getContacts();
        if (contacts == null || contacts.isEmpty()) {
            MethodBeat.o(72511);
            return;
        }
        String buildContactBody = buildContactBody(contacts.get(0));
        this.mWebView.loadUrl(setMemberScript(this.linkUrl, buildContactBody));
        MethodBeat.o(72511);
    }

    @NonNull
    protected String buildContactBody(CloudContact cloudContact) {
        MethodBeat.i(72512);
        try {
            JSONObject jSONObject = new JSONObject();
            JSONArray jSONArray = new JSONArray();
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put("uid", cloudContact.getUserId());
            jSONObject2.put("user_name", cloudContact.getUserName());
            jSONObject2.put("user_face", cloudContact.getFullFaceUrl());
            jSONArray.put(0, jSONObject2);
            jSONObject.put("user", jSONArray);
            String jSONObject3 = jSONObject.toString();
            MethodBeat.o(72512);
            return jSONObject3;
        } catch (Exception e2) {
            Logger.error(e2);
            MethodBeat.o(72512);
            return "{}";
        }
    }

    public void onEventMainThread(NewsModelEvent newsModelEvent) {
        // Replaces the contents of the existing type list rather than the list object, so later
        // filter launches see the new types.
        MethodBeat.i(72513);
        if (newsModelEvent != null) {
            NewsCategoryList model = newsModelEvent.getModel();
            if (model != null) {
                this.newsTypes.clear();
                this.newsTypes.addAll(model.getTypes());
            }
        }
        MethodBeat.o(72513);
    }

    private void openNewsTypeFilter() {
        // The loaded detail's gid takes priority over the fragment's. The identity string lets the
        // filter's result event be matched to this fragment.
        MethodBeat.i(72514);
        String str = this.gid;
        if (this.newsDetail != null) {
            str = this.newsDetail.getGid();
        }
        NewsTypeFilterActivity.launch(getActivity(), str, this.newsType, this.newsTypes, true, false, hasTypeFilterFlag(), IdentityUtils.identityString(this), R.string.bw5);
        MethodBeat.o(72514);
    }

    public void onEventMainThread(FlagEvent flagEvent) {
        // A true flag reloads the full editor URL, including its edit, share and language
        // parameters.
        MethodBeat.i(72515);
        if (flagEvent.getFlag()) {
            this.mWebView.loadUrl(this.webUrl);
        }
        MethodBeat.o(72515);
    }

    @Override
    public void onAttach(Context context) {
        MethodBeat.i(72516);
        super.onAttach(context);
        if (context instanceof ContactSelectionListener) {
            this.contactSelectionListener = (ContactSelectionListener) context;
        }
        MethodBeat.o(72516);
    }

    private static void logNewsCount(int i) {
    }

    @Override
    public void showContentImage(NewsImage newsImage) {

    }

    @Override
    public void showTaskList(LocalPhoto localPhoto) {

    }

    @Override
    public void onError(String str) {

    }

    @Override
    public void showTaskSuccess(boolean z, String str) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.adi;
    }

    @Override
    public void showLoadFailed(int i2, String str) {

    }

    @Override
    public void showTaskFailure(boolean z, String str) {

    }

    @Override
    public void showContentError(int i2, String str) {

    }

    @Override
    public void showContentResult(BaseResponse baseResponse) {

    }

    @Override
    protected boolean usesPresenter() {
        return true;
    }

    @Override
    public void showContentFailure(int i2, String str) {

    }

    @Override
    public void onTailFull(int i2) {

    }

    @Override
    public void onNeitherFull(int i2) {

    }

    /**
     * Script url that calls the page's callback with the picked member's JSON.
     */
    private String setMemberScript(String callback, String body) {
        // With callback "onPick" the result is javascript:onPick({"user":[…]}).
        return "javascript:" + callback + "(" + body + ")";
    }

    @Override
    public void showTaskCode(int i2, String str) {

    }

    @Override
    protected NewsBaseView getDataSource() {
        return this;
    }

    public void onEventMainThread(NewsNamesEvent namesEvent) {

    }

    /**
     * Implemented by the host activity to receive the selection rebuilt from a loaded news detail.
     */
    public interface ContactSelectionListener {
        void setContactSelection(ContactSelection contactSelection);
    }

    /**
     * Snapshot of the page's last posted form; the getters read subject and content, and rawJson
     * keeps the posted text.
     */
    public class EditorData {
        public String subject;
        public String content;
        public int h5Ueditor;
        public String rawJson;
    }
}
