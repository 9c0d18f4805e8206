package com.melverel.cloudoffice.UI.user.contact.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.model.UserFileInfo;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.KeywordHighlighter;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.RoundedButton;

/**
 * 成员占用空间列表
 */

public class CloudSpaceAdapter extends BaseListAdapter<UserFileInfo> {

    private String keyword;
    private OnClearClickListener listener;

    public CloudSpaceAdapter(Context context) {
        super(context);
    }

    public final int unitBytes = 1024;

    @Override
    public int getLayoutId() {
        return R.layout.pn;
    }

    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder) {
        MethodBeat.i(64662);

        final UserFileInfo fileInfo = getItem(position);

        ImageView ivPic = (ImageView) holder.findView(R.id.iv_pic);

        TextView tvName = (TextView) holder.findView(R.id.tv_name);

        TextView tvUseSpace = (TextView) holder.findView(R.id.tv_use_space);

        RoundedButton btClear = (RoundedButton) holder.findView(R.id.bt_clear);

        UrlUtils.loadImage(ivPic, fileInfo.getFaceL());


        // Plain name is set first and then replaced by the highlighted name when a keyword is
        // present.
        tvName.setText(fileInfo.getUserName());
        if (!TextUtils.isEmpty(keyword)) {
            tvName.setText(KeywordHighlighter.getInstance().highlightByKeyword(keyword, fileInfo.getUserName()));
        } else {
            tvName.setText(fileInfo.getUserName());
        }
        long fileSize = fileInfo.getFileSize();

        // Picks the largest 1024-based unit the size reaches, e.g. 1536 bytes is 1.5 in the KB
        // string; each branch's upper bound repeats the previous check.
        if (fileSize >= Math.pow(unitBytes, 4)) {
            tvUseSpace.setText(String.format(context.getResources().getString(R.string.dae), (double) fileSize / Math.pow(unitBytes, 4)));
        } else if (fileSize >= Math.pow(unitBytes, 3) && fileSize < Math.pow(unitBytes, 4)) {
            tvUseSpace.setText(String.format(context.getResources().getString(R.string.dab), (double) fileSize / Math.pow(unitBytes, 3)));
        } else if (fileSize >= Math.pow(unitBytes, 2) && fileSize < Math.pow(unitBytes, 3)) {
            tvUseSpace.setText(String.format(context.getResources().getString(R.string.dad), (double) fileSize * 1.0 / Math.pow(unitBytes, 2)));
        } else if (fileSize >= unitBytes && fileSize < Math.pow(unitBytes, 2)) {
            tvUseSpace.setText(String.format(context.getResources().getString(R.string.dac), (double) fileSize * 1.0 / unitBytes));
        } else {
            // Sizes below 1024, including zero or negatives, use the byte format.
            tvUseSpace.setText(String.format(context.getResources().getString(R.string.daa), (double) fileSize * 1.0));
        }


        btClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodBeat.i(64722);

                // Without a network the clear action is not forwarded and a toast is shown
                // instead.
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    ToastUtils.showNoNetwork(context);

                    MethodBeat.o(64722);

                    return;

                }

                if (listener != null) {
                    // position is captured at bind time, so it can be stale if the list changes
                    // before the click.
                    listener.onClearClick(fileInfo, position);
                }
                MethodBeat.o(64722);
            }
        });

        MethodBeat.o(64662);

        return convertView;

    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setOnClearClickListener(OnClearClickListener listener) {
        this.listener = listener;
    }

    public interface OnClearClickListener {
        void onClearClick(UserFileInfo item, int position);
    }

}
