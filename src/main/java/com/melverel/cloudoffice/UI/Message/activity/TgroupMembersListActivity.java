/*
 * Shows a talk group's members in a TgroupMemebersListFragment and switches the options menu
 * between two states. In the normal state the add item opens a contact picker for the group's gid.
 * Remove mode is entered by onMemberLongClick and left by onRemoveMembersFinished; in that mode
 * the ok item calls the listener that the fragment registered through setOnRemoveMemberListener.
 * Each state change calls supportInvalidateOptionsMenu, so onCreateOptionsMenu rebuilds the menu
 * from removeMode.
 */
package com.melverel.cloudoffice.UI.Message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Fragment.TgroupMemebersListFragment;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.MultiContactChoiceMainActivity;

/**
 * 群成员列表：承载 TgroupMemebersListFragment。菜单“添加”选人邀请入群；群主长按成员进入移除模式，
 * 菜单“确定”移除勾选的成员，移除结束（成功或失败）后退出移除模式。
 */
public class TgroupMembersListActivity extends BaseActivity {

    /** 移除模式下点“确定”时由成员列表执行移除 */
    public interface OnRemoveMemberListener {
        void onRemoveMember();
    }

    /**
     * Registered by the fragment. While it is null, pressing ok does nothing, but the press is
     * still consumed.
     */
    private OnRemoveMemberListener removeMemberListener;
    /**
     * Chooses which menu onCreateOptionsMenu inflates.
     */
    private boolean removeMode;

    public static void launch(Context context, Tgroup group, boolean isOwner) {
        Intent intent = new Intent(context, TgroupMembersListActivity.class);
        // The same key is read back in onCreate and in openContactChoice, so all three places must
        // use the same string.
        intent.putExtra("tgroup_memebers_list", group);
        intent.putExtra("isOwner", isOwner);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.fragment_container);
        setContentView(container);
        // On recreation the fragment manager restores the fragment, so it is added only on the
        // first create.
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            // The extras are copied into the fragment arguments under the same keys; isOwner is
            // false when the extra is absent.
            args.putSerializable("tgroup_memebers_list", getIntent().getSerializableExtra("tgroup_memebers_list"));
            args.putBoolean("isOwner", getIntent().getBooleanExtra("isOwner", false));
            TgroupMemebersListFragment fragment = new TgroupMemebersListFragment();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
        }
    }

    public void setOnRemoveMemberListener(OnRemoveMemberListener listener) {
        this.removeMemberListener = listener;
    }

    public void setTitleText(String title) {
        setTitle(title);
    }

    /** 群主长按成员：进入移除模式，显示“确定” */
    public void onMemberLongClick() {
        // A long press while already in remove mode skips the menu rebuild.
        if (!removeMode) {
            removeMode = true;
            supportInvalidateOptionsMenu();
        }
    }

    public void onRemoveMembersFinished() {
        removeMode = false;
        supportInvalidateOptionsMenu();
    }

    /** 添加成员：选人页以 "from_tgroup_member_list" 交回所选，成员列表据此邀请入群 */
    private void openContactChoice() {
        Tgroup group = (Tgroup) getIntent().getSerializableExtra("tgroup_memebers_list");
        MultiContactChoiceMainActivity.MultiContactChoiceBuilder builder = new MultiContactChoiceMainActivity.MultiContactChoiceBuilder(this);
        builder.setGid(group.getGid());
        // The picker is told not to show chat groups or cross groups, and it returns the choice
        // under this event flag.
        builder.setEventBusFlag("from_tgroup_member_list").setShowChatGroup(false).setShowCrossGroup(false)
                .setActivityClass(MultiContactChoiceMainActivity.class);
        builder.start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (removeMode) {
            getMenuInflater().inflate(R.menu.al, menu);
            // The remove-mode menu also contains a search item, which is hidden here.
            menu.findItem(R.id.search).setVisible(false);
        } else {
            getMenuInflater().inflate(R.menu.j, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Delegates the removal to the fragment. Leaving remove mode happens later, when
        // onRemoveMembersFinished is called.
        if (item.getItemId() == R.id.ok) {
            if (removeMemberListener != null) {
                removeMemberListener.onRemoveMember();
            }
            return true;
        }
        if (item.getItemId() == R.id.action_add) {
            openContactChoice();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
