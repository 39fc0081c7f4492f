/*
 * An enemy made of a body image and a bazooka image that bobs, aims at the player and fires one
 * projectile. While the state is standing, the update listener moves the bazooka up and down
 * between two heights relative to the enemy. Aim works out an angle toward PlayerLayout.player and
 * rotates the bazooka toward it a little each tick, then calls Shoot. Shoot places a projectile in
 * PlayerLayout.Holder. Each tick it falls under gravity and drops a fading trail puff every 30
 * ticks. Hitting the floor or the player causes explosions and PlayerLayout.Die.
 */
package GameObjects;

import SolreZo.Screen;

import Layout.MainLayout;
import Layout.PlayerLayout;

import Media.Media_2;

import Score.ScoreAdapter;

import Shapes.Uimage;
import Shapes.Urect;

import android.graphics.Bitmap;

import sound.SoundAdapter;

public class Enemy extends Urect
{	
	public enum EnemyState {standing,Shooting,Aiming,Dead};
	public Uimage Body;
	public Uimage Bazouka;
	public Bitmap Dead;
	public EnemyState State ;
	
	public Enemy(double x, double y, double width, double height, Bitmap body,Bitmap Boulet,Bitmap bazzoka, Bitmap dead)
	{
		super(x, y, width, height);
		Body = new Uimage(0, 0, width, height,body );
		// The bazooka sits a fifth of the width left of the body; for width 100 it is at left -20,
		// 140 wide and 60 tall.
		Bazouka = new Uimage(-width/5d, height/5d, width*(7d/5d), width*(6d/5d)/2d,bazzoka);
		AddChild(Bazouka);
		AddChild(Body);
		Dead = dead;
		State=EnemyState.standing;
		// v1 is the bob direction (1 moves up, 0 moves down) and v2 is the step per tick, e.g.
		// Screen.Width 1200 gives 0.04.
		v1=1;
		v2=Screen.Width/30000d;
		
		OnUpdateListner(new UpdateListner()
		{
			
			@Override
			public void Update(Urect Curentobj)
			{
				if( State==EnemyState.standing)
				{
					if(v1==1) 
					{
						// Rises until its relative top reaches Height/9, then flips; the downward
						// leg stops at Height/9 plus a quarter of the bazooka's height.
						if(Bazouka.getRelativeTop()>Height()/9)
						{
							Bazouka.setTop(Bazouka.getRelativeTop()-v2);
						}
						else
						{
							v1=0;
						}
					}
					else
					{
						if(Bazouka.getRelativeTop()<Height()/9+Bazouka.Height()/4)
						{
							Bazouka.setTop(Bazouka.getRelativeTop()+v2);
						}
						else
						{
							v1=1;
						}
					}
				}
				
			}
		});
	}
	
	
	public void Aim()
	{
		ScoreAdapter.ShowNotification("MISS");
		// The vertical offset is shifted by Screen.Width/15; atan of y/x yields degrees between
		// -90 and 90 whatever side the player is on.
		double y = Bazouka.getCenterY()-PlayerLayout.player.getCenterY()+(Screen.Width/15d);
		double x = Bazouka.GetCenterX()-PlayerLayout.player.GetCenterX();
		double angle = Math.atan(y/x)*180d/Math.PI;
		
		// The bazooka's v1 holds the target angle until Shoot clears it.
		Bazouka.v1=angle;
		
		State=EnemyState.Aiming;
		Bazouka.OnUpdateListner(new UpdateListner()
		{
			
			@Override
			public void Update(Urect Curentobj)
			{
				
				// Rotation drops by 0.1 per tick, so going from 0 to -30 takes 300 ticks; if the
				// target is already at or above the current rotation, it snaps and fires on the
				// first tick.
				Bazouka.setRotate(Bazouka.getRotate()-0.1);
				if(Bazouka.getRotate()<=Bazouka.v1)
				{
					// Removing the listener makes Shoot run once per Aim.
					Bazouka.removeUpdateListner(this);
					Bazouka.setRotate(Bazouka.v1);
					Shoot();
				}
			}
		});

	}
	
	
	
