package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.UI.Message.Model.RecentContactList;
import com.melverel.cloudoffice.UI.Message.Model.RecentContactListBuilder;
import com.melverel.cloudoffice.UI.Message.db.RecentContactsDao;
import com.melverel.cloudoffice.UI.Message.event.RecentContactListDbEvent;
import com.melverel.cloudoffice.Util.HttpUtils;
import com.melverel.cloudoffice.Util.Logger;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 获取最近联系人列表
 * 
 */
public class GetLastContactsTopicsBusiness extends BaseMsgBusiness {

	public GetLastContactsTopicsBusiness(RequestParams params, Context context) {
		super(params, context);
		// Error toasts are turned off for this background refresh.
		showErrorToast = false;
	}

	@Override
	public void onSuccess(int statusCode, String responseString) {
		RecentContactList list = null;
		try {
			Logger.debug("GetLastContactsTopicsBusiness responseString=" + responseString);
			JSONObject jsonObject = new JSONObject(responseString);

			list = new RecentContactListBuilder().buildRecentContactList(jsonObject);

			// 清理掉所有的最近联系人
			RecentContactsDao.getInstance().clearContacts(context);

			// 本地先删除，后进行添加。
			RecentContactsDao.getInstance().saveContacts(context, (ArrayList) list.getData());

		} catch (Exception e) {
			list = new RecentContactList();
			list.setMessage(getErrorMessage());
		} finally {
			// If parsing fails, list is replaced in the catch, so the posted value is never null.
			EventBus.getDefault().post(list);
		}
	}

	@Override
	public void onFailure(int statusCode, String responseString) {
		Logger.debug("GetLastContactsTopicsBusiness errorMessage=" + responseString);
		RecentContactList list = new RecentContactList();
		list.setMessage(responseString);
		EventBus.getDefault().post(list);
	}

	@Override
	public String getUrl() {
		return HttpUtils.buildUserUrl(new int[]{2131165421});
	}

	public void startLoading() {

		// The database read runs on its own thread, so the events are posted from off the main
		// thread.
		Thread thread = new Thread(() -> loadFromDatabase());
		thread.start();

	}

	final void loadFromDatabase() {
		RecentContactListDbEvent evt = new RecentContactListDbEvent();
		List list = RecentContactsDao.getInstance().getAllContacts(context);
		// Posts only when rows exist. An empty table posts nothing.
		if (list != null && list.size() > 0) {
			evt.setSuccess(true);
			evt.setData(list);
			EventBus.getDefault().post(evt);
		}
	}

    public boolean showErrorToast;
}
