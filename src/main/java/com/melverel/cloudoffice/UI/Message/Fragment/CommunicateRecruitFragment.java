package com.melverel.cloudoffice.UI.Message.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.UI.MapCommonUI.event.LocationInfo;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.callback.FileDetailResult;
import com.melverel.cloudoffice.UI.File.callback.FileSelectionParser;
import com.melverel.cloudoffice.UI.File.callback.FileSendResult;
import com.melverel.cloudoffice.UI.File.listener.FileSortCallback;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Me.event.FileEvent;
import com.melverel.cloudoffice.UI.Message.Adapter.AbsChatAdapter;
import com.melverel.cloudoffice.UI.Message.Adapter.ChatMessageAdapter;
import com.melverel.cloudoffice.UI.Message.activity.PersonalCardActivity;
import com.melverel.cloudoffice.UI.Message.builder2.AudioMessageView;
import com.melverel.cloudoffice.UI.Message.builder2.CameraPictureBuilder;
import com.melverel.cloudoffice.UI.Message.builder2.CardMessageView;
import com.melverel.cloudoffice.UI.Message.builder2.ChatTextBuilder;
import com.melverel.cloudoffice.UI.Message.builder2.ContactCardBuilder;
import com.melverel.cloudoffice.UI.Message.builder2.EmojiBuilder;
import com.melverel.cloudoffice.UI.Message.builder2.FileListBuilder;
import com.melverel.cloudoffice.UI.Message.builder2.FileMessageView;
import com.melverel.cloudoffice.UI.Message.builder2.FolderBuilder;
import com.melverel.cloudoffice.UI.Message.builder2.GroupInviteBuilder;
import com.melverel.cloudoffice.UI.Message.builder2.HandlerSender;
import com.melverel.cloudoffice.UI.Message.builder2.LinkMessageView;
import com.melverel.cloudoffice.UI.Message.builder2.ListMessageView;
import com.melverel.cloudoffice.UI.Message.builder2.MapLocationBuilder;
import com.melverel.cloudoffice.UI.Message.builder2.MessageGroupProcessor;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.UI.Message.builder2.MessageStateException;
import com.melverel.cloudoffice.UI.Message.builder2.NetPictureBuilder;
import com.melverel.cloudoffice.UI.Message.builder2.OptionMessageSender;
import com.melverel.cloudoffice.UI.Message.builder2.RecalledMessageBuilder;
import com.melverel.cloudoffice.UI.Message.builder2.SenderBase;
import com.melverel.cloudoffice.UI.Message.builder2.SingleMessageProcessor;
import com.melverel.cloudoffice.UI.Message.builder2.SizedImageSender;
import com.melverel.cloudoffice.UI.Message.builder2.SizedQueueSender;
import com.melverel.cloudoffice.UI.Message.builder2.SizedVoiceSender;
import com.melverel.cloudoffice.UI.Message.builder2.TextMessageView;
import com.melverel.cloudoffice.UI.Message.builder2.UploadBuilder;
import com.melverel.cloudoffice.UI.Message.entity.FileFolderMessage;
import com.melverel.cloudoffice.UI.Message.entity.ItemInfo;
import com.melverel.cloudoffice.UI.Message.entity.MessageCard;
import com.melverel.cloudoffice.UI.Message.entity.MsgVoice;
import com.melverel.cloudoffice.UI.Message.entity.OfficeFolder;
import com.melverel.cloudoffice.UI.Message.entity.OptionItem;
import com.melverel.cloudoffice.UI.Message.entity.PictureMessage;
import com.melverel.cloudoffice.UI.Message.event.CloseEvent2;
import com.melverel.cloudoffice.UI.Message.entity.ContactInfo;
import com.melverel.cloudoffice.UI.Message.event.ItemEvent2;
import com.melverel.cloudoffice.UI.Message.event.ListEvent;
import com.melverel.cloudoffice.UI.Message.event.TitleEvent;
import com.melverel.cloudoffice.UI.Message.event2.EntityHolder;
import com.melverel.cloudoffice.UI.Message.event.push.FriendReadPushEvent;
import com.melverel.cloudoffice.UI.Message.event2.KeyValueEvent;
import com.melverel.cloudoffice.UI.Message.model.MessageListResponse;
import com.melverel.cloudoffice.UI.Message.model.UnreadCountResponse;
import com.melverel.cloudoffice.UI.Message.api.response.IconTitleArrays;
import com.melverel.cloudoffice.UI.Message.presenter.MessageApiPresenter;
import com.melverel.cloudoffice.UI.Message.presenter.MessagePresenter;
import com.melverel.cloudoffice.UI.Message.notify.MessageNotifier;
import com.melverel.cloudoffice.UI.Message.observer.MessageStatusNotifier;
import com.melverel.cloudoffice.UI.Message.builder.ChatMenuBuilder;
import com.melverel.cloudoffice.UI.Message.builder.CrossGroupMenuBuilder;
import com.melverel.cloudoffice.UI.Message.builder.FullMenuBuilder;
import com.melverel.cloudoffice.UI.Message.builder.GroupMenuBuilder;
import com.melverel.cloudoffice.UI.Message.builder.OwnerMenuBuilder;
import com.melverel.cloudoffice.UI.Message.builder.SimpleMenuBuilder2;
import com.melverel.cloudoffice.UI.Message.cache.MessageStore;
import com.melverel.cloudoffice.UI.Message.presenter4.UploadTaskManager;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Message.util.NotificationHelper;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactField;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Upload.model2.UploadInfo;
import com.melverel.cloudoffice.Upload.model.UploadBatchEvent;
import com.melverel.cloudoffice.Upload.helper.UploadMessageSender;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ShareHelper;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.event.GroupMessageListEvent;
import com.melverel.cloudoffice.plugin.emotion.model.EmojiNetItemMessage;
import com.melverel.cloudoffice.plugin.gallery.album.MediaSizeHelper;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Chat fragment that builds outgoing messages for each input kind and hands them to a sender.
 * Every builder is stamped with groupId11 and chatId, and most senders also carry resumeId and
 * resumeType.
 */
