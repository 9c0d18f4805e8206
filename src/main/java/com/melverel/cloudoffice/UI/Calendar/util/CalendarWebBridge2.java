package com.melverel.cloudoffice.UI.Calendar.util;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Calendar.activity.YywContactDetailActivity;
import com.melverel.cloudoffice.UI.News.model.TopicTagList;
import com.melverel.cloudoffice.UI.Task.entity.JavascriptBridge;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CalendarWebBridge2 extends JavascriptBridge {

    CalendarWebBridge2.UserDetailCallback mOnUserDetailCallback;

    private RecruitPeopleListener mRecruitPeopleListener;

    RemarkListener mCalendarRemarkListener;

    CalendarWebBridge2.ReplyCommentListener mCalendarReplyCommentListener;

    // 查看附件
    private AttachmentListener onShowCalendarAttachmentListener = null;
    private CustomerClickListener onCustomerClickListener;
    RemoveSchListener onCalendarRemoveSchListener;

    RemoveResumeListener onCalendarRemoveResumeListener;

    RemoveExamtionListener onCalendarRemoveExamtionListener;

    SubmitExamtionListener onCalendarSubmitExamtionListener;

    ImageClickListener onCalendarImageClickListener;

    private SubmitCloseListener onCalendarSubmitExamtionCloseListener;

    public interface UserDetailCallback {

        void showUserInfo(String uid, String gid);

    }

    public interface RecruitPeopleListener {

        void onRecruitPeople(String html);

    }

    public interface RemarkListener {

        void onRemark(String remark);

    }

    public interface ReplyCommentListener {

        void onReplyComment(String floorId, String replyId, String text);

    }


    public interface AttachmentListener {

        void onShowCalendarAttach(String json);

    }

    public interface CustomerClickListener {

        void onCustomerClick(String customerId, String customerName);

    }

    public interface RemoveSchListener {

        void onCalendarRemoveSch(String schId);

    }

    public interface RemoveResumeListener {

        void onCalendarRemoveResume(String resumeId);

    }

    public interface RemoveExamtionListener {

        void onCalendarRemoveExamtion(String calendarId, String sid, int score);

    }

    public interface SubmitExamtionListener {
        void onExamtionSubmit(int score);
    }

    public interface SubmitCloseListener {
        void onClose();
    }

    public interface ImageClickListener {
        void onImageClick(ArrayList<String> imgList, int index);
    }

    public void setOnCalendarRemarkListener(RemarkListener onRemarkListener) {
        this.mCalendarRemarkListener = onRemarkListener;
    }

    @JavascriptInterface
    public void calendarRemark(String html) {
        MethodBeat.i(42414);
        if (mCalendarRemarkListener != null) {
            mCalendarRemarkListener.onRemark(html);
        }
        MethodBeat.o(42414);
    }

    @JavascriptInterface
    public void recruitPeople(String html) {
        MethodBeat.i(42415);
        if (mRecruitPeopleListener != null) {
            mRecruitPeopleListener.onRecruitPeople(html);
        }
        MethodBeat.o(42415);
    }

    /**
     * Only the last bridge passed to setInstance is reached by the static (WebView, ...) entry
     * points; each of them does nothing while this is null.
     */
    private static CalendarWebBridge2 sInstance;

    public static void setInstance(CalendarWebBridge2 instance) {
        sInstance = instance;
    }

    public static void calendarRemark(WebView view, String text) {
        MethodBeat.i(42416);
        if (sInstance != null) {
            sInstance.calendarRemark(text);
        }
        MethodBeat.o(42416);
    }

    public void setCalendarReplyCommentListener(CalendarWebBridge2.ReplyCommentListener listener) {
        this.mCalendarReplyCommentListener = listener;
    }

    /**
     * Arguments are passed on in order, so the listener's floorId, replyId and text receive
     * replyId, replyType and commentId.
     */
    @JavascriptInterface
    public void replyCommentII(String replyId, String replyType, String commentId) {
        MethodBeat.i(42417);
        if (mCalendarReplyCommentListener != null) {
            mCalendarReplyCommentListener.onReplyComment(replyId, replyType, commentId);
        }
        MethodBeat.o(42417);
    }

    public static void replyCommentII(WebView view, String replyId, String replyType, String commentId) {
        MethodBeat.i(42418);
        if (sInstance != null) {
            sInstance.replyCommentII(replyId, replyType, commentId);
        }
        MethodBeat.o(42418);
    }

    public static void onReplyListCount(WebView view, int floorId, String count) {
        MethodBeat.i(42419);
        if (sInstance != null) {
            // onReplyListCount is not declared in this class, so it must be provided by
            // JavascriptBridge.
            sInstance.onReplyListCount(floorId, count);
        }
        MethodBeat.o(42419);
    }

    public void setOnUserDetailCallback(CalendarWebBridge2.UserDetailCallback onUserDetailCallback) {
        this.mOnUserDetailCallback = onUserDetailCallback;
    }

    public void setOnShowCalendarAttachmentListener(AttachmentListener onAttachmentListener) {
        this.onShowCalendarAttachmentListener = onAttachmentListener;
    }

    public void setOnRecruitPeopleListener(RecruitPeopleListener onRecruitPeopleListener) {
        this.mRecruitPeopleListener = onRecruitPeopleListener;
    }

    /**
     * Handles two payload shapes: a prefixed uid string, or anything else containing
     * "calendar_attachment", which goes to the attachment listener as is.
     */
    @Override
    @JavascriptInterface
    public void show_user_info(String json) {
        MethodBeat.i(42420);
        Log.d("test", "info----" + json);
        // json.contains runs before the empty check, so a null json throws here.
        if (json.contains("uid")) {
            if (!TextUtils.isEmpty(json) && json.length() > "show_user_info:{\"uid\":".length()) {
                // Takes what follows the "show_user_info:{\"uid\":" prefix and drops the last
                // character, assumed to be the closing brace; "show_user_info:{\"uid\":123}"
                // yields "123".
                String str = json.substring("show_user_info:{\"uid\":".length(), json.length() - 1);
                // Uids "7007" and "0" never open a profile, and this path never passes a gid.
                if (!TextUtils.isEmpty(str) && !"7007".equals(str) && !"0".equals(str)) {
                    if (mOnUserDetailCallback != null) {
                        mOnUserDetailCallback.showUserInfo(str, null);
                    }
                }
            }
        } else if (json.contains("calendar_attachment") && onShowCalendarAttachmentListener != null) {
            onShowCalendarAttachmentListener.onShowCalendarAttach(json);
        }
        MethodBeat.o(42420);
    }


    public static void show_user_info(WebView view, String json) {
        MethodBeat.i(42421);
        if (sInstance != null) {
            sInstance.show_user_info(json);
        }
        MethodBeat.o(42421);
    }

    /**
     * The static and instance versions return the same fixed string and must be kept in step.
     */
    public static String get_version(WebView view) {
        return "26.0.0";
    }

    @Override
    @JavascriptInterface
    public String get_version() {
        return "26.0.0";
    }

    /**
     * Same uid filter as show_user_info, but reads uid and gid from JSON; malformed JSON is logged
     * and ignored.
     */
    @Override
    @JavascriptInterface
    public void showUserInfo(String json) {
        MethodBeat.i(42422);
        if (TextUtils.isEmpty(json)) {
            MethodBeat.o(42422);
            return;
        }

        try {
            JSONObject jObject = new JSONObject(json);
            String uid = jObject.optString("uid");
            String gid = jObject.optString("gid");
            if (!TextUtils.isEmpty(uid) && !"7007".equals(uid) && !"0".equals(uid)) {
                if (mOnUserDetailCallback != null) {
                    mOnUserDetailCallback.showUserInfo(uid, gid);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodBeat.o(42422);
    }

    public static void showUserInfo(WebView view, String json) {
        MethodBeat.i(42423);
        if (sInstance != null) {
            sInstance.showUserInfo(json);
        }
        MethodBeat.o(42423);
    }

    public void setOnCalendarRemoveSchListener(RemoveSchListener onRemoveSchListener) {
        this.onCalendarRemoveSchListener = onRemoveSchListener;
    }

    @JavascriptInterface
    public void onCalendarRemoveSch(String scheduleId) {
        MethodBeat.i(42424);
        if (onCalendarRemoveSchListener != null) {
            onCalendarRemoveSchListener.onCalendarRemoveSch(scheduleId);
        }
        MethodBeat.o(42424);
    }

    public void setOnCalendarRemoveResumeListener(RemoveResumeListener onRemoveResumeListener) {
        this.onCalendarRemoveResumeListener = onRemoveResumeListener;
    }

    @JavascriptInterface
    public void onCalendarRemoveExamtion(String calendarId, String sid, int score) {
        MethodBeat.i(42425);
        if (onCalendarRemoveExamtionListener != null) {
            onCalendarRemoveExamtionListener.onCalendarRemoveExamtion(calendarId, sid, score);
        }
        MethodBeat.o(42425);
    }

    public void setOnCalendarRemoveExamtionListener(RemoveExamtionListener onRemoveExamtionListener) {
        this.onCalendarRemoveExamtionListener = onRemoveExamtionListener;
    }

    @JavascriptInterface
    public void onCalendarSubmitExamtion(int score) {
        MethodBeat.i(42426);
        if (onCalendarSubmitExamtionListener != null) {
            onCalendarSubmitExamtionListener.onExamtionSubmit(score);
        }
        MethodBeat.o(42426);
    }

    public void setOnCalendarSubmitExamtionListener(SubmitExamtionListener onSubmitExamtionListener) {
        this.onCalendarSubmitExamtionListener = onSubmitExamtionListener;
    }

    @JavascriptInterface
    public void closePage() {
        MethodBeat.i(42427);
        if (onCalendarSubmitExamtionCloseListener != null) {
            onCalendarSubmitExamtionCloseListener.onClose();
        }
        MethodBeat.o(42427);
    }

    public void setOnCalendarSubmitCloseListener(SubmitCloseListener onSubmitCloseListener) {
        this.onCalendarSubmitExamtionCloseListener = onSubmitCloseListener;
    }

    /**
     * JavaScript calls this name, but it reports to the listener set with
     * setOnCalendarRemoveResumeListener.
     */
    @JavascriptInterface
    public void onCalendarRemoveRes(String resumeId) {
        MethodBeat.i(42428);
        if (onCalendarRemoveResumeListener != null) {
            onCalendarRemoveResumeListener.onCalendarRemoveResume(resumeId);
        }
        MethodBeat.o(42428);
    }

    public static void onCalendarRemoveSch(WebView view, String scheduleId) {
        MethodBeat.i(42429);
        if (sInstance != null) {
            sInstance.onCalendarRemoveSch(scheduleId);
        }
        MethodBeat.o(42429);
    }

    public void setOnCalendarImageClickListener(ImageClickListener onImageClickListener) {
        this.onCalendarImageClickListener = onImageClickListener;
    }

    /**
     * Parses a JSON array of image URLs and passes it to the listener with the index forced into
     * range.
     */
    @Override
    @JavascriptInterface
    public void onCalendarImageClick(String imgs, int index) {
        MethodBeat.i(42430);
        if (!TextUtils.isEmpty(imgs)) {
            ArrayList<String> urls = new ArrayList<>();
            try {
                // If parsing fails part way, the URLs read so far are still shown.
                JSONArray jsonArray = new JSONArray(imgs);
                int length = jsonArray.length();
                for (int i = 0; i < length; i++) {
                    String json = jsonArray.getString(i);
                    urls.add(json);
                }
            } catch (Exception ex) {
                // 解析失败时忽略，保留已解析的图片
            }

            // 将索引限制在列表范围内
            if (index <= 0) {
                index = 0;
            } else if (index >= urls.size()) {
                index = urls.size() - 1;
            }

            if (urls.size() > 0 && onCalendarImageClickListener != null) {
                onCalendarImageClickListener.onImageClick(urls, index);
            }
        }
        MethodBeat.o(42430);
    }

    public static void onCalendarImageClick(WebView view, String imgs, int index) {
        MethodBeat.i(42431);
        if (sInstance != null) {
            sInstance.onCalendarImageClick(imgs, index);
        }
        MethodBeat.o(42431);
    }

    /**
     * 点击话题标签，显示同话题列表
     *
     * @param json 话题标签数组
     */
    @JavascriptInterface
    public void showCalendarListByTopic(String json) {
        MethodBeat.i(42432);
        // The listener gets null when json is empty or unparseable, so it must accept a null topic
        // list.
        if (mOnShowNewsListByTopicListener != null) {
            TopicTagList topicList = null;
            if (!TextUtils.isEmpty(json)) {
                try {
                    topicList = new TopicTagList(new JSONArray(json));
                } catch (Exception ex) {
                    // 解析失败时按无话题处理
                }
            }
            mOnShowNewsListByTopicListener.showNewsListByTopic(topicList);
        }
        MethodBeat.o(42432);
    }

    /**
     * Unlike the other forwarders this one is not static, although it still calls through
     * sInstance.
     */
    public void showCalendarListByTopic(WebView webView, String json) {
        MethodBeat.i(42433);
        if (sInstance != null) {
            sInstance.showCalendarListByTopic(json);
        }
        MethodBeat.o(42433);
    }

    /**
     * 生日提醒打开 详情
     */
    @JavascriptInterface
    public void showBirthdayContactDetail(String uid) {
        MethodBeat.i(42434);
        // Starts the activity from the application context, so it runs whether or not any listener
        // is set.
        YywContactDetailActivity.start(YYWCloudOfficeApplication.getInstance().getApplicationContext(), uid);
        MethodBeat.o(42434);
    }

    /**
     * 点击客户
     */
    @JavascriptInterface
    public void onCustomerClick(String id, String name) {
        MethodBeat.i(42435);
        if (onCustomerClickListener != null) {
            onCustomerClickListener.onCustomerClick(id, name);
        }
        MethodBeat.o(42435);
    }

    public void setOnCustomerClickListener(CustomerClickListener listener) {
        this.onCustomerClickListener = listener;
    }

}
