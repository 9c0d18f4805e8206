package com.zbar.lib.result;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BasePictureBrowserActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.ClipboardUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.zbar.lib.CaptureActivity;

/**
 * 显示普通文本
 */

public final class TextResultHandler extends ResultHandler {


    public TextResultHandler(Activity activity, String content) {
        super(activity, content);
    }

    @Override
    public void handle() {
        MethodBeat.i(33481);
        final String text = getContent();
        if (TextUtils.isEmpty(text)) {
            //当前扫描内容为空
            MethodBeat.o(33481);
            return;
        }
        new AlertDialog.Builder(getActivity()).
                setTitle(R.string.d4v).
                setMessage(text).setPositiveButton(R.string.ap7, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        MethodBeat.i(33482);
                        // Copying closes the activity unless it is a picture browser, where
                        // scanning happened from an image.
                        ClipboardUtil.copy(text, getActivity());
                        ToastUtils.showResString(getActivity(), R.string.ap9);
                        if (getActivity() == null || !(getActivity() instanceof BasePictureBrowserActivity)) {
                            getActivity().finish();
                        }
                        MethodBeat.o(33482);
                    }
                }).setNeutralButton(R.string.a6l, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MethodBeat.i(33478);
                        // Rescan applies only inside the camera capture screen; in other
                        // activities the button just closes the dialog.
                        if (getActivity() instanceof CaptureActivity) {
                            ((CaptureActivity) getActivity()).restartScan();
                        }
                        MethodBeat.o(33478);
                    }
                }).show();
        MethodBeat.o(33481);
    }
}
