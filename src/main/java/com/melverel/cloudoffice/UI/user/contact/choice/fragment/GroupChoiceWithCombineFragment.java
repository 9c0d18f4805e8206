package com.melverel.cloudoffice.UI.user.contact.choice.fragment;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.DisplayUtil;

public class GroupChoiceWithCombineFragment extends FilterAccountAndEmptyGroupChoiceFragment {

    protected View headerView;

    protected View groupHeaderView;

    @Override
    protected void setupListView(ListView listView) {
        MethodBeat.i(64382);
        // Header with the combine entry is added only in choice mode 160; other modes get no
        // header.
        if (choiceMode == 160) {
            headerView = View.inflate(getActivity(), R.layout.abz, null);
            groupHeaderView = headerView.findViewById(R.id.contact_list_header_group);
            // 90dp is converted to pixels, e.g. 270px on a screen with density 3.0.
            int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90.0F, getActivity().getResources().getDisplayMetrics());
            com.amulyakhare.textdrawable.TextDrawable.IBuilder facePaletteDisplayOptions2 = com.amulyakhare.textdrawable.TextDrawable.builder().beginConfig().withBorder(0).endConfig().roundRect(iconSize);
            int headerTextColor = DisplayUtil.getThemeColor(getActivity());
            Drawable icon = facePaletteDisplayOptions2.build(getResources().getString(R.string.aiq), headerTextColor);
            ImageView faceCombine = (ImageView) headerView.findViewById(R.id.face_combine);
            faceCombine.setImageDrawable(icon);
            // The header must be added before the adapter is set on older ListView versions, so
            // this setup belongs before the adapter.
            listView.addHeaderView(headerView);

            groupHeaderView.setOnClickListener(v -> onCombineClicked(v));
        }
        MethodBeat.o(64382);
    }

    private void onCombineClicked(View v) {
        MethodBeat.i(64383);
        showCombineFragment();
        MethodBeat.o(64383);
    }

}
