/*
 * Hosts a web-based diary editor in a fragment. A WebView loads either the diary list or the
 * editor page, with a language parameter and, for an existing diary, its id and token appended. A
 * JavascriptBridge lets the page call back into Java for user info, save requests, text styles,
 * undo/redo counts, date picking, tags and picture browsing. Java answers by loading "javascript:"
 * URLs that call page functions, and callback names are checked against an identifier pattern
 * before use. Picked images arrive through AlbumHelper, wait in a thumbnail strip, and are
 * uploaded by BatchUploader, with finished URLs inserted into the page. A location arrives as an
 * EventBus LocationInfo event from the map screen, and most actions are passed to the host
 * activity only when it is a DiaryEditorActivity.
 */
package com.melverel.cloudoffice.UI.diary.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melverel.calendar.library.CalendarDay;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.MapCommonUI.event.LocationInfo;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.UI.News.Fragment.PictureChoicePreviewFragment;
import com.melverel.cloudoffice.UI.News.model.TopicTagList;
import com.melverel.cloudoffice.UI.Task.Activity.TaskPictureBrowserActivity;
import com.melverel.cloudoffice.UI.Task.Adapter.PhotoAdapter;
import com.melverel.cloudoffice.UI.Task.Model.RichTextStyle;
import com.melverel.cloudoffice.UI.Task.View.BaseWebViewClient;
import com.melverel.cloudoffice.UI.Task.View.CustomWebChromeClient;
import com.melverel.cloudoffice.UI.Task.View.CustomWebView;
import com.melverel.cloudoffice.UI.Task.View.LocationView;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.UI.Task.entity.JavascriptBridge;
import com.melverel.cloudoffice.UI.Task.event.FileList;
import com.melverel.cloudoffice.UI.diary.activty.DiaryDetailActivity;
import com.melverel.cloudoffice.UI.diary.activty.DiaryEditorActivity;
import com.melverel.cloudoffice.UI.map.activity.CommonShowMapActivity;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.locale.LocaleManager;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.View.AutoHeightLayout;
import com.melverel.cloudoffice.View.H5EditorMenuViewReplce;
import com.melverel.cloudoffice.View.HorizontalListView;
import com.melverel.cloudoffice.View.RedCircleView;
import com.melverel.cloudoffice.View.ResizeRelativeLayout;
import com.melverel.cloudoffice.plugin.gallery.album.AlbumHelper;
import com.melverel.cloudoffice.plugin.gallery.album.MediaSizeHelper;
import com.melverel.cloudoffice.plugin.gallery.album.activity.MediaChoiceActivity;
import com.melverel.cloudoffice.plugin.gallery.album.activity.MediaChoiceForTaskActivity;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumItem;
import com.melverel.cloudoffice.plugin.gallery.album.model.LocalPhoto;
import com.melverel.view.ptr.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements the picker, photo-removal, keyboard-layout, resize and album callbacks so they all
 * land on this fragment; several of these callbacks have empty bodies.
 */
public class DiaryEditorFragment extends DiaryBaseFragment implements PictureChoicePreviewFragment.PictureChoiceListener, PhotoAdapter.RemoveListener, AutoHeightLayout.AutoViewListener, ResizeRelativeLayout.OnResizeListener, AlbumHelper.Callback {

    /**
     * The single WebView that every page load, javascript call and bridge callback goes through;
     * it is paused in onPause and destroyed in onDestroyView.
     */
    @BindView(R.id.diary_editor_view)
    public CustomWebView diary_editor_view;

    /**
     * Loading overlay: shown when a page starts loading unless pageReady is set, and hidden when
     * loading finishes or a pull-to-refresh is requested.
     */
    @BindView(R.id.loading_layout)
    @Nullable
    protected View mLoading;

