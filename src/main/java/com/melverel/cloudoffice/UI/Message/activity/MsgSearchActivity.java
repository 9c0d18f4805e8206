package com.melverel.cloudoffice.UI.Message.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.UI.Message.Adapter.BaseFilterAdapter;
import com.melverel.cloudoffice.UI.Message.Adapter.MsgSearchAdapter;
import com.melverel.cloudoffice.UI.Message.b.callbacks.ContactMessageView;
import com.melverel.cloudoffice.UI.Message.cache.RecentContactManager;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage2;
import com.melverel.cloudoffice.UI.Message.entity.IdWrapper;
import com.melverel.cloudoffice.UI.Message.entity.MessageListItem;
import com.melverel.cloudoffice.UI.Message.entity.NameCount;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;
import com.melverel.cloudoffice.UI.Message.entity.RecentContactCache;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.event.LabelIndexEvent;
import com.melverel.cloudoffice.UI.Message.event.NullEvent;
import com.melverel.cloudoffice.UI.Message.event2.ContactSummary;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Message.presenter.MessagePresenter;
import com.melverel.cloudoffice.UI.Message.presenter4.MessageSender;
import com.melverel.cloudoffice.UI.user.account.e.AccountResultEvent;
import com.melverel.cloudoffice.UI.user.account.view.HideDialogFragment;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.ChoiceOperations;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.ContactPresenterFactory;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSearchResult2;
import com.melverel.cloudoffice.UI.user.contact.event2.SearchResultComparator;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactCallbackView;
import com.melverel.cloudoffice.UI.user2.activity.ValidateSecretKeyActivity;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.rxutil.RxUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.log.AnrTraceCopier;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Search screen over contacts, chat groups and chat history. Results are shown in one list in this
 * order: contacts, groups, then chats, each section opened by a NameCount header row.
 */
public class MsgSearchActivity extends MsgBaseSearchActivity<MessageListItem> implements View.OnClickListener, MsgBaseSearchActivity.ItemClickListener, ContactMessageView, ContactCallbackView {
    /**
     * Full list handed to the adapter. It is rebuilt from the three section lists below whenever a
     * search result arrives.
     */
    protected ArrayList<MessageListItem> displayItems = new ArrayList<>();
    protected ArrayList<MessageListItem> groupItems = new ArrayList<>();
    protected List<MessageListItem> contactItems = new ArrayList<>();
    protected List<MessageListItem> chatItems = new ArrayList<>();
    protected List<Tgroup> groups;
    protected ArrayList<RecentContact> recentContacts;
    protected ChoiceOperations contactPresenter;
    private MessagePresenter sortManager;
    private ProgressBar footerProgress;
    private TextView footerText;
    private View footerView;
    private ImageView footerImage;
    private View footerLayout;
    private TextView emptyView;
    @BindView(R.id.iv_close)
    public ImageView ivCloseBtn;

    protected MsgSearchAdapter searchAdapter;
    protected MessageSender messagePresenter;

    private String keyWord;

    public MsgSearchActivity() {
        MethodBeat.i(55208);
        MethodBeat.o(55208);
    }

    /**
     * Opens the screen. A non-empty keyword is put into the search box and searched as soon as the
     * screen is created.
     */
    public static void start(Context context, String keyword) {
        MethodBeat.i(55209);
        Intent intent = new Intent(context, MsgSearchActivity.class);
        intent.putExtra("key_word", keyword);
        context.startActivity(intent);
        MethodBeat.o(55209);
    }

