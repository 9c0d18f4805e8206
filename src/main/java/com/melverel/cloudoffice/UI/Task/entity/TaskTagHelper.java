package com.melverel.cloudoffice.UI.Task.entity;

import android.content.Context;

import androidx.annotation.IdRes;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.TaskTab;

public class TaskTagHelper {
    static TaskTagHelper instance;
    static StatisticsTabFactory statisticsTagHandler;
    static TaskListTabFactory defaultTagHandler;
    static TaskTimeTabFactory postTagHandler;

    /**
     * The three factories are created together with the instance, so they stay null until
     * getInstance has run at least once.
     */
    public static TaskTagHelper getInstance() {
        MethodBeat.i(79247);

        if (instance == null) {
            instance = new TaskTagHelper();
            statisticsTagHandler = new StatisticsTabFactory();
            defaultTagHandler = new TaskListTabFactory();
            postTagHandler = new TaskTimeTabFactory();
        }

        TaskTagHelper result = instance;
        MethodBeat.o(79247);
        return result;
    }

    /**
     * Any id other than tag_statistics or tag_post falls through to the task list factory.
     */
    public TaskTab resolveTag(Context cxt, @IdRes int id) {
        MethodBeat.i(79248);


        // Uses if/else rather than switch because resource ids may not be compile-time constants
        // in library modules.
        if (R.id.tag_statistics == id) {
            TaskTab result = statisticsTagHandler.createStatisticsTab(cxt, id);
            MethodBeat.o(79248);
            return result;
        } else if (R.id.tag_post == id) {
            TaskTab result = postTagHandler.createTaskTimeTab(cxt, id);
            MethodBeat.o(79248);
            return result;
        }


        TaskTab result = defaultTagHandler.createTaskListTab(cxt, id);
        MethodBeat.o(79248);
        return result;
    }
}
