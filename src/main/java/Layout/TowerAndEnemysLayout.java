/*
 * Runs the tower-and-enemy stage: one tower image carrying an enemy sprite, held in static fields
 * that other layout code reads. init places the first tower. Collid and ColidWithEnemy test a
 * moving rect against the tower or the enemy's area. Hited starts a short shake. KillEnemy scores
 * the kill, flings the enemy away and slides the tower off screen, after which GenerateNewTower
 * slides a fresh one in. Tower.v1 is shared: it holds the arrival target for a new tower and the
 * phase of the shake.
 */
package Layout;

import Animations.Fade;

import SolreZo.Screen;

import GameObjects.Enemy;

import Media.Media_2;

import Score.ScoreAdapter;

import Shapes.Uimage;
import Shapes.Urect;

import Transition.Transition_Type;

public class TowerAndEnemysLayout {

	/**
	 * Parent of every tower and coin created here, so they all draw inside it.
	 */
	public static Urect Holder;
	public static Uimage Tower;
	public static Enemy enemy;
	/**
	 * Set by ColidWithEnemy when the hit was high enough to count as a head shot; KillEnemy reads
	 * it to choose the score and then clears it.
	 */
	public  static boolean headShot=false;

	public static void init(){

		Holder= Urect.CreateHolder(true);
		// The left edge sits at 70% of the screen width; the top is raised above the floor by a
		// sixth of the screen width plus a random amount under half the screen width, so tower
		// height varies from tower to tower.
		Tower=new Uimage(Screen.Width*0.7, MainLayout.FloorY - (Screen.Width/6d) - ((Math.random()*Screen.Width)/2d),Screen.Width/10d,Screen.Width*1.3, Media_2.Tower1);
		// Coordinates are relative to the tower, and the negative top puts the enemy above the
		// tower's top edge; it is centred: the tower is W/10 wide (centre W/20), and left W/20 -
		// W/30 = W/60 plus half of W/15 also gives W/20.
		enemy=new Enemy(Tower.Width()/2d -Screen.Width/30d ,
				-Screen.Width/12d, Screen.Width/15d, Screen.Width/10d, Media_2.enimy1,Media_2.boulet1,Media_2.enimybazooka1
				,Media_2.enemy1deead);

		Holder.AddChild(Tower);
		Tower.AddChild(enemy);

		Tower.OnUpdateListner(new Urect.UpdateListner() {

			@Override
			public void Update(Urect Curentobj) {

				// The shake runs only while v1 is 0 or 1; once it reaches 2 nothing moves.
				if(Curentobj.v1<2) {
					UpdatHit();
				}
			}
		});
	}

	public static void GenerateNewTower(){

		// Starts with its left edge at the screen's right border, just out of view.
		Tower=new Uimage(Screen.Width,
				MainLayout.FloorY - (Screen.Width/6d)- ((Math.random()*Screen.Width)/2d),Screen.Width/10d,Screen.Width*1.3,Media_2.Tower1);
		enemy=new Enemy(Tower.Width()/2d -Screen.Width/30d ,-Screen.Width/12d, Screen.Width/15d, Screen.Width/10d, Media_2.enimy1,Media_2.boulet1,Media_2.enimybazooka1
				,Media_2.enemy1deead);
		Holder.AddChild(Tower);
		Tower.AddChild(enemy);

		Tower.v1=Screen.Width*0.7;// target left position of the incoming tower
		Tower.OnUpdateListner(new Urect.UpdateListner() {
			@Override
			public void Update(final Urect Curentobj) {
				// Moves by WalkSpeed on each update; once the left edge reaches or passes the
				// target in v1, this listener removes itself and the player is told to stand.
				Curentobj.setLeft(Curentobj.getLeft() + MainLayout.WalkSpeed);
				if(Curentobj.getLeft()<= Curentobj.v1){
					Curentobj.removeUpdateListner(this);
					PlayerLayout.stand();
				}
			}
		});
		Tower.OnUpdateListner(new Urect.UpdateListner() {
			@Override
			public void Update(final Urect Curentobj) {
				// While v1 still holds the target position (0.7 of the screen width) this test
				// fails, so the shake stays idle until Hited sets v1 to 0.
				if(Curentobj.v1<2) {
					UpdatHit();
				}
			}
		});
	}
	//================================= aim and shoot ==========================================//
	public static void AimAndShoot(){


	}

