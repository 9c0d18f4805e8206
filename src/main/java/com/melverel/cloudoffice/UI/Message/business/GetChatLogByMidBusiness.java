package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.UI.Message.Model.GroupMessageDetailListBuilder;
import com.melverel.cloudoffice.UI.Message.event.ChatLogCallbackEvent;
import com.melverel.cloudoffice.Util.HttpUtils;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * 通过message id 查看本地或者云端的聊天记录
 * 
 */
public class GetChatLogByMidBusiness extends BaseMsgBusiness {

	// 使用前需要赋值的对象变量

	private boolean localOnly;
	private String groupId;
	private String messageId;

	public GetChatLogByMidBusiness(RequestParams params, Context context) {
		super(params, context);
	}

	public void setLocalOnly(boolean localOnly) {
		this.localOnly = localOnly;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	@Override
	public void onSuccess(int statusCode, String responseString) {
		ChatLogCallbackEvent evt = new ChatLogCallbackEvent();

		try {
			JSONObject retJson = new JSONObject(responseString);
			evt.setSuccess(retJson.optInt("state") == 1);

			if (evt.isSuccess()) {
				// hasMore mirrors localOnly, not any flag from the response.
				evt.setHasMore(localOnly);

				// groupId and messageId must be set before execution. They are handed to the
				// parser.
				GroupMessageDetailListBuilder builder = new GroupMessageDetailListBuilder(groupId, messageId);

				evt.setData(builder.parseDetailList(retJson));

			} else {
				evt.setMessage(retJson.optString("message"));
			}
		} catch (Exception e) {
			evt.setSuccess(false);
			evt.setMessage(getErrorMessage());
		} finally {
			// One event per response, whether it was parsed or not.
			EventBus.getDefault().post(evt);
		}

	}

	@Override
	public void onFailure(int statusCode, String responseString) {
		ChatLogCallbackEvent evt = new ChatLogCallbackEvent();
		evt.setMessage(responseString);
		EventBus.getDefault().post(evt);
	}

	@Override
	public String getUrl() {
		return HttpUtils.buildUserUrl(new int[]{2131165307});
	}

    private boolean recent;

    public void setRecent(boolean recent) {
        this.recent = recent;
    }
}
