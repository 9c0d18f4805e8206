package com.melverel.cloudoffice.UI.Calendar.Fragment.h5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.activeandroid.util.Log;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Fragment.AbsCalendarFragment;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarAddH5Activity;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarAddSetTimeActivity;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarAttachmentsActivity;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarChooseTypeActivity;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarRecordBaseActivity;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarRemindMainActivity;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarRepeatMainActivity;
import com.melverel.cloudoffice.UI.Calendar.attachment.AttachmentListener;
import com.melverel.cloudoffice.UI.Calendar.attachment.AttachmentManager;
import com.melverel.cloudoffice.UI.Calendar.attachment.CalendarFileItem;
import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.input.CategoryView;
import com.melverel.cloudoffice.UI.Calendar.input.TaskPickView;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarEvent3;
import com.melverel.cloudoffice.UI.Calendar.model.EventFormBuilder;
import com.melverel.cloudoffice.UI.Calendar.model.RemindChoice;
import com.melverel.cloudoffice.UI.Calendar.model.RepeatRule;
import com.melverel.cloudoffice.UI.Calendar.model.ScheduleTypeList;
import com.melverel.cloudoffice.UI.Calendar.presenter.impl.AttachmentUploader;
import com.melverel.cloudoffice.UI.Calendar.util.CalendarTaskQuery;
import com.melverel.cloudoffice.UI.Calendar.util.CalendarWebBridge;
import com.melverel.cloudoffice.UI.Calendar.util.MemberIdUtils;
import com.melverel.cloudoffice.UI.File.activity.v2.FileListChoiceBaseActivity;
import com.melverel.cloudoffice.UI.File.activity.v2.FileListChoicePagerActivity;
import com.melverel.cloudoffice.UI.File.callback2.FileOperationListener;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Me.entity.location.OfficeLocation;
import com.melverel.cloudoffice.UI.Me.event.FileEvent;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.UI.Message.entity.MsgVoice;
import com.melverel.cloudoffice.UI.Message.activity.AbsRecorderAndPlayerActivity;
import com.melverel.cloudoffice.UI.Message.view.VoicePlayLinearLayout;
import com.melverel.cloudoffice.UI.News.Activity.NewsTopicListWithSearchActivity;
import com.melverel.cloudoffice.UI.News.Fragment.PictureChoicePreviewFragment;
import com.melverel.cloudoffice.UI.News.model.TopicTag;
import com.melverel.cloudoffice.UI.News.model.TopicTagList;
import com.melverel.cloudoffice.UI.Task.Fragment.UserSelectorFragment;
import com.melverel.cloudoffice.UI.Task.Model.AttachFile;
import com.melverel.cloudoffice.UI.Task.Model.AttachmentLoadItem;
import com.melverel.cloudoffice.UI.Task.Model.FileListResponse2;
import com.melverel.cloudoffice.UI.Task.Model.RichTextStyle;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetail2;
import com.melverel.cloudoffice.UI.Task.View.BaseWebViewClient;
import com.melverel.cloudoffice.UI.Task.View.CustomWebChromeClient;
import com.melverel.cloudoffice.UI.Task.View.CustomWebView;
import com.melverel.cloudoffice.UI.Task.api.BatchUploader;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.UI.Task.entity.JavascriptBridge;
import com.melverel.cloudoffice.UI.Task.entity.TagRange;
import com.melverel.cloudoffice.UI.Task.event.NamedCount;
import com.melverel.cloudoffice.UI.Task.event.ScheduleList;
import com.melverel.cloudoffice.UI.Task.event.UploadBatch;
import com.melverel.cloudoffice.UI.Task.event.UploadTask;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.MultiContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.SingleContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactChoice2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroupResult2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.entity.CombineGroup;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Upload.model2.UploadInfo;
import com.melverel.cloudoffice.Upload.task2.UploadTaskCache;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ApiUrls;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.dimens.DensityUtil;
import com.melverel.cloudoffice.Util.locale.LocaleManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.AutoHeightLayout;
import com.melverel.cloudoffice.View.H5EditorMenuViewReplce;
import com.melverel.cloudoffice.View.ImageRedCircleView;
import com.melverel.cloudoffice.View.InterceptLongClickRelativeLayout;
import com.melverel.cloudoffice.View.LoadDialog;
import com.melverel.cloudoffice.View.ResizeRelativeLayout;
import com.melverel.cloudoffice.View.RippleView;
import com.melverel.cloudoffice.plugin.gallery.album.AlbumHelper;
import com.melverel.cloudoffice.plugin.gallery.album.MediaSizeHelper;
import com.melverel.cloudoffice.plugin.gallery.album.activity.MediaChoiceActivity;
import com.melverel.cloudoffice.plugin.gallery.album.activity.MediaChoiceForTaskActivity;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;
import com.melverel.cloudoffice.plugin.gallery.album.model.LocalPhoto;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Hosts the calendar H5 editor: a WebView form driven through a JavaScript bridge, plus the native
 * pickers for time, remind, repeat, type, location, topics, contacts, pictures, files and voice.
 * Native pickers report back through onActivityResult or EventBus, and the fragment pushes the new
 * state to the page with refreshWebFormData or a JavaScript call.
 */
