package com.melverel.cloudoffice.UI.CommonUI.Activity;

import com.annimon.stream.Optional;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.News.model.TopicTagList;
import com.melverel.cloudoffice.UI.Note.Activity.NotePadSearchActivity;
import com.melverel.cloudoffice.UI.Task.entity.JavascriptBridge;
import com.melverel.cloudoffice.UI.Task.View.CustomWebView;

/**
 * 便签服务号
 */

public class NoteServiceWebActivity extends ServiceWebActivity {

    /**
     * The page's script interface; the note page calls it to show the news list of a topic.
     */
    private final JavascriptBridge resultCount = new JavascriptBridge();

    /**
     * super.setupWebView() runs first, so the base web view setup is done before the topic listener
     * is attached.
     */
    @Override
    protected void setupWebView() {
        MethodBeat.i(73466);
        super.setupWebView();
        mWebView.addJavascriptInterface(resultCount, "JSInterface2Java");
        resultCount.setOnNoteShowNewsListByTopicListener(this::onNewsListTopic);
        MethodBeat.o(73466);
    }

    private void onNewsListTopic(TopicTagList topicTags) {
        MethodBeat.i(73467);
        Optional.ofNullable(mWebView)
                .ifPresent(v -> postNewsSearch(topicTags, v));
        MethodBeat.o(73467);
    }

    /**
     * The search is posted to the web view's message queue instead of run inside the callback. It
     * therefore starts on the UI thread once the current message has finished.
     */
    private void postNewsSearch(TopicTagList topicTags, CustomWebView v) {
        MethodBeat.i(73468);
        v.post(() -> openNoteSearch(topicTags));
        MethodBeat.o(73468);
    }

    private void openNoteSearch(TopicTagList topicTags) {
        MethodBeat.i(73469);
        NotePadSearchActivity.launchWithTopic(this, topicTags);
        MethodBeat.o(73469);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
