package com.melverel.cloudoffice.UI.Calendar.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarGroupInfo;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarPage;
import com.melverel.cloudoffice.UI.Task.entity.TagClickableSpan.OnTagClickListener;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.KeywordHighlighter;
import com.melverel.cloudoffice.Util.locale.LocaleManager;
import com.melverel.cloudoffice.Util.rxutil.RxUtils;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.imagetransform.RoundedCornersTransform;

/**
 * List adapter for calendar schedule entries; each row shows a relative add time, a group or
 * avatar icon, and highlighted content.
 */
public class ScheduleItemAdapter extends BaseListAdapter<CalendarPage.CalendarMineModel> {

    private ScheduleItemListener clickListener;
    private Context adapterContext;
    private boolean groupMode;
    private String uid;
    private OnTagClickListener taskListener;

    public ScheduleItemAdapter(Context context) {
        super(context);
        MethodBeat.i(43825);
        adapterContext = context;
        // The choice between the two multi-item icons is made once here from the locale, so a
        // locale change takes effect only for adapters created afterwards.
        groupMode = LocaleManager.getInstance(context).isEnglishLocale();
        // The gid is normalised to "" when absent so the equals check in bindGroupIcon never
        // dereferences null.
        uid = YYWCloudOfficeApplication.getInstance().getCurrentUser().resolveCurrentGid();
        if (uid == null) {
            uid = "";
        }
        MethodBeat.o(43825);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a02;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        MethodBeat.i(43826);
        CalendarPage.CalendarMineModel item = items.get(position);
        View rootLayout = holder.findView(R.id.root_layout);
        ImageView iconView = holder.findView(R.id.group_icon);
        TextView contentView = holder.findView(R.id.content);
        TextView timeView = holder.findView(R.id.time);
        // getAddTime is in seconds; multiplied by 1000L as a long so large values don't overflow
        // int arithmetic, e.g. 1700000000 becomes 1700000000000 ms.
        timeView.setText(DateFormatUtil.getInstance().formatTimeAgoShort(item.getAddTime() * 1000L));
        bindGroupIcon(iconView, item);
        // A missing group info passes "" instead of a gid, so highlighting still runs for items
        // without a group.
        contentView.setText(KeywordHighlighter.getInstance().highlight(item.getTopicList() == null ? "" : item.getTopicList().getTagNamesText(), item.getContent(),
                item.getGpInfo() == null ? "" : item.getGpInfo().getGid(), taskListener));
        // Rows are recycled, so a click subscription is made on every bind and always captures the
        // item currently shown.
        RxUtils.subscribeClick(rootLayout, aVoid -> onRootClick(item, aVoid));
        MethodBeat.o(43826);
        return convertView;
    }

    private void onRootClick(CalendarPage.CalendarMineModel item, Void aVoid) {
        MethodBeat.i(43828);
        if (clickListener != null) {
            clickListener.onItemClick(item);
        }
        MethodBeat.o(43828);
    }

    /**
     * Multi items always show a fixed icon; other items show the group avatar only when a group
     * exists, differs from the current user's gid and has a non-empty avatar URL, otherwise the
     * icon is hidden.
     */
    private void bindGroupIcon(ImageView iconView, CalendarPage.CalendarMineModel item) {
        MethodBeat.i(43827);
        if (item.isMulti()) {
            if (groupMode) {
                iconView.setImageDrawable(ContextCompat.getDrawable(adapterContext, R.mipmap.tl));
            } else {
                iconView.setImageDrawable(ContextCompat.getDrawable(adapterContext, R.mipmap.g_));
            }
            iconView.setVisibility(View.VISIBLE);
        } else {
            CalendarGroupInfo groupInfo = item.getGpInfo();
            if (groupInfo == null) {
                iconView.setVisibility(View.GONE);
            } else {
                // Items from the user's own group carry no icon.
                if (uid.equals(groupInfo.getGid())) {
                    iconView.setVisibility(View.GONE);
                } else {
                    if (TextUtils.isEmpty(groupInfo.getAvatarUrl())) {
                        iconView.setVisibility(View.GONE);
                    } else {
                        // The raw avatar URL is passed separately from the resolved one, and
                        // corners are rounded at 4dp.
                        GlideApp.with(adapterContext).load(ImageUrlHelper.getInstance().resolve(groupInfo.getAvatarUrl()))
                                .signature(new com.bumptech.glide.signature.ObjectKey(groupInfo.getAvatarUrl())).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                                .transform(new RoundedCornersTransform(adapterContext, DisplayUtil.dpToPx(adapterContext, 4.0F), 0)).into(iconView);
                        iconView.setVisibility(View.VISIBLE);
                    }

                }
            }
        }
        MethodBeat.o(43827);
    }

    public interface ScheduleItemListener {
        void onItemClick(CalendarPage.CalendarMineModel item);
    }

    public void setOnItemClickListener(ScheduleItemListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    /**
     * A null listener is ignored, so once set it cannot be cleared through this method.
     */
    public void setTaskListener(OnTagClickListener taskListener) {
        if (taskListener != null) {
            this.taskListener = taskListener;
        }
    }

}
