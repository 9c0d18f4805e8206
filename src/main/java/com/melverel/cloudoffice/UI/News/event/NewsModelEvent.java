package com.melverel.cloudoffice.UI.News.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.News.model.NewsCategoryList;

import de.greenrobot.event.EventBus;

public class NewsModelEvent {
    private NewsCategoryList model;
    private String text;

    public NewsModelEvent(NewsCategoryList model) {
        this.model = model;
    }

    public static void post(NewsCategoryList model) {
        MethodBeat.i(72963);
        EventBus.getDefault().post(new NewsModelEvent(model));
        MethodBeat.o(72963);
    }

    /**
     * The operation text is set but has no getter.
     */
    public static void postWithText(NewsCategoryList model, String operation) {
        MethodBeat.i(72964);
        NewsModelEvent event = new NewsModelEvent(model);
        event.setText(operation);
        EventBus.getDefault().post(event);
        MethodBeat.o(72964);
    }

    public NewsCategoryList getModel() {
        return model;
    }

    public void setText(String text) {
        this.text = text;
    }
}
