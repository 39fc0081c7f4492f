/*
 * Loads each bitmap and the font the game draws with into static fields, and offers two helpers:
 * one sizes images, the other picks an image at random. inicial, reached through StartInit, must
 * run before any field is read, because each field stays null until then. It also needs
 * MainActivity.main to be set, since the font is read through that activity's asset manager. Other
 * classes read these fields directly, for example the tower, enemy, coin and prompt images.
 */
package Media;

import Resource.Resources;

import android.graphics.Bitmap;
import android.graphics.Typeface;

import com.example.owlcantsleep.MainActivity;
import com.quaradex.bazokahero.R;

public class Media_2 {
	public static Bitmap Revive;
	public static Bitmap WatchAndRevive;
	public static Bitmap Info;
	public static Bitmap sky;
	public static Bitmap NoSound;
	public static Bitmap sun;
	public static Bitmap City1;
	public static Bitmap Cloud1;
	public static Bitmap Wall1;
	public static Bitmap coin;
	public static Bitmap player1_stand;
	public static Bitmap player1step1;
	public static Bitmap player1step2;
	public static Bitmap player1_head;
	public static Bitmap bazzoka1;
	public static Bitmap Player1Dead;
	public static Bitmap Floor;
	public static Bitmap FloorBg;
	public static Bitmap enemy1deead;
	public static Bitmap explodePart;
	public static Bitmap explodePart2;
	public static Bitmap explodePart3;
	public static Bitmap explodePart4;
	public static Bitmap ScoreHolder;
	public static Bitmap playBtn;
	public static Bitmap Frontlogo;
	public static Bitmap InfoBtn;
	public static Bitmap SoundBtn;
	public static Bitmap GameOverScoreBoard;
	public static Bitmap homeBtn;
	public static Bitmap RestartBtn;
	public static Bitmap BazzokaBtn;
	public static Bitmap RateBtn;
	public static Bitmap ShareBtn;
	public static Bitmap newBestScoreBoad;
	public static Bitmap Tower1;
    public static Bitmap Roketpath1;
	public static Bitmap enimy1;
	public static Bitmap enimybazooka1;
	public static Bitmap boulet1;


	//Fonts....
	public static Typeface font;



	public static void inicial(){
		// Reads the font from the app's assets at font/font.ttf.
		font=Typeface.createFromAsset(MainActivity.main.getAesstsManager(),"font/font.ttf");
        // Each bitmap is built from its drawable resource id; no load depends on another, so their
        // order does not matter.
        Roketpath1=Resources.CreateBitmap(R.drawable.rocketpath1);
		newBestScoreBoad=Resources.CreateBitmap(R.drawable.game_over_score_board_on_new_best_score);
		Revive=Resources.CreateBitmap(R.drawable.revive);
		WatchAndRevive=Resources.CreateBitmap(R.drawable.watchandrevive);
		Info=Resources.CreateBitmap(R.drawable.info);
		sky=Resources.CreateBitmap(R.drawable.sky);
		City1=Resources.CreateBitmap(R.drawable.city1);
		NoSound=Resources.CreateBitmap(R.drawable.no_sound);
		Floor=Resources.CreateBitmap(R.drawable.floor1);
		FloorBg=Resources.CreateBitmap(R.drawable.bottom_bg);
		enemy1deead=Resources.CreateBitmap(R.drawable.enimy1dead);
		Wall1=Resources.CreateBitmap(R.drawable.first_wall);
		sun=Resources.CreateBitmap(R.drawable.sun);
		coin=Resources.CreateBitmap(R.drawable.coin);
		Cloud1=Resources.CreateBitmap(R.drawable.cloud1);
		player1_stand=Resources.CreateBitmap(R.drawable.player1_f1);
		player1step1=Resources.CreateBitmap(R.drawable.player1_f2);
		player1step2=Resources.CreateBitmap(R.drawable.player1_f3);
		player1_head=Resources.CreateBitmap(R.drawable.player1_h);
		bazzoka1=Resources.CreateBitmap(R.drawable.bazzoka1);
		Player1Dead=Resources.CreateBitmap(R.drawable.player1_dead);
		explodePart=Resources.CreateBitmap(R.drawable.explode_prtcl);
		explodePart2=Resources.CreateBitmap(R.drawable.explode_prtcl2);
		explodePart3=Resources.CreateBitmap(R.drawable.explode_prtcl3);
		explodePart4=Resources.CreateBitmap(R.drawable.explode_prtcl4);
		ScoreHolder=Resources.CreateBitmap(R.drawable.score_holder);
		playBtn=Resources.CreateBitmap(R.drawable.play_btn);
		Frontlogo=Resources.CreateBitmap(R.drawable.front_logo);
		GameOverScoreBoard=Resources.CreateBitmap(R.drawable.game_over_score_board);
		InfoBtn=Resources.CreateBitmap(R.drawable.infobtn);
		SoundBtn=Resources.CreateBitmap(R.drawable.sound);
		homeBtn=Resources.CreateBitmap(R.drawable.homebtn);
		RateBtn=Resources.CreateBitmap(R.drawable.ratebtn);
		ShareBtn=Resources.CreateBitmap(R.drawable.sharbtn);
		BazzokaBtn=Resources.CreateBitmap(R.drawable.bazzokabtn);
		RestartBtn=Resources.CreateBitmap(R.drawable.restartbtn);
		Tower1=Resources.CreateBitmap(R.drawable.tower1);
		enimy1=Resources.CreateBitmap(R.drawable.enimy1);
		enimybazooka1=Resources.CreateBitmap(R.drawable.e_bazzoka);
		boulet1=Resources.CreateBitmap(R.drawable.boulet1);

		//====================================================//

	}

//=================================================================//

	public static void StartInit(){
		// Entry point for loading; it only delegates to inicial.
		inicial();
	}
//=================================================================//
	// returns the height that keeps the bitmap's aspect ratio at the given width
	public static double GetHeightOfImg(double w,Bitmap bmp){
		// A null bitmap yields height 0 instead of throwing.
		if(bmp==null)return 0;
		double yc=bmp.getHeight();
		double xc=bmp.getWidth();
		// Scales the height by the same factor as the width: a 1000×400 bitmap drawn 500 wide
		// gives (400·500)/1000 = 200.
		return (yc*w)/xc;
	}

	public static Bitmap GetExplodePart(){
		Bitmap bmp= Media_2.explodePart;
		// rand is 0 to 4; 0 keeps the default and 1 picks the same image, so explodePart is
		// returned 2 times in 5 and each of the other three 1 time in 5.
		int rand=(int)(Math.random()*5);
		switch (rand){
			case 1: bmp= Media_2.explodePart; break;
			case 2: bmp= Media_2.explodePart2; break;
			case 3: bmp= Media_2.explodePart3; break;
			case 4: bmp= Media_2.explodePart4; break;
		}
		return bmp;
	}

}