public class CommunicateRecruitFragment extends AbsChatFragment implements FileSortCallback, AbsChatAdapter.Callback {

    private static final String ALBUM_DEVICE_GALLERY = "album_local_device";

    /**
     * Implemented by the host activity. onAttach casts the activity to this type, so an activity
     * that does not implement it fails with a ClassCastException when the fragment attaches.
     */
    public interface MessageSelectListener {
        void onMessageSelected(com.melverel.cloudoffice.UI.Message.entity.ChatMessage3 message);
    }

    private CommunicateRecruitFragment.MessageSelectListener listener;

    /**
     * Both presenter factories return a new MessageApiPresenter from bindAdapterListeners. The
     * casts to MessagePresenter elsewhere in this class rely on that.
     */
    @Override
    protected MvpPresenter createPresenter() {
        MethodBeat.i(58980);
        MessageApiPresenter p = bindAdapterListeners();
        MethodBeat.o(58980);
        return p;
    }

    @Override
    protected MessageApiPresenter createMessagePresenter() {
        MethodBeat.i(58979);
        MessageApiPresenter p = bindAdapterListeners();
        MethodBeat.o(58979);
        return p;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        MethodBeat.i(58933);
        super.onActivityCreated(savedInstanceState);

        // Posted before this fragment wires up its adapter.
        CloseEvent2.post();

        // Registers this fragment as the adapter's reply listener, so the adapter can call back
        // into the handlers below.
        adapter.setSystemCardListener(this);

        // With no network, history cannot load, so the load-history tip is hidden at once.
        if (!NetworkChecker.isAvailable(getActivity())) {
            hideLoadHistoryTip();
        }
        MethodBeat.o(58933);
    }

    @Override
    public AbsChatAdapter createAdapter() {
        MethodBeat.i(58934);
        ChatMessageAdapter adapter = new ChatMessageAdapter(getActivity());
        adapter.setDisplayMode(chatType);
        MethodBeat.o(58934);
        return adapter;
    }

    protected MessageApiPresenter bindAdapterListeners() {
        MethodBeat.i(58935);
        MessageApiPresenter presenter = new MessageApiPresenter();
        MethodBeat.o(58935);
        return presenter;
    }

    @Override
    public void onLoadStart() {
        MethodBeat.i(58936);
        ((MessageApiPresenter) presenter).loadRecentTopics(groupId11, chatId, unreadCount);
        MethodBeat.o(58936);
    }

    @Override
    public void onTextLoaded(MessageListResponse response) {
        MethodBeat.i(58937);
        adapter.setSessionName(avatarUrl);
        adapter.setSessionKey(userName);

        // The session name and key are set on the adapter first, so the base class renders with
        // them in place.
        super.onTextLoaded(response);
        MethodBeat.o(58937);
    }

    /**
     * isLoading keeps a second request from starting while one is still running. It is set here
     * and not reset in this method.
     */
    @Override
    protected void loadHistoryMessages() {
        MethodBeat.i(58938);
        if (!isLoading) {
            isLoading = true;
            try {
                // With messages already shown, the first pending message anchors a sync from its
                // id. With no pending message, the recent topics are reloaded. With an empty list,
                // only autoScroll2 starts a load.
                if (messageList.size() > 0) {
                    com.melverel.cloudoffice.UI.Message.entity.ChatMessage3 message = getFirstPendingMessage();
                    if (message != null) {
                        ((MessageApiPresenter) presenter).syncMessages(groupId11, chatId, message.getMessageId());
                    } else {
                        ((MessageApiPresenter) presenter).loadRecentTopics(groupId11, chatId, unreadCount);
                    }
                } else if (autoScroll2) {
                    ((MessageApiPresenter) presenter).loadRecentTopics(groupId11, chatId, unreadCount);
                }
            } catch (IndexOutOfBoundsException e) {
                Logger.error(e);
            }
        }
        MethodBeat.o(58938);
    }

