package com.melverel.cloudoffice.UI.Message.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Activity.CustomerDetailActivity;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarSettings;
import com.melverel.cloudoffice.UI.Calendar.model.WeatherListModel;
import com.melverel.cloudoffice.UI.CRM.Activity.View.DynamicShowMapViewActivity;
import com.melverel.cloudoffice.UI.Message.Adapter.BaseFilterAdapter;
import com.melverel.cloudoffice.UI.Message.Adapter.SearchChatsAdapter;
import com.melverel.cloudoffice.UI.Message.Fragment.TakeTypeAndTimeLayoutFragment;
import com.melverel.cloudoffice.UI.Message.presenter.ChatMessagePresenter;
import com.melverel.cloudoffice.UI.Message.presenter.MessagePresenter;
import com.melverel.cloudoffice.UI.Message.presenter.TalkGroupPresenter;
import com.melverel.cloudoffice.UI.Message.b.callbacks.MessageSearchView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.MessageView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.RemindView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.SignMessageView;
import com.melverel.cloudoffice.UI.Message.model.GroupSummary;
import com.melverel.cloudoffice.UI.Message.model.PickCodeResult;
import com.melverel.cloudoffice.UI.Message.entity.MessageCard;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage4;
import com.melverel.cloudoffice.UI.Message.entity.MessageListResponse;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;
import com.melverel.cloudoffice.UI.Message.event.MessageEvent;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Message.view.WidthDialog;
import com.melverel.cloudoffice.UI.Note.request2.NoteCallback;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.UI.recruit.activity.PositionDetialActivity;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.DateUtils;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ShareHelper;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.dimens.DensityUtil;
import com.melverel.cloudoffice.Util.popupmenu.v2.ListPopupMenu;
import com.melverel.cloudoffice.Util.rxutil.RxUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;

/**
 * 群组消息查询页面
 */
