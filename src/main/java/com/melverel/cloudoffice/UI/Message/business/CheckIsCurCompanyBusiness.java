package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseNoHttpBusiness;
import com.melverel.cloudoffice.UI.Message.Model.BaseMessage.MsgType;
import com.melverel.cloudoffice.UI.Message.Model.CurCompanyEvent;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.Model.TgroupHelper;
import com.melverel.cloudoffice.UI.Message.util.MsgUtil;
import com.melverel.cloudoffice.UI.user.contact.ContactHelper;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2.AccountGroup;

import de.greenrobot.event.EventBus;

/**
 * 判断此人是否属于当前企业
 * 
 * 
 */
public class CheckIsCurCompanyBusiness extends BaseNoHttpBusiness {
	private String userId;
	private String targetId;

	public CheckIsCurCompanyBusiness(Context context) {
		super(context);
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setTargetId(String targetId) {
		this.targetId = targetId;
	}

	@Override
	protected void doWork() {

		CurCompanyEvent evt = new CurCompanyEvent();
		evt.setCompanyId(targetId);

		// For a friend chat, the target counts as current only when the current contact list holds
		// it.
		if (MsgUtil.getMsgType(targetId) == MsgType.MSG_TYPE_FRIEND) {
			evt.setCurrent(ContactHelper.getInstance().findCurrentContact(targetId) != null);

			if (!evt.isCurrent()) {
				// 如果不是当前企业,则获取名字..
				if (ContactHelper.getInstance().findContact(userId, targetId) != null) {
					AccountGroup group = YYWCloudOfficeApplication.getInstance().getAccount().findGroup(userId);
					if (group != null) {
						evt.setCompanyName(group.getAvatar());
					}
				}

			}
		} else {
			// 如果是当前群组的拥有者不是当前用的群组

			Tgroup tgroup = TgroupHelper.getInstance().findGroupById(targetId);

			if (tgroup != null) {
				// For a group chat, a group whose owner is not the current group id is still
				// reported as current when the account has no group for userId.
				if (!tgroup.getOwnerId().equals(YYWCloudOfficeApplication.getInstance().getCurrentGroupId())) {
					
					AccountGroup group = YYWCloudOfficeApplication.getInstance().getAccount().findGroup(userId);
					
					if (group != null) {
						evt.setCurrent(false);
						evt.setCompanyName(group.getAvatar());
					} else {
						evt.setCurrent(true);
					}

				} else {
					evt.setCurrent(true);
				}
			} else {
				// An unknown group is treated as current, so nothing is done about switching.
				evt.setCurrent(true);
			}

		}

		EventBus.getDefault().post(evt);

	}

}
