package com.melverel.cloudoffice.UI.CRM.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactField;

public class PhoneListAdapter extends BaseListAdapter<ContactField> {

    public PhoneListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a1v;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        MethodBeat.i(52018);
        ContactField field = items.get(position);
        TextView tv_phone = ((TextView) holder.findView(R.id.phone));
        TextView tv_phoneText = ((TextView) holder.findView(R.id.phone_text));
        String address = field.address;
        String value = field.value;
        String name = field.name;

        if (!TextUtils.isEmpty(address)) {
            tv_phoneText.setText(address);
        } else {
            tv_phoneText.setText(name);
        }

        tv_phone.setText(value);
        MethodBeat.o(52018);
        return convertView;
    }

}