    @Override
    public void showWarning(String message) {
        MethodBeat.i(58939);
        ToastUtils.show(getActivity(), getString(R.string.c7q));
        ((MessageApiPresenter) presenter).updateMessageMid(chatId, message);
        MethodBeat.o(58939);
    }

    @Override
    protected void onLoadEnd() {

    }

    @Override
    public void onMessageMarked(com.melverel.cloudoffice.UI.Message.entity.ChatMessage3 message) {
        MethodBeat.i(58940);
        List<com.melverel.cloudoffice.UI.Message.entity.ChatMessage3> items = new ArrayList<>();
        message.setSelected(true);
        items.add(message);
        setMessages(items);
        MethodBeat.o(58940);
    }

    @Override
    public void onMessageRead(com.melverel.cloudoffice.UI.Message.entity.ChatMessage3 message) {
        MethodBeat.i(58941);
        // Confirming removes the message through actionHelper with mode 1. Cancelling only closes
        // the dialog.
        AlertDialog dlg = new AlertDialog.Builder(getActivity())
                .setMessage(R.string.d3w)
                .setPositiveButton(R.string.au7, (dialog, which) -> deleteMessage(message, dialog, which))
                .setNegativeButton(R.string.a6l, null)
                .show();
        dlg.setCancelable(true);
        dlg.setCanceledOnTouchOutside(true);
        // The negative button is drawn black and the positive button red, after show() has created
        // both buttons.
        dlg.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(0xFF000000);
        dlg.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(0xFFFF0000);
        MethodBeat.o(58941);
    }

    private void deleteMessage(com.melverel.cloudoffice.UI.Message.entity.ChatMessage3 message, DialogInterface dialog, int which) {
        MethodBeat.i(58982);
        actionHelper.handleDeleteMessage(message, 1);
        MethodBeat.o(58982);
    }

    @Override
    public void onMessageUnmarked(com.melverel.cloudoffice.UI.Message.entity.ChatMessage3 message) {
        MethodBeat.i(58942);
        // Status 2 shows a typed toast instead of selecting. For any other status the listener is
        // told only while the network is connected.
        if (message.status == 2) {
            ToastUtils.showWithType(getActivity(), getResources().getString(R.string.crx), 2);
        } else {
            if (NetworkUtils.isConnected(getActivity())) {
                listener.onMessageSelected(message);
            } else {
                ToastUtils.showNoNetwork(getActivity());
            }
        }
        MethodBeat.o(58942);
    }

    @Override
    public void onAttach(Context context) {
        MethodBeat.i(58943);
        super.onAttach(context);
        listener = (CommunicateRecruitFragment.MessageSelectListener) getActivity();
        MethodBeat.o(58943);
    }

    /**
     * Collects every selected message, clears its selected flag, and deletes any upload task it
     * holds. This happens before the network check, so even an offline attempt deselects the
     * messages and drops their uploads.
     */
    @Override
    public void clearInput() {
        MethodBeat.i(58944);
        StringBuilder builder = new StringBuilder();
        if (messageList.size() > 0) {
            ArrayList<com.melverel.cloudoffice.UI.Message.entity.ChatMessage3> messages = new ArrayList<>();
            for (com.melverel.cloudoffice.UI.Message.entity.ChatMessage3 message : messageList) {
                if (message.isSelected()) {
                    messages.add(message);
                    message.setSelected(false);
                    // The ids are joined as "a,b,c," and the trailing comma is removed below. For
                    // example, ids 5 and 9 give "5,9,", which becomes "5,9".
                    builder.append(message.getMessageId());
                    builder.append(",");
                    if (message.getUploadTask() != null) {
                        UploadTaskManager.getInstance().deleteUploadTask(message.getUploadTask().getTaskId());
                    }
                }
            }
            String ids = builder.toString();
            if (ids.length() > 0) {
                // deleteCharAt changes the builder itself, so builder.toString() used later also
                // has no trailing comma.
                ids = builder.deleteCharAt(builder.toString().length() - 1).toString();
            }
            if (ids.length() > 0) {
                if (NetworkUtil.isNetworkAvailable((Context) getActivity())) {
                    ((MessageApiPresenter) presenter).updateGroupMessages(chatId, builder.toString(), 1);
                    MessageStore.getInstance().deleteMessages(messages);
                    ToastUtils.show(getActivity(), getString(R.string.aj0));
                } else {
                    ToastUtils.showNoNetwork(getActivity());
                }
            }
        }
        MethodBeat.o(58944);
    }

    @Override
    protected void forwardMessages(Activity activity, int position, int count, Object uid, String cid, boolean isGroup, boolean forward, boolean isCross) {
        MethodBeat.i(58945);
        // Both forward paths add resumeId as the last argument to the share call.
        ShareHelper.shareToContactChoiceWithLimit(activity, position, count, uid, cid, isGroup, forward, isCross, resumeId);
        MethodBeat.o(58945);
    }

