/*
 * Drives the app end to end inside a Robolectric test. main starts a stub API server, hands the
 * steps and the API base over as system properties, and runs the test through JUnit. run builds
 * the first activity, applies each step, then lets time pass. settle advances the main looper in
 * 100 ms ticks, prints toasts, and passes each newly started activity intent to open; when the
 * front screen is finishing, it unwinds to the next live screen. The screens deque and current are
 * the shared state: the deque's head is the screen in front, and current is its activity, or null
 * once every screen has closed.
 */
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.elbedor.app.aphone.coinmarket.SplashActivity;
import com.facebook.react.ReactRootView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import stubserver.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app as a phone would. It starts the stub API server on loopback, points the
 * app at it, launches the launcher activity under Robolectric and follows every activity that the
 * app starts, printing what each screen shows; a screen that closes uncovers the one below it, and a
 * singleTask screen that is started again comes back over what was above it. It runs on a common
 * phone screen (360x640dp). Optional steps (separated by ';') act on the screen in front:
 * "type <id> <text>", "click <id>", "tap <shown text>", "back", "wait <seconds>", "network off|on"; a
 * step that leaves the same screen in front prints it again, with the dialog it shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class Phone {

    /**
     * The activity at the head of screens; it becomes null once the last screen has closed, which
     * ends the steps.
     */
    private Activity current;
    /** The screens started and not yet closed, the one in front first. */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();

    /**
     * Runs outside Robolectric: it starts the stub server, runs run() through JUnitCore, prints
     * each failure trace, stops the server, and exits with 1 when any test failed, 0 otherwise.
     */
    public static void main(String[] args) throws Exception {
        // The run below happens in Robolectric's own class loader: hand the steps on as a property.
        System.setProperty("phone.steps", args.length > 0 ? args[0] : "");
        ApiServer server = ApiServer.start(0);
        // The server's API base is handed on the same way, as the zzapi.base property.
        System.setProperty("zzapi.base", server.apiBase());
        Result result = new JUnitCore().run(Phone.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so that a "network on" step can put back the network the app started with, after
        // "network off" has cleared it.
        NetworkInfo online = network.getActiveNetworkInfo();
        // setup() takes the activity through create, start and resume until it is visible, so the
        // first screen can be printed at once.
        screens.push(Robolectric.buildActivity(SplashActivity.class).setup());
        current = screens.peek().get();
        show();
        // Three seconds (30 ticks) before the first step, so the first screen's timers and any
        // activity it starts have run.
        settle(3);
        String steps = System.getProperty("phone.steps").trim();
        for (String step : steps.isEmpty() ? new String[0] : steps.split(";")) {
            // At most three parts, so the text keeps its spaces: "type name hello world" gives
            // [type, name, hello world].
            String[] words = step.trim().split(" ", 3);
            // When a step leads to another screen, open or settle has already printed that screen.
            // The step's own print below therefore happens only when the same activity stays in
            // front.
            Activity acted = current;
            System.out.println("\n>> " + step.trim());
            switch (words[0]) {
                case "type":
                    ((EditText) find(words[1])).setText(words.length > 2 ? words[2] : "");
                    break;
                case "click":
                    find(words[1]).performClick();
                    break;
                case "tap":
                    // Drops the word tap and the space after it, keeping the spaces inside the
                    // text: "tap Buy now" looks for "Buy now".
                    String text = step.trim().substring(4).trim();
                    View shown = showing(current.getWindow().getDecorView(), text);
                    if (shown == null) {
                        throw new IllegalArgumentException("no view shows " + text + " on " + current.getClass().getSimpleName());
                    }
                    shown.performClick();
                    break;
                case "back":
                    // This only asks the activity to go back; whether it closes is seen in settle,
                    // through isFinishing.
                    current.onBackPressed();
                    break;
                case "wait":
                    // The seconds are used by the settle call below: "wait 5" runs 50 ticks.
                    break;
                case "network":
                    // "off" removes the active network; any other word restores the network saved
                    // at the start.
                    shadowOf(network).setActiveNetworkInfo(words[1].equals("off") ? null : online);
                    break;
                default:
                    // An unknown step is still followed by one second of settling.
                    System.out.println("unknown step");
            }
            // Every step gets at least one second, so the activities it starts or closes are
            // followed before the next step.
            settle(words[0].equals("wait") ? Integer.parseInt(words[1]) : 1);
            // Every screen has closed, so there is nothing left to act on.
            if (current == null) {
                break;
            }
            if (current == acted) {
                show();
            }
        }
    }

    /** The first shown view, in view order, whose text is the given one. */
    private static View showing(View view, String text) {
        // A view that is invisible or gone hides its whole subtree, so neither it nor its children
        // can match.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Buttons are TextViews too, so a button's label can match; the shown text is compared
        // after trimming.
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text)) {
            return view;
        }
        // Depth first, in child order; for a view that is not a group, the loop ends at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = showing(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private View find(String name) {
        // Resolves the id name in the activity's own package, so "click submit" means the view
        // with id submit. An unknown name, or a view missing from this screen, ends in the
        // exception below.
        int id = current.getResources().getIdentifier(name, "id", current.getPackageName());
        View view = current.findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("no view " + name + " on " + current.getClass().getSimpleName());
        }
        return view;
    }

    /** Lets the app run for the given seconds, following the activities it starts. */
    private void settle(int seconds) {
        // Ticks of 100 ms: settle(1) runs 10 ticks and settle(3) runs 30.
        for (int i = 0; i < seconds * 10; i++) {
            // Moves the main looper's clock on by 100 ms and runs whatever falls due, such as
            // posted and delayed tasks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Real time passes as well, so work on other threads can progress between ticks.
            sleep();
            // Reset after printing, so the same toast is not printed again on the next tick.
            String toast = ShadowToast.getTextOfLatestToast();
            if (toast != null) {
                System.out.println("[toast] " + toast);
                ShadowToast.reset();
            }
            // Takes one started intent off the queue per tick; when several start at once, the
            // rest are opened on later ticks.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                open(next);
            } else if (current.isFinishing()) {
                System.out.println("[" + current.getClass().getSimpleName() + " closed]");
                // The front screen goes through pause, stop and destroy; the screens below it were
                // already paused and stopped when they were covered.
                screens.pop().pause().stop().destroy();
                // Screens that finished while covered are dropped too, so the screen uncovered is
                // still live.
                while (!screens.isEmpty() && screens.peek().get().isFinishing()) {
                    screens.pop().destroy();
                }
                // The last screen has closed: current becomes null and the steps end.
                if (screens.isEmpty()) {
                    current = null;
                    return;
                }
                // The uncovered screen restarts and resumes as it would on a phone, then is
                // printed.
                current = screens.peek().restart().resume().get();
                show();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) {
        // A runtime permission request arrives as a started intent; it is answered here instead of
        // opening a screen.
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            // The user allows what the app asks for.
            ShadowActivity.PermissionsRequest request = shadowOf(current).getLastRequestedPermission();
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
            // Zero-filled, and 0 is PackageManager.PERMISSION_GRANTED, so each permission reads as
            // granted.
            int[] results = new int[request.requestedPermissions.length];
            System.out.println("[allowed " + String.join(", ", request.requestedPermissions) + "]");
            // The result goes to the screen that asked, which stays in front.
            current.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
            return;
        }
        // An implicit intent is resolved to an activity through the package manager and made
        // explicit; with no match, nothing opens.
        if (intent.getComponent() == null) {
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                System.out.println("[nothing answers " + intent + "]");
                return;
            }
            intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        }
        try {
            // A component not on the class path, such as an activity of another app, is only
            // reported by the catch below.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // The screen in front is paused and stopped before the next one starts, as happens
            // when it is covered.
            screens.peek().pause().stop();
            // A singleTask activity that is already started is brought back instead of being built
            // again.
            ActivityController<? extends Activity> task = singleTask(intent) ? started(type) : null;
            if (task == null) {
                screens.push(Robolectric.buildActivity(type, intent).setup());
            } else {
                // Every screen above the reused one is destroyed, clearing the task down to it.
                while (screens.peek() != task) {
                    screens.pop().destroy();
                }
                // newIntent delivers the intent through onNewIntent before the screen resumes.
                task.restart().newIntent(intent).resume();
            }
            current = screens.peek().get();
            show();
        } catch (ClassNotFoundException e) {
            System.out.println("[not an activity of the app: " + intent + "]");
        }
    }

    /**
     * Reads the launch mode from the manifest; a component the package manager does not know
     * counts as not singleTask.
     */
    private static boolean singleTask(Intent intent) {
        try {
            return RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0)
                    .launchMode == ActivityInfo.LAUNCH_SINGLE_TASK;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The screen of that type that is started and not closed, or null. */
    private ActivityController<? extends Activity> started(Class<? extends Activity> type) {
        // The deque iterates from its head, so the match nearest the front is taken.
        for (ActivityController<? extends Activity> screen : screens) {
            if (screen.get().getClass() == type && !screen.get().isFinishing()) {
                return screen;
            }
        }
        return null;
    }

    private void show() {
        System.out.println("\n=== " + current.getClass().getSimpleName() + " ===");
        print(current.getWindow().getDecorView());
        // Robolectric keeps the latest dialog created; it is printed only while it is showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  [dialog]");
            print(dialog.getWindow().getDecorView());
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // For a React Native root, the page name and props are printed; its children are still
        // walked below.
        if (view instanceof ReactRootView) {
            ReactRootView page = (ReactRootView) view;
            System.out.println("  [React Native page " + page.getPageName() + ", props " + page.getAppProperties() + "]");
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().toString().trim();
            // An empty field prints its hint in parentheses instead of nothing.
            if (shown.isEmpty() && text.getHint() != null) {
                shown = "(" + text.getHint() + ")";
            }
            if (!shown.isEmpty()) {
                // A view without an id has a non-positive id and prints as "-"; any other view
                // prints its resource entry name, as in "title: Hello".
                String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "-";
                System.out.println("  " + name + ": " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // Restores the interrupt flag, which catching the exception cleared.
            Thread.currentThread().interrupt();
        }
    }
}
