package com.melverel.cloudoffice.UI.user.account.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.entity.SafeQuestionList;
import com.melverel.cloudoffice.UI.user.account.event.AccountCloseEvent;
import com.melverel.cloudoffice.UI.user.account.event.AccountSafetyHelper;
import com.melverel.cloudoffice.UI.user.account.fragment.AccountQuestionAnswerFragment;

/**
 * 帐号密保问题答案页面
 */
public class AccountQuestionAnswerActivity extends AccountBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the call in onDestroy on the same object, so the onEventMainThread handlers
        // only fire while the activity is alive.
        de.greenrobot.event.EventBus.getDefault().register(this);

        // May be null if the caller left out the extra. It is passed to the fragment unchecked.
        SafeQuestionList question = getIntent().getParcelableExtra("account_question_list");

        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, AccountQuestionAnswerFragment.newInstance(question)).commit();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }

    @Override
    public int getThemeResId() {
        return R.style.orangeTheme;
    }

    /**
     * Either of these events closes this page, so one broadcast can shut the whole account flow.
     */
    public void onEventMainThread(AccountCloseEvent event) {
        if (event != null) {
            finish();
        }
    }

    public void onEventMainThread(AccountSafetyHelper event) {
        if (event != null) {
            finish();
        }
    }

    /**
     * No FLAG_ACTIVITY_NEW_TASK is set, so the context should be an Activity.
     */
    public static void start(Context context, SafeQuestionList accountQuestionList) {
        Intent intent = new Intent(context, AccountQuestionAnswerActivity.class);
        intent.putExtra("account_question_list", accountQuestionList);
        context.startActivity(intent);
    }
}
