/*
 * Bridges script running in a WebView page to native app code: methods marked @JavascriptInterface
 * are the entry points page script can call once an instance is registered with a WebView. Most of
 * them check whether a matching listener has been set and forward the page's arguments to it,
 * doing nothing when it is null. A few act directly instead, such as opening activities from
 * AppManager's top activity, showing toasts, reading the clipboard or network state, and storing
 * the weather area id in settings. show_user_info is a string dispatcher that picks a handler by
 * prefix or keyword and parses the payload, sometimes after wrapping it in braces to form JSON.
 * Most static overloads that take a WebView never read it and forward to the instance stored by
 * setInstance, so that instance must be registered first for them to act.
 */
package com.melverel.cloudoffice.UI.Task.entity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.AbsStatusBarActivity;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Activity.CRMCustomerActivity;
import com.melverel.cloudoffice.UI.CRM.Activity.View.DynamicShowMapViewActivity;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarTextEvent;
import com.melverel.cloudoffice.UI.File.video.common.ActivityHolder;
import com.melverel.cloudoffice.UI.News.VideoPlayer.NewsVideoPlayerActivity;
import com.melverel.cloudoffice.UI.News.model.NewsCategoryList;
import com.melverel.cloudoffice.UI.News.model.TopicTag;
import com.melverel.cloudoffice.UI.News.model.TopicTagList;
import com.melverel.cloudoffice.UI.Task.Activity.TaskPictureBrowserActivity;
import com.melverel.cloudoffice.UI.Task.Activity.TaskTagSearchActivity;
import com.melverel.cloudoffice.UI.Task.Model.AttachFile;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetail2;
import com.melverel.cloudoffice.UI.Task.Model.TaskPost;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.UI.Task.event.FileList;
import com.melverel.cloudoffice.UI.circle.model.FeedPost;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.config.LocaleManager;
import com.melverel.cloudoffice.Util.log.TagLogger;
import com.melverel.cloudoffice.Util.setting.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * js 接口调用
 */
public class JavascriptBridge {
    /**
     * Shared bridge that most static WebView overloads forward to; it stays null until setInstance
     * runs, and while null those overloads do nothing and return their fallback value such as 0 or
     * an empty string. Each setInstance call replaces the previous reference, so with several
     * bridges alive only the last registered one receives forwarded calls.
     */
    private static JavascriptBridge sInstance;
    /**
     * Holds the last text passed to setreturnInfo so that show_top can hand it back later; it
     * starts empty, so show_top before any setreturnInfo yields an empty string, and each new
     * setreturnInfo overwrites rather than appends.
     */
    private String jsInfo = "";
    /**
     * Every listener field starts null and each entry point checks it before use, so a screen that
     * never calls the matching setter gets no reaction for that page event; set only the listeners
     * the hosting screen needs.
     */
    private WebclientListener myWebclientListener = null;
    private UserInfoListener showUserInfoListener = null;
    private TopicUserClickListener topicUserClick = null;
    /**
     * When this stays null, a GetBigImg click in show_user_info is not lost: it falls back to
     * filling MemoryCache and opening TaskPictureBrowserActivity.
     */
    private ShowImageClickListener showImageClick = null;
    private SubjectContentClickListener subjectContentClickListener = null;
    private ThrowFlowerListener throwFlowersClick = null;
    private CategoryListener showCategoryClick = null;
    private TopicAttachmentListener showTopicAttachment = null;
    private ShowTaskAttachListener onShowTaskAttachListener = null;
    private ShowManagerListener onShowManagerListener = null;
    private ShowFinishTimeListener onShowFinishTimeListener = null;
    private DevicesLoginLogListener devicesLoginLogClick = null;
    private VideoUrlListener onVideoClickListener = null;
    private NewsVideoUrlListener onNewsVideoClickListener = null;
    private NoteAttachmentListener onShowNoteAttachmentListener = null;
    private DeletePostReplyListener mOnDeletePostReplyListener = null;
    private AnalysisDataListener onGetAnalysisDataListener = null;

    /**
     * Pass the bridge that the static overloads should reach; passing null makes them inert again,
     * since each of them checks sInstance before forwarding.
     */
    public static void setInstance(JavascriptBridge instance) {
        sInstance = instance;
    }


    /**
     * One listener covers four show_user_info branches, saving a vCard, sharing a card,
     * purchase_vip and edit115card, so leaving it unset drops all four kinds of payload.
     */
    public void setmVCardInfoListener(VCardInfoListener listener) {
        this.mVCardInfoListener = listener;
    }

    private VCardInfoListener mVCardInfoListener;

    public void setDevicesLoginLogClick(DevicesLoginLogListener listener) {
        this.devicesLoginLogClick = listener;
    }

    public void setOnShowInterviewInvitationListener(InterviewInvitationListener l) {
        this.showInterviewInvitationListener = l;
    }

    public void setDisAllowViewPagerScrollListener(DisAllowListener l) {
        this.disAllowViewPagerScrollListener = l;
    }

    private InterviewInvitationListener showInterviewInvitationListener;

    /**
     * Public, so it can be assigned directly as well as through
     * setDisAllowViewPagerScrollListener; getAreaInfo reads it afresh on each call.
     */
    public DisAllowListener disAllowViewPagerScrollListener;

    @JavascriptInterface
    public void getAreaInfo(int left, int top, int right, int bottom) {
        // MethodBeat.i and MethodBeat.o bracket each body with the same id; methods with early
        // returns call MethodBeat.o before each return so every i has its matching o, and a new
        // exit path needs the same pairing.
        MethodBeat.i(78987);
        if (disAllowViewPagerScrollListener != null) {
            // The four edges go to the listener exactly as the page sent them; nothing here checks
            // their order or converts their units.
            disAllowViewPagerScrollListener.onDisAllow(left, top, right, bottom);
        }
        MethodBeat.o(78987);
    }

    //设备登录记录
    @JavascriptInterface
    public void show_login_log(String name, String Logs) {
        MethodBeat.i(78988);
        if (devicesLoginLogClick != null) {
            // Both the name and the log text are forwarded unparsed; with no listener the page
            // call has no effect.
            devicesLoginLogClick.onShowDevicesLoginLog(name, Logs);
        }
        MethodBeat.o(78988);
    }

    public void setOnShowTaskAttachListener(ShowTaskAttachListener l) {
        this.onShowTaskAttachListener = l;
    }

    public void setOnShowManagerListener(ShowManagerListener l) {
        this.onShowManagerListener = l;
    }

    public void setOnShowCreateHistoryListener(ShowCreateHistoryListener l) {
        this.onShowCreateHistoryListener = l;
    }

    public void setOnShowActionHistoryListener(ShowActionHistoryListener l) {
        this.mOnShowActionHistoryListener = l;
    }

    public void setOnShowFollowHistoryListener(ShowFollowHistoryListener l) {
        this.mOnShowFollowHistoryListener = l;
    }

    public void setOnShowFinishTimeListener(ShowFinishTimeListener l) {
        this.onShowFinishTimeListener = l;
    }

    public void setOnRefreshTaskListListener(RefreshTaskListListener l) {
        this.onRefreshTaskListListener = l;
    }


    /**
     * These three fields are package-private, unlike the private listener fields above, so code in
     * the same package can assign them without going through the setters.
     */
    ShowCreateHistoryListener onShowCreateHistoryListener;
    ShowActionHistoryListener mOnShowActionHistoryListener;
    ShowFollowHistoryListener mOnShowFollowHistoryListener;
    private RefreshTaskListListener onRefreshTaskListListener;

    public void setThrowFlowerListener(ThrowFlowerListener throwFlowerListener) {
        this.throwFlowersClick = throwFlowerListener;
    }

    /**
     * One WebclientListener serves three page calls, Topicreplycomment, Articlereplycomment and
     * feedBackUid, so replacing it changes the target of all three.
     */
    public void SetWebclientListener(WebclientListener l) {
        this.myWebclientListener = l;
    }

    public void setShowCategory(CategoryListener l) {
        this.showCategoryClick = l;
    }

    public void setShowTopicAttachment(TopicAttachmentListener l) {
        this.showTopicAttachment = l;
    }

    public void setShowUserInfoListener(UserInfoListener l) {
        this.showUserInfoListener = l;
    }

    /**
     * Once set, GetBigImg clicks go only to this listener and the built-in picture browser
     * fallback in show_user_info is skipped.
     */
    @Deprecated
    public void setShowImageClick(ShowImageClickListener l) {
        this.showImageClick = l;
    }

    public void setShowTopicUserClick(TopicUserClickListener l) {
        this.topicUserClick = l;
    }

    public void setReSubjectContentClickListener(SubjectContentClickListener l) {
        this.subjectContentClickListener = l;
    }

    @JavascriptInterface
    public void Topicreplycomment(String Content) {
        MethodBeat.i(78989);
        // The comment text is passed through as the page sent it, without trimming or parsing.
        if (myWebclientListener != null)
            myWebclientListener.onTopicReplyComment(Content);
        MethodBeat.o(78989);
    }

    public static void Topicreplycomment(WebView webView, String content) {
        // The webView argument is never read: the call goes to the registered sInstance rather
        // than to a bridge tied to that view, and it is dropped when no instance has been
        // registered.
        MethodBeat.i(78990);
        if (sInstance != null) {
            sInstance.Topicreplycomment(content);
        }
        MethodBeat.o(78990);
    }

    @JavascriptInterface
    public void feedBackUid(String uid) {
        MethodBeat.i(78991);
        // The uid string goes to the listener untouched; no empty or format check is made here.
        if (myWebclientListener != null)
            myWebclientListener.onFeedBackUid(uid);
        MethodBeat.o(78991);
    }

    @JavascriptInterface
    public void showInterviewInvitation(int action, int groupid, String InvitationID, String uid) {
        MethodBeat.i(78992);
        // All four values pass through in the order received.
        if (showInterviewInvitationListener != null)
            showInterviewInvitationListener.onShowInterviewInvitation(action, groupid, InvitationID, uid);
        MethodBeat.o(78992);
    }

    @JavascriptInterface
    public void getAnalysisData(String info) {
        MethodBeat.i(78993);
        // Logging happens before the null check, so the info is written to the debug log even when
        // no listener is registered.
        Logger.debug("getAnalysisData info=" + info);
        if (onGetAnalysisDataListener != null) {
            onGetAnalysisDataListener.onGetAnalysisData(info);
        }
        MethodBeat.o(78993);
    }

    public void setGetAnalysisDataListener(AnalysisDataListener l) {
        this.onGetAnalysisDataListener = l;
    }

    @JavascriptInterface
    public void showLocationMap(String keyword) {
        MethodBeat.i(78994);
        // The keyword goes to SearchWorkPlaceListener.searchWrokPlacek unchanged; no map is opened
        // here.
        if (mOnSearchWorkPlaceListener != null) {
            mOnSearchWorkPlaceListener.searchWrokPlacek(keyword);
        }
        MethodBeat.o(78994);
    }

    public void setSearchWorkPlaceListener(SearchWorkPlaceListener l) {
        this.mOnSearchWorkPlaceListener = l;
    }

    /**
     * Set by setSearchWorkPlaceListener and read only by showLocationMap.
     */
    SearchWorkPlaceListener mOnSearchWorkPlaceListener;

    public void setOnShareActionListener(ShareActionListener l) {
        this.onShareActionListener = l;
    }

    /**
     * Shared by shouldShowShareAction and popShareDialog, so one listener receives both the share
     * fields and the request to open the share dialog.
     */
    ShareActionListener onShareActionListener;

    @JavascriptInterface
    public void shouldShowShareAction(String content, String url, String title, String image) {
        MethodBeat.i(78995);
        // The four share fields are forwarded in the same order the page passed them.
        if (onShareActionListener != null) {
            onShareActionListener.onShowShareAction(content, url, title, image);
        }
        MethodBeat.o(78995);
    }

    @JavascriptInterface
    public void popShareDialog() {
        MethodBeat.i(78996);
        // Unlike shouldShowShareAction, no share fields are passed; only the listener's
        // onPopShareDialog runs.
        if (onShareActionListener != null) {
            onShareActionListener.onPopShareDialog();
        }
        MethodBeat.o(78996);
    }

    public void setOnNoTopicShowListener(NoTopicShowListener l) {
        this.onNoTopicShowListener = l;
    }

    @JavascriptInterface
    public void onNoTopicCallBack(String sjson) {
        MethodBeat.i(78997);
        // The JSON string is handed over unparsed; any parsing is left to the listener.
        if (onNoTopicShowListener != null) {
            onNoTopicShowListener.onNoTopicShow(sjson);
        }
        MethodBeat.o(78997);
    }
    public static void onNoTopicCallBack(WebView webView, String sjson) {
        // Forwards to the registered instance only; the view argument is not used.
        MethodBeat.i(78998);
        if (sInstance != null) {
            sInstance.onNoTopicCallBack(sjson);
        }
        MethodBeat.o(78998);
    }


    public static void shouldShowShareAction(WebView webView, String content, String url, String title, String image) {
        MethodBeat.i(78999);
        // Same forwarding as the other static overloads: the four fields reach sInstance's share
        // listener, or nowhere if no instance is registered.
        if (sInstance != null) {
            sInstance.shouldShowShareAction(content, url, title, image);
        }
        MethodBeat.o(78999);
    }

    private NoTopicShowListener onNoTopicShowListener;
    /**
     * Set by setOnShowCrossUserInfoListener and read by showCrossUserInfo further down.
     */
    private CrossUserInfoListener onShowCrossUserInfoListener;

    @JavascriptInterface
    public void Articlereplycomment(String Content) {
        MethodBeat.i(79000);
        // Reuses the WebclientListener registered for topic replies, calling its article method
        // instead.
        if (myWebclientListener != null)
            myWebclientListener.onArticleReplyComment(Content);
        MethodBeat.o(79000);
    }

    public static void Articlereplycomment(WebView webView, String content) {
        MethodBeat.i(79001);
        if (sInstance != null) {
            sInstance.Articlereplycomment(content);
        }
        MethodBeat.o(79001);
    }

    @JavascriptInterface
    public int getNetWorkState() {
        MethodBeat.i(79002);
        // Uses the application instance as context, so the state can be read with no activity in
        // front; the int is whatever NetworkChecker.getNetworkState reports.
        int i = NetworkChecker.getNetworkState(YYWCloudOfficeApplication.getInstance());
        MethodBeat.o(79002);
        return i;
    }

    public static int getNetWorkState(WebView webView) {
        MethodBeat.i(79003);
        if (sInstance != null) {
            int i = sInstance.getNetWorkState();
            MethodBeat.o(79003);
            return i;
        }
        MethodBeat.o(79003);
        // With no registered instance the fallback is 0, and NetworkChecker is not called at all.
        return 0;
    }

    /**
     * Read by selectRemindTime near the end of the class; set through setOnOpenTaskRemindListener.
     */
    private OpenTaskRemindListener mOnOpenTaskRemindListener;

    @JavascriptInterface
    public void refreshTaskList() {
        MethodBeat.i(79004);
        // Both refreshTaskList overloads call the same onRefreshTaskList, so the page may call
        // either form.
        if (null != onRefreshTaskListListener) {
            onRefreshTaskListListener.onRefreshTaskList();
        }
        MethodBeat.o(79004);
    }

    @JavascriptInterface
    public void refreshTaskList(String json) {
        MethodBeat.i(79005);
        // The json argument is not read; a page call passing one argument ends in the same refresh
        // as the no-argument form.
        if (null != onRefreshTaskListListener) {
            onRefreshTaskListListener.onRefreshTaskList();
        }
        MethodBeat.o(79005);
    }

    @JavascriptInterface
    public void refresh(String pid) {
        MethodBeat.i(79006);
        if (null != mOnRefreshListener) {
            // The pid goes unchanged to RefreshListener.onRefresh, whose parameter is named tid.
            mOnRefreshListener.onRefresh(pid);
        }
        MethodBeat.o(79006);
    }

    @JavascriptInterface
    public void showAttachmentList(final String pid) {
        MethodBeat.i(79007);
        TagLogger.debug("showAttachmentList", "showAttachmentList pid = " + pid);
        // Optional.ofNullable(...).ifPresent runs the lambda only when the listener is non-null,
        // the same effect as the explicit null checks used elsewhere; pid is final so the lambda
        // can capture it.
        com.annimon.stream.Optional.ofNullable(onShowAttachmentListListener).ifPresent(listener -> {
            MethodBeat.i(79188);
            listener.onShowAttachmentList(pid);
            MethodBeat.o(79188);
        });
        MethodBeat.o(79007);
    }

