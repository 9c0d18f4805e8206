package com.melverel.cloudoffice.UI.Message.notify;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LruCache;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.AlertHelper;
import com.melverel.cloudoffice.UI.Message.api.response.UnreadRecentContactListResponse;
import com.melverel.cloudoffice.UI.Message.builder.ContactTitleResolver;
import com.melverel.cloudoffice.UI.Message.business.RecruitContactLoader;
import com.melverel.cloudoffice.UI.Message.cache.RecentContactManager;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.GroupMemberCard;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.Upload.request.RequestHelper;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.ApiUrls;
import com.melverel.cloudoffice.Util.BitmapUtils;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.dimens.DeviceOsInfo;
import com.melverel.a.http.RequestParams;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessageNotifier extends BaseNotifier<ChatMessage3> {

    /**
     * Held in a volatile field so the double-checked locking in getInstance publishes a fully
     * built notifier to other threads.
     */
    private static volatile MessageNotifier instance;

    /**
     * Holds at most 15 scaled avatars keyed by URL. Entries are weak, so the garbage collector may
     * empty one before the LRU limit evicts it.
     */
    private LruCache<String, WeakReference<Bitmap>> bitmapCache = new LruCache(15);
    private Context context;
    /**
     * Maps a group or contact id to the unread count last shown for it. It is plain HashMap state,
     * written by both the calling thread and the Rx callback on the main thread.
     */
    protected Map<String, Integer> unreadCounts = new HashMap<String, Integer>();
    private MentionFormatter mentionFormatter;
    private Bitmap defaultIcon;
    private int targetWidth;
    private int targetHeight;

    public MessageNotifier() {
        this.context = YYWCloudOfficeApplication.getInstance();
        this.notificationManager = NotificationManagerCompat.from(context);
        mentionFormatter = new MentionFormatter();
        // The launcher icon's size becomes the target size for downloaded avatars. If it cannot be
        // loaded, both stay 0.
        defaultIcon = BitmapUtils.loadLauncherIcon(context);
        if (defaultIcon != null) {
            targetWidth = defaultIcon.getWidth();
            targetHeight = defaultIcon.getHeight();
        }
        Logger.debug("MessageNotifyUtil targetW=" + targetWidth + " targetH=" + targetHeight);
    }

    public static MessageNotifier getInstance() {
        if (instance == null) {
            synchronized (MessageNotifier.class) {
                if (instance == null) {
                    instance = new MessageNotifier();
                }
            }
        }
        return instance;
    }

    /**
     * Notifies a message of the chat chatId with its unread count; the source tag says which screen
     * asks (logged). A null message only records the count.
     */
    public void notifyMessage(String chatId, ChatMessage3 message, Integer unreadCount, String source) {
        int count = unreadCount == null ? 0 : unreadCount;
        Logger.debug("notifyMessage chatId=" + chatId + " count=" + count + " source=" + source);
        if (message == null) {
            if (chatId != null) {
                unreadCounts.put(chatId, count);
            }
            return;
        }
        showMessageNotification(message, false, false, count);
    }

    public void clearAll() {
        unreadCounts.clear();
        notificationManager.cancelAll();
    }

    /**
     * Returns without alerting during quiet hours, for silenced messages, when a lock dialog
     * applies to a non-role-1 contact, or when a read receipt is shown instead. Only after these
     * checks does AlertHelper play its alert.
     */
    public void showMessageNotification(final ChatMessage3 message, final boolean quiet, final boolean suppressIcon, final int unreadCount) {
        if (MessageUtils.isInQuietHours()) {
            return;
        }

        if (message.getSilentMark() != null) {
            return;
        }

        // Role 1 contacts skip the lock dialog check, so they still notify while it would be
        // shown.
        if (message.getContactRole() != 1 && MessageUtils.shouldShowLockDialog(context, message.getSessionId())) {
            return;
        }

        if (MessageUtils.shouldShowReadReceipt(message)) {
            return;
        }

        AlertHelper.getInstance().alert(quiet, suppressIcon);
        boolean isGroup = false;
        final boolean showSenderName = SettingManager.getInstance().getNoticeSettings().isShowContent();
        final String summary = MessageUtils.buildMessageText(message);
        final StringBuilder stringBuffer = new StringBuilder();
        if (message.getContactRole() == 0) {
            isGroup = MessageUtils.getMessageType(message.getTid()) == ChatMessage3.MessageType.MSG_TYPE_GROUP;
            if (isGroup) {
                final Tgroup group = TgroupManager.getInstance().getTgroupByTid(message.getTid());
                if (group != null) {
                    // The mention prefix goes in first, so the sender and text strings below are
                    // appended after it.
                    if (mentionFormatter.containsSelfMention(message, summary)) {
                        stringBuffer.append(YYWCloudOfficeApplication.getInstance().getString(R.string.bo_));
                    }
                    // This is keyed by the group's user id, while cancelNotification and
                    // postNotification use the group id. The two match only if the group uses the
                    // same value for both.
                    unreadCounts.put(group.getUserId(), unreadCount);
                    if (showSenderName) {
                        GroupMemberCard memberCard = new ContactTitleResolver().setTeam(message.getTid()).setGroupId(
                                group.getGroupId()).setGid(message.getGid()).setUserId(message.getUid()).build();
                        if (memberCard != null) {
                            String memberName = memberCard.getName();
                            // A count above 1 uses the counted template, for example 3 messages
                            // from one member. A count of 1 or less uses the single-message
                            // template.
                            if (unreadCount > 1) {
                                stringBuffer.append(YYWCloudOfficeApplication.getInstance().getString(
                                        R.string.bzq, unreadCount, memberName, mentionFormatter.replaceMentions(
                                                message.getGid(), message.getTid(), summary, group.isGroup())));
                            } else {
                                stringBuffer.append(YYWCloudOfficeApplication.getInstance().getString(
                                        R.string.bzr, memberName, mentionFormatter.replaceMentions(message.getGid(),
                                                message.getTid(), summary, group.isGroup())));
                            }
                            postNotification(
                                    message.getGid(),
                                    group.getGroupId(),
                                    group.getFaceUrl(),
                                    group.getName(),
                                    stringBuffer.toString(),
                                    false,
                                    false,
                                    stringBuffer.toString(),
                                    0);
                        } else {
                            // The member card was not found locally, so the name is fetched over
                            // the network. This is a blocking call on the calling thread.
                            final RequestParams params = new RequestParams();
                            params.put("user_id", message.getUid());
                            final String url = ApiUrls.getInstance().getUrlForPath(message.getGid(), R.string.bdu);
                            try {
                                String result = RequestHelper.get(url, params);
                                JSONObject object = new JSONObject(result);
                                // Any response other than state 1, or any parse or network
                                // exception, means no notification is posted for this message.
                                if (object.optInt("state") == 1) {
                                    final JSONObject dat = object.optJSONObject("data");
                                    final CloudContact contact = new CloudContact(dat);
                                    contact.setGid(message.getGid());
                                    String memberName = contact.getUserName();
                                    if (unreadCount > 1) {
                                        stringBuffer.append(YYWCloudOfficeApplication.getInstance().getString(
                                                R.string.bzq, unreadCount, memberName, mentionFormatter.replaceMentions(
                                                        message.getGid(), message.getTid(), summary, group.isGroup())));
                                    } else {
                                        stringBuffer.append(YYWCloudOfficeApplication.getInstance().getString(
                                                R.string.bzr, memberName, mentionFormatter.replaceMentions(message.getGid(),
                                                        message.getTid(), summary, group.isGroup())));
                                    }
                                    postNotification(
                                            message.getGid(),
                                            group.getGroupId(),
                                            group.getFaceUrl(),
                                            group.getName(),
                                            stringBuffer.toString(),
                                            false,
                                            false,
                                            stringBuffer.toString(),
                                            0);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // With sender names hidden, group text shows only the unread count, with
                        // no name or content.
                        stringBuffer.append(YYWCloudOfficeApplication.getInstance().getString(R.string.bzs, unreadCount));
                        postNotification(
                                message.getGid(),
                                group.getGroupId(),
                                group.getFaceUrl(),
                                group.getName(),
                                stringBuffer.toString(),
                                false,
                                false,
                                stringBuffer.toString(),
                                0);
                    }
                }
            } else {
                // In a one-to-one chat, no notification is posted if the contact cannot be found
                // or fetched.
                CloudContact contact = CloudContactHelper.getInstance().findOrFetchContact(message.getGid(), message.getUid());
                if (contact != null) {
                    unreadCounts.put(contact.getUserId(), unreadCount);
                    if (showSenderName) {
                        if (unreadCount > 1) {
                            stringBuffer.append(YYWCloudOfficeApplication.getInstance().getString(
                                    R.string.bzq, unreadCount, contact.getUserName(), summary));
                        } else {
                            stringBuffer.append(YYWCloudOfficeApplication.getInstance().getString(
                                    R.string.bzr, contact.getUserName(), summary));
                        }
                    } else {
                        stringBuffer.append(YYWCloudOfficeApplication.getInstance().getString(
                                R.string.bzp, contact.getUserName(), unreadCount));
                    }
                    postNotification(message.getGid(),
                            contact.getUserId(),
                            contact.getFullFaceUrl(),
                            contact.getUserName(),
                            stringBuffer.toString(),
                            false,
                            false,
                            stringBuffer.toString(),
                            0);
                }
            }
        } else if (message.getContactRole() == 1) {
            // The three sources are tried in order: the memory cache, then local special contacts,
            // then the server. Each completes without a value when the sender is not found. This
            // lets the chain fall through to the next source, and the first match builds the
            // notification on the main thread. Errors are discarded.
            Observable.concat(
                    Observable.create((Observable.OnSubscribe<RecentContact>) subscriber -> loadRecruitContacts(message, subscriber)),
                    Observable.create((Observable.OnSubscribe<RecentContact>) subscriber -> loadRecentContacts(message, subscriber)),
                    Observable.create((Observable.OnSubscribe<RecentContact>) subscriber -> loadRemoteContacts(message, subscriber)))
                    .first()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            recentContact -> showContactNotification(unreadCount, message, showSenderName, stringBuffer, summary, recentContact),
                            MessageNotifier::ignoreError);
        }
    }

    private void loadRecruitContacts(ChatMessage3 message, Subscriber<? super RecentContact> subscriber) {
        // The cast assumes that whatever is stored under "recruit_contact" is a List of
        // RecentContact. Only cacheRecruitContacts writes it in this class.
        List<RecentContact> contacts = (List<RecentContact>) MemoryCache.getInstance().get("recruit_contact");
        RecentContact contact = findContactById(contacts, message.fromId);
        emitContact(subscriber, contact);
    }

    private void loadRecentContacts(ChatMessage3 message, Subscriber<? super RecentContact> subscriber) {
        List<RecentContact> contacts = RecentContactManager.getInstance().loadSpecialContacts();
        // This refreshes the memory cache so later messages hit the first source. An empty list
        // leaves the old cache in place.
        cacheRecruitContacts(contacts);
        emitContact(subscriber, findContactById(contacts, message.fromId));
    }

    private void loadRemoteContacts(ChatMessage3 message, Subscriber<? super RecentContact> subscriber) {
        RequestParams params = new RequestParams();
        RecruitContactLoader loader = new RecruitContactLoader(
                params,
                com.activeandroid.Cache.getContext(),
                AccountUtil.getSessionUid(),
                message.getRole());
        // Completion or emission happens in the loader callback, not when execute returns.
        loader.setCallback(response -> onContactsLoaded(message, subscriber, response));
        loader.request(HttpMethod.Get);
    }

    private void onContactsLoaded(ChatMessage3 message, Subscriber<? super RecentContact> subscriber, UnreadRecentContactListResponse response) {
        if (response.isSuccess()) {
            cacheRecruitContacts(response.getContactList());
            RecentContact contact = findContactById(response.getContactList(), message.fromId);
            emitContact(subscriber, contact);
        } else {
            // On failure the source completes empty instead of erroring, so no notification
            // appears.
            subscriber.onCompleted();
        }
    }

    private void showContactNotification(int unreadCount, ChatMessage3 message, boolean showSenderName, StringBuilder stringBuffer, String summary,
                                         RecentContact contact) {
        // Role 1 notifications are keyed by the sender uid and posted with the message's contact
        // role. The tap intent carries that role.
        unreadCounts.put(message.getUid(), unreadCount);
        if (showSenderName) {
            if (unreadCount > 1) {
                stringBuffer.append(YYWCloudOfficeApplication.getInstance().getString(R.string.bzq, unreadCount, contact.getName(), summary));
            } else {
                stringBuffer.append(YYWCloudOfficeApplication.getInstance().getString(R.string.bzr, contact.getName(), summary));
            }
        } else {
            stringBuffer.append(YYWCloudOfficeApplication.getInstance().getString(R.string.bzp, contact.getName(), unreadCount));
        }
        postNotification(message.getGid(), message.getUid(), contact.getFaceUrl(), contact.getName(), stringBuffer.toString(), false, false, stringBuffer.toString(), message.getContactRole());
    }

    private void emitContact(Subscriber<? super RecentContact> subscriberf, RecentContact contact) {
        if (contact != null) {
            subscriberf.onNext(contact);
        } else {
            subscriberf.onCompleted();
        }
    }

    private void cacheRecruitContacts(List<RecentContact> contacts) {
        // An empty result never replaces a cached list. It also throws if the list itself is null.
        if (!contacts.isEmpty()) {
            MemoryCache.getInstance().put("recruit_contact", contacts);
        }
    }

    /**
     * Returns null for a null list or when no contact has fromId equal to fid. It matches the
     * first one found.
     */
    private RecentContact findContactById(List<RecentContact> contacts, String fid) {
        if (contacts == null) {
            return null;
        }
        return com.annimon.stream.Stream.of(contacts)
                .filter((com.annimon.stream.function.Predicate<RecentContact>) c -> c.fromId.equals(fid)).findFirst().orElse(null);
    }

    private void postNotification(String gid, String id, String url, String displayName, String bigText, boolean large, boolean swap,
                                  String summaryText, int from) {
        // Channel "55555" must already exist on Android 8 and later, or the notification is not
        // shown there.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "55555");
        notificationBuilder.setPriority(Notification.PRIORITY_MAX);
        notificationBuilder.setSmallIcon(R.mipmap.fh);
        notificationBuilder.setWhen(System.currentTimeMillis());
        notificationBuilder.setAutoCancel(true);
        final MessageUtils.MainIntentBuilder builder = new MessageUtils.MainIntentBuilder(context);
        builder.setGotoMessage(true);
        builder.setGroupId(id);
        builder.setContactRole(from);
        builder.setCircleId(gid);
        // id.hashCode() serves as both the request code and the notification id, so a new message
        // from the same chat replaces the old notification. FLAG_UPDATE_CURRENT refreshes that
        // chat's intent extras. Two ids with the same hash share one slot.
        PendingIntent contentIntent = PendingIntent.getActivity(context, id.hashCode(), builder.buildIntent(), PendingIntent.FLAG_UPDATE_CURRENT);
        // Lights are always on. Sound and vibration follow large and swap, which every caller here
        // passes as false.
        int defaults = Notification.DEFAULT_LIGHTS;
        defaults |= large ? Notification.DEFAULT_SOUND : 0;
        defaults |= swap ? Notification.DEFAULT_VIBRATE : 0;

        // This chain runs after the earlier setters, so its PRIORITY_DEFAULT replaces the
        // PRIORITY_MAX set above.
        notificationBuilder.setSmallIcon(R.mipmap.fh)
                .setContentTitle(displayName)
                .setTicker(summaryText)
                .setAutoCancel(true)
                .setOngoing(false)
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setDefaults(defaults)
                .setContentText(bigText);

        Logger.debug("device mode=" + DeviceOsInfo.getDeviceMode());
        notificationBuilder.setContentIntent(contentIntent);
        if (TextUtils.isEmpty(url)) {
            notificationBuilder.setLargeIcon(getDefaultIcon());
            notificationManager.notify(id.hashCode(), notificationBuilder.build());
            return;
        }
        final Bitmap bitmap = getCachedBitmap(url);
        if (bitmap != null) {
            notificationBuilder.setLargeIcon(bitmap);
            notificationManager.notify(id.hashCode(), notificationBuilder.build());
            return;
        } else {
            // On a cache miss, the avatar is loaded asynchronously. When it arrives, the same id
            // is posted again with the scaled icon. A failed load keeps the icon-less version
            // posted below.
            GlideApp.with(context).asBitmap().load(url).into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                    notificationBuilder.setLargeIcon(scaleBitmap(resource, targetWidth, targetHeight, url));
                    notificationManager.notify(id.hashCode(), notificationBuilder.build());
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
        }
        // This posts right away without a large icon, so the notification is not held up by the
        // download. The Glide callback later replaces it under the same id.
        notificationManager.notify(id.hashCode(), notificationBuilder.build());
    }

    /**
     * Cancels a notification posted under a fixed numeric id (such as the scan-login notice).
     */
    public void cancelNotification(int id) {
        notificationManager.cancel(id);
    }

    public void cancelNotification(String id) {
        unreadCounts.remove(id);
        notificationManager.cancel(id.hashCode());
        Logger.debug("removeDataById id=" + id.hashCode());
    }

    private Bitmap getDefaultIcon() {
        if (defaultIcon == null || defaultIcon.isRecycled()) {
            defaultIcon = BitmapUtils.loadLauncherIcon(context);
        }
        return defaultIcon;
    }

    private void cacheBitmap(Bitmap bitmap, String url) {
        bitmapCache.put(url, new WeakReference<>(bitmap));
    }

    /**
     * Returns null when there is no entry, or when the bitmap was collected or recycled. In that
     * case the stale entry is removed so the next call reloads it.
     */
    private Bitmap getCachedBitmap(String url) {
        WeakReference<Bitmap> weakRef = bitmapCache.get(url);
        if (weakRef != null) {
            Bitmap bitmap = weakRef.get();
            // 检查位图是否已被回收
            if (bitmap != null && !bitmap.isRecycled()) {
                return bitmap;
            } else {
                // 清理失效的缓存
                bitmapCache.remove(url);
            }
        }
        return null;
    }

    private static void ignoreError(Throwable throwable) {
    }

    /**
     * Only bitmaps larger than the target on some axis are scaled, and width and height scale
     * separately, so aspect ratio may change. For example, 200x100 with a 96x96 target becomes
     * 96x96. Only scaled results are cached. If createBitmap fails, the original is returned
     * uncached.
     */
    private Bitmap scaleBitmap(Bitmap sourceBitmap, int targetWidth, int targetHeight, String url) {
        if (sourceBitmap == null)
            return sourceBitmap;

        int sourceWidth = sourceBitmap.getWidth();
        int sourceHeight = sourceBitmap.getHeight();
        // If the launcher icon failed to load, the target is 0x0. Any nonempty bitmap then passes
        // this check and is scaled by zero factors, and a failure there falls back to the source.
        if (sourceWidth <= targetWidth && sourceHeight <= targetHeight) {
            return sourceBitmap;
        }
        float widthScale = (float) targetWidth / sourceWidth;
        float heightScale = (float) targetHeight / sourceHeight;

        // 按目标尺寸缩放位图
        try {

            Matrix matrix = new Matrix();
            matrix.postScale(widthScale, heightScale);
            Bitmap bitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceWidth, sourceHeight, matrix, true);
            cacheBitmap(bitmap, url);
            return bitmap;
        } catch (Exception e) {
            return sourceBitmap;
        }
    }
}
