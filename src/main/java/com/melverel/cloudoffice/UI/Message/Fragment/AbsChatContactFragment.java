/*
 * Base for recent-contact list screens. onActivityCreated registers the fragment on the event bus,
 * builds the contact controller, the message presenter and the adapter from subclass hooks, wires
 * the click, long-press, pull-to-refresh and fold listeners, and then asks the subclass for cached
 * contacts. Each bus event type handled here leads to reloadContacts, and contact changes reach
 * the adapter through updateListView, which also updates the fold label and hides the empty page
 * when rows exist. The contacts list is shared state that subclasses fill and onContactRead
 * patches. onDestroy undoes the bus registration, the subscriptions and the presenter binding.
 */
package com.melverel.cloudoffice.UI.Message.Fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melverel.cloudoffice.Base.New.MVPBaseFragment;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Adapter.AbsChatContactAdapter;
import com.melverel.cloudoffice.UI.Message.api.response.RecentContactResponse;
import com.melverel.cloudoffice.UI.Message.b.callbacks.MessageRemoveCallback;
import com.melverel.cloudoffice.UI.Message.builder.ContentBuilder;
import com.melverel.cloudoffice.UI.Message.builder.RecentContactContentBuilder;
import com.melverel.cloudoffice.UI.Message.controller.MsgContactController;
import com.melverel.cloudoffice.UI.Message.entity.FlaggedSpannableText;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;
import com.melverel.cloudoffice.UI.Message.entity.RecentContactSortItem;
import com.melverel.cloudoffice.UI.Message.event.ClearAllEvent;
import com.melverel.cloudoffice.UI.Message.event.EnabledEvent;
import com.melverel.cloudoffice.UI.Message.event.SyncEvent;
import com.melverel.cloudoffice.UI.Message.event.UpdateRecentContactEvent;
import com.melverel.cloudoffice.UI.Message.event.push.TgroupFixContactEvent;
import com.melverel.cloudoffice.UI.Message.event2.EntityHolder;
import com.melverel.cloudoffice.UI.Message.event2.OptionBase;
import com.melverel.cloudoffice.UI.Message.event2.SortableEvent;
import com.melverel.cloudoffice.UI.Message.event2.TextBase;
import com.melverel.cloudoffice.UI.Message.event2.TextCountEvent;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Message.observer.MessageStatusNotifier;
import com.melverel.cloudoffice.UI.Message.presenter.MessagePresenter;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.FloatingActionListView;
import com.melverel.cloudoffice.event.MessageEvent;
import com.melverel.cloudoffice.event.MessageListEvent;
import com.melverel.view.ptr.SwipeRefreshLayout;
import com.melverel.view.ptr.b.PtrUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import de.greenrobot.event.EventBus;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 最近联系人列表界面的基类：列表、下拉刷新、折叠按钮、空白页和事件订阅在这里，
 * 子类决定用哪个 Presenter、Adapter，以及点击、长按、折叠和各类消息事件如何处理。
 */
public abstract class AbsChatContactFragment<P extends MvpPresenter> extends MVPBaseFragment<P> implements MessageRemoveCallback {

    FloatingActionListView mListView;
    FrameLayout content_layout;
    SwipeRefreshLayout refreshLayout;
    LinearLayout layout_fold_click;
    AutoScrollBackLayout autoScrollBackLayout;
    TextView tv_fold;
    View loading_view;

    /** 当前展示的联系人 */
    protected ArrayList<RecentContact> contacts = new ArrayList<>();
    /** 只显示该 gid 下的联系人，为空时显示全部 */
    protected String searchKeyword;
    /**
     * Created by createAdapter in onActivityCreated and null before that, which updateListView and
     * itemAt check for.
     */
    protected AbsChatContactAdapter contactAdapter;
    /** 本地保存、删除最近联系人 */
    protected MsgContactController contactUpdater;
    /** 拉取置顶联系人 */
    protected MsgContactController fixContactsController;
    /** 联系人最后一条消息的摘要 */
    protected ContentBuilder<FlaggedSpannableText> textFactory = new RecentContactContentBuilder();
    /** 已读、未读等消息操作 */
    protected MessagePresenter presenter13;
    /** 上一次刷新已结束 */
    protected AtomicBoolean refreshing = new AtomicBoolean(true);

