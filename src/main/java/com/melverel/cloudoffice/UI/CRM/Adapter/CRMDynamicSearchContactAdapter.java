package com.melverel.cloudoffice.UI.CRM.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BindableViewHolder;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Model.ContactCard;
import com.melverel.cloudoffice.UI.Message.Adapter.BaseFilterAdapter;
import com.melverel.cloudoffice.UI.Message.notify.ImageLoadHelper;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.HighlightUtil;

/**
 * Contact search results with the filter keyword highlighted, plus an optional call button.
 */
public class CRMDynamicSearchContactAdapter extends BaseFilterAdapter<ContactCard> {

    private OnCallListener callListener;
    private boolean showCall;
    private int textColor;

    /**
     * This takes effect on the next bind; rows already shown keep their call button state.
     */
    public void setShowCall(boolean showCall) {
        this.showCall = showCall;
    }

    public CRMDynamicSearchContactAdapter(Context context) {
        super(context);
        MethodBeat.i(52093);
        textColor = DisplayUtil.getTextColor(context);
        MethodBeat.o(52093);
    }

    public void setCallListener(OnCallListener callListener) {
        this.callListener = callListener;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int setLoadedCount(int position) {
        return R.layout.a0q;
    }

    @Override
    public BindableViewHolder createHolder(View convertView, int viewType) {
        MethodBeat.i(52092);
        ViewHolder holder = new ViewHolder(convertView);
        MethodBeat.o(52092);
        return holder;
    }

    class ViewHolder extends BindableViewHolder {
        @BindView(R.id.name)
        TextView userNameTv;
        @BindView(R.id.cate_name)
        TextView cateNameTv;
        @BindView(R.id.face)
        ImageView face;
        @BindView(R.id.call)
        View call;
        @BindView(R.id.divider)
        View divider;
        @BindView(R.id.right_arrow)
        View right_arrow;

        public ViewHolder(View convertView) {
            super(convertView);
        }

        @Override
        public void bindData(int position) {
            MethodBeat.i(51799);
            final ContactCard contact = getItem(position);
            userNameTv.setText(HighlightUtil.highlightKeyword(contact.getName(), filterKeyword, textColor));
            cateNameTv.setVisibility(View.VISIBLE);
            right_arrow.setVisibility(View.GONE);

            if(!showCall) {
                call.setVisibility(View.GONE);
            }else{
                // The call button appears only when showCall is set and the contact has a mobile
                // number.
                call.setVisibility(ContactCard.hasMobileTel(contact) ? View.VISIBLE : View.GONE);
            }

            // Throws if the name is empty, so contacts must have a non-empty name.
            String firstChar = "" + contact.getName().charAt(0);


            ImageLoadHelper.loadColoredTextAvatar(this.face, contact.getBusinessCard(), firstChar + "", contact.getColor(), 40, 40,50, true);

            // Subtitle order: company and position joined by a space, else whichever one is
            // usable, else the raw getCompany value. Each part uses only its first field.
            String company = ContactCard.isUsableValue(contact.getRealCompany()) && ContactCard.isUsableValue(contact.getPosition()) ? ContactCard.extractFirstField(contact.getRealCompany()) + " " + ContactCard.extractFirstField(contact.getPosition())
                    : ContactCard.isUsableValue(contact.getRealCompany()) ? ContactCard.extractFirstField(contact.getRealCompany()) :  ContactCard.isUsableValue(contact.getPosition()) ? ContactCard.extractFirstField(contact.getPosition()) : contact.getCompany();

            cateNameTv.setText(HighlightUtil.highlightKeyword(company, filterKeyword, textColor));
            // The listener is replaced on every bind, so a recycled row always calls for its
            // current contact.
            call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MethodBeat.i(51881);
                    // With no listener set, taps on the call button do nothing.
                    if(callListener != null)
                        callListener.onCall(contact);
                    MethodBeat.o(51881);
                }
            });
            MethodBeat.o(51799);
        }
    }

    public interface OnCallListener {
        void onCall(ContactCard contact);
    }
}
