package com.melverel.cloudoffice.UI.CRM.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Model.ContactCard.ContactInfo;
import com.melverel.cloudoffice.Util.ImageLoader;

/**
 * Each row shows either an image or a text, chosen by the item's type.
 */
public class CrmImageOrTextAdapter extends BaseListAdapter<ContactInfo> {

    public CrmImageOrTextAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a0l;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        MethodBeat.i(52068);
        ContactInfo item = items.get(position);

        ImageView imageView = (ImageView) holder.findView(R.id.img);
        TextView textView = (TextView) holder.findView(R.id.text);

        // Type 1 loads the content as an image and type 2 shows it as text. Any other type leaves
        // both views as the recycled row left them.
        switch (item.getType()) {
            case 1:
                imageView.setVisibility(View.VISIBLE);
                textView.setVisibility(View.GONE);
                ImageLoader.loadImage(context, item.getContent(), imageView);
                break;
            case 2:
                imageView.setVisibility(View.GONE);
                textView.setVisibility(View.VISIBLE);
                textView.setText(item.getContent());
                break;
        }
        MethodBeat.o(52068);
        return convertView;
    }
}
