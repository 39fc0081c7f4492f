/*
 * A selectable character built from a stand bitmap with a head child image; the static Players
 * list and SelectedIndex hold the roster and the current choice. Walk adds a listener that
 * alternates two step bitmaps, and Stand removes it. Explode sends the player and
 * PlayerLayout.bazzoka flying under one shared static listener that bounces them and deletes them
 * after 600 ticks. SetupView binds a list row to this player, so a click unlocks it (spending
 * coins if needed), animates the button, selects it, closes the list and restarts the layout.
 * Unlock status is saved under PlayerName and the selection under a fixed key.
 */
package GameObjects;

import Data.UserDataAdapter;

import SolreZo.Screen;

import Layout.MainLayout;
import Layout.PlayerLayout;

import Resource.Resources;

import Score.ScoreAdapter;

import Shapes.Uimage;
import Shapes.Urect;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.owlcantsleep.MainActivity;
import com.example.owlcantsleep.PlayersList;
import com.quaradex.bazokahero.R;

import java.util.ArrayList;
import java.util.List;

public class Player extends Uimage {

	
	
	/**
	 * Overwritten by the price argument in the constructor.
	 */
	public int CoinsRequired = 20;

	public boolean Unlocked = false;

	public Bitmap Step1;
	public Bitmap Step2;
	public int Price;
	public static List<Player>	Players		= new ArrayList<Player>();
	public static int SelectedIndex=0;
	public Uimage Head;
	public Bitmap Stand;
	public Bitmap Dead;
	
	public Bitmap Bazzoka;
	
	public Bitmap Roket;
	public String PlayerName;
	public static UpdateListner ExplodeUpdate;
	public View view;
	
	//A method that returns the selected player of game
	public static Player getSelectedPlayer()
	{
		// A saved index outside the list falls back to 0, so Players must hold at least one entry
		// or get throws.
		SelectedIndex = UserDataAdapter.LoadPref("Selectesdqslkjdh", MainActivity.main);
		if(SelectedIndex<0|| SelectedIndex>=Players.size()) SelectedIndex =0;
		return Players.get(SelectedIndex);
	}
	
	public void CheckIfAlreadyUnlocked()
	{
		// Any nonzero saved value, as written by Unlock, restores the unlock without charging
		// coins.
		if(UserDataAdapter.LoadPref(PlayerName, MainActivity.main)!=0)
		{
			Unlock(false);
		}
	}
	
	public Player(double x, double y,double width, double height,int standid, int headid, int step1id, int step2id, int deadid, int bazzokaId,int RoketId, int price, String s)
	{
		// Turns each resource id into a bitmap and hands off to the bitmap constructor.
		this(x,y,width, height,Resources.CreateBitmap(standid), Resources.CreateBitmap(headid), Resources.CreateBitmap(step1id), Resources.CreateBitmap(step2id), Resources.CreateBitmap(deadid),Resources.CreateBitmap(bazzokaId), Resources.CreateBitmap(RoketId),price, s);
	}
	
	public Player(double x, double y, double width, double height, Bitmap stand,Bitmap head, Bitmap step1, Bitmap step2, Bitmap dead, Bitmap bazzoka, Bitmap roket, int price, String s)
	{
		super(x, y, width, height, stand);
		Roket=roket;
		CoinsRequired = price;
		Step1=step1;
		Stand=stand;
		PlayerName=s;
		Bazzoka=bazzoka;
		Step2=step2;
		Head= new Uimage(0, 0, width, height, head);
		AddChild(Head);
		Dead=dead;
		// Builds the shared listener only on the first Player constructed.
		CreateExplodeUpdate();
		

		
	}
	
	/**
	 * v3 picks the phase and v4 counts ticks; v4 climbs from 0 to 100, so the bitmap switches
	 * every 101 updates, alternating Step1 and Step2.
	 */
	Urect.UpdateListner walk =new Urect.UpdateListner()
	{
		
		@Override
		public void Update(Urect Curentobj)
		{			
			if(Curentobj.v3==0)
			{
				if(Curentobj.v4<100)
					Curentobj.v4++;
				else
				{
					Curentobj.v3=1;
					Curentobj.v4=0;
					image=Step1;
				}
			}
			else
			{
				if(Curentobj.v4<100)
					Curentobj.v4++;
				else
				{
					Curentobj.v3=0;
					Curentobj.v4=0;
					image=Step2;
				}
			}
		}
	};
	
	public void Walk()
	{
		OnUpdateListner(walk);
	}
	
	public void Stand()
	{
		removeUpdateListner(walk);
		// v3 and v4 are kept, so the next Walk resumes mid-count.
		image=Stand;
	}
	
	public void Explode()
	{
		PlayerLayout.bazzoka.ClearUpdate();
		Head.Delete();
		image = Dead;
		// v1 is zeroed because ExplodeUpdate counts it up to 600.
		v1=0;
		
		speedx=-Screen.Width/1500d;
		speedy=-Screen.Width/1000d;
		// Math.random is in [0,1), so the body spins by up to 1 degree per tick backward, while
		// the bazooka below spins by up to 1.5 forward.
		speedr=-Math.random()*100/100d;
		
		OnUpdateListner(ExplodeUpdate);
		
		Uimage i = PlayerLayout.bazzoka;
		
		i.v1=0;
		i.speedx=-Screen.Width/2000d;
		i.speedy=-Screen.Width/2000d;
		i.speedr=Math.random()*150/100d;
		
		i.OnUpdateListner(ExplodeUpdate);
		
	}	
	
