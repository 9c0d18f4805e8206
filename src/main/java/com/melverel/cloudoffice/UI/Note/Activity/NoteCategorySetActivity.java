/*
 * Hosts NoteCategorySetFragment in the container of layout g2, under a title taken from resources;
 * launch starts it from any context.
 */
package com.melverel.cloudoffice.UI.Note.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarBaseActivity;
import com.melverel.cloudoffice.UI.Note.Fragment.NoteCategorySetFragment;

/**
 * 笔记分类管理页：承载 NoteCategorySetFragment（排序、改名、删除分类）。
 */
public class NoteCategorySetActivity extends CalendarBaseActivity {

    View mLoading;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, NoteCategorySetActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a configuration change the fragment manager restores the fragment under its tag,
        // so it is added only when absent; otherwise two copies would stack in the container.
        // commitNow runs the transaction before onCreate returns.
        if (getSupportFragmentManager().findFragmentByTag(NoteCategorySetFragment.TAG) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.layout_fragment_group, new NoteCategorySetFragment(), NoteCategorySetFragment.TAG)
                    .commitNowAllowingStateLoss();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.g2;
    }

    @Override
    protected int getTitleResId() {
        return R.string.byg;
    }
}
