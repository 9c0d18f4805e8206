package com.melverel.cloudoffice.UI.Message.Adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.builder.GlideImageBuilder;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.AbsContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactChoice2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactEntry;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactEntryList;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.event.ContactPickEvent;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactItem;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.ChoiceEventHandler;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.EventRegistrar;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.GroupEntityView;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.StatusLabelUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.ThemeCheckView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * List adapter for picking contacts and groups; in choice mode 2 it keeps the checked ids and
 * listens for pick events so check marks follow selections made elsewhere.
 */
public class ContactChoiceAdapter extends BaseListAdapter<ContactItem> implements GroupEntityView {
    // 1: single choice, 2: multiple choice with a check box on every row
    private int choiceMode = 1;
    /**
     * Keys are contact.getName4() values for rows and Tgroup tids for groups; the check mark on a
     * row is shown only when its id is here.
     */
    private Set<String> selectedIds = new HashSet<>();
    /**
     * Ids whose check box is greyed out and ignores taps; entries are only ever added, never
     * removed, for the life of the adapter.
     */
    private Set<String> disabledIds = new HashSet<>();
    private EventRegistrar presenter;
    private int maxChoice = Integer.MAX_VALUE;
    private SelectionListener listener;
    protected ArrayList<String> excludeList;
    private String groupId;

    public void setExcludeList(ArrayList<String> excludeList) {
        this.excludeList = excludeList;
    }

    public ContactChoiceAdapter(Context context, String groupId) {
        super(context);
        this.groupId = groupId;
    }

    protected boolean isExcluded(String id) {
        // Null or empty list means nothing is excluded.
        return !(excludeList == null || excludeList.size() == 0) && excludeList.contains(id);
    }

