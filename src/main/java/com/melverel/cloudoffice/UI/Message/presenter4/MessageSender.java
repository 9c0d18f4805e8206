package com.melverel.cloudoffice.UI.Message.presenter4;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.UploadHandlerBase;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.builder.ChatContentBuilder;
import com.melverel.cloudoffice.UI.Message.builder.LinkSpanBuilder;
import com.melverel.cloudoffice.UI.Message.builder2.ExistingMessageBuilder;
import com.melverel.cloudoffice.UI.Message.business.AsynchronizeChatlogBusiness;
import com.melverel.cloudoffice.UI.Message.business.MemberListBusiness2;
import com.melverel.cloudoffice.UI.Message.business.ForwardSendTask;
import com.melverel.cloudoffice.UI.Message.business.FavoriteRequest;
import com.melverel.cloudoffice.UI.Message.business.MarkMessagesTask;
import com.melverel.cloudoffice.UI.Message.business.MemberInviteRequest;
import com.melverel.cloudoffice.UI.Message.business.MemberListRequest;
import com.melverel.cloudoffice.UI.Message.business.MemberRemoveRequest;
import com.melverel.cloudoffice.UI.Message.business.MessageEditRequest;
import com.melverel.cloudoffice.UI.Message.business.MessageStateBusiness;
import com.melverel.cloudoffice.UI.Message.business.ReplyMsgTask;
import com.melverel.cloudoffice.UI.Message.business.ReplyVoiceTask;
import com.melverel.cloudoffice.UI.Message.business.SendMessageBusiness2;
import com.melverel.cloudoffice.UI.Message.business.ShareForwardRequest;
import com.melverel.cloudoffice.UI.Message.business.TopicNoticeTask;
import com.melverel.cloudoffice.UI.Message.business.VoiceDownloadBusiness;
import com.melverel.cloudoffice.UI.Message.business.VoiceSendTask;
import com.melverel.cloudoffice.UI.Message.cache.MessageStore;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.FlaggedSpannableText;
import com.melverel.cloudoffice.UI.Message.entity.MessageCard;
import com.melverel.cloudoffice.UI.Message.entity.MsgVoice;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;
import com.melverel.cloudoffice.UI.Message.event.PagedSearchEvent;
import com.melverel.cloudoffice.UI.Message.event.PositionTitleEvent;
import com.melverel.cloudoffice.UI.Message.model.IndexIdResult;
import com.melverel.cloudoffice.UI.Message.model.ItemWrapper;
import com.melverel.cloudoffice.UI.Message.model.ShareMulMsgResult;
import com.melverel.cloudoffice.UI.Message.notify.MessageEventDispatcher;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Message.share.forward.ShareItem;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.log.AnrTraceCopier;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import de.greenrobot.event.EventBus;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Handles sending, forwarding, marking and fetching of chat messages. Each public method builds
 * RequestParams and hands them to a business or task object. Results come back through callbacks
 * and are reported as EventBus events or toasts.
 */
public class MessageSender extends UploadHandlerBase {
    private ExecutorService executor;

    public MessageSender(Context context) {
        super(context);
        MethodBeat.i(58441);
        this.executor = Executors.newSingleThreadExecutor();
        MethodBeat.o(58441);
    }

    public void markRead(String mid, String tid) {
        MethodBeat.i(58442);
        markReadAll(mid, tid, false);
        MethodBeat.o(58442);
    }

    public void markReadAll(String mid, String tid, boolean flag) {
        MethodBeat.i(58443);
        RequestParams params = new RequestParams();
        params.putInt("session_id", DisplayUtil.getSessionId(YYWCloudOfficeApplication.getInstance()).hashCode());
        params.put("mid", mid);
        params.put("contact_id", tid);
        params.putInt("is_all", flag ? 1 : 0);
        Logger.debug("setRead mid=" + mid);
        FavoriteRequest favoriteBusiness = new FavoriteRequest(params, this.context);
        favoriteBusiness.toTestDomain(tid);
        favoriteBusiness.setMethod(HttpMethod.Post);
        MethodBeat.o(58443);
    }