    /**
     * Pull-to-refresh container; loadDiaryList, loadNewDiaryEditor and setEditMode(true) disable
     * it, and every use checks it for null first.
     */
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.select_image)
    public FrameLayout select_image;
    @BindView(R.id.select_tag)
    public FrameLayout select_tag;
    @BindView(R.id.select_location)
    public TextView select_location;
    @BindView(R.id.select_editor)
    public TextView select_editor;
    @BindView(R.id.location_view)
    public LocationView location_view;
    /**
     * Post menus and h5_editor_menu_view take turns: onClickEditorBtn shows the editor menu and
     * hides these, and setEditorMenuVisible reverses that.
     */
    @BindView(R.id.layout_post_menus)
    public View layout_post_menus;
    /**
     * Badge for the tag count; showTaskList shows it only for a count above zero.
     */
    @BindView(R.id.tv_select_tag_count)
    public RedCircleView tv_select_tag_count;
    /**
     * Badge for the number of picked images; setPickCount hides it at zero.
     */
    @BindView(R.id.tv_pick_image_count)
    public RedCircleView tv_pick_image_count;
    @BindView(R.id.h5_editor_menu_view)
    public H5EditorMenuViewReplce h5_editor_menu_view;
    @BindView(R.id.bottom_bar)
    public LinearLayout bottom_bar;
    @BindView(R.id.bottom_menu_layout)
    public View bottom_menu_layout;


    /**
     * Thumbnail strip for picked images, visible only while pickImageAdapter has items.
     */
    @BindView(R.id.pick_image_layout)
    View mPickImageLayout;

    @BindView(R.id.horizontal_list_pick_image)
    HorizontalListView mPickListView;

    /**
     * View that the keyboard layout sizes to the stored keyboard height.
     */
    @BindView(R.id.news_bar_fragment_container)
    View mBottomLayout;

    @BindView(R.id.root_layout)
    public AutoHeightLayout mKeyboardLayout;


    /**
     * Registered under "JSInterface2Java" in setupWebView, which also sets all of its listeners
     * before any page is loaded.
     */
    protected JavascriptBridge jsInterface = new JavascriptBridge();

    boolean loaded = false;

    /**
     * Day from the "day" argument; onGetInformData sends it to the page as seconds, or uses the
     * current time when it is null.
     */
    CalendarDay diaryDay;
    /**
     * Zero means no diary: onActivityCreated then loads the list page. loadUrl(String, int)
     * overwrites it so the page receives the id.
     */
    int diaryId;
    /**
     * True only after loadNewDiaryEditor or setEditMode(true). It is reported to the activity on
     * save requests and gates the post menus in refreshToolbar.
     */
    boolean isEditMode = false;

    /**
     * Puts only "day" in the arguments, so readArguments leaves diaryId at 0 and the list page
     * loads.
     */
    public static DiaryEditorFragment newInstance(CalendarDay day) {
        DiaryEditorFragment fragment = new DiaryEditorFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("day", day);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Puts only "diary_id" in the arguments, so diaryDay stays null and the current time is sent
     * as the date.
     */
    public static DiaryEditorFragment newInstance(int diaryId) {
        DiaryEditorFragment fragment = new DiaryEditorFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("diary_id", diaryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A missing key reads as 0 or null under Bundle rules. Runs in onCreate, before
     * onActivityCreated tests diaryId.
     */
    private void readArguments() {
        if (getArguments() != null) {
            diaryId = getArguments().getInt("diary_id");
            diaryDay = getArguments().getParcelable("day");
        }
    }


    /**
     * Created in onViewCreated; holds thumbnails of images picked but not yet uploaded or
     * inserted.
     */
    PhotoAdapter pickImageAdapter;
    /**
     * Null means no location. The cancel listener clears it, each LocationInfo event replaces it,
     * and the map picker gets it as its starting model.
     */
    Bundle locationBundle;

    /**
     * Replaced by a new uploader each time showTaskAttachments starts a batch.
     */
    com.melverel.cloudoffice.UI.Task.api.BatchUploader taskAttachmentAdapter;
    /**
     * Latest AlbumGroup from AlbumHelper. updateEditorState counts its pictures as unsaved data.
     */
    AlbumGroup selectedAlbum;
    int pickImageCount;

    /**
     * List page in view mode; pull-to-refresh is switched off while it loads.
     */
    public void loadDiaryList() {
        String url = appendLanguage("https://editorapi.office.example/html/life/diary_publist.html");
        setRefreshEnabled(false);
        isEditMode = false;
        loadUrl(url);
    }

    /**
     * Builds the editor URL, for example "page.html" becomes
     * "page.html?lang=xx&diary_id=42&token=<cookie>". appendLanguage chooses "?" or "&", so the
     * later parameters can always use "&". History and the in-memory cache are cleared so stale
     * content is not shown.
     */
    public void loadEditorPage(String url, int diary_id) {
        isEditMode = false;
        url = appendLanguage(url);
        url = new StringBuilder(url).append("&").append("diary_id").append("=").append(diary_id)
                .append("&").append("token").append("=").append(cookie).toString();
        diary_editor_view.setVisibility(View.VISIBLE);
        diary_editor_view.clearHistory();
        diary_editor_view.clearCache(false);
        loadUrl(url);
    }

    /**
     * Same page with edit_mode=1; because the URL already has "?", appendLanguage adds "&lang=".
     */
    public void loadNewDiaryEditor() {
        String url = appendLanguage("https://editorapi.office.example/html/life/diary_publist.html?edit_mode=1");
        setRefreshEnabled(false);
        isEditMode = true;
        loadUrl(url);
    }


    /**
     * Null-safe because the refresh layout is bound only once the view exists.
     */
    public void setRefreshEnabled(boolean enabled) {
        if (refreshLayout != null) {
            refreshLayout.setEnabled(enabled);
        }
    }

    public void setRefreshing(boolean forceRefresh) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(forceRefresh);
        }
    }

    /**
     * Example: "a.html" becomes "a.html?lang=en", and "a.html?x=1" becomes "a.html?x=1&lang=en".
     * It only tests whether "?" appears anywhere in the URL.
     */
    private String appendLanguage(String url) {
        return new StringBuilder(url).append((url.contains("?") ? "&" : "?") + "lang=" + LocaleManager.getInstance(getActivity()).getLanguageCode()).toString();
    }

    /**
     * Every page load in this class passes through here, except javascript calls and reload().
     */
    public void loadUrl(String url) {
        // switch to the RC environment hosts when enabled in the settings
        if (SettingManager.getInstance().getConfigureSettings().isRcEnabled()) {
            // String.replace swaps every match, so both the scheme and each occurrence of the host
            // fragment change.
            url = url.replace("https://", "http://").replace("office.example", "officerc.example");
        }
        // Masks the token value before logging: "token=abc&x=1" is logged as "token=***&x=1".
        Logger.debug("**************", "url: " + url.replaceAll("token=[^&]*", "token=***"));
        diary_editor_view.loadUrl(url);
    }

    /**
     * Cancelling the location clears locationBundle; resetting it reopens the map picker.
     */
    public void bindLocationListeners() {
        if (location_view != null) {
            location_view.setOnCancelListener(DiaryEditorFragment.this::clearLocationBundle);
            location_view.setOnResetLocaleListener(DiaryEditorFragment.this::resetLocation);
        }
    }

    private void clearLocationBundle() {
        locationBundle = null;
    }

    private void resetLocation() {
        onClickPickLocation();
    }

    /**
     * Tapping a thumbnail removes it from the adapter and then calls onRemove to resync the album
     * and counter. The fragment is also the adapter's remove listener.
     */
    public void setupPickImageList() {
        pickImageAdapter = new PhotoAdapter(getActivity(), userId);
        pickImageAdapter.setOnRemoveListener(this);
        mPickListView.setAdapter(pickImageAdapter);
        mPickListView.setOnItemClickListener((parent, view, position, id) -> {
            pickImageAdapter.removeItemAt(position);
            onRemove(view, position);
        });
    }

    /**
     * Sizes the bottom panel to the stored keyboard height and starts with it hidden.
     */
    private void setupKeyboardLayout() {
        mKeyboardLayout.setOnResizeListener(this);
        mKeyboardLayout.setAutoHeightLayoutView(mBottomLayout);
        mKeyboardLayout.setAutoViewHeight(SettingManager.getInstance().getGlobalSettings().getKeyboardHeight());
        mKeyboardLayout.hideAutoView();
        mKeyboardLayout.setAutoViewUIListener(this);
    }

    private void setupRefresh() {
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(this::onRefreshRequested);
        }
    }

    /**
     * Only hides the loading state and sets pageReady; it does not reload the page. Because
     * onPageFinished clears pageReady, the overlay is suppressed for just the next load.
     */
    private void onRefreshRequested() {
        if (getActivity() instanceof DiaryDetailActivity) {
            ((DiaryDetailActivity) getActivity()).setLoadingVisible(false);
        }
        mLoading.setVisibility(View.GONE);
        pageReady = true;
    }

    /**
     * After the base refresh, starts the refresh layout's automatic refresh when the layout is
     * bound.
     */
    @Override
    public void refreshData() {
        super.refreshData();
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.rz;
    }

    /**
     * Registers with EventBus here and unregisters in onDestroy, so LocationInfo events keep
     * arriving even when the view is recreated.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
        readArguments();
    }



    /**
     * Resumes the WebView and calls the page's updateUserSetting function each time the fragment
     * returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (diary_editor_view != null) {
            diary_editor_view.resumeWebView();
            diary_editor_view.loadUrl("javascript:updateUserSetting()");
        }
    }

    /**
     * setupWebView runs first so the bridge and clients are in place before any URL is loaded. The
     * later steps need the views bound by the base class.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupWebView();
        bindLocationListeners();
        setupPickImageList();
        setupKeyboardLayout();
        setupRefresh();
    }

    /**
     * The list is loaded only when no diary id was given; otherwise the host must call
     * loadUrl(url, id). AlbumHelper is attached through the child fragment manager with this
     * fragment as its listener, so picks arrive in onReady.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (diaryId == 0) {
            loadDiaryList();
        }
        albumHelper = AlbumHelper.attach(getChildFragmentManager(), null);
        albumHelper.setListener(this);
    }


    @Override
    public void onPause() {
        super.onPause();
        if (diary_editor_view != null) {
            diary_editor_view.pauseWebView();
        }
    }

    /**
     * Destroys the WebView together with the view hierarchy; later calls rely on the null checks
     * around diary_editor_view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (diary_editor_view != null) {
            diary_editor_view.destroy();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Called from the page through the bridge. Returns a JSON string with gid, user_id and
     * user_name, or an empty string if building the JSON throws.
     */
    private String buildUserInfoJson() {
        String userInfo = "";
        try {
            JSONObject obj = new JSONObject();
            AccountManager2 account = YYWCloudOfficeApplication.getInstance().getAccount();
            account.getCurrentGroup();
            CloudContact cloudContact = CloudContactHelper.getInstance().findOrFetchContact(userId, account.getAccountName());
            account.getSecondaryDomain();
            String userName = "";
            if (cloudContact != null) {
                userName = cloudContact.getUserName();
            }
            userName = account.getSecondaryDomain();
            obj.put("gid", userId);
            obj.put("user_id", account.getAccountName());
            obj.put("user_name", userName);

            userInfo = obj.toString();
        } catch (JSONException e) {
            Logger.error(e);
        }
        return userInfo;

    }

    /**
     * Configures scrolling, caching, the bridge and both clients. Must run before loadUrl, which
     * onViewCreated ensures.
     */
    void setupWebView() {
        diary_editor_view.setHorizontalScrollBarEnabled(false);
        diary_editor_view.setVerticalScrollBarEnabled(true);
        WebUtils.configureWebView(diary_editor_view, false);
        WebUtils.configureCache(diary_editor_view, getActivity());
        diary_editor_view.addJavascriptInterface(jsInterface, "JSInterface2Java");

        diary_editor_view.setWebViewClient(new BaseWebViewClient() {

            // WebUtils.handleUrl's result decides whether the WebView skips loading the URL
            // itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return WebUtils.handleUrl(getActivity().getApplicationContext(), url);
            }

            // Sets pageLoading before the activity check, so isBusy reports busy even when the
            // rest is skipped. A hardware layer is used during loading and dropped in
            // onPageFinished.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                pageLoading = true;

                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }

                view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                super.onPageStarted(view, url, favicon);
                // pageReady is true only right after a pull-to-refresh, and then the overlay stays
                // hidden.
                if (!pageReady) {
                    mLoading.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Logger.error("onPageFinished", "url = " + url);
                pageLoading = false;
                if(getActivity() == null || getActivity().isFinishing()) {
                    return;
                }

                view.setLayerType(View.LAYER_TYPE_NONE, null);

                super.onPageFinished(view, url);

                if(refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
                // Reset so the next page load shows the overlay again.
                pageReady = false;

                mLoading.setVisibility(View.GONE);
            }

            // Both error overloads, the request-based one and the older code-based one, clear
            // pageLoading so isBusy does not stay true after a failed load.
            @Override
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(webView, request, error);
                pageLoading = false;
            }

            @Override
            public void onReceivedError( WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                pageLoading = false;
            }
        });

        diary_editor_view.setWebChromeClient(new CustomWebChromeClient(diary_editor_view) {
            @Override
            public void onReachedMaxAppCacheSize(long requiredStorage, long quota,
                                                 android.webkit.WebStorage.QuotaUpdater quotaUpdater) {

                super.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
                // Grants twice what the page asked for, for example a 5 MB request becomes a 10 MB
                // quota.
                quotaUpdater.updateQuota(requiredStorage * 2);
            }
        });

        // Bridge methods are invoked on the WebView's JavaBridge thread, not the UI thread. That
        // is why the listeners below hop to the UI thread with post, runOnUiThread or observeOn
        // before touching views.
        jsInterface.setOnGetUserInfoListener(this::buildUserInfoJson);
        jsInterface.setOnHasDataListener(this::updateEditorState);
        jsInterface.setOnGetApplyPostInfoListener((String callback) -> {
            callJsApplyPost(callback);
        });
        jsInterface.setOnPutApplyListener((String callback) -> {
            requestApply(callback);
        });
        jsInterface.setOnSetTextLinkListener((text, href) -> {
            setTextLink(text, href);
        });
        jsInterface.setShowImageClick((List<String> paths, int pos) -> {
            browsePictures(paths, pos);
        });

        jsInterface.setOnDiaryPictureClickListener((List<String> paths, int pos) -> {
            previewPictures(paths, pos);
        });
        jsInterface.setOnSetTextStyleListener((String style) -> setTextStyle(style));
        jsInterface.setOnRangTextListener((String text) -> applyRangeText(text));
        jsInterface.setOnActionStateListener((String json) -> updateUndoRedo(json));
        jsInterface.setOnWordCountListener((int count) -> {
            ignoreCount(count);
        });
        jsInterface.setOnSelectDataListener((time, callback) -> pickDate(time, callback));
        jsInterface.setOnSelectTagsListener((tagsJson) -> {
            onSelectTags(tagsJson);
        });
        // Builds the JSON the page reads at startup. diary_id is included only when it is nonzero,
        // and token falls back to an empty string. currentDate is in whole seconds, so 90500 ms
        // becomes 90.
        jsInterface.setOnGetInformInfoListener(new JavascriptBridge.GetInformInfoListener() {
            @Override
            public String onGetInformData() {
                String jsonStr = "";
                JSONObject obj = new JSONObject();
                try {
                    if (diaryId != 0)
                        obj.put("diary_id", diaryId);
                    if (!TextUtils.isEmpty(cookie)) {
                        obj.put("token", cookie);
                    } else {
                        obj.put("token", "");
                    }
                    if (diaryDay != null) {
                        obj.put("currentDate", diaryDay.getDate().getTime() / 1000);
                    } else {
                        obj.put("currentDate", new Date().getTime() / 1000);
                    }
                    jsonStr = obj.toString();
                    Logger.debug("DiaryEditor", "onGetInformData diary_id = " + obj.opt("diary_id")
                            + ", currentDate = " + obj.opt("currentDate"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    // On a JSON failure the page gets an empty string instead of partial data.
                    return "";
                }
                return jsonStr;
            }
        });
        // Each reply moves to the UI thread before updating the editor menu's dialogs or messages.
        jsInterface.setOnReplyListener(new JavascriptBridge.ReplyListener() {
            @Override
            public void onWebReplySuccess(String msg) {
                getActivity().runOnUiThread(() -> dismissDialogs(msg));
            }

            private void dismissDialogs(String msg) {
                h5_editor_menu_view.dismissReplaceDialogs(msg);
            }

            @Override
            public void onReplyFailed(String msg) {
                getActivity().runOnUiThread(() -> showWarningMessage(msg));
            }

            private void showWarningMessage(String msg) {
                h5_editor_menu_view.showWarning(msg);
            }

            @Override
            public void onWebReplyWarning(String msg) {
                getActivity().runOnUiThread(() -> showInfoMessage(msg));
            }

            private void showInfoMessage(String msg) {
                h5_editor_menu_view.showInfo(msg);
            }
        });
        h5_editor_menu_view.setWebView(diary_editor_view);
    }

    /**
     * Calls the page callback with an empty JSON object string, as in "cb('{}')", but only when
     * the name passes isCallbackName.
     */
    private void callJsApplyPost(String callback) {

        if (diary_editor_view != null && isCallbackName(callback)) {
            diary_editor_view.loadUrl("javascript:" + callback + "('{}')");
        }
    }

    /**
     * Emits isEditMode on the io scheduler and delivers it on the main thread. There, a
     * DiaryEditorActivity host is asked to save, given the flag and the page's callback name.
     */
    private void requestApply(String callback) {

        Observable.create((Observable.OnSubscribe<Boolean>) subscriber -> {
            emitEditMode(subscriber);
        }).observeOn(AndroidSchedulers.mainThread())
          .subscribeOn(Schedulers.io())
          .subscribe(result -> onApplyResult(callback, result));
    }

    private void emitEditMode(Subscriber<? super Boolean> subscriber) {
        try {
            subscriber.onNext(isEditMode);
            subscriber.onCompleted();
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    private void onApplyResult(String callback, Boolean result) {
        if (getActivity() instanceof DiaryEditorActivity) {
            ((DiaryEditorActivity) getActivity()).saveDiary(result, callback);
        }
    }

    /**
     * Posted to the WebView because the bridge call arrives off the UI thread and the link dialog
     * is a view.
     */
    private void setTextLink(String text, String href) {

        diary_editor_view.post(() -> {
            setMenuLink(text, href);
        });
    }

    private void setMenuLink(String text, String href) {
        h5_editor_menu_view.showLinkDialog(text, href);
    }

    /**
     * Hands the name list and start index to the browser through MemoryCache under the key
     * "TaskPictureBrowserActivity" before starting it.
     */
    private void browsePictures(List imageNames, int position) {
        FileList items = new FileList();
        items.setIndex(position);
        items.setNames(imageNames);
        MemoryCache.getInstance().put("TaskPictureBrowserActivity", items);
        TaskPictureBrowserActivity.start(getActivity());
    }

    /**
     * Same hand-off as browsePictures, using the same cache key.
     */
    private void previewPictures(List imageNames, int position) {
        FileList items = new FileList();
        items.setIndex(position);
        items.setNames(imageNames);
        MemoryCache.getInstance().put("TaskPictureBrowserActivity", items);
        TaskPictureBrowserActivity.start(getActivity());
    }

    /**
     * Parses the style JSON on the io scheduler and applies it to the editor menu buttons on the
     * main thread.
     */
    private void setTextStyle(String styleJson) {
        Observable.create((Observable.OnSubscribe<RichTextStyle>) (Subscriber<? super RichTextStyle> subscriber) -> {
            emitTextStyle(styleJson, subscriber);
        }).observeOn(AndroidSchedulers.mainThread())
          .subscribeOn(Schedulers.io())
          .subscribe(this::applyEditMenuStyle);
    }

    private static void emitTextStyle(String styleJson, Subscriber<? super RichTextStyle> subscriber) {
        RichTextStyle richStyle = new RichTextStyle(styleJson);
        subscriber.onNext(richStyle);
        subscriber.onCompleted();
    }

    private void applyEditMenuStyle(RichTextStyle richStyle) {
        if (h5_editor_menu_view != null) {
            h5_editor_menu_view.setEditMenuBtnStyle(richStyle);
        }
    }

    /**
     * Selected text from the page opens the link dialog after a delay; this is skipped while the
     * menu view is unbound.
     */
    private void applyRangeText(String text) {
        if (h5_editor_menu_view != null) {
            h5_editor_menu_view.showLinkDialogDelayed(text);
        }
    }

    /**
     * Missing keys read as 0 through optInt. Empty or malformed JSON changes nothing, and only a
     * DiaryEditorActivity host gets the counts.
     */
    private void updateUndoRedo(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        if (getActivity() instanceof DiaryEditorActivity) {
            try {
                JSONObject obj = new JSONObject(json);
                int undoCount = obj.optInt("undo");
                int rendoCount = obj.optInt("redo");
                ((DiaryEditorActivity) getActivity()).updateMenuCounts(undoCount, rendoCount);
            } catch (Exception e) {

            }
        }
    }

    /**
     * The page passes milliseconds, which seed the picker calendar; the chosen date is returned
     * through onDatePicked.
     */
    private void pickDate(long time, String callback) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        if (getActivity() instanceof DiaryEditorActivity) {
            ((DiaryEditorActivity) getActivity()).showTimePicker((date) -> {
                onDatePicked(callback, date);
            }, cal);
        }
    }

    /**
     * Posted to the WebView so the javascript call runs on the UI thread.
     */
    private void onDatePicked(String callback, Date date) {
        diary_editor_view.post(() -> {
            callJsWithDate(callback, date);
        });
    }

    /**
     * Passes the date as epoch milliseconds: callback "editor.setDate" with time 1234 loads
     * "javascript:editor.setDate(1234)".
     */
    private void callJsWithDate(String callback, Date date) {
        if (diary_editor_view != null && isCallbackName(callback)) {
            diary_editor_view.loadUrl("javascript:" + callback + "(" + date.getTime() + ")");
        }
    }

    /**
     * Accepts only dotted identifier paths such as "a", "obj.cb" or "$x.y_1". Inputs like "a()",
     * "a;b", "1a" or "" fail, and null gives false. Only names that pass are spliced into
     * javascript URLs.
     */
    private static boolean isCallbackName(String callback) {
        return callback != null && callback.matches("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*");
    }

    /**
     * Posts to the WebView's thread and then opens the activity's search screen.
     */
    private void onSelectTags(String tagsJson) {
        if (diary_editor_view != null) {
            diary_editor_view.post(() -> {
                finishSelectTags();
            });
        }
    }

    private void finishSelectTags() {
        ((DiaryEditorActivity) getActivity()).openSearch();
    }

    private static void ignoreCount(int count) {

    }



    /**
     * Copies the adapter's remaining items back into selectedAlbum, so the next media picker
     * starts from what is left, then refreshes the counter and the strip.
     */
    @Override
    public void onRemove(View view, int location) {
        if (selectedAlbum != null) {
            selectedAlbum.setAlbums(pickImageAdapter.getItems());
        }
        setPickCount(pickImageAdapter.getCount());
        updatePickImageVisibility();
    }

    private void updatePickImageVisibility() {
        if (pickImageAdapter.getCount() > 0) {
            mPickImageLayout.setVisibility(View.VISIBLE);
        } else {
            mPickImageLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Set by pull-to-refresh and cleared when a page finishes, so it suppresses the loading
     * overlay for one load.
     */
    private boolean pageReady = false;

    /**
     * When the editor has content, it asks the page to run checkHasData. When the editor is empty,
     * it skips the page and calls updateEditorState(0) on the UI thread.
     */
    public void checkHasData4() {
        if (!diary_editor_view.isEditorEmpty()) {
            diary_editor_view.loadUrl("javascript:checkHasData()");
        } else {
            diary_editor_view.post(() -> {
                forceSaveDraft();
            });
        }
    }

    /**
     * Count 0 means the page has no content, so only pending picked pictures can keep the discard
     * dialog showing.
     */
    private void forceSaveDraft() {
        updateEditorState(0);
    }

    /**
     * Tells the page the save succeeded and clears dataChanged, so later album picks go back to
     * the thumbnail strip.
     */
    public void onSaveSuccess() {
        diary_editor_view.loadUrl("javascript:saveSuccess()");
        setDataChanged(false);
    }

    /**
     * Passes 'undo' to the page's setUeditorHtml; redoEditor passes 'redo' the same way.
     */
    public void undoEditor() {
        String redoStr = "javascript:setUeditorHtml('undo')";
        diary_editor_view.loadUrl(redoStr);
    }

    public void redoEditor() {
        String redoStr = "javascript:setUeditorHtml('redo')";
        diary_editor_view.loadUrl(redoStr);
    }

    public void appendHtml(String html) {
        diary_editor_view.insertHtml(html);
    }

    /**
     * The discard dialog is shown when the page reports count 1 or the album still holds pictures,
     * and hidden otherwise. For example, count 0 with two picked pictures shows it, while count 0
     * with no album hides it.
     */
    public void updateEditorState(int count) {
        if(getActivity() instanceof DiaryEditorActivity) {
            if (count != 1 && (selectedAlbum == null || !selectedAlbum.hasAlbums())) {
                ((DiaryEditorActivity) getActivity()).hideDiscardDialog();
            } else {
                ((DiaryEditorActivity) getActivity()).showDiscardDialog();
            }
        }
    }

    /**
     * Swaps in the editor menu and runs onAlbumSelected on the current album so pending picks get
     * inserted or uploaded. Setting dataChanged makes later onReady results go straight to
     * insertion.
     */
    @OnClick(R.id.select_editor)
    public void onClickEditorBtn() {
        h5_editor_menu_view.setVisibility(View.VISIBLE);
        layout_post_menus.setVisibility(View.GONE);
        h5_editor_menu_view.setOnEditorMenuVisibleListener(visible -> setEditorMenuVisible(visible));
        onAlbumSelected(selectedAlbum);
        setDataChanged(true);
    }

    /**
     * Whatever value the menu reports, this hides the editor menu and restores the post menus.
     */
    private void setEditorMenuVisible(boolean visible) {
        h5_editor_menu_view.setVisibility(View.GONE);
        layout_post_menus.setVisibility(View.VISIBLE);
    }

    /**
     * True once the editor menu has been opened and false after onSaveSuccess; onReady uses it to
     * choose between inserting and listing.
     */
    boolean dataChanged = false;

    public void setDataChanged(boolean changed) {
        dataChanged = changed;
    }

    public boolean isDataChanged() {
        return dataChanged;
    }

    /**
     * A null album is ignored. Local pictures go through BatchUploader; otherwise the cloud items
     * are passed to MediaSizeHelper, whose callback inserts the resulting path.
     */
    private void onAlbumSelected(AlbumGroup selectedAlbum) {
        if(selectedAlbum == null) {
            return;
        }
        if (selectedAlbum.hasLocalAlbum()) {
            showTaskAttachments(selectedAlbum.toMessageItems(userId), false);
        } else {
            MediaSizeHelper.fetchSizeString(getActivity(), selectedAlbum.getCloudAlbums(), path -> onPictureSaved(path));
        }

    }

    /**
     * Stops if the activity is finishing. Otherwise it inserts the image outside the content
     * position and empties the pending picks.
     */
    private void onPictureSaved(String picPath) {
        if (getActivity().isFinishing()) {
            return;
        }

        insertImage(picPath, false);
        clearPickImages();
    }


    /**
     * A null or empty list does nothing. Each call starts a fresh uploader; per-item and progress
     * events go to a DiaryEditorActivity host, and completion inserts the URL with the given
     * inContent flag.
     */
    public void showTaskAttachments(List<MessageItem> messages, boolean inContent) {
        if (messages == null || messages.isEmpty()) {
            return;
        }
        taskAttachmentAdapter = new com.melverel.cloudoffice.UI.Task.api.BatchUploader(getActivity(), messages);
        taskAttachmentAdapter.setListener(new com.melverel.cloudoffice.UI.Task.api.BatchUploader.Listener() {
            @Override
            public void onItem(MessageItem item) {
                if (getActivity() instanceof DiaryEditorActivity) {
                    ((DiaryEditorActivity) getActivity()).onAttachmentItem(item);
                }
            }

            @Override
            public void onComplete(String source, String url) {
                insertImage(url, inContent);
                clearPickImages();
                if (getActivity() instanceof DiaryEditorActivity) {
                    ((DiaryEditorActivity) getActivity()).resetSubmitState();
                }
            }

            @Override
            public void onProgress(int progress, int total) {
                if (getActivity() instanceof DiaryEditorActivity) {
                    ((DiaryEditorActivity) getActivity()).onUploadProgress(progress, total);
                }
            }
        });
        taskAttachmentAdapter.start();
    }

    /**
     * Empties the album's list, the badge and the strip together so they stay in step.
     */
    private void clearPickImages() {
        selectedAlbum.setAlbums(new ArrayList<>());
        setPickCount(0);
        pickImageAdapter.clearItems();
    }

    /**
     * Zero or a negative count hides the badge; a positive one shows its decimal text.
     */
    public void setPickCount(int pickCount) {
        if (pickCount > 0) {
            tv_pick_image_count.setVisibility(View.VISIBLE);
            tv_pick_image_count.setText(String.valueOf(pickCount));
        } else {
            tv_pick_image_count.setVisibility(View.GONE);
        }
    }

    /**
     * An empty or null URL is skipped. Otherwise the URL goes inside single quotes and the flag as
     * a literal, for example "setAppInserImage('u',true)".
     */
    public void insertImage(String imgUrl, boolean inContent) {
        if (!TextUtils.isEmpty(imgUrl)) {
            diary_editor_view.loadUrl("javascript:setAppInserImage('" + imgUrl + "'," + inContent + ")");
        }
    }



    /**
     * Always stores the group. Once dataChanged is set, the pictures are inserted or uploaded at
     * once; before that they only fill the strip and badge.
     */
    @Override
    public void onReady(String sign, AlbumGroup albumGroup) {
        selectedAlbum = albumGroup;
        if (isDataChanged()) {
            onAlbumSelected(albumGroup);
        } else {
            pickImageAdapter.clearItems();
            pickImageAdapter.addAll(albumGroup.getAlbums());
            pickImageCount = albumGroup.getAlbumCount();
            setPickCount(pickImageCount);
            updatePickImageVisibility();
        }
    }

    /**
     * At most 15 items; the current album is passed so earlier picks appear in the picker, and the
     * choice sign comes from albumHelper.
     */
    private void openMediaChoice() {
        MediaChoiceActivity.MediaChoiceBuilder builder = new MediaChoiceActivity.MediaChoiceBuilder(getActivity());
        builder.setGid(userId);

        builder.setChoiceSign(albumHelper.getDisplayName())
                .setMaxCount(15)
                .setMinSize(-1L)
                .setAlbumData(selectedAlbum)
                .setAlbumType(0)
                .setSortType(100)
                .setFilterType(100)
                .setOkMenuAlways(true)
                .setActivityClass(MediaChoiceForTaskActivity.class);

        builder.start();
    }

    AlbumHelper albumHelper;

    /**
     * A null list counts as 0, which hides the badge.
     */
    public void showTaskList(TopicTagList tagList) {
        int taskCount = 0;
        if (tagList != null) {
            taskCount = tagList.getTagCount();
        }

        if (taskCount > 0) {
            tv_select_tag_count.setVisibility(View.VISIBLE);
            tv_select_tag_count.setText(String.valueOf(taskCount));
        } else {
            tv_select_tag_count.setVisibility(View.GONE);
        }
    }

    /**
     * 查看与编辑之间切换：编辑时可下拉刷新关闭、编辑菜单栏可用
     */
    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
        setRefreshEnabled(!editMode);
    }

    /**
     * 页面加载中为忙
     */
    public boolean isBusy() {
        return pageLoading;
    }

    /**
     * 进入编辑前通知页面切到编辑状态
     */
    public void prepareEdit() {
        if (diary_editor_view != null) {
            diary_editor_view.loadUrl("javascript:setEditMode(1)");
        }
    }

    public void setTopicList(TopicTagList topicList) {
        showTaskList(topicList);
    }

    public void setLocation(Bundle location) {
        setLocationData(location);
    }

    /**
     * 重新载入正文；clearCache 为 true 时先清掉页面缓存
     */
    public void refreshContent(boolean clearCache) {
        if (diary_editor_view != null) {
            if (clearCache) {
                diary_editor_view.clearCache(false);
            }
            diary_editor_view.reload();
        }
    }

    /**
     * The post menus appear only when visible is true and the fragment is in edit mode; visible
     * true with isEditMode false gives GONE.
     */
    public void refreshToolbar(boolean visible) {
        if (layout_post_menus != null) {
            layout_post_menus.setVisibility(visible && isEditMode ? View.VISIBLE : View.GONE);
        }
    }

    public void showEditBar(boolean show) {
        if (bottom_bar != null) {
            bottom_bar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Records the id first, so onGetInformData sends it to the page once it loads.
     */
    public void loadUrl(String url, int diaryId) {
        this.diaryId = diaryId;
        loadEditorPage(url, diaryId);
    }

    public Bundle getLocationData() {
        return locationBundle;
    }

    /**
     * Null keeps the previous location. The address shown comes from the bundle's "name" entry.
     */
    public void setLocationData(Bundle locationData) {
        if (locationData != null) {
            this.locationBundle = locationData;
            location_view.setAddress(locationBundle.getString("name"));
        }
    }


    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public void showTaskList(LocalPhoto item) {

    }

    /**
     * Both bound views open the media picker.
     */
    @OnClick({2131297856, R.id.select_image})
    public void onImageClick() {
        openMediaChoice();
    }

    @OnClick(R.id.select_tag)
    public void onTopicClick() {
        ((DiaryEditorActivity) getActivity()).setWaitingTopic(false);
    }

    /**
     * Opens the map with the current bundle as its starting model and this fragment's identity
     * string as the sign extra.
     */
    @OnClick(R.id.select_location)
    public void onClickPickLocation() {
        CommonShowMapActivity.CommonMapIntentBuilder builder = new CommonShowMapActivity.CommonMapIntentBuilder(getActivity());
        builder.setActivityClass(CommonShowMapActivity.class);
        builder.setModuleSign(2);
        builder.setLocationModel(locationBundle).setSignExtra(IdentityUtils.identityString(this)).start();
    }

    /**
     * EventBus delivers onEventMainThread methods on the main thread. A new bundle replaces the
     * old one, and "location" joins latitude and longitude, so "1.5" and "2.5" give "1.5,2.5";
     * "pic" holds the district and "mid" the province.
     */
    public void onEventMainThread(LocationInfo info) {
        location_view.setAddress(info.name);

        locationBundle = new Bundle();
        StringBuffer location = new StringBuffer().append(info.latitude).append(",").append(info.longitude);
        locationBundle.putString("location", location.toString());
        locationBundle.putString("address", info.address);
        locationBundle.putString("name", info.name);
        locationBundle.putString("pic", info.district);
        locationBundle.putString("mid", info.province);
        locationBundle.putString("latitude", info.latitude);
        locationBundle.putString("longitude", info.longitude);
    }

    public void setBottomMenuVisible(boolean visible) {
        bottom_menu_layout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public CustomWebView getWebView() {
        return diary_editor_view;
    }

    public AlbumGroup getSelectedAlbum() {
        return selectedAlbum;
    }


    /**
     * Posted to the layout's queue, so the strip's visibility is recomputed after the current
     * callback returns.
     */
    @Override
    public void onTailFull(int h) {
        mKeyboardLayout.post(() -> updatePickImageLayout());
    }

    private void updatePickImageLayout() {
        updatePickImageVisibility();
    }

    @Override
    public void onAutoViewShow() {

    }

    @Override
    public void onAutoViewHide() {

    }

    /**
     * Posted like onTailFull, hiding the thumbnail strip whatever its item count.
     */
    @Override
    public void onHeadFull(int h) {
        mKeyboardLayout.post(() -> hidePickImageLayout());
    }

    private void hidePickImageLayout() {
        mPickImageLayout.setVisibility(View.GONE);
    }

    @Override
    public void onNeitherFull(int h) {

    }

    public void onResizeHeight(int h) {

    }

    public void onChoiceReset() {
    }


    public boolean isPageLoading() {
        return pageLoading;
    }

    /**
     * True from onPageStarted until onPageFinished or either error callback; isBusy and
     * isPageLoading both return it.
     */
    private boolean pageLoading = false;

    /**
     * Callback type for receiving a chosen date.
     */
    public interface DateTimeListener {
        void onSetDateTime(Date date);
    }

}
