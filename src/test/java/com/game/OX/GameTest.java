/*
 * Drives the two-player game and the computer game through Robolectric by tapping cell views, then
 * checks the board text, the turn label, the result label and the title and message of the latest
 * alert dialog. Each test builds its activity with start, which passes the starting-side extra and
 * a difficulty, then plays by passing cell indices to tap; reset starts a new game in the same
 * activity.
 */
package com.game.OX;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixbenia.OX.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

	/**
	 * Cell views in board order, so index 0 is R.id.a1 and index 8 is R.id.a9; tap reads and
	 * reports the cells in this same order.
	 */
	static final int[] CELLS = { R.id.a1, R.id.a2, R.id.a3, R.id.a4, R.id.a5, R.id.a6, R.id.a7, R.id.a8, R.id.a9 };

	static <T extends Activity> T start(Class<T> game, String extra, boolean value, int difficulty) {
		Intent intent = new Intent().putExtra(extra, value).putExtra("difficulty", difficulty);
		T activity = Robolectric.buildActivity(game, intent).setup().get();
		// Creating the options menu must succeed, so a test fails early if the activity cannot
		// build its menu.
		assertTrue(activity.onCreateOptionsMenu(new RoboMenu(activity)));
		return activity;
	}

	/** Taps the cells, by index 0..8, and returns the board as the cells show it. */
	static String tap(Activity game, int... cells) {
		for (int cell : cells) {
			game.findViewById(CELLS[cell]).performClick();
		}
		StringBuilder shown = new StringBuilder();
		for (int cell : CELLS) {
			shown.append(text(game, cell));
		}
		return shown.toString();
	}

	static String text(Activity game, int id) {
		return ((TextView) game.findViewById(id)).getText().toString();
	}

	static String dialog() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return shadowOf(dialog).getTitle() + "|" + shadowOf(dialog).getMessage();
	}

	static void reset(Activity game) {
		// Clicks the view right after the result view in their shared parent; the tests expect
		// that click to clear the board, so moving that view in the layout breaks them.
		ViewGroup screen = (ViewGroup) game.findViewById(R.id.result).getParent();
		screen.getChildAt(screen.indexOfChild(game.findViewById(R.id.result)) + 1).performClick();
	}

	@Test
	public void twoPlayersPlayWholeGames() {
		PvC game = start(PvC.class, "xmovefirst", true, 0);
		assertEquals("X", text(game, R.id.textView2));
		assertEquals("X        ", tap(game, 0));
		assertEquals("O", text(game, R.id.textView2));
		assertEquals("X        ", tap(game, 0));
		// Tapping an occupied cell leaves the board and the turn as they were and only shows the
		// illegal-move dialog.
		assertEquals("Illegal move!!! Give another square|你行錯了", dialog());
		assertEquals("O", text(game, R.id.textView2));
		// Taps go O on 3, X on 1, O on 4, X on 2, so X fills cells 0, 1 and 2 and wins.
		assertEquals("XXXOO    ", tap(game, 3, 1, 4, 2));
		assertEquals("Someone wins|X 贏了!!", dialog());
		assertEquals("X 贏了!!", text(game, R.id.result));
		assertEquals("XXXOO    ", tap(game, 8));
		assertEquals("The game is over|玩完了...", dialog());

		reset(game);
		assertEquals("         ", tap(game));
		assertEquals("遊戲進行中。。。", text(game, R.id.result));
		assertEquals("X", text(game, R.id.textView2));

		game = start(PvC.class, "xmovefirst", false, 0);
		assertEquals("O", text(game, R.id.textView2));
		assertEquals("OXOOXXXOO", tap(game, 0, 1, 2, 4, 3, 5, 7, 6, 8));
		assertEquals("Tie game|好可惜, 打和了..", dialog());
		assertEquals("好可惜, 打和了..", text(game, R.id.result));
	}

	@Test
	public void computerAnswersEachMove() {
		MainActivity game = start(MainActivity.class, "pcmovefirst", false, 10);
		assertEquals("X   O    ", tap(game, 0));
		assertEquals("X O O   X", tap(game, 8));
		assertEquals("X OOO XXX", tap(game, 6, 7));
		assertEquals("Someone wins|X 贏了!!", dialog());
		assertEquals("X 贏了!!", text(game, R.id.result));
		tap(game, 5);
		assertEquals("The game is over|玩完了...", dialog());

		reset(game);
		assertEquals("OXOXXOXOX", tap(game, 4, 8, 1, 3, 6));
		assertEquals("Tie game|好可惜, 打和了..", dialog());

		game = start(MainActivity.class, "pcmovefirst", true, 10);
		// With the computer moving first, it has already taken cell 4 before any tap.
		assertEquals("    O    ", tap(game));
		assertEquals(" X OO    ", tap(game, 1));
		assertEquals(" X OO    ", tap(game, 1));
		assertEquals("Illegal move!!! Give another square|你行錯了", dialog());
		assertEquals("XX OOO   ", tap(game, 0));
		assertEquals("Computer wins|O 贏了!!", dialog());
		assertEquals("O 贏了!!", text(game, R.id.result));
		reset(game);
		assertEquals("    O    ", tap(game));
	}

	@Test
	public void computerBlocksTheForkThatTwoInARowWouldLeave() {
		String[] board = { " ", " ", "O", " ", "X", " ", "X", " ", " " };
		MainActivity game = start(MainActivity.class, "pcmovefirst", false, 10);
		assertEquals(0, game.pcmoveind(board, "O"));
	}
}
