package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.MenuItemCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;
import cn.dreamtobe.kpswitch.util.KeyboardUtil;
import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;
import cn.dreamtobe.kpswitch.widget.KPSwitchRootRelativeLayout;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.MapCommonUI.event.LocationInfo;
import com.melverel.cloudoffice.UI.Message.Fragment.EmotionReplyFragment;
import com.melverel.cloudoffice.UI.Message.activity.AbsRecorderAndPlayerActivity;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.UI.Message.view.FullDragViewModify;
import com.melverel.cloudoffice.UI.Task.Activity.ManageTaskH5Activity;
import com.melverel.cloudoffice.UI.Task.Adapter.PhotoAdapter;
import com.melverel.cloudoffice.UI.Task.Fragment.UserSelectorFragment;
import com.melverel.cloudoffice.UI.Task.Model.RichTextStyle;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetail2;
import com.melverel.cloudoffice.UI.Task.View.BaseWebViewClient;
import com.melverel.cloudoffice.UI.Task.View.CustomWebChromeClient;
import com.melverel.cloudoffice.UI.Task.View.LocationView;
import com.melverel.cloudoffice.UI.Task.View.PickImageLayout;
import com.melverel.cloudoffice.UI.Task.View.h5editor.H5EditorCallback;
import com.melverel.cloudoffice.UI.Task.View.h5editor.H5EditorView;
import com.melverel.cloudoffice.UI.Task.api.BatchUploader;
import com.melverel.cloudoffice.UI.Task.presenter.TaskInfo;
import com.melverel.cloudoffice.UI.map.activity.CommonShowMapActivity;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.MultiContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.SingleContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.CombineGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.PreferenceHelper;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.debug.DebugLogger;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.H5EditorMenuView;
import com.melverel.cloudoffice.View.ImageRedCircleView;
import com.melverel.cloudoffice.View.InterceptLongClickLinearLayout;
import com.melverel.cloudoffice.View.LoadDialog;
import com.melverel.cloudoffice.plugin.emotion.model.EmojiNetItemMessage;
import com.melverel.cloudoffice.plugin.gallery.album.AlbumHelper;
import com.melverel.cloudoffice.plugin.gallery.album.MediaSizeHelper;
import com.melverel.cloudoffice.plugin.gallery.album.activity.MediaChoiceActivity;
import com.melverel.cloudoffice.plugin.gallery.album.activity.MediaChoiceForTaskActivity;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;
import com.melverel.cloudoffice.plugin.gallery.album.model.LocalPhoto;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CalendarEditReasonFragment extends AbsCalendarFragment
        implements EmotionReplyFragment.EmotionClickListener, EmotionReplyFragment.NetItemClickListener,
        AlbumHelper.Callback {

    public interface HostCallback {
    }

    @BindView(R.id.webview)
    H5EditorView mWebView;

    @BindView(R.id.progress)
    ProgressBar mProgressBar;

    @BindView(R.id.h5_editor_menu_view)
    H5EditorMenuView mEditorMenuView;

    @BindView(R.id.layout_bottom_menu)
    View mBottomCommonMenu;

    @BindView(R.id.emotion_layout)
    View mBottomEmotionLayout;

    @BindView(R.id.pick_image_layout)
    PickImageLayout mPickImageLayout;

    @BindView(R.id.select_file)
    View mSelectFile;

    @BindView(R.id.select_image)
    View mSelectImage;

    @BindView(R.id.select_editor)
    View mSelectEditor;

    @BindView(R.id.select_emotion)
    TextView mSelectEmotion;

    @BindView(R.id.select_location)
    View mSelectLocation;

    @BindView(R.id.location_view)
    LocationView mLocationView;

    @BindView(R.id.root_h5_layout)
    KPSwitchRootRelativeLayout mKeyboardLayout;

    @BindView(R.id.root_panel)
    KPSwitchPanelLinearLayout mKeyboardPanel;

    @BindView(R.id.tv_pick_image_count)
    ImageRedCircleView mImageCountTv;

    private HostCallback mCallback = null;

    // members
    EmotionReplyFragment mEmotionFragment;
    AlbumHelper mAlbumHelper;
    Bundle mLocationBundle;
    private String mCalendarId;
    private String mPid;

    private TaskInfo mEditParams;
    PhotoAdapter mPickImageAdapter;
    private boolean mMultiChoice;
    LoadDialog mLoadDialog;
    private String mPendingId;
    BatchUploader mTaskFileAdapter;
    UserSelectorFragment mUserSelectorFragment;
    @BindView(R.id.btn_recorder)
    TextView mRecorderBtn;
    @BindView(R.id.full_record_view)
    FullDragViewModify full_record_view;
    @BindView(R.id.full_record_layout)
    RelativeLayout full_record_layout;
    @BindView(R.id.parent_recorder_btn)
    RelativeLayout parent_recorder_btn;
    @BindView(R.id.bottom_bar)
    InterceptLongClickLinearLayout bottom_bar;

    public CalendarEditReasonFragment() {
    }

    public static CalendarEditReasonFragment newInstance(String gid, String calendarId, String pid) {
        MethodBeat.i(44562);
        Bundle args = new Bundle();
        args.putString("key_gid", gid);
        args.putString("key_calendar_id", calendarId);
        args.putString("key_pid", pid);
        CalendarEditReasonFragment fragment = new CalendarEditReasonFragment();
        fragment.setArguments(args);
        MethodBeat.o(44562);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(44563);
        super.onCreate(savedInstanceState);
        // getArguments() must be set through newInstance; a fragment created directly would throw
        // here.
        mCalendarId = getArguments().getString("key_calendar_id");
        mPid = getArguments().getString("key_pid");
        setHasOptionsMenu(true);
        // TaskInfo is built with gid from the base class, this calendar id, type 7 and the pid.
        mEditParams = new TaskInfo(gid, mCalendarId, 7, mPid);
        MethodBeat.o(44563);
    }

    @Override
    public void onResume() {
        MethodBeat.i(44564);
        super.onResume();
        // WebView timers are process-wide. They are resumed here and paused in onPause.
        mWebView.resumeTimers();
        // Pushes the current user settings into the editor page each time the screen comes back.
        mWebView.loadUrl("javascript:updateUserSetting()");
        MethodBeat.o(44564);
    }

    @Override
    public void onPause() {
        MethodBeat.i(44565);
        super.onPause();
        mWebView.pauseTimers();
        MethodBeat.o(44565);
    }

    @Override
    protected boolean usesPresenter() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        MethodBeat.i(44566);
        super.onAttach(context);
        if (context instanceof HostCallback) {
            mCallback = (HostCallback) context;
        }
        MethodBeat.o(44566);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a7i;
    }

    @Override
    protected BaseView getCalendarCallback() {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        MethodBeat.i(44567);
        super.onViewCreated(view, savedInstanceState);
        mSelectFile.setVisibility(View.GONE);
        mSelectEmotion.setVisibility(View.VISIBLE);

        initEmotionFragment();
        initWebView();
        initPickImageLayout();
        initRecordView();
        MethodBeat.o(44567);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(44568);
        super.onActivityCreated(savedInstanceState);
        // The album helper is attached to the child fragment manager. Its tag is passed to the
        // media chooser so results come back to this fragment.
        mAlbumHelper = AlbumHelper.attach(getChildFragmentManager(), null);
        mAlbumHelper.setListener(this);
        mWebView.requestFocus();
        KeyboardUtils.showSoftInput(mWebView, 200);
        EventBusUtil.register(this);
        MethodBeat.o(44568);
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(44569);
        if (mWebView != null) {
            // The WebView is destroyed before super.onDestroyView so it is released while the view
            // still exists.
            mWebView.destroy();
        }
        super.onDestroyView();
        EventBusUtil.unregister(this);
        MethodBeat.o(44569);
    }

    @SuppressWarnings("ConstantConditions")
    private void initWebView() {
        MethodBeat.i(44570);
        WebUtils.configureWebView(mWebView, false);
        WebUtils.configureCache(mWebView, getActivity());
        // Disable the scroll bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.setVerticalScrollBarEnabled(false);
        }

        if (mEditorMenuView != null) {
            mEditorMenuView.setWebView(mWebView);
        }

        mWebView.setWebViewClient(new BaseWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                MethodBeat.i(44657);
                super.onPageFinished(view, url);
                // Page callbacks can arrive after the activity finishes, so view updates are
                // skipped in that case.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (mWebView.getLayerType() == View.LAYER_TYPE_HARDWARE) {
                        mWebView.setLayerType(View.LAYER_TYPE_NONE, null);
                    }
                    mProgressBar.setVisibility(View.GONE);
                    KeyboardUtils.showSoftInput(mWebView, 100);
                    mWebView.postDelayed(this::focusEditor, 100);
                }
                MethodBeat.o(44657);
            }

            private void focusEditor() {
                MethodBeat.i(44659);
                mWebView.executeJs("editorFocus()");
                MethodBeat.o(44659);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                MethodBeat.i(44658);
                super.onPageStarted(view, url, favicon);
                if (getActivity() != null && !getActivity().isFinishing()) {
                    mProgressBar.setVisibility(View.VISIBLE);
                    if (mWebView.getLayerType() != View.LAYER_TYPE_HARDWARE) {
                        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                    }
                }
                MethodBeat.o(44658);
            }
        });
        mWebView.setWebChromeClient(new CustomWebChromeClient(mWebView) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                MethodBeat.i(45155);
                super.onProgressChanged(view, newProgress);
                if (getActivity() != null && !getActivity().isFinishing()) {
                    mProgressBar.setProgress(newProgress);
                }
                MethodBeat.o(45155);
            }
        });

        mWebView.setSelectDate(CalendarEditReasonFragment::onDateSelected);
        mWebView.setH5EditorInteractListener(new H5EditorCallback() {
            @Override
            public void onPutApply(boolean isActive, String fileName) {
                MethodBeat.i(44773);
                if (!NetworkChecker.isAvailable(getActivity())) {
                    ToastUtils.showNetworkError(getActivity());
                    MethodBeat.o(44773);
                    return;
                }
                MethodBeat.o(44773);
            }

            @Override
            public void onShowLocation(String alertMsg, String callbackId) {
                MethodBeat.i(44774);
                ToastUtils.show(getContext(), alertMsg);
                MethodBeat.o(44774);
            }

            @Override
            public void onTextStyle(RichTextStyle selectedStyle) {
                MethodBeat.i(44775);
                CalendarEditReasonFragment.this.mEditorMenuView.setEditMenuBtnStyle(selectedStyle);
                MethodBeat.o(44775);
            }

            @Override
            public String getUserInfo() {
                MethodBeat.i(44776);
                String userInfo;
                try {
                    JSONObject object = new JSONObject();
                    AccountManager2 account = YYWCloudOfficeApplication.getInstance().getAccount();
                    AccountManager2.AccountGroup group = account.getCurrentGroup();
                    // The display name prefers the contact's name in this group and falls back to
                    // the account user name. On a JSON error an empty string is returned.
                    CloudContact contact = CloudContactHelper.getInstance().findContact(gid, account.getUserId());
                    String name = account.getUserName();
                    if (contact != null) {
                        name = contact.getUserName();
                    }
                    object.put("gid", gid);
                    object.put("uid", account.getUserId());
                    object.put("name", name);
                    object.put("theme", group.getTheme());
                    userInfo = object.toString();
                } catch (JSONException e) {
                    Logger.printException(e);
                    userInfo = "";
                }
                MethodBeat.o(44776);
                return userInfo;
            }

            @Override
            public String getReplyData() {
                MethodBeat.i(44777);
                String groupInfo = getGroupInfoJson();
                MethodBeat.o(44777);
                return groupInfo;
            }

            @Override
            public void onRangeText(String latData) {
                MethodBeat.i(44778);
                mEditorMenuView.showLinkDialog("", latData);
                MethodBeat.o(44778);
            }

            @Override
            public void onSetTextLink(String uri, String content) {
                MethodBeat.i(44779);
                mEditorMenuView.showLinkDialog(uri, content);
                MethodBeat.o(44779);
            }

            @Override
            public void onSelectedMember(String sourceId, int modeCode, boolean multiMode, String selectedUsers, String callback) {
                MethodBeat.i(44780);
                mMultiChoice = multiMode;
                // The JS callback name is kept in a field because the contact picker returns its
                // result later, through the event bus. A second request before that result arrives
                // overwrites it.
                mPendingId = callback;
                if (multiMode) {
                    // Parsing the JSON selection runs on an io thread and the picker opens on the
                    // main thread. If parsing throws, the error is only logged and no picker
                    // opens.
                    Observable.just(selectedUsers)
                            .map(s -> parseSelectedUsers(s))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(selection -> showMultiContactPicker(sourceId, selection),
                                    e -> Logger.error("RxError：" + e.getMessage()));
                } else {
                    openSingleContactPicker(sourceId, true);
                }
                MethodBeat.o(44780);
            }

            @Override
            public void onAtMember(boolean isSingleMode, String callback, String chatId) {
                MethodBeat.i(44781);
                // The chat id, not the callback argument, is stored as the pending id here. The
                // callback argument becomes the picker's source id instead.
                mPendingId = chatId;
                openSingleContactPicker(callback, isSingleMode);
                MethodBeat.o(44781);
            }

            @Override
            public void onQuickSearchMember(int modeCode, String module, String callback, List<TaskDetail2> users, String addUserCallback, String searchCancel) {
                MethodBeat.i(44782);
                if (getActivity() instanceof ManageTaskH5Activity) {
                    ((ManageTaskH5Activity) getActivity()).setMemberSelected(false);
                }
                showUserSelector(modeCode, module, callback, users, addUserCallback, searchCancel);
                MethodBeat.o(44782);
            }

            @Override
            public void onHasData(int modeCode) {
            }

            @Override
            public void onActionStateChanged(int originWidth, int originHeight) {
            }

            @Override
            public void onWordCount(int menuViewHeight) {
            }

            @Override
            public void onGetImage(int realSoftKeyboardHeight) {
            }
        });
        loadUrl("https://editorapi.officehost.example/html/editor.common.html");
        initKeyboardListeners();
        MethodBeat.o(44570);
    }

    public void loadUrl(String baseUrl) {
        MethodBeat.i(44571);
        // In the rc environment the scheme is downgraded to http and the host is switched by a
        // plain text replace. A URL without these substrings is left unchanged.
        if (SettingManager.getInstance().getConfigureSettings().isRcEnvironment()) {
            baseUrl = baseUrl.replace("https://", "http://").replace("officehost.example", "officehostrc.example");
        }
        Logger.debug("devuser", "url: " + baseUrl);
        mWebView.loadUrl(baseUrl);
        MethodBeat.o(44571);
    }

    @SuppressWarnings("ConstantConditions")
    public void initKeyboardListeners() {
        MethodBeat.i(44572);
        // Keyboard height tracking and the emotion panel toggle both work on the same panel
        // layout.
        KeyboardUtil.attach(getActivity(), mKeyboardPanel, this::onKeyboardStateChanged);
        KPSwitchConflictUtil.attach(mKeyboardPanel, mSelectEmotion, mWebView, (v, switchToPanel) -> updateEmotionButton(switchToPanel));
        MethodBeat.o(44572);
    }

    private void onKeyboardStateChanged(boolean showing) {
        MethodBeat.i(44623);
        if (showing) {
            // A height of zero is not stored, so the last good keyboard height keeps sizing the
            // emotion panel.
            int keyboardHeight = KeyboardUtil.getKeyboardHeight(getActivity());
            DebugLogger.log("onKeyboardShowing", Integer.valueOf(keyboardHeight));
            if (keyboardHeight > 0) {
                // The height is read a second time here instead of reusing keyboardHeight.
                SettingManager.getInstance().getGlobalSettings().setKeyboardHeight(KeyboardUtil.getKeyboardHeight(getActivity()));
            }
            mSelectEmotion.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.tq, 0, 0);
            mSelectEmotion.setText(getResources().getString(R.string.yp));
        }
        if (mEmotionFragment != null) {
            mEmotionFragment.refreshList();
            mEmotionFragment.clearSavedIndicator();
        }
        MethodBeat.o(44623);
    }

    private void initEmotionFragment() {
        MethodBeat.i(44573);
        // Guarded so that view recreation does not add a second emotion fragment.
        if (mEmotionFragment == null) {
            mEmotionFragment = new EmotionReplyFragment.FragmentBuilder().setFromType(4).build();
            mEmotionFragment.setListener((EmotionReplyFragment.EmotionClickListener) this);
            mEmotionFragment.setNetItemListener((EmotionReplyFragment.NetItemClickListener) this);
            getChildFragmentManager().beginTransaction().replace(R.id.emotion_layout, mEmotionFragment).commit();
        }
        MethodBeat.o(44573);
    }

    private void initRecordView() {
        MethodBeat.i(44574);
        bottom_bar.setCustomerLongClickListener(v -> onBottomBarLongClick(v));
        full_record_view.setListener(new FullDragViewModify.DragListener() {
            @Override
            public void onDragStart() {
                MethodBeat.i(45218);
                if(getActivity() != null && getActivity() instanceof AbsRecorderAndPlayerActivity) {
                    ((AbsRecorderAndPlayerActivity) getActivity()).recordVoice(full_record_view, true);
                }
                MethodBeat.o(45218);
            }

            @Override
            public void onDragCancel() {
                MethodBeat.i(45219);
                if(getActivity() != null && getActivity() instanceof AbsRecorderAndPlayerActivity) {
                    ((AbsRecorderAndPlayerActivity) getActivity()).onRecordPause();
                }
                MethodBeat.o(45219);
            }

            @Override
            public void onRevokeChanged(boolean showPopup) {
                MethodBeat.i(45220);
                if(getActivity() != null && getActivity() instanceof AbsRecorderAndPlayerActivity) {
                    ((AbsRecorderAndPlayerActivity) getActivity()).setPopupMode(showPopup);
                }
                MethodBeat.o(45220);
            }

            @Override
            public void onDragTap() {
                // Do nothing.
            }
        });
        MethodBeat.o(44574);
    }

    private boolean onBottomBarLongClick(View v) {
        MethodBeat.i(44575);
        full_record_layout.setVisibility(View.VISIBLE);
        full_record_view.setMode(1);
        // Recording is prepared only when the host is a recorder activity. Without one, the
        // overlay still shows but nothing records.
        if(getActivity() != null && getActivity() instanceof AbsRecorderAndPlayerActivity)
            ((AbsRecorderAndPlayerActivity) getActivity()).prepareRecord();
        MethodBeat.o(44575);
        return true;
    }

    private void updateEmotionButton(boolean showEmotion) {
        MethodBeat.i(44576);
        mSelectEmotion.setCompoundDrawablesWithIntrinsicBounds(0, showEmotion ? R.drawable.abk : R.mipmap.tq, 0, 0);
        mSelectEmotion.setText(showEmotion ? getResources().getString(R.string.ym) : getResources().getString(R.string.yp));
        MethodBeat.o(44576);
    }

    public void showUserSelector(int modeCode, String module, String callback, List<TaskDetail2> users, String addUserCallback, String searchCancel) {
        MethodBeat.i(44577);
        mUserSelectorFragment = UserSelectorFragment.newInstance(module, callback, gid, modeCode, users, false);
        mUserSelectorFragment.setItemClickListener((UserSelectorFragment.OnItemClickListener) o -> onUserSelected(addUserCallback, o));
        mUserSelectorFragment.setAddContactListener(v -> runJsFunction(searchCancel, v));
        mUserSelectorFragment.setClearTextListener(() -> restoreSearch());
        // The selector is attached to the activity's fragment manager, not the child manager, so
        // it must be detached through the same manager.
        mUserSelectorFragment.attachTo(getActivity().getSupportFragmentManager(), R.id.quick_search_content);
        MethodBeat.o(44577);
    }

    private void onUserSelected(String callback, Object o) {
        MethodBeat.i(44618);
        if (getActivity() instanceof ManageTaskH5Activity) {
            ((ManageTaskH5Activity) getActivity()).setMemberSelected(true);
        }
        if (o instanceof CloudContact) {
            // Contacts and combined groups are turned into JS calls on a new thread, then loaded
            // on the main thread. Anything that is not a CloudContact is cast to CombineGroup.
            Observable.create((Observable.OnSubscribe<Object>) subscriber -> emitContactText(o, callback, subscriber))
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s1 -> loadContactUrl((String) s1));
        } else {
            Observable.create((Observable.OnSubscribe<Object>) subscriber -> emitCardText(o, callback, subscriber))
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s1 -> loadCardUrl((String) s1));
        }
        MethodBeat.o(44618);
    }

    private void emitContactText(Object o, String callback, Subscriber subscriber) {
        MethodBeat.i(44622);
        subscriber.onNext(buildJsCall(callback, contactToJson((CloudContact) o)));
        subscriber.onCompleted();
        MethodBeat.o(44622);
    }

    private void loadContactUrl(String contactUrl) {
        MethodBeat.i(44621);
        if (mUserSelectorFragment != null) {
            mUserSelectorFragment.detachFrom(getActivity().getSupportFragmentManager());
        }
        if (mWebView != null) {
            mWebView.loadUrl(contactUrl);
        }
        MethodBeat.o(44621);
    }

    private void emitCardText(Object o, String callback, Subscriber subscriber) {
        MethodBeat.i(44620);
        CombineGroup group = (CombineGroup) o;
        group.getContacts();
        subscriber.onNext(buildJsCall(callback, groupToJson(group)));
        subscriber.onCompleted();
        MethodBeat.o(44620);
    }

    private void loadCardUrl(String cardUrl) {
        MethodBeat.i(44619);
        if (mUserSelectorFragment != null) {
            mUserSelectorFragment.detachFrom(getActivity().getSupportFragmentManager());
        }
        if (mWebView != null) {
            mWebView.loadUrl(cardUrl);
        }
        MethodBeat.o(44619);
    }

    private void runJsFunction(String addUserCallback, View v) {
        MethodBeat.i(44617);
        // The JS function is called only when a name was supplied; an empty name skips the call.
        // The selector is detached either way.
        if (!TextUtils.isEmpty(addUserCallback)) {
            mWebView.loadUrl("javascript:" + addUserCallback + "()");
        }
        if (mUserSelectorFragment != null) {
            mUserSelectorFragment.detachFrom(getActivity().getSupportFragmentManager());
        }
        MethodBeat.o(44617);
    }

    private void restoreSearch() {
        MethodBeat.i(44616);
        mWebView.loadUrl("javascript:setbacksearch()");
        MethodBeat.o(44616);
    }

    public void onEventMainThread(ContactSelection selection) {
        MethodBeat.i(44578);
        if(selection == null
                || !("CalendarEditReasonFragment_Self".equalsIgnoreCase(selection.sign)))
        {
            MethodBeat.o(44578);
            return;
        }
        // Only selections tagged with this fragment's sign are handled. That sign is the same one
        // passed to both contact pickers, so selections meant for other screens are ignored.
        // mMultiChoice is the value last set by onChooseContacts. It decides whether the result is
        // read as a single contact or as a full selection.
        if (!mMultiChoice) {
            List<CloudContact> contacts = selection.getContacts();
            // A single-mode selection with no contacts is dropped, and the JS callback is never
            // called.
            if (contacts == null || contacts.isEmpty()) {
                MethodBeat.o(44578);
                return;
            }
            // Only the first contact is used in single mode, even if the selection holds more.
            CloudContact contact = contacts.get(0);
            Observable.create(new Observable.OnSubscribe() {
                @Override
                public void call(Object o) {
                    MethodBeat.i(45045);
                    emit((Subscriber)o);
                    MethodBeat.o(45045);
                }

                public void emit(Subscriber<? super String> subscriber) {
                    MethodBeat.i(45044);
                    String url = contactToJson(contact);
                    subscriber.onNext(buildJsCall(mPendingId, url));
                    subscriber.onCompleted();
                    MethodBeat.o(45044);
                }
            }).subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(s -> loadSingleUrl((String) s));
        } else {
            Observable.create(new Observable.OnSubscribe() {
                @Override
                public void call(Object o) {
                    MethodBeat.i(45257);
                    emit((Subscriber)o);
                    MethodBeat.o(45257);
                }

                public void emit(Subscriber<? super String> subscriber) {
                    MethodBeat.i(45256);
                    String contactUrl = CalendarEditReasonFragment.this.selectionToJson(selection);
                    subscriber.onNext(buildJsCall(mPendingId, contactUrl));
                    subscriber.onCompleted();
                    MethodBeat.o(45256);
                }
            }).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.newThread())
            .subscribe(s -> loadMultiUrl((String) s));
        }
        // The user selector is detached and cleared right away. The JS call is built and loaded
        // later, on the main thread.
        if (mUserSelectorFragment != null) {
            mUserSelectorFragment.detachFrom(getActivity().getSupportFragmentManager());
            mUserSelectorFragment = null;
        }
        MethodBeat.o(44578);
    }

    private void loadSingleUrl(String url) {
        MethodBeat.i(44615);
        mWebView.loadUrl(url);
        MethodBeat.o(44615);
    }

    private void loadMultiUrl(String url) {
        MethodBeat.i(44614);
        mWebView.loadUrl(url);
        MethodBeat.o(44614);
    }

    @OnClick(R.id.select_location)
    public void chooseLocation() {
        MethodBeat.i(44579);
        CommonShowMapActivity.CommonMapIntentBuilder locationBuilder = new CommonShowMapActivity.CommonMapIntentBuilder(getActivity());
        locationBuilder.setSignExtra(IdentityUtils.identityString(this));
        locationBuilder.setActivityClass(CommonShowMapActivity.class);
        if (mLocationBundle != null) {
            locationBuilder.setLocationModel(mLocationBundle);
        }
        locationBuilder.setModuleSign(2);
        locationBuilder.start();
        MethodBeat.o(44579);
    }

    public void onEventMainThread(LocationInfo info) {
        MethodBeat.i(44580);
        // Location results from other screens are ignored by matching the identity string set as
        // the sign extra in chooseLocation. A null sign on the info would throw here.
        if (info.sign.equals(IdentityUtils.identityString(this))) {
            mLocationView.setAddress(info.name);
            mEditParams.location = info;
            mLocationView.setOnCancelListener(this::clearLocation);
            mLocationView.setOnResetLocaleListener(this::resetLocation);
            // The bundle keeps the last chosen place so that reopening the map starts from it.
            mLocationBundle = new Bundle();
            mLocationBundle.putString("longitude", info.longitude);
            mLocationBundle.putString("latitude", info.latitude);
            mLocationBundle.putString("address", info.address);
            mLocationBundle.putString("name", info.name);
            mLocationBundle.putString("pic", info.pic);
            mLocationBundle.putString("mid", info.mid);
            // Rebuilds the options menu so it reflects the new location.
            getActivity().supportInvalidateOptionsMenu();
            KeyboardUtils.showSoftInput(mWebView, 200);
        }
        MethodBeat.o(44580);
    }

    private void clearLocation() {
        mEditParams.location = null;
        mLocationBundle = null;
    }

    private void resetLocation() {
        MethodBeat.i(44613);
        chooseLocation();
        MethodBeat.o(44613);
    }

    @Override
    public void onReady(String group, AlbumGroup albumGroup) {
        MethodBeat.i(44581);
        mEditParams.album = albumGroup;
        mPickImageAdapter.clearItems();
        updateImageCount(mPickImageAdapter.getCount());

        // The saved editor-open flag decides the path. If the editor is open, the picked media
        // goes straight into the document. Otherwise it is listed in the pick-image strip.
        if (isEditorOpen()) {
            handleMediaChosen(albumGroup);
        } else {
            mPickImageAdapter.addAll(albumGroup.getAlbums());
            updateImageCount(mPickImageAdapter.getCount());
        }

        // The album is assigned again after the branch. This keeps mEditParams.album pointing at
        // the same group that handleMediaChosen or the strip used.
        mEditParams.album = albumGroup;
        updatePickImageVisibility();
        getActivity().supportInvalidateOptionsMenu();
        MethodBeat.o(44581);
    }

    private void saveEditorOpenState(boolean opened) {
        MethodBeat.i(44582);
        // The flag key is made from the activity class name, gid and source id. So each calendar
        // entry in each group remembers its own editor-open state.
        PreferenceHelper.getInstance().getPreferences(getActivity().getLocalClassName())
                .edit().putBoolean("h5editor_open_" + gid + "_" + mEditParams.sourceId, opened).apply();
        MethodBeat.o(44582);
    }

    private boolean isEditorOpen() {
        MethodBeat.i(44583);
        boolean isOpen = PreferenceHelper.getInstance().getPreferences(getActivity().getLocalClassName())
                .getBoolean("h5editor_open_" + gid + "_" + mEditParams.sourceId, false);
        MethodBeat.o(44583);
        return isOpen;
    }

    private void handleMediaChosen(AlbumGroup albumGroup) {
        MethodBeat.i(44584);
        if (albumGroup == null) {
            MethodBeat.o(44584);
            return;
        }

        // If any local file is present, the whole group goes through BatchUploader. Otherwise only
        // cloud items are resolved into size strings and inserted directly.
        if (albumGroup.hasLocalAlbum()) {
            showAttachmentPicker(albumGroup.toMessageItems(gid), false);
        } else {
            MediaSizeHelper.fetchSizeString(getActivity(), albumGroup.getCloudAlbums(),
                    this::onMediaSaved);
        }
        MethodBeat.o(44584);
    }

    private void onMediaSaved(String value) {
        MethodBeat.i(44612);
        // The size lookup is asynchronous, so its result is dropped if the activity has gone away.
        if (getActivity() == null || getActivity().isFinishing()) {
            MethodBeat.o(44612);
            return;
        }
        insertMedia(value, false);
        mPickImageAdapter.clearItems();
        // Once content is inserted, the strip and the album are both emptied so the same media is
        // not inserted twice.
        mEditParams.album.setAlbums(mPickImageAdapter.getItems());
        updateImageCount(0);
        MethodBeat.o(44612);
    }

    public void showAttachmentPicker(List<MessageItem> items, boolean insertAsMedia) {
        MethodBeat.i(44585);
        if (items == null || items.isEmpty()) {
            MethodBeat.o(44585);
            return;
        }

        mTaskFileAdapter = new BatchUploader(getActivity(), items);
        mTaskFileAdapter.setListener(new BatchUploader.Listener() {
            @Override
            public void onItem(MessageItem item) {
                MethodBeat.i(44898);
                onPickItemSelected(item);
                MethodBeat.o(44898);
            }

            @Override
            public void onComplete(String sourceId, String batchValue) {
                MethodBeat.i(44899);
                // The whole batch is inserted once at the end, after each item was already
                // inserted through onItem. The insertAsMedia flag applies only to this final
                // insert.
                insertMedia(batchValue, insertAsMedia);
                mPickImageAdapter.clearItems();
                mEditParams.album.setAlbums(mPickImageAdapter.getItems());
                updateImageCount(0);
                dismissLoading();
                MethodBeat.o(44899);
            }

            @Override
            public void onProgress(int progress, int total) {
                MethodBeat.i(44900);
                showLoadingProgress(progress, total);
                MethodBeat.o(44900);
            }
        });
        mTaskFileAdapter.start();
        MethodBeat.o(44585);
    }

    public void insertMedia(String values, boolean isMedia) {
        MethodBeat.i(44586);
        mWebView.insertImage(values, false);
        MethodBeat.o(44586);
    }

    public void showLoadingProgress(int uploadSizeInt, int itemCount) {
        MethodBeat.i(44587);
        if (mLoadDialog == null) {
            mLoadDialog = new LoadDialog(getActivity());
            mLoadDialog.setCancelable(true);
        }
        // With a single item the dialog shows a plain message. With several items it shows
        // progress as "done of total", for example 3 of 15.
        mLoadDialog.setMessage(itemCount == 1 ?
                getString(R.string.bv4)
                : getString(R.string.d_q, uploadSizeInt, itemCount));
        if (!mLoadDialog.isShowing()) {
            mLoadDialog.show();
        }
        MethodBeat.o(44587);
    }

    @Override
    public void dismissLoading() {
        MethodBeat.i(44588);
        // Also closes the base fragment's load dialog, which callers of the base method expect.
        super.dismissLoading();
        if (mLoadDialog != null && mLoadDialog.isShowing()) {
            mLoadDialog.dismiss();
        }
        MethodBeat.o(44588);
    }

    public void onPickItemSelected(MessageItem item) {
        MethodBeat.i(44589);
        insertMedia(item.getValue(), item.isMedia());
        MethodBeat.o(44589);
    }

    public void openFileItem(int fileSource, String name) {
        MethodBeat.i(44590);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
        } else {
            ToastUtils.showMessage(getActivity(), gid, fileSource, name);
        }
        dismissLoading();
        MethodBeat.o(44590);
    }

    @Override
    public void onEmotionManageClick(View headerView) {
        // no-op
    }

    @Override
    public void onEmotionClick(String emotionKey) {
        MethodBeat.i(44591);
        insertEmotion(emotionKey);
        MethodBeat.o(44591);
    }

    @Override
    public void onError(String url) {
    }

    @Override
    public void onNetItemClick(EmojiNetItemMessage item) {
    }

    @Override
    public void showTaskList(LocalPhoto photo) {
    }

    public void insertEmotion(String url) {
        MethodBeat.i(44592);
        if (TextUtils.isEmpty(url)) {
            MethodBeat.o(44592);
            return;
        }
        // Turns an emotion key into the form addFace expects: "/:" is removed and braces become
        // brackets. For example, "/:{smile}" becomes "[smile]". The result is placed inside single
        // quotes, so a quote in the key would end the JS string.
        String emotionName = url.replace("/:", "").replace("{", "[").replace("}", "]");
        String inputStr = "javascript:addFace('" + emotionName + "')";
        if (mWebView != null) {
            mWebView.loadUrl(inputStr);
        }
        MethodBeat.o(44592);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        MethodBeat.i(44593);
        MenuItem item = menu.add(0, R.id.action_ok, 0, R.string.c0_);
        MenuItemCompat.setShowAsAction(item, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        super.onCreateOptionsMenu(menu, inflater);
        MethodBeat.o(44593);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(44594);
        if (item.getItemId() == R.id.action_ok) {
            onSubmit();
            MethodBeat.o(44594);
            return true;
        }
        boolean result = super.onOptionsItemSelected(item);
        MethodBeat.o(44594);
        return result;
    }

    @SuppressWarnings("ConstantConditions")
    private void initPickImageLayout() {
        MethodBeat.i(44595);
        mPickImageAdapter = new PhotoAdapter(getActivity(), gid);
        mPickImageLayout.setListAdapter(mPickImageAdapter);
        mPickImageLayout.setOnPickListener(this::onPickButtonClick);
        mPickImageLayout.setOnItemClickListener(this::onPickItemClick);
        mPickImageAdapter.setOnRemoveListener(this::onPickImageDeleted);
        MethodBeat.o(44595);
    }

    private void onPickButtonClick(View view) {
        MethodBeat.i(44611);
        chooseImage();
        MethodBeat.o(44611);
    }

    private void onPickItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        MethodBeat.i(44610);
        // Tapping an item in the strip removes it, then the album and the count are synced to the
        // adapter.
        mPickImageAdapter.removeItemAt(i);
        if (mEditParams.album != null) {
            mEditParams.album.setAlbums(mPickImageAdapter.getItems());
        }
        updateImageCount(mPickImageAdapter.getCount());
        updatePickImageVisibility();
        MethodBeat.o(44610);
    }

    private void onPickImageDeleted(View view, int index) {
        MethodBeat.i(44609);
        if (mEditParams.album != null) {
            mEditParams.album.setAlbums(mPickImageAdapter.getItems());
        }
        updateImageCount(mPickImageAdapter.getCount());
        updatePickImageVisibility();
        MethodBeat.o(44609);
    }

    @OnClick(R.id.select_image)
    public void chooseImage() {
        MethodBeat.i(44596);
        MediaChoiceActivity.MediaChoiceBuilder builder = new MediaChoiceActivity.MediaChoiceBuilder(getActivity());
        builder.setGid(gid);
        // Limits picking to 15 items; -1 is passed as the size limit.
        builder.setHelperKey(mAlbumHelper.getTag())
                .setMaxCount(15)
                .setMaxSize(-1L)
                .setAlbumData(mEditParams.album)
                .setMediaType(0)
                .setCropWidth(100)
                .setCropHeight(100)
                .setShowCamera(true)
                .setActivityClass(MediaChoiceForTaskActivity.class);
        builder.start();
        MethodBeat.o(44596);
    }

    @OnClick(R.id.select_editor)
    public void onEditorMenuClick() {
        MethodBeat.i(44597);
        mEditorMenuView.setVisibility(View.VISIBLE);
        mBottomCommonMenu.setVisibility(View.GONE);
        mEditorMenuView.setOnEditorMenuVisibleListener(this::hideEditorMenu);
        // Opening the editor flushes any media already in the strip into the document and marks
        // the editor as open for later picks.
        handleMediaChosen(mPickImageAdapter.buildAlbum());
        mPickImageLayout.setVisibility(View.GONE);
        saveEditorOpenState(true);
        MethodBeat.o(44597);
    }

    private void hideEditorMenu(boolean visible) {
        MethodBeat.i(44608);
        mEditorMenuView.setVisibility(View.GONE);
        mBottomCommonMenu.setVisibility(View.VISIBLE);
        MethodBeat.o(44608);
    }

    public void openSingleContactPicker(String callback, boolean enableSendButton) {
        MethodBeat.i(44598);
        SingleContactChoiceMainActivity.SingleContactChoiceMainBuilder builder = new SingleContactChoiceMainActivity.SingleContactChoiceMainBuilder(getActivity());
        builder.setGid(gid);
        builder.setChoiceMode(0)
                .setToolBarTitle((String) null)
                .setShowChatGroup(false)
                .setEventBusFlag("CalendarEditReasonFragment_Self")
                .setShowCloudGroup(false)
                .setActivityClass(SingleContactChoiceMainActivity.class);
        builder.start();
        MethodBeat.o(44598);
    }


    void updateImageCount(int count) {
        MethodBeat.i(44599);
        mImageCountTv.setText(String.valueOf(count));
        // The badge is hidden when the count is zero.
        mImageCountTv.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        MethodBeat.o(44599);
    }

    private void updatePickImageVisibility() {
        MethodBeat.i(44600);
        if (mPickImageAdapter.getCount() > 0) {
            mPickImageLayout.setVisibility(View.VISIBLE);
        } else {
            mPickImageLayout.setVisibility(View.GONE);
        }
        MethodBeat.o(44600);
    }

    @OnClick(R.id.select_at)
    public void onAtClick() {
        MethodBeat.i(44601);
        mWebView.insertAtMember();
        MethodBeat.o(44601);
    }

    /**
     * Missing "user" or "cate" arrays are skipped. A parse error returns whatever was collected
     * before it failed.
     */
    private ContactSelection parseSelectedUsers(String value) {
        MethodBeat.i(44602);
        ContactSelection selection = new ContactSelection();

        try {
            JSONObject object = new JSONObject(value);
            JSONArray users = object.optJSONArray("user");
            if (users != null) {
                int userLength = users.length();
                for (int i = 0; i < userLength; i++) {
                    JSONObject o = users.getJSONObject(i);
                    // Users and groups are both tied to the current gid.
                    selection.selectContact(gid,
                            o.optString("uid"),
                            o.optString("user_name"),
                            o.optString("user_face"));
                }
            }

            JSONArray groups = object.optJSONArray("cate");
            if (groups != null) {
                int groupLength = groups.length();
                for (int i = 0; i < groupLength; i++) {
                    JSONObject g = groups.getJSONObject(i);
                    selection.selectGroup(gid, g.optString("cid"), g.optString("cate_name"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(44602);
        return selection;
    }

    public void showMultiContactPicker(String callback, ContactSelection selection) {
        MethodBeat.i(44603);
        startMultiContactActivity(callback, selection);
        MethodBeat.o(44603);
    }

    private void startMultiContactActivity(String callback, ContactSelection selection) {
        MethodBeat.i(44604);
        MultiContactChoiceMainActivity.MultiContactChoiceBuilder builder = new MultiContactChoiceMainActivity.MultiContactChoiceBuilder(getActivity());
        builder.setGid(gid);
        builder.setChoiceMode(0)
                .setToolBarTitle((String) null)
                .setChoiceConfig(selection)
                .setEventBusFlag("CalendarEditReasonFragment_Self")
                .setShowCloudGroup(true)
                .setShowChatGroup(true)
                .setShowViewerWithSearch(true)
                .setActivityClass(MultiContactChoiceMainActivity.class);
        builder.start();
        MethodBeat.o(44604);
    }

    public String getGroupInfoJson() {
        MethodBeat.i(44605);
        String data;
        try {
            JSONObject object = new JSONObject();
            object.put("gid", gid);
            data = object.toString();
        } catch (JSONException e) {
            Logger.printException(e);
            data = "";
        }
        MethodBeat.o(44605);
        return data;
    }

    @OnClick(R.id.select_emotion)
    public void onClickEmotion() {
        MethodBeat.i(44606);
        mWebView.requestFocus();
        MethodBeat.o(44606);
    }

    private static void onDateSelected(Date date) {
        // no-op
    }

    @OnClick(R.id.btn_recorder)
    public void onRecorder() {
        MethodBeat.i(44607);
        if(getActivity() != null && getActivity() instanceof AbsRecorderAndPlayerActivity)
            ((AbsRecorderAndPlayerActivity) getActivity()).prepareRecord();
        full_record_layout.setVisibility(View.VISIBLE);
        full_record_view.setMode(1);
        MethodBeat.o(44607);
    }

    public void onSubmit() {
    }

    /**
     * Script url that calls the page's callback with a JSON argument.
     */
    private String buildJsCall(String callback, String json) {
        return "javascript:" + callback + "(" + json + ")";
    }

    private String contactToJson(CloudContact contact) {
        JSONObject json = new JSONObject();
        try {
            json.put("uid", contact.getUserId());
            json.put("user_name", contact.getUserName());
            json.put("gid", contact.getGid());
            json.put("face", contact.getFaceUrl());
            json.put("cate_id", contact.getCateId());
            json.put("cate_name", contact.getCateName());
        } catch (JSONException e) {
            Logger.printException(e);
        }
        return json.toString();
    }

    private String groupToJson(CombineGroup group) {
        JSONObject json = new JSONObject();
        try {
            json.put("gid", group.gid);
            json.put("cid", group.combineId);
            json.put("name", group.combineName);
        } catch (JSONException e) {
            Logger.printException(e);
        }
        return json.toString();
    }

    /**
     * The picked users and departments, as {"user":[...],"group":[...]}.
     */
    private String selectionToJson(ContactSelection selection) {
        JSONObject json = new JSONObject();
        try {
            JSONArray users = new JSONArray();
            for (CloudContact contact : selection.getContacts()) {
                users.put(new JSONObject(contactToJson(contact)));
            }
            JSONArray groups = new JSONArray();
            for (com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup group : selection.getGroups()) {
                JSONObject g = new JSONObject();
                g.put("gid", group.getGid());
                g.put("cid", group.getCateId());
                g.put("name", group.getName4());
                groups.put(g);
            }
            json.put("user", users);
            json.put("group", groups);
        } catch (JSONException e) {
            Logger.printException(e);
        }
        return json.toString();
    }
}
