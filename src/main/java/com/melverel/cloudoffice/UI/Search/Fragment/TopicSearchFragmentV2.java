package com.melverel.cloudoffice.UI.Search.Fragment;

import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Same arguments as the parent factory; only the concrete class differs.
 */
public class TopicSearchFragmentV2 extends TopicSearchFragment {
    /**
     * Keys must stay identical to TopicSearchFragment.newInstance, because the inherited onCreate
     * reads them.
     */
    public static TopicSearchFragmentV2 newInstanceV2(String str, int i, int i2) {
        MethodBeat.i(70618);
        TopicSearchFragmentV2 topicSearchFragmentV2 = new TopicSearchFragmentV2();
        Bundle bundle = new Bundle();
        bundle.putString("key_common_gid", str);
        bundle.putInt("type", i);
        bundle.putInt("module", i2);
        bundle.putBoolean("isShowEmpty", false);
        bundle.putInt("layoutResource", -1);
        topicSearchFragmentV2.setArguments(bundle);
        MethodBeat.o(70618);
        return topicSearchFragmentV2;
    }
}
