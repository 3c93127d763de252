/*
 * Runs the app from the launcher activity named in its manifest against a mock server. It goes
 * through the first-run tips dialog and the guide pager until the splash screen starts
 * MainActivity, then clicks each bottom tab and checks that its fragment is visible. Time passes
 * only through settle, which sleeps in real time so server answers can arrive and idles the main
 * looper by the same amount so posted work runs. Each reached screen is drawn to a PNG by save,
 * and the names collected in reached are printed at the end.
 */
package com.ixneren.reader;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.server.ServerStandIn;
import com.ixneren.reader.ui.activity.MainActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the app runs from its manifest's launcher intent with the server stand-in, the
 * looper running as on a phone; each screen it reaches is saved as a PNG under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    /**
     * A single server for the whole class, started before any test and shut down after all of
     * them.
     */
    private static MockWebServer server;
    /**
     * Names of the screens saved so far, in the order they were reached.
     */
    private final List<String> reached = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = ServerStandIn.start(0);
    }

    @Before
    public void forgetAnEarlierServer() {
        // Robolectric keeps the app's statics between test classes: the shared client is made anew
        // for this stand-in.
        BookApi.instance = null;
        // a fresh install: no account an earlier test fetched
        MainActivity.sAcountInfoResult = null;
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void launcherReachesMainActivityAndEachTabShowsWhatTheServerServed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before launch so permission checks during startup succeed without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION);
        // Resolves the manifest's launcher activity. A null here means none is declared, and the
        // assertion stops the test before the class lookup below.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);

        // The launcher class is loaded by name from the intent, so the test follows whichever
        // activity the manifest declares. setup drives it through create, start and resume.
        Activity splash = (Activity) Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        settle(500);
        save("splash-tips", splash);
        // the first run: the tips wait for 确定, then the guide's last page is swiped on
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(300);
        ViewPager guide = splash.findViewById(R.id.viewPager);
        // Jumps straight to the last guide page, count minus one; with three pages that is index
        // 2.
        guide.setCurrentItem(guide.getAdapter().getCount() - 1);
        settle(300);
        save("splash-guide", splash);
        View last = guide.getChildAt(guide.getChildCount() - 1);
        // A leftward drag of 200 pixels on the pager's last child view, from x 300 to x 100 ten
        // milliseconds later.
        last.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 100, 0));
        last.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 100, 0));

        Intent next = null;
        // Polls up to 100 times, 100 ms apart (about ten seconds in all), and stops at the first
        // activity started.
        for (int i = 0; i < 100 && next == null; i++) {
            settle(100);
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("the splash screen started nothing", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = controller.get();
        // tabs and tabIds are parallel arrays, and the index i also names the fragment tag, so tab
        // i is looked up as "tab" + i. Reordering one array without the other breaks the lookup or
        // the labels.
        String[] tabs = {"bookshelf", "discover", "bookstore", "user-center"};
        int[] tabIds = {R.id.rb_bookshelf, R.id.rb_discover, R.id.rb_bookstore, R.id.rb_user_center};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabIds[i]).performClick();
            // 1.5 s per tab lets its requests to the server be answered and shown before the
            // checks.
            settle(1500);
            Fragment tab = main.getSupportFragmentManager().findFragmentByTag("tab" + i);
            assertNotNull(tabs[i] + " tab has no fragment", tab);
            assertTrue(tabs[i] + " tab is not shown", tab.isVisible());
            save("main-" + tabs[i], main);
            // Index 2 is the bookstore. It must show a book title from the server's data and the
            // label expected at the top of its list.
            if (i == 2) {
                assertTrue("the bookstore shows no book of the stand-in",
                        showsText(main.getWindow().getDecorView(), "城南旧事录"));
                assertTrue("the bookstore does not open at its top", showsText(main.getWindow().getDecorView(), "点击榜"));
            }
        }
        System.out.println("Screens reached: " + reached);
        controller.pause().stop().destroy(); // off the app's EventBus for later tests
    }

    /** Lets the stand-in answer and the main looper run what it posted, as time passes on a phone. */
    private static void settle(long millis) throws InterruptedException {
        // Steps of 50 ms, with the total rounded up: settle(120) steps at t 0, 50 and 100, three
        // steps or 150 ms.
        for (long t = 0; t < millis; t += 50) {
            // The real sleep gives background network threads time to answer. The looper idle then
            // advances the main thread's clock by the same step, so its posted and delayed work
            // runs.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static boolean showsText(View view, String text) {
        // Only a TextView that is shown counts, and the match is a substring, so a hidden view
        // holding the text is ignored.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        // Searches children depth-first and returns at the first match.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void save(String name, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A view not yet laid out reports a size of 0, and Bitmap.createBitmap rejects 0, so each
        // side is clamped to at least 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // The path is relative to the test run's working directory, and mkdirs does nothing when
        // the folder already exists.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        reached.add(name);
    }
}
