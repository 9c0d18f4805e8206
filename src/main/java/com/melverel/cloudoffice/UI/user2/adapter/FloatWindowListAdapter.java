package com.melverel.cloudoffice.UI.user2.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.google.gson.Gson;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.imagetransform.RoundedCornersTransform;
import com.melverel.cloudoffice.Base.BaseRecycleViewHolder;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarDetailWebActivity;
import com.melverel.cloudoffice.UI.CommonUI.Activity.WebBrowserActivity;
import com.melverel.cloudoffice.UI.Message.Adapter.AbsChatAdapter;
import com.melverel.cloudoffice.UI.News.Activity.NewsDetailActivity;
import com.melverel.cloudoffice.UI.Task.Activity.TaskDetailsActivity;
import com.melverel.cloudoffice.UI.circle.activity.PostDetailsActivity;
import com.melverel.cloudoffice.UI.recruit.activity.PositionDetialActivity;
import com.melverel.cloudoffice.UI.recruit.activity.RecruitDetailActivity;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user2.floatWindowModel.FloatWindowToCalendarDetailsModel;
import com.melverel.cloudoffice.UI.user2.floatWindowModel.FloatWindowToLinkDetailsModel;
import com.melverel.cloudoffice.UI.user2.floatWindowModel.FloatWindowToNewsDetailsModel;
import com.melverel.cloudoffice.UI.user2.floatWindowModel.FloatWindowToPositionDetailsModel;
import com.melverel.cloudoffice.UI.user2.floatWindowModel.FloatWindowToPostDetailsModel;
import com.melverel.cloudoffice.UI.user2.floatWindowModel.FloatWindowToResumeDetailsModel;
import com.melverel.cloudoffice.UI.user2.floatWindowModel.FloatWindowToTaskDetailsModel;
import com.melverel.cloudoffice.UI.user2.model.FloatWindowModel;
import com.melverel.cloudoffice.UI.user2.utils.FloatWindowManager;
import com.melverel.cloudoffice.UI.user2.utils.ReadFloatWindowUtils;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.rxutil.RxUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述:悬浮框列表适配器
 */

public class FloatWindowListAdapter extends RecyclerView.Adapter {

    /**
     * Used both to inflate rows and to finish the host; finishing only happens when this is an
     * Activity.
     */
    private final Context context;
    /**
     * Shared with the caller, not copied: removals here change the caller's list too.
     */
    private List<FloatWindowModel> models;

    public FloatWindowListAdapter(Context context, List<FloatWindowModel> models) {
        this.context = context;
        this.models = models;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MethodBeat.i(41707);
        bindItem((ItemViewHolder) holder, position);
        MethodBeat.o(41707);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MethodBeat.i(41708);
        ItemViewHolder holder = createItemViewHolder(parent, viewType);
        MethodBeat.o(41708);
        return holder;
    }

    @NonNull
    public ItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        MethodBeat.i(41699);
        View view = LayoutInflater.from(context).inflate(R.layout.aja, parent, false);

