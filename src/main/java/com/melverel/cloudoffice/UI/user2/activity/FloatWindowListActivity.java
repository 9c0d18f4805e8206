package com.melverel.cloudoffice.UI.user2.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user2.adapter.FloatWindowListAdapter;
import com.melverel.cloudoffice.UI.user2.model.FloatWindowModel;
import com.melverel.cloudoffice.UI.user2.utils.FloatWindowManager;
import com.melverel.cloudoffice.UI.user2.utils.ReadFloatWindowUtils;

import java.util.List;

/**
 * Lists the queried float windows full-screen; tapping the root layout closes it, and the floating
 * window stays hidden while this screen is in front.
 */
public class FloatWindowListActivity extends AppCompatActivity {
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(41633);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cd);
        ButterKnife.bind(this);
        // The list is read once here and not refreshed on resume.
        List<FloatWindowModel> data = FloatWindowManager.getInstance().queryWindows();
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.setAdapter(new FloatWindowListAdapter(this, data));
        // Tapping anywhere on the root layout outside the list finishes the activity.
        rlContent.setOnClickListener(
                v -> onRootClick(v)
        );
        MethodBeat.o(41633);
    }

    private void onRootClick(View v) {
        MethodBeat.i(41637);
        finish();
        MethodBeat.o(41637);
    }

    @Override
    protected void onResume() {
        MethodBeat.i(41634);
        super.onResume();
        // Hide the floating window while this list is visible so the two do not overlap; onPause
        // shows it again.
        ReadFloatWindowUtils.getInstance().hide();
        MethodBeat.o(41634);
    }

    @Override
    protected void onPause() {
        MethodBeat.i(41635);
        super.onPause();
        ReadFloatWindowUtils.getInstance().show();
        // Uses the same transition pair as launch(), so entering and leaving animate alike.
        overridePendingTransition(R.anim.ak, R.anim.al);
        MethodBeat.o(41635);
    }

    public static void launch(Context context) {
        MethodBeat.i(41636);
        // A null context is ignored rather than throwing.
        if (context == null) {
            MethodBeat.o(41636);
            return;
        }
        Intent i = new Intent(context, FloatWindowListActivity.class);
        // Starting an activity from a non-activity context (application or service) needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(i);
        // overridePendingTransition only exists on Activity, so a non-activity caller gets the
        // default animation.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.ak, R.anim.al);
        }
        MethodBeat.o(41636);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
