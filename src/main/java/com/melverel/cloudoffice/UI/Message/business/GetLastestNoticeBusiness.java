package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.UI.Message.Model.RecentContactList;
import com.melverel.cloudoffice.UI.Message.Model.RecentContactListBuilder;
import com.melverel.cloudoffice.UI.Message.db.RecentContactsDao;
import com.melverel.cloudoffice.UI.Message.event.GetLastestNoticeEvent;
import com.melverel.cloudoffice.Util.HttpUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 获取最新应用通知
 * 
 * 
 */
public class GetLastestNoticeBusiness extends BaseMsgBusiness {

	public GetLastestNoticeBusiness(RequestParams params, Context context) {
		super(params, context);
	}

	@Override
	public void onSuccess(int statusCode, String responseString) {
		GetLastestNoticeEvent evt = new GetLastestNoticeEvent();
		try {
			JSONObject retJson = new JSONObject(responseString);
			RecentContactList list = null;

			list = new RecentContactListBuilder().buildSpecialContactList(retJson);

			// Contacts are saved only when the response succeeds and its list is non-empty.
			// Nothing is cleared first, unlike the full contact refresh.
			if (list.isSuccess()) {
				ArrayList data = (ArrayList) list.getData();
				if (data.size() > 0) {
					RecentContactsDao.getInstance().saveContacts(context, data);
				}
			}

			// The data is passed on even when it is empty.
			evt.setSuccess(list.isSuccess());
			evt.setData(list.getData());

		} catch (Exception e) {
			evt.setSuccess(false);
			evt.setMessage(getErrorMessage());
		} finally {
			// Exactly one event is posted for each response.
			EventBus.getDefault().post(evt);
		}
	}

	@Override
	public void onFailure(int statusCode, String responseString) {
		GetLastestNoticeEvent evt = new GetLastestNoticeEvent();
		evt.setMessage(responseString);
		EventBus.getDefault().post(evt);
	}

	@Override
	public String getUrl() {
		// This builds its URL with buildAccountUrl from one id, unlike the user URLs used by the
		// others.
		return HttpUtils.buildAccountUrl(2131165233);
	}
}
