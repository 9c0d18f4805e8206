package com.melverel.cloudoffice.support.notify;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LruCache;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.UI.Me.AlertHelper;
import com.melverel.cloudoffice.UI.Message.builder.ContactTitleResolver;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.GroupMemberCard;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.Message.notify.MentionFormatter;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.Upload.request.RequestHelper;
import com.melverel.cloudoffice.Util.ApiUrls;
import com.melverel.cloudoffice.Util.BitmapUtils;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.config.SettingManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessageNotifier {

    protected Map<String, Integer> unreadCounts;
    protected NotificationManager notificationManager;
    public static volatile com.melverel.cloudoffice.support.notify.MessageNotifier instance = null;
    private MentionFormatter contentFormatter;
    private Context context;

    private Bitmap defaultIcon;

    private int iconWidth;

    private int iconHeight;

    private LruCache<String, WeakReference<Bitmap>> bitmapCache = new LruCache<>(15);

    public static com.melverel.cloudoffice.support.notify.MessageNotifier getInstance() {

        MethodBeat.i(91610);
        if (instance == null) {
            synchronized (com.melverel.cloudoffice.support.notify.MessageNotifier.class) {
                if (instance == null) {
                    instance = new com.melverel.cloudoffice.support.notify.MessageNotifier();
                }
            }
        }

        MethodBeat.o(91610);
        return instance;
    }

    public MessageNotifier() {

        MethodBeat.i(91611);
        this.unreadCounts = new HashMap<>();
        context = YYWCloudOfficeApplication.getInstance();
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        defaultIcon = BitmapUtils.loadLauncherIcon(context);
        if (defaultIcon != null) {
            iconWidth = defaultIcon.getWidth();
            iconHeight = defaultIcon.getHeight();
        }

        this.contentFormatter = new MentionFormatter();

        MethodBeat.o(91611);
    }

    public void showNotification(final String circleId, final String groupId, final String sender, final String _content, boolean sound, boolean vibrate) {

        MethodBeat.i(91612);
        if (MessageUtils.isInQuietHours()) {
            MethodBeat.o(91612);
            return;
        }

        AlertHelper.getInstance().alert(sound, vibrate);

        final boolean bNotice = SettingManager.getInstance().getNoticeSettings().isShowDetail();

        final StringBuilder builder = new StringBuilder();

        final String content = MessageUtils.formatEmotionTags(_content);

        if (MessageUtils.getMessageType(groupId) == ChatMessage3.MessageType.MSG_TYPE_GROUP) {
            final Tgroup tgroup = TgroupManager.getInstance().getTgroupByTid(groupId);
            if (tgroup != null) {
                if (contentFormatter.containsSelfMention(null, content)) {
                    builder.append(YYWCloudOfficeApplication.getInstance().getString(R.string.bo_));
                }
                int count;
                if (unreadCounts.containsKey(tgroup.getTid())) {
                    count = unreadCounts.get(tgroup.getTid()) + 1;
                } else {
                    count = 1;
                }
                unreadCounts.put(tgroup.getTid(), count);

                final int finalCount = count;

                if (bNotice) {
                    Observable.create(new Observable.OnSubscribe<Object>() {
                        @Override
                        public void call(Subscriber<? super Object> subscriber) {

                            emitGroupMessage(circleId, tgroup, sender, subscriber);
                        }
                    })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(result -> {
                                appendGroupNotice(finalCount, builder, circleId, groupId, content, tgroup, sender, (GroupMemberCard) result);
                            }, Throwable::printStackTrace);
                } else {
                    builder.append(YYWCloudOfficeApplication.getInstance().getString(R.string.bzs, finalCount));
                    postNotification(circleId, tgroup.getTid(), tgroup.getFace(), tgroup.getName(), builder.toString(), false, false, builder.toString());
                }

            }
        } else {
            Observable.create(new Observable.OnSubscribe<Object>() {
                @Override
                public void call(Subscriber<? super Object> subscriber) {
                    emitContactInfo(circleId, groupId, subscriber);
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        appendContactNotice(bNotice, builder, content, circleId, (CloudContact) result);
                    }, Throwable::printStackTrace);
        }

        MethodBeat.o(91612);
    }

    /**
     * 创建群成员信息
     */
    private static void emitGroupMessage(String circleId, Tgroup tgroup, String sender, Subscriber<? super Object> subscriber) {

        MethodBeat.i(91622);
        GroupMemberCard card = new ContactTitleResolver().setCircleId(circleId).setGroupId(tgroup.getTid()).setUserId(sender).build();
        subscriber.onNext(card);
        subscriber.onCompleted();
        MethodBeat.o(91622);
    }

    /**
     * 提示群消息信息
     */
    private void appendGroupNotice(int finalCount, StringBuilder builder, String circleId, String groupId, String content, Tgroup tgroup, String sender, GroupMemberCard card) {

        MethodBeat.i(91621);
        if (card != null) {
            if (finalCount > 1) {
                builder.append(YYWCloudOfficeApplication.getInstance().getString(R.string.s4, finalCount, contentFormatter.replaceMentions(circleId, groupId, content, tgroup.isCross())));
            } else {
                builder.append(contentFormatter.replaceMentions(circleId, groupId, content, tgroup.isCross()));
            }
            postNotification(circleId, tgroup.getTid(), tgroup.getFace(), tgroup.getName(), builder.toString(), false, false, builder.toString());
        } else {
            RequestParams params = new RequestParams();
            params.put("user_id", sender);
            String url = ApiUrls.getInstance().getUrlForPath(circleId, R.string.bdu);
            try {
                String response = RequestHelper.get(url, params);

                JSONObject json = new JSONObject(response);

                int state = json.optInt("state");

                if (state == 1) {
                    json = json.optJSONObject("data");
                    CloudContact contact = new CloudContact(json);
                    contact.setGid(circleId);
                    if (finalCount > 1) {
                        builder.append(YYWCloudOfficeApplication.getInstance().getString(R.string.s4, finalCount, contentFormatter.replaceMentions(circleId, groupId, content, tgroup.isCross())));
                    } else {
                        builder.append(contentFormatter.replaceMentions(circleId, groupId, content, tgroup.isCross()));
                    }
                    postNotification(circleId, tgroup.getTid(), tgroup.getFace(), tgroup.getName(), builder.toString(), false, false, builder.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        MethodBeat.o(91621);
    }


    /**
     * 创建会员信息
     */
    private static void emitContactInfo(String circleId, String groupId, Subscriber<? super Object> subscriber) {

        MethodBeat.i(91620);
        CloudContact contact = CloudContactHelper.getInstance().findOrFetchContact(circleId, groupId);
        subscriber.onNext(contact);
        subscriber.onCompleted();
        MethodBeat.o(91620);
    }

    /**
     * 提示资料信息
     */
    private void appendContactNotice(boolean bNotice, StringBuilder builder, String content, final String circleId, CloudContact contact) {

        MethodBeat.i(91619);
        if (contact != null) {
            int count;
            if (unreadCounts.containsKey(contact.getUserId())) {
                count = unreadCounts.get(contact.getUserId()) + 1;
            } else {
                count = 1;
            }
            unreadCounts.put(contact.getUserId(), count);

            if (bNotice) {
                if (count > 1) {
                    builder.append(YYWCloudOfficeApplication.getInstance().getString(R.string.s4, count, content));
                } else {
                    builder.append(content);
                }
            } else {
                builder.append(YYWCloudOfficeApplication.getInstance().getString(R.string.bzp, contact.getUserName(), count));
            }

            postNotification(circleId, contact.getUserId(), contact.getFullFaceUrl(), contact.getUserName(), builder.toString(), false, false, builder.toString());
        }
        MethodBeat.o(91619);
    }

    private void postNotification(final String circleId, final String groupId, final String face, String name, String content, boolean sound, boolean vibrate, String ticker) {

        MethodBeat.i(91613);
        NotificationCompat.Builder nBuilder = new NotificationCompat.Builder(context, "55555");

        MessageUtils.MainIntentBuilder intentBuilder = new MessageUtils.MainIntentBuilder(context);
        intentBuilder.setGotoMessage(true);
        intentBuilder.setGroupId(groupId);
        intentBuilder.setCircleId(circleId);

        PendingIntent pendingIntent = PendingIntent.getActivity(context, groupId.hashCode(), intentBuilder.buildIntent(), PendingIntent.FLAG_UPDATE_CURRENT);

        int defaults = sound ? NotificationCompat.DEFAULT_LIGHTS | NotificationCompat.DEFAULT_SOUND : NotificationCompat.DEFAULT_LIGHTS;

        defaults = vibrate ? defaults | NotificationCompat.DEFAULT_VIBRATE : defaults;

        nBuilder.setSmallIcon(R.mipmap.fh).setContentTitle(name).setTicker(ticker).setAutoCancel(true)
                .setOngoing(false).setWhen(System.currentTimeMillis()).setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setDefaults(defaults).setContentText(content).setContentIntent(pendingIntent);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !YYWCloudOfficeApplication.getInstance().isForeground()) {
            nBuilder.setFullScreenIntent(pendingIntent, false);
        } else {
            nBuilder.setContentIntent(pendingIntent);
        }

        if (TextUtils.isEmpty(face)) {
            nBuilder.setLargeIcon(getDefaultIcon());
            this.notificationManager.notify(groupId.hashCode(), nBuilder.build());
            MethodBeat.o(91613);
            return;
        }

        Bitmap index = getCachedBitmap(face);
        if (index != null) {
            nBuilder.setLargeIcon(index);
            this.notificationManager.notify(groupId.hashCode(), nBuilder.build());
            MethodBeat.o(91613);
            return;
        }

        index = getDefaultIcon();
        nBuilder.setLargeIcon(index);

        GlideApp.with(context)
                .asBitmap()
                .load(ImageUrlHelper.getInstance().buildUrl(face))
                .into(new CustomTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {

                        MethodBeat.i(91605);
                        nBuilder.setLargeIcon(scaleBitmap(bitmap, iconWidth, iconHeight, face));
                        com.melverel.cloudoffice.support.notify.MessageNotifier.this.notificationManager.notify(groupId.hashCode(), nBuilder.build());
                        MethodBeat.o(91605);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable drawable) {

                    }
                });

        this.notificationManager.notify(groupId.hashCode(), nBuilder.build());
        MethodBeat.o(91613);
    }

    /**
     * 获取默认头像
     */
    private Bitmap getDefaultIcon() {
        MethodBeat.i(91614);
        if (defaultIcon == null || defaultIcon.isRecycled()) {
            defaultIcon = BitmapUtils.loadLauncherIcon(context);
        }
        MethodBeat.o(91614);
        return defaultIcon;
    }

    /**
     * 缓存用户头像
     */
    private void cacheBitmap(Bitmap bitmap, String key) {
        MethodBeat.i(91615);
        bitmapCache.put(key, new WeakReference<>(bitmap));
        MethodBeat.o(91615);
    }

    /**
     * 获取缓存信息
     */
    private Bitmap getCachedBitmap(String face) {
        MethodBeat.i(91616);
        WeakReference<Bitmap> _bitmap = bitmapCache.get(face);
        if (_bitmap != null) {
            Bitmap index = _bitmap.get();
            if (index == null || index.isRecycled()) {
                bitmapCache.remove(face);
            } else {
                MethodBeat.o(91616);
                return index;
            }
        }
        MethodBeat.o(91616);
        return null;
    }

    private Bitmap scaleBitmap(Bitmap bitmap, int width, int height, final String face) {

        MethodBeat.i(91617);
        if (bitmap == null) {
            MethodBeat.o(91617);
            return bitmap;
        }
        int oldWidth = bitmap.getWidth();
        int oldHeight = bitmap.getHeight();
        if (oldWidth <= width && oldHeight <= height) {
            MethodBeat.o(91617);
            return bitmap;
        }
        float scaleWidth = (float) width / oldWidth;
        float scaleHeight = (float) height / oldHeight;
        try {

            // 取得想要缩放的matrix参数
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);
            // 得到新的图片
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, oldWidth, oldHeight, matrix, true);

            cacheBitmap(bitmap, face);

        } catch (Exception e) {

        }
        MethodBeat.o(91617);
        return bitmap;
    }

    public void cancelAll() {
        MethodBeat.i(91618);
        for (String key : unreadCounts.keySet()) {
            this.notificationManager.cancel(key.hashCode());
        }
        this.unreadCounts.clear();
        MethodBeat.o(91618);
    }
}