    @Override
    public String getSearchGid() {
        MethodBeat.i(55210);
        String currentUserCode = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        MethodBeat.o(55210);
        return currentUserCode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(55211);
        super.onCreate(savedInstanceState);
        sortManager = new MessagePresenter();
        sortManager.attachView(this);
        recentContacts = new ArrayList<>();

        // May be null when the screen was started without a keyword. The check near the end of
        // onCreate skips the initial search in that case.
        keyWord = getIntent().getStringExtra("key_word");

        // Recent contacts and groups are copied into local lists, so removing an item later
        // (removeItem) does not change the shared caches.
        List<RecentContact> contacts = RecentContactCache.getInstance().getContacts();
        if(contacts != null) recentContacts.addAll(contacts);
        groups = new ArrayList<>();
        List<Tgroup> tgroups = com.melverel.cloudoffice.UI.Message.entity.TgroupManager.getInstance().getTgroupList();
        if(tgroups != null) groups.addAll(tgroups);
        onListUpdated();
        showItems(this);
        messagePresenter = new MessageSender(this);
        contactPresenter = new ContactPresenterFactory(this);
        contactPresenter.clear();
        // The null check keeps the contact action callbacks from being attached when there is no
        // adapter at this point.
        if(searchAdapter != null) {
            searchAdapter.setOnContactActionListener(new MsgSearchAdapter.OnContactActionListener() {
                @Override
                public void onCallClick(CloudContact contact) {
                    MethodBeat.i(55253);
                    if(contact == null) {
                        MethodBeat.o(55253);
                        return;
                    }
                    // Contacts without any mobile number are ignored, so the phone chooser never
                    // opens with an empty list.
                    String[] mobiles = contact.getMobiles();
                    if(mobiles == null || mobiles.length == 0) {
                        MethodBeat.o(55253);
                        return;
                    }
                    CloudContactHelper.getInstance().showMobilePhoneChooser(getSupportFragmentManager(),
                            contact);
                    MethodBeat.o(55253);
                }

                @Override
                public void onMoreClick(CloudContact contact, int position) {
                }

                @Override
                public void onChatClick(CloudContact contact) {
                    MethodBeat.i(55254);
                    MessageUtils.GroupDetailOpener opener = new MessageUtils.GroupDetailOpener(MsgSearchActivity.this);
                    opener.setTarget(contact);
                    opener.setFromSearch(2);
                    opener.open();
                    MethodBeat.o(55254);
                }
            });
        }
        searchView.setQueryHint(getString(R.string.cqe));
        // Focus is requested after a 200 ms delay rather than right away.
        searchView.postDelayed(()->focusSearchView(), 200);
        // A keyword passed in by start() is searched directly, without waiting for the user to
        // type.
        if(!TextUtils.isEmpty(keyWord)) {
            searchView.setText(keyWord);
            searchContacts(keyWord);
        }
        MethodBeat.o(55211);
    }

    private void focusSearchView() {
        MethodBeat.i(55250);
        searchView.setFocusable(true);
        searchView.setIconified(false);
        searchView.focusEditText();
        MethodBeat.o(55250);
    }

    @Override
    protected void initEmptyState() {
        MethodBeat.i(55212);
        emptyView = (TextView) findViewById(R.id.tv_empty);
        hideEmptyView();
        MethodBeat.o(55212);
    }

    @Override
    protected void initListeners() {
        MethodBeat.i(55213);
        super.initListeners();
        ivCloseBtn.setOnClickListener((view)-> handleToolbarClick(view));
        MethodBeat.o(55213);
    }

    private void handleToolbarClick(View view) {
        MethodBeat.i(55249);
        onBackPressed();
        MethodBeat.o(55249);
    }

    @Override
    protected void onResume() {
        MethodBeat.i(55214);
        super.onResume();
        // On the first resume, or while the search box still has focus, the keyboard is shown.
        // Otherwise it is hidden after 200 ms; hideInputMethod checks searchView for null first.
        if(firstResume || searchView.getEditText().isFocused()) {
            KeyboardUtils.showSoftInput(searchView, 200);
            firstResume = false;
        } else RxUtils.scheduleDelayed(200, TimeUnit.MILLISECONDS, (aLong)-> hideInputMethod(aLong));
        MethodBeat.o(55214);
    }

    private void hideInputMethod(Long aLong) {
        MethodBeat.i(55248);
        if(searchView != null) KeyboardUtils.hideSoftInput(searchView);
        MethodBeat.o(55248);
    }

