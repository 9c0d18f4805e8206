package com.melverel.cloudoffice.UI.Me.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.SectionAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.LoginLog;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Login logs grouped into sections by their time text. Sections keep the order in which each date
 * first appears.
 */
public class GroupedDeviceAdapter extends SectionAdapter<LoginLog> {

    public GroupedDeviceAdapter(Context context) {
        super(context);
    }

    /**
     * A null list leaves the current sections unchanged. Any other list fully replaces them.
     */
    public final void setDevices(List<LoginLog> devices) {
        MethodBeat.i(76797);
        if (devices != null) {
            sectionNames.clear();
            sectionItems.clear();
            for (LoginLog device : devices) {
                String date = device.getTimeText();
                // The contains check on the list keeps section names unique. Each duplicate date
                // adds only to that date's existing child list.
                if (!sectionNames.contains(date)) {
                    sectionNames.add(date);
                }

                List<LoginLog> list = sectionItems.get(date);
                if (list == null) {
                    list = new ArrayList<LoginLog>();
                    sectionItems.put(date, list);
                }
                list.add(device);
            }
            notifyDataSetChanged();
        }
        MethodBeat.o(76797);
    }

    @Override
    protected void bindChildView(int groupPosition, int childPosition, View convertView, ViewGroup parent) {
        MethodBeat.i(76798);
        LoginLog device = getItem(groupPosition, childPosition);
        TextView tvPlatform = ViewHolderFinder.findViewCached(convertView, R.id.device_name);
        TextView tvTime = ViewHolderFinder.findViewCached(convertView, R.id.device_time);
        TextView tvLocation = ViewHolderFinder.findViewCached(convertView, R.id.device_desc);
        ImageView ivPlatform = ViewHolderFinder.findViewCached(convertView, R.id.device_icon);
        View divider = ViewHolderFinder.findViewCached(convertView, R.id.view_divider);

        // The divider is hidden on the last child of each section.
        divider.setVisibility(childPosition == getChildCount(groupPosition) - 1 ? View
                .GONE : View.VISIBLE);
        ivPlatform.setImageResource(MessageUtils.getPlatformIcon(device.getIcon()));

        // Unusual logins share a single colour for location and time. Normal logins use separate
        // colours.
        if (device.isUnusual()) {
            setTextColors(R.color.gy, tvLocation, tvTime);
        } else {
            setTextColors(R.color.s3, tvLocation);
            setTextColors(R.color.ca, tvTime);
        }

        // The platform colour is set every time so recycled views stay consistent.
        setTextColors(R.color.s4, tvPlatform);

        tvLocation.setText(context.getString(R.string.avd, device.getCity(), device.getIp()));
        tvPlatform.setText(device.getFrom());
        tvTime.setText(device.getTimeSpanned());
        MethodBeat.o(76798);
    }


    private void setTextColors(int colorId, TextView... views) {
        MethodBeat.i(76799); // 设置具体字体颜色
        for (TextView view : views) {
            view.setTextColor(ContextCompat.getColor(context, colorId));
        }
        MethodBeat.o(76799);
    }

    @Override
    protected void bindGroupView(int groupPosition, View convertView, ViewGroup parent) {
        MethodBeat.i(76800);
        TextView tvHeader = (TextView) convertView.findViewById(R.id.header_text);
        tvHeader.setText(sectionNames.get(groupPosition));
        MethodBeat.o(76800);
    }

    @Override
    protected int getGroupLayoutRes() {
        return R.layout.a0s;
    }

    @Override
    protected int getChildLayoutRes() {
        return R.layout.al1;
    }

}
