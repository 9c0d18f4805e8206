package com.melverel.cloudoffice.UI.Message.Adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.StringTriple;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.density.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a row of group member avatars. The list holds StringTriple members and, when present, one
 * Integer marker that is drawn as the trailing "more" button.
 */
public class TGroupChatMemberAdapter extends RecyclerView.Adapter {
    /**
     * Cap on how many member avatars appear before the "more" marker is added.
     */
    private final int MAX_VISIBLE = 4;

    private Context context;

    /**
     * Mixed list: StringTriple entries for members, plus an Integer marker for the "more" tile.
     * Binding tells them apart with instanceof.
     */
    private List<Object> items = new ArrayList<>();
    /**
     * When true the row is left-aligned and ends with a "more" tile. When false the avatars are
     * centred and there is no tile.
     */
    private boolean isTruncated;

    private Tgroup group;

    private OnFaceClickListener faceClickListener;

    private LayoutInflater inflater;

    private int maxWidth;

    public TGroupChatMemberAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);

        maxWidth = DensityUtil.dip2px(context, 500.0F);
    }

    public void setGroup(Tgroup group) {
        this.group = group;
    }



    /**
     * Always appends the "more" marker. With 6 members the list holds 4 members plus the marker, 5
     * items in all. With 2 members it holds 2 members plus the marker.
     */
    public void setMembers(List<StringTriple> members) {
        items.clear();
        isTruncated = true;
        if (members.size() > MAX_VISIBLE) {
            items.addAll(members.subList(0, MAX_VISIBLE));
            items.add(1);//more
        } else {
            items.addAll(members);
            items.add(1);//more
        }

        notifyDataSetChanged();

    }

    /**
     * The "more" marker is added only for users allowed to change members. The rule is creator
     * only for a department group, and creator, manager or member-changer otherwise. Without the
     * marker, one extra member fills its slot, so 5 avatars show instead of 4.
     */
    public void refreshMembers(List<StringTriple> members, String mode, boolean isDpt) {
        items.clear();
        isTruncated = false;
        boolean isCreator = MessageUtils.isCreator(mode);
        boolean isManager = MessageUtils.isCurrentUserManager(mode);
        boolean canChange = MessageUtils.canChangeMembers(mode);

        if (isDpt) {
            if (isCreator) {
                isTruncated = true;
            }
        } else {
            if (isManager || isCreator || canChange) {
                isTruncated = true;
            }
        }

        // Cross groups with 50 or more members never get the "more" tile, whatever the user's
        // role. This reads group, so setGroup must have been called first.
        if (group.isCross && members.size() >= 50) {
            isTruncated = false;
        }
        if (members.size() > MAX_VISIBLE) {
            if (isTruncated) {
                items.addAll(members.subList(0, MAX_VISIBLE));
                items.add(1);//more
            } else {
                // Takes MAX_VISIBLE + 1 members; members.size() > MAX_VISIBLE guarantees at least
                // 5 exist, so subList stays in range.
                items.addAll(members.subList(0, MAX_VISIBLE + 1));
            }

        } else {
            items.addAll(members);
            if (isTruncated) {
                items.add(1);//more
            }
        }
        notifyDataSetChanged();
    }

    private String contactName(CloudContact contact) {
        if (contact == null) {
            return null;
        } else if (!TextUtils.isEmpty(contact.getRemarkName())) {
            return contact.getRemarkName();
        } else {
            return contact.getUserName();
        }

    }

    /**
     * Display name order is remark name, then nickname, then user name. A null member gives an
     * empty string.
     */
    private String memberName(TgroupMember tgroupMember) {
        if (tgroupMember == null) {
            return "";
        }
        if (!TextUtils.isEmpty(tgroupMember.getRemarkName())) {
            return tgroupMember.getRemarkName();
        }
        if (!TextUtils.isEmpty(tgroupMember.getNickName())) {
            return tgroupMember.getNickName();
        }
        return tgroupMember.getUserName();
    }

    public GroupMemberHolder createMemberHolder(ViewGroup parent, int viewType) {
        return new GroupMemberHolder(inflater.inflate(R.layout.a2v, parent, false));
    }

    public void bindMemberHolder(GroupMemberHolder holder, int position) {
        Object item = items.get(position);
        holder.nameView.setTag(item);

        // Gravity is set on every bind because recycled holders may carry the alignment from an
        // earlier list.
        if (!isTruncated) {
            ((RelativeLayout) holder.itemView).setGravity(Gravity.CENTER_HORIZONTAL);
        } else {
            ((RelativeLayout) holder.itemView).setGravity(Gravity.LEFT);
        }
        // An Integer item is the "more" tile. It has a fixed icon and no name.
        if ((item instanceof Integer)) {
            holder.avatar.setImageResource(R.mipmap.bt);
            holder.nameView.setVisibility(View.GONE);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.avatar.getLayoutParams();
            // Both branches reset leftMargin to 10dp scaled by density, so a recycled view always
            // ends up with the same margin.
            lp.leftMargin = (int) (DisplayUtil.getDensity(context) * 10.0F);
            holder.avatar.setLayoutParams(lp);
        } else {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.avatar.getLayoutParams();
            holder.nameView.setVisibility(View.VISIBLE);
            lp.leftMargin = (int) (DisplayUtil.getDensity(context) * 10.0F);
            holder.avatar.setLayoutParams(lp);

            StringTriple contact = (StringTriple) item;

            if (!TextUtils.isEmpty(contact.getFaceUrl())) {
                GlideApp.with(context)
                        .load(ImageUrlHelper.getInstance().formatUrl(contact.getFaceUrl()))
                        .placeholder(R.drawable.a08)
                        .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(0))
                        .dontAnimate()
                        .dontTransform()
                        .signature(new com.bumptech.glide.signature.ObjectKey(contact.getFaceUrl()))
                        .into(holder.avatar);
                // For cross groups, the name held by TgroupManager is preferred over the triple's
                // own name. The triple's name is used only when that lookup returns null.
                if (group.isCross) {
                    TgroupMember tgroupMember = TgroupManager.getInstance().getMember(group.mTid, contact.getUserId());
                    if (tgroupMember != null) {
                        holder.nameView.setText(memberName(tgroupMember));
                    } else {
                        holder.nameView.setText(contact.getName());
                    }
                } else {
                    holder.nameView.setText(contact.getName());
                }

            } else {
                // With no face URL, the contact is loaded asynchronously and bound in the
                // callback. The holder may have been recycled to another position by the time the
                // callback runs.
                GlideApp.with(context).clear(holder.avatar);
                holder.avatar.setImageResource(R.drawable.a08);
                holder.nameView.setText("");
                CloudContactHelper.getInstance().fetchContact(group.getGroupId(), contact.getUserId(), cloudContact -> {
                    if (holder.nameView.getTag() == contact) {
                        bindContactToHolder(holder, contact, cloudContact);
                    }
                });
            }

        }

        // The click passes the raw item, so listeners get either a StringTriple or the Integer
        // "more" marker.
        holder.avatar.setOnClickListener((view) -> onFaceItemClick(item, view));
    }

    private void bindContactToHolder(GroupMemberHolder holder, StringTriple contact, CloudContact cloudContact) {
        // If the contact is missing or the Activity is finishing, a placeholder avatar and the raw
        // user id are shown instead of starting an image load. This casts context to Activity, so
        // the adapter must be built with an Activity.
        if (cloudContact == null || (context == null || ((Activity) context).isFinishing())) {
            holder.avatar.setImageResource(R.drawable.a08);
            holder.nameView.setText((contact.getUserId()));
        } else {
            GlideApp.with(context)
                    .load(ImageUrlHelper.getInstance().formatUrl(cloudContact.getFaceUrl()))
                    .placeholder(R.drawable.a08)
                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(0))
                    .dontAnimate()
                    .dontTransform()
                    .signature(new com.bumptech.glide.signature.ObjectKey(cloudContact.getFaceUrl()))
                    .into(holder.avatar);
            // A name already carried in the triple wins over the loaded contact's remark or user
            // name.
            if (!TextUtils.isEmpty(contact.getName())) {
                holder.nameView.setText(contact.getName());
            } else {
                holder.nameView.setText(contactName(cloudContact));
            }
        }
    }

    private void onFaceItemClick(Object item, View view) {
        if (faceClickListener != null) {
            faceClickListener.onFaceClick(item);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMemberHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindMemberHolder((GroupMemberHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class GroupMemberHolder extends RecyclerView.ViewHolder {

        ImageView avatar;

        TextView nameView;

        public GroupMemberHolder(View itemView) {
            super(itemView);

            avatar = (ImageView) itemView.findViewById(R.id.face);
            nameView = (TextView) itemView.findViewById(R.id.name);

        }
    }

    public interface OnFaceClickListener {
        void onFaceClick(Object item);
    }

    public void setOnFaceClickListener(OnFaceClickListener faceClickListener) {
        this.faceClickListener = faceClickListener;
    }
}