    @Override
    protected void forwardMergedMessages(Activity activity, int position, int count, Object uid, String cid, boolean isGroup, boolean forward, boolean isCross, String code, String recordInput) {
        MethodBeat.i(58946);
        ShareHelper.shareToContactChoiceWithTextLimit(activity, position, count, uid, cid, isGroup, forward, isCross, code, recordInput, resumeId);
        MethodBeat.o(58946);
    }

    @Override
    public void onForwardSent(UnreadCountResponse response, String group, com.melverel.cloudoffice.UI.Message.entity.ChatMessage3 message) {
        MethodBeat.i(58947);
        if (message != null) {
            // If the sender is the chat peer, the peer's user name is shown. Otherwise a fixed
            // string resource is shown. The send state is set to 1 either way.
            if (message.getSenderId().equals(chatId)) {
                message.setSenderName(userName);
            } else {
                message.setSenderName(getResources().getString(R.string.bnp));
            }
            message.setSendState(1);
        }
        // message may be null at this point, and it is still passed to the notifier.
        MessageNotifier.getInstance().notifyMessage(chatId, message, Integer.valueOf(response.getCount()), "N501013");
        // A count of zero or less hides the unread banner.
        if (response.getCount() <= 0) {
            hideUnreadLayout();
        }
        MethodBeat.o(58947);
    }

    @Override
    public void showAlbum(String selectType, AlbumGroup group) {
        MethodBeat.i(58948);
        // Device-gallery images are built and sent one by one. Any other album type is resolved
        // through MediaSizeHelper first and then sent as network pictures.
        if (selectType.equals(ALBUM_DEVICE_GALLERY)) {
            for (AlbumItem item : group.getAlbums()) {
                loader = new CameraPictureBuilder(groupId11, chatId);
                com.melverel.cloudoffice.UI.Message.entity.ChatMessage3 message = loader.build(item);
                adapterHelper = new HandlerSender(handler, getActivity());

                message.setResumeId(resumeId);
                // The message's group id is overwritten with resumeType after building.
                message.setGroupId(String.valueOf(resumeType));
                fillAndSendMessage(message, adapterHelper);

                String imageUri = item.getSourcePath();
                // Once the picture that was just taken has been sent, the stored camera path is
                // cleared. This keeps the same capture from matching again. It only applies when
                // both the stored path and the item path are non-empty and equal.
                if (!TextUtils.isEmpty(SettingManager.getInstance().getChatSettings().getCameraImagePath()) && !TextUtils.isEmpty(imageUri) && imageUri.equals(SettingManager.getInstance().getChatSettings().getCameraImagePath())) {
                    SettingManager.getInstance().getChatSettings().setCameraImagePath(null);
                }
            }
        } else {
            MediaSizeHelper.fetchMessages(getActivity(), group.getAlbums(), item -> CommunicateRecruitFragment.this.sendNetPicture(item));
        }
        MethodBeat.o(58948);
    }

    private void sendNetPicture(ItemInfo item) {
        MethodBeat.i(58981);
        loader = new NetPictureBuilder(groupId11, chatId);
        com.melverel.cloudoffice.UI.Message.entity.ChatMessage3 message = loader.build(item);
        adapterHelper = new SizedImageSender(getActivity(), resumeId, resumeType);
        fillAndSendMessage(message, adapterHelper);
        MethodBeat.o(58981);
    }

    @Override
    public void onMessageAdded(com.melverel.cloudoffice.UI.Message.entity.ChatMessage3 message) {
        MethodBeat.i(58949);
        // Read reporting, status notification and notification cancel only happen while the
        // fragment is active. Messages that arrive in the background stay unread.
        if (isActive) {
            MessageStatusNotifier.getInstance().notifyChanged(chatId, message, "N501013", Integer.valueOf(unreadCount));
            ((MessageApiPresenter) presenter).setRead(message.getMessageId(), message.getChatId(), unreadCount, false);
            MessageNotifier.getInstance().cancelNotification(chatId);
        }
        MethodBeat.o(58949);
    }

    @Override
    public void onMessageRecalled(com.melverel.cloudoffice.UI.Message.entity.ChatMessage3 message) {

    }

    @Override
    protected void markRead(String groupId, String chatId) {
        MethodBeat.i(58950);
        if (isActive) {
            ((MessageApiPresenter) presenter).setRead(groupId, chatId, unreadCount, false);
        }
        MethodBeat.o(58950);
    }

