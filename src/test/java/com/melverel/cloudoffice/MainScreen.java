package com.melverel.cloudoffice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.File.activity.FileActivity;
import com.melverel.cloudoffice.UI.Message.Fragment.ChatMainFragmentV2;
import com.melverel.cloudoffice.UI.Message.Fragment.RecentContactsFragment;
import com.melverel.cloudoffice.UI.Task.Fragment.OfficeMainFragmentV2;
import com.melverel.cloudoffice.UI.Upgrade.activity.UpdateVersionActivity;
import com.melverel.cloudoffice.UI.app.adapter.RecyclerRecruitOrConnectionAdapterV2;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The main screen as the seeded user reaches it from the login, and the ways its user goes from there: the office tab,
 * its files item (FileActivity), and the screen that a click starts next.
 */
public final class MainScreen {

    private MainScreen() {
    }

    /** Signs in (SignedInUser) and starts the main screen with the intent the login started. */
    public static MainActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                SignedInUser.signIn(SignedInUser.ACCOUNT, SignedInUser.PASSWORD)).setup().get();
        pause(5);
        return main;
    }

    /** Turns to the office tab and answers its fragment, once it shows its apps (the stand-in's app list). */
    public static OfficeMainFragmentV2 officeTab(MainActivity main) {
        main.selectTab(1);
        pause(5);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof OfficeMainFragmentV2) {
                return (OfficeMainFragmentV2) fragment;
            }
        }
        throw new AssertionError("the main screen has no office tab");
    }

    /** The office tab's files item, tapped: answers the FileActivity it starts. */
    public static FileActivity files(MainActivity main) {
        officeTab(main);
        RecyclerView apps = null;
        for (int wait = 0; wait < 50 && apps == null; wait++) {
            pause(1);
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (apps == null && fragment instanceof OfficeMainFragmentV2) {
                    apps = filesApp(appsView((OfficeMainFragmentV2) fragment));
                }
            }
        }
        assertNotNull(TestServer.log(), apps);
        RecyclerRecruitOrConnectionAdapterV2 adapter = (RecyclerRecruitOrConnectionAdapterV2) apps.getAdapter();
        int files = 0;
        while (adapter.getItem(files).getType() != 1) {
            files++;
        }
        apps.measure(0, 0);
        apps.layout(0, 0, 1080, 1920);
        apps.findViewHolderForAdapterPosition(files).itemView.performClick();
        return (FileActivity) next(FileActivity.class);
    }

    /** The list of apps that the office tab binds (its header may stand outside the fragment's view until laid out). */
    private static View appsView(OfficeMainFragmentV2 office) {
        try {
            java.lang.reflect.Field field = OfficeMainFragmentV2.class.getDeclaredField("recycler_view_recruit_or_connection");
            field.setAccessible(true);
            return (View) field.get(office);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The office tab's list of apps, once it holds the files app (type 1). */
    private static RecyclerView filesApp(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof RecyclerRecruitOrConnectionAdapterV2) {
            RecyclerRecruitOrConnectionAdapterV2 adapter = (RecyclerRecruitOrConnectionAdapterV2) ((RecyclerView) view).getAdapter();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (adapter.getItem(i).getType() == 1) {
                    return (RecyclerView) view;
                }
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = filesApp(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Builds the next screen that the app started, which must be of the given class. */
    public static Activity next(Class<? extends Activity> expected) {
        Intent next = nextIntent();
        assertNotNull("no screen was started", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(expected, next).setup().get();
        pause(3);
        return screen;
    }

    /** The intent of the next screen that the app started (null if none within 10 s). */
    public static Intent nextIntent() {
        Intent next = SignedInUser.nextScreen(RuntimeEnvironment.getApplication());
        // the upgrade offer that the main screen starts on its own is skipped, as a user would
        while (next != null && UpdateVersionActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = SignedInUser.nextScreen(RuntimeEnvironment.getApplication());
        }
        return next;
    }

    /** Lets the app's threads and the main looper run a few turns (100 ms each). */
    public static void pause(int turns) {
        for (int i = 0; i < turns; i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    /** The clickable text view under view that shows text, or null. */
    public static View clickable(View view, String text) {
        if (view instanceof TextView && view.hasOnClickListeners() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = clickable(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The chat tab's conversation list. */
    public static RecentContactsFragment recentContacts(MainActivity main) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof ChatMainFragmentV2) {
                for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                    if (page instanceof RecentContactsFragment) {
                        return (RecentContactsFragment) page;
                    }
                }
            }
        }
        throw new AssertionError("no conversation list on the chat tab");
    }

    /** Whether the view shows the text, counting the rows of a list that lie below its visible part. */
    public static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ListView && ((ListView) view).getAdapter() != null) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (shows(list.getAdapter().getView(i, null, list), text)) {
                    return true;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The texts a view shows, for a failure's message. */
    public static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof ListView && ((ListView) view).getAdapter() != null) {
            ListView list = (ListView) view;
            texts.append("[rows ").append(list.getAdapter().getCount()).append(": ");
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                texts.append(texts(list.getAdapter().getView(i, null, list))).append("; ");
            }
            texts.append("]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }

    /** Waits (bounded) until the view shows every text. */
    public static boolean waitFor(View view, String... texts) {
        for (int wait = 0; wait < 60; wait++) {
            pause(1);
            boolean all = true;
            for (String text : texts) {
                all &= shows(view, text);
            }
            if (all) {
                return true;
            }
        }
        return false;
    }
}
