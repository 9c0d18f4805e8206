package com.melverel.cloudoffice.UI.Message.presenter;

import com.melverel.cloudoffice.UI.Note.request2.NoteCallback;
import com.melverel.cloudoffice.UI.Note.request2.NoteRequester;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.Base.RxWeakPresenter;
import com.melverel.cloudoffice.Download.New.task.DownloadStatus;
import com.melverel.cloudoffice.Download.params.DownloadParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarAddSetTimeActivity;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarEvent3;
import com.melverel.cloudoffice.UI.File.activity.FileActivity;
import com.melverel.cloudoffice.UI.File.activity.FileChooseFolderActivity;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.File.request.FileDownloadClient;
import com.melverel.cloudoffice.UI.File.utils.FileOpenHelper;
import com.melverel.cloudoffice.UI.Message.Adapter.AbsChatAdapter;
import com.melverel.cloudoffice.UI.Message.activity.GroupDetailActivity;
import com.melverel.cloudoffice.UI.Message.activity.MsgSmileyPreviewActivity;
import com.melverel.cloudoffice.UI.Message.builder.ContactTitleResolver;
import com.melverel.cloudoffice.UI.Message.business.UpdateInviteManageNoticeBusiness;
import com.melverel.cloudoffice.UI.Message.cache.MessageStore;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.ContactInfo;
import com.melverel.cloudoffice.UI.Message.entity.GroupMemberCard;
import com.melverel.cloudoffice.UI.Message.entity.FileFolderMessage;
import com.melverel.cloudoffice.UI.Message.entity.MsgFileModel;
import com.melverel.cloudoffice.UI.Message.entity.MsgNotice;
import com.melverel.cloudoffice.UI.Message.entity.MsgNoticeFile;
import com.melverel.cloudoffice.UI.Message.entity.OfficeFolder;
import com.melverel.cloudoffice.UI.Message.entity.ScheduleInfo;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;
import com.melverel.cloudoffice.UI.Message.presenter4.GroupMemberHelper;
import com.melverel.cloudoffice.UI.Message.presenter4.MessageSender;
import com.melverel.cloudoffice.UI.Message.presenter4.UploadTaskManager;
import com.melverel.cloudoffice.UI.Message.b.callbacks.MessageView;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Task.Activity.TaskPublishActivity;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.Upload.activity.LocalFileChooseActivity;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ShareHelper;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.dynamicview.DynamicListView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import de.greenrobot.event.EventBus;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for one chat screen. displayName and groupId describe the open conversation, and most
 * file, forward and naming decisions branch on whether groupId is a friend chat, a group chat or
 * an anonymous group. Every public method brackets its body with MethodBeat.i/o using the same id,
 * and each early return must call o first so the pair stays balanced.
 */
public class ChatMessagePresenter extends RxWeakPresenter<MvpView> {
    private NoteRequester noteHelper;
    private MessageSender messageDeleter;
    private GroupMemberHelper memberHelper;
    private String displayName;
    private String groupId;
    private boolean anonymous;
    /**
     * Holds the message waiting for the user to pick an account group. It is set in
     * chooseGroupForTask and consumed later by onGroupChosen.
     */
    private ChatMessage3 pendingMessage;

    public ChatMessagePresenter(String displayName, String groupId, NoteCallback apiCallback) {
        MethodBeat.i(53269);
        this.displayName = displayName;
        this.groupId = groupId;
        noteHelper = new NoteRequester(getContext(), apiCallback);
        messageDeleter = new MessageSender(getContext());
        memberHelper = new GroupMemberHelper(getContext());
        MethodBeat.o(53269);
    }

    /**
     * Turning anonymous on replaces displayName with the current user's member name in this group,
     * when that member is found. Turning it off does not restore the earlier name, so displayName
     * keeps the member name from then on.
     */
    public void setAnonymous(boolean anonymous) {
        MethodBeat.i(53270);
        this.anonymous = anonymous;
        if (anonymous) {
            TgroupMember member = TgroupManager.getInstance().findMember(groupId, YYWCloudOfficeApplication.getInstance().getCurrentUser().getAccountName());
            if (member != null) {
                displayName = member.getName();
            }
        }
        MethodBeat.o(53270);
    }

    @Override
    public void setView(MvpView v) {
        MethodBeat.i(53271);
        super.setView(v);
        MethodBeat.o(53271);
    }

    @Override
    public void detachView(MvpView v) {
        MethodBeat.i(53272);
        super.detachView(v);
        MethodBeat.o(53272);
    }

    /**
     * Builds the long-press menu for a notice message. The entry R.string.ci_ is offered only when
     * the first uid in the notice is still a member, and then only to the creator, or to a manager
     * when the target is not itself a manager. Exactly one of yl or yk is always appended last: yl
     * for notice type 7, yk for any other type. Assumes getNotice() is non-null.
     */
    public Integer[] getMenuItems(ChatMessage3 msg) {
        MethodBeat.i(53273);
        List<Integer> action = new ArrayList<>();
        MsgNotice notice = msg.getNotice();
        if (notice.getUidList() != null && notice.getUidList().size() > 0) {
            TgroupMember member = TgroupManager.getInstance().findMember(msg.getChatId(), notice.getUidList().get(0));
            if (member != null) {
                if (MessageUtils.isCreator(msg.getChatId())) {
                    action.add(R.string.ci_);
                } else if (MessageUtils.isCurrentUserManager(msg.getChatId())) {
                    if (!MessageUtils.isGroupManager(msg.getChatId(), notice.getUidList().get(0))) {
                        action.add(R.string.ci_);
                    }
                }
            }
        }
        if (notice.getType() == 7) {
            action.add(R.string.yl);
        } else {
            action.add(R.string.yk);
        }
        // The result holds one to two resource ids, in display order.
        Integer[] array = action.toArray(new Integer[action.size()]);
        MethodBeat.o(53273);
        return array;
    }

    /**
     * Only ci_, yk and yl are handled; other ids are ignored. Nothing happens when no view is
     * attached.
     */
    public void handleMenuSelect(ChatMessage3 msg, int menuStringId) {
        MethodBeat.i(53274);
        MessageView view = (MessageView) getView();
        if (view != null) {
            switch (menuStringId) {
                case R.string.ci_:
                    // Re-checks the notice and uid list because the member may have left between
                    // building the menu and selecting from it. Only the first uid in the list is
                    // removed.
                    if (msg.getNotice() != null && msg.getNotice().getUidList() != null && msg.getNotice().getUidList().size() > 0) {
                        String memberId = msg.getNotice().getUidList().get(0);
                        TgroupMember member = TgroupManager.getInstance().findMember(msg.getChatId(), memberId);
                        if (member != null) {
                            List<TgroupMember> members = new ArrayList<>();
                            members.add(member);
                            memberHelper.removeMembers(msg.getChatId(), members);
                        }
                    }
                    break;
                case R.string.yk:
                case R.string.yl:
                    view.showSubtitle(msg.getNotice().getRemark());
                    break;
            }
        }
        MethodBeat.o(53274);
    }

