package com.melverel.cloudoffice.UI.user.contact.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.fragment.AbsContactListFragment;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactChoiceViewerFragment;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactCallbackView;
import com.melverel.cloudoffice.Util.InstanceCache;

/**
 * Hosts one list fragment and, for choice mode 2 only, a viewer of the current selection.
 */
public abstract class AbsContactListActivity extends ContactBaseActivity {
    protected AbsContactListFragment listFragment;
    protected ContactChoiceViewerFragment choiceViewerFragment;
    protected View choiceContainer;
    protected boolean hasChoiceViewer;
    protected ContactSelection choiceParams;

    protected int choiceMode;
    protected String choiceSign;
    protected String cateId;
    /**
     * Defaults to 0 when the intent does not carry contact_from.
     */
    protected int fromType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void parseIntent(Intent intent) {
        super.parseIntent(intent);
        if (intent != null) {
            // Mode defaults to 0, which hides the choice viewer.
            choiceMode = intent.getIntExtra("contact_choice_mode", 0);
            choiceSign = intent.getStringExtra("contact_choice_sign");
            fromType = intent.getIntExtra("contact_from", 0);
            cateId = intent.getStringExtra("contact_cate_id");
        }
        // Runs even when the intent is null; take returns the selection stored by the builder, or
        // null if none was put.
        choiceParams = InstanceCache.getInstance().take(ContactSelection.class);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            listFragment = createListFragment();
            // A subclass returning null fails at once rather than at the fragment transaction.
            if (listFragment == null) {
                throw new RuntimeException("AbsContactListFragment can't be null!");
            }
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, listFragment, "AbsContactListActivity_AbsContactListFragment").commit();

        } else {
            // After recreation the fragment manager restored the list, so it is found by tag;
            // creating a new one would stack a duplicate.
            listFragment = (AbsContactListFragment) getSupportFragmentManager().findFragmentByTag("AbsContactListActivity_AbsContactListFragment");
        }
        // Runs after the list fragment exists; both first launch and recreation pass through here.
        initChoiceViewer(savedInstanceState);
    }

    private void initChoiceViewer(Bundle savedInstanceState) {
        choiceContainer = findViewById(R.id.fragment_choice_container);
        // Only modes 0 to 3 are accepted; other values throw. Only mode 2 shows the viewer.
        switch (choiceMode) {
            case 0:
            case 1:
            case 3:
                choiceContainer.setVisibility(View.GONE);
                break;
            case 2:
                choiceContainer.setVisibility(View.VISIBLE);
                break;
            default:
                throw new IllegalArgumentException("联系人页面的选择模式参数传错了！！！！");
        }
        if (choiceContainer.getVisibility() == View.VISIBLE) {
            hasChoiceViewer = true;
            if (savedInstanceState == null) {
                ContactChoiceViewerFragment.ViewerFragmentBuilder viewerFragmentBuilder = new ContactChoiceViewerFragment.ViewerFragmentBuilder();
                viewerFragmentBuilder.setContactGid(gid);
                // Hands the viewer the same selection given to the list fragment, so both start
                // from one cache.
                viewerFragmentBuilder.setChoiceCache(choiceParams);
                viewerFragmentBuilder.setShowUi(true);
                choiceViewerFragment = viewerFragmentBuilder.create(ContactChoiceViewerFragment.class);
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_choice_container, choiceViewerFragment, "AbsContactListActivity_ContactChoiceViewerFragment").commit();
            } else {
                choiceViewerFragment = (ContactChoiceViewerFragment) getSupportFragmentManager().findFragmentByTag("AbsContactListActivity_ContactChoiceViewerFragment");
            }
        } else {
            hasChoiceViewer = false;
        }
    }

    @Override
    protected boolean shouldCreateSession() {
        return false;
    }

    @Override
    protected ContactCallbackView createDataLoader() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.aa5;
    }

    protected abstract AbsContactListFragment createListFragment();

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this,hasFocus);
    }

    public static class ContactListActivityBuilder extends ContactBaseActivity.ContactBaseBuilder {
        /**
         * -1 means unset: the mode extra is then left out and parseIntent falls back to 0.
         */
        protected int choiceMode = -1;
        private ContactSelection choiceParams;
        private String choiceSign;
        private String cateId;
        /**
         * Never set by any builder method here, so contact_from is always written as 0 unless a
         * subclass changes it.
         */
        private int fromType = 0;

        public ContactListActivityBuilder(Context context) {
            super(context);
        }

        public ContactListActivityBuilder setChoiceMode(int choiceMode) {
            this.choiceMode = choiceMode;
            return this;
        }

        public ContactListActivityBuilder setChoiceParams(ContactSelection choiceParams) {
            this.choiceParams = choiceParams;
            return this;
        }

        public ContactListActivityBuilder setChoiceSign(String choiceSign) {
            this.choiceSign = choiceSign;
            return this;
        }

        public ContactListActivityBuilder setCateId(String cateId) {
            this.cateId = cateId;
            return this;
        }

        @Override
        protected Intent buildIntent() {
            MethodBeat.i(62873);
            Intent intent = super.buildIntent();
            if (choiceMode != -1) {
                intent.putExtra("contact_choice_mode", choiceMode);
            }
            intent.putExtra("contact_choice_sign", choiceSign);
            intent.putExtra("contact_cate_id", cateId);
            intent.putExtra("contact_from", fromType);
            if (choiceParams != null) {
                // The selection goes through InstanceCache rather than the intent; the started
                // activity takes it back out in parseIntent.
                InstanceCache.getInstance().put(choiceParams);
            }
            MethodBeat.o(62873);
            return intent;
        }
    }
}
