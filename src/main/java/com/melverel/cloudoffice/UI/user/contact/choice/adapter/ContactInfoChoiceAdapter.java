package com.melverel.cloudoffice.UI.user.contact.choice.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.SectionAdapter.ViewHolderFinder;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.Util.DateTimeUtil;
import com.melverel.cloudoffice.View.RoundedButton;

/**
 * Reuses the parent row and then overwrites the info, button and join-time views, so the super
 * call must run first.
 */
public class ContactInfoChoiceAdapter extends ContactChoiceAdapter2 {
    public ContactInfoChoiceAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItem(final CloudContact contact, final int groupPosition, final int childPosition, View convertView, ViewGroup parent) {
        MethodBeat.i(64200);
        super.bindItem(contact, groupPosition, childPosition, convertView, parent);
        TextView tvInfo = ViewHolderFinder.findViewCached(convertView, R.id.tv_info);
        RoundedButton btnUpgrade = ViewHolderFinder.findViewCached(convertView, R.id.btn_upgrade);
        // Always uses the same label, whatever the expiry state.
        btnUpgrade.setText(context.getString(R.string.cle));
        tvInfo.setText(contact.getCateName());
        TextView tvJoinTime = ViewHolderFinder.findViewCached(convertView, R.id.tv_join_time);
        // Replaces the parent's one-year-earlier time with the expiry date in the configured
        // format.
        tvJoinTime.setText(context.getString(R.string.b1z, DateTimeUtil.formatConfiguredDate(contact.getYunExpire())));

        MethodBeat.o(64200);
    }
}
