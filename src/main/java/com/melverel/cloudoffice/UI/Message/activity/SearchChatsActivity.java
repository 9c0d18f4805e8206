package com.melverel.cloudoffice.UI.Message.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.model.RetryInfo;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.Base.New.MVPBaseActivity;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Adapter.SearchChatsAdapter;
import com.melverel.cloudoffice.UI.Message.b.callbacks.MessageSearchView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.SignMessageView;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage4;
import com.melverel.cloudoffice.UI.Message.entity.MessageListResponse;
import com.melverel.cloudoffice.UI.Message.model.GroupSummary;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Message.cache.RecentContactManager;
import com.melverel.cloudoffice.UI.Message.presenter.MessagePresenter;
import com.melverel.cloudoffice.UI.Message.presenter.TalkGroupPresenter;
import com.melverel.cloudoffice.UI.diary.util.AccountSafeHelper;
import com.melverel.cloudoffice.UI.recruit.activity.PositionDetialActivity;
import com.melverel.cloudoffice.UI.user.account.e.AccountResultEvent;
import com.melverel.cloudoffice.UI.user.account.view.HideDialogFragment;
import com.melverel.cloudoffice.UI.user2.activity.ValidateSecretKeyActivity;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 聊天记录搜索界面
 */
public class SearchChatsActivity extends MVPBaseActivity
        implements AdapterView.OnItemClickListener,
        SearchChatsAdapter.ItemClickListener,
        SearchChatsAdapter.WebUrlClickListener, SignMessageView, MessageSearchView {

    @BindView(R.id.mlist)
    ListViewExtensionFooter mListView;
    private SearchChatsAdapter adapter;

    /**
     * Accumulates all pages loaded so far; the adapter is always handed this whole list.
     */
    private ArrayList<ChatMessage4> messages;
    private View emptyView;
    private String circleId, gid, groupName;

    /**
     * Start index for the next search request; advanced to start plus limit after each result.
     */
    private int loadOffset;

    private String keyword;

    public SearchChatsActivity() {
        MethodBeat.i(54941);
        messages = new ArrayList<>();
        loadOffset = 0;
        MethodBeat.o(54941);
    }

    @Override
    protected MvpPresenter createPresenter() {
        MethodBeat.i(54964);
        MessagePresenter createMessagePresenter = createMessagePresenter();
        MethodBeat.o(54964);
        return createMessagePresenter;
    }

    @Override
    protected void onResume() {
        MethodBeat.i(54942);
        super.onResume();
        // Registered only while resumed, so events posted while paused are not delivered here.
        EventBus.getDefault().register(this);
        MethodBeat.o(54942);
    }

    @Override
    protected void onPause() {
        MethodBeat.i(54943);
        super.onPause();
        EventBus.getDefault().unregister(this);
        MethodBeat.o(54943);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(54944);
        super.onCreate(savedInstanceState);
        this.talkGroupPresenter = new TalkGroupPresenter();
        this.talkGroupPresenter.attachView(this);
        // Assumes the launching intent carries extras; start() always attaches a bundle.
        keyword = getIntent().getExtras().getString("keyword");
        circleId = getIntent().getExtras().getString("circleID");
        gid = getIntent().getExtras().getString("gID");
        groupName = getIntent().getExtras().getString("gName");

        setTitle(groupName);

        adapter = new SearchChatsAdapter(this, circleId, gid);
        adapter.setItemClickListener(this);
        adapter.setWebUrlListener(this);
        adapter.setKeyword(keyword);
        // Binds the still-empty list now so later replaceItems calls refresh the same adapter.
        adapter.replaceItems(messages);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);
        mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
        mListView.setOnListViewLoadMoreListener(() -> {
            loadMore();
        });
        addEmptyView();

        ((MessagePresenter) presenter).searchMessages(circleId, gid, loadOffset,
                keyword);
        MethodBeat.o(54944);
    }

    private void loadMore() {
        MethodBeat.i(54945);
        mListView.setState(ListViewExtensionFooter.FooterState.LOADING);
        ((MessagePresenter) presenter).searchMessages(circleId, gid, loadOffset,
                keyword);
        MethodBeat.o(54945);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(54946);
        super.onDestroy();
        this.talkGroupPresenter.detachView(this);
        MethodBeat.o(54946);
    }

    private void showEmpty() {
        MethodBeat.i(54947);
        emptyView.setVisibility(View.VISIBLE);
        MethodBeat.o(54947);
    }

    private void hideEmpty() {
        MethodBeat.i(54948);
        emptyView.setVisibility(View.GONE);
        MethodBeat.o(54948);
    }

    protected void addEmptyView() {
        MethodBeat.i(54949);

        emptyView = LayoutInflater.from(this).inflate(R.layout.k0, null);

        ImageView emptyImg = emptyView.findViewById(R.id.img);
        TextView emptyText = emptyView.findViewById(R.id.text);
        emptyImg.setImageResource(R.drawable.a26);
        emptyImg.setVisibility(View.INVISIBLE);
        emptyText.setText(getString(R.string.bxp));
        RelativeLayout.LayoutParams emptyLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        emptyLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        emptyView.setLayoutParams(emptyLayoutParams);
        ((ViewGroup) mListView.getParent()).addView(emptyView);
        hideEmpty();
        MethodBeat.o(54949);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MethodBeat.i(54950);
        try {
            // A null item or adapter is caught below and the click is ignored.
            ChatMessage4 item = (ChatMessage4) parent.getAdapter().getItem(position);
            if (showVerifyIfNeeded(this, item)) {
                MethodBeat.o(54950);
                return;
            }
            openChatLog(item);
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
        MethodBeat.o(54950);
    }


    @Override
    public void onItemClick(ChatMessage4 message) {
        MethodBeat.i(54951);
        if (showVerifyIfNeeded(this, message)) {
            MethodBeat.o(54951);
            return;
        }
        openChatLog(message);
        MethodBeat.o(54951);
    }

    private void openChatLog(ChatMessage4 message) {
        MethodBeat.i(54952);
        Bundle bundle = new Bundle();
        bundle.putString("gID", gid);
        bundle.putString("mid", message.getGroupId());
        bundle.putString("gName", groupName);
        bundle.putString("circleID", circleId);
        ChatLogActivity.launch(this, bundle);
        MethodBeat.o(54952);
    }

    /**
     * Returns true when the click was consumed by the hidden-chat check and the chat must not open
     * yet. Restricted accounts and chats that are not hidden open directly.
     */
    private boolean showVerifyIfNeeded(Context context, ChatMessage4 message) {
        MethodBeat.i(54953);
        if (MessageUtils.isRestrictedAccount()) {
            MethodBeat.o(54953);
            return false;
        }
        if (context != null && context instanceof FragmentActivity) {
            if (RecentContactManager.getInstance().isContactHidden(context, this.gid)) {
                // Clicks within 1000 ms of the previous one are swallowed so the dialog cannot be
                // stacked.
                if (DisplayUtil.isFastClick(1000L)) {
                    MethodBeat.o(54953);
                    return true;
                } else if (hideDialog != null && hideDialog.isShowing((FragmentActivity) context)) {
                    MethodBeat.o(54953);
                    return true;
                } else {
                    if (context instanceof BaseActivity) {
                        ((BaseActivity) context).hideSoftInput();
                    }
                    // The dialog is kept in a field so onDialogConfirm can dismiss it and the
                    // showing check above can find it.
                    this.hideDialog = new HideDialogFragment.DialogBuilder(context)
                            .setOnConfirmListener(view -> {
                                onDialogConfirm(message, view);
                            }).build();
                    hideDialog.show(context);
                    MethodBeat.o(54953);
                    return true;
                }
            } else {
                MethodBeat.o(54953);
                return false;
            }
        } else {
            MethodBeat.o(54953);
            return false;
        }
    }

    private void onDialogConfirm(ChatMessage4 message, View view) {
        MethodBeat.i(54967);
        checkAccountThenOpen(message);
        if (hideDialog != null) {
            hideDialog.dismiss();
        }
        MethodBeat.o(54967);
    }

    private void checkAccountThenOpen(ChatMessage4 message) {
        MethodBeat.i(54954);
        // Skips the account lookup once finishing, so no validation screen opens after the user
        // has left.
        if (!isFinishing()) {
            AccountSafeHelper.getInstance().loadAccountDetail(this).subscribe(retryInfo -> {
                onAccountDetailLoaded(message, retryInfo);
            });
        }
        MethodBeat.o(54954);
    }

    private void onAccountDetailLoaded(ChatMessage4 message, RetryInfo retryInfo) {
        MethodBeat.i(54966);
        // Zero remaining time, or no stored validate token, both force secret-key validation
        // before the chat opens.
        if (retryInfo.getRemainingTime() == 0) {
            openSecretKeyValidation(message);
        } else {
            if (TextUtils.isEmpty(SettingManager.getInstance().getChatSettings().getValidateToken())) {
                openSecretKeyValidation(message);
            } else {
                openChatLog(message);
                // Only the token path posts the result here; the validation path posts after its
                // callback.
                AccountResultEvent.post(true, true);
            }
        }
        MethodBeat.o(54966);
    }

    private void openSecretKeyValidation(ChatMessage4 message) {
        MethodBeat.i(54955);
        new ValidateSecretKeyActivity.Builder(this).setMobile(YYWCloudOfficeApplication.getInstance().getCurrentUser().getAccountInfo().getMobile())
                .setModel(5).setTokenCallback((success, key, token) -> {
            onSecretKeyValidated(message, success, key, token);
        }).start(ValidateSecretKeyActivity.class);
        MethodBeat.o(54955);
    }

    private void onSecretKeyValidated(ChatMessage4 message, boolean success, String key, String token) {
        MethodBeat.i(54965);
        if (success) {
            openChatLog(message);
        }
        // The token is stored even when validation fails, so a failed attempt overwrites any
        // earlier token.
        SettingManager.getInstance().getChatSettings().setValidateToken(token);
        AccountResultEvent.post(success, true);
        MethodBeat.o(54965);
    }

    public static void start(Context context, Bundle bundle) {
        MethodBeat.i(54956);
        Intent intent = new Intent(context, SearchChatsActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
        MethodBeat.o(54956);
    }

    protected MessagePresenter createMessagePresenter() {
        MethodBeat.i(54957);
        MessagePresenter messagePresenter = new MessagePresenter();
        MethodBeat.o(54957);
        return messagePresenter;
    }

    @Override
    public void onSearchResult(MessageListResponse response) {
        MethodBeat.i(54958);
        ArrayList<ChatMessage4> tempMessages = response.getList();
        messages.addAll(tempMessages);

        // Checked after appending, so the empty view shows only when no page has found anything.
        if (messages.size() == 0) {
            showEmpty();
        } else {
            hideEmpty();
        }

        adapter.replaceItems(messages);
        // More pages remain when the end of this page is below the total, e.g. start 0 and limit
        // 20 with total 45 keeps the footer active.
        if (response.getStart() + response.getLimit() < response.getTotal()) {
            mListView.setState(ListViewExtensionFooter.FooterState.RESET);
        } else {
            mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
        }
        // Next request starts where this page ended, e.g. 0 plus 20 gives 20.
        loadOffset = response.getStart() + response.getLimit();
        MethodBeat.o(54958);
    }

    @Override
    public void showError(int errCode, String errMsg) {
        MethodBeat.i(54959);
        ToastUtils.showWithType(this, errMsg, 2);
        MethodBeat.o(54959);
    }

    private HideDialogFragment hideDialog;
    private TalkGroupPresenter talkGroupPresenter;

    @Override
    protected boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public void onDetachedFromWindow() {
        MethodBeat.i(54960);
        super.onDetachedFromWindow();
        // Clears the adapter's cache once the window is detached.
        adapter.clearCache();
        MethodBeat.o(54960);
    }

    @Override
    public void onWebUrlClick(ChatMessage4 message) {
        MethodBeat.i(54961);
        // Without a network no link is followed, only a default error toast is shown.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showDefaultError(this);
            MethodBeat.o(54961);
            return;
        }

        // Type 5 resolves the group context, and onPlaceholderLoaded then closes this screen; type
        // 10 opens a job page with the job_id query parameter; subtype 2 opens a personal card;
        // anything else opens the URL.
        if (message.getContent().getType() == 5) {
            String verifyId = message.getContent().getSignId();
            talkGroupPresenter.resolveGroupContext(circleId, verifyId);
        } else if (message.getContent().getType() == 10) {
            String url = message.getContent().getUrl();
            Uri uri = Uri.parse(url);
            String gid = message.getContent().getGid();
            String jobId = uri.getQueryParameter("job_id");
            Bundle data = new Bundle();
            data.putString("url", url);
            data.putString("job_id", jobId);
            data.putString("gid", gid);
            PositionDetialActivity.startWithBundle(this, data);
        } else if (message.getContent().getSubType() == 2) {
            openPersonalCard(message);
        } else {
            WebUtils.openUrl(this, message.getContent().getUrl());
        }
        MethodBeat.o(54961);
    }

    protected void openPersonalCard(ChatMessage4 message) {
        MethodBeat.i(54962);
        new PersonalCardActivity.CardLauncher().setPicUrl(message.getContent().getPicUrl()).setTitle(
                message.getContent().getTitle()).setDesc(message.getContent().getDesc()).launch(this, PersonalCardActivity.class);
        MethodBeat.o(54962);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.afi;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }


    @Override
    public void onPlaceholderLoaded(GroupSummary summary) {
        MethodBeat.i(54963);
        this.finish();
        MethodBeat.o(54963);
    }

}
