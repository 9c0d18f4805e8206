package com.melverel.cloudoffice.UI.File.adapter;

import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.utils.StorageUtils;
import com.melverel.cloudoffice.Util.FileUtils;

import java.io.File;

/**
 * 存储卡Adapter
 */
public class SdCardAdapter extends BaseListAdapter<String> {

    private long totalBytes;
    private long freeBytes;

    public SdCardAdapter(Context context) {
        super(context);
    }

    @Override
    public View getItemView(int i, View view, ViewHolder viewHolder) {
        MethodBeat.i(48784);

        TextView name = (TextView) viewHolder.findView(R.id.tv_sd_name);
        TextView info = (TextView) viewHolder.findView(R.id.tv_info);
        ProgressBar progressBar = (ProgressBar) viewHolder.findView(R.id.progress);
        String path = getItem(i);

        File file = new File(path);

        // An unreadable or missing path reports 0 bytes, which leads to the "no info" text below
        // rather than a division by zero.
        if (file.exists() && file.canRead()) {
            totalBytes = StorageUtils.getTotalSpace(path);
            freeBytes = StorageUtils.getAvailableSpace(path);
        } else {
            totalBytes = 0;
            freeBytes = 0;
        }

        // Only the primary external storage path gets the first label; every other path shares the
        // second one.
        if (path.equals(Environment.getExternalStorageDirectory().getAbsolutePath())) {
            name.setText(context.getString(R.string.bg2));
        } else {
            name.setText(context.getString(R.string.b2t));
        }

        if (totalBytes > 0) {
            info.setText(String.format(context.getString(R.string.cqa), FileUtils.formatFileSize(freeBytes)
                    , FileUtils.formatFileSize(totalBytes)));
            // Progress is in tenths of a percent of used space, e.g. total 1000, free 250 gives
            // 750, so the bar's max must be 1000.
            double progress = 1.0 * (totalBytes - freeBytes) / totalBytes * 1000;
            progressBar.setProgress((int) progress);
        } else {
            // Progress is not reset here, so a recycled row can keep an old bar value.
            info.setText(R.string.b6g);
        }
        MethodBeat.o(48784);
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pb;
    }
}