	public void Shoot()
	{
		SoundAdapter.PlayShot();
		
		Bazouka.v1=0;
		Bazouka.v2=0;
		
		// The projectile is a square a third of the player's width, with its top placed so it is
		// vertically centred on the bazooka.
		Uimage boulet = new Uimage(Bazouka.GetCenterX(),Bazouka.getCenterY()-PlayerLayout.player.Width()/6d,PlayerLayout.player.Width()/3d, PlayerLayout.player.Width()/3d, Media_2.boulet1);
		
		PlayerLayout.Holder.AddChild(boulet);
		
		// 0.01745329252 is π/180, so velocity has magnitude Screen.Width/600; with Screen.Width
		// 1200 and rotation -30, v1 = -1.73 and v2 = 1.
		boulet.v1+=-(Screen.Width/600d)*Math.cos(-Bazouka.getRotate()*0.01745329252d);
		boulet.v2+=(Screen.Width/600d)*Math.sin(-Bazouka.getRotate()*0.01745329252d);
		
		// speedx is reused as the projectile's tick counter for the trail.
		boulet.speedx=0;
		
		//-------------------------move missile away from launcher--------------
		for (int i = 0; i < 60; i++)
		{
			// Sixty steps at that velocity move it, e.g., about 120 pixels in one go before the
			// muzzle explosion is drawn.
			boulet.setLeft(boulet.getLeft()+boulet.v1);
			boulet.setTop(boulet.getTop()+boulet.v2);
		}
		PlayerLayout.ExplodeIn(boulet.getLeft(),boulet.getTop()-(boulet.Height()/3d));
		
		
		boulet.OnUpdateListner(new UpdateListner()
		{		
			@Override
			public void Update(Urect Curentobj)
			{
				// A third of MainLayout.Gravity is added to the vertical speed each tick.
				Curentobj.v2+=MainLayout.Gravity/3d;
				Curentobj.setLeft(Curentobj.getLeft()+Curentobj.v1);
				Curentobj.setTop(Curentobj.getTop()+Curentobj.v2);
				
				if(!(Curentobj.getLeft()>Screen.Width)&&!(Curentobj.getTop()>Screen.Height))
				{
					Curentobj.speedx++;
					// A trail puff is added every 30th tick while the projectile is within the
					// right and bottom screen edges.
					if(Curentobj.speedx%30==0)
					{
						double w= Curentobj.Width();
						
						Uimage path = new Uimage(
								Curentobj.GetCenterX()-w/2,
								Curentobj.getCenterY()-w/2, 
								w, w, Media_2.Roketpath1);
						
						PlayerLayout.Holder.AddChild(path);
						
						path.setAlpha(180);
						// Each puff shrinks by speedx per tick while shifting half that to stay
						// centred and loses 0.5 alpha; after 200 ticks, starting from 180, it is
						// at 80 and is deleted.
						path.speedx=Screen.Width/30000d;
						path.v1=0;
						
						path.OnUpdateListner(new UpdateListner()
						{
							@Override
							public void Update(Urect Curentobj)
							{
								Curentobj.setHeight(Curentobj.Height()-Curentobj.speedx);
								Curentobj.setWidth(Curentobj.Width()-Curentobj.speedx);
								Curentobj.setLeft(Curentobj.getLeft()+Curentobj.speedx/2);
								Curentobj.setTop(Curentobj.getTop()+Curentobj.speedx/2);
								Curentobj.setAlpha(Curentobj.getAlpha()-0.5d);
								Curentobj.v1++;
								if(Curentobj.v1>200)
								{
									Curentobj.removeUpdateListner(this);
									Curentobj.Delete();
								}
							}
						});
					}
				}
				else
					Curentobj.Delete();
				
				// Reaching the floor kills the player just as a direct hit does.
				if(Curentobj.getBottom()>MainLayout.FloorY)
				{
					PlayerLayout.ExplodeIn(Curentobj.getLeft(),Curentobj.getTop());
					PlayerLayout.BiggExplodeIn(Curentobj.getLeft(),Curentobj.getBottom());
					Curentobj.Delete();
					PlayerLayout.Die();
				}
				else if(Curentobj.isCollide(PlayerLayout.player))
				{
					PlayerLayout.ExplodeIn(Curentobj.getLeft(),Curentobj.getTop());
					PlayerLayout.BiggExplodeIn(Curentobj.getLeft(),Curentobj.getBottom());
					Curentobj.Delete();
					PlayerLayout.Die();
				}
			}
		});
	
	}
	
}
