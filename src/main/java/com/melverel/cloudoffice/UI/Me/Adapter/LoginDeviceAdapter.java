package com.melverel.cloudoffice.UI.Me.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.LoginDevice;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.View.CircleImageView;
import com.melverel.cloudoffice.View.RoundedButton;

import java.util.Date;

/**
 * Login devices, each with an exit button whose label depends on whether it is the current device.
 */
public class LoginDeviceAdapter extends BaseListAdapter<LoginDevice> {

    private OnExitListener exitListener;

    public LoginDeviceAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a0t;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        MethodBeat.i(76882);
        CircleImageView ivIcon = holder.findView(R.id.device_icon);
        TextView tvName = holder.findView(R.id.device_name);
        TextView tvDesc = holder.findView(R.id.device_desc);
        RoundedButton btExit = holder.findView(R.id.opt_btn);
        TextView tvTime = holder.findView(R.id.device_day);
        TextView tvLocation = holder.findView(R.id.device_city_ip);
        // Reads from items directly rather than through getItem.
        final LoginDevice device = items.get(position);

        tvName.setText(device.getName());
        String sDesc = device.getDesc() + " " + device.getDevice(); // 获取设备信息
        // An empty desc shows only the device. Otherwise the text is "desc device".
        tvDesc.setText(TextUtils.isEmpty(device.getDesc()) ? device.getDevice() : sDesc);
        // Time is in seconds. Multiplying by 1000L gives milliseconds in long arithmetic, so large
        // values do not overflow int. For example, 1500000000 becomes 1500000000000 ms.
        tvTime.setText(DateFormatUtil.getInstance().formatShortDateTime(new Date(device.getTime() * 1000L)).toString()); // 获取登录时间
        tvLocation.setText(device.getCity() + NetworkUtil.wrapInParentheses(device.getIp()));

        // Unusual logins get a highlight colour. Both branches set a colour, because row views are
        // recycled.
        if (device.isUnusual()) {
            tvLocation.setTextColor(ContextCompat.getColor(context, R.color.e1));
        } else {
            tvLocation.setTextColor(ContextCompat.getColor(context, R.color.gy));
        }

        ivIcon.setImageResource(MessageUtils.getPlatformIcon(device.getIcon()));
        btExit.setOnClickListener(v -> onExitClick(device, v));

        // The current device gets a different button label, but the click still goes through the
        // same exit callback.
        if (device.isCurrent()) {
            btExit.setText(R.string.b1i);
        } else {
            btExit.setText(R.string.b1c);
        }
        MethodBeat.o(76882);
        return convertView;
    }


    private void onExitClick(LoginDevice device, View v) {
        MethodBeat.i(76883);
        if (exitListener != null) {
            exitListener.exit(device);
        }
        MethodBeat.o(76883);
    }

    public void setExitListener(OnExitListener exitListener) {
        this.exitListener = exitListener;
    }

    public interface OnExitListener {
        void exit(LoginDevice device);
    }
}
