package com.melverel.cloudoffice.UI.Message.Fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.WeakHandler;
import com.melverel.cloudoffice.Base.New.MVPBaseFragment;
import com.melverel.cloudoffice.UI.File.mvp.view.FileCopyCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.FileStarCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.ItemSelectCallback;
import com.melverel.cloudoffice.UI.Message.Adapter.AbsChatAdapter;
import com.melverel.cloudoffice.UI.Message.mvp.view.FavoriteMessageView;
import com.melverel.cloudoffice.UI.Message.mvp.view.FileMessageView;
import com.melverel.cloudoffice.UI.Message.mvp.view.GroupMessageView;
import com.melverel.cloudoffice.UI.Message.mvp.view.LoadStateView;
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
import com.melverel.cloudoffice.UI.Message.mvp.model.PickCodeResult;
import com.melverel.cloudoffice.UI.Message.mvp.presenter.ChatMessagePresenter;
import com.melverel.cloudoffice.UI.Message.mvp.presenter.MessagePresenter;
import com.melverel.cloudoffice.UI.Message.mvp.repository.remote.ChatRepository;
import com.melverel.cloudoffice.UI.Message.builder.ContactTitleResolver;
import com.melverel.cloudoffice.UI.Message.helper.ChatMessageHelper;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.ChatView;
import com.melverel.cloudoffice.UI.Message.entity.FlaggedSpannableText;
import com.melverel.cloudoffice.UI.Message.entity.GroupMemberCard;
import com.melverel.cloudoffice.UI.Message.entity.MessageListView;
import com.melverel.cloudoffice.UI.Message.entity.MsgVoice;
import com.melverel.cloudoffice.UI.Message.event.EnabledEvent;
import com.melverel.cloudoffice.UI.Message.dialog.IconGridPopup;
import com.melverel.cloudoffice.UI.Message.view.WidthDialog;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.Util.rxutil.RxUtils;
import com.melverel.cloudoffice.View.dynamicview.DynamicListView;
import com.melverel.cloudoffice.View.dynamicview.DynamicScrollListener;
import com.melverel.cloudoffice.View.dynamicview.FooterView;
import com.melverel.cloudoffice.View.dynamicview.LoadingView;
import com.melverel.cloudoffice.log.AnrTraceCopier;

import java.net.URLEncoder;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;

/**
 * 显示聊天消息列表的基础界面
 */
