package com.melverel.cloudoffice.UI.Message.Fragment;

import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.New.MVPBaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.mvp.listener.FileCopyCallback;
import com.melverel.cloudoffice.UI.File.mvp.listener.FileStarCallback;
import com.melverel.cloudoffice.UI.File.mvp.listener.ItemSelectCallback;
import com.melverel.cloudoffice.UI.Message.Adapter.AbsChatAdapter;
import com.melverel.cloudoffice.UI.Message.activity.AbsRecorderAndPlayerActivity;
import com.melverel.cloudoffice.UI.Message.builder.ChatContentBuilder;
import com.melverel.cloudoffice.UI.Message.builder.ContentBuilder;
import com.melverel.cloudoffice.UI.Message.builder2.SenderBase;
import com.melverel.cloudoffice.UI.Message.cache.MessageStore;
import com.melverel.cloudoffice.UI.Message.dialog.IconGridPopup;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.ChatView;
import com.melverel.cloudoffice.UI.Message.entity.FlaggedSpannableText;
import com.melverel.cloudoffice.UI.Message.entity.PictureMessage;
import com.melverel.cloudoffice.UI.Message.event.ProfileEvent;
import com.melverel.cloudoffice.UI.Message.mvp.callbacks.FavoriteMessageView;
import com.melverel.cloudoffice.UI.Message.mvp.callbacks.FileMessageView;
import com.melverel.cloudoffice.UI.Message.mvp.callbacks.GroupMessageView;
import com.melverel.cloudoffice.UI.Message.mvp.callbacks.LoadingView;
import com.melverel.cloudoffice.UI.Message.mvp.callbacks.MailMessageView;
import com.melverel.cloudoffice.UI.Message.mvp.callbacks.MessageClickListener;
import com.melverel.cloudoffice.UI.Message.mvp.callbacks.MessageDetailCallback;
import com.melverel.cloudoffice.UI.Message.mvp.callbacks.MessageEditView;
import com.melverel.cloudoffice.UI.Message.mvp.callbacks.MessageListCallback;
import com.melverel.cloudoffice.UI.Message.mvp.callbacks.MessageStatusView;
import com.melverel.cloudoffice.UI.Message.mvp.callbacks.MessageTextCallback;
import com.melverel.cloudoffice.UI.Message.mvp.callbacks.MessageView;
import com.melverel.cloudoffice.UI.Message.mvp.callbacks.NoteMessageView;
import com.melverel.cloudoffice.UI.Message.mvp.callbacks.RemindView;
import com.melverel.cloudoffice.UI.Message.mvp.callbacks.ReplyMessageView;
import com.melverel.cloudoffice.UI.Message.mvp.callbacks.ReportMessageView;
import com.melverel.cloudoffice.UI.Message.mvp.callbacks.SignMessageView;
import com.melverel.cloudoffice.UI.Message.mvp.callbacks.UrlPreviewView;
import com.melverel.cloudoffice.UI.Message.mvp.presenter.MessagePresenter;
import com.melverel.cloudoffice.UI.Message.notify.MentionFormatter;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.KeyUtils;
import com.melverel.cloudoffice.Util.ListFlingUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.dynamicview.DynamicListCallback;
import com.melverel.cloudoffice.View.dynamicview.DynamicListView;
import com.melverel.cloudoffice.View.dynamicview.FooterView;
import com.melverel.cloudoffice.View.dynamicview.LoadingHeaderView;
import com.melverel.cloudoffice.event.TaskTextEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbsChatFragment extends MVPBaseFragment implements AbsListView.OnScrollListener, ItemSelectCallback, FileCopyCallback, FileStarCallback, GroupMessageView,
        MessageClickListener, FileMessageView, NoteMessageView, MailMessageView, ReportMessageView, SignMessageView, ReplyMessageView, FavoriteMessageView, LoadingView, RemindView, MessageEditView, UrlPreviewView, MessageStatusView, MessageView, MessageDetailCallback, MessageListCallback, MessageTextCallback, ChatView, DynamicListCallback {

    protected List<PictureMessage> pendingMessages;
    AbsChatAdapter adapter;
    View footerView;
    View emptyView;
    ImageView failUpIcon;
    LoadingHeaderView headerView;
    FooterView dynamicFooter;
    MentionFormatter chatDataHelper;
    protected int chatItemCount;
    protected int resumeType;
    protected String draftsCache;
    StringBuilder copyText;
    private boolean hasMore;
    private IconGridPopup confirmDialog;
    private ChatMessage3 pendingMessage;
    private String lastMessageId;
    private ChatCallback callback2;
    private ChatMessage3 selectedMessage;
    private String anchorId;
    private ChatMessage3 lastMessage;
    private SenderBase queuedCallback;
    protected String chatId;
    protected String groupId11;
    protected int unreadCount;
    protected String userName;
    @BindView(R.id.user_message_detail_list)
    DynamicListView messageDetailList;
    protected boolean isLoading;
    protected boolean isActive;
    @BindView(R.id.unread_msg_count)
    TextView unreadMsgTv;
    protected ArrayList<ChatMessage3> messageList = new ArrayList<>();
    protected boolean autoScroll2 = true;
    protected int lastPosition = 0;
    private boolean needsRefresh = false;
    private boolean isFirstLoad = false;
    protected int pendingPosition = -1;
    private boolean autoScroll = true;
    private boolean isRefreshing = false;

    public void onEventMainThread(ProfileEvent event) {
        if (event.getAvatar().equals(chatId)) {
            Iterator<ChatMessage3> iterator = messageList.iterator();
            while (iterator.hasNext()) {
                ChatMessage3 temp = iterator.next();
                if (temp.getMessageId().equals(event.getNickname())) {
                    if (!event.isSelected()) {
                        if (!TextUtils.isEmpty(event.getRemark())) {
                            temp.getVoice().setTextState(2);
                            temp.getVoice().setText(event.getRemark());
                            temp.getVoice().setAutoConverted(true);
                            MessageStore.getInstance().saveMessage(temp);
                        } else {
                            temp.getVoice().setTextState(0);
                            ToastUtils.showWithType(getActivity(), getString(R.string.df4), 2);
                        }
                    }
                    adapter.setMessages(messageList);
                    int position = messageList.indexOf(temp);
                    if (position != -1) {
                        messageDetailList.setSelection(position);
                        return;
                    }
                    return;
                }
            }
        }
    }

    public void onEventMainThread(TaskTextEvent event) {
        for (ChatMessage3 temp : messageList) {
            if (temp.getVoice() != null && !TextUtils.isEmpty(temp.getVoice().getTaskId()) && temp.getVoice().getTaskId().equals(event.getTaskId())) {
                if (!TextUtils.isEmpty(event.getText())) {
                    temp.getVoice().setTextState(2);
                    temp.getVoice().setText(event.getText());
                    temp.getVoice().setAutoConverted(false);
                    MessageStore.getInstance().saveMessage(temp);
                } else {
                    temp.getVoice().setTextState(0);
                    ToastUtils.showWithType(getActivity(), getString(R.string.df4), 2);
                }
                adapter.setMessages(messageList);
                return;
            }
        }
    }

    protected void releaseRecorder() {
        if (getActivity() instanceof AbsRecorderAndPlayerActivity) {
            ((AbsRecorderAndPlayerActivity) getActivity()).showSpeakerHint();
        }
    }

    protected List<String> getVisibleMessageKeys() {
        List<String> keys = new ArrayList<>();
        if (messageDetailList != null) {
            int first = Math.max(messageDetailList.getFirstVisiblePosition() - messageDetailList.getHeaderViewsCount(), 0);
            int last = (first + messageDetailList.getChildCount()) - 1;
            for (int i = first; i <= last; i++) {
                if (first >= 0 && adapter.getItems().size() > last) {
                    PictureMessage pictureMessage = ((ChatMessage3) adapter.getItems().get(i)).getPicture();
                    if (pictureMessage != null) {
                        keys.add(KeyUtils.joinKeyValue(pictureMessage.getMid(), Long.valueOf(pictureMessage.getSendTime())));
                    }
                }
            }
        }
        return keys;
    }

    protected void markRead(String ids, String id) {
        if (isActive) {
            ((MessagePresenter) presenter).markConversationRead(ids, id);
        }
    }

    private void markRangeRead(int begin, int end) {
        if (end > 0) {
            if (messageList == null || messageList.size() < end - begin) {
            } else {
                StringBuilder idsBuilder = new StringBuilder();
                String time = messageList.get(0).getSessionId();
                for (int i = begin; i < end; i++) {
                    if (i < messageList.size()) {
                        ChatMessage3 message = messageList.get(i);
                        if (!(message.isFlagged() || message.getSystemInfo() != null)) {
                            idsBuilder.append(message.getMessageId());
                            if (i < end - 1) {
                                idsBuilder.append(",");
                            }
                        }
                    }
                }
                String ids = idsBuilder.toString();
                if (!ids.isEmpty()) {
                    markRead(ids, time);

                }
            }
        }
    }

    private void markVisibleRead(List<ChatMessage3> messageList) {
        if (messageList != null && !messageList.isEmpty()) {
            StringBuilder idsBuilder = new StringBuilder();
            int first = messageDetailList.getFirstVisiblePosition();
            int last = messageDetailList.getLastVisiblePosition();
            int size = messageList.size();
            String time = messageList.get(0).getSessionId();
            for (int i = 0; i <= last - first; i++) {
                int index = (size - 1) - i;
                if (index < 0 || index > this.messageList.size() - 1) {
                    break;
                }
                ChatMessage3 t = this.messageList.get(index);
                if (!t.isFlagged() && t.getSystemInfo() == null) {
                    idsBuilder.append(t.getMessageId());
                    if (i < last - first) {
                        idsBuilder.append(",");
                    }
                }
            }
            String ids = idsBuilder.toString();
            if (!ids.isEmpty()) {
                markRead(ids, time);
            }
        }
    }

    protected synchronized void addMessages(List<ChatMessage3> newMessages) {
        boolean isAutoScroll = true;
        Iterator<ChatMessage3> iterator = newMessages.iterator();
        while (iterator.hasNext()) {
            ChatMessage3 temp = iterator.next();
            if (!messageList.contains(temp) || (temp.getAttachment() != null && temp.getAttachment().getType() == 8)) {
                messageList.add(temp);
                lastPosition = lastPosition + 1;
            } else {
                int index = messageList.indexOf(temp);
                if (index > -1) {
                    temp.setShowTime(messageList.get(index).isShowTime());
                    messageList.set(index, temp);
                    lastPosition = lastPosition + 1;
                }
            }
        }
        Collections.sort(messageList);
        updateShowTimeFlags();
        if (newMessages.size() < ChatMessage3.pageSize) {
            isAutoScroll = false;
        }
        autoScroll2 = isAutoScroll;
        adapter.setMessages(messageList);
        ((MessagePresenter) presenter).clearCacheFor(chatId);
    }

    protected void updateShowTimeFlags() {
        int i = 0;
        while (i < messageList.size()) {
            ChatMessage3 current = messageList.get(i);
            if (i == 0) {
                current.setShowTime(true);
                Logger.debug("display time =" + DateFormatUtil.getInstance().formatDateSmartText(new Date(current.getTime() * 1000L)));
            } else {
                ChatMessage3 parent = messageList.get(i - 1);
                Logger.debug("display time =" + DateFormatUtil.getInstance().formatDateSmartText(new Date(current.getTime() * 1000L)) + " ,front time=" + DateFormatUtil.getInstance().formatDateSmartText(new Date(parent.getTime() * 1000L)) + "  ,show time =" + MessageUtils.isTimeGapExceeded(current.getTime(), parent.getTime()));
                current.setShowTime(MessageUtils.isTimeGapExceeded(current.getTime(), parent.getTime()));
            }
            i++;
        }
    }

    protected void syncReadStates(List<ChatMessage3> oldMessages, List<ChatMessage3> messages) {
        for (ChatMessage3 old : oldMessages) {
            Iterator<ChatMessage3> iterator = messages.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                ChatMessage3 message = iterator.next();
                if (old.getMessageId().equals(message.getMessageId())) {
                    message.setReadState(old.getReadState());
                    break;
                }
            }
        }
    }

    protected int countFlaggedFrom(int postion) {
        int flagCount = 0;
        if (postion < messageList.size()) {
            for (int i = postion; i < messageList.size(); i++) {
                if (messageList.get(i).isFlagged()) {
                    flagCount++;
                }
            }
        }
        return flagCount;
    }

    protected void showUnreadLayout() {
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.a1);
        this.emptyView.setVisibility(View.VISIBLE);
        this.emptyView.startAnimation(animation);
        this.emptyView.setClickable(true);
        this.failUpIcon.setImageDrawable(ThemeDrawableUtils.loadTintedDrawable(getActivity(), R.mipmap.fw, ContextCompat.getColor(getActivity(), R.color.gy)));
    }

    protected void hideUnreadLayout() {
        if (this.emptyView.getVisibility() == View.VISIBLE) {
            Animation pushDown = AnimationUtils.loadAnimation(getActivity(), R.anim.a2);
            pushDown.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationStart(Animation animation) {
                }

                public void onAnimationEnd(Animation animation) {
                    MethodBeat.i(60721);
                    Logger.debug("onScroll visibleItemCount hideUnreadLayout onAnimationEnd");
                    AbsChatFragment.this.emptyView.setVisibility(View.GONE);
                    AbsChatFragment.this.emptyView.setClickable(false);
                    MethodBeat.o(60721);
                }

                public void onAnimationRepeat(Animation animation) {
                }
            });
            this.emptyView.startAnimation(pushDown);
        }
    }

    protected void updateUnreadCount(int unReadCount) {
        if (unReadCount > 0) {
            if (unReadCount > 99) {
                this.unreadMsgTv.setText("99+");
            } else {
                this.unreadMsgTv.setText("" + unReadCount);
            }
            this.unreadMsgTv.setVisibility(View.VISIBLE);
            return;
        }
        this.unreadMsgTv.setVisibility(View.GONE);
    }

    protected void hideJumpLayout() {
        if (this.footerView.getVisibility() == View.VISIBLE) {
            Animation pushDown = AnimationUtils.loadAnimation(getActivity(), R.anim.a2);
            pushDown.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationStart(Animation animation) {
                }

                public void onAnimationEnd(Animation animation) {
                    MethodBeat.i(60219);
                    Logger.debug("onScroll visibleItemCount hideUnreadLayout onAnimationEnd");
                    AbsChatFragment.this.footerView.setVisibility(View.GONE);
                    MethodBeat.o(60219);
                }

                public void onAnimationRepeat(Animation animation) {
                }
            });
            this.footerView.startAnimation(pushDown);
        }
    }

    protected void loadHistoryMessages() {
        if (!this.isLoading) {
            this.isLoading = true;
            try {
                if (this.messageList.size() > 0) {
                    ChatMessage3 msg = getFirstPendingMessage();
                    if (msg != null) {
                        ((MessagePresenter) presenter).syncMessages(groupId11, chatId, msg.getMessageId());
                    } else {
                        ((MessagePresenter) presenter).loadRecentTopics(groupId11, chatId, unreadCount);
                    }
                } else if (autoScroll2) {
                    ((MessagePresenter) presenter).loadRecentTopics(groupId11, chatId, unreadCount);
                }
            } catch (IndexOutOfBoundsException e) {
            }
        }
    }

    private ChatMessage3 findFirstPendingMessage() {
        for (int j = 0; j < messageList.size(); j++) {
            ChatMessage3 topChatMessage = messageList.get(j);
            if (topChatMessage.getStatus() == 0) {
                return topChatMessage;
            }
        }
        return null;
    }

    protected ChatMessage3 getFirstPendingMessage() {
        for (int position = 0; position < messageList.size(); position++) {
            ChatMessage3 message = messageList.get(position);
            if (message.getStatus() == 0) {
                return message;
            }
        }
        return null;
    }

    protected void adjustFontScale() {
        boolean smallSize;
        boolean mediumSize;
        boolean largeSize;
        Configuration config = super.getResources().getConfiguration();
        if (config.fontScale == 1.16f) {
            smallSize = true;
        } else {
            smallSize = false;
        }
        if (config.fontScale == 1.22f) {
            mediumSize = true;
        } else {
            mediumSize = false;
        }
        if (config.fontScale == 1.3f) {
            largeSize = true;
        } else {
            largeSize = false;
        }
        if (smallSize) {
            setFontScale(1.25f);
        } else if (mediumSize) {
            setFontScale(1.63f);
        } else if (largeSize) {
            setFontScale(1.88f);
        }
    }

    protected void setFontScale(float scale) {
        if (this.adapter != null) {
            this.adapter.setTextSize(scale);
        }
    }

    public void clearPendingState() {
        if (this.selectedMessage != null) {
            this.selectedMessage = null;
        }
        if (this.pendingMessage != null) {
            this.pendingMessage = null;
            this.anchorId = null;
        }
    }

    @Override
    public void copyMessage(ChatMessage3 chatMessage) {
        this.pendingMessage = chatMessage;
        this.anchorId = null;
        this.isRefreshing = true;
        boolean isFriend = YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode().equals(this.pendingMessage.ownerId);
        ((MessagePresenter) presenter).loadContactInfo(groupId11, chatId, this.pendingMessage.mid, MessageUtils.getMessageType(chatId) == ChatMessage3.MessageType.MSG_TYPE_FRIEND && isFriend, true);
    }

    protected void fillAndSendMessage(ChatMessage3 chatMessage, SenderBase sender) {
        if (!(chatMessage == null || sender == null)) {
            if (this.selectedMessage != null) {
                this.pendingMessage = this.selectedMessage;
                this.selectedMessage = null;
            }
            if (this.pendingMessage != null) {
                if (!TextUtils.isEmpty(this.pendingMessage.userId)) {
                    // Hold the message back until anchorId is known
                    if (this.isRefreshing && TextUtils.isEmpty(this.anchorId)) {
                        this.lastMessage = chatMessage;
                        this.queuedCallback = sender;
                        return;
                    }
                    this.lastMessage = null;
                    this.queuedCallback = null;
                    JSONObject json = new JSONObject();
                    String text;
                    try {
                        if ((MessageUtils.getMessageType(this.chatId) != ChatMessage3.MessageType.MSG_TYPE_FRIEND && TextUtils.isEmpty(this.anchorId)) || "0".equals(this.anchorId)) {
                            json.put("fmid", this.pendingMessage.mid);
                        } else {
                            json.put("fmid", this.anchorId);
                        }
                        json.put("mid", this.pendingMessage.mid);
                        json.put("user_id", this.pendingMessage.userId);
                        if (this.pendingMessage.getSender() == null || TextUtils.isEmpty(this.pendingMessage.getSender().getName())) {
                            if (!TextUtils.isEmpty(this.userName)) {
                                this.lastMessageId = this.userName;
                            } else {
                                this.lastMessageId = this.adapter.getContactName(this.pendingMessage.userId);
                            }
                        } else {
                            this.lastMessageId = this.pendingMessage.getSender().getName();
                        }
                        if (AccountUtil.getCurrentContact().getUserId().equals(this.pendingMessage.userId)) {
                            this.lastMessageId = AccountUtil.getCurrentContact().getUserName();
                        }
                        json.put("user_name", this.lastMessageId);
                        if (this.pendingMessage.getVoice() != null) {
                            this.pendingMessage.setVoiceQuote(true);
                        } else if (this.pendingMessage.getPicture() != null || this.pendingMessage.getMedia() != null) {
                            this.pendingMessage.setMediaQuote(true);
                        } else if (this.pendingMessage.getShare() != null) {
                            this.pendingMessage.setShareQuote(true);
                        } else if (this.pendingMessage.getAttachment() == null || this.pendingMessage.getAttachment().getFiles() == null) {
                            this.pendingMessage.setVoiceQuote(false);
                            this.pendingMessage.setMediaQuote(false);
                            this.pendingMessage.setShareQuote(false);
                        } else {
                            this.pendingMessage.setVoiceQuote(false);
                            this.pendingMessage.setMediaQuote(false);
                            this.pendingMessage.setShareQuote(false);
                        }
                        JSONObject mjobj = new JSONObject(this.pendingMessage.json);
                        if (mjobj.has("vo") || this.pendingMessage.getVoice() == null) {
                            chatMessage.setQuote(this.pendingMessage, this.pendingMessage.json);
                        } else {
                            JSONObject vojson = new JSONObject();
                            vojson.put("du", this.pendingMessage.getVoice().getDuration());
                            vojson.put("id", this.pendingMessage.getVoice().getFileId());
                            vojson.put("si", this.pendingMessage.getVoice().getSize());
                            JSONArray voarray = new JSONArray();
                            voarray.put(vojson);
                            mjobj.put("vo", voarray);
                            chatMessage.setQuote(this.pendingMessage, mjobj.toString());
                        }

                        text = getQuoteText(this.pendingMessage);
                        json.put("text", MessageUtils.formatEmotionTags(text));
                        json.put("send_time", this.pendingMessage.sendTime);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        text = this.pendingMessage.text;
                    }
                    chatMessage.setSendTime(this.pendingMessage.sendTime);
                    chatMessage.setQuoteJson(json.toString());
                    chatMessage.setVoiceQuote(this.pendingMessage.isVoiceQuote());
                    chatMessage.setMediaQuote(this.pendingMessage.isMediaQuote());
                    chatMessage.setShareQuote(this.pendingMessage.isShareQuote());
                    chatMessage.setCardQuote(this.pendingMessage.isCardQuote());

                    ContentBuilder<FlaggedSpannableText> builder = new ChatContentBuilder();
                    builder.setHighlight(chatMessage.isFlagged()).setColorRes(R.color.cb).setKeyword(chatMessage.getContent()).setSuffix(chatMessage.getSuffix()).setPrefix(chatMessage.getSessionId());
                    chatMessage.setContentText(builder.build());

                    builder.setHighlight(chatMessage.isFlagged()).setColorRes(R.color.cb).setSuffix(chatMessage.getSuffix()).setKeyword(MessageUtils.formatEmotionTags(text)).setPrefix(chatMessage.getSessionId());
                    chatMessage.setQuoteText(builder.build());

                }
            }
            addMessage(chatMessage);
            sender.send(chatMessage);
            MessageStore.getInstance().saveMessage(chatMessage);
            ((MessagePresenter) presenter).clearCacheFor(this.chatId);
            ListFlingUtil.endListFling(this.messageDetailList);
            if (chatMessage.getSystemInfo() == null || chatMessage.getSystemInfo().getType() != 6) {
                setUnreadCount(100);
            }
            if (!(this.pendingMessage == null || chatMessage.getShare() != null || 5 == chatMessage.getContentType() || (chatMessage.getSystemInfo() != null && chatMessage.getSystemInfo().getType() == 6))) {
                this.pendingMessage = null;
                this.anchorId = null;
            }
            Logger.debug("setSelection onShowKeyboard");
        }
    }

    protected synchronized void addMessage(ChatMessage3 newMessage) {
        if (!messageList.contains(newMessage)) {
            this.messageList.add(newMessage);
            updateShowTimeFlags();
            adapter.setMessages(messageList);
            Logger.debug("setSelection addMessage");
        }
    }

    protected boolean isMostlyVisible() {
        int screenHeight = DisplayUtil.getScreenHeight(getActivity());
        int listViewHeightInScreen = getHideListViewHeight(this.messageDetailList, this.adapter);
        if (listViewHeightInScreen >= (screenHeight * 2) / 3) {
            return true;
        }
        return false;
    }

    public interface ChatCallback {
        void onFinished();
    }
}
