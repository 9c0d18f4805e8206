package com.melverel.cloudoffice.UI.user.contact.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Base.SolidRVBaseAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactDetail;
import com.melverel.cloudoffice.Util.ImageUrlHelper;

import java.util.List;

/**
 * List of contact news entries. Each row shows either an image or a text, and the unused view is
 * hidden.
 */
public class NewsDynamicAdapter extends SolidRVBaseAdapter {
    @Override
    protected void convertItem(SolidRVBaseAdapter.SolidCommonViewHolder solidCommonViewHolder, Object obj, int i) {
        MethodBeat.i(64566);
        convertItem(solidCommonViewHolder, (ContactDetail) obj, i);
        MethodBeat.o(64566);
    }

    public NewsDynamicAdapter(Context context, List list) {
        super(context, list);
    }

    protected void convertItem(SolidRVBaseAdapter<ContactDetail>.SolidCommonViewHolder solidCommonViewHolder, ContactDetail contactDetail, int i) {
        MethodBeat.i(64565);
        // Type 1 entries are images, all others are shown as text
        if (contactDetail.type == 1) {
            ImageView imageView = (ImageView) solidCommonViewHolder.findView(R.id.image);
            solidCommonViewHolder.findView(R.id.text).setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            // The content string is turned into a URL, and the same string is passed into the
            // Glide call chain. The same drawable is used for both placeholder and error.
            GlideApp.with(this.context).load(ImageUrlHelper.getInstance().getImageUrl(contactDetail.content)).placeholder(R.drawable.a35).error(R.drawable.a35)
                    .dontAnimate().signature(new com.bumptech.glide.signature.ObjectKey(contactDetail.content)).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA).dontAnimate().into(imageView);
        } else {
            solidCommonViewHolder.findView(R.id.image).setVisibility(View.GONE);
            TextView textView = (TextView) solidCommonViewHolder.findView(R.id.text);
            textView.setVisibility(View.VISIBLE);
            textView.setText(contactDetail.content);
        }
        MethodBeat.o(64565);
    }

    @Override
    public int getItemLayoutId(int i) {
        return R.layout.a_g;
    }
}
