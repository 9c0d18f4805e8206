package com.melverel.cloudoffice.UI.user.contact.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.fragment.MobilePhoneDialogFragment;

/**
 * Read-only list of phone entries, each showing the number and its text label.
 */
public class PhoneNumberAdapter extends BaseListAdapter<MobilePhoneDialogFragment.MobilePhoneEntry> {

    public PhoneNumberAdapter(Context context) {
        super(context);
    }

    @Override
    public View getItemView(int position, View view, ViewHolder holder) {
        // Reads items directly, so position must be within the list size.
        MobilePhoneDialogFragment.MobilePhoneEntry value = items.get(position);

        TextView phoneView = (TextView) holder.findView(R.id.phone);
        TextView phoneTextView = (TextView) holder.findView(R.id.phone_text);

        phoneView.setText(value.getPhone());
        phoneTextView.setText(value.getPhoneText());

        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.a1v;
    }
}
