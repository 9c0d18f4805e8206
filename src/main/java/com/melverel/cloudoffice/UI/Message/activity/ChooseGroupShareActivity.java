package com.melverel.cloudoffice.UI.Message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Fragment.ChooseGroupFragment;

/**
 * 选择组织的界面：内容是 ChooseGroupFragment，选中后它以 AccountSessionEvent（带上 sign）通知发起方并关闭本页。
 */
public class ChooseGroupShareActivity extends BaseActivity {

    private static final String KEY_CIRCLE_ID = "circleID";
    private static final String KEY_SIGN = "sign";
    private static final String KEY_IGNORE_SELF = "ignoreSelf";
    private static final String KEY_RECENT_SHOW_ALL = "recentShowAll";
    private static final String KEY_PAGER_POSITION = "viewpagerPosition";
    private static final String KEY_ONLY_BLOC = "isOnlyShowBlocGroup";
    private static final String KEY_ONLY_JOINED_BLOC = "isOnlyShowHaveJoinedBlocGroup";

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.fragment_container);
        setContentView(container);
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            ChooseGroupFragment fragment = ChooseGroupFragment.newInstance(intent.getStringExtra(KEY_CIRCLE_ID),
                    intent.getBooleanExtra(KEY_IGNORE_SELF, false), intent.getStringExtra(KEY_SIGN),
                    intent.getBooleanExtra(KEY_RECENT_SHOW_ALL, false), intent.getIntExtra(KEY_PAGER_POSITION, 0),
                    intent.getBooleanExtra(KEY_ONLY_BLOC, false), intent.getBooleanExtra(KEY_ONLY_JOINED_BLOC, false));
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        }
    }

    public static class ChooseGroupShareBuilder {
        private final Context context;
        private String circleId;
        private String sign;
        private boolean ignoreSelf;
        private boolean recentShowAll;
        private int viewPagerPosition;
        private boolean onlyShowBlocGroup;
        private boolean onlyShowJoinedBlocGroup;

        public ChooseGroupShareBuilder(Context context) {
            this.context = context;
        }

        public ChooseGroupShareBuilder setCircleId(String circleId) {
            this.circleId = circleId;
            return this;
        }

        /** 选中结果的 AccountSessionEvent 带回这个标记，发起方据此认领 */
        public ChooseGroupShareBuilder setSign(String sign) {
            this.sign = sign;
            return this;
        }

        public ChooseGroupShareBuilder setRecentShowAll(boolean recentShowAll) {
            this.recentShowAll = recentShowAll;
            return this;
        }

        public ChooseGroupShareBuilder setViewPagerPosition(int viewPagerPosition) {
            this.viewPagerPosition = viewPagerPosition;
            return this;
        }

        public ChooseGroupShareBuilder setOnlyShowBlocGroup(boolean onlyShowBlocGroup) {
            this.onlyShowBlocGroup = onlyShowBlocGroup;
            return this;
        }

        public ChooseGroupShareBuilder setOnlyShowJoinedBlocGroup(boolean onlyShowJoinedBlocGroup) {
            this.onlyShowJoinedBlocGroup = onlyShowJoinedBlocGroup;
            return this;
        }

        public void start() {
            Intent intent = new Intent(context, ChooseGroupShareActivity.class);
            intent.putExtra(KEY_CIRCLE_ID, circleId);
            intent.putExtra(KEY_SIGN, sign);
            intent.putExtra(KEY_IGNORE_SELF, ignoreSelf);
            intent.putExtra(KEY_RECENT_SHOW_ALL, recentShowAll);
            intent.putExtra(KEY_PAGER_POSITION, viewPagerPosition);
            intent.putExtra(KEY_ONLY_BLOC, onlyShowBlocGroup);
            intent.putExtra(KEY_ONLY_JOINED_BLOC, onlyShowJoinedBlocGroup);
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
