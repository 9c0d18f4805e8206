package com.melverel.cloudoffice.UI.user.contact.adapter;

import android.util.TypedValue;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.imagetransform.RoundedCornersTransform;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactHelper;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactItem;
import com.melverel.cloudoffice.Util.ContactAuthorityUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;

import java.util.List;

/**
 * 群组和联系人列表混合View适配器。
 */
public class ContactGroupListAdapter extends AbsContactGroupListAdapter {
    private boolean showContactActions;
    private boolean showGroupArrow;
    private boolean showMemberCount;
    private List<String> selectedIds;
    private String currentCid;
    private String currentUserId;
    private final int basePadding;
    private final int indentStep;

    /**
     * showNoKds is accepted but not read here; all three display flags start enabled regardless of
     * it.
     */
    public ContactGroupListAdapter(Context context, boolean showNoKds) {
        super(context);
        // 16 dp base and 32 dp per level of indentation, in pixels for the current display density.
        basePadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        indentStep = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, context.getResources().getDisplayMetrics());
        showGroupArrow = true;
        showContactActions = true;
        showMemberCount = true;
    }

    /**
     * A null or empty selectedIds means nothing is selected, so callers need not initialise the
     * list before binding.
     */
    protected boolean isContactSelected(CloudContact item) {
        MethodBeat.i(64715);
        boolean selected = selectedIds != null && selectedIds.size() != 0 && selectedIds.contains(item.getUserId());
        MethodBeat.o(64715);
        return selected;
    }

    /**
     * The count suffix is added only when member counts are enabled, permission 32 is held for the
     * current cid and the count is positive; a group with zero members shows just its name.
     */
    private String getGroupTitle(CloudGroup item) {
        MethodBeat.i(64716);
        if (showMemberCount && ContactAuthorityUtil.hasPermission(currentCid, 32) && item.getCount() > 0) {
            String title = context.getString(R.string.aiv, item.getCateName(), item.getCount());
            MethodBeat.o(64716);
            return title;
        }
        String title = item.getCateName();
        MethodBeat.o(64716);
        return title;
    }

    /**
     * The arrow appears only in modes 0 and 3, and even there it stays hidden for the ungrouped
     * entry, for forbidden groups or without permission 32.
     */
    private void updateArrowVisibility(CloudGroup item, View arrow) {
        MethodBeat.i(64717);
        if (mode == 0 || mode == 3) {
            if (showGroupArrow && !item.isUngrouped() && ContactAuthorityUtil.hasPermission(currentCid, 32) && !CloudGroup.isContactForbidGroup(item)) {
                arrow.setVisibility(View.VISIBLE);
            } else {
                arrow.setVisibility(View.GONE);
            }
        } else {
            arrow.setVisibility(View.GONE);
        }
        MethodBeat.o(64717);
    }

    @Override
    protected BaseViewHolder createViewHolder(View view, int viewType) {
        MethodBeat.i(64718);
        // Any view type other than 0 gets a contact holder, so it must match getLayoutRes,
        // which makes the same split.
        BaseViewHolder holder = viewType == 0 ? new GroupViewHolder(view) : new ContactViewHolder(view);
        MethodBeat.o(64718);
        return holder;
    }


    /**
     * Only mode 128 hides the check view; other modes leave its visibility as it was, so a
     * recycled row keeps its previous state.
     */
    protected void hideForMode(View checkView) {
        MethodBeat.i(64719);
        if (mode == 128 && checkView != null) {
            checkView.setVisibility(View.GONE);
        }
        MethodBeat.o(64719);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return viewType == 0 ? R.layout.a_u : R.layout.aa4;
    }


    protected class ContactViewHolder extends BaseViewHolder {
        @BindView(R.id.name)
        TextView userName;

        @BindView(R.id.cate_name)
        TextView cateName;

        @BindView(R.id.face)
        ImageView face;

        @BindView(R.id.call)
        View call;

        @BindView(R.id.chat)
        View chat;

        public ContactViewHolder(View view) {
            super(view);
        }

        @Override
        protected void bindItem(ContactItem item, int position, View itemView) {
            MethodBeat.i(64569);
            if (item == null) {
                MethodBeat.o(64569);
                return;
            }

            if (item instanceof CloudContact) {
                final CloudContact contact = (CloudContact) item;

                // Your own row never offers chat or call, whatever showContactActions says.
                boolean myself = contact.getUserId().equals(currentUserId);
                if (myself) {
                    chat.setVisibility(View.GONE);
                } else {
                    chat.setVisibility(showContactActions ? View.VISIBLE : View.GONE);
                }
                String[] mobiles = contact.getMobiles();
                if (contact.getUserId().equals(currentUserId)) {
                    call.setVisibility(View.GONE);
                } else {
                    // Call is hidden when there are no mobile numbers, whether the array is null
                    // or empty.
                    call.setVisibility(mobiles == null || mobiles.length == 0 || !showContactActions ? View.GONE : View.VISIBLE);
                }

                userName.setText(contact.getUserName());
                // Forbidden takes priority over selected: a forbidden contact gets the forbidden
                // colour and icon even if its id is in selectedIds.
                if (contact.isForbidden()) {
                    userName.setTextColor(ContextCompat.getColor(context, R.color.f9));
                    Drawable foridden = ContextCompat.getDrawable(context, R.mipmap.ay);
                    userName.setCompoundDrawablesWithIntrinsicBounds(null, null, foridden, null);
                } else if (isContactSelected(contact)) {
                    if (checkView != null) {
                        checkView.setOnClickListener(null);
                    }
                    if (checkView != null) {
                        checkView.setSelected(true);
                        checkView.setEnabled(false);
                    }
                    userName.setTextColor(ContextCompat.getColor(context, R.color.ni));
                    // Clearing the compound drawables matters on recycled rows that last showed
                    // the forbidden icon.
                    userName.setCompoundDrawables(null, null, null, null);
                } else {
                    userName.setTextColor(ContextCompat.getColor(context, R.color.nk));
                    userName.setCompoundDrawables(null, null, null, null);
                }

                cateName.setText(contact.getCateName());

                GlideApp.with(context)
                        .load(ImageUrlHelper.getInstance().resolve(contact.getFullFaceUrl()))
                        .placeholder(R.drawable.a08)
                        .signature(new com.bumptech.glide.signature.ObjectKey(contact.getFullFaceUrl()))
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                        .transform(new RoundedCornersTransform(context, context.getResources().getDimensionPixelSize(R.dimen.dq), 0))
                        .dontAnimate()
                        .listener(new com.bumptech.glide.request.RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                                MethodBeat.i(64492);
                                // The avatar alpha mirrors the name styling: 51 out of 255 for
                                // forbidden or selected contacts, fully opaque otherwise. It is
                                // set after loading because the loaded drawable replaces any
                                // earlier one.
                                if (resource != null) {
                                    if (contact.isForbidden()) {
                                        resource.setAlpha(51);//设置禁用时alpha值
                                    } else {
                                        if (isContactSelected(contact)) {
                                            resource.setAlpha(51);
                                        } else {
                                            resource.setAlpha(255);
                                        }
                                    }
                                }//加载后的图片
                                MethodBeat.o(64492);
                                // Returning false lets the image still be placed into the target
                                // after the alpha is set.
                                return false;
                            }
                        }).into(face);

                call.setOnClickListener(view -> onCallClick(contact, view));

                chat.setOnClickListener(view -> onChatClick(contact, view));
            }
            MethodBeat.o(64569);
        }

        private void onCallClick(CloudContact contact, View view) {
            MethodBeat.i(64571);
            if (listener != null) {
                listener.onCallClick(contact);
            }
            MethodBeat.o(64571);
        }

        private void onChatClick(CloudContact contact, View view) {
            MethodBeat.i(64570);
            if (listener != null) {
                listener.onChatClick(contact);
            }
            MethodBeat.o(64570);
        }
    }

    protected class GroupViewHolder extends BaseViewHolder {

        @BindView(R.id.root)
        View root;

        @BindView(android.R.id.title)
        TextView cateName;

        @BindView(android.R.id.icon)
        ImageView cateIcon;

        @BindView(R.id.arrow_icon)
        View arrow;

        public GroupViewHolder(View view) {
            super(view);
        }

        @Override
        protected void bindItem(ContactItem item, int position, View itemView) {
            MethodBeat.i(64469);

            // The check view is hidden before the null check, so even an empty row honours mode
            // 128.
            hideForMode(checkView);

            if (item == null) {
                MethodBeat.o(64469);
                return;
            }

            if (item instanceof CloudGroup) {
                final CloudGroup group = (CloudGroup) item;
                cateName.setText(getGroupTitle(group));

                updateArrowVisibility(group, arrow);
                Drawable icon;
                // The master and the all-members entries load a remote icon from the subtitle,
                // with the generated master icon as placeholder; other groups use only the
                // generated icon.
                if (CloudGroup.isMasterCate(group) || CloudGroup.isAllGroup(group)) {
                    icon = ContactHelper.getInstance().createGroupIcon(CloudGroup.createMasterGroup(currentCid));
                    GlideApp.with(context)
                            .load(ImageUrlHelper.getInstance().resolve(group.getSubtitle()))
                            .placeholder(icon)
                            .dontAnimate()
                            .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new jp.wasabeef.glide.transformations.RoundedCornersTransformation(90, 0)))
                            .into(cateIcon);
                } else {
                    icon = ContactHelper.getInstance().createGroupIcon(group);
                    cateIcon.setImageDrawable(icon);
                }

                // A group without a parent counts as grade 1. Indentation grows by one step per
                // level, e.g. grade 3 gives basePadding + 2 * indentStep.
                int grade = group.getParent() == null ? 1 : group.getGrade();
                int padding = basePadding + indentStep * (grade - 1);
                // Only the left padding changes; the other sides keep the layout's values.
                root.setPadding(padding, root.getPaddingTop(), root.getPaddingRight(), root.getPaddingBottom());

                arrow.setOnClickListener(v -> onArrowClick(group, v));
            }
            MethodBeat.o(64469);
        }

        private void onArrowClick(CloudGroup item, View v) {
            MethodBeat.i(64470);
            if (listener != null) {
                listener.onArrowClick(item);
            }
            MethodBeat.o(64470);
        }

    }


}
