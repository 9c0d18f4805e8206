package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.Base.BaseBusiness.HttpRequestType;
import com.melverel.cloudoffice.UI.Message.Model.GroupTopic;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.event.CreateTgroupEvent;
import com.melverel.cloudoffice.Util.HttpUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.json.JSONObject;

/**
 * 创建组请求
 * 
 * 
 */
public class CreateTgroupBusiness extends BaseMsgBusiness {

	private List members;// 组成员uid的List

	private String groupId;

	public CreateTgroupBusiness(RequestParams params, Context context) {
		super(params, context);
	}

	public void setMembers(List members) {
		this.members = members;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	@Override
	public void onSuccess(int statusCode, String responseString) {

		CreateTgroupEvent evt = new CreateTgroupEvent();
		GroupTopic topic = new GroupTopic();
		Tgroup group = new Tgroup();

		try {
			JSONObject retJson = new JSONObject(responseString);

			topic.setSuccess(retJson.optInt("state") == 1);
			topic.setMessage(retJson.optString("message"));

			if (topic.isSuccess()) { // 如果, 成功的话
				// A missing data object throws NullPointerException, which lands in the catch and
				// posts a failure event.
				JSONObject dataJson = retJson.optJSONObject("data");
				topic.setTid(dataJson.optString("tid"));
				topic.setName(dataJson.optString("name"));
				// 得到新加入的组的信息
				RequestParams params = new RequestParams();
				params.put("tid", topic.getTid());
				// 获取新加入的组的信息
				new LoadTgroupInfoBusiness(params, context).execute(HttpRequestType.Get);
			} else {
				evt.setData(group);
				EventBus.getDefault().post(evt);
			}

		} catch (Exception e) {
			// In the catch the message is whatever was parsed before the throw, and may be null.
			group.setSelected(false);
			group.setTitle(topic.getMessage());
			evt.setData(group);
			EventBus.getDefault().post(evt);
		}

	}

	@Override
	public void onFailure(int statusCode, String responseString) {
		Tgroup group = new Tgroup();
		// The response text travels in the title field as the error message.
		group.setTitle(responseString);// 设置错误消息

		CreateTgroupEvent evt = new CreateTgroupEvent();
		evt.setData(group);
		EventBus.getDefault().post(evt);

	}

	@Override
	public String getUrl() {
		// groupId must be set before execute, because it is part of the resource URL.
		return HttpUtils.buildResourceUrl(groupId, new int[]{2131165221});
	}

}
