package com.melverel.cloudoffice.UI.user.account.util;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.filelog.AccountFileLogHelper;

/**
 * Account log lines: each goes to the debug log and, dated, to the account file log.
 */
public class AccountLogger {

    public static void log(String message) {
        Logger.debug(message);
        AccountFileLogHelper.create(YYWCloudOfficeApplication.getInstance().getApplicationContext())
                .log(message)
                .flush();
    }
}
