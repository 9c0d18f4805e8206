package com.melverel.cloudoffice.UI.Me.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Fragment.BindCircleListFragment;

/**
 * Lists the circles an organisation admin can bind; the list itself is BindCircleListFragment.
 */
public class BindCircleActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, BindCircleActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only added on a first start; after recreation the fragment manager restores it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, BindCircleListFragment.newInstance()).commit();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.f0;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }
}
