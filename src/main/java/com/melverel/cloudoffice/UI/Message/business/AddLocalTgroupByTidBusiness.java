package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.Model.TgroupBuilder;
import com.melverel.cloudoffice.UI.Message.Model.TgroupHelper;
import com.melverel.cloudoffice.UI.Message.db.TgroupDao;
import com.melverel.cloudoffice.Util.HttpUtils;

import org.json.JSONObject;

/**
 * 新组被通知时,通过访问接口获取新组的信息,并且存储到本地数据库;暂不发event
 * 
 */
public class AddLocalTgroupByTidBusiness extends BaseMsgBusiness {

	public AddLocalTgroupByTidBusiness(RequestParams params, Context context) {
		super(params, context);
	}

	@Override
	public void onSuccess(int statusCode, String responseString) {
		try {
			// A parse or build failure is swallowed, so nothing is added to the cache or the
			// database and no event is posted.
			JSONObject retJson = new JSONObject(responseString);
			Tgroup group = new TgroupBuilder().buildTgroup(retJson);
			// The group goes into the in-memory helper before it is persisted, so lookups through
			// the helper see it even if the database save throws.
			TgroupHelper.getInstance().addGroup(group);
			TgroupDao.getInstance().saveTgroup(YYWCloudOfficeApplication.getInstance(), group);
		} catch (Exception e) {
		}
	}

	/**
	 * Failures are ignored: the new group simply stays unknown locally.
	 */
	@Override
	public void onFailure(int statusCode, String responseString) {

	}

	@Override
	public String getUrl() {
		return HttpUtils.buildUserUrl(new int[]{2131165242});
	}

}
