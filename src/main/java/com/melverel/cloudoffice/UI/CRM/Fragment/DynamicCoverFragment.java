/*
 * Builds a vertical layout in code, a 64 dp avatar above a centred name, and fills it from the
 * contact of the chosen user. bindContact runs from onViewCreated and from both setters, so the
 * ids may arrive before or after the view exists. It does nothing until the name view exists and
 * the user id is nonzero. With a group id the user is looked up in that group; without one the
 * current contact is used.
 */
package com.melverel.cloudoffice.UI.CRM.Fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.Util.AvatarUtils;

/**
 * 个人动态主页的封面：显示该用户的头像和名字。用户和群在 setUserId / setGroupId 时给出。
 */
public class DynamicCoverFragment extends Fragment {

    private ImageView avatarView;
    private TextView nameView;
    private int userId;
    private String groupId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        avatarView = new ImageView(inflater.getContext());
        // Converts 64 dp to pixels, for example density 2.0 gives 128 px for both width and
        // height.
        int size = (int) (64 * inflater.getContext().getResources().getDisplayMetrics().density);
        root.addView(avatarView, new LinearLayout.LayoutParams(size, size));
        nameView = new TextView(inflater.getContext());
        nameView.setGravity(Gravity.CENTER);
        root.addView(nameView);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindContact();
    }

    public void setUserId(int userId) {
        this.userId = userId;
        bindContact();
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
        bindContact();
    }

    /**
     * Shows the contact of the user in the group (the current contact when no group is set).
     */
    private void bindContact() {
        // Covers both call orders: a setter called before the view exists returns here and
        // onViewCreated binds later, and a view created before the user id returns here until
        // setUserId binds. A user id of 0 counts as not set.
        if (nameView == null || userId == 0) {
            return;
        }
        CloudContact contact = TextUtils.isEmpty(groupId)
                ? CloudContactHelper.getInstance().getCurrentContact(String.valueOf(userId))
                : CloudContactHelper.getInstance().findOrFetchContact(groupId, String.valueOf(userId));
        // When no contact is found, the name and avatar keep whatever they showed before.
        if (contact == null) {
            return;
        }
        nameView.setText(contact.getUserName());
        String face = AvatarUtils.toAvatarUrl(contact.getFullFaceUrl());
        // The image is loaded only for a non-empty address and while the fragment has a context,
        // because Glide is tied to this fragment.
        if (!TextUtils.isEmpty(face) && getContext() != null) {
            GlideApp.with(this).load(face).into(avatarView);
        }
    }
}
