package com.melverel.cloudoffice.UI.Message.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.New.MVPBaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.mvp.view.FileCopyCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.FileStarCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.ItemSelectCallback;
import com.melverel.cloudoffice.UI.File.view.ListPopWindow;
import com.melverel.cloudoffice.UI.Message.Adapter.AbsChatAdapter;
import com.melverel.cloudoffice.UI.Message.Adapter.SortTypeAdapter;
import com.melverel.cloudoffice.UI.Message.builder.ContactTitleResolver;
import com.melverel.cloudoffice.UI.Message.cache.MessageStore;
import com.melverel.cloudoffice.UI.Message.dialog.IconGridPopup;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage;
import com.melverel.cloudoffice.UI.Message.entity.ChatView;
import com.melverel.cloudoffice.UI.Message.entity.GroupMemberCard;
import com.melverel.cloudoffice.UI.Message.entity.MessageListView;
import com.melverel.cloudoffice.UI.Message.entity.MsgVoice;
import com.melverel.cloudoffice.UI.Message.mvp.model.DetailedMessage;
import com.melverel.cloudoffice.UI.Message.mvp.presenter.ChatMessagePresenter;
import com.melverel.cloudoffice.UI.Message.mvp.presenter.MessagePresenter;
import com.melverel.cloudoffice.UI.Message.mvp.view.FavoriteMessageView;
import com.melverel.cloudoffice.UI.Message.mvp.view.FileMessageView;
import com.melverel.cloudoffice.UI.Message.mvp.view.GroupMessageView;
import com.melverel.cloudoffice.UI.Message.mvp.view.LoadingView;
import com.melverel.cloudoffice.UI.Message.mvp.view.MailMessageView;
import com.melverel.cloudoffice.UI.Message.mvp.view.MessageClickListener;
import com.melverel.cloudoffice.UI.Message.mvp.view.MessageDetailCallback;
import com.melverel.cloudoffice.UI.Message.mvp.view.MessageEditView;
import com.melverel.cloudoffice.UI.Message.mvp.view.MessageListCallback;
import com.melverel.cloudoffice.UI.Message.mvp.view.MessageStatusView;
import com.melverel.cloudoffice.UI.Message.mvp.view.MessageTextCallback;
import com.melverel.cloudoffice.UI.Message.mvp.view.MessageView;
import com.melverel.cloudoffice.UI.Message.mvp.view.NoteMessageView;
import com.melverel.cloudoffice.UI.Message.mvp.view.RemindView;
import com.melverel.cloudoffice.UI.Message.mvp.view.ReplyMessageView;
import com.melverel.cloudoffice.UI.Message.mvp.view.ReportMessageView;
import com.melverel.cloudoffice.UI.Message.mvp.view.SignMessageView;
import com.melverel.cloudoffice.UI.Message.mvp.view.UrlPreviewView;
import com.melverel.cloudoffice.UI.Message.upload.UploadTaskManager;
import com.melverel.cloudoffice.UI.Message.util.MessageUtils;
import com.melverel.cloudoffice.UI.Message.view.VoicePlayLinearLayout;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.ShareHelper;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.dynamicview.DynamicListCallback;
import com.melverel.cloudoffice.View.dynamicview.DynamicListLayout;
import com.melverel.cloudoffice.View.dynamicview.DynamicListView;
import com.melverel.cloudoffice.View.dynamicview.FooterView;
import com.melverel.cloudoffice.View.voiceline.VoiceLineView;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息详情页抽象类
 */
