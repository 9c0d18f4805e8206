package com.melverel.cloudoffice.UI.Task.Util;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.PhoneUtils;
import com.melverel.cloudoffice.Util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSInterface2Java {
    public static void setInstance(JSInterface2Java instance) {
        // The static overloads do nothing, or return their defaults, until an instance is
        // registered here.
        sInstance = instance;
    }

    private static JSInterface2Java sInstance;
    /**
     * Holds the last value the page stored through setreturnInfo, returned unchanged by show_top.
     */
    private String jsInfo = "";
    private WebclientListener myWebclientListener = null;
    private TopicDetailClick topicdetailClick = null;
    private ShowTopicUserClick topicUserClick = null;
    private ShowImageClick showImageClick = null;
    private ReSubjectContentClickListener subjectContentClickListener = null;
    private ThrowFlowersClick throwFlowersClick = null;
    private ShowCategoryClick showCategoryClick = null;
    private ShowTopicAttachment showTopicAttachment = null;
    private OnShowTaskAttachListener onShowTaskAttachListener = null;
    private OnShowManagerListener onShowManagerListener = null;
    private OnShowFinishTimeListener onShowFinishTimeListener = null;

    private VCardInfoListener mVCardInfoListener;
    private OnRefreshTaskListListener onRefreshTaskListListener;



    public void setmVCardInfoListener(VCardInfoListener mVCardInfoListener) {
        this.mVCardInfoListener = mVCardInfoListener;
    }

    public interface OnShowTaskAttachListener {
        void onShowTaskAttach(String param);
    }

    public void setOnShowTaskAttachListener(OnShowTaskAttachListener listener) {
        this.onShowTaskAttachListener = listener;
    }


    public interface OnShowManagerListener {
        void onShowManager(String param);
    }

    public void setOnShowManagerListener(OnShowManagerListener listener) {
        this.onShowManagerListener = listener;
    }

    public interface OnShowFinishTimeListener {
        void onShowFinishTime(String param);
    }

    public void setOnShowFinishTimeListener(OnShowFinishTimeListener listener) {
        this.onShowFinishTimeListener = listener;
    }


    public interface ShowTopicAttachment {
        void onShowTopicAttachment(String url);
    }

    public interface ThrowFlowersClick {
        void onThrowFlowers(String flower_content);
    }

    /**
     * 刷新任务列表
     */
    public interface OnRefreshTaskListListener {
        void onRefreshTaskList();
    }

    public void setOnRefreshTaskListListener(OnRefreshTaskListListener listener) {
        this.onRefreshTaskListListener = listener;
    }

    public void setThrowFlowerListener(ThrowFlowersClick listener) {
        this.throwFlowersClick = listener;
    }

    public interface WebclientListener {
        void onTopicReplyComment(String value);

        void onFeedBackUid(String uid);

        void onArticleReplyComment(String value);
    }

    public interface ShowTopicUserClick {
        void onShowTopicUser(String cid, String tid);
    }

    public interface TopicDetailClick {
        void onTopicDetailClick(String uid);
    }

    public interface ShowCategoryClick {
        void onShowCategory(String id);
    }


    public void SetWebclientListener(WebclientListener listener) {
        this.myWebclientListener = listener;
    }

    public interface ShowImageClick {
        void onShowImages(List urls, int position);
    }

    // 在话题详情页面查看图片
    public void setShowImageClick(ShowImageClick listener) {
        this.showImageClick = listener;
    }

    public void setShowCategory(ShowCategoryClick listener) {
        this.showCategoryClick = listener;
    }

    // 在话题详情页面查看附件
    public void setShowTopicAttachment(ShowTopicAttachment listener) {
        this.showTopicAttachment = listener;
    }

    //话题详情页面跳转
    public void setTopicDetailClick(TopicDetailClick clickListener) {
        this.topicdetailClick = clickListener;
    }

    //回复列表页面中查看用户信息
    public void setShowTopicUserClick(ShowTopicUserClick clickListener) {
        this.topicUserClick = clickListener;
    }

    public interface ReSubjectContentClickListener {
        void onReSubjectContentClick(String gid, String tid);
    }

    // 在话题的被更新内容界面跳转
    public void setReSubjectContentClickListener(ReSubjectContentClickListener listener) {
        this.subjectContentClickListener = listener;
    }

    public interface OnShareActionListener {
        void onShareAction(String label, String content, String link, String callback);
    }

    /**
     * Package-private, unlike the other listener fields.
     */
    OnShareActionListener onShareActionListener;


    @JavascriptInterface
    public void Topicreplycomment(String item) {
        if (myWebclientListener != null) {
            myWebclientListener.onTopicReplyComment(item);
        }
    }

    public static void Topicreplycomment(WebView webView, String item) {
        if (sInstance != null) {
            sInstance.Topicreplycomment(item);
        }
    }

    @JavascriptInterface
    public void feedBackUid(String item) {
        if (myWebclientListener != null) {
            myWebclientListener.onFeedBackUid(item);
        }
    }

    public static void feedBackUid(WebView webView, String item) {
        if (sInstance != null) {
            sInstance.feedBackUid(item);
        }
    }

    public void setOnShareActionListener(OnShareActionListener onShareActionListener) {
        this.onShareActionListener = onShareActionListener;
    }

    @JavascriptInterface
    public void shouldShowShareAction(String label, String content, String link, String callback) {
        if (onShareActionListener != null) {
            onShareActionListener.onShareAction(label, content, link, callback);
        }
    }

    public static void shouldShowShareAction(WebView webView, String label, String content, String link, String callback) {
        if (sInstance != null) {
            sInstance.shouldShowShareAction(label, content, link, callback);
        }
    }



    @JavascriptInterface
    public void Articlereplycomment(String item) {
        if (myWebclientListener != null) {
            myWebclientListener.onArticleReplyComment(item);
        }
    }

    public static void Articlereplycomment(WebView webView, String item) {
        if (sInstance != null) {
            sInstance.Articlereplycomment(item);
        }
    }

    /**
     * 获取网络状态
     */
    @JavascriptInterface
    public int getNetWorkState() {
        // Return codes for the page: 0 offline, 1 connected without Wi-Fi, 2 Wi-Fi. The static
        // overload also returns 0 when no instance is registered.
        if (!PhoneUtils.isNetworkAvailable(YYWCloudOfficeApplication.getInstance())) {
            return 0;//无网络
        } else if ((PhoneUtils.isWifi(YYWCloudOfficeApplication.getInstance()))) {
            return 2;//wifi
        } else {
            return 1;//有网络
        }
    }

    public static int getNetWorkState(WebView webView) {
        if (sInstance != null) {
            return sInstance.getNetWorkState();
        } else {
            return 0;
        }
    }

    @JavascriptInterface
    public void refreshTaskList() {
        if (onRefreshTaskListListener != null) {
            onRefreshTaskListListener.onRefreshTaskList();
        }
    }

    public static void refreshTaskList(WebView webView) {
        if (sInstance != null) {
            sInstance.refreshTaskList();
        }
    }

    @JavascriptInterface
    public void setreturnInfo(String returnInfo) {
        jsInfo = returnInfo;
    }

    public static void setreturnInfo(WebView webView, String returnInfo) {
        if (sInstance != null) {
            sInstance.setreturnInfo(returnInfo);
        }
    }

    @JavascriptInterface
    public String show_top() {
        return jsInfo;
    }

    public static String show_top(WebView webView) {
        if (sInstance != null) {
            return sInstance.show_top();
        } else {
            return "";
        }
    }

    /**
     * 获取当前软件版本号
     */
    @JavascriptInterface
    public String get_version() {
        // A fixed string independent of the app's own version; both overloads have to be changed
        // together.
        return "1.1.0";
    }

    public static String get_version(WebView webView) {
        return "1.1.0";
    }

    /**
     * js调用android方法，根据data的内容分发给对应的监听器
     */
    @JavascriptInterface
    public void show_user_info(String data) {
        Log.i("JSInterface2Java", "show_user_info=" + data);
        // The branches are tested in order and only the first match fires, so a message containing
        // "uid" never reaches the later keywords. Since the "uid" check calls data first, null
        // data throws there before the isEmpty check.
        if (data.contains("uid")) {
            if (!TextUtils.isEmpty(data) && data.length() > "show_user_info:{\"uid\":".length()) {
                // Assumes the exact form show_user_info:{"uid":VALUE} and cuts the prefix and the
                // last character, e.g. show_user_info:{"uid":42} gives "42"; quotes around the
                // value stay in the result.
                String uid = data.substring("show_user_info:{\"uid\":".length(), data.length() - 1);
                if (topicdetailClick != null) {
                    topicdetailClick.onTopicDetailClick(uid);
                }
            }
        } else if (data.contains("qid") && data.contains("tid")) {
            if (!TextUtils.isEmpty(data) && data.contains(",")) {
                String cid = "";
                String tid = "";
                // Expects exactly one comma, e.g. show_topic_user:{"qid":5,"tid":9} gives cid "5"
                // and tid "9". A first part shorter than the prefix throws
                // StringIndexOutOfBoundsException.
                String[] indexs = data.split(",");
                if (indexs.length == 2) {
                    cid = indexs[0].substring("show_topic_user:{\"qid\":".length(), indexs[0].length());
                    tid = indexs[1].substring("\"tid\":".length(), indexs[1].length() - 1);
                    if (topicUserClick != null) {
                        topicUserClick.onShowTopicUser(cid, tid);
                    }
                }
            }
        } else if (data.contains("GetBigImg")) {
            ArrayList<String> imgs = new ArrayList<>();
            // The payload arrives as a bare "key":{...} pair, so it is wrapped in braces to parse
            // as a JSON object. The same wrapping is done in each JSON branch below.
            data = "{" + data + "}";
            int pos = getPicList(data, imgs);
            if (showImageClick != null) {
                showImageClick.onShowImages(imgs, pos);
            }
        } else if (data.contains("save_vcard") || data.contains("save_circle_vcard")) {
            // Everything from BEGIN:VCARD to the end of the message is passed on as the card;
            // messages without that marker are dropped.
            int beginIndex = data.indexOf("BEGIN:VCARD");
            //显示名片
            Logger.debug("show_user_info index=" + beginIndex);
            if (beginIndex > -1) {
                String vcardinfo = data.substring(beginIndex);
                Logger.debug("show_user_info vcardinfo=" + vcardinfo);
                //交给监听器保存名片
                if (mVCardInfoListener != null) {
                    mVCardInfoListener.onVCardInfo(vcardinfo);
                }
            }
        } else if (data.startsWith("share_q_vcard:")) {
            //分享名片
            if (mVCardInfoListener != null) {
                String param = data.replaceFirst("share_q_vcard:", "");
                // Expects at least four comma-separated fields in the order content, title, url,
                // callback; extra fields are ignored. A comma inside a field shifts the rest.
                String[] params = param.split(",");
                if (params.length > 3) {
                    mVCardInfoListener.onShareQVCard(params[0], params[1], params[2], params[3]);
                }
            }
        } else if (data.contains("purchase_vip")) {
            //购买VIP会员
            if (mVCardInfoListener != null) {
                // Only the text between the first and second colon is used as the VIP type.
                String[] array = data.split(":");
                if (array.length > 1) {
                    mVCardInfoListener.onPurchaseVip(array[1]);
                }
            }
        } else if (data.contains("edit115card")) {
            if (mVCardInfoListener != null) {
                mVCardInfoListener.onEdit115Card();
            }
        } else if (data.contains("topic_attachment")) {
            if (showTopicAttachment != null) {
                String[] array = data.split(":", 2);
                // Only the first colon separates the keyword from the attachment URL, so a URL
                // that contains its own colon, such as one with a scheme, is kept whole.
                if (array.length == 2) {
                    showTopicAttachment.onShowTopicAttachment(array[1]);
                }
            }
        } else if (data.contains("task_attachment")) {
            if (onShowTaskAttachListener != null) {
                onShowTaskAttachListener.onShowTaskAttach(data);
            }
        } else if (data.contains("show_manage_id")) {
            if (onShowManagerListener != null) {
                onShowManagerListener.onShowManager(data);
            }
        } else if (data.contains("show_finish_time")) {
            if (onShowFinishTimeListener != null) {
                onShowFinishTimeListener.onShowFinishTime(data);
            }
        }

        // These checks run after the branch chain and independently of it, so a single message can
        // also trigger the ReSubjectContent, flower and category callbacks.
        if (subjectContentClickListener != null) {
            String gid = "";
            String tid = "";
            if (data.contains("ReSubjectContent")) {
                // Reassigning data means a later block in this method that also wraps it sees
                // doubled braces and fails to parse.
                data = "{" + data + "}";
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    JSONObject jsonObjt = jsonObject.getJSONObject("ReSubjectContent");
                    gid = jsonObjt.getString("gid");
                    tid = jsonObjt.getString("tid");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Called even when parsing fails, in which case gid and tid are empty strings.
                subjectContentClickListener.onReSubjectContentClick(gid, tid);
            }
        }

        if (throwFlowersClick != null) {
            if (data.contains("ErrorMessage")) {
                data = "{" + data + "}";
                String flowerContent = "";
                try {
                    JSONObject obj = new JSONObject(data);
                    JSONObject objTmp = obj.getJSONObject("ErrorMessage");
                    flowerContent = objTmp.getString("content");
                    // Unlike ReSubjectContent, this callback is skipped when parsing fails.
                    throwFlowersClick.onThrowFlowers(flowerContent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        if (showCategoryClick != null) {
            if (data.contains("ShowCategory")) {
                data = "{" + data + "}";
                String id = "";
                try {
                    JSONObject obj = new JSONObject(data);
                    JSONObject objTmp = obj.getJSONObject("ShowCategory");
                    id = objTmp.getString("id");
                    showCategoryClick.onShowCategory(id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    public static void show_user_info(WebView webView, String data) {
        if (sInstance != null) {
            sInstance.show_user_info(data);
        }
    }

    /**
     * Fills the caller's list and returns the "current" index, or 0 when it is absent or parsing
     * fails. A null list is replaced by a local one whose contents are lost.
     */
    private int getPicList(String data, ArrayList<String> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        int pos = 0;
        try {
            JSONObject obj = new JSONObject(data);
            JSONObject objTmp = obj.getJSONObject("GetBigImg");

            String key = objTmp.optString("key");
            JSONArray picList = objTmp.optJSONArray("list");
            if (picList != null) {
                int size = picList.length();
                for (int i = 0; i < size; i++) {
                    String str = picList.optString(i);
                    // Images from that host have &i=1440 appended once; the suffix check keeps it
                    // from being added twice.
                    if (str.contains("q.office.example")) {
                        if (!str.endsWith("&i=1440")) {
                            str = str + "&i=1440";
                        }
                    }
                    list.add(str);
                }
            }
            pos = objTmp.optInt("current");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return pos;
    }

    /**
     * js调用此方法通知android打印日志相关信息
     */
    @JavascriptInterface
    public void showLog(String data) {
        if (TextUtils.isEmpty(data)) {
            Log.d("webkit-log", "webkit-log is empty!");
        } else {
            Log.d("webkit-log", data);
        }
    }

    @JavascriptInterface
    public String convertStringsbyclient(String data, String from, String to) {
        // Returns its input unchanged; from and to are ignored.
        return data;
    }

    public static String convertStringsbyclient(WebView webView, String data, String from, String to) {
        if (sInstance != null) {
            return sInstance.convertStringsbyclient(data, from, to);
        } else {
            // Without a registered instance the static overload returns "" instead of the input.
            return "";
        }
    }

    /**
     * 关联到js的copyText方法
     */
    @JavascriptInterface
    public void copyText(String text) {
    }

    public static void copyText(WebView webView, String text) {
        if (sInstance != null) {
            sInstance.copyText(text);
        }
        // Copies to the clipboard even when no instance is registered.
        Utils.copyToClipboard(text, YYWCloudOfficeApplication.getInstance());
    }

    @JavascriptInterface
    public void showToast(String text, int len, long delay) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
    }

    public static void showToast(WebView webView, String text, int len, long delay) {
        if (sInstance != null) {
            sInstance.showToast(text, len, delay);
        }
    }

    private ChineseCodeListener chineseCodeListener;

    public void setChineseCodeListener(ChineseCodeListener chineseCodeListener) {
        this.chineseCodeListener = chineseCodeListener;
    }

    public interface ChineseCodeListener {

        void onClose();

        void onVerificationCode(String code, String time);
    }

    @JavascriptInterface
    public void close() {
        System.out.println("====Js===close====");
        if (chineseCodeListener != null) {
            chineseCodeListener.onClose();
        }
    }

    public static void close(WebView webView) {
        if (sInstance != null) {
            sInstance.close();
        }
    }

    @JavascriptInterface
    public void verficationCode(String code, String time) {
        System.out.println("====Js===verficationCode===code=" + code + ", sid" + time);
        if (chineseCodeListener != null) {
            chineseCodeListener.onVerificationCode(code, time);
        }
    }

    public static void verficationCode(WebView webView, String code, String time) {
        if (sInstance != null) {
            sInstance.verficationCode(code, time);
        }
    }

    public interface VCardInfoListener {
        /**
         * 保存名片
         *
         * @param vcardinfo 名片内容
         */
        void onVCardInfo(String vcardinfo);

        /**
         * 分享名片
         */
        void onShareQVCard(String content, String title, String url, String callback);

        /**
         * 购买会员
         */
        void onPurchaseVip(String vipType);

        /**
         * 在网页中编辑：个人名片
         */
        void onEdit115Card();
    }

    private CreateCircleListener createCircleListener;

    public void setOnCreateCircleListener(CreateCircleListener createCircleListener) {
        this.createCircleListener = createCircleListener;
    }

    public interface CreateCircleListener {
        void onCreateCircle();
    }

    @JavascriptInterface
    public void createCircle() {
        if (createCircleListener != null) {
            createCircleListener.onCreateCircle();
        }
    }

    public static void createCircle(WebView webView) {
        if (sInstance != null) {
            sInstance.createCircle();
        }
    }
}