	public static void CreateExplodeUpdate()
	{
		if(ExplodeUpdate ==null)
		{
			ExplodeUpdate = new UpdateListner()
			{
				
				@Override
				public void Update(Urect Curentobj)
				{
					Curentobj.setLeft(Curentobj.getLeft()+Curentobj.speedx);
					Curentobj.setTop(Curentobj.getTop()+Curentobj.speedy);
					Curentobj.setRotate(Curentobj.getRotate()+Curentobj.speedr);
					
					Curentobj.speedy+=MainLayout.Gravity*1.4d;
					
					// Only bounces off the left edge while moving left, and picks a new spin.
					if(Curentobj.getLeft()<0&&Curentobj.speedx<0)
					{
						Curentobj.speedx*=-1;
						Curentobj.speedr=Math.random()*150/100d;
					}
					
					
					if(Curentobj.getBottom()>MainLayout.FloorY&&Curentobj.speedy>0)
					{
						// A floor bounce reverses vertical speed and keeps 80% of it.
						Curentobj.speedy*=-0.8d;
					}
					
					Curentobj.v1++;
					// Fires only at exactly 600, which is why Explode resets v1 first.
					if(Curentobj.v1==600)
					{
						PlayerLayout.ExplodeIn(Curentobj.getLeft(),Curentobj.getTop());
						Curentobj.Delete();
					}
				}
			};
		}
	}
	
	
	
	public void SetupView(View view)
	{
		//----unRegistring old view from any old Players---
		for(int i =0; i<Players.size(); i++)
		{
			// Detaches this view from any other player so their later Unlock calls leave this row
			// alone.
			if(Players.get(i).view == view || view.equals(Players.get(i).view))
				Players.get(i).view=null;		
		}
		this.view = view;
		
		LinearLayout l = (LinearLayout)view.findViewById(R.id.price_holder);
		if(Unlocked)
			l.setVisibility(View.INVISIBLE);
		else
		{
			TextView p = (TextView)view.findViewById(R.id.price);
			p.setText(""+CoinsRequired);
			// Price text size scales with screen width, e.g. 60 for 1080.
			p.setTextSize((float)(Screen.Width/18d));
		}
		
		ImageButton img=(ImageButton)view.findViewById(R.id.Player_head_view);
		
		img.setOnClickListener(new View.OnClickListener() 
		{
	            public void onClick(View v) 
	            {
	            	if(Unlocked)
	        		{
	        			AnimateAndSelect(v);
	        		}
	    			else
	    			{
	    				// Selects only when the purchase succeeded.
	    				if(Unlock(true))
	    					AnimateAndSelect(v);

	    			}
	            }
	        });
		
		
	}
	
	//Unlocks directly, or with coins when forCoins is true
	public boolean Unlock(boolean forCoins)
	{
		// With forCoins false, the player unlocks at no cost, as used when restoring saved
		// progress.
		if(!forCoins)
			Unlocked = true;
		else
		{
			// On enough coins, deducts the price, then refreshes labels and saves the score.
			if(ScoreAdapter.CoinsValue>= CoinsRequired)
			{
				ScoreAdapter.CoinsValue-=CoinsRequired;
				Unlocked = true;
				ScoreAdapter.UpdateLabels();
				ScoreAdapter.SaveData();
				
			}
			else
			{
				Toast.makeText(PlayersList.actv, "You need more coins to unlock this Player !!", 2).show();
			}
		}
		
		//---Update View IF REGISTERED IT-----
		if(view!=null)
		{
			LinearLayout l = (LinearLayout)view.findViewById(R.id.price_holder);
			// Hides the price row once unlocked, if the row has one.
			if(Unlocked&&(l!=null))
				l.setVisibility(View.INVISIBLE);
		}
		
		//Save Data and return unlocked 
		if(Unlocked)
			UserDataAdapter.SavePref(PlayerName, "1", MainActivity.main);
		return Unlocked;
	}
	
	
	public void AnimateAndSelect(View v)
	{
		Animation a = AnimationUtils.loadAnimation(PlayersList.actv, R.anim.click_anim);
		a.setAnimationListener(new Animation.AnimationListener()
		{
			@Override
			public void onAnimationStart(Animation animation) {
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation)
			{
				// Saves the selection, closes the list, then restarts the player layout.
				select();
				PlayersList.Close();
				PlayerLayout.Restart();
			}
		});
		
		v.startAnimation(a);
	}
	
	public void select()
	{
		// indexOf gives -1 for a player not in Players; the saved -1 is reset to 0 by
		// getSelectedPlayer, and the next line clamps the field to 0.
		UserDataAdapter.SavePref("Selectesdqslkjdh", Players.indexOf(this)+"", MainActivity.main);
		SelectedIndex = Players.indexOf(this);
		SelectedIndex = SelectedIndex<0?0:SelectedIndex;
	}
	
}
