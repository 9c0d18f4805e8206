package com.melverel.cloudoffice.UI.Me.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Task.Adapter.TaskListAdapter;
import com.melverel.cloudoffice.UI.Task.Model.TaskItem;

/**
 * Task list for deleted tasks, always in manage mode. Manage actions go to the listener and are
 * dropped when none is set.
 */
public class RecycleTaskAdapter extends TaskListAdapter {
    OnTaskItemClickListener listener;

    public RecycleTaskAdapter(Context context) {
        super(context);
        manageMode = true;
    }

    @Override
    public void onManageItem(View view, TaskItem item) {
        MethodBeat.i(76837);
        if (listener != null) {
            listener.onTaskManage(item);
        }
        MethodBeat.o(76837);
    }

    @Override
    protected CharSequence buildSubject(TaskItem item, int position) {
        return item.subjectSpanBuilder;
    }

    public void setListener(OnTaskItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onTitleBound(TextView title) {
        MethodBeat.i(76838);
        // Clearing the movement method stops links in the title from reacting to taps, and the
        // title ends with an ellipsis. The text is set again so these settings apply to what is
        // already shown.
        title.setMovementMethod(null);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setText(title.getText());
        MethodBeat.o(76838);
    }

    @Override
    protected boolean isDeletedView() {
        return true;
    }

    public interface OnTaskItemClickListener {
        void onTaskManage(TaskItem item);
    }

}
