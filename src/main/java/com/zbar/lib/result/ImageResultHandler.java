package com.zbar.lib.result;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BasePictureBrowserActivity;
import com.melverel.cloudoffice.UI.CommonUI.helper.LoginHelper;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.zbar.lib.CaptureActivity;

/**
 * 处理网址与扫码登录
 */

public class ImageResultHandler extends ResultHandler {

    private int resultType;
    /**
     * The login helper does the scan login; it is created with the activity.
     */
    private LoginHelper imageSaver;

    ImageResultHandler(Activity activity, String content, int resultType) {
        super(activity, content);
        MethodBeat.i(33485);
        this.resultType = resultType;
        imageSaver = new LoginHelper(getActivity());
        MethodBeat.o(33485);
    }

    @Override
    public void handle() {
        MethodBeat.i(33486);
        String url = getContent();
        if (TextUtils.isEmpty(url)) {
            //当前扫描内容为空
            MethodBeat.o(33486);
            return;
        }
        // With no network the capture screen closes after the toast; other activities stay open.
        if (!NetworkUtil.isNetworkAvailable((Context) getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            if (getActivity() instanceof CaptureActivity) {
                getActivity().finish();
            }
            MethodBeat.o(33486);
            return;
        }

        switch (resultType) {
            case 0:
                WebUtils.handleUrl(getActivity(), url);
                if (getActivity() == null || !(getActivity() instanceof BasePictureBrowserActivity)) {
                    getActivity().finish();
                }
                break;
            case 2:
                if (getActivity() instanceof CaptureActivity) {
                    ((CaptureActivity) getActivity()).showLoadingDialog();
                }
                // For ".../scan/abc123" the token is "abc123"; with no slash the whole string is
                // used.
                String token = url.substring(url.lastIndexOf("/") + 1);
                imageSaver.scanLogin(token);
                break;

        }
        MethodBeat.o(33486);
    }
}
