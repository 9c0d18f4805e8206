package com.melverel.cloudoffice.UI.user.contact.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.fragment.AbsGroupListFragment;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactChoiceViewerFragment;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactCallbackView;

/**
 * 联系人分组及分组下联系人选择布局的抽象类。
 *
 */
public abstract class AbsGroupListActivity extends ContactBaseActivity {
    /**
     * 分组列表
     */
    protected AbsGroupListFragment groupListFragment;

    /** The organization whose groups are listed; the gid read from the intent */
    protected String contactGid;


    /**
     * 绑定的ContactChoiceViewerFragment
     */
    protected ContactChoiceViewerFragment choiceViewerFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a fresh start the fragment is created and added. After recreation the fragment
        // manager has already restored it, so it is looked up by tag instead of being added a
        // second time.
        if (savedInstanceState == null) {
            groupListFragment = createGroupListFragment();
            //判断fragment列表布局是否为空
            if (groupListFragment == null) {
                // Subclasses must return a fragment; failing fast here prevents adding a null
                // fragment to the transaction.
                throw new RuntimeException("AbsContactGroupListFragment can't be null!");
            }
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, groupListFragment, "ContactGroupActivity_ContactGroupFragment")
                    .commit();
        } else {
            groupListFragment = (AbsGroupListFragment) getSupportFragmentManager()
                    .findFragmentByTag("ContactGroupActivity_ContactGroupFragment");
        }
        // This runs after the list fragment is set up, and it depends on getChoiceMode() and
        // getChoiceData() already being loaded from the Intent extras.
        setupChoiceViewer(savedInstanceState);
    }

    /**
     * 设置选择信息显示器
     */
    protected void setupChoiceViewer(Bundle savedInstanceState) {
        View choiceViewerTarget = findViewById(R.id.fragment_choice_container);
        View dividerLine = findViewById(R.id.divider_line);
        int choiceMode = getChoiceMode();
        // 根据选择模式决定是否显示已选信息栏
        switch (choiceMode) {
            case 0:
            case 3:
            case 16:
                choiceViewerTarget.setVisibility(View.GONE);
                break;
            case 32:
            case 160:
                choiceViewerTarget.setVisibility(View.VISIBLE);
                break;
            case 176:
                choiceViewerTarget.setVisibility(View.GONE);
                break;
            default:
                throw new IllegalArgumentException("\u8054\u7cfb\u4eba\u7ec4\u9875\u9762\u7684\u9009\u62e9\u6a21\u5f0f\u53c2\u6570\u4f20\u9519\u4e86\uff01\uff01\uff01\uff01");
        }
        // The divider is shown exactly when the choice bar is shown.
        dividerLine.setVisibility(choiceViewerTarget.getVisibility());

        if (choiceViewerTarget.getVisibility() == View.VISIBLE) {
            // On recreation the viewer fragment is restored by the fragment manager, and this code
            // only looks it up by tag.
            if (savedInstanceState == null) {
                ContactChoiceViewerFragment.ViewerFragmentBuilder builder = new ContactChoiceViewerFragment.ViewerFragmentBuilder();
                builder.setContactGid(contactGid);
                builder.setChoiceCache(getChoiceData());
                builder.setUpdate(true);
                builder.setShowUi(true);
                choiceViewerFragment = builder.create(ContactChoiceViewerFragment.class);
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.fragment_choice_container, choiceViewerFragment, "ContactGroupActivity_ContactChoiceViewerFragment")
                        .commit();
            } else {
                choiceViewerFragment = (ContactChoiceViewerFragment) getSupportFragmentManager()
                        .findFragmentByTag("ContactGroupActivity_ContactChoiceViewerFragment");
            }
        }
    }

    @Override
    protected boolean shouldInterceptBack() {
        return handleBackPressed();
    }

    @Override
    public void onBackPressed() {
        // If handleBackPressed consumes the press, the activity stays open. interceptBackPressed
        // delegates to the same check.
        if (handleBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected boolean shouldCreateSession() {
        return false;
    }

    @Override
    protected ContactCallbackView createDataLoader() {
        // This screen provides no selection callback view.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_z;
    }

    /**
     * 生成分组列表的Fragment
     */
    protected abstract AbsGroupListFragment createGroupListFragment();

    /**
     * 获取标题文字
     */
    protected abstract String getTitleText();

    /**
     * 获取选择模式
     */
    protected abstract int getChoiceMode();

    /**
     * 获取当前已经选择的数据集合
     */
    protected abstract ContactSelection getChoiceData();

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    @Override
    protected void parseIntent(Intent intent) {
        super.parseIntent(intent);
        contactGid = gid;
    }
}