public class MsgSearchChatsActivity extends MsgBaseSearchActivity<ChatMessage4>
        implements View.OnClickListener, SearchChatsAdapter.ItemClickListener, TakeTypeAndTimeLayoutFragment.OnTakeTypeChangeListener,
        SignMessageView, RemindView, MessageSearchView, MessageView {

    protected String groupId;
    protected String groupName;
    protected String circleId;
    protected boolean isOwner;
    private int fromType;
    private boolean isFromChat;
    protected SearchChatsAdapter adapter;
    protected ArrayList<ChatMessage4> messages = new ArrayList<>();
    private ArrayList<ChatMessage3> selectedMessages = new ArrayList<>();

    protected int offset = 0;
    private String lastKeyword = "";
    private ChatMessagePresenter chatMessagePresenter;
    private TalkGroupPresenter talkGroupPresenter;

    private TakeTypeAndTimeLayoutFragment takeTypeFragment;
    private String timeRange = "";
    private String selectedType = "";
    private boolean fileSearchEnabled = true;
    private FrameLayout.LayoutParams layoutParams;
    private int totalCount;
    private int resumeManageId;
    private boolean hasResults;
    private ListPopupMenu moreMenu;
    private int searchType;
    protected MessagePresenter messagePresenter;
    private MessageListResponse listResponse;

    @Override
    public String getSearchGid() {
        return this.circleId;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The current screen state is written back into the new intent so that later reads of the
        // extras see the same group, circle and flags.
        intent.putExtra("circleID", circleId);
        intent.putExtra("gID", groupId);
        intent.putExtra("gName", groupName);
        intent.putExtra("isOwner", isOwner);
        intent.putExtra("from_type", fromType);
        intent.putExtra(TgroupChatDetailActivity.GROUP_KEY, isFromChat);
        intent.putExtra("resume_manage_id", resumeManageId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate because the base class builds the adapter and
        // search view there, and createAdapter and initSearchView use circleId, groupId and
        // fromType.
        circleId = getIntent().getExtras().getString("circleID");
        groupId = getIntent().getExtras().getString("gID");
        groupName = getIntent().getExtras().getString("gName");
        isOwner = getIntent().getExtras().getBoolean("isOwner");
        fromType = getIntent().getExtras().getInt("from_type");
        isFromChat = getIntent().getExtras().getBoolean(TgroupChatDetailActivity.GROUP_KEY);
        resumeManageId = getIntent().getExtras().getInt("resume_manage_id");
        // A screen opened for one message type (see VioceChatSearchActivity) starts with that type.
        searchType = getIntent().getExtras().getInt("search_type", 0);
        // After super.onCreate the adapter, footer and search views from the base class exist, so
        // everything below may use them.
        super.onCreate(savedInstanceState);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = androidwheelview.dusunboy.github.com.library.util.DensityUtil.dip2px(this, 48f);
        bottom_search_layout.setLayoutParams(params);
        layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        messagePresenter = createMessagePresenter();
        messagePresenter.attachView(this);
        chatMessagePresenter = new ChatMessagePresenter(circleId, groupId, new NoteCallback() {
        });
        chatMessagePresenter.setAnonymous(MessageUtils.isGroupFlagged(groupId));
        chatMessagePresenter.attachView(this);
        talkGroupPresenter = new TalkGroupPresenter();
        talkGroupPresenter.attachView(this);
        setTitle(groupName);
        footerList.setState(ListViewExtensionFooter.FooterState.HIDE);
        footerList.setOnListViewLoadMoreListener(this::loadMore);
        initEmptyState();
        fast_screeing_layout.setVisibility(View.VISIBLE);
        fast_image_search.setOnClickListener(this::onClick);
        fast_voice_search.setOnClickListener(this::onClick);
        fast_file_search.setOnClickListener(this::onClick);
        // File search is hidden when fromType is 3, or for a flagged group that is not a small
        // group. The flag is also handed to the type fragment so its own file option matches.
        if (fromType == 3 || (MessageUtils.isGroupFlagged(groupId) && !MessageUtils.isSmallGroup(groupId))) {
            fast_file_search.setVisibility(View.GONE);
            fileSearchEnabled = false;
        } else {
            fast_file_search.setVisibility(View.VISIBLE);
            fileSearchEnabled = true;
        }
        if (takeTypeFragment != null) {
            takeTypeFragment.setCancelable(fileSearchEnabled);
        }
        // With fromType 3 the display name and keyword come from the cached recent contact whose
        // tid equals this group; the first match wins.
        if (fromType == 3) {
            Object object = MemoryCache.getInstance().get("recruit_contact_cache");
            if (object != null) {
                List<RecentContact> contacts = (List<RecentContact>) object;
                for (RecentContact contact : contacts) {
                    if (contact.getTid().equals(groupId)) {
                        adapter.setDisplayName(contact.getName());
                        adapter.setKeyword(contact.getKeyword());
                        break;
                    }
                }
            }
        }
        // Delayed so the keyboard is hidden after the search view has taken its first focus.
        searchView.postDelayed(this::hideKeyboard, 500);
    }

    private void hideKeyboard() {
        if (searchView != null) {
            if (getCurrentFocus() != null) {
                cn.dreamtobe.kpswitch.util.KeyboardUtil.hideKeyboard(getCurrentFocus());
            }
        }
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        TextView textView = new TextView(this);
        textView.setHeight(DensityUtil.dp2px(this, 36f));
        footerList.addFooterView(textView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        searchView.clearFocus();
        hideSoftInput();
    }

    protected MessagePresenter createMessagePresenter() {
        return new MessagePresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        messagePresenter.detachView(this);
        chatMessagePresenter.detachView(this);
        talkGroupPresenter.detachView(this);
    }

    protected void loadMore() {
        footerList.setState(ListViewExtensionFooter.FooterState.LOADING);
        // Line breaks in the query become spaces before it goes to the server; paging continues
        // from the offset of the last result.
        String q = searchView.getQuery().toString().replaceAll("\n", " ");
        showLoadDialog();
        // The second-last argument is 1 only when fromType is 3. The last argument is false here,
        // for a following page, and true for every fresh search.
        messagePresenter.searchMessagesByType(circleId, groupId, offset, q, searchType, timeRange, selectedType, fromType == 3 ? 1 : 0, false);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.c_, menu);
        MenuItem menuItem = menu.findItem(R.id.task_action_more);
        menuItem.setEnabled(false);
        // The merge entry is the only item in the more menu. It is enabled with a tinted icon only
        // after a search has returned a positive total; otherwise the plain icon is shown and the
        // item is disabled.
        moreMenu = new ListPopupMenu.Builder(this)
                .setMenuItemIcon(menuItem, menuItem.getIcon())
                .addItem(getString(R.string.cup), R.mipmap.a18, () -> {
                    onMergeMenuClick();
                })
                .build();
        if (menuItem != null) {
            if (!hasResults) {
                menuItem.setEnabled(false);
                menuItem.setIcon(R.mipmap.sh);
                if (moreMenu != null) {
                    moreMenu.setAnchorIcon(menuItem.getIcon(), false);
                }
            } else {
                menuItem.setEnabled(true);
                menuItem.setIcon(ThemeDrawableUtils.loadDarkTintedDrawable(this, R.mipmap.st));
                if (moreMenu != null) {
                    moreMenu.setAnchorIcon(menuItem.getIcon(), true);
                }
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    private void onMergeMenuClick() {
        // Above 114 results the user must confirm a cut-down merge; otherwise everything the
        // adapter currently shows is forwarded.
        if (listResponse != null && listResponse.getList().size() > 114) {
            // The selection is emptied before each forward, because sendMergeMessages appends to
            // it and a second tap would otherwise send earlier items again.
            if (selectedMessages != null) {
                selectedMessages.clear();
            }
            showMergeLimitDialog();
        } else {
            if (selectedMessages != null) {
                selectedMessages.clear();
            }
            sendMergeMessages(adapter.getItems());
        }
    }

    /**
     * Builds one forward record per message and appends it to selectedMessages, then opens the
     * share screen for a merged forward.
     */
    private void sendMergeMessages(List<ChatMessage4> results) {
        for (ChatMessage4 chatMessage4 : results) {
            ChatMessage3 selectedMessage = new ChatMessage3();
            // A found message's text is what the search parser keeps as its receiver id.
            selectedMessage.setText(chatMessage4.getReceiverId());
            selectedMessage.setSourceId(chatMessage4.getSourceId());
            selectedMessage.setSenderId(chatMessage4.getSenderId());
            // The message id goes as the record's mid, which the merged forward sends in its mids.
            selectedMessage.setMid(chatMessage4.getMid());
            selectedMessage.setCard(chatMessage4.getCard());
            selectedMessage.setFileInfo(chatMessage4.getFileInfo());
            selectedMessage.setForwardInfo(chatMessage4.getForwardInfo());
            selectedMessage.setSenderId(chatMessage4.getSenderId());
            selectedMessage.setCircleId(circleId);
            selectedMessages.add(selectedMessage);
        }
        // The recruit subclass passes a resume manage id, which is raised from 0 to 1 first.
        if (this instanceof MsgSearchRecruitChatsActivity) {
            if (resumeManageId == 0) {
                resumeManageId = 1;
            }
            ShareHelper.shareToContactChoiceWithTextLimit(this, R.id.forward_marge_msg,
                    R.string.b9w, selectedMessages, AccountUtil.getCurrentGid(), true, true,
                    false, groupName, AccountUtil.getCurrentGid(), resumeManageId);
        } else {
            ShareHelper.share(this, R.id.forward_marge_msg,
                    R.string.b9w, selectedMessages, YYWCloudOfficeApplication.getInstance().getCurrentGid(), true, true,
                    false, groupName, AccountUtil.getCurrentGid());
        }
    }
    @Override
    public void initSearchView() {
        // The type fragment is added with state loss allowed, so it can still be attached while
        // state is being saved; the listener routes type, time and member changes back here.
        takeTypeFragment = TakeTypeAndTimeLayoutFragment.newInstance(groupId, "", isFromChat, fromType);
        getSupportFragmentManager().beginTransaction().add(R.id.choose_category, takeTypeFragment, "choose_category").commitAllowingStateLoss();
        takeTypeFragment.setListener(this);
    }

    @Override
    protected void setupListView(ListView listView) {
    }

    protected void hideEmptyView() {
        this.emptyView.setVisibility(View.GONE);
    }

    protected TextView emptyView;

    @Override
    protected void initEmptyState() {
        emptyView = (TextView) findViewById(R.id.tv_empty);
        hideEmptyView();
        initSearchListeners();
    }

    @Override
    protected void onSearchCleared() {
        hideEmptyView();
    }

    @Override
    protected void onEmptySubmit() {
        super.onEmptySubmit();
        ToastUtils.showWithType(this, getResources().getString(R.string.cr3), 3);
    }

    @Override
    protected BaseFilterAdapter<ChatMessage4> createAdapter() {
        adapter = new SearchChatsAdapter(this, circleId, groupId);
        return adapter;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        adapter.setItemClickListener(this);
        adapter.setFileListener(this::openFile);
        adapter.setLocationListener(this::openMap);
        adapter.setWebUrlListener(this::handleWebUrl);
        adapter.setMargeListener(this::openMerge);
        adapter.setYywFileListener(this::showMoreMenu);
        adapter.setCustomerListener(this::openCustomerDetail);
        adapter.setMsgNoticeListener(this::openMessageDetail);
    }

    private void openFile(ChatMessage4 chatMessage4) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showDefaultError(this);
            return;
        }
        ChatMessage3 chatMessage3 = new ChatMessage3();
        fillForwardMessage(chatMessage4, chatMessage3);
        chatMessagePresenter.openFileMessage(groupId, chatMessage3);
    }

    private void openMap(ChatMessage4 chatMessage4) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showDefaultError(this);
            return;
        }
        try {
            MessageCard messageCard = chatMessage4.getCard();
            if (!TextUtils.isEmpty(messageCard.getContent())) {
                // The card content holds two comma-separated values. The second part is passed
                // first and the first part second, so their order in the content is reversed for
                // the map call.
                String[] parts = messageCard.getContent().split(",");
                if (parts.length == 2) {
                    DynamicShowMapViewActivity.startWithAddress(this, messageCard.getTitle(), messageCard.getTitle(),
                            Double.parseDouble(parts[1]), Double.parseDouble(parts[0]), messageCard.getDesc());
                }
            }
        } catch (Exception e) {
            // Ignore parse error
        }
    }

    private void handleWebUrl(ChatMessage4 chatMessage4) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showDefaultError(this);
            return;
        }
        handleMessageAction(chatMessage4);
    }

    private void openMerge(ChatMessage4 chatMessage4) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showDefaultError(this);
            return;
        }
        ChatMessage3 chatMessage3 = new ChatMessage3();
        chatMessage3.setCard(chatMessage4.getCard());
        chatMessage3.setSourceId(chatMessage4.getSourceId());
        chatMessage3.setTargetId(chatMessage4.getSourceId());
        chatMessage3.setGroupId(chatMessage4.getMid());
        chatMessage3.setSenderId(chatMessage4.getSenderId());
        chatMessage3.setCircleId(groupId);
        chatMessage3.setTime(chatMessage4.getTime());
        ChatMergeMultiChatDetailActivity.startWithFromType(this, chatMessage3, true, fromType);
    }

    private void showMoreMenu(View anchorView, ChatMessage4 chatMessage4) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showDefaultError(this);
            return;
        }
        ChatMessage3 chatMessage3 = new ChatMessage3();
        chatMessage3.setCard(chatMessage4.getCard());
        chatMessage3.setSourceId(chatMessage4.getSourceId());
        chatMessage3.setTargetId(chatMessage4.getSourceId());
        chatMessage3.setGroupId(chatMessage4.getMid());
        chatMessage3.setSenderId(chatMessage4.getSenderId());
        chatMessage3.setCircleId(groupId);
        chatMessage3.setTime(chatMessage4.getTime());
        chatMessage3.setFileInfo(chatMessage4.getFileInfo());
        chatMessagePresenter.openMessage(anchorView, chatMessage3);
    }

    private void openCustomerDetail(ChatMessage4 chatMessage4) {
        MessageCard messageCard = chatMessage4.getCard();
        if (!TextUtils.isEmpty(messageCard.getContent())) {
            // Customer cards store two comma-separated ids; anything else is ignored.
            String[] parts = messageCard.getContent().split(",");
            if (parts.length == 2) {
                CustomerDetailActivity.launchFromChat(this, parts[0], parts[1], true);
            }
        }
    }

    private void openMessageDetail(ChatMessage4 chatMessage4) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showDefaultError(this);
            return;
        }
        chatMessagePresenter.openSharedFolder(circleId, groupId, groupName, chatMessage4.getNotice().getFileInfo());
    }


    public void fillForwardMessage(ChatMessage4 sourceMessage, ChatMessage3 targetMessage) {
        if (sourceMessage != null) {
            targetMessage.setForwardInfo(sourceMessage.getForwardInfo());
            targetMessage.setCircleId(groupId);
            targetMessage.setSenderId(sourceMessage.getSenderId());
            targetMessage.setGroupId(sourceMessage.getMid());
            targetMessage.setTargetId(sourceMessage.getSourceId());
        }
    }

    public void onShareDone() {
    }

    public void initSearchListeners() {
        setSubmitListener(this::onSubmitSearch);
    }

    private void onSubmitSearch(View view, String text) {
        if (inputMethodManager2.isActive()) {
            if (view != null) {
                inputMethodManager2.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        performSearch();
    }

    /**
     * A fresh search always restarts at offset 0. The request is sent only for a non-empty query,
     * but the list and empty view are cleared either way.
     */
    protected void performSearch() {
        offset = 0;
        String query = searchView.getQuery().toString().replaceAll("\n", " ");
        if (!TextUtils.isEmpty(query) && query.length() >= 1) {
            showLoadDialog();
            messagePresenter.searchMessagesByType(circleId, groupId, offset, query, searchType, timeRange, selectedType, fromType == 3 ? 1 : 0, true);
            lastKeyword = query;
            adapter.setFilterKeyword(lastKeyword);
        }
        hideEmptyView();
        messages.clear();
        supportInvalidateOptionsMenu();
    }

    /**
     * Removes the item whose mid equals the event text; if several match, the last one is taken.
     * If nothing matches, the screen is left unchanged.
     */
    public void onEventMainThread(MessageEvent event) {
        if (adapter == null) {
            return;
        }
        int removedIndex = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            ChatMessage4 message = adapter.getItem(i);
            if (message.getMid().equals(event.getText())) {
                removedIndex = i;
            }
        }
        if (removedIndex < 0 || removedIndex >= adapter.getCount()) {
            return;
        }
        adapter.removeItemAt(removedIndex);
        emptyView.setVisibility(
                (adapter != null && adapter.getCount() > 0) ? View.GONE : View.VISIBLE
        );
        if (emptyView.getVisibility() == View.VISIBLE) {
            fast_screeing_layout.setVisibility(View.GONE);
        } else {
            fast_screeing_layout.setVisibility(
                    (messages != null && messages.size() > 0) ? View.GONE : View.VISIBLE
            );
        }
        emptyView.setText(getString(R.string.cql));
        int currentCount = adapter.getCount();
        // The shown total drops by one to follow the removed item, independent of any server
        // count.
        totalCount -= 1;
        search_counts_txt.setText(String.format(Locale.CHINA, "共%d条消息", totalCount));
        if (currentCount > 0) {
            search_counts_txt.setVisibility(View.VISIBLE);
        } else {
            search_counts_txt.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSearchFragment() {
        hasResults = false;
        // With any type, time or member filter set, an empty-keyword search is run straight away;
        // only with no filter at all does the base search view come back.
        if (!TextUtils.isEmpty(selectedType) || !TextUtils.isEmpty(timeRange) || searchType != 0) {
            offset = 0;
            messagePresenter.searchMessagesByType(circleId, groupId, offset, "", searchType, timeRange, selectedType, fromType == 3 ? 1 : 0, true);
        } else {
            super.showSearchFragment();
            if (fast_screeing_layout != null) {
                fast_screeing_layout.setVisibility(View.VISIBLE);
            }
            if (search_counts_txt != null) {
                search_counts_txt.setVisibility(View.GONE);
                // The bottom margin is reset whenever the count bar is hidden, so the list does
                // not keep space for it.
                layoutParams.bottomMargin = androidwheelview.dusunboy.github.com.library.util.DensityUtil.dip2px(this, 0f);
                autoScrollBackLayout.setLayoutParams(layoutParams);
            }
        }
        supportInvalidateOptionsMenu();
    }

    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, MsgSearchChatsActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onSearchResult(MessageListResponse listResponse) {
        hideLoading();
        this.listResponse = listResponse;
        dismissLoadDialog();
        ArrayList<ChatMessage4> results = listResponse.getList();
        // A full page means more may follow, so the load-more footer is reset; a short page hides
        // it.
        if (results.size() == listResponse.getLimit()) {
            footerList.setState(ListViewExtensionFooter.FooterState.RESET);
        } else {
            footerList.setState(ListViewExtensionFooter.FooterState.HIDE);
        }
        // When the response flags isMore, the list is replaced rather than appended to.
        if (listResponse.isMore()) {
            messages.clear();
        }
        // Must run before addAll so filtered job cards never reach the list or the count.
        int removedCount = removeJobMessages(results);
        messages.addAll(results);
        emptyView.setVisibility(
                (messages != null && messages.size() > 0) ? View.GONE : View.VISIBLE
        );
        if (emptyView.getVisibility() == View.VISIBLE) {
            fast_screeing_layout.setVisibility(View.GONE);
        } else {
            fast_screeing_layout.setVisibility(
                    (messages != null && messages.size() > 0) ? View.GONE : View.VISIBLE
            );
        }
        emptyView.setText(getString(R.string.cql));
        adapter.setItems(messages);
        // The next page starts right after this one; e.g. start 40 with limit 20 gives offset 60
        // for loadMore.
        offset = listResponse.getStart() + listResponse.getLimit();
        // The shown total leaves out the job cards dropped by removeJobMessages, so it agrees with
        // the list; e.g. a total of 50 with 3 dropped shows 47.
        totalCount = listResponse.getTotal() - removedCount;
        search_counts_txt.setText(String.format(Locale.CHINA, "共%d条消息", totalCount));
        if (totalCount > 0) {
            search_counts_txt.setVisibility(View.VISIBLE);
            hasResults = true;
        } else {
            search_counts_txt.setVisibility(View.GONE);
            hasResults = false;
        }
        supportInvalidateOptionsMenu();
    }

    /**
     * Removes cards whose share type is 10 from the list in place, only when fromType is 3, and
     * returns how many were removed. Returns 0 for a null or empty list or any other fromType.
     */
    private int removeJobMessages(List<ChatMessage4> chatMessages) {
        if (fromType == 3 && chatMessages != null && chatMessages.size() > 0) {
            List<ChatMessage4> toRemove = new ArrayList<>();
            for (int i = 0; i < chatMessages.size(); i++) {
                ChatMessage4 message = chatMessages.get(i);
                if (message.getCard() != null && message.getCard().getType() == 10) {
                    toRemove.add(message);
                }
            }
            if (toRemove.size() > 0) {
                chatMessages.removeAll(toRemove);
                return toRemove.size();
            }
        }
        return 0;
    }

    @Override
    public void showError(int errorCode, String errorMessage) {

        hideLoading();
        dismissLoadDialog();
        fast_screeing_layout.setVisibility(View.GONE);
        ToastUtils.showWithType(this, errorMessage, 2);
        search_counts_txt.setVisibility(View.GONE);
        layoutParams.bottomMargin = androidwheelview.dusunboy.github.com.library.util.DensityUtil.dip2px(this, 0f);
        autoScrollBackLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The adapter cache is cleared once the window is detached.
        adapter.clearCache();
    }

    @Override
    public void onClick(View v) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showDefaultError(this);
            return;
        }
        switch (v.getId()) {
            case R.id.fast_file_search:
                hideSoftInput();
                // Search type 6 is the same type that tab index 4 selects, so the fragment is
                // moved to index 4 as well to keep the two in step.
                searchType = 6;
                if (takeTypeFragment != null) {
                    takeTypeFragment.setMsgType(4);
                    takeTypeFragment.setTypeText(fast_file_search.getText().toString());
                }
                String query = searchView.getQuery().toString().replaceAll("\n", " ").trim();
                messagePresenter.searchMessagesByType(circleId, groupId, 0, query, searchType, timeRange, selectedType, fromType == 3 ? 1 : 0, true);
                break;
            case R.id.fast_image_search:
                ImageRecordQueryActivity.start(this, isFromChat, groupId, circleId, groupName, isOwner, fromType, resumeManageId);
                break;
            case R.id.fast_voice_search:
                VioceChatSearchActivity.start(this, groupId, circleId, fromType, groupName, isOwner, resumeManageId);
                break;
        }
    }

    @Override
    public void onTimeChanged(String startTime, String endTime, int timeType) {
        hideSoftInput();
        // Preset ranges are used when timeType is non-zero or both dates are empty; any other
        // value leaves an empty range.
        if (timeType != 0 || (TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime))) {
            switch (timeType) {
                case 1:
                    timeRange = "this_week";
                    break;
                case 2:
                    timeRange = "last_week";
                    break;
                case 3:
                    timeRange = "this_month";
                    break;
                case 4:
                    timeRange = "last_month";
                    break;
                default:
                    timeRange = "";
                    break;
            }
        } else if (!TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
            timeRange = String.valueOf(DateUtils.parseDay(startTime) / 1000);
            timeRange = timeRange + "," + String.valueOf(DateUtils.parseDateTime(startTime + "235959") / 1000);
        } else if (!TextUtils.isEmpty(endTime) && TextUtils.isEmpty(startTime)) {
            timeRange = String.valueOf(DateUtils.parseDay(endTime) / 1000);
            timeRange = timeRange + "," + String.valueOf(DateUtils.parseDateTime(endTime + "235959") / 1000);
        } else if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            if (startTime.equals(endTime)) {
                timeRange = String.valueOf(DateUtils.parseDay(startTime) / 1000);
                timeRange = timeRange + "," + String.valueOf(DateUtils.parseDateTime(startTime + "235959") / 1000);
            } else {
                // Two different dates give start-of-day of the first to end-of-day of the last, so
                // the end day itself is covered.
                timeRange = String.valueOf(DateUtils.parseDay(startTime) / 1000);
                timeRange = timeRange + "," + String.valueOf(DateUtils.parseDateTime(endTime + "235959") / 1000);
            }
        }
        offset = 0;
        refreshSearch();
    }

    @Override
    public void onMsgTypeChanged(int typeIndex) {
        // Fragment tab indexes map to server search types: 0→0, 1→1, 2→4, 3→5, 4→6. An unknown
        // index keeps the previous type.
        switch (typeIndex) {
            case 0:
                searchType = 0;
                break;
            case 1:
                searchType = 1;
                break;
            case 2:
                searchType = 4;
                break;
            case 3:
                searchType = 5;
                break;
            case 4:
                searchType = 6;
                break;
        }
        offset = 0;
        hideSoftInput();
        refreshSearch();
    }

    @Override
    public void onMemberChanged(String memberId) {
        offset = 0;
        selectedType = memberId;
        refreshSearch();
    }

    /**
     * With no type, keyword, time or member filter, the results are cleared and the screen goes
     * back to its start state instead of querying.
     */
    public void refreshSearch() {
        String query = searchView.getQuery().toString().replaceAll("\n", " ").trim();
        if (searchType == 0 && TextUtils.isEmpty(query) && TextUtils.isEmpty(timeRange) && TextUtils.isEmpty(selectedType)) {
            showSearchFragment();
            messages.clear();
            adapter.setItems(messages);
            emptyView.setVisibility(View.GONE);
            fast_screeing_layout.setVisibility(View.VISIBLE);
            footerList.setState(ListViewExtensionFooter.FooterState.HIDE);
            offset = 0;
            search_counts_txt.setVisibility(View.GONE);
            layoutParams.bottomMargin = androidwheelview.dusunboy.github.com.library.util.DensityUtil.dip2px(this, 0f);
            autoScrollBackLayout.setLayoutParams(layoutParams);
        } else {
            showLoadDialog();
            messagePresenter.searchMessagesByType(circleId, groupId, offset, query, searchType, timeRange, selectedType, fromType == 3 ? 1 : 0, true);
        }
    }

    private void handleMessageAction(ChatMessage4 chatMessage4) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showDefaultError(this);
            return;
        }
        // Card type 5 opens a group via the group presenter; this local groupId is the card's
        // group, not the field.
        if (chatMessage4.getCard().getCardType() == 5) {
            String groupId = chatMessage4.getCard().getGid();
            talkGroupPresenter.resolveGroupContext(circleId, groupId);
            return;
        }
        // Job cards carry the detail URL in their content; job_id is read from its query string.
        if (chatMessage4.getCard().getCardType() == 10) {
            String jobDetailUrl = chatMessage4.getCard().getContent();
            Uri uri = Uri.parse(jobDetailUrl);
            String gid = chatMessage4.getCard().getGid();
            String jobId = uri.getQueryParameter("job_id");
            Bundle extras = new Bundle();
            extras.putString("url", jobDetailUrl);
            extras.putString("job_id", jobId);
            extras.putString("gid", gid);
            PositionDetialActivity.startWithBundle(this, extras);
        } else if (chatMessage4.getCard().getType() == 2) {
            showPersonalCard(chatMessage4);
        } else {
            WebUtils.handleUrl(this, chatMessage4.getCard().getContent());
        }
    }

    protected void showPersonalCard(ChatMessage4 msg) {
        new PersonalCardActivity.CardLauncher()
                .setPicUrl(msg.getCard().getPicUrl())
                .setTitle(msg.getCard().getTitle())
                .setDesc(msg.getCard().getDesc())
                .launch(this, PersonalCardActivity.class);
    }

    @Override
    public void onItemClick(ChatMessage4 chatMessage4) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showDefaultError(this);
            return;
        }
        if (null != chatMessage4) {
            Intent intent = new Intent(getApplicationContext(), ChatLogActivity.class);
            intent.putExtra("gID", groupId);
            intent.putExtra("mid", chatMessage4.getMid());
            intent.putExtra("gName", groupName);
            intent.putExtra("isOwner", isOwner);
            intent.putExtra("circleID", circleId);
            intent.putExtra("from_type", fromType);
            intent.putExtra("resume_manage_id", resumeManageId);
            startActivity(intent);
        }
    }

    private void showMergeLimitDialog() {
        new AlertDialog.Builder(this)
                .setMessage(getResources().getString(R.string.c0o))
                .setNegativeButton(R.string.a6l, null)
                .setPositiveButton(R.string.c0_, this::onMergeConfirmed)
                .create()
                .show();
    }

    private void onMergeConfirmed(DialogInterface dialog, int which) {
        if (listResponse != null) {
            ArrayList<ChatMessage4> firstBatch = listResponse.getList();
            // Only reached from the limit dialog, which opens only when the first batch holds more
            // than 114 items, so the first 115 items always exist here; e.g. a 120-item batch
            // forwards items 0 to 114.
            sendMergeMessages(firstBatch.subList(0, 115));
        }
    }

    @Override
    public void onHistoryLoaded(PickCodeResult history) {
        onShareDone();
        adapter.notifyDataSetChanged();
        showPickCodeDialog(history);
    }

    private void showPickCodeDialog(final PickCodeResult pickCodeResult) {
        // A pick code dialog that does not close on an outside touch but can be cancelled with
        // back.
        final WidthDialog pickDialog = new WidthDialog(this, R.style.ul);
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        final View dialogView = inflater.inflate(R.layout.aeu, null);
        View browserContent = dialogView.findViewById(R.id.browser_content);
        View cancelBrowser = dialogView.findViewById(R.id.cancel_browser);
        final TextView countdownText = (TextView) dialogView.findViewById(R.id.show_text_count_down);
        // Counts down from 5 to 0 once a second and closes the dialog when it completes.
        RxUtils.countdownFrom(5, 0, 1, TimeUnit.SECONDS)
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                        if (pickDialog != null) {
                            pickDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Integer seconds) {
                        if (countdownText != null) {
                            countdownText.setText(MsgSearchChatsActivity.this.getString(R.string.cpb, seconds));
                        }
                    }
                });
        browserContent.setOnClickListener(view -> openPickedMessage(pickCodeResult, pickDialog, view));
        cancelBrowser.setOnClickListener(view -> dismissDialog(pickDialog, view));
        pickDialog.setCanceledOnTouchOutside(false);
        pickDialog.setContentView(dialogView);
        pickDialog.setCancelable(true);
        pickDialog.show();
    }

    private void openPickedMessage(final PickCodeResult pickCodeResult, final WidthDialog pickDialog, final View v) {
        if (listResponse != null) {
            // Only the loaded batch is searched; every message whose mid equals the pick code text
            // is forwarded.
            Observable.from(listResponse.getList())
                    .filter(msg -> matchesPickCode(pickCodeResult, msg))
                    .subscribe(picked -> forwardPickedMessage(picked));
        }
        pickDialog.dismiss();
    }

    private static Boolean matchesPickCode(PickCodeResult pickCodeResult, ChatMessage4 msg) {
        return msg.getMid().equals(pickCodeResult.getExtraText());
    }

    private void forwardPickedMessage(ChatMessage4 msg) {
        ChatMessage3 pickedMessage = new ChatMessage3();
        pickedMessage.setCard(msg.getCard());
        pickedMessage.setSourceId(msg.getSourceId());
        pickedMessage.setTargetId(msg.getSourceId());
        pickedMessage.setGroupId(msg.getMid());
        pickedMessage.setSenderId(msg.getSenderId());
        pickedMessage.setCircleId(groupId);
        pickedMessage.setTime(msg.getTime());
        pickedMessage.setFileInfo(msg.getFileInfo());
        chatMessagePresenter.forwardMessage(pickedMessage);
    }

    private static void dismissDialog(WidthDialog pickDialog, View v) {
        pickDialog.dismiss();
    }

    @Override
    public void onMessageStarred(ChatMessage3 chatMessage3) {
        // Saves the message's file to the disk under this group, as the chat screen does.
        com.melverel.cloudoffice.UI.Message.presenter.MessageApiPresenter savePresenter = new com.melverel.cloudoffice.UI.Message.presenter.MessageApiPresenter();
        savePresenter.attachView(this);
        com.melverel.cloudoffice.UI.Message.entity.FileFolderMessage fileInfo = chatMessage3.getFileInfo();
        savePresenter.saveFile(groupId, 1, fileInfo != null ? fileInfo.getCid() : "/",
                fileInfo != null ? fileInfo.getName() : MessageUtils.extractFileName(chatMessage3.getTextContent()), null);
    }

    /** Public here because MessageView declares it; the title stays the search screen's own. */
    @Override
    public int getTitleResId() {
        return super.getTitleResId();
    }

    public void onLoadFinished() {
    }

    @Override
    public void onRefreshDone() {
    }

    @Override
    public void showTitle(String title) {
    }

    @Override
    public void showSubtitle(String subtitle) {
    }

    public void showError(String error) {
    }

    @Override
    public void showWarning(String warning) {
    }

    public void onActionFailed(int code, String message) {
    }

    @Override
    public void setEditable(boolean enable) {
    }

    @Override
    public void onMessageDeleted(ChatMessage3 chatMessage3) {
    }

    @Override
    public void onMessageForwarded(ChatMessage3 chatMessage3) {
    }

    @Override
    public void onMessagePinned(ChatMessage3 chatMessage3) {
    }

    @Override
    public void onMessageMarked(ChatMessage3 chatMessage3) {
    }

    @Override
    public void onMessageUnmarked(ChatMessage3 chatMessage3) {
    }

    @Override
    public void onMessageRecalled(ChatMessage3 chatMessage3) {
    }

    @Override
    public void onMessageReplied(ChatMessage3 chatMessage3) {
    }

    @Override
    public void onMessageEdited(ChatMessage3 chatMessage3) {
    }

    @Override
    public void onMessageRead(ChatMessage3 chatMessage3) {
    }

    @Override
    public void onMessageCopied(ChatMessage3 chatMessage3) {
    }

    @Override
    public void onBeforeCategoryShow() {
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onPlaceholderLoaded(GroupSummary summary) {
    }

    @Override
    protected void onSearchClear() {
    }


    @Override
    public void showEmpty() {
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showToast2(String message) {
        ToastUtils.show(this, message);
    }

    @Override
    public void showError6(int code, String error) {
        dismissLoadDialog();
        ToastUtils.showError(this, code, error);
    }

    // The calendar callbacks of RemindView only redraw the result list, as the chat list does.
    @Override
    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setCalendarInfo(WeatherListModel data) {
        refresh();
    }

    @Override
    public void onTagChanged(int tagType, String gid) {
        refresh();
    }

    @Override
    public void onCalendarInfoLoaded(WeatherListModel data) {
        refresh();
    }

    @Override
    public void handleCalendarAction(CalendarSettings data) {
        refresh();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
