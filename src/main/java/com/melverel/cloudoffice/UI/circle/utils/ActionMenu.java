package com.melverel.cloudoffice.UI.circle.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.orhanobut.dialogplus.DialogPlus;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Download.New.digest.ChannelInfo;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.video.presenter2.VideoReporter;
import com.melverel.cloudoffice.UI.Message.entity.MessageCard;
import com.melverel.cloudoffice.UI.circle.activity.ReportActivityV2;
import com.melverel.cloudoffice.Util.ActionDialog;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ShareUtil;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.dialog.MenuItem2;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.wechat.auth.WechatAuthManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 圈子通用对话框
 * <p/>
 * 创建菜单
 */
public class ActionMenu implements View.OnTouchListener {

    public interface GagListener {
        void onGag();
    }

    public interface DeleteListener {
        void onDelete();
    }

    public interface StatusListener {
        void onStatusClick();
    }

    public interface ShareMenuListener {
        void onStatusChanged(boolean open);
    }

    public interface ShareDialogListener {
        void onBlackList();
    }


    /**
     * Collects options for one ActionMenu. The constructor reads these fields once, so a change
     * made after build() does not affect a menu already built.
     */
    public static class ActionDialogBuilder {
        public int theme;
        private Activity activity;

        private boolean showExport;
        private boolean showDownload;
        private boolean showCollect;
        private boolean showSave;
        private boolean showBlackList;
        private boolean showPush;
        private boolean showGag;
        private boolean showReport;
        private boolean showDelete;
        private boolean showEdit;
        private boolean showForward;
        private boolean allowFileSave;
        private boolean allowFileOpen;
        private boolean allowEnterFolder;
        private boolean showStatus;
        private boolean showStatusToggle;
        private boolean statusToggle;
        private boolean showCopyLink = true;
        private boolean showBrowser;

        private String reportGroupId;
        private String reportTopicId;

        private String primaryText;
        private String secondaryText;
        private String content;
        private String link;
        private boolean allowShare;
        private int sourceType = 0;
        private String tag;
        private String extraText;
        private ShareDialogListener blackListListener;
        private DeleteListener deleteListener;
        private GagListener gagListener;
        private String shareUrl;
        private StatusListener statusListener;
        private ShareMenuListener statusChangeListener;
        private int status;
        private boolean gagged;
        private boolean blacklisted;

        public ActionDialogBuilder(Activity activity) {
            this.activity = activity;
        }

        public ActionDialogBuilder(Activity activity, int sourceType) {
            this.activity = activity;
            this.sourceType = sourceType;

        }

        public ActionDialogBuilder setShowDownload(boolean showDownload) {
            this.showDownload = showDownload;
            return this;
        }

        public ActionDialogBuilder setShowBlackList(boolean showBlackList) {
            this.showBlackList = showBlackList;
            return this;
        }

        public ActionDialogBuilder setShowPush(boolean showPush) {
            this.showPush = showPush;
            return this;
        }

        public ActionDialogBuilder setShowReport(boolean showReport) {
            this.showReport = showReport;
            return this;
        }

        public ActionDialogBuilder setBlacklisted(boolean blacklisted) {
            this.blacklisted = blacklisted;
            return this;
        }

        public ActionDialogBuilder setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
            return this;
        }

        public ActionDialogBuilder setReportGroupId(String reportGroupId) {
            this.reportGroupId = reportGroupId;
            return this;
        }

        public ActionDialogBuilder setReportTopicId(String reportTopicId) {
            this.reportTopicId = reportTopicId;
            return this;
        }

        public ActionDialogBuilder setShowSave(boolean showSave) {
            this.showSave = showSave;
            return this;
        }

        public ActionDialogBuilder setPrimaryText(String text) {
            primaryText = text;
            return this;
        }

        public ActionDialogBuilder setSecondaryText(String text) {
            secondaryText = text;
            return this;
        }

        public ActionDialogBuilder setShareText(String shareText) {
            this.extraText = shareText;
            return this;
        }

