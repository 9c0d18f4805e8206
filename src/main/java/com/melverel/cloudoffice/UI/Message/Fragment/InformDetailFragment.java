package com.melverel.cloudoffice.UI.Message.Fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;

/**
 * 通知公告详情Fragment
 */

public class InformDetailFragment extends BaseInformH5Fragment {

    /**
     * Same argument layout as InformPostFragment. fid is stored only when non-empty, so readers
     * see the key as absent rather than blank. cross is always stored.
     */
    public static InformDetailFragment newInstance(String gid, String tid, String fid,
                                                   boolean cross) {
        MethodBeat.i(60023);
        InformDetailFragment informDetailFragment = new InformDetailFragment();
        Bundle args = new Bundle();
        args.putString("gid", gid);
        args.putString("tid", tid);
        if (!TextUtils.isEmpty(fid)) {
            args.putString("fid", fid);
        }
        args.putBoolean("cross", cross);
        informDetailFragment.setArguments(args);
        MethodBeat.o(60023);
        return informDetailFragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(60024);
        super.onActivityCreated(savedInstanceState);
        // This detail page is read-only (canEdit returns false), so the bottom editor menu is
        // hidden.
        mBottomEditMenus.setVisibility(View.GONE);
        MethodBeat.o(60024);
    }

    @Override
    public String getUrl() {
        MethodBeat.i(60025);
        String url = buildUrl(R.string.no, gid);
        // tid must have at least one character. Its first character is dropped, so tid "x123"
        // gives "tid=123". fid is appended straight after the built prefix.
        url += fid + "&" + "tid=" + tid.substring(1, tid.length());
        MethodBeat.o(60025);
        return url;
    }

    public String buildUrl(int mark, String gid) {
        MethodBeat.i(60026);
        StringBuffer urlBuilder = new StringBuffer();
        urlBuilder.append(SettingManager.getInstance().getConfigureSettings().isRcDomain() ? "http://cloud-rc.example/" : "https://cloud.example/");
        appendHost(urlBuilder);
        // The URL is assembled in this order: base, host resource, "26.0.0", "/gid/", then the
        // string named by mark. For example, gid "g1" gives ".../26.0.0/g1/" followed by that
        // string.
        urlBuilder.append("26.0.0").append("/" + gid + "/").append(YYWCloudOfficeApplication.getInstance().getString(mark));
        MethodBeat.o(60026);
        return urlBuilder.toString();
    }

    public void appendHost(StringBuffer stringBuffer) {
        MethodBeat.i(60027);
        stringBuffer.append(YYWCloudOfficeApplication.getInstance().getString(R.string.cr4));
        MethodBeat.o(60027);
    }

    @Override
    public void onUrlOverridden(String url) {
        MethodBeat.i(60028);
        super.onUrlOverridden(url);
        // The base class sees the URL first, then WebUtils handles it with the host activity.
        WebUtils.handleUrl(getActivity(), url);
        MethodBeat.o(60028);
    }

    protected boolean canEdit() {
        return false;
    }
}
