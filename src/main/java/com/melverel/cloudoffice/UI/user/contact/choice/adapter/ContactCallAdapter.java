package com.melverel.cloudoffice.UI.user.contact.choice.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.imagetransform.RoundedCornersTransform;
import com.melverel.cloudoffice.Base.SectionAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.user.contact.adapter.ContactSelectAdapter;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;

/**
 * Contact list whose rows offer call and chat actions instead of selection.
 */
public class ContactCallAdapter extends ContactSelectAdapter {

    public ContactCallAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItem(final CloudContact contact, int section, int index, View convertView, ViewGroup parent) {
        MethodBeat.i(64209);
        TextView tvName = (TextView) SectionAdapter.ViewHolderFinder.findViewCached(convertView, R.id.name);
        ImageView ivPhoto = (ImageView) SectionAdapter.ViewHolderFinder.findViewCached(convertView, R.id.face);
        ImageView ivPhone = (ImageView) SectionAdapter.ViewHolderFinder.findViewCached(convertView, R.id.iv_call);
        ImageView ivMassage = (ImageView) SectionAdapter.ViewHolderFinder.findViewCached(convertView, R.id.iv_massage);

        tvName.setText(contact.getUserName());
        GlideApp.with(context)
                .loadModelTyped(ImageUrlHelper.getInstance().resolve(contact.getFullFaceUrl()))
                .setTransformationCopy(new RoundedCornersTransform(context, context.getResources().getDimensionPixelSize(R.dimen.dq), 0))
                .setPlaceholderIdCopy(R.drawable.a08)
                .into(ivPhoto);

        // The call icon is hidden when there is no first mobile, so callContact only runs with a
        // non-empty number.
        ivPhone.setVisibility(TextUtils.isEmpty(contact.getFirstMobile()) ? View.GONE : View.VISIBLE);
        ivPhone.setOnClickListener((view) -> callContact(contact, view));
        ivMassage.setOnClickListener((view) -> sendMessage(contact, view));
        MethodBeat.o(64209);
    }

    private void sendMessage(CloudContact contact, View view) {
        MethodBeat.i(64210);
        // Opens chat with the contact's user id; the 0 is passed through as is.
        MessageUtils.openChat(context, contact.getUserId(), 0);
        MethodBeat.o(64210);
    }

    private void callContact(CloudContact contact, View view) {
        MethodBeat.i(64211);
        DisplayUtil.callPhone(context, contact.getFirstMobile());
        MethodBeat.o(64211);
    }

    @Override
    protected int getGroupLayoutRes() {
        return R.layout.aeh;
    }

}
