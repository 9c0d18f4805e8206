package com.melverel.cloudoffice.UI.CRM.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Model.LabelValuePair;

/**
 * List adapter that shows only the value of each label/value pair, one row per pair.
 */
public class CrmNameAdapter  extends BaseListAdapter<LabelValuePair> {

    public CrmNameAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a0k;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        MethodBeat.i(51839);
        // The holder caches the row's views, so a recycled row reuses the same TextView instead of
        // searching again.
        TextView name = (TextView) holder.findView(R.id.name);
        name.setText((items.get(position)).getValue());
        MethodBeat.o(51839);
        return convertView;
    }

}
