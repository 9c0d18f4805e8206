/*
 * Shows the recent conversations and keeps the shared contacts list in step with what the
 * presenters report. loadCachedContacts starts a local load and a first sync; reloadContacts asks
 * the server for a page. Every successful result, whether marked, loaded, removed or restored,
 * goes through showContacts. showContacts ends the refresh, copies the list into contacts, redraws
 * and updates unread counts. Failures end the refresh and show the message in a toast. Taps and
 * long presses change a contact locally, save it through contactUpdater and redraw from contacts.
 */
package com.melverel.cloudoffice.UI.Message.Fragment;

import android.widget.ImageView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Adapter.AbsChatContactAdapter;
import com.melverel.cloudoffice.UI.Message.Adapter.RecentContactAdapter2;
import com.melverel.cloudoffice.UI.Message.api.response.RecentContactListResponse;
import com.melverel.cloudoffice.UI.Message.api.response.UnreadRecentContactListResponse;
import com.melverel.cloudoffice.UI.Message.b.callbacks.MessageLoadCallback;
import com.melverel.cloudoffice.UI.Message.b.callbacks.MessageMarkCallback;
import com.melverel.cloudoffice.UI.Message.b.callbacks.MessageSendCallback;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;
import com.melverel.cloudoffice.UI.Message.entity.RecentContactSortItem;
import com.melverel.cloudoffice.UI.Message.model.UnreadNoticeResponse;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Message.presenter.MessagePresenter;
import com.melverel.cloudoffice.UI.Message.presenter.RecentContactsPresenter;
import com.melverel.cloudoffice.UI.Message.view.MessageDialogs;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.view.ptr.b.PtrUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息页第一栏：最近会话列表（单聊与群聊）
 */
public class RecentContactsFragment extends AbsChatContactFragment<RecentContactsPresenter> implements MessageMarkCallback, MessageSendCallback, MessageLoadCallback {

    /**
     * Turned 180 degrees when the fold is checked and back to 0 otherwise.
     */
    ImageView iv_arrow;

    /**
     * Set by bindFloatingView and cleared by destroyContacts.
     */
    private com.melverel.cloudoffice.View.FloatingActionCardView floatingView;

    /**
     * Both factory methods return a new RecentContactsPresenter on each call.
     */
    @Override
    protected RecentContactsPresenter createPresenter() {
        return createChatPresenter();
    }

    @Override
    protected RecentContactsPresenter createChatPresenter() {
        return new RecentContactsPresenter();
    }

    @Override
    protected MessagePresenter createContactPresenter() {
        return new MessagePresenter();
    }

    @Override
    protected AbsChatContactAdapter createAdapter() {
        return new RecentContactAdapter2(getActivity());
    }

    /**
     * Read fresh on every load, so a changed chat mode applies from the next request.
     */
    private int getChatMode() {
        return SettingManager.getInstance().getChatSettings().getChatMode();
    }

    /** 先读本地缓存的最近会话 */
    @Override
    protected void loadCachedContacts() {
        // The loading view shown here is hidden again in showContacts or onMarkFailed.
        showLoading();
        presenter.loadRecentContacts(getChatMode());
        // 首次同步云通知的未读数 (存入 CloudNoticeStore, 办公页的通知入口读它)
        presenter.refreshSyncState(true);
    }

    /** The cached notices were read; the presenter goes on to fetch them (NoticeListBusiness stores them). */
    @Override
    public void onMessageSent(UnreadNoticeResponse response) {
    }

    @Override
    public void onMessageLoaded(UnreadNoticeResponse response) {
    }

    @Override
    public void onMessageLoadFailed(int state, String error) {
    }

    /** 从服务端取未读数和最近会话 */
    @Override
    public void reloadContacts() {
        // The empty view is hidden before the request, so it does not linger while a new list is
        // on its way.
        if (presenter != null) {
            hideEmptyView();
            presenter.loadContactsPage(getChatMode());
        }
    }

    @Override
    public void onContactsChanged() {
        // A change reloads from the server, not from the local cache.
        reloadContacts();
    }

    public void refreshContacts() {
        reloadContacts();
    }

    /** 换肤后刷新下拉控件和列表的颜色 */
    public void updateTheme() {
        refreshLayout.updateTheme();
        contactAdapter.notifyDataSetChanged();
    }

    public void scrollToTop() {
        // Position 0 is the list's first row, a header if there is one.
        mListView.setSelection(0);
    }

    /** 跳到当前可见位置之后的下一个有未读的会话；后面没有时回到第一个 */
    public void scrollToNextUnread() {
        List<RecentContactSortItem> items = contactAdapter.getItems();
        // Converts the first visible row to a data index and starts one past it. With 1 header and
        // row 3 visible, data index 2 is on screen and the search starts at 3. With 2 headers and
        // row 0 visible, start is -1, clamped to 0 below. The second pass rescans from 0, so an
        // unread contact above the screen is found when none lies below. If none is unread,
        // nothing moves.
        int start = mListView.getFirstVisiblePosition() - mListView.getHeaderViewsCount() + 1;
        for (int pass = 0; pass < 2; pass++) {
            for (int i = Math.max(start, 0); i < items.size(); i++) {
                RecentContact contact = items.get(i).getRecentContact();
                if (contact != null && contact.getUnread() > 0) {
                    // The header count is added back to turn the data index into a list position.
                    mListView.setSelection(i + mListView.getHeaderViewsCount());
                    return;
                }
            }
            start = 0;
        }
    }