        public ActionDialogBuilder setShowFavorite(boolean showFavorite) {
            this.showCollect = showFavorite;
            return this;
        }

        /**
         * The copy entry (0x100) is in the default set; false takes it out.
         */
        public ActionDialogBuilder setShowCopyLink(boolean showCopyLink) {
            this.showCopyLink = showCopyLink;
            return this;
        }

        public ActionDialogBuilder setShowBrowser(boolean showBrowser) {
            this.showBrowser = showBrowser;
            return this;
        }

        public ActionDialogBuilder setContent(String content) {
            this.content = content;
            return this;
        }

        public ActionDialogBuilder setLink(String link) {
            this.link = link;
            return this;
        }

        public ActionDialogBuilder setBlackListListener(ShareDialogListener blackListListener) {
            this.blackListListener = blackListListener;
            return this;
        }

        public ActionDialogBuilder setAllowFileSave(boolean allowFileSave) {
            this.allowFileSave = allowFileSave;
            return this;
        }

        public ActionDialogBuilder setShowExport(boolean showExport) {
            this.showExport = showExport;
            return this;
        }

        public ActionDialogBuilder setAllowFileOpen(boolean allowFileOpen) {
            this.allowFileOpen = allowFileOpen;
            return this;
        }


        @SuppressWarnings("unused")
        public ActionDialogBuilder setAllowShare(boolean allowShare) {
            this.allowShare = allowShare;
            return this;
        }

        @SuppressWarnings("unused")
        public ActionDialogBuilder setAllowEnterFolder(boolean allowEnterFolder) {
            this.allowEnterFolder = allowEnterFolder;
            return this;
        }

        /**
         * The first flag decides whether the toggle item appears at all. The second picks which of
         * its two labels and icons is shown, and it is also the value the listener later receives.
         */
        public ActionDialogBuilder setStatusToggle(boolean showStatusToggle, boolean statusToggle, ShareMenuListener listener) {
            this.showStatusToggle = showStatusToggle;
            this.statusToggle = statusToggle;
            statusChangeListener = listener;
            return this;
        }


        private boolean enabled = true;


