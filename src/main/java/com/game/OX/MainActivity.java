/*
 * Runs a tic-tac-toe game on a nine-cell board shown as nine TextViews, with the human playing X
 * against the computer playing O, plus a banner ad. Each tap reaches onClick, which maps the
 * tapped view to a row and column and places the mark through legalmove. It then checks for a win
 * or a full board and otherwise calls pcmove for the reply. pcmove picks either a random blank
 * cell or the rule-based cell from pcmoveind, then checks its own win or tie. The fields board,
 * counter and end are shared by all of these, and button2 resets them for a new game.
 */
package com.game.OX;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ixbenia.OX.R;

public class MainActivity extends Activity implements View.OnClickListener {

	/**
	 * Cells are stored row by row, so index 3*(row-1)+(column-1) holds a cell, and " " marks a
	 * blank one.
	 */
	String[] board = new String[] { " ", " ", " ", " ", " ", " ", " ", " ", " " };
	String player = "X";
	String pc = "O";
	int row;
	int column;
	int difficulty;
	/**
	 * Marks placed by both sides together; when it reaches 9 the board is full and a tie is
	 * declared if nobody has won.
	 */
	int counter = 0;
	/**
	 * Once set, onClick only shows a game-over dialog until button2 clears it.
	 */
	boolean end = false;
	boolean pcmovefirst;

	//廣告
	private AdView adView;
	private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		Bundle bundle = getIntent().getExtras();
		// Both settings come from the launching intent's extras, so they must be read before the
		// computer's possible opening move below.
		pcmovefirst = bundle.getBoolean("pcmovefirst");
		difficulty = bundle.getInt("difficulty");

		TextView a1_text = (TextView) findViewById(R.id.a1);
		TextView a2_text = (TextView) findViewById(R.id.a2);
		TextView a3_text = (TextView) findViewById(R.id.a3);
		TextView a4_text = (TextView) findViewById(R.id.a4);
		TextView a5_text = (TextView) findViewById(R.id.a5);
		TextView a6_text = (TextView) findViewById(R.id.a6);
		TextView a7_text = (TextView) findViewById(R.id.a7);
		TextView a8_text = (TextView) findViewById(R.id.a8);
		TextView a9_text = (TextView) findViewById(R.id.a9);

		a1_text.setOnClickListener(this);
		a2_text.setOnClickListener(this);
		a3_text.setOnClickListener(this);
		a4_text.setOnClickListener(this);
		a5_text.setOnClickListener(this);
		a6_text.setOnClickListener(this);
		a7_text.setOnClickListener(this);
		a8_text.setOnClickListener(this);
		a9_text.setOnClickListener(this);

		// The computer's opening move uses difficulty, so difficulty has to be set before this
		// call.
		if(pcmovefirst){
			pcmove(board, pc);
		}
		
		// Create an ad.
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(AD_UNIT_ID);

		RelativeLayout layout = (RelativeLayout) findViewById(R.id.adbanner);
		layout.addView(adView);

		AdRequest adRequest = new AdRequest.Builder().build();

