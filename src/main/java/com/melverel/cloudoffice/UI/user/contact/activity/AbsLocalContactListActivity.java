package com.melverel.cloudoffice.UI.user.contact.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.fragment.AbsLocalContactListFragment;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactChoiceViewerFragment;
import com.melverel.cloudoffice.Util.InstanceCache;

/**
 * 本地联系人列表页面的抽象类
 */

public abstract class AbsLocalContactListActivity extends ContactBaseActivityV2 {
    /**
     * 联系人列表
     */
    protected AbsLocalContactListFragment listFragment;


    /**
     * 绑定的ContactChoiceViewerFragment
     */
    protected ContactChoiceViewerFragment choiceViewerFragment;

    /**
     * 联系人选择模式
     */
    protected int choiceMode;

    /**
     * 联系人选择数据集合
     */
    protected ContactSelection choiceData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void parseIntent(Intent intent) {
        super.parseIntent(intent);
        if (intent != null) {
            // A missing extra gives mode 0, which hides the choice viewer.
            choiceMode = intent.getIntExtra("contact_choice_mode", 0);
        }
        // The selection is taken even when the intent is null. The copy keeps this screen's edits
        // separate from the instance the launcher stored.
        choiceData = ContactSelection.copyOf(InstanceCache.getInstance().take(ContactSelection.class));
    }

    @Override
    protected void initFragments(Bundle savedInstanceState) {
        super.initFragments(savedInstanceState);
        // A fresh start adds the list fragment. After recreation the restored fragment is found
        // again by its tag, so no duplicate is added.
        if (savedInstanceState == null) {
            listFragment = createListFragment();
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, listFragment, "AbsLocalContactListActivity_AbsLocalContactListFragment")
                    .commit();
        } else {
            listFragment = (AbsLocalContactListFragment) getSupportFragmentManager()
                    .findFragmentByTag("AbsLocalContactListActivity_AbsLocalContactListFragment");
        }
        setupChoiceViewer(savedInstanceState);
    }

    /**
     * 设置选择信息显示器
     */
    protected void setupChoiceViewer(Bundle savedInstanceState) {
        View choiceViewerTarget = findViewById(R.id.fragment_choice_container);
        // 根据选择模式决定是否显示已选信息栏
        switch (choiceMode) {
            case 0:
            case 3:
            case 8:
                choiceViewerTarget.setVisibility(View.GONE);
                break;
            case 9:
                choiceViewerTarget.setVisibility(View.VISIBLE);
                break;
            default:
                throw new IllegalArgumentException("\u672c\u5730\u8054\u7cfb\u4eba\u9875\u9762\u7684\u9009\u62e9\u6a21\u5f0f\u53c2\u6570\u4f20\u9519\u4e86\uff01\uff01\uff01\uff01");
        }

        if (choiceViewerTarget.getVisibility() == View.VISIBLE) {
            if (savedInstanceState == null) {
                ContactChoiceViewerFragment.ViewerFragmentBuilder builder = new ContactChoiceViewerFragment.ViewerFragmentBuilder();
                builder.setContactGid(contactGid);
                // The viewer shares the same selection instance that is passed to the list
                // fragment.
                builder.setChoiceCache(choiceData);
                builder.setShowUi(true);
                choiceViewerFragment = builder.create(ContactChoiceViewerFragment.class);

                getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.fragment_choice_container, choiceViewerFragment, "ContactLocalListActivity_ContactChoiceViewerFragment")
                        .commit();
            } else {
                choiceViewerFragment = (ContactChoiceViewerFragment) getSupportFragmentManager()
                        .findFragmentByTag("ContactLocalListActivity_ContactChoiceViewerFragment");
            }
        }
    }

    @Override
    protected ListView getFragmentListView() {
        // This relies on listFragment being set, which initFragments does before the list is
        // used.
        return listFragment.getListView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.aci;
    }

    /**
     * 生成联系人列表页面的Fragment
     */
    protected abstract AbsLocalContactListFragment createListFragment();

    /**
     * 启动联系人列表页面的Builder
     */
    public static class LocalListBuilder extends ContactBaseActivityV2.ActivityBuilder {

        /**
         * 联系人选择模式
         */
        protected int choiceMode = -1;

        /**
         * 联系人选择数据集合
         */
        private ContactSelection choiceData;

        public LocalListBuilder(Context context) {
            super(context);
        }

        public LocalListBuilder setChoiceData(ContactSelection choiceData) {
            this.choiceData = choiceData;
            return this;
        }

        public LocalListBuilder setChoiceMode(int choiceMode) {
            this.choiceMode = choiceMode;
            return this;
        }

        @Override
        protected Intent buildIntent() {
            MethodBeat.i(62719);
            // The selection is stored before the intent is built; the activity takes it back out
            // in parseIntent.
            if (choiceData != null) {
                InstanceCache.getInstance().put(choiceData);
            }
            Intent intent = super.buildIntent();

            if (choiceMode != -1) {
                intent.putExtra("contact_choice_mode", choiceMode);
            }
            MethodBeat.o(62719);
            return intent;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
