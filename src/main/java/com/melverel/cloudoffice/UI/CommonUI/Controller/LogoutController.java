/*
 * Sends a logout POST through LogoutBusiness, using the context field inherited from BaseRequest.
 * It returns nothing, so the result is delivered elsewhere.
 */
package com.melverel.cloudoffice.UI.CommonUI.Controller;

import android.content.Context;

import com.melverel.cloudoffice.Base.BaseBusiness.HttpRequestType;
import com.melverel.cloudoffice.Base.BaseRequest;
import com.melverel.cloudoffice.UI.CommonUI.Business.LogoutBusiness;

public class LogoutController extends BaseRequest{

	public LogoutController(Context context) {
		super(context);
	}
	
	public void logout(){
		LogoutBusiness business = new LogoutBusiness(context);
		business.request(HttpRequestType.Post);
	}
}