    @Override
    public void onEventMainThread(FileEvent event) {
        MethodBeat.i(58951);
        // Events are handled only when the flag matches this activity's identity string. This
        // filters out events meant for other screens.
        if (event.getEventBusFlag().equals(IdentityUtils.identityString(getActivity()))) {
            ArrayList<FileModel2> items = (ArrayList) event.getItems();
            if (items != null && items.size() > 0) {
                if (event.isLocalFile()) {
                    ArrayList<String> users = new ArrayList<>();
                    // The "T" characters are removed from chatId to form the recipient user id.
                    users.add(chatId.replace("T", ""));
                    // Local files sent to a group go to the secret recipient slot when isSecret is
                    // true, and to the normal slot otherwise. For non-group chats the files are
                    // shared straight to the chat.
                    if (MessageUtils.getMessageType(chatId) == com.melverel.cloudoffice.UI.Message.entity.ChatMessage3.MessageType.MSG_TYPE_GROUP) {
                        if (isSecret) {
                            SingleMessageProcessor.shareFiles(actionHelper.getGroupId(), items, null, null, users);
                        } else {
                            SingleMessageProcessor.shareFiles(actionHelper.getGroupId(), items, null, users, null);
                        }
                    } else {
                        SingleMessageProcessor.shareFilesToChat(actionHelper.getGroupId(), items, chatId);
                    }
                } else {
                    // Remote files go to the group talk only for non-secret groups. Everything
                    // else is wrapped in one grouped card message and sent here.
                    if (MessageUtils.getMessageType(chatId) == com.melverel.cloudoffice.UI.Message.entity.ChatMessage3.MessageType.MSG_TYPE_GROUP && !isSecret) {
                        SingleMessageProcessor.shareFilesToGroupTalk(actionHelper.getGroupId(), items, "0", "group talk", chatId.replace("T", ""));
                    } else {
                        loader = new MessageGroupProcessor(actionHelper.getGroupId(), chatId);
                        com.melverel.cloudoffice.UI.Message.entity.ChatMessage3 message = loader.build(items);
                        adapterHelper = new CardMessageView(getActivity(), resumeId, resumeType);
                        fillAndSendMessage(message, adapterHelper);

                    }
                }
            }
        }
        MethodBeat.o(58951);
    }

    public void uploadFile(MessageItem ITEM, UploadInfo item, String gid) {
        MethodBeat.i(58952);
        loader = new UploadBuilder(groupId11, gid);
        ArrayList<FileModel2> items = ((UploadBuilder) loader).toFileModel(item);
        SingleMessageProcessor.shareFilesToChat(actionHelper.getGroupId(), items, chatId);
        MethodBeat.o(58952);
    }

    public void onEventMainThread(UploadBatchEvent event) {
        MethodBeat.i(58953);
        if (IdentityUtils.hasIdentity(getActivity(), event.getUploadKey())) {
            // Only the first item of the batch is sent.
            UploadMessageSender.sendUpload(getActivity(), event.getItems().get(0), chatId, groupId11, actionHelper.getGroupId(), resumeId, resumeType);
        }
        MethodBeat.o(58953);
    }

    @Override
    public void onEventMainThread(LocationInfo event) {
        MethodBeat.i(58954);
        // The location's country field is compared with the identity string to route the event to
        // this screen.
        if (event.country.equals(IdentityUtils.identityString(getActivity()))) {
            loader = new MapLocationBuilder(groupId11, chatId);
            com.melverel.cloudoffice.UI.Message.entity.ChatMessage3 message = loader.build(event);
            adapterHelper = new ListMessageView(getActivity(), resumeId, resumeType);
            fillAndSendMessage(message, adapterHelper);
        }
        MethodBeat.o(58954);
    }

    @Override
    public void onEventMainThread(TitleEvent event) {
        MethodBeat.i(58955);
        // Only successful voice recordings whose title matches this screen's identity are sent.
        if (event.isSuccess() && IdentityUtils.identityString(getActivity()).equals(event.getTitle())) {
            MsgVoice voice = (MsgVoice) event.getData();
            Logger.debug("RecordEvent size=" + voice.getSize());
            loader = new SingleMessageProcessor(groupId11, chatId);
            adapterHelper = new SizedVoiceSender(getActivity(), resumeId, resumeType);
            fillAndSendMessage(loader.build(voice), adapterHelper);
        }
        MethodBeat.o(58955);
    }

    public void onEventMainThread(GroupMessageListEvent event) {
        MethodBeat.i(58956);
        Logger.debug("updatePicture ImOfflineMsgEvent ");
        // Only position 1 for this session replays the messages as sent.
        if (event != null && event.getSessionId().equals(chatId) && event.getPosition() == 1) {
            for (com.melverel.cloudoffice.UI.Message.entity.ChatMessage3 message : event.getMessages()) {
                onMessageSent(message);
            }
        }
        MethodBeat.o(58956);
    }

    public void onEventMainThread(KeyValueEvent event) {
        MethodBeat.i(58957);
        if (event != null && event.getValue().equals(chatId)) {
            adapter.handlerReceiveFile(event.getKey());
        }
        MethodBeat.o(58957);
    }

