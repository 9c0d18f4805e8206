package com.melverel.cloudoffice.UI.Note.Activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import cn.dreamtobe.kpswitch.util.KeyboardUtil;
import cn.dreamtobe.kpswitch.util.StatusBarHeightUtil;
import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.File.activity.v2.FileListChoiceBaseActivity;
import com.melverel.cloudoffice.UI.File.activity.v2.FileListChoicePagerActivity;
import com.melverel.cloudoffice.UI.File.callback2.FileOperationListener;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Me.event.FileEvent;
import com.melverel.cloudoffice.UI.Message.activity.AbsRecorderAndPlayerActivity;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.UI.Message.entity.MsgVoice;
import com.melverel.cloudoffice.UI.Message.view.FullWidthProgressDialog;
import com.melverel.cloudoffice.UI.News.Activity.NewsTopicListWithSearchActivity;
import com.melverel.cloudoffice.UI.News.model.TopicTagList;
import com.melverel.cloudoffice.UI.Note.Fragment.NoteCategoryFragment;
import com.melverel.cloudoffice.UI.Note.Model.NotePadCategory;
import com.melverel.cloudoffice.UI.Note.Model.PickCodeResponse;
import com.melverel.cloudoffice.UI.Note.cache.NoteCategoryCache;
import com.melverel.cloudoffice.UI.Note.entity.NoteDraft;
import com.melverel.cloudoffice.UI.Note.entity.NoteOptions;
import com.melverel.cloudoffice.UI.Note.entity.NoteSyncStatus;
import com.melverel.cloudoffice.UI.Note.request.NoteDetailCallback;
import com.melverel.cloudoffice.UI.Note.request2.NoteCallback;
import com.melverel.cloudoffice.UI.Note.request2.NoteRequester;
import com.melverel.cloudoffice.UI.Task.Activity.TaskAttachmentListActivity;
import com.melverel.cloudoffice.UI.Task.Activity.TaskAttachmentPublishActivity;
import com.melverel.cloudoffice.UI.Task.Activity.TaskPictureBrowserActivity;
import com.melverel.cloudoffice.UI.Task.Adapter.PhotoAdapter;
import com.melverel.cloudoffice.UI.Task.Model.AttachFile;
import com.melverel.cloudoffice.UI.Task.Model.RichTextStyle;
import com.melverel.cloudoffice.UI.Task.View.BaseWebViewClient;
import com.melverel.cloudoffice.UI.Task.View.CustomWebView;
import com.melverel.cloudoffice.UI.Task.api.BatchUploader;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.UI.Task.entity.JavascriptBridge;
import com.melverel.cloudoffice.UI.Task.event.FileList;
import com.melverel.cloudoffice.UI.Task.event.NamedCount;
import com.melverel.cloudoffice.UI.Task.event.ScheduleList;
import com.melverel.cloudoffice.UI.Task.event.ShareParams;
import com.melverel.cloudoffice.UI.Task.event.UploadBatch;
import com.melverel.cloudoffice.UI.Task.event.UploadTask;
import com.melverel.cloudoffice.UI.circle.utils.DateUtil;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Upload.model2.UploadInfo;
import com.melverel.cloudoffice.Upload.task2.UploadTaskCache;
import com.melverel.cloudoffice.Util.ClickUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.TextUtil;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.H5EditorMenuViewReplce;
import com.melverel.cloudoffice.View.HorizontalListView;
import com.melverel.cloudoffice.View.ImageRedCircleView;
import com.melverel.cloudoffice.View.LoadingImageView;
import com.melverel.cloudoffice.View.RedCircleView;
import com.melverel.cloudoffice.event.FlagEvent;
import com.melverel.cloudoffice.plugin.gallery.album.MediaSizeHelper;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;
import com.melverel.view.ptr.PtrFrame;
import com.melverel.view.ptr.SwipeRefreshLayout;
import com.melverel.view.ptr.PtrHandler;

import java.util.ArrayList;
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
 * Note editor screen hosting an HTML editor in a WebView. The page talks back through the
 * JSInterface2Java bridge, and most bridge callbacks arrive off the UI thread. That is why many
 * handlers post to the main looper or use runOnUiThread before touching views.
 */
public class NotePadWriteActivity extends AbsRecorderAndPlayerActivity implements View.OnLayoutChangeListener, FileOperationListener, PhotoAdapter.RemoveListener, BatchUploader.Listener {
    ImageRedCircleView selectFileCountView;
    FrameLayout selectFileLayout;
    @BindView(R.id.select_editor)
    TextView select_editor;
    @BindView(R.id.ib_pick_image)
    ImageView ibPickImage;
    @BindView(R.id.select_image)
    FrameLayout selectImage;

    @BindView(R.id.select_tag)
    FrameLayout selectTag;
    @BindView(R.id.layout_exit_edit)
    FrameLayout layout_exit_edit;
    @BindView(R.id.tv_exit_edit)
    TextView tv_exit_edit;
    @BindView(R.id.bottom_bar)
    RelativeLayout bottom_layout;

    @BindView(R.id.bt_choose_category)
    @Nullable
    TextView bt_choose_category;

    @BindView(R.id.forward_btn)
    @Nullable
    ImageButton forward_btn;

    @BindView(R.id.choose_category)
    @Nullable
    View categorySeletor;

    @BindView(R.id.back_btn)
    @Nullable
    ImageButton back_btn;

