package com.melverel.cloudoffice.UI.user.contact.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.imagetransform.RoundedCornersTransform;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.builder.GlideImageBuilder;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactChoice2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactEntry;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactEntryList;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroupResult2;
import com.melverel.cloudoffice.Util.AvatarUtils;
import com.melverel.cloudoffice.Util.ColorPalette;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.View.AvatarDrawable;

import java.util.ArrayList;
import java.util.List;

public class ContactChoiceViewerAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    private List<ContactChoice2> items;
    private ContactChoiceViewerAdapter.OnItemCancelListener listener;

    private AvatarDrawable.AvatarDrawableBuilder avatarBuilder;
    private ColorGenerator colorProvider = ColorGenerator.DEFAULT;
    private ColorPalette textProvider = ColorPalette.accentPalette;

    /**
     * Number of trailing items kept at the end of the list; new choices are inserted before them.
     * It stays 0 in this class.
     */
    private int bottomCount = 0;


    public ContactChoiceViewerAdapter(Context context) {
        MethodBeat.i(64435);
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.items = new ArrayList<>();
        // One shared builder, round with no border, makes every text avatar.
        this.avatarBuilder = AvatarDrawable.builder().configure().strokeWidth(0).toShapeStep().oval();
        MethodBeat.o(64435);
    }

    /**
     * A null list is ignored and leaves the current items unchanged.
     */
    public void setItems(List<ContactChoice2> items) {
        MethodBeat.i(64436);
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
        MethodBeat.o(64436);
    }

    public void setOnItemCancelListener(ContactChoiceViewerAdapter.OnItemCancelListener listener) {
        this.listener = listener;
    }

    /**
     * Applies a selection change to the shown choices. Returns true only when a single entry was
     * added or when a batch was applied; a flagged set clears everything and returns false.
     */
    public boolean applyChoiceChange(boolean justGroup, ContactEntryList contactSet) {
        MethodBeat.i(64437);
        boolean ret = false;
        if (contactSet == null) {
            MethodBeat.o(64437);
            return false;
        }
        // A flagged set clears all choices.
        if (contactSet.isFlag()) {
            items.clear();
            notifyDataSetChanged();
            MethodBeat.o(64437);
            return false;
        }

        List<ContactEntry> contacts = contactSet.getItems();
        int size = contacts.size();
        if (size == 0) {
            MethodBeat.o(64437);
            return false;
        } else if (size == 1) {
            ContactEntry item = contacts.get(0);
            if (item.selected) {
                // Items already present are not added twice, so a repeated select is ignored.
                if (item.group != null && indexOfChoice(justGroup, item.group) == -1) {
                    // Inserts before the bottomCount trailing items; e.g. 5 items with bottomCount
                    // 1 puts the new one at index 4.
                    items.add(items.size() - bottomCount, item.group);
                    // After the insert the list is one longer, so size - 1 - bottomCount is the
                    // index just used.
                    notifyItemInserted(items.size() - 1 - bottomCount);
                    ret = true;
                }
            } else {
                if (item.group != null) {
                    int index = indexOfChoice(justGroup, item.group);
                    if (index != -1) {
                        items.remove(index);
                        notifyItemRemoved(index);
                    }
                }
            }
        } else {
            // Several entries are applied in place and then refreshed once, rather than through
            // per-item notifications.
            for (ContactEntry item : contacts) {
                if (item == null) {
                    continue;
                }
                if (item.selected) {
                    // As in the single-entry path, a null group is skipped; indexOfChoice returns
                    // -1 for null, so the null check must come first.
                    if (item.group != null && indexOfChoice(justGroup, item.group) == -1) {
                        items.add(items.size() - bottomCount, item.group);
                    }
                } else {
                    int index = indexOfChoice(justGroup, item.group);
                    if (index >= 0) {
                        items.remove(index);
                    }
                }
            }
            notifyDataSetChanged();
            ret = true;
        }
        MethodBeat.o(64437);
        return ret;
    }

    /**
     * 按结果刷新群组名，结果中不存在的群组不会被删除
     *
     * @param result 群组结果
     */
    public void refreshGroupNames(ContactGroupResult2 result) {
        MethodBeat.i(64438);
        // A null result or one with no groups changes nothing; getGroups() must not return null.
        if (result == null || result.getGroups().size() == 0) {
            MethodBeat.o(64438);
            return;
        }

        String gid = result.getGid();
        for (ContactChoice2 item : items) {
            // Only group choices (type 2) from the result's gid are updated; groups missing from
            // the result keep their old name.
            if (item.type != 2 || !TextUtils.equals(gid, item.gid)) {
                continue;
            }

            CloudGroup group = result.findGroup(item.id);
            if (group == null) {
                continue;
            }

            item.show = group.getCateName();
            item.actualChoice = group;
        }
        notifyDataSetChanged();

        MethodBeat.o(64438);
    }

    /**
     * Returns the first index with the same type and id; gid must also match, except for contacts
     * (type 1) when justGroup is false. A null choice gives -1.
     */
    private int indexOfChoice(boolean justGroup, ContactChoice2 choice) {
        MethodBeat.i(64439);
        if (choice == null) {
            MethodBeat.o(64439);
            return -1;
        }
        boolean match = false;
        for (int index = 0; index < items.size(); index++) {
            ContactChoice2 fromData = items.get(index);
            // choice.id must not be null, or equals throws.
            match = (choice.type == fromData.type) && (choice.id.equals(fromData.id));
            // contacts (type 1) only also compare gid when justGroup is set
            if (fromData.type != 1 || justGroup) {
                match = match && TextUtils.equals(choice.gid, fromData.gid);
            }
            if (match) {
                MethodBeat.o(64439);
                return index;
            }
        }
        MethodBeat.o(64439);
        return -1;
    }


    public ContactChoiceViewerAdapter.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        MethodBeat.i(64440);
        View itemView = inflater.inflate(R.layout.a_9, parent, false);
        ContactChoiceViewerAdapter.ViewHolder viewHolder = new ContactChoiceViewerAdapter.ViewHolder(itemView);
        MethodBeat.o(64440);
        return viewHolder;
    }

    public void bindItem(ContactChoiceViewerAdapter.ViewHolder holder, final int position) {
        MethodBeat.i(64441);
        final ContactChoice2 item = this.items.get(position);
        // Fills in an empty show value from the contact cache before drawing, which can change the
        // item in place.
        resolveChoiceName(item);
        holder.itemView.setOnClickListener(v -> handleItemClick(item, holder, v));
        // Non-cancelable choices are drawn with a dim color and a mask over the avatar, and clicks
        // on them are ignored in handleItemClick.
        if (!item.cancelable) {
            holder.name.setTextColor(ContextCompat.getColor(context, R.color.ed));
            holder.avatarMask.setVisibility(View.VISIBLE);
        } else {
            holder.name.setTextColor(ContextCompat.getColor(context, R.color.cz));
            holder.avatarMask.setVisibility(View.GONE);
        }
        // A contact's remark name, when set, is shown instead of its choice name.
        if (item.actualChoice != null && item.actualChoice instanceof CloudContact && !TextUtils.isEmpty(((CloudContact) item.actualChoice).getRemarkName())) {
            holder.name.setText(((CloudContact) item.actualChoice).getRemarkName());
        } else {
            holder.name.setText(item.getChoiceName());
        }

        switch (item.type) {
            case 2:
            case 4:
            case 8:
            case 32:
                String id = item.getChoiceId();
                // An empty show value gives an avatar with no text.
                String name = TextUtils.isEmpty(item.show) ? "" : DisplayUtil.getAvatarText(item.show);
                AvatarDrawable drawable;
                if (item.type == 2) {
                    // The cast assumes type 2 items always carry a CloudGroup in actualChoice.
                    drawable = createGroupAvatar((CloudGroup) item.actualChoice);
                } else {
                    drawable = this.avatarBuilder.build(name, this.colorProvider.getColor(id), this.textProvider.pickColor(id));
                }
                holder.avatar.setImageDrawable(drawable);
                if (item.type == 2 && item.actualChoice instanceof CloudGroup) {
                    CloudGroup actualGroup = (CloudGroup) item.actualChoice;
                    // The text avatar is set first so something shows while the group image loads
                    // or when there is none.
                    // The organization's own entries show its logo.
                    com.melverel.cloudoffice.UI.user.account.entity.AccountManager2.AccountGroup accountGroup =
                            (CloudGroup.isMasterCate(actualGroup) || CloudGroup.isAllGroup(actualGroup))
                                    ? com.melverel.cloudoffice.Application.YYWCloudOfficeApplication.getInstance().getAccountManager().findGroup(actualGroup.getGid())
                                    : null;
                    if (accountGroup != null && !TextUtils.isEmpty(accountGroup.getUrl())) {
                        new GlideImageBuilder(context).setUrl(accountGroup.getUrl()).setHighlight(false).load(holder.avatar);
                    }
                }
                break;
            case 1:
            case 16:
                // With no face URL, type 1 uses drawable a08 and type 16 uses a0s, both with
                // rounded corners.
                if (TextUtils.isEmpty(item.show)) {
                    GlideApp.with(context)
                            .load(Integer.valueOf(item.type == 1 ? R.drawable.a08 : R.drawable.a0s))
                            .placeholder(item.type == 1 ? R.drawable.a08 : R.drawable.a0s)
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                            .transform(new RoundedCornersTransform(context, context.getResources().getDimensionPixelSize(R.dimen.dq), 0))
                            .dontAnimate().into(holder.avatar);
                } else {
                    new GlideImageBuilder(context)
                            .setHighlight(item.type == 1)
                            .setUrl(AvatarUtils.getAvatarUrl(item.show))
                            .load(holder.avatar);
                }
                break;
            default:
                break;
        }
        MethodBeat.o(64441);
    }

    private void handleItemClick(ContactChoice2 item, ContactChoiceViewerAdapter.ViewHolder holder, View view) {
        MethodBeat.i(64447);
        // With no listener the click does nothing, whether cancelable or not.
        if (listener != null) {
            if (!item.cancelable) {
                MethodBeat.o(64447);
                return;
            }
            listener.onItemCancel(holder, item);
        }
        MethodBeat.o(64447);
    }

    /**
     * Color comes from the root group's id so child groups share the root's color; a non-root
     * group is drawn at 80% alpha, 255 * 0.8 = 204.
     */
    private AvatarDrawable createGroupAvatar(CloudGroup group) {
        MethodBeat.i(64442);
        String name = "";
        if (!TextUtils.isEmpty(group.getCateName())) {
            name = DisplayUtil.getAvatarText(group.getCateName());
        }
        String mainColor = null;
        CloudGroup rootGroup = group.getRootGroup();
        if (rootGroup != null) {
            mainColor = rootGroup.getCateId();
        } else {
            mainColor = group.getCateId();
        }
        AvatarDrawable avatar = this.avatarBuilder.build(name, this.colorProvider.getColor(mainColor), this.textProvider.pickColor(mainColor));
        int alpha = 255;
        // This compares references, so only the very same object counts as the root.
        if (rootGroup != group) {
            alpha = (int) (255 * 0.8f);
        }
        avatar.getPaint().setAlpha(alpha);
        MethodBeat.o(64442);
        return avatar;
    }

    private void resolveChoiceName(ContactChoice2 choice) {
        MethodBeat.i(64443);
        if (null == choice) {
            MethodBeat.o(64443);
            return;
        }
        switch (choice.type) {
            case 1:
                if (TextUtils.isEmpty(choice.show)) {
                    // The casts assume type 1 choices hold a CloudContact and type 2 choices hold
                    // a CloudGroup.
                    CloudContact actualContact = (CloudContact) choice.actualChoice;
                    CloudContact realContact = CloudContactHelper.getInstance()
                            .findOrFetchContact(actualContact.getGid(), actualContact.getUserId());
                    if (realContact != null) {
                        // The cached face URL is copied into both the contact and the choice so
                        // later binds skip the lookup.
                        actualContact.setFaceUrl(realContact.getFullFaceUrl());
                        choice.show = realContact.getFullFaceUrl();
                    }
                }
                break;
            case 2:
                if (TextUtils.isEmpty(choice.show)) {
                    CloudGroup actualGroup = (CloudGroup) choice.actualChoice;
                    CloudGroup realGroup = CloudContactHelper.getInstance()
                            .getGroup(actualGroup.getGid(), actualGroup.getCateId());
                    if (realGroup != null) {
                        // The group name found is stored on both objects so the lookup runs only
                        // while show is empty.
                        actualGroup.setCateName(realGroup.getCateName());
                        choice.show = realGroup.getCateName();
                    }
                }
                break;
        }
        MethodBeat.o(64443);
    }

    @Override
    public int getItemCount() {
        MethodBeat.i(64444);
        int count = items.size();
        MethodBeat.o(64444);
        return count;
    }

    @Override

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MethodBeat.i(64445);
        bindItem((ContactChoiceViewerAdapter.ViewHolder) holder, position);
        MethodBeat.o(64445);
    }

    @Override

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MethodBeat.i(64446);
        ContactChoiceViewerAdapter.ViewHolder viewHolder = createItemViewHolder(parent, viewType);
        MethodBeat.o(64446);
        return viewHolder;
    }

    /**
     * The views are looked up by id, so the layout must contain image, name and view_avatar_mask.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView name;
        View avatarMask;

        public ViewHolder(View itemView) {
            super(itemView);
            MethodBeat.i(64689);
            avatar = (ImageView) itemView.findViewById(R.id.image);
            name = (TextView) itemView.findViewById(R.id.name);
            avatarMask = itemView.findViewById(R.id.view_avatar_mask);
            MethodBeat.o(64689);
        }

    }

    public static interface OnItemCancelListener {
        void onItemCancel(ContactChoiceViewerAdapter.ViewHolder vh, ContactChoice2 choice);
    }

}