    @Override
    protected void setupListView(ListView listView) {
        MethodBeat.i(55215);
        // The footer row also acts as the "search chat history" button; see onClick. It starts
        // hidden and is shown once a contact and group search finishes.
        footerView = LayoutInflater.from(this).inflate(R.layout.ad9, null);
        listView.addFooterView(footerView, null, true);
        footerProgress =  (ProgressBar) footerView.findViewById(R.id.progress);
        footerText = (TextView) footerView.findViewById(R.id.tv);
        footerLayout = footerView.findViewById(R.id.footer_layout);
        footerImage = (ImageView) footerView.findViewById(R.id.search_img);
        Drawable tintSearchImg = ContextCompat.getDrawable(this, R.mipmap.su);
        footerImage.setImageDrawable(ThemeDrawableUtils.themeDrawableCopy(this, tintSearchImg));
        footerLayout.setOnClickListener(this);
        footerLayout.setVisibility(View.GONE);
        listView.setFooterDividersEnabled(false);
        MethodBeat.o(55215);
    }

    private void hideEmptyView() {
        MethodBeat.i(55216);
        emptyView.setVisibility(View.GONE);
        MethodBeat.o(55216);
    }

    private boolean firstResume = true;

    @Override
    protected void onSearchClear() {
        MethodBeat.i(55217);
        hideEmptyView();
        // footerLayout stays null until setupListView has run, so a clear that comes earlier must
        // not touch the footer.
        if(footerLayout != null)
            hideFooter();
        MethodBeat.o(55217);
    }

    @Override
    protected BaseFilterAdapter<MessageListItem> createAdapter() {
        MethodBeat.i(55218);
        searchAdapter = new MsgSearchAdapter(this);
        MsgSearchAdapter msgSearchAdapter = searchAdapter;
        MethodBeat.o(55218);
        return msgSearchAdapter;
    }

