package com.melverel.cloudoffice.UI.Message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Fragment.ChoiceMemberNewFragment;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.event.MentionEvent;

/**
 * 讨论组成员单选：点击成员即以 MentionEvent 发出并关闭；已选过成员时菜单多一项，发出空成员以清除筛选
 */
public class ChoiceMemberNewActivity extends BaseActivity {
    private static final int MENU_CLEAR = 1;

    private Tgroup group;
    private boolean showClear;

    public static void start(Context context, Tgroup group, boolean adminManage, boolean showClear) {
        Intent intent = new Intent(context, ChoiceMemberNewActivity.class);
        intent.putExtra("group", group);
        intent.putExtra("admin_manage", adminManage);
        intent.putExtra("show_clear", showClear);
        context.startActivity(intent);
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.commons_frag_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        group = (Tgroup) getIntent().getSerializableExtra("group");
        showClear = getIntent().getBooleanExtra("show_clear", false);
        if (savedInstanceState == null) {
            ChoiceMemberNewFragment fragment = ChoiceMemberNewFragment.newInstance(group, getIntent().getBooleanExtra("admin_manage", false));
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The clear item carries the member filter's default label: choosing it posts no member.
        if (showClear) {
            menu.add(Menu.NONE, MENU_CLEAR, Menu.NONE, R.string.cyk).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_CLEAR) {
            MentionEvent.post(null);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