public class CalendarH5EditorUIFragment extends AbsCalendarFragment implements TaskPickView, CategoryView, FileOperationListener,
        PictureChoicePreviewFragment.PictureChoiceListener, ResizeRelativeLayout.OnResizeListener, AlbumHelper.Callback, AttachmentListener {


    AlbumHelper albumHelper;
    PictureChoicePreviewFragment picturePreviewFragment;
    protected ArrayList<OfficeLocation> locationList;
    /**
     * launchingActivity is set just before opening another screen so that onPause and onResume
     * don't save or restore the keyboard for that trip; onResume always clears it.
     */
    protected boolean wholeDay, lunarTime, launchingActivity, uploading, mustEditRemark;
    /**
     * Set when the keyboard should be shown again on the next onResume; onResume only acts on it
     * when launchingActivity is false, then clears it.
     */
    protected boolean pendingRefresh;
    protected String userId, userName;
    protected final String className = this.getClass().getSimpleName();
    private RecordListener recordListener;
    UserSelectorFragment userSelectorFragment;
    @BindView(R.id.webview)
    CustomWebView mWebView;
    @BindView(R.id.recorder_view)
    ViewGroup mRecorderLayout;
    @BindView(R.id.voice_play_layout_task)
    VoicePlayLinearLayout mPlayLayout;
    @BindView(R.id.include_voice_layout)
    View mVoiceCompleteView;
    @BindView(R.id.h5_editor_menu_view)
    H5EditorMenuViewReplce mBottomEditMenus;
    @BindView(R.id.loading_view)
    @Nullable
    View loading_view;
    @BindView(R.id.root_layout)
    protected AutoHeightLayout mKeyboardLayout;
    @BindView(R.id.calendar_bar_fragment_container)
    protected View mBottomLayout;
    @BindView(R.id.bottom_opt_menu)
    View mBottomControlBtn;
    @BindView(R.id.picture_choice_preview_layout)
    View mPicturePreviewLayout;
    @BindView(R.id.opt_bar)
    protected View optBar;
    @BindView(R.id.tv_pick_image_count)
    ImageRedCircleView mImageCountTv;
    @BindView(R.id.bottom_bar)
    InterceptLongClickRelativeLayout bottom_bar;
    @BindView(R.id.choose_topic_img)
    ImageView chooseTopicImg;
    @BindView(R.id.btn_recorder)
    TextView recordStartButton;
    @BindView(R.id.tv_sel_file_count)
    ImageRedCircleView tv_sel_file_count;
    @BindView(R.id.select_file)
    FrameLayout select_file;

    protected AlbumGroup selectedAlbum;
    private String contentText, htmlContent;
    int selectedImageCount;

    /**
     * While true, file and picture events only update counters and don't rebuild the selected
     * lists.
     */
    protected boolean pendingLoad = false;

    //选人控件的存储参数
    protected ArrayList<CalendarEvent3.CalendarUser> participantsList = new ArrayList<>();
    protected ArrayList<CalendarEvent3.CalendarUser> relatedMembersList = new ArrayList<>();
    protected ArrayList<LocalPhoto> pictureList = new ArrayList<>();
    protected List<CalendarEvent3.CalendarUser> cateList = new ArrayList<>();
    protected ArrayList<UploadInfo> selectedFiles = new ArrayList<>();
    protected Set<String> selectedFileIds = new HashSet<>();
    /**
     * Only cleared, in onAttachmentsChanged, when the attachment list becomes empty.
     */
    private Set<String> fileKeys = new HashSet<>();
    protected ScheduleTypeList calendarType;
    protected CalendarDay selectedDate;
    protected Date startDate, endDate;
    protected RemindChoice remindChoice;
    protected TopicTagList topicList;
    protected ContactSelection participantsContact, relatedMembersContact;
    protected AttachmentManager uploadManager;


    //选择的在线文件夹和文件
    public List<FileModel2> dirList;
    public List<FileModel2> fileList;
    protected FileEvent fileEvent;

    protected AttachmentUploader attachmentUploader;
    private String resumeId;
    protected String cateId;
    private String participantsDesc, relatedMembersDesc;
    protected String formSubject, formContent;
    protected RepeatRule repeatChoice;
    protected CompletionListener completionListener;
    private BooleanResultListener htmlCompleteListener;
    MsgVoice voiceMessage;

    private String recruitInviteId;
    private String calendarContent;
    CalendarWebBridge jsBridge;
    protected LoadDialog loadDialog;

    public CalendarH5EditorUIFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            userId = args.getString("key_user_id");
            userName = args.getString("key_user_name");
            calendarType = args.getParcelable("key_calendar_type");
            selectedDate = args.getParcelable("key_selected_date");
            // Missing times come back as 0, and 0 or less leaves the date null so setStartDate and
            // setEndDate pick defaults later.
            long start = args.getLong("key_start_time", 0);
            long end = args.getLong("key_end_time", 0);
            if (start > 0)
                startDate = new Date(start);
            if (end > 0)
                endDate = new Date(end);
            lunarTime = args.getBoolean("key_time_lunar");
            wholeDay = args.getBoolean("key_whole_day", false);
            remindChoice = args.getParcelable("key_remind_choice");
            repeatChoice = args.getParcelable("key_repeat_choice");
            locationList = args.getParcelableArrayList("key_location_list");
            recruitInviteId = args.getString("recruit_invite_id");
            calendarContent = args.getString("key_calendar_content");
            resumeId = args.getString("resume_id");
            contentText = args.getString("content");
        }
        attachmentUploader = new AttachmentUploader(this);

        EventBusUtil.register(this);
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        if (context instanceof RecordListener) {
            // recordListener stays null for a host that doesn't implement RecordListener, so the
            // record click and long-press paths expect such a host.
            recordListener = (RecordListener) context;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mKeyboardLayout.setOnResizeListener(this);

        mKeyboardLayout.setAutoHeightLayoutView(mBottomLayout);
        mKeyboardLayout.setAutoViewHeight(SettingManager.getInstance().getKeyboardSettings().getKeyboardHeight());
        mKeyboardLayout.hideAll();
        // setStartDate must run before setEndDate, because the default end time is built from
        // this.startDate.
        setStartDate(startDate);
        setEndDate(endDate);

        optBar.setVisibility(View.VISIBLE);
        // The long press is consumed only when recording could be started; otherwise it falls
        // through to normal handling.
        bottom_bar.setCustomerLongClickListener(view1 -> {
            return handleRecordBack(view1);
        });
    }


    protected void setPictures(List<LocalPhoto> pictureList) {
        // Null or empty input is ignored, so an earlier album selection is kept.
        if (pictureList == null || pictureList.size() <= 0) {
            return;
        }

        AlbumGroup albumGroup = new AlbumGroup("album_local_device");
        albumGroup.addAlbums(pictureList);

        onReady(albumGroup.getFolderId(), albumGroup);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        albumHelper = AlbumHelper.attach(getChildFragmentManager(), null);
        albumHelper.setListener(this);
        setLocationList(locationList);
        setCalendarType2(calendarType);
        setRemindChoice(remindChoice);
        setRepeatChoice(repeatChoice);
        updateImageCount(0);

        boolean isAdd = (getActivity() instanceof CalendarRecordBaseActivity);
        setupWebView();

        // Must run after cateId is known; the same manager instance is looked up by gid and cateId
        // and is released in onDestroyView.
        uploadManager = AttachmentManager.getInstance(gid, cateId);
        uploadManager.addListener(this);
        uploadManager.setAttachments(getAttachmentList());

    }

    /**
     * The page is loaded after a 500 ms delay on the main thread; pendingLoad is set at once, so
     * events arriving before the load already see the new mode.
     */
    protected void setLoadingState(boolean loadingState) {
        pendingLoad = loadingState;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            if (mWebView != null) {
                mWebView.loadUrl(buildURL(loadingState));
            }
        }, 500);
    }

    /**
     * The HTML is not passed to the script; the page pulls it back through the get-content
     * listener, which returns htmlContent. htmlContent must therefore be set before the JavaScript
     * call. An empty content leaves the editor untouched.
     */
    private void setTextToEditor(String content) {
        if (!TextUtils.isEmpty(content)) {
            mWebView.postDelayed(() -> {
                if (mWebView != null) {
                    htmlContent = calendarContent;
                    mWebView.runJavascript("javascript:doSetAppInserHtml(1)");
                }
            }, 500);

        }
    }

    /**
     * Example of a built URL: base + "/appform/calendar?lang=en&edit_mode=1", followed by any
     * parameters that subclasses add in appendUrlParams.
     */
    private String buildURL(boolean editMode){
        final String lang = "lang=" + LocaleManager.getInstance(getActivity()).getLanguageCode();
        StringBuilder builder = new StringBuilder();
        builder.append(ApiUrls.getInstance().getBaseUrl("0", false)).append("/appform/calendar?").append(lang);
        if (editMode) {
            builder.append("&edit_mode=1");
        }
        appendUrlParams(builder);

        return builder.toString();
    }

    /**
     * Subclasses may override this to add more query parameters. Each one must start with "&"
     * because the language parameter is always appended first.
     */
    protected void appendUrlParams(StringBuilder builder) {
        if (!TextUtils.isEmpty(resumeId))
            builder.append("&is_invite=1");
    }

    private void setupWebView() {
        com.annimon.stream.Optional.ofNullable(loading_view).ifPresent(view -> {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)loading_view.getLayoutParams();
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                params.removeRule(RelativeLayout.CENTER_IN_PARENT);
            }
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.setMargins(0, DensityUtil.dp2px(getActivity(), 150.0F), 0, 0);
            loading_view.setLayoutParams(params);
        });
        jsBridge = new JsBridge();
        WebUtils.initSettings(mWebView, false);
        WebUtils.configureCache(mWebView, getActivity());
        // The page calls native code through the name "JSInterface2Java"; the page script depends
        // on this name.
        mWebView.addJavascriptInterface(jsBridge, "JSInterface2Java");
        jsBridge.setOnReplyListener(new JavascriptBridge.ReplyListener() {
            // Bridge callbacks arrive off the UI thread, so each toast is moved to the UI thread
            // before it touches views.
            @Override
            public void onWebReplySuccess(String msg) {
                getActivity().runOnUiThread(()-> {
                    mBottomEditMenus.showSuccessToast(msg);
                    Log.d("successtoast",msg);
                });
            }

            @Override
            public void onReplyFailed(String msg) {
                getActivity().runOnUiThread(()-> mBottomEditMenus.showFailedToast(msg));
            }

            @Override
            public void onWebReplyWarning(String msg) {
                getActivity().runOnUiThread(()-> mBottomEditMenus.showWarningToast(msg));
            }
        });
        // Returns whatever htmlContent holds when the page asks; see setTextToEditor and
        // setContentAndRefresh.
        jsBridge.setOnGetContentListener(() -> {
            return htmlContent;
        });
        mWebView.setWebViewClient(new BaseWebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Callbacks can arrive after the activity is finishing; they are dropped then so
                // no views are touched.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // Hardware layering is used only while a page loads and is turned off again in
                // onPageFinished.
                view.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
                super.onPageStarted(view, url, favicon);
                resetGroupListShowing();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                view.setLayerType(WebView.LAYER_TYPE_NONE, null);
                super.onPageFinished(view, url);

                hideLoading();
                // Existing calendar content is inserted only after the page has finished loading,
                // because before that the editor function it calls does not exist yet.
                setTextToEditor(calendarContent);
            }
        });
        mWebView.setWebChromeClient(new CustomWebChromeClient(mWebView));

        jsBridge.setOnLoadFinishListener(() -> {
            // 设置已存在的内容
            setContentAndRefresh(contentText);
        });
        jsBridge.setOnGetApplyPostInfoListener((callback) -> {
            showContactPicker(callback);

        });
        //获取ui用户信息
        jsBridge.setOnGetUserInfoListener(() -> {
            return buildUserInfoJson();
        });
        jsBridge.setOnShowInputListener(this::scheduleInputFocus);
        jsBridge.setOnSetTextLinkListener(this::insertTextLink);
        jsBridge.setOnSetTextStyleListener(this::setTextStyle);
        jsBridge.setOnRangTextListener(this::applyRangeText);
        jsBridge.setOnQuickSearchMemberListener(this::openQuickSearchMember);
        mBottomEditMenus.setWebView(mWebView);

    }

    public void scheduleInputFocus() {
        runOnWeb(() -> {
            notifyKeyboardHidden2();
        });
    }

    private void notifyKeyboardHidden2() {
        KeyboardUtils.showSoftInput(mWebView, 200L);
    }

    private void insertTextLink(String text, String url) {
        runOnWeb(() -> {
            insertTextLinkNow(text, url);
        });
    }

    private void insertTextLinkNow(String text, String url) {
        if (mBottomEditMenus != null) {
            mBottomEditMenus.setTextLink(text, url);
        }
    }

    private void setTextStyle(String json) {
        runOnWeb(() -> {
            applyTextStyle(json);
        });
    }

    private void applyTextStyle(String json) {
        if (mBottomEditMenus != null) {
            mBottomEditMenus.setEditMenuBtnStyle(new RichTextStyle(json));
        }
    }

    /**
     * Unlike its neighbours this handler is not posted through runOnWeb, so it runs on whichever
     * thread the bridge calls it.
     */
    private void applyRangeText(String text) {
        mBottomEditMenus.setRangeText(text);
    }

    private void openQuickSearchMember(int menu, String keyword, String detailid, List list, String callback, String closeCallback) {
        showMemberSelector(menu, keyword, detailid, list, callback, closeCallback);
    }

    /**
     * The callback and closeCallback names come from the page and are turned into javascript: URLs
     * once the user picks someone or closes the selector.
     */
    public void showMemberSelector(int menu, String keyWord, String detailid, List<TaskDetail2> imagepath, final String callback, final String closeCallback) {
        userSelectorFragment = UserSelectorFragment.newInstance(keyWord, detailid, gid, menu, imagepath, false);
        userSelectorFragment.setItemClickListener(o -> sendSelectedMember(callback, o));
        userSelectorFragment.setAddContactListener(view -> callJsAndDismiss(closeCallback, view));
        userSelectorFragment.setClearTextListener(() -> {
            resetBackSearch();
        });
        userSelectorFragment.attachTo(getActivity().getSupportFragmentManager(), R.id.root_layout);
    }

    /**
     * A CloudContact selection is a single person; any other object is treated as a CombineGroup.
     * The JSON is built on a new thread and the resulting URL is loaded back on the main thread.
     */
    private void sendSelectedMember(String callback, Object data) {
        if (data instanceof CloudContact) {
            Observable.create(new Observable.OnSubscribe<String>() {
                @Override
                public void call(Subscriber<? super String> subscriber) {
                    CloudContact contact = (CloudContact) data;
                    String info = buildContactJson(contact);
                    subscriber.onNext(buildJsCallback(callback, info));
                    subscriber.onCompleted();
                }
            }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe((url) -> {
                        loadUrlAfterContactSelect(url);
                    });
        } else {
            Observable.create(new Observable.OnSubscribe<String>() {
                @Override
                public void call(Subscriber<? super String> subscriber) {
                    CombineGroup group = (CombineGroup) data;
                    group.prepare();
                    String info = buildGroupJson(group);
                    subscriber.onNext(buildJsCallback(callback, info));
                    subscriber.onCompleted();
                }
            }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe((url) -> {
                        loadUrlAfterSelect(url);
                    });
        }
    }

    /**
     * 页面回调的脚本地址，参数为 JSON 对象
     */
    private String buildJsCallback(String callback, String json) {
        return "javascript:" + callback + "(" + json + ")";
    }

    private String buildContactJson(CloudContact contact) {
        JSONObject json = new JSONObject();
        try {
            json.put("uid", contact.getUserId());
            json.put("user_name", contact.getUserName());
            json.put("gid", contact.getGid());
            json.put("face", contact.getFaceUrl());
            json.put("cate_id", contact.getCateId());
            json.put("cate_name", contact.getCateName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    private String buildGroupJson(CombineGroup group) {
        JSONObject json = new JSONObject();
        try {
            json.put("gid", group.gid);
            json.put("cid", group.combineId);
            json.put("name", group.combineName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    private void loadUrlAfterContactSelect(final String url) {
        userSelectorFragment.detachFrom(getActivity().getSupportFragmentManager());
        mWebView.loadUrl(url);
    }

    private void loadUrlAfterSelect(final String url) {
        userSelectorFragment.detachFrom(getActivity().getSupportFragmentManager());
        mWebView.loadUrl(url);
    }

    /**
     * 调用close cb函数,取消选择
     */
    private void callJsAndDismiss(String callback, View view) {
        // An empty callback name skips the script call; the selector is still dismissed.
        if (!TextUtils.isEmpty(callback)) {
            mWebView.loadUrl("javascript:" + callback + "()");
        }
        if (userSelectorFragment != null) {
            userSelectorFragment.detachFrom(getActivity().getSupportFragmentManager());
        }

    }

    /**
     * 重新设置返回按钮功能
     */
    private void resetBackSearch() {
        mWebView.loadUrl("javascript:setbacksearch()");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every picker may return the editor text under "content"; it is re-applied after the
        // result so the editor body survives the trip.
        String data1 = null;
        if (data != null) {
            data1 = data.getStringExtra("content");
        }
        switch (requestCode) {
            // Request codes in this switch: 994 remind, 995 repeat, 997 time, 998 type, 999
            // location, 996 topics.
            case 994:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    RemindChoice result = data.getParcelableExtra("key_remind_choice");
                    setRemindChoice(result);
                    refreshWebFormData();
                    setContentAndRefresh(data1);
                }
                break;
            case 995:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    RepeatRule result = data.getParcelableExtra("key_repeat_choice");
                    setRepeatChoice(result);
                    refreshWebFormData();
                    setContentAndRefresh(data1);
                }
                break;
            case 997:
                // Unlike the other cases this one does not check that data is non-null. A missing
                // start or end time becomes new Date(0) rather than falling back to a default.
                if (resultCode == Activity.RESULT_OK) {


                    lunarTime = data.getBooleanExtra("key_time_lunar", false);
                    wholeDay = data.getBooleanExtra("key_whole_day", false);
                    // setStartDate must run before setRepeatChoice, because a null repeat rule is
                    // rebuilt from startDate.
                    setStartDate(new Date(data.getLongExtra("key_start_time", 0)));
                    setEndDate(new Date(data.getLongExtra("key_end_time", 0)));
                    setRemindChoice((RemindChoice) data.getParcelableExtra("key_remind_choice"));
                    setRepeatChoice((RepeatRule) data.getParcelableExtra("key_repeat_choice"));
                    setLocationList(data.getParcelableArrayListExtra("key_location_list"));
                    setCalendarType2((ScheduleTypeList) data.getParcelableExtra("key_calendar_type"));
                    setContentAndRefresh(data1);
                    refreshWebFormData();

                }
                break;
            case 998:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    setCalendarType2((ScheduleTypeList) data.getParcelableExtra("key_calendar_type"));
                    refreshWebFormData();
                    setContentAndRefresh(data1);
                }
                break;
            case 999:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    setLocationList(data.getParcelableArrayListExtra("key_location_list"));
                    refreshWebFormData();
                    setContentAndRefresh(data1);
                }
                break;
            case 996:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    setTopicList(data.getParcelableExtra("key_topic_list"));
                    setContentAndRefresh(data1);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Clients are removed before destroy() so no late page callback reaches this fragment
        // after its views are gone.
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.removeAllViews();
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
            unregisterForContextMenu(mWebView);
            mWebView.destroy();
        }
        // Clears the upload caches keyed by TASK_KEY and by cateId so that the next editor starts
        // with no leftover attachments.
        UploadTaskCache.removeTask(UploadTaskCache.taskKey);
        MemoryCache.getInstance().remove("filelist");
        UploadTaskCache.removeTask("" + cateId);
        super.onDestroyView();

        EventBusUtil.unregister(this);

        // Balances addListener in onActivityCreated.
        uploadManager.removeListener(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.a7j;
    }

    @Override
    protected boolean usesPresenter() {
        return true;
    }

    @Override
    protected BaseView getCalendarCallback() {
        return this;
    }

    public void openTimeSettings() {
        launchingActivity = true;
        CalendarAddSetTimeActivity.launchForResult(this,
                gid,
                997,
                startDate != null ? startDate.getTime() : 0,
                endDate != null ? endDate.getTime() : 0,
                lunarTime,
                wholeDay, remindChoice, repeatChoice, calendarType, locationList);

    }

    public void openRemindSettings() {
        CalendarRemindMainActivity.start(CalendarH5EditorUIFragment.this, remindChoice, 994);
    }

    public void openRepeatSettings() {
        CalendarRepeatMainActivity.launch(this, repeatChoice, 995);
    }

    public void openTypeSettings() {
        if (isRapidClick()) {
            return;
        }
        CalendarChooseTypeActivity.startForResultFromFragment(this, 998, gid, calendarType);
    }

    public void openParticipantsPicker() {
        launchingActivity = true;
        openMultiContactInvite(participantsContact);
    }

    public void openRelatedMembersPicker() {
        launchingActivity = true;
        openMultiContactFollow(relatedMembersContact);
    }

    @OnClick(R.id.iv_choose_image)
    public void onImageClick() {
        // Taps within 1000 ms of the previous one are ignored.
        if (DisplayUtil.isFastClick(1000L)) {
            return;
        }
        openMediaChooser();
    }

    @OnClick(R.id.iv_record)
    public void onRecordClick() {
        recordListener.onRecordRequested();
    }

    @OnClick(R.id.iv_select_at)
    public void onAtClick() {
        if (DisplayUtil.isFastClick(1000L)) {
            return;
        }
        // 启动选人
        if (jsBridge != null) {
            jsBridge.insertAt2(mWebView);
        }

    }

    @OnClick(R.id.iv_select_topic)
    public void onTopicClick() {
        if (jsBridge != null) {
            jsBridge.fetchTags(mWebView);
        }

    }

    /**
     * Rebuilds topicList from the tags already in the page so the picker opens with them
     * preselected. pendingRefresh makes onResume bring the keyboard back.
     */
    public void openTopicSelector(String json) {
        pendingRefresh = true;
        if (topicList == null) {
            topicList = new TopicTagList();
        }
        topicList.getTags().clear();
        List<TopicTag> data = parseTopics(json);
        if (data != null && !data.isEmpty()) {
            topicList.setTags(data);
        }
        NewsTopicListWithSearchActivity.startWithFragment(getActivity(), this, R.string.bvt, gid, topicList, 996);
    }

    @Override
    public void onHeadFull(int height) {
        // A height of 0 is not treated as the keyboard appearing.
        if (height == 0) {
            return;
        }
        mKeyboardLayout.post(this::hidePicturePreview);
        // The 100 ms delay gives the layout time to resize before the page is asked to lay itself
        // out again.
        mKeyboardLayout.postDelayed(this::notifyWebKeyboardShown, 100);
    }

    private void notifyWebKeyboardShown() {
        if (jsBridge != null) {
            jsBridge.toggleKeys2(mWebView);
        }
    }

    @Override
    public void onTailFull(int height) {
        mKeyboardLayout.postDelayed(this::notifyKeyboardHidden, 100);
    }

    private void notifyKeyboardHidden() {
        if (mKeyboardLayout == null) {
            return;
        }
        //更新图片布局
        refreshPicturePreview();
        if (jsBridge != null) {
            jsBridge.toggleKeys2(mWebView);
        }
    }

    @Override
    public void onReady(String folderId, AlbumGroup albumGroup) {
        selectedAlbum = albumGroup;
        // If the editor is already open, or during pending load, the pictures go straight into the
        // HTML. Otherwise they are only kept in the preview strip until the editor is opened.
        if (pendingLoad || SettingManager.getInstance().getEditorSettings().isEditorOpened()) {
            insertPictures(selectedAlbum, false);
        } else {
            selectedImageCount = albumGroup.getSelectedCount();
            updatePicturePreview(albumGroup);
            refreshPicturePreview();
            updateImageCount(selectedImageCount);
        }
    }

    @Override
    public void onAddPicture() {
        openMediaChooser();
    }

    @Override
    public void onPictureCountChanged(int selectedCount) {
        if (selectedAlbum != null) {
            selectedAlbum.setSelectedPhotos(picturePreviewFragment.getSelectedPhotos());
        }
        selectedImageCount = selectedCount;
        updateImageCount(selectedImageCount);
        refreshPicturePreview();
    }

    private void openMediaChooser() {
        MediaChoiceActivity.MediaChoiceBuilder builder = new MediaChoiceActivity.MediaChoiceBuilder(getActivity());
        // Up to 15 pictures, no file size limit (-1), opened with the current selection.
        builder.setHelperKey(albumHelper.getHelperKey())
                .setMaxCount(15)
                .setMaxSize(-1L)
                .setAlbumData(selectedAlbum)
                .setAlbumType(0)
                .setCropWidth(100)
                .setCropHeight(100)
                .setShowCamera(true)
                .setTargetActivity(MediaChoiceForTaskActivity.class);
        builder.start();

        mKeyboardLayout.hideAll();
    }

    private void updatePicturePreview(AlbumGroup group) {
        // The preview fragment is created on the first non-empty selection and only updated after
        // that. commitAllowingStateLoss lets the selection arrive after the state has been saved.
        if (picturePreviewFragment == null) {
            if (group == null || group.getSelectedCount() <= 0) {
                return;
            }
            picturePreviewFragment = PictureChoicePreviewFragment.newInstance(group);
            picturePreviewFragment.setListener(this);
            getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.picture_choice_preview_fragment_container, picturePreviewFragment)
                    .commitAllowingStateLoss();
        } else {
            picturePreviewFragment.updatePhotos(group.getSelectedPhotos());
        }
    }

    private boolean hasPicturesToShow() {
        // && binds tighter than ||: show the preview if the fragment has photos, or if its count
        // is negative and selectedImageCount is positive.
        return picturePreviewFragment.getPhotoCount() > 0 || picturePreviewFragment.getPhotoCount() < 0 && selectedImageCount > 0;
    }

    private void refreshPicturePreview() {
        if (picturePreviewFragment == null) {
            return;
        }

        // The preview stays hidden while the keyboard is up; notifyKeyboardHidden calls this again
        // when the keyboard closes.
        if (mKeyboardLayout == null || mKeyboardLayout.isKeyboardVisible()) {
            return;
        }

        if(hasPicturesToShow()) {
            mPicturePreviewLayout.post(this::showPicturePreview);
        } else {
            mPicturePreviewLayout.setVisibility(View.GONE);
        }
    }

    private void showPicturePreview(){
        if (mKeyboardLayout == null) {
            return;
        } else if (!mKeyboardLayout.isAutoViewShown()) {
            mPicturePreviewLayout.setVisibility(View.VISIBLE);
        }
    }

    private void hidePicturePreview() {
        if (mPicturePreviewLayout == null) {
            return;
        }
        mPicturePreviewLayout.setVisibility(View.GONE);
    }

    private void updateImageCount(int count) {
        if (count > 0) {
            mImageCountTv.setVisibility(View.VISIBLE);
            mImageCountTv.setText(String.valueOf(count));
        } else {
            mImageCountTv.setVisibility(View.GONE);
        }
    }

    private void openMultiContactInvite(ContactSelection contactSelection) {
        MultiContactChoiceMainActivity.MultiContactChoiceBuilder contactChoiceBuilder = new MultiContactChoiceMainActivity.MultiContactChoiceBuilder(getActivity());
        contactChoiceBuilder.setGid(gid);
        contactChoiceBuilder
                .setChoiceMode(0)
                .setToolBarTitleRes(R.string.aig)
                .setChoiceConfig(contactSelection)
                .setEventBusFlag(getInviteCacheKey())
                .setShowCloudGroup(false)
                .setShowCrossGroup(false)
                .setMaxSelectCount(128)
                .setActivityClass(MultiContactChoiceMainActivity.class);

        // When isTimeLocked() is true, the existing selection, groups, outside members and
        // categories can't be changed in the picker.
        lockChoices(contactSelection);
        contactChoiceBuilder.start();
    }

    private void openMultiContactFollow(ContactSelection contactSelection) {
        MultiContactChoiceMainActivity.MultiContactChoiceBuilder contactChoiceBuilder = new MultiContactChoiceMainActivity.MultiContactChoiceBuilder(getActivity());
        contactChoiceBuilder.setGid(gid);
        contactChoiceBuilder
                .setChoiceMode(0)
                .setToolBarTitleRes(R.string.aib)
                .setChoiceConfig(contactSelection)
                .setEventBusFlag(getFollowCacheKey())
                .setFilterAccounts(MemberIdUtils.getInstance().getMemberIds())
                .setShowCloudGroup(true)
                .setShowContactCombine(true)
                .setShowCrossGroup(false)
                .setActivityClass(MultiContactChoiceMainActivity.class);
        lockChoices(contactSelection);
        contactChoiceBuilder.start();
    }

    /**
     * While the event is time locked, the preselected members and categories can't be removed in the picker.
     */
    private void lockChoices(ContactSelection contactSelection) {
        if (contactSelection != null && isTimeLocked()) {
            for (ContactChoice2 choice : contactSelection.getChoices()) {
                choice.cancelable = false;
            }
        }
    }

    private void openSingleContactAt() {
        SingleContactChoiceMainActivity.SingleContactChoiceMainBuilder choiceMainBuilder = new SingleContactChoiceMainActivity.SingleContactChoiceMainBuilder(getActivity());
        choiceMainBuilder.setGid(gid);
        choiceMainBuilder
                .setChoiceMode(0)
                .setToolBarTitleRes(R.string.aod)
                .setShowCrossGroup(false)
                .setEventBusFlag(getAtCacheKey())
                .setShowCloudGroup(false)
                .setActivityClass(SingleContactChoiceMainActivity.class);
        choiceMainBuilder.start();
        // pendingRefresh is set after start() so the keyboard returns on resume after the single
        // pick.
        pendingRefresh = true;
    }

    private boolean isRapidClick() {
        return DisplayUtil.isFastClick(1000L);
    }

    /**
     * Type 1 gives null and the key is left out of the JSON. 100 and 101 are special values. Any
     * other type indexes the array at type - 1; for example type 3 gives element 2.
     */
    protected String getRemindDesc() {
        String remindDesc = "";
        if (remindChoice != null) {
            int remindType = remindChoice.getType();
            switch (remindType) {
                case 1:
                    remindDesc = null;
                    break;
                case 100:
                    remindDesc = getString(R.string.a3s);
                    break;
                case 101:
                    remindDesc = remindChoice.getCustomDesc(getActivity());
                    break;
                default:
                    remindDesc = getResources().getStringArray(R.array.i)[remindType - 1];
                    break;
            }
        }

        return remindDesc;
    }

    /**
     * Type 1 gives null, and type 100 is built from the custom mode. Other types use array element
     * type - 1 plus a suffix. A custom mode outside 0 to 3 leaves the text empty.
     */
    protected String getRepeatDesc() {
        String repeatDesc = "";
        if (repeatChoice != null) {
            int repeatType = repeatChoice.getRepeatType();
            if (repeatType != 1) {
                if (repeatType != 100) {
                    repeatDesc = getResources().getStringArray(R.array.h)[repeatType - 1] + getString(R.string.a40);
                } else {
                    switch (repeatChoice.getRepeatMode()) {
                        case 0:
                            repeatDesc = getString(R.string.a4d) + getString(R.string.a47);
                            break;
                        case 1:
                            repeatDesc = getString(R.string.a4f) + getString(R.string.a47);
                            break;
                        case 2:
                            repeatDesc = getString(R.string.a4e) + getString(R.string.a47);
                            break;
                        case 3:
                            repeatDesc = getString(R.string.a4g) + getString(R.string.a47);
                            break;
                    }
                }
            } else {
                repeatDesc = null;
            }
        }

        return repeatDesc;
    }

    /**
     * contentText is updated even when the content is empty, but only non-empty content is pushed
     * to the page. The script reads it back as htmlContent.
     */
    protected void setContentAndRefresh(String content) {
        contentText = content;
        if (content == null || "".equals(content)) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            htmlContent = content;
            mWebView.runJavascript("doSetAppInserHtml(0)");
        });
    }

    /**
     * A null date defaults to the selected day at the next half hour, with seconds zeroed. For
     * example, 10:15 becomes 10:30 and 10:40 becomes 11:00. With no selected day the current time
     * is used unchanged.
     */
    protected void setStartDate(Date startDate) {
        if (startDate == null) {
            Calendar calendar = Calendar.getInstance();
            if (selectedDate != null) {
                calendar.set(Calendar.YEAR, selectedDate.getYear());
                calendar.set(Calendar.MONTH, selectedDate.getMonth());
                calendar.set(Calendar.DAY_OF_MONTH, selectedDate.getDay());
                calendar.set(Calendar.SECOND, 0);
                int min = calendar.get(Calendar.MINUTE);
                if (min >= 30) {
                    calendar.add(Calendar.HOUR_OF_DAY, 1);
                    calendar.set(Calendar.MINUTE, 0);
                } else {
                    calendar.set(Calendar.MINUTE, 30);
                }
            }
            startDate = calendar.getTime();
        }

        this.startDate = startDate;
    }

    /**
     * A null date defaults to one hour after the start, for example 11:00 gives 12:00. This relies
     * on this.startDate already being set; with no selected day it is the current time plus one
     * hour.
     */
    protected void setEndDate(Date endDate) {
        if (endDate == null) {
            Calendar calendar = Calendar.getInstance();
            if (selectedDate != null) {
                calendar.set(Calendar.YEAR, selectedDate.getYear());
                calendar.set(Calendar.MONTH, selectedDate.getMonth());
                calendar.set(Calendar.DAY_OF_MONTH, selectedDate.getDay());
            }

            endDate = calendar.getTime();
            endDate.setTime(endDate.getTime() + 60 * 60 * 1000);
            if (selectedDate != null && this.startDate != null) {
                endDate = new Date(this.startDate.getTime() + 60 * 60 * 1000);
            }
        }

        this.endDate = endDate;
    }

    public void setRemindChoice(RemindChoice remindChoice) {
        this.remindChoice = remindChoice != null ? remindChoice : RemindChoice.createDefault();
    }

    protected void setRepeatChoice(RepeatRule repeatChoice) {
        this.repeatChoice = repeatChoice != null ? repeatChoice : RepeatRule.fromTime(startDate != null ? startDate.getTime() : System.currentTimeMillis());
    }

    protected void setLocationList(ArrayList<OfficeLocation> locationList) {
        this.locationList = locationList;
    }

    /**
     * With one location the text is its name. With several, the first name is cut to 10 characters
     * and formatted with the count; for example "ABCDEFGHIJKL" and 3 locations gives
     * "ABCDEFGHIJ..." with 3.
     */
    protected String getLocationDesc() {
        String locationDesc = "";
        if (locationList != null && locationList.size() > 0) {
            locationDesc = locationList.get(0).getLocation();
            int locationCount = locationList.size();
            if (locationCount != 1) {
                if (locationDesc != null && locationDesc.length() > 10) {
                    locationDesc = locationDesc.substring(0, 10) + "...";
                }
                locationDesc = getString(R.string.a5f, locationDesc, locationCount);
            }
        }

        return locationDesc;
    }

    protected int getLocationCount() {
        return locationList != null ? locationList.size() : 0;
    }

    protected String getLocationFirst() {
        return getLocationCount() > 0 ? locationList.get(0).getLocation() : "";
    }

    protected void setCalendarType2(ScheduleTypeList calendarType) {
        this.calendarType = calendarType;
    }

    protected String getTypeDesc() {
        String typeDesc = "";
        if (calendarType != null && calendarType.getTypes().size() > 0) {
            typeDesc = calendarType.getTypes().get(0).name;
            int typeCount = calendarType.getTypes().size();
            if (typeCount != 1) {
                typeDesc = getString(R.string.a5c, typeDesc, typeCount);
            }
        }

        return typeDesc;
    }

    protected void setParticipants2(ContactSelection contactSelection) {
        participantsContact = contactSelection;
        participantsDesc = buildContactDesc(participantsContact, true, participantsList, new ArrayList<>());
    }

    protected void setRelatedMembers2(ContactSelection contactSelection) {
        relatedMembersContact = contactSelection;
        relatedMembersDesc = buildContactDesc(relatedMembersContact, false, relatedMembersList, cateList);
    }

    /**
     * Clears and refills userList and cateList in place; the caller's lists are the ones later
     * read by fillEventForm. Choices of type 1 go to users, type 2 to categories, and other types
     * are skipped.
     */
    private String buildContactDesc(ContactSelection contact, boolean isInvite, List<CalendarEvent3.CalendarUser> userList, List<CalendarEvent3.CalendarUser> cateList) {
        userList.clear();
        cateList.clear();

        // type 1 为成员，2 为部门
        for (ContactChoice2 choice : contact.getChoices()) {
            if (choice.type == 1) {
                userList.add(new CalendarEvent3.CalendarUser().asUser(choice.gid, choice.id, choice.show));
            } else if (choice.type == 2) {
                cateList.add(new CalendarEvent3.CalendarUser().asCate(choice.gid, choice.id, choice.show));
            }
        }

        for (CloudContact contact2 : contact.getContacts()) {
            userList.add(new CalendarEvent3.CalendarUser().asUser(contact2.getGid(), contact2.getUserId(), contact2.getUserName()));
        }

        for (CloudGroup cloudGroup : contact.getGroups()) {
            cateList.add(new CalendarEvent3.CalendarUser().asCate(cloudGroup.getGid(), String.valueOf(cloudGroup.getId()), cloudGroup.getCateName()));
        }

        userList.addAll(contact.getCalendarMembers());

        // Stores the user list so the follow picker can disable these members; the last call wins.
        MemberIdUtils.getInstance().setMembers(userList);

        String contactDesc;
        if (userList.size() > 0 && cateList.size() > 0) {
            contactDesc = getString(R.string.a5d, userList.size(), cateList.size());
        } else if (userList.size() > 0) {
            contactDesc = getString(R.string.a5e, userList.size());
        } else if (cateList.size() > 0) {
            contactDesc = getString(R.string.a5b, cateList.size());
        } else {
            contactDesc = getString(isInvite ? R.string.a24 : R.string.a1w);
        }

        return contactDesc;
    }

    /**
     * 发送给h5第一个联系人
     */
    private void sendFirstContactToWeb(ContactSelection contact) {
        List<CloudContact> contacts = contact.getContacts();
        if (contacts != null && !contacts.isEmpty()) {
            CloudContact cloudContact = contacts.get(0);
            String info = buildContactJson(cloudContact);
            // 调用web端在编辑器插入一个@人函数
            if (jsBridge != null) {
                jsBridge.callJs(mWebView, info);
            }
        }
    }

    /**
     * Each picker gets its own sign so that onEventMainThread can tell which picker a returned
     * ContactSelection came from.
     */
    private String getInviteCacheKey() {
        return IdentityUtils.identityString(this) + "_invite";
    }

    private String getFollowCacheKey() {
        return IdentityUtils.identityString(this) + "_follow";
    }

    private String getAtCacheKey() {
        return IdentityUtils.identityString(this) + "_at";
    }

    /**
     * Returns null, not an empty list, when no tags are parsed.
     */
    protected List<TopicTag> parseTopics(String json) {
        List<TagRange> ranges = CalendarTaskQuery.queryTasks(json);
        if (ranges != null && !ranges.isEmpty()) {
            List<TopicTag> tags = new ArrayList<>();
            for (TagRange range : ranges) {
                tags.add(new TopicTag(range.tagName));
            }
            return tags;
        }
        return null;
    }

    public void onEventMainThread(final ContactSelection event) {
        if (ContactSelection.matchesSign(getInviteCacheKey(), event)) {
            setParticipants2(event);
            refreshWebFormData();
        } else if (ContactSelection.matchesSign(getFollowCacheKey(), event)) {
            setRelatedMembers2(event);
            refreshWebFormData();
        } else if (ContactSelection.matchesSign(getAtCacheKey(), event)) {
            // 发送@信息给h5
            sendFirstContactToWeb(event);
        }

    }

    public void onEventMainThread(final FileEvent event) {
        fileEvent = event;
        // While pendingLoad is true, only the badge is updated: selected files, plus directories,
        // plus queued uploads. The lists are left alone.
        if (pendingLoad) {
            int size = event.getItems().size();
            int size2 = 0;
            if (event.fileDirs != null) {
                size2 = size + event.fileDirs.size();
            } else {
                size2 = size;
            }
            updateFileCount(size2 + UploadTaskCache.countActive(UploadTaskCache.taskKey));
            return;
        }
        dirList = event.filterSelected();
        fileList = event.filterItems();
        selectedFiles.clear();
        if (event.fileDirs != null) {
            selectedFiles.addAll(event.fileDirs);
        }
        Logger.debug("fileDirs onEventMainThread:" + selectedFiles);
        int size = event.getItems().size();
        int size2 = 0;
        if (event.fileDirs != null) {
            size2 = size + event.fileDirs.size();
        } else {
            size2 = size;
        }
        updateFileCount(size2);
        KeyboardUtils.showSoftInput(mWebView, 200L);
    }

    public void onEventMainThread(final ScheduleList event) {
        if (pendingLoad) {
            selectedFileIds.clear();
            // Reads the count back from the badge text. While loading, the badge is only raised,
            // never lowered.
            int size = Integer.valueOf(tv_sel_file_count.getText().toString().trim());
            if (event.getCount() + UploadTaskCache.countActive(UploadTaskCache.taskKey) >= size) {
                updateFileCount(event.getCount() + UploadTaskCache.countActive(UploadTaskCache.taskKey));
            }
            for (AttachFile file : event.items) {
                selectedFileIds.add(file.getPickCode());
            }
        } else {
            selectedFileIds.clear();
            if (event.items != null && event.items.size() > 0)
                for (AttachFile file : event.items) {
                    selectedFileIds.add(file.getPickCode());
                }
            updateFileCount(selectedFileIds.size());
        }
    }


    public void onEventMainThread(final UploadTask task) {
        if (task.mode == UploadTask.defaultType) {
            // The count never drops below 0. In pending-load mode the upload manager is not told
            // about the removal.
            int count = Integer.valueOf(tv_sel_file_count.getText().toString().trim());
            if (count > 0) {
                updateFileCount(--count);
            }

            if (!pendingLoad) {
                onFileDeleted(task.message, UploadTaskCache.taskKey);
            }
        } else {
            onUploadTaskCreated(task.message, task.uploadItem, UploadTaskCache.taskKey);
        }
    }

    public void onEventMainThread(final UploadBatch event) {
        if (event.files != null) {
            selectedFiles.clear();
            selectedFiles.addAll(event.files);
        }
        openFileChooser();
    }

    public void onEventMainThread(final NamedCount event) {
        // Adds the queued uploads under TASK_KEY to the count from the event.
        updateFileCount(event.count + UploadTaskCache.countActive(UploadTaskCache.taskKey));
    }

    protected void fillEventForm(EventFormBuilder builder) {

        builder.setContent(formContent);
        builder.setSubject(formSubject);
        builder.setAlarm(remindChoice);
        builder.setRepeat(repeatChoice);
        // Task ids are sent only when time is not locked.
        if(!isTimeLocked())
            builder.setPickCodes(TextUtils.join(",", uploadManager.getFilePaths()));
        if (participantsList != null) {
            List<String> userIds = new ArrayList<>();
            for (CalendarEvent3.CalendarUser user : participantsList) {
                userIds.add(user.userId);
                builder.addAllUid(user.userId, user.gid);
            }
            builder.addInviteUids(userIds);
        }

        if (relatedMembersList != null) {
            List<String> userIds = new ArrayList<>();
            for (CalendarEvent3.CalendarUser user : relatedMembersList) {
                userIds.add(user.userId);
                builder.addAllUid(user.userId, user.gid);
            }
            builder.addFollowUids(userIds);
        }

        if (cateList != null) {
            List<String> cateIds = new ArrayList<>();
            for (CalendarEvent3.CalendarUser user : cateList) {
                cateIds.add(user.cateId);
                builder.addAllCate(user.cateId, user.gid);
            }

            builder.addFollowCates(cateIds);
        }
        builder.setMulti(isTimeLocked());

        if (calendarType != null && calendarType.getTypes().size() > 0) {
            for (ScheduleTypeList.ScheduleType type : calendarType.getTypes()) {
                builder.addTypeId(type.id);
            }
        }


        // The all-day flag is sent as 1 or 0.
        builder.setAllDay(wholeDay ? 1 : 0);
        if (locationList != null) {
            builder.setMaps(locationList);
        }

        builder.setLunar(lunarTime);
        builder.setVoice(voiceMessage);
        builder.setBusId(recruitInviteId);
        builder.setResumeId(resumeId);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.resumeTimers();
            mWebView.onResume();
            mWebView.loadUrl("javascript:updateUserSetting()");
        }

        // The keyboard is restored only after an ordinary pause, not after returning from a picker
        // this fragment opened.
        if (pendingRefresh && !launchingActivity) {
            KeyboardUtils.showSoftInput(mWebView, 100L);
            pendingRefresh = false;
        } else {
            mKeyboardLayout.hideAll();
        }

        launchingActivity = false;

        UploadTaskCache.registerObserver(this, UploadTaskCache.taskKey);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Records that the keyboard was open so onResume can restore it, unless the pause was
        // caused by opening a picker.
        if (mKeyboardLayout.isKeyboardVisible() && !launchingActivity) {
            pendingRefresh = true;
            mKeyboardLayout.hideAll();
        }
        if (mWebView != null) {
            mWebView.pauseTimers();
            mWebView.onPause();
        }

        UploadTaskCache.unregisterObserver(this, UploadTaskCache.taskKey);
    }

    @Override
    public boolean onTypesLoaded(ScheduleTypeList scheduleTypeList) {
        return false;
    }

    @Override
    public boolean onTypesLoadFailed(ScheduleTypeList scheduleTypeList) {
        ToastUtils.showError(getActivity(), gid, scheduleTypeList.getCode(), scheduleTypeList.getMessage());
        return false;
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    public void openCalendarTypeChooser() {
        CalendarChooseTypeActivity.startForResultFromFragment(this, 998, gid, calendarType);
    }

    @Override
    public void onNeitherFull(int selectedCount) {

    }

    public boolean canSelectCategory(String taskId) {
        return false;
    }

    /**
     * Tags are sent to the page as "[a][b]". A null or empty list sends "", which the page
     * receives as no topics.
     */
    public void setTopicList(TopicTagList topicList) {
        this.topicList = topicList;
        String data = "";
        if (topicList != null) {
            List<String> tags = topicList.getTagNames();
            if (tags != null && !tags.isEmpty()) {
                StringBuilder sb = new StringBuilder();
                for (String tag : tags) {
                    sb.append("[").append(tag).append("]");
                }
                data = sb.toString();
            }
        }

        if (jsBridge != null) {
            jsBridge.setTags2(mWebView, data);
        }

    }

    public void setPendingRefresh(boolean pendingRefresh) {
        this.pendingRefresh = pendingRefresh;
    }

    public void onRecordPressChanged(View view, boolean pressed) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (pressed) {
            playRipple(view);
        } else {
            mBottomControlBtn.setVisibility(View.VISIBLE);
        }
    }

    public void stopVoicePlaying(boolean recording) {
        if (mPlayLayout != null && mPlayLayout.isPlayAnimating()) {
            mPlayLayout.stopPlayAnimation(true);
        }
    }

    public void onPlayStateChanged(MsgVoice voice, boolean playing) {
        if (mPlayLayout != null) {
            if (playing) {
                mPlayLayout.startPlayAnimation();
            } else {
                mPlayLayout.stopPlayAnimation(true);
            }
        }
    }

    public void onRecordTimeChanged(MsgVoice voice, int seconds) {
        if (mPlayLayout != null) {
            mPlayLayout.setDuration(voice.getDuration());
        }
    }

    public void onRecordVolumeChanged(MsgVoice voice, double volume) {
        if (mPlayLayout != null) {
            mPlayLayout.setPreviewVolume((int) volume);
            if (!mPlayLayout.isPlayAnimating()) {
                voice.setRecording(true);
                mPlayLayout.setVoice(voice);
            }
        }
    }

    public void onRecordFinish(MsgVoice voice) {
        if (mPlayLayout == null) {
            return;
        }
        mPlayLayout.post(() -> showRecordedVoice(voice));
    }

    private void showRecordedVoice(MsgVoice voice) {
        if (mPlayLayout == null) {
            return;
        }
        mVoiceCompleteView.setVisibility(View.VISIBLE);
        voiceMessage = voice;
        mPlayLayout.setVoice(voice);
        mPlayLayout.setMyClickListener(new VoicePlayLinearLayout.OnVoiceClickListener() {
            @Override
            public void onClick(View view) {
                ((CalendarRecordBaseActivity) getActivity()).playVoice(voiceMessage);
            }

            @Override
            public void onDeleteClick(View view) {
                mPlayLayout.setVoice(null);
                mVoiceCompleteView.setVisibility(View.GONE);
                voiceMessage = null;
                ((CalendarRecordBaseActivity) getActivity()).deleteVoice();
            }

            @Override
            public boolean onLongClick(View view) {
                return false;
            }
        });
    }

    protected void playRipple(View view) {
        if (view != null) {
            View rippleView = view.findViewById(R.id.ripple_view);
            if (rippleView != null && rippleView instanceof RippleView) {
                ((RippleView) rippleView).start();
            }
        }
    }

    public void setWebViewHidden(boolean hidden) {
        if (mWebView != null) {
            mWebView.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
        }
    }

    private boolean handleRecordBack(View view) {
        if (getActivity() != null && getActivity() instanceof AbsRecorderAndPlayerActivity) {
            AbsRecorderAndPlayerActivity activity = (AbsRecorderAndPlayerActivity) getActivity();
            if (!activity.isRecording()) {
                activity.prepareRecord();
                recordListener.onRecordRequested();
                return true;
            }
        }
        return false;
    }

    @OnClick(2131300760)
    public void onClickEditorBtn() {
        mBottomEditMenus.setVisibility(View.VISIBLE);
        mBottomControlBtn.setVisibility(View.GONE);
        mBottomEditMenus.setOnEditorMenuVisibleListener(visible -> {
            mBottomEditMenus.setVisibility(View.GONE);
            mBottomControlBtn.setVisibility(View.VISIBLE);
        });
        // Pictures chosen before the editor was opened are inserted now, and the editor is
        // remembered as opened for this account so later picks go straight in.
        if (!pendingLoad) {
            insertPictures(selectedAlbum, false);
            if (!SettingManager.getInstance().getEditorSettings().isEditorOpened()) {
                SettingManager.getInstance().getEditorSettings().setEditorOpened(true);
            }
        }
    }

    public void setFileSelectMode(int mode) {
        // Mode 1 hides file selection and drops every selected file, directory and count.
        if (mode == 1) {
            select_file.setVisibility(View.GONE);
            if (selectedFileIds != null) {
                selectedFileIds.clear();
            }
            if (selectedFiles != null) {
                selectedFiles.clear();
            }
            if (dirList != null) {
                dirList.clear();
            }
            if (fileList != null) {
                fileList.clear();
            }
            updateFileCount(0);
        } else {
            select_file.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(2131300061)
    public void selectFiles() {
        ArrayList<FileModel2> list = new ArrayList<>();
        if (dirList != null) {
            list.addAll(dirList);
        }
        if (fileList != null) {
            list.addAll(fileList);
        }
        // With nothing selected yet the file chooser opens directly; otherwise the attachment list
        // opens first.
        if (list.size() <= 0 && selectedFiles.size() <= 0 && !uploadManager.hasAttachments()) {
            openFileChooser();
        } else {
            CalendarAttachmentsActivity.start(getActivity(), gid, UploadTaskCache.taskKey);
        }
    }

    private void openFileChooser() {
        ArrayList<FileModel2> list = new ArrayList<>();
        if (dirList != null) {
            list.addAll(dirList);
        }
        if (fileList != null) {
            list.addAll(fileList);
        }
        FileListChoiceBaseActivity.Builder builder = new FileListChoiceBaseActivity.Builder(getActivity());
        builder.setChoiceLimit(3)
                .setChoiceCategory(getClass().getSimpleName())
                .setGid(gid)
                .setSchId(UploadTaskCache.taskKey)
                .setChoiceSelected(list)
                .setLocalFiles(selectedFiles)
                .setChoiceMaxSize(1099511627776L)
                .setChoiceMode(115)
                .setSchType(-1)
                .setFileParamsMode(true)
                .setTargetActivity(FileListChoicePagerActivity.class);
        boolean loadingState = pendingLoad;
        builder.start();
    }

    protected void updateFileCount(int count) {
        tv_sel_file_count.setText(String.valueOf(count));
        tv_sel_file_count.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    protected void refreshWebFormData() {
        if (jsBridge != null) {
            jsBridge.loadCalendarData(mWebView);
        }
    }

    class JsBridge extends CalendarWebBridge {

        @Override
        @JavascriptInterface
        public void setCalenderData() {
            runOnWeb(this::runTimeSettings);
        }

        private void runTimeSettings() {
            openTimeSettings();
        }

        @Override
        @JavascriptInterface
        public void setRepeatInfo() {
            runOnWeb(this::runRepeatSettings);
        }

        private void runRepeatSettings() {
            openRepeatSettings();
        }

        @Override
        @JavascriptInterface
        public void setCalendarType() {
            runOnWeb(this::runTypeSettings);
        }

        private void runTypeSettings() {
            openTypeSettings();
        }

        @Override
        @JavascriptInterface
        public void setRemindInfo() {
            runOnWeb(this::runRemindSettings);
        }

        private void runRemindSettings() {
            openRemindSettings();
        }

        @Override
        @JavascriptInterface
        public void setParticipants() {
            runOnWeb(this::runParticipantsSettings);
        }

        private void runParticipantsSettings() {
            openParticipantsPicker();
        }

        @Override
        @JavascriptInterface
        public void setRelatedMembers() {
            runOnWeb(this::runRelatedMembersSettings);
        }

        private void runRelatedMembersSettings() {
            openRelatedMembersPicker();
        }

        @Override
        @JavascriptInterface
        public String getReplayData() {
            // Times are sent in seconds, for example 1700000000123 ms becomes 1700000000. A null
            // date is sent as the current time. A JSON failure returns "".
            try {
                JSONObject object = new JSONObject();
                // 开始结束时间
                Date startDate = CalendarH5EditorUIFragment.this.startDate == null ? new Date() : CalendarH5EditorUIFragment.this.startDate;
                Date endDate = CalendarH5EditorUIFragment.this.endDate == null ? new Date() : CalendarH5EditorUIFragment.this.endDate;
                object.put("startDate", startDate.getTime() / 1000);
                object.put("endDate", endDate.getTime() / 1000);
                // allday时间
                object.put("allday", wholeDay);
                // 阴历时间
                object.put("lunar", lunarTime);
                // 位置
                String locationDesc = getLocationDesc();
                object.put("locationDesc", locationDesc);
                // 位置数量
                int locationCount = getLocationCount();
                object.put("locationCount", locationCount);
                String locationFirst = getLocationFirst();
                object.put("locationFirst", locationFirst);
                // 日历日程类型
                String typeDesc = getTypeDesc();
                object.put("typeDesc", typeDesc);
                // 提醒
                String remindDesc = getRemindDesc();
                object.put("remindDesc", remindDesc);
                // 重复
                String repeatDesc = getRepeatDesc();
                object.put("repeatDesc", repeatDesc);
                // 邀请参与
                object.put("participantsDesc", participantsDesc);
                // 关联人
                object.put("relatedMembersDesc", relatedMembersDesc);
                String scheduleBody = getScheduleBody();
                if (!TextUtils.isEmpty(scheduleBody)) {
                    object.put("schedule", scheduleBody);
                }
                return object.toString();
            } catch (JSONException e) {
                Logger.error(e);
            }

            return "";
        }

        @Override
        @JavascriptInterface
        public void putApply(final String json) {
            runOnWeb(()-> applyFormFields(json));
        }

        /**
         * Bad JSON leaves the earlier form fields in place, and the completion listener is still
         * called.
         */
        private void applyFormFields(final String json) {
            try {
                final JSONObject jsonObject = new JSONObject(json);
                formContent = jsonObject.optString("form[content]");
                formSubject = jsonObject.optString("form[subject]");
                mustEditRemark = jsonObject.optInt("__must_edit_remark__") == 1;
            } catch (Exception e) {
                e.printStackTrace();
            }

            if(completionListener != null)
                completionListener.complete();
        }

        @Override
        @JavascriptInterface
        public void atMember(String callback, boolean notify, String content) {
            super.atMember(callback, notify, content);
            openSingleContactAt();

        }


        @Override
        @JavascriptInterface
        public void selectTags(String validTags) {
            openTopicSelector(validTags);
        }

        @Override
        @JavascriptInterface
        public void checkHasDataCallback(int hasData) {
            runOnWeb(()-> onCheckDataResult(hasData));
        }

        private void onCheckDataResult(int hasData) {
            if(htmlCompleteListener != null)
                htmlCompleteListener.complete(hasData == 1);
        }
    }

    /**
     * If pictures are selected they are uploaded first and the resulting HTML is submitted with
     * the content; otherwise "" is submitted. The listener fires once the page returns the form
     * through putApply.
     */
    public void collectContent(CompletionListener listener) {
        completionListener = listener;

        // 有选中的图片时先上传图片，再提交内容
        if (selectedAlbum != null && selectedAlbum.hasSelection()) {
            uploadPictures(selectedAlbum, text -> {
                if (jsBridge != null) {
                    jsBridge.showApplyInfo(mWebView, text);
                }
            });
        } else if (jsBridge != null) {
            jsBridge.showApplyInfo(mWebView, "");
        }
    }

    public boolean isPictureSelectionOpen() {
        return selectedAlbum != null && selectedAlbum.hasSelection();
    }

    public void checkHasContent(BooleanResultListener listener) {
        // While the member selector is open, this only closes it and returns without calling the
        // listener.
        if (userSelectorFragment != null) {
            userSelectorFragment.detachFrom(getActivity().getSupportFragmentManager());
            userSelectorFragment = null;
            return;
        }

        htmlCompleteListener = listener;
        runOnWeb(this::runHtmlComplete);
    }

    private void runHtmlComplete() {
        // An empty editor answers false directly without asking the page.
        if (mWebView == null || !mWebView.isContentEmpty()) {
            if (jsBridge != null) {
                jsBridge.checkHasData2(mWebView);
            }
        } else if (htmlCompleteListener != null) {
            htmlCompleteListener.complete(false);
        }
    }

    public void closeEditor() {
        SettingManager.getInstance().getEditorSettings().setEditorOpened(false);

        if (jsBridge != null) {
            jsBridge.notifySaveSuccess(mWebView);
        }
    }

    private void insertPictures(AlbumGroup albumGroup, boolean append) {
        uploadPictures(albumGroup, html -> {
            if (jsBridge != null) {
                jsBridge.setAppInsertImage(mWebView, html, append);
                clearPictureSelection();
            }
        });
    }

    /**
     * Nothing happens, and the listener is never called, when no pictures are selected.
     */
    public void uploadPictures(AlbumGroup albumGroup, TextResultListener listener) {
        if (albumGroup == null || !albumGroup.hasSelection()) {
            return;
        }

        if (albumGroup.needsUpload()) {
            openAttachmentPicker(albumGroup.buildUploadItems(gid), listener);
        } else {
            MediaSizeHelper.fetchSizeString(getActivity(), albumGroup.getCloudAlbums(), text -> {
                completeWithText(listener, text);
            });
        }
    }

    private void completeWithText(TextResultListener listener, String text) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // Empty HTML is dropped without calling the listener.
        if (TextUtils.isEmpty(text)) {
            return;
        }

        if (listener != null) {
            listener.complete(text);
        }
    }

    public void openAttachmentPicker(List<MessageItem> attachmentItems, TextResultListener listener) {
        if (attachmentItems != null && !attachmentItems.isEmpty()) {
            BatchUploader uploader = new BatchUploader(getActivity(), attachmentItems);
            uploader.setListener(new BatchUploader.Listener() {
                @Override
                public void onItem(MessageItem item) {
                    dismissLoadingDialog();

                    if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                        ToastUtils.showNetworkError(getActivity());
                    } else {
                        ToastUtils.showError(getActivity(), gid, item.getErrorCode(), item.getErrorMessage());
                    }
                }

                @Override
                public void onComplete(String uploadedIds, String text) {
                    dismissLoadingDialog();
                    if (listener != null) {
                        listener.complete(text);
                    }
                }

                @Override
                public void onProgress(int count, int total) {
                    // One file shows a single message; several show count and total.
                    showLoadingDialog(total == 1 ? getString(R.string.bv4) : getString(R.string.bv5, count, total));
                }
            });
            uploader.start();
        }
    }

    /**
     * Requires selectedAlbum to be non-null; it is only reached after uploadPictures has checked
     * for a selection.
     */
    private void clearPictureSelection() {
        selectedAlbum.setSelectedPhotos(new ArrayList<>());
        updateImageCount(0);
        if (picturePreviewFragment != null) {
            picturePreviewFragment.clearPhotos();
        }
        mPicturePreviewLayout.setVisibility(View.GONE);
    }

    @Override
    public void onFileMoved(MessageItem item, String newCid) {

    }

    @Override
    public void onFileRenamed(MessageItem messageItem, String gid) {

    }

    @Override
    public void onFileCopied(MessageItem item, String newCid) {


    }

    @Override
    public void onFileDeleted(MessageItem item, String key) {
        uploadManager.removeUploadedItem(item, key);
    }

    public void removeSelectedFileKeys() {
        if (dirList != null && dirList.size() > 0) {
            for (FileModel2 file2 : dirList) {
                selectedFileIds.remove(file2.getFileKey());
            }
        }

        if (fileList != null && fileList.size() > 0) {
            for (FileModel2 file2 : fileList) {
                selectedFileIds.remove(file2.getFileKey());
            }
        }
    }

    private void showLoadingDialog(String message) {
        if (loadDialog == null) {
            loadDialog = new LoadDialog(getActivity());
            loadDialog.setCancelable(false);
            loadDialog.setCanceledOnTouchOutside(false);
        }

        loadDialog.setMessage(message);
        loadDialog.show();
    }

    protected void dismissLoadingDialog() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    public CustomWebView getWebView() {
        return mWebView;
    }

    public void markLaunching() {
        launchingActivity = true;
    }

    public void hideEditMenus() {
        if (mBottomEditMenus != null) {
            mBottomEditMenus.dismiss();
        }
    }

    public void onRecordError(int loadingtype, String text) {

    }

    public void onRecordStart(MsgVoice msgVoice) {

    }

    public void onRecordCancel(MsgVoice msgVoice) {

    }

    public void onRecordTooShort(MsgVoice msgVoice) {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void showTaskList(LocalPhoto item) {

    }


    protected String getScheduleBody() {
        return "";
    }

    public interface CompletionListener {
        void complete();
    }

    public void runOnWeb(Runnable runnable) {
        if (mWebView != null) {
            mWebView.post(runnable);
        }
    }

    public interface RecordListener {
        void onRecordRequested();
    }


    protected boolean isTimeLocked() {
        return false;
    }

    protected ArrayList<CalendarFileItem> getAttachmentList() {
        return null;
    }

    @Override
    public void onAttachmentsChanged(List<CalendarFileItem> items, int count) {
        // Only an empty, non-null list clears the selections; null leaves them.
        if (items != null && items.isEmpty()) {
            if (dirList != null) {
                dirList.clear();
            }

            if (fileList != null) {
                fileList.clear();
            }

            if (selectedFiles != null) {
                selectedFiles.clear();
            }

            if (fileKeys != null) {
                fileKeys.clear();
            }

        }

        // The badge is changed only when it already shows a number different from count.
        if (!TextUtils.isEmpty(tv_sel_file_count.getText())) {
            try {
                if (Integer.parseInt(tv_sel_file_count.getText().toString().trim()) != count) {
                    updateFileCount(count);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onUploadTaskCreated(MessageItem item, UploadInfo uploadInfo, String gid) {
        uploadManager.addUploadedItem(item, uploadInfo, gid);
    }

    public boolean hasPendingUploads() {
        return uploadManager.isUploading();
    }

    @Override
    public void onTaskResult(FileListResponse2 resultModel) {
        if (!isAdded() || getActivity() == null) {
            return;
        }

        if ((resultModel != null && resultModel.isSuccess()) && (resultModel.getFiles() != null && resultModel.getFiles().size() > 0)) {

            // Directories whose upload copy succeeded take the new target id in place of the
            // source id.
            for (AttachmentLoadItem loadItem : resultModel.getFiles()) {
                for (FileModel2 model2 : dirList)
                    if (model2.getFileId().equals(loadItem.getSourceId())) {
                        model2.setFileId(loadItem.getTargetId());
                    }
            }
        } else {
            if (resultModel != null) {
                ToastUtils.show(getActivity(), resultModel.getMessage());
            }
            try {
                // On failure the directories are taken off the badge count and dropped.
                int count = Integer.parseInt(tv_sel_file_count.getText().toString()) - dirList.size();
                updateFileCount(count);
            } catch (NumberFormatException e) {
                e.printStackTrace();

            }
            dirList.clear();
        }
        uploading = false;
    }

    private void showContactPicker(String callback) {
        CloudContactHelper.getInstance().fetchGroupList(getActivity(), gid, (groupResult -> {
            onContactPicked(callback, groupResult);
        }));

    }

    private void onContactPicked(String callback, ContactGroupResult2 groupResult) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        //刷新web调用函数
        sendContactGroupInfo(groupResult, callback);
    }

    void sendContactGroupInfo(ContactGroupResult2 contactGroupResult2, String callback) {
        JSONObject object = new JSONObject();
        AccountManager2 currentUser = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        CloudContact cloudContact = CloudContactHelper.getInstance().findContact(gid, currentUser.getAccountName());

        if (cloudContact != null) {
            try {
                List<CloudGroup> groupPath = contactGroupResult2.getGroupPath(cloudContact.getCateId());
                // A two-level path sends the parent and the department; any other length sends
                // only the first group as the department.
                if (groupPath != null && groupPath.size() > 0) {
                    CloudGroup first = groupPath.get(0);
                    if (groupPath.size() == 2) {
                        CloudGroup second = groupPath.get(1);
                        object.put("cate_pid", first.getId());
                        object.put("cate_pname", first.getCateName());
                        object.put("cate_id", second.getId());
                        object.put("cate_name", second.getCateName());
                    } else {
                        object.put("cate_id", first.getId());
                        object.put("cate_name", first.getCateName());
                    }

                }

            } catch (JSONException e) {
                Logger.error(e);
            }

        }

        String info = buildJsCallback(callback, object.toString());
        mWebView.loadUrl(info);
    }

    /**
     * 获取登录用户的userInfo
     */
    private String buildUserInfoJson() {
        String userValue = "";
        try {
            JSONObject uiUserInfo = new JSONObject();
            AccountManager2 currentUser = YYWCloudOfficeApplication.getInstance().getCurrentUser();
            AccountManager2.AccountGroup currentGroup = currentUser.getCurrentGroup();
            // 当前群昵称
            CloudContact cloudContact = CloudContactHelper.getInstance().findContact(gid, currentUser.getAccountName());
            // Falls back to the account's secondary domain when the user is not found in this
            // group's contacts. Any failure returns "".
            String name = currentUser.getSecondaryDomain();
            if (cloudContact != null) {
                name = cloudContact.getUserName();
            }

            uiUserInfo.put("gid", gid);
            uiUserInfo.put("uid", currentUser.getAccountName());
            uiUserInfo.put("name", name);
            uiUserInfo.put("theme", currentGroup.getTheme());
            userValue = uiUserInfo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userValue;
    }

    public interface BooleanResultListener {
        void complete(boolean result);
    }

    public interface TextResultListener {
        void complete(String text);
    }
}
