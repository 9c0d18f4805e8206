package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.UI.Message.event.DissoveTgroupEvent;
import com.melverel.cloudoffice.Util.HttpUtils;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * 群组--解散
 * 
 */
public class DissolveTgroupBusiness extends BaseMsgBusiness {

	public DissolveTgroupBusiness(RequestParams params, Context context) {
		super(params, context);
	}

	@Override
	public void onSuccess(int statusCode, String responseString) {
		DissoveTgroupEvent event = new DissoveTgroupEvent();
		try {
			JSONObject jObject = new JSONObject(responseString);
			// Success only when state is 1. On failure the server message is passed through, and
			// on a parse error the generic message is used.
			event.setSuccess(jObject.optInt("state") == 1);
			if (event.isSuccess()) {
				event.setMessage(context.getString(2131165461));
			} else {
				event.setMessage(jObject.optString("message"));
			}
		} catch (Exception e) {
			event.setSuccess(false);
			event.setMessage(getErrorMessage());
		} finally {
			// Exactly one event is posted for each response.
			EventBus.getDefault().post(event);
		}
	}

	@Override
	public void onFailure(int statusCode, String responseString) {
		DissoveTgroupEvent event = new DissoveTgroupEvent();
		event.setMessage(responseString);
		EventBus.getDefault().post(event);
	}

	@Override
	public String getUrl() {
		return HttpUtils.buildUserUrl(new int[]{2131165224});
	}
}
