/*
 * Checks the app's entry path under Robolectric: the launcher intent opens Start, which after a
 * delay hands over to Home and finishes, and Home's two game views start PvC and MainActivity with
 * extras read from its check box and seek bar.
 */
package com.game.OX;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;

import com.ixbenia.OX.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launcherShowsSplashThenOpensHome() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.ixbenia.OX");
		Start start = Robolectric.buildActivity(Start.class, launch).setup().get();
		assertEquals(Start.class.getName(), launch.getComponent().getClassName());
		assertFalse(start.isFinishing());

		// Advances the main looper's clock by one second so delayed work posted by Start runs;
		// before this, Start is still not finishing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

		assertEquals(Home.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
		assertTrue(start.isFinishing());
	}

	@Test
	public void homeStartsEachGameWithTheChosenExtras() {
		Home home = Robolectric.buildActivity(Home.class).setup().get();
		ViewGroup screen = (ViewGroup) ((CheckBox) home.findViewById(R.id.xmovefirst)).getParent();

		// Views are found by position among the check box's siblings, index 1 for two players and
		// index 2 for the computer game, so reordering the layout breaks this test.
		screen.getChildAt(1).performClick();
		Intent twoplayers = shadowOf(home).getNextStartedActivity();
		assertEquals(PvC.class.getName(), twoplayers.getComponent().getClassName());
		assertTrue(twoplayers.getBooleanExtra("xmovefirst", false));

		((CheckBox) home.findViewById(R.id.xmovefirst)).setChecked(false);
		((SeekBar) home.findViewById(R.id.difficulty)).setProgress(7);
		screen.getChildAt(2).performClick();
		Intent computer = shadowOf(home).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), computer.getComponent().getClassName());
		// Unchecking the X-first box makes Home send pcmovefirst as true.
		assertTrue(computer.getBooleanExtra("pcmovefirst", false));
		assertEquals(7, computer.getIntExtra("difficulty", -1));
	}
}