		adView.loadAd(adRequest);

	}

	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) 
		{
			adView.resume();
		}
	}

	@Override
	public void onPause() 
	{
		// The ad is paused before the activity's own pause and destroyed before its own destroy,
		// so it stops before the activity does.
		if (adView != null) 
		{
			adView.pause();
		}
		super.onPause();
	}

	@Override
	public void onDestroy() 
	{
		if (adView != null) 
		{
			adView.destroy();
		}
		super.onDestroy();
	}
	

	@Override
	public void onClick(View v) {

		if (end) {
			AlertDialog.Builder endgame = new AlertDialog.Builder(this);
			endgame.setTitle("The game is over");
			endgame.setMessage("玩完了...");
			endgame.setPositiveButton(R.string.ok_label,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialoginterface,
								int i) {

						}
					});
			endgame.show();
		}

		else {
			// manage the input of player
			int vid = v.getId();

			// row and column are fields, so a tap on a view not listed here keeps the previous
			// values; they start at 0, which legalmove rejects.
			switch (vid) {
			case R.id.a1:
				row = 1;
				column = 1;
				break;
			case R.id.a2:
				row = 1;
				column = 2;
				break;
			case R.id.a3:
				row = 1;
				column = 3;
				break;
			case R.id.a4:
				row = 2;
				column = 1;
				break;
			case R.id.a5:
				row = 2;
				column = 2;
				break;
			case R.id.a6:
				row = 2;
				column = 3;
				break;
			case R.id.a7:
				row = 3;
				column = 1;
				break;
			case R.id.a8:
				row = 3;
				column = 2;
				break;
			case R.id.a9:
				row = 3;
				column = 3;
				break;
			}

			// legalmove does more than check: on success it also writes the mark, increments
			// counter and redraws, so the win test below sees the new mark.
			if (!legalmove(row, column, player, board)) {
				AlertDialog.Builder illegal = new AlertDialog.Builder(this);
				illegal.setTitle("Illegal move!!! Give another square");
				illegal.setMessage("你行錯了");
				illegal.setPositiveButton(R.string.ok_label,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialoginterface,
									int i) {

							}
						});
				illegal.show();

			} else if (iswin(board, player)) {
				AlertDialog.Builder win = new AlertDialog.Builder(this);
				win.setTitle("Someone wins");
				win.setMessage(player + " 贏了!!");
				win.setPositiveButton(R.string.ok_label,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialoginterface,
									int i) {

							}
						});
				win.show();
				end = true;
				TextView result = (TextView) findViewById(R.id.result);
				result.setText(player + " 贏了!!");
			}

			else {
				// After a non-winning player move, counter 9 means the player filled the last
				// cell, e.g. when the computer opened and X made the fifth mark.
				if (counter == 9) {
					AlertDialog.Builder tie = new AlertDialog.Builder(this);
					tie.setTitle("Tie game");
					tie.setMessage("好可惜, 打和了..");
					tie.setPositiveButton(R.string.ok_label,
							new DialogInterface.OnClickListener() {
								public void onClick(
										DialogInterface dialoginterface, int i) {

								}
							});
					tie.show();
					end = true;
					TextView result = (TextView) findViewById(R.id.result);
					result.setText("好可惜, 打和了..");
				}
				// end is checked again because the tie branch just above may have set it, and the
				// computer must not move on a full board.
				if (!end) {
					pcmove(board, pc);
				}
			}
		}
	}

	/**
	 * Clears the board, the counter, the end flag and the cell texts, and shows X as the current
	 * player. If the computer moves first it opens again, exactly as in onCreate.
	 */
	public void button2(View v) {

		board[0] = " ";
		board[1] = " ";
		board[2] = " ";
		board[3] = " ";
		board[4] = " ";
		board[5] = " ";
		board[6] = " ";
		board[7] = " ";
		board[8] = " ";
		player = "X";
		TextView currplayer = (TextView) findViewById(R.id.textView2);
		currplayer.setText(player);
		row = 0;
		column = 0;
		counter = 0;
		end = false;
		TextView a1_text = (TextView) findViewById(R.id.a1);
		TextView a2_text = (TextView) findViewById(R.id.a2);
		TextView a3_text = (TextView) findViewById(R.id.a3);
		TextView a4_text = (TextView) findViewById(R.id.a4);
		TextView a5_text = (TextView) findViewById(R.id.a5);
		TextView a6_text = (TextView) findViewById(R.id.a6);
		TextView a7_text = (TextView) findViewById(R.id.a7);
		TextView a8_text = (TextView) findViewById(R.id.a8);
		TextView a9_text = (TextView) findViewById(R.id.a9);
		a1_text.setText(" ");
		a2_text.setText(" ");
		a3_text.setText(" ");
		a4_text.setText(" ");
		a5_text.setText(" ");
		a6_text.setText(" ");
		a7_text.setText(" ");
		a8_text.setText(" ");
		a9_text.setText(" ");
		TextView resulttext = (TextView) findViewById(R.id.result);
		resulttext.setText("遊戲進行中。。。");

		if(pcmovefirst){
			pcmove(board, pc);
		}
	}

	/**
	 * board[0..8] map in order to views a1..a9, top-left to bottom-right.
	 */
	public void update(final String[] board) {
		TextView a1_text = (TextView) findViewById(R.id.a1);
		TextView a2_text = (TextView) findViewById(R.id.a2);
		TextView a3_text = (TextView) findViewById(R.id.a3);
		TextView a4_text = (TextView) findViewById(R.id.a4);
		TextView a5_text = (TextView) findViewById(R.id.a5);
		TextView a6_text = (TextView) findViewById(R.id.a6);
		TextView a7_text = (TextView) findViewById(R.id.a7);
		TextView a8_text = (TextView) findViewById(R.id.a8);
		TextView a9_text = (TextView) findViewById(R.id.a9);
		a1_text.setText(board[0]);
		a2_text.setText(board[1]);
		a3_text.setText(board[2]);
		a4_text.setText(board[3]);
		a5_text.setText(board[4]);
		a6_text.setText(board[5]);
		a7_text.setText(board[6]);
		a8_text.setText(board[7]);
		a9_text.setText(board[8]);
	}

	/**
	 * Math.random()*9.0 truncated to int gives 0 to 8. The loop redraws until it finds a blank
	 * cell, so it needs at least one blank cell, or it does not end; the mark argument is not
	 * used.
	 */
	public int randomMove(final String[] board, String mark) {
		int move;
		do {
			move = (int) (Math.random() * 9.0);
		} while (board[move] != " ");
		return move;
	}

	public void pcmove(final String[] board, String mark) {
		int post;
		// Math.random()*10 falls in [0,10). With difficulty 7, about 30 percent of draws exceed it
		// and give a random move, and the rest use the rules. A difficulty of 10 or more never
		// gives a random move.
		if (Math.random() * 10 > difficulty) {
			post = randomMove(board, mark);
		} else {
			post = pcmoveind(board, mark);
		}
		board[post] = mark;
		counter++;
		update(board);

		// Only the computer's mark is tested here; the player's win was already handled in onClick
		// before this call.
		if (iswin(board, mark)) {
			AlertDialog.Builder win = new AlertDialog.Builder(this);
			win.setTitle("Computer wins");
			win.setMessage(pc + " 贏了!!");
			win.setPositiveButton(R.string.ok_label,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialoginterface,
								int i) {

						}
					});
			win.show();
			end = true;
			TextView result = (TextView) findViewById(R.id.result);
			result.setText(pc + " 贏了!!");
		} else if (counter == 9) {
			AlertDialog.Builder tie = new AlertDialog.Builder(this);
			tie.setTitle("Tie game");
			tie.setMessage("好可惜, 打和了..");
			tie.setPositiveButton(R.string.ok_label,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialoginterface,
								int i) {

						}
					});
			tie.show();
			end = true;
			TextView result = (TextView) findViewById(R.id.result);
			result.setText("好可惜, 打和了..");
		}
	}

	/**
	 * Tries the rules in a fixed priority order and returns the first cell that one of them finds.
	 * The order is: win now, block the opponent's win, make a fork, make two in a row, block the
	 * opponent's fork, then centre, opposite corner, any corner and any side. It returns -1 only
	 * when all nine cells are filled.
	 */
	public int pcmoveind(final String[] board, String mark) {

		int post;
		final String opposite;
		if (mark == "X") {
			opposite = "O";
		} else {
			opposite = "X";
		}

		// Win if possible
		if (winposition(board, mark) != -1) {
			post = winposition(board, mark);
		}

		// block the opposite from winning if possible
		else if (winposition(board, opposite) != -1) {
			post = winposition(board, opposite);
		}

		// create two in a row if possible
		else if (fork(board, mark) != -1) {
			post = fork(board, mark);

		} else if (createTwo(board, mark) != -1) {
			post = createTwo(board, mark);

		}

		// blocking an opponent's fork
		else if (fork(board, opposite) != -1) {
			post = fork(board, opposite);

		}

		// take the center
		else if (board[4] == " ") {
			post = 4;
		}

		// take a cornder to create two in a row
		else if (board[0] == opposite && board[8] == " ") {
			post = 8;
		} else if (board[8] == opposite && board[0] == " ") {
			post = 0;
		} else if (board[2] == opposite && board[6] == " ") {
			post = 6;
		} else if (board[6] == opposite && board[2] == " ") {
			post = 2;
		}

		// take a cornder to block two in a row
		else if (board[0] == " ") {
			post = 0;
		} else if (board[2] == " ") {
			post = 2;
		} else if (board[6] == " ") {
			post = 6;
		} else if (board[8] == " ") {
			post = 8;
		}

		// take a side to block
		else if (board[1] == " ") {
			post = 1;
		} else if (board[3] == " ") {
			post = 3;
		} else if (board[5] == " ") {
			post = 5;
		} else if (board[7] == " ") {
			post = 7;

		} else {
			post = -1;
		}
		return post;
	}

	// check whether this move could create two in a row for my next move
	public int createTwo(final String[] board, final String mark) {
		String opposite;
		if (mark == "X") {
			opposite = "O";
		} else {
			opposite = "X";
		}

		String[] a3 = new String[9];
		System.arraycopy(board, 0, a3, 0, 9);
		if (board[0] == " " && board[1] == " " || board[0] == " " && board[2] == " "
				|| board[1] == " " && board[2] == " ") {
			if (board[0] == mark) {
				a3[1] = mark;
				if (fork(a3, opposite) == -1) {
					return 1;
				}
				a3[1] = " ";
				a3[2] = mark;
				if (fork(a3, opposite) == -1) {
					return 2;
				}
			}
			if (board[1] == mark) {
				a3[0] = mark;
				if (fork(a3, opposite) == -1) {
					return 0;
				}
				a3[0] = " ";
				a3[2] = mark;
				if (fork(a3, opposite) == -1) {
					return 2;
				}
			}
			if (board[2] == mark) {
				a3[0] = mark;
				if (fork(a3, opposite) == -1) {
					return 0;
				}
				a3[0] = " ";
				a3[1] = mark;
				if (fork(a3, opposite) == -1) {
					return 1;
				}
			}
		}

		// The copy is refreshed from board before each row, so trial marks from an earlier row do
		// not leak into the next test.
		System.arraycopy(board, 0, a3, 0, 9);
		if (board[3] == " " && board[4] == " " || board[3] == " " && board[5] == " "
				|| board[4] == " " && board[5] == " ") {
			if (board[3] == mark) {
				a3[4] = mark;
				if (fork(a3, opposite) == -1) {
					return 4;
				}
				a3[4] = " ";
				a3[5] = mark;
				if (fork(a3, opposite) == -1) {
					return 5;
				}
			}
			if (board[4] == mark) {
				a3[3] = mark;
				if (fork(a3, opposite) == -1) {
					return 3;
				}
				a3[3] = " ";
				a3[5] = mark;
				if (fork(a3, opposite) == -1) {
					return 5;
				}
			}
			if (board[5] == mark) {
				a3[3] = mark;
				if (fork(a3, opposite) == -1) {
					return 3;
				}
				a3[3] = " ";
				a3[4] = mark;
				if (fork(a3, opposite) == -1) {
					return 4;
				}
			}
		}

		System.arraycopy(board, 0, a3, 0, 9);
		if (board[6] == " " && board[7] == " " || board[6] == " " && board[8] == " "
				|| board[7] == " " && board[8] == " ") {
			if (board[6] == mark) {
				a3[7] = mark;
				if (fork(a3, opposite) == -1) {
					return 7;
				}
				a3[7] = " ";
				a3[8] = mark;
				if (fork(a3, opposite) == -1) {
					return 8;
				}
			}
			if (board[7] == mark) {
				a3[6] = mark;
				if (fork(a3, opposite) == -1) {
					return 6;
				}
				a3[6] = " ";
				a3[8] = mark;
				if (fork(a3, opposite) == -1) {
					return 8;
				}
			}
			if (board[8] == mark) {
				a3[6] = mark;
				if (fork(a3, opposite) == -1) {
					return 6;
				}
				a3[6] = " ";
				a3[7] = mark;
				if (fork(a3, opposite) == -1) {
					return 7;
				}
			}
		}
		return -1;
	}

	// return the position if there's a chance for the mark to have two direct
	// win positions in next move
	public int fork(final String[] board, final String mark) {

		// For each blank cell i, it places mark there in a copy. It then counts the blank cells j
		// that would complete a line for mark, and returns i as soon as two such j exist. Cells
		// are tried in index order, so the lowest qualifying i wins, and -1 means no fork.
		String[] a2 = new String[9];
		System.arraycopy(board, 0, a2, 0, 9);

		for (int i = 0; i <= 8; i++) {
			if (board[i] == " ") {
				// The copy is restored from board for each i, so only one trial mark is on it at a
				// time.
				System.arraycopy(board, 0, a2, 0, 9);
				a2[i] = mark;

				String[] a3 = new String[9];
				System.arraycopy(a2, 0, a3, 0, 9);

				int num = 0;
				for (int j = 0; j <= 8; j++) {
					if (a2[j] == " ") {
						// The inner copy is reset for each j, so each test adds exactly one extra
						// mark to the board with cell i filled.
						System.arraycopy(a2, 0, a3, 0, 9);
						a3[j] = mark;
						if (iswin(a3, mark)) {
							num++;
						}
						if (num > 1) {
							return i;
						}
					}
				}
			}
		}
		return -1;
	}

	// find the position if there's a win position for the next move
	public int winposition(final String[] board, final String mark) {

		// Returns the lowest-index blank cell that completes a line for mark, or -1. pcmoveind
		// uses it both to win and, called with the other mark, to block.
		String[] a2 = new String[9];
		System.arraycopy(board, 0, a2, 0, 9);

		for (int i = 0; i <= 8; i++) {
			if (board[i] == " ") {
				System.arraycopy(board, 0, a2, 0, 9);
				a2[i] = mark;
				if (iswin(a2, mark)) {
					return i;
				}
			}
		}
		return -1;
	}

	// check whether mark has three in a row on the game board
	public boolean iswin(final String[] board, String mark) {
		// The eight lines checked are three rows, three columns and the two diagonals, using the
		// row-by-row indices of board.
		return ((board[0] == mark && board[1] == mark && board[2] == mark)
				|| (board[3] == mark && board[4] == mark && board[5] == mark)
				|| (board[6] == mark && board[7] == mark && board[8] == mark)
				|| (board[0] == mark && board[3] == mark && board[6] == mark)
				|| (board[1] == mark && board[4] == mark && board[7] == mark)
				|| (board[2] == mark && board[5] == mark && board[8] == mark)
				|| (board[0] == mark && board[4] == mark && board[8] == mark) || (board[2]
				== mark && board[4] == mark && board[6] == mark));
	}

	/**
	 * Converts a one-based row and column to an index, e.g. row 2, column 3 gives 3*1+3-1 = 5. The
	 * range tests come first and || stops early, so board is never indexed with an out-of-range
	 * value. On success the board, counter and display are all updated.
	 */
	public boolean legalmove(int r, int c, String player, final String[] board) {
		boolean moved = true;
		int location = 3 * (r - 1) + c - 1;
		if (r < 1 || r > 3 || c < 1 || c > 3 || board[location] != " ") {
			moved = false;
		} else {
			board[location] = player;
			counter++;
			update(board);
		}
		return moved;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}


}
