package com.melverel.cloudoffice.UI.CRM.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.ViewHolderUtil.ViewHolderFinder;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Model.ContactCard;
import com.melverel.cloudoffice.Util.ImageLoaderUtils;

/**
 * Sectioned contact list with an optional call button per contact.
 */
public class CrmContactAdapter extends SectionIndexAdapter {

    public static final String TAG;

    static {
        MethodBeat.i(52156);
        TAG = CrmContactAdapter.class.getSimpleName();
        MethodBeat.o(52156);
    }

    /**
     * When false, this hides the call button even for contacts that have a mobile number.
     */
    private boolean showCallButton = true;

    public interface CallListener {
        void onCall(ContactCard contactCard);
    }

    private CallListener callListener;

    public CrmContactAdapter(Context context, boolean mobileTel) {
        super(context, mobileTel);
    }

    public void setShowCallButton(boolean showCallButton) {
        this.showCallButton = showCallButton;
    }

    @Override
    protected int getChildLayoutRes() {
        return R.layout.a0q;
    }

    @Override
    protected void bindItem(final ContactCard item, int grpPosition, int position, View view, ViewGroup parent) {
        MethodBeat.i(52154);
        TextView name = (TextView) ViewHolderFinder.findViewCached(view, R.id.name);
        TextView duty = (TextView) ViewHolderFinder.findViewCached(view, R.id.cate_name);
        ImageView face = (ImageView) ViewHolderFinder.findViewCached(view, R.id.face);
        View call = ViewHolderFinder.findViewCached(view, R.id.call);
        View divider = ViewHolderFinder.findViewCached(view, R.id.divider);

        // Group entries show a fixed icon and label, with no call button or subtitle.
        if (item.isGroup()) {
            ImageLoaderUtils.displayDrawable(face, R.drawable.a2v);
            name.setText(context.getString(R.string.at1));
            call.setVisibility(View.GONE);
            duty.setVisibility(View.GONE);
        } else {
            name.setText(item.getName());
            duty.setVisibility(View.VISIBLE);
            // 显示顺序：realCompany 与 position ==> realCompany ==> position ==> company
            if (ContactCard.isUsableValue(item.getRealCompany()) &&
                    ContactCard.isUsableValue(item.getPosition())) {
                // Both values are usable, but if the position is not a usable sort field, this
                // falls back to company or the default text instead of showing the pair.
                if (ContactCard.isUsableSortField(item.getPosition())) {
                    duty.setText(String.format("%s  %s",
                            ContactCard.extractFirstField(item.getRealCompany()),
                            ContactCard.extractFirstField(item.getPosition())));
                } else {
                    duty.setText(ContactCard.isUsableValue(item.getCompany()) ? item.getCompany() :
                            context.getString(R.string.at2));
                }
            } else if (ContactCard.isUsableValue(item.getRealCompany())) {
                duty.setText(ContactCard.extractFirstField(item.getRealCompany()));
            } else if (ContactCard.isUsableValue(item.getPosition())) {
                duty.setText(ContactCard.extractFirstField(item.getPosition()));
            } else {
                duty.setText(ContactCard.isUsableValue(item.getCompany()) ? item.getCompany() : context.getString(R.string.at2));
            }

            // Names must be non-empty, or charAt throws.
            String text = "" + item.getName().charAt(0);
            loadAvatar(face, item.getBusinessCard(), text, item.getColor());
            if (!showCallButton) {
                call.setVisibility(View.GONE);
            } else {
                call.setVisibility(ContactCard.hasMobileTel(item) ? View.VISIBLE : View.GONE);
            }
            // Set on every bind so a recycled row never calls a previous item.
            call.setOnClickListener(view1 -> onCallClicked(item, view1));
        }

        if (position == getChildCount(grpPosition) - 1) {
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }
        MethodBeat.o(52154);
    }

    private void onCallClicked(ContactCard item, View view) {
        MethodBeat.i(52155);
        if (callListener != null) {
            callListener.onCall(item);
        }
        MethodBeat.o(52155);
    }

    public void setCallListener(CallListener callListener) {
        this.callListener = callListener;
    }
}
