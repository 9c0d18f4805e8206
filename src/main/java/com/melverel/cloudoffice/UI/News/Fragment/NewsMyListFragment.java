package com.melverel.cloudoffice.UI.News.Fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.Activity.NewsGroupSwitchActivity;
import com.melverel.cloudoffice.UI.News.Activity.NewsListByTopicActivity;
import com.melverel.cloudoffice.UI.News.event.NewsPositionHolder;
import com.melverel.cloudoffice.UI.News.model.NewsListResponse;
import com.melverel.cloudoffice.UI.News.mvp.view.NewsPageView;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.account.provider.GroupInfo;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.ListScrollHelper;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.CircleImageView;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;

import java.util.concurrent.TimeUnit;

/**
 * List fragment for the user's own news items, with a header showing the selected group and a
 * switch button shown only when the user belongs to more than one group.
 */
public class NewsMyListFragment extends NewsListFragment implements NewsPageView {

    /** 圈子头像 */
    @BindView(R.id.iv_group_avatar)
    CircleImageView groupAvatar;

    /** 圈子名称 */
    @BindView(R.id.tv_group_name)
    TextView groupName;

    /** 切换圈子 */
    @BindView(R.id.top_group_switch)
    View switchGroup;

    private AccountManager2.AccountGroup currentGroup;

    String keyword = "";

    /**
     * Always sets list_type to 1; the gid may be empty, in which case the current user code is
     * used once the activity is created.
     */
    public static NewsMyListFragment newInstance(String gid) {
        MethodBeat.i(72156);
        Bundle args = new Bundle();
        args.putString("key_common_gid", gid);
        args.putInt("list_type", 1);
        NewsMyListFragment v = new NewsMyListFragment();
        v.setArguments(args);
        MethodBeat.o(72156);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(72157);
        super.onActivityCreated(savedInstanceState);

        // Runs before the click stream is attached, so a user with one group never sees a tappable
        // switch button.
        showRefreshIfVisible();
        showGroupInfo((AccountManager2.AccountGroup) null);
        // Clicks within 500 ms of the previous one are dropped, so a double tap opens the group
        // switcher once; stream errors go to handleError, which ignores them.
        RxView.clicks(switchGroup).throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(v -> onSwitchGroupClicked(v),
                        throwable -> handleError(throwable));
        if (adapter != null) {
            // The gid fallback happens only when an adapter exists, so with a null adapter gid can
            // stay empty for later loads.
            if (TextUtils.isEmpty(gid)) {
                gid = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
            }
            adapter.setGroupId(gid);
        }
        MethodBeat.o(72157);
    }

    @Override
    public void onRefresh() {
        MethodBeat.i(72158);

        // A refresh always restarts from offset 0, which makes onNewsListLoaded replace the data
        // instead of appending it.
        loadOffset = 0;
        if (presenter != null) {
            // The second argument is true only while no group has been picked from the switcher;
            // page size is fixed at 20.
            presenter.fetchNewsPage(gid, TextUtils.isEmpty(keyword), loadOffset, 20, sortMode);
        }
        MethodBeat.o(72158);
    }

    @Override
    public void onNewsListLoaded(NewsListResponse v) {
        MethodBeat.i(72159);

        hideLoadingLayout();
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        // Offset 0 marks a first page or refresh: the list jumps to the top and its data is
        // replaced; any other offset appends.
        if (loadOffset == 0) {
            ListScrollHelper.scrollListToTop(mListView);
        }
        if (loadOffset == 0) {
            adapter.replaceItems(v.getNewsList());
        } else {
            adapter.addItems(v.getNewsList());
        }
        // The footer stays available for loading more until the adapter holds at least the server
        // total, e.g. 40 of 45 keeps it, 45 of 45 hides it.
        if (adapter.getCount() < v.getCount()) {
            mListView.setState(ListViewExtensionFooter.FooterState.RESET);
        } else {
            mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
        }
        updateEmptyView();
        adapter.setGroupId(gid);
        // Items of topic activities redraw their options menu, which may depend on whether at
        // least two items are listed.
        hasMultipleItems = adapter.getCount() >= 2;
        if (getActivity() instanceof NewsListByTopicActivity) {
            getActivity().invalidateOptionsMenu();
        }
        // The first load records the scroll state; every later load restores that first state.
        if (listState == null) {
            listState = mListView.onSaveInstanceState();
        } else {
            mListView.onRestoreInstanceState(listState);
        }
        MethodBeat.o(72159);
    }

