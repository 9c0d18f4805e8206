package com.melverel.cloudoffice.UI.CRM.Adapter;

import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicFeed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Activity.DynamicPictureActivity;
import com.melverel.cloudoffice.UI.CRM.event.DynamicPage;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.View.CircleImageView;
import com.melverel.cloudoffice.View.DynamicTextView;

import java.util.Date;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * List adapter for CRM dynamic feeds; addAll keeps at most one entry per (nid, gid) pair.
 */
public class CrmDynamicAdapter extends BaseListAdapter<DynamicFeed> {

    public CrmDynamicAdapter(Context context) {
        super(context);
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        MethodBeat.i(51947);
        final DynamicFeed item = getItem(position);
        // Fill item view data.
        final ImageView userFace = (ImageView) holder.findView(R.id.dynamic_user_face);
        TextView creatorName = (TextView) holder.findView(R.id.dynamic_creator_name);
        ViewSwitcher atSwitcher = (ViewSwitcher) holder.findView(R.id.dynamic_at_switcher);
        ImageView atPic = (ImageView) holder.findView(R.id.dynamic_at_pic);

        TextView atContent = (TextView) holder.findView(R.id.dynamic_at_content);
        final DynamicTextView contentView = (DynamicTextView) holder.findView(R.id.dynamic_content);
        final TextView createTimeView = (TextView) holder.findView(R.id.dynamic_createTime);
        CircleImageView icCompanyAvatarW = (CircleImageView) holder.findView(R.id.iv_company_avatar);

        holder.findView(R.id.root_layout);
        View divder = holder.findView(R.id.divider);
        // A feed counts as personal when its gid equals the numeric current user code; parseInt
        // throws if that code is not a plain integer.
        boolean isPersonal = item.getGid() == Integer.parseInt(YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
        if (isPersonal) {
            icCompanyAvatarW.setVisibility(View.GONE);
        } else {
            icCompanyAvatarW.setVisibility(View.VISIBLE);
            // Falls back to the current group when the feed's group is not among the user's
            // groups, so a company avatar is always loaded.
            AccountManager2.AccountGroup group = YYWCloudOfficeApplication.getInstance().getCurrentUser().findGroup(String.valueOf(item.getGid()));
            if (group == null) {
                group = YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentGroup();
            }
            GlideApp.with(context)
                    .asBitmap()
                    .load((Object) ImageUrlHelper.getInstance().buildUrl(UrlUtils.resolveUrl(group.getUrl())))
                    .signature(new com.bumptech.glide.signature.ObjectKey(UrlUtils.resolveUrl(group.getUrl())))
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                    .into(icCompanyAvatarW);
        }
        GlideApp.with(context)
                .asBitmap()
                .load((Object) ImageUrlHelper.getInstance().buildUrl(UrlUtils.resolveUrl(item.getUserFace())))
                .transform(new jp.wasabeef.glide.transformations.RoundedCornersTransformation(DisplayUtil.dp2px(context, 6.0F), 0))
                .placeholder(R.drawable.a08)
                .signature(new com.bumptech.glide.signature.ObjectKey(UrlUtils.resolveUrl(item.getUserFace())))
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                .into(userFace);
        creatorName.setText(item.getUserName());
        createTimeView.setText(DateFormatUtil.getInstance().formatDateTimeWithTime(new Date(item.getUserPtime())));
        // Shows the attachment side of the switcher when there is an image or a link; images win
        // over the link's own image.
        if (item.getImages().size() > 0 || item.getUrlInfo() != null) {
            atSwitcher.setVisibility(View.VISIBLE);
            atSwitcher.setDisplayedChild(0);
            String uri;
            if (item.getImages().size() > 0) {
                uri = item.getImages().get(0).getUrl480();
            } else if (!TextUtils.isEmpty(item.getUrlInfo().getImageUrl())) {
                uri = item.getUrlInfo().getImageUrl();
            } else {
                // Used only when the link carries no image of its own.
                uri = "drawable:///2131231343";
            }

            GlideApp.with(context)
                    .load(ImageUrlHelper.getInstance().buildUrl(uri))
                    .placeholder(R.drawable.a35)
                    .into(atPic);

        } else {
            // Clears any image a recycled row left in atPic before showing the text child instead.
            GlideApp.with(context).clear(atPic);
            atSwitcher.setVisibility(View.VISIBLE);
            atSwitcher.setDisplayedChild(1);
            atContent.setText(item.getSourceContent());
        }

        // Clicks within 500 ms of each other are dropped, so a double tap opens the browser once.
        com.jakewharton.rxbinding.view.RxView.clicks(atPic).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(click -> {
           openPictureBrowser(item, click);
        });
        // Status -1 replaces the content with a fixed string and hides the attachment, whatever
        // was set above.
        if (item.getStatus() == -1) {
            contentView.setText(context.getString(R.string.az2));
            atSwitcher.setVisibility(View.GONE);
        } else {
            if (item.getType() == 4) {
                contentView.setText(context.getResources().getString(R.string.ad_));
                // Type 4 gets a leading icon; the other branch clears it so recycled rows do not
                // keep it.
                contentView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.o4), null, null, null);
            } else {
                contentView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                contentView.setText(item.getContent());
            }
        }
        // Runs after the text is measured, when the line count is known.
        contentView.setOnMeasureListnter(new DynamicTextView.OnMeasureListener() {
            @Override
            public void onMeasured() {
                MethodBeat.i(51825);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) createTimeView.getLayoutParams();
                Object baseTag = createTimeView.getTag(R.id.dynamic_createTime);
                if (baseTag == null) {
                    baseTag = params.height;
                    createTimeView.setTag(R.id.dynamic_createTime, baseTag);
                }
                int baseHeight = (Integer) baseTag;
                if (contentView.getLineCount() > 1) {
                    params.bottomMargin = DisplayUtil.dp2px(context, 10.0F);
                } else {
                    // Single-line content uses the first recorded height less 5 dp, however often
                    // a recycled view is measured.
                    params.height = baseHeight > 0 ? Math.max(0, baseHeight - DisplayUtil.dp2px(context, 5.0F)) : baseHeight;
                }
                createTimeView.setLayoutParams(params);
                MethodBeat.o(51825);
            }
        });
        // Only the last row shows its divider.
        if (position == getCount() - 1) {
            divder.setVisibility(View.VISIBLE);
        } else {
            divder.setVisibility(View.GONE);
        }
        MethodBeat.o(51947);
        return convertView;
    }

    /**
     * Always opens at the first image; the page is handed over through MemoryCache under this key,
     * which the picture activity has to read.
     */
    private void openPictureBrowser(DynamicFeed item, Void click) {
        MethodBeat.i(51952);
        DynamicPage page = new DynamicPage(item.getImages(), 0);
        MemoryCache.getInstance().put("TaskPictureBrowserActivity", page);
        DynamicPictureActivity.launch(context);
        MethodBeat.o(51952);
    }

    private static boolean isSameDynamic(String dynamicId, DynamicFeed it) {
        MethodBeat.i(51951);
        boolean result = it.getFeedId().equals(dynamicId);
        MethodBeat.o(51951);
        return result;
    }

    /**
     * Removes only the first feed with this id; nothing is refreshed when none matches.
     */
    public void removeDynamic(String dynamicId) {
        MethodBeat.i(51948);
        DynamicFeed removed = com.annimon.stream.Stream.of(getItems()).filter(it -> isSameDynamic(dynamicId, it)).findFirst().orElse(null);
        if (removed != null) {
            getItems().remove(removed);
            notifyDataSetChanged();
        }
        MethodBeat.o(51948);
    }


    /**
     * Walks from the end so the earliest copy of each key survives; e.g. keys [A, B, A] drop index
     * 2.
     */
    private void removeDuplicates() {
        MethodBeat.i(51949);
        if (items == null) {
            MethodBeat.o(51949);
            return;
        }
        HashSet<String> ids = new HashSet<>(items.size());
        LinkedList<Integer> duplicateIndices = new LinkedList<>();
        for (int i = items.size() - 1; i >= 0; i--) {
            DynamicFeed feed = items.get(i);
            // Key is nid and gid joined as text, so differing pairs can collide, e.g. nid "1"+gid
            // 23 and nid "12"+gid 3 both give "123".
            String id = feed.getNid() + feed.getGid();
            if (!TextUtils.isEmpty(id)) {
                if (!ids.contains(id)) {
                    ids.add(id);
                } else {
                    duplicateIndices.add(i);
                }
            }
        }
        // Indices were collected in descending order, so each removal leaves the remaining indices
        // valid.
        for (Integer index : duplicateIndices) {
            // intValue() picks remove(int); passing the Integer would call remove(Object) and
            // match nothing.
            items.remove(index.intValue());
        }
        MethodBeat.o(51949);
    }

    @Override
    public void addAll(List<DynamicFeed> moreItems) {
        MethodBeat.i(51950);
        // Items are appended first, then deduplicated, so a page overlapping the list drops the
        // newer copies.
        items.addAll(moreItems);
        removeDuplicates();
        notifyDataSetChanged();
        MethodBeat.o(51950);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ns;
    }
}
