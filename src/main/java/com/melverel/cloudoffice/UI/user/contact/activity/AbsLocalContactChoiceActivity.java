package com.melverel.cloudoffice.UI.user.contact.activity;

import android.content.Context;
import android.content.Intent;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.fragment.AbsLocalContactListFragment;
import com.melverel.cloudoffice.UI.user.contact.fragment.LocalContactChoiceFragment;

/**
 * 本地联系人选择主页面的抽象类
 *
 */
public abstract class AbsLocalContactChoiceActivity extends AbsLocalContactListActivity implements LocalContactChoiceFragment.LocalChoiceListener {

    /**
     * 联系人选择标识
     */
    protected String choiceSign;

    /**
     * Only choiceSign is read here. The mode and the selection are read by the superclass.
     */
    @Override
    protected void parseIntent(Intent intent) {
        super.parseIntent(intent);
        if (intent != null) {
            choiceSign = intent.getStringExtra("contact_choice_sign");
        }
    }

    @Override
    protected AbsLocalContactListFragment createListFragment() {
        LocalContactChoiceFragment.LocalChoiceFragmentBuilder builder = new LocalContactChoiceFragment.LocalChoiceFragmentBuilder();
        builder.setContactGid(contactGid);
        builder.setChoiceMode(choiceMode);
        builder.setChoiceSign(choiceSign);
        // choiceData is the copy made in AbsLocalContactListActivity.parseIntent, so the list
        // and the viewer share one instance.
        builder.setChoiceCache(choiceData);
        return builder.create(LocalContactChoiceFragment.class);
    }

    /**
     * Returns null unless the choice mode shows the viewer, which happens only for mode 9.
     */
    protected ContactSelection getChoiceViewerData() {
        ContactSelection selection = null;
        if (choiceViewerFragment != null) {
            selection = choiceViewerFragment.getChoiceCache();
        }
        return selection;
    }

    /**
     * 启动本地联系人选择页面的Builder
     */
    public static class LocalChoiceBuilder extends LocalListBuilder {

        protected String choiceSign;

        public LocalChoiceBuilder(Context context) {
            super(context);
        }

        public LocalChoiceBuilder setChoiceSign(String choiceSign) {
            this.choiceSign = choiceSign;
            return this;
        }

        @Override
        protected Intent buildIntent() {
            MethodBeat.i(62758);
            // The superclass buildIntent puts the choice data into InstanceCache and adds the
            // mode; the sign is added on top of that.
            Intent intent = super.buildIntent();
            intent.putExtra("contact_choice_sign", choiceSign);
            MethodBeat.o(62758);
            return intent;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
