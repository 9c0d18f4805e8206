package com.melverel.cloudoffice.UI.Task.View.h5editor;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.UI.Task.Fragment.PublishDataSource.OnSetDateListener;
import com.melverel.cloudoffice.UI.Task.Model.RichTextStyle;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetail2;
import com.melverel.cloudoffice.UI.Task.View.CustomWebView;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.hsh.newtimepickerlibrary.view.TwoChoiceTimePickFragment;
import com.melverel.ohdroid.timepickerlibrary.view.TimePickFragment;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @Description : H5编辑器 view
 */
public class H5EditorView extends CustomWebView {

    H5JsBridge jsBridge;

    OnSetDateListener dateSetListener;
    OnSetDateListener selectDateListener;
    private H5EditorCallback interactListener;

    public H5EditorView(Context context) {
        super(context);
        MethodBeat.i(83901);
        jsBridge = new H5JsBridge();
        initJsBridge();
        MethodBeat.o(83901);
    }

    public H5EditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        MethodBeat.i(83902);
        jsBridge = new H5JsBridge();
        initJsBridge();
        MethodBeat.o(83902);
    }

    public H5EditorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MethodBeat.i(83903);
        jsBridge = new H5JsBridge();
        initJsBridge();
        MethodBeat.o(83903);
    }

    public H5EditorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        MethodBeat.i(83904);
        jsBridge = new H5JsBridge();
        initJsBridge();
        MethodBeat.o(83904);
    }

    /**
     * Every constructor calls this, so the bridge is registered under the name "JSInterface2Java"
     * before any page loads. Each bridge event is routed to the matching H5EditorCallback method.
     */
    private void initJsBridge() {
        MethodBeat.i(83905);
        addJavascriptInterface(jsBridge, "JSInterface2Java");

        jsBridge.setOnPutApplyListener(text -> checkMustEditRemark(text));
        jsBridge.setOnShowLocationListener((latitude, longitude) ->
                notifyStringPair(latitude, longitude)
        );
        jsBridge.setOnSetTextLinkListener((textLink, link) -> {
            postShowLocation(textLink, link);
        });

        jsBridge.setOnSetTextStyleListener(textStyle -> emitTextStyle(textStyle));
        jsBridge.setOnRangTextListener(text -> postRangeText(text));
        jsBridge.setOnSelectedDateTimeListener((time, callback) -> showDatePicker(time, callback));
        jsBridge.setOnHasDataListener(res -> notifyHasData(res));
        jsBridge.setOnGetUserInfoListener(() -> getUserInfo());
        jsBridge.setOnSelectedMemberListener((gid, chat, uid, callback) -> postSelectedMember(gid, chat, uid, callback));
        jsBridge.setReplyDataListener(() -> getReplyData());
        jsBridge.setOnAtMemberListener((isReply, gid, uid) -> notifyAtMember(isReply, gid, uid));
        jsBridge.setOnQuickSearchMemberListener((type, gid, uid, atMembers, atName, replyText) -> notifyQuickSearch(type, gid, uid, atMembers, atName, replyText));
        jsBridge.setActionStateListener((undo, redo) -> notifyActionState(undo, redo));

        jsBridge.setWordCountListener(count -> notifyWordCount(count));
        jsBridge.setOnGetImageListener(count -> notifyGetImage(count));
        MethodBeat.o(83905);
    }

    private void checkMustEditRemark(String options) {
        MethodBeat.i(83938);
        if (interactListener == null) {
            MethodBeat.o(83938);
            return;
        }

        // The options JSON is parsed on an io thread and the result is delivered on the main
        // thread. If parsing fails, nothing is emitted and the listener is never called.
        Observable.create((Observable.OnSubscribe<Boolean>) subscriber -> emitMustEditRemark(options, subscriber))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(aBoolean -> notifyMustEditRemark(options, aBoolean));

        MethodBeat.o(83938);
    }

    private static void emitMustEditRemark(String options, Subscriber<? super Boolean> subscriber) {
        MethodBeat.i(83940);
        try {
            JSONObject jsonObject = new JSONObject(options);
            // Only a value of exactly 1 means a remark is required. A missing or non-integer key
            // counts as not required.
            int must_edit = jsonObject.optInt("__must_edit_remark__");
            subscriber.onNext(must_edit == 1);
            subscriber.onCompleted();
        } catch (Exception e) {
            Logger.error(e);
        }

        MethodBeat.o(83940);
    }

    private void notifyMustEditRemark(String options, Boolean mustEdit) {
        MethodBeat.i(83939);
        if (interactListener != null) {
            interactListener.onPutApply(mustEdit, options);
        }
        MethodBeat.o(83939);
    }

    private void postShowLocation(String textLink, String link) {
        MethodBeat.i(83936);
        // Bridge calls arrive on a WebView background thread, so the listener call is posted to
        // the UI thread.
        post(() -> {
            showLocation(textLink, link);
        });
        MethodBeat.o(83936);
    }

    private void showLocation(String textLink, String link) {
        MethodBeat.i(83937);
        // No null check is made here. A link event that arrives while no listener is set throws on
        // the UI thread.
        interactListener.onSetTextLink(textLink, link);
        MethodBeat.o(83937);
    }

    private void emitTextStyle(String textStyle) {
        MethodBeat.i(83933);
        Observable.create((Observable.OnSubscribe<RichTextStyle>) subscriber -> emitTextStyleData(textStyle, subscriber))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::notifyTextStyle);
        MethodBeat.o(83933);
    }

    private static void emitTextStyleData(String textStyle, Subscriber<? super RichTextStyle> subscriber) {
        MethodBeat.i(83935);
        subscriber.onNext(new RichTextStyle(textStyle));
        subscriber.onCompleted();
        MethodBeat.o(83935);
    }

    private void notifyTextStyle(RichTextStyle richTextStyle) {
        MethodBeat.i(83934);
        if (interactListener != null) {
            interactListener.onTextStyle(richTextStyle);
        }
        MethodBeat.o(83934);
    }

    private void postRangeText(String text) {
        MethodBeat.i(83931);
        if (interactListener == null) {
            MethodBeat.o(83931);
            return;
        }

        post(() -> {
            notifyRangeText(text);
        });
        MethodBeat.o(83931);
    }

    private void notifyRangeText(String text) {
        MethodBeat.i(83932);
        interactListener.onRangeText(text);
        MethodBeat.o(83932);
    }

    /**
     * 展示日期选择
     *
     * @param time
     * @param callBack
     */
    private void showDatePicker(long time, final String callBack) {
        MethodBeat.i(83929);
        // Hides the keyboard so the picker is not covered. The picked date goes back to the page
        // as epoch milliseconds through the JS function named by callBack.
        if (this.getContext() instanceof BaseActivity) {
            ((BaseActivity) this.getContext()).hideSoftInput();
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);

        showDateTimePicker(date -> loadDateUrl(callBack, date), calendar);

        MethodBeat.o(83929);
    }


    private void loadDateUrl(String callBack, Date date) {
        MethodBeat.i(83930);
        loadUrl(buildJsCall(callBack, String.valueOf(date.getTime())));
        MethodBeat.o(83930);
    }

    private void notifyHasData(int res) {
        MethodBeat.i(83928);
        if (interactListener != null) {
            interactListener.onHasData(res);
        }
        MethodBeat.o(83928);
    }

    private void postSelectedMember(String gid, boolean chat, String uid, String callback) {
        MethodBeat.i(83926);
        post(() -> {
            notifySelectedMember(gid, chat, uid, callback);
        });
        MethodBeat.o(83926);
    }

    private void notifySelectedMember(String gid, boolean chat, String uid, String callback) {
        MethodBeat.i(83927);
        if (interactListener != null) {
            interactListener.onSelectedMember(gid, 0, chat, uid, callback);
        }
        MethodBeat.o(83927);
    }

    private void notifyActionState(int undo, int redo) {
        MethodBeat.i(83925);
        if (interactListener != null) {
            interactListener.onActionStateChanged(undo, redo);
        }
        MethodBeat.o(83925);
    }

    private void notifyWordCount(int count) {
        MethodBeat.i(83924);
        if (interactListener != null) {
            interactListener.onWordCount(count);
        }
        MethodBeat.o(83924);
    }

    private void notifyGetImage(int count) {
        MethodBeat.i(83923);
        if (interactListener != null) {
            interactListener.onGetImage(count);
        }
        MethodBeat.o(83923);
    }

    /**
     * 设置日期代理
     *
     * @param dateSetListener
     */
    public void setSelectDate(OnSetDateListener dateSetListener) {
        this.selectDateListener = dateSetListener;
    }

    /**
     * 展示日期时间选择widget
     *
     * @param dateSetListener
     */
    public void showDateTimePicker(OnSetDateListener dateSetListener, Calendar calendar) {
        MethodBeat.i(83906);
        if (calendar == null) calendar = Calendar.getInstance();
        // The picker only opens when this view's context is a BaseActivity. It is still attached
        // to the top activity, which is cast to AppCompatActivity.
        Activity activity = AppManager.getInstance().getTopActivity();
        if (this.getContext() instanceof BaseActivity) {
            ((BaseActivity) this.getContext()).hideSoftInput();

            // This replaces any earlier per-call listener, so only the most recent caller is
            // notified.
            this.dateSetListener = dateSetListener;
            TwoChoiceTimePickFragment dateTimePickFragment = TwoChoiceTimePickFragment.show(
                    ((AppCompatActivity) activity).getSupportFragmentManager(), calendar.getTime(), 1);
            dateTimePickFragment.setThemeColor(ThemeDrawableUtils.themePrimaryColor(this.getContext()));
            dateTimePickFragment.setOnTimePickListener((values, noTime) -> onDateTimePicked(dateTimePickFragment, values, noTime));
        }
        MethodBeat.o(83906);
    }


    /**
     * Both the per-call listener and the listener from setSelectDate get the same date, in that
     * order, before the picker closes.
     */
    private void onDateTimePicked(TwoChoiceTimePickFragment dateTimePickFragment, int[] values, boolean noTime) {
        MethodBeat.i(83922);
        Date date = TimePickFragment.toDateWithTime(values, noTime);
        if (dateSetListener != null) {
            dateSetListener.onSetDateTime(date);
        }

        if (selectDateListener != null) {
            selectDateListener.onSetDateTime(date);
        }

        dateTimePickFragment.dismiss();
        MethodBeat.o(83922);
    }


    @NonNull
    protected String buildJsCall(String callBack, String res) {
        MethodBeat.i(83907);
        StringBuffer sb = new StringBuffer("javascript:");
        sb.append(callBack).append("(").append(res).append(")");
        String result = sb.toString();
        MethodBeat.o(83907);
        return result;
    }

    private void notifyStringPair(String textLink, String link) {
        MethodBeat.i(83908);
        if (interactListener == null) {
            MethodBeat.o(83908);
            return;
        }

        interactListener.onShowLocation(textLink, link);
        MethodBeat.o(83908);
    }

    public void setH5EditorInteractListener(H5EditorCallback listener) {
        this.interactListener = listener;
    }


    /**
     * 获取 applyinfo
     */
    public void requestApplyInfo() {
        MethodBeat.i(83909);
        post(() -> {
            loadApplyInfo();
        });
        MethodBeat.o(83909);
    }

    private void loadApplyInfo() {
        MethodBeat.i(83921);
        loadUrl("javascript:getApplyInfo()");
        MethodBeat.o(83921);
    }

    /**
     * 带图片数据获取 applyinfo
     *
     * @param images
     */
    public void setApplyImages(String images) {
        MethodBeat.i(83910);
        // Empty input sends getApplyInfo() with no argument. Otherwise the call receives a JSON
        // object of the form {"images": ...}. If the JSON cannot be built, it falls back to the
        // no-argument call.
        String resImageStr = "";
        if (!TextUtils.isEmpty(images)) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("images", images);
                resImageStr = jsonObject.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        String finalStr = resImageStr;
        post(() -> {
            loadApplyInfoWithData(finalStr);
        });
        MethodBeat.o(83910);
    }

    private void loadApplyInfoWithData(String resImageStr) {
        MethodBeat.i(83920);
        loadUrl("javascript:getApplyInfo(" + resImageStr + ")");
        MethodBeat.o(83920);
    }


    /**
     * 请求判断是否有数据
     */
    public void requestHasData() {
        MethodBeat.i(83911);
        loadUrl("javascript:checkHasData()");
        MethodBeat.o(83911);
    }


    /**
     * 保存成功回调
     *
     * @param applyId
     */
    public void onSaveSuccess(String applyId) {
        MethodBeat.i(83912);
        // applyId is inserted unquoted, so a non-numeric id turns into a JS identifier rather than
        // a string.
        runJs("saveSuccess(" + applyId + ")");
        MethodBeat.o(83912);
    }


    /**
     * 通知 js 插入图片
     *
     * @param url
     * @param isLocal
     */
    public void insertImage(String url, boolean isLocal) {
        MethodBeat.i(83913);
        // The URL is JSON-quoted so that quotes and backslashes inside it cannot break the JS
        // string literal.
        loadUrl("javascript:setAppInserImage(" + JSONObject.quote(url) + "," + isLocal + ")");
        MethodBeat.o(83913);
    }


    /**
     * 插入@好友
     */
    public void insertAtMember() {
        MethodBeat.i(83914);
        loadUrl("javascript:insertAt()");
        MethodBeat.o(83914);
    }


    /**
     * 从回调获取用户信息
     *
     * @return
     */
    private String getUserInfo() {
        // When no listener is set, JS receives an empty string rather than null.
        MethodBeat.i(83915);
        if (interactListener != null) {
            String res = interactListener.getUserInfo();
            MethodBeat.o(83915);
            return res;
        }
        MethodBeat.o(83915);
        return "";
    }

    private String getReplyData() {
        MethodBeat.i(83916);
        if (interactListener != null) {
            String replyData = interactListener.getReplyData();
            MethodBeat.o(83916);
            return replyData;
        }
        MethodBeat.o(83916);
        return "";
    }


    private void notifyAtMember(boolean reply, String userId, String userName) {
        MethodBeat.i(83917);
        if (interactListener != null) {
            interactListener.onAtMember(reply, userId, userName);
        }
        MethodBeat.o(83917);
    }


    private void notifyQuickSearch(int type, String gid, String keyword, List<TaskDetail2> atMembers, String atName, String replyText) {
        MethodBeat.i(83918);
        if (interactListener != null) {
            interactListener.onQuickSearchMember(type, gid, keyword, atMembers, atName, replyText);
        }
        MethodBeat.o(83918);
    }


    /**
     * focus编辑器
     * 通知js聚焦
     */
    public void focusEditor() {
        MethodBeat.i(83919);
        // Requests native focus first so that the focus call from JS can bring up the keyboard
        // inside the WebView.
        requestFocus();
        loadUrl("javascript:editorFocus()");
        MethodBeat.o(83919);
    }


    /**
     * Takes the focus from the editor, which closes the keyboard.
     */
    public void clearEditorFocus() {
        clearFocus();
    }

    /**
     * Closes the soft keyboard that the editor opened.
     */
    public void hideKeyboard() {
        com.melverel.cloudoffice.Util.KeyboardUtils.hideSoftInput(this);
    }

    /**
     * Runs a function of the editor page.
     */
    public void runJs(String script) {
        evaluateJs(script);
    }

    /**
     * Makes the page reload the user's editor settings.
     */
    public void updateEditor() {
        runJs("updateUserSetting()");
    }

    /**
     * Clears everything typed into the editor.
     */
    public void reset() {
        runJs("setUeditorHtml('')");
    }

    /**
     * Loads forwarded or replied content; isReply also drops what was typed before.
     */
    public void setReplyContent(String replyData, boolean isReply) {
        runJs("setReplyContent(" + JSONObject.quote(replyData == null ? "" : replyData) + "," + isReply + ")");
    }

    /**
     * Asks the page for its content for the given room; the page answers through onPutApply.
     */
    public void submitContent(String roomId) {
        runJs("getApplyInfo(" + JSONObject.quote(roomId == null ? "" : roomId) + ")");
    }

    /**
     * Asks the page for its content; the page answers through onPutApply.
     */
    public void fetchContent() {
        requestApplyInfo();
    }

    /**
     * Hands the editor its data (a JSON object).
     */
    public void setEditorData(String json) {
        runJs("setEditInfo(" + json + ")");
    }

    public H5JsBridge getmJsBridge() {
        return jsBridge;
    }

}
