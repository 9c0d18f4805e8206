package com.melverel.cloudoffice.UI.circle.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.circle.event.EntryEvent;
import com.melverel.cloudoffice.UI.circle.fragment.PostListFragment;
import com.melverel.cloudoffice.UI.circle.fragment.PostMainDialogFragment;
import com.melverel.cloudoffice.UI.circle.model.Category;
import com.melverel.cloudoffice.UI.circle.model.CircleGroup;
import com.melverel.cloudoffice.UI.circle.model.IntegerArrayPair;
import com.melverel.cloudoffice.UI.circle.request.CircleDetailRequest2;
import com.melverel.cloudoffice.UI.circle.request.CircleTaskRequest;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Shows the posts of one category of a circle, with a follow button for non-members and a floating
 * action menu whose items depend on the user's role.
 */
public class PostListByCategoryActivity extends BaseActivity {

    @BindView(R.id.floating_action_button)
    FloatingActionButton floatingActionButton;

    private IntegerArrayPair menuIds;

    @BindView(R.id.follow_btn)
    View mFollowBtn;

    private PostMainDialogFragment dialogFragment;

    private boolean secondItemVisible;
    private boolean firstItemVisible;
    private boolean thirdItemVisible;
    /**
     * canRecruit is set by buildMenuItems but not read in this class.
     */
    private boolean canRecruit;

    String gid;

    String cid;

    int circleType;

    String name;

    CircleGroup circleGroup;

    private List<Integer> titleIds;

    private List<Integer> iconIds;

    /**
     * refreshed is initialised but not read in this class.
     */
    private boolean refreshed;

    PostListFragment postListFragment;

