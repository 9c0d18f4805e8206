package com.melverel.cloudoffice.UI.Message.util;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Message.Model.BaseMessage;
import com.melverel.cloudoffice.UI.Message.Model.BaseModel;
import com.melverel.cloudoffice.UI.Message.entity.MsgPic;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.Model.TgroupHelper;
import com.melverel.cloudoffice.UI.Message.activity.GroupDetailActivity;
import com.melverel.cloudoffice.UI.Message.activity.RecentContactShareActivity;
import com.melverel.cloudoffice.UI.Message.activity.ShareMsgActivity;
import com.melverel.cloudoffice.UI.Message.db.RecentContactsDao;
import com.melverel.cloudoffice.UI.user.contact.ContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.Util.SettingUtil;
import com.melverel.cloudoffice.Util.ThirtysixConvertUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MsgUtil {
    // MsgCard types: 0 web link, 1 gift, 2 personal card (showPersonalCard), 5 customer card (onCustomerClick)
    private static final int NORMAL_WEB_URL = 0;
    private static final int GIFT = 1;
    private static final int V_CARD = 2;
    private static final int BUSINESS_CARD = 5;

    private static int badgeCount = 0;

    /**
     * Zero or negative counts hide the badge, and counts above 99 show "99". For counts of 99 or
     * less, the later background and the 8sp size replace the ones set just before.
     */
    public static void updateBadgeView(TextView TextView, int count) {

        if (count <= 0) {
            TextView.setVisibility(View.GONE);
        } else {
            TextView.setVisibility(View.VISIBLE);
            TextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            if (count < 10) {
                TextView.setBackgroundResource(2130837979);
            } else {
                TextView.setBackgroundResource(2130837978);
            }
            if (count > 99) {
                TextView.setText("99");
            } else {
                TextView.setBackgroundResource(2130837980);
                TextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
                TextView.setText(count + "");
            }
        }
    }

    /**
     * Creates any missing parent directories and replaces an existing file. Returns false on any
     * open or write error, but an error on close is ignored and still returns true.
     */
    public static boolean writeBytesToFile(File file, byte[] data) {
        File fl = new File(file.getParent());
        if (!fl.exists()) {
            fl.mkdirs();

        }
        boolean result = true;
        OutputStream output = null;
        try {
            if (file.exists())
                file.delete();
            output = new FileOutputStream(file);
            output.write(data);

        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        } finally {
            if (output != null)
                try {
                    output.close();
                } catch (IOException ioe) {

                }
        }
        return result;
    }

    /**
     * 在新线程中模拟按键
     *
     * @param keyCode 按键事件
     */
    public static void simulateKeyPress(final int keyCode) {
        // sendKeyDownUpSync may not be called on the main thread, so it runs on a new thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Instrumentation inst = new Instrumentation();
                inst.sendKeyDownUpSync(keyCode);
            }
        }).start();
    }

    /**
     * long秒转为Date
     *
     * @param seconds timestamp
     * @return Date
     */
    public static Date secondsToDate(long seconds) {
        Calendar calendar = Calendar.getInstance();
        // Converts seconds to milliseconds, e.g. 1500 becomes 1,500,000. Very large inputs
        // overflow the long.
        calendar.setTimeInMillis(seconds * 1000);
        return calendar.getTime();
    }

    public static void openChat(Context context, String id) {
        openChatWithOwner(context, null, id);
    }

    public static void openChatWithOwner(Context context, String owner, String id) {
        // An empty or null owner falls back to the current gid.
        if (TextUtils.isEmpty(owner))
            owner = YYWCloudOfficeApplication.getInstance().getCurrentGid();
        // A friend is looked up in contacts first, then in recent contacts. If neither has it,
        // nothing opens. Groups open only from an Activity context.
        if (getMsgType(id) == BaseMessage.MsgType.MSG_TYPE_FRIEND) {
            CloudContact contact = ContactHelper.getInstance().getContact(owner, id);
            if (contact != null)
                openContactDetail(context, contact);
            else {
                RecentContact recentContact = RecentContactsDao.getInstance().getContactByTopic(context, id);
                if (recentContact != null)
                    openRecentContactDetail(context, recentContact);
            }
        } else {
            Tgroup group = TgroupHelper.getInstance().findGroupById(id);
            if (group != null && context instanceof Activity)
                openGroupDetail((Activity) context, group);
        }
    }

    /**
     * The argument order does not matter, and integer division truncates: 150 and 30 give 2. The
     * result is in minutes only if the inputs are seconds.
     */
    public static long minutesBetween(long t1, long t2) {
        long diff = Math.abs(t1 - t2);
        return diff / 60;
    }

    public static int getBadgeCount() {
        return badgeCount;
    }

    /**
     * An empty list gives "". The list ["a","b"] gives "a,b", and null elements appear as "null".
     */
    public static String joinWithComma(List<String> list) {
        StringBuilder ids = new StringBuilder();
        for (String ci : list) {
            ids.append(ci).append(",");
        }
        if (ids.length() > 0)
            return ids.deleteCharAt(ids.length() - 1).toString();
        return ids.toString();
    }

    /**
     * Attachment and image labels are appended to the content. Thumbnail, card and voice each
     * replace what came before, so voice wins over card, and card wins over thumbnail. Card types
     * not listed leave msg unchanged.
     */
    public static String buildMessagePreview(BaseMessage message) {
        String msg = message.getContent();
        for (int i = 0; i < message.getAttachments().size(); i++) {
            msg += YYWCloudOfficeApplication.getInstance().getString(2131165677, YYWCloudOfficeApplication.getInstance().getString(2131165494));
        }
        if (message.getImage() != null) {
            msg += YYWCloudOfficeApplication.getInstance().getString(2131165677, YYWCloudOfficeApplication.getInstance().getString(2131165763));
        }
        if (message.getThumbnail() != null) {
            msg = YYWCloudOfficeApplication.getInstance().getString(2131165677, YYWCloudOfficeApplication.getInstance().getString(2131165763));
        }
        if (message.getCard() != null) {
            switch (message.getCard().getType()) {
                case NORMAL_WEB_URL:
                    msg = YYWCloudOfficeApplication.getInstance().getString(2131165677, YYWCloudOfficeApplication.getInstance().getString(2131165616));
                    break;
                case BUSINESS_CARD:
                    msg = YYWCloudOfficeApplication.getInstance().getString(2131165677, YYWCloudOfficeApplication.getInstance().getString(2131165300));
                    break;
                case GIFT:
                    msg = YYWCloudOfficeApplication.getInstance().getString(2131165677, YYWCloudOfficeApplication.getInstance().getString(2131165534));
                    break;
                case V_CARD:
                    msg = YYWCloudOfficeApplication.getInstance().getString(2131165677, YYWCloudOfficeApplication.getInstance().getString(2131165984));
                    break;
            }
        }
        if (message.getVoice() != null) {
            msg = YYWCloudOfficeApplication.getInstance().getString(2131165677, YYWCloudOfficeApplication.getInstance().getString(2131165994));
        }
        return msg;
    }

    /**
     * Falls back to the raw id when no contact is found.
     */
    public static String getContactName(String oid, String id) {
        CloudContact cc = ContactHelper.getInstance().getContact(oid, id);
        return cc != null ? cc.getUserName() : id;
    }

    /**
     * Classifies by the first character. Null or empty gives OTHER, 'T' is a group, 'Q' is a
     * circle, and any other uppercase letter is OTHER. Everything else, including digits and
     * lowercase letters, is a friend.
     */
    public static BaseMessage.MsgType getMsgType(String id) {
        BaseMessage.MsgType type = BaseMessage.MsgType.OTHER;
        if (!TextUtils.isEmpty(id)) {
            char f = id.charAt(0);
            if ((('A' <= f) && (f <= 'Z'))) {
                if (f == 'T') {
                    type = BaseMessage.MsgType.MSG_TYPE_GROUP;
                } else if (f == 'Q') {
                    type = BaseMessage.MsgType.MSG_TYPE_CIRCLE;
                }
            } else {
                type = BaseMessage.MsgType.MSG_TYPE_FRIEND;
            }
        }
        return type;
    }

    public static void openGroupDetail(Activity activity, Tgroup group) {
        boolean isOwner = group.getCreator().equals(YYWCloudOfficeApplication.getInstance().getAccount().getUserId());
        Bundle bundle = new Bundle();
        bundle.putBoolean("isOwner", isOwner);
        bundle.putString("gID", group.getGroupId());
        bundle.putString("gName", group.getGroupName());
        bundle.putString("circleID", group.getOwnerId());
        GroupDetailActivity.launch(activity, bundle);
    }

    public static boolean containsAtMe(CharSequence msg) {
        String pattern = "@[0-9]+";
        Pattern pattern2 = Pattern.compile(pattern);
        Matcher matcher = pattern2.matcher(msg);
        boolean bl = matcher.find();
        String uid;
        if (bl) {
            do {
                uid = matcher.group();
                if (uid.startsWith("@")) {
                    uid = uid.substring(1, uid.length());
                    if (uid.equals(YYWCloudOfficeApplication.getInstance().getAccount().getUserId()))
                        return true;
                }
                bl = matcher.find();
            } while (bl);
        }
        return false;
    }

    public static void openContactDetail(Context context, CloudContact item) {
        Bundle bundle = new Bundle();
        bundle.putString("gID", item.getUserId());
        bundle.putString("gName", item.getUserName());
        bundle.putString("circleID", item.getGid());
        bundle.putBoolean("isKf", false);
        GroupDetailActivity.launch(context, bundle);
    }

    public static void openRecentContactDetail(Context context, RecentContact contact) {
        Bundle bundle = new Bundle();
        bundle.putString("gID", contact.getTid());
        bundle.putString("gName", contact.getName());
        bundle.putString("circleID", contact.getGid());
        bundle.putBoolean("isKf", false);
        GroupDetailActivity.launch(context, bundle);
    }

    /**
     * The result comes back through onActivityResult with request code 5008. share_id is passed
     * through to the share screen.
     */
    public static void shareObjectToContact(Activity activity, int id, Object o) {
        Intent intent = new Intent(activity, RecentContactShareActivity.class);
        BaseModel model = new BaseModel();
        model.setExtra(o);
        intent.putExtra("share_content", model);
        intent.putExtra("share_id", id);
        activity.startActivityForResult(intent, 5008);
    }

    public static void sharePicToContact(Activity activity, int id, MsgPic pic) {
        shareObjectToContact(activity, id, pic);
    }

    public static void shareToChats(Activity activity, int id, BaseModel model, ArrayList<String> chats) {
        Intent intent = new Intent(activity, ShareMsgActivity.class);
        intent.putExtra("share_chat", chats);
        intent.putExtra("share_content", model);
        intent.putExtra("share_id", id);
        activity.startActivityForResult(intent, 5008);
    }

    /**
     * Each comma-separated token is decoded from base 36 and stored as a decimal string.
     */
    public static ArrayList<String> decodeIdList(String str) {
        String[] array = str.split(",");
        ArrayList<String> ids = new ArrayList<String>();
        for (String s : array) {
            ids.add(ThirtysixConvertUtil.decodeBase36(s) + "");
        }
        return ids;
    }

    /**
     * Returns true only when no-disturb is on and the hour is 0–7 or 23. Hours 8 through 22,
     * including 22, are not quiet.
     */
    public static boolean isQuietHours() {
        int mHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        return SettingUtil.getInstance().isNoDisturb() && (mHour < 8 || mHour > 22);
    }

    /**
     * For example, ("Team", 5) gives "Team(5)" and any count above 99 gives "(99)". A count of
     * zero or less returns the topic unchanged.
     */
    public static String appendCountSuffix(String topic, int count) {
        StringBuilder objBuilder = new StringBuilder(topic);
        if (count > 0) {
            if (count > 99) {
                objBuilder.append("(99)");
            } else {
                objBuilder.append("(" + count + ")");
            }
        }
        return objBuilder.toString();
    }

}