    /**
     * Dispatches one "more" menu action. Every case except ap7 and b9w only forwards to the
     * attached view; nothing runs if the view has been detached.
     */
    public void handleMoreAction(ChatMessage3 msg, int stringId, AbsChatAdapter adapter) {
        MethodBeat.i(53275);
        MessageView view = (MessageView) getView();
        if (view != null) {
            switch (stringId) {
                case R.string.ap7:
                    String orgText = "";
                    // The clipboard text depends on the extra-data type and subtype. Type 6, and
                    // type 0 with subtype 1, 2 or 6, give content, then "#", a newline and the
                    // title. Type 0 subtype 5 uses a formatted string. Type 12 gives the title and
                    // content on two lines. Type 4 builds a location block. Anything else,
                    // including no extra data, copies the plain text with emotion tags formatted.
                    if (msg.getExtraData() != null && msg.getExtraData().getType() == 6) {
                        orgText = msg.getExtraData().getContent() + "#\n" + msg.getExtraData().getTitle();
                    } else if (msg.getExtraData() != null && msg.getExtraData().getType() == 0 && msg.getExtraData().getSubType() == 5) {
                        orgText = getContext().getString(R.string.cy9, msg.getExtraData().getTitle(), msg.getExtraData().getContent());
                    } else if (msg.getExtraData() != null && msg.getExtraData().getType() == 12) {
                        orgText = msg.getExtraData().getTitle() + "\n" + msg.getExtraData().getContent();
                    } else if (msg.getExtraData() != null && msg.getExtraData().getType() == 4) {
                        StringBuilder builder = new StringBuilder();
                        try {
                            // The content of a type-4 message is "longitude,latitude". Index 1
                            // goes into the latitude parameter and index 0 into the longitude
                            // parameter. For example, "116.3,39.9" yields latitude=39.9 and
                            // longtitude=116.3. Any other number of parts leaves the builder
                            // empty, so an empty string is copied.
                            String[] addrLatitude = msg.getExtraData().getContent().split(",");
                            if (addrLatitude.length == 2) {
                                if (msg.isFromSelf()) {
                                    builder.append(AccountUtil.getCurrentContact().getUserName());
                                } else {
                                    GroupMemberCard contactInfo = new ContactTitleResolver().setTid(msg.getChatId())
                                            .setUid(msg.getSenderId()).setGid(displayName).build();
                                    if (contactInfo != null) {
                                        builder.append(contactInfo.getName());
                                    } else {
                                        if (adapter != null) {
                                            builder.append(adapter.getContactName(msg.getSenderId()));
                                        }
                                    }
                                }
                                builder.append(" （");
                                builder.append(msg.getSenderId());
                                builder.append("）");
                                // getSendTime() is in seconds; multiplying by 1000L converts it to
                                // milliseconds for Date and avoids int overflow.
                                builder.append(DateFormatUtil.getInstance().formatDateSmartText(new Date(msg.getSendTime() * 1000L)));
                                builder.append("\n");
                                builder.append("http://location.cloudoffice.example/location/?");
                                builder.append("latitude=");
                                builder.append(addrLatitude[1]);
                                builder.append("&longtitude=");
                                builder.append(addrLatitude[0]);
                                builder.append("&title=");
                                // Title and description are URL-encoded with UTF-8 only inside the
                                // link. The plain copies appended after it stay unencoded, for
                                // people to read. UTF-8 is always supported, so the catch below is
                                // not expected to run.
                                builder.append(URLEncoder.encode(msg.getExtraData().getTitle(), "UTF-8"));
                                builder.append("&desc=");
                                builder.append(URLEncoder.encode(msg.getExtraData().getDesc(), "UTF-8"));
                                builder.append("\n");
                                builder.append(msg.getExtraData().getTitle());
                                builder.append("(");
                                builder.append(msg.getExtraData().getDesc());
                                builder.append(")");
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        orgText = builder.toString();
                    } else if (msg.getExtraData() != null && msg.getExtraData().getType() == 0 && (msg.getExtraData().getSubType() == 2 || msg.getExtraData().getSubType() == 1 || msg.getExtraData().getSubType() == 6)) {
                        orgText = msg.getExtraData().getContent() + "#\n" + msg.getExtraData().getTitle();
                    } else {
                        orgText = MessageUtils.formatEmotionTags(msg.getText());
                    }
                    DisplayUtil.copyToClipboard(orgText, getContext());
                    ToastUtils.showWithType(getContext(), getContext().getString(R.string.ap9), 1);
                    break;
                case R.string.dn:
                    view.onMessageForwarded(msg);
                    break;
                case R.string.b9w:
                    // An image is forwarded as a picture, and the full image is preferred over the
                    // thumbnail. The break inside the if keeps image messages out of
                    // forwardMessage.
                    if (msg.getImage() != null || msg.getThumb() != null) {
                        ShareHelper.share((Activity) getContext(), R.id.forward_pic, R.string.b9w, msg.getImage() != null ? msg.getImage() : msg.getThumb(), null, true, true, true);
                        break;
                    }
                    forwardMessage(msg);
                    break;
                case R.string.a8c:
                    view.onMessagePinned(msg);
                    break;
                case R.string.cpc:
                    view.onMessageMarked(msg);
                    break;
                case R.string.bs4:
                    view.onMessageUnmarked(msg);
                    break;
                case R.string.c24:
                    view.onMessageReplied(msg);
                    break;
                case R.string.df3:
                    view.onMessageEdited(msg);
                    break;
                case R.string.a7i:
                    view.onMessageCopied(msg);
                    break;
                case R.string.c7b:
                    view.showEmpty();
                    chooseGroupForTask(view, msg);
                    break;
                case R.string.dg0:
                    view.showWarning(msg.getMid());
                    break;
                case R.string.au7:
                    view.onMessageRead(msg);
                    break;
                case R.string.afh:
                    view.onMessageRecalled(msg);
                    break;
                // Toggling anonymous here changes the shared chat setting and the view's editable
                // state, but not this presenter's anonymous field; that changes only through
                // setAnonymous.
                case R.string.bsi:
                    SettingManager.getInstance().getChatSettings().setAnonymous(true);
                    view.setEditable(true);
                    break;
                case R.string.brv:
                    SettingManager.getInstance().getChatSettings().setAnonymous(false);
                    view.setEditable(false);
                    break;
            }
        }
        MethodBeat.o(53275);
    }

    /**
     * Remembers msg so that onGroupChosen can finish the task. With exactly one account group, the
     * task is created at once. With more than one, the view is told through onMessageDeleted. With
     * no groups, or a null list, nothing happens.
     */
    private void chooseGroupForTask(MessageView view, final ChatMessage3 msg) {
        MethodBeat.i(53276);
        pendingMessage = msg;
        final List<AccountManager2.AccountGroup> groups = YYWCloudOfficeApplication.getInstance().getCurrentUser().getGroups();
        if (groups != null) {
            if (groups.size() > 1) {
                view.onMessageDeleted(msg);
            } else if (groups.size() == 1) {
                AccountManager2.AccountGroup group = groups.get(0);
                createTaskFromMessage(group, msg);
            }
        }
        MethodBeat.o(53276);
    }

    /**
     * Uses the message saved by chooseGroupForTask. It must follow that call, or pendingMessage is
     * null.
     */
    public void onGroupChosen(AccountManager2.AccountGroup accountGroup) {
        MethodBeat.i(53277);
        createTaskFromMessage(accountGroup, pendingMessage);
        MethodBeat.o(53277);
    }

    /**
     * Opens the task publisher filled from msg. The member set depends on the chat kind. In a
     * friend chat, only the current user is added, looked up synchronously. In a flagged group,
     * the current user's member record is renamed from the account contact. When the owner uid
     * matches the account group, every resolvable member goes into the member list and the current
     * user is also added separately. Otherwise the current user is resolved off the main thread.
     * publish() runs only after the members are collected. It is skipped when the contact lookup
     * yields nothing, and in the flagged and owner branches also when the group is not cached.
     */
    private void createTaskFromMessage(final AccountManager2.AccountGroup accountGroup, final ChatMessage3 msg) {
        MethodBeat.i(53278);
        TaskPublishActivity.Builder builder = new TaskPublishActivity.Builder(getContext()).init().setGroupName(accountGroup.getName())
                .setPublishType(1);
        if (msg.getNotice() == null) {
            // Escapes < and > before wrapping, so the text cannot inject tags. Then every line
            // break becomes a paragraph break. "\r\n" is replaced first, so it yields one break
            // rather than two. For example, "a\r\nb" becomes "<p>a</p><p>b</p>". Notice messages
            // get no body.
            String body = "<p>" + msg.getText().replaceAll("<", "&lt;").replaceAll(">", "&gt;")
                    .replaceAll("\r\n", "</p><p>").replaceAll("\n", "</p><p>").replaceAll("\r", "</p><p>")
                    + "</p>";
            builder.setContent(body);
        }
        if (MessageUtils.getMessageType(msg.getChatId()) == ChatMessage3.MessageType.MSG_TYPE_FRIEND) {
            CloudContact contact = CloudContactHelper.getInstance()
                    .findOrFetchContact(accountGroup.getName(), YYWCloudOfficeApplication.getInstance().getCurrentUser().getAccountName());
            if (contact != null) {
                TgroupMember u = new TgroupMember();
                u.setUid(contact.getUserId());
                u.setFace(contact.getFullFaceUrl());
                u.setName(contact.getUserName());
                builder.addMember(u);
                builder.publish();
            }
        } else if (MessageUtils.isGroupFlagged(msg.getChatId())) {
            Tgroup tgroup = TgroupManager.getInstance().getTgroupByTid(msg.getChatId());
            if (tgroup != null) {
                Observable.from(tgroup.getMembers())
                        .filter(member -> member.getUid().equals(YYWCloudOfficeApplication.getInstance().getCurrentUser().getAccountName()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(tgroupMember -> {
                            CloudContact contact = AccountUtil.getContact(accountGroup.getName());
                            if (contact != null) {
                                tgroupMember.setName(contact.getUserName());
                            }
                            builder.addMember(tgroupMember);
                        }, throwable -> throwable.printStackTrace(), () -> builder.publish());
            }
        } else if (msg.getOwnerUid().equals(accountGroup.getName())) {
            Tgroup tgroup = TgroupManager.getInstance().getTgroupByTid(msg.getChatId());
            if (tgroup != null) {
                final List<TgroupMember> list = new ArrayList<>();
                Observable.from(tgroup.getMembers())
                        .map(member -> {
                            CloudContact contact = CloudContactHelper.getInstance().findOrFetchContact(accountGroup.getName(), member.getUid());
                            if (contact != null) {
                                member.setName(contact.getUserName());
                                member.setFace(contact.getFullFaceUrl());
                                return member;
                            }
                            return null;
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(tgroupMember -> {
                            if (tgroupMember != null) {
                                if (tgroupMember.getUid().equals(YYWCloudOfficeApplication.getInstance().getCurrentUser().getAccountName())) {
                                    builder.addMember(tgroupMember);
                                }
                                list.add(tgroupMember);
                            }
                        }, throwable -> throwable.printStackTrace(), () -> {
                            // setMembers gets the full resolved list only after every member has
                            // been seen. The current user was already added through addMember
                            // above.
                            builder.setMembers(list);
                            builder.publish();
                        });
            }
        } else {
            // The chat id only starts the stream; the map ignores it and resolves the current
            // user's contact on the io thread. When no contact is found, the task is never
            // published.
            Observable.just(msg.getChatId()).map(s -> {
                CloudContact contact = CloudContactHelper.getInstance().findOrFetchContact(accountGroup.getName(),
                        YYWCloudOfficeApplication.getInstance().getCurrentUser().getAccountName());
                if (contact != null) {
                    TgroupMember u = new TgroupMember();
                    u.setUid(contact.getUserId());
                    u.setFace(contact.getFullFaceUrl());
                    u.setName(contact.getUserName());
                    return u;
                }
                return null;
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(member -> {
                        if (member != null) {
                            builder.addMember(member);
                            builder.publish();
                            Logger.debug("chat id= " + msg.getChatId() + " contact launch");
                        }
                    });
        }
        Logger.debug("handlerChooseGroupPostTask body=" + msg.getText());
        MethodBeat.o(53278);
    }

    /**
     * Status 0 means the message has reached the server. Deleting it needs the network and calls
     * markMessages. In a group, it is allowed only for managers or the creator; other users get a
     * toast and the local copy stays. A message with any other status is local only: its upload
     * task is cancelled and it is removed locally, online or offline. Online, the cache for
     * displayName is cleared afterwards in every case.
     */
    public void handleDeleteMessage(ChatMessage3 chatMessage, int menuId) {
        MethodBeat.i(53279);
        MessageView view = (MessageView) getView();
        if (NetworkUtil.isNetworkAvailable(getContext())) {
            // The chat kind is taken from groupId here, as in most methods.
            if (MessageUtils.getMessageType(groupId) == ChatMessage3.MessageType.MSG_TYPE_FRIEND) {
                if (chatMessage.getStatus() == 0) {
                    messageDeleter.markMessages(chatMessage.getChatId(), chatMessage.getMid(), menuId);
                    view.showToast2(getContext().getString(R.string.aj0));
                    MessageStore.getInstance().deleteMessage(chatMessage.getMsgId(), chatMessage.getChatId());
                } else {
                    if (chatMessage.getUploadInfo() != null) {
                        UploadTaskManager.getInstance().deleteUploadTask(chatMessage.getUploadInfo().getTaskId());
                    }
                    MessageStore.getInstance().deleteMessage(chatMessage.getMsgId(), chatMessage.getChatId());
                    view.showTitle(chatMessage.getMsgId());
                }
            } else {
                if (chatMessage.getStatus() == 0) {
                    if (MessageUtils.isManagerOrCreator(groupId)) {
                        messageDeleter.markMessages(chatMessage.getChatId(), chatMessage.getMid(), menuId);
                        view.showToast2(getContext().getString(R.string.aj0));
                        MessageStore.getInstance().deleteMessage(chatMessage.getMsgId(), chatMessage.getChatId());
                    } else {
                        ToastUtils.show(getContext(), getContext().getString(R.string.bxh));
                    }
                } else {
                    if (chatMessage.getUploadInfo() != null) {
                        UploadTaskManager.getInstance().deleteUploadTask(chatMessage.getUploadInfo().getTaskId());
                    }
                    MessageStore.getInstance().deleteMessage(chatMessage.getMsgId(), chatMessage.getChatId());
                    view.showTitle(chatMessage.getMsgId());
                }
            }
            new MessageApiPresenter().clearCacheFor(displayName);
        } else {
            if (chatMessage.getStatus() == 0) {
                ToastUtils.showNoNetwork(getContext());
            } else {
                if (chatMessage.getUploadInfo() != null) {
                    UploadTaskManager.getInstance().deleteUploadTask(chatMessage.getUploadInfo().getTaskId());
                }
                MessageStore.getInstance().deleteMessage(chatMessage.getMsgId(), chatMessage.getChatId());
                view.showTitle(chatMessage.getMsgId());
            }
        }
        MethodBeat.o(53279);
    }

    /**
     * Forwards by extra-data type. Types 0 and 12 are links, and whether they count as external is
     * decided from the content. Type 2 is a business card, 4 a location, 5 a customer card, 6 a
     * dynamic and 8 a merged message. Other types do nothing. Link subtypes 7, 10 and 12, and type
     * 12 itself, are credited to the owner uid instead of displayName.
     */
    public void forwardMessage(ChatMessage3 msg) {
        MethodBeat.i(53280);
        if (msg.getExtraData() != null) {
            boolean isExternalUrl;
            switch (msg.getExtraData().getType()) {
                case 0:
                    isExternalUrl = WebUtils.isExternalWebUrl(msg.getExtraData().getContent());
                    if (msg.getExtraData().getSubType() == 7
                            || msg.getExtraData().getSubType() == 12
                            || msg.getExtraData().getSubType() == 10) {

                        ShareHelper.share((Activity) getContext(), R.id.forward_url, R.string.b9w, msg.getExtraData(),
                                msg.getOwnerUid(), false, true, isExternalUrl);
                    } else {
                        ShareHelper.share((Activity) getContext(), R.id.forward_url, R.string.b9w, msg.getExtraData(),
                                displayName, true, true, isExternalUrl);
                    }
                    break;
                case 2:
                    ShareHelper.share((Activity) getContext(), R.id.forward_business_card, R.string.b9w, msg.getExtraData(),
                            displayName, true, true, true);
                    break;
                case 6:
                    ShareHelper.share((Activity) getContext(), R.id.forward_dynamic, R.string.b9w, msg.getExtraData(),
                            displayName, true, true, false);
                    break;
                case 4:
                    ShareHelper.share((Activity) getContext(), R.id.forward_location, R.string.b9w, msg.getExtraData(),
                            displayName, true, true, true);
                    break;
                case 5:
                    ShareHelper.share((Activity) getContext(), R.id.forward_customer_card, R.string.b9w, msg.getExtraData(),
                            displayName, true, true, false);
                    break;
                case 12:
                    isExternalUrl = WebUtils.isExternalWebUrl(msg.getExtraData().getContent());
                    ShareHelper.share((Activity) getContext(), R.id.forward_url, R.string.b9w, msg.getExtraData(),
                            msg.getOwnerUid(), true, true, isExternalUrl);
                    break;
                case 8:
                    List<ChatMessage3> chatmessages = new ArrayList<>();
                    chatmessages.add(msg);
                    String newSrc = getSenderName(msg);
                    ShareHelper.share((Activity) getContext(), R.id.forward_single_marge_msg, R.string.b9w, chatmessages, displayName, true, true, true, msg.getExtraData().getTitle(), newSrc);
                    break;
            }
        } else {
            List<ChatMessage3> chatMessages = new ArrayList<>();
            // The copy being forwarded is flagged so that it is not shown as forwardable again.
            msg.setShowForward(false);
            chatMessages.add(msg);
            boolean isFileMsg = msg.getFolder() != null;
            if (isFileMsg) {
                // Only the first file model decides the source, so a file message must have at
                // least one model.
                MsgFileModel fileModel = msg.getFolder().getFileModels().get(0);
                String source;
                if (msg.isFromSelf()) {
                    if (MessageUtils.isGroupFlagged(msg.getChatId())) {
                        // In a flagged group, a message the user sent keeps its original group id
                        // when there is one; otherwise it falls back to the user's display name.
                        source = TextUtils.isEmpty(fileModel.getOrgGid()) ? getSelfDisplayName() : fileModel.getOrgGid();
                    } else {
                        source = fileModel.getGid();
                    }
                } else {
                    if (MessageUtils.isGroupFlagged(msg.getChatId())) {
                        source = getSelfDisplayName();
                    } else {
                        source = fileModel.getGid();
                    }
                    // Received files in a named group are tagged with from 5 and the group id with
                    // every "T" removed, for example "T123" becomes "123". In other chats, from is
                    // reset to 0. Files the user sent keep their tags.
                    if (isGroupNotAnonymous()) {
                        for (MsgFileModel item : msg.getFolder().getFileModels()) {
                            item.from = 5;
                            item.grid = groupId.replace("T", "");
                        }
                    } else {
                        for (MsgFileModel item : msg.getFolder().getFileModels()) {
                            item.from = 0;
                        }
                    }
                }
                ShareHelper.shareToContactChoiceWithOptions((Activity) getContext(), R.id.forward_single_officefile_msg, R.string.b9w, chatMessages, source, false, true, true, 2, 0, true);
            } else {
                ShareHelper.share((Activity) getContext(), R.id.forward_single_msg, R.string.b9w, chatMessages, YYWCloudOfficeApplication.getInstance().getCurrentUserCode(), true, true, true);
            }
        }
        MethodBeat.o(53280);
    }

    public void updateDraft(String groupId, String content) {
        MethodBeat.i(53281);
        noteHelper.createNote(groupId, content);
        MethodBeat.o(53281);
    }

    /**
     * True when the package com.ylmf.androidclient is installed at versionCode 1039 or higher. Any
     * failure, such as the package being absent, returns false.
     */
    public boolean isSupportedVersion(Context context) {
        MethodBeat.i(53282);
        final int VERSION_SUPPORT = 1039;
        try {
            int versionCode = context.getPackageManager().getPackageInfo("com.ylmf.androidclient", 0).versionCode;
            if (versionCode >= VERSION_SUPPORT) {
                MethodBeat.o(53282);
                return true;
            }
        } catch (Exception ignored) {
        }
        MethodBeat.o(53282);
        return false;
    }

    /**
     * cid is chosen first. In a friend chat, it is the first file id, falling back to the owner
     * uid. In a named group, it is displayName. In an anonymous group, it is the first file id for
     * the user's own file message and the self display name otherwise. A received folder message
     * goes to the disk-receive page when it has no pick code or holds several models; a single
     * file opens or saves by its received fid and pick code. A message that is not in the receive
     * state is passed to onMessageStarred. Without a supported client version, a fixed web page
     * opens instead.
     */
    public void openMessage(View view, ChatMessage3 msg) {
        MethodBeat.i(53283);
        String cid;
        if (MessageUtils.getMessageType(groupId) == ChatMessage3.MessageType.MSG_TYPE_FRIEND) {
            cid = msg.getFolder() != null ? msg.getFolder().getFirstFileId() : msg.getOwnerUid();
        } else if (!anonymous) {
            cid = displayName;
        } else {
            if (msg.isFromSelf() && msg.getFolder() != null) {
                cid = msg.getFolder().getFirstFileId();
            } else {
                cid = getSelfDisplayName();
            }
        }
        FileFolderMessage folderMessage = msg.getFolder();

        if (!msg.isFromSelf()) {
            if (folderMessage.isReceive()) {
                if (isSupportedVersion(getContext())) {
                    // A single model with folderCount 1 is opened directly; a single model in any
                    // other count is saved.
                    if (folderMessage.getFileModels().size() == 1) {
                        MsgFileModel fileModel = folderMessage.getFileModels().get(0);
                        if (TextUtils.isEmpty(fileModel.getPickCode())) {
                            WebUtils.openDiskReceive(getContext(), YYWCloudOfficeApplication.getInstance().getCurrentUser().getAccountName(), folderMessage.getCid());
                        } else {
                            if (folderMessage.getFolderCount() == 1) {
                                FileOpenHelper.openOnDisk(getContext(), cid, fileModel.getRecFid(), fileModel.getRecPickCode(), false, msg);
                            } else {
                                FileOpenHelper.saveToDisk(getContext(), cid, fileModel.getRecFid(), fileModel.getRecPickCode(), false, msg);
                            }
                        }
                    } else {
                        // With zero models, an empty cid is passed.
                        WebUtils.openDiskReceive(getContext(), YYWCloudOfficeApplication.getInstance().getCurrentUser().getAccountName(), folderMessage.getFileModels().size() > 0 ? folderMessage.getFileModels().get(0).getRecCid() : "");
                    }
                } else {
                    WebUtils.openUrl(getContext(), "http://m.cloudoffice.example/?d=1");
                }
            } else {
                MessageView messageView = (MessageView) getView();
                if (messageView != null) {
                    messageView.onMessageStarred(msg);
                }
            }
        } else {
            //自己发送
            if (isSupportedVersion(getContext())) {
                if (folderMessage.getFileModels().size() == 1) {
                    MsgFileModel fileModel = folderMessage.getFileModels().get(0);
                    if (TextUtils.isEmpty(fileModel.getPickCode())) {
                        // without a pick code there is nothing to open
                    } else {
                        if (folderMessage.getFolderCount() == 1) {
                            FileOpenHelper.openOnDisk(getContext(), cid, fileModel.getFid(), fileModel.getPickCode(), true, msg);
                        } else {
                            FileOpenHelper.saveToDisk(getContext(), cid, fileModel.getFid(), fileModel.getPickCode(), true, msg);
                        }
                    }
                }
            } else {
                WebUtils.openUrl(getContext(), "http://m.cloudoffice.example/?d=1");
            }
        }
        MethodBeat.o(53283);
    }

    /**
     * Opens a shared folder from a notice or a file message. It needs the network and a pinned
     * account group gid; otherwise the no-authority prompt is shown. Users outside the target
     * group are sent to the group detail page through an EventBus index event. A missing file id
     * gives an error toast and stops there.
     */
    public void openSharedFolder(final String gid, String chatId, String folderName, MsgNoticeFile file) {
        MethodBeat.i(53284);
        if (!NetworkUtils.isNetworkConnected(getContext())) {
            ToastUtils.showNoNetwork(getContext());
            MethodBeat.o(53284);
            return;
        }
        AccountManager2.AccountGroup group = YYWCloudOfficeApplication.getInstance().getCurrentUser().findGroup(gid);
        boolean isPinned = false;
        if (group != null) {
            isPinned = group.isPinned();
        }
        if (isPinned) {
            FileListParams params = new FileListParams();
            if (file != null) {
                params.setFolderName(file.getFolderName());
                if (MessageUtils.getMessageType(chatId) == ChatMessage3.MessageType.MSG_TYPE_FRIEND) {
                    params.setGroupId(file.getGroupId());
                } else {
                    // In a group chat, the file's own group id wins only when it is set and
                    // differs from the current chat.
                    if (!TextUtils.isEmpty(file.getGroupId()) && !chatId.equals(file.getGroupId())) {
                        params.setGroupId(file.getGroupId());
                    } else {
                        params.setGroupId(chatId);
                    }
                }
                params.setFileId(file.getFileId());
                params.setCid(file.getCid());
            } else {
                params.setFolderName(folderName);
                params.setGroupId(chatId);
            }
            if (isMemberOfGroup(params.getGroupId())) {
                // The folder name is replaced with the cached group name unless cid is "0" and a
                // folder name exists. The group id is given a "T" prefix when missing, so "123"
                // and "T123" look up the same group.
                if (!"0".equals(params.getCid()) || TextUtils.isEmpty(params.getFolderName())) {
                    String tid = params.getGroupId();
                    if (!tid.startsWith("T")) {
                        tid = "T" + tid;
                    }
                    Tgroup tgroup = TgroupManager.getInstance().getTgroupByTid(tid);
                    if (tgroup != null) {
                        params.setFolderName(tgroup.mName);
                    }
                }
                if (TextUtils.isEmpty(params.getFileId())) {
                    ToastUtils.showWithType(getContext(), getContext().getResources().getString(R.string.b64), 3);
                    MethodBeat.o(53284);
                    return;
                }
                // fetchDownload performs a blocking request, so it runs on io; the status is
                // handled on the main thread.
                Observable.create((Observable.OnSubscribe<Object>) subscriber -> fetchDownload(params, gid, subscriber))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<Object>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                MethodBeat.i(53031);
                                if (e != null) {
                                    Logger.debug(e.getMessage());
                                }
                                MethodBeat.o(53031);
                            }

                            @Override
                            public void onNext(Object o) {
                                MethodBeat.i(53033);
                                DownloadStatus downloadStatus = ((DownloadStatus) o);
                                handleStatus(downloadStatus);
                                MethodBeat.o(53033);
                            }

                            //处理该状态
                            public void handleStatus(DownloadStatus downloadStatus) {
                                MethodBeat.i(53032);
                                // on success or code 60059 the folder page is opened directly
                                if (downloadStatus.isState() || (!downloadStatus.isState() && downloadStatus.getCode() == 60059)) {
                                    if (params != null) {
                                        params.setFolderName(getContext().getString(R.string.d2p));
                                    }
                                    FileActivity.start(getContext(), true, gid, params, true, true);
                                    onCompleted();
                                } else {
                                    ToastUtils.showWithType(getContext(), getContext().getResources().getString(R.string.b64), 2);
                                }
                                MethodBeat.o(53032);
                            }
                        });
            } else {
                EventBus.getDefault().post(new GroupDetailActivity.IndexHolder(2));
            }
        } else {
            AccountUtil.showNoAuthority(getContext(), gid);
        }
        MethodBeat.o(53284);
    }

    /**
     * Emits exactly one DownloadStatus, or an error. It never calls onCompleted, so the subscriber
     * completes only through its own handling. from is always 5 here.
     */
    private static void fetchDownload(FileListParams params, String gid, Subscriber<? super Object> subscriber) {
        MethodBeat.i(53309);
        try {
            DownloadParams downloadParams = new DownloadParams();
            downloadParams.setFrom(5);
            downloadParams.setChatGroupId(params.getGroupId());
            subscriber.onNext(new FileDownloadClient(YYWCloudOfficeApplication.getInstance()).fetchFileInfo(gid, params.getFileId(), downloadParams));
        } catch (Exception e) {
            e.printStackTrace();
            subscriber.onError(e);
        }
        MethodBeat.o(53309);
    }

    /**
     * Accepts a group id with or without the "T" prefix. Returns false when the group is not
     * cached or the current uid is not found in it.
     */
    protected boolean isMemberOfGroup(String groupId) {
        MethodBeat.i(53285);
        String tid = groupId;
        if (!tid.startsWith("T")) {
            tid = "T" + tid;
        }
        Tgroup tgroup = TgroupManager.getInstance().getTgroupByTid(tid);
        if (tgroup == null) {
            MethodBeat.o(53285);
            return false;
        }
        TgroupMember member = TgroupManager.getInstance().findMember(tgroup.getTid(), AccountUtil.getCurrentUid());
        if (member != null) {
            MethodBeat.o(53285);
            return true;
        } else {
            MethodBeat.o(53285);
            return false;
        }
    }

    /**
     * cid follows the same rules as getFileSource. In addition, a named group gets download params
     * with from 5 and the group id stripped of "T". In an anonymous group, the user's own file
     * uses its original group id, falling back to the first file id. A single file opens as a
     * downloaded file. A single model inside one folder opens in the file list. Other layouts open
     * the received folder, or, in a named group, the group file view.
     */
    public void openFileMessage(String groupId, ChatMessage3 msg) {
        MethodBeat.i(53286);
        if (!NetworkUtils.isNetworkConnected(getContext())) {
            ToastUtils.showNoNetwork(getContext());
            MethodBeat.o(53286);
            return;
        }
        String cid;
        DownloadParams downloadParams = null;
        if (MessageUtils.getMessageType(this.groupId) == ChatMessage3.MessageType.MSG_TYPE_FRIEND) {
            if (msg.getFolder() != null) {
                cid = msg.getFolder().getFirstFileId();
            } else {
                cid = msg.getOwnerUid();
            }
        } else if (!anonymous) {
            cid = displayName;
            downloadParams = new DownloadParams();
            downloadParams.setFrom(5);
            downloadParams.setChatGroupId(this.groupId.replace("T", ""));
        } else {
            if (msg.isFromSelf()) {
                cid = msg.getFolder().getFileModels().get(0).getOrgGid();
                if (TextUtils.isEmpty(cid)) {
                    cid = msg.getFolder().getFirstFileId();
                }
            } else {
                cid = getSelfDisplayName();
            }
        }
        if (!msg.isFromSelf()) {
            //别人发送
            if (msg.getFolder() != null) {
                MsgFileModel fileModel = msg.getFolder().getFileModels().get(0);
                if (msg.getFolder().getFileCount() == 1 && msg.getFolder().getFileModelCount() == 1) {
                    FileOpenHelper.openDownloadedFile(getContext(), cid, fileModel.getRecFid(), false, downloadParams, msg, isGroupNotAnonymous());
                } else if (msg.getFolder().getFolderCount() == 1 && msg.getFolder().getFileModelCount() == 1) {
                    FileOpenHelper.openInFileActivity(getContext(), cid, fileModel.getRecFid(), false, false, downloadParams, msg);
                } else {
                    if (isGroupNotAnonymous()) {
                        openGroupFile(groupId, msg);
                    } else {
                        FileOpenHelper.openInFileActivity(getContext(), cid, fileModel.getRecCid(), false, true, downloadParams, msg);
                    }
                }
            }
        } else {
            //自己发送
            if (msg.getFolder() != null) {
                // Schedule info can override the chat group id, and sets from unless from is
                // already 5. Calendar sources (from 7) also carry their calendar id, creator and
                // reply id in the thumbUrl, extra and token fields.
                if (downloadParams == null) {
                    downloadParams = new DownloadParams();
                }
                MsgFileModel fileModel = msg.getFolder().getFileModels().get(0);
                ScheduleInfo scheduleInfo = fileModel.getSchInfo();
                if (scheduleInfo != null) {
                    if (!TextUtils.isEmpty(scheduleInfo.getChatGroupId())) {
                        downloadParams.setChatGroupId(scheduleInfo.getChatGroupId());
                    }
                    if (downloadParams.getFrom() != 5) {
                        downloadParams.setFrom(scheduleInfo.getFrom());
                    }
                    downloadParams.setSchId(scheduleInfo.getSchId());
                    downloadParams.setSchType(scheduleInfo.getSchType());
                    if (scheduleInfo.getFrom() == 7) {
                        downloadParams.setThumbUrl(scheduleInfo.getCalId());
                        downloadParams.setExtra(scheduleInfo.getCreateUserId());
                        downloadParams.setToken(scheduleInfo.getCalReplyId());
                    }
                }
                if (msg.getFolder().getFileCount() == 1 && msg.getFolder().getFileModelCount() == 1) {
                    // In a named group the received fid is used even for the user's own file,
                    // because the group copy is what gets opened.
                    FileOpenHelper.openDownloadedFile(getContext(), cid, isGroupNotAnonymous() ? fileModel.getRecFid() : fileModel.getFid(), false, downloadParams, msg, isGroupNotAnonymous());
                } else if (msg.getFolder().getFolderCount() == 1 && msg.getFolder().getFileModelCount() == 1) {
                    if (isGroupNotAnonymous()) {
                        openGroupFile(groupId, msg);
                    } else {
                        FileOpenHelper.openInFileActivity(getContext(), cid, fileModel.getFid(), false, false, downloadParams, msg);
                    }
                }
            }
        }
        MethodBeat.o(53286);
    }

    /**
     * True only in a group chat that is not anonymous. Friend chats and anonymous groups both give
     * false.
     */
    private boolean isGroupNotAnonymous() {
        MethodBeat.i(53287);
        boolean isGroup = MessageUtils.getMessageType(groupId) == ChatMessage3.MessageType.MSG_TYPE_GROUP;
        boolean result = isGroup && !anonymous;
        MethodBeat.o(53287);
        return result;
    }

    /**
     * Same routing as openFileMessage, but every branch downloads and plays instead of opening. A
     * null message returns after the network check. The user's own message with more than one
     * model does nothing.
     */
    public void downloadMessageFile(ChatMessage3 message) {
        MethodBeat.i(53288);
        if (!NetworkUtils.isNetworkConnected(getContext())) {
            ToastUtils.showNoNetwork(getContext());
            MethodBeat.o(53288);
            return;
        }
        if (message == null) {
            MethodBeat.o(53288);
            return;
        }
        String cid = getFileSource(message);
        DownloadParams downloadParams = null;
        if (isGroupNotAnonymous()) {
            downloadParams = new DownloadParams();
            downloadParams.setFrom(5);
            downloadParams.setChatGroupId(groupId.replace("T", ""));
        }
        if (!message.isFromSelf()) {
            //别人发送
            if (message.getFolder() != null) {
                MsgFileModel fileModel = message.getFolder().getFileModels().get(0);
                if (message.getFolder().getFileCount() == 1 && message.getFolder().getFileModelCount() == 1) {
                    FileOpenHelper.downloadAndPlay(getContext(), cid, fileModel.getRecFid(), false, downloadParams, message);
                } else if (message.getFolder().getFolderCount() == 1 && message.getFolder().getFileModelCount() == 1) {
                    FileOpenHelper.downloadAndPlay(getContext(), cid, fileModel.getRecFid(), false, downloadParams, message);
                } else {
                    FileOpenHelper.downloadAndPlay(getContext(), cid, fileModel.getRecCid(), false, downloadParams, message);
                }
            }
        } else {
            //自己发送
            if (message.getFolder() != null) {
                if (downloadParams == null) {
                    downloadParams = new DownloadParams();
                }
                MsgFileModel fileModel = message.getFolder().getFileModels().get(0);
                ScheduleInfo scheduleInfo = fileModel.getSchInfo();
                if (scheduleInfo != null) {
                    if (!TextUtils.isEmpty(scheduleInfo.getChatGroupId())) {
                        downloadParams.setChatGroupId(scheduleInfo.getChatGroupId());
                    }
                    if (downloadParams.getFrom() != 5) {
                        downloadParams.setFrom(scheduleInfo.getFrom());
                    }
                    downloadParams.setSchId(scheduleInfo.getSchId());
                    downloadParams.setSchType(scheduleInfo.getSchType());
                    if (scheduleInfo.getFrom() == 7) {
                        downloadParams.setThumbUrl(scheduleInfo.getCalId());
                        downloadParams.setExtra(scheduleInfo.getCreateUserId());
                        downloadParams.setToken(scheduleInfo.getCalReplyId());
                    }
                }
                if (message.getFolder().getFileCount() == 1 && message.getFolder().getFileModelCount() == 1) {
                    FileOpenHelper.downloadAndPlay(getContext(), cid, isGroupNotAnonymous() ? fileModel.getRecFid() : fileModel.getFid(), false, downloadParams, message);
                } else if (message.getFolder().getFolderCount() == 1 && message.getFolder().getFileModelCount() == 1) {
                    FileOpenHelper.downloadAndPlay(getContext(), cid, isGroupNotAnonymous() ? fileModel.getRecFid() : fileModel.getFid(), false, downloadParams, message);
                }
            }
        }
        MethodBeat.o(53288);
    }

    /**
     * In a named group, anything other than a single model in one folder goes to openSharedFolder,
     * with displayName as the account group and the groupId argument as the folder name. Otherwise
     * it opens in the file activity, using the same schedule-info rules as openFileMessage.
     * Assumes getFolder() is non-null when isGroupNotAnonymous is true.
     */
    public void openGroupFile(String groupId, ChatMessage3 msg) {
        MethodBeat.i(53289);
        if (!NetworkUtils.isNetworkConnected(getContext())) {
            ToastUtils.showNoNetwork(getContext());
            MethodBeat.o(53289);
            return;
        }
        if (msg == null) {
            MethodBeat.o(53289);
            return;
        }
        String cid = getFileSource(msg);
        DownloadParams downloadParams;
        if (isGroupNotAnonymous() && (msg.getFolder().getFolderCount() != 1 || msg.getFolder().getFileModelCount() != 1)) {
            openSharedFolder(displayName, this.groupId, groupId, MsgNoticeFile.fromFolder(this.groupId, groupId, msg.getOfficeFolder()));
        } else if (!msg.isFromSelf()) {
            //别人发送
            if (msg.getFolder() != null) {
                MsgFileModel fileModel = msg.getFolder().getFileModels().get(0);
                if (msg.getFolder().getFileCount() == 1 && msg.getFolder().getFileModelCount() == 1) {
                    FileOpenHelper.openInFileActivity(getContext(), cid, fileModel.getRecFid(), false, false, null, msg);
                } else if (msg.getFolder().getFolderCount() == 1 && msg.getFolder().getFileModelCount() == 1) {
                    downloadParams = null;
                    if (isGroupNotAnonymous()) {
                        downloadParams = new DownloadParams();
                        downloadParams.setFrom(5);
                        downloadParams.setChatGroupId(this.groupId.replace("T", ""));
                    }
                    FileOpenHelper.openInFileActivity(getContext(), cid, fileModel.getRecFid(), false, false, downloadParams, msg);
                } else {
                    FileOpenHelper.openInFileActivity(getContext(), cid, fileModel.getRecCid(), false, true, null, msg);
                }
            }
        } else {
            //自己发送
            if (msg.getFolder() != null) {
                downloadParams = new DownloadParams();
                if (isGroupNotAnonymous()) {
                    downloadParams.setChatGroupId(this.groupId.replace("T", ""));
                    downloadParams.setFrom(5);
                }
                MsgFileModel fileModel = msg.getFolder().getFileModels().get(0);
                ScheduleInfo scheduleInfo = fileModel.getSchInfo();
                if (scheduleInfo != null) {
                    if (!TextUtils.isEmpty(scheduleInfo.getChatGroupId())) {
                        downloadParams.setChatGroupId(scheduleInfo.getChatGroupId());
                    }
                    if (downloadParams.getFrom() != 5) {
                        downloadParams.setFrom(scheduleInfo.getFrom());
                    }
                    downloadParams.setSchId(scheduleInfo.getSchId());
                    downloadParams.setSchType(scheduleInfo.getSchType());
                    if (scheduleInfo.getFrom() == 7) {
                        downloadParams.setThumbUrl(scheduleInfo.getCalId());
                        downloadParams.setExtra(scheduleInfo.getCreateUserId());
                        downloadParams.setToken(scheduleInfo.getCalReplyId());
                    }
                }
                if (msg.getFolder().getFileCount() == 1 && msg.getFolder().getFileModelCount() == 1) {
                    FileOpenHelper.openInFileActivity(getContext(), cid, fileModel.getFid(), false, false, downloadParams, msg);
                } else if (msg.getFolder().getFolderCount() == 1 && msg.getFolder().getFileModelCount() == 1) {
                    FileOpenHelper.openInFileActivity(getContext(), cid, isGroupNotAnonymous() ? fileModel.getRecFid() : fileModel.getFid(), false, false, downloadParams, msg);
                }
            }
        }
        MethodBeat.o(53289);
    }

    /**
     * Resolves the cid that file calls are made against. Friend chat: the first file id, or the
     * owner uid when there is no folder. Named group: displayName. Anonymous group: for the user's
     * own file, the original group id of the first model, else the first file id; for others, the
     * self display name. The anonymous self branch assumes a folder with at least one model.
     */
    private String getFileSource(ChatMessage3 msg) {
        MethodBeat.i(53290);
        String cid;
        if (MessageUtils.getMessageType(groupId) == ChatMessage3.MessageType.MSG_TYPE_FRIEND) {
            cid = msg.getFolder() != null ? msg.getFolder().getFirstFileId() : msg.getOwnerUid();
        } else if (!anonymous) {
            cid = displayName;
        } else {
            if (msg.isFromSelf()) {
                cid = msg.getFolder().getFileModels().get(0).getOrgGid();
                if (TextUtils.isEmpty(cid)) {
                    cid = msg.getFolder().getFirstFileId();
                }
            } else {
                cid = getSelfDisplayName();
            }
        }
        MethodBeat.o(53290);
        return cid;
    }

    /**
     * In a friend chat, groupId is the peer's id and the invite has one user. In a cross group,
     * every member is invited with their own name, and the current user's member name replaces
     * userName. In other groups, each entry gets userName as its name. A group that is not cached
     * does nothing.
     */
    public void addToCalendar(String userName, String groupId) {
        MethodBeat.i(53291);
        if (MessageUtils.getMessageType(groupId) == ChatMessage3.MessageType.MSG_TYPE_FRIEND) {
            CloudContact contact = CloudContactHelper.getInstance().findOrFetchContact(userName, groupId);
            if (contact != null) {
                CalendarEvent3.CalendarUser user = new CalendarEvent3.CalendarUser()
                        .setUserInfo(userName, groupId, contact.getUserName(), contact.getFullFaceUrl());
                ArrayList<CalendarEvent3.CalendarUser> users = new ArrayList<>();
                users.add(user);
                CalendarAddSetTimeActivity.launchForInvite(getContext(), userName, users, false);
            }
        } else {
            Tgroup group = TgroupManager.getInstance().getTgroupByTid(groupId);
            if (group != null) {
                ArrayList<CalendarEvent3.CalendarUser> users = new ArrayList<>();
                if (group.isCross()) {
                    String accountName = YYWCloudOfficeApplication.getInstance().getCurrentUser().getAccountName();
                    for (TgroupMember member : group.getMembers()) {
                        users.add(new CalendarEvent3.CalendarUser().setUserInfo(member.getName(), member.getUid(),
                                member.getFace(), member.getGroupId()));
                        if (accountName.equals(member.getUid())) {
                            userName = member.getName();
                        }
                    }
                    CalendarAddSetTimeActivity.launchForInvite(getContext(), AccountUtil.getSessionUid(), users, true);
                } else {
                    for (TgroupMember member : group.getMembers()) {
                        users.add(new CalendarEvent3.CalendarUser().setUserInfo(userName, member.getUid(),
                                member.getFace(), member.getGroupId()));
                    }
                    CalendarAddSetTimeActivity.launchForInvite(getContext(), userName, users, false);
                }
            }
        }
        MethodBeat.o(53291);
    }

    /**
     * Picks the message that stands for the end of the conversation and skips a trailing
     * placeholder. If the last entry has msgType 29, the one before it is used; with only one
     * entry, that single entry is returned even though it is the type-29 one. If the last entry is
     * a type-11 notice, the one before it is used; with only one entry, the result is null. An
     * empty list also gives null.
     */
    public ChatMessage3 resolveLastMessage(ArrayList<ChatMessage3> chatMessages) {
        MethodBeat.i(53292);
        ChatMessage3 lastMessage = null;
        if (chatMessages.size() > 0) {
            // The type-29 branch and the type-11 branch treat a one-element list differently: the
            // first returns that element, the second returns null. Keep this difference if the
            // checks are merged.
            if (chatMessages.get(chatMessages.size() - 1).getMsgType() == 29) {
                if (chatMessages.size() > 1) {
                    lastMessage = chatMessages.get(chatMessages.size() - 2);
                } else {
                    lastMessage = chatMessages.get(0);
                }
            } else {
                lastMessage = chatMessages.get(chatMessages.size() - 1);
                if (lastMessage.getNotice() != null && lastMessage.getNotice().getType() == 11) {
                    if (chatMessages.size() > 1) {
                        lastMessage = chatMessages.get(chatMessages.size() - 2);
                    } else {
                        lastMessage = null;
                    }
                } else {
                    // This re-reads the same last element that was just assigned, so the value is
                    // unchanged.
                    lastMessage = chatMessages.get(chatMessages.size() - 1);
                }
            }
        }
        MethodBeat.o(53292);
        return lastMessage;
    }

    /**
     * Opens the local file picker only when no upload for mid is pending; otherwise it shows a
     * dismiss-only dialog.
     */
    public void chooseLocalFile(Activity activity, String mid, String groupId) {
        MethodBeat.i(53293);
        if (com.melverel.cloudoffice.Upload.task2.UploadTaskManager.isNotPending(mid)) {
            LocalFileChooseActivity.launchSingleChoice(activity, groupId, IdentityUtils.identityString(activity));
        } else {
            new AlertDialog.Builder(activity)
                    .setMessage(R.string.brx)
                    .setPositiveButton(R.string.c0_, (dialog1, which) -> dialog1.dismiss()).show();
        }
        MethodBeat.o(53293);
    }

    /**
     * Defaults to displayName. Only in a cross group is it replaced by the cached member name of
     * the sender, or of the current account when the message is the user's own.
     */
    public String getSenderName(ChatMessage3 message) {
        MethodBeat.i(53294);
        String senderName = displayName;
        if (MessageUtils.getMessageType(groupId) == ChatMessage3.MessageType.MSG_TYPE_GROUP) {
            Tgroup group = TgroupManager.getInstance().getTgroupByTid(groupId);
            if (group != null && group.isCross()) {
                TgroupMember member = TgroupManager.getInstance().findMember(groupId, message.isFromSelf() ? YYWCloudOfficeApplication.getInstance().getCurrentUser().getAccountName() : message.getSenderId());
                if (member != null) {
                    senderName = member.getName();
                }
            }
        }
        MethodBeat.o(53294);
        return senderName;
    }

    /**
     * displayName, replaced in a cross group by the current account's member name when cached.
     */
    public String getSelfDisplayName() {
        MethodBeat.i(53295);
        String displayName = this.displayName;
        if (MessageUtils.getMessageType(groupId) == ChatMessage3.MessageType.MSG_TYPE_GROUP) {
            Tgroup group = TgroupManager.getInstance().getTgroupByTid(groupId);
            if (group != null && group.isCross()) {
                TgroupMember member = TgroupManager.getInstance().findMember(groupId, YYWCloudOfficeApplication.getInstance().getCurrentUser().getAccountName());
                if (member != null) {
                    displayName = member.getName();
                }
            }
        }
        MethodBeat.o(53295);
        return displayName;
    }

    /**
     * Like getSelfDisplayName, except that a cross group with exactly two members uses the current
     * user code instead of the member name.
     */
    public String getGroupDisplayName() {
        MethodBeat.i(53296);
        String displayName = this.displayName;
        if (MessageUtils.getMessageType(groupId) == ChatMessage3.MessageType.MSG_TYPE_GROUP) {
            Tgroup group = TgroupManager.getInstance().getTgroupByTid(groupId);
            if (group != null && group.isCross()) {
                if(group.getMembers() != null && group.getMembers().size() == 2){
                    displayName = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
                }else{
                    TgroupMember member = TgroupManager.getInstance().findMember(groupId, YYWCloudOfficeApplication.getInstance().getCurrentUser().getAccountName());
                    if (member != null) {
                        displayName = member.getName();
                    }
                }
            }
        }
        MethodBeat.o(53296);
        return displayName;
    }

    /**
     * Collects the pick code of every file model, not the file ids, and hands them to the folder
     * chooser. Assumes the message has a folder.
     */
    public void chooseFolderForMessage(Activity view, final ChatMessage3 targetMsg) {
        MethodBeat.i(53297);
        OfficeFolder folder = targetMsg.getOfficeFolder();
        final List<String> selectFileIds = new ArrayList<>();
        for (MsgFileModel md : folder.getFileModels()) {
            selectFileIds.add(md.getPickCode());
        }
        FileChooseFolderActivity.launchCopyByIds((Activity) getContext(), selectFileIds, targetMsg.getMid(),
                getSelfDisplayName(), targetMsg.getChatId(), IdentityUtils.identityString(view));
        MethodBeat.o(53297);
    }

    public boolean isSmallMultiChat(String chatId) {
        MethodBeat.i(53298);
        boolean isSmall = MessageUtils.isSmallMultiChat(chatId);
        MethodBeat.o(53298);
        return isSmall;
    }

    public void openSmileyPreview(Activity activity, ChatMessage3 targetMsg) {
        MethodBeat.i(53299);
        MsgSmileyPreviewActivity.start(activity, targetMsg.getSmiley(), getSelfDisplayName(), targetMsg.getMid());
        MethodBeat.o(53299);
    }

    /**
     * The response content is ignored; only the view refresh is triggered, and only if a view is
     * still attached.
     */
    public void submitInviteNotice(String gid, List<ChatMessage3> validMsgs) {
        MethodBeat.i(53300);
        UpdateInviteManageNoticeBusiness noticeInviteManage = new UpdateInviteManageNoticeBusiness(getContext(), gid, validMsgs);
        noticeInviteManage.setCallback(response -> onResponse((JsonResponse) response));
        noticeInviteManage.execute();
        MethodBeat.o(53300);
    }

    private void onResponse(JsonResponse response) {
        MethodBeat.i(53307);
        MessageView view = (MessageView) getView();
        if (view != null) {
            view.onRefreshDone();
        }
        MethodBeat.o(53307);
    }

    /**
     * Walks backwards from searchIndex - stepOffset down to index 0 and returns the first message
     * whose status is 2 and that is not a type-11 notice. Returns -1 when the list is null or
     * nothing matches. For example, with searchIndex 10 and stepOffset 1, the scan starts at index
     * 9. The caller must keep searchIndex - stepOffset below the list size, because get(i) is not
     * bounds-checked at the top end.
     */
    public int findPrevIndex(int searchIndex, List<ChatMessage3> chatMessages, int stepOffset) {
        MethodBeat.i(53301);
        if (chatMessages == null) {
            MethodBeat.o(53301);
            return -1;
        }
        for (int i = searchIndex - stepOffset; i >= 0; i--) {
            ChatMessage3 message = chatMessages.get(i);
            if (message.getStatus() == 2 && (message.getNotice() == null || message.getNotice().getType() != 11)) {
                MethodBeat.o(53301);
                return i;
            }
        }
        MethodBeat.o(53301);
        return -1;
    }

    public ChatMessage3 getFirstMessage(List<ChatMessage3> chatMessages) {
        MethodBeat.i(53302);
        if (chatMessages.size() > 0) {
            ChatMessage3 message = chatMessages.get(0);
            MethodBeat.o(53302);
            return message;
        }
        MethodBeat.o(53302);
        return null;
    }

    /**
     * Matches on mid and returns the first index, or -1. Every message must have a non-null mid.
     */
    public int indexOfMessage(String msgId, List<ChatMessage3> chatMessages) {
        MethodBeat.i(53303);
        for (int i = 0; i < chatMessages.size(); i++) {
            ChatMessage3 message = chatMessages.get(i);
            if (message.getMid().equals(msgId)) {
                MethodBeat.o(53303);
                return i;
            }
        }
        MethodBeat.o(53303);
        return -1;
    }

    /**
     * Sums the measured heights of rows 0 through targetIndex inclusive, so targetIndex 2 measures
     * three rows. Each row is inflated fresh from the adapter with no convertView, so the cost
     * grows linearly with targetIndex. measure(0, 0) passes UNSPECIFIED specs, so each height is
     * the row's natural height, not one clamped to the list.
     */
    public int measureHeight(int targetIndex, AbsChatAdapter adapter, DynamicListView listView) {
        MethodBeat.i(53304);
        int height = 0;
        for (int i = 0; i <= targetIndex; i++) {
            View itemView = adapter.getView(i, null, listView);
            itemView.measure(0, 0);
            height += itemView.getMeasuredHeight();
        }
        MethodBeat.o(53304);
        return height;
    }

    public String getGroupId() {
        return groupId;
    }
}
