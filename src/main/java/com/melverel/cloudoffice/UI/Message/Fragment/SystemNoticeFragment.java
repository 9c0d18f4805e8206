package com.melverel.cloudoffice.UI.Message.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.core.view.MenuItemCompat;

import butterknife.BindView;

import com.melverel.cache.DataRepository;
import com.melverel.cache.FallbackCloudService;
import com.melverel.cache.StubDataApi;
import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.Me.Activity.InviteActivity;
import com.melverel.cloudoffice.UI.Me.Activity.SMSBuyActivity;
import com.melverel.cloudoffice.UI.Me.event.InviteMessage;
import com.melverel.cloudoffice.UI.Me.event.common.InviteAcceptEvent;
import com.melverel.cloudoffice.UI.Me.request3.InviteHelper;
import com.melverel.cloudoffice.UI.Message.Adapter.NoticeMessageAdapter;
import com.melverel.cloudoffice.UI.Message.activity.RenewalGroupActivityV2;
import com.melverel.cloudoffice.UI.Message.business.NoticeListRequest;
import com.melverel.cloudoffice.UI.Message.entity.MessageNotice;
import com.melverel.cloudoffice.UI.Message.event.ChatClearEvent;
import com.melverel.cloudoffice.UI.Message.event.NotifyEvent;
import com.melverel.cloudoffice.UI.Message.event.PageResultEvent;
import com.melverel.cloudoffice.UI.Message.event.SettingsFlagEvent;
import com.melverel.cloudoffice.UI.Message.presenter2.ChatContract;
import com.melverel.cloudoffice.UI.Message.model.CompositeMemberService;
import com.melverel.cloudoffice.UI.Message.entity.EmptyResponse;
import com.melverel.cloudoffice.UI.Message.api.response.FallbackResponse;
import com.melverel.cloudoffice.UI.Message.api.response.GenericResponse;
import com.melverel.cloudoffice.UI.Message.api.response.NoOpResponse;
import com.melverel.cloudoffice.UI.Message.model.SessionRemoteRepository;
import com.melverel.cloudoffice.UI.Message.presenter3.MessageGroupPresenter;
import com.melverel.cloudoffice.UI.Task.Model.OnIndexChangeListener;
import com.melverel.cloudoffice.UI.Task.Model.OperationResult;
import com.melverel.cloudoffice.UI.Task.Model.SimpleResult;
import com.melverel.cloudoffice.UI.Task.View.StringCallback;
import com.melverel.cloudoffice.UI.Task.presenter.contract.TaskApprovalContract;
import com.melverel.cloudoffice.UI.Task.api.impl.TaskApprovalRemoteRepository;
import com.melverel.cloudoffice.UI.Task.presenter.TransferResultPresenter;
import com.melverel.cloudoffice.UI.Task.presenter.impl.TaskListPresenter;
import com.melverel.cloudoffice.UI.Task.Model.TaskNewsView;
import com.melverel.cloudoffice.UI.File.event.FileToggleEvent;
import com.melverel.cloudoffice.UI.app.event.UnreadCountEvent;
import com.melverel.cloudoffice.UI.app.event.UnreadCountResponse;
import com.melverel.cloudoffice.UI.circle.fragment.BuyCircleRenewalDialogFragment;
import com.melverel.cloudoffice.UI.circle.fragment.CircleRenewalDialogFragment;
import com.melverel.cloudoffice.UI.circle.model.CircleGroup;
import com.melverel.cloudoffice.UI.circle.model.CountResponse;
import com.melverel.cloudoffice.UI.circle.model.GroupInfo2;
import com.melverel.cloudoffice.UI.circle.model.OrderInfo;
import com.melverel.cloudoffice.UI.circle.presenter.DetailContract;
import com.melverel.cloudoffice.UI.circle.presenter.DetailPresenterImpl;
import com.melverel.cloudoffice.UI.clock_in.activity.ClockInActivity;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.activity.ContactReviewActivity;
import com.melverel.cloudoffice.UI.user.contact.activity.InviteContactActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactResponse;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.ContactPresenter;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.StaffView;
import com.melverel.cloudoffice.UI.circle.model.GroupNews;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactPhoneView;
import com.melverel.cloudoffice.UI.user.contact.view.PaymentAlertDialog;
import com.melverel.cloudoffice.UI.user2.presenter.UserContract;
import com.melverel.cloudoffice.UI.user2.presenter.UserDetailPresenter;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.ContactAuthorityUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.ListScrollHelper;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.BottomDeleteCleanView;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.cloudoffice.pay.event.PayStatusEvent;
import com.melverel.view.ptr.PtrFrame;
import com.melverel.view.ptr.SwipeRefreshLayout;
import com.melverel.view.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Lists system notices for one group (the "key_common_gid" argument), with paging, multi-select
 * delete or clear-all, and in-place handling of invites, approvals, task requests, renewals and
 * payments. Results come back through presenter callbacks and EventBus onEventMainThread handlers,
 * so most actions only start a request and the list is reloaded when the reply arrives.
 */
