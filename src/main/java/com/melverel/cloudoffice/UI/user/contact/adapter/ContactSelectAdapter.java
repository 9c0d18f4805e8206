package com.melverel.cloudoffice.UI.user.contact.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melverel.cloudoffice.Base.SectionAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.ChoiceEventHandler;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.EventRegistrar;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.AbsContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.SelectGroupMemberActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactChoice2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactEntry;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactEntryList;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactListResult2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.event.ContactPickEvent;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.GroupEntityView;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.TextViewUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Sectioned list of contacts grouped by the upper-cased first character; in mode 2 it shows check
 * boxes and keeps its selected and disabled user ids in step with choice events.
 */
public abstract class ContactSelectAdapter extends SectionAdapter<CloudContact> implements GroupEntityView {

    public interface SelectionChangeListener {
        void onChanged();
    }

    private SelectionChangeListener listener;

    // 2: selection mode with check boxes, 3: contacts are not rebound
    private int mode = 0;
    private int maxSelect = Integer.MAX_VALUE;
    private boolean showHeader = true;

    private Set<String> selectedIds;
    private Set<String> disabledIds;

    private EventRegistrar presenter;

    public ContactSelectAdapter(Context context) {
        super(context);
        selectedIds = new HashSet<>();
        disabledIds = new HashSet<>();
    }

    /**
     * A null response is ignored and keeps the current sections.
     */
    public final void bindBundle(ContactListResult2 response) {
        if (null != response) {
            bindContacts(response.getMembers());
        }
    }

    /**
     * In mode 3 the call is a no-op, so a list shown earlier stays on screen. A null list is
     * ignored; null entries are skipped.
     */
    public void bindContacts(List<CloudContact> contacts) {
        if (mode == 3) {
            return;
        }
        if (contacts != null) {
            // Contacts are copied, so later changes to the caller's objects do not reach the
            // adapter.
            List<CloudContact> copies = new ArrayList<>();

            for (CloudContact c : contacts) {
                if (c != null) {
                    copies.add(c.copy());
                }

            }

            // Sections are cleared only after the copies exist, so a null list never empties the
            // view.
            sectionNames.clear();
            sectionItems.clear();

            for (CloudContact c : copies) {
                // Two contacts whose first characters differ only in case land in the same
                // section, for example "a" and "A" both go to "A".
                String secName = c.getFirstCharacter().toUpperCase();
                if (!sectionNames.contains(secName)) {
                    sectionNames.add(secName);
                }
                if (null == sectionItems.get(secName)) {
                    sectionItems.put(secName, new ArrayList<CloudContact>());
                }
                sectionItems.get(secName).add(c);
            }

            // "#" goes last, the pinned "顶" section goes first
            Collections.sort(sectionNames);
            // Sorting puts "#" wherever the string order puts it, so it is moved to the end
            // afterwards.
            if (sectionItems.containsKey("#")) {
                sectionNames.remove("#");
                sectionNames.add("#");
            }

            // This runs after the "#" move, so "顶" ends up at index 0 even if it sorted after "#".
            if (sectionItems.containsKey("顶")) {
                sectionNames.remove("顶");
                sectionNames.add(0, "顶");
            }

            notifyDataSetChanged();
        }
    }

    public void setMaxSelect(int maxSelect) {
        this.maxSelect = maxSelect;
    }

