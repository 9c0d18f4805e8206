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
import com.melverel.cloudoffice.Base.SectionAdapter.ViewHolderFinder;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.adapter.ContactSelectAdapter;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.Util.DateTimeUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.View.RoundedButton;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Contact-list adapter whose rows show name, avatar, a cloud-expiry line and an upgrade button
 * that reports the tapped contact through OnContactClickListener.
 */
public class ContactChoiceAdapter2 extends ContactSelectAdapter {

    private OnContactClickListener clickListener;

    public ContactChoiceAdapter2(Context context) {

        super(context);
    }

    @Override
    protected void bindItem(final CloudContact contact, int groupPosition, int childPosition, View convertView, ViewGroup parent) {
        MethodBeat.i(64202);
        TextView tvName = ViewHolderFinder.findViewCached(convertView, R.id.tv_name);
        TextView tvInfo = ViewHolderFinder.findViewCached(convertView, R.id.tv_info);
        ImageView mFace = ViewHolderFinder.findViewCached(convertView, R.id.face);
        RoundedButton btnUpgrade = ViewHolderFinder.findViewCached(convertView, R.id.btn_upgrade);
        View divider = ViewHolderFinder.findViewCached(convertView, R.id.divider);
        TextView expireTv = ViewHolderFinder.findViewCached(convertView, R.id.tv_join_time);

        // The join-time text is derived by subtracting one year from the expiry timestamp, e.g. an
        // expiry of 2025-03-10 09:30 shows 2024-03-10 09:30.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(contact.getYunExpire());
        c.add(Calendar.YEAR, -1);
        Date oneYearAgo = c.getTime();
        // A new SimpleDateFormat per bind uses the device default locale and time zone.
        expireTv.setText(context.getString(R.string.box, new SimpleDateFormat("yyyy-MM-dd HH:mm").format(oneYearAgo)));

        // The remark name wins over the user name whenever it is non-empty; null counts as empty.
        if (TextUtils.isEmpty(contact.getRemarkName())) {
            tvName.setText(contact.getUserName());
        } else {
            tvName.setText(contact.getRemarkName());
        }
        GlideApp.with(context)
                .load(
                        ImageUrlHelper.getInstance().resolve(
                                contact.getFullFaceUrl()))
                .transform(
                        new RoundedCornersTransform(
                                context,
                                context.getResources().getDimensionPixelSize(R.dimen.dq),
                                0))
                .placeholder(R.drawable.a08)
                .into(mFace);
        // Expired contacts show their user id here; the others show the expiry day.
        tvInfo.setText(contact.isYunExpired() ? contact.getUserId() : context.getString(R.string.b1z, DateTimeUtil.formatDay(contact.getYunExpire())));
        btnUpgrade.setText(contact.isYunExpired() ? context.getString(R.string.d_8) : context.getString(R.string.cle));
        // Rows are recycled, so the divider must be set both ways on every bind or a reused view
        // keeps the old state.
        if (isLastInSection(groupPosition, childPosition)) {
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }

        // The listener is replaced on every bind so a recycled button always reports the contact
        // it currently shows.
        btnUpgrade.setOnClickListener(v -> ContactChoiceAdapter2.this.onButtonClick(contact, v));
        MethodBeat.o(64202);
    }

    private void onButtonClick(CloudContact person, View v) {
        MethodBeat.i(64203);
        // Taps before a listener is set are dropped.
        if (clickListener != null) {
            clickListener.onClick(person);
        }
        MethodBeat.o(64203);
    }

    public void setClickListener(OnContactClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected int getGroupLayoutRes() {
        return R.layout.agy;
    }

    public interface OnContactClickListener {

        void onClick(CloudContact person);
    }
}