public class SystemNoticeFragment extends BaseFragment
        implements NoticeMessageAdapter.NoticeActionListener, OnIndexChangeListener, StringCallback, TaskNewsView,
        TaskApprovalContract.TaskApprovalView, DetailContract.View, ContactPhoneView, StaffView, UserContract.UserView,
        BottomDeleteCleanView.OnClickLayoutButtonListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mh_edit_linear)
    BottomDeleteCleanView mBottomLayout;
    @BindView(R.id.listView)
    ListViewExtensionFooter mListView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(android.R.id.empty)
    View emptyView;
    @BindView(R.id.calennote_background)
    CommonEmptyView calennoteBackground;
    @BindView(R.id.loading_layout)
    View loading_layout;
    @Nullable
    @BindView(R.id.scroll_back_layout)
    AutoScrollBackLayout autoScrollBackLayout;

    /**
     * Offset of the page last requested. 0 means the reply replaces the whole list, anything
     * greater means it is appended. onEventMainThread(PageResultEvent) reads it to choose between
     * the two, so it must be set before the request is sent.
     */
    private int loadedCount;
    private NoticeMessageAdapter noticeAdapter;
    private MenuItem checkAllItem;
    private ActionMode actionMode;
    private ActionMode.Callback actionModeCallback;
    private TextView checkAllText;
    private String commonGroupId;
    private MessageGroupPresenter noticePresenter;
    private ChatContract.ChatView noticeListener;
    private InviteHelper groupManager;
    private ContactPresenter eventRegistry;
    private TransferResultPresenter taskPresenter;
    private String targetId;
    /**
     * Notice shown by showInviteDialog. The accept, ignore and refuse callbacks read it later,
     * after their network checks, so it has to stay unchanged until those replies arrive.
     */
    private MessageNotice currentNotice;
    /**
     * Most recent invite or approval dialog. Several presenter callbacks dismiss it without a null
     * check, so they rely on one of the dialogs having been shown first.
     */
    private AlertDialog currentDialog;
    private View reasonView;
    private AlertDialog reasonDialog;

    private String groupId;
    private DetailContract.Presenter circlePresenter;
    private GroupInfo2 circleState;
    private UserContract.UserPresenterApi selectionCallback;
    /**
     * Bundle keys for groupId and circleState. They are written in onSaveInstanceState and read
     * back in onCreate, so both places must use the same key.
     */
    private final String gidKey = "gid";
    private final String circleStateKey = "CircleStateModel";
    private int actionType;

    /**
     * Lets the first onIndexChanged refresh even at index 0. Later calls refresh only for positive
     * indexes.
     */
    private boolean firstLoad = true;
    /**
     * Passed to agreeRequest when showEmpty fires, if it is set. Nothing in this class assigns
     * it, so it is usually null at that point.
     */
    private MessageNotice pendingNotice;
    private TaskListPresenter taskOperator;
    /**
     * Set by setRefreshOnCreate before the view exists. It is checked once in onActivityCreated so
     * that the first load starts after the adapter is built.
     */
    private boolean refreshOnCreate = false;

    /**
     * The chat proxy is built in the constructor because onCreate passes it to
     * MessageGroupPresenter. Each response handler finds the notice whose nid matches messageId,
     * marks it read, reloads, and closes the dialogs that are open.
     */
    public SystemNoticeFragment() {
        noticeListener = new ChatContract.ChatProxy() {
            @Override
            public void onLoadingChanged(boolean loading) {
                if (loading) {
                    SystemNoticeFragment.this.showProgressLoading();
                } else {
                    SystemNoticeFragment.this.hideProgressLoading();
                }
            }

            @Override
            public void showFallbackWithId(String requestTag, String messageId, FallbackResponse response) {
                // The nid is compared as a string because the server echoes it back as text. If no
                // item matches, nothing is marked and no dialog is closed.
                rx.Observable.from(noticeAdapter.getItems())
                        .filter(notice -> isSameNid(messageId, notice))
                        .subscribe(this::markNoticeDone, this::printError);
            }

            private void markNoticeDone(MessageNotice notice) {
                notice.setUnread(false);
                onRefresh();
                ToastUtils.showResString(getActivity(), R.string.c1i);
                // Dismisses without a null check. This only works after showInviteDialog or
                // showRequestDetailDialog has set currentDialog.
                currentDialog.dismiss();
            }

            private void printError(Throwable error) {
                error.printStackTrace();
            }

            private Boolean isSameNid(String messageId, MessageNotice notice) {
                return String.valueOf(notice.getNid()).equals(messageId);
            }

            @Override
            public void showChatErrorWithState(String requestTag, int code, String errorMessage, boolean override) {
                // When override is false the server code is replaced by 999 in the toast. Either
                // way the list is reloaded and the dialog is closed.
                if (!override) {
                    ToastUtils.showErrorWithCode(getActivity(), requestTag, 999, errorMessage);
                } else {
                    ToastUtils.showErrorWithCode(getActivity(), requestTag, code, errorMessage);
                }
                onRefresh();
                currentDialog.dismiss();
            }

            @Override
            public void showGenericResponse(String requestTag, String messageId, GenericResponse response) {
                rx.Observable.from(noticeAdapter.getItems())
                        .filter(notice -> isSameNidGeneric(messageId, notice))
                        .subscribe(this::markNoticeDoneGeneric, this::printGenericError);
            }

            private void markNoticeDoneGeneric(MessageNotice notice) {
                notice.setUnread(false);
                onRefresh();
                ToastUtils.showWithType(getActivity(), getString(R.string.c1i), 1);
                currentDialog.dismiss();
            }

            private void printGenericError(Throwable error) {
                error.printStackTrace();
            }

            private Boolean isSameNidGeneric(String messageId, MessageNotice notice) {
                return String.valueOf(notice.getNid()).equals(messageId);
            }

            @Override
            public void showNoOpResponse(String requestTag, String messageId, NoOpResponse response) {
                rx.Observable.from(noticeAdapter.getItems())
                        .filter(notice -> isSameNidNoOp(messageId, notice))
                        .subscribe(this::markNoticeDoneNoOp, this::printNoOpError);
            }

            private void markNoticeDoneNoOp(MessageNotice notice) {
                notice.setUnread(false);
                onRefresh();
                ToastUtils.showWithType(getActivity(), getString(R.string.cuo), 1);
                // The refuse path has two dialogs open, the reason dialog on top of the invite
                // dialog, so both are closed here.
                reasonDialog.dismiss();
                currentDialog.dismiss();
            }

            private void printNoOpError(Throwable error) {
                error.printStackTrace();
            }

            private Boolean isSameNidNoOp(String messageId, MessageNotice notice) {
                return String.valueOf(notice.getNid()).equals(messageId);
            }
        };
    }

    @Override
    @Nullable
    public Activity getHostActivity() {
        return super.getActivity();
    }

    /**
     * Creates the fragment for one group. The id is stored in the arguments so it is restored if
     * the fragment is recreated.
     */
    public static SystemNoticeFragment newInstance(String commonGroupId) {
        SystemNoticeFragment fragment = new SystemNoticeFragment();
        Bundle args = new Bundle();
        args.putString("key_common_gid", commonGroupId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.vo;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(gidKey, groupId);
        outState.putParcelable(circleStateKey, circleState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the circle context that was saved during a case-38 action, so a later
        // showNews or showJoinState still has groupId and circleState.
        if (savedInstanceState != null) {
            groupId = savedInstanceState.getString(gidKey);
            circleState = savedInstanceState.getParcelable(circleStateKey);
        }
        Bundle bundle = getArguments();
        // The presenter is not kept here. It hands itself back through attachPresenter, which sets
        // circlePresenter.
        new DetailPresenterImpl(this);
        if (bundle != null) {
            commonGroupId = bundle.getString("key_common_gid");
        }
        CompositeMemberService compositeService = new CompositeMemberService(new SessionRemoteRepository(getActivity()), null);
        this.noticePresenter = new MessageGroupPresenter(noticeListener, compositeService);
        FallbackCloudService userService = new FallbackCloudService(new DataRepository(getContext()), new StubDataApi(getContext()));
        // Like DetailPresenterImpl, this presenter binds itself through setPresenter.
        new UserDetailPresenter(this, userService);
        TaskApprovalRemoteRepository taskApprovalRemoteRepository = new TaskApprovalRemoteRepository();
        taskOperator = new TaskListPresenter(this, taskApprovalRemoteRepository);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration happens before any request can be sent, so no result event is missed. The
        // matching unregister is in onDestroyView.
        EventBusUtil.register(this);
        initActionMode();
        eventRegistry = ContactPresenter.create(this);
        groupManager = new InviteHelper(getActivity());
        taskPresenter = new TransferResultPresenter(this);
        noticeAdapter = new NoticeMessageAdapter(getActivity());
        noticeAdapter.setListener(SystemNoticeFragment.this);
        mListView.setAdapter(noticeAdapter);
        // The footer starts hidden. It is shown only when a page reply reports more items than are
        // loaded.
        mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
        mListView.setOnListViewLoadMoreListener(() -> loadMore());
        mRefreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrame frame, View content, View header) {
                return com.melverel.view.ptr.PtrDefaultHandler.canDoRefresh(frame, mListView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrame ptrFrame) {
                onRefresh();
            }
        });
        mBottomLayout.setOnClickLayoutButtonListener(SystemNoticeFragment.this);
        // 确保autoScrollBackLayout不为null后再调用方法
        if (autoScrollBackLayout != null) {
            autoScrollBackLayout.setup();
        }
        // Runs only after the adapter exists, because a fast reply would otherwise reach a null
        // noticeAdapter.
        if (refreshOnCreate) {
            onRefresh();
        }
    }

    /**
     * The action mode is created lazily in toggleActionMode. The callback keeps the "check all"
     * label and the adapter's selection in step.
     */
    private void initActionMode() {
        actionMode = null;
        actionModeCallback = new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                mode.getMenuInflater().inflate(R.menu.a6, menu);
                checkAllItem = menu.findItem(R.id.check_all);
                MenuItemCompat.setActionView(checkAllItem, R.layout.zl);
                checkAllText = (TextView) checkAllItem.getActionView().findViewById(R.id.tv_check);
                checkAllText.setTextColor(ThemeDrawableUtils.themePrimaryColor(SystemNoticeFragment.this.getActivity()));
                checkAllText.setOnClickListener(view -> onCheckAllClick(view));
                return true;
            }

            private void onCheckAllClick(View view) {
                // The label text itself is the toggle state. R.string.bxz leads to deselect-all
                // and R.string.fb to select-all, and each branch then swaps the label.
                if (getString(R.string.bxz).equals(checkAllText.getText())) {
                    SystemNoticeFragment.this.selectAll(false);
                    checkAllText.setText(R.string.fb);
                } else if (getString(R.string.fb).equals(checkAllText.getText())) {
                    SystemNoticeFragment.this.selectAll(true);
                    checkAllText.setText(R.string.bxz);
                }
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                // Cleared first so that exitEditMode, which reaches toggleActionMode(false), does
                // not call finish on a mode that is already ending.
                actionMode = null;
                // Closing the bar, for example with its close button, also turns off adapter
                // selection. Without this the list would stay in select mode with no bar.
                if ((noticeAdapter != null) && (noticeAdapter.isSelectionMode())) {
                    SystemNoticeFragment.this.exitEditMode();
                }
            }
        };
    }

    public boolean selectAll(boolean selectAll) {
        if (noticeAdapter == null) {
            return false;
        }
        noticeAdapter.selectAll(selectAll);
        return true;
    }

    /**
     * Flips the adapter's selection mode and then syncs the bottom bar, the toggle event and the
     * action bar with the new state. It is skipped while the activity is gone or finishing.
     */
    protected void exitEditMode() {
        if (null == getActivity() || getActivity().isFinishing()) {
            return;
        } else {
            noticeAdapter.toggleSelectionMode();
            updateEditMode(noticeAdapter.isSelectionMode());
        }
    }

    private void updateEditMode(boolean isEnterEditMode) {
        if (isEnterEditMode) {
            FileToggleEvent.post(true);
            mBottomLayout.setVisibility(View.VISIBLE);
        } else {
            FileToggleEvent.post(false);
            mBottomLayout.setVisibility(View.GONE);
        }
        toggleActionMode(isEnterEditMode);
    }

    /**
     * 进入编辑模式,或退出编辑模式
     *
     * @param show true 进入编辑模式, false 退出编辑模式
     */
    protected void toggleActionMode(boolean show) {
        if (show) {
            if (actionMode == null) {
                // Assumes the host is an AppCompatActivity. The mode is started only once while it
                // is non-null.
                actionMode = ((AppCompatActivity) getActivity()).startSupportActionMode(actionModeCallback);
                actionMode.setTitle(R.string.cxl);
            }
        } else {
            if (actionMode != null) {
                actionMode.finish();
            }
        }
    }

    @Override
    public void onLeftClick() {
        // Delete-selected does nothing when nothing is selected. Clear-all, on the right, always
        // asks for confirmation.
        if ((noticeAdapter.getSelectedItems() != null) && (noticeAdapter.getSelectedItems().size() > 0)) {
            showDeleteConfirm(false);
        }
    }

    @Override
    public void onRightClick() {
        showDeleteConfirm(true);
    }

    private void showDeleteConfirm(final boolean clearAll) {
        String deleteText = clearAll ? getString(R.string.adt) : getString(R.string.aur);
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setMessage(deleteText)
                .setPositiveButton(getString(R.string.c0_), (dialog1, which) -> {
                    // The network is checked when the user confirms rather than when the dialog
                    // opens.
                    if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                        ToastUtils.showNoNetwork(getActivity());
                        return;
                    }
                    if (clearAll) {
                        // Clear-all sends the group id. Delete-selected sends the selected nids
                        // joined by commas.
                        groupManager.showMessages(commonGroupId);
                    } else {
                        StringBuilder sb = new StringBuilder();
                        for (MessageNotice newsBean :
                                noticeAdapter.getSelectedItems()) {
                            sb.append(newsBean.getNid());
                            sb.append(",");
                        }
                        String gids = sb.toString();
                        if (!TextUtils.isEmpty(gids)) {
                            // Removes the trailing comma. For nids 5 and 9 the builder holds
                            // "5,9," and this sends "5,9". With no selection nothing is sent.
                            gids = gids.substring(0, gids.length() - 1);
                            groupManager.openMessage(gids);
                        }
                    }
                    // Shows the loading layout. The SettingsFlagEvent handler hides it when the
                    // result arrives.
                    SystemNoticeFragment.this.onLoadingStart();
                })
                .setNegativeButton(getString(R.string.a6l), null)
                .setCancelable(true).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }


    @Override
    public void onLoadingStart() {
        if (loading_layout != null) {
            loading_layout.setVisibility(View.VISIBLE);
        }
    }

    private void hideLoading14() {
        if (loading_layout != null) {
            loading_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideLoading() {
        hideLoading14();
    }

    @Override
    public void showLoading() {
        onLoadingStart();
    }

    @Override
    public android.app.Activity getBaseActivity() {
        return getActivity();
    }

    @Override
    public android.app.Activity getContainerActivity() {
        return getActivity();
    }

    private void loadMore() {
        mListView.setState(ListViewExtensionFooter.FooterState.LOADING);
        // The current item count is the next offset. For example, 20 loaded items request the page
        // that starts at 20.
        loadedCount = noticeAdapter.getCount();
        NoticeListRequest loadRequest = new NoticeListRequest(SystemNoticeFragment.this.getActivity());
        loadRequest.loadPage(loadedCount, commonGroupId);
    }

    @Override
    public void onRefresh() {
        // Resetting to 0 makes the reply replace the list instead of appending to it.
        loadedCount = 0;
        NoticeListRequest loadRequest = new NoticeListRequest(SystemNoticeFragment.this.getActivity());
        loadRequest.loadPage(loadedCount, commonGroupId);
    }

    public void setRefreshOnCreate(boolean refreshOnCreate) {
        this.refreshOnCreate = refreshOnCreate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register in onActivityCreated. Presenters that hold this view are released
        // here too.
        EventBusUtil.unregister(this);
        if (null != eventRegistry) {
            eventRegistry.detachView(this);
        }
        if (null != taskPresenter) {
            taskPresenter.detachView();
        }
        if (null != taskOperator) {
            taskOperator.destroy();
        }
    }

    /**
     * Handles a page of notices. An offset of 0 replaces the list and scrolls to the top, while a
     * later page is appended. The footer stays active while the server total is larger than the
     * loaded count.
     */
    public void onEventMainThread(PageResultEvent event) {
        if ((null == getActivity()) || (getActivity().isFinishing())) {
            return;
        }
        hideLoading14();
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        if (event.isEnabled()) {
            if (event.getItems() != null) {
                if (loadedCount == 0) {
                    // An empty first page leaves nothing to select, so edit mode is closed.
                    if ((event.getItems().size() == 0) && (noticeAdapter.isSelectionMode())) {
                        SystemNoticeFragment.this.exitEditMode();
                    }
                    noticeAdapter.replaceItems(event.getItems());
                    ListScrollHelper.scrollListToTop(mListView);
                } else {
                    noticeAdapter.addAll(event.getItems());
                }
            }
            if (event.getTotal() > noticeAdapter.getCount()) {
                mListView.setState(ListViewExtensionFooter.FooterState.RESET);
            } else {
                mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
            }
        } else if (loadedCount > 0) {
            mListView.setState(ListViewExtensionFooter.FooterState.RESET);
        }
        updateEmptyState();
        updateBottomCount();
    }

    /**
     * Ignored when the identity check fails and the message is not handled. If isShowMessage is
     * set, the list reloads. Code 93011 offers a call to the numbers in the message, and other
     * codes show an error toast.
     */
    public void onEventMainThread(InviteMessage msg) {
        if (!IdentityUtils.hasIdentity(getActivity(), msg.getExtra()) && !msg.getHandled()) {
            return;
        }
        hideLoading14();
        if (msg.isShowMessage()) {
            onRefresh();
        } else {
            if (msg.getCode() == 93011) {
                String number = extractPhoneNumbers(msg.getMessage());
                if (!number.isEmpty()) {
                    showPhoneCallDialog(getString(R.string.bgp) + "\n" + number, number);
                }
            } else {
                ToastUtils.showError(SystemNoticeFragment.this.getActivity(), msg.getCode(), msg.getMessage());
            }
        }
    }

    /**
     * Result of a delete or clear. On success the optional flag picks between clear-all, which
     * empties the list, broadcasts the clear and reloads, and delete-selected. Each success and
     * failure case gets its own toast.
     */
    public void onEventMainThread(SettingsFlagEvent event) {
        if (noticeAdapter == null) {
            return;
        }
        hideLoading14();
        String message = "";
        if (event.isEnabled()) {
            SystemNoticeFragment.this.exitEditMode();
            message = getString(event.getOptional() ? R.string.adv : R.string.aut);
            if (event.getOptional()) {
                noticeAdapter.clearItems();
                ChatClearEvent.postClean(event.getOptional());
                onRefresh();
            } else {
                // Unselects every selected item one at a time before clearSelection runs. The
                // deleted items leave the list when it reloads.
                for (MessageNotice data :
                        new ArrayList<>(noticeAdapter.getSelectedItems())) {
                    noticeAdapter.toggleSelected(data);
                }
                noticeAdapter.notifyDataSetChanged();
                onRefresh();
            }
            noticeAdapter.clearSelection();
            mBottomLayout.setVisibility(View.GONE);
        } else {
            message = getString(event.getOptional() ? R.string.adu : R.string.aus);
        }
        ToastUtils.show(getActivity(), message);
        updateEmptyState();
    }

    public void onEventMainThread(UnreadCountEvent event) {
        if (event.getCount() != 0) {
            if ((noticeAdapter != null) && (noticeAdapter.isSelectionMode())) {
                SystemNoticeFragment.this.exitEditMode();
            }
        }
    }

    public void onEventMainThread(UnreadCountResponse event) {
        // This compares with 1, while UnreadCountEvent compares with 0.
        if (event.getCount() != 1) {
            if ((noticeAdapter != null) && (noticeAdapter.isSelectionMode())) {
                SystemNoticeFragment.this.exitEditMode();
            }
        }
    }

    /**
     * Returns every match joined by commas, or "" when the input is empty or has no match. Input
     * such as "call 13812345678" gives "13812345678".
     */
    public String extractPhoneNumbers(String str) {
        if (str.length() <= 0)
            return "";
        String regex = "(1|861)(3|5|8)\\d{9}$*";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(str);
        StringBuffer phones = new StringBuffer();
        while (m.find()) {
            phones.append(m.group()).append(",");
        }
        int len = phones.length();
        // Removes the trailing comma that the loop adds after the last number.
        if (len > 0)
            phones.deleteCharAt(len - 1);
        return phones.toString();
    }

    private void showPhoneCallDialog(String message, final String phone) {
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.a6f, (dialog1, which) -> DisplayUtil.dial(getActivity(), phone))
                .setNegativeButton(R.string.a6l, (dialog1, which) -> dialog1.cancel())
                .create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public void onEventMainThread(InviteAcceptEvent event) {
        if ((event == null) || (event.getUser() == null)) {
            return;
        }
        onRefresh();
    }

    public void onEventMainThread(NotifyEvent event) {
        if ((event == null) || (getActivity() == null || getActivity().isFinishing())) {
            return;
        }
        onLoadingStart();
        onRefresh();
    }

    public void reloadContent() {
        onRefresh();
    }

    /**
     * Nothing in this class calls this method except showEmpty.
     */
    private void agreeRequest(MessageNotice notice) {
        groupManager.respondToInvite(notice.getInviteId(), false);
        onLoadingStart();
        mRefreshLayout.setRefreshing(true);
    }

    /**
     * Contact lookup runs on a new thread and the result is handled on the main thread. Errors are
     * only printed.
     */
    private void loadContactAndProcess() {
        rx.Observable.defer(() -> rx.Observable.just(CloudContactHelper.getInstance()
                        .findOrFetchContact(targetId, AccountUtil.getCurrentUid())))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleContactLoaded, (Action1<Throwable>) Throwable::printStackTrace);
    }

    private void handleContactLoaded(CloudContact contact) {
        YYWCloudOfficeApplication app = YYWCloudOfficeApplication.getInstance();
        AccountManager2 accountInfo = app.getCurrentUser();
        if (accountInfo == null) {
            return;
        }
        if (contact != null) {
            AccountManager2.AccountGroup group = accountInfo.findGroup(targetId);
            if (group != null) {
                // A group that is not hidden also needs permission flag 32 before invite states
                // are loaded. A group the user is not in loads them with every flag set to false.
                if (!group.isHidden() && !ContactAuthorityUtil.hasPermission(targetId, 32)) {
                    ToastUtils.showResString(getActivity(), R.string.aor);
                    return;
                }
                eventRegistry.loadStaff(targetId, true, true, true, false);
            } else {
                eventRegistry.loadStaff(targetId, false, false, false, false);
            }
            onLoadingStart();
        } else {
            ToastUtils.showResString(getActivity(), R.string.aji);
        }
    }

    private void showRequestDialog(MessageNotice notice) {
        View view = View.inflate(getActivity(), R.layout.me, null);
        AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.x3)
                .setView(view)
                .create();
        dialog.show();
        TextView tvTip = (TextView) view.findViewById(R.id.tv_tip);
        // Type 90 and type 93 use different wording in the dialog tip.
        String type = getString(notice.getType() == 90 ? R.string.cya : R.string.zg);
        String tip = String.format(getString(R.string.d4c), notice.getUserName(), type);
        tvTip.setText(tip);
        view.findViewById(R.id.aggre).setOnClickListener(vx -> {
            dialog.dismiss();
            handleAgree(notice);
        });
        view.findViewById(R.id.refuse).setOnClickListener(vx -> {
            dialog.dismiss();
            showRefuseReasonDialog(notice, false);
        });
        view.findViewById(R.id.close).setOnClickListener(vx -> dialog.dismiss());
    }

    private void handleIgnore(MessageNotice notice) {
        // 忽略任务申请
        if (notice.getType() == 96) {
            if (taskOperator != null) {
                taskOperator.submitTaskDecision(getActivity(), notice.getGid(), notice.getRequest(), 3, "");
            }
        }
    }

    /**
     * Agree is sent with value 1 for the type. Types 90 and 93 send the nid and type 96 sends the
     * request id. Other types send nothing.
     */
    private void handleAgree(MessageNotice notice) {
        if (notice.getType() == 90) {
            taskOperator.submitApproval(getActivity(), notice.getGid(), notice.getNid() + "", "1", "");
        } else if (notice.getType() == 93) {
            taskOperator.submitReview(getActivity(), notice.getGid(), notice.getNid() + "", "1", "");
        } else if (notice.getType() == 96) {
            taskOperator.submitTaskDecision(getActivity(), notice.getGid(), notice.getRequest(), 1, "");
        }
    }

    /**
     * Reason input is capped at 500 characters by trimming in afterTextChanged. The warning toast
     * appears only for the task flow, where isChangeResult is true.
     */
    private void showRefuseReasonDialog(final MessageNotice notice, final boolean isChangeResult) {
        View view = View.inflate(getActivity(), R.layout.mz, null);
        final EditText reasonInput = (EditText) view.findViewById(R.id.et_refuse_reason);
        final TextView countView = (TextView) view.findViewById(R.id.tv_max_input_size);
        reasonInput.setFocusable(true);
        reasonInput.setFocusableInTouchMode(true);
        reasonInput.requestFocus();
        reasonInput.postDelayed(() -> KeyboardUtils.showSoftInput(reasonInput, 200L), 200L);

        reasonInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                countView.setText(reasonInput.getText().toString().length() + "" + "/500");
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }

                if (s.toString().length() > 500) {
                    if (isChangeResult) {
                        ToastUtils.showWithType(getActivity(), getString(R.string.d5e), 2);
                    }
                    String newStr = s.toString().substring(0, 500);//500为你要限制的长度
                    // Replacing the contents calls afterTextChanged again, but by then the length
                    // is 500, so the recursion stops.
                    s.clear();
                    s.append(newStr);
                }
            }
        });

        AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.x3)
                .setNegativeButton(R.string.a6l, null)
                .setPositiveButton(R.string.dh1, (dialog1, which) -> {
                    dialog1.dismiss();
                    sendRefuse(notice, reasonInput.getText().toString());
                })
                .setView(view)
                .create();
        dialog.show();
    }

    /**
     * Refuse is sent with value 2 and the reason, keyed the same way as handleAgree.
     */
    private void sendRefuse(MessageNotice notice, String reason) {
        if (notice.getType() == 90) {
            taskOperator.submitApproval(getActivity(), notice.getGid(), notice.getNid() + "", "2", reason);
        } else if (notice.getType() == 93) {
            taskOperator.submitReview(getActivity(), notice.getGid(), notice.getNid() + "", "2", reason);
        } else if (notice.getType() == 96) {
            taskOperator.submitTaskDecision(getActivity(), notice.getGid(), notice.getRequest(), 2, reason);
        }
    }

    /**
     * @param notice 审批通知, 弹出对应的审批对话框，可以处理 同意，拒绝，忽略
     */
    private void showRequestDetailDialog(final MessageNotice notice) {
        if (notice == null) {
            return;
        }
        View view = View.inflate(getActivity(), R.layout.mf, null);
        currentDialog = new AlertDialog.Builder(getActivity(), R.style.x3)
                .setView(view)
                .create();
        currentDialog.show();
        view.findViewById(R.id.aggre).setOnClickListener(vx -> {
            agreeInvite(notice);
        });
        view.findViewById(R.id.refuse).setOnClickListener(vx -> {
            refuseWithReason(notice);
        });

        view.findViewById(R.id.ignore).setOnClickListener(vx -> {
            handleNoAction(notice);
        });
        view.findViewById(R.id.close).setOnClickListener(vx -> {
            dismissCurrentDialog(vx);
        });
    }


    // 忽略时不做任何处理
    private void handleNoAction(MessageNotice notice) {
    }

    /**
     * 同意加入被审批的群
     */
    private void agreeInvite(MessageNotice notice) {
        if (!isAdded() || null == getActivity() || getActivity().isFinishing()) {
            return;
        }
        taskPresenter.reportTransferResult(getActivity(), notice.getGid(), notice.getRequest(), 1, null);
    }

    /**
     * 按理由拒绝加入
     */
    private void refuseWithReason(final MessageNotice notice) {
        if (!isAdded() || null == getActivity() || getActivity().isFinishing()) {
            return;
        }
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
        View view = View.inflate(getActivity(), R.layout.mz, null);
        final EditText reasonInput = (EditText) view.findViewById(R.id.et_refuse_reason);
        final TextView countView = (TextView) view.findViewById(R.id.tv_max_input_size);
        reasonInput.setFocusable(true);
        reasonInput.setFocusableInTouchMode(true);
        reasonInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});
        reasonInput.requestFocus();
        reasonInput.postDelayed(() -> KeyboardUtils.showSoftInput(reasonInput, 200L), 200L);

        reasonInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                countView.setText(reasonInput.getText().toString().length() + "" + "/500");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.x3)
                .setNegativeButton(R.string.a6l, null)
                .setPositiveButton(R.string.dh1, (dialog1, which) -> {
                    dialog1.dismiss();
                    taskPresenter.reportTransferResult(getActivity(), notice.getGid(), notice.getRequest(), 2, reasonInput.getText().toString());
                })
                .setView(view)
                .create();
        dialog.show();
    }

    /**
     * @param notice 审批通知, 弹出对应的邀请对话框，可以处理 同意，拒绝，忽略
     */
    private void showInviteDialog(final MessageNotice notice) {
        if (notice == null) {
            return;
        }
        currentNotice = notice;
        View view = View.inflate(getActivity(), R.layout.m0, null);
        currentDialog = new AlertDialog.Builder(getActivity(), R.style.x3)
                .setView(view)
                .create();
        currentDialog.show();
        view.findViewById(R.id.aggre).setOnClickListener(vx -> {
            onAcceptInvite(vx);
        });
        view.findViewById(R.id.refuse).setOnClickListener(vx -> {
            onRefuseInvite(vx);
        });
        view.findViewById(R.id.ignore).setOnClickListener(vx -> {
            onIgnoreInvite(vx);
        });
        view.findViewById(R.id.close).setOnClickListener(vx -> {
            dismissCurrentDialog(vx);
        });
    }

    private void dismissCurrentDialog(View v) {
        currentDialog.dismiss();
    }

    private void onAcceptInvite(View v) {
        noticePresenter.finishGroup(currentNotice.getGid(), currentNotice.getRequest(), this::onAcceptResult);
    }

    private void onAcceptResult(String gid, EmptyResponse empty) {
        if (!isAdded() || null == getActivity() || getActivity().isFinishing()) {
            return;
        }
        // The action is sent only when the state check passes. Otherwise the server message is
        // shown and the dialog stays open.
        if (empty.isSuccess()) {
            noticePresenter.loadGroupMembers(currentNotice.getGid(), String.valueOf(currentNotice.getNid()), currentNotice.getRequest());
        } else {
            ToastUtils.showWithType(getActivity(), empty.getMessage(), 2);
        }
    }

    private void onIgnoreInvite(View v) {
        noticePresenter.finishGroup(currentNotice.getGid(), currentNotice.getRequest(), this::onIgnoreResult);
    }

    private void onIgnoreResult(String gid, EmptyResponse empty) {
        if (!isAdded() || null == getActivity() || getActivity().isFinishing()) {
            return;
        }
        if (empty.isSuccess()) {
            noticePresenter.loadGroupStatus(currentNotice.getGid(), String.valueOf(currentNotice.getNid()), currentNotice.getRequest());
        } else {
            ToastUtils.showWithType(getActivity(), empty.getMessage(), 2);
        }
    }

    private void onRefuseInvite(View v) {
        noticePresenter.finishGroup(currentNotice.getGid(), currentNotice.getRequest(), this::onRefuseResult);
    }

    private void onRefuseResult(String gid, EmptyResponse empty) {
        if (!isAdded() || null == getActivity() || getActivity().isFinishing()) {
            return;
        }
        // The positive button gets its listener in onShowListener. Attaching it there keeps the
        // dialog open when submitReason returns early.
        if (empty.isSuccess()) {
            reasonView = View.inflate(getActivity(), R.layout.my, null);
            reasonDialog = new AlertDialog.Builder(getActivity(), R.style.x3)
                    .setNegativeButton(R.string.a6l, null)
                    .setPositiveButton(R.string.dh1, null)
                    .setView(reasonView)
                    .create();
            reasonDialog.setOnShowListener(this::onReasonDialogShow);
            reasonDialog.show();
        } else {
            ToastUtils.showWithType(getActivity(), empty.getMessage(), 2);
        }
    }


    private void onReasonDialogShow(DialogInterface dialog) {
        View btn = reasonDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        btn.setOnClickListener(this::submitReason);
        EditText editText = (EditText) reasonView.findViewById(R.id.et_refuse_reason);
        editText.postDelayed(() -> showSoftKeyboard(editText), 200L);
    }

    /**
     * 弹起键盘
     */
    private void showSoftKeyboard(EditText editText) {
        InputMethodManager keyboard = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (keyboard != null && editText != null) {
            keyboard.showSoftInput(editText, 0);
        }
    }

    private void submitReason(View v) {
        EditText editText = (EditText) reasonView.findViewById(R.id.et_refuse_reason);
        Editable editable = editText.getEditableText();
        if (editable == null) {
            return;
        }
        String reason = editable.toString();
        byte[] bytes = reason.getBytes();
        // Limited to 65535 bytes in the default charset, not in characters, because multibyte text
        // counts as more than one byte per character.
        if (bytes.length > 65535) {
            ToastUtils.showWithType(getActivity(), getString(R.string.bp8), 3);
            return;
        }
        noticePresenter.loadGroupRecords(currentNotice.getGid(), String.valueOf(currentNotice.getNid()), currentNotice.getRequest(), reason);
    }

    /**
     * True only for a pinned group the user belongs to. For an unpinned group,
     * AccountUtil.ensureGroupJoin is called. A missing group shows a toast.
     */
    private boolean canManageGroup() {
        YYWCloudOfficeApplication app = YYWCloudOfficeApplication.getInstance();
        AccountManager2 currentUser = app.getCurrentUser();
        if (currentUser != null) {
            AccountManager2.AccountGroup group = currentUser.findGroup(targetId);
            if (group != null) {
                if (group.isPinned()) {
                    return true;
                }
                AccountUtil.ensureGroupJoin(getActivity(), targetId);
            } else {
                ToastUtils.showResString(getActivity(), R.string.ajk);
            }
        }
        return false;
    }

    private void openRenewal() {
        RenewalGroupActivityV2.start(getActivity(), targetId);
    }

    private void loadContactForPayment() {
        String uid = AccountUtil.getCurrentUid();
        rx.Observable.defer(() -> rx.Observable.just(CloudContactHelper.getInstance()
                        .findOrFetchContact(targetId, uid)))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(contact -> showPaymentDialog(uid, contact), (Action1<Throwable>) Throwable::printStackTrace);
    }

    private void showPaymentDialog(String uid, CloudContact contact) {
        if (contact != null) {
            PaymentAlertDialog.showDialog(getActivity(), targetId, uid, contact.getUserName(), 0);
        } else {
            ToastUtils.showResString(getActivity(), R.string.aji);
        }
    }

    private void openClockIn() {
        if (canManageGroup()) {
            ClockInActivity.start(getActivity(), targetId);
        }
    }

    /**
     * 支付
     */
    public void onEventMainThread(PayStatusEvent event) {
        if ((event == null) || (!event.getPaid())) {
            return;
        }
        YYWCloudOfficeApplication app = YYWCloudOfficeApplication.getInstance();
        AccountManager2 currentUser = app.getCurrentUser();
        if (currentUser != null) {
            AccountManager2.AccountGroup group = currentUser.findGroup(targetId);
            if (group != null) {
                group.setArchived(true);
                currentUser.saveMetadataAsync();
            }
        }
        if (AppManager.getInstance().findActivity(MainActivity.class) == null) {
            getActivity().startActivity(new Intent(getActivity(), MainActivity.class));
            AppManager.getInstance().finishAllActivities();
        }
    }

    @Override
    public void onItemOpen(MessageNotice messageNotice) {
        if (noticeAdapter != null) {
            noticeAdapter.toggleSelected(messageNotice);
        }
    }

    @Override
    public void onItemAction(MessageNotice notice, boolean isAgree) {
        if (!NetworkUtils.isNetworkAvailable(SystemNoticeFragment.this.getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            return;
        }
        if ((!isAdded()) || (null == getActivity()) || (getActivity().isFinishing())) {
            return;
        }
        // The following handlers read targetId, so it must be set before the switch.
        targetId = notice.getGid();
        if (isAgree) {
            switch (notice.getType()) {
                case 12:
                    InviteActivity.startFromInviteMessage(getActivity(), notice);
                    break;
                case 22:
                    loadContactAndProcess();
                    break;
                case 23:
                    openRenewal();
                    break;
                case 25:
                    loadContactForPayment();
                    break;
                case 30:
                case 31:
                    openClockIn();
                    break;
                case 38:
                    groupId = notice.getQid();
                    // The result arrives in showNews or showMembers, which read groupId.
                    circlePresenter.loadMemberList(groupId);
                    break;
                case 50:
                    if (notice.isUndeal()) {
                        showInviteDialog(notice);
                    } else {
                        ToastUtils.showWithType(getActivity(), getString(R.string.bp3), 3);
                    }
                    break;
                case 51:
                    if (notice.isUndeal()) {
                        AccountManager2.AccountGroup currentGroup = AccountUtil.getAccountInfo(notice.getGid());
                        if (currentGroup == null) {
                            ToastUtils.showWithType(getActivity(), getResources().getString(R.string.aji), 2);
                        } else if (!currentGroup.isPinned()) {
                            ToastUtils.showWithType(getActivity(), getResources().getString(R.string.aji), 2);
                        } else {
                            showRequestDetailDialog(notice);
                        }
                    } else {
                        ToastUtils.showWithType(getActivity(), getString(R.string.bp3), 3);
                    }
                    break;
                case 70:
                    WebUtils.openPostLink(getActivity(), WebUtils.toRcHttpUrl("https://help.example/page/T434047.html"), true);
                    break;
                case 71:
                case 72:
                case 73:
                    openRenewal();
                    break;
                case 90:
                case 93:
                    showRequestDialog(notice);
                    break;
                case 96:
                    showTaskActionDialog(notice);
                    break;
                default:
                    break;
            }
        } else {
            // Tapping a type-12 notice that has not been handled does nothing. Other tapped
            // notices go to clock-in, SMS purchase, or their URL.
            if ((notice.getType() == 12) && (notice.isUndeal())) {
                return;
            }
            switch (notice.getType()) {
                case 30:
                case 31:
                    openClockIn();
                    break;
                case 7:
                    SMSBuyActivity.start(getActivity(), notice.getGid());
                    break;
                case 9:
                    WebUtils.openUrl(getActivity(), notice.getUrl(), false);
                    break;
                default:
                    if (!TextUtils.isEmpty(notice.getUrl())) {
                        WebUtils.openLink(getActivity(), notice.getUrl());
                    }
                    break;
            }
        }
    }

    @Override
    public boolean onItemLongPress(MessageNotice notice) {
        return false;
    }

    private void showTaskActionDialog(final MessageNotice notice) {
        View view = View.inflate(getActivity(), R.layout.lq, null);
        AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.x3)
                .setView(view)
                .create();
        dialog.show();
        view.findViewById(R.id.aggre).setOnClickListener(vx -> {
            // actionType tells showRejected which toast to show when the reply arrives.
            actionType = 1;
            dialog.dismiss();
            handleAgree(notice);
        });
        view.findViewById(R.id.refuse).setOnClickListener(vx -> {
            actionType = 2;
            dialog.dismiss();
            showRefuseReasonDialog(notice, true);
        });
        view.findViewById(R.id.ignore).setOnClickListener(vx -> {
            actionType = 3;
            dialog.dismiss();
            handleIgnore(notice);
        });
        view.findViewById(R.id.close).setOnClickListener(vx -> {
            dialog.dismiss();
        });
    }

    private void updateBottomCount() {
        if (mBottomLayout == null) {
            return;
        }
        int currentCount = noticeAdapter != null && noticeAdapter.getSelectedItems() != null ? noticeAdapter.getSelectedItems().size() : 0;
        mBottomLayout.setSelectedCount(currentCount);
    }

    private void updateEmptyState() {
        // An empty list shows the empty view when the device is online and the offline view
        // otherwise. A non-empty list hides both and shows a toast when offline.
        if ((noticeAdapter == null) || (noticeAdapter.getItems().size() <= 0)) {
            if (NetworkUtil.isConnected(SystemNoticeFragment.this.getActivity())) {
                emptyView.setVisibility(View.VISIBLE);
                calennoteBackground.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                calennoteBackground.setVisibility(View.VISIBLE);
            }
        } else {
            if (!NetworkUtils.isNetworkAvailable(SystemNoticeFragment.this.getActivity())) {
                ToastUtils.showNoNetwork(getActivity());
            }
            emptyView.setVisibility(View.GONE);
            calennoteBackground.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onSelectionChanged(List<MessageNotice> selection) {
        if ((actionMode != null) && (checkAllItem != null)) {
            if ((noticeAdapter.getSelectedItems() != null) && (noticeAdapter.getItems() != null)) {
                int count = noticeAdapter.getCount();
                // The "check all" label follows the selection. It shows R.string.bxz when every
                // item is selected and R.string.fb otherwise.
                if (noticeAdapter.getSelectedItems().size() == count) {
                    checkAllText.setText(getString(R.string.bxz));
                } else {
                    checkAllText.setText(R.string.fb);
                }
            }
            updateBottomCount();
        }
        return true;
    }

    public void onSelectionCleared() {
    }

    public void onBackPressed() {
        if (shouldFinishOnBack()) {
            getActivity().finish();
        }
    }

    /**
     * While in select mode, back leaves select mode and returns false. Only otherwise should the
     * activity finish.
     */
    public boolean shouldFinishOnBack() {
        if ((noticeAdapter != null) && (noticeAdapter.isSelectionMode())) {
            noticeAdapter.toggleSelectionMode();
            mBottomLayout.setVisibility(View.GONE);
            return false;
        }
        return true;
    }


    @Override
    public void showPhoneLoading() {

    }

    @Override
    public void hidePhoneLoading() {
        this.hideLoading14();
    }

    /** The staff lookup of loadStaff answers here; it carries the same response as showPhone. */
    @Override
    public void onSuccess(ContactResponse contactResponse) {
        showPhone(contactResponse);
    }

    @Override
    public void showPhone(final ContactResponse contactResponse) {
        if (contactResponse.getUndoCount() > 0) {
            ContactReviewActivity.IntentBuilder builder = new ContactReviewActivity.IntentBuilder(getActivity());
            builder.setGid(contactResponse.getGroupId());
            builder.setFromNotice(true);
            builder.setTargetClass(ContactReviewActivity.class);
            builder.start();
        } else {
            InviteContactActivity.start(getActivity(), contactResponse.getGroupId());
        }
    }

    @Override
    public void updatePhone(ContactResponse contactResponse) {
    }

    @Override
    public Context getViewContext() {
        return this.getActivity();
    }

    @Override
    public void onIndexChanged(int index) {
        // The first call always refreshes. Later calls refresh only when the index is greater than
        // 0.
        if (firstLoad || index > 0) {
            Logger.debug("firstLoad system");
            onLoadingStart();
            onRefresh();
            firstLoad = false;
        }
    }

    /**
     * Switches to another group. The id is written back to the arguments so that recreation keeps
     * it, and then the list reloads. An empty gid is ignored.
     */
    @Override
    public void onResult(String gid) {
        if (TextUtils.isEmpty(gid)) {
            return;
        }
        if (noticeAdapter != null) {
            noticeAdapter.clearSelection();
        }
        commonGroupId = gid;
        if (getArguments() != null) {
            getArguments().putString("key_common_gid", commonGroupId);
        }
        reloadContent();
        onRefresh();
    }

    @Override
    public void attachPresenter(DetailContract.Presenter presenter) {
        this.circlePresenter = presenter;
    }

    @Override
    public void setPresenter(UserContract.UserPresenterApi presenter) {
        this.selectionCallback = presenter;
    }

    @Override
    public void showNews(GroupNews news) {
        GroupInfo2 circleInfo = (GroupInfo2) news;
        // State -3 shows a toast. State 1 keeps the circle info and loads details when groupId is
        // set. Any other state is ignored.
        if (circleInfo.getState() == -3) {
            ToastUtils.showWithType(getContext(), getString(R.string.aa7), 3);
        } else if (circleInfo.getState() == 1) {
            circleState = circleInfo;
            if (!TextUtils.isEmpty(groupId)) {
                circlePresenter.loadDetails();
            }
        }
    }

    @Override
    public void showMembers(CountResponse countResponse, Context context) {
        if (countResponse != null) {
            // A positive count offers to use that stock. Otherwise, when online, the purchase
            // dialog opens. A count that is not numeric throws NumberFormatException.
            if (!TextUtils.isEmpty(countResponse.getCount()) && Integer.valueOf(countResponse.getCount()) > 0) {
                new AlertDialog.Builder(context).setMessage(getString(R.string.a_c, countResponse.getCount()))
                        .setNegativeButton(R.string.a6l, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton(R.string.dh1, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (!TextUtils.isEmpty(groupId)) {
                                    circlePresenter.updateDetails(groupId, "use_stock", "");
                                }
                            }
                        }).show();
            } else if (NetworkChecker.isAvailable(getContext()) && !TextUtils.isEmpty(groupId)) {
                BuyCircleRenewalDialogFragment.showDialog(getContext(), groupId, true);
            } else {
                ToastUtils.showDefaultError(getContext());
            }
        }
    }

    @Override
    public void showDetails(CircleGroup circleGroup) {
    }

    @Override
    public void showDetailsUpdate(CircleGroup circleGroup) {
    }

    @Override
    public void showJoinState(OrderInfo orderInfo) {
        CircleGroup circleGroup = new CircleGroup();
        CircleGroup.ServiceInfo serviceInfo = new CircleGroup.ServiceInfo();
        // Long.valueOf throws if the expire field is not numeric. Without circleState the dialog
        // gets a CircleGroup with no fields set.
        serviceInfo.setExpireTime(Long.valueOf(orderInfo.getExpire()));
        if (circleState != null) {
            circleGroup.setName(circleState.getName());
            circleGroup.setGid(circleState.getGid());
            circleGroup.setService(serviceInfo);
        }
        CircleRenewalDialogFragment.showDialog(getContext(), circleGroup, true);
    }

    @Override
    public void showMessage(int code, String message) {
        // 弹窗消失
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
        ToastUtils.showWithType(getContext(), message, 2);
    }

    @Override
    public void showEmpty() {
        if (pendingNotice != null) {
            agreeRequest(pendingNotice);
        }
    }

    @Override
    public void showError(String message, int code) {
        //发生失败的情况
        ToastUtils.showWithType(getContext(), message, 2);
    }

    @Override
    public void setLoading(boolean isLoading) {
        if (isLoading) {
            showProgressLoading();
        } else {
            hideProgressLoading();
        }
    }

    @Override
    public void showNews(OperationResult operationResult) {
        if (!isAdded() || null == getActivity() || getActivity().isFinishing()) {
            return;
        }
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
        if (operationResult.isSuccess()) {
            ToastUtils.showWithType(getActivity(), getResources().getString(operationResult.getResult() == 1 ? R.string.bh1 : R.string.cuo), 1);
        } else {
            ToastUtils.showWithType(getActivity(), operationResult.getMessage(), 2);
        }
        onRefresh();
    }

    @Override
    public void showApproved(SimpleResult simpleResult) {
        if (simpleResult.isState()) {
            if (simpleResult.getData().equals("1")) {
                ToastUtils.showWithType(getActivity(), getString(R.string.bh1), 1);
            } else {
                ToastUtils.showWithType(getActivity(), getString(R.string.bh4), 1);
            }
            onRefresh();
        } else {
            ToastUtils.showWithType(getActivity(), simpleResult.getMessage(), 2);
        }
    }

    @Override
    public void showRejected(SimpleResult simpleResult) {
        if (simpleResult.isState()) {
            if (actionType == 1) {
                ToastUtils.showWithType(getActivity(), getString(R.string.bh1), 1);
            } else if (actionType == 2) {
                ToastUtils.showWithType(getActivity(), getString(R.string.bh4), 1);
            } else if (actionType == 3) {
                ToastUtils.showWithType(getActivity(), getString(R.string.and), 1);
            }
            onRefresh();
        } else {
            ToastUtils.showWithType(getActivity(), simpleResult.getMessage(), 2);
            // This error code also reloads, so the list reflects the notice's current state.
            if (simpleResult.getCode() == 40708001) {
                onRefresh();
            }
        }
    }
}