    /**
     * Setting the mode already in force does nothing. Entering mode 2 creates the handler once and
     * registers it; leaving mode 2 does not unregister it.
     */
    public final void setMode(int mode) {
        if (this.mode != mode) {
            this.mode = mode;
            if (this.mode == 2) {
                if (presenter == null) {
                    presenter = new ChoiceEventHandler(this);
                }
                presenter.register();
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Only mode 2 applies the selection. Selected ids are replaced each call, but disabled ids
     * build up across calls and are never cleared here.
     */
    public final void applySelectionInfo(ContactSelection selection) {
        if (selection == null) {
            return;
        }

        if (mode == 2) {
            selectedIds.clear();
            for (CloudContact cloudContact : selection.getContacts()) {
                selectedIds.add(cloudContact.getUserId());
            }

            for (ContactChoice2 choice : selection.getChoices()) {
                // Only choices that cannot be cancelled and have type 1 are locked; their check
                // boxes show as disabled and their clicks are ignored.
                if (!choice.isCancelable() && choice.type == 1) {
                    disabledIds.add(choice.id);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Counts every item across all sections. It does not use the section order.
     */
    public final int getTotalCount() {
        int count = 0;
        for (List<CloudContact> list : sectionItems.values()) {
            count += list.size();
        }
        return count;
    }

    /**
     * Contacts are returned in section display order, so "顶" first and "#" last when those
     * sections are present.
     */
    public final List<CloudContact> getAllContacts() {
        List<CloudContact> result = new ArrayList<>();
        for (String key : sectionNames) {
            List<CloudContact> list = sectionItems.get(key);
            if (list != null) {
                result.addAll(list);
            }
        }
        return result;
    }

    /**
     * Gives the distinct index keys of the user names inside one section, in list order; an
     * unknown or empty section gives an empty list.
     */
    public final List<String> getSectionNames(String name) {
        List<CloudContact> items = sectionItems.get(name);
        List<String> names = new ArrayList<>();
        if (items != null && items.size() > 0) {
            for (CloudContact c : items) {
                String name2 = DisplayUtil.toIndexKey(c.getUserName());
                if (!names.contains(name2)) {
                    names.add(name2);
                }
            }
        }
        return names;
    }

    /**
     * Adapter position of the first contact in the section whose user name starts with the given
     * prefix. The +1 skips the section header row; with no match it returns the header position.
     */
    public final int findPosition(String section, String name) {
        List<CloudContact> list = sectionItems.get(section);
        int offset = getSectionPosition(section);

        if (list == null || list.size() == 0) {
            return offset;
        } else {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getUserName().startsWith(name)) {
                    return offset + i + 1;
                }
            }
        }

        return offset;
    }

    protected abstract void bindItem(CloudContact contact, int group, int child, View view, ViewGroup parent);

    public final void clickCheck(View view, CloudContact contact) {
        if (contact == null) {
            return;
        }
        View check = ViewHolderFinder.findViewCached(view, R.id.check);
        if (check != null) {
            check.performClick();
        }
    }

    /**
     * Each row layout must contain a view with id check, or binding throws.
     */
    @Override
    protected final void bindChildView(final int group, int child, View view, ViewGroup parent) {
        final CloudContact contact = getItem(group, child);
        View checkView = ViewHolderFinder.findViewCached(view, R.id.check);
        View themeCheckView = ViewHolderFinder.findViewCached(view, R.id.theme_check);

        if (checkView == null) {
            throw new IllegalArgumentException("布局文件中必须有一个id为check的view。");
        }

        if (mode == 2) {
            checkView.setVisibility(View.VISIBLE);
            final String id = contact.getUserId();
            // The id is captured at bind time, so a recycled row acts on the contact it was last
            // bound to.
            checkView.setOnClickListener(v -> onCheckClick(id, contact, v));

            if (themeCheckView != null) {
                themeCheckView.setSelected(selectedIds.contains(id));
                themeCheckView.setEnabled(!isDisabled(id));
            }

        } else {
            checkView.setVisibility(View.GONE);
        }

        bindItem(contact, group, child, view, parent);
    }

    /**
     * Disabled ids ignore clicks. When the limit is reached, a contact that is not yet selected
     * triggers a toast instead of an event, so deselecting still works.
     */
    private void onCheckClick(String id, CloudContact contact, View v) {
        if (isDisabled(id)) {
            return;
        }

        int selectSize = getSelectedCount();
        // selection limit reached: only deselecting is allowed
        if (!selectedIds.contains(contact.getName4()) && selectSize >= maxSelect) {

            if (context instanceof SelectGroupMemberActivity) {
                ToastUtils.showWithType(context, context.getString(R.string.crf, maxSelect), 2);
            } else {
                ToastUtils.showWithType(context, context.getString(R.string.cri, maxSelect), 2);
            }

            return;
        }

        // The adapter does not change its own state here; it posts the toggle, and selectedIds
        // changes only when showOrganization receives the result.
        ContactPickEvent.post(!selectedIds.contains(contact.getUserId()), contact);
    }

    protected boolean isDisabled(String id) {
        return disabledIds.contains(id);
    }

    /**
     * Inside a choice main activity the activity's count is used, so the limit covers selections
     * from every tab, not just this list.
     */
    private int getSelectedCount() {
        if (context instanceof AbsContactChoiceMainActivity) {
            return ((AbsContactChoiceMainActivity) context).getSelectedCount();
        } else {
            return selectedIds.size();
        }
    }

    @Override
    protected void bindGroupView(int group, View view, ViewGroup parent) {
        TextView headerView = (TextView) ViewHolderFinder.findViewCached(view, R.id.header_text);
        if (showHeader) {
            headerView.setVisibility(View.VISIBLE);
            TextViewUtils.setIconText(headerView, sectionNames.get(group).toUpperCase());
        } else {
            headerView.setVisibility(View.GONE);
        }
    }

    /**
     * A set flag means clear all. Otherwise only type-1 entries update the selection, keyed by
     * getName4().
     */
    @Override
    public final void showOrganization(ContactEntryList list) {
        if (list == null) {
            return;
        }
        if (list.isFlag()) {
            selectedIds.clear();
            notifyDataSetChanged();
            if (listener != null) {
                listener.onChanged();
            }
            return;
        }

        // No type-1 entries means nothing changed, so no refresh and no listener call.
        List<ContactEntry> users = list.filterByType(1);
        if (users == null || users.size() == 0) {
            return;
        }

        for (ContactEntry assistantEntry : users) {
            if (assistantEntry == null) {
                continue;
            }
            String id = assistantEntry.contact.getName4();
            if (assistantEntry.selected) {
                if (!selectedIds.contains(id)) {
                    selectedIds.add(id);
                }
            } else {
                if (selectedIds.contains(id)) {
                    selectedIds.remove(id);
                }
            }
        }

        notifyDataSetChanged();
        if (listener != null) {
            listener.onChanged();
        }
    }

    /**
     * This only unregisters the event handler; it does not reload any data.
     */
    public final void reloadData() {
        if (presenter != null) {
            presenter.unregister();
        }
    }

    @Override
    protected abstract int getGroupLayoutRes();

    @Override
    protected int getChildLayoutRes() {
        return R.layout.a61;
    }

    /**
     * True only for the last child of a valid section; an out-of-range group gives false.
     */
    protected boolean isLastInSection(int group, int child) {
        if (group >= 0 && group < sectionNames.size()) {
            String sec = sectionNames.get(group);
            List<CloudContact> list = sectionItems.get(sec);
            return !(list == null || child != list.size() - 1);
        }
        return false;
    }

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    public int getMode() {
        return mode;
    }

}
