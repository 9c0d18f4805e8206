package com.melverel.cloudoffice.UI.CommonUI.Business;

import android.content.Context;
import androidx.appcompat.app.AppCompatActivity;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.Base.BaseBusiness;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Activity.ScanLoginActivity;
import com.melverel.cloudoffice.UI.CommonUI.event.ScanLoginEvent;
import com.melverel.cloudoffice.Util.HttpUtils;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class ScanLoginBusiness extends BaseBusiness {

    public ScanLoginBusiness(RequestParams requestParams, Context context) {
        super(requestParams, context);

    }

    @Override
    public void onRequestSuccess(int requestCode, String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            ScanLoginEvent scanLoginEvent = ScanLoginEvent.fromJson(jsonObject);
            // On state 1 the event is posted through f, the scan login screen opens and this
            // activity closes; any other state does nothing.
            if (scanLoginEvent.getState() == 1) {
                EventBus.getDefault().postSticky(scanLoginEvent);
                ScanLoginActivity.start(context, scanLoginEvent.getData());
                ((AppCompatActivity) context).finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Failures are ignored, so the user stays on the current screen.
     */
    @Override
    public void onRequestFailure(int requestCode, String error) {

    }

    @Override
    public String getRequestUrl() {
        return HttpUtils.buildApiUrl(R.string.url_login_confirm);
    }
}
