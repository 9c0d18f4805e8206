package com.melverel.cloudoffice.UI.CRM.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Model.CrmGroup;
import com.melverel.cloudoffice.UI.Message.notify.ImageLoadHelper;

public class CompanyLogoAdapter extends BaseListAdapter<CrmGroup> {


    public CompanyLogoAdapter(Context context) {
        super(context);

    }


    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        MethodBeat.i(52163);

        TextView name = holder.findView(R.id.name);
        ImageView logo = holder.findView(R.id.company_logo);

        CrmGroup crmGroup = items.get(position);
        name.setText(crmGroup.getName());

        // Uses the first character of the name as text; an empty name throws
        // StringIndexOutOfBoundsException.
        String text = "" + crmGroup.getName().charAt(0);
        // The company id must be a decimal int string; anything else throws NumberFormatException.
        final int companyId = Integer.parseInt(crmGroup.getCompanyId());
        ImageLoadHelper.loadAvatarOrText(context, logo, "", text, companyId);

        MethodBeat.o(52163);

        return convertView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.a0j;
    }


}
