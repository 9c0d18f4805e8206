package com.melverel.cloudoffice.UI.Search.Fragment;

import android.os.Bundle;
import android.view.View;

import com.annimon.stream.Optional;
import com.tencent.matrix.trace.core.MethodBeat;

public class TopicSearchFragment extends SearchFragmentV2 {
    private int type;

    /**
     * Arguments are read back in onCreate; the keys here must match those reads exactly.
     */
    public static TopicSearchFragment newInstance(String str, int i, int i2) {
        MethodBeat.i(70609);
        TopicSearchFragment topicSearchFragment = new TopicSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_common_gid", str);
        bundle.putInt("type", i);
        bundle.putInt("module", i2);
        // Topic searches turn off the empty view and pass -1 as the layout resource.
        bundle.putBoolean("isShowEmpty", false);
        bundle.putInt("layoutResource", -1);
        topicSearchFragment.setArguments(bundle);
        MethodBeat.o(70609);
        return topicSearchFragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        MethodBeat.i(70610);
        super.onCreate(bundle);
        // getArguments() is only non-null when the fragment was built through newInstance or
        // otherwise given arguments.
        this.gid = getArguments().getString("key_common_gid");
        this.type = getArguments().getInt("type");
        MethodBeat.o(70610);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        MethodBeat.i(70611);
        super.onActivityCreated(bundle);
        MethodBeat.o(70611);
    }

    @Override
    protected void showEmptyState() {
        MethodBeat.i(70612);
        super.showEmptyState();
        // The tip-and-clear bar is never shown for topic searches.
        Optional.ofNullable(this.layout_tip_and_clear).ifPresent(view -> hideView(view));
        MethodBeat.o(70612);
    }

    /**
     * Hides the view with GONE, so the bar takes no layout space.
     */
    private static void hideView(View view) {
        MethodBeat.i(70613);
        view.setVisibility(View.GONE);
        MethodBeat.o(70613);
    }
}
