package com.melverel.cloudoffice.UI.Message.Fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Adapter.ChatCollectListAdapter;
import com.melverel.cloudoffice.UI.Message.Adapter.ChatCollectMultiDetailListAdapter;
import com.melverel.cloudoffice.UI.Message.activity.ChatCollectDetailActivity;
import com.melverel.cloudoffice.UI.Message.activity.ChatMergeMultiChatDetailActivity;
import com.melverel.cloudoffice.UI.Message.dialog.IconGridPopup;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.model.DetailedMessage;
import com.melverel.cloudoffice.UI.Message.presenter2.MessageContract;
import com.melverel.cloudoffice.UI.Message.presenter2.SettingContract;
import com.melverel.cloudoffice.UI.Message.presenter.MessageSharePresenter;
import com.melverel.cloudoffice.UI.Message.presenter3.PagedMessagePresenter;
import com.melverel.cloudoffice.UI.Message.api.response.IconTitleArrays;
import com.melverel.cloudoffice.UI.Message.api.response.MessageListResponse2;
import com.melverel.cloudoffice.UI.Message.api.proxy.ChatApiForwarder;
import com.melverel.cloudoffice.UI.Message.api.proxy.MessageApiForwarder;
import com.melverel.cloudoffice.UI.Message.api.impl.ChatMessageApi;
import com.melverel.cloudoffice.UI.Message.api.impl.IndexedMessageApi;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ShareHelper;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ChatMergeMultiChatDetailFragment extends AbsChatCollectListFragment
        implements SettingContract.SettingView {

    private Integer[] menuTextIds = {R.string.b9w, R.string.ap7};
    private Integer[] menuIconIds = {R.drawable.yu, R.drawable.yq};
    private String parentIndexId;
    private String parentFromMid;
    private IconGridPopup itemDialog;
    private IconTitleArrays itemMenu;

    View headerView;
    TextView timeView;
    TextView fromView;
    private PagedMessagePresenter listPresenter;
    private boolean firstLoad = true;

    public ChatMergeMultiChatDetailFragment() {

    }

    /**
     * The argument keys written here must match the ones read back in onActivityCreated.
     */
    public static ChatMergeMultiChatDetailFragment newInstance(ChatMessage3 collectEntity, String parentIndexId, String parentFromMid) {
        ChatMergeMultiChatDetailFragment fragment = new ChatMergeMultiChatDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_message_model", collectEntity);
        bundle.putString("KEY_PARENT_INDEX_ID", parentIndexId);
        bundle.putString("KEY_PARENT_FROM_MID", parentFromMid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Arguments are read and the presenter built before calling super, so these fields are
        // already set if the base setup reads them.
        collectEntity = (ChatMessage3) getArguments().getSerializable("key_message_model");
        parentIndexId = getArguments().getString("KEY_PARENT_INDEX_ID");
        parentFromMid = getArguments().getString("KEY_PARENT_FROM_MID");

        listPresenter = new PagedMessagePresenter(this, new ChatApiForwarder(new IndexedMessageApi()));
        groupId = collectEntity.getGroupId();
        userId = collectEntity.getUserId();
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // These are ListView positions, so the header row counts as position 0. The value saved
        // below is the first visible position.
        int firstVisiblePosition = listView.getFirstVisiblePosition();
        int lastVisiblePosition = listView.getLastVisiblePosition();
        int selectedItemPosition = listView.getSelectedItemPosition();

        Logger.error("ChatHistoryProgress", "firstVisiblePosition = " + firstVisiblePosition);
        Logger.error("ChatHistoryProgress", "lastVisiblePosition = " + lastVisiblePosition);
        Logger.error("ChatHistoryProgress", "selectedItemPosition = " + selectedItemPosition);

        Logger.error("ChatHistoryProgress", "getScrollY = " + listView.getScrollY());
        Logger.error("ChatHistoryProgress", "getScaleY = " + listView.getScaleY());
        Logger.error("ChatHistoryProgress", "getY = " + listView.getY());
        Logger.error("ChatHistoryProgress", "getRotationY = " + listView.getRotationY());
        Logger.error("ChatHistoryProgress", "getTranslationY = " + listView.getTranslationY());


        // The position is stored under the same key pair that loadData and
        // onSettingChangedWithState read: requestMoreData() plus the message id.
        SettingManager.getInstance().getChatSettings().setChatHistoryProgress(requestMoreData(), collectEntity.getMessageId(), listView.getFirstVisiblePosition());
    }


    @Override
    protected void initViews() {
        itemMenu = new IconTitleArrays();
        itemMenu.setIcons(menuIconIds);
        itemMenu.setTitles(menuTextIds);
        headerView = getActivity().getLayoutInflater().inflate(R.layout.x1, null);
        timeView = headerView.findViewById(R.id.tv_time_collect);
        fromView = headerView.findViewById(R.id.tv_from);
        // The header is added before super.initViews(). Older ListView versions only accept header
        // views before an adapter is set.
        listView.addHeaderView(headerView);
        super.initViews();
        fromView.setVisibility(View.INVISIBLE);
        // The header stays hidden until the first response arrives in onSettingChangedWithState.
        headerView.setVisibility(View.GONE);
        listView.setOnItemLongClickListener(this::onItemLongClick);
    }

    private boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // the list has one header view in front of the adapter items
        if (position < listView.getHeaderViewsCount()) {
            return false;
        }
        DetailedMessage item = adapter.getItem(position - 1);

        showItemMenu(view, itemMenu, item);

        // Returning true consumes the long click.
        return true;
    }

    private void showItemMenu(View invokerView, IconTitleArrays menu, DetailedMessage message) {
        if (menu.getIcons().length == 0 || menu.getTitles().length == 0) {
            ToastUtils.showWithType(getActivity(), getResources().getString(R.string.a8d), 3);
            return;
        }

        // The popup is reused while it is open and dropped on dismiss, so the next long press
        // builds a new one.
        if (itemDialog == null) {
            itemDialog = new IconGridPopup(getActivity());
        }
        // The click listener is replaced on every show so that it captures the message that was
        // long-pressed this time.
        itemDialog.setOnItemClickListener((view, position) -> {
            onItemMenuSelected(message, view, position);
        });
        itemDialog.setOnDismissListener(this::getVisibleKeys);
        itemDialog.setItems(menu.getIcons(), menu.getTitles());
        itemDialog.showAtAnchor(invokerView, false, true);

    }

    /**
     * Position 0 and position 1 follow the order of menuTextIds and menuIconIds.
     */
    private void onItemMenuSelected(DetailedMessage message, View anchor, int position) {

        switch (position) {
            case 0:
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    ToastUtils.showNoNetwork(getActivity());
                    return;
                }
                if (message != null) {
                    List<DetailedMessage> messages = new ArrayList<>();
                    messages.add(message);
                    ShareHelper.share(getActivity(), R.id.forward_single_msg, R.string.b9w, messages, collectEntity.getGroupId(), true, true, true);
                }
                break;
            case 1:
                DisplayUtil.openFile(MessageUtils.formatEmotionTags(message.getContentText()), getActivity());
                ToastUtils.showWithType(getActivity(), getActivity().getString(R.string.ap9), 1);
                break;
            default:
                break;
        }

        itemDialog.dismiss();
    }


    private void getVisibleKeys() {
        itemDialog = null;
    }

    @Override
    protected MessageContract.MessageActions createPresenter(MessageContract.MessageView view) {
        return new MessageSharePresenter(view, new MessageApiForwarder(new ChatMessageApi()));
    }

    @Override
    protected void loadData() {
        // The first load asks for 20 items beyond the saved scroll position, so the restored row
        // is already in the list. For example, a saved position of 35 gives a limit of 55. Later
        // loads use 20.
        int limit = 20;
        if (firstLoad) {
            int lastPosition = SettingManager.getInstance().getChatSettings().getChatHistoryProgress(requestMoreData(), collectEntity.getMessageId());
            limit = 20 + lastPosition;
        }
        // The "0" sort key asks for the first page.
        listPresenter.loadMessages(collectEntity.getGid(), requestMoreData(), getMessageKey(collectEntity), "0",
                limit, parentIndexId, parentFromMid);
    }

    /**
     * Prefers the index id and falls back to the message id when the index id is null or empty.
     */
    private String getMessageKey(ChatMessage3 collectEntity) {
        String messageKey;
        if (collectEntity.getIndexId() != null && !TextUtils.isEmpty(collectEntity.getIndexId().getIndexId())) {
            messageKey = collectEntity.getIndexId().getIndexId();
        } else {
            messageKey = collectEntity.getMessageId();
        }
        return messageKey;
    }

    @Override
    protected void loadMoreItems() {
        // The creation time of the last loaded item is the cursor for the next page. Nothing is
        // requested while the list is empty.
        if (adapter.getCount() > 0 && adapter.getItem(adapter.getCount() - 1) != null) {
            listPresenter.loadMessages(collectEntity.getGid(), requestMoreData(), getMessageKey(collectEntity),
                    String.valueOf(adapter.getItem(adapter.getCount() - 1).getCreateTime()), 20, parentIndexId, parentFromMid);
        }
    }

    /**
     * This value is used both as the request key for loading and as part of the key for the saved
     * scroll position. A DetailedMessage supplies its thumbnail URL; any other message supplies
     * its user id.
     */
    private String requestMoreData() {
        if (collectEntity instanceof DetailedMessage) {
            return ((DetailedMessage) collectEntity).getThumbnailUrl();
        } else {
            return collectEntity.getUserId();
        }
    }

    @Override
    protected ChatCollectListAdapter createAdapter() {
        return new ChatCollectMultiDetailListAdapter(getActivity(), parentIndexId, parentFromMid);
    }

    /**
     * Returns null when no adapter has been created yet.
     */
    public List<DetailedMessage> refreshData() {
        if (adapter != null) {
            return adapter.getItems();
        } else {
            return null;
        }
    }

    @Override
    protected void openDetail(DetailedMessage message) {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            return;
        }
        // Content type 7 opens the single-item detail screen. Every other type opens another
        // nested list, passing this list's gid and message key as its parent, or null for both
        // when there is no content.
        if (message.getContentType() == 7) {
            ChatCollectDetailActivity.start(getActivity(), message, true, String.valueOf(message.getType()));
        } else {
            ChatMergeMultiChatDetailActivity.startWithParent(getActivity(), message, false,
                    collectEntity.getContent() != null ? collectEntity.getGid() : null,
                    collectEntity.getContent() != null ? getMessageKey(collectEntity) : null);
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onSettingChangedWithState(MessageListResponse2 model, boolean requestMore) {
        showMessageWithState(model, requestMore);
        // The header time range is filled only when both ends are positive. The times arrive in
        // seconds and are multiplied by 1000 to get milliseconds, so 1700000000 becomes
        // 1700000000000.
        if (model.getStartTime() > 0L && model.getEndTime() > 0L) {
            // 填充时间
            timeView.setText(DateFormatUtil.getInstance().formatTimeAgo(getActivity(), model.getStartTime() * 1000L, false) +
                    "~" + DateFormatUtil.getInstance().formatTimeAgo(getActivity(), model.getEndTime() * 1000L, false));
        }
        // The header is shown after any response, even when no time range was set.
        headerView.setVisibility(View.VISIBLE);

        // The saved position is restored only once. firstLoad is cleared here so later pages do
        // not jump back to it.
        if (firstLoad) {
            firstLoad = false;
            int lastPosition = SettingManager.getInstance().getChatSettings().getChatHistoryProgress(requestMoreData(), collectEntity.getMessageId());
            // A saved position outside the loaded range, for example after the list got shorter,
            // is ignored, and the list stays at the top.
            if (lastPosition >= 0 && lastPosition < adapter.getCount()) {
                listView.setSelection(lastPosition);
            }
        }
    }

    @Override
    public void onSettingChanged(MessageListResponse2 model) {
        showMessage(model);
    }
}
