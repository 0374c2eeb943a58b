/*
 * Robolectric tests that start the app the way a home-screen tap would and check what its button
 * does. launchMain resolves the package's launch intent, builds `main` with it and takes the
 * button from the RelativeLayout content view. The first test registers ThemeLoaderActivity for
 * the setGSLTHEME action, so the click's intent resolves; it then runs that stub with the captured
 * intent and compares the summary it shows. The second test registers no handler and turns on
 * activity checking, so the click must fail, leave the activity open and show a toast.
 */
package theme.white60.smart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import launcher.ThemeLoaderActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    private static final String ACTION = "ginlemon.smartlauncher.setGSLTHEME";
    private final Application app = RuntimeEnvironment.getApplication();
    private final PackageManager pm = app.getPackageManager();

    /**
     * The first child of android.R.id.content is the root view passed to setContentView; both the
     * button and the loader's TextView are found this way.
     */
    private static View contentOf(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Starts the activity that the app's launcher intent names, as Android does, and returns its button. */
    private Button launchMain() {
        Intent launch = pm.getLaunchIntentForPackage("theme.white60.smart");
        // Fails early if the manifest's launcher entry names another activity.
        assertEquals(main.class.getName(), launch.getComponent().getClassName());
        // setup() runs create, start and resume, so the layout is inflated and visible; the cast
        // assumes the button is the RelativeLayout's first child.
        return (Button) ((RelativeLayout) contentOf(Robolectric.buildActivity(main.class, launch).setup().get())).getChildAt(0);
    }

    @Test
    public void launcherStartsMainAndTapAppliesThemeThroughLauncher() {
        ComponentName loader = new ComponentName(app, ThemeLoaderActivity.class);
        IntentFilter filter = new IntentFilter(ACTION);
        // Implicit intents passed to startActivity are matched as if they carried the default
        // category, so a filter without it would not match.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(pm).addActivityIfNotPresent(loader);
        shadowOf(pm).addIntentFilterForActivity(loader, filter);

        Button button = launchMain();
        assertEquals("APPLY SL THEME", button.getText().toString());
        assertTrue(button.isShown());
        // getRules() is indexed by verb; zero means the rule is absent, while RelativeLayout.TRUE
        // is -1.
        assertNotEquals(0, ((RelativeLayout.LayoutParams) button.getLayoutParams()).getRules()[RelativeLayout.CENTER_IN_PARENT]);
        button.performClick();

        // Robolectric records started activities instead of running them, so this is the intent
        // the click sent.
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals(ACTION, sent.getAction());
        assertEquals("theme.white60.smart", sent.getStringExtra("package"));
        assertEquals(loader, sent.resolveActivity(pm));
        TextView shown = (TextView) contentOf(Robolectric.buildActivity(ThemeLoaderActivity.class, sent).setup().get());
        System.out.println("Shown: " + button.getText() + "; tap sent: " + sent + " package=" + sent.getStringExtra("package")
                + "; the launcher shows: " + shown.getText());
        // The expected text follows the stub's format: name, " v", version, then the wallpapers
        // array length (3) and the count of item tags in appfilter (15).
        assertEquals("White 60 SL Theme v3: 3 wallpapers, 15 icons", shown.getText().toString());
    }

    @Test
    public void tapWithoutLauncherKeepsAppOpenAndSaysSo() {
        // With checking on, startActivity throws ActivityNotFoundException when no activity
        // resolves the intent, as on a device.
        shadowOf(app).checkActivities(true);
        Button button = launchMain();
        button.performClick();
        assertFalse(((Activity) button.getContext()).isFinishing());
        assertEquals("The launcher that applies this theme is not installed", ShadowToast.getTextOfLatestToast());
    }
}