    @Override
    public void onSuccess(int what, Object message) {
        MethodBeat.i(55219);
        if (isFinishing() || searchView == null) {
            MethodBeat.o(55219);
            return;
        }

        AnrTraceCopier.log(4, "MsgSearch search contact end");
        if(what == 985) {
            searchView.clearFocus();
            AnrTraceCopier.log(4, "MsgSearch search contact sort begin");
            ContactSearchResult2 result = (ContactSearchResult2) message;
            String keyword = result.getKeyword();
            // All section lists are emptied before the new result is used, so rows from an earlier
            // keyword never mix with the new ones.
            displayItems.clear();
            groupItems.clear();
            contactItems.clear();
            chatItems.clear();
            searchAdapter.setFilterKeyword(keyword);
            List<CloudContact> contacts = result.getContacts();
            // The list is pruned with the current user code before the size check, so a list that
            // becomes empty takes the groups-only path.
            CloudContactHelper.getInstance().removeStaleContacts(contacts, YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
            // With matching contacts, the work goes through sortManager. Without any, only groups
            // are filtered and shown.
            if(contacts != null && contacts.size() > 0) sortManager.loadRecentContacts(recentContacts, result);
            else {
                filterGroups(keyword);
                AnrTraceCopier.log(4, "MsgSearch search contact sort end");
            }
        }
        MethodBeat.o(55219);
    }

    /**
     * Adds the groups whose name, full pinyin or short name contains the keyword, ignoring case,
     * to groupItems. Then appends groupItems to displayItems and shows the list. The keyword must
     * not be null, because toLowerCase is called on it directly.
     */
    private void filterGroups(String keyword) {
        MethodBeat.i(55220);
        boolean hasGroups = false;
        String lower = keyword.toLowerCase();
        for(int i = 0; i < groups.size(); i++) {
            Tgroup group = groups.get(i);
            // An exception for one group skips only that group; the remaining groups are still
            // checked.
            try {
                if((!TextUtils.isEmpty(group.getName()) && group.getName().toLowerCase().contains(lower)) || (!TextUtils.isEmpty(group.getPinyin()) && group.getFullPinyin().toLowerCase().contains(lower)) ||
                        (!TextUtils.isEmpty(group.getShortName()) && group.getShortName().toLowerCase().contains(lower))) {
                    RecentContact contact = findRecentContact(group.getGroupId());
                    MessageListItem item;
                    // When a group also has a recent conversation, the item carries its unread
                    // count. The group also takes that conversation's update time, which the sort
                    // below may use.
                    if(contact != null) {
                        item = new MessageListItem(group, contact.getUnreadCount());
                        group.setSendTime(contact.getSendTime());
                    } else item = new MessageListItem(group);
                    groupItems.add(item);
                    hasGroups = true;
                }
            } catch (Exception e) {
            }
        }
        try {
            // A failed sort is only logged; the groups then stay in the order of the groups list.
            Collections.sort(groupItems, new SearchResultComparator(AccountUtil.getCurrentGroupId(), lower));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Category header goes first; it is dropped again when no group matched.
        NameCount nameCount = new NameCount();
        MessageListItem locationItem = new MessageListItem(nameCount);
        // The header is inserted at index 0, in front of the matches. With no match it is the only
        // element, so removing the last element removes it again and groupItems ends up empty.
        groupItems.add(0, locationItem);
        if(!hasGroups) groupItems.remove(groupItems.size() - 1);
        else {
            nameCount.setName(getString(R.string.an6));
            // The header itself is not counted. For example, 3 matched groups make groupItems hold
            // 4 items, and the count is 3.
            nameCount.setCount(groupItems.size() - 1);
        }
        // The sort mode is given the section size including its header row, or 0 when nothing
        // matched.
        adapter.setSortMode(groupItems.size());
        IdWrapper idWrapper = new IdWrapper(1);
        MessageListItem ensureItem = new MessageListItem(idWrapper);
        // The IdWrapper(1) item is added at most once, and only to a non-empty section. The
        // contains check depends on how MessageListItem defines equality.
        if(!groupItems.contains(ensureItem) && !groupItems.isEmpty())
            groupItems.add(ensureItem);
        displayItems.addAll(groupItems);
        adapter.replaceItems(displayItems);
        // The footer is shown with its "done" text after every group filter, even when no group
        // matched.
        showFooterDone();
        MethodBeat.o(55220);
    }

    public void onListUpdated() {
        MethodBeat.i(55221);
        setQueryChangeListener((view, query) -> onQueryChanged(view, query));

        // Submitting only drops the focus; the search itself already runs on every query change.
        setSubmitListener((view, query) -> clearSearchFocus(view, query));
        MethodBeat.o(55221);
    }

    private void onQueryChanged(View view, String query) {
        MethodBeat.i(55247);
        AnrTraceCopier.log(4, "MsgSearch search contact begin");
        hideEmptyView();
        searchContacts(query);
        MethodBeat.o(55247);
    }

    private static void clearSearchFocus(View view, String query) {
        MethodBeat.i(55246);
        view.clearFocus();
        MethodBeat.o(55246);
    }

    protected void searchContacts(String keyword) {
        MethodBeat.i(55222);
        contactPresenter.selectUser(YYWCloudOfficeApplication.getInstance().getCurrentUser().getGroupId(), null, null, keyword);
        MethodBeat.o(55222);
    }

    protected RecentContact findRecentContact(String gid) {
        MethodBeat.i(55223);
        if(recentContacts != null)
            for(RecentContact contact : recentContacts)
                if(contact.getTid().equals(gid)) {
                    MethodBeat.o(55223);
                    return contact;
                }
        MethodBeat.o(55223);
        return null;
    }

    /**
     * Handles the chat history search. chatItems is cleared before anything else, even when the
     * result is later dropped as stale.
     */
    public void onEventMainThread(LabelIndexEvent event) {
        MethodBeat.i(55224);
        AnrTraceCopier.log(4, "MsgSearch search history end");
        chatItems.clear();
        if(event.isFlag()) {
            Logger.debug("SearchAllChatsEvent query=" + searchView.getQuery());
            // A result for a label other than the current query belongs to an earlier search and
            // is discarded without changing the list.
            if(!event.getLabel().equals(searchView.getQuery().toString())) {
                MethodBeat.o(55224);
                return;
            }
            displayItems.clear();
            // The index is the number of matching chats, shown as the header count. When it is 0,
            // no chat section or header is added.
            if(event.getIndex() > 0) {
                NameCount nameCount = new NameCount();
                nameCount.setName(getString(R.string.a86));
                nameCount.setCount(event.getIndex());
                MessageListItem locationItem = new MessageListItem(nameCount);
                chatItems.add(locationItem);
                chatItems.addAll((List<MessageListItem>) event.getPayload());
                // Contacts come first, then groups, then chats. This is the same order
                // filterGroups and onContactEntityLoaded build.
                displayItems.addAll(contactItems);
                displayItems.addAll(groupItems);
                displayItems.addAll(chatItems);
            } else {
                displayItems.addAll(contactItems);
                displayItems.addAll(groupItems);
            }
            showFooterDone();
            searchAdapter.setFilterKeyword(event.getLabel());
            emptyView.setText(getString(R.string.cqk, event.getLabel()));
            emptyView.setVisibility(displayItems != null && displayItems.size() > 0 ? View.GONE : View.VISIBLE);
            // When chats were found, the footer button is hidden. When only contacts or groups
            // exist, it shows the no-result text. When nothing exists, the empty view replaces it.
            if(chatItems.size() > 0) hideFooter();
            else if(displayItems.size() > 0)
                showFooterNoResult();
            else hideFooter();
            searchAdapter.replaceItems(displayItems);
        } else {
            hideFooter();
            emptyView.setText(getString(R.string.cqk, event.getLabel()));
            emptyView.setVisibility(displayItems != null && displayItems.size() > 0 ? View.GONE : View.VISIBLE);
            ToastUtils.show(this, event.getErrorMessage());
        }
        MethodBeat.o(55224);
    }

    private static Boolean matchesGroup(ContactSummary event, MessageListItem item) {
        MethodBeat.i(55245);
        Boolean matches = item.getType() == MessageListItem.ItemType.GROUP &&
                item.getData() instanceof Tgroup && ((Tgroup) item.getData()).getGroupId().equals(event.getGroupId());
        MethodBeat.o(55245);
        return matches;
    }

    /**
     * A group summary event removes that group from every list.
     */
    public void onEventMainThread(ContactSummary event) {
        MethodBeat.i(55225);
        Observable.from(new ArrayList<>(displayItems)).filter((item) -> matchesGroup(event, item)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
               .subscribe((item) -> removeItem(item), (e) -> printSearchError(e));
        MethodBeat.o(55225);
    }

    private void removeItem(MessageListItem item) {
        MethodBeat.i(55241);
        displayItems.remove(item);
        // The group is also removed from groups, so later searches no longer find it.
        groups.remove(item.getData());
        groupItems.remove(item);
        // After a group is removed, the group header count is lowered by one. When the count was 1
        // or less, the header row itself is removed instead.
        Observable.from(new ArrayList<>(displayItems)).filter((each) -> isCategoryHeader(each)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe((each) -> updateCategoryCount(each), (e) -> printRemoveError(e));
        MethodBeat.o(55241);
    }

    private Boolean isCategoryHeader(MessageListItem item) {
        MethodBeat.i(55244);
        Boolean aBoolean = item.getType() == MessageListItem.ItemType.CATEGORY &&
                item.getData() instanceof NameCount && ((NameCount) item.getData()).getName().equals(getString(R.string.an6));
        MethodBeat.o(55244);
        return aBoolean;
    }

    private void updateCategoryCount(MessageListItem each) {
        MethodBeat.i(55243);
        NameCount nameCount = (NameCount) each.getData();
        if(nameCount.getCount() <= 1) {
            displayItems.remove(each);
            groupItems.remove(each);
        } else nameCount.setCount((nameCount.getCount() - 1));
        searchAdapter.replaceItems(displayItems);
        MethodBeat.o(55243);
    }

    private static void printRemoveError(Throwable e) {
        MethodBeat.i(55242);
        e.printStackTrace();
        MethodBeat.o(55242);
    }

    private static void printSearchError(Throwable e) {
        MethodBeat.i(55240);
        e.printStackTrace();
        MethodBeat.o(55240);
    }

    @Override
    public void onFailure(int what, Object message) {
        MethodBeat.i(55226);
        showFooterDone();
        MethodBeat.o(55226);
    }

    @Override
    public void onItemclick(AdapterView<?> parent, View view, int position, long id) {
        MethodBeat.i(55227);
        if(position >= adapter.getItems().size()) {
            MethodBeat.o(55227);
            return;
        }
        MessageListItem item = adapter.getItems().get(position);
        ChatMessage2 chatMessage2;
        switch (item.getType()) {
            case GROUP:
                if(item.getData() instanceof Tgroup) {
                    MessageUtils.openGroupDetail(this, (Tgroup) item.getData(), 2);
                    // A NullEvent is posted after opening a group or contact from the results.
                    EventBus.getDefault().post(new NullEvent());
                }
                break;
            case CONTACT:
                if(item.getData() instanceof CloudContact) {
                    MessageUtils.GroupDetailOpener opener = new MessageUtils.GroupDetailOpener(this);
                    opener.setTarget(item.getData());
                    opener.setFromSearch(2);
                    opener.open();
                    EventBus.getDefault().post(new NullEvent());
                }
                break;
            case MESSAGE:
                if(item.getData() instanceof ChatMessage2) {
                    if(searchView != null)
                        searchView.clearFocus();
                    chatMessage2 = (ChatMessage2) item.getData();
                    // A hidden conversation needs the secret key first. The click stops here, and
                    // the chat log is opened later from onSecretVerified.
                    if(needsSecretVerify(this, chatMessage2)) {
                        MethodBeat.o(55227);
                        return;
                    }
                    // A conversation with several matches opens the per-conversation search list
                    // instead of jumping to one message.
                    if(chatMessage2.getMatchCount() > 1) {
                        Bundle bundle = new Bundle();
                        bundle.putString("circleID", chatMessage2.getCircleId());
                        bundle.putString("gID", chatMessage2.getGroupId());
                        bundle.putString("keyword", searchAdapter.getFilterKeyword());
                        bundle.putString("gName", chatMessage2.getGroupName());
                        SearchChatsActivity.start(this, bundle);
                    } else
                        openChatLog(chatMessage2);
                }
                break;
        }

        MethodBeat.o(55227);
    }

    private void openChatLog(ChatMessage2 chatMessage) {
        MethodBeat.i(55228);
        Bundle bundle = new Bundle();
        bundle.putString("gID", chatMessage.getGroupId());
        bundle.putString("mid", chatMessage.getMessageId());
        bundle.putString("gName", chatMessage.getGroupName());
        bundle.putString("circleID", chatMessage.getCircleId());
        ChatLogActivity.launch(this, bundle);
        MethodBeat.o(55228);
    }

    /**
     * Returns true when the click must wait for secret key verification. It also returns true when
     * the dialog is not shown again because of a fast repeat click or because it is already open.
     * Restricted accounts always return false.
     */
    private boolean needsSecretVerify(Context context, ChatMessage2 m) {
        MethodBeat.i(55229);
        if(MessageUtils.isRestrictedAccount()) {
            MethodBeat.o(55229);
            return false;
        }
        if (context != null && (context instanceof FragmentActivity)
                && RecentContactManager.getInstance().isContactHidden(context, m.getGroupId())) {
            if (!DisplayUtil.isFastClick(1000) &&
                    (searchDialog == null ||  !searchDialog.isShowing((FragmentActivity) context))) {
                if (context instanceof BaseActivity)
                    ((BaseActivity)context).hideSoftInput();
                // The keyboard is hidden before the dialog so the two do not overlap.
                searchDialog = new HideDialogFragment.DialogBuilder(context)
                        .setOnConfirmListener((view)-> onSecretDialogConfirm(m, view)).build();
                searchDialog.show(context);
            }
            MethodBeat.o(55229);
            return true;
        } else {
            MethodBeat.o(55229);
            return false;
        }
    }

    private void onSecretDialogConfirm(ChatMessage2 m, View view) {
        MethodBeat.i(55239);
        verifySecretKey(m);
        if (searchDialog != null) {
            searchDialog.dismiss();
        }
        MethodBeat.o(55239);
    }

    private HideDialogFragment searchDialog;

    private void verifySecretKey(ChatMessage2 m) {
        MethodBeat.i(55230);
        // No verification screen is started once this activity is finishing.
        if (!isFinishing()) {
            String mobile = YYWCloudOfficeApplication
                    .getInstance().getCurrentUser().getProfile().getMobile();
            new ValidateSecretKeyActivity.Builder(this)
                    .setMobile(mobile)
                    .setSuccessCallback((success, message)
                            -> onSecretVerified(m, success, message))
                    .start(ValidateSecretKeyActivity.class);
        }
        MethodBeat.o(55230);
    }

    private void onSecretVerified(ChatMessage2 chatMessage, boolean success, String message) {
        MethodBeat.i(55238);
        // The chat log opens only when verification succeeded. The account result event is posted
        // in both cases.
        if (success) {
            openChatLog(chatMessage);
        }
        AccountResultEvent.post(success, true);
        MethodBeat.o(55238);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(55231);
        super.onDestroy();
        // On destroy, the contact presenter is refreshed and this view is detached from
        // sortManager.
        contactPresenter.refresh();
        sortManager.detachView(this);
        MethodBeat.o(55231);
    }

    @Override
    public void onClick(View v) {
        MethodBeat.i(55232);
        showFooterLoading();
        messagePresenter.searchMessages(searchView.getQuery().toString());
        MethodBeat.o(55232);
    }

    private void showFooterLoading() {
        MethodBeat.i(55233);
        footerLayout.setVisibility(View.VISIBLE);
        footerProgress.setVisibility(View.VISIBLE);
        footerText.setVisibility(View.GONE);
        MethodBeat.o(55233);
    }

    private void showFooterDone() {
        MethodBeat.i(55234);
        footerLayout.setVisibility(View.VISIBLE);
        footerProgress.setVisibility(View.GONE);
        footerText.setVisibility(View.VISIBLE);
        footerText.setText(R.string.bse);
        MethodBeat.o(55234);
    }

    /**
     * Unlike the other footer states, this one leaves footerLayout visibility as it is.
     */
    private void showFooterNoResult() {
        MethodBeat.i(55235);
        footerProgress.setVisibility(View.GONE);
        footerText.setVisibility(View.VISIBLE);
        footerText.setText(R.string.bsf);
        MethodBeat.o(55235);
    }

    private void hideFooter() {
        MethodBeat.i(55236);
        footerLayout.setVisibility(View.GONE);
        MethodBeat.o(55236);
    }

    @Override
    public void onContactEntityLoaded(ContactSearchResult2 result) {
        MethodBeat.i(55237);
        List<CloudContact> contacts = result.getContacts();
        if(contacts != null && contacts.size() > 0) {
            NameCount nameCount = new NameCount();
            nameCount.setCount(contacts.size());
            nameCount.setName(getString(R.string.ase));
            MessageListItem locationItem = new MessageListItem(nameCount);
            contactItems.add(locationItem);
            // Exact matches first, then prefix matches, then the remaining contacts.
            List<CloudContact> results = new ArrayList<>();
            for(CloudContact contact : contacts) {
                // The user name, user id, mobile, work number and remark name must match exactly,
                // including case. The two character fields are compared ignoring case.
                if(!TextUtils.isEmpty(contact.getUserName()) && contact.getUserName().equals(result.getKeyword())) {
                    Logger.debug("MsgSearch equals getUserName=" + contact.getUserName());
                    results.add(contact);
                } else if(!TextUtils.isEmpty(contact.getAllCharacter()) && contact.getAllCharacter().equalsIgnoreCase(result.getKeyword())) {
                    Logger.debug("MsgSearch equals getAllCharacter=" + contact.getAllCharacter());
                    results.add(contact);
                } else if(!TextUtils.isEmpty(contact.getFirstCharacter()) && contact.getFirstCharacter().equalsIgnoreCase(result.getKeyword())) {
                    Logger.debug("MsgSearch equals getFirstCharacter=" + contact.getFirstCharacter());
                    results.add(contact);
                } else if(!TextUtils.isEmpty(contact.getUserId()) && contact.getUserId().equals(result.getKeyword())) {
                    Logger.debug("MsgSearch equals getUserId=" + contact.getUserId());
                    results.add(contact);
                } else if(!TextUtils.isEmpty(contact.getMobile()) && contact.getMobile().equals(result.getKeyword())) {
                    Logger.debug("MsgSearch equals getMobile=" + contact.getMobile());
                    results.add(contact);
                } else if(!TextUtils.isEmpty(contact.getWorkNumber()) && contact.getWorkNumber().equals(result.getKeyword())) {
                    Logger.debug("MsgSearch equals getWorkNumber=" + contact.getWorkNumber());
                    results.add(contact);
                } else if(!TextUtils.isEmpty(contact.getRemarkName()) && contact.getRemarkName().equals(result.getKeyword())) {
                    Logger.debug("MsgSearch startsWith getRemarkName=" + contact.getRemarkName());
                    results.add(contact);
                }
            }
            for(CloudContact contact : results) {
                MessageListItem item = new MessageListItem(contact);
                contactItems.add(item);
            }
            // Removes the matched contacts from the result's own list, so each contact appears in
            // only one tier. The removal also changes the list held by the result.
            contacts.removeAll(results);
            results.clear();
            for(CloudContact contact : contacts) {
                if(!TextUtils.isEmpty(contact.getUserName()) && contact.getUserName().startsWith(result.getKeyword())) {
                    Logger.debug("MsgSearch startsWith name=" + contact.getUserName());
                    results.add(contact);
                } else if(!TextUtils.isEmpty(contact.getAllCharacter()) && contact.getAllCharacter().toLowerCase().startsWith(result.getKeyword().toLowerCase())) {
                    Logger.debug("MsgSearch startsWith getAllCharacter=" + contact.getAllCharacter());
                    results.add(contact);
                } else if(!TextUtils.isEmpty(contact.getFirstCharacter()) && contact.getFirstCharacter().toLowerCase().startsWith(result.getKeyword().toLowerCase())) {
                    Logger.debug("MsgSearch startsWith getFirstCharacter=" + contact.getFirstCharacter());
                    results.add(contact);
                } else if(!TextUtils.isEmpty(contact.getUserId()) && contact.getUserId().startsWith(result.getKeyword())) {
                    Logger.debug("MsgSearch startsWith getUserId=" + contact.getUserId());
                    results.add(contact);
                } else if(!TextUtils.isEmpty(contact.getMobile()) && contact.getMobile().startsWith(result.getKeyword())) {
                    Logger.debug("MsgSearch startsWith getMobile=" + contact.getMobile());
                    results.add(contact);
                } else if(!TextUtils.isEmpty(contact.getWorkNumber()) && contact.getWorkNumber().startsWith(result.getKeyword())) {
                    Logger.debug("MsgSearch startsWith getWorkNumber=" + contact.getWorkNumber());
                    results.add(contact);
                } else if(!TextUtils.isEmpty(contact.getRemarkName()) && contact.getRemarkName().startsWith(result.getKeyword())) {
                    Logger.debug("MsgSearch startsWith getRemarkName=" + contact.getRemarkName());
                    results.add(contact);
                }
            }
            for(CloudContact contact : results) {
                MessageListItem item = new MessageListItem(contact);
                contactItems.add(item);
            }
            contacts.removeAll(results);
            for(CloudContact contact : contacts) {
                MessageListItem item = new MessageListItem(contact);
                contactItems.add(item);
            }
            // The loaded count includes the header row. For example, 5 contacts give a count of 6.
            adapter.setLoadedCount(contactItems.size());
            IdWrapper idWrapper = new IdWrapper(1);
            MessageListItem ensureItem = new MessageListItem(idWrapper);
            if(!contactItems.contains(ensureItem) && !contactItems.isEmpty())
                contactItems.add(ensureItem);
            displayItems.addAll(contactItems);
            searchAdapter.setFilterKeyword(result.getKeyword());
            searchAdapter.replaceItems(displayItems);
        }
        // Runs whether or not any contact matched, so the group section always follows the contact
        // section.
        filterGroups(result.getKeyword());
        AnrTraceCopier.log(4, "MsgSearch search contact sort end");
        MethodBeat.o(55237);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.d8;
    }

    @Override
    public void onMessage(int resId, String message) {
    }

    public void onPageSelected(int position) {
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Context getHostContext() {
        return this;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    @Override
    public void onProgress(int progress) {
        // contact searches here report no progress
    }
}
