package com.melverel.cloudoffice.Util.filelog;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;

/**
 * 账户日志助手
 */
public class AccountFileLogHelper extends FileLogHelper {
    /**
     * 创建实例
     *
     * @param context application context
     * @return AccountFileLogHelper实例
     */
    public static AccountFileLogHelper create(Context context) {
        // Each call builds a new helper with its own entry buffer; only the LogWriter behind it is
        // shared.
        MethodBeat.i(89549);

        AccountFileLogHelper u = new AccountFileLogHelper(context);

        MethodBeat.o(89549);
        return u;
    }

    protected AccountFileLogHelper(Context context) {
        super(context);
    }

    @Override
    protected String getFolder() {
        return "account";
    }

    /**
     * Not an override: FileLogHelper declares no such method, and callerLocation() is computed for
     * every log call regardless of this value.
     */
    public boolean isCallerLocationEnabled() {
        return false;
    }

    public boolean callerLocation() {
        return isCallerLocationEnabled();
    }

    @Override
    protected String getTag() {
        return "AccountFileLogHelper";
    }

    @Override
    public FileLogHelper withHeader() {
        MethodBeat.i(89550);

        AccountManager2 accountManager2 = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        FileLogHelper logHelper = log("当前登录账号：" + (accountManager2 != null ? accountManager2.getAccountName() : "无"))
                .log("当前Cookie：" + (accountManager2 != null && accountManager2.getCookies() != null ? "已设置" : "无"));

        MethodBeat.o(89550);
        return logHelper;
    }

    @Override
    public FileLogHelper withLineBreak() {
        MethodBeat.i(89551);
        // Adds an undated "\n" entry, which LogEntry.format writes as an empty line.
        FileLogHelper newLine = newLine();
        MethodBeat.o(89551);
        return newLine;
    }
}
