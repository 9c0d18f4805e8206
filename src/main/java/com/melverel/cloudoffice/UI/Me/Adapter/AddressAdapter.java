package com.melverel.cloudoffice.UI.Me.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.location.AttendanceResponse.AddressItem;
import com.melverel.cloudoffice.Util.TextUtil;

/**
 * Lists addresses, each titled with its 1-based position written as a Chinese numeral.
 */
public class AddressAdapter extends BaseListAdapter<AddressItem> {

    public AddressAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ij;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        MethodBeat.i(76857);
        final AddressItem addressItem = getItem(position);
        TextView tvAddressTitle = holder.findView(R.id.tv_addrss_title);
        TextView tvAddress = holder.findView(R.id.tv_address);

        // Position 0 becomes the numeral for one, so titles follow list order rather than anything
        // stored on the item.
        tvAddressTitle.setText(context.getString(R.string.u6, TextUtil.toChineseNumber(position + 1)));
        tvAddress.setText(addressItem.getAddress());
        MethodBeat.o(76857);
        return convertView;
    }
}
