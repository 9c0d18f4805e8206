package com.melverel.cloudoffice.UI.Note.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Note.Fragment.NoteListFragment;
import com.melverel.cloudoffice.UI.Note.Model.NotePadCategory;

/**
 * Lists notes that have images, hosting a NoteListFragment and showing its reported count.
 */
public class NoteSearchPicActivity extends BaseActivity {
    @BindView(R.id.tv_count)
    TextView tvCount;

    public static void start(Activity activity) {
        MethodBeat.i(35088);
        activity.startActivity(new Intent(activity, NoteSearchPicActivity.class));
        MethodBeat.o(35088);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(35089);
        super.onCreate(savedInstanceState);
        // Category id 0 with a fixed name is passed to the fragment together with mode 2.
        Object restored = getSupportFragmentManager().findFragmentById(R.id.layout_fragment_group);
        if (restored instanceof NoteListFragment) {
            ((NoteListFragment) restored).setCountListener(count -> updateCount(count));
        } else {
            NotePadCategory category = new NotePadCategory();
            category.setCid(0);
            category.setCname(getString(R.string.bz4));
            NoteListFragment fragment = new NoteListFragment(category, 2);
            fragment.setCountListener(count -> updateCount(count));
            // commitNowAllowingStateLoss adds the fragment synchronously, so it exists before onCreate
            // returns, and does not throw if state was already saved.
            getSupportFragmentManager().beginTransaction().add(R.id.layout_fragment_group, fragment).commitNowAllowingStateLoss();
        }
        MethodBeat.o(35089);
    }

    // Shows the result count, hidden when there is none.
    private void updateCount(int count) {
        MethodBeat.i(35090);
        this.tvCount.setText(getString(R.string.byw, Integer.valueOf(count)));
        // A zero or negative count removes the label from layout.
        this.tvCount.setVisibility(count <= 0 ? View.GONE : View.VISIBLE);
        MethodBeat.o(35090);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.d7;
    }

    @Override
    protected int getTitleResId() {
        return R.string.c5o;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
