package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.UI.Message.event.ExitTgroupEvent;
import com.melverel.cloudoffice.Util.HttpUtils;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * 群组--退组
 * 
 */
public class ExitTgroupBusiness extends BaseMsgBusiness {

	public ExitTgroupBusiness(RequestParams params, Context context) {
		super(params, context);
	}

	@Override
	public void onSuccess(int statusCode, String responseString) {
		ExitTgroupEvent event = new ExitTgroupEvent();

		try {
			JSONObject retJson = new JSONObject(responseString);

			// Unlike the other calls, state is read as a boolean here, not compared with 1.
			event.setSuccess(retJson.optBoolean("state"));

			if (retJson.optBoolean("state")) {
				event.setMessage(context.getString(2131165486));
			} else {
				event.setMessage(retJson.optString("message"));
			}
		} catch (Exception e) {
			// A parse error leaves the message unset, and the event is still posted from finally.
			event.setSuccess(false);
		} finally {
			EventBus.getDefault().post(event);
		}
	}

	@Override
	public void onFailure(int statusCode, String responseString) {
		ExitTgroupEvent event = new ExitTgroupEvent();
		event.setMessage(responseString);
		EventBus.getDefault().post(event);

	}

	@Override
	public String getUrl() {
		return HttpUtils.buildUserUrl(new int[]{2131165226});
	}
}
