package com.melverel.cloudoffice.UI.Task.View.h5editor;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Task.entity.JavascriptBridge;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description : H5编辑器 js bridge
 */
public class H5JsBridge extends JavascriptBridge {

    ReplyDataProvider replyDataListener;//提供回复数据

    ActionStateListener actionStateListener;
    WordCountListener wordCountListener;


    /**
     * 获取回复附加数据
     *
     * @return
     */
    @Override
    @JavascriptInterface
    public String getReplayData() {
        // This method is called from JS on a background thread. It returns an empty string when no
        // provider is set.
        MethodBeat.i(83898);
        if (replyDataListener != null) {
            String replyData = replyDataListener.onGetReplyData();
            MethodBeat.o(83898);
            return replyData;
        }
        MethodBeat.o(83898);
        return "";
    }


    /**
     * 接收 js 传来的 undo redo 状态
     *
     * @param json 格式：{"undo":int,"redo":int}
     */
    @Override
    @JavascriptInterface
    public void SetActionState(String json) {
        MethodBeat.i(83899);
        // Empty input is ignored. If the JSON is malformed, the listener still receives undo 0 and
        // redo 0. A missing key also defaults to 0.
        if (!TextUtils.isEmpty(json)) {
            int undo = 0;
            int redo = 0;
            try {
                JSONObject object = new JSONObject(json);
                undo = object.optInt("undo");
                redo = object.optInt("redo");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (actionStateListener != null) {
                actionStateListener.SetActionState(undo, redo);
            }
        }
        MethodBeat.o(83899);
    }


    /**
     * 接收文本字数
     *
     * @param count 文本字数
     */
    @Override
    @JavascriptInterface
    public void getWordCount(int count) {
        // JS pushes the current word count. The count is dropped when no listener is set.
        MethodBeat.i(83900);
        if (wordCountListener != null) {
            wordCountListener.getWordCount(count);
        }
        MethodBeat.o(83900);
    }

    public void setReplyDataListener(ReplyDataProvider replyDataListener) {
        this.replyDataListener = replyDataListener;
    }

    public void setActionStateListener(ActionStateListener actionStateListener) {
        this.actionStateListener = actionStateListener;
    }

    public void setWordCountListener(WordCountListener wordCountListener) {
        this.wordCountListener = wordCountListener;
    }

    /**
     * 提供回复数据
     */
    interface ReplyDataProvider {

        String onGetReplyData();
    }

    /**
     * undo redo 状态回调
     */
    public interface ActionStateListener {

        void SetActionState(int undo, int redo);
    }


    /**
     * 字数变化
     */
    public interface WordCountListener {

        void getWordCount(int count);
    }

}