        /**
         * Building creates the dialog at once. Views are inflated and WeChat and share
         * availability are checked against the activity, so the activity must be usable when this
         * runs. Each call returns a new, independent menu.
         */
        public ActionMenu build() {
            MethodBeat.i(86422);
            ActionMenu menu = new ActionMenu(this);
            MethodBeat.o(86422);
            return menu;
        }
    }

    private final int status;
    private ActionDialog menu;
    private String subject;
    private String title;
    private String content;
    private String link;
    private String tag;
    private String description;
    private String reportGroupId;
    private String reportTopicId;
    private int sourceType;
    private Activity activity;
    int style;
    private ShareDialogListener blackListListener;
    private DeleteListener deleteListener;
    private GagListener gagListener;
    private StatusListener statusListener;
    private ShareMenuListener statusChangeListener;
    private boolean gagged;
    private boolean blacklisted;

    /**
     * The start value 407 (1+2+4+16+128+256) turns on bits 1, 2, 4, 16, 128 and 256, so those
     * items appear unless an option below clears them. Every other bit starts off and is only set
     * by the options below.
     */
    private int flags = 407;

    private ActionMenu(ActionDialogBuilder b) {
        MethodBeat.i(86432);
        if (b.showDownload) {
            flags |= 0x20;
        }
        if (b.showCollect) {
            flags |= 0x40;
        }
        if (!b.showCopyLink) {
            flags &= ~0x100;
        }
        if (b.showBrowser) {
            flags |= 0x8000;
        }
        if (b.showSave) {
            flags |= 8;
        }
        if (b.showBlackList) {
            flags |= 0x200;
        }
        // Push is set or cleared explicitly rather than only set, so this bit always matches
        // showPush.
        if (b.showPush) {
            flags |= 0x400;
        } else {
            flags &= ~0x400;
        }
        if (b.showReport) {
            flags |= 0x800;
        }
        if (b.showForward) {
            flags |= 0x1000;
        }
        if (b.showGag) {
            flags |= 0x2000;
        }
        if (b.showEdit) {
            flags |= 0x4000;
        }

        // Unlike the show options, the allow options clear a default bit. Passing true removes the
        // matching item (bit 4, 1, 2 or 128 here and below) from the menu.
        if (b.allowShare) {
            flags &= ~4;
        }

        if (b.allowFileSave) {
            flags &= ~1;
        }

        if (b.allowFileOpen) {
            flags &= ~2;
        }
        if (b.showDelete) {
            flags |= 0x20000;
        }

        if (b.allowEnterFolder) {
            flags &= ~0x80;
        }

        if (b.showStatus) {
            flags |= 0x200000;
        }

        // A zero theme leaves style at 0, and buildMenu then applies the default background color.
        if (b.theme != 0) {
            style = b.theme;
        }
        if (b.showExport) {
            flags |= 0x8000;
        }
        if (b.showStatusToggle) {
            flags |= 0x400000;
        }
        if (b.statusToggle) {
            flags |= 0x800000;
        }
        subject = b.primaryText;
        title = b.secondaryText;
        content = b.content;
        link = b.link;
        activity = b.activity;
        tag = b.tag;
        description = b.extraText;
        reportGroupId = b.reportGroupId;
        reportTopicId = b.reportTopicId;
        blackListListener = b.blackListListener;

        deleteListener = b.deleteListener;
        statusListener = b.statusListener;
        gagListener = b.gagListener;
        statusChangeListener = b.statusChangeListener;
        status = b.status;
        gagged = b.gagged;
        blacklisted = b.blacklisted;
        sourceType = b.sourceType;
        shareUrl = b.shareUrl;

        // This runs last because buildMenu reads the flags, texts, status and the gagged and
        // blacklisted values assigned above.
        buildMenu();
        MethodBeat.o(86432);
    }

    /**
     * The menu has two parts: a custom view of rows handled in onTouch, and up to two item groups
     * handled in handleMenuItem. Each item uses its string resource id as its key, so no two items
     * may share a string id.
     */
    private void buildMenu() {
        MethodBeat.i(86433);
        WechatAuthManager wechat = new WechatAuthManager(activity);
        ShareImageTask mShareHelper = new ShareImageTask(activity);

        ActionDialog.Builder builder = new ActionDialog.Builder(activity);
        //自定义功能

        View view = View.inflate(activity, R.layout.afm, null);
        // Every row gets this touch listener whatever the flags are. Visibility is decided by the
        // hasFlag checks further down.
        View goBlackList = view.findViewById(R.id.tv_black_list);
        goBlackList.setOnTouchListener(this);
        View goReport = view.findViewById(R.id.tv_report);
        goReport.setOnTouchListener(this);
        View goPushTv = view.findViewById(R.id.tv_push_tv);
        goPushTv.setOnTouchListener(this);
        View goGagUser = view.findViewById(R.id.tv_gag_user);
        goGagUser.setOnTouchListener(this);
        View goEditView = view.findViewById(R.id.tv_edit);
        goEditView.setOnTouchListener(this);
        View goDelete = view.findViewById(R.id.tv_delete);
        goDelete.setOnTouchListener(this);

        View goStatus = view.findViewById(R.id.tv_set_status);
        goStatus.setOnTouchListener(this);

        // Each row's text follows the state copied from the builder. gagged, blacklisted, and
        // status equal to 1 each select the first of the two strings.
        TextView gagUser = (TextView) view.findViewById(R.id.tv_gag_user);
        gagUser.setText(gagged ? R.string.avv : R.string.avj);
        TextView blackListText = (TextView) view.findViewById(R.id.tv_black_list);
        blackListText.setText(blacklisted ? R.string.cni : R.string.cnj);
        TextView statusText = (TextView) view.findViewById(R.id.tv_set_status);
        statusText.setText(status == 1 ? R.string.csl : R.string.csn);

        builder.setCustomView(view);

        builder.setUseDefaultAdapter(true);

        List<MenuItem2> itemListTop = new ArrayList<>();
        List<MenuItem2> itemListBottom = new ArrayList<>();

        // Rows are only ever switched to visible here. A row whose flag is off keeps the
        // visibility the layout gives it.
        if (hasFlag(16384)) {
            view.findViewById(R.id.tv_edit).setVisibility(View.VISIBLE);
        }
        if (hasFlag(8192)) {
            view.findViewById(R.id.tv_gag_user).setVisibility(View.VISIBLE);
        }
        if (hasFlag(2048)) {
            view.findViewById(R.id.tv_report).setVisibility(View.VISIBLE);
        }

        if (hasFlag(1024)) {
            view.findViewById(R.id.tv_push_tv).setVisibility(View.VISIBLE);
        }

        if (hasFlag(512)) {
            view.findViewById(R.id.tv_black_list).setVisibility(View.VISIBLE);
        }
        if (hasFlag(131072)) {
            view.findViewById(R.id.tv_delete).setVisibility(View.VISIBLE);
        }

        if (hasFlag(2097152)) {
            view.findViewById(R.id.tv_set_status).setVisibility(View.VISIBLE);
        }

        // 上一组：依赖微信或分享组件是否可用
        if (hasFlag(1) && wechat.isWxInstalled()) {
            // Items in the top group also need their target at runtime: WeChat for bits 1 and 2,
            // the share helper for bit 4. If the flag is set but the target is missing, the item
            // is left out without notice.
            itemListTop.add(new MenuItem2(R.string.ad7, R.mipmap.qw,
                    activity.getString(R.string.ad7)));
        }

        if (hasFlag(2) && wechat.isWxInstalled()) {
            itemListTop.add(new MenuItem2(R.string.ad8, R.mipmap.y8,
                    activity.getString(R.string.ad8)));
        }

        if (hasFlag(4) && mShareHelper.isAvailable()) {
            itemListTop.add(new MenuItem2(R.string.bcy, R.mipmap.y_,
                    activity.getString(R.string.bcy)));
        }

        if (hasFlag(16)) {
            itemListBottom.add(new MenuItem2(R.string.bd2, R.mipmap.ru,
                    activity.getString(R.string.bd2)));
        }

        if (hasFlag(32)) {
            itemListBottom.add(new MenuItem2(R.string.bd3, R.mipmap.y9,
                    activity.getString(R.string.bd3)));
        }

        // Save and forward share one entry, so having both bits set still adds the item only once.
        if (hasFlag(8) || hasFlag(4096)) {
            itemListBottom.add(new MenuItem2(R.string.bd5, R.mipmap.y7,
                    activity.getString(R.string.bd5)));
        }

        if (hasFlag(256)) {
            itemListBottom.add(new MenuItem2(R.string.a_q, R.mipmap.y6,
                    activity.getString(R.string.a_q)));
        }

        // Bit 0x400000 shows the toggle, and bit 0x800000 then picks the label and icon for the
        // current state.
        if (hasFlag(4194304)) {
            if (hasFlag(8388608)) {
                itemListBottom.add(new MenuItem2(R.string.b9c, R.drawable.aat,
                        activity.getString(R.string.b9c)));
            } else {
                itemListBottom.add(new MenuItem2(R.string.b9g, R.drawable.aau,
                        activity.getString(R.string.b9g)));
            }
        }

        if (hasFlag(64)) {
            itemListBottom.add(new MenuItem2(R.string.bd4, R.mipmap.y_,
                    activity.getString(R.string.bd4)));
        }

        if (hasFlag(128)) {
            itemListBottom.add(new MenuItem2(R.string.bd0, R.mipmap.ya,
                    activity.getString(R.string.bd0)));
        }
        if (hasFlag(32768)) {
            itemListBottom.add(new MenuItem2(R.string.c19, R.mipmap.rw,
                    activity.getString(R.string.c19)));

        }


        // Empty groups are skipped so that no blank section is added.
        if (itemListTop.size() > 0) {
            builder.addItemGroup(itemListTop);
        }
        if (itemListBottom.size() > 0) {
            builder.addItemGroup(itemListBottom);
        }
        // The menu is built not cancelable. The code here closes it through dismiss() after each
        // handled item or row touch.
        builder.setCancelable(false);

        if (style == 0) {
            builder.setBackgroundColor(R.color.nf);
        }
        menu = builder.build();
        menu.setOnItemClickListener((item, which, menuItem) -> handleMenuItem(item, which, menuItem));
        MethodBeat.o(86433);
    }


    /**
     * Returns false before the dialog exists as well as when it is hidden.
     */
    public boolean isShowing() {
        MethodBeat.i(86434);
        boolean showing = menu != null && menu.isShowing();
        MethodBeat.o(86434);
        return showing;
    }


    String shareUrl;

    /**
     * which is the string resource id given as the MenuItem2 key. The method always returns true
     * and dismisses the menu, including for ids that match no case.
     */
    private boolean handleMenuItem(DialogPlus item, int which, MenuItem2 orgItem) {
        MethodBeat.i(86435);
        // primaryText prefers subject, then title, then content; secondaryText prefers title, then
        // subject, then content. With subject "S" and an empty title, both become "S". With both
        // empty, both become content.
        String primaryText = TextUtils.isEmpty(subject) ? (TextUtils.isEmpty(title) ? content : title) : subject;
        String secondaryText = TextUtils.isEmpty(title) ? (TextUtils.isEmpty(subject) ? content : subject) : title;

        switch (which) {
            case R.string.ad7:
                // secondaryText is empty only when subject, title and content are all empty.
                if (TextUtils.isEmpty(secondaryText)) {
                    CircleShareUtils.saveActivityImage(activity, primaryText, content, link, 0);
                } else {
                    CircleShareUtils.saveImageWithDialog(activity, secondaryText, primaryText,
                            content, link, 0);
                }
                break;

            case R.string.ad8:
                CircleShareUtils.saveActivityImage(activity, primaryText, content, link, 1);
                break;

            case R.string.bd2:
                MessageCard card = MessageCard.create(title, link, content, sourceType);
                ShareUtil.shareToContactChoice(activity, R.id.share_115_home_url, card, shareUrl, true, true, true);
                break;

            case R.string.bd5:
                ShareUtil.shareTextToExternalApp(activity, content);
                break;

            case R.string.a_q:
                // A null content is treated as empty, because StringBuilder(String) throws on null.
                // For example, content "abc" and secondary "T" give "abc#\nT".
                StringBuilder msgBuilder = new StringBuilder(content == null ? "" : content);
                msgBuilder.append("#\n").append(secondaryText);
                CircleShareUtils.copyToClipboard(activity, msgBuilder.toString());
                break;

            case R.string.bd3:
                ShareUtil.shareToNewsEditor(activity, content);
                break;
            case com.melverel.cloudoffice.R.string.bcy:
                 new ShareImageTask(activity).share(secondaryText, content, ShareImageTask.imageName, null);
                break;
            case R.string.bd0:
                CircleShareUtils.shareToCommonApp(activity, primaryText, secondaryText, content);
                break;

            case R.string.c19:
                ChannelInfo.openUrlInBrowser(activity, content);
                break;

            // 普通状态切换
            case R.string.b9g:
            case R.string.b9c:
                if (statusChangeListener != null) {
                    // Passes the state the menu was built with (true when the b9c label was
                    // shown), not an inverted value.
                    statusChangeListener.onStatusChanged(hasFlag(8388608));
                }
                break;
            default:
                break;
        }
        dismiss();
        MethodBeat.o(86435);
        return true;
    }


    /**
     * True only when every bit of flag is set. All callers pass a single bit.
     */
    private boolean hasFlag(int flag) {
        return (flags & flag) == flag;
    }

    /**
     * 显示分享菜单框
     */
    public void show() {
        MethodBeat.i(86436);
        // Calling show or dismiss twice does nothing extra.
        if (menu != null && !menu.isShowing()) {
            menu.show();
        }
        MethodBeat.o(86436);
    }

    public void dismiss() {
        MethodBeat.i(86437);
        if (menu != null && menu.isShowing()) {
            menu.dismiss();
        }
        MethodBeat.o(86437);
    }


    /**
     * url is the content string passed from the push row. The negative button has no listener and
     * only closes the dialog.
     */
    private void showConfirmDialog(final String url) {
        MethodBeat.i(86438);
        View view = LayoutInflater.from(activity).inflate(R.layout.i4, null);
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(view)
                .setMessage(activity.getString(R.string.dct))
                .setPositiveButton(com.melverel.cloudoffice.R.string.c0_, (dialog1, which) -> onConfirmClicked(url, dialog1, which))
                .setNegativeButton(com.melverel.cloudoffice.R.string.a6l, null)
                .create();
        // The hint opens a help page and closes this dialog without sending anything.
        view.findViewById(R.id.tv_hint).setOnClickListener(v -> onHintClicked(dialog, v));
        dialog.show();
        MethodBeat.o(86438);
    }

    /**
     * The network is checked again here because it may have dropped while the dialog was open.
     */
    private void onConfirmClicked(String url, DialogInterface dialog, int which) {
        MethodBeat.i(86442);
        if (NetworkUtils.isNetworkAvailable(activity)) {
            sendToVideoPlayer(url);
        } else {
            ToastUtils.showNoNetwork(activity);
        }
        MethodBeat.o(86442);
    }

    private void onHintClicked(AlertDialog dialog, View v) {
        MethodBeat.i(86441);
        WebUtils.openPostLink(activity, "http://help.example/post/T000000.html", true);
        dialog.dismiss();
        MethodBeat.o(86441);
    }

    /**
     * The payload is JSON with typeid 0, the given url and from 116. The toast sits outside the
     * try, so it is shown even when building the JSON fails.
     */
    public void sendToVideoPlayer(String url) {
        MethodBeat.i(86439);
        try {
            JSONObject json = new JSONObject();
            json.put("typeid", 0);
            json.put("url", url);
            json.put("from", 116);
            String payload = json.toString();
            VideoReporter reporter = new VideoReporter(activity, null);
            reporter.uploadPayload(payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ToastUtils.showResString(activity, R.string.cu6, new Object[0]);
        MethodBeat.o(86439);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        MethodBeat.i(86440);
        // Only the finger-up event triggers an action. This early return must also call
        // MethodBeat.o, matching the i call above.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            MethodBeat.o(86440);
            return false;
        }
        switch (v.getId()) {
            case R.id.tv_report:
                if (!TextUtils.isEmpty(reportGroupId) && !TextUtils.isEmpty(reportTopicId)) {
                    // The report screen opens only when both the group id and the topic id are
                    // non-empty. Otherwise the touch only dismisses the menu.
                    ReportActivityV2.start(activity, reportGroupId, "", true, reportTopicId);
                }
                break;
            case R.id.tv_push_tv:
                if (NetworkUtils.isNetworkAvailable(activity)) {
                    showConfirmDialog(content);
                } else {
                    ToastUtils.showNoNetwork(activity);
                }
                break;

            case R.id.tv_black_list:
                if (blackListListener != null) {
                    blackListListener.onBlackList();
                }
                break;

            case R.id.tv_gag_user:
                if (gagListener != null) {
                    gagListener.onGag();
                }
                break;

            case R.id.tv_delete:
                if (deleteListener != null) {
                    deleteListener.onDelete();
                }
                break;

            case R.id.tv_set_status:
                if (statusListener != null) {
                    statusListener.onStatusClick();
                }
                break;
            default:
                break;
        }

        // Any up event on a registered row, handled or not, closes the menu. Returning false
        // leaves the event unconsumed, so the view's own touch handling still runs.
        dismiss();
        MethodBeat.o(86440);
        return false;
    }

}
