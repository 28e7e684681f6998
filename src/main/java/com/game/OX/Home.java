package com.game.OX;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;

import com.ixbenia.OX.R;

/**
 * Chooses the game: two players (PvC) or a player against the computer (MainActivity).
 */
public class Home extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
	}

	public void twoplayers(View v) {
		Intent intent = new Intent(this, PvC.class);
		intent.putExtra("xmovefirst", xmovefirst());
		startActivity(intent);
	}

	// The player is X and the computer O, so the computer opens unless X moves first.
	public void computer(View v) {
		Intent intent = new Intent(this, MainActivity.class);
		intent.putExtra("pcmovefirst", !xmovefirst());
		intent.putExtra("difficulty", ((SeekBar) findViewById(R.id.difficulty)).getProgress());
		startActivity(intent);
	}

	private boolean xmovefirst() {
		return ((CheckBox) findViewById(R.id.xmovefirst)).isChecked();
	}
}
