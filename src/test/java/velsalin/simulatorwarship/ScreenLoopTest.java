/*
 * Drives each of the three screens through its back and forward buttons and checks which screen
 * every click starts. Together the six cases pin a cycle: forward goes A1, B1, C1 and back to A1,
 * and back reverses it.
 */
package velsalin.simulatorwarship;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A1, B1 and C1 form a loop through their back and forward buttons. */
@RunWith(RobolectricTestRunner.class)
public class ScreenLoopTest {

    /**
     * Builds a fresh screen for every case, requires landscape, clicks the given button id and
     * compares the class named by the started intent.
     */
    private static void assertOpens(Class<? extends Activity> screen, int button, Class<?> expected) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        activity.findViewById(button).performClick();
        assertEquals(expected.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backAndForwardFollowTheLoop() {
        // The ends wrap around: back from A1 opens C1, and forward from C1 opens A1.
        assertOpens(ActivityA1.class, R.id.button_nazad1, ActivityC1.class);
        assertOpens(ActivityA1.class, R.id.button_vpered1, ActivityB1.class);
        assertOpens(ActivityB1.class, R.id.button_nazad1, ActivityA1.class);
        assertOpens(ActivityB1.class, R.id.button_vpered1, ActivityC1.class);
        assertOpens(ActivityC1.class, R.id.button_nazad1, ActivityB1.class);
        assertOpens(ActivityC1.class, R.id.button_vpered1, ActivityA1.class);
    }
}