    public PostListByCategoryActivity() {
        MethodBeat.i(85134);
        // The lists are created here, before onCreate, because newInstance receives them there and
        // buildMenuItems later refills the same instances.
        this.titleIds = new ArrayList<>();
        this.iconIds = new ArrayList<>();
        this.refreshed = false;
        MethodBeat.o(85134);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.eu;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        MethodBeat.i(85135);
        super.onCreate(bundle);
        this.gid = getIntent().getStringExtra("gid");
        this.cid = getIntent().getStringExtra("cid");
        this.name = getIntent().getStringExtra("name");
        this.circleType = getIntent().getIntExtra("c_type", 0);
        int themePrimaryColor = ThemeDrawableUtils.themePrimaryColor(this);
        // Every state of the follow button's drawable uses the theme primary colour, so it does
        // not change colour when pressed.
        ThemeDrawableUtils.setViewBackground(this.mFollowBtn, CalendarUtils.createStateDrawable(this, themePrimaryColor, themePrimaryColor, themePrimaryColor, themePrimaryColor, 90, 1, themePrimaryColor, themePrimaryColor));
        setTitle(this.name);
        // The post list and menu are built only after the circle info arrives, because they depend
        // on the loaded CircleGroup.
        loadCircleInfo(this.gid);
        // The dialog is created with the lists while they are still empty; buildMenuItems fills
        // them and then calls refresh().
        this.dialogFragment = PostMainDialogFragment.newInstance(this.titleIds, this.iconIds);
        this.floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodBeat.i(85169);
                PostListByCategoryActivity.this.dialogFragment.show(PostListByCategoryActivity.this.getSupportFragmentManager(), PostListByCategoryActivity.this.dialogFragment.getClass().getSimpleName());
                MethodBeat.o(85169);
            }
        });
        initMenuListener();
        MethodBeat.o(85135);
    }

    /**
     * No observeOn scheduler is applied, so onCircleInfoLoaded runs on whatever thread the request
     * callback uses.
     */
    private void loadCircleInfo(final String circleGid) {
        MethodBeat.i(85136);
        Observable.create((Observable.OnSubscribe<Object>) subscriber -> requestCircleInfo(circleGid, subscriber))
                .subscribe(obj -> onCircleInfoLoaded(obj), throwable -> onLoadError(throwable), () -> onLoadComplete());
        MethodBeat.o(85136);
    }

    private void requestCircleInfo(String circleGid, Subscriber subscriber) {
        MethodBeat.i(85150);
        RequestParams requestParams = new RequestParams();
        requestParams.put("m", "get_info");
        // The value "group " includes a trailing space as written.
        requestParams.put("c", "group ");
        requestParams.put("gid", circleGid);
        requestParams.put("yun_gid", YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
        CircleDetailRequest2 circleDetailRequest2 = new CircleDetailRequest2(requestParams, this);
        circleDetailRequest2.setCallback(group -> deliverCircleGroup(subscriber, (CircleGroup) group));
        circleDetailRequest2.execute(HttpMethod.Get);
        MethodBeat.o(85150);
    }

    /**
     * Emits the single result and then completes the stream.
     */
    private static void deliverCircleGroup(Subscriber subscriber, CircleGroup group) {
        MethodBeat.i(85151);
        subscriber.onNext(group);
        subscriber.onCompleted();
        MethodBeat.o(85151);
    }

    private void onCircleInfoLoaded(Object obj) {
        MethodBeat.i(85149);
        // The result can arrive after the activity has begun finishing; in that case no fragment
        // transaction is attempted.
        if (CalendarUtils.isActivityFinishing(this)) {
            MethodBeat.o(85149);
            return;
        }
        // Any result that is not a CircleGroup is ignored and the screen stays empty.
        if (obj instanceof CircleGroup) {
            this.circleGroup = (CircleGroup) obj;
            showPostList();
        }
        MethodBeat.o(85149);
    }

    private void showPostList() {
        MethodBeat.i(85137);
        this.postListFragment = PostListFragment.newInstanceWithIds(this.circleGroup, this.gid, this.cid, this.circleType);
        // commitAllowingStateLoss lets the replace happen even if the result arrives after
        // onSaveInstanceState.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, this.postListFragment).commitAllowingStateLoss();
        if (this.circleGroup.isMember()) {
            this.mFollowBtn.setVisibility(View.GONE);
        } else {
            this.mFollowBtn.setVisibility(View.VISIBLE);
        }
        // After the check above, GONE means the user is a member: members get the menu,
        // non-members only the follow button.
        if (this.mFollowBtn.getVisibility() == View.GONE) {
            buildMenuItems();
        } else {
            this.floatingActionButton.setVisibility(View.GONE);
        }
        MethodBeat.o(85137);
    }

    /**
     * Recomputes menu visibility from the user's role and rebuilds the title and icon lists in
     * matching order. Requires circleGroup to be set.
     */
    private IntegerArrayPair buildMenuItems() {
        boolean recruit;
        MethodBeat.i(85138);
        if (this.circleType == 1) {
            // For type 1 circles the button shows for the owner, for a manager with topic power,
            // or for a member who is a recruit manager.
            this.floatingActionButton.setVisibility((this.circleGroup.isOwner() || (this.circleGroup.isManager() && this.circleGroup.isPowerTopics()) || (this.circleGroup.isMember() && this.circleGroup.isRecruitManager)) ? View.VISIBLE : View.GONE);
            boolean ownerOrTopicManager = this.circleGroup.isOwner() || (this.circleGroup.isManager() && this.circleGroup.isPowerTopics());
            this.secondItemVisible = ownerOrTopicManager;
            this.firstItemVisible = ownerOrTopicManager;
            boolean thirdAllowed = this.circleGroup.isOwner() || (this.circleGroup.isManager() && this.circleGroup.isPowerTopics());
            this.thirdItemVisible = thirdAllowed;
        } else {
            // The second operand implies the first, so the button's visibility depends on
            // membership alone.
            this.floatingActionButton.setVisibility((this.circleGroup.isMember() || (this.circleGroup.isMember() && this.circleGroup.isRecruitManager)) ? View.VISIBLE : View.GONE);
            this.secondItemVisible = this.circleGroup.isMember() && this.circleGroup.isManager();
            this.firstItemVisible = this.circleGroup.isMember() && this.circleGroup.isManager();
            this.thirdItemVisible = this.circleGroup.isMember();
        }
        if (this.circleGroup.isMember() && this.circleGroup.isRecruitManager) {
            recruit = true;
        } else {
            recruit = false;
        }
        this.canRecruit = recruit;
        // The lists are cleared before refilling so calling this again after following does not
        // duplicate entries.
        this.titleIds.clear();
        this.iconIds.clear();
        // Entries are added to both lists at the same index so a position maps to a matching title
        // and icon.
        if (this.firstItemVisible) {
            this.titleIds.add(Integer.valueOf(R.string.b8g));
            this.iconIds.add(Integer.valueOf(R.mipmap.u6));
        }
        if (this.secondItemVisible) {
            this.titleIds.add(Integer.valueOf(R.string.d12));
            this.iconIds.add(Integer.valueOf(R.mipmap.u8));
        }
        if (this.thirdItemVisible) {
            this.titleIds.add(Integer.valueOf(R.string.bgb));
            this.iconIds.add(Integer.valueOf(R.mipmap.u5));
        }
        // refresh() runs before menuIds is replaced, so menuIds must not be read during refresh.
        this.dialogFragment.refresh();
        // IntegerArrayPair takes icons first and titles second; getSecondIds() therefore returns
        // the titles.
        this.menuIds = new IntegerArrayPair(this.iconIds.toArray(new Integer[this.iconIds.size()]), this.titleIds.toArray(new Integer[this.titleIds.size()]));
        IntegerArrayPair integerArrayPair = this.menuIds;
        MethodBeat.o(85138);
        return integerArrayPair;
    }

    public void initMenuListener() {
        MethodBeat.i(85139);
        this.dialogFragment.setListener(new PostMainDialogFragment.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                MethodBeat.i(85410);
                PostListByCategoryActivity postListByCategoryActivity = PostListByCategoryActivity.this;
                // menuIds is null until buildMenuItems runs, so an item click before the circle
                // info loads throws a NullPointerException.
                postListByCategoryActivity.onMenuItemSelected(postListByCategoryActivity.menuIds.getSecondIds()[position].intValue(), position);
                MethodBeat.o(85410);
            }
        });
        MethodBeat.o(85139);
    }

    void onMenuItemSelected(int titleId, int position) {
        MethodBeat.i(85140);
        // Any title other than c9x opens the post link for this circle, or a web page if the
        // client is not installed.
        if (titleId != R.string.c9x) {
            if (!TextUtils.isEmpty(this.gid)) {
                if (DisplayUtil.isClientInstalled(this)) {
                    String str = "oof.disk://circle/post/" + this.gid;
                    try {
                        Intent intent = new Intent();
                        intent.setData(Uri.parse(str));
                        intent.setAction("android.intent.action.VIEW");
                        intent.addCategory("android.intent.category.BROWSABLE");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("gid", this.gid);
                        startActivity(intent);
                    } catch (Exception e) {
                        Logger.error(e);
                    }
                } else {
                    WebUtils.openUrl(this, "http://m.disk-app.example/?d=1");
                }
            }
            this.dialogFragment.dismiss();
        } else {
            // An empty sid sends the user to fill in their info before they can publish a recruit
            // post.
            if (TextUtils.isEmpty(this.circleGroup.sid)) {
                CalendarUtils.showDialog(this, getString(R.string.f5), (dialogInterface, which) -> onWriteInfoConfirmed(dialogInterface, which));
            } else {
                RecruitPublishActivity.start(this, this.gid, this.circleType == 1, this.cid);
            }
            this.dialogFragment.dismiss();
        }
        MethodBeat.o(85140);
    }

    private void onWriteInfoConfirmed(DialogInterface dialogInterface, int which) {
        MethodBeat.i(85148);
        CircleWriteInfoActivity.startForRecruit(this, this.gid, this.circleType == 1, this.cid);
        MethodBeat.o(85148);
    }

    @OnClick({R.id.follow_btn})
    void onFollowClick() {
        MethodBeat.i(85141);
        // The loading dialog is shown after subscribing; the request completes asynchronously, so
        // it is normally shown before the result is handled.
        Observable.create((Observable.OnSubscribe<Object>) subscriber -> requestFollow(subscriber))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onFollowResult((TaskResult) result), throwable -> onFollowError(throwable), () -> onFollowComplete());
        showLoadDialog();
        MethodBeat.o(85141);
    }

    private void requestFollow(Subscriber subscriber) {
        MethodBeat.i(85146);
        RequestParams requestParams = new RequestParams();
        requestParams.put("c", "misc");
        requestParams.put("m", "follow");
        // Uses circleGroup.gid rather than the intent's gid, so the button must not be clicked
        // before the circle info loads.
        requestParams.put("gid", this.circleGroup.gid);
        CircleTaskRequest circleTaskRequest = new CircleTaskRequest(requestParams, this);
        circleTaskRequest.setCallback(result -> deliverFollowResult(subscriber, (TaskResult) result));
        circleTaskRequest.execute(HttpMethod.Post);
        MethodBeat.o(85146);
    }

    private static void deliverFollowResult(Subscriber subscriber, TaskResult taskResult) {
        MethodBeat.i(85147);
        subscriber.onNext(taskResult);
        subscriber.onCompleted();
        MethodBeat.o(85147);
    }

    private void onFollowResult(TaskResult taskResult) {
        MethodBeat.i(85145);
        if (taskResult.state) {
            ToastUtils.show(getApplicationContext(), getResources().getString(R.string.aad));
            this.circleGroup.setMember(true);
            EventBusUtil.post(new EntryEvent());
            // After a successful follow, showPostList runs again and, now that the user is a
            // member, hides the follow button and builds the menu.
            showPostList();
        } else {
            ToastUtils.show(getApplicationContext(), taskResult.getMessage());
        }
        MethodBeat.o(85145);
    }

    private void onFollowError(Throwable th) {
        MethodBeat.i(85144);
        dismissLoadDialog();
        MethodBeat.o(85144);
    }

    private void onFollowComplete() {
        MethodBeat.i(85143);
        dismissLoadDialog();
        MethodBeat.o(85143);
    }

    /**
     * A null context is ignored. category must be non-null. NEW_TASK lets a non-activity context
     * start this screen.
     */
    public static void start(Context context, Category category, CircleGroup circleGroup) {
        MethodBeat.i(85142);
        if (context == null) {
            MethodBeat.o(85142);
            return;
        }
        Intent intent = new Intent(context, PostListByCategoryActivity.class);
        intent.putExtra("gid", category.getGid());
        // String.valueOf turns a null name into the text "null" rather than a missing extra.
        intent.putExtra("cid", String.valueOf(category.getId()));
        intent.putExtra("c_type", category.getType());
        intent.putExtra("name", String.valueOf(category.getName()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        MethodBeat.o(85142);
    }

    private static void onLoadComplete() {
    }

    private static void onLoadError(Throwable th) {
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        MethodBeat.at(this, z);
    }
}