    /** 打开会话并清掉它的未读 */
    @Override
    protected void onContactAction(RecentContact contact) {
        // The server call is made only when the contact has unread messages. The local unread and
        // at-me counts are cleared either way, saved, and the list redrawn after the chat opens.
        if (contact.getUnread() > 0) {
            presenter13.setRead(contact.getMid(), contact.getTid());
        }
        contact.setUnread(0);
        contact.setAtMe(0);
        contactUpdater.saveRecentContact(contact);
        MessageUtils.openChat(getActivity(), contact.getGid(), contact.getTid(), 2);
        updateListView(contacts);
    }

    /** 点击折叠行：展开或收起该组 */
    @Override
    protected void onFoldRangeChanged(int groupType, int total) {
        // groupType and total are ignored; the fold simply flips from the adapter's current state.
        onFoldVisibility(!contactAdapter.isFolded());
    }

    @Override
    protected void onFoldVisibility(boolean checked) {
        super.onFoldVisibility(checked);
        iv_arrow.setRotation(checked ? 180 : 0);
        updateListView(contacts);
    }

    /** 长按：标为已读或删除会话 */
    @Override
    protected void onContactUpdated(RecentContact contact) {
        // The menu offers "mark read" only when there is something unread; delete is always there.
        // Because the entries shift, the chosen entry is matched by its text, not its index: with
        // nothing unread, index 0 is delete.
        List<String> items = new ArrayList<>();
        if (contact.getUnread() > 0) {
            items.add(getString(R.string.bne));
        }
        items.add(getString(R.string.aua));
        final String[] array = items.toArray(new String[0]);
        new MessageDialogs.ListDialogBuilder(getActivity())
                .setItems(array, (d, which) -> {
                    if (array[which].equals(getString(R.string.bne))) {
                        // Clears the unread count on the server and locally, then saves the
                        // contact.
                        presenter13.setReadState(contact.getMid(), contact.getTid(), true);
                        contact.setUnread(0);
                        contactUpdater.saveRecentContact(contact);
                    } else {
                        // Removed both from the in-memory list and from the store by tid; the
                        // redraw below then drops the row.
                        contacts.remove(contact);
                        contactUpdater.removeLastContact(contact.getTid());
                    }
                    updateListView(contacts);
                }).show();
    }

    private void showContacts(List<RecentContact> list) {
        // The same two steps as onMarkComplete, done before the list is replaced.
        refreshing.set(true);
        PtrUtil.setRefreshing(false, refreshLayout);
        hideLoading();
        loading_view.setVisibility(android.view.View.GONE);
        // The list is copied, so later removals from contacts never touch the caller's list. A
        // null list counts as empty and brings up the empty view.
        contacts = list == null ? new ArrayList<>() : new ArrayList<>(list);
        updateListView(contacts);
        if (contacts.isEmpty()) {
            updateEmptyView();
        }
        // Unread totals are updated after contacts holds the new list.
        onUnreadCountChanged();
    }

    @Override
    public void onMarked(RecentContactListResponse resp) {
        // A failed response goes the same way as a transport failure, with its code and message.
        if (resp.isSuccess()) {
            showContacts(resp.getRecentContacts());
        } else {
            onMarkFailed(resp.getCode(), resp.getMessage());
        }
    }

    /** 未读数已更新，会话列表随后到达 */
    @Override
    public void onUnmarked(RecentContactListResponse resp) {
        // Only the counts change here; the list itself is left for the next success callback.
        onUnreadCountChanged();
    }

    @Override
    public void onMarkComplete() {
        refreshing.set(true);
        PtrUtil.setRefreshing(false, refreshLayout);
    }

    @Override
    public void onMarkFailed(int errorCode, String errorMsg) {
        // The refresh and loading views are stopped, but contacts keeps its previous content.
        onMarkComplete();
        hideLoading();
        loading_view.setVisibility(android.view.View.GONE);
        ToastUtils.show(getActivity(), errorMsg);
    }

    @Override
    public void onRecruitContactsLoaded(UnreadRecentContactListResponse response) {
        // Loaded, removed and restored results all redraw through showContacts.
        showContacts(response.getContactList());
    }

    @Override
    public void onRemoved(UnreadRecentContactListResponse response) {
        showContacts(response.getContactList());
    }

    @Override
    public void onRestored(UnreadRecentContactListResponse response) {
        showContacts(response.getContactList());
    }

    @Override
    public void onRemoveFailed(int errorCode, String errorMsg) {
        // A failed removal is shown the same way as a failed mark.
        onMarkFailed(errorCode, errorMsg);
    }

    @Override
    public void onRemoveStart() {
        loading_view.setVisibility(android.view.View.GONE);
    }

    /** 主界面暂停：收起下拉刷新 */
    public void pauseContacts() {
        // refreshLayout can be null if the host pauses before this fragment's views exist.
        if (refreshLayout != null) {
            PtrUtil.setRefreshing(false, refreshLayout);
        }
    }

    /** 主界面销毁：放开悬浮卡片 */
    public void destroyContacts() {
        floatingView = null;
    }

    public void bindFloatingView(com.melverel.cloudoffice.View.FloatingActionCardView floatingView) {
        this.floatingView = floatingView;
    }

    /**
     * Told by the host when the recent contacts start and finish loading.
     */
    public interface ContactsLoadListener {
        void onLoadStart();

        void onLoadEnd();
    }
}
