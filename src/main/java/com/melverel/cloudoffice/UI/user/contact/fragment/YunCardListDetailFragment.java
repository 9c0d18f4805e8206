package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.view.LayoutInflater;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.model.CardModel;
import com.melverel.cloudoffice.Util.DateFormatUtil;

/**
 * Card list variant that puts a card summary header above the list and turns off caching.
 */
public class YunCardListDetailFragment extends YunCardMainListFragment {

    @Override
    protected void showTip(int itemCount, int countForPrice,CardModel yunCard) {
        MethodBeat.i(64862);
        // The header is inflated at most once; later calls, or calls without a card, change
        // nothing.
        if (yunCard != null && tipView == null) {
            tipView = LayoutInflater.from(getActivity()).inflate(R.layout.ah0, null);
            TextView yunCardCodeView = (TextView) tipView.findViewById(R.id.yun_card_code);
            TextView endTimeView = (TextView) tipView.findViewById(R.id.end_time);
            TextView userCountView = (TextView) tipView.findViewById(R.id.user_count);
            yunCardCodeView.setText(getString(R.string.dh7, yunCard.getCardCode()));
            endTimeView.setText(getString(R.string.dhh,
                    DateFormatUtil.getInstance().formatRecentDate(yunCard.getExpireTime() * 1000L)));
            userCountView.setText(getString(R.string.dho, yunCard.getUsageText()));
            // Index 0 puts the header above the list in the container.
            mViewContainer.addView(tipView, 0);
        }
        MethodBeat.o(64862);
    }

    @Override
    protected boolean shouldCache() {
        return false;
    }
}