    // Re-sends a message to the share target; a voice message whose file is missing is downloaded first.
    public void forwardMessage(final String content, final ShareItem target, final ChatMessage3 message, final ChatMessage3 sourceMessage, final int type) {
        MethodBeat.i(58444);
        final PositionTitleEvent titleEvent = new PositionTitleEvent();
        titleEvent.setPosition(type);
        titleEvent.setText3(MessageUtils.getForwardTitle(type));
        titleEvent.setTitle(content);
        final Handler handler = new Handler();
        // The lookup and field rewriting run on a fresh thread. The handler above is created on
        // the calling thread, so it must have a Looper, and the actual send is posted back to that
        // thread.
        new Thread() {
            @Override
            public void run() {
                MethodBeat.i(58416);
                try {
                    titleEvent.setFlag(true);
                    titleEvent.setText3(MessageUtils.getForwardTitle(type));
                    // A null message stops here, but the finally block still posts titleEvent with
                    // its flag set to true.
                    if (message == null) {
                        return;
                    }
                    // The contact id and mid are read before the message is rewritten for the
                    // target. The voice download branch needs these original values to fetch the
                    // file from its source chat.
                    final String gid = message.getContactId();
                    final String mid = message.getMid();
                    message.setTargetId(target.getId());
                    message.setSenderCode(YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId());
                    message.setOwnerId(target.getId());
                    message.setOwnerName(target.getName());
                    // This resets the send state so the copy goes out as a new outgoing message:
                    // not yet sent, syncing, no retries, not deleted.
                    message.setSendFlag(false);
                    message.setSyncing(true);
                    message.setRetryCount(0);
                    message.setDeleted(0);
                    // The text content is cleared before the forward. Only non-empty content is
                    // reassigned.
                    if (!TextUtils.isEmpty(message.content)) {
                        message.content = "";
                    }
                    final ChatMessage3 chatMessage3 = message;
                    final ShareItem shareItem = target;
                    final ChatMessage3 source = sourceMessage;
                    final Handler handler2 = handler;
                    final int i = type;
                    final String str = content;
                    final PositionTitleEvent positionTitleEvent = titleEvent;
                    handler2.post(() -> {
                        sendForwardMessage(chatMessage3, shareItem, source, handler2, i, str, gid, mid, positionTitleEvent);
                    });
                } catch (Exception e) {
                    titleEvent.setFlag(false);
                    titleEvent.setText3(MessageSender.this.context.getString(R.string.c26));
                } finally {
                    // This always runs, so the title event is posted exactly once for every call.
                    // It carries flag false and the c26 text when the block above threw.
                    EventBus.getDefault().post(titleEvent);
                    MethodBeat.o(58416);
                }
            }

            // Chooses how the forward goes out. With no voice it is a plain send. With a voice
            // whose file is on disk it is a multipart voice send. Otherwise the voice is
            // downloaded first and the send continues in onDownloadResult.
            private void sendForwardMessage(final ChatMessage3 forwardMessage, final ShareItem target, final ChatMessage3 originMessage, Handler handler2, final int type2, final String keyword, final String contactId, String mid, PositionTitleEvent titleEvent2) {
                MethodBeat.i(58417);
                try {
                    if (forwardMessage.getVoice() == null) {
                        RequestParams requestParams = MessageUtils.buildReplyParams(forwardMessage, false);
                        ForwardSendTask forwardSendTask = new ForwardSendTask(requestParams, MessageSender.this.context);
                        forwardSendTask.setTargetId(target.getId());
                        forwardSendTask.setMessage(forwardMessage);
                        forwardSendTask.setMethod(HttpMethod.Post);
                        forwardSendTask.setCallback(new ForwardSendTask.ForwardSendCallback() {

                            @Override
                            public void onSuccess() {
                                MethodBeat.i(58422);
                                // The origin message is optional. When it is present it is
                                // readdressed to the same target and sent 1000 ms after the
                                // forward succeeds, which keeps it behind the forwarded item.
                                if (originMessage != null) {
                                    originMessage.setTargetId(target.getId());
                                    originMessage.setSenderCode(YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId());
                                    originMessage.setOwnerId(target.getId());
                                    originMessage.setOwnerName(target.getName());
                                    final ChatMessage3 chatMessage3 = originMessage;
                                    final ShareItem shareItem = target;
                                    handler2.postDelayed(() -> {
                                        onShare(chatMessage3, shareItem);
                                    }, 1000);
                                }
                                // On success a PagedSearchEvent is posted. Its page size field
                                // carries the forward type and its tag carries the target id.
                                PagedSearchEvent event = new PagedSearchEvent();
                                event.setPageSize(type2);
                                event.setKeyword(keyword);
                                event.setTag(target.getId());
                                event.setFlag(true);
                                event.setText3(MessageUtils.getForwardTitle(type2));
                                EventBus.getDefault().post(event);
                                MethodBeat.o(58422);
                            }

                            // Builds a plain forward task for the origin message. Any failure is
                            // only logged, so a problem with the follow-up never reaches the
                            // caller.
                            private void onShare(final ChatMessage3 shareMessage, final ShareItem shareTarget) {
                                MethodBeat.i(58425);
                                try {
                                    RequestParams requestParams = MessageUtils.buildReplyParams(shareMessage, false);
                                    ForwardSendTask forwardSendTask = new ForwardSendTask(requestParams, MessageSender.this.context);
                                    forwardSendTask.setTargetId(shareTarget.getId());
                                    forwardSendTask.setMessage(shareMessage);
                                    forwardSendTask.setMethod(HttpMethod.Post);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Logger.debug("share_pic e=" + e.getMessage());
                                }
                                MethodBeat.o(58425);
                            }

                            @Override
                            public void onFailure(int errCode, String error) {
                                MethodBeat.i(58423);
                                // On failure the origin message is not sent. After the same 1000
                                // ms delay it is stored locally with status 2 instead.
                                if (originMessage != null) {
                                    originMessage.setTargetId(target.getId());
                                    originMessage.setSenderCode(YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId());
                                    originMessage.setOwnerId(target.getId());
                                    originMessage.setOwnerName(target.getName());
                                    final ChatMessage3 chatMessage3 = originMessage;
                                    handler2.postDelayed(() -> {
                                        saveLocalMessage(chatMessage3);
                                    }, 1000);
                                }
                                PagedSearchEvent event = new PagedSearchEvent();
                                event.setPageSize(type2);
                                event.setFlag(false);
                                event.setKeyword(keyword);
                                event.setTag(target.getId());
                                // On failure the error code goes into the page field and the
                                // server text goes into text3, so listeners can tell the failure
                                // apart from success.
                                event.setPage(errCode);
                                event.setText3(error);
                                EventBus.getDefault().post(event);
                                MethodBeat.o(58423);
                            }

                            private void saveLocalMessage(ChatMessage3 cloneMessage) {
                                MethodBeat.i(58424);
                                try {
                                    // The send time is stored in whole seconds, for example
                                    // 1700000000123 ms becomes 1700000000. The voice branches
                                    // below leave the send time as it is.
                                    cloneMessage.setSendTime(System.currentTimeMillis() / 1000);
                                    // Status 2 is the same value the error paths in this class set
                                    // together with an error message.
                                    cloneMessage.setStatus(2);
                                    MessageStore.getInstance().saveMessage(cloneMessage);
                                    MessageEventDispatcher.postMessage(cloneMessage);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Logger.debug("share_pic e=" + e.getMessage());
                                }
                                MethodBeat.o(58424);
                            }
                        });
                    } else {
                        File voiceFile = new File(forwardMessage.getVoice().getPath());
                        if (voiceFile.exists()) {
                            // The voice is rebuilt from the file's own path with the duration
                            // kept, then the file is attached as the "voice" part.
                            forwardMessage.setVoice(new MsgVoice(voiceFile.getPath(), forwardMessage.getVoice().getDuration()));
                            RequestParams voiceParams = MessageUtils.buildReplyParams(forwardMessage, false);
                            voiceParams.putFile("voice", voiceFile);
                            VoiceSendTask voiceSendTask = new VoiceSendTask(voiceParams, MessageSender.this.context);
                            voiceSendTask.setTargetId(forwardMessage.getTargetId());
                            voiceSendTask.setMessage(forwardMessage);
                            voiceSendTask.setMethod(HttpMethod.Post);
                            voiceSendTask.setCallback(new ForwardSendTask.ForwardSendCallback() {

                                @Override
                                public void onSuccess() {
                                    MethodBeat.i(58397);
                                    if (originMessage != null) {
                                        originMessage.setTargetId(target.getId());
                                        originMessage.setSenderCode(YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId());
                                        originMessage.setOwnerId(target.getId());
                                        originMessage.setOwnerName(target.getName());
                                        final ChatMessage3 chatMessage3 = originMessage;
                                        final ShareItem shareItem = target;
                                        handler2.postDelayed(() -> {
                                            onShare(chatMessage3, shareItem);
                                        }, 1000);
                                    }
                                    PagedSearchEvent event = new PagedSearchEvent();
                                    event.setPageSize(type2);
                                    event.setKeyword(keyword);
                                    event.setTag(target.getId());
                                    event.setFlag(true);
                                    event.setText3(MessageUtils.getForwardTitle(type2));
                                    EventBus.getDefault().post(event);
                                    MethodBeat.o(58397);
                                }

                                private void onShare(final ChatMessage3 shareMessage, final ShareItem shareTarget) {
                                    MethodBeat.i(58400);
                                    try {
                                        RequestParams requestParams = MessageUtils.buildReplyParams(shareMessage, false);
                                        ForwardSendTask forwardSendTask = new ForwardSendTask(requestParams, MessageSender.this.context);
                                        forwardSendTask.setTargetId(shareTarget.getId());
                                        forwardSendTask.setMessage(shareMessage);
                                        forwardSendTask.setMethod(HttpMethod.Post);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Logger.debug("share_pic e=" + e.getMessage());
                                    }
                                    MethodBeat.o(58400);
                                }

                                @Override
                                public void onFailure(int errCode, String error) {
                                    MethodBeat.i(58398);
                                    if (originMessage != null) {
                                        originMessage.setTargetId(target.getId());
                                        originMessage.setSenderCode(YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId());
                                        originMessage.setOwnerId(target.getId());
                                        originMessage.setOwnerName(target.getName());
                                        final ChatMessage3 chatMessage3 = originMessage;
                                        handler2.postDelayed(() -> {
                                            saveLocalMessage(chatMessage3);
                                        }, 1000);
                                    }
                                    PagedSearchEvent event = new PagedSearchEvent();
                                    event.setPageSize(type2);
                                    event.setFlag(false);
                                    event.setKeyword(keyword);
                                    event.setTag(target.getId());
                                    event.setPage(errCode);
                                    event.setText3(error);
                                    EventBus.getDefault().post(event);
                                    MethodBeat.o(58398);
                                }

                                private void saveLocalMessage(ChatMessage3 cloneMessage) {
                                    MethodBeat.i(58399);
                                    try {
                                        cloneMessage.setStatus(2);
                                        MessageStore.getInstance().saveMessage(cloneMessage);
                                        MessageEventDispatcher.postMessage(cloneMessage);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Logger.debug("share_pic e=" + e.getMessage());
                                    }
                                    MethodBeat.o(58399);
                                }
                            });
                        } else {
                            // The voice file is missing locally, so it is downloaded using the
                            // source chat id and mid captured before the rewrite.
                            RequestParams params = new RequestParams();
                            params.put("contact_id", contactId);
                            params.put("mid", mid);
                            VoiceDownloadBusiness downLoadVoiceBusiness = new VoiceDownloadBusiness(params, MessageSender.this.context);
                            downLoadVoiceBusiness.setVoice(forwardMessage.getVoice());
                            downLoadVoiceBusiness.setCallback(result -> {
                                onDownloadResult(forwardMessage, originMessage, target, handler2, type2, keyword, titleEvent2, result);
                            });
                            downLoadVoiceBusiness.setMethod(HttpMethod.Get);
                        }
                    }
                } catch (Exception e2) {
                    // Any exception while preparing the forward is reported through the title
                    // event as failed, with the c26 text.
                    titleEvent2.setFlag(false);
                    titleEvent2.setText3(MessageSender.this.context.getString(R.string.c26));
                    EventBus.getDefault().post(titleEvent2);
                }
                MethodBeat.o(58417);
            }

            // Runs after a voice download. On success the message is saved and dispatched on every
            // path, including when an exception escapes, and is then rethrown. On a failed
            // download only a failure PagedSearchEvent is posted and nothing is stored.
            private void onDownloadResult(ChatMessage3 message, final ChatMessage3 originMessage, final ShareItem target, Handler handler2, final int type2, final String keyword, final PositionTitleEvent titleEvent, ItemWrapper result) {
                MethodBeat.i(58418);
                Logger.debug("DownLoadVoiceBusiness result=" + result.isSuccess());
                if (result.isSuccess()) {
                    try {
                        try {
                            File voiceFile = new File(result.getItem().getPath());
                            // If the downloaded file is still absent, nothing is sent, but the
                            // message is still saved and dispatched below.
                            if (voiceFile.exists()) {
                                Logger.debug("DownLoadVoiceBusiness voiceFile.exists");
                                message.setVoice(new MsgVoice(result.getItem().getPath(), result.getItem().getDuration()));
                                RequestParams requestParams = MessageUtils.buildReplyParams(message, false);
                                requestParams.putFile("voice", voiceFile);
                                VoiceSendTask voiceSendTask = new VoiceSendTask(requestParams, MessageSender.this.context);
                                voiceSendTask.setTargetId(message.getTargetId());
                                voiceSendTask.setMessage(message);
                                voiceSendTask.setMethod(HttpMethod.Post);
                                voiceSendTask.setCallback(new ForwardSendTask.ForwardSendCallback() {

                                    @Override
                                    public void onSuccess() {
                                        MethodBeat.i(58412);
                                        if (originMessage != null) {
                                            originMessage.setTargetId(target.getId());
                                            originMessage.setSenderCode(YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId());
                                            originMessage.setOwnerId(target.getId());
                                            originMessage.setOwnerName(target.getName());
                                            final ChatMessage3 chatMessage3 = originMessage;
                                            final ShareItem shareItem = target;
                                            handler2.postDelayed(() -> {
                                                onShare(chatMessage3, shareItem);
                                            }, 1000);
                                        }
                                        PagedSearchEvent event = new PagedSearchEvent();
                                        event.setPageSize(type2);
                                        event.setKeyword(keyword);
                                        event.setTag(target.getId());
                                        event.setFlag(true);
                                        event.setText3(MessageUtils.getForwardTitle(type2));
                                        EventBus.getDefault().post(event);
                                        MethodBeat.o(58412);
                                    }

                                    private void onShare(final ChatMessage3 shareMessage, final ShareItem shareTarget) {
                                        MethodBeat.i(58415);
                                        try {
                                            RequestParams requestParams = MessageUtils.buildReplyParams(shareMessage, false);
                                            ForwardSendTask forwardSendTask = new ForwardSendTask(requestParams, MessageSender.this.context);
                                            forwardSendTask.setTargetId(shareTarget.getId());
                                            forwardSendTask.setMessage(shareMessage);
                                            forwardSendTask.setMethod(HttpMethod.Post);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            Logger.debug("share_pic e=" + e.getMessage());
                                        }
                                        MethodBeat.o(58415);
                                    }

                                    @Override
                                    public void onFailure(int errCode, String error) {
                                        MethodBeat.i(58413);
                                        if (originMessage != null) {
                                            originMessage.setTargetId(target.getId());
                                            originMessage.setSenderCode(YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId());
                                            originMessage.setOwnerId(target.getId());
                                            originMessage.setOwnerName(target.getName());
                                            final ChatMessage3 chatMessage3 = originMessage;
                                            handler2.postDelayed(() -> {
                                                saveLocalMessage(chatMessage3);
                                            }, 1000);
                                        }
                                        PagedSearchEvent event = new PagedSearchEvent();
                                        event.setPageSize(type2);
                                        event.setFlag(false);
                                        event.setKeyword(keyword);
                                        event.setTag(target.getId());
                                        event.setPage(errCode);
                                        event.setText3(error);
                                        EventBus.getDefault().post(event);
                                        MethodBeat.o(58413);
                                    }

                                    private void saveLocalMessage(ChatMessage3 cloneMessage) {
                                        MethodBeat.i(58414);
                                        try {
                                            cloneMessage.setStatus(2);
                                            MessageStore.getInstance().saveMessage(cloneMessage);
                                            MessageEventDispatcher.postMessage(cloneMessage);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            Logger.debug("share_pic e=" + e.getMessage());
                                        }
                                        MethodBeat.o(58414);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            // I/O errors get the bt_ message and every other error gets c26. Both
                            // paths mark the message with status 2 and report the title event as
                            // failed.
                            if (e instanceof IOException) {
                                message.setErrorMessage(YYWCloudOfficeApplication.getInstance().getString(R.string.bt_));
                            } else {
                                message.setErrorMessage(YYWCloudOfficeApplication.getInstance().getString(R.string.c26));
                            }
                            message.setStatus(2);
                            titleEvent.setFlag(false);
                            titleEvent.setText3(MessageSender.this.context.getString(R.string.c26));
                            EventBus.getDefault().post(titleEvent);
                        }
                    } catch (Throwable th) {
                        // The message is saved before the throwable propagates, so the store and
                        // listeners see its final state even on an unexpected error.
                        MessageStore.getInstance().saveMessage(message);
                        MessageEventDispatcher.postMessage(message);
                        MethodBeat.o(58418);
                        throw th;
                    }
                    MessageStore.getInstance().saveMessage(message);
                    MessageEventDispatcher.postMessage(message);
                } else {
                    PagedSearchEvent event = new PagedSearchEvent();
                    event.setPageSize(type2);
                    event.setFlag(false);
                    event.setKeyword(keyword);
                    event.setTag(target.getId());
                    EventBus.getDefault().post(event);
                }
                MethodBeat.o(58418);
            }
        }.start();
        MethodBeat.o(58444);
    }

    /**
     * Forwards several messages in one request. The mids are joined with commas, for example mids
     * 11, 12 and 13 become "11,12,13", and an empty list sends "".
     */
    public void forwardMessages(final String content, String callbackHost, final ShareItem target, List<ChatMessage3> chatMessage3s, final ChatMessage3 originMessage, final int resumeId) {
        MethodBeat.i(58445);
        RequestParams requestParams = new RequestParams();
        requestParams.put("contact_id", target.getId());
        // The session id goes out as the int hash code of the session string, not as the string
        // itself.
        requestParams.putInt("session_id", DisplayUtil.getSessionId(YYWCloudOfficeApplication.getInstance()).hashCode());
        // A fixed value of 3 is sent for "from", and callbackHost is sent as from_id.
        requestParams.putInt("from", 3);
        requestParams.put("from_id", callbackHost);
        StringBuilder mids = new StringBuilder();
        for (ChatMessage3 message3 : chatMessage3s) {
            mids.append(message3.getMid());
            mids.append(",");
        }
        // This drops the trailing comma left by the loop. The length check keeps an empty list
        // from failing.
        if (mids.length() > 0) {
            mids.deleteCharAt(mids.length() - 1);
        }
        requestParams.put("mid", mids.toString());
        // A resumeId of 0 means no resume is attached. Any other value adds role 1 and the resume
        // id.
        if (resumeId != 0) {
            requestParams.putInt("role", 1);
            requestParams.putInt("resume_id", resumeId);
        }
        ShareForwardRequest shareForwardBusiness = new ShareForwardRequest(requestParams, YYWCloudOfficeApplication.getInstance(), content, chatMessage3s, target.getId(), resumeId, target);
        shareForwardBusiness.setCallback(result -> {
            onForwardResult(originMessage, target, content, result);
        });
        shareForwardBusiness.setMethod(HttpMethod.Post);
        MethodBeat.o(58445);
    }

    /**
     * The origin message is sent as a reply only when the forward succeeded and a message was
     * given. The toast is shown in every case, with the result's code and message.
     */
    private void onForwardResult(ChatMessage3 message, ShareItem target, String originId, ShareMulMsgResult result) {
        MethodBeat.i(58469);
        if (result.isSuccess() && message != null) {
            message.setOwnerId(target.getId());
            message.setTargetId(target.getId());
            sendReply(message);
        }
        ToastUtils.showErrorWithCode(YYWCloudOfficeApplication.getInstance(), originId, result.getCode(), result.getMessage());
        MethodBeat.o(58469);
    }

    /**
     * Asks the server for an index id covering the selected messages. The callback turns it into a
     * merged chat record card. Mids are comma-joined the same way as in forwardMessages.
     */
    public void forwardIndexed(final String from_id, String callbackHost, final ShareItem target, final List<ChatMessage3> chatMessage3s, final ChatMessage3 originMessage, final String originId, String savedTid, int jobChat) {
        MethodBeat.i(58446);
        RequestParams requestParams = new RequestParams();
        requestParams.put("contact_id", callbackHost);
        requestParams.put("contact_gid", savedTid);
        requestParams.put("to_contact_id", target.getId());
        StringBuilder sb = new StringBuilder();
        final StringBuilder sb2 = new StringBuilder();
        for (ChatMessage3 message3 : chatMessage3s) {
            sb.append(message3.getMid());
            sb.append(",");
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        requestParams.put("mids", sb.toString());
        // Any non-zero jobChat is sent as job_chat 1.
        if (jobChat != 0) {
            requestParams.putInt("job_chat", 1);
        }
        MemberListRequest memberForwardBusiness = new MemberListRequest(requestParams, YYWCloudOfficeApplication.getInstance(), from_id, chatMessage3s, target.getId());
        memberForwardBusiness.setCallback(result -> {
            // sb2 starts empty here and collects the card preview text inside onIndexedResult.
            onIndexedResult(chatMessage3s, callbackHost, savedTid, sb2, originId, from_id, target, originMessage, result);
        });
        memberForwardBusiness.setMethod(HttpMethod.Post);
        MethodBeat.o(58446);
    }

    // Builds a merged chat record card from the first messages (at most three) and forwards it.
    private void onIndexedResult(List list, String callbackHost, String savedTid, StringBuilder sb, String originId, String from_id, ShareItem target, ChatMessage3 originMessage, IndexIdResult result) {
        MethodBeat.i(58468);
        // Nothing is forwarded unless the call succeeded and returned a non-empty index id. The
        // toast below still shows either way.
        if (result.isSuccess() && !TextUtils.isEmpty(result.getIndexId())) {
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    ChatMessage3 msg = (ChatMessage3) list.get(i);
                    LinkSpanBuilder<FlaggedSpannableText> linkSpanBuilder = new ChatContentBuilder();
                    linkSpanBuilder.setPrefix(msg.getFromId()).setKeyword(msg.getContent()).setSuffix(msg.getTargetId()).setPrefix(callbackHost);
                    msg.setTag(linkSpanBuilder.build());
                }
            }
            String cutStr = "";
            // Lists with two or fewer messages use every item. Longer lists use only the first
            // three.
            if (list.size() <= 2) {
                for (int i2 = 0; i2 < list.size(); i2++) {
                    // Each preview line is the message text, trimmed, with pairs of ideographic
                    // spaces removed, cut to 50 characters and with newlines stripped. Messages
                    // missing a user id or a target id get no line.
                    String userName = MessageUtils.getMessageText((ChatMessage3) list.get(i2)).trim().replace("\u3000\u3000", "").trim();
                    if (userName.length() > 50) {
                        userName = userName.substring(0, 50);
                    }
                    if (!TextUtils.isEmpty(((ChatMessage3) list.get(i2)).getUserId()) && !TextUtils.isEmpty(((ChatMessage3) list.get(i2)).getTargetId())) {
                        CloudContact contact = CloudContactHelper.getInstance().findOrFetchContact(savedTid, ((ChatMessage3) list.get(i2)).getUserId());
                        // The contact name is used when one is found. Otherwise the raw user id is
                        // shown. A line reads "name：text" with a full-width colon.
                        sb.append(contact == null ? ((ChatMessage3) list.get(i2)).getUserId() : contact.getUserName());
                        sb.append("：" + userName.replaceAll("\n", cutStr));
                        sb.append("\n");
                    }
                }
            } else {
                for (int i3 = 0; i3 < 3; i3++) {
                    if (!TextUtils.isEmpty(((ChatMessage3) list.get(i3)).getUserId()) && !TextUtils.isEmpty(((ChatMessage3) list.get(i3)).getTargetId())) {
                        CloudContact contact2 = CloudContactHelper.getInstance().findOrFetchContact(savedTid, ((ChatMessage3) list.get(i3)).getUserId());
                        String username = MessageUtils.getMessageText((ChatMessage3) list.get(i3)).trim().replace("\u3000\u3000", "").trim();
                        if (username.length() > 50) {
                            username = username.substring(0, 50);
                        }
                        sb.append(contact2 == null ? ((ChatMessage3) list.get(i3)).getUserId() : contact2.getUserName());
                        sb.append("：" + username.replaceAll("\n", cutStr));
                        sb.append("\n");
                    }
                }
            }
            // This removes the final newline. For example "A：hi\nB：yo\n" becomes "A：hi\nB：yo".
            if (sb.length() > 0) {
                sb.delete(sb.length() - 1, sb.length());
            }
            MessageCard messageCard = new MessageCard();
            // The card title is originId followed by a fixed suffix.
            messageCard.setTitle(originId + "的聊天记录");
            messageCard.setDescription(sb.toString());
            // Card type 8 with url "combine_message" is what every merged forward in this class
            // sends. The index id from the server is used as the card id.
            messageCard.setType(8);
            messageCard.setUrl("combine_message");
            messageCard.setIndexId(result.getIndexId());
            messageCard.setFMidSource(from_id);
            // The card is sent through forwardMessage as a new message. Its result is reported
            // with the forward_marge_msg type.
            forwardMessage(from_id, target, new ExistingMessageBuilder(target.getName(), from_id).build(messageCard), originMessage, R.id.forward_marge_msg);
        }
        ToastUtils.showErrorWithCode(YYWCloudOfficeApplication.getInstance(), from_id, result.getCode(), result.getMessage());
        MethodBeat.o(58468);
    }

    public void combineForward(final String callbackHost, String from_id, final ShareItem target, final List<ChatMessage3> chatMessage3s, final ChatMessage3 originMessage) {
        MethodBeat.i(58447);
        RequestParams requestParams = new RequestParams();
        requestParams.put("to_contact_id", target.getId());
        // Only the first message is read here, so the list must not be empty and its index id must
        // be non-null. The parent fields are sent only when they are non-empty.
        requestParams.put("index_id", chatMessage3s.get(0).getIndexId().getId());
        requestParams.put("from_mid", chatMessage3s.get(0).getMid());
        if (!TextUtils.isEmpty(chatMessage3s.get(0).getParentIndexId())) {
            requestParams.put("parent_index_id", chatMessage3s.get(0).getParentIndexId());
        }
        if (!TextUtils.isEmpty(chatMessage3s.get(0).getParentFromMid())) {
            requestParams.put("parent_from_mid", chatMessage3s.get(0).getParentFromMid());
        }
        MemberInviteRequest memberJoinBusiness = new MemberInviteRequest(requestParams, YYWCloudOfficeApplication.getInstance(), callbackHost, chatMessage3s, target.getId());
        memberJoinBusiness.setCallback(result -> {
            onNoteResultIndexed(chatMessage3s, target, callbackHost, originMessage, result);
        });
        memberJoinBusiness.setMethod(HttpMethod.Post);
        MethodBeat.o(58447);
    }

    private void onNoteResultIndexed(List list, ShareItem target, String callbackHost, ChatMessage3 originMessage, IndexIdResult result) {
        MethodBeat.i(58467);
        if (result.isSuccess()) {
            // The card title and content are copied from the first message's index data. Only the
            // new card id comes from the server.
            if (!TextUtils.isEmpty(result.getIndexId())) {
                MessageCard messageCard = new MessageCard();
                messageCard.setFMid(((ChatMessage3) list.get(0)).getIndexId().getTitle());
                messageCard.setContent(((ChatMessage3) list.get(0)).getIndexId().getContent());
                messageCard.setCardType(8);
                messageCard.setSource("combine_message");
                messageCard.setIndexId(result.getIndexId());
                forwardMessage(callbackHost, target, new ExistingMessageBuilder(target.getName(), callbackHost).build(messageCard), originMessage, R.id.forward_marge_msg);
            }
            ToastUtils.showErrorWithCode(YYWCloudOfficeApplication.getInstance(), callbackHost, result.getCode(), result.getMessage());
        } else {
            // On failure a code of 0 is shown as 99, so the toast always carries a non-zero error
            // code.
            ToastUtils.showErrorWithCode(YYWCloudOfficeApplication.getInstance(), callbackHost, result.getCode() == 0 ? 99 : result.getCode(), result.getMessage());
        }
        MethodBeat.o(58467);
    }

    public void forwardNote(String from_id, final ShareItem target, final List<ChatMessage3> chatMessage3s, final ChatMessage3 originMessage) {
        MethodBeat.i(58448);
        RequestParams requestParams = new RequestParams();
        requestParams.put("to_contact_id", target.getId());
        // Only the note from the first message's index data is sent. The list must not be empty.
        requestParams.put("note", chatMessage3s.get(0).getIndexId().getNote());
        MemberRemoveRequest memberRemoveBusiness = new MemberRemoveRequest(requestParams, YYWCloudOfficeApplication.getInstance(), from_id);
        memberRemoveBusiness.setCallback(result -> {
            onNoteResult(chatMessage3s, target, from_id, originMessage, result);
        });
        memberRemoveBusiness.setMethod(HttpMethod.Post);
        MethodBeat.o(58448);
    }

    private void onNoteResult(List list, ShareItem target, String from_id, ChatMessage3 originMessage, IndexIdResult result) {
        MethodBeat.i(58466);
        // Apart from the request, this follows the same rule as the merged-record path: a card is
        // forwarded only on success with a non-empty index id.
        if (result.isSuccess() && !TextUtils.isEmpty(result.getIndexId())) {
            MessageCard messageCard = new MessageCard();
            messageCard.setFMid(((ChatMessage3) list.get(0)).getIndexId().getTitle());
            messageCard.setContent(((ChatMessage3) list.get(0)).getIndexId().getContent());
            messageCard.setCardType(8);
            messageCard.setSource("combine_message");
            messageCard.setIndexId(result.getIndexId());
            forwardMessage(from_id, target, new ExistingMessageBuilder(target.getName(), from_id).build(messageCard), originMessage, R.id.forward_marge_msg);
        }
        ToastUtils.showErrorWithCode(YYWCloudOfficeApplication.getInstance(), from_id, result.getCode(), result.getMessage());
        MethodBeat.o(58466);
    }

    public void prepareMessages(final String content, final ShareItem target, List<ChatMessage3> chatMessage3s, final int type) {
        MethodBeat.i(58449);
        final PositionTitleEvent titleEvent = new PositionTitleEvent();
        titleEvent.setPosition(type);
        titleEvent.setTitle(content);
        titleEvent.setFlag(true);
        titleEvent.setText3(MessageUtils.getForwardTitle(type));
        // The items are emitted on an io thread and each send happens on the main thread. The
        // title event below is posted right away with flag true, before any send finishes.
        Observable.from(chatMessage3s).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(message -> {
            sendEachMessage(target, type, content, titleEvent, message);
        }
        ,e -> {
            logError(e);
        });
        EventBus.getDefault().post(titleEvent);
        MethodBeat.o(58449);
    }

    /**
     * Forwards one message of a batch. Unlike forwardMessage it keeps the message content and send
     * flags, and it does not send an origin message afterwards.
     */
    private void sendEachMessage(final ShareItem target, final int type, final String keyword, final PositionTitleEvent titleEvent, final ChatMessage3 message) {
        MethodBeat.i(58464);
        try {
            final String gid = message.getContactId();
            String mid = message.getMid();
            message.setTargetId(target.getId());
            message.setSenderCode(YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId());
            message.setOwnerName(target.getName());
            message.setOwnerId(target.getId());
            if (message.getVoice() == null) {
                RequestParams requestParams = MessageUtils.buildReplyParams(message, false);
                ForwardSendTask forwardSendTask = new ForwardSendTask(requestParams, this.context);
                forwardSendTask.setTargetId(target.getId());
                forwardSendTask.setMessage(message);
                forwardSendTask.setMethod(HttpMethod.Post);
                forwardSendTask.setCallback(new ForwardSendTask.ForwardSendCallback() {

                    @Override
                    public void onSuccess() {
                        MethodBeat.i(58385);
                        PagedSearchEvent event = new PagedSearchEvent();
                        event.setPageSize(type);
                        event.setKeyword(keyword);
                        event.setTag(target.getId());
                        event.setFlag(true);
                        event.setText3(MessageUtils.getForwardTitle(type));
                        EventBus.getDefault().post(event);
                        MethodBeat.o(58385);
                    }

                    @Override
                    public void onFailure(int errCode, String error) {
                        MethodBeat.i(58386);
                        PagedSearchEvent event = new PagedSearchEvent();
                        event.setPageSize(type);
                        event.setFlag(false);
                        event.setKeyword(keyword);
                        event.setTag(target.getId());
                        event.setPage(errCode);
                        event.setText3(error);
                        EventBus.getDefault().post(event);
                        MethodBeat.o(58386);
                    }
                });
            } else {
                File voiceFile = new File(message.getVoice().getPath());
                if (voiceFile.exists()) {
                    message.setVoice(new MsgVoice(voiceFile.getPath(), message.getVoice().getDuration()));
                    RequestParams voiceParams = MessageUtils.buildReplyParams(message, false);
                    voiceParams.putFile("voice", voiceFile);
                    VoiceSendTask voiceSendTask = new VoiceSendTask(voiceParams, this.context);
                    voiceSendTask.setTargetId(message.getTargetId());
                    voiceSendTask.setMessage(message);
                    voiceSendTask.setMethod(HttpMethod.Post);
                    voiceSendTask.setCallback(new ForwardSendTask.ForwardSendCallback() {

                        @Override
                        public void onSuccess() {
                            MethodBeat.i(58419);
                            PagedSearchEvent event = new PagedSearchEvent();
                            event.setPageSize(type);
                            event.setKeyword(keyword);
                            event.setTag(target.getId());
                            event.setFlag(true);
                            event.setText3(MessageUtils.getForwardTitle(type));
                            EventBus.getDefault().post(event);
                            MethodBeat.o(58419);
                        }

                        @Override
                        public void onFailure(int errCode, String error) {
                            MethodBeat.i(58420);
                            PagedSearchEvent event = new PagedSearchEvent();
                            event.setPageSize(type);
                            event.setFlag(false);
                            event.setKeyword(keyword);
                            event.setTag(target.getId());
                            event.setPage(errCode);
                            event.setText3(error);
                            EventBus.getDefault().post(event);
                            MethodBeat.o(58420);
                        }
                    });
                } else {
                    RequestParams params = new RequestParams();
                    params.put("contact_id", gid);
                    params.put("mid", mid);
                    VoiceDownloadBusiness downLoadVoiceBusiness = new VoiceDownloadBusiness(params, this.context);
                    downLoadVoiceBusiness.setVoice(message.getVoice());
                    downLoadVoiceBusiness.setCallback(result -> {
                        onVoiceDownloaded(message, type, keyword, target, titleEvent, result);
                    });
                    downLoadVoiceBusiness.setMethod(HttpMethod.Get);
                }
            }
        } catch (Exception e) {
            if (e instanceof IOException) {
                message.setErrorMessage(YYWCloudOfficeApplication.getInstance().getString(R.string.bt_));
            } else {
                message.setErrorMessage(YYWCloudOfficeApplication.getInstance().getString(R.string.c26));
            }
            message.setStatus(2);
            titleEvent.setFlag(false);
            titleEvent.setText3(this.context.getString(R.string.c26));
            EventBus.getDefault().post(titleEvent);
        } finally {
            // The message is saved and dispatched on every path, whether the send was only started
            // or it failed.
            MessageStore.getInstance().saveMessage(message);
            MessageEventDispatcher.postMessage(message);
            MethodBeat.o(58464);
        }
    }

    /**
     * This mirrors onDownloadResult without the origin-message follow-up. A successful download is
     * always saved and dispatched, and a failed download posts only a failure event.
     */
    private void onVoiceDownloaded(ChatMessage3 message, int type, String keyword, ShareItem target, PositionTitleEvent titleEvent, ItemWrapper result) {
        MethodBeat.i(58465);
        if (result.isSuccess()) {
            try {
                try {
                    File voiceFile = new File(result.getItem().getPath());
                    if (voiceFile.exists()) {
                        message.setVoice(new MsgVoice(result.getItem().getPath(), result.getItem().getDuration()));
                        RequestParams requestParams = MessageUtils.buildReplyParams(message, false);
                        requestParams.putFile("voice", voiceFile);
                        VoiceSendTask voiceSendTask = new VoiceSendTask(requestParams, this.context);
                        voiceSendTask.setTargetId(message.getTargetId());
                        voiceSendTask.setMessage(message);
                        voiceSendTask.setMethod(HttpMethod.Post);
                        voiceSendTask.setCallback(new ForwardSendTask.ForwardSendCallback() {

                            @Override
                            public void onSuccess() {
                                MethodBeat.i(58401);
                                PagedSearchEvent event = new PagedSearchEvent();
                                event.setPageSize(type);
                                event.setKeyword(keyword);
                                event.setTag(target.getId());
                                event.setFlag(true);
                                event.setText3(MessageUtils.getForwardTitle(type));
                                EventBus.getDefault().post(event);
                                MethodBeat.o(58401);
                            }

                            @Override
                            public void onFailure(int errCode, String error) {
                                MethodBeat.i(58402);
                                PagedSearchEvent event = new PagedSearchEvent();
                                event.setPageSize(type);
                                event.setFlag(false);
                                event.setKeyword(keyword);
                                event.setTag(target.getId());
                                event.setPage(errCode);
                                event.setText3(error);
                                EventBus.getDefault().post(event);
                                MethodBeat.o(58402);
                            }
                        });
                    }
                } catch (Exception e) {
                    if (e instanceof IOException) {
                        message.setErrorMessage(YYWCloudOfficeApplication.getInstance().getString(R.string.bt_));
                    } else {
                        message.setErrorMessage(YYWCloudOfficeApplication.getInstance().getString(R.string.c26));
                    }
                    message.setStatus(2);
                    titleEvent.setFlag(false);
                    titleEvent.setText3(this.context.getString(R.string.c26));
                    EventBus.getDefault().post(titleEvent);
                }
            } catch (Throwable th) {
                MessageStore.getInstance().saveMessage(message);
                MessageEventDispatcher.postMessage(message);
                MethodBeat.o(58465);
                throw th;
            }
            MessageStore.getInstance().saveMessage(message);
            MessageEventDispatcher.postMessage(message);
        } else {
            PagedSearchEvent event = new PagedSearchEvent();
            event.setPageSize(type);
            event.setFlag(false);
            event.setKeyword(keyword);
            event.setTag(target.getId());
            EventBus.getDefault().post(event);
        }
        MethodBeat.o(58465);
    }

    private static void logError(Throwable e) {
        MethodBeat.i(58463);
        e.printStackTrace();
        MethodBeat.o(58463);
    }

    public void markMessages(String contactId, String mids, int role) {
        MethodBeat.i(58450);
        RequestParams params = new RequestParams();
        params.put("contact_id", contactId);
        params.put("mids", mids);
        // The role is added to the request only when it is 1. The task still gets the role value
        // in every case.
        if (role == 1) {
            params.putInt("role", role);
        }
        MarkMessagesTask markMessagesTask = new MarkMessagesTask(params, this.context, mids, contactId);
        markMessagesTask.setType(role);
        markMessagesTask.setMethod(HttpMethod.Post);
        MethodBeat.o(58450);
    }

    public void cleanMessages(String tid) {
        MethodBeat.i(58451);
        RequestParams params = new RequestParams();
        params.put("contact_id", tid);
        params.putInt("clean", 1);
        TopicNoticeTask noticeBusiness = new TopicNoticeTask(params, this.context);
        noticeBusiness.toTestDomain(tid);
        noticeBusiness.setMethod(HttpMethod.Post);
        MethodBeat.o(58451);
    }

    public void sendVoice(String tid, MsgVoice voice, String mids) {
        MethodBeat.i(58452);
        RequestParams params = new RequestParams();
        params.put("contact_id", tid);
        params.put("mid", voice.getMid());
        params.put("voice_id", voice.getVoiceId());
        // Any non-empty mids string adds role 1. The mids value itself is not sent.
        if (!TextUtils.isEmpty(mids)) {
            params.putInt("role", 1);
        }
        MessageEditRequest saveBusiness = new MessageEditRequest(params, this.context);
        saveBusiness.setMessage(voice);
        saveBusiness.setMethod(HttpMethod.Post);
        MethodBeat.o(58452);
    }

    public void sendVoiceReply(ChatMessage3 message) {
        MethodBeat.i(58453);
        sendVoiceReplyOption(message, false);
        MethodBeat.o(58453);
    }

    /**
     * When building or sending fails, the message is stored with status 2 and an error text. A
     * missing voice file gets the dew text and every other error gets c26.
     */
    public void sendVoiceReplyOption(ChatMessage3 message, boolean isHideMsg) {
        MethodBeat.i(58454);
        try {
            AnrTraceCopier.log(11, "reply msg voice begin send msg primary key id=" + message.getId() + " , time=" + System.currentTimeMillis());
            File voiceFile = new File(message.getVoice().getPath());
            RequestParams requestParams = MessageUtils.buildReplyParams(message, isHideMsg);
            requestParams.putFile("voice", voiceFile);
            ReplyVoiceTask replyVoiceTask = new ReplyVoiceTask(requestParams, this.context, message, message.getTargetId());
            replyVoiceTask.setMethod(HttpMethod.Post);
            AnrTraceCopier.log(11, "reply msg voice end send msg primary key id=" + message.getId() + " , time=" + System.currentTimeMillis());
        } catch (Exception e) {
            message.setStatus(2);
            message.setErrorMessage(this.context.getString(e instanceof FileNotFoundException ? R.string.dew : R.string.c26));
            MessageStore.getInstance().saveMessage(message);
            MessageEventDispatcher.postMessage(message);
            AnrTraceCopier.log(11, "reply msg voice primary key id=" + message.getId() + " , time=" + System.currentTimeMillis() + " e=" + e.toString());
        }
        MethodBeat.o(58454);
    }

    public void sendReply(ChatMessage3 message) {
        MethodBeat.i(58455);
        sendReplyOption(message, false);
        MethodBeat.o(58455);
    }

    /**
     * The timestamps logged at the start and end bracket the setup of the reply task. On failure
     * the message is stored with status 2 and the c26 error.
     */
    public void sendReplyMessage(ChatMessage3 message, boolean isHide, boolean isTopic) {
        MethodBeat.i(58456);
        try {
            AnrTraceCopier.log(11, "reply msg begin send msg primary key id=" + message.getId() + " , time=" + System.currentTimeMillis());
            RequestParams requestParams = MessageUtils.buildReplyParams(message, isHide);
            ReplyMsgTask replyMsgTask = new ReplyMsgTask(requestParams, this.context, message, message.getTargetId(), isTopic);
            replyMsgTask.execute(HttpMethod.Post);
            AnrTraceCopier.log(11, "reply msg end send msg primary key id=" + message.getId() + " , time=" + System.currentTimeMillis());
        } catch (Exception e) {
            message.setStatus(2);
            message.setErrorMessage(this.context.getString(R.string.c26));
            MessageStore.getInstance().saveMessage(message);
            MessageEventDispatcher.postMessage(message);
            AnrTraceCopier.log(11, "reply msg primary key id=" + message.getId() + " , time=" + System.currentTimeMillis() + " e=" + e.toString());
        }
        MethodBeat.o(58456);
    }

    public void sendReplyOption(ChatMessage3 message, boolean isHideMsg) {
        MethodBeat.i(58457);
        sendReplyMessage(message, isHideMsg, false);
        MethodBeat.o(58457);
    }

    /**
     * Builds the range query used for history fetches. contacts maps flag to [beginMid, endMid].
     * For example flag "t1", begin "0" and end "500" give {"t1":["0","500"]}. Order and limit are
     * sent as strings.
     */
    private RequestParams buildContactsParams(String flag, String beginMid, String endMid, int limit, int order) throws JSONException {
        MethodBeat.i(58458);
        RequestParams params = new RequestParams();
        params.put("order", "" + order);
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(beginMid);
        jsonArray.put(endMid);
        jsonObject.put(flag, jsonArray);
        params.put("contacts", jsonObject.toString());
        params.put("limit", "" + limit);
        MethodBeat.o(58458);
        return params;
    }

    public void searchMessages(String content) {
        MethodBeat.i(58459);
        RequestParams params = new RequestParams();
        // Newlines in the keyword are sent as spaces.
        params.put("keyword", content.replaceAll("\n", " "));
        MemberListBusiness2 business = new MemberListBusiness2(params, this.context);
        business.toTestDomain(content);
        business.executeRequest(HttpMethod.Get);
        MethodBeat.o(58459);
    }

    public void fetchContactMessages(String beginMid, String endMid, String tid, int role) {
        MethodBeat.i(58460);
        try {
            // Requests the range from "0" to beginMid for tid with order 3. endMid is only used to
            // resolve the host.
            RequestParams params = buildContactsParams(tid, "0", beginMid, ChatMessage3.PAGE_SIZE, 3);
            if (role == 1) {
                params.put("role", "" + role);
            }
            SendMessageBusiness2 contactMessageBusiness = new SendMessageBusiness2(params, this.context);
            contactMessageBusiness.setGroupId(tid);
            contactMessageBusiness.setMessageId(endMid);
            contactMessageBusiness.setMessageType(role);
            contactMessageBusiness.setMethod(HttpMethod.Get);
        } catch (Exception e) {
        }
        MethodBeat.o(58460);
    }

    public void fetchMessageHistory(String beginMid, String endMid, String tid, boolean isMore, int role) {
        MethodBeat.i(58461);
        try {
            // When loading more, the range is [beginMid, "0"] with order 0. Otherwise it is ["0",
            // beginMid] with order 1.
            RequestParams params = isMore ? buildContactsParams(tid, beginMid, "0", ChatMessage3.PAGE_SIZE, 0) : buildContactsParams(tid, "0", beginMid, ChatMessage3.PAGE_SIZE, 1);
            if (role == 1) {
                // As in markMessages, the role is sent only when it is 1.
                params.putInt("role", role);
            }
            SendMessageBusiness2 business = new SendMessageBusiness2(params, this.context);
            business.setGroupId(tid);
            business.setMessageId(endMid);
            business.setNeedNotify(isMore);
            business.setMessageType(role);
            business.setMethod(HttpMethod.Get);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(58461);
    }

    // Collects the mid ranges of chats that need syncing in the background, then requests the missing logs.
    public void reportLatestMids(final List<RecentContact> recentContacts) {
        MethodBeat.i(58462);
        new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] params) {
                MethodBeat.i(58430);
                JSONObject buildContactsJson = buildContactsJson((Void[]) params);
                MethodBeat.o(58430);
                return buildContactsJson;
            }

            @Override
            protected void onPostExecute(Object obj) {
                MethodBeat.i(58429);
                postResult((JSONObject) obj);
                MethodBeat.o(58429);
            }

            protected void postResult(JSONObject object) {
                MethodBeat.i(58427);
                // postResult is called from onPostExecute on the main thread. A null object means
                // there is nothing to sync, so no request is made.
                super.onPostExecute(object);
                if (object != null) {
                    RequestParams requestParams = new RequestParams();
                    requestParams.put("contacts", object.toString());
                    // Order 2 is the value used for this background sync request.
                    requestParams.put("order", "2");
                    requestParams.putInt("limit", ChatMessage3.PAGE_SIZE);
                    AsynchronizeChatlogBusiness business = new AsynchronizeChatlogBusiness(requestParams, MessageSender.this.context);
                    business.setRecentContacts(recentContacts);
                    business.setMethod(HttpMethod.Post);
                }
                MethodBeat.o(58427);
            }

            protected JSONObject buildContactsJson(Void... voids) {
                MethodBeat.i(58428);
                try {
                    if (recentContacts.size() > 0) {
                        JSONObject jsonObject = new JSONObject();
                        for (RecentContact recentContact : recentContacts) {
                            // Only recent contacts of type 1, 2 or 501013 are considered.
                            if (recentContact.getType() == 2 || recentContact.getType() == 1 || recentContact.getType() == 501013) {
                                String lastestMid = MessageStore.getInstance().getOldestUnsentMid(recentContact.getTid());
                                Logger.debug("lastestMid =" + lastestMid + " mid=" + recentContact.getMid() + " tid=" + recentContact.getTid());
                                // If the stored oldest unsent mid or the contact's mid is missing,
                                // the range ["0","0"] is sent for that chat.
                                if (TextUtils.isEmpty(lastestMid) || TextUtils.isEmpty(recentContact.getMid())) {
                                    JSONArray contactArray = new JSONArray();
                                    contactArray.put("0");
                                    contactArray.put("0");
                                    jsonObject.put(recentContact.getTid(), contactArray);
                                } else if (Long.valueOf(recentContact.getMid()).longValue() > Long.valueOf(lastestMid).longValue()) {
                                    JSONArray midRange = new JSONArray();
                                    midRange.put(recentContact.getMid());
                                    midRange.put(lastestMid);
                                    jsonObject.put(recentContact.getTid(), midRange);
                                }
                            }
                        }
                        // An empty object returns null, so no request is sent when no chat needs
                        // syncing.
                        if (jsonObject.keys().hasNext()) {
                            MethodBeat.o(58428);
                            return jsonObject;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MethodBeat.o(58428);
                return null;
            }
        }.execute(new Void[0]);
        MethodBeat.o(58462);
    }
}