abstract public class AbsChatFragment extends MVPBaseFragment implements
        AbsListView.OnScrollListener,
        ItemSelectCallback,
        FileCopyCallback,
        FileStarCallback,
        GroupMessageView,
        MessageClickListener,
        FileMessageView,
        NoteMessageView,
        MailMessageView,
        ReportMessageView,
        SignMessageView,
        ReplyMessageView,
        FavoriteMessageView,
        LoadingView,
        RemindView,
        MessageTextCallback,
        MessageDetailCallback,
        MessageEditView,
        MessageListCallback,
        MessageStatusView,
        MessageView,
        UrlPreviewView,
        ChatView,
        DynamicListCallback {


    View footerView;
    TextView emptyTextView,emptyText;
    ImageView headerIcon;
    protected ChatMessagePresenter actionHelper;
    AbsChatAdapter adapter;
    protected ArrayList<ChatMessage> messageList = new ArrayList<ChatMessage>();
    protected String chatId, groupId, chatKey, userName, avatarUrl;
    private CloudContact contact;
    StringBuilder copyText;
    protected boolean autoScroll2 = true,isSecret;
    protected int chatType;
    private ChatCallback callback2;
    protected MessageListView callback;
    protected int lastPosition = 0;
    FooterView footer;
    protected boolean autoScroll3 = true;
    @BindView(R.id.user_message_detail_list)
    DynamicListView messageDetailList;
    @BindView(R.id.user_message_detail_list_wraper)
    DynamicListLayout dynamicListLayout;
    protected boolean isLoading;
    protected AtomicBoolean busy = new AtomicBoolean(false);
    protected ArrayList<ChatMessage> displayedMessages = new ArrayList<ChatMessage>();
    private String lastMessageId;
    private boolean hasMore,isFirstLoad = false;
    private boolean autoScroll = true, isRefreshing = false;
    private IconGridPopup confirmDialog;
    private ChatMessage selectedMessage;
    private ChatMessage pendingMessage;

    @Override
    public void deleteMessage(MsgVoice item) {
        // The item's state is set before it is sent, so the sent entity already carries the new
        // state.
        item.setState(true);
        sendEntityMessage(item);
        adapter.setVoiceRead(item, true);
        // The adapter's references to the voice views are cleared so later progress callbacks skip
        // them through their null checks.
        adapter.setVoiceLineView((VoiceLineView) null);
        adapter.setVoicePlayLayout((VoicePlayLinearLayout) null);
    }


    @Override
    public void updateItemText(int position, String response) {
        ToastUtils.showGroupMessageError(getActivity(), groupId, chatId, position, response, isSecret);
    }

    @Override
    public void updateStatus(MsgVoice item, final int position) {
        if (adapter.getVoiceLayout() != null) {
            // Converts the list's first visible row into an adapter index by subtracting header
            // rows, so it can be compared with the adapter's playing position.
            int start2 = messageDetailList.getFirstVisiblePosition()
                    - messageDetailList.getHeaderViewsCount();
            // Last visible adapter index: with 3 children starting at index 10, the range is 10 to
            // 12 inclusive.
            int end = messageDetailList.getChildCount() + start2 - 1;
            // Progress is written to the shared voice layout only while the playing row is on
            // screen; otherwise the layout may belong to a recycled row, so it is reset to 0.
            if (adapter.getPlayingPosition() <= end && adapter.getPlayingPosition() >= start2) {
                adapter.getVoiceLayout().setProgress(item.getPercent());
            }
            else {
                adapter.getVoiceLayout().setProgress(0.0f);
            }
        }
    }

    @Override
    public void updateProgress(MsgVoice item, final double progress) {
        if (adapter.getVoiceLineView() != null) {
            // Same visible-range check as in updateStatus: header rows are excluded so the bounds
            // match adapter positions.
            int start2 = messageDetailList.getFirstVisiblePosition()
                    - messageDetailList.getHeaderViewsCount();
            int end = messageDetailList.getChildCount() + start2 - 1;
            if (adapter.getPlayingPosition() <= end && adapter.getPlayingPosition() >= start2) {
                adapter.getVoiceLineView().setVolume((item.getPlayVolume()));
                // Only when the voice layout reports it is not playing is the item marked read;
                // getVoiceLayout() is dereferenced here even though only getVoiceLineView() was
                // checked above.
                if (!adapter.getVoiceLayout().isPlaying()) {
                    adapter.setVoiceRead(item, true);
                }
            }
            else {
                // The line view is reset when the playing row has scrolled off screen, so a
                // recycled row does not keep showing a volume level.
                adapter.getVoiceLineView().reset();
            }
        }

    }

    @Override
    public void resendMessage(MsgVoice item) {
        // Null input does nothing. A match on one of the user's own messages also stops without
        // queuing anything.
        if (item != null) {
            for (int i = 0; i < messageList.size(); i++) {
                ChatMessage messageItem = messageList.get(i);
                if (messageItem.getMid().equals(item.getMid())) {
                    if (messageItem.isMine()) {
                        return;
                    }
                    // 找到其后下一条未播放的他人语音
                    int ii = i + 1;
                    // The scan walks forward from the matched message and queues at most one voice
                    // message: the first one that is unplayed and sent by someone else.
                    while (ii < messageList.size()) {
                        messageItem = messageList.get(ii);
                        if (messageItem.getVoice() != null && !messageItem.getVoice().isPlayed() && !messageItem.isMine()) {
                            if(callback!=null)
                            {
                                callback.addMessage(messageItem);
                            }
                            break;
                        }
                        ii++;
                    }
                    // Returns after the first mid match, so a duplicate mid further down the list
                    // is never considered.
                    return;
                }
            }
        }

    }


    public interface ChatCallback {
        void onFinished();
    }


    @Override
    public void showError(int percent) {
        messageDetailList.setmTouchState(percent);
        dynamicListLayout.setmTouchState(percent);
    }

    @Override
    public void scrollToTop() {
        // Only the checked flags in displayedMessages are cleared; messageList entries that were
        // never copied into it keep their state.
        for (ChatMessage item : displayedMessages) {
            item.setChecked(false);
        }
    }

    @Override
    public void markAllRead() {
        adapter.resetSelection();
    }

    @Override
    public void clearInput() {
        StringBuilder sb = new StringBuilder();
        // An empty messageList does nothing at all, not even the network check.
        if (messageList.size() > 0) {
            ArrayList<ChatMessage> remove = new ArrayList<ChatMessage>();
            for (ChatMessage item : messageList) {
                if (item.isChecked()) {
                    remove.add(item);
                    item.setChecked(false);
                    // The ids of checked messages are joined with commas, for example "a,b,", and
                    // the trailing comma is removed below.
                    sb.append(item.getMid());
                    sb.append(",");
                    if (item.getUploadTask() != null) {
                        // 停止之前的进度
                        UploadTaskManager.getInstance().cancel(item.getUploadTask().getTaskId());
                    }
                }
            }
            String ids = sb.toString();
            if (ids.length() > 0) {
                // deleteCharAt changes sb itself, so the later sb.toString() calls pass the id
                // list without the trailing comma.
                ids = sb.deleteCharAt(sb.toString().length() - 1).toString();
            }
            else {
                ids = sb.toString();
            }
            if (ids.length() > 0) {
                // When no network is available, items have already been unchecked and their
                // uploads cancelled above, but nothing is deleted.
                if (NetworkUtil.isNetworkAvailable((Context) getActivity())) {
                    // Friend chats and chats that MessageUtils reports as deletable take the same
                    // path: deletion on the server, then removal from the local MessageStore.
                    // Other chats only show a toast.
                    if (MessageUtils.getMessageType(chatId) == ChatMessage.MessageType.MSG_TYPE_FRIEND) {
                        ((MessagePresenter) presenter).deleteMessages(chatId, sb.toString(),
                                chatType == 3 ? 1 : 0);
                        MessageStore.getInstance().remove(remove);
                        showToastTip(getString(R.string.aj0));
                    }
                    else if (MessageUtils.isDeletable(chatId)) {
                        ((MessagePresenter) presenter).deleteMessages(chatId, sb.toString(),
                                chatType == 3 ? 1 : 0);
                        MessageStore.getInstance().remove(remove);
                        showToastTip(getString(R.string.aj0));
                    }
                    else {
                        ToastUtils.show(getActivity(), getString(R.string.bxh));
                    }

                }
                else {
                    ToastUtils.showNetworkError(getActivity());
                }
            }
        }

    }

    @Override
    public void showPopupAt(final View view) {
        String title;
        if (MessageUtils.getMessageType(chatId) == ChatMessage.MessageType.MSG_TYPE_GROUP) {
            title = userName;
        }
        else {
            // In non-group chats contact is dereferenced for the title, so it must be set before
            // this is called.
            title = userName + getString(R.string.fn) + contact.getName();
        }
        // displayedMessages is rebuilt from the checked items on each call; the forward callbacks
        // below read and change this shared list.
        displayedMessages.clear();
        final ArrayList<ChatMessage> fileMsg = new ArrayList<>();
        final ArrayList<ChatMessage> pureTxtMsg = new ArrayList<>();
        if (messageList.size() > 0) {
            boolean allowSend = true;
            for (ChatMessage item : messageList) {
                if (item.isChecked()) {
                    displayedMessages.add(item);
                    // Custom content of type 6, or type 0 with a link that is not internal, sets
                    // allowSend to false for the whole forward.
                    if (item.getCustomContent()!=null) {
                        if (item.getCustomContent().getType()==6) {
                            allowSend=false;
                        }
                        if (item.getCustomContent().getType()==0&&!WebUtils.isInternalUrl(item.getCustomContent().getLink())) {
                            allowSend=false;
                        }

                    }


                    // 判断文件和自定义消息
                    if (isCustomMessage(item)) {
                        pureTxtMsg.add(item);
                    }
                    if (isFileMessage(item)) {
                        fileMsg.add(item);
                    }
                }
            }
            // With more than one selection a popup offers forward (position 0) or merge forward.
            // With exactly one, forwarding goes straight through unless it is a file. With none,
            // only the confirm dialog is shown.
            if (displayedMessages.size() > 1) {
                SortTypeAdapter sortAdapter=new SortTypeAdapter(getActivity(),0);
                final ListPopWindow mPop=new ListPopWindow(getActivity(),sortAdapter,getString(R.string.a6l),"选择操作");
                mPop.setOnCancelClickListener(mPop::dismiss);
                // The lambda below needs an effectively final copy, because allowSend is
                // reassigned inside the loop.
                boolean finalAllowSend = allowSend;
                mPop.setOnItemClickListener((v,position)->
                        onForwardOptionSelected(fileMsg, finalAllowSend, pureTxtMsg, title, mPop, v, position));
                mPop.showAtLocation(view,Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
            } else if (displayedMessages.size() > 0) {
                if (fileMsg.size() > 0) {
                    AlertDialog comfirmDialog = new AlertDialog.Builder(getActivity())
                            .setMessage(R.string.cuh)
                            .setPositiveButton(R.string.c0_, (dialog, which) -> onConfirmForwardSingle(dialog, which))
                            .setNegativeButton(R.string.a6l, null).create();
                    comfirmDialog.setOnDismissListener(d -> {
                        onDismissSingle(d);
                    });
                    comfirmDialog.show();
                }
                else {
                    actionHelper.handleMoreAction(displayedMessages.get(0), R.string.b9w, adapter);
                }


            }
            else {
                AlertDialog comfirmDialog = new AlertDialog.Builder(getActivity())
                        .setMessage(R.string.cuh)
                        .setPositiveButton(R.string.c0_, (dialog, which) -> onConfirmEmptySelection(dialog, which))
                        .setNegativeButton(R.string.a6l, null).create();
                comfirmDialog.setOnDismissListener(d -> {
                    onDismissMulti(d);
                });

                comfirmDialog.show();
            }

        }
    }

    private void onForwardOptionSelected(List<ChatMessage> fileMsg, boolean allowSend, List<ChatMessage> pureTxtMsg,
                                         String title, ListPopWindow mPop, View v, int position) {
        // Position 0 is the item-by-item forward; any other position is the merge forward.
        if (position==0) {
            if (fileMsg.size()>0) {
                AlertDialog comfirmDialog = new AlertDialog.Builder(getActivity())
                        .setMessage(R.string.cuh)
                        .setPositiveButton(R.string.c0_, (dialog, which) ->
                                onConfirmForwardWithoutFiles(fileMsg, allowSend, dialog, which))
                        .setNegativeButton(R.string.a6l, (dialog, which) -> onCancelForward(dialog, which)).create();
                comfirmDialog.setOnDismissListener((dialog)->{
                    onDialogHide(dialog);
                });
                comfirmDialog.show();

            } else {
                // true, true are passed as isOutCall and isForward; allowSend goes in as canAnony.
                forwardMessages(getActivity(), R.id.forward_mul_msg, R.string.b9w, displayedMessages,
                        YYWCloudOfficeApplication.getInstance().getCurrentUserCode(), true, true, allowSend);
            }
        }
        else {
            // The sender name is taken from the first selected message only.
            String senderName = actionHelper.getSenderName(displayedMessages.get(0));
            if (pureTxtMsg.size() > 0) {
                AlertDialog comfirmDialog = new AlertDialog.Builder(getActivity())
                        .setMessage(R.string.bnd)
                        .setPositiveButton(R.string.c0_, (dialog, which) ->
                                onConfirmMergeForward(allowSend, title, senderName, dialog, which))
                        .setNegativeButton(R.string.a6l, (dialog, which) -> onCancelMergeForward(dialog, which)).create();
                comfirmDialog.setOnDismissListener(d -> {
                    onDialogShow(d);
                });
                comfirmDialog.show();
            }
            else {
                forwardMergedMessages(getActivity(), R.id.forward_marge_msg, R.string.b9w, displayedMessages,
                        YYWCloudOfficeApplication.getInstance().getCurrentUserCode(), true, true, allowSend,
                        title, senderName);
            }
        }
        // The popup is dismissed whatever option was chosen, but any dialog opened above stays on
        // screen.
        mPop.dismiss();
    }

    private void onConfirmForwardWithoutFiles(List<ChatMessage> fileMsg, boolean allowSend, DialogInterface dialog, int which) {
        // Confirming removes the file messages from the shared displayedMessages list, and then
        // the remaining count decides the path: several items go to a multi forward, one item to a
        // single action, and none to callback.selectAll().
        displayedMessages.removeAll(fileMsg);
        if (displayedMessages.size() > 1) {
            forwardMessages(getActivity(), R.id.forward_mul_msg, R.string.b9w, displayedMessages,
                    YYWCloudOfficeApplication.getInstance().getCurrentUserCode(), true, true, allowSend);
        }
        else if (displayedMessages.size() > 0) {
            actionHelper.handleMoreAction(displayedMessages.get(0), R.string.b9w,adapter);
        }
        else {
            callback.selectAll();
        }
    }

    private void onCancelForward(DialogInterface dialog, int which) {
        callback.selectAll();
    }

    private void onConfirmMergeForward(boolean allowSend, String title, String senderName, DialogInterface dialog, int which) {
        if (displayedMessages.size() > 1) {
            forwardMergedMessages(getActivity(), R.id.forward_marge_msg, R.string.b9w, displayedMessages,
                    YYWCloudOfficeApplication.getInstance().getCurrentUserCode(), true, true, allowSend,
                    title, senderName);
        }
        else if (displayedMessages.size() > 0) {
            actionHelper.handleMoreAction(displayedMessages.get(0), R.string.b9w, adapter);
        }
        else {
            callback.selectAll();
        }
    }

    private void onCancelMergeForward(DialogInterface dialog, int which) {
        callback.selectAll();
    }

    private void onDismissSingle(DialogInterface dialog) {
        callback.selectAll();
    }

    private void onDismissMulti(DialogInterface dialog) {
        callback.selectAll();
    }

    protected void forwardMessages(Activity context, int requestCode,
                                   int title, Object extend1, String ch, boolean isOutCall,
                                   boolean isForward, boolean canAnony) {
        ShareHelper.startForward(context, requestCode, title, extend1, ch, isOutCall, isForward,
                canAnony);
    }

    protected void forwardMergedMessages(Activity context, int requestCode,
                                         int title, Object extend1, String ch, boolean isOutCall,
                                         boolean isForward, boolean canAnony, String extend2, String extend3) {
        ShareHelper.startMergeForward(context, requestCode, title, extend1, ch, isOutCall, isForward,
                canAnony, extend2, extend3);
    }

    @Override
    public void showKeyboard() {
        // copyText is rebuilt on each call. Types 7 and 3, and messages with no copyable content,
        // open a copy dialog at most once, and an open dialog stops the clipboard copy below.
        copyText = new StringBuilder();
        AlertDialog copyDialog = null;
        for (ChatMessage item : messageList) {
            if (item.isChecked()) {
                if (item.getCustomContent() != null) {
                    if (item.getCustomContent().getType() == 6) {
                        appendMessageToCopyText(item, item.getCustomContent().getLink() + "#\n" + item.getCustomContent().getTitle());
                    }
                    else if (item.getCustomContent().getType() == 0 && item.getCustomContent().getSubType() == 5) {
                        appendMessageToCopyText(item, getString(R.string.cy9, item.getCustomContent().getTitle(), item.getCustomContent().getLink()));
                    }
                    else if (item.getCustomContent().getType() == 8) {
                        appendMessageToCopyText(item, "[聊天记录]");
                    }
                    else if (item.getCustomContent().getType() == 5 || item.getCustomContent().getType() == 2) {
                        appendMessageToCopyText(item, "[名片]");
                    }
                    else if (item.getCustomContent().getType() == 7 || item.getCustomContent().getType() == 3) {
                        if (copyDialog == null) {
                            copyDialog = showCopyDialog();
                        }
                    }
                    else {
                        appendMessageToCopyText(item, MessageUtils.toPlainText(item.getContent()));
                    }
                }
                else if (!"".equals(item.getContent())
                        && item.getRichContent() == null) {
                    appendMessageToCopyText(item, MessageUtils.toPlainText(item.getContent()));
                }
                else {
                    if (item.getVoice() != null) {
                        appendMessageToCopyText(item, "[语音]");
                    }
                    else if (item.getImage() != null) {
                        appendMessageToCopyText(item, "[图片]");
                    }
                    else if (item.getFile() != null) {
                        appendMessageToCopyText(item, "[115文件]");
                    }
                    else if (item.getOrgFile() != null) {
                        appendMessageToCopyText(item, "[115组织文件]");
                    }
                    else {
                        if (copyDialog == null) {
                            copyDialog = showCopyDialog();
                        }
                    }
                }

            }
        }
        // The text goes to the clipboard only when something was collected and no copy dialog was
        // shown.
        if (!TextUtils.isEmpty(copyText) && copyDialog == null) {
            DisplayUtil.copyToClipboard(copyText.toString(),
                    getActivity());
            ToastUtils.show(getActivity(), getString(R.string.ap9));
            callback.selectAll();
        }
    }

    @Override
    public void reloadMessages() {
        ArrayList<ChatMessage> items = new ArrayList<ChatMessage>();
        if (!NetworkUtil.isNetworkAvailable((Context) getActivity())) {
            ToastUtils.showNetworkError(getActivity());
            return;
        }
        for (ChatMessage item : messageList) {
            if (item.isChecked()) {
                items.add(item);
            }
        }
        int len = items.size();
        // A single checked message is recalled directly. Any other count, including zero, builds a
        // combined chat record card.
        if (len == 1) {
            onMessageRecalled(items.get(0));
            return;
        }
        else {
            int count = 0;
            StringBuilder mlist = new StringBuilder();
            StringBuilder title = new StringBuilder();
            ArrayList<ChatMessage> extras = new ArrayList<>();
            for (ChatMessage item : items) {
                // Messages for which shouldShowSender(item, true) fails are left out of the id
                // list and collected in extras. When extras is non-empty, a confirm dialog runs
                // before sending.
                if (!shouldShowSender(item, true)) {
                    extras.add(item);
                    continue;
                }
                if (mlist.length() > 0) {
                    mlist.append(",");
                }
                mlist.append(item.messageId);
                // 描述中最多列出前三条消息
                if (count < 3) {
                    if (title.length() > 0) {
                        title.append("\n");
                    }
                    if (item.isMine()) {
                        title.append(AccountUtil.getCurrentAccount().getName());
                    }
                    else {
                        String name;
                        ContactTitleResolver viewPresenter = new ContactTitleResolver();
                        // When the chat id is empty, the item is treated as a DetailedMessage and
                        // its target id is used instead; any other ChatMessage type here would
                        // throw a ClassCastException.
                        GroupMemberCard groupCard = viewPresenter.chatId(TextUtils.isEmpty(item.getChatId()) ? ((DetailedMessage) item).getTargetId() : item.getChatId())
                                .userId(item.getUserId())
                                .groupId(groupId).build();
                        if (groupCard != null) {
                            name = groupCard.getName();
                        }
                        else {
                            // Name lookup goes from the group card to the adapter's cached name
                            // and finally to the raw user id, so the line is never blank.
                            name = adapter.getUserName(item.getUserId());
                            if (name == null) {
                                name = item.getUserId();
                            }
                        }
                        title.append(name);
                    }
                    title.append(":");
                    // Newlines are removed from each summary so that each message takes exactly
                    // one line of the description.
                    title.append(MessageUtils.getSummary(item, true)
                            .replaceAll("\n", ""));
                    count++;
                }
            }
            JSONObject card = new JSONObject();
            JSONObject card2 = new JSONObject();

            String t;
            try {

                // The card has the form {"card":{"t":7,"title":...,"desc":...}}. If a
                // JSONException occurs, a partial card is still sent.
                card2.put("t", 7);
                if (MessageUtils.getMessageType(chatId) == ChatMessage.MessageType.MSG_TYPE_GROUP) {
                    t = userName;
                }
                else {
                    t = userName + "和" + AccountUtil.getCurrentAccount().getName();
                }
                card2.put("title", t + "的聊天记录");
                card2.put("desc", title.toString());
                card.put("card", card2);
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
            if (extras.size()>0) {
                showConfirmDialog(R.string.a8b, mlist.toString(), card.toString());
            } else {
                sendMessage(mlist.toString(), card.toString());
            }


        }
    }

}
