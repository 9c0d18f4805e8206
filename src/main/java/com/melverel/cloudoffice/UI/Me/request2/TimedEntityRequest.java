package com.melverel.cloudoffice.UI.Me.request2;

import android.content.Context;
import android.os.CountDownTimer;

import com.melverel.cloudoffice.Base.JsonApiTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Me.request3.MonthStatsPresenter;
import com.melverel.cloudoffice.UI.Me.entity.location.AttendanceIdLoader;
import com.melverel.a.http.RequestParams;

import org.json.JSONException;

public class TimedEntityRequest extends JsonApiTask {


    private boolean finished;
    private CountDownTimer timer;

    public TimedEntityRequest(RequestParams params, Context context, int type, MonthStatsPresenter listener) {
        super(params, context, type, listener);
    }

    @Override
    public AttendanceIdLoader parseJson(int statusCode, String responseString) throws JSONException {
        return (AttendanceIdLoader) new AttendanceIdLoader().parse(responseString);
    }

    @Override
    public void postResult(Object result) {
        if (!finished) {
            finished = true;
            timer.cancel();
            ((MonthStatsPresenter) getListener()).onStatsLoaded(((MonthStatsPresenter) getListener()).getAttachedView(), this.resultHolder, (AttendanceIdLoader) result);
        }
    }

    @Override
    public String detach() {
        return getMessage(new int[]{});
    }

    @Override
    public void executeRequest(HttpMethod httpMethod) {

        super.executeRequest(httpMethod);

        getConfigAltHost();

    }


    // Reports a 408 failure when no result has arrived within five seconds.
    private void getConfigHost() {
        timer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {

                if (!finished) {
                    onFailure(408, null);
                }
            }
        };
    }


    private void getConfigAltHost() {
        if (timer == null) {
            getConfigHost();
        }
        timer.start();
    }
}
