package com.melverel.cloudoffice.UI.Me.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.MainScreen;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.Me.Fragment.RecycleNewsListFragment;
import com.melverel.cloudoffice.UI.app.activity.DiskCoverChangeActivity;
import com.melverel.cloudoffice.UI.app.fragment.NewOrganizationFragmentV3;
import com.melverel.cloudoffice.View.setting.CustomSwitchSettingView;
import com.melverel.cloudoffice.plugin.gallery.album.DeviceMediaStore;
import com.melverel.cloudoffice.plugin.gallery.album.activity.MediaChoiceActivity;
import com.melverel.cloudoffice.plugin.gallery.crop.CropImageActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * My companies, from the main screen: the Me tab's office entry opens the company management, whose company switch
 * lists the user's two companies from the stand-in; a tap on the other one switches to it. Its recycle bin opens on the
 * company's deleted tasks and news. Its photo row opens on the company's settings, whose festival switch is kept, and
 * on its covers, none until a picture picked from the device is kept as its cover.
 */
@RunWith(RobolectricTestRunner.class)
public class MyGroupListActivityTest {

    /** Signs wang in, starts the main screen the login opens and answers the view of its Me tab. */
    public static View meTab() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                SignedInUser.signIn(SignedInUser.ACCOUNT, SignedInUser.PASSWORD)).setup().get();
        main.selectTab(2);
        View[] me = new View[1];
        waitFor(() -> {
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof NewOrganizationFragmentV3 && fragment.getView() != null) {
                    me[0] = fragment.getView();
                }
            }
            return me[0] != null && "Acme".contentEquals(((TextView) me[0].findViewById(R.id.tv_group_name)).getText());
        }, 50);
        assertNotNull("the main screen shows no Me tab", me[0]);
        return me[0];
    }

    /** Waits for the next screen of the given class that the app starts, passing over others (the start's upgrade offer). */
    public static Intent next(Class<? extends Activity> screen) {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent next = SignedInUser.nextScreen(app); next != null; next = SignedInUser.nextScreen(app)) {
            if (screen.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        throw new AssertionError("no " + screen.getSimpleName() + " was started");
    }

    @Test
    public void listsMyCompaniesAndSwitches() throws Exception {
        View me = meTab();
        me.findViewById(R.id.tv_back).performClick();
        OfficeManageActivity office = Robolectric.buildActivity(OfficeManageActivity.class, next(OfficeManageActivity.class))
                .setup().get();
        waitFor(() -> TestServer.log().contains("/1001/bah"), 50);   // the company's summary
        waitFor(() -> false, 3);
        assertFalse(ShadowToast.getTextOfLatestToast(), office.isFinishing());   // it opens on the current company
        // its recycle bin opens on the company's deleted tasks: none, so its task page shows its empty view
        office.findViewById(R.id.fl_recycle).performClick();
        Activity recycle = Robolectric.buildActivity(RecycleManagerActivity.class, next(RecycleManagerActivity.class)).setup().get();
        BooleanSupplier answered = () -> TestServer.log().matches("(?s).*/1001/schedules/recycle [^\n]*-> 200.*");
        waitFor(answered, 50);
        waitFor(() -> false, 3);
        assertTrue(TestServer.log(), answered.getAsBoolean()
                && !TestServer.log().contains("unrouted: GET bd6/cr526.0.0/1001/recycle_record")
                && recycle.findViewById(R.id.empty_task_view).getVisibility() == View.VISIBLE);
        // and its news page, the pager's next one, on the company's deleted news: none, its count read from the answer
        View news = ((RecycleManagerActivity) recycle).getSupportFragmentManager().getFragments().stream()
                .filter(page -> page instanceof RecycleNewsListFragment).findFirst().get().getView();
        String noNews = recycle.getString(R.string.bur, 0);
        waitFor(() -> MainScreen.shows(news, noNews), 50);
        assertTrue(TestServer.log(), TestServer.log().matches("(?s).*/1001/p6 [^\n]*-> 200.*") && MainScreen.shows(news, noNews));
        // the photo row shows the company's festival switch as kept (none yet); switched on, it is kept for the company
        Activity photo = photoScreen(office);
        CustomSwitchSettingView festival = photo.findViewById(R.id.switch_btn);
        assertTrue(TestServer.log(), TestServer.log().matches("(?s).*/n2 [^\n]*-> 200.*") && !festival.isChecked());
        // its cover list: the company has kept no cover yet
        RecyclerView covers = photo.findViewById(R.id.recycler_view);
        assertTrue(TestServer.log(), TestServer.log().matches("(?s).*/mw [^\n]*-> 200.*") && covers.getAdapter().getItemCount() == 0);
        festival.findViewById(R.id.switcher).performClick();
        waitFor(() -> TestServer.stored("company_settings").contains("\"festival_sign\":\"1\""), 50);
        assertTrue(TestServer.stored("company_settings"), TestServer.stored("company_settings")
                .contains("{\"gid\":\"1001\",\"festival_sign\":\"1\"}") && festival.isChecked());
        // a picture picked from the device is uploaded and kept as the company's cover, which the list shows checked
        photo = photoScreen(office);
        assertTrue(((CustomSwitchSettingView) photo.findViewById(R.id.switch_btn)).isChecked());
        pickCover(photo);
        waitFor(() -> TestServer.stored("disk_covers").contains("\"gid\":\"1001\""), 80);
        JSONObject cover = new JSONArray(TestServer.stored("disk_covers")).getJSONObject(0);   // the cropped picture's sha1
        assertTrue(cover.toString(), TestServer.stored("uploads").contains("\"sha1\":\"" + cover.getString("code") + "\""));
        waitFor(photo::isFinishing, 30);
        assertTrue(photo.isFinishing());
        RecyclerView kept = photoScreen(office).findViewById(R.id.recycler_view);
        waitFor(() -> kept.getAdapter().getItemCount() == 1, 30);
        assertEquals(1, kept.getAdapter().getItemCount());
        kept.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        kept.layout(0, 0, 1080, 1920);
        ViewGroup cell = (ViewGroup) kept.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, cell.getChildAt(2).getVisibility());   // its check mark
        office.findViewById(R.id.ll_switch_group).performClick();
        Intent companies = next(MyGroupListActivity.class);
        assertEquals("OfficeManageActivity", companies.getStringExtra("tag"));

        int logged = TestServer.log().length();
        MyGroupListActivity screen = Robolectric.buildActivity(MyGroupListActivity.class, companies).setup().get();
        ListView list = screen.findViewById(R.id.listView);
        waitFor(() -> TestServer.log().substring(logged).contains("/n5") && list.getAdapter().getCount() == 2, 60);
        assertNotNull(list.getAdapter());
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Acme", name(list, 0));
        assertEquals("Beta Works", name(list, 1));

        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        waitFor(screen::isFinishing, 60);
        assertTrue(screen.isFinishing());
        assertEquals("1002", YYWCloudOfficeApplication.getInstance().getCurrentUser().getGid());
    }

    /** Opens the photo screen from the company management's photo row, once its settings and covers came. */
    private static Activity photoScreen(OfficeManageActivity office) throws InterruptedException {
        int logged = TestServer.log().length();
        office.findViewById(R.id.fl_manager_photo).performClick();
        Activity photo = Robolectric.buildActivity(DiskCoverChangeActivity.class, next(DiskCoverChangeActivity.class)).setup().get();
        waitFor(() -> TestServer.log().substring(logged).contains("/n2 ") && TestServer.log().substring(logged).contains("/mw "), 50);
        waitFor(() -> false, 3);
        return photo;
    }

    /** A 1x1 PNG. */
    private static final byte[] COVER = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC");

    /** Puts a picture on the device and picks it in the chooser that the photo screen's picture row opens. */
    private static void pickCover(Activity photo) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ((YYWCloudOfficeApplication) app).registerReceivers();   // the upload service, asked again now that the stand-in runs
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        camera.mkdirs();
        File cover = new File(camera, "cover.png");
        Files.write(cover.toPath(), COVER);
        DeviceMediaStore.put(app, cover);
        photo.findViewById(R.id.picture_select).performClick();
        waitFor(() -> false, 3);
        Intent opened = shadowOf(photo).getNextStartedActivity();
        assertEquals(MediaChoiceActivity.class.getName(), opened.getComponent().getClassName());
        MediaChoiceActivity chooser = Robolectric.buildActivity(MediaChoiceActivity.class, opened).setup().visible().get();
        RecyclerView grid = chooser.findViewById(android.R.id.list);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2, 50);   // the camera tile and the picture
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image).performClick();
        waitFor(() -> false, 3);
        // the crop screen, confirmed as it opens
        Intent cropping = shadowOf(chooser).getNextStartedActivity();
        assertEquals(CropImageActivity.class.getName(), cropping.getComponent().getClassName());
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropping).setup().visible().get();
        View frame = crop.findViewById(R.id.crop_image_view);
        frame.draw(new Canvas(Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888)));
        crop.onOptionsItemSelected(shadowOf(crop).getOptionsMenu().findItem(Menu.FIRST));
    }

    private static String name(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.tv_company_name))
                .getText().toString();
    }

    private static void waitFor(BooleanSupplier done, int turns) throws InterruptedException {
        for (int wait = 0; wait < turns && !done.getAsBoolean(); wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }
}