public abstract class AbsChatFragment extends MVPBaseFragment
        implements AbsListView.OnScrollListener, ItemSelectCallback, FileCopyCallback,FileStarCallback, GroupMessageView, MessageClickListener, FileMessageView, NoteMessageView,
        MailMessageView, ReportMessageView, SignMessageView, ReplyMessageView, FavoriteMessageView,
        LoadStateView,
        RemindView, MessageEditView, UrlPreviewView, MessageStatusView, MessageView, MessageDetailCallback, MessageListCallback, MessageTextCallback, ChatView, DynamicScrollListener {
    private boolean autoScroll = true;
    private boolean isRefreshing = false;
    private String lastMessageId;
    private ChatCallback callback2;
    public interface ChatCallback {
        void onFinished();
    }
    @BindView(R.id.user_message_detail_list)
    DynamicListView messageDetailList;
    AbsChatAdapter adapter;
    View footerView;
    private ChatRepository chatRepository;
    protected ChatMessageHelper messageHelper;
    protected ChatMessagePresenter actionHelper;
    protected MessageListView callback;
    protected String chatId;
    protected String groupId11 ;
    protected int chatType;
    protected String userName;
    protected String avatarUrl;
    protected ArrayList<ChatMessage3> messageList = new ArrayList<>();
    LoadingView headerView;
    FooterView footerLoadingView;
    protected boolean isLoading;
    protected boolean autoScroll2 = true;
    private boolean hasMore = false;
    protected boolean hasHeader;
    protected int lastPosition = 0;
    protected int unreadCount;
    protected boolean autoScroll3 = true;
    private boolean isFirstLoad;
    private ChatMessage3 pendingMessage;
    protected int pendingPosition = -1;
    private String failedMessageId;
    protected int resumeId;
    StringBuilder copyText;
    protected boolean isSecret;
    private ChatMessage3 selectedMessage;
    private IconGridPopup confirmDialog;
    protected static class FragmentHandler extends WeakHandler<AbsChatFragment> {
        public FragmentHandler(AbsChatFragment owner) {
            super(owner);
        }

        @Override
        public void dispatchMessage(Message msg, AbsChatFragment chatFragment) {
            chatFragment.handleMessage(msg);
        }
    }

    /**
     * Sums the height of the adapter rows below the last visible row, so callers can tell how far
     * the list sits from its bottom. Returns 0 when there is no adapter or when any lookup or
     * measurement throws.
     */
    protected int getHideListViewHeight(ListView autoListView, AbsChatAdapter adapter) {
        if (adapter == null) {
            return 0;
        } else {
            int height = 0;
            try {
                int firstPosition = autoListView.getLastVisiblePosition() + 1;
                for (int i = firstPosition; i < adapter.getCount(); i++) {
                    ChatMessage3 chatMessage = adapter.getItem(i);
                    // A nonzero value from getPosition is used as that row's cached height; only
                    // rows without one are inflated and measured.
                    if (adapter.getPosition(chatMessage.getPrimaryKeyId()) != 0) {
                        height = height + adapter.getPosition(chatMessage.getPrimaryKeyId());
                        Logger.debug("getHideListViewHeight height=" + adapter.getPosition(chatMessage.getPrimaryKeyId()));
                    } else {
                        // Measuring with 0, 0 (UNSPECIFIED in both directions) gives the row's
                        // natural height, which can differ from its laid-out height.
                        View view = adapter.getView(i, null, autoListView);
                        if (view != null) {
                            view.measure(0, 0);
                            height = height + view.getMeasuredHeight();
                        }
                    }
                }
                // Adds one divider for each gap among the hidden rows. For example, with 20 items
                // and last visible position 14, rows 15 to 19 are hidden and 20 - 14 - 2 = 4
                // dividers are added.
                if ((adapter.getCount() - autoListView.getLastVisiblePosition() - 2) > 0) {
                    height = height + autoListView.getDividerHeight() * (adapter.getCount() - autoListView.getLastVisiblePosition() - 2);
                }
            } catch (Exception e) {
                return 0;
            }
            return height;
        }
    }

    /**
     * 下拉加载更多的消息数据 <br>
     */
    protected void loadMoreMessages() {
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            if (!isLoading) {
                if (messageList.size() > 0) {
                    // When the unread count is more than one page, the missing older messages are
                    // fetched from the first pending message. Otherwise every unread message is
                    // already in the list, and the list only scrolls to the first of them.
                    if (unreadCount > ChatMessage3.pageSize) {
                        ChatMessage3 first = findFirstPendingMessage();
                        // Requests only the unread messages not yet held. For example, 50 unread
                        // with 20 in the list asks for 30 more.
                        if (first != null && (unreadCount - messageList.size()) > 0) {
                            ((MessagePresenter) presenter).loadFileMessages(groupId11, chatId, first.getMessageId(), unreadCount - messageList.size());
                            headerView.show();
                            messageDetailList.setSelection(0);
                            // Set right after the request so that a second pull cannot start
                            // another load before this one returns.
                            isLoading = true;
                            isFirstLoad = true;
                        }
                    } else {
                        if ((messageList.size() - unreadCount) >= 0) {
                            // Selects the first unread row. For example, 30 messages with 5 unread
                            // selects position 25; if the unread count exceeds the list size, it
                            // falls back to the top.
                            messageDetailList.setSelection(messageList.size() - unreadCount);
                        } else {
                            messageDetailList.setSelection(0);
                        }
                        isFirstLoad = true;
                    }
                }
                hasHeader = false;
                hideJumpLayout();
                footerView.setClickable(false);
            }
        } else {
            ToastUtils.showNoNetwork(getActivity());
        }
    }

    /**
     * Scrolls to the anchor message near the last visible position and loads the messages around it.
     */
    protected void restoreScrollPosition() {
        if (!autoScroll) {
            return;
        }
        hasHeader = false;
        failedMessageId = null;
        // Negative, zero and positive positions each take a different path below, so all three
        // results must stay distinct.
        int position = actionHelper.findAnchorPosition(messageDetailList.getLastVisiblePosition(), messageList, 2);
        Logger.debug("onFailUpLayout position=" + position + " list height=" + messageDetailList.getHeight() + " latestVisiblePosition=" + messageDetailList.getLastVisiblePosition());
        if (position > 0) {
            int top = actionHelper.measureItemsHeight(position, adapter, messageDetailList);
            // If the rows down to the anchor fill at least the list height, the anchor is placed
            // at the bottom edge. setSelectionFromTop uses position + 1 with an offset of list
            // height minus the anchor's measured height.
            if (top >= messageDetailList.getHeight()) {
                View view = adapter.getView(position, null, messageDetailList);
                view.measure(0, 0);
                Logger.debug("onFailUpLayout height=" + view.getMeasuredHeight());
                autoScroll = false;
                messageDetailList.setSelectionFromTop(position + 1, messageDetailList.getHeight() - view.getMeasuredHeight());
                ((MessagePresenter) presenter).loadSessionState(chatId, messageList.get(position).getMessageId());
            } else {
                ChatMessage3 oldest = actionHelper.findOldestMessage(messageList);
                if (oldest != null) {
                    // Remembers the anchor's message id so the result of markRead can be matched
                    // to this anchor.
                    failedMessageId = messageList.get(position).getMessageId();
                    autoScroll = false;
                    ((MessagePresenter) presenter).markRead(groupId11, chatId, oldest.getMessageId(), true);
                }
            }
        } else if (position == 0) {
            autoScroll = false;
            messageDetailList.setSelection(0);
            ((MessagePresenter) presenter).loadSessionState(chatId, messageList.get(position).getMessageId());
        } else {
            ChatMessage3 oldest = actionHelper.findOldestMessage(messageList);
            if (oldest != null) {
                autoScroll = false;
                ((MessagePresenter) presenter).markRead(groupId11, chatId, oldest.getMessageId(), false);
            }
        }
    }

    /**
     * 当消息加载成功的时候，隐藏 顶部未读消息的显示<br>
     */
    protected void refreshAfterLoad() {
        hideUnreadLayout();
    }

    /**
     * Adds the message or replaces the one already in the list, then re-sorts and refreshes the list.
     */
    protected void addOrUpdateMessage(ChatMessage3 message) {
        if (!messageList.contains(message)) {
            if (message.isSelf()) {
                message.setStatus(0);
            }
            messageList.add(message);
        } else {
            int index = messageList.indexOf(message);
            if (index > -1) {
                ChatMessage3 msg = messageList.get(index);
                // A flagged entry keeps its old sort index on the new instance, with a minimum of
                // 1, so re-sorting does not move it. For example, an old index of 0 becomes 1, and
                // 7 stays 7.
                if (msg.isFlagged()) {
                    int oldOrder = msg.getSortIndex();
                    message.setSortIndex(oldOrder > 0 ? oldOrder : 1);
                    message.setSortOrder(oldOrder > 0 ? oldOrder : 1);
                }
                messageList.set(index, message);
            }
        }
        // The sort has to happen before the adapter gets the list, because the adapter shows
        // messages in list order.
        Collections.sort(messageList);
        updateMessageCount();
        adapter.setMessages(messageList);
        ((MessagePresenter) presenter).clearCacheFor(chatId);
    }

    /**
     * 处理消息发送结果的回调 <br>
     * 更新适配器中对应消息的状态
     *
     * @param msg
     */
    protected void handleSendMsgSuccess(EnabledEvent msg) {
        ChatMessage3 message = (ChatMessage3) msg.getPayload();
        AnrTraceCopier.log(11, "reply msg  message,  deal message begin=" + message.getPrimaryKeyId() + "\n chatId="
                + message.getChatId() + " tid=" + chatId);
        if (!message.getChatId().equals(chatId)) {
            return;
        } else {
            if (message.getPrimaryKeyId() != null) {
                int index = adapter.getItems().indexOf(message);
                if (index > -1) {
                    ChatMessage3 msg0 = (ChatMessage3) adapter.getItems().get(index);
                    msg0.setStatus(message.getStatus());
                    if (message.getStatus() == 0) {
                        msg0.setMessageId(message.getMessageId());
                        // For card type 6 the content is rebuilt as a new spannable, so the row
                        // shows the text confirmed by the server.
                        if(msg0.getCardInfo() != null && msg0.getCardInfo().getCardType() == 6){
                            FlaggedSpannableText spannable = new FlaggedSpannableText();
                            spannable.append(message.getContent());
                            msg0.setText(message.getContent());
                            msg0.setSpannableText(spannable);
                        }
                        msg0.setSendTime(message.getSendTime());
                        adapter.addMessage(msg0);
                        // Custom messages, type 5 messages and type-6 cards do not trigger
                        // callback2 after a successful send.
                        boolean noRefresh = msg0.getCustomInfo() != null || 5 == msg0.getMsgType()||(msg0.getCardInfo() != null && msg0.getCardInfo().getCardType() == 6);
                        if (!noRefresh && callback2 != null) {
                            callback2.onFinished();
                        }
                    } else if (message.getStatus() == 2) {
                        if (message.getCardInfo() == null) {
                            if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                                ToastUtils.showNoNetwork(getActivity());
                            } else {
                                ToastUtils.showGroupMessageError(getActivity(), groupId11, chatId, 998, message.getErrorMessage(), isSecret);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    AnrTraceCopier.log(11, "reply msg voice message,  deal message found the sending message=" + message.getPrimaryKeyId());
                } else {
                    // A message with a key that the adapter does not hold is appended and the list
                    // scrolls to it. A message without a key is appended without scrolling.
                    if (!messageList.contains(message)) {
                        messageList.add(message);
                        updateMessageCount();
                        adapter.setMessages(messageList);
                        scrollToLatest();
                    }
                    AnrTraceCopier.log(11, "reply msg voice message,  deal message not found the sending message=" + message.getPrimaryKeyId());
                }
            } else {
                if (!messageList.contains(message)) {
                    messageList.add(message);
                    updateMessageCount();
                    adapter.setMessages(messageList);
                }
                AnrTraceCopier.log(11, "reply msg  voice message,  deal message primary key id is null");
            }
        }
        Logger.debug("setSelection handlerSendMsgSucess");
        ((MessagePresenter) presenter).clearCacheFor(chatId);
        ((MessagePresenter) presenter).summarizeMessage(chatId, message);
    }

    /**
     * Shows a dialog with a five-step countdown that dismisses it when the countdown completes.
     * Confirming deletes every listed message whose id equals result.getExtraText().
     */
    protected void showDeleteCountdownDialog(PickCodeResult result) {
        final WidthDialog dialog = new WidthDialog(getActivity(), R.style.ul);
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.aeu, null);
        View browser = root.findViewById(R.id.browser_content);
        View cancel = root.findViewById(R.id.cancel_browser);
        final TextView countDownView =  (TextView)root.findViewById(R.id.show_text_count_down);
        Subscriber cancelSubscriber = new Subscriber(){

            @Override
            public void onCompleted() {
                if(dialog != null)
                dialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                updateCountDown((Integer)o);
            }

            void updateCountDown(Integer countDown){
                if(countDownView != null){
                    countDownView.setText(AbsChatFragment.this.getString(R.string.cpb,countDown));
                }
            }
        };
        // Countdown errors are ignored, and on error the dialog stays open.
        RxUtils.countdownFrom(5, 0L, 1L, TimeUnit.SECONDS).subscribe(cancelSubscriber);
        browser.setOnClickListener(view-> deleteMessageById(result, dialog, view));
        cancel.setOnClickListener(view -> dismissDialog(dialog, view));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(root);
        dialog.setCancelable(true);
        dialog.show();
    }

    private void deleteMessageById(PickCodeResult result, WidthDialog dialog, View view) {
        // Calls getMessageId().equals on each message, so a message with a null id would throw
        // here.
        Observable.from(messageList).filter( message -> AbsChatFragment.isSameMessageId(result, message)).subscribe(message -> {
            deleteMessage(message);
        });
        dialog.dismiss();
    }
    private static Boolean isSameMessageId(PickCodeResult result, ChatMessage3 message) {
        if (message.getMessageId().equals(result.getExtraText())){
            return true;
        }
        return false;
    }
    private void deleteMessage(ChatMessage3 message) {
        actionHelper.deleteMessage((View) null,message);

    }
    private static void dismissDialog(WidthDialog dialog, View view) {
         dialog.dismiss();
    }


    /**
     * 发送实体消息
     *
     * @param entity
     */
    protected void sendEntityMessage(MsgVoice entity) {
        // Sends only when the entity reports success and the network is up; otherwise the voice
        // entity is silently dropped.
        if (entity.isState() && NetworkUtils.isNetworkAvailable(getActivity())) {
            // The third argument is chatId only for chat type 3; every other type passes null.
            if (chatType == 3)
                ((MessagePresenter) presenter).sendVoiceMessage(chatId, entity, chatId);
            else
                ((MessagePresenter) presenter).sendVoiceMessage(chatId, entity, null);
        }
    }
    /**
     * 判断消息是否属于文件、语音、链接、图片、部分位置类型或自定义类型的消息
     * @param message
     * @return
     */
    protected boolean isCustomMessage(ChatMessage3 message) {
        // && binds tighter than ||, so the status-2 check applies only to the file clause, and the
        // custom-type check applies only to the last clause.
        return (message.getStatus() == 2 && message.getFileInfo() != null ||
                message.kind == 2 ||
                message.getVoiceInfo() != null ||
                message.getLinkInfo() != null ||
                message.getPictureInfo()!=null||
                (message.getLocation()!=null&&message.getLocation().getType()==8)||
                (message.getLocation()!=null&&message.getLocation().getType()==5)||
                (message.getLocation()!=null&&message.getLocation().getType()==2)||
                message.getCustomInfo()!=null && "custom/".equals(message.getCustomInfo().getCustomType())
        );
    }

    /**
     * 消息是否是文件
     *
     * @param message
     * @return
     */
    protected boolean isFileMessage(ChatMessage3 message) {
        // Voice messages count as files when they come from others, when their send time has
        // expired, or when their status is 2.
        return (message.getStatus() == 2 && message.getFileInfo() != null ||
                message.getVoiceInfo() != null && !message.isSelf() ||
                message.getVoiceInfo() != null && DisplayUtil.isTimeExpired(message.getSendTime()) ||
                message.getVoiceInfo() != null && message.getStatus() == 2 ||
                message.getLinkInfo() != null ||
                message.getPictureInfo() != null);
    }

    /**
     * 将消息的发送者、时间和内容追加到复制文本中
     *
     * @param message
     * @param richText
     */
    protected void appendMessageToCopyText(ChatMessage3 message, String richText) {
        if (richText != null) {
            if (message.isSelf()) {
                copyText.append(AccountUtil.getCurrentContact().getName());
            } else {
                if (chatType == 3) {
                    copyText.append(userName == null ? "" : userName);
                } else {
                    GroupMemberCard card = new ContactTitleResolver().setChatId(message.getChatId()).setUid(message.getSenderId()).setGid(groupId11).build();
                    if (card != null) {
                        copyText.append(card.getName());
                    } else {
                        copyText.append(adapter.getContactName(message.getSenderId()));
                    }
                }
            }
            copyText.append("（");
            copyText.append(message.getSenderId());
            copyText.append("）").append(" ");
            // Send time is in seconds and is converted to milliseconds for Date.
            copyText.append(DateFormatUtil.getInstance().formatDateTimeString(new Date(message.getSendTime() * 1000L)));
            copyText.append("\n");
            if (message.getLocation() != null && message.getLocation().getType() == 4) {
                try {
                    // Coordinates are split at the comma. The second part is written as latitude
                    // and the first as longitude, and any other count of parts leaves the content
                    // empty.
                    String[] latlng = message.getLocation().getCoordinates().split(",");
                    if (latlng.length == 2) {
                        copyText.append("http://location.example/location/?")
                                .append("latitude=").append(latlng[1])
                                .append("&longtitude=")
                                .append(latlng[0])
                                .append("&title=").append(URLEncoder.encode(message.getLocation().getTitle(), "UTF-8"))
                                .append("&desc=").append(URLEncoder.encode(message.getLocation().getAddress(),"UTF-8")).append("\n")
                                .append(message.getLocation().getTitle()).append("(").append(message.getLocation().getAddress()).append(")");
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else {
                copyText.append(richText);
            }
            copyText.append("\r\n");
            copyText.append("\r\n");
        }
    }

    /**
     * 显示对话框，允许用户将消息内容复制到剪贴板
     */
    protected AlertDialog showCopyDialog() {
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setMessage(getResources().getString(R.string.d44))
                .setPositiveButton(getString(R.string.ap7), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Whether or not anything was copied, callback.selectAll() runs
                        // afterwards.
                        if (TextUtils.isEmpty(copyText))
                            ToastUtils.show(getActivity(), getString(R.string.ap8));
                        else {
                            DisplayUtil.copyToClipboard(copyText.toString(), getActivity());
                            ToastUtils.show(getActivity(), getString(R.string.ap9));
                        }
                        callback.selectAll();
                    }
                })
                .setNegativeButton(R.string.a6l, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(false)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                    }
                }).create();

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // Buttons exist only after show(), so they are coloured after it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ThemeDrawableUtils
                .themePrimaryColor(getActivity()));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
        return dialog;
    }



    /**
     * 显示对话框
     *
     * @param msgId
     * @param gid
     * @param uid
     */
    protected void showConfirmDialog(final int msgId, final String gid, final String uid) {
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setMessage(msgId)
                .setPositiveButton(R.string.c0_, (dialog1, which) -> onConfirmClicked(msgId, gid, uid, dialog1, which))
                .setNegativeButton(R.string.a6l, null).create();
        dialog.setOnDismissListener(dialogInterface -> {
            onDialogDismiss(dialogInterface);
        });
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ThemeDrawableUtils.themePrimaryColor(getActivity()));
    }

    /**
     * Only the two listed message resources trigger an action; every other id just closes the
     * dialog.
     */
    private void onConfirmClicked(int msgId, String gid, String uid, DialogInterface dialog, int which) {
        switch (msgId) {
            case R.string.a8a:
                shareChatRecords(gid, uid);
                break;
            case R.string.a8b:
                sendMessage(gid, uid);
                break;
            default:
                break;
        }
    }

    /**
     * 判断是否显示消息的发送者
     *
     * @param message
     * @param isGroup
     * @return
     */
    protected boolean shouldShowSender(ChatMessage3 message, boolean isGroup) {
        if (message.getStatus() == 0) {
            if (message.getLocation() != null) {
                if (message.getLocation().getType() == 0) {
                    return true;
                }
                if (message.getLocation().getType() == 4){
                    return true;
                }
                if (message.getLocation().getType() == 5){
                    return false;
                }
                if (message.getLocation().getType() == 6){
                    return true;
                }
                if(message.getLocation().getType() == 2){
                    return true;
                }
                if (message.getLocation().getType() == 8) {
                    return !isGroup;
                }
                if (message.getLocation().getType() == 7) {
                    return !isGroup;
                }
            }
            if (message.getGiftInfo() != null)
                return true;
            if (message.getVoiceInfo() != null) {
                // A voice message shows the sender only when it is the user's own and its send
                // time has not expired.
                return message.isSelf() && !DisplayUtil.isTimeExpired(message.getSendTime());
            }
            if (message.getCardInfo() != null) {
                return false;
            }
            if (message.getFileInfo() != null) {
                return true;
            }
            if (message.getLinkInfo() != null) {
                return false;
            }
            if (message.getPictureInfo() != null) {
                return false;
            }
            if (message.getCustomInfo() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

}