    @JavascriptInterface
    public void showAttachment(String pid) {
        MethodBeat.i(79008);
        TagLogger.debug("showAttachment", "showAttachment pid = " + pid);
        if (null != onShowAttachmentListener) {
            // The argument is read as a JSON object despite its name; a string that fails to parse
            // takes the catch path below instead.
            try {
                JSONObject object = new JSONObject(pid);
                // Both keys must be present: an object with only "pid", for example {"pid":"5"},
                // calls no listener at all.
                if (object.has("pid") && object.has("uid")) {
                    onShowAttachmentListener.onShowAttachment(object.optString("pid"), object.optString("uid"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Fallback for plain ids: new JSONObject("123") throws, so the listener receives
                // ("123", "") with an empty uid.
                onShowAttachmentListener.onShowAttachment(pid, "");
            }
        }
        MethodBeat.o(79008);
    }

    public void setOnShowAttachmentListener(ShowAttachmentListener l) {
        this.onShowAttachmentListener = l;
    }

    public void setOnShowAttachmentListListener(ShowAttachmentListListener l) {
        this.onShowAttachmentListListener = l;
    }

    public void setOnRefreshListener(RefreshListener l) {
        this.mOnRefreshListener = l;
    }

    private RefreshListener mOnRefreshListener;
    private ShowAttachmentListener onShowAttachmentListener;
    private ShowAttachmentListListener onShowAttachmentListListener;

    @JavascriptInterface
    public void setreturnInfo(String info) {
        // No MethodBeat markers and no listener here; this only stores the text in jsInfo for
        // show_top.
        jsInfo = info;
    }

    public static void setreturnInfo(WebView webView, String info) {
        MethodBeat.i(79009);
        if (sInstance != null) {
            // Stores into the registered instance's jsInfo, so a later show_top on that same
            // instance returns it.
            sInstance.setreturnInfo(info);
        }
        MethodBeat.o(79009);
    }

    @JavascriptInterface
    public String show_top() {
        // Returns whatever setreturnInfo stored last, or the initial empty string.
        return jsInfo;
    }

    public static String show_top(WebView webView) {
        MethodBeat.i(79010);
        if (sInstance != null) {
            String s = sInstance.show_top();
            MethodBeat.o(79010);
            return s;
        }
        MethodBeat.o(79010);
        // Empty string when no instance is registered, matching the initial jsInfo value.
        return "";
    }

    @JavascriptInterface
    public String get_version() {
        MethodBeat.i(79011);
        // Produces "26.0.0_Android": the fixed version, an underscore and the platform word.
        String ret = new StringBuilder("26.0.0")
                .append("_")
                .append("Android").toString();
        MethodBeat.o(79011);
        return ret;
    }

    public static String get_version(WebView webView) {
        // Returns only "26.0.0", without the "_Android" suffix the instance method adds, and does
        // not consult sInstance.
        return "26.0.0";
    }

    //{"uid": "通信录uid", "gid" :"当前圈子OID"}
    @JavascriptInterface
    public void showUserInfo(String info) {
        MethodBeat.i(79012);
        // Empty or null input returns at once; malformed JSON is caught below and also ends with
        // no listener call.
        if (TextUtils.isEmpty(info)) {
            MethodBeat.o(79012);
            return;
        }
        try {
            JSONObject json = new JSONObject(info);
            String uid = json.optString("uid");
            String gid = json.optString("gid");
            // optString yields "" for a missing uid, so a missing uid is skipped together with the
            // three listed fixed values; gid is not checked and may reach the listener as "".
            if (TextUtils.isEmpty(uid) || "7007".equals(uid) ||
                    "0".equals(uid) || "99999999999".equals(uid)) {
                MethodBeat.o(79012);
                return;
            }
            // The listener receives uid first and gid second, in the parameters that
            // UserInfoListener names name and title.
            if (showUserInfoListener != null)
                showUserInfoListener.showUserInfo(uid, gid);
        } catch (Exception e) {
        }
        MethodBeat.o(79012);
    }

    /**
     * 按内容的前缀或关键字分发网页中的点击事件
     */
    @JavascriptInterface
    public void show_user_info(String str) {
        // Works in two stages: an else-if chain that picks at most one handler by prefix or
        // keyword, then four independent checks (replyComment, ReSubjectContent, ErrorMessage,
        // ShowCategory) that run after it whatever it matched.
        MethodBeat.i(79013);
        TagLogger.info("JSInterface2Java", "show_user_info=" + str);
        // The chain is tested top to bottom and the first match wins; most tests use contains
        // rather than startsWith, so a payload that also holds an earlier keyword, such as both
        // "qid" and "tid", is taken by that earlier branch.
        if (str.startsWith("show_user_info:{")) {
            // replace removes every occurrence of "show_user_info:", so
            // show_user_info:{"uid":"5","gid":"8"} becomes {"uid":"5","gid":"8"} and showUserInfo
            // then passes uid "5" and gid "8".
            String s = str.replace("show_user_info:", "");
            showUserInfo(s);
        } else if (str.contains("qid") && str.contains("tid")) {
            // 帖子中点击用户
            if (!TextUtils.isEmpty(str) && str.contains(",")) {
                // The payload must split into exactly two comma parts; with one part, or with
                // three or more, nothing is called.
                String[] msts = str.split(",");
                if (msts.length == 2) {
                    // Worked case: show_topic_user:{"qid":12,"tid":34} splits into
                    // show_topic_user:{"qid":12 and "tid":34}; the first loses its fixed prefix
                    // leaving "12", the second loses "tid": and its final brace leaving "34".
                    String qidString = msts[0].substring("show_topic_user:{\"qid\":".length(), msts[0].length());
                    String tidString = msts[1].substring("\"tid\":".length(), msts[1].length() - 1);
                    if (topicUserClick != null)
                        topicUserClick.onTopicUserClick(qidString, tidString);
                }
            }
        } else if (str.contains("GetBigImg")) {
            ArrayList<String> picList = new ArrayList<>();
            // Wrapping turns GetBigImg:{...} into {GetBigImg:{...}}, an object whose "GetBigImg"
            // member getPicList can read; str stays wrapped for the checks after the chain.
            str = "{" + str + "}";
            // getPicList fills picList as a side effect and returns the starting index, 0 when
            // "current" is missing or parsing fails.
            int position = getPicList(str, picList);
            if (showImageClick != null) {
                showImageClick.showBigImage(picList, position);
            } else {
                FileList data = new FileList();
                data.setIndex(position);
                data.setNames(picList);
                // The FileList is stored under the key "TaskPictureBrowserActivity" before the
                // browser is started from AppManager's top activity.
                MemoryCache.getInstance().put("TaskPictureBrowserActivity", data);
                TaskPictureBrowserActivity.start(AppManager.getInstance().getTopActivity());
            }
        } else if (str.contains("save_vcard") || str.contains("save_circle_vcard")) {
            // The test needs both keywords because "save_circle_vcard" does not contain
            // "save_vcard" as a substring.
            final String marker = "BEGIN:VCARD";
            int index = str.indexOf(marker);
            Logger.debug("show_user_info index=" + index);
            if (index > -1) {
                // Everything from the marker onward is kept, so save_vcard:BEGIN:VCARD... gives
                // BEGIN:VCARD...; a payload without the marker (index -1) is dropped.
                String vcardinfo = str.substring(index);
                Logger.debug("show_user_info vcardinfo=" + vcardinfo);
                if (mVCardInfoListener != null) {
                    mVCardInfoListener.onSaveVCard(vcardinfo);
                }
            }
        } else if (str.startsWith("share_q_vcard:")) {
            if (mVCardInfoListener != null) {
                // replaceFirst strips only the leading prefix; for share_q_vcard:h,p,u,a the four
                // parts h, p, u and a are passed, fewer than four parts calls nothing and parts
                // after the fourth are ignored.
                String[] strs = str.replaceFirst("share_q_vcard:", "").split(",");
                if (strs.length > 3) {
                    mVCardInfoListener.onShareVCard(strs[0], strs[1], strs[2], strs[3]);
                }

            }
        } else if (str.contains("purchase_vip")) {
            if (mVCardInfoListener != null) {
                // Splitting on every colon means only the text between the first and second colon
                // is passed, so purchase_vip:42 gives "42".
                String[] strs = str.split(":");
                if (strs.length > 1) {
                    mVCardInfoListener.onPurchaseVip(strs[1]);
                }

            }
        } else if (str.contains("edit115card")) {
            if (mVCardInfoListener != null) {
                // Carries no data: any payload text beyond the keyword is ignored.
                mVCardInfoListener.onEditCard();

            }
        } else if (str.contains("topic_attachment")) {
            if (showTopicAttachment != null) {
                // The limit of 2 keeps later colons in the value, so topic_attachment:a:b passes
                // "a:b".
                String[] strs = str.split(":", 2);
                if (strs.length == 2) {
                    showTopicAttachment.onShowTopicAttachment(strs[1]);

                }
            }
        } else if (str.contains("task_attachment")) {
            // This and the next three branches pass the whole original string, prefix included,
            // leaving parsing to the listener.
            if (onShowTaskAttachListener != null) {
                onShowTaskAttachListener.onShowAttachment(str);
            }
        } else if (str.contains("show_manage_id")) {
            if (onShowManagerListener != null) {
                onShowManagerListener.onShowManager(str);
            }
        } else if (str.contains("show_finish_time")) {
            if (onShowFinishTimeListener != null) {
                onShowFinishTimeListener.onShowFinishTime(str);
            }
        } else if (str.contains("note_attachment")) {
            if (onShowNoteAttachmentListener != null) {
                onShowNoteAttachmentListener.onShowNoteAttachment(str);
            }
        }
        // replyComment: {"pid" : ""} 动态详情回复评论
        if (mReplyCommentListener != null && str.startsWith("replyComment")) {
            try {
                // replace strips every "replyComment:" occurrence; for
                // replyComment:{"pid":"3","floor":2} the post gets pid "3" and floor 2, while
                // absent string fields become "" and absent ints 0 through optString and optInt.
                String data = str.replace("replyComment:", "");
                JSONObject json = new JSONObject(data);
                TaskPost post = new TaskPost();
                post.setPid(json.optString("pid"));
                post.setAuthorUid(json.optString("author_user_id"));
                post.setAuthorUsername(json.optString("author_name"));
                post.setAuthorGid(json.optString("author_gid"));
                post.setTargetId(json.optString("sch_id"));
                post.setTargetType(json.optInt("sch_type"));
                post.setGid(json.optString("gid"));
                post.setFloorId(json.optInt("floor"));
                // json keeps the full received string with its prefix, not the stripped JSON that
                // was parsed.
                post.json = str;
                mReplyCommentListener.onReplyComment(post);
            } catch (Exception e) {
                // Any parse or setter failure is printed and the listener is not called.
                e.printStackTrace();
            }
        }
        if (subjectContentClickListener != null && str.startsWith("ReSubjectContent")) {
            // Worked case: ReSubjectContent:{"gid":"7","tid":"9"} becomes
            // {ReSubjectContent:{"gid":"7","tid":"9"}}, yielding gid "7" and tid "9".
            str = "{" + str + "}";
            String gid = "";
            String tid = "";
            try {
                JSONObject jsonObject = new JSONObject(str);
                jsonObject = jsonObject.getJSONObject("ReSubjectContent");
                // getString throws on a missing key and gid is read before tid, so a payload with
                // gid but no tid leaves gid filled and tid "".
                gid = jsonObject.getString("gid");
                tid = jsonObject.getString("tid");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Called even when parsing failed, in which case either or both values are the empty
            // defaults.
            subjectContentClickListener.resubjectContent(gid, tid);
        }
        if (throwFlowersClick != null) {
            // Only a parsed "content" string reaches the listener; a parse failure or missing
            // field prints the error and skips the call.
            if (str.contains("ErrorMessage")) {
                str = "{" + str + "}";
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    JSONObject errorMessageObje = jsonObject.getJSONObject("ErrorMessage");
                    String errorMessage = errorMessageObje.getString("content");
                    throwFlowersClick.throwFlower(errorMessage);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // Same wrap-and-parse pattern: the "id" of the ShowCategory object goes to showCatetory,
        // and nothing is called when parsing fails.
        if (showCategoryClick != null) {
            if (str.contains("ShowCategory")) {
                str = "{" + str + "}";
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    JSONObject cateIdObj = jsonObject.getJSONObject("ShowCategory");
                    String cateId = cateIdObj.getString("id");
                    showCategoryClick.showCatetory(cateId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        MethodBeat.o(79013);
    }

    public static void show_user_info(WebView webView, String json) {
        MethodBeat.i(79014);
        // Routes the whole string through the instance dispatcher, so all of its prefix rules
        // apply to the static path as well.
        if (sInstance != null) {
            sInstance.show_user_info(json);
        }
        MethodBeat.o(79014);
    }

    /**
     * 获取 bigmap的图片列表；
     */
    private int getPicList(String json, ArrayList<String> items) {
        // Reads the wrapped {GetBigImg:{list:[...],current:n}} shape; getJSONObject throws when
        // the member is absent, which leaves items empty and returns 0.
        MethodBeat.i(79015);
        if (items == null)
            items = new ArrayList<>();
        int currentPostion = 0;
        try {
            JSONObject jsonObject = new JSONObject(json);
            jsonObject = jsonObject.getJSONObject("GetBigImg");
            jsonObject.optString("key");
            // optJSONArray yields null for a missing or non-array "list", in which case no URLs
            // are added but "current" is still read.
            JSONArray list = jsonObject.optJSONArray("list");
            if (list != null) {
                int len = list.length();
                for (int i = 0; i < len; i++) {
                    String url = list.optString(i);
                    // URLs containing the image host marker get a size suffix once: ...?id=1
                    // becomes ...?id=1&i=1440, one already ending in &i=1440 is kept as is, and
                    // other URLs pass untouched.
                    if (url.contains("imagehost.example")) {
                        if (!url.endsWith("&i=1440")) {
                            url = url + "&i=1440";
                        }
                    }
                    items.add(url);
                }
            }
            // optInt defaults to 0, so a missing "current" starts at the first picture; it is not
            // checked against the list length here.
            currentPostion = jsonObject.optInt("current");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodBeat.o(79015);
        return currentPostion;

    }

    @JavascriptInterface
    public void showLog(String str) {
        MethodBeat.i(79016);
        // An empty or null message logs a fixed placeholder instead, so an empty call still leaves
        // a trace under the "webkit-log" tag.
        if (TextUtils.isEmpty(str)) {
            Log.d("webkit-log", "webkit-log is empty!");
            MethodBeat.o(79016);
            return;
        }
        Log.d("webkit-log", str);
        MethodBeat.o(79016);
    }

    @JavascriptInterface
    public String convertStringsbyclient(String str, String characterencoding, String method) {
        return str;
    }

    public static String convertStringsbyclient(WebView webView, String str, String characterencoding, String method) {
        MethodBeat.i(79017);
        // Returns "" when no instance is registered; otherwise the instance's result.
        String s = "";
        if (sInstance != null) {
            s = sInstance.convertStringsbyclient(str, characterencoding, method);
        }
        MethodBeat.o(79017);
        return s;
    }

    @JavascriptInterface
    public void copyText(String text) {
        MethodBeat.i(79018);
        // Uses the application context, so copying needs no foreground activity; DisplayUtil
        // performs the clipboard write.
        DisplayUtil.copyText(text, YYWCloudOfficeApplication.getInstance());
        MethodBeat.o(79018);
    }

    @JavascriptInterface
    public void copyCode(String text) {
        MethodBeat.i(79019);
        // Same pattern as copyText, but routed through DisplayUtil.copyCode.
        DisplayUtil.copyCode(text, YYWCloudOfficeApplication.getInstance());
        MethodBeat.o(79019);
    }

    @JavascriptInterface
    public void showInput() {
        MethodBeat.i(79020);
        // Only notifies the listener; unlike hideInput there is no direct keyboard handling here.
        if (mOnShowInputListener != null) {
            mOnShowInputListener.showInput();
        }
        MethodBeat.o(79020);
    }

    @JavascriptInterface
    public void hideInput() {
        MethodBeat.i(79021);
        // Methods marked @JavascriptInterface run on a WebView background thread, so the keyboard
        // is hidden inside runOnUiThread; a missing or finishing top activity makes the call a
        // no-op.
        final Activity activity = AppManager.getInstance().getTopActivity();
        if (activity == null || activity.isFinishing()) {
            MethodBeat.o(79021);
            return;
        } else {
            activity.runOnUiThread(() -> {
                MethodBeat.i(79187);
                // getCurrentFocus is read when the runnable runs on the UI thread, not when the
                // page called, so the view focused at that later moment is the one used.
                KeyboardUtils.hideSoftInput(activity.getCurrentFocus());
                MethodBeat.o(79187);
            });
        }
        MethodBeat.o(79021);
    }

    public void setOnShowInputListener(ShowInputListener listener) {
        mOnShowInputListener = listener;
    }

    ShowInputListener mOnShowInputListener;

    public static void copyText(WebView webView, String text) {
        MethodBeat.i(79022);
        // The direct DisplayUtil copy below runs whether or not an instance is registered.
        if (sInstance != null) {
            sInstance.copyText(text);
        }
        DisplayUtil.copyText(text, YYWCloudOfficeApplication.getInstance());
        MethodBeat.o(79022);
    }

    @JavascriptInterface
    public void showToast(String msg) {
        MethodBeat.i(79023);
        // Passing 0 means the two-argument form turns the duration into 3.
        showToast(msg, 0);
        MethodBeat.o(79023);
    }

    public static void showToast(WebView webView, String msg) {
        MethodBeat.i(79024);
        if (sInstance != null) {
            sInstance.showToast(msg, 0);
        }
        MethodBeat.o(79024);
    }

    @JavascriptInterface
    public void showToast(String msg, int showtime) {
        MethodBeat.i(79025);
        // An empty or null message shows nothing, and this check comes before the duration
        // mapping.
        if (TextUtils.isEmpty(msg)) {
            MethodBeat.o(79025);
            return;
        }
        // 0 按 3 处理，2、3 保持不变，其余按 1 处理
        switch (showtime) {
            case 0:
                showtime = 3;
                break;
            case 2:
            case 3:
                break;
            default:
                showtime = 1;
                break;
        }
        // ToastUtils receives the application instance as context rather than an activity.
        ToastUtils.show(YYWCloudOfficeApplication.getInstance(), msg, showtime);
        MethodBeat.o(79025);
    }

    public static void showToast(WebView webView, String msg, int showtime) {
        MethodBeat.i(79026);
        if (sInstance != null) {
            sInstance.showToast(msg, showtime);
        }
        MethodBeat.o(79026);
    }

    @JavascriptInterface
    public void showToast(String ico, int showtime, String msg) {
        MethodBeat.i(79027);
        if (TextUtils.isEmpty(msg)) {
            MethodBeat.o(79027);
            return;
        }
        // Unlike the two-argument form, 0 is not mapped to 3 here: only 1, 2 and 3 give a plain
        // toast, and any other value, 0 included, goes to showWithIcon together with the icon and
        // the raw duration.
        switch (showtime) {
            case 1:
                ToastUtils.show(YYWCloudOfficeApplication.getInstance(), msg, 1);
                break;
            case 2:
                ToastUtils.show(YYWCloudOfficeApplication.getInstance(), msg, 2);
                break;
            case 3:
                ToastUtils.show(YYWCloudOfficeApplication.getInstance(), msg, 3);
                break;
            default:
                ToastUtils.showWithIcon(YYWCloudOfficeApplication.getInstance(), ico, showtime, msg);
                break;
        }
        MethodBeat.o(79027);
    }

    public static void showToast(WebView webView, String ico, int showtime, String msg) {
        MethodBeat.i(79028);
        if (sInstance != null) {
            sInstance.showToast(ico, showtime, msg);
        }
        MethodBeat.o(79028);
    }

    public void setOnPostReplyCommentListener(PostReplyCommentListener listener) {
        mOnPostReplyCommentListener = listener;
    }

    public void setOnReplyCommentListener(ReplyCommentListener listener) {
        mReplyCommentListener = listener;
    }

    /**
     * Both may be set, but replyComment consults the TaskPost listener first and uses the FeedPost
     * listener only when the first is null.
     */
    PostReplyCommentListener mOnPostReplyCommentListener;
    ReplyCommentListener mReplyCommentListener;

    @JavascriptInterface
    public void replyComment(String json) {
        MethodBeat.i(79029);
        // A parse failure in this branch is logged and stops there; it does not fall through to
        // the FeedPost listener.
        if (null != mReplyCommentListener) {
            try {
                // The TaskPost constructor reads the JSON directly, unlike the replyComment:
                // branch of show_user_info, which fills a TaskPost field by field.
                TaskPost taskPost = new TaskPost(new JSONObject(json));
                mReplyCommentListener.onReplyComment(taskPost);
            } catch (Exception e) {
                Logger.error(e);
            }
        } else if (null != mOnPostReplyCommentListener) {
            try {
                FeedPost feedPost = new FeedPost(new JSONObject(json));
                mOnPostReplyCommentListener.onReplyComment(feedPost);
            } catch (Exception e) {
                Logger.error(e);
            }
        }
        MethodBeat.o(79029);

    }

    public static void replyComment(WebView webView, String json) {
        MethodBeat.i(79030);
        if (sInstance != null) {
            sInstance.replyComment(json);
        }
        MethodBeat.o(79030);
    }

    public void setOnReplyFileListener(ReplyFileListener listener) {
        mOnReplyFileListener = listener;
    }

    ReplyFileListener mOnReplyFileListener;

    @JavascriptInterface
    public void replyFile(String json) {
        MethodBeat.i(79031);
        if (null != mOnReplyFileListener) {
            try {
                // The whole JSON object is handed to the AttachFile constructor; a parse error is
                // logged and no listener runs.
                AttachFile attachFile = new AttachFile(new JSONObject(json));
                mOnReplyFileListener.onReplyFile(attachFile);
            } catch (Exception e) {
                Logger.error(e);
            }
        }
        MethodBeat.o(79031);
    }

    public void setOnSortReplyListListener(SortReplyListListener listener) {
        mOnSortReplyListListener = listener;
    }

    SortReplyListListener mOnSortReplyListListener;

    public void onSortReplyListFinished(int index) {
        MethodBeat.i(79032);
        if (null != mOnSortReplyListListener) {
            mOnSortReplyListListener.onSortReplyList(index);
        }
        MethodBeat.o(79032);
    }

    public static void onSortReplyListFinished(WebView webView, int index) {
        MethodBeat.i(79033);
        if (sInstance != null) {
            sInstance.onSortReplyListFinished(index);
        }
        MethodBeat.o(79033);
    }

    public void setOnManageTaskListener(ManageTaskListener listener) {
        mOnManageTaskListener = listener;
    }

    ManageTaskListener mOnManageTaskListener;

    @JavascriptInterface
    public void manageTask() {
        MethodBeat.i(79034);
        if (null != mOnManageTaskListener) {
            // ManageTaskListener takes int varargs, so this call passes an empty array, which the
            // listener can tell apart from manageTask(int)'s one-element array.
            mOnManageTaskListener.onManageTask();
        }
        MethodBeat.o(79034);
    }


    public static void manageTask(WebView webView) {
        MethodBeat.i(79035);
        if (sInstance != null) {
            sInstance.manageTask();
        }
        MethodBeat.o(79035);
    }


    @JavascriptInterface
    public void manageTask(int action) {
        MethodBeat.i(79036);
        if (null != mOnManageTaskListener) {
            // Passes a one-element array holding action.
            mOnManageTaskListener.onManageTask(action);
        }
        MethodBeat.o(79036);
    }

    public static void manageTask(WebView webView, int action) {
        MethodBeat.i(79037);
        if (sInstance != null) {
            sInstance.manageTask(action);
        }
        MethodBeat.o(79037);
    }

    /**
     * One listener serves both close and verficationCode.
     */
    private ChineseCodeListener chineseCodeListener;

    public void setChineseCodeListener(ChineseCodeListener chineseCode) {
        chineseCodeListener = chineseCode;
    }

    /**
     * 关闭当前界面
     */
    @JavascriptInterface
    public void close() {
        MethodBeat.i(79038);
        // Only notifies the listener; nothing here finishes an activity, unlike finishActivity,
        // which falls back to the top activity.
        if (chineseCodeListener != null) {
            chineseCodeListener.onClose();
        }
        MethodBeat.o(79038);
    }

    public static void close(WebView webView) {
        MethodBeat.i(79039);
        if (sInstance != null) {
            sInstance.close();
        }
        MethodBeat.o(79039);
    }

    /**
     * 验证中文码
     *
     * @param account    账号
     * @param verficatin 验证码
     */
    @JavascriptInterface
    public void verficationCode(String account, String verficatin) {
        MethodBeat.i(79040);
        if (chineseCodeListener != null) {
            // Account and code are passed through unchecked.
            chineseCodeListener.onVerificationCode(account, verficatin);
        }
        MethodBeat.o(79040);
    }

    public static void verficationCode(WebView webView, String account, String verficatin) {
        MethodBeat.i(79041);
        if (sInstance != null) {
            sInstance.verficationCode(account, verficatin);
        }
        MethodBeat.o(79041);
    }

    private CreateCircleListener createCircleListener;

    public void setOnCreateCircleListener(CreateCircleListener listener) {
        createCircleListener = listener;
    }

    /**
     * 创建圈子
     */
    @JavascriptInterface
    public void createCircle() {
        MethodBeat.i(79042);
        // No data is passed; the listener receives only the request.
        if (createCircleListener != null) {
            createCircleListener.createCircle();
        }
        MethodBeat.o(79042);
    }

    public static void createCircle(WebView webView) {
        MethodBeat.i(79043);
        if (sInstance != null) {
            sInstance.createCircle();
        }
        MethodBeat.o(79043);
    }

    public void setOnReplyListCountListener(ReplyListCountListener listener) {
        mOnReplyListCountListener = listener;
    }

    ReplyListCountListener mOnReplyListCountListener;

    /**
     * 获取回复列表总数
     *
     * @param count
     */
    @JavascriptInterface
    public void onReplyListCount(int count, String tid) {
        MethodBeat.i(79044);
        if (mOnReplyListCountListener != null) {
            // Both the count and the tid are forwarded as received; no range check is applied to
            // the count.
            mOnReplyListCountListener.onReplyListCount(count, tid);
        }
        MethodBeat.o(79044);
    }

    /**
     * 获取回复列表总数
     *
     * @param count
     */
    public static void onReplyListCount(WebView webView, int count, String tid) {
        MethodBeat.i(79045);
        if (sInstance != null) {
            sInstance.onReplyListCount(count, tid);
        }
        MethodBeat.o(79045);
    }


    @JavascriptInterface
    public void showCreateHistory(String gid) {
        MethodBeat.i(79046);
        if (onShowCreateHistoryListener != null) {
            // The gid goes to onShowCreateHistory, whose parameter is named json.
            onShowCreateHistoryListener.onShowCreateHistory(gid);
        }
        MethodBeat.o(79046);
    }

    @JavascriptInterface
    public void showActionHistory() {
        MethodBeat.i(79047);
        // Neither showActionHistory nor showFollowHistory carries data.
        if (null != mOnShowActionHistoryListener) {
            mOnShowActionHistoryListener.onShowActionHistory();
        }
        MethodBeat.o(79047);
    }

    @JavascriptInterface
    public void showFollowHistory() {
        MethodBeat.i(79048);
        if (null != mOnShowFollowHistoryListener) {
            mOnShowFollowHistoryListener.onShowFollowHistory();
        }
        MethodBeat.o(79048);
    }

    @JavascriptInterface
    public void showPermissionHistory(String code, String msg, int sam_id) {
        MethodBeat.i(79049);
        if (null != onShowPermissionHistoryListener) {
            // Forwards code, msg and sam_id unchanged.
            onShowPermissionHistoryListener.showPermissionHistory(code, msg, sam_id);
        }
        MethodBeat.o(79049);
    }

    private PermissionHistoryListener onShowPermissionHistoryListener;

    public void setOnShowPermissionHistoryListener(PermissionHistoryListener listener) {
        onShowPermissionHistoryListener = listener;
    }


    public void setConnectSubTaskListener(ConnectSubTaskListener l) {
        this.mConnectSubTaskListener = l;
    }

    public void setCancelConnectTaskListener(CancelConnectTaskListener l) {
        this.mOnCancelConnectTaskListener = l;
    }

    ConnectSubTaskListener mConnectSubTaskListener;
    CancelConnectTaskListener mOnCancelConnectTaskListener;

    @JavascriptInterface
    public void cancelConnectTask(String tid) {
        MethodBeat.i(79050);
        // The tid is passed unchanged; connectSubTask below takes no id at all.
        if (null != mOnCancelConnectTaskListener) {
            mOnCancelConnectTaskListener.onCancelConnectTask(tid);
        }
        MethodBeat.o(79050);
    }

    @JavascriptInterface
    public void connectSubTask() {
        MethodBeat.i(79051);
        if (null != mConnectSubTaskListener) {
            mConnectSubTaskListener.connectSubTask();
        }
        MethodBeat.o(79051);
    }

    @JavascriptInterface
    public void actionSheet(String title, String actions, int type, String tid) {
        MethodBeat.i(79052);
        if (mOnActionSheetListener != null) {
            // The list is built only when a listener exists, so without one the actions string is
            // never parsed.
            List<String> actionsList = new ArrayList<>();
            try {
                JSONArray jsonArray = new JSONArray(actions);
                int len = jsonArray.length();
                for (int i = 0; i < len; i++) {
                    actionsList.add(jsonArray.getString(i));
                }
            } catch (JSONException e) {
                Logger.error(e);
            }
            // The last entry is dropped before the listener sees the list: ["A","B","C"] becomes
            // ["A","B"] and ["A"] becomes []; an empty or unparsable array removes nothing and the
            // listener still gets an empty list.
            if(actionsList.size()>0)
                actionsList.remove(actionsList.size()-1);
            // The int type arrives as the page sent it; the three-argument overload below sends -1
            // instead.
            mOnActionSheetListener.onActionSheet(title, actionsList, type, tid);
        }
        MethodBeat.o(79052);
    }

    @JavascriptInterface
    public void actionSheet(String title, String actions, String tid) {
        MethodBeat.i(79053);
        if (mOnActionSheetListener != null) {
            List<String> actionsList = new ArrayList<>();
            try {
                JSONArray jsonArray = new JSONArray(actions);
                int len = jsonArray.length();
                for (int i = 0; i < len; i++) {
                    actionsList.add(jsonArray.getString(i));
                }
            } catch (JSONException e) {
                Logger.error(e);
            }
            if(actionsList.size()>0)
                actionsList.remove(actionsList.size()-1);
            // -1 is passed as the type because this overload takes none, so listeners see -1
            // whenever the page calls the three-argument form.
            mOnActionSheetListener.onActionSheet(title, actionsList, -1, tid);
        }
        MethodBeat.o(79053);
    }

    public void setOnActionSheetListener(ActionSheetListener listener) {
        mOnActionSheetListener = listener;
    }

    ActionSheetListener mOnActionSheetListener;


    @JavascriptInterface
    public void actionSheetTask(String title, String actions, String tid, String type) {
        MethodBeat.i(79054);
        // Unlike actionSheet, every parsed action is kept; no trailing entry is removed.
        if (mOnActionSheetTaskListener != null) {
            List<String> actionsList = new ArrayList<>();
            try {
                JSONArray jsonArray = new JSONArray(actions);
                int len = jsonArray.length();
                for (int i = 0; i < len; i++) {
                    actionsList.add(jsonArray.getString(i));
                }
            } catch (JSONException e) {
                Logger.error(e);
            }
            // The int type is fixed at -1 while the page's string type goes in the fifth position,
            // through onActionSheetTaskWithType.
            mOnActionSheetTaskListener.onActionSheetTaskWithType(title, actionsList, -1, tid, type);
        }
        MethodBeat.o(79054);
    }

    @JavascriptInterface
    public void actionSheetTask(String title, String actions, String tid) {
        MethodBeat.i(79055);
        if (mOnActionSheetTaskListener != null) {
            List<String> actionsList = new ArrayList<>();
            try {
                JSONArray jsonArray = new JSONArray(actions);
                int len = jsonArray.length();
                // Logs the array under "showCancelTaskDialog", the literal "len" first and then
                // each action, before the list reaches onActionSheetTask.
                Log.e("showCancelTaskDialog","len");
                for (int i = 0; i < len; i++) {
                    Log.e("showCancelTaskDialog",""+jsonArray.getString(i));
                    actionsList.add(jsonArray.getString(i));
                }
            } catch (JSONException e) {
                Logger.error(e);
            }
            mOnActionSheetTaskListener.onActionSheetTask(title, actionsList, -1, tid);
        }
        MethodBeat.o(79055);
    }

    public void setOnActionSheetTaskListener(ActionSheetTaskListener listener) {
        mOnActionSheetTaskListener = listener;
    }

    ActionSheetTaskListener mOnActionSheetTaskListener;

    //关联的任务
    @JavascriptInterface
    public void relateAboutTask(String tid) {
        MethodBeat.i(79056);
        // Forwards the tid as onRelateTask's taskId.
        if (null != mOnRelateAboutTask) {
            mOnRelateAboutTask.onRelateTask(tid);
        }
        MethodBeat.o(79056);
    }

    public void setOnRelateAboutTask(RelateAboutTaskListener l) {
        this.mOnRelateAboutTask = l;
    }

    RelateAboutTaskListener mOnRelateAboutTask;

    public void sortReplyList(int type) {
    }

    public void setOnShowMoveDialogListener(ShowMoveDialogListener listener) {
        mOnShowMoveDialogListener = listener;
    }

    @JavascriptInterface
    public void showMoveDialog(int type) {
        MethodBeat.i(79057);
        // The int type is forwarded unchanged.
        if (null != mOnShowMoveDialogListener) {
            mOnShowMoveDialogListener.onShowMoveDialog(type);
        }
        MethodBeat.o(79057);
    }

    ShowMoveDialogListener mOnShowMoveDialogListener;

    public void setOnNewsTypeClickListener(NewsTypeClickListener listener) {
        mOnNewsTypeClickListener = listener;
    }

    NewsTypeClickListener mOnNewsTypeClickListener;

    @JavascriptInterface
    public void onNewsTypeClick(final String json) {
        MethodBeat.i(79058);
        // The JSON is turned into a NewsCategory before the listener sees it; a parse failure is
        // logged and no listener runs.
        if (null != mOnNewsTypeClickListener) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                NewsCategoryList.NewsCategory category = new NewsCategoryList.NewsCategory(jsonObject);
                mOnNewsTypeClickListener.onTypeClick(category);
            } catch (Exception e) {
                Logger.error(e);
            }
        }
        MethodBeat.o(79058);
    }

    public void setOnVideoClickListener(VideoUrlListener l) {
        this.onVideoClickListener = l;
    }

    @JavascriptInterface
    public void setOnVideoClick(String videoUrl, String videoTitle) {
        MethodBeat.i(79059);
        // Forwards URL and title unchanged; the variant carrying a sha is onVideoClick below.
        if (null != onVideoClickListener)
            onVideoClickListener.getVideoUrl(videoUrl, videoTitle);
        MethodBeat.o(79059);
    }

    public void setOnDeletePostReplyListener(DeletePostReplyListener listener) {
        mOnDeletePostReplyListener = listener;
    }

    @JavascriptInterface
    public void onDeletePostReply() {
        MethodBeat.i(79060);
        // No data is passed.
        if (null != mOnDeletePostReplyListener) {
            mOnDeletePostReplyListener.onDeletePostReply();
        }
        MethodBeat.o(79060);
    }

    public void setOnNewsVideoClickListener(NewsVideoUrlListener l) {
        this.onNewsVideoClickListener = l;
    }

    @JavascriptInterface
    public void onVideoClick(String videoUrl, String videoTitle, String sha) {
        MethodBeat.i(79061);
        // With a listener set, the sha reaches it; without one, the fallback below plays the video
        // itself and the sha is not used.
        if (null != onNewsVideoClickListener)
            onNewsVideoClickListener.getVideoUrlWithSha1(videoUrl, videoTitle, sha);
        else {
            // The fallback needs a live top activity; a missing or finishing one ends the call
            // without playing anything.
            final Activity activity = AppManager.getInstance().getTopActivity();
            if (activity == null || activity.isFinishing()) {
                MethodBeat.o(79061);
                return;
            }
            // Runs on the UI thread because bridge calls arrive on a background thread; the
            // network is checked at that point, and NewsVideoPlayerActivity.start takes the title
            // before the URL.
            activity.runOnUiThread(() -> {
                MethodBeat.i(79186);
                if (NetworkUtils.isNetworkAvailable(activity)) {
                    NewsVideoPlayerActivity.start(activity, videoTitle, videoUrl);
                } else {
                    ToastUtils.showNetworkError(activity);
                }
                MethodBeat.o(79186);
            });
        }
        MethodBeat.o(79061);
    }

    public static void onNewsTypeClick(WebView webView, String json) {
        MethodBeat.i(79062);
        if (sInstance != null) {
            sInstance.onNewsTypeClick(json);
        }
        MethodBeat.o(79062);
    }

    public static void setOnVideoClick(WebView webView, String videoUrl, String videoTitle) {
        MethodBeat.i(79063);
        if (sInstance != null) {
            sInstance.setOnVideoClick(videoUrl, videoTitle);
        }
        MethodBeat.o(79063);
    }

    public static void onVideoClick(WebView webView, String videoUrl, String videoTitle, String sha) {
        MethodBeat.i(79064);
        if (sInstance != null) {
            sInstance.onVideoClick(videoUrl, videoTitle, sha);
        }
        MethodBeat.o(79064);
    }

    public void setOnAttendPunchDetailShowListener(AttendPunchDetailShowListener listener) {
        mOnAttendPunchDetailShowListener = listener;
    }

    AttendPunchDetailShowListener mOnAttendPunchDetailShowListener;

    @JavascriptInterface
    public void onAttendPunchDetailShow() {
        MethodBeat.i(79065);
        // No data is passed.
        if (null != mOnAttendPunchDetailShowListener) {
            mOnAttendPunchDetailShowListener.onAttendPunchDetailShow();
        }
        MethodBeat.o(79065);
    }

    public static void onAttendPunchDetailShow(WebView webView) {
        MethodBeat.i(79066);
        if (sInstance != null) {
            sInstance.onAttendPunchDetailShow();
        }
        MethodBeat.o(79066);
    }

    public void setOnQuickSearchMemberListener(QuickSearchMemberListener listener) {
        mOnQuickSearchMemberListener = listener;
    }

    @JavascriptInterface
    public void searchCrossMember(int mode, String gid, String title, String memberJson, String key, String keyTitle) {
        MethodBeat.i(79067);
        // Entries are built only when a listener is set, so without one the member JSON is never
        // parsed.
        if (null != onSearchCrossMemberListener) {
            List<TaskDetail2> members = new ArrayList<>();
            try {
                JSONObject jsonObject = new JSONObject(memberJson);
                // Each "user" entry maps uid to id, user_name to title, gid to summary and gp_name
                // to extra; missing fields become "" through optString.
                JSONArray arrayUser = jsonObject.optJSONArray("user");

                if (null != arrayUser) {
                    int len = arrayUser.length();
                    for (int i = 0; i < len; i++) {
                        JSONObject joUser = arrayUser.getJSONObject(i);
                        TaskDetail2 taskDetail2 = new TaskDetail2();
                        taskDetail2.setId(joUser.optString("uid"));
                        taskDetail2.setTitle(joUser.optString("user_name"));
                        taskDetail2.setSummary(joUser.optString("gid"));
                        taskDetail2.setExtra(joUser.optString("gp_name"));
                        members.add(taskDetail2);
                    }
                }

                // "cate" entries follow the users in the same list, carrying only cid as id and
                // cate_name as title, so the order is all users then all categories.
                JSONArray arrayCate = jsonObject.optJSONArray("cate");
                if (null != arrayCate) {
                    int len = arrayCate.length();
                    for (int i = 0; i < len; i++) {
                        JSONObject joUser = arrayCate.getJSONObject(i);
                        TaskDetail2 taskDetail2 = new TaskDetail2();
                        taskDetail2.setId(joUser.optString("cid"));
                        taskDetail2.setTitle(joUser.optString("cate_name"));
                        members.add(taskDetail2);
                    }
                }
            } catch (Exception e) {
                Logger.error(e);
            }
            // Called even after a parse failure, with whatever entries were built before the
            // error, possibly none.
            onSearchCrossMemberListener.onSearchCrossMemberListener(mode, gid, title, members, key, keyTitle);
        }
        MethodBeat.o(79067);
    }

    public void setOnSearchCrossMemberListener(SearchCrossMemberListener l) {
        this.onSearchCrossMemberListener = l;
    }

    @JavascriptInterface
    public void quickSearchMember(int mode, String gid, String title, String memberJson, String key, String keyTitle) {
        MethodBeat.i(79068);
        if (null != mOnQuickSearchMemberListener) {
            // Same mapping as searchCrossMember for "user" entries, but "cate" entries are not
            // read.
            List<TaskDetail2> members = new ArrayList<>();
            try {
                JSONObject jsonObject = new JSONObject(memberJson);
                JSONArray array = jsonObject.optJSONArray("user");
                if (null != array) {
                    int len = array.length();
                    for (int i = 0; i < len; i++) {
                        JSONObject joUser = array.getJSONObject(i);
                        TaskDetail2 taskDetail2 = new TaskDetail2();
                        taskDetail2.setId(joUser.optString("uid"));
                        taskDetail2.setTitle(joUser.optString("user_name"));
                        taskDetail2.setSummary(joUser.optString("gid"));
                        taskDetail2.setExtra(joUser.optString("gp_name"));
                        members.add(taskDetail2);
                    }
                }
            } catch (Exception e) {
                Logger.error(e);
            }
            // The listener is called even when the JSON could not be parsed, with an empty or
            // partial list.
            mOnQuickSearchMemberListener.onQuickSearchListener(mode, gid, title, members, key, keyTitle);
        }
        MethodBeat.o(79068);
    }

    public void setOnSelectedMemberListener(SelectedMemberListener listener) {
        mOnSelectedMemberListener = listener;
    }

    /**
     * 选择一个成员
     *
     * @param key 标识key
     */
    @JavascriptInterface
    public void selectMember2(String key, int mode, String gid, String title) {
        MethodBeat.i(79069);
        if (null != mOnSelectedMemberListener) {
            // mode == 1 becomes true and every other mode false; gid and title are passed in the
            // third and fourth positions.
            mOnSelectedMemberListener.onSelectMember(key, mode == 1, gid, title);
        }
        MethodBeat.o(79069);
    }

    /**
     * 选择一个成员
     */
    @JavascriptInterface
    public void selectMember(int mode, String gid, String title) {
        MethodBeat.i(79070);
        if (null != mOnSelectedMemberListener) {
            // The key comes from the R.string.aid resource instead of the page, so this behaves as
            // selectMember2 with a fixed key.
            String key = YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.aid);
            mOnSelectedMemberListener.onSelectMember(key, mode == 1, gid, title);
        }
        MethodBeat.o(79070);
    }


    QuickSearchMemberListener mOnQuickSearchMemberListener;
    SearchCrossMemberListener onSearchCrossMemberListener;
    SelectedMemberListener mOnSelectedMemberListener;

    public void setOnSelectedDateTimeListener(SelectedDateTimeListener listener) {
        mOnSelectedDateTimeListener = listener;
    }

    SelectedDateTimeListener mOnSelectedDateTimeListener;

    @JavascriptInterface
    public void onNewDateSelect(long timestamp, boolean top, String key) {
        MethodBeat.i(79071);
        if (null != mOnDataSelectListener) {
            // The arguments are reordered: the listener gets timestamp, key, then the top flag.
            mOnDataSelectListener.onDataSelectListener(timestamp, key, top);
        }
        MethodBeat.o(79071);
    }

    /**
     * 选择日期时间
     *
     * @param key 标识key
     */
    @JavascriptInterface
    public void selectDateTime(long timestamp, String key) {
        MethodBeat.i(79072);
        if (null != mOnSelectedDateTimeListener) {
            // The timestamp is passed as received; no unit conversion happens here.
            mOnSelectedDateTimeListener.onSelectedDateTimeListener(timestamp, key);
        }
        MethodBeat.o(79072);
    }

    public void setOnDataSelectListener(DataSelectListener listener) {
        mOnDataSelectListener = listener;
    }

    DataSelectListener mOnDataSelectListener;

    public void setOnSelectDataListener(SelectDataListener listener) {
        mOnSelectDataListener = listener;
    }

    SelectDataListener mOnSelectDataListener;

    /**
     * 选择一个日期
     *
     * @param key 标识key
     */
    @JavascriptInterface
    public void selectDate(long timestamp, String key) {
        MethodBeat.i(79073);
        if (null != mOnSelectDataListener) {
            // Same shape as selectDateTime but through SelectDataListener.onSelectDate.
            mOnSelectDataListener.onSelectDate(timestamp, key);
        }
        MethodBeat.o(79073);
    }

    @JavascriptInterface
    public void onCalendarImageClick(String imageListJson, int index) {
        MethodBeat.i(79074);
        // Null or empty JSON skips the whole method.
        if (!TextUtils.isEmpty(imageListJson)) {
            ArrayList<String> imageUrlList = new ArrayList<>();
            try {
                // A parse error is swallowed below; entries read before it stay in the list.
                final JSONArray array = new JSONArray(imageListJson);
                for (int i = 0, count = array.length(); i < count; i++) {
                    imageUrlList.add(array.getString(i));
                }
            } catch (Exception e) {
            }
            // The index is clamped into the list: with three URLs, 5 becomes 2 and -2 becomes 0;
            // with an empty list it becomes -1, but then nothing is shown because of the size
            // check below.
            if (index <= 0) {
                index = 0;
            } else if (index >= imageUrlList.size()) {
                index = imageUrlList.size() - 1;
            }
            if (imageUrlList.size() > 0) {
                // With a diary listener the clamped list and index go to it; otherwise the
                // pictures open in TaskPictureBrowserActivity through MemoryCache, as in the
                // GetBigImg branch of show_user_info.
                if (null != diaryPictureClickListener) {
                    diaryPictureClickListener.onPictureClick(imageUrlList, index);
                } else {
                    FileList fileList = new FileList();
                    fileList.setIndex(index);
                    fileList.setNames(imageUrlList);
                    MemoryCache.getInstance().put("TaskPictureBrowserActivity", fileList);
                    TaskPictureBrowserActivity.start(AppManager.getInstance().getTopActivity());
                }
            }
        }
        MethodBeat.o(79074);

    }

    PictureClickListener diaryPictureClickListener;

    public void setOnDiaryPictureClickListener(PictureClickListener listener) {
        diaryPictureClickListener = listener;
    }

    public void setOnPutApplyListener(PutApplyListener listener) {
        mOnPutApplyListener = listener;
    }

    @JavascriptInterface
    public void putApply(String json) {
        MethodBeat.i(79075);
        // The JSON is forwarded raw.
        if (null != mOnPutApplyListener) {
            mOnPutApplyListener.onPutApply(json);
        }
        MethodBeat.o(79075);
    }

    public void setOnPutNewsShareInfoListener(ShareInfoListener listener) {
        mOnPutNewsShareInfoListener = listener;
    }

    @JavascriptInterface
    public String setShareInfo() {
        // Despite the setter-like name this returns data to the page: the listener's string, or ""
        // when no listener is set.
        MethodBeat.i(79076);
        if (null != mOnPutNewsShareInfoListener) {
            String info = mOnPutNewsShareInfoListener.setShareInfo();
            MethodBeat.o(79076);
            return info;
        }
        MethodBeat.o(79076);
        return "";
    }

    public static void putShareInfo(WebView webView) {
        MethodBeat.i(79077);
        if (sInstance != null) {
            // The returned string is discarded, so this only runs the listener's setShareInfo for
            // whatever else it does.
            sInstance.setShareInfo();
        }
        MethodBeat.o(79077);
    }

    public static void putApply(WebView webView, String json) {
        MethodBeat.i(79078);
        if (sInstance != null) {
            sInstance.putApply(json);
        }
        MethodBeat.o(79078);
    }

    PutApplyListener mOnPutApplyListener;
    ShareInfoListener mOnPutNewsShareInfoListener;

    public void setOnShowTopicListListener(TopicListListener listener) {
        mOnShowTopicListListener = listener;
    }

    @JavascriptInterface
    public void showTopicList() {
        MethodBeat.i(79079);
        if (null != mOnShowTopicListListener) {
            // Calls the listener's showTopicList2 without data.
            mOnShowTopicListListener.showTopicList2();
        }
        MethodBeat.o(79079);
    }

    public static void showTopicList(WebView webView) {
        MethodBeat.i(79080);
        if (sInstance != null) {
            sInstance.showTopicList();
        }
        MethodBeat.o(79080);
    }

    TopicListListener mOnShowTopicListListener;

    public void setOnShowNewsListByTopicListener(ShowNewsListByTopicListener listener) {
        mOnShowNewsListByTopicListener = listener;
    }

    @JavascriptInterface
    public void showNewsListByTopic(final String json) {
        MethodBeat.i(79081);
        if (null != mOnShowNewsListByTopicListener) {
            try {
                // This listener always receives null rather than data from json; the json is
                // parsed only for the note listener below, and both run when both are set.
                mOnShowNewsListByTopicListener.showNewsListByTopic(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The note listener gets a TopicTagList holding one TopicTag built from the json object; a
        // parse error is printed and no list is passed.
        com.annimon.stream.Optional.ofNullable(mOnNoteShowNewsListByTopicListener).ifPresent(listener -> {
            MethodBeat.i(79185);
            try {
                JSONObject jsonObject = new JSONObject(json);
                TopicTagList topicTagList = new TopicTagList();
                TopicTag topicTag = new TopicTag(jsonObject);
                topicTagList.addTag(topicTag);
                mOnNoteShowNewsListByTopicListener.showNoteNewsListByTopic(topicTagList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            MethodBeat.o(79185);
        });
        MethodBeat.o(79081);
    }

    public void setOnNoteShowNewsListByTopicListener(NoteShowNewsListByTopicListener listener) {
        mOnNoteShowNewsListByTopicListener = listener;
    }

    /**
     * Protected, so subclasses and same-package classes can reach these two fields without the
     * setters.
     */
    protected ShowNewsListByTopicListener mOnShowNewsListByTopicListener;

    protected NoteShowNewsListByTopicListener mOnNoteShowNewsListByTopicListener;

    @JavascriptInterface
    public void joinActivity() {
        MethodBeat.i(79082);
        // No data is passed.
        if (null != mOnJoinInActivityListener) {
            mOnJoinInActivityListener.onJoinInActivity();
        }
        MethodBeat.o(79082);
    }

    public void joinActivity(WebView mWvWeb) {
        MethodBeat.i(79083);
        // Although an instance method, it forwards to sInstance rather than to this object, and
        // the view argument is not used.
        if (sInstance != null) {
            sInstance.joinActivity();
        }
        MethodBeat.o(79083);
    }

    public void setOnJoinInActivityListener(JoinInActivityListener listener) {
        mOnJoinInActivityListener = listener;
    }

    JoinInActivityListener mOnJoinInActivityListener;

    @JavascriptInterface
    public void showParticipants() {
        MethodBeat.i(79084);
        // No data is passed.
        if (null != mOnShowParticipantsListener) {
            mOnShowParticipantsListener.onShowParticipants();
        }
        MethodBeat.o(79084);
    }

    public void showParticipants(WebView mWvWeb) {
        MethodBeat.i(79085);
        if (sInstance != null) {
            sInstance.showParticipants();
        }
        MethodBeat.o(79085);
    }

    public void setOnShowParticipantListener(ParticipantsListener listener) {
        mOnShowParticipantsListener = listener;
    }

    ParticipantsListener mOnShowParticipantsListener;

    @JavascriptInterface
    public void showVoteParticipants() {
        MethodBeat.i(79086);
        // Same shape as showParticipants but through a separate VoteParticipantsListener, so the
        // two page calls can reach different handlers.
        if (null != mOnShowVoteParticipantsListener) {
            mOnShowVoteParticipantsListener.onShowParticipants();
        }
        MethodBeat.o(79086);
    }

    public void showVoteParticipants(WebView mWvWeb) {
        MethodBeat.i(79087);
        if (sInstance != null) {
            sInstance.showVoteParticipants();
        }
        MethodBeat.o(79087);
    }

    public void setOnShowVoteParticipantsListener(VoteParticipantsListener listener) {
        mOnShowVoteParticipantsListener = listener;
    }

    VoteParticipantsListener mOnShowVoteParticipantsListener;

    @JavascriptInterface
    public void showMap(final String json) {
        MethodBeat.i(79088);
        // The raw JSON goes to onShowMap, whose parameter is named location.
        if (null != mOnShowMapListener) {
            mOnShowMapListener.onShowMap(json);
        }
        MethodBeat.o(79088);
    }

    public void showMap(WebView mWvWeb, String json) {
        MethodBeat.i(79089);
        // Forwards to sInstance, not to this instance.
        if (sInstance != null) {
            sInstance.showMap(json);
        }
        MethodBeat.o(79089);
    }

    public void setOnShowMapListener(ShowMapListener listener) {
        mOnShowMapListener = listener;
    }

    ShowMapListener mOnShowMapListener;

    @JavascriptInterface
    public void showTagSearch(final String gid, final String tagList) {
        MethodBeat.i(79090);
        // An activity is needed to start the search screen; with none the call is only logged.
        Activity activity = AppManager.getInstance().getTopActivity();
        if (null != activity) {
            // Without a network connection a network-error toast is shown and no screen opens.
            if (!NetworkUtils.isNetworkAvailable(activity)) {
                ToastUtils.showNetworkError(activity);
                MethodBeat.o(79090);
                return;
            }
            // The tag list is parsed through getTags before the builder starts
            // TaskTagSearchActivity with setSearchFirst(true).
            new TaskTagSearchActivity.SearchIntentBuilder(activity).setGid(gid).setTagList(getTags(tagList)).setSearchFirst(true).start();
        } else {
            Logger.debug("activity is null");
        }
        MethodBeat.o(79090);
    }

    private static List<String> getTags(String json) {
        MethodBeat.i(79091);
        // A parse error is logged and the tags read so far are returned, possibly none; each
        // element is taken with optString, so a non-string element arrives as its string form.
        List<String> tags = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0, len = jsonArray.length(); i < len; i++) {
                String tag = jsonArray.optString(i);
                tags.add(tag);
            }
        } catch (JSONException e) {
            Logger.error(e);
        }
        MethodBeat.o(79091);
        return tags;
    }

    @JavascriptInterface
    public void editTags(String tagListJson) {
        MethodBeat.i(79092);
        if (null != mOnEditTagsListener) {
            List<String> tagList = new ArrayList<>();
            mOnEditTagsListener.onEditTags(tagList);
        }
        MethodBeat.o(79092);
    }

    public void setOnEditTagsListener(EditTagsListener listener) {
        this.mOnEditTagsListener = listener;
    }

    EditTagsListener mOnEditTagsListener;


    @JavascriptInterface
    public int isYYWInstalled() {
        MethodBeat.i(79093);
        int isInstalled = 0;
        // The boolean check is turned into 1 or 0 for the page.
        if (DisplayUtil.isYYWInstalled(YYWCloudOfficeApplication.getInstance())) {
            isInstalled = 1;
        }
        MethodBeat.o(79093);
        return isInstalled;
    }

    public static int isYYWInstalled(WebView webView) {
        MethodBeat.i(79094);
        int isInstalled = 0;
        // Repeats the instance logic directly and does not consult sInstance, so it answers even
        // before setInstance.
        if (DisplayUtil.isYYWInstalled(YYWCloudOfficeApplication.getInstance())) {
            isInstalled = 1;
        }
        MethodBeat.o(79094);
        return isInstalled;
    }

    @JavascriptInterface
    public void getApplyPostUserInfo(String json) {
        MethodBeat.i(79095);
        if (null != mOnGetApplyPostInfoListener) {
            // The JSON is forwarded raw.
            mOnGetApplyPostInfoListener.onGetApplyPostInfo(json);
        }
        MethodBeat.o(79095);
    }

    public void setOnGetApplyPostInfoListener(ApplyPostInfoListener listener) {
        this.mOnGetApplyPostInfoListener = listener;
    }

    ApplyPostInfoListener mOnGetApplyPostInfoListener;

    @JavascriptInterface
    public String getUserInfo() {
        MethodBeat.i(79096);
        // Returns the listener's string to the page, or "" when none is set; the static overload
        // below adds a second "" fallback for when no instance is registered.
        if (null != mOnGetUserInfoListener) {
            String info = mOnGetUserInfoListener.onGetUserInfo();
            MethodBeat.o(79096);
            return info;
        }
        MethodBeat.o(79096);
        return "";
    }


    @JavascriptInterface
    public String getReplayData() {
        MethodBeat.i(79097);
        // The value comes from GetInformInfoListener.onGetInformData; "" without a listener.
        if (null != onGetInformInfoListener) {
            String info = onGetInformInfoListener.onGetInformData();
            MethodBeat.o(79097);
            return info;
        }
        MethodBeat.o(79097);
        return "";
    }

    public void setOnGetInformInfoListener(GetInformInfoListener listener) {
        this.onGetInformInfoListener = listener;
    }

    GetInformInfoListener onGetInformInfoListener;

    public void setOnGetUserInfoListener(GetUserInfoListener listener) {
        this.mOnGetUserInfoListener = listener;
    }

    GetUserInfoListener mOnGetUserInfoListener;

    public static String getUserInfo(WebView webView) {
        MethodBeat.i(79098);
        if (sInstance != null) {
            String info = sInstance.getUserInfo();
            MethodBeat.o(79098);
            return info;
        }
        MethodBeat.o(79098);
        return "";
    }


    @JavascriptInterface
    public void setTemplateMenuVisible(boolean b) {
        MethodBeat.i(79099);
        // This and the other menu-visibility calls that follow pass the page's boolean straight to
        // their own listener; none of them touches a view itself.
        if (null != mOnSetTemplateMenuVisibleListener) {
            mOnSetTemplateMenuVisibleListener.onSetTemplateMenuVisible(b);
        }
        MethodBeat.o(79099);
    }

    public void setOnSetTemplateMenuVisibleListener(TemplateMenuVisibleListener l) {
        this.mOnSetTemplateMenuVisibleListener = l;
    }

    TemplateMenuVisibleListener mOnSetTemplateMenuVisibleListener;

    public void setOnSetTagSelectMenuVisibleListener(TagSelectMenuVisibleListener l) {
        this.mOnSetTagSelectMenuVisibleListener = l;
    }

    @JavascriptInterface
    public void setTagSelectMenuVisible(boolean b) {
        MethodBeat.i(79100);
        if (null != mOnSetTagSelectMenuVisibleListener) {
            mOnSetTagSelectMenuVisibleListener.onTagSelectMenuVisible(b);
        }
        MethodBeat.o(79100);
    }

    TagSelectMenuVisibleListener mOnSetTagSelectMenuVisibleListener;

    @JavascriptInterface
    public void setBottomMenuVisible(boolean b) {
        MethodBeat.i(79101);
        if (null != mOnSetBottomMenuVisibleListener)
            mOnSetBottomMenuVisibleListener.onBottomMenuVisible(b);
        MethodBeat.o(79101);
    }

    public void setOnSetBottomMenuVisibleListener(BottomMenuVisibleListener l) {
        this.mOnSetBottomMenuVisibleListener = l;
    }

    BottomMenuVisibleListener mOnSetBottomMenuVisibleListener;


    @JavascriptInterface
    public void selectTags(String data) {
        MethodBeat.i(79102);
        // selectTags and onClickTag share this listener, so both page calls end in onSelectTags
        // with the raw data.
        if (null != mOnSelectTagsListener)
            mOnSelectTagsListener.onSelectTags(data);
        MethodBeat.o(79102);
    }

    @JavascriptInterface
    public void onClickTag(String data) {
        MethodBeat.i(79103);
        if (null != mOnSelectTagsListener)
            mOnSelectTagsListener.onSelectTags(data);
        MethodBeat.o(79103);
    }

    public void setOnSelectTagsListener(SelectTagsListener l) {
        this.mOnSelectTagsListener = l;
    }

    SelectTagsListener mOnSelectTagsListener;

    @JavascriptInterface
    public void selectActOrVote(int type) {
        MethodBeat.i(79104);
        // The type is forwarded unchanged.
        if (null != mOnSelectActOrVote) {
            mOnSelectActOrVote.onSelectActOrVote(type);
        }
        MethodBeat.o(79104);
    }

    public void setOnSelectActOrVote(SelectActOrVoteListener listener) {
        mOnSelectActOrVote = listener;
    }

    SelectActOrVoteListener mOnSelectActOrVote;

    @JavascriptInterface
    public void checkHasDataCallback(int hasData) {
        MethodBeat.i(79105);
        // The int is forwarded unchanged; the meaning of its values is left to the listener.
        if (null != mOnHasDataListener) {
            mOnHasDataListener.checkHasData(hasData);
        }
        MethodBeat.o(79105);
    }

    public void setOnHasDataListener(HasDataListener listener) {
        this.mOnHasDataListener = listener;
    }

    HasDataListener mOnHasDataListener;


    @JavascriptInterface
    public float getFontScale() {
        MethodBeat.i(79106);
        // Returns the font size LocaleManager holds for the application context; this bridge
        // applies no scaling of its own.
        float fontSize = LocaleManager.getInstance(YYWCloudOfficeApplication.getInstance()).getFontSize();
        MethodBeat.o(79106);
        return fontSize;
    }

    @JavascriptInterface
    public void setShowMoreMenuVisible(boolean b) {
        MethodBeat.i(79107);
        // The boolean goes to the listener; the static overload below does the same through
        // sInstance.
        if (null != mOnSetShowMoreMenuVisibleListener) {
            mOnSetShowMoreMenuVisibleListener.onSetShowMoreMenuVisible(b);
        }
        MethodBeat.o(79107);
    }

    public static void setShowMoreMenuVisible(WebView webView, boolean b) {
        MethodBeat.i(79108);
        if (sInstance != null) {
            sInstance.setShowMoreMenuVisible(b);
        }
        MethodBeat.o(79108);
    }

    public void setOnSetShowMoreMenuVisibleListener(ShowMoreMenuVisibleListener l) {
        this.mOnSetShowMoreMenuVisibleListener = l;
    }

    ShowMoreMenuVisibleListener mOnSetShowMoreMenuVisibleListener;


    @JavascriptInterface
    public void setAtMenuVisible(boolean b) {
        MethodBeat.i(79109);
        // Forwards to the AtMeMenuVisibleListener registered by setOnSetAtMeMenuVisibleListener.
        if (null != mOnSetAtMeMenuVisibleListener) {
            mOnSetAtMeMenuVisibleListener.onSetAtMeMenuVisible(b);
        }
        MethodBeat.o(79109);
    }

    public void setOnSetAtMeMenuVisibleListener(AtMeMenuVisibleListener l) {
        this.mOnSetAtMeMenuVisibleListener = l;
    }

    AtMeMenuVisibleListener mOnSetAtMeMenuVisibleListener;


    /**
     * 需求地址跳转到地图
     *
     * @param address
     * @param mapX    经度
     * @param mapY    纬度
     */
    @JavascriptInterface
    public void showLocationLongitudeLatitude(String address, double mapX, double mapY) {
        MethodBeat.i(79110);
        // Started from the application context, not an activity, with the fixed title "位置"; mapY
        // is passed before mapX, the reverse of this method's parameter order.
        DynamicShowMapViewActivity.start(YYWCloudOfficeApplication.getInstance(), "位置", address, mapY, mapX);
        MethodBeat.o(79110);
    }


    /**
     * 需求地址跳转到地图
     *
     * @param address
     * @param mapX    经度
     * @param mapY    纬度
     * @param sh_address 详细地址
     */
    @JavascriptInterface
    public void showLocationLongitudeLatitudeII(String address, double mapX, double mapY,String sh_address) {
        MethodBeat.i(79111);
        // Same as above plus sh_address, through startWithAddress with the same mapY-before-mapX
        // order.
        DynamicShowMapViewActivity.startWithAddress(YYWCloudOfficeApplication.getInstance(), "位置", address, mapY, mapX,sh_address);
        MethodBeat.o(79111);
    }

    @JavascriptInterface
    public void playAmrFile(String url, String viewId) {
        MethodBeat.i(79112);
        // playAmrFile and pauseAmrFile share one PlayListener and pass the page's viewId through
        // unchanged.
        if (mOnPlayListener != null) {
            mOnPlayListener.playAudio(url, viewId);
        }
        MethodBeat.o(79112);
    }

    @JavascriptInterface
    public void pauseAmrFile(String viewId) {
        MethodBeat.i(79113);
        if (mOnPlayListener != null) {
            mOnPlayListener.pauseAudio(viewId);
        }
        MethodBeat.o(79113);
    }


    /**
     * playAmrFile and pauseAmrFile are its only callers in this class.
     */
    public interface PlayListener {
        void playAudio(String url, String viewId);

        void pauseAudio(String viewId);
    }

    public void setOnPlayListener(PlayListener listener) {
        mOnPlayListener = listener;
    }

    PlayListener mOnPlayListener;

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @JavascriptInterface
    public String getClipboardText() {
        MethodBeat.i(79114);
        String text = "";
        // Uses the application context, so the clipboard is read without an activity.
        Context context = YYWCloudOfficeApplication.getInstance();
        ClipboardManager cm = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);

        ClipData mClipData = cm.getPrimaryClip();
        // An empty or missing clip returns "", as does a null coercion result.
        if (mClipData != null && mClipData.getItemCount() > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // On JELLY_BEAN and later the first item is coerced to HTML text, so formatted
                // copies keep their markup; older versions fall back to plain text.
                text = mClipData.getItemAt(0).coerceToHtmlText(context);
                if (text == null) {
                    text = "";
                }
            } else {
                CharSequence copyStr = mClipData.getItemAt(0).coerceToText(context);
                text = copyStr == null ? "" : copyStr.toString();
            }
        }
        MethodBeat.o(79114);
        return text;
    }


    @JavascriptInterface
    public void onLoadFinish() {
        MethodBeat.i(79115);
        // No data is passed.
        if (null != mOnLoadFinishListener) {
            mOnLoadFinishListener.onLoadFinish();
        }
        MethodBeat.o(79115);
    }

    public void setOnLoadFinishListener(LoadFinishListener listener) {
        this.mOnLoadFinishListener = listener;
    }

    LoadFinishListener mOnLoadFinishListener;

    @JavascriptInterface
    public void setTeamplateName(String type) {
        MethodBeat.i(79116);
        // The string goes to onSetName even though the page parameter is named type.
        if (null != mOnSetTeamplateNameListener) {
            mOnSetTeamplateNameListener.onSetName(type);
        }
        MethodBeat.o(79116);
    }

    public void setOnSetTeamplateNameListener(TeamplateNameListener listener) {
        mOnSetTeamplateNameListener = listener;
    }

    TeamplateNameListener mOnSetTeamplateNameListener;

    /**
     * 显示或隐藏模板列表
     *
     * @param isVisible
     */
    @JavascriptInterface
    public void setTeamplateListIsVisible(boolean isVisible) {
        MethodBeat.i(79117);
        // The boolean is forwarded unchanged.
        if (null != mOnSetTeamplateListIsVisibleListener) {
            mOnSetTeamplateListIsVisibleListener.onSetTeamplateListVisible(isVisible);
        }
        MethodBeat.o(79117);
    }

    public void setOnSetTeamplateListIsVisibleListener(TeamplateListVisibleListener listener) {
        this.mOnSetTeamplateListIsVisibleListener = listener;
    }

    TeamplateListVisibleListener mOnSetTeamplateListIsVisibleListener;

    @JavascriptInterface
    public void showH5AlertDialog(final String title, final String hint, final String confirm, final String cancel) {
        MethodBeat.i(79118);
        // Only forwards the four texts; no dialog is drawn here, unlike showDialog near the end,
        // which builds one directly.
        if (null != showH5AlertDialogListener) {
            showH5AlertDialogListener.showH5AlertDialog(title, hint, confirm, cancel);
        }
        MethodBeat.o(79118);
    }

    public void setShowH5AlertDialogListener(H5AlertDialogListener listener) {
        this.showH5AlertDialogListener = listener;
    }

    H5AlertDialogListener showH5AlertDialogListener;

    @JavascriptInterface
    public void promptReportMember(String type) {
        MethodBeat.i(79119);
        // The type string reaches onPromptReportMember, whose parameter is named url.
        if (null != mOnSetReportMemberListener) {
            mOnSetReportMemberListener.onPromptReportMember(type);
        }
        MethodBeat.o(79119);
    }

    public void setPromptReportMemberListener(ReportMemberListener listener) {
        this.mOnSetReportMemberListener = listener;
    }

    ReportMemberListener mOnSetReportMemberListener;

    //打开客户列表
    @JavascriptInterface
    public void openContactList() {
        MethodBeat.i(79120);
        // AppManager's top activity is the launch context; with none a warning is logged and
        // nothing opens.
        Activity activity = AppManager.getInstance().getTopActivity();
        if (null != activity) {
            CRMCustomerActivity.start(activity);
        } else {
            Logger.warn("current activity is null!");
        }
        MethodBeat.o(79120);
    }

    public static void openContactList(WebView webView) {
        MethodBeat.i(79121);
        if (sInstance != null) {
            sInstance.openContactList();
        }
        MethodBeat.o(79121);
    }

    /**
     * 设置时间
     *
     * @param startTime
     * @param endTime
     */
    @JavascriptInterface
    public void showActiveTime(String startTime, String endTime) {
        MethodBeat.i(79122);
        // Both times are forwarded as strings; no parsing or ordering check happens here.
        if (null != monSetTimeListener) {
            monSetTimeListener.onSetTime(startTime, endTime);
        }
        MethodBeat.o(79122);
    }

    public void setOnSetTimeListener(SetTimeListener listener) {
        this.monSetTimeListener = listener;
    }

    SetTimeListener monSetTimeListener;

    @JavascriptInterface
    public void setLocationData(String name, String location) {
        MethodBeat.i(79123);
        // Forwarded as name then location to onShpowLocation.
        if (null != onShowLocationListener) {
            onShowLocationListener.onShpowLocation(name, location);
        }
        MethodBeat.o(79123);
    }

    public void setOnShowLocationListener(ShowLocationListener listener) {
        this.onShowLocationListener = listener;
    }

    ShowLocationListener onShowLocationListener;

    @JavascriptInterface
    public void ApplyUploadImage(String str) {
        MethodBeat.i(79124);
        // The title is always "", and the page string goes in as the url argument.
        if (null != mOnShowImageListener) {
            mOnShowImageListener.showImage("", str);
        }
        MethodBeat.o(79124);
    }

    public void setOnShowImageListener(ShowImageListener listener) {
        this.mOnShowImageListener = listener;
    }

    ShowImageListener mOnShowImageListener;

    @JavascriptInterface
    public void editTask() {
        MethodBeat.i(79125);
        // No data is passed.
        if (null != onEditTaskListener) {
            onEditTaskListener.onEditTask();
        }
        MethodBeat.o(79125);
    }

    public void setOnEditTaskListener(EditTaskListener listener) {
        this.onEditTaskListener = listener;
    }

    EditTaskListener onEditTaskListener;

    //打开简历详情
    @JavascriptInterface
    public void openResumeDetail(String hid, String uid, String gid) {
        MethodBeat.i(79126);
        // Forwards hid, uid and gid in that order.
        if (null != onOpenResumeListener) {
            onOpenResumeListener.onResumeOpen(hid, uid, gid);
        }
        MethodBeat.o(79126);
    }

    //将简历取消关联
    @JavascriptInterface
    public void cancelRelatedResume(final int action, final String hid, final String recruitId) {
        MethodBeat.i(79127);
        // The fourth argument is always false for calls from this entry point.
        if (null != onOpenResumeListener)
            onOpenResumeListener.onRelatedResumeCancel(action, hid, recruitId, false);
        MethodBeat.o(79127);
    }

    public void setOnOpenResumeListener(OpenResumeListener listener) {
        this.onOpenResumeListener = listener;
    }

    OpenResumeListener onOpenResumeListener;

    /**
     * 设置天气位置信息
     *
     * @param str 含 areaid 的 json
     */
    @JavascriptInterface
    public void onYywUserSetLocation(final String str) {
        MethodBeat.i(79128);
        // Empty or null input is ignored, and any parse error is swallowed below.
        if (TextUtils.isEmpty(str)) {
            MethodBeat.o(79128);
            return;
        }
        String areaid = "";
        try {
            JSONObject jsonObject = new JSONObject(str);
            areaid = jsonObject.optString("areaid");
            // Only a non-empty areaid is stored: the setting is written first and
            // CalendarTextEvent is posted after it, both with the same id.
            if (!TextUtils.isEmpty(areaid)) {
                SettingManager.getInstance().getCalendarSettings().setWeatherId(areaid);
                CalendarTextEvent.post(areaid);
            }
        } catch (Exception e) {
        }

        MethodBeat.o(79128);
    }

    /**
     * 获取天气位置信息
     */
    @JavascriptInterface
    public String getYywWeatherId() {
        MethodBeat.i(79130);
        // Returns whatever the calendar settings hold, including a value saved by
        // onYywUserSetLocation.
        String areaId = SettingManager.getInstance().getCalendarSettings().getWeatherId();
        MethodBeat.o(79130);
        return areaId;
    }

    public static String getYywWeatherId(WebView webview) {
        MethodBeat.i(79131);
        if (sInstance != null) {
            String ret = sInstance.getYywWeatherId();
            MethodBeat.o(79131);
            return ret;
        }
        MethodBeat.o(79131);
        return "";
    }


    public static void onYywUserSetLocation(WebView webView, String str) {
        MethodBeat.i(79129);
        if (sInstance != null) {
            sInstance.onYywUserSetLocation(str);
        }
        MethodBeat.o(79129);
    }


    /**
     * 状态栏高度 px
     * 标题栏高度
     *
     * @return int
     */
    @JavascriptInterface
    public int getStatusAndToolBarHeight() {
        MethodBeat.i(79132);
        // The sum of the status bar and toolbar heights from AbsStatusBarActivity, in pixels per
        // the Javadoc.
        int height = AbsStatusBarActivity.getStatusBarHeight() + AbsStatusBarActivity.getToolBarHeight();
        MethodBeat.o(79132);
        return height;
    }

    public static int getStatusAndToolBarHeight(WebView webView) {
        MethodBeat.i(79133);
        if (sInstance != null) {
            int i = sInstance.getStatusAndToolBarHeight();
            MethodBeat.o(79133);
            return i;
        }
        MethodBeat.o(79133);
        return 0;
    }

    //动态详情，H5编辑菜单状态
    @JavascriptInterface
    public void setEditMenuState(String action) {
        MethodBeat.i(79134);
        if (null != mOnEditMenuStateListener) {
            // The action string is forwarded raw.
            mOnEditMenuStateListener.onEditMenuState(action);
        }
        MethodBeat.o(79134);
    }

    public void setOnEditMenuStateListener(EditMenuStateListener listener) {
        this.mOnEditMenuStateListener = listener;
    }

    EditMenuStateListener mOnEditMenuStateListener;

    //动态编辑，设置文字样式
    @JavascriptInterface
    public void setTextStyle(String action) {
        MethodBeat.i(79135);
        // The action string is forwarded raw.
        if (null != mOnSetTextStyleListener) mOnSetTextStyleListener.onSetTextStyle(action);
        MethodBeat.o(79135);
    }

    public void setOnSetTextStyleListener(TextStyleListener listener) {
        this.mOnSetTextStyleListener = listener;
    }

    TextStyleListener mOnSetTextStyleListener;

    //动态编辑，文本链接，格式为 链接,文本
    @JavascriptInterface
    public void setTextLink(String str) {
        MethodBeat.i(79136);
        String[] value = new String[0];
        // The string is split on every comma: "abc" gives link "" and text "", "L,T" gives link
        // "L" and text "T", and "L,a,b" gives text "a", dropping the rest.
        if (!TextUtils.isEmpty(str)) value = str.split(",");
        String link = "";
        String text = "";
        if (value.length > 1) link = value[0];
        if (value.length > 1) text = value[1];
        // The listener is called even when both values are empty, and receives text before link.
        if (null != mOnSetTextLinkListener) mOnSetTextLinkListener.onSetTextLink(text, link);
        MethodBeat.o(79136);
    }

    public void setOnSetTextLinkListener(TextLinkListener listener) {
        this.mOnSetTextLinkListener = listener;
    }

    TextLinkListener mOnSetTextLinkListener;

    @JavascriptInterface
    public void onRangText(String text) {
        MethodBeat.i(79137);
        // The text is forwarded raw.
        if (null != mOnRangTextListener) {
            mOnRangTextListener.onRangText(text);
        }
        MethodBeat.o(79137);
    }

    public void setOnRangTextListener(RangTextListener listener) {
        this.mOnRangTextListener = listener;
    }

    RangTextListener mOnRangTextListener;

    VerifyAccountCodeListener verifyAccountCodeListener;

    public void setVerifyAccountCodeListener(VerifyAccountCodeListener listener) {
        this.verifyAccountCodeListener = listener;
    }

    /**
     * 校验账号和验证码
     *
     * @param account 账号
     * @param code    验证码
     */
    @JavascriptInterface
    public void submitVerification(String account, String code) {
        MethodBeat.i(79138);
        // Account and code go to verify unchecked.
        if (null != verifyAccountCodeListener)
            verifyAccountCodeListener.verify(account, code);
        MethodBeat.o(79138);
    }

    public static void submitVerification(WebView webView, String account, String code) {
        MethodBeat.i(79139);
        if (sInstance != null) {
            sInstance.submitVerification(account, code);
        }
        MethodBeat.o(79139);
    }

    public void setOnFinishActivityListener(FinishActivityListener listener) {
        this.mOnFinishActivityListener = listener;
    }

    @JavascriptInterface
    public void finishActivity() {
        MethodBeat.i(79140);
        // A registered listener replaces the default; only without one is the top activity
        // finished directly.
        if (null != mOnFinishActivityListener) {
            mOnFinishActivityListener.onFinish();
        } else {
            // The activity finished is whichever AppManager reports on top at the moment of the
            // call.
            Activity activity = AppManager.getInstance().getTopActivity();
            if (null != activity) {
                activity.finish();
            }
        }
        MethodBeat.o(79140);
    }

    public void finishActivity(WebView mWvWeb) {
        MethodBeat.i(79141);
        // Forwards to sInstance rather than this instance.
        if (sInstance != null) {
            sInstance.finishActivity();
        }
        MethodBeat.o(79141);
    }

    FinishActivityListener mOnFinishActivityListener;

    @JavascriptInterface
    public void showSortView(String json, int currentIndex, int isAscending, String title) {
        MethodBeat.i(79142);
        List<String> menuSortList = new ArrayList<>();
        // Without a listener the JSON is not parsed; with one, the listener runs even if parsing
        // failed partway, with the items read so far.
        if (null != mOnShowSortViewListener) {
            try {
                JSONArray jsonArray = new JSONArray(json);
                for (int i = 0, count = jsonArray.length(); i < count; i++) {
                    menuSortList.add(jsonArray.optString(i));
                }
            } catch (Exception e) {
                Logger.error(e);
            }
            // isAscending == 1 becomes true and any other value false.
            mOnShowSortViewListener.showSortView(menuSortList, currentIndex, isAscending == 1, title);
        }
        MethodBeat.o(79142);
    }

    /**
     * 显示排序
     */
    public void setOnShowSortViewListener(SortViewListener listener) {
        this.mOnShowSortViewListener = listener;
    }

    SortViewListener mOnShowSortViewListener;

    @JavascriptInterface
    public void atMemberAction(String title, boolean isSelected, String uid) {
        MethodBeat.i(79143);
        if (null != mOnAtMemberListener) {
            // The order differs from the page call: the listener gets isSelected, title, then uid.
            mOnAtMemberListener.onAtMember(isSelected, title, uid);
        }
        MethodBeat.o(79143);
    }

    public void setOnAtMemberListener(AtMemberListener listener) {
        this.mOnAtMemberListener = listener;
    }

    AtMemberListener mOnAtMemberListener;


    /**
     * 截屏页面已准备好
     */
    @JavascriptInterface
    public void ScreenshotPageIsReady() {
        MethodBeat.i(79144);
        if (null != mOnScreenshotPageIsReadyListener) {
            // No data is passed.
            mOnScreenshotPageIsReadyListener.onReady();
        }
        MethodBeat.o(79144);
    }

    public void setOnScreenshotPageIsReadyListener(ScreenshotReadyListener listener) {
        this.mOnScreenshotPageIsReadyListener = listener;
    }

    ScreenshotReadyListener mOnScreenshotPageIsReadyListener;

    @JavascriptInterface
    public void showListDialog(String menu, String title, String currentIndex, String uid) {
        MethodBeat.i(79145);
        // The menu is parsed before the listener check, and a parse failure skips the listener
        // entirely, unlike showSortView.
        try {
            JSONArray jsonArray = new JSONArray(menu);
            int count = jsonArray.length();
            // The list is sized to the array length up front, since each element is added in the
            // loop.
            List<String> menuList = new ArrayList<>(count);
            for (int i = 0; i < count; i++) {
                String menuTitle = jsonArray.getString(i);
                menuList.add(menuTitle);
            }
            if (null != mOnShowListDialogListener) {
                // The listener receives menuList, title, currentIndex and uid in that order.
                mOnShowListDialogListener.onShowListDialog(menuList, title, currentIndex, uid);
            }
        } catch (JSONException e) {
            Logger.error(e);
        }
        MethodBeat.o(79145);
    }


    public void setOnShowListDialogListener(ListDialogListener listener) {
        this.mOnShowListDialogListener = listener;
    }

    ListDialogListener mOnShowListDialogListener;

    @JavascriptInterface
    public void showCommendList(String pid, String tid) {
        MethodBeat.i(79146);
        // pid and tid are forwarded unchanged.
        if (null != mOnShowCommendListListener) {
            mOnShowCommendListListener.onShowCommendList(pid, tid);
        }
        MethodBeat.o(79146);
    }


    public void showCommendList(WebView webView, String pid, String tid) {
        MethodBeat.i(79147);
        // Forwards to sInstance rather than this instance.
        if (sInstance != null) {
            sInstance.showCommendList(pid, tid);
        }
        MethodBeat.o(79147);
    }

    public void setOnShowCommendListListener(CommendListListener listener) {
        this.mOnShowCommendListListener = listener;
    }

    CommendListListener mOnShowCommendListListener;

    @JavascriptInterface
    public void showDiscussList(String pid, String tid) {
        MethodBeat.i(79148);
        // pid and tid are forwarded unchanged.
        if (null != mOnShowDiscussListListener) {
            mOnShowDiscussListListener.onShowDiscussList(pid, tid);
        }
        MethodBeat.o(79148);
    }

    public void setOnShowDiscussListListener(DiscussListListener listener) {
        this.mOnShowDiscussListListener = listener;
    }

    DiscussListListener mOnShowDiscussListListener;


    //图片列表 （通过h5的点击事件进行跳转，当前url）
    @JavascriptInterface
    public void gotoImagePreview(String url, int picturePosition) {
        MethodBeat.i(79149);
        // The URL and position are forwarded as the page sent them.
        if (null != gotoImagePreviewListener) {
            gotoImagePreviewListener.gotoImagePreview(url, picturePosition);
        }
        MethodBeat.o(79149);
    }

    public void setGotoImagePreviewListener(ImagePreviewListener l) {
        this.gotoImagePreviewListener = l;
    }

    ImagePreviewListener gotoImagePreviewListener;

    //投递链接
    @JavascriptInterface
    public void onDeliveryURL(String json) {
        MethodBeat.i(79150);
        // The JSON is forwarded raw to onDeliveryUrl.
        if (null != mOnDeliveryUrlListener) {
            mOnDeliveryUrlListener.onDeliveryUrl(json);
        }
        MethodBeat.o(79150);
    }


    public void onDeliveryURL(WebView webView, String json) {
        MethodBeat.i(79151);
        // Unlike most WebView overloads this one skips sInstance and uses this object's own
        // listener.
        if (null != mOnDeliveryUrlListener) {
            mOnDeliveryUrlListener.onDeliveryUrl(json);
        }
        MethodBeat.o(79151);
    }

    public void setOnDeliveryUrlListener(DeliveryUrlListener listener) {
        this.mOnDeliveryUrlListener = listener;
    }

    DeliveryUrlListener mOnDeliveryUrlListener;

    //外勤页面中显示对应的考勤列表
    @JavascriptInterface
    public void showFieldWordList(String monthStr, long topicId) {
        MethodBeat.i(79152);
        // monthStr and topicId are forwarded unchanged.
        if (null != mOnShowAttendOutsideListener) {
            mOnShowAttendOutsideListener.showFieldWordList(monthStr, topicId);
        }
        MethodBeat.o(79152);
    }

    public void setOnShowFieldListListener(ShowAttendOutsideListener listener) {
        this.mOnShowAttendOutsideListener = listener;
    }

    ShowAttendOutsideListener mOnShowAttendOutsideListener;


    @JavascriptInterface
    public void updateNewsReplyState() {
        MethodBeat.i(79153);
        // No data is passed.
        if (null != mOnUpdateNewsReplyStateListener) {
            mOnUpdateNewsReplyStateListener.updateNewsReplyState();
        }
        MethodBeat.o(79153);
    }

    public void setOnUpdateNewsReplyStateListener(UpdateNewsReplyStateListener listener) {
        this.mOnUpdateNewsReplyStateListener = listener;
    }

    UpdateNewsReplyStateListener mOnUpdateNewsReplyStateListener;

    @JavascriptInterface
    public void openUrl(String url) {
        MethodBeat.i(79154);
        // The URL is forwarded unchecked; nothing here loads it.
        if (null != mOnOpenUrlListener) {
            mOnOpenUrlListener.onOpenUrl(url);
        }
        MethodBeat.o(79154);
    }

    public void openUrl(WebView webView, String url) {
        MethodBeat.i(79155);
        // Forwards to sInstance rather than this instance.
        if (sInstance != null) {
            sInstance.openUrl(url);
        }
        MethodBeat.o(79155);
    }

    public void setOnOpenUrlListener(OpenUrlListener listener) {
        this.mOnOpenUrlListener = listener;
    }

    OpenUrlListener mOnOpenUrlListener;

    //news post feed back
    @JavascriptInterface
    public void showNewsFeedBack() {
        MethodBeat.i(79156);
        // No data is passed.
        if (null != newsFeedBackListener) {
            newsFeedBackListener.onClickNewFeedBack();
        }
        MethodBeat.o(79156);
    }

    public void setOnNewsFeedBackListener(NewsFeedBackListener l) {
        this.newsFeedBackListener = l;
    }

    private NewsFeedBackListener newsFeedBackListener;
    private DeleteDialogReplyListener deleteDialogReplyListener;

    @JavascriptInterface
    public void showDeleteConfirmDialog(String pid, String uid, String time) {
        MethodBeat.i(79157);
        // pid, uid and time are forwarded; no dialog is shown here despite the name.
        if (null != deleteDialogReplyListener) {
            deleteDialogReplyListener.onDeleteClick(pid, uid, time);
        }
        MethodBeat.o(79157);
    }

    public void showDeleteConfirmDialog(WebView webView, String pid, String uid, String time) {
        MethodBeat.i(79158);
        // Uses this object's listener directly, not sInstance.
        if (null != deleteDialogReplyListener) {
            deleteDialogReplyListener.onDeleteClick(pid, uid, time);
        }
        MethodBeat.o(79158);
    }

    public void setDeleteDialogReplyListener(DeleteDialogReplyListener listener) {
        this.deleteDialogReplyListener = listener;
    }

    //打开视频播放器
    @JavascriptInterface
    public void openMediaPlay(String userId, String type, int videoType) {
        MethodBeat.i(79159);
        // All three values are forwarded unchanged.
        if (null != mOnOpenMediaPlayListener) {
            mOnOpenMediaPlayListener.onOpenMediaPlay(userId, type, videoType);
        }
        MethodBeat.o(79159);
    }

    public void setOnOpenMediaPlayListener(OpenMediaPlayListener listener) {
        this.mOnOpenMediaPlayListener = listener;
    }

    private OpenMediaPlayListener mOnOpenMediaPlayListener;

    @JavascriptInterface
    public void goToTopic(String topicId, String gid) {
        MethodBeat.i(79160);
        // Logging happens inside the null check, so nothing is logged without a listener.
        if (null != mGotoTopicListener) {
            Logger.log("devlog goToTopic", topicId);
            mGotoTopicListener.goToTopic(topicId, gid);
        }
        MethodBeat.o(79160);
    }

    public void setOnGoToTopicListener(GoToTopicListener listener) {
        this.mGotoTopicListener = listener;
    }

    GoToTopicListener mGotoTopicListener;

    //获取到图片的数量

    @JavascriptInterface
    public void getImageCount(int imagecount) {
        MethodBeat.i(79161);
        // The count is forwarded unchanged.
        if (null != mImageListener) {
            mImageListener.getImageCount(imagecount);
        }
        MethodBeat.o(79161);
    }

    public void setOnGetImageListener(GetImageListener listener) {
        this.mImageListener = listener;
    }

    GetImageListener mImageListener;

    @JavascriptInterface
    public void goToFeedBack(String pid, String group_id) {
        MethodBeat.i(79162);
        // Forwards to the GoToFeedBackListener held in mOnGetTagListener, logging the pid only
        // when that listener is set.
        if (null != mOnGetTagListener) {
            Logger.log("devlog JavascriptInterface", pid);
            mOnGetTagListener.goToFeedBack(pid, group_id);
        }
        MethodBeat.o(79162);
    }

    public void setOnGoToFeedBackListener(GoToFeedBackListener listener) {
        this.mOnGetTagListener = listener;
    }

    GoToFeedBackListener mOnGetTagListener;

    @JavascriptInterface
    public void SetActionState(String actionState) {
        MethodBeat.i(79163);
        // Empty or null state strings are dropped before reaching the listener.
        if (null != onActionStateListener && !TextUtils.isEmpty(actionState)) {

            onActionStateListener.SetActionState(actionState);
        }
        MethodBeat.o(79163);
    }

    public void setOnActionStateListener(ActionStateListener listener) {
        this.onActionStateListener = listener;

    }

    ActionStateListener onActionStateListener;

    //字数统计

    @JavascriptInterface
    public void getWordCount(int count) {
        MethodBeat.i(79164);
        // The count is forwarded unchanged.
        if (null != onWordCountListener) {
            onWordCountListener.getCount(count);
        }
        MethodBeat.o(79164);
    }

    public void setOnWordCountListener(WordCountListener listener) {
        this.onWordCountListener = listener;

    }

    WordCountListener onWordCountListener;

    public void setOnShowNoteAttachmentListener(NoteAttachmentListener l) {
        this.onShowNoteAttachmentListener = l;
    }

    //笔记附件
    public interface NoteAttachmentListener {
        /**
         * Receives the whole note_attachment string from show_user_info, prefix included.
         */
        void onShowNoteAttachment(String json);
    }

    //回复成功
    @JavascriptInterface
    public void onReplySuccess(String content) {
        MethodBeat.i(79165);
        // onReplySuccess, onReplyFaild and onReplyWarning share one ReplyListener, each calling
        // its own method with the raw content.
        if (null != onReplyListener) onReplyListener.onWebReplySuccess(content);
        MethodBeat.o(79165);
    }

    //失败
    @JavascriptInterface
    public void onReplyFaild(String content) {
        MethodBeat.i(79166);
        if (null != onReplyListener) onReplyListener.onReplyFailed(content);
        MethodBeat.o(79166);
    }


    @JavascriptInterface
    public void onReplyWarning(String content) {
        MethodBeat.i(79167);
        if (null != onReplyListener) onReplyListener.onWebReplyWarning(content);
        MethodBeat.o(79167);
    }

    @JavascriptInterface
    public void noteEditUeditor() {
        MethodBeat.i(79168);
        // No data is passed.
        if (null != onNoteEditUeditorListener) onNoteEditUeditorListener.noteEditUeditor();
        MethodBeat.o(79168);
    }

    public void setOnNoteEditUeditorListener(NoteEditUeditorListener listener) {
        this.onNoteEditUeditorListener = listener;

    }

    private NoteEditUeditorListener onNoteEditUeditorListener;

    public void setOnReplyListener(ReplyListener listener) {
        // Two overloads share this name; the argument type decides whether ReplyListener or
        // NoteReplyListener is set, and setting one leaves the other field as it was.
        this.onReplyListener = listener;

    }

    // 笔记编辑器的回复区：显示、编辑、删除
    public interface NoteReplyListener {
        void onReplyShow(String content);

        void onReplyEdit(String content);

        void onReplyDelete(String content);
    }

    private NoteReplyListener onNoteReplyListener;

    public void setOnReplyListener(NoteReplyListener listener) {
        this.onNoteReplyListener = listener;
    }

    @JavascriptInterface
    public void onReplyShow(String content) {
        // These three note reply calls have no MethodBeat markers and only forward to
        // NoteReplyListener.
        if (null != onNoteReplyListener) onNoteReplyListener.onReplyShow(content);
    }

    @JavascriptInterface
    public void onReplyEdit(String content) {
        if (null != onNoteReplyListener) onNoteReplyListener.onReplyEdit(content);
    }

    @JavascriptInterface
    public void onReplyDelete(String content) {
        if (null != onNoteReplyListener) onNoteReplyListener.onReplyDelete(content);
    }

    private ReplyListener onReplyListener;

    //获取formid
    GetFormIdListener mOnFormIdListener;

    public void setOnFormIdListener(GetFormIdListener l) {
        this.mOnFormIdListener = l;
    }

    @JavascriptInterface
    public String getFormId() {
        MethodBeat.i(79169);
        // Returns the listener's string, or "" when none is set.
        if (null != mOnFormIdListener) {
            String info = mOnFormIdListener.onGetFormId();
            MethodBeat.o(79169);
            return info;
        }
        MethodBeat.o(79169);
        return "";
    }


    GetTaskContentListener mOnGetContentListener;

    public void setOnGetContentListener(GetTaskContentListener l) {
        this.mOnGetContentListener = l;
    }

    @JavascriptInterface
    public String getAppInserHtml() {
        MethodBeat.i(79170);
        // Returns the listener's onGetTaskContent result, or "" when none is set.
        if (null != mOnGetContentListener) {
            String info = mOnGetContentListener.onGetTaskContent();
            MethodBeat.o(79170);
            return info;
        }
        MethodBeat.o(79170);
        return "";
    }

    //分享回复

    public void setOnShareReplyListener(ShareReplyListener l) {
        this.onShareReplyListener = l;
    }

    ShareReplyListener onShareReplyListener;

    @JavascriptInterface
    public void shareReply(String pid, String content) {
        MethodBeat.i(79171);
        // pid and content are forwarded unchanged.
        if (null != onShareReplyListener) onShareReplyListener.shareReply(pid, content);
        MethodBeat.o(79171);
    }


    public void setCrossCheckHasCleanDataListener(CrossCheckHasCleanDataListener l) {
        this.crossCheckHasCleanDataListener = l;
    }

    @JavascriptInterface
    public void crossCheckHasCleanData(int status) {
        MethodBeat.i(79172);
        // The status is forwarded unchanged.
        if (null != crossCheckHasCleanDataListener)
            crossCheckHasCleanDataListener.crossCheckHasCleanData(status);
        MethodBeat.o(79172);
    }

    private CrossCheckHasCleanDataListener crossCheckHasCleanDataListener;

    private SelectCrossMemberListener onSelectCrossMemberListener;

    public void setOnSelectCrossMemberListener(SelectCrossMemberListener l) {
        this.onSelectCrossMemberListener = l;

    }

    @JavascriptInterface
    public void selectCrossMember(String uid, int type, int state, String gid, String echo) {
        MethodBeat.i(79173);
        // All five values are forwarded unchanged.
        if (null != onSelectCrossMemberListener)
            onSelectCrossMemberListener.selectCrossMember(uid, type, state, gid, echo);
        MethodBeat.o(79173);
    }


    //跳转名片页面

    public void setOnShowCrossUserInfoListener(CrossUserInfoListener l) {
        this.onShowCrossUserInfoListener = l;
    }

    @JavascriptInterface
    public void showCrossUserInfo(int groupType, String gid, String uid) {
        MethodBeat.i(79174);
        // All three values are forwarded unchanged.
        if (null != onShowCrossUserInfoListener)
            onShowCrossUserInfoListener.showCrossUserInfo(groupType, gid, uid);
        MethodBeat.o(79174);
    }

    //简历结果返回
    ResumeGobackListener onResumeGobackListener;

    public void setOnResumeGobackListenerListener(ResumeGobackListener l) {
        this.onResumeGobackListener = l;
    }

    @JavascriptInterface
    public void resumeGoback(int index) {
        MethodBeat.i(79175);
        // The index is forwarded unchanged.
        if (null != onResumeGobackListener) onResumeGobackListener.onResult(index);
        MethodBeat.o(79175);
    }

    private TaskShowWorkflowListener onTaskShowWorkFlowListener;

    public void setOnTaskShowWorkFlowListener(TaskShowWorkflowListener l) {
        this.onTaskShowWorkFlowListener = l;
    }

    @JavascriptInterface
    public void taskShowWorkflow(int type, boolean isShow) {
        MethodBeat.i(79176);
        // Both values are forwarded unchanged.
        if (null != onTaskShowWorkFlowListener)
            onTaskShowWorkFlowListener.taskShowWorkflow(type, isShow);
        MethodBeat.o(79176);
    }

    //选人
    private SelectApproveMemberListener onSelectApproveMemberListener;

    public void setOnSelectApproveMemberListener(SelectApproveMemberListener l) {
        this.onSelectApproveMemberListener = l;
    }

    @JavascriptInterface
    public void selectApproveMember(String gid, boolean state, String pid, String title, String name) {
        MethodBeat.i(79177);
        // The name argument lands in the listener's last parameter.
        if (null != onSelectApproveMemberListener)
            onSelectApproveMemberListener.selectApproveMember(gid, state, pid, title, name);
        MethodBeat.o(79177);
    }

    //选择提醒时间
    @JavascriptInterface
    public void selectRemindTime(String id, String time, String selectTime) {
        MethodBeat.i(79178);
        // The listener field is declared near the top of the class, not beside this method.
        if (null != mOnOpenTaskRemindListener)
            mOnOpenTaskRemindListener.onRemind(id, time, selectTime);
        MethodBeat.o(79178);
    }

    public void setOnOpenTaskRemindListener(OpenTaskRemindListener l) {
        this.mOnOpenTaskRemindListener = l;
    }

    //选人(审批)
    private SearchApproveMemberListener onSearchApproveMemberListener;

    public void setOnSearchApproveMemberListener(SearchApproveMemberListener l) {
        this.onSearchApproveMemberListener = l;
    }

    @JavascriptInterface
    public void searchApproveMember(String name, String color, boolean state, String pid, String title, String echo) {
        MethodBeat.i(79179);
        // color lands in the listener's second parameter.
        if (null != onSearchApproveMemberListener)
            onSearchApproveMemberListener.searchApproveMember(name, color, state, pid, title, echo);
        MethodBeat.o(79179);
    }


    //显示dialog
    @JavascriptInterface
    public void showDialog(String message, String negativeText, String liftUrl, String positiveText, String rightUrl) {
        MethodBeat.i(79180);
        // ActivityHolder's top activity is preferred, with AppManager's as fallback; a missing or
        // finishing activity ends the call without a dialog.
        Activity topActivity = ActivityHolder.getTopActivity();
        if (topActivity == null) topActivity = AppManager.getInstance().getTopActivity();
        final Activity activity = topActivity;
        if (activity == null || activity.isFinishing()) {
            MethodBeat.o(79180);
            return;
        }
        // The dialog is built and shown inside runOnUiThread because bridge calls arrive off the
        // main thread.
        activity.runOnUiThread(() -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(message);
            // Each button first cancels the dialog and then passes its own URL to the matching
            // callback; an unset callback means the button only closes the dialog.
            builder.setNegativeButton(negativeText, (dialog, which) -> {
                MethodBeat.i(79184);
                dialog.cancel();
                if (null != mOnLeftClickCallback) {
                    mOnLeftClickCallback.onLeftClickCallback(liftUrl);
                }
                MethodBeat.o(79184);
            });
            builder.setPositiveButton(positiveText, (dialog, which) -> {
                MethodBeat.i(79183);
                dialog.cancel();
                if (null != mOnRightClickCallback) {
                    mOnRightClickCallback.onRightClickCallback(rightUrl);
                }
                MethodBeat.o(79183);
            });
            AlertDialog mDialog = builder.create();
            // Tapping outside closes the dialog without calling either callback.
            mDialog.setCanceledOnTouchOutside(true);
            mDialog.show();
        });
        MethodBeat.o(79180);
    }

    //修改状态

    private ChangeTaskStatusListener onChangeTaskStatusListener;

    public void setOnChangeTaskStatusListener(ChangeTaskStatusListener listener) {
        this.onChangeTaskStatusListener = listener;
    }

    @JavascriptInterface
    public void changeTaskStatus(String id) {
        MethodBeat.i(79181);
        // The id is forwarded unchanged.
        if (null != onChangeTaskStatusListener)
            onChangeTaskStatusListener.changeTaskStatus(id);
        MethodBeat.o(79181);
    }

    /**
     * Used only by the two buttons of showDialog.
     */
    LeftClickCallback mOnLeftClickCallback;
    RightClickCallback mOnRightClickCallback;

    public void setOnLeftClickCallback(LeftClickCallback listener) {
        this.mOnLeftClickCallback = listener;
    }

    public void setOnRightClickCallback(RightClickCallback listener) {
        this.mOnRightClickCallback = listener;
    }

    MemberStatisticsMoveOutListener mMemberStatisticsMoveOutListener;

    @JavascriptInterface
    public void onMemberStatisticsMoveOut(String uid, String gid) {
        MethodBeat.i(79182);
        if (null != mMemberStatisticsMoveOutListener) {
            // Logs the uid only when a listener is set.
            Logger.log("devlog JavascriptInterface memberStatisticsMoveOut", uid);
            mMemberStatisticsMoveOutListener.memberStatisticsMoveOut(uid, gid);
        }
        MethodBeat.o(79182);
    }

    public void setOnMemberStatisticsMoveOutListener(MemberStatisticsMoveOutListener listener) {
        this.mMemberStatisticsMoveOutListener = listener;
    }

    @JavascriptInterface
    public void ClientHttpRequest(String url, String method, String data, String callback) {
    }


    /**
     * Called by onMemberStatisticsMoveOut with uid then gid.
     */
    public interface MemberStatisticsMoveOutListener {
        void memberStatisticsMoveOut(String uid, String gid);
    }

    /**
     * Receives rightUrl from showDialog's positive button after the dialog has been cancelled.
     */
    public interface RightClickCallback {
        void onRightClickCallback(String url);
    }

    /**
     * Receives liftUrl from showDialog's negative button, also after the dialog has been
     * cancelled.
     */
    public interface LeftClickCallback {
        void onLeftClickCallback(String url);
    }

    /**
     * Fed by selectRemindTime with all three strings unchanged.
     */
    public interface OpenTaskRemindListener {
        void onRemind(String id, String time, String selectTime);
    }


    /**
     * Receives the id from changeTaskStatus in the parameter named url.
     */
    public interface ChangeTaskStatusListener {
        void changeTaskStatus(String url);
    }

    /**
     * selectApproveMember passes name into the last parameter, named id here.
     */
    public interface SelectApproveMemberListener {

        void selectApproveMember(String gid, boolean state, String pid, String title, String id);
    }

    /**
     * searchApproveMember passes color into the second parameter, named gid here.
     */
    public interface SearchApproveMemberListener {

        void searchApproveMember(String name, String gid, boolean state, String pid, String title, String id);
    }

    public interface TaskShowWorkflowListener {
        void taskShowWorkflow(int type, boolean isShow);
    }

    public interface ResumeGobackListener {
        void onResult(int index);
    }

    public interface CrossUserInfoListener {
        void showCrossUserInfo(int groupType, String gid, String uid);
    }

    public interface CrossCheckHasCleanDataListener {
        void crossCheckHasCleanData(int data);
    }

    public interface SelectCrossMemberListener {
        void selectCrossMember(String uid, int type, int state, String gid, String echo);
    }

    public interface ShareReplyListener {
        void shareReply(String pid, String content);
    }

    /**
     * Its return value goes back to the page through getAppInserHtml.
     */
    public interface GetTaskContentListener {

        String onGetTaskContent();
    }

    /**
     * Its return value goes back to the page through getFormId.
     */
    public interface GetFormIdListener {

        String onGetFormId();
    }

    public interface NoteEditUeditorListener {
        void noteEditUeditor();
    }

    /**
     * Serves onReplySuccess, onReplyFaild and onReplyWarning; it is separate from
     * NoteReplyListener even though both use the setter name setOnReplyListener.
     */
    public interface ReplyListener {
        void onWebReplySuccess(String content);

        void onReplyFailed(String content);

        void onWebReplyWarning(String content);
    }

    public interface WordCountListener {
        void getCount(int count);
    }

    public interface ActionStateListener {
        void SetActionState(String str);
    }

    public interface GoToFeedBackListener {
        void goToFeedBack(String topicId, String gid);
    }

    public interface GoToTopicListener {
        void goToTopic(String topicId, String gid);

    }

    public interface GetImageListener {
        void getImageCount(int imagecount);
    }

    public interface OpenMediaPlayListener {
        void onOpenMediaPlay(String userId, String type, int videoType);
    }

    /**
     * The third parameter receives the time argument from showDeleteConfirmDialog.
     */
    public interface DeleteDialogReplyListener {
        void onDeleteClick(String pid, String uid, String type);
    }

    public interface NewsFeedBackListener {
        void onClickNewFeedBack();
    }

    public interface OpenUrlListener {
        void onOpenUrl(String url);
    }

    public interface UpdateNewsReplyStateListener {
        void updateNewsReplyState();
    }

    public interface ShowAttendOutsideListener {
        void showFieldWordList(String month, long ce_id);
    }

    public interface DeliveryUrlListener {
        void onDeliveryUrl(String url);
    }

    public interface ImagePreviewListener {
        void gotoImagePreview(String url, int picturePosition);
    }

    public interface DiscussListListener {
        void onShowDiscussList(String pid, String tid);
    }

    public interface CommendListListener {
        void onShowCommendList(String pid, String tid);
    }

    /**
     * Called with menuList, then title, currentIndex and uid in the three string positions.
     */
    public interface ListDialogListener {
        void onShowListDialog(List<String> menuList, String selectedValue, String currentIndex, String title);
    }

    public interface ScreenshotReadyListener {
        void onReady();
    }

    /**
     * Called with isSelected, title and uid in these three positions.
     */
    public interface AtMemberListener {
        void onAtMember(boolean level, String uid, String title);
    }

    /**
     * isAscending is already a boolean here, true only when the page sent 1.
     */
    public interface SortViewListener {
        void showSortView(List<String> menuSortList, int currentIndex, boolean isAscending, String title);
    }

    public interface FinishActivityListener {
        void onFinish();
    }

    public interface VerifyAccountCodeListener {
        void verify(String userName, String verfy_code);
    }

    public interface RangTextListener {
        void onRangText(String action);
    }

    /**
     * Called with text first, then link, either of which may be empty.
     */
    public interface TextLinkListener {
        void onSetTextLink(String text, String link);

    }

    public interface TextStyleListener {
        void onSetTextStyle(String action);
    }

    public interface EditMenuStateListener {
        void onEditMenuState(String action);
    }

    /**
     * onRelatedResumeCancel is called with false in its last position by cancelRelatedResume.
     */
    public interface OpenResumeListener {
        void onResumeOpen(String status, String uid, String cid);

        void onRelatedResumeCancel(int type, String cateId, String uid, boolean level);
    }

    public interface EditTaskListener {
        void onEditTask();
    }

    /**
     * showImage gets "" as its title from ApplyUploadImage.
     */
    public interface ShowImageListener {
        void showImage(String title, String url);
    }

    public interface ShowLocationListener {
        void onShpowLocation(String address, String x);
    }

    public interface SetTimeListener {
        void onSetTime(String startTime, String endTime);
    }

    public interface ReportMemberListener {
        void onPromptReportMember(String url);
    }

    public interface H5AlertDialogListener {
        void showH5AlertDialog(String title, String hint, String confirm, String cancel);
    }

    public interface TeamplateListVisibleListener {
        void onSetTeamplateListVisible(boolean b);
    }

    public interface TeamplateNameListener {
        void onSetName(String name);
    }

    public interface LoadFinishListener {
        void onLoadFinish();
    }

    public interface AtMeMenuVisibleListener {
        void onSetAtMeMenuVisible(boolean b);
    }

    public interface ShowMoreMenuVisibleListener {
        void onSetShowMoreMenuVisible(boolean b);
    }

    public interface HasDataListener {
        void checkHasData(int hasData);
    }

    public interface SelectActOrVoteListener {
        void onSelectActOrVote(int type);
    }

    public interface SelectTagsListener {
        void onSelectTags(String value);
    }

    public interface BottomMenuVisibleListener {
        void onBottomMenuVisible(boolean b);
    }

    public interface TagSelectMenuVisibleListener {
        void onTagSelectMenuVisible(boolean b);
    }

    public interface TemplateMenuVisibleListener {
        void onSetTemplateMenuVisible(boolean b);
    }

    /**
     * The returned string reaches the page through getReplayData.
     */
    public interface GetInformInfoListener {
        String onGetInformData();
    }

    /**
     * The returned string reaches the page through getUserInfo and its static overload.
     */
    public interface GetUserInfoListener {
        String onGetUserInfo();
    }

    public interface ApplyPostInfoListener {
        void onGetApplyPostInfo(String postInfo);
    }

    public interface EditTagsListener {
        void onEditTags(List<String> tagList);
    }

    public interface ShowMapListener {
        void onShowMap(String location);
    }

    public interface VoteParticipantsListener {
        void onShowParticipants();
    }

    public interface ParticipantsListener {
        void onShowParticipants();
    }

    public interface JoinInActivityListener {
        void onJoinInActivity();
    }

    /**
     * Receives a one-tag list built from the page's JSON.
     */
    public interface NoteShowNewsListByTopicListener {
        void showNoteNewsListByTopic(TopicTagList tagList);
    }

    /**
     * showNewsListByTopic always passes null here.
     */
    public interface ShowNewsListByTopicListener {
        void showNewsListByTopic(TopicTagList tagList);
    }

    public interface TopicListListener {
        void showTopicList2();
    }

    /**
     * The result is returned to the page by setShareInfo and discarded by putShareInfo.
     */
    public interface ShareInfoListener {
        String setShareInfo();
    }

    public interface PutApplyListener {
        void onPutApply(String json);
    }

    /**
     * Receives the URL list and an index already clamped into range by onCalendarImageClick.
     */
    public interface PictureClickListener {
        void onPictureClick(List<String> imageUrlList, int position);
    }

    public interface SelectDataListener {
        void onSelectDate(long timestamp, String key);
    }

    /**
     * The third parameter receives the page's top flag from onNewDateSelect.
     */
    public interface DataSelectListener {
        void onDataSelectListener(long timestamp, String key, boolean isNews);
    }

    public interface SelectedDateTimeListener {
        void onSelectedDateTimeListener(long timestamp, String key);
    }

    /**
     * Called with the key, mode == 1, then gid and title in the last two positions.
     */
    public interface SelectedMemberListener {
        void onSelectMember(String key, boolean isModifyMode, String memberJson, String gid);
    }

    /**
     * The list holds all user entries first and then all category entries.
     */
    public interface SearchCrossMemberListener {
        void onSearchCrossMemberListener(int mode, String gid, String title, List<TaskDetail2> list, String key, String echo);
    }

    /**
     * The list holds only user entries.
     */
    public interface QuickSearchMemberListener {
        void onQuickSearchListener(int mode, String gid, String title, List<TaskDetail2> list, String key, String echo);
    }

    public interface AttendPunchDetailShowListener {
        void onAttendPunchDetailShow();
    }

    public interface NewsTypeClickListener {
        void onTypeClick(NewsCategoryList.NewsCategory category);
    }

    public interface ShowMoveDialogListener {
        void onShowMoveDialog(int type);
    }

    public interface RelateAboutTaskListener {
        void onRelateTask(String taskId);
    }

    /**
     * onActionSheetTaskWithType carries the page's string type in type2 while type is -1;
     * onActionSheetTask gets -1 and no string type.
     */
    public interface ActionSheetTaskListener {
        void onActionSheetTaskWithType(String title, List<String> actions, int type, String tid, String type2);

        void onActionSheetTask(String title, List<String> actions, int type, String tid);
    }

    /**
     * Receives the actions with their last entry already removed.
     */
    public interface ActionSheetListener {
        void onActionSheet(String title, List<String> actions, int type, String tid);
    }

    public interface CancelConnectTaskListener {

        void onCancelConnectTask(String tid);
    }

    public interface ConnectSubTaskListener {
        void connectSubTask();
    }

    public interface PermissionHistoryListener {
        void showPermissionHistory(String code, String msg, int sam_id);
    }

    public interface ReplyListCountListener {
        void onReplyListCount(int count, String tid);
    }

    public interface CreateCircleListener {
        void createCircle();
    }

    public interface ChineseCodeListener {

        /**
         * 关闭当前界面
         */
        void onClose();

        /**
         * 验证中文码
         *
         * @param account    账号
         * @param verficatin 验证码
         */
        void onVerificationCode(String account, String verficatin);
    }

    /**
     * Called with no values by manageTask() and with one by manageTask(int), so code.length tells
     * the two apart.
     */
    public interface ManageTaskListener {
        void onManageTask(int... code);
    }

    public interface SortReplyListListener {
        void onSortReplyList(int type);
    }

    /**
     * Receives an AttachFile built from the page's JSON by replyFile.
     */
    public interface ReplyFileListener {
        void onReplyFile(AttachFile attachFile);
    }

    /**
     * Used by replyComment only when no ReplyCommentListener is set.
     */
    public interface PostReplyCommentListener {
        void onReplyComment(FeedPost feedPost);
    }

    /**
     * Receives TaskPost objects both from replyComment and from the replyComment: branch of
     * show_user_info.
     */
    public interface ReplyCommentListener {
        void onReplyComment(TaskPost taskPost);
    }

    public interface ShowInputListener {
        void showInput();
    }

    public interface RefreshListener {
        void onRefresh(String tid);
    }

    public interface ShowAttachmentListListener {
        void onShowAttachmentList(String pid);
    }

    /**
     * uid is "" when the page sent a plain id that is not a JSON object.
     */
    public interface ShowAttachmentListener {
        void onShowAttachment(String pid, String uid);
    }

    public interface NoTopicShowListener {
        void onNoTopicShow(String json);
    }

    /**
     * onShowShareAction is driven by shouldShowShareAction and onPopShareDialog by popShareDialog.
     */
    public interface ShareActionListener {
        void onPopShareDialog();

        void onShowShareAction(String content, String url, String title, String image);
    }

    public interface SearchWorkPlaceListener {
        void searchWrokPlacek(String keyword);
    }

    /**
     * Receives the ErrorMessage content text parsed in show_user_info.
     */
    public interface ThrowFlowerListener {
        void throwFlower(String url);
    }

    public interface RefreshTaskListListener {
        void onRefreshTaskList();
    }

    /**
     * Receives the whole show_finish_time string from show_user_info.
     */
    public interface ShowFinishTimeListener {
        void onShowFinishTime(String json);
    }

    public interface ShowActionHistoryListener {
        void onShowActionHistory();
    }

    public interface ShowFollowHistoryListener {
        void onShowFollowHistory();
    }

    public interface ShowCreateHistoryListener {
        void onShowCreateHistory(String json);
    }

    /**
     * Receives the whole show_manage_id string from show_user_info.
     */
    public interface ShowManagerListener {
        void onShowManager(String json);
    }

    public interface DevicesLoginLogListener {
        void onShowDevicesLoginLog(String name, String Logs);
    }

    /**
     * Receives the rectangle from getAreaInfo unchanged.
     */
    public interface DisAllowListener {
        void onDisAllow(int left, int top, int right, int bottom);
    }

    /**
     * Receives the part after the first colon of a topic_attachment payload.
     */
    public interface TopicAttachmentListener {
        void onShowTopicAttachment(String id);
    }

    /**
     * Receives the whole task_attachment string from show_user_info.
     */
    public interface ShowTaskAttachListener {
        void onShowAttachment(String json);
    }

    public interface InterviewInvitationListener {
        public void onShowInterviewInvitation(int action, int groupid, String InvitationID, String uid);
    }

    public interface CategoryListener {
        public void showCatetory(String cateId);
    }

    /**
     * Called with the picture URLs and starting index parsed from a GetBigImg payload.
     */
    public interface ShowImageClickListener {
        /**
         * 显示图片列表
         */
        void showBigImage(List<String> list, int pos);
    }

    /**
     * Either value may be "" when the ReSubjectContent payload did not parse fully.
     */
    public interface SubjectContentClickListener {
        public void resubjectContent(String gid, String tid);
    }

    /**
     * Receives the qid and tid text cut out of a show_topic_user payload.
     */
    public interface TopicUserClickListener {
        public void onTopicUserClick(String user_id, String topic_id);
    }

    /**
     * Receives uid as name and gid as title from showUserInfo.
     */
    public interface UserInfoListener {
        public void showUserInfo(String name, String title);
    }

    public interface AnalysisDataListener {
        public void onGetAnalysisData(String info);
    }

    /**
     * onShareVCard gets the first four comma parts of a share_q_vcard payload in order, and
     * onPurchaseVip gets the text between the first and second colon.
     */
    public interface VCardInfoListener {
        void onSaveVCard(String vcardinfo);

        void onShareVCard(String socketHost, String socketPort, String uid, String accessId);

        void onEditCard();

        void onPurchaseVip(String uid);
    }

    /**
     * One implementation receives topic replies, article replies and the feedback uid.
     */
    public interface WebclientListener {
        void onTopicReplyComment(String Content);

        void onFeedBackUid(String uid);

        void onArticleReplyComment(String text);
    }

    /**
     * onVideoClick uses this when set; otherwise the bridge opens the player itself.
     */
    public interface NewsVideoUrlListener {
        public void getVideoUrlWithSha1(String videoUrl, String videoTitle, String sha1);
    }

    public interface DeletePostReplyListener {
        void onDeletePostReply();
    }

    /**
     * Fed by setOnVideoClick with the URL and title.
     */
    public interface VideoUrlListener {
        public void getVideoUrl(String url, String title);
    }
}
