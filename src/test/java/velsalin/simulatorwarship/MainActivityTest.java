/*
 * Checks that the package's launch intent resolves to MainActivity, that the activity built from
 * that intent requests landscape, and that clicking its sonic button starts ActivityA1. setup()
 * runs the activity through create, start and resume, so the layout exists before the button is
 * looked up and clicked.
 */
package velsalin.simulatorwarship;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app starts as Android starts it: from the manifest's launch intent. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchIntentStartsMainActivityWhoseButtonOpensA1() {
        // The package manager resolves the intent from the manifest's launcher entry, so naming a
        // different launcher class fails the next assertion.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("velsalin.simulatorwarship");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, main.getRequestedOrientation());

        main.findViewById(R.id.button_sonic1).performClick();
        // This holds the intent that the click passed to startActivity; if the click started
        // nothing it is null, and the next line throws.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityA1.class.getName(), next.getComponent().getClassName());
        System.out.println("Started " + main.getLocalClassName() + " from the launch intent; its button opened "
                + next.getComponent().getShortClassName());
    }
}
