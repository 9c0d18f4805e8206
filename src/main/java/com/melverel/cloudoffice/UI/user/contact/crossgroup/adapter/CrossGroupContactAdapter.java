/*
 * Binds each member row for the cross-organisation list. It also exposes the base adapter's data
 * under other names: setData, getCharacters and getPositionForLetter. The row view ids are looked
 * up on each bind, and a missing view is skipped. Highlighting and the check state read the
 * keyword and selected keys held by the base class.
 */
package com.melverel.cloudoffice.UI.user.contact.crossgroup.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.crossgroup.model.CrossGroupMember;

import java.util.List;
import java.util.Locale;

/**
 * Row of a cross-organisation member: face, name (the keyword highlighted), and optionally the
 * department as a subtitle.
 */
public class CrossGroupContactAdapter extends AbsCrossContactAdapter {
    private boolean showSubtitle;

    public CrossGroupContactAdapter(Context context) {
        super(context);
    }

    public void setShowSubtitle(boolean showSubtitle) {
        this.showSubtitle = showSubtitle;
        notifyDataSetChanged();
    }

    public void setData(List<CrossGroupMember> members) {
        setItems(members);
    }

    public List<String> getCharacters() {
        return getSectionNames();
    }

    public int getPositionForLetter(String letter) {
        return getSectionPosition(letter);
    }

    @Override
    protected int getItemLayoutRes() {
        return R.layout.item_contact_list_normal;
    }

    @Override
    protected void bindMemberView(CrossGroupMember member, View itemView) {
        if (member == null) {
            return;
        }
        TextView nameView = itemView.findViewById(R.id.name);
        TextView subTextView = itemView.findViewById(R.id.sub_text);
        ImageView avatarView = itemView.findViewById(R.id.avatar);
        View checkView = itemView.findViewById(R.id.right_action);
        // The remark name is shown when it is set; otherwise the user name is shown.
        String name = TextUtils.isEmpty(member.getRemarkName()) ? member.getUserName() : member.getRemarkName();
        if (nameView != null) {
            nameView.setText(highlight(name));
        }
        if (subTextView != null) {
            // The subtitle shows only when enabled and the department name is non-empty; the text
            // is set either way.
            subTextView.setVisibility(showSubtitle && !TextUtils.isEmpty(member.getCateName()) ? View.VISIBLE : View.GONE);
            subTextView.setText(member.getCateName());
        }
        if (avatarView != null) {
            // Each bind starts a new Glide load, so a recycled row gets the face of the member it
            // now shows.
            Glide.with(context).load(member.getUserFace()).into(avatarView);
        }
        if (checkView != null) {
            // Outside choice mode the check view is hidden; its selected state comes from the base
            // adapter's selected keys.
            checkView.setVisibility(isChoiceMode() ? View.VISIBLE : View.GONE);
            checkView.setSelected(isSelected(member));
            // The listener is set again on every bind, so a recycled row toggles the member it
            // currently shows.
            checkView.setOnClickListener(v -> clickCheck(v, member));
        }
    }

    private CharSequence highlight(String name) {
        if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(name)) {
            return name;
        }
        // The match ignores case. With name "Wang Li" and keyword "li", start is 5 and characters
        // 5 to 7 are coloured.
        int start = name.toLowerCase(Locale.ROOT).indexOf(keyword.toLowerCase(Locale.ROOT));
        // With no match the plain name is returned without a span.
        if (start < 0) {
            return name;
        }
        SpannableString text = new SpannableString(name);
        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.e4)), start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}
