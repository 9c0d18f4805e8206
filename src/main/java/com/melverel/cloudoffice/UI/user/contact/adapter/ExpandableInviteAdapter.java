package com.melverel.cloudoffice.UI.user.contact.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.SectionAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactItem;
import com.melverel.cloudoffice.Util.ImageLoader;

/**
 * 在通讯录中邀请朋友
 */

public class ExpandableInviteAdapter extends ContactExpandableAdapter {
    OnInviteClickListener listener;

    public ExpandableInviteAdapter(Context context, String filterText) {
        super(context, filterText);
    }

    public void setOnInviteClickListener(OnInviteClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        MethodBeat.i(64660);
        if (convertView == null) {
            // Inflates without a parent, so root layout params of the row are not applied.
            convertView = inflater.inflate(R.layout.acc, null);
        }
        final ContactItem item = getChildItem(groupPosition, childPosition);

        ImageView faceView = (ImageView) SectionAdapter.ViewHolderFinder.findViewCached(convertView, R.id.face);
        TextView nameView = (TextView) SectionAdapter.ViewHolderFinder.findViewCached(convertView, R.id.name);
        TextView userIdView = (TextView) SectionAdapter.ViewHolderFinder.findViewCached(convertView, R.id.user_id);
        View addBtn = SectionAdapter.ViewHolderFinder.findViewCached(convertView, R.id.add_btn);
        TextView hasAddView = (TextView) SectionAdapter.ViewHolderFinder.findViewCached(convertView, R.id.has_add);

        ImageLoader.loadImage(context, item.face, faceView, 50);
        nameView.setText(item.userName);
        userIdView.setText(item.userId);

        // Member takes priority over invited; the click listener is cleared so a recycled row
        // cannot fire an earlier item's invite.
        if (item.member) {
            addBtn.setVisibility(View.GONE);
            hasAddView.setVisibility(View.VISIBLE);
            hasAddView.setText(R.string.bbc);
            addBtn.setOnClickListener(null);

        } else if (item.invited) {
            addBtn.setVisibility(View.GONE);
            hasAddView.setVisibility(View.VISIBLE);
            hasAddView.setText(R.string.bbg);
            addBtn.setOnClickListener(null);

        } else {
            addBtn.setVisibility(View.VISIBLE);
            hasAddView.setVisibility(View.GONE);
            // Only non-member, not-invited rows get a live invite action.
            addBtn.setOnClickListener(v -> onInviteClick(item, v));
        }
        MethodBeat.o(64660);
        return convertView;
    }

    private void onInviteClick(ContactItem item, View v) {
        MethodBeat.i(64661);
        if (listener != null) {
            listener.onInviteClick(item);
        }
        MethodBeat.o(64661);
    }

    public interface OnInviteClickListener {
        void onInviteClick(ContactItem item);
    }
}