    @Override
    public View getItemView(int pos, View view, ViewHolder holder) {
        ContactItem contact = items.get(pos);
        if (contact == null) return view;
        View checkLayout = holder.findView(R.id.check);
        ThemeCheckView themeCheck = (ThemeCheckView) holder.findView(R.id.theme_check);
        ImageView faceView = (ImageView) holder.findView(R.id.face);
        ImageView companyLogo = (ImageView) holder.findView(R.id.company_logo);

        TextView nameText = (TextView) holder.findView(R.id.name);
        TextView groupIconView = (TextView) holder.findView(R.id.group_icon_view);
        Logger.error(pos + contact.toString());
        loadFace(contact, faceView);
        // Excluded rows keep their tap-through but show the name in a different colour.
        if (isExcluded(contact.getName4())) {
            nameText.setTextColor(ContextCompat.getColor(context, R.color.eg));
        } else {
            nameText.setTextColor(ContextCompat.getColor(context, R.color.k2));
        }
        if (contact instanceof CloudContact) {
            CloudContact contactEntity = (CloudContact) contact;
            // A non-empty remark name takes precedence over the user name.
            if(TextUtils.isEmpty(contactEntity.getRemarkName()))
                nameText.setText(contactEntity.getUserName());
            else
                nameText.setText(contactEntity.getRemarkName());
        }else {
            nameText.setText(contact.getSearchKey());
        }
        loadGroupAvatar(companyLogo, contact);

        // Only group rows get the group status label; other rows clear drawables and hide the
        // label view so recycled views do not keep a group's icon.
        if (contact instanceof ContactGroup) {
            ContactGroup contactGroup =  (ContactGroup) contact;
                bindGroupStatus(contactGroup.getGroup(), groupIconView);
        }else{
            nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            groupIconView.setVisibility(View.GONE);
        }

        // Every branch sets the check layout's visibility, because views are recycled and a mode
        // switch must not leave stale boxes.
        if (choiceMode == 2) {
            checkLayout.setVisibility(View.VISIBLE);
            // Captured as final so the click lambda keeps this row's id even after the view is
            // rebound.
            final String id = contact.getName4();
            checkLayout.setOnClickListener(v -> onCheckClicked(id, contact, v));
            if (themeCheck != null) {
                themeCheck.setSelected(selectedIds.contains(id));
                themeCheck.setEnabled(!isDisabled(id));
            }
        } else {
            checkLayout.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Does not change selectedIds itself; it posts a ContactPickEvent, and the set is updated when
     * the change comes back through onSelectionUpdate.
     */
    private void onCheckClicked(String id, ContactItem contact, View v) {
        if (isDisabled(id)) return;
        if (isExcluded(id)) return;
        int selectedCount = getSelectedCount();
        // Deselecting is always allowed; only adding a new id is blocked once the count reaches
        // maxChoice.
        if (!selectedIds.contains(contact.getName4()) && selectedCount >= maxChoice) {
            ToastUtils.show(context, context.getString(R.string.crg, maxChoice));
            return;
        }
        ContactPickEvent.post(!selectedIds.contains(contact.getName4()), contact);
    }

    private void loadGroupAvatar(ImageView companyLogo, ContactItem contact) {
        // Hidden first so a recycled view never shows the previous row's logo when any return
        // below is taken.
        companyLogo.setVisibility(View.GONE);
        Logger.debug("current  GID is:" + groupId + " choice GID is: " + contact.getAvatarUrl() + " name: " + contact.getSearchKey());
        // The logo is skipped only when the avatar url equals both groupId and the session uid;
        // any mismatch goes on to look up account info.
        if (!TextUtils.equals(groupId, contact.getAvatarUrl()) || !TextUtils.equals(contact.getAvatarUrl(), AccountUtil.getSessionUid())) {
            AccountManager2.AccountGroup accountInfo = AccountUtil.getAccountInfo(contact.getAvatarUrl());
            if (accountInfo == null || TextUtils.isEmpty(accountInfo.getUrl())) {
                return;
            }
            if (contact instanceof ContactGroup) {
                Tgroup group = ((ContactGroup) contact).getGroup();
                // Company and cross groups get no logo here.
                if (group != null && !group.isCompany() && !group.isCross()) {
                    loadLogo(1 == contact.getType(), companyLogo, accountInfo.getUrl(), contact.getName4());
                }
            } else {
                loadLogo(1 == contact.getType(), companyLogo, accountInfo.getUrl(), contact.getName4());
            }
        }
    }

    protected void bindGroupStatus(Tgroup group, TextView groupIconView) {
        if (!group.isCompany() && !group.isCross()) {
        }
        StatusLabelUtils.applyStatusLabel(context, group.isCompany(), group.isCross(), groupIconView);
    }

    protected void loadFace(final ContactItem contact, ImageView imageView) {
        // Without a subtitle a static placeholder is shown, chosen by type 1 or not.
        if (TextUtils.isEmpty(contact.getSubtitle())) {
            imageView.setImageResource(contact.getType() == 1 ? R.drawable.a08 : R.drawable.a0s);
            return;
        }
        if (contact.getType() == 1) {
            GlideApp.with(context)
                    .load(ImageUrlHelper.getInstance().buildUrl(contact.getSubtitle()))
                    .placeholder(R.drawable.a08)
                    .dontTransform()
                    .signature(new com.bumptech.glide.signature.ObjectKey(contact.getSubtitle()))
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                    .listener(new com.bumptech.glide.request.RequestListener<Drawable>() {

                        @Override
                        public boolean onLoadFailed(@Nullable com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable model, Object resource, com.bumptech.glide.request.target.Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                            // Excluded or disabled rows are drawn at alpha 0x99 (60%), others
                            // reset to full 0xFF, since a drawable can be reused across rows.
                            if (model != null) {
                                if (isExcluded(contact.getName4()) || isDisabled(contact.getName4())) {
                                    model.setAlpha(0x99);
                                } else {
                                    model.setAlpha(0xFF);
                                }
                            }
                            return false;
                        }
                    }).into(imageView);
        } else if (contact instanceof ContactGroup) {
            ContactGroup group = (ContactGroup) contact;
            new GlideImageBuilder(context)
                    .setAvailable(group.isAvailable())
                    .setUrl(contact.getSubtitle())
                    .load(imageView);
        } else {
            imageView.setImageResource(R.drawable.a08);
        }
    }

    protected void loadLogo(boolean needClip, ImageView imageView, String url, final String id) {
        if (!TextUtils.isEmpty(url)) {
            imageView.setVisibility(View.VISIBLE);
            GlideApp.with(context)
                    .load(ImageUrlHelper.getInstance().buildUrl(url))
                    .placeholder(needClip ? R.drawable.a08 : R.drawable.a0s)
                    .dontAnimate()
                    .signature(new com.bumptech.glide.signature.ObjectKey(url))
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                    .dontTransform()
                    .into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.a1t;
    }

    /**
     * Setting the same mode again does nothing. Entering mode 2 creates the event handler once and
     * registers it; leaving mode 2 does not unregister, that is left to reload().
     */
    public void setChoiceMode(int mode) {
        if (choiceMode != mode) {
            choiceMode = mode;
            if (choiceMode == 2) {
                if (presenter == null)
                    presenter = new ChoiceEventHandler(this);
                presenter.register();
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Lets a tap anywhere on the row act like a tap on its check box; rows without R.id.check are
     * ignored.
     */
    public final void performCheck(View view) {
        View check = view.findViewById(R.id.check);
        if (check != null)
            check.performClick();
    }

    public void setMaxChoice(int max) {
        maxChoice = max;
    }

    public void setGroupId(String currentGroupId) {
        this.groupId = currentGroupId;
    }

    /**
     * Ignored outside mode 2. selectedIds is rebuilt from the selection, but disabledIds only
     * grows: non-cancelable type 1 choices and filter accounts are added to it.
     */
    public final void updateSelection(ContactSelection selection) {
        if (selection == null)
            return;
        if (choiceMode == 2) {
            selectedIds.clear();
            for (ContactChoice2 choice2 : selection.getChoices()) {
                selectedIds.add(choice2.getChoiceId());
                if (!choice2.isCancelable() && choice2.type == 1) {
                    disabledIds.add(choice2.id);
                }
            }
            for (Tgroup group : selection.getTgroups()) {
                selectedIds.add(group.getTid());
            }
            for (String filter : selection.getFilterAccounts()) {
                disabledIds.add(filter);
            }
            notifyDataSetChanged();
        }
    }

    public void reload() {
        if (presenter != null)
            presenter.unregister();
    }

    @Override
    public void onSelectionUpdate(ContactEntryList list) {
        if (list == null)
            return;
        // A flagged list means clear every selection rather than apply individual entries.
        if (list.isFlag()) {
            selectedIds.clear();
            notifyDataSetChanged();
            if (listener != null)
                listener.onDataChanged();
            return;
        }
        // Only type 16 (groups) and type 1 (cloud contacts) entries are applied; group entries go
        // first in the list.
        List<ContactEntry> groupEntries = list.filterByType(16);
        List<ContactEntry> cloudEntries = list.filterByType(1);
        List<ContactEntry> entryList = new ArrayList<>();
        if (groupEntries != null && groupEntries.size() > 0) {
            entryList.addAll(groupEntries);
        }
        if (cloudEntries != null && cloudEntries.size() > 0) {
            entryList.addAll(cloudEntries);
        }
        // An empty result returns without notifying, so the listener is not called.
        if (entryList.size() <= 0) return;
        for (ContactEntry entry : entryList) {
            if (entry == null) continue;
            String id = entry.contact.getName4();
            if (entry.selected) {
                if (!selectedIds.contains(id))
                    selectedIds.add(id);
            } else {
                if (selectedIds.contains(id))
                    selectedIds.remove(id);
            }
        }
        notifyDataSetChanged();
        if (listener != null)
            listener.onDataChanged();
    }

    public void addSelected(String id) {
        selectedIds.add(id);
    }

    public void removeSelected(String id) {
        selectedIds.remove(id);
    }

    protected boolean isDisabled(String id) {
        return disabledIds.contains(id);
    }

    /**
     * When hosted by the main choice activity its count is used, so the limit covers selections
     * across all of its pages and not just this list.
     */
    private int getSelectedCount() {
        if (context instanceof AbsContactChoiceMainActivity) {
            return ((AbsContactChoiceMainActivity) context).getSelectedCount();
        }
        return selectedIds.size();
    }

    public interface SelectionListener {
        void onDataChanged();
    }
}