	//=============================== hit functiones==================================//
	protected static void UpdatHit(){
		// Two phases of 70 updates each: phase 0 moves the tower by speedx per update and phase 1
		// moves it back by the same amount, so it ends where it started; v2 counts updates within
		// a phase, and v1 = 2 stops the shake.
		if(Tower.v1==0){
			// forward
			if(Tower.v2<70){
				Tower.v2+=1;
				Tower.setLeft(Tower.getLeft()+Tower.speedx);
			}else{
				Tower.v2=0;
				Tower.v1=1;
			}

		}else
		if(Tower.v1==1){
			// backward
			if(Tower.v2<70){
				Tower.v2+=1;
				Tower.setLeft(Tower.getLeft()-Tower.speedx);
			}else{
				Tower.v2=0;
				Tower.v1=2;
			}
		}
	}

	//=======================collition detection======================================//
	public static boolean Collid(Urect rect){
		// A hit needs the rect's left or right edge inside the tower's horizontal span, and its
		// top or bottom edge inside a band that runs from half a tower width below the tower's top
		// down to its bottom.
		if(((rect.getLeft()>Tower.getLeft() && rect.getLeft()<=Tower.getRight()) ||
				(rect.getRight()>Tower.getLeft() && rect.getRight()<Tower.getRight())) &&
				((rect.getTop()>Tower.getTop()+Tower.Width()/2d && rect.getTop()<=Tower.getBottom()) ||
						(rect.getBottom()>Tower.getTop()+Tower.Width()/2d && rect.getBottom()<Tower.getBottom()))){
			return  true;
		}
		return false;
	}

	public static void Hited(){
		// Restarts the shake at phase 0, step 0; with speedx at W/6000, each 70-step phase moves
		// the tower 70/6000 of the screen width.
		Tower.v1=0;
		Tower.speedx=Screen.Width/6000d;

		Tower.v2=0;

	}

	//---------------------------- collid with the enemy ------------------------------------//
	public static boolean ColidWithEnemy(Urect rect){

		// Uses the same horizontal test as Collid, but the vertical band runs from 1/1.6 of a
		// tower width above the tower's top down to the enemy's bottom.
		if(((rect.getLeft()>Tower.getLeft() && rect.getLeft()<=Tower.getRight()) ||
				(rect.getRight()>Tower.getLeft() && rect.getRight()<Tower.getRight())) &&
				((rect.getTop()>Tower.getTop() - Tower.Width()/1.6 && rect.getTop()<=enemy.getBottom())
						||(rect.getBottom()>Tower.getTop() - Tower.Width()/1.6 && rect.getBottom()<enemy.getBottom()))){

			// Example on a 1000-px-wide screen: the tower is 100 px wide, the band starts 62.5 px
			// above the tower top, and a head shot needs the rect's top more than 25 px above it.
			if(rect.getTop()<Tower.getTop() -Tower.Width()/4d){
				headShot=true;
				enemy.Body.setImage(enemy.Dead);
				Uimage coinImage=new Uimage(enemy.getLeft(),enemy.getTop(),enemy.Width()/1.4,enemy.Width()/1.4
						,Media_2.coin);
				// The coin starts up and to the left, then falls under four times the normal
				// gravity.
				coinImage.speedy=-( Screen.Width/1400d);
				coinImage.speedx=-(Screen.Width/1000d);
				coinImage.v1=0;
				Holder.AddChild(coinImage);

				//update listner for coin animation
				coinImage.OnUpdateListner(new Urect.UpdateListner() {
					@Override
					public void Update(Urect Curentobj) {
						if(Curentobj.v1>=300)
							Curentobj.setAlpha(Curentobj.getAlpha()-.4);//hidding

						Curentobj.setTop(Curentobj.getRelativeTop()+Curentobj.speedy);
						Curentobj.setLeft(Curentobj.getRelativeLeft()+ Curentobj.speedx);
						Curentobj.v1++;//the steps of the jump
						Curentobj.speedy+= MainLayout.Gravity*4;

						// It bounces only while moving down at the floor, so it does not flip
						// again while still below it.
						if(Curentobj.getBottom()>= MainLayout.FloorY && Curentobj.speedy>0){
							Curentobj.speedy*=-.7d;  // jump at %70 of the speed
						}

						// The coin is removed after 1200 updates, whether or not it is still
						// bouncing.
						if(Curentobj.v1>=1200d){
							Curentobj.removeUpdateListner(this);// remove the update listner
							Curentobj.Delete();// delete the object

						}
					}
				});

			}
			// Reports the hit whether or not it was a head shot.
			return true;

		}
		return false;
	}