    /**
     * Collects what subclasses pass to addSubscription; all of them are unsubscribed together in
     * onDestroy.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private View emptyView;

    protected abstract MessagePresenter createContactPresenter();

    protected abstract AbsChatContactAdapter createAdapter();

    protected abstract P createChatPresenter();

    /** 点击了一个联系人 */
    protected abstract void onContactAction(RecentContact contact);

    /** 点击了折叠行：分组类型和该组的联系人数 */
    protected abstract void onFoldRangeChanged(int groupType, int total);

    /** 长按了一个联系人 */
    protected abstract void onContactUpdated(RecentContact contact);

    protected abstract void loadCachedContacts();

    public abstract void onContactsChanged();

    public abstract void reloadContacts();

    /** 未读数变了：通知其他界面刷新角标 */
    public void onUnreadCountChanged() {
        ClearAllEvent.postEvent();
    }

    /** 某条消息的状态变了（如已读），刷新列表 */
    public void updateContactStatus(MessageStatusNotifier notifier, Object... messages) {
        // The notifier and messages are not read here; the whole current list is sent to the
        // adapter again.
        updateListView(contacts);
    }

    protected void onRefreshStateChanged(boolean refreshing) {
        // Only the start of a refresh is handled: the empty page is hidden so it does not sit over
        // the reload.
        if (refreshing) {
            hideEmptyView();
        }
    }

    /** 服务端返回了某个联系人的最新状态：替换列表中的同一联系人 */
    public void onContactRead(RecentContactResponse response) {
        RecentContact contact = response.getContact();
        if (contact == null) {
            return;
        }
        for (int i = 0; i < contacts.size(); i++) {
            // Contacts are matched by tid, and only the first match is replaced, after which the
            // adapter is refreshed and the new contact saved locally. A contact whose tid is not
            // in the list is neither added nor saved.
            if (contacts.get(i).getTid().equals(contact.getTid())) {
                contacts.set(i, contact);
                updateListView(contacts);
                contactUpdater.saveRecentContact(contact);
                return;
            }
        }
    }

    /**
     * Every event handler below reacts in the same way, with a full reloadContacts on the main
     * thread; the event's content is not read.
     */
    public void onEventMainThread(TextBase event) {
        reloadContacts();
    }

    public void onEventMainThread(EntityHolder event) {
        reloadContacts();
    }

    public void onEventMainThread(EnabledEvent event) {
        reloadContacts();
    }

    public void onEventMainThread(MessageEvent event) {
        reloadContacts();
    }

    public void onEventMainThread(SortableEvent event) {
        reloadContacts();
    }

    public void onEventMainThread(TextCountEvent event) {
        reloadContacts();
    }

    public void onEventMainThread(UpdateRecentContactEvent event) {
        reloadContacts();
    }

    public void onEventMainThread(SyncEvent event) {
        reloadContacts();
    }

    public void onEventMainThread(OptionBase event) {
        reloadContacts();
    }

    public void onEventMainThread(MessageListEvent event) {
        reloadContacts();
    }

    public void onEventMainThread(TgroupFixContactEvent event) {
        reloadContacts();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.q5;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
        contactUpdater = new MsgContactController(getActivity());
        // Both controller fields point at the same instance.
        fixContactsController = contactUpdater;
        presenter13 = createContactPresenter();
        if (presenter13 != null) {
            // The fragment itself is attached as the presenter's view.
            presenter13.attachView(this);
        }
        contactAdapter = createAdapter();
        mListView.setAdapter(contactAdapter);
        // List positions include header rows, so the header count is subtracted to get an adapter
        // index; a tap on a header gives a negative index, which itemAt turns into null.
        mListView.setOnItemClickListener((parent, view, position, id) -> onPositionClick(position - mListView.getHeaderViewsCount()));
        mListView.setOnItemLongClickListener((parent, view, position, id) -> {
            RecentContactSortItem item = itemAt(position - mListView.getHeaderViewsCount());
            if (item != null && item.getRecentContact() != null) {
                onContactUpdated(item.getRecentContact());
            }
            // Returning true consumes the long press even when the row has no contact, so no click
            // follows it.
            return true;
        });
        refreshLayout.setOnRefreshListener(this::onRefresh);
        // Each tap flips the adapter's folded flag.
        layout_fold_click.setOnClickListener(v -> onFoldVisibility(!contactAdapter.isFolded()));
        autoScrollBackLayout.init();
        updateFoldButton();
        // Runs last, once the adapter and listeners are in place, so cached contacts land in a
        // list that is ready for them.
        loadCachedContacts();
    }