    @BindView(R.id.tv_select_tag_count)
    @Nullable
    RedCircleView mTagCountTv;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.notepad_viewer_et)
    protected CustomWebView notepad_viewer_et;
    boolean isEditorMode;
    @BindView(R.id.h5_editor_menu_view)
    H5EditorMenuViewReplce h5EditorMenuView;

    @BindView(R.id.root_panel)
    KPSwitchPanelLinearLayout mRootPanel;

    @BindView(R.id.note_time)
    @Nullable
    TextView note_time;

    @BindView(R.id.note_text_count)
    @Nullable
    TextView note_text_count;

    @BindView(R.id.loading_layout)
    @Nullable
    protected View mLoading;

    @BindView(R.id.layout_intercept_click)
    RelativeLayout layout_intercept_click;

    @BindView(R.id.status_bar_layout)
    @Nullable
    View status_bar_layout;

    String groupId44;
    public static final String TAG = NotePadWriteActivity.class.getSimpleName();
    protected String extraText;
    protected NoteRequester notePresenter;
    protected int noteId = 0;
    protected int categoryId;
    protected String categoryName;
    protected TopicTagList tagModel = new TopicTagList();
    public List<FileModel2> selectedFiles;
    @BindView(R.id.pick_image_layout)
    RelativeLayout mPickImageLayout;
    @BindView(R.id.tv_pick_image_count)
    ImageRedCircleView tvPickImageCount;
    @BindView(R.id.horizontal_list_pick_image)
    HorizontalListView horizontalListPickImage;
    @BindView(R.id.editor_views)
    @Nullable
    LinearLayout editor_views;
    protected int lastCategoryId;
    @BindView(R.id.lin_all)
    LinearLayout linAll;

    boolean isEditorShowing = false;

    protected JavascriptBridge jsInterface = new JavascriptBridge();

    protected boolean isKeyboardShowing;

    protected boolean isSaving;

    protected boolean isSyncing = false;

    private FullWidthProgressDialog progressDialog;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener;

    static {
        MethodBeat.i(35077);
        MethodBeat.o(35077);
    }

    private boolean isDiscarding = false;

    private boolean isPending = false;

    protected boolean isFirstLoad = true;

    private PhotoAdapter pickImageAdapter;

    private int pickImageCount;
    protected LoadingImageView loadingImageView;

    private ArrayList<UploadInfo> uploadedFiles = new ArrayList<>();
    protected Set<String> pickCodes = new HashSet<>();

    private BatchUploader attachmentUploader;
    private FileEvent fileListEvent;
    private int fileCount = 0;
    private int saveState;
    protected boolean isCategoryChanged = false;
    public static void launchEditor(Context context, Bundle args) {
        MethodBeat.i(34947);
        final Intent intent = new Intent(context, NotePadWriteActivity.class);
        intent.putExtras(args);
        context.startActivity(intent);
        MethodBeat.o(34947);
    }

    public static void launch(Context context, Bundle args) {
        launchEditor(context, args);
    }

    public static void launch(Context context, int cid) {
        launchWithCategory(context, cid);
    }

    /**
     * 默认添加到日志类
     */
    public static void launchWithCategory(Context context, int cid) {
        MethodBeat.i(34948);
        final Intent intent = new Intent(context, NotePadWriteActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("NOTE_CATEGORY_ID_EXTRA", cid);
        bundle.putString("NOTE_CATEGORY_NAME_EXTRA", context.getResources().getString(R.string.bz4));
        intent.putExtras(bundle);
        context.startActivity(intent);
        MethodBeat.o(34948);
    }


    private int screenHeight, minKeyboardHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(34949);
        super.onCreate(savedInstanceState);

        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        minKeyboardHeight = screenHeight / 3;
        com.annimon.stream.Optional.ofNullable(status_bar_layout).ifPresent(this::onRippleHidden);
        EventBusUtil.register(this);
        if (savedInstanceState != null) {
            categoryId = savedInstanceState.getInt("cid");
            categoryName = savedInstanceState.getString("cName");
            noteId = savedInstanceState.getInt("nid");
        } else {
            Bundle bundle = getIntent().getExtras();
            noteId = bundle.getInt("NID_EXTRA");

            categoryId = bundle.getInt("NOTE_CATEGORY_ID_EXTRA");
            categoryName = bundle.getString("NOTE_CATEGORY_NAME_EXTRA");
        }
        groupId44 = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        lastCategoryId = categoryId;
        setCategoryText(getString(R.string.bz4));
        List<NotePadCategory> notePadCategorys = (List<NotePadCategory>) NoteCategoryCache.getInstance().get("NOTE_CATEGORY_LIST");
        if (notePadCategorys != null) {
            for (NotePadCategory notePadCategory : notePadCategorys) {
                if (categoryId == notePadCategory.getCid()) {
                    setCategoryText(notePadCategory.getCname());
                }
            }
        }

        notePresenter = new NoteRequester(this, new NoteCallback());
        if (notepad_viewer_et != null) {
            notepad_viewer_et.setVerticalScrollBarEnabled(true);
        }
        if (note_time != null) {
            note_time.setText(DateUtil.formatLocalizedDate(this, System.currentTimeMillis()));
        }
        if (back_btn != null) {
            back_btn.setEnabled(undoCount > 0);
            back_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodBeat.i(34816);
                    initRecordController();
                    MethodBeat.o(34816);
                }
            });
        }
        if (forward_btn != null) {
            forward_btn.setEnabled(redoCount > 0);
            forward_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodBeat.i(34802);
                    getTitle2();
                    MethodBeat.o(34802);
                }
            });
        }
        selectFileCountView = (ImageRedCircleView) findViewById(R.id.tv_sel_file_count);
        selectFileLayout = (FrameLayout) findViewById(R.id.select_file);
        if (selectFileLayout != null) {
            selectFileLayout.setOnClickListener(this::updatePopupLocation);
        }
        toolbar.setNavigationOnClickListener(this::onBackClick);
        if (refreshLayout != null) {
            refreshLayout.setPtrHandler(new com.melverel.view.ptr.PtrDefaultHandler() {
                @Override
                public void onRefreshBegin(PtrFrame frame) {
                    MethodBeat.i(34812);
                    reloadPage();
                    MethodBeat.o(34812);
                }
            });
        }
        initWebView();
        resetPlayerState();

        if (noteId <= 0) {
            validateForm();
        }

        keyboardListener = KeyboardUtil.attach(this, mRootPanel,
                new KeyboardUtil.OnKeyboardShowingListener() {
                    @Override
                    public void onKeyboardShowing(boolean isShowing) {
                        MethodBeat.i(34795);
                        Logger.debug("onKeyboardShowing", "onKeyboardShowing isShowing = " + isShowing + "\nisResume = " + isResumed);
                        if (!isResumed) {
                            MethodBeat.o(34795);
                            return;
                        }
                        isKeyboardShowing = isShowing;
                        onScreenStateChanged(isShowing);

                        if (notepad_viewer_et != null) {
                            notepad_viewer_et.postDelayed(() -> {
                                toggleKeyboardKeys(isShowing);
                            }, 200);
                        }
                        MethodBeat.o(34795);
                    }

                    private void toggleKeyboardKeys(boolean isShowing) {
                        MethodBeat.i(34796);
                        if (isFinishing()) {
                            MethodBeat.o(34796);
                            return;
                        }
                        //键盘高度
                        int keyHeight = isShowing ? KeyboardUtil.getKeyboardHeight(NotePadWriteActivity.this) : 0;
                        final String url = String.format("javascript:toggleKeys(%s)", keyHeight);

                        if (notepad_viewer_et != null) {
                            notepad_viewer_et.loadUrl(url);
                        }
                        MethodBeat.o(34796);
                    }
                });
        initContentView();
        layout_exit_edit.setOnClickListener(this::handleToolbarClick);
        MethodBeat.o(34949);
    }

    private void onRippleHidden(View v) {
        MethodBeat.i(35072);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            applyTranslucentStatus(true);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v.getLayoutParams();
            layoutParams.height = StatusBarHeightUtil.getStatusBarHeight(this);
            v.setLayoutParams(layoutParams);
            v.setVisibility(View.VISIBLE);
        } else {
            applyTranslucentStatus(false);
            v.setVisibility(View.GONE);
        }
        MethodBeat.o(35072);
    }

    private void updatePopupLocation(View v) {
        MethodBeat.i(35071);
        hideRecordHint();
        MethodBeat.o(35071);
    }

    private void onBackClick(View v) {
        MethodBeat.i(35070);
        if (!shouldInterceptBack()) {
            onBackPressed();
        }
        MethodBeat.o(35070);
    }

    private void handleToolbarClick(View v) {
        MethodBeat.i(35069);
        if (isKeyboardShowing) {
            hideSoftInput();
        } else {
            resetForm();
        }
        MethodBeat.o(35069);
    }

    private void initContentView() {
        MethodBeat.i(34950);
        ViewGroup deooView = (ViewGroup) findViewById(android.R.id.content);
        MethodBeat.o(34950);
    }


    protected void showEmptyView() {
        MethodBeat.i(34951);
        if (!isKeyboardShowing) {
            tv_exit_edit.setText(getResources().getString(R.string.yr));
            Drawable drawable = getResources().getDrawable(R.mipmap.zg);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_exit_edit.setCompoundDrawables(null, drawable, null, null);
        } else {
            tv_exit_edit.setText(getResources().getString(R.string.yv));
            Drawable drawable = getResources().getDrawable(R.mipmap.yv);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_exit_edit.setCompoundDrawables(null, drawable, null, null);
        }
        MethodBeat.o(34951);
    }

    protected void onScreenStateChanged(boolean isShowing) {
        MethodBeat.i(34952);
        showEmptyView();
        MethodBeat.o(34952);
    }

    protected void reloadPage() {
        MethodBeat.i(34953);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            refreshLayout.setRefreshing(false);
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(34953);
            return;
        }
        notepad_viewer_et.reload();
        mLoading.setVisibility(View.GONE);
        MethodBeat.o(34953);
    }


    protected void onFullRecordFinished(boolean isShowing) {
        MethodBeat.i(34954);
        Logger.debug("onKeyboardShowing", "onKeyboardShowing isShowing = " + isShowing + "\nkeyCallFun = " );
        if (notepad_viewer_et != null) {
            notepad_viewer_et.loadUrl("javascript:window.keyCallFun(" + isShowing + ")");
        }
        MethodBeat.o(34954);
    }

    private void showProgressMessage(String message) {
        MethodBeat.i(34955);
        showProgress(message);
        MethodBeat.o(34955);
    }

    private void hideLoadingAsync() {
        MethodBeat.i(34956);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> hideLoading());
        MethodBeat.o(34956);
    }

    public void hideLoading() {
        MethodBeat.i(35068);
        if (loadingImageView != null && loadingImageView.getVisibility() == View.VISIBLE) {
            loadingImageView.setVisibility(View.GONE);
        }
        refreshList();
        MethodBeat.o(35068);
    }

    protected boolean getAdapter2() {
        return false;
    }

    private void initWebView() {
        MethodBeat.i(34957);
        //加载中
        if (mLoading != null) {
            mLoading.setVisibility(View.VISIBLE);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        notepad_viewer_et.setHorizontalScrollBarEnabled(false);
        WebUtils.configureWebView(notepad_viewer_et, false);
        WebUtils.configureCache(notepad_viewer_et, this);
        notepad_viewer_et.addJavascriptInterface(jsInterface, "JSInterface2Java");
        notepad_viewer_et.setWebViewClient(new BaseWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                MethodBeat.i(34809);
                if (!isEditorMode || !isSameHost(url, view.getUrl())) {
                    WebUtils.handleUrl(NotePadWriteActivity.this, url);
                } else {
                    view.loadUrl(url);
                }
                MethodBeat.o(34809);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                MethodBeat.i(34810);
                view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                super.onPageStarted(view, url, favicon);
                MethodBeat.o(34810);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                MethodBeat.i(34811);
                super.onPageFinished(view, url);
                if(refreshLayout != null){
                    refreshLayout.setRefreshing(false);
                }
                if(mLoading != null){
                    mLoading.setVisibility(View.GONE);
                }
                MethodBeat.o(34811);
            }
        });

        jsInterface.setOnLoadFinishListener(() -> onEditorLoaded()
        );
        jsInterface.setOnGetApplyPostInfoListener(this::sendPostInfo);
        jsInterface.setOnDiaryPictureClickListener(this::showDiaryPictures);
        jsInterface.setOnSetTextStyleListener(this::applyTextStyle);
        jsInterface.setOnRangTextListener(this::setRangeText);
        jsInterface.setOnShowNewsListByTopicListener(this::openTagSearch);
        jsInterface.setOnWordCountListener(this::setWordCount);
        jsInterface.setOnGetImageListener(this::updateWordCount);
        jsInterface.setOnPutApplyListener(this::queryOnlineStatus);
        jsInterface.setOnSetTextLinkListener(this::postInsertText);
        jsInterface.setOnActionStateListener(this::updateUndoRedo);
        jsInterface.setOnHasDataListener(this::onSaveStateChanged);
        jsInterface.setOnGetUserInfoListener(this::buildUserInfoJson);
        jsInterface.setOnGetInformInfoListener(new JavascriptBridge.GetInformInfoListener() {

            @Override
            public String onGetInformData() {
                MethodBeat.i(34797);
                try {
                    JSONObject obj = new JSONObject();
                    if (!"0".equals(noteId))
                        obj.put("nid", noteId);
                    Logger.log("noteDev", "onGetInformData obj.toString() = " + obj.toString());
                    String s = obj.toString();
                    MethodBeat.o(34797);
                    return s;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                MethodBeat.o(34797);
                return "";
            }

        });
        jsInterface.setOnShowNoteAttachmentListener(this::openAttachments);
        jsInterface.setOnReplyListener(new JavascriptBridge.NoteReplyListener() {
            @Override
            public void onReplyShow(String s) {
                MethodBeat.i(34859);
                runOnUiThread(() -> {
                    MethodBeat.i(34864);
                    h5EditorMenuView.showReply(s);
                    MethodBeat.o(34864);
                });
                MethodBeat.o(34859);
            }

            @Override
            public void onReplyEdit(String s) {
                MethodBeat.i(34860);
                runOnUiThread(() -> {
                    MethodBeat.i(34863);
                    h5EditorMenuView.editReply(s);
                    MethodBeat.o(34863);
                });
                MethodBeat.o(34860);
            }

            @Override
            public void onReplyDelete(String s) {
                MethodBeat.i(34861);
                runOnUiThread(() -> {
                    MethodBeat.i(34862);
                    h5EditorMenuView.deleteReply(s);
                    MethodBeat.o(34862);
                });
                MethodBeat.o(34861);
            }
        });
        jsInterface.setOnNoteEditUeditorListener(this::onEditorRequested);

        h5EditorMenuView.setWebView(notepad_viewer_et);
        h5EditorMenuView.setOnDismissListener(this::onDialogDismissed);
        h5EditorMenuView.setOnReplyClickListener(() -> {
            onReplyClick();
        });
        h5EditorMenuView.setOnEditorMenuVisibleListener(this::showEditorPanel);
        MethodBeat.o(34957);
    }

    private static boolean isSameHost(String url, String currentUrl) {
        if (url == null || currentUrl == null) {
            return false;
        }
        Uri target = Uri.parse(url);
        String scheme = target.getScheme();
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            return false;
        }
        String host = target.getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(currentUrl).getHost());
    }

    private void onEditorLoaded() {
        MethodBeat.i(35066);
        if (getAdapter2()) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> notifyKeyboardHidden());
        }
        MethodBeat.o(35066);
    }

    private void notifyKeyboardHidden() {
        MethodBeat.i(35067);
        onFullRecordFinished(false);
        MethodBeat.o(35067);
    }

    private void sendPostInfo(String callbackName) {
        MethodBeat.i(35065);
        if (notepad_viewer_et != null) {
            notepad_viewer_et.loadUrl("javascript:" + callbackName + "('{}')");
        }
        MethodBeat.o(35065);
    }

    private void showDiaryPictures(List paramList, int paramInt) {
        MethodBeat.i(35063);
        notepad_viewer_et.post(() -> openPictureBrowser(paramInt, paramList));
        MethodBeat.o(35063);
    }

    private void openPictureBrowser(int paramInt, List paramList) {
        MethodBeat.i(35064);
        FileList localFileList = new FileList();
        localFileList.setIndex(paramInt);
        localFileList.setNames(paramList);
        MemoryCache.getInstance().put("TaskPictureBrowserActivity", localFileList);
        TaskPictureBrowserActivity.start(this);
        MethodBeat.o(35064);
    }

    private void applyTextStyle(String paramString) {
        MethodBeat.i(35060);
        Observable.create((Observable.OnSubscribe<RichTextStyle>) subscriber -> emitTextStyle(paramString, subscriber)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(paramObject -> applyEditMenuStyle(paramObject));
        MethodBeat.o(35060);
    }

    private static void emitTextStyle(String paramString, Subscriber paramSubscriber) {
        MethodBeat.i(35062);
        paramSubscriber.onNext(new RichTextStyle(paramString));
        paramSubscriber.onCompleted();
        MethodBeat.o(35062);
    }

    private void applyEditMenuStyle(RichTextStyle paramObject) {
        MethodBeat.i(35061);
        if (h5EditorMenuView != null)
            h5EditorMenuView.setEditMenuBtnStyle(paramObject);
        MethodBeat.o(35061);
    }

    private void setRangeText(String paramString) {
        MethodBeat.i(35059);
        if (h5EditorMenuView != null)
            h5EditorMenuView.setRangeText(paramString);
        MethodBeat.o(35059);
    }

    private void openTagSearch(TopicTagList paramTopicTagList) {

        MethodBeat.i(35057);
        if (notepad_viewer_et != null)
            notepad_viewer_et.post(
                () -> openSearchPage()
            );
        MethodBeat.o(35057);
    }

    private void openSearchPage() {
        MethodBeat.i(35058);
        NotePadSearchActivity.launchWithTopic(this, tagModel);
        MethodBeat.o(35058);
    }

    private void setWordCount(int paramInt1) {
        wordCount = paramInt1;
    }

    private void updateWordCount( int paramInt2) {
        MethodBeat.i(35054);
        int worldCountNow = wordCount - paramInt2;
        Handler localHandler = new Handler(Looper.getMainLooper());
        localHandler.post(() -> showWordCount(worldCountNow));
        MethodBeat.o(35054);
    }

    /**
     * 显示/隐藏字数统计
     ***/
    private void showWordCount(int worldCountNow) {
        MethodBeat.i(35055);
        com.annimon.stream.Optional.ofNullable(note_text_count).ifPresent(textView -> bindWordCount(worldCountNow, textView));
        MethodBeat.o(35055);
    }

    private void bindWordCount(int worldCountNow, TextView textView) {
        MethodBeat.i(35056);
        textView.setText(getString(R.string.bz1, worldCountNow));
        textView.setVisibility(worldCountNow <= 0 ? View.GONE : View.VISIBLE);
        MethodBeat.o(35056);
    }

    private void queryOnlineStatus( String paramString) {
        MethodBeat.i(35051);
        Observable.create((Observable.OnSubscribe<Boolean>) subscriber -> emitOnlineState(subscriber)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(paramBoolean -> handleOnlineState(paramString, paramBoolean));
        MethodBeat.o(35051);
    }

    private void emitOnlineState(Subscriber subscriber) {
        MethodBeat.i(35053);
        try {
            subscriber.onNext(isOnline);
            subscriber.onCompleted();
        } catch (Exception e) {
            Logger.log(e);
        }
        MethodBeat.o(35053);
    }

    private void handleOnlineState( String paramString, Boolean paramBoolean) {
        MethodBeat.i(35052);
        postNote(paramBoolean.booleanValue(), paramString);
        MethodBeat.o(35052);
    }

    private void postInsertText( String title, String layout) {
        MethodBeat.i(35049);
        notepad_viewer_et.post(() -> insertEditorText(title, layout));
        MethodBeat.o(35049);
    }

    private void insertEditorText(String title, String layout) {
        MethodBeat.i(35050);
        h5EditorMenuView.setTextLink(title, layout);
        MethodBeat.o(35050);
    }

    /**
     * H5更新撤销重做的文案
     * H5向APP传值方法
     */
    private void updateUndoRedo( String paramString) {
        MethodBeat.i(35048);
        if (TextUtils.isEmpty(paramString)) {
            MethodBeat.o(35048);
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(paramString);
            int undo = jsonObject.optInt("undo");
            int redo = jsonObject.optInt("redo");
            onUndoRedoChanged(undo, redo);
        } catch (Exception e) {

        }
        MethodBeat.o(35048);
    }

    private void openAttachments(String paramString) {
        MethodBeat.i(35047);
        Logger.debug("calendar", "json = " + paramString);
        TaskAttachmentListActivity.startWithSource(this, "" + noteId, groupId44, YYWCloudOfficeApplication.getInstance().getCurrentUser().getAccountName(), "", "", 8, true, true, false, true, 3);
        MethodBeat.o(35047);
    }

    private void onEditorRequested() {
        MethodBeat.i(35045);

        runOnUiThread(() -> onEditorReady()
        );
        MethodBeat.o(35045);
    }

    private void onEditorReady() {
        MethodBeat.i(35046);
        initViews();
        MethodBeat.o(35046);
    }

    protected void initViews() {
    }

    protected void prepareEditor() {
    }

    /**
     * dialog Callback
     */
    private void onDialogDismissed(DialogInterface dialog) {
        MethodBeat.i(35044);
        resetForm();
        MethodBeat.o(35044);
    }

    private static void onReplyClick() {

    }

    private void showEditorPanel(boolean paramBoolean) {
        MethodBeat.i(35043);
        saveState = 0;
        bottom_layout.setVisibility(View.VISIBLE);
        editor_views.setVisibility(View.GONE);
        MethodBeat.o(35043);
    }


    //保存
    public void postNote(boolean isOline, String postJson) {
        MethodBeat.i(34958);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(34958);
            return;
        }
        this.isOnline = isOline;
        this.postJson = postJson;
        saveNote("");
        MethodBeat.o(34958);
    }

    protected boolean isOnline = false;

    private String postJson = "";

    public void saveNote(String str) {
        MethodBeat.i(34959);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(postJson);
            Log.d("gettages", String.valueOf(jsonObject.optInt("__must_edit_remark__") == 1));
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("noteDev", "postDiary JSONObject: 解析异常");
        }
        // This check dereferences jsonObject. If postJson failed to parse above, jsonObject is
        // still null at this point.
        if (jsonObject.has("content") && TextUtils.isEmpty(jsonObject.optString("content")) && (this.selectedMedia == null || this.selectedMedia.getAlbums().isEmpty())) {
            if (!isFinishOnSave) {
                getPublishActivity();
                showToast("请填写内容再保存！");

                isSaving = false;
                MethodBeat.o(34959);
                return;
            } else {
                finish();
            }
        }
        // With no picked cloud files, the note is submitted straight away. Otherwise the files are
        // moved first, so that their pick codes can go with the note.
        if (selectedFiles == null || selectedFiles.size() <= 0) {
            submitNote(jsonObject);
            MethodBeat.o(34959);
            return;
        }

        final JSONObject postObject = jsonObject;
        notePresenter.moveNotes(selectedFiles, new NoteDetailCallback.Listener() {
            @Override
            public void onSuccess(PickCodeResponse pickCodeResponse) {
                MethodBeat.i(35084);
                runOnUiThread(() -> onCodesReady(pickCodeResponse, postObject));
                MethodBeat.o(35084);
            }

            private void onCodesReady(PickCodeResponse pickCodeResponse, JSONObject jsonObject) {
                MethodBeat.i(35087);
                // A repeat callback within 1000 ms is dropped, so one move result cannot submit
                // the note twice.
                if (ClickUtil.isFastClick(1000L)) {
                    MethodBeat.o(35087);
                    return;
                }

                if (isFinishing()) {
                    MethodBeat.o(35087);
                    return;
                }
                // Selected files are cleared once their pick codes are collected, so a later save
                // does not move them again.
                selectedFiles.clear();
                if (pickCodes == null) {
                    pickCodes = new HashSet<>();
                }
                if (pickCodeResponse != null && pickCodeResponse.getPickCodes() != null) {
                    pickCodes.addAll(pickCodeResponse.getPickCodes());
                }
                submitNote(jsonObject);
                MethodBeat.o(35087);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                MethodBeat.i(35085);
                runOnUiThread(() -> showErrorToast(errCode, errMsg));
                MethodBeat.o(35085);
            }

            private void showErrorToast(int errCode, String errMsg) {
                MethodBeat.i(35086);
                if (layout_intercept_click != null) {
                    layout_intercept_click.setVisibility(View.GONE);
                }
                isSaving = false;
                ToastUtils.show(NotePadWriteActivity.this, errMsg, 2);
                MethodBeat.o(35086);
            }
        });
        MethodBeat.o(34959);
    }

    private void submitNote(JSONObject jsonObject) {
        MethodBeat.i(34960);
        if (!NetworkUtil.isNetworkConnected(this)) {
            ToastUtils.showNetworkError(this);
            MethodBeat.o(34960);
            return;
        }
        // On an exit-save, empty content just closes the screen and nothing is sent. On an
        // explicit save, the progress dialog is shown instead.
        if (isFinishOnSave) {
            if (jsonObject.has("content")) {
                if (jsonObject.optString("content") == null || "".equals(jsonObject.optString("content"))) {
                    hidePlayHint();
                    MethodBeat.o(34960);
                    return;
                }
            }
        } else {
            showProgress(getString(R.string.bz9));
        }

        saveState = 1;
        // A noteId of 0 or less is sent as -1, which marks a new note. A positive id updates that
        // note.
        notePresenter.saveNote(noteId > 0 ? noteId : -1, categoryId, jsonObject.optString("content"), jsonObject.optString("subject"), 0, tagModel.getTagNameArray(), saveState, 0, pickCodes);
        MethodBeat.o(34960);
    }

    public void initRecordController() {
        MethodBeat.i(34961);
        notepad_viewer_et.loadUrl("javascript:setUeditorHtml('undo')");
        MethodBeat.o(34961);
    }


    public void getTitle2() {
        MethodBeat.i(34962);
        notepad_viewer_et.loadUrl("javascript:setUeditorHtml('redo')");

        MethodBeat.o(34962);
    }


    private String buildUserInfoJson() {
        MethodBeat.i(34963);
        try {
            JSONObject result = new JSONObject();
            AccountManager2 user = YYWCloudOfficeApplication.getInstance().getCurrentUser();
            user.getCurrentGroup();
            CloudContact contact = CloudContactHelper.getInstance().getContact(groupId44, user.getAccountName());
            String iconUrl = user.getSecondaryDomain();
            String name = "";
            if (contact != null) {
                name = contact.getUserName();
            }
            result.put("gid", groupId44);
            result.put("user_id", user.getAccountName());
            result.put("user_name", user.getSecondaryDomain());
            String s = result.toString();
            MethodBeat.o(34963);
            return s;
        } catch (JSONException paramGroup) {
            Logger.log(paramGroup);
        }
        MethodBeat.o(34963);
        return "";
    }

    protected boolean isFinishOnSave = false;

    //编辑器
    @OnClick(2131300059)
    public void Noteselecteditor() {
        MethodBeat.i(34964);
        saveState = 1;
        editor_views.setVisibility(View.VISIBLE);
        h5EditorMenuView.setVisibility(View.VISIBLE);
        isEditorShowing = true;
        jsInterface.setOnSetTextStyleListener((String result) -> applyEditorStyle(result));
        handleAlbumSelection(selectedMedia);
        setEditorShowing(true);
        MethodBeat.o(34964);

    }

    private void applyEditorStyle(String result) {
        MethodBeat.i(35040);
        Observable.create((Observable.OnSubscribe<RichTextStyle>) subscriber -> emitEditStyle(result, subscriber)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(paramObject -> applyEditStyle(paramObject));
        MethodBeat.o(35040);
    }

    private static void emitEditStyle(String result, Subscriber subscriber) {
        MethodBeat.i(35042);
        subscriber.onNext(new RichTextStyle(result));
        subscriber.onCompleted();
        MethodBeat.o(35042);
    }

    private void applyEditStyle(RichTextStyle paramObject) {
        MethodBeat.i(35041);
        if (h5EditorMenuView != null)
            h5EditorMenuView.setEditMenuBtnStyle(paramObject);
        MethodBeat.o(35041);
    }

    public void setEditorShowing(boolean isEditorShowing) {
        this.isEditorShowing = isEditorShowing;
    }

    //保存的状态
    public void onSaveStateChanged(int paramInt) {
        MethodBeat.i(34965);
        if (isFinishing()) {
            MethodBeat.o(34965);
            return;
        }
        if ((paramInt != 1) && ((selectedMedia == null) || (!selectedMedia.hasAlbums()))) {
            hidePlayHint();
        } else {
            hideEmptyView();
        }
        MethodBeat.o(34965);
    }

    @Override
    public void onThemeChanged() {
        MethodBeat.i(34966);
        super.onThemeChanged();
        MethodBeat.o(34966);
    }

    private void setCategoryText(String categoryText) {
        MethodBeat.i(34967);
        bt_choose_category.setText(TextUtil.truncateByWidth(9, categoryText));
        MethodBeat.o(34967);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(34968);
        super.onSaveInstanceState(outState);
        outState.putInt("cid", categoryId);
        outState.putString("cName", categoryName);
        outState.putInt("nid", noteId);
        MethodBeat.o(34968);
    }

    private MenuItem saveMenuItem;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(34969);
        getMenuInflater().inflate(R.menu.be, menu);
        saveMenuItem = menu.findItem(R.id.action_save);
        boolean isShow = super.onCreateOptionsMenu(menu);
        MethodBeat.o(34969);
        return isShow;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(34970);
        if (item.getItemId() == R.id.action_save) {
            if (isSaving) {
                boolean isSelect = super.onOptionsItemSelected(item);
                MethodBeat.o(34970);
                return isSelect;
            }
            isFinishOnSave = false;
            hideEmptyView();
        } else if (item.getItemId() == R.id.action_menu) {
            hideSoftInput();
            if (NetworkUtils.isNetworkAvailable(this)) {
                loadMore();
            } else {
                ToastUtils.showNoNetwork(this);
            }
        }

        boolean isSelect = super.onOptionsItemSelected(item);
        MethodBeat.o(34970);
        return isSelect;
    }

    protected synchronized void hideEmptyView() {
        MethodBeat.i(34971);
        // While note attachments are still uploading, saving waits for the user. Confirming clears
        // the upload cache, sets isDiscarding and re-enters this method. The flag makes the second
        // pass skip the dialog, and it is reset there so that later saves check again.
        if (!UploadTaskCache.isAllFinished(UploadTaskCache.tagNoteKey) && !isDiscarding) {
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setMessage(R.string.d_t)
                    .setNegativeButton(R.string.a6l, null)
                    .setPositiveButton(R.string.c0_, (di, which) -> {
                        MethodBeat.i(35039);
                        UploadTaskCache.removeTask(UploadTaskCache.tagNoteKey);
                        isDiscarding = true;
                        setFileCount(0);
                        hideEmptyView();
                        di.dismiss();
                        MethodBeat.o(35039);
                    }).create();
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnDismissListener(di -> {
            });
            dialog.show();
            MethodBeat.o(34971);
            return;
        } else {
            isDiscarding = false;
        }
        // From here on, isSaving blocks a second save from the menu or back key. It is cleared by
        // upload errors, empty-content rejection or a FlagEvent.
        isSaving = true;

        // The overlay blocks touches on the editor while the save runs. It is hidden again when
        // the NoteDraft result arrives.
        layout_intercept_click.setVisibility(View.VISIBLE);
        AlbumGroup albumGroup = getAdapter();
        // With no media, empty HTML is posted to the page, and the page's reply drives the actual
        // save. Local albums are uploaded first; cloud-only albums only need their size string
        // fetched.
        if (albumGroup == null || albumGroup.isAlbumsEmpty()) {
            setEditorText("");
            MethodBeat.o(34971);
            return;
        }
        if (albumGroup.hasLocalAlbum()) {
            List<MessageItem> messageItems = albumGroup.toMessageItems(groupId44);
            startUploadTask(messageItems);
            MethodBeat.o(34971);
            return;
        }

        uploadAlbumFiles(albumGroup);
        MethodBeat.o(34971);
    }


    public void setEditorText(String fileStr) {
        MethodBeat.i(34972);
        if (notepad_viewer_et != null) {
            notepad_viewer_et.postContent(fileStr);
        }
        MethodBeat.o(34972);
    }

    private void startUploadTask(List<MessageItem> messageItems) {
        MethodBeat.i(34973);
        BatchUploader batchUploader = new BatchUploader(this, messageItems);
        batchUploader.setListener(this);
        batchUploader.start();
        MethodBeat.o(34973);
    }

    protected boolean isResumed = false;

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MethodBeat.i(34974);
        MenuItem saveMenuItem = menu.findItem(R.id.action_save);
        boolean isPrepare = super.onPrepareOptionsMenu(menu);
        MethodBeat.o(34974);
        return isPrepare;
    }

    /**
     * 正在保存的编辑窗口处理
     */
    protected void showProgress(String s) {
        MethodBeat.i(34975);
        if (progressDialog == null) {
            progressDialog = new FullWidthProgressDialog(this);
        }
        progressDialog.setMessage(s);
        progressDialog.setCancelable(false);
        if (!isFinishing()) {
            progressDialog.show();
        }
        MethodBeat.o(34975);
    }

    /**
     * 隐藏正在保存的编辑窗口
     */
    protected void refreshList() {
        MethodBeat.i(34976);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        MethodBeat.o(34976);
    }

    protected boolean loadMore() {
        MethodBeat.i(34977);
        boolean isScrollToTop = scrollToTop();
        if (isScrollToTop || (this instanceof NotePadViewerActivity && !isOnline)) {
            MethodBeat.o(34977);
            return false;
        }
        blurEditor();
        NoteCategoryFragment fragment = NoteCategoryFragment.newInstance(categoryId, 2);
        FragmentTransaction mFragTransaction = getSupportFragmentManager().beginTransaction();
        mFragTransaction.add(R.id.note_op_container, fragment, "note_category");
        mFragTransaction.commit();
        hideSoftInput();
        getSwipeBackLayout().setEnableGesture(false);
        MethodBeat.o(34977);
        return true;
    }

    /**
     * 有弹窗，对输入框失去焦点
     **/
    private void blurEditor() {
        MethodBeat.i(34978);
        com.annimon.stream.Optional.ofNullable(notepad_viewer_et).ifPresent(webView -> blurWebView(webView));
        MethodBeat.o(34978);
    }

    private static void blurWebView(CustomWebView webView) {
        MethodBeat.i(35038);
        webView.loadUrl("javascript:editorBlur()");
        MethodBeat.o(35038);
    }


    protected boolean scrollToTop() {
        MethodBeat.i(34979);
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("note_category");
        if (fragment != null) {

            getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();

            MethodBeat.o(34979);
            return true;
        }
        MethodBeat.o(34979);
        return false;
    }

    @Override
    public void navigateBack() {
        MethodBeat.i(34980);
        boolean sliding = scrollToTop();
        if (sliding) {
            MethodBeat.o(34980);
            return;
        }
        MethodBeat.o(34980);
    }

    public void onEventMainThread(NoteDraft event) {
        MethodBeat.i(34981);
        if (isFinishing()) {
            MethodBeat.o(34981);
            return;
        }
        if (layout_intercept_click != null) {
            layout_intercept_click.setVisibility(View.GONE);
        }
        refreshList();
        // status 1 means the save succeeded. The viewer is opened after 1000 ms, using the
        // returned count as the new note id. Any other status refocuses the editor and shows the
        // server message. Flag 41001012 also closes the screen.
        if (event.status == 1) {
            Bundle bundle = new Bundle();
            bundle.putInt("NID_EXTRA", event.getCount());
            bundle.putInt("NOTE_CATEGORY_ID_EXTRA", categoryId);
            bundle.putString("CONTENT_EXTRA_NAME", categoryName);
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> openViewer(bundle), 1000l);

            if (!isFinishOnSave) {
                ToastUtils.show(this, getString(R.string.cpd), 1);
            }
        } else {
            getPublishActivity();
            showToast(event.content);
            if (event.flags == 41001012) {
                finish();
            }
        }
        MethodBeat.o(34981);
    }

    public void onEventMainThread(NoteSyncStatus syncStatus) {
        MethodBeat.i(34982);
        if (isFinishing()) {
            MethodBeat.o(34982);
            return;

        }
        scrollToTop();
        resetForm();
        // The && binds tighter than ||. So this screen always refocuses, and the viewer subclass
        // refocuses only when online.
        if (NotePadWriteActivity.class.getSimpleName().equals(getClass()
                .getSimpleName()) || NotePadViewerActivity.class.getSimpleName().equals(getClass()
                .getSimpleName())
                && isOnline) {
            getPublishActivity();
        }

        // A page of 0 with a null title carries no category, so the current one is kept.
        if (syncStatus.getPage() == 0) {
            if (syncStatus.getTitle() == null) {
                MethodBeat.o(34982);
                return;
            }
        }
        isCategoryChanged = true;
        categoryId = syncStatus.getPage();
        categoryName = syncStatus.getTitle();
        setCategoryText(categoryName);
        categorySeletor.setVisibility(View.VISIBLE);
        lastCategoryId = categoryId;
        MethodBeat.o(34982);

    }

    protected void getPublishActivity() {
        MethodBeat.i(34983);

        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> focusEditorNow());
        MethodBeat.o(34983);
    }

    private void focusEditorNow() {
        MethodBeat.i(35036);
        notepad_viewer_et.loadUrl("javascript:editorFocus()");
        MethodBeat.o(35036);
    }

    /**
     * mPickImageLayout being non-null doubles as a check that the views are still bound. The
     * screen always finishes here. The viewer is started only after an explicit save, not an
     * exit-save.
     */
    private void openViewer(Bundle bundle) {
        MethodBeat.i(35037);
        if (!isFinishing() && mPickImageLayout != null) {
            openAppSettings();
            overridePendingTransition(0, 0);
            finish();
            if (isFinishOnSave) {
                MethodBeat.o(35037);
                return;
            }
            overridePendingTransition(0, 0);
            mPickImageLayout.setVisibility(View.GONE);
            NotePadViewerActivity.start(this, bundle);
        }

        MethodBeat.o(35037);
    }

    public void openAppSettings() {
        MethodBeat.i(34984);
        if (isFinishing()) {
            MethodBeat.o(34984);
            return;
        }
        notepad_viewer_et.loadUrl("javascript:saveSuccess()");
        setEditorShowing(false);
        MethodBeat.o(34984);
    }

    public void showToast(String message) {
        MethodBeat.i(34985);
        if (isFinishing()) {
            MethodBeat.o(34985);
            return;
        }
        ToastUtils.show(this, message, 2);
        Log.d("cccse", message);
        MethodBeat.o(34985);
    }

    public void onEventMainThread(NoteOptions event) {
        MethodBeat.i(34986);
        // NoteOptions carries the category save result: total = state, offset = code, title = message
        if (event.getTotal() == 0) {
            Logger.log(TAG, " addOrEditEvent.getMessage():  " + event.getTitle());
            ToastUtils.showMessage(this, groupId44, 998, event.getTitle());
        } else {
            ToastUtils.showMessage(this, groupId44, event.getOffset(), event.getTitle());
        }

        if (event.getTotal() != 1) {
            scrollToTop();
        }
        MethodBeat.o(34986);

    }

    @OnClick(R.id.choose_category)
    public void chooseCategoryClick() {
        MethodBeat.i(34987);
        boolean network = NetworkUtils.isNetworkAvailable(NotePadWriteActivity.this);
        if (network) {
            loadMore();
        } else {
            ToastUtils.showNoNetwork(NotePadWriteActivity.this);
        }
        MethodBeat.o(34987);
    }

    @OnClick({2131301475, 2131299293})
    public void onClick(View view) {
        MethodBeat.i(34988);
        view.getId();
        MethodBeat.o(34988);
    }

    private int wordCount = 0;

    @OnClick(R.id.select_tag)
    @Optional
    void clickTag() {
        MethodBeat.i(34989);
        NewsTopicListWithSearchActivity.start(this, tagModel.getTagNames(), groupId44, IdentityUtils.identityString(this), R.string.cze);
        MethodBeat.o(34989);
    }

    public void resetForm() {
        MethodBeat.i(34990);
        com.annimon.stream.Optional.ofNullable(notepad_viewer_et).ifPresent(webView -> showKeyboardOnWebView(webView));
        MethodBeat.o(34990);
    }

    private void showKeyboardOnWebView(CustomWebView webView) {
        MethodBeat.i(35035);
        if (webView.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(webView, InputMethodManager.SHOW_IMPLICIT);
        }

        MethodBeat.o(35035);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.am3;
    }


    @Override
    protected void onDestroy() {
        MethodBeat.i(34991);
        EventBusUtil.unregister(this);
        KeyboardUtil.detach(this, keyboardListener);
        keyboardListener = null;
        UploadTaskCache.removeTask(UploadTaskCache.tagNoteKey);
        MemoryCache.getInstance().remove("filelist");
        if (notepad_viewer_et != null) {
            notepad_viewer_et.clearCache(false);
            notepad_viewer_et.destroy();
            notepad_viewer_et = null;
        }
        super.onDestroy();
        MethodBeat.o(34991);
    }

    private DialogInterface.OnClickListener exitClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            MethodBeat.i(34808);
            dialog.dismiss();
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    finish();
                    break;
            }
            MethodBeat.o(34808);

        }
    };

    @Override
    public void onItem(MessageItem messageItem) {
        MethodBeat.i(34992);
        hideLoadingAsync();
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
        } else {
            ToastUtils.showMessage(this, groupId44, messageItem.getErrorCode(), messageItem.getMessage());
        }
        isSaving = false;
        MethodBeat.o(34992);
    }

    @Override
    public void onComplete(String key, String content) {
        MethodBeat.i(34993);
        hideLoadingAsync();
        setEditorText(content);
        MethodBeat.o(34993);
    }

    @Override
    public void onProgress(int pos, int total) {
        MethodBeat.i(34994);
        // A single item gets its own message. Otherwise the message shows progress as pos of
        // total, e.g. 2 of 5.
        final String msg = total == 1 ? getString(R.string.bv4) : getString(R.string.bv5, pos, total);
        showProgressMessage(msg);
        MethodBeat.o(34994);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        MethodBeat.i(34995);
        // 布局底部下移超过屏幕三分之一，视为软键盘收起
        if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > minKeyboardHeight)) {
            if (h5EditorMenuView != null) {
                h5EditorMenuView.onKeyboardHidden();
            }
        }

        MethodBeat.o(34995);
    }

    @Override
    protected boolean shouldIgnoreFontScale() {
        return true;
    }

    //api接口
    public void submitForm() {
        MethodBeat.i(34996);
        loadUrl("https://editorapi.office.example/html/note/editor.post.html?edit_mode=1");
        MethodBeat.o(34996);
    }

    public void loadUrl(String url) {
        MethodBeat.i(34997);
        // In test mode, the URL is downgraded to http and pointed at the -rc host.
        if (SettingManager.getInstance().getConfigureSettings().isTestMode()) {
            url = url.replace("https://", "http://").replace("office.example", "office-rc.example");
        }
        Logger.log("noteDevUrl", "url: " + url);
        notepad_viewer_et.loadUrl(url);
        MethodBeat.o(34997);
    }

    /**
     * Opens a blank editor for a new note. Pull-to-refresh is turned off, and the note is treated
     * as offline, so files are kept locally until saved.
     */
    public void validateForm() {
        MethodBeat.i(34998);
        isEditorMode = true;
        if (refreshLayout != null) {
            refreshLayout.setEnabled(false);
        }
        isOnline = false;
        loadUrl("https://editorapi.office.example/html/note/editor.post.html");
        MethodBeat.o(34998);
    }

    private void uploadAlbumFiles(AlbumGroup cloudAlbums) {
        MethodBeat.i(34999);
        showProgressMessage("");
        MediaSizeHelper.fetchSizeString(this, cloudAlbums.getCloudAlbums(), new MediaSizeHelper.StringCallback() {
            @Override
            public void onRetrieve(String fileStr) {
                MethodBeat.i(34813);
                hideLoadingAsync();
                setEditorText(fileStr);
                MethodBeat.o(34813);
            }
        });
        MethodBeat.o(34999);
    }


    @Override
    protected void showVoice(MsgVoice msgVoice) {

    }

    @Override
    protected void updateVoiceProgress(MsgVoice msgVoice, double power) {

    }

    @Override
    protected void updateVoiceTime(MsgVoice msgVoice, int msgPos) {

    }

    @Override
    protected void setVoicePlaying(MsgVoice msgVoice, boolean isOpen) {

    }

    @Override
    protected void setRecordLayoutVisible(View view, boolean isVisible) {

    }

    @Override
    protected void bindVoice(MsgVoice msgVoice) {

    }

    @Override
    protected void onVoiceSaved(MsgVoice msgVoice) {

    }


    @Override
    public void onFileRenamed(MessageItem task, String pickCode) {

    }

    @Override
    public void onFileMoved(MessageItem task, String formPickCode) {

    }

    @Override
    public void onFileDeleted(MessageItem task, String pickCode) {

    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    protected void onLoadError(int errCode, String errMsg) {

    }

    @Override
    protected void publishVoice(MsgVoice msgVoice) {

    }

    @Override
    protected void setPlayingState(boolean isRecording) {

    }


    public void onEventMainThread(ShareParams paramShareParams) {
        MethodBeat.i(35000);
        if (IdentityUtils.hasIdentity(this, paramShareParams
                .getTitle()) && paramShareParams.getNewsList() != null && paramShareParams
                .getNewsList().size() >= 0) {
            this.tagModel.setTags(paramShareParams.getNewsList());
            onNeitherFull(this.tagModel.getTags().size());
            if (notepad_viewer_et.hasFocus()) {
                KeyboardUtils.showSoftInput(notepad_viewer_et, 200L);
            }
        }
        MethodBeat.o(35000);
    }

    protected void onNeitherFull(int paramInt) {
        MethodBeat.i(35001);
        mTagCountTv.setVisibility(paramInt > 0 ? View.VISIBLE : View.GONE);
        mTagCountTv.setText(String.valueOf(paramInt));
        MethodBeat.o(35001);
    }

    public boolean getActivity3() {
        return isEditorShowing;
    }

    @OnClick({2131300062, 2131297856})
    public void onImageClick() {
        MethodBeat.i(35002);
        startMediaChoice(15, this.selectedMedia);
        MethodBeat.o(35002);
    }

    public AlbumGroup getAdapter() {
        return this.selectedMedia;
    }

    public void resetPlayerState() {
        MethodBeat.i(35003);
        pickImageAdapter = new PhotoAdapter(this, groupId44);
        pickImageAdapter.setOnRemoveListener(this);
        horizontalListPickImage.setAdapter(pickImageAdapter);
        horizontalListPickImage.setOnItemClickListener((adadpter, view, position, id) -> {
            pickImageAdapter.removeItemAt(position);
            onRemove(view, position);
        });
        MethodBeat.o(35003);
    }

    @Override
    public void onRemove(View view, int position) {
        MethodBeat.i(35004);
        if (selectedMedia != null) {
            selectedMedia.setAlbums(pickImageAdapter.getItems());
        }

        updatePickCount(pickImageAdapter.getCount());
        updatePickImageLayout();
        MethodBeat.o(35004);
    }

    public void updatePickCount(int paramInt) {
        MethodBeat.i(35005);
        com.annimon.stream.Optional.ofNullable(tvPickImageCount).ifPresent(v -> setPickCount(paramInt, v));
        MethodBeat.o(35005);
    }

    private static void setPickCount(int paramInt, ImageRedCircleView v) {
        MethodBeat.i(35033);
        if (paramInt > 0) {
            v.setVisibility(View.VISIBLE);
            v.setText(String.valueOf(paramInt));
        } else {
            v.setVisibility(View.GONE);
        }
        MethodBeat.o(35033);
    }

    private void updatePickImageLayout() {
        MethodBeat.i(35006);
        if (pickImageAdapter.getCount() > 0) {
            mPickImageLayout.setVisibility(View.VISIBLE);
        } else {
            mPickImageLayout.setVisibility(View.GONE);
        }
        MethodBeat.o(35006);
    }

    public void onMediaSelected(String paramString, AlbumGroup selectedMedia) {
        MethodBeat.i(35007);
        this.selectedMedia = selectedMedia;

        boolean activity3 = getActivity3();
        KeyboardUtils.showSoftInput(notepad_viewer_et, 200L);
        // Outside editor mode, picks are shown as thumbnails to upload at save time. In editor
        // mode, they are uploaded or resolved immediately and inserted into the page.
        if (!activity3) {
            pickImageAdapter.clear();
            pickImageAdapter.addItems(selectedMedia.getAlbums());
            this.pickImageCount = selectedMedia.getSelectedCount();
            updatePickCount(pickImageCount);
            updatePickImageLayout();
        } else {
            mPickImageLayout.setVisibility(View.GONE);
            handleAlbumSelection(selectedMedia);
        }
        MethodBeat.o(35007);
    }

    private void handleAlbumSelection(AlbumGroup selectedMedia) {
        MethodBeat.i(35008);
        mPickImageLayout.setVisibility(View.GONE);
        if (selectedMedia == null) {
            MethodBeat.o(35008);
            return;
        }

        if (selectedMedia.hasLocalAlbum()) {
            List<MessageItem> messageItems = selectedMedia.toMessageItems(groupId44);
            uploadAttachments(messageItems, false, this);
        } else {
            MediaSizeHelper.fetchSizeString(this, selectedMedia.getCloudAlbums(), url -> {
                MethodBeat.i(35032);
                if (isFinishing()) {
                    MethodBeat.o(35032);
                    return;
                }
                insertImageUrl(url, false);
                clearPickedImages();
                MethodBeat.o(35032);
            });
        }
        MethodBeat.o(35008);
    }

    @Override
    public void onBackPressed() {
        MethodBeat.i(35009);
        if (scrollToTop()) {
            MethodBeat.o(35009);
            return;
        }
        // Leaving with unsaved state starts a save that finishes the screen afterwards. Unsaved
        // state means undo or redo history, a changed category, or picked media. Otherwise the
        // screen just closes.
        if (!isSaving && (redoCount > 0 || undoCount > 0 || isCategoryChanged || (selectedMedia != null && !selectedMedia.getAlbums().isEmpty()))) {
            isFinishOnSave = true;
            hideEmptyView();
        } else {
            finish();
        }
        MethodBeat.o(35009);
    }

    public void uploadAttachments(List<MessageItem> messageItems, boolean isPicture, Context context) {
        MethodBeat.i(35010);
        mPickImageLayout.setVisibility(View.GONE);
        if (messageItems == null || messageItems.isEmpty()) {
            MethodBeat.o(35010);
            return;
        }
        attachmentUploader = new BatchUploader(this, messageItems);
        attachmentUploader.setListener(new BatchUploader.Listener() {
            @Override
            public void onItem(MessageItem messageItem) {
                MethodBeat.i(34805);
                if (context instanceof NotePadWriteActivity) {
                    hideLoadingAsync();
                    if (!NetworkUtils.isNetworkAvailable(context)) {
                        ToastUtils.showNoNetwork(context);
                    } else {
                        ToastUtils.showMessage(NotePadWriteActivity.this, groupId44, messageItem.getErrorCode(), messageItem.getMessage());
                    }
                }
                MethodBeat.o(34805);
            }

            @Override
            public void onComplete(String key, String content) {
                MethodBeat.i(34806);
                insertImageUrl(content, isPicture);
                clearPickedImages();
                if (context instanceof NotePadWriteActivity) {
                    hideLoadingAsync();
                }
                MethodBeat.o(34806);
            }

            @Override
            public void onProgress(int pos, int total) {
                MethodBeat.i(34807);
                final String msg = total == 1 ? getString(R.string.bv4) : getString(R.string.bv5, pos, total);
                showProgressMessage(msg);
                MethodBeat.o(34807);
            }
        });
        attachmentUploader.start();
        MethodBeat.o(35010);
    }

    protected int undoCount = 0;
    protected int redoCount = 0;

    public void onUndoRedoChanged(int undoNum, int redoNum) {
        MethodBeat.i(35011);
        undoCount = undoNum;
        redoCount = redoNum;

        runOnUiThread(
                () -> updateNavButtons(undoNum, redoNum)
        );
        supportInvalidateOptionsMenu();
        MethodBeat.o(35011);
    }

    private void updateNavButtons(int undoNum, int redoNum) {
        MethodBeat.i(35031);
        if (back_btn != null) {
            back_btn.setEnabled(undoNum > 0);
        }
        if (forward_btn != null) {
            forward_btn.setEnabled(redoNum > 0);
        }
        MethodBeat.o(35031);
    }

    public void insertImageUrl(String url, boolean insertAsPic) {
        MethodBeat.i(35012);
        if (!TextUtils.isEmpty(url)) {
            com.annimon.stream.Optional.ofNullable(notepad_viewer_et).ifPresent(webView -> setInsertImage(url, insertAsPic, webView));
        }
        MethodBeat.o(35012);
    }

    private static void setInsertImage(String url, boolean insertAsPic, CustomWebView webView) {
        MethodBeat.i(35030);
        // The url is placed inside a JS string literal with quotes, backslashes and percent signs
        // escaped, so it cannot end the string.
        webView.loadUrl("javascript:setAppInserImage(" + JSONObject.quote(url).replace("%", "\\u0025") + "," + insertAsPic + ")");
        MethodBeat.o(35030);
    }

    private void clearPickedImages() {
        MethodBeat.i(35013);
        selectedMedia.setAlbums(new ArrayList<>());
        updatePickCount(0);
        pickImageAdapter.clear();
        mPickImageLayout.setVisibility(View.GONE);
        MethodBeat.o(35013);
    }

    @Override
    public void onUploadTaskCreated(MessageItem message, UploadInfo task, String schId) {
        MethodBeat.i(35027);
        pickCodes.add(task.getPickCode());
        Logger.debug("finish", "finish pickCode = " + pickCodes.toString());
        MethodBeat.o(35027);
    }

    @Override
    public void onFileCopied(MessageItem message, String newPickCode) {
        MethodBeat.i(35028);
        pickCodes.remove(message.getPickCode());
        MethodBeat.o(35028);
    }


    public void hidePlayHint() {
        MethodBeat.i(35014);
        finish();
        MethodBeat.o(35014);

    }

    @Override
    protected void onResume() {
        MethodBeat.i(35015);
        isResumed = true;
        super.onResume();
        linAll.addOnLayoutChangeListener(this);
        UploadTaskCache.registerObserver((FileOperationListener) this, UploadTaskCache.tagNoteKey);
        if (notepad_viewer_et != null) {
            notepad_viewer_et.onActivityResume();
            notepad_viewer_et.loadUrl("javascript:updateUserSetting()");
        }
        if (getSupportFragmentManager().findFragmentByTag("note_category") == null) {
            scheduleFocusEditor();
        }
        MethodBeat.o(35015);
    }


    protected void scheduleFocusEditor() {
        MethodBeat.i(35016);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> onResumeFocus(), 300);
        MethodBeat.o(35016);
    }

    private void onResumeFocus() {
        MethodBeat.i(35029);
        resetForm(); //获取焦点，弹出软键盘
        MethodBeat.o(35029);
    }

    @Override
    protected void onPause() {
        MethodBeat.i(35017);
        isResumed = false;
        super.onPause();
        UploadTaskCache.unregisterObserver(this, UploadTaskCache.tagNoteKey);
        if (notepad_viewer_et != null) {
            notepad_viewer_et.onActivityPause();
        }
        MethodBeat.o(35017);
    }


    public void hideRecordHint() {
        MethodBeat.i(35018);
        if (isOnline) {
            TaskAttachmentListActivity.startWithSource(this, "" + noteId, groupId44, null, null, null, 8, true, false, fileCount == 0, true, 3);
        } else {
            ArrayList<FileModel2> tappedItems = new ArrayList<>();
            if (selectedFiles != null) {
                tappedItems.addAll(selectedFiles);
            }
            if (tappedItems.size() > 0 || uploadedFiles.size() > 0) {
                fileListEvent.fileDirs = uploadedFiles;
                ArrayList<AttachFile> beanArrayList = new ArrayList<>();
                if (MemoryCache.getInstance().get("filelist") != null) {
                    beanArrayList = (ArrayList<AttachFile>) MemoryCache.getInstance().get("filelist");
                }
                TaskAttachmentPublishActivity.start(this, fileListEvent, beanArrayList, TAG, UploadTaskCache.tagNoteKey);
            } else {
                openFileChooser();
            }
        }
        MethodBeat.o(35018);

    }

    private void openFileChooser() {
        MethodBeat.i(35019);
        ArrayList<FileModel2> tappedItems = new ArrayList<>();
        if (selectedFiles != null) {
            tappedItems.addAll(selectedFiles);
        }

        FileListChoiceBaseActivity.Builder builder = new FileListChoiceBaseActivity.Builder(this);
        builder.setChoiceLimit(3)
                .setChoiceCategory(getClass().getSimpleName())
                .setGid(groupId44)
                .setSchId(UploadTaskCache.tagNoteKey)
                .setChoiceSelected(tappedItems)
                .setLocalFiles(uploadedFiles)
                .setChoiceMaxSize(2 * 512 * 1024 * 1024 * 1024L)
                .setChoiceMode(115)
                .setSchType(-1)
                .setFileParamsMode(true)
                .setShowPlusOption(false)
                .setTargetActivity(FileListChoicePagerActivity.class);
        if (isOnline) {
            builder.setNid("" + noteId).setSchType(8);
        }
        builder.start();
        MethodBeat.o(35019);
    }

    protected void setFileCount(int count) {
        MethodBeat.i(35020);
        fileCount = count;
        if (selectFileCountView != null) {
            selectFileCountView.setText(String.valueOf(count));
            selectFileCountView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }
        MethodBeat.o(35020);
    }


    public void onEventMainThread(FileEvent fileEvent) {
        MethodBeat.i(35021);
        fileListEvent = fileEvent;
        if (isOnline) {
            int count = fileEvent.getItems().size();
            // Online notes count server items plus directories plus uploads still active under the
            // note key.
            setFileCount((fileEvent.fileDirs != null ? count + fileEvent.fileDirs.size() : count) + UploadTaskCache.countActive(UploadTaskCache.tagNoteKey));
            MethodBeat.o(35021);
            return;
        }
        selectedFiles = fileEvent.getItems();
        if (fileEvent.fileDirs != null) {
            // Offline directories are appended, not replaced. An UploadBatch event resets the
            // list.
            uploadedFiles.addAll(fileEvent.fileDirs);
        }
        Logger.log("fileDirs onEventMainThread:" + uploadedFiles);
        int count = fileEvent.getItems().size();
        setFileCount(fileEvent.fileDirs != null ? count + fileEvent.fileDirs.size() : count);
        KeyboardUtils.showSoftInput(notepad_viewer_et, 200L);
        MethodBeat.o(35021);
    }

    public void onEventMainThread(ScheduleList scheduleList) {
        MethodBeat.i(35022);
        if (isOnline) {
            pickCodes.clear();
            if (scheduleList != null && scheduleList.items != null && scheduleList.items.size() > 0) {
                for (AttachFile attachFile : scheduleList.items) {
                    pickCodes.add(attachFile.getPickCode());
                }
            }
            if (selectFileCountView == null) {
                MethodBeat.o(35022);
                return;
            }
            // Throws NumberFormatException if the badge text is empty or not a number. The count
            // only moves up here, so a smaller server count cannot hide pending files.
            int selFileCount = Integer.valueOf(selectFileCountView.getText().toString().trim());
            if (scheduleList.getCount() + UploadTaskCache.countActive(UploadTaskCache.tagNoteKey) >= selFileCount) {
                setFileCount(scheduleList.getCount() + UploadTaskCache.countActive(UploadTaskCache.tagNoteKey));
            }
        }
        MethodBeat.o(35022);
    }

    public void onEventMainThread(UploadTask uploadTask) {
        MethodBeat.i(35023);
        if (selectFileCountView == null) {
            MethodBeat.o(35023);
            return;
        }
        if (uploadTask.mode == UploadTask.defaultType) {
            String selFile = selectFileCountView.getText().toString().trim();
            if (selFile != null && !"".equals(selFile)) {
                int selFileCount = Integer.valueOf(selFile);
                // The count never drops below 0. For offline notes, the finished copy's pick code
                // is also dropped.
                if (selFileCount > 0) {
                    selFileCount = selFileCount - 1;
                    setFileCount(selFileCount);
                }
            }
            if (!isOnline) {
                onFileCopied(uploadTask.message, UploadTaskCache.tagNoteKey);
            }
        } else {
            onUploadTaskCreated(uploadTask.message, uploadTask.uploadItem, UploadTaskCache.tagNoteKey);
        }
        MethodBeat.o(35023);
    }

    public void onEventMainThread(UploadBatch batch) {
        MethodBeat.i(35024);
        if (batch.files != null) {
            // The batch replaces the local list entirely before the chooser reopens with it.
            uploadedFiles.clear();
            uploadedFiles.addAll(batch.files);
        }
        openFileChooser();
        MethodBeat.o(35024);
    }

    public void onEventMainThread(NamedCount event) {
        MethodBeat.i(35025);
        setFileCount(event.count + UploadTaskCache.countActive(UploadTaskCache.tagNoteKey));
        MethodBeat.o(35025);
    }

    public void onEventMainThread(FlagEvent event) {
        MethodBeat.i(35026);
        if (event.getFlag() && isSaving) {
            isSaving = false;
        }
        MethodBeat.o(35026);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

}