        ItemViewHolder holder = new ItemViewHolder(view);
        MethodBeat.o(41699);
        return holder;
    }

    private void finishHostActivity() {
        MethodBeat.i(41700);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
        MethodBeat.o(41700);
    }

    public void bindItem(@NonNull final ItemViewHolder holder, final int position) {
        MethodBeat.i(41701);
        final FloatWindowModel model = models.get(position);
        // The position is captured at bind time; it stays correct only because removal calls
        // notifyDataSetChanged, which rebinds every row.
        holder.ivClose.setOnClickListener(v -> removeItem(model, position, v));
        bindItemContent(holder, model);
        // Item clicks go through RxUtils.subscribeClick, unlike the close button's plain listener.
        RxUtils.subscribeClick(holder.itemView, v -> openDetails(model, v));
        MethodBeat.o(41701);
    }

    /**
     * Removes one window from the manager and the list; when the last one goes, the read state is
     * cleared and the host page closes.
     */
    private void removeItem(FloatWindowModel model, int position, View v) {
        MethodBeat.i(41710);
        // 从悬浮框管理器中移除当前点击项
        FloatWindowManager.getInstance().removeWindow(model);
        // 列表数据源移除该项
        models.remove(position);
        // 如果移除这一项之后列表为空，则直接关闭宿主Activity，退出该页面
        if (models.isEmpty()) {
            // Runs only when nothing is left, so the read record is dropped together with the last
            // window.
            ReadFloatWindowUtils.getInstance().remove();
            finishHostActivity();
        }
        // 刷新列表
        notifyDataSetChanged();
        MethodBeat.o(41710);
    }

    /**
     * Opens the detail page for the clicked window, choosing the target by model type. With no
     * network it only shows a toast and neither opens anything nor finishes the host.
     */
    private void openDetails(FloatWindowModel model, Void v) {
        MethodBeat.i(41709);
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showNoNetwork(context);
            MethodBeat.o(41709);
            return;
        }

        // Any parse or start failure is caught and printed, so the host stays open and the user
        // stays on the list.
        try {
            Gson gson = new Gson();
            // Types 2, 5 and 6 share the task page; 1 and any unknown type open news details.
            // These groups must match the icon choice in bindItemContent.
            switch (model.getType()) {
                case 2:
                    // fallthrough
                case 5:
                case 6:
                    // 任务悬浮框
                    FloatWindowToTaskDetailsModel details = gson.fromJson(model.getUrl(), FloatWindowToTaskDetailsModel.class);
                    TaskDetailsActivity.startFromFloatWindow(context, details, model);
                    break;
                case 3:
                    // 日程安排日程悬浮框
                    FloatWindowToCalendarDetailsModel calendarDetailsModel = gson.fromJson(model.getUrl(),
                            FloatWindowToCalendarDetailsModel.class);
                    CalendarDetailWebActivity.launch(context, calendarDetailsModel.getGid(), calendarDetailsModel.getUserId(),
                            calendarDetailsModel.getCalendarId(), calendarDetailsModel.getTime(), calendarDetailsModel.getParam(), false);
                    break;
                case 4:
                    // 招聘职位详情悬浮框
                    FloatWindowToPositionDetailsModel positionDetailsModel = gson.fromJson(model.getUrl(),
                            FloatWindowToPositionDetailsModel.class);
                    PositionDetialActivity.startFromFloatWindow(context, positionDetailsModel, model);
                    break;
                case 7:
                    // 链接消息悬浮框
                    FloatWindowToLinkDetailsModel linkDetailsModel = gson.fromJson(model.getUrl(),
                            FloatWindowToLinkDetailsModel.class);
                    WebBrowserActivity.start(context, linkDetailsModel, model);
                    break;
                case 8:
                    // 帖子详情消息悬浮框
                    FloatWindowToPostDetailsModel postDetailsModel = gson.fromJson(model.getUrl(),
                            FloatWindowToPostDetailsModel.class);
                    PostDetailsActivity.startFromFloatWindow(context, postDetailsModel, model);
                    break;
                case 9:
                    // 招聘简历详情
                    FloatWindowToResumeDetailsModel resumeModel = gson.fromJson(model.getUrl(),
                            FloatWindowToResumeDetailsModel.class);
                    RecruitDetailActivity.startFromFloatWindow(context, resumeModel, model);
                    break;
                case 1:
                    // fallthrough
                default:
                    // 默认：新闻详情悬浮框
                    FloatWindowToNewsDetailsModel newsDetailsModel = gson.fromJson(model.getUrl(),
                            FloatWindowToNewsDetailsModel.class);
                    NewsDetailActivity.startNewsDetailFromFloatWindow(context, newsDetailsModel, model);
                    break;
            }
            // The host is closed only after a detail page has started without an exception.
            finishHostActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(41709);
    }

    /**
     * Sets the type icon and title, then finds a group icon from the JSON stored in getUrl().
     * Lookup order inside "item" or "itemModel": group_pic, then detail_url, then outer gid, then
     * outer detailsUrl. If none of these exists the icon is hidden.
     */
    private void bindItemContent(@NonNull ItemViewHolder holder, FloatWindowModel model) {
        MethodBeat.i(41702);
        int icon;
        switch (model.getType()) {
            case 7:
                //链接消息
                icon = R.drawable.a4b;
                break;
            case 2:
                // fallthrough
            case 5:
            case 6:
                icon = R.drawable.a4e;
                break;
            case 8:
                // 帖子消息
                icon = R.drawable.a4a;

                break;
            case 4:
                // fallthrough
            case 9:
                //招聘后台 简历/职位详情
                icon = R.drawable.a4d;
                break;
            case 3:
                //日程安排-日程
                icon = R.drawable.a4_;

                break;

            default:
                icon = R.drawable.a4c;
                break;
        }
        holder.iv_icon.setImageResource(icon);
        holder.tvDesc.setText(model.getTitle());
        try {
            // 设置群图标
            holder.iv_group_icon.setVisibility(View.VISIBLE);
            JSONObject jsonObject = new JSONObject(model.getUrl());
            JSONObject itemJsonObject = null;
            if (jsonObject.has("item")) {
                // 若以"item"为键的JSONObject存在，则以"item"中的内容为绑定数据
                itemJsonObject = jsonObject.optJSONObject("item");
            } else if (jsonObject.has("itemModel")) {
                // 若以"itemModel"为键的JSONObject存在，则以"itemModel"中的内容为绑定数据
                itemJsonObject = jsonObject.optJSONObject("itemModel");
            }
            // optJSONObject gives null when the key holds a non-object value, so that case also
            // falls to the outer-level lookup.
            if (itemJsonObject != null) {
                // A key holding an empty string is skipped here, so detail_url and the later keys
                // are still tried.
                if (itemJsonObject.has("group_pic") && !TextUtils.isEmpty(itemJsonObject.optString("group_pic"))) {
                    // 以"item"为"value"的JSONObject中为"group_pic"时
                    // 则直接以"item"中"group_pic"对应的"value"为通知群图标的url
                    loadGroupImage(holder.iv_group_icon, itemJsonObject.optString("group_pic"));
                } else if (itemJsonObject.has("detail_url")) {
                    // 以"item"为"value"的JSONObject中为"detail_url"时
                    // 则以"item"中"detail_url"对应的"value"截取到的路径段去查找本地有没有适配的群图标，并显示
                    bindGroupIcon(holder.iv_group_icon, AccountUtil.getAccountInfo(extractPathSegment(itemJsonObject.optString("detail_url"))));
                } else if (jsonObject.has("gid")) {
                    // 若最外层的JSONObject中包含"gid"
                    // 则直接为取到的公司ID去查找本地有没有适配的群图标，并显示
                    bindGroupIcon(holder.iv_group_icon, AccountUtil.getAccountInfo(jsonObject.optString("gid")));
                } else if (jsonObject.has("detailsUrl")) {
                    // 若最外层的JSONObject中包含"detailsUrl"
                    // 则以"detailsUrl"对应的"value"截取到的路径段去查找本地有没有适配的群图标，并显示
                    bindGroupIcon(holder.iv_group_icon, AccountUtil.getAccountInfo(extractPathSegment(jsonObject.optString("detailsUrl"))));
                } else {
                    // 都找不到，不显示
                    holder.iv_group_icon.setVisibility(View.INVISIBLE);
                }
            } else {
                // 外层JSONObject中没有可用的"item"或"itemModel"
                if (jsonObject.has("gid")) {
                    // 若最外层的JSONObject中包含"gid"
                    // 则直接为取到的公司ID去查找本地有没有适配的群图标，并显示
                    bindGroupIcon(holder.iv_group_icon, AccountUtil.getAccountInfo(jsonObject.optString("gid")));
                } else {
                    // 否则去"detailsUrl"对应的"value"中截取路径段，并查找本地有没有适配的群图标，并显示
                    bindGroupIcon(holder.iv_group_icon, AccountUtil.getAccountInfo(extractPathSegment(jsonObject.optString("detailsUrl"))));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // If getUrl() is not valid JSON, only the group icon is hidden; the type icon and
            // title set above remain.
            holder.iv_group_icon.setVisibility(View.INVISIBLE);
        }
        MethodBeat.o(41702);
    }

    /**
     * Shows the account group's image, or hides the view when no local group matches the id.
     */
    private void bindGroupIcon(ImageView holder, AccountManager2.AccountGroup accountGroup) {
        MethodBeat.i(41703);
        if (accountGroup != null) {
            holder.setVisibility(View.VISIBLE);
            loadGroupImage(holder, accountGroup.getUrl());
        } else {
            holder.setVisibility(View.INVISIBLE);
        }
        MethodBeat.o(41703);
    }

    /**
     * Loads a rounded group image keyed by the raw url. A failed load hides the view; both
     * listeners return false so Glide still handles the target itself.
     */
    private void loadGroupImage(ImageView holder, String url) {
        MethodBeat.i(41704);
        GlideApp.with(YYWCloudOfficeApplication.getInstance())
                .asBitmap()
                .load(ImageUrlHelper.getInstance().getImageUrl(url))
                .thumbnail(0.1f)
                .signature(new com.bumptech.glide.signature.ObjectKey(url))
                .transform(new RoundedCornersTransform(context, AbsChatAdapter.PAGE_SIZE, 0))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        MethodBeat.i(41728);
                        holder.setVisibility(View.INVISIBLE);
                        MethodBeat.o(41728);
                        return false;
                    }
                })
                .into(holder);
        MethodBeat.o(41704);
    }

    /**
     * Picks the path segment used as the account id lookup key. A leading "m" segment is skipped:
     * "/m/123/x" gives "123", "/456/x" gives "456". An empty url or empty path gives "".
     */
    private String extractPathSegment(String url) {
        MethodBeat.i(41705);
        String segment = "";
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            List<String> strings = uri.getPathSegments();
            if (strings != null && strings.size() > 1) {
                // A lone "m" path falls to the single-segment branch below and returns "m" itself.
                segment = TextUtils.equals("m", strings.get(0)) ? strings.get(1) : strings.get(0);
            } else {
                if (strings != null && strings.size() > 0) {
                    segment = strings.get(0);
                }
            }
        }
        MethodBeat.o(41705);
        return segment;
    }

    @Override
    public int getItemCount() {
        MethodBeat.i(41706);
        int size = models.size();
        MethodBeat.o(41706);
        return size;
    }

    static class ItemViewHolder extends BaseRecycleViewHolder {
        @BindView(R.id.iv_icon)
        ImageView iv_icon;
        @BindView(R.id.iv_group_icon)
        ImageView iv_group_icon;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.iv_close)
        ImageView ivClose;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
