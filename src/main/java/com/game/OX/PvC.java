/*
 * Runs a tic-tac-toe game in which X and O take turns tapping cells of one 3×3 board, with a
 * banner ad shown below it. The starting mark comes from the launching intent's "xmovefirst" flag.
 * Each tap goes through onClick, which maps the cell to a row and column. legalmove then places
 * the mark and redraws that cell, and iswin tests the mover's lines. A win or a full board sets
 * end, and from then on taps only show a dialog until button2 clears the board, the counter and
 * the turn.
 */
package com.game.OX;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ixbenia.OX.R;

public class PvC extends Activity implements OnClickListener{
	/**
	 * Current mark, "X" or "O"; it changes only after a legal move that does not win.
	 */
	String player ;
	/**
	 * One-based coordinates of the tapped cell, set by onClick and read by legalmove.
	 */
	int row, column;
	boolean xmovefirst ;
	/**
	 * Cells in row-major order at index (row-1)*3+(column-1), so row 2, column 3 is index 5; a
	 * single space marks an empty cell.
	 */
	String [] board = {" "," "," "," "," "," "," "," "," "};
	/**
	 * Number of marks placed, raised only by legalmove; reaching 9 means the board is full.
	 */
	int counter = 0;	
	/**
	 * Set true on a win or a tie; while true, onClick changes nothing on the board.
	 */
	boolean end = false;	
	private AdView adView;         
	private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);	
		//initial get mode
		Intent intent = this.getIntent();
        Bundle bundle = intent.getExtras();
        // The launching activity is expected to supply extras, since getExtras returns null
        // without them; getBoolean gives false for a missing key, so O would move first.
        xmovefirst = bundle.getBoolean("xmovefirst");
		//Initial which will move first
		if(xmovefirst == true){
			player = "X";
		}
		else{
			player = "O";
		}
		TextView turn = (TextView)this.findViewById(R.id.textView2);
		turn.setText(player);
		//Board cell TextViews
		TextView a1_text =(TextView)findViewById(R.id.a1);
		TextView a2_text =(TextView)findViewById(R.id.a2);
		TextView a3_text =(TextView)findViewById(R.id.a3);
		TextView a4_text =(TextView)findViewById(R.id.a4);
		TextView a5_text =(TextView)findViewById(R.id.a5);
		TextView a6_text =(TextView)findViewById(R.id.a6);
		TextView a7_text =(TextView)findViewById(R.id.a7);
		TextView a8_text =(TextView)findViewById(R.id.a8);
		TextView a9_text =(TextView)findViewById(R.id.a9);
		a1_text.setOnClickListener(this);
		a2_text.setOnClickListener(this);
		a3_text.setOnClickListener(this);
		a4_text.setOnClickListener(this);
		a5_text.setOnClickListener(this);
		a6_text.setOnClickListener(this);
		a7_text.setOnClickListener(this);
		a8_text.setOnClickListener(this);
		a9_text.setOnClickListener(this);
		
		// ad---------------------------------------------------------
				// Create an ad.
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(AD_UNIT_ID);

		// Add the AdView to the view hierarchy. The view will have no size
		// until the ad is loaded.
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.adbanner);
		// The banner sits in the adbanner container of the game layout.
		layout.addView(adView);
		
		// Create an ad request.
		AdRequest adRequest = new AdRequest.Builder().build();

		// Start loading the ad in the background.
		adView.loadAd(adRequest);
				// ad------------------------------------------------------
	}

	@Override
	public void onResume() {
	  super.onResume();
	  // adView is created in onCreate, so the checks here and below guard only against a lifecycle
	  // call before that.
	  if (adView != null) {
	    adView.resume();
	  }
	}

	@Override
	public void onPause() {
	  if (adView != null) {
	    // The ad is paused before the superclass pause, and destroyed before the superclass
	    // destroy below.
	    adView.pause();
	  }
	  super.onPause();
	}

	@Override
	public void onDestroy() {
	  if (adView != null) {
	    adView.destroy();
	  }
	  super.onDestroy();
	}
	public void onClick(View v){
		//if end is not false then the game is over
		if(end == true){
			// After the game ends, a tap only shows this notice; the board stays frozen until
			// button2 runs.
			AlertDialog.Builder endgame = new AlertDialog.Builder(PvC.this);
			endgame.setTitle("The game is over");
			endgame.setMessage("玩完了...");
			endgame.setPositiveButton(R.string.ok_label, new DialogInterface.OnClickListener(){ 
				public void onClick(DialogInterface dialog, int which) { 
			    } 
			});
			endgame.show();	
		}
		else{
			// when u click a field in board respectly switch to input the specific row and column value
		   int vid = v.getId();
		   // Each of the nine cell views maps to a fixed row and column, so a5 becomes row 2,
		   // column 2.
		   switch(vid){
			case R.id.a1: row = 1; column = 1; break;
			case R.id.a2: row = 1; column = 2; break;
			case R.id.a3: row = 1; column = 3; break;
			case R.id.a4: row = 2; column = 1; break;
			case R.id.a5: row = 2; column = 2; break;
			case R.id.a6: row = 2; column = 3; break;
			case R.id.a7: row = 3; column = 1; break;
			case R.id.a8: row = 3; column = 2; break;
			case R.id.a9: row = 3; column = 3; break;
			default: break;
		   }
		   
		   // Send a message, which user move to the illegal square,  to the user
		   if(legalmove(row, column, player, board) == false){
				AlertDialog.Builder illegal = new AlertDialog.Builder(PvC.this);
				illegal.setTitle("Illegal move!!! Give another square");     
				illegal.setMessage("你行錯了");		
				illegal.setPositiveButton(R.string.ok_label, new DialogInterface.OnClickListener(){ 
				public void onClick(DialogInterface dialog, int which) { 
			    } 
				});
				illegal.show();	
		   }
		   else{//when which win the game call the message
			   // Only the player who just moved is tested, since only that mark can have completed
			   // a line.
			   if(iswin(board, player)){
					AlertDialog.Builder win = new AlertDialog.Builder(PvC.this);
					win.setTitle("Someone wins");     
					win.setMessage(player+" 贏了!!");		
					win.setPositiveButton(R.string.ok_label, new DialogInterface.OnClickListener(){ 
					public void onClick(DialogInterface dialog, int which) { 
				    } 
					});
					win.show();
					end = true;
					// The result banner keeps the outcome visible after the dialog is dismissed.
					TextView result = (TextView)this.findViewById(R.id.result);
					result.setText(player+" 贏了!!");
			   }
			   else{   
						// Checked only after the win test fails, so a ninth move that completes a
						// line is reported as a win, not a tie.
						if(counter == 9){//tie game
							AlertDialog.Builder tie = new AlertDialog.Builder(PvC.this);
							tie.setTitle("Tie game");     
							tie.setMessage("好可惜, 打和了..");		
							tie.setPositiveButton(R.string.ok_label, new DialogInterface.OnClickListener(){ 
							public void onClick(DialogInterface dialog, int which) { 
						    } 
							});
							tie.show();
							end = true;
							TextView result = (TextView)this.findViewById(R.id.result);
							result.setText("好可惜, 打和了..");
						}
					//Switch the player
						if(player == "X"){ 
							player = "O";
							TextView turn = (TextView)this.findViewById(R.id.textView2);
							turn.setText(player);
						}
						else{
							player = "X";
							TextView turn = (TextView)this.findViewById(R.id.textView2);
							turn.setText(player);
						}
				   }
		     }
	   }	
	}
	
	 //----------------------------------------------------------------------
	 //Initial board
	
	public void button2 (View v){
		// Takes a View so it can serve as a layout click handler; it restores every field to its
		// starting value and blanks each cell view.
		board[0] = " ";
		board[1] = " ";
		board[2] = " ";
		board[3] = " ";
		board[4] = " ";
		board[5] = " ";
		board[6] = " ";
		board[7] = " ";
		board[8] = " ";
		// The same xmovefirst value read in onCreate decides who starts each new game.
		if(xmovefirst == true){
			player = "X";
		}
		else{
			player = "O";
		}
		TextView turn = (TextView)this.findViewById(R.id.textView2);
		turn.setText(player);
		// Zero is outside the 1–3 range, so these values would fail legalmove's bounds test.
		row = 0;
		column = 0;
		counter = 0;
		end = false;
		TextView a1 = (TextView)this.findViewById(R.id.a1);
		a1.setText(" ");
		TextView a2 = (TextView)this.findViewById(R.id.a2);
		a2.setText(" ");
		TextView a3 = (TextView)this.findViewById(R.id.a3);
		a3.setText(" ");
		TextView a4 = (TextView)this.findViewById(R.id.a4);
		a4.setText(" ");
		TextView a5 = (TextView)this.findViewById(R.id.a5);
		a5.setText(" ");
		TextView a6 = (TextView)this.findViewById(R.id.a6);
		a6.setText(" ");
		TextView a7 = (TextView)this.findViewById(R.id.a7);
		a7.setText(" ");
		TextView a8 = (TextView)this.findViewById(R.id.a8);
		a8.setText(" ");
		TextView a9 = (TextView)this.findViewById(R.id.a9);
		a9.setText(" ");
		TextView result = (TextView)this.findViewById(R.id.result);
		// Puts back the in-progress text in place of any win or tie message.
		result.setText("遊戲進行中。。。");
	}
	
	public boolean iswin(String[] board, String mark){
		// The eight groups are the three rows, the three columns and the two diagonals of the
		// row-major board.
		if ((board[0] == mark && board[1] == mark && board[2] == mark) ||
			(board[3] == mark && board[4] == mark && board[5] == mark) ||
			(board[6] == mark && board[7] == mark && board[8] == mark) ||
			(board[0] == mark && board[3] == mark && board[6] == mark) ||
			(board[1] == mark && board[4] == mark && board[7] == mark) ||
			(board[2] == mark && board[5] == mark && board[8] == mark) ||
			(board[0] == mark && board[4] == mark && board[8] == mark) ||
			(board[2] == mark && board[4] == mark && board[6] == mark)  ) {
			return true;
		} else 
			return false;
	}
	
	public boolean legalmove(int row, int column, String player, String [] board){
		boolean legal = false;
		// For row 3, column 2, the index is 2*3+2-1 = 7; the && chain checks the bounds before
		// board[index] is read.
		int index = (row - 1) * 3 + column - 1;
		if(row >= 1 && row <= 3 && column >= 1 && column <= 3 &&
				board[index] == " "){
			
			// Writes into the array passed in, which onClick gives as the board field, and counts
			// the placement.
			board[index] = player;
			counter++;
			//Show value on the board
			if(index == 0){
				TextView a1 = (TextView)this.findViewById(R.id.a1);
				a1.setText(board[index]);
			}
			if(index == 1){
				TextView a2 = (TextView)this.findViewById(R.id.a2);
				a2.setText(board[index]);
			}
			if(index == 2){
				TextView a3 = (TextView)this.findViewById(R.id.a3);
				a3.setText(board[index]);
			}
			if(index == 3){
				TextView a4 = (TextView)this.findViewById(R.id.a4);
				a4.setText(board[index]);
			}
			if(index == 4){
				TextView a5 = (TextView)this.findViewById(R.id.a5);
				a5.setText(board[index]);
			}
			if(index == 5){
				TextView a6 = (TextView)this.findViewById(R.id.a6);
				a6.setText(board[index]);
			}
			if(index == 6){
				TextView a7 = (TextView)this.findViewById(R.id.a7);
				a7.setText(board[index]);
			}
			if(index == 7){
				TextView a8 = (TextView)this.findViewById(R.id.a8);
				a8.setText(board[index]);
			}
			if(index == 8){
				TextView a9 = (TextView)this.findViewById(R.id.a9);
				a9.setText(board[index]);
			}
			legal = true;
		}
		// False means the cell was taken or out of range, and nothing was changed.
		return legal;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true lets the inflated menu be shown.
		return true;
	}

}
