package com.zbar.lib.result;

import android.app.Activity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Util.DisplayUtil;

/**
 * 网盘意见反馈
 */

public class NetdiskResultHandler extends ResultHandler {

    public NetdiskResultHandler(Activity activity, String content) {
        super(activity, content);
    }

    @Override
    public void handle() {

        MethodBeat.i(33476);

        final String content = getContent();
        if (isNetdiskInstalled()) {
            //已经安装
            DisplayUtil.launchApp(YYWCloudOfficeApplication.getInstance().getApplicationContext(),content);
        }

        MethodBeat.o(33476);
    }

    /**
     * Checks for the package com.ylmf.androidclient.
     */
    public boolean isNetdiskInstalled() {

        MethodBeat.i(33477);

        boolean ret =DisplayUtil.isAppInstalled(YYWCloudOfficeApplication.getInstance().getApplicationContext(),"com.ylmf.androidclient");

        MethodBeat.o(33477);

        return ret;
    }


}
