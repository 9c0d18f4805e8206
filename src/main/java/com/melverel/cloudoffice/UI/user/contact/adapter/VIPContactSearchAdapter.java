package com.melverel.cloudoffice.UI.user.contact.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melverel.cloudoffice.Base.ButterViewHolder;
import com.melverel.cloudoffice.Base.PinnedSectionAdapter;
import com.melverel.cloudoffice.Base.SectionAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.Util.DateTimeUtil;
import com.melverel.cloudoffice.Util.TextViewUtils;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.View.RoundedButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * VIP联系人搜索
 */

public class VIPContactSearchAdapter extends PinnedSectionAdapter<CloudContact> {

    public VIPContactSearchAdapter(Context context) {
        super(context);
    }

    private String keyword;
    private ContactClickListener listener;

    @Override
    protected int getGroupLayoutId() {
        return R.layout.a61;
    }

    @Override
    protected int getChildLayoutId(int type) {
        return R.layout.agy;
    }


    public final void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Unlike the combined adapter, this one clears its data before the null check, so a null list
     * leaves the view empty.
     */
    public final void setContacts(List<CloudContact> contacts) {
        clear();
        if (null == contacts) {
            return;
        }

        sections.clear();
        sectionItems.clear();

        for (CloudContact contact : contacts) {
            // Contacts are grouped by their stored first character as given, with no upper-casing,
            // so "a" and "A" would land in separate sections.
            String key = contact.getFirstCharacter();

            if (!sections.contains(key)) {
                sections.add(key);
            }
            if (sectionItems.get(key) == null) {
                sectionItems.put(key, new ArrayList<CloudContact>());
            }
            sectionItems.get(key).add(contact);
        }

        // After the sort, "#" always moves to the last section.
        Collections.sort(sections);
        if (sectionItems.containsKey("#")) {
            sections.remove("#");
            sections.add("#");
        }
        notifyDataSetChanged();
    }

    public class ContactHolder extends ButterViewHolder {
        @BindView(R.id.face)
        ImageView face;
        @BindView(R.id.tv_name)
        TextView name;
        @BindView(R.id.tv_info)
        TextView info;
        @BindView(R.id.btn_upgrade)
        RoundedButton upgrade;
        @BindView(R.id.divider)
        View divider;

        public ContactHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(int section, int position) {
            final CloudContact contact = VIPContactSearchAdapter.this.getSectionItem(section, position);
            name.setText(contact.getUserName());

            UrlUtils.loadImage(face, contact.getFullFaceUrl());

            // An expired contact shows its user id; otherwise the row shows the formatted expiry
            // day.
            info.setText(contact.isYunExpired() ? contact.getUserId() : context.getString(R.string.b1z, DateTimeUtil.formatDay(contact.getYunExpire())));
            upgrade.setText(contact.isYunExpired() ? context.getString(R.string.d_8) : context.getString(R.string.cle));

            divider.setVisibility(isLastInSection(section, position) ? View.GONE : View.VISIBLE);

            // The listener is read at click time, so one set after binding still gets the click.
            upgrade.setOnClickListener(view -> onUpgradeClick(contact, view));
        }

        private void onUpgradeClick(CloudContact contact, View v) {
            if (listener != null) {
                listener.onClick(contact);
            }
        }
    }

    @Override
    protected void bindHeader(int section, View convertView, ViewGroup parent) {
        final TextView header = (TextView) SectionAdapter.ViewHolderFinder.findViewCached(convertView, R.id.header_text);
        final String title = sections.get(section);
        TextViewUtils.setIconText(header, title.toUpperCase());
    }

    @Override
    protected ButterViewHolder createChildHolder(int section, int position, View view, int type) {
        return new ContactHolder(view);
    }

    /**
     * Returns false for an index out of range, so the divider stays shown there.
     */
    private boolean isLastInSection(int index, int position) {
        if (index < 0 || index >= sections.size()) {
            return false;
        }
        String key = sections.get(index);
        List<CloudContact> items = sectionItems.get(key);
        return items != null && position == (items.size() - 1);
    }

    public void setOnContactClickListener(ContactClickListener listener) {
        this.listener = listener;
    }

    public interface ContactClickListener {
        void onClick(CloudContact contact);
    }
}
