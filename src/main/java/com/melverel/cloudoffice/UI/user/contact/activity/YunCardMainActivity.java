package com.melverel.cloudoffice.UI.user.contact.activity;

import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactBaseFragmentV2;
import com.melverel.cloudoffice.UI.user.contact.fragment.YunCardMainFragment;

public class YunCardMainActivity extends ContactBaseActivityV2 {

    private YunCardMainFragment mainFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(62828);
        super.onCreate(savedInstanceState);

        // The field is always null when onCreate starts, so only this branch runs. replace also
        // drops any fragment restored into the container.
        if (mainFragment == null) {
            ContactBaseFragmentV2.ArgsBuilder argsBuilder = new ContactBaseFragmentV2.ArgsBuilder();
            argsBuilder.setContactGid(contactGid);
            mainFragment = argsBuilder.create(YunCardMainFragment.class);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, mainFragment).commit();
        }else {
            mainFragment = (YunCardMainFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        }
        MethodBeat.o(62828);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.a9y;
    }

    @Override
    protected int getTitleResId() {
        return R.string.dhc;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
