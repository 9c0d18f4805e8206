package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.UI.Message.event.DeleteChatLogEvent;
import com.melverel.cloudoffice.Util.HttpUtils;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * 删除单个会话
 * 
 */
public class DeleteChatLogBusiness extends BaseMsgBusiness {

	public DeleteChatLogBusiness(RequestParams params, Context context) {
		super(params, context);
	}

	@Override
	public void onSuccess(int responseCode, String responseString) {
		DeleteChatLogEvent event = new DeleteChatLogEvent();
		try {
			JSONObject retJson = new JSONObject(responseString);
			// Success only when state is exactly 1.
			event.setSuccess(retJson.optInt("state") == 1);
			if (event.isSuccess()) {
				event.setMessage(context.getString(2131165326));
			} else {
				event.setMessage(context.getString(2131165325));
			}
		} catch (Exception e) {
		}

		// Posted outside the try, so a parse failure still posts an event with nothing set on it.
		EventBus.getDefault().post(event);
	}

	@Override
	public void onFailure(int responseCode, String responseString) {
		DeleteChatLogEvent event = new DeleteChatLogEvent();
		event.setMessage(responseString);
		EventBus.getDefault().post(event);
	}

	@Override
	public String getUrl() {
		return HttpUtils.buildUserUrl(new int[]{2131165222});
	}

}