    @Override
    public void onDestroy() {
        // Unregistering first stops bus events from starting reloads while the rest is torn down.
        EventBus.getDefault().unregister(this);
        subscriptions.unsubscribe();
        if (presenter13 != null) {
            presenter13.detachView(this);
        }
        super.onDestroy();
    }

    private RecentContactSortItem itemAt(int position) {
        // Returns null for any position outside the adapter's items, including the negative
        // positions of header rows.
        if (contactAdapter == null || position < 0 || position >= contactAdapter.getItems().size()) {
            return null;
        }
        return contactAdapter.getItems().get(position);
    }

    /**
     * 联系人行打开会话，折叠行（无联系人）打开该组的列表
     */
    protected void onPositionClick(int position) {
        RecentContactSortItem item = itemAt(position);
        if (item == null) {
            return;
        }
        // A row without a contact is a fold row; its order is passed as the group type and its
        // count as the total.
        if (item.getRecentContact() != null) {
            onContactAction(item.getRecentContact());
        } else {
            onFoldRangeChanged(item.getOrder(), item.getCount());
        }
    }

    /** 切换折叠状态 */
    protected void onFoldVisibility(boolean checked) {
        contactAdapter.setFolded(checked);
        updateFoldButton();
    }

    protected void updateFoldButton() {
        if (tv_fold != null && contactAdapter != null) {
            // The label follows the adapter's folded state; if either view is still null, nothing
            // changes.
            tv_fold.setText(contactAdapter.isFolded() ? R.string.aom : R.string.aua);
        }
    }

    /** 下拉刷新：上一次刷新结束后才重新加载 */
    public void onRefresh() {
        // Only a call that changes the flag from true to false starts a reload; any pull while the
        // flag is false just stops the refresh spinner.
        if (refreshing.compareAndSet(true, false)) {
            onRefreshStateChanged(true);
            reloadContacts();
        } else {
            PtrUtil.setRefreshing(false, refreshLayout);
        }
    }

    public void setSearchKeyword(String keyword) {
        this.searchKeyword = keyword;
    }

    public void updateListView(List<RecentContact> list) {
        if (contactAdapter == null) {
            return;
        }
        contactAdapter.updateContacts(list);
        // An empty result does not show the empty page here; that takes a call to updateEmptyView.
        if (contactAdapter.getItems().size() > 0) {
            hideEmptyView();
        }
        updateFoldButton();
    }

    /** 列表为空时在内容区加一个空白页 */
    protected void updateEmptyView() {
        // The empty page is inflated and added to content_layout only once; after that it is just
        // shown or hidden.
        if (emptyView == null) {
            emptyView = View.inflate(getActivity(), R.layout.k0, null);
            ImageView emptyImageView = emptyView.findViewById(R.id.img);
            TextView emptyTextView = emptyView.findViewById(R.id.text);
            emptyImageView.setImageResource(R.mipmap.gn);
            emptyTextView.setText(R.string.bow);
            emptyTextView.setGravity(Gravity.CENTER);
            content_layout.addView(emptyView);
        }
        emptyView.setVisibility(View.VISIBLE);
    }

    protected void hideEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    protected void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    protected void debugRecentContacts(String tag) {
        MessageUtils.logRecentContacts(contacts, tag);
    }

    /**
     * The base class ignores the error and shows nothing.
     */
    public void showError3(int errorCode, String errorMessage) {
    }
}