    @Override
    public void onEventMainThread(EntityHolder event) {
        MethodBeat.i(58958);
        com.melverel.cloudoffice.UI.Message.entity.ChatMessage3 message = event.getEntity();
        // Only action type 1 updates a message in place. All other actions are ignored.
        if (message.getActionType() != 1) {
            MethodBeat.o(58958);
            return;
        }

        // The matched message keeps its position but has its content and time replaced, and its
        // card, voice, picture, folder and office-folder payloads cleared. Voice playback is
        // stopped first if this message's voice is the one playing.
        for (com.melverel.cloudoffice.UI.Message.entity.ChatMessage3 m : messageList) {
            if (m.equals(message)) {
                MsgVoice v = null;
                if (callback != null) {
                    v = callback.getMessageHolder();
                }

                if (null != m.getVoice() && v != null && v.getVoiceId().equals(m.getVoice().getVoiceId())) {
                    releaseRecorder();
                }
                hideKeyboard();
                m.setContent(message.getContent());
                m.setMessageCard((MessageCard) null);
                m.setMsgVoice((MsgVoice) null);
                m.setPictureMessage((PictureMessage) null);
                m.setSelected(false);
                m.setDisplayType(message.displayType);
                m.setTime(message.getTime());
                m.setRecallInfo(message.getRecallInfo());
                m.setFileFolderMessage((FileFolderMessage) null);
                m.setOfficeFolder((OfficeFolder) null);
                adapter.setMessages(messageList);
                break;
            }
        }

        // The action state is refreshed in select mode, because the selection may have changed.
        if (adapter.getSelectMode()) {
            updateActionState();
        }
        MethodBeat.o(58958);
    }

    @Override
    public void onEventMainThread(FriendReadPushEvent event) {
        MethodBeat.i(58959);
        Logger.debug("setRead test FriendReadPushEvent");
        // Only read receipts of type 1 are applied, and only for this chat's user.
        if (event.getType() != 1) {
            MethodBeat.o(58959);
            return;
        }

        String uid = event.getUserId();
        if (uid.equals(chatId)) {
            adapter.setMembersRead(event.getReadMembers(), 0, event.isReadAll());
            adapter.handlerSetReadStatus(event.getMessageId(), event.isReadAll());
        }
        MethodBeat.o(58959);
    }

    public void onEventMainThread(ItemEvent2 event) {
        MethodBeat.i(58960);
        if (event.getItem() != null) {
            addMessage(event.getItem());
            scrollToLatest();
        }
        MethodBeat.o(58960);
    }

    @Override
    public void onEventMainThread(ListEvent event) {
        MethodBeat.i(58961);
        // Only count-2 events equal to 1 are handled. The progress dialog is dismissed before the
        // chat id is checked.
        if (event.getCount2() != 1) {
            MethodBeat.o(58961);
            return;
        }

        dismissProgressDialog();
        if (event.getTitle().equals(chatId)) {
            if (event.isSuccess()) {
                List<com.melverel.cloudoffice.UI.Message.entity.ChatMessage3> messages = new ArrayList<>();
                // Each returned id removes at most one message, the first one that matches. A
                // message whose voice is playing has its playback stopped before it is removed.
                for (String sid : event.getItems()) {
                    for (com.melverel.cloudoffice.UI.Message.entity.ChatMessage3 message : messageList) {
                        if (message.getMessageId().equals(sid)) {
                            messages.add(message);
                            MsgVoice v = null;
                            if (callback != null) {
                                v = callback.getMessageHolder();
                            }
                            if (null != message.getVoice() && v != null && v.getVoiceId().equals(message.getVoice().getVoiceId())) {
                                releaseRecorder();
                            }
                            break;
                        }
                    }
                }
                messageList.removeAll(messages);
                adapter.setMessages(messageList);

                // After removal, the summary is rebuilt from the new last message.
                com.melverel.cloudoffice.UI.Message.entity.ChatMessage3 message = actionHelper.resolveLastMessage(messageList);
                ((MessageApiPresenter) presenter).loadSummaryForMessage(chatId, message);
            }

            // This call runs on success as well as failure, with the event's error code and
            // message.
            ToastUtils.showGroupMessageError(getActivity(), groupId11, chatId, event.getErrorCode(), event.getErrorMessage(), isSecret);
        }
        MethodBeat.o(58961);
    }

    @Override
    public void showEmojiMessage(EmojiNetItemMessage data) {
        MethodBeat.i(58962);
        Logger.debug("onNetItemEmotionClick message=" + data.getCode());
        loader = new EmojiBuilder(groupId11, chatId, isSecret);
        adapterHelper = new LinkMessageView(getActivity(), resumeId, resumeType);
        fillAndSendMessage(loader.build(data), adapterHelper);
        MethodBeat.o(58962);
    }

    public void showOption(OptionItem text) {
        MethodBeat.i(58963);
        loader = new ChatTextBuilder(groupId11, chatId, isSecret);
        adapterHelper = new OptionMessageSender(getActivity(), resumeId, resumeType);
        fillAndSendMessage(loader.build(text), adapterHelper);
        MethodBeat.o(58963);
    }

