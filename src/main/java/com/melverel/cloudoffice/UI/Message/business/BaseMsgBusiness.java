package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.Base.BaseBusiness;
import com.melverel.cloudoffice.UI.Message.event.BaseDataEvent;

/**
 * 消息模块的基类Business
 * 
 * 
 */
public abstract class BaseMsgBusiness extends BaseBusiness {

	public BaseMsgBusiness(RequestParams params, Context context) {
		super(params, context);
	}

	/**
	 * 统一的错误处理,一般作为调用方法的最后else的处理
	 * 
	 * @param evt
	 */
	public void failWithError(BaseDataEvent evt) {
		// Only success and message are set here, and the event is not posted, so the caller still
		// has to post it.
		evt.setSuccess(false);
		evt.setMessage(context.getString(2131165746));
	}

	/**
	 * This is the same generic text that failWithError puts on the event, so catch blocks report
	 * it the same way.
	 */
	public String getErrorMessage() {
		return context.getString(2131165746);
	}

}
