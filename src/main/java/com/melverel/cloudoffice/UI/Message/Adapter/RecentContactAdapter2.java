package com.melverel.cloudoffice.UI.Message.Adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.builder.RecentContactListBuilder;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;
import com.melverel.cloudoffice.UI.Message.entity.RecentListResult;
import com.melverel.cloudoffice.UI.Message.entity.RecentContactSortItem;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.dimens.DensityUtil;

import java.util.List;

/**
 * Recent contact list that adds status badges on type-4 rows and, under sort type 1, reapplies
 * saved group flags.
 */
public class RecentContactAdapter2 extends AbsChatContactAdapter {
    public RecentContactAdapter2(Context c) {
        super(c);
        MethodBeat.i(57761);
        horizontalPadding = DensityUtil.dp2px(c, 3.0F);
        verticalPadding = DensityUtil.dp2px(c, 1.0F);
        // The chat mode is read once here; later setting changes do not reach this instance.
        chatMode = SettingManager.getInstance().getChatSettings().getChatMode();
        MethodBeat.o(57761);
    }

    private int horizontalPadding;
    private int verticalPadding;

    @Override
    public void updateContacts(List<RecentContact> items) {
        MethodBeat.i(57762);
        restrictedAccount = false;

        RecentContactListBuilder builder = new RecentContactListBuilder(context);
        RecentListResult result = builder.buildRecentList(this.folded, items);
        fixedCount = result.getFixedCount();
        // Locked on the adapter so flag updates and the pruning of empty rows do not interleave
        // with other synchronized users of sortFlags.
        synchronized (this) {
            if (SettingManager.getInstance().getChatSettings().getSortType() == 1) {
                if (sortFlags != null && !sortFlags.isEmpty()) {
                    for (int i = 0; i < result.getItems().size(); i++) {
                        RecentContactSortItem contactSortItem = result.getItems().get(i);
                        if (contactSortItem != null) {
                            // A group whose key matches this string has no usable order, so its
                            // flag is kept under key -99.
                            if (contactSortItem.getKey() != null && contactSortItem.getKey().equals(context.getString(R.string.aom))) {
                                // 该分组的标记保存在键 -99 下
                                if (this.sortFlags.containsKey(-99)) {
                                    contactSortItem.setFlag(this.sortFlags.get(-99));
                                }
                            } else if (this.sortFlags.containsKey(contactSortItem.getOrder())) {
                                contactSortItem.setFlag(this.sortFlags.get(contactSortItem.getOrder()));
                            }
                        }
                    }
                }

                //去除所有空白项
                List<RecentContactSortItem> removeList = com.annimon.stream.Stream.of(result.getItems())
                        .filter((com.annimon.stream.function.Predicate<RecentContactSortItem>) item -> {
                            return isEmptyContact(item);
                        })
                        .collect(com.annimon.stream.Collectors.toList());

                if (removeList != null && !removeList.isEmpty()) {
                    result.getItems().removeAll(removeList);
                }
            }
        }

        setSortItems(result.getItems());

        MethodBeat.o(57762);
    }

    /**
     * A row is empty when its flag is 0 and it holds no contact.
     */
    private static boolean isEmptyContact(RecentContactSortItem item) {
        MethodBeat.i(57765);

        boolean b = item.getFlag() == 0 && item.getRecentContact() == null;

        MethodBeat.o(57765);
        return b;
    }

    @Override
    protected void bindItem(RecentContact dataSource, TextView status, TextView referrer, int position, View separator) {
        MethodBeat.i(57763);

        // Only type 4 rows show a status badge and a referrer marker; all other types hide both.
        if (dataSource.getType() == 4) {
            status.setVisibility(View.VISIBLE);

            int resId = getBadgeText(dataSource.getResumeStatus());
            // A status without a text mapping keeps whatever text the recycled view already had.
            if (resId != 0) {
                status.setText(resId);
            }
            status.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            status.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            status.setBackgroundResource(getBadgeBackground(dataSource.getResumeStatus()));
            status.setTextColor(getBadgeColor(dataSource.getResumeStatus()));
            if (dataSource.getReferrer() > 0) {

                referrer.setVisibility(View.VISIBLE);
            } else {

                referrer.setVisibility(View.GONE);
            }
        } else {
            status.setVisibility(View.GONE);
            referrer.setVisibility(View.GONE);
        }

        // The last row hides its separator.
        separator.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
        MethodBeat.o(57763);
    }

    /**
     * Statuses 1-3 share one color, 4, -1 and -2 another, and 5 and unknown values a third; 6
     * returns 0, a fully transparent color.
     */
    private int getBadgeColor(int status) {
        MethodBeat.i(57764);

        switch (status) {
            case 1:
            case 2:
            case 3: {
                int color = YYWCloudOfficeApplication.getInstance().getResources().getColor(R.color.ea);
                MethodBeat.o(57764);
                return color;
            }
            case 4:
            case -1:
            case -2: {
                int color = YYWCloudOfficeApplication.getInstance().getResources().getColor(R.color.f7);
                MethodBeat.o(57764);
                return color;
            }
            case 5: {
                int color = YYWCloudOfficeApplication.getInstance().getResources().getColor(R.color.g4);
                MethodBeat.o(57764);
                return color;
            }
            case 6: {
                MethodBeat.o(57764);
                return 0;
            }
            default: {
                int color = YYWCloudOfficeApplication.getInstance().getResources().getColor(R.color.g4);
                MethodBeat.o(57764);
                return color;
            }
        }

    }

    /**
     * Returns 0 for unknown statuses, which the caller treats as leaving the text unchanged.
     */
    private int getBadgeText(int status) {

        switch (status) {
            case 1:
                return R.string.cc6;
            case 2:
                return R.string.cci;
            case 3:
                return R.string.cgl;
            case 4:
                return R.string.cc1;
            case 5:
                return R.string.dfd;
            case 6:
                return R.string.cc5;
            case 0:
                return R.string.ceq;
            case -1:
                return R.string.cer;
            case -2:
                return R.string.cb7;
            default:
                return 0;
        }
    }

    /**
     * Returns 0 for status 6, which clears the background, mirroring the color for that status.
     */
    private int getBadgeBackground(int status) {
        switch (status) {
            case 1:
            case 2:
            case 3:
                return R.drawable.oy;
            case 4:
            case -1:
            case -2:
                return R.drawable.p0;
            case 5:
                return R.drawable.oz;
            case 6:
                return 0;
            default:
                return R.drawable.oz;
        }
    }


}
