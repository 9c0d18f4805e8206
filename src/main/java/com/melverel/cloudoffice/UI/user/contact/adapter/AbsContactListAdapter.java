package com.melverel.cloudoffice.UI.user.contact.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melverel.cloudoffice.Base.BaseSectionedAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.ChoiceResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ChoiceResultWrapper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContactWrapper;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactChoiceCache;
import com.melverel.cloudoffice.UI.user.contact.event.ChoiceDispatchEvent;
import com.melverel.cloudoffice.UI.user.contact.mvp.presenter.ContactChoicePresenter;
import com.melverel.cloudoffice.UI.user.contact.mvp.presenter.ContactChoicePresenterImpl;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactChoiceView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Sectioned contact list whose check views are shown only in choice mode 2; selection changes are
 * posted as events and applied when the presenter delivers them back through showChoiceResult.
 */
public abstract class AbsContactListAdapter extends BaseSectionedAdapter implements ContactChoiceView {
    private ContactChoicePresenter presenter;

    /**
     * Starts at 0, so the check view stays hidden until setChoiceMode(2) is called.
     */
    private int choiceMode = 0;
    private Set selectedKeys = new HashSet();

    public AbsContactListAdapter(Context context) {
        super(context);
    }

    /**
     * A null wrapper is ignored and leaves the current list in place.
     */
    public final void setContactWrapper(CloudContactWrapper wrapper) {
        if (wrapper != null) {
            List<CloudContact> contacts = wrapper.getContacts();
            setContacts(contacts);
        }
    }

    /**
     * Rebuilds sections from scratch: contacts are grouped by sort key in input order, then the
     * keys are sorted. A null list keeps the old data, while an empty list clears it.
     */
    public final void setContacts(List contacts) {
        if (contacts != null) {
            sectionKeys.clear();
            itemsBySection.clear();
            for (Object temp : contacts) {
                CloudContact source = (CloudContact) temp;
                String sortKey = source.getSortKey();
                if (!sectionKeys.contains(sortKey)) {
                    sectionKeys.add(sortKey);
                }
                // The first contact with a new sort key creates that key's list; later ones with
                // the same key append to it.
                List itemList = (List) itemsBySection.get(sortKey);
                if (itemsBySection.get(sortKey) == null) {
                    itemList = new ArrayList();
                    itemsBySection.put(sortKey, itemList);
                }
                itemList.add(source);
            }
            // Example: keys "b", "#", "a" sort to "#", "a", "b", and the next step turns that into
            // "a", "b", "#".
            Collections.sort(sectionKeys);
            // 处理掉特殊key，将#放到末尾。
            if (itemsBySection.containsKey("#")) {
                sectionKeys.remove("#");
                sectionKeys.add("#");
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Setting the current mode again does nothing. The presenter is created once and registered on
     * every switch into mode 2, and only release() unregisters it.
     */
    public final void setChoiceMode(int choiceMode) {
        if (this.choiceMode != choiceMode) {
            this.choiceMode = choiceMode;
            if (this.choiceMode == 2) {
                if (presenter == null)
                    presenter = new ContactChoicePresenterImpl(this);
                presenter.register();
            }
            notifyDataSetChanged();
        }
    }

    public final void setChoiceCache(ContactChoiceCache cache) {
        // Outside mode 2 the cache is ignored, so set the choice mode before the cache.
        if (cache != null && choiceMode == 2) {
            selectedKeys.clear();
            for (CloudContact contact : (List<CloudContact>) cache.getContacts()) {
                selectedKeys.add(contact.getUserName());
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Returns contacts in displayed order: section by section, in the order each was added.
     */
    public final List getAllContacts() {
        List all = new ArrayList();
        for (String temp : (List<String>) sectionKeys) {
            List out = (List) itemsBySection.get(temp);
            if (out != null)
                all.addAll(out);
        }
        return all;
    }

    @Override
    protected final void bindItemView(int section, int position, View itemView, ViewGroup parent) {
        CloudContact contact = (CloudContact) getItem(section, position);
        // Every item layout must contain a view with id check, or binding throws.
        View v = BaseSectionedAdapter.ViewHolder.findCachedView(itemView, R.id.check);
        if (v == null)
            throw new IllegalArgumentException("布局文件中必须有一个id为check的view。");
        if (choiceMode == 2) {
            v.setVisibility(View.VISIBLE);
            final String name = contact.getUserName();
            // The listener only posts an event; the selected state changes when showChoiceResult
            // receives the result.
            v.setOnClickListener(view1 -> AbsContactListAdapter.this.onCheckClick(contact, view1));
            v.setSelected(selectedKeys.contains(name));
        } else {
            v.setVisibility(View.GONE);
        }
        bindContactView(contact, section, position, itemView, parent);
    }

    protected abstract void bindContactView(CloudContact contact, int section, int position, View itemView, ViewGroup parent);

    @Override
    protected abstract int getItemLayoutRes();

    private void onCheckClick(CloudContact contact, View view) {
        // A contact already in selectedKeys posts a removal, and any other contact posts an
        // addition.
        boolean added = !selectedKeys.contains(contact.getUserName());
        ChoiceDispatchEvent.postChoice(added, contact);
    }

    /**
     * Works only after the row has been bound, because the click listener is set in bindItemView.
     */
    public final void performCheckClick(View itemView, CloudContact contact) {
        if (contact != null) {
            View v = BaseSectionedAdapter.ViewHolder.findCachedView(itemView, R.id.check);
            v.performClick();
        }
    }

    @Override
    protected final void bindSectionView(int section, View sectionView, ViewGroup parent) {
        TextView label = (TextView) BaseSectionedAdapter.ViewHolder.findCachedView(sectionView, R.id.label);
        String labelValue = (String) sectionKeys.get(section);
        // Labels are shown upper-cased, so "a" displays as "A"; "#" is unchanged.
        label.setText(labelValue.toUpperCase());
    }

    @Override
    protected final int getSectionLayoutRes() {
        return R.layout.section_listview_item;
    }

    @Override
    public final void showChoiceResult(ChoiceResultWrapper resultWrapper) {
        if (resultWrapper != null) {
            if (resultWrapper.isClearAll()) {
                selectedKeys.clear();
                notifyDataSetChanged();
            } else {
                List list = resultWrapper.getResultsByType(1);
                if (list == null || list.size() == 0)
                    return;
                ChoiceResult cr;
                for (Object aList : list) {
                    cr = (ChoiceResult) aList;
                    if (cr != null) {
                        String key = cr.source.getName();
                        if (cr.added) {
                            if (!selectedKeys.contains(key)) {
                                selectedKeys.add(key);
                            }
                        } else {
                            if (selectedKeys.contains(key)) {
                                selectedKeys.remove(key);
                            }
                        }
                    }
                }
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Safe to call even if choice mode 2 was never set, since the presenter may not exist.
     */
    public final void release() {
        if (presenter != null)
            presenter.unregister();
    }
}
