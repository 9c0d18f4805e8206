package com.melverel.cloudoffice.UI.user.contact.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melverel.cloudoffice.Base.BaseSectionedAdapter;
import com.melverel.cloudoffice.Base.BaseSectionedAdapter.ViewHolder;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.ChoiceResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ChoiceResultWrapper;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactChoiceCache;
import com.melverel.cloudoffice.UI.user.contact.entity.LocalBriefContact;
import com.melverel.cloudoffice.UI.user.contact.entity.LocalBriefContactWrapper;
import com.melverel.cloudoffice.UI.user.contact.event.ChoiceDispatchEvent;
import com.melverel.cloudoffice.UI.user.contact.mvp.presenter.ContactChoicePresenter;
import com.melverel.cloudoffice.UI.user.contact.mvp.presenter.ContactChoicePresenterImpl;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactChoiceView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 本地联系人列表适配器
 */
public class LocalContactListAdapter extends BaseSectionedAdapter implements ContactChoiceView {
    private ContactChoicePresenter presenter;
    private int choiceMode = 0;
    /**
     * Holds LocalBriefContact ids. It is changed only by restoreSelections and showChoiceResult,
     * never directly by a tap.
     */
    private Set selectedKeys = new HashSet();

    public LocalContactListAdapter(Context context) {
        super(context);
    }

    /**
     * A null wrapper keeps the current data. Sections appear in the order their first letter first
     * occurs in the contact list.
     */
    public void setContacts(LocalBriefContactWrapper wrapper) {
        if (wrapper != null) {
            itemsBySection.clear();
            sectionKeys.clear();

            List<LocalBriefContact> contacts = wrapper.getContacts();
            for (LocalBriefContact contact : contacts) {
                String sectionKey = contact.firstLetter;
                if (!sectionKeys.contains(sectionKey)) {
                    sectionKeys.add(sectionKey);
                }
                if (itemsBySection.get(sectionKey) == null) {
                    itemsBySection.put(sectionKey, new ArrayList<>());
                }
                ((List) itemsBySection.get(sectionKey)).add(contact);
            }

            // Moves "#" to the end, so [#, a, b] becomes [a, b, #].
            if (itemsBySection.containsKey("#")) {
                sectionKeys.remove("#");
                sectionKeys.add("#");
            }

            notifyDataSetChanged();
        }
    }

    /**
     * Setting the same mode again does nothing. Entering mode 9 creates the presenter on first use
     * and registers it.
     */
    public void setChoiceMode(int choiceMode) {
        if (this.choiceMode != choiceMode) {
            this.choiceMode = choiceMode;

            if (isChoiceMode()) {
                if (presenter == null) {
                    presenter = new ContactChoicePresenterImpl(this);
                }
                presenter.register();
            }

            notifyDataSetChanged();
        }
    }

    /**
     * Only applies in choice mode. It replaces the current selection with the ids of the cached
     * local contacts.
     */
    public void restoreSelections(ContactChoiceCache cache) {
        if (cache != null && choiceMode == 9) {
            selectedKeys.clear();
            List<LocalBriefContact> models = cache.getLocalContacts();
            for (LocalBriefContact model : models) {
                selectedKeys.add(model.id);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Lets a tap on the whole row go through the check view's listener. Rows without an id are
     * ignored.
     */
    public void triggerCheckClick(View convertView, int section, int position) {
        LocalBriefContact model = (LocalBriefContact) getItemAt(section, position);
        if (model != null && !TextUtils.isEmpty(model.id)) {
            View checkView = ViewHolder.findCachedView(convertView, R.id.select);
            checkView.performClick();
        }
    }

    @Override
    protected void bindItemView(int section, int position, View convertView, ViewGroup parent) {
        final LocalBriefContact model = (LocalBriefContact) getItemAt(section, position);
        TextView nameView = (TextView) ViewHolder.findCachedView(convertView, R.id.name);
        TextView orgNameView = (TextView) ViewHolder.findCachedView(convertView, R.id.department);
        View checkView = ViewHolder.findCachedView(convertView, R.id.select);

        nameView.setText(model.name);
        orgNameView.setText(model.orgName);

        if (isChoiceMode()) {
            checkView.setVisibility(View.VISIBLE);

            final String key = model.id;
            checkView.setOnClickListener((View v) -> dispatchSelectionChange(key, model, v));
            checkView.setSelected(selectedKeys.contains(key));
        } else {
            checkView.setVisibility(View.GONE);
        }
    }

    /**
     * Only posts the toggled state. The check mark changes once showChoiceResult reports the
     * result back.
     */
    private void dispatchSelectionChange(String key, final LocalBriefContact model, View v) {
        boolean isCheck = !selectedKeys.contains(key);
        ChoiceDispatchEvent.postChoice(isCheck, model);
    }

    // 模式 9 为选择模式
    private boolean isChoiceMode() {
        return choiceMode == 9;
    }

    @Override
    protected void bindSectionView(int section, View convertView, ViewGroup parent) {
        TextView sectionView = (TextView) ViewHolder.findCachedView(convertView, R.id.section);
        // Section headers are shown in upper case.
        sectionView.setText(((String) sectionKeys.get(section)).toUpperCase());
    }

    @Override
    protected int getItemLayoutRes() {
        return R.layout.item_contact_list_local;
    }

    @Override
    protected int getSectionLayoutRes() {
        return R.layout.item_contact_list_section;
    }

    /**
     * Unregisters the presenter that setChoiceMode registered.
     */
    public void destroy() {
        if (presenter != null) {
            presenter.unregister();
        }
    }

    @Override
    public void showChoiceResult(ChoiceResultWrapper wrapper) {
        if (wrapper != null) {
            // clearAll drops every selection regardless of type.
            if (wrapper.isClearAll()) {
                selectedKeys.clear();

                notifyDataSetChanged();
            } else {
                // Only type-3 results apply here. An empty or missing list returns without a
                // refresh.
                List<ChoiceResult> results = wrapper.getResultsByType(3);
                if (results == null || results.size() == 0) {
                    return;
                }

                for (ChoiceResult result : results) {
                    if (result != null) {
                        // The source key (getName) matches the model.id used as the key in bindItemView.
                        String key = result.source.getName();
                        if (result.added) {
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
}