    @Override
    public void showToast(String alert) {
        MethodBeat.i(58964);
        loader = new RecalledMessageBuilder(groupId11, chatId, isSecret);
        adapterHelper = new FileMessageView(getActivity(), resumeId, resumeType);
        // When offline, the built message is only saved locally with state 2 and is not sent.
        if (NetworkUtils.isConnected(getActivity())) {
            fillAndSendMessage(loader.build(null), adapterHelper);
        } else {
            com.melverel.cloudoffice.UI.Message.entity.ChatMessage3 chatMessage3 = loader.build(null);
            chatMessage3.setState(2);
            MessageStore.getInstance().saveMessage(chatMessage3);
        }
        MethodBeat.o(58964);
    }

    @Override
    public void onStar(FileDetailResult result) {
        MethodBeat.i(58965);
        FileSendResult sendResult = (FileSendResult) result;
        if (sendResult.isSuccess()) {
            // A GroupInviteBuilder set here is always replaced when crossGroups or users are
            // non-empty. Only that second builder actually sends.
            if (sendResult.groups.size() > 0) {
                loader = new GroupInviteBuilder(actionHelper.getGroupId(), chatId);
            }
            if (sendResult.crossGroups.size() > 0 || sendResult.users.size() > 0) {
                try {
                    loader = new FileListBuilder(groupId11, chatId, actionHelper.getGroupId(), isSecret);
                    com.melverel.cloudoffice.UI.Message.entity.ChatMessage3 message = loader.build(result);
                    adapterHelper = new AudioMessageView(getActivity(), resumeId, resumeType);
                    fillAndSendMessage(message, adapterHelper);
                } catch (MessageStateException e) {
                    ToastUtils.show(getActivity(), e.getMessage());
                }
            }
        } else {
            ToastUtils.showErrorWithCode(getActivity(), actionHelper.getGroupId(), result.getErrorCode(), result.getErrorMessage());
        }
        MethodBeat.o(58965);
    }

    @Override
    protected void resendMessage(com.melverel.cloudoffice.UI.Message.entity.ChatMessage3 e) {
        MethodBeat.i(58966);
        // The message is moved to the current group and marked not pending before it is queued
        // again. The list is then re-sorted so it takes its ordered place.
        e.setGroupId(groupId11);
        e.setPending(false);
        adapterHelper = new SizedQueueSender(handler, getActivity(), resumeId, resumeType);
        adapterHelper.send(e);
        Collections.sort(messageList);
        adapter.setMessages(messageList);
        MethodBeat.o(58966);
    }

    /**
     * Sends the current user's contact card of this company into the chat.
     */
    public void sendCard() {
        MethodBeat.i(58967);
        YYWCloudOfficeApplication.getInstance().getCurrentUser();
        CloudContact cloudContact = AccountUtil.getContact(groupId11);
        String username = cloudContact.getUserName();
        String descString = cloudContact.getUserId();

        // Cached contact fields keyed by index: 3 gives the position, 2 the department, 1 the
        // company and 4 the remark. For each key only the first entry is used, and a missing or
        // empty entry leaves that field unset.
        HashMap<Integer, ArrayList<ContactField>> map = (HashMap<Integer, ArrayList<ContactField>>) MemoryCache.getInstance().get("contact_detial_position_cache");

        loader = new ContactCardBuilder(groupId11, chatId);
        ContactInfo contactInfo = new ContactInfo();
        // The display name goes into the phone field and the user id into the address field, as
        // written.
        contactInfo.setPhone(AccountUtil.getDisplayName(groupId11));
        contactInfo.setUserName(username);
        contactInfo.setAddress(descString);

        if (map != null && map.containsKey(3)
                && map.get(3) != null
                && map.get(3).size() > 0) {

            contactInfo.setPosition(map.get(3).get(0).value);
        }

        if (map != null && map.containsKey(2)
                && map.get(2) != null
                && map.get(2).size() > 0) {
            contactInfo.setDepartment(map.get(2).get(0).value);
        }

        if (map != null && map.containsKey(1)
                && map.get(1) != null
                && map.get(1).size() > 0) {
            contactInfo.setCompany(map.get(1).get(0).value);
        }

        if (map != null && map.containsKey(4)
                && map.get(4) != null
                && map.get(4).size() > 0) {
            contactInfo.setRemark(map.get(4).get(0).value);
        }
        com.melverel.cloudoffice.UI.Message.entity.ChatMessage3 e = loader.build(contactInfo);
        adapterHelper = new TextMessageView(getActivity(), resumeId, resumeType);
        fillAndSendMessage(e, adapterHelper);
        MethodBeat.o(58967);
    }

    @Override
    protected void onMessageRemoved(com.melverel.cloudoffice.UI.Message.entity.ChatMessage3 message) {
        MethodBeat.i(58968);
        new PersonalCardActivity.CardLauncher()
                .setPicUrl(message.getPersonalCard().getPicUrl())
                .setTitle(message.getPersonalCard().getTitle())
                .setDesc(message.getPersonalCard().getDesc())
                .launch(getActivity(), PersonalCardActivity.class);
        MethodBeat.o(58968);
    }

