package com.game.OX;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ixbenia.OX.R;

public class Start extends Activity {

	/**
	 * Splash delay in milliseconds before moving to Home.
	 */
	private final int SPLASH_DISPLAY_LENGHT = 1000; //啟動頁面的停留時間 (毫秒)
	private InterstitialAd interstitial;
	private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 setContentView(R.layout.activity_start);
		// ad ------------------------------------------------------------------------------------
		// Create an ad request.
		AdRequest adRequest = new AdRequest.Builder()
				.build();

		// Create the interstitial.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(AD_UNIT_ID);

		// Begin loading your interstitial.
		interstitial.loadAd(adRequest);
		// ad -----------------------------------------------------------------------------------
		new Handler().postDelayed(new Runnable(){
			@Override
			public void run(){
				//這句是產生 Intent 物件，準備由目前的 Activity 到
				//我們指定的 Activity (Home)
				Intent mainIntent = new Intent(Start.this,Home.class);
				//這邊是呼叫啟動function startActivity，其參數就是剛剛產生的物件
				Start.this.startActivity(mainIntent);
				// Show the ad over Home once it has loaded
				if (interstitial.isLoaded()) {
					interstitial.show();
				}
				//這邊是結束目前的Activity
				Start.this.finish();
			}
		}, SPLASH_DISPLAY_LENGHT);
	}

}
