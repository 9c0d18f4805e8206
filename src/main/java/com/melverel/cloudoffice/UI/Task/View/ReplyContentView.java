package com.melverel.cloudoffice.UI.Task.View;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.melverel.cloudoffice.UI.Task.Model.ReplyModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskPost;

/**
 * Body of a reply in a reply list: the HTML content rendered with its links clickable. The
 * adapter that owns the row is kept so a relayout of the text can refresh the list.
 */
public class ReplyContentView extends AppCompatTextView {
    private BaseAdapter adapter;
    private Object reply;

    public ReplyContentView(Context context) {
        this(context, null);
    }

    public ReplyContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
    }

    public void setReply(ReplyModel model) {
        reply = model;
        showContent(model == null ? null : model.getContent());
    }

    public void setReply(TaskPost post) {
        reply = post;
        showContent(post == null ? null : post.getContent());
    }

    private void showContent(String content) {
        String previous = getText().toString();
        if (TextUtils.isEmpty(content)) {
            setText(null);
            setVisibility(GONE);
        } else {
            setText(Html.fromHtml(content));
            setVisibility(VISIBLE);
        }
        // A height change of this row changes the list's layout.
        if (adapter != null && isLayoutRequested()
                && !TextUtils.equals(previous, getText().toString())) {
            post(adapter::notifyDataSetChanged);
        }
    }
}
