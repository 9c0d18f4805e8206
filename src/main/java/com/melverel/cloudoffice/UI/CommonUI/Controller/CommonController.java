/*
 * Starts an upgrade check by issuing a GET through CheckUpgradeBusiness with the stored context.
 * The method returns nothing, so any result is delivered by that business class.
 */
package com.melverel.cloudoffice.UI.CommonUI.Controller;

import android.content.Context;

import com.melverel.cloudoffice.Base.BaseBusiness;
import com.melverel.cloudoffice.UI.CommonUI.Business.CheckUpgradeBusiness;

public class CommonController {
    private Context context;

    public CommonController(Context context) {
        this.context = context;
    }

    public void checkUpgrade() {
        CheckUpgradeBusiness business = new CheckUpgradeBusiness(context);
        business.request(BaseBusiness.HttpRequestType.Get);
    }
}
