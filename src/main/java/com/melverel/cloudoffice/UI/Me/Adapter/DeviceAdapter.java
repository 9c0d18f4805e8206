package com.melverel.cloudoffice.UI.Me.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.model.LoginDevice;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.View.RoundedButton;

/**
 * List adapter for login devices. Edit mode hides the arrow and status label and shows a delete
 * button, but only on rows whose trust state is 1.
 */
public class DeviceAdapter extends BaseListAdapter<LoginDevice> {
    private boolean editMode;
    private OnDeleteClickListener deleteListener;

    public DeviceAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.hy;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        MethodBeat.i(76884);
        final LoginDevice item = getItem(position);
        ImageView mArrowIv = (ImageView) holder.findView(R.id.iv_arrow);
        TextView mDeviceNameTv = (TextView) holder.findView(R.id.tv_device_name);
        TextView mDeviceStatusTv = (TextView) holder.findView(R.id.tv_device_status);
        RoundedButton deleteBt = (RoundedButton) holder.findView(R.id.rb_delete);
        mDeviceNameTv.setText(item.getDeviceName());
        // Trust state 1 selects one string, color and background; every other value, including 0
        // or unknown codes, falls to the second set.
        mDeviceStatusTv.setText(item.getTrustState() == 1 ? context.getString(R.string.d7n) : context.getString(R.string.d9o));
        mDeviceStatusTv.setTextColor(item.getTrustState() == 1 ? context.getResources().getColor(R.color.e5) : context.getResources().getColor(R.color.fq));
        mDeviceStatusTv.setBackground(item.getTrustState() == 1 ? context.getResources().getDrawable(R.drawable.un) : context.getResources().getDrawable(R.drawable.up));
        // Deletion is offered only in edit mode and only for trusted devices, so untrusted rows
        // never show the button.
        deleteBt.setVisibility(editMode && item.getTrustState() == 1 ? View.VISIBLE : View.GONE);
        mArrowIv.setVisibility(editMode ? View.GONE : View.VISIBLE);
        mDeviceStatusTv.setVisibility(editMode ? View.GONE : View.VISIBLE);
        // The listener is reattached on every bind because recycled views would otherwise keep the
        // position and item of an earlier row.
        deleteBt.setOnClickListener(v -> onDeleteClick(position, item, v));
        MethodBeat.o(76884);
        return convertView;
    }

    private void onDeleteClick(int position, LoginDevice item, View v) {
        MethodBeat.i(76887);
        // Taps within 500 ms of the previous one are dropped, so a double tap cannot fire the
        // delete callback twice.
        if (DisplayUtil.isFastClick(v, 500L)) {
            MethodBeat.o(76887);
            return;
        }
        if (deleteListener != null) {
            deleteListener.onClickDelete(position, item);
        }
        MethodBeat.o(76887);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /**
     * True only when the list is non-empty and its first entry has trust state 1. The loop returns
     * on its first pass, so only index 0 is ever read.
     */
    public boolean isFirstItemChecked() {
        MethodBeat.i(76885);
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                if (i == 0) {
                    boolean f = items.get(i).getTrustState() == 1;
                    MethodBeat.o(76885);
                    return f;
                }
            }
        }
        MethodBeat.o(76885);
        return false;
    }

    /**
     * True if any entry has trust state 1. An empty or null list gives false.
     */
    public boolean hasAnyChecked() {
        MethodBeat.i(76886);
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getTrustState() == 1) {
                    MethodBeat.o(76886);
                    return true;
                }
            }
        }
        MethodBeat.o(76886);
        return false;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener deleteClickListener) {
        this.deleteListener = deleteClickListener;
    }

    /**
     * Receives the adapter position and the row item; with no listener set, taps are ignored.
     */
    public interface OnDeleteClickListener {
        void onClickDelete(int position, LoginDevice item);
    }
}
