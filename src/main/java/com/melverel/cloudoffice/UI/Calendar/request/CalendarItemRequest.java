package com.melverel.cloudoffice.UI.Calendar.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarLabelModel;

/**
 * Request whose success and failure bodies are both parsed into a CalendarLabelModel, so callers
 * get the same type either way.
 */
public class CalendarItemRequest extends RxHttpTask {
    /**
     * Path segment passed to buildPath together with the string resource.
     */
    private String name;
    /**
     * Never assigned here, so the models are built with a null calendar id unless a subclass sets
     * it.
     */
    private String calendarId;

    @Override
    protected Object onSuccess(int httpCode, String jsonString) {
        return newItem(httpCode, jsonString);
    }

    @Override
    protected Object onFailureResult(int httpCode, String jsonString) {
        return newItemFallback(httpCode, jsonString);
    }

    public CalendarItemRequest(RequestParams requestParams, Context ctx, String name) {
        super(requestParams, ctx);
        this.name = name;
    }

    @Override
    public String detach() {
        return buildPath(name, R.string.hv);
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Post;
    }

    /**
     * The http code is ignored; the model is built only from the JSON text.
     */
    protected CalendarLabelModel newItem(int httpCode, String jsonString) {
        CalendarLabelModel item = new CalendarLabelModel(calendarId);
        item.parse(jsonString);
        return item;
    }

    /**
     * Same as newItem: a failed response is parsed the same way, so error fields come from the
     * body.
     */
    protected CalendarLabelModel newItemFallback(int httpCode, String jsonString) {
        CalendarLabelModel item = new CalendarLabelModel(calendarId);
        item.parse(jsonString);
        return item;
    }
}