	//==============================================KillEnemy========================================//
	public static void KillEnemy(){

		//add score and show score notification
		if(!headShot) {
			ScoreAdapter.AddScore(1);
			ScoreAdapter.ShowNotification("+1PT");
		} else {
			ScoreAdapter.AddScore(2);
			ScoreAdapter.AddCoins(1);
			ScoreAdapter.ShowNotification("HEADSHOT +2PTs");
		}
		// Cleared here so the next enemy starts as a body shot.
		headShot=false;
		enemy.State= Enemy.EnemyState.Dead;
		enemy.speedx= Screen.Width/2000d;//jump speed x
		enemy.speedy=-Screen.Width/2000d;//jump speed y
		enemy.speedr=1;//rotation speed

		enemy.Bazouka.speedx=-Screen.Width/4000d; //jump speed x
		enemy.Bazouka.speedy=-Screen.Width/1900d; //jump speed y
		enemy.Bazouka.speedr= -0.65d;//rotation speed

		PlayerLayout.state= PlayerLayout.PlayerState.walking;
		//fade out the enemy
		new Fade(enemy,255,0,1000, Transition_Type.Special4,100);

		//on update jump
		enemy.OnUpdateListner(new Urect.UpdateListner() {
			@Override
			public void Update(Urect Curentobj) {

				// Body and bazooka move relative to the enemy, each with its own speed and spin,
				// and both are pulled down by gravity.
				Enemy e=(Enemy)Curentobj;
				//jump

				//body
				e.speedy+= MainLayout.Gravity;
				e.Body.setLeft(e.Body.getRelativeLeft()+e.speedx);
				e.Body.setTop(e.Body.getRelativeTop()+e.speedy);
				e.Body.setRotate(e.Body.getRotate()+e.speedr);

				///jump
				e.Bazouka.speedy+=  MainLayout.Gravity;
				e.Bazouka.setLeft(e.Bazouka.getRelativeLeft()+e.Bazouka.speedx);
				e.Bazouka.setTop(e.Bazouka.getRelativeTop()+e.Bazouka.speedy);
				e.Bazouka.setRotate(e.Bazouka.getRotate()+e.Bazouka.speedr);


				/// remove update listner when the enemy goes out of screen
				if(e.Body.getTop()>MainLayout.FloorY || e.Body.getLeft()>Screen.Width || e.getAlpha()<=0){
					e.removeUpdateListner(this);
					e.Delete();
				}
			}
		});

		//move the tower off screen, then generate a new one
		Tower.speedx=-Screen.Width/700d;
		// The tower moves by WalkSpeed until its right edge reaches the left border; it is then
		// deleted, and GenerateNewTower replaces the static Tower and enemy.
		Tower.OnUpdateListner(new Urect.UpdateListner() {
			@Override
			public void Update(Urect Curentobj) {
				Curentobj.setLeft(Curentobj.getLeft()+MainLayout.WalkSpeed);
				if(Curentobj.getRight()<=0){
					Curentobj.Delete();
					GenerateNewTower();
				}
			}
		});

	}
}
