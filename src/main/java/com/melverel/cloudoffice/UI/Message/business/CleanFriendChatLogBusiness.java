package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.UI.Message.db.GroupChatLogsDAO;
import com.melverel.cloudoffice.UI.Message.event.CleanFriendChatLogEvent;
import com.melverel.cloudoffice.Util.HttpUtils;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * 使用note的清理与好友(公司联系人)聊天记录
 * 
 */
public class CleanFriendChatLogBusiness extends BaseMsgBusiness {
	private String chatId;

	public CleanFriendChatLogBusiness(RequestParams params, Context context) {
		super(params, context);
	}

	public void setChatId(String chatId) {
		this.chatId = chatId;
	}

	@Override
	public void onSuccess(int statusCode, String responseString) {
		CleanFriendChatLogEvent evt = new CleanFriendChatLogEvent();
		try {
			JSONObject retJson = new JSONObject(responseString);
			// Success only when state is exactly 1, and only then are the local logs for chatId
			// deleted.
			evt.setSuccess(retJson.optInt("state") == 1);

			if (evt.isSuccess()) {
				evt.setMessage(context.getString(2131165326));
				// chatId must be set before the request runs, or the local delete gets a null id.
				GroupChatLogsDAO.getInstance().deleteChatLogs(context, chatId);
			} else {
				evt.setMessage(context.getString(2131165325));
			}
		} catch (Exception e) {
			evt.setSuccess(false);
			evt.setMessage(getErrorMessage());
		} finally {
			// Posted from finally, so exactly one event goes out even when parsing throws.
			EventBus.getDefault().post(evt);
		}
	};

	@Override
	public void onFailure(int statusCode, String responseString) {
		CleanFriendChatLogEvent evt = new CleanFriendChatLogEvent();
		// The failure event carries the raw response as its message, and success is never set on
		// it.
		evt.setMessage(responseString);
		EventBus.getDefault().post(evt);
	}

	@Override
	public String getUrl() {
		return HttpUtils.buildUserUrl(new int[]{2131165222});
	}

}