    @Override
    protected void showMessageMenu(TextView v, com.melverel.cloudoffice.UI.Message.entity.ChatMessage3 message) {
        MethodBeat.i(58969);
        // Popup menus are suppressed in select mode, except the video menu, which has no such
        // check.
        if (adapter.getSelectMode()) {
            MethodBeat.o(58969);
            return;
        }
        // The tag marks the view as "lock" before the popup opens.
        v.setTag("lock");
        IconTitleArrays arrays = new FullMenuBuilder(getActivity())
                .setMessage(message)
                .setEnabled(true)
                .setShowSender(false)
                .setExpandable(true)
                .build();
        showPopupMenu((View) v.getParent(), message, arrays);
        MethodBeat.o(58969);
    }

    @Override
    protected void showTextMenu(View v, com.melverel.cloudoffice.UI.Message.entity.ChatMessage3 message) {
        MethodBeat.i(58970);
        if (adapter.getSelectMode()) {
            MethodBeat.o(58970);
            return;
        }
        IconTitleArrays arrays = new ChatMenuBuilder(getActivity())
                .setMessage(message)
                .setEnabled(true)
                .setShowSender(false)
                .build();
        showPopupMenu(v, message, arrays);
        MethodBeat.o(58970);
    }

    @Override
    protected void showLinkMenu(View v, com.melverel.cloudoffice.UI.Message.entity.ChatMessage3 message) {
        MethodBeat.i(58971);
        if (adapter.getSelectMode()) {
            MethodBeat.o(58971);
            return;
        }
        IconTitleArrays arrays = new CrossGroupMenuBuilder(getActivity())
                .setMessage(message)
                .setEnabled(true)
                .setShowSender(false)
                .build();
        showPopupMenu(v, message, arrays);
        MethodBeat.o(58971);
    }

    @Override
    protected void showVideoMenu(View v, com.melverel.cloudoffice.UI.Message.entity.ChatMessage3 message) {
        MethodBeat.i(58972);
        IconTitleArrays arrays = new SimpleMenuBuilder2(getActivity())
                .setShowSender(false)
                .setEnabled(true)
                .setMessage(message)
                .build();
        showPopupMenu(v, message, arrays);
        MethodBeat.o(58972);
    }

    @Override
    protected void showFileMenu(View v, com.melverel.cloudoffice.UI.Message.entity.ChatMessage3 message) {
        MethodBeat.i(58973);
        if (adapter.getSelectMode()) {
            MethodBeat.o(58973);
            return;
        }
        IconTitleArrays titles = new GroupMenuBuilder(getActivity())
                .setShowSender(false)
                .setMessage(message)
                .setEnabled(true)
                .build();
        showPopupMenu(v, message, titles);
        MethodBeat.o(58973);
    }

    @Override
    protected void showRecallMenu(int status, View v, com.melverel.cloudoffice.UI.Message.entity.ChatMessage3 m) {
        MethodBeat.i(58974);
        if (adapter.getSelectMode()) {
            MethodBeat.o(58974);
            return;
        }
        IconTitleArrays arrays = new OwnerMenuBuilder(getActivity())
                .setMessage(m)
                .setEnabled(true)
                .setShowSender(false)
                .build();
        showPopupMenu(v, m, arrays);
        MethodBeat.o(58974);
    }

    @Override

    public void onDone() {
        MethodBeat.i(58975);
        if (callback != null) {
            callback.refreshMessages();
        }
        MethodBeat.o(58975);
    }

    @Override
    protected void sendFriendMessage(String userId, String dn) {
        MethodBeat.i(58976);
        if (callback != null) {
            callback.refreshMessages();
        }
        MethodBeat.o(58976);
    }

    @Override
    protected void fillAndSendMessage(com.melverel.cloudoffice.UI.Message.entity.ChatMessage3 message, SenderBase sender) {
        MethodBeat.i(58977);
        // The message and its attachment are both marked with send state 1 before the base class
        // sends them.
        message.setSendState(1);

        if (message.getAttachment() != null) {
            message.getAttachment().setSendState(1);
        }

        super.fillAndSendMessage(message, sender);
        MethodBeat.o(58977);
    }

    @Override
    public void onSortChanged(FileSelectionParser parser) {
        MethodBeat.i(58978);
        try {
            if (parser.isSuccess()) {
                loader = new FolderBuilder(groupId11, chatId, actionHelper.getGroupId());
                com.melverel.cloudoffice.UI.Message.entity.ChatMessage3 message = loader.build(parser);
                adapterHelper = new AudioMessageView(getActivity(), resumeId, resumeType);
                fillAndSendMessage(message, adapterHelper);
            } else {
                ToastUtils.showWithType(getActivity(), parser.getMessage(), 2);
            }
        } catch (MessageStateException e) {
            e.printStackTrace();
            ToastUtils.showWithType(getActivity(), e.getMessage(), 2);
        }
        MethodBeat.o(58978);
    }
}
