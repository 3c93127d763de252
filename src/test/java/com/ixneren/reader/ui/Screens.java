package com.ixneren.reader.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixneren.reader.R;
import com.ixneren.reader.model.UserLoginModel;
import com.ixneren.reader.utils.UserManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** What the job tests do as a user: sign the sample user in, open a screen, wait, read what it shows. */
final class Screens {

    /** Robolectric keeps activities and their EventBus subscriptions between tests: what one opened is closed after it. */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    private Screens() {
    }

    static void signIn() {
        UserLoginModel login = new UserLoginModel();
        login.data = login.new Data();
        // uid 10001 and "token-10001" are what requests carry once signed in. The wallet test
        // matches access_token=token-10001 in the recorded paths.
        login.data.uid = 10001;
        login.token = "token-10001";
        UserManager.getInstance().saveLoginInfo(login, RuntimeEnvironment.getApplication());
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) throws Exception {
        intent.setClass(RuntimeEnvironment.getApplication(), screen);
        // setup() takes the activity through create, start, resume and visible, so its first
        // requests are already sent.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        // Waits for the served answers so the caller reads a filled screen.
        idle();
        return controller.get();
    }

    /** Closes every screen the test opened. */
    static void closeAll() {
        // Each screen goes through pause, stop and destroy in lifecycle order, so its onDestroy
        // cleanup runs. The list is then emptied for the next test.
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
        opened.clear();
    }

    /**
     * Lets the stand-in's answers and the reader's layout threads reach the main thread, as a
     * phone's looper would; over a second, so the next tap counts.
     */
    static void idle() throws Exception {
        // The sleeps give background threads real time to finish. The idle after each one runs
        // what they posted to the main looper. Twenty rounds of 100 ms is about two seconds.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // A last idle runs what arrived during the final sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of every shown TextView on the screen, in layout order. */
    static String shown(Activity activity) {
        return shown(activity.getWindow().getDecorView());
    }

    /** The text of the app's latest toast (its own view with tv_toast). */
    static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    static String shown(View view) {
        StringBuilder text = new StringBuilder();
        collect(view, text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        // Invisible and gone subtrees are skipped, so hidden text never counts as shown.
        if (view.getVisibility() != View.VISIBLE) return;
        // Each text is followed by '|'; for example, two views "A" and "B" give "A|B|".
        if (view instanceof TextView) text.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text);
        }
    }
}
