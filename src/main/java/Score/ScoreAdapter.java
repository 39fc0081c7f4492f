/*
 * Holds the running score and the coin count in static fields and shows them as labels on a score
 * image and a coin icon, all under one holder rect. init must run before any other method: it
 * builds the widgets, including a notification strip that starts invisible, fades the score image
 * out, loads coins and best score from preferences and then writes both labels. AddScore, AddCoins
 * and Restart change the counts and refresh the labels. GameOver raises the best score and saves,
 * and AddCoins saves on every call.
 */
package Score;

import Animations.Fade;

import Data.UserDataAdapter;

import SolreZo.Screen;

import Media.Media_2;

import Shapes.ULabel;
import Shapes.Uimage;
import Shapes.Urect;

import Transition.Transition_Type;

import android.graphics.Color;
import android.graphics.Paint;

import com.example.owlcantsleep.MainActivity;

public class ScoreAdapter
{
public static Urect Holder;
public static Uimage scoreHolder,CoinImg;
public static ULabel ScoreLabel,CoinLabel;


/**
 * ScoreValue lasts for one run only, while CoinsValue and BestScore are the two values LoadData
 * and SaveData carry between sessions.
 */
public static int ScoreValue,CoinsValue,BestScore,GamesPlayed;

public static Urect NotificationHolder,NotificationBg;
public static ULabel NotificationLabel;
	
	public static void init()
	{
		Holder=Urect.CreateHolder(true);
		scoreHolder=new Uimage(Screen.Width/2-Screen.Width/8,Screen.Width/6,Screen.Width/4,Screen.Width/7,Media_2.ScoreHolder);
		Holder.AddChild(scoreHolder);
		
		// CreateNotification places its strip from scoreHolder.getBottom(), so it has to run after
		// scoreHolder exists.
		CreateNotification();
		
		// The initial text is replaced by UpdateLabels at the end of init.
		ScoreLabel=new ULabel(0,0,scoreHolder.Width(),scoreHolder.Height(),"3");
		ScoreLabel.setColor(Color.WHITE);
		ScoreLabel.SetTextSize(Screen.Width/10);
		ScoreLabel.setTextAlign(Paint.Align.CENTER);
		scoreHolder.AddChild(ScoreLabel);
		
		
		CoinImg=new Uimage(Screen.Width-Screen.Width/14,Screen.Width/26,Screen.Width/14,Screen.Width/14,Media_2.coin);
		Holder.AddChild(CoinImg);

		// The label ends exactly where the coin icon begins. With a width of 1400 the icon starts
		// at 1400-100=1300, and the label spans 1400-233-100=1067 plus a width of 233, which gives
		// 1300.
		CoinLabel=new ULabel(Screen.Width-Screen.Width/6 - CoinImg.Width(),CoinImg.getTop()+Screen.Width/150,Screen.Width/6,CoinImg.Height(),"1500");
		CoinLabel.SetTextSize(Screen.Width/16);
		Holder.AddChild(CoinLabel);		
		
		// Loading before UpdateLabels makes the labels show the stored coin count instead of the
		// starting texts, and Hide keeps the score image faded out until Show runs.
		Hide();
		LoadData();
		UpdateLabels();

	}


	private static void CreateNotification() 
	{
		NotificationHolder=new Urect(0,scoreHolder.getBottom() + Screen.Width/10,Screen.Width,Screen.Width/10);
		Holder.AddChild(NotificationHolder);
		
		NotificationLabel=new ULabel(0,0,Screen.Width,NotificationHolder.Height(),"MISS");
		NotificationLabel.SetTextSize(Screen.Width/15);
		NotificationLabel.setColor(Color.WHITE);
		NotificationLabel.setTextAlign(Paint.Align.CENTER);

		
		NotificationBg=new Urect(0,0,Screen.Width,NotificationHolder.Height());
		NotificationBg.setColor(Color.BLACK);
		NotificationBg.setAlpha(100);
		
		NotificationHolder.AddChild(NotificationBg);
		NotificationHolder.AddChild(NotificationLabel);
		
		// The strip stays transparent until ShowNotification sets its alpha back to 255.
		NotificationHolder.setAlpha(0);
		
	}

	public static void ShowNotification(String text)
	{
		NotificationLabel.setText(text);
		
		
		NotificationHolder.setAlpha(255);
		// Each call moves the strip to Width/7 below the score image, lower than the Width/10 used
		// at creation, and then fades it from 255 to 0.
		NotificationHolder.setTop(scoreHolder.getBottom()   +  Screen.Width/7);
		new Fade(NotificationHolder,NotificationHolder.getAlpha(),0,500,Transition_Type.Special4,200 );

 
		
	}

	public static void Show()
	{

		new Fade(scoreHolder,scoreHolder.getAlpha(),255,180,Transition_Type.Special4);
	}
	
	
	public static void Hide()
	{
		new Fade(scoreHolder,scoreHolder.getAlpha(),0,180,Transition_Type.Special4);
	}


	public static void Restart() 
	{
		// Only the run score is cleared; coins and best score carry over.
		ScoreValue=0; 
		UpdateLabels();
	}

	
	
	public static void UpdateLabels()
	{ 
		
		ScoreLabel.setText(ScoreValue + "");
		CoinLabel.setText(CoinsValue + ""); 
		
	}

	
	public static void GameOver()
	{
		// BestScore only ever rises, but SaveData runs either way, so the current coin count is
		// stored too.
		if(ScoreValue > BestScore)
		{
			BestScore=ScoreValue;
		}


		SaveData();	
	}
	
	
	
	public static void AddScore(int i)
	{
		ScoreValue+=i;
		UpdateLabels();
	}

	public static void AddCoins(int i)
	{
		// Saving right away keeps collected coins even if GameOver is never reached.
		CoinsValue+=i;
		
		SaveData();	
		
		UpdateLabels();
	}



	
	public static void LoadData() 
	{
		// The keys must match SaveData exactly, since the values are stored as decimal strings
		// under these keys.
		CoinsValue=UserDataAdapter.LoadPref("Coinsklnsfkbds", MainActivity.main);
		BestScore=UserDataAdapter.LoadPref("Bestokjfdf", MainActivity.main);

	}
	

	
	public static void SaveData()
	{
		UserDataAdapter.SavePref("Coinsklnsfkbds", CoinsValue+"", MainActivity.main);
		UserDataAdapter.SavePref("Bestokjfdf", BestScore+"", MainActivity.main);
	}	
	
}
