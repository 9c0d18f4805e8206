/*
 * Routes each register-module user action to a business object built for that call, passing the
 * stored Context and the user's input straight through. The only state is the Context, so the
 * methods are independent and can be called in any order. Nothing is returned here; any result
 * comes from the business objects themselves.
 */
package com.melverel.cloudoffice.UI.user.register.controller;

import android.content.Context;

import com.melverel.cloudoffice.UI.user.register.business.FindPwdBusiness;
import com.melverel.cloudoffice.UI.user.register.business.GetFindPwdCode;
import com.melverel.cloudoffice.UI.user.register.business.GetUpdatePwdCode;
import com.melverel.cloudoffice.UI.user.register.business.GetVCodeBusiness;
import com.melverel.cloudoffice.UI.user.register.business.RegisterBusiness;
import com.melverel.cloudoffice.UI.user.register.business.UpdatePwdBusiness;
import com.melverel.cloudoffice.UI.user.register.business.UpdatePwdNewBusiness;

/**
 * Register 模块的总控制器功能
 * 
 */
public class RegisterController
{
    private Context context;

    public RegisterController(Context ctx)
    {
        this.context = ctx;
    }

    /**
     * Asks for a registration code for the mobile number; register later takes the mobile,
     * password and code as separate arguments.
     */
    public void sendVCode(String mobile)
    {
        GetVCodeBusiness business = new GetVCodeBusiness(context);
        business.requestVCode(mobile);
    }
    
    public void register(String mobile, String password, String vcode)
    {
        RegisterBusiness business = new RegisterBusiness(context);
        business.requestRegister(mobile,password,vcode);
    }
    
    /**
     * Uses a different business class from sendVCode, so find-password codes go through their own
     * request.
     */
    public void sendFindPwdCode(String mobile){
    	GetFindPwdCode get=new GetFindPwdCode(context);
    	get.requestVCode(mobile);
    }
    
    /**
     * Submits the mobile number, the new password and the code together in one request.
     */
    public void findPwd(String mobile,String password,String vcode){
    	FindPwdBusiness business=new FindPwdBusiness(context);
    	business.requestFindPwd(mobile, password, vcode);
    }
    
    public void updatePwd(String password,String pwdnew){
    	UpdatePwdBusiness business=new UpdatePwdBusiness(context);
    	business.requestUpdatePwd(password, pwdnew);
    }
    
    /**
     * Unlike the other code requests, this one takes no mobile number.
     */
    public void sendUpdatePwdCode(){
    	GetUpdatePwdCode business=new GetUpdatePwdCode(context);
    	business.requestVCode();
    }
    
    /**
     * Uses a separate business class from updatePwd, although both take two password strings.
     */
    public void updateNewPwd(String pwdold,String pwdnew)
    {
    	UpdatePwdNewBusiness business =new UpdatePwdNewBusiness(context);
    	business.requestUpdatePwdNew(pwdold, pwdnew);
    }
}
