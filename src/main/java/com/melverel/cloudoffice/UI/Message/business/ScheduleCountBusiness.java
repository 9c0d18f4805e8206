package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.ListPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.model.CountBadgeResponse;
import com.melverel.cloudoffice.Util.UrlUtils;

import org.json.JSONObject;

/**
 * 工作日程未读数量获取
 */
public class ScheduleCountBusiness extends ListPresenter<CountBadgeResponse> {

    public ScheduleCountBusiness(Context context, String groupID) {
        super(context, groupID);
    }


    @Override
    protected Object parseError(int statusCode, String response) {
        MethodBeat.i(57412);
        CountBadgeResponse model = buildDefaultResult(statusCode, response);
        MethodBeat.o(57412);
        return model;
    }

    @Override
    protected Object parseSuccess(int statusCode, String response) {
        MethodBeat.i(57413);
        CountBadgeResponse model = parseCount(statusCode, response);
        MethodBeat.o(57413);
        return model;
    }

    /**
     * Returns null when the body is not valid JSON; valid JSON without "cal" gives a model with
     * its default count.
     */
    protected CountBadgeResponse parseCount(int statusCode, String json) {
        MethodBeat.i(57409);
        CountBadgeResponse model = null;
        try {
            JSONObject root = new JSONObject(json);
            model = new CountBadgeResponse();
            // The count is set only when the "cal" key exists, so an absent key is kept apart from
            // a zero value.
            if (root.has("cal")) {
                model.setCount(root.optInt("cal"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            MethodBeat.o(57409);
            return null;
        }
        MethodBeat.o(57409);
        return model;
    }

    protected CountBadgeResponse buildDefaultResult(int errCode, String errMsg) {
        MethodBeat.i(57410);
        CountBadgeResponse model = new CountBadgeResponse();
        model.setState(false);
        model.setMessage(context.getResources().getString(R.string.bt8));
        MethodBeat.o(57410);
        return null;
    }

    /**
     * The current time in milliseconds is appended as "_" so each request URL differs.
     */
    @Override
    public String getUrl() {
        MethodBeat.i(57411);
        // The value of getView() is placed in the path before "/schedules".
        String toReturn = UrlUtils.formatUrl("https://office.example/" + getView() + "/schedules/get_countx?_="
                + System.currentTimeMillis());
        MethodBeat.o(57411);
        return toReturn;
    }

    private String view;

    public String getView() {
        return view;
    }

}
