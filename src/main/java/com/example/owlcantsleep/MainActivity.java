/*
 * Runs the game as a full-screen activity and is the one place that wires in Chartboost ads and
 * Google Play Games leaderboards. On creation it starts the Chartboost SDK, publishes itself in
 * the static main field, and then starts the game, the banner and the Chartboost adapter. Each
 * lifecycle callback forwards to Chartboost, and pause and resume also go to the game adapter. A
 * back press lets Chartboost close its ad first, or else asks whether to quit. Close tears
 * everything down and ends the process.
 */
package com.example.owlcantsleep;

import SolreZo.GameAdapter;

import admob.AdmobManager;
import admob.chartboostAdapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import com.chartboost.sdk.Chartboost;
import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.BaseGameActivity;
import com.quaradex.bazokahero.R;

import config.config;

public class MainActivity extends BaseGameActivity {

	public static MainActivity main;
	AlertDialog.Builder builder1;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		removeTopBar();


		// The SDK is started with the app id and signature from config before Chartboost.onCreate
		// is forwarded.
		Chartboost.startWithAppId(MainActivity.this, config.CHartboostAppId, config.CHartboostAppSignatur);


		Chartboost.onCreate(this);

		// Set before StartGame and the ad setup below, so any code they reach through main or
		// GetContext sees this activity and not null.
		main = this;
		setContentView(R.layout.activity_main);
		GameAdapter.StartGame();
		AdmobManager.ShowBanner();
		chartboostAdapter.init();



	}

	@Override
	protected void onPause() {
		// The game is paused before the superclass and Chartboost handle the pause.
		GameAdapter.Pause();



		super.onPause();

		Chartboost.onPause(this);
	}

	@Override
	protected void onResume() {
		GameAdapter.Resume();

		Chartboost.onResume(this);
		super.onResume();

	}

	/**
	 * Returns the static instance, which is null until onCreate has run.
	 */
	public static Context GetContext() {

		return main;
	}

	public AssetManager getAesstsManager() {
		return getAssets();
	}

	private void removeTopBar() {
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

	}

	  public void onStart() {
		    super.onStart();
			 
			 Chartboost.onStart(this);
		  
		  }
		  
		  @Override
		  public void onStop() {
		    super.onStop();
	
			  Chartboost.onStop(this);
		  }
		  
		  @Override
		  public void onDestroy() {
		    super.onDestroy();

			  Chartboost.onDestroy(this);

		  }
		  
		  @Override
		  public void onBackPressed() {
		   
			  // If an interstitial is on screen, close it. Otherwise continue as normal.
			    if (Chartboost.onBackPressed()) 
			    {
			     

			    }
			    else
			    {
			    	 // A new builder and dialog are made on every back press that Chartboost does
			    	 // not consume.
			    	 builder1 = new AlertDialog.Builder(this);
						 builder1.setTitle("Exit Game");
						 builder1.setMessage("Are you sure you want to close the game?");
						 builder1.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener()
						    { 
								        public void onClick(DialogInterface dialog, int which) {
								        	//Yes button clicked, close the game
								        	Close();
								      }
						    });

						    builder1.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
						        public void onClick(DialogInterface dialog, int which) {
						           //No button clicked, do nothing
						        	
						        }
						    });

						 
						    builder1.setIcon(android.R.drawable.ic_dialog_alert);
						 

						     builder1.show();
			    }
		  
		  }

		/**
		 * Shuts down in order: config, game, ads, then finish. System.exit(0) then ends the whole
		 * process, so static state such as main and the sound pool does not carry over into a
		 * later launch.
		 */
		public void Close() {
			config.OnGameClosed();
			GameAdapter.close();
			AdmobManager.close();
			finish();
			System.exit(0);
		}


	public void onSubmitScoreToLeaderboard(int Score){
		// When the client is not connected, the score is dropped without a retry.
		if (getApiClient().isConnected()) {

			Games.Leaderboards.submitScore(getApiClient(), config.ID_LEADERBOARD_TOP_SCORE, Score);

		}

	}

	public void onShowLeaderboard(){

		if (getApiClient().isConnected()) {

			// Request code 2 marks this result in onActivityResult.
			startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(getApiClient()), 2);

		} else {

			// Only starts sign-in. The leaderboard is not opened afterward, because
			// onSignInSucceeded only logs.
			beginUserInitiatedSignIn();

		}

	}






	@Override
	public void onSignInFailed() {
		Log.d("Yolo", "onSignInFailed");
	}
	@Override
	public void onSignInSucceeded() {
		Log.d("Yolo","onSignInSucceeded");

	}




}
