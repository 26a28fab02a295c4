/*
 * Checks the two players and two buttons of ActivityA1, B1 and C1 under Robolectric's shadow media
 * player. The tests cover the play and pause toggle with its label, a label matched by content
 * rather than identity, the raw sound each player loads, release on destroy, and a player in error
 * that leaves the label at play. The @Before provider runs ahead of each test, so every data
 * source the activities set is known to the shadow.
 */
package velsalin.simulatorwarship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.widget.Button;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;

/** Button1 and Button2 play and pause the screen's two sounds. */
@RunWith(RobolectricTestRunner.class)
public class SoundButtonsTest {

    @Before
    public void hostKnowsTheSounds() {
        // Every data source is given the same clip: 1000 ms long with zero preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new MediaInfo(1000, 0));
    }

    /**
     * The first click must start own, leave other stopped and show the pause label. The second
     * must stop own and restore the play label.
     */
    private static void assertToggles(Button button, MediaPlayer own, MediaPlayer other) {
        button.performClick();
        assertTrue(own.isPlaying());
        assertFalse(other.isPlaying());
        assertEquals(button.getContext().getString(R.string.pause_str), button.getText().toString());
        button.performClick();
        assertFalse(own.isPlaying());
        assertEquals(button.getContext().getString(R.string.play_str), button.getText().toString());
    }

    @Test
    public void eachButtonPlaysAndPausesItsOwnSound() {
        ActivityA1 a1 = Robolectric.buildActivity(ActivityA1.class).setup().get();
        assertToggles(a1.Button1, a1.mediaPlayer, a1.mediaPlayer2);
        // By now Button1's round has paused mediaPlayer, so the check that the other player is
        // stopped holds.
        assertToggles(a1.Button2, a1.mediaPlayer2, a1.mediaPlayer);
    }

    private static void assertPlaysFromAnEqualLabel(Button button, MediaPlayer own) {
        // new String gives a distinct object with the same characters. The sound must still start,
        // so the click handler has to compare the label by its content.
        button.setText(new String(button.getContext().getString(R.string.play_str)));
        button.performClick();
        assertTrue(own.isPlaying());
    }

    @Test
    public void aLabelThatReadsPlayStartsTheSoundWhicheverStringHoldsIt() {
        ActivityA1 a1 = Robolectric.buildActivity(ActivityA1.class).setup().get();
        assertPlaysFromAnEqualLabel(a1.Button1, a1.mediaPlayer);
        assertPlaysFromAnEqualLabel(a1.Button2, a1.mediaPlayer2);
        ActivityB1 b1 = Robolectric.buildActivity(ActivityB1.class).setup().get();
        assertPlaysFromAnEqualLabel(b1.Button1, b1.mediaPlayer);
        assertPlaysFromAnEqualLabel(b1.Button2, b1.mediaPlayer2);
        ActivityC1 c1 = Robolectric.buildActivity(ActivityC1.class).setup().get();
        assertPlaysFromAnEqualLabel(c1.Button1, c1.mediaPlayer);
        assertPlaysFromAnEqualLabel(c1.Button2, c1.mediaPlayer2);
    }

    private static void assertSounds(MediaPlayer first, int firstSound, MediaPlayer second, int secondSound) {
        // getSourceResId is the raw resource id the shadow player was created from.
        assertEquals(firstSound, shadowOf(first).getSourceResId());
        assertEquals(secondSound, shadowOf(second).getSourceResId());
    }

    @Test
    public void eachScreenHoldsItsOwnTwoSounds() {
        ActivityA1 a1 = Robolectric.buildActivity(ActivityA1.class).setup().get();
        assertSounds(a1.mediaPlayer, R.raw.w1, a1.mediaPlayer2, R.raw.w01);
        ActivityB1 b1 = Robolectric.buildActivity(ActivityB1.class).setup().get();
        assertSounds(b1.mediaPlayer, R.raw.w2, b1.mediaPlayer2, R.raw.w02);
        ActivityC1 c1 = Robolectric.buildActivity(ActivityC1.class).setup().get();
        assertSounds(c1.mediaPlayer, R.raw.w3, c1.mediaPlayer2, R.raw.w03);
    }

    private static void assertReleased(MediaPlayer first, MediaPlayer second) {
        // A shadow player enters END once it has been released.
        assertEquals(State.END, shadowOf(first).getState());
        assertEquals(State.END, shadowOf(second).getState());
    }

    @Test
    public void aScreenThatIsDestroyedReleasesBothPlayers() {
        // destroy() runs onDestroy after setup, and the fields are still readable on the returned
        // activity.
        ActivityA1 a1 = Robolectric.buildActivity(ActivityA1.class).setup().destroy().get();
        assertReleased(a1.mediaPlayer, a1.mediaPlayer2);
        ActivityB1 b1 = Robolectric.buildActivity(ActivityB1.class).setup().destroy().get();
        assertReleased(b1.mediaPlayer, b1.mediaPlayer2);
        ActivityC1 c1 = Robolectric.buildActivity(ActivityC1.class).setup().destroy().get();
        assertReleased(c1.mediaPlayer, c1.mediaPlayer2);
    }

    @Test
    public void aPlayerThatCannotPlayLeavesTheLabelAtPlay() {
        ActivityB1 b1 = Robolectric.buildActivity(ActivityB1.class).setup().get();
        ShadowMediaPlayer broken = shadowOf(b1.mediaPlayer2);
        // EMULATE makes calls in an invalid state report an error rather than throw, so the click
        // below completes instead of failing the test.
        broken.setInvalidStateBehavior(InvalidStateBehavior.EMULATE);
        // In ERROR the player cannot start, which checks that the label follows the player's real
        // state rather than the click alone.
        broken.setState(State.ERROR);

        b1.Button2.performClick();
        assertFalse(b1.mediaPlayer2.isPlaying());
        // The label stays at play because the sound never started.
        assertEquals(b1.getString(R.string.play_str), b1.Button2.getText().toString());
    }
}