    @Override
    protected void onLoadMore() {
        MethodBeat.i(72160);

        mListView.setState(ListViewExtensionFooter.FooterState.LOADING);
        // The next page starts after the rows already shown, e.g. 20 rows give offset 20; this
        // assumes the adapter count equals the rows received from the server.
        loadOffset = adapter.getCount();
        presenter.fetchNewsPage(gid, TextUtils.isEmpty(keyword), loadOffset, 20, sortMode);
        MethodBeat.o(72160);
    }

    @Override
    public void onPageLoaded(NewsListResponse response) {
        onNewsListLoaded(response);
    }

    @Override
    public void onPageFailed(NewsListResponse response) {
        onLoadFailed(response.getErrorCode(), response.getMessage());
    }

    @Override
    public void onLoadFailed(int errorCode, String message) {
        MethodBeat.i(72161);

        hideLoadingLayout();
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        ToastUtils.showErrorWithCode(getActivity(), gid, errorCode, message);
        MethodBeat.o(72161);
    }

    private void onSwitchGroupClicked(Void ignore) {
        MethodBeat.i(72166);
        // With one group or fewer there is nothing to switch to, so a toast is shown and the
        // button is hidden for good.
        if (YYWCloudOfficeApplication.getInstance().getCurrentUser().getGroups().size() > 1) {
            NewsGroupSwitchActivity.start(getActivity(), keyword, true, IdentityUtils.identityString(NewsMyListFragment.class));
        } else {
            ToastUtils.show(getActivity(), getString(R.string.bxd));
            switchGroup.setVisibility(View.GONE);
        }
        MethodBeat.o(72166);
    }

    /**
     * Only handles selections tagged with this class's identity string, so switch results meant
     * for other lists are ignored.
     */
    public void onEventMainThread(NewsPositionHolder holder) {
        MethodBeat.i(72162);
        if (holder.getText().equals(IdentityUtils.identityString(NewsMyListFragment.class))) {
            currentGroup = holder.getEntity();
            showGroupInfo(currentGroup);
            // An empty name leaves gid unchanged, but keyword is still overwritten, which turns
            // the presenter flag back to true.
            if (!holder.getEntity().getName().isEmpty()) {
                this.gid = holder.getEntity().getName();
            }
            keyword = holder.getEntity().getName();
            this.onRefresh();
        }
        MethodBeat.o(72162);
    }

    /**
     * A null group is replaced by a placeholder with an empty gid; the avatar loads only when the
     * group has a non-empty URL.
     */
    void showGroupInfo(@Nullable AccountManager2.AccountGroup group) {
        MethodBeat.i(72163);
        if (group == null) {
            group = new AccountManager2.AccountGroup(new GroupInfo());
            group.setName(getString(R.string.ff));
            group.setGid("");
            group.setAvatar("https://office.example/assets/images/avatar/default_s.png");
        }
        if (!TextUtils.isEmpty(group.getUrl())) {
            GlideApp.with(this)
                    .asBitmap()
                    .load(ImageUrlHelper.getInstance().toImageUrl(group.getUrl()))
                    .signature(new com.bumptech.glide.signature.ObjectKey(UrlUtils.resolveUrl(group.getUrl())))
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                    .into(groupAvatar);
        }
        setGroupName(group.getTitle());
        MethodBeat.o(72163);
    }

    private void showRefreshIfVisible() {
        MethodBeat.i(72164);
        if (switchGroup != null) {
            AccountManager2 currentUser = YYWCloudOfficeApplication.getInstance().getCurrentUser();
            if (currentUser != null) {
                int b = currentUser.getGroups().size();
                switchGroup.setVisibility(b > 1 ? View.VISIBLE : View.GONE);
            }
        }
        MethodBeat.o(72164);
    }

    /**
     * 忽略点击事件流中的错误
     */
    private static void handleError(Throwable throwable) {

    }

    /**
     * Writes the header label; callers must run after view binding, since groupName is otherwise
     * null.
     */
    private void setGroupName(String name) {
        MethodBeat.i(72165);
        groupName.setText(name);
        MethodBeat.o(72165);
    }
}
