/*
 * Runs the player's side of a turn-based rocket duel: it places the selected player and a bazooka
 * in one holder, tracks a shared PlayerState and turns screen presses into aiming and firing. init
 * must run first, because it sets the state, creates Holder, fills Player.Players through config
 * and places the selected player. A press while Standing starts aiming, which tilts the bazooka a
 * little each frame, and the release fires a rocket. The rocket's per-frame listener applies
 * gravity and then acts on the first hit it finds: tower, enemy, player, floor or right edge.
 * Explosions are particle bursts added to the same holder.
 */
package Layout;

import SolreZo.GameAdapter;
import SolreZo.Screen;

import GameObjects.Player;

import Media.Media_2;

import Shapes.Uimage;
import Shapes.Urect;
import Shapes.Urect.ClickDownListner;
import Shapes.Urect.ClickUpListner;
import Shapes.Urect.UpdateListner;

import config.config;

import sound.SoundAdapter;

public class PlayerLayout {
	/**
	 * Holder is the parent of every sprite this class makes, so the clearChilds call in
	 * SelectPlayer removes all rockets, trails and particles when the player is switched or
	 * restarted.
	 */
	public static Urect Holder;
	public static Player player;
	/**
	 * state gates the click handlers. Only Standing lets a press start aiming, and only Aiming
	 * lets a release fire.
	 */
	public static PlayerState state;
	public static Uimage bazzoka;
	/**
	 * One listener instance is kept here so that StartAiming and Shoot can remove exactly the copy
	 * they added.
	 */
	public static UpdateListner AimingUpdate;

	public static void init() {
		state = PlayerState.waitingtorestart;
		Holder = Urect.CreateHolder(true);
		// GeneratePlayers must come before SwitchToSelectedPlayer, which reads Player.Players at
		// SelectedIndex and so needs a valid entry there.
		GeneratePlayers();
		SwitchToSelectedPlayer();
		SetUpClickEvents();

	}

	public static void SwitchToSelectedPlayer() {
		SelectPlayer(Player.Players.get(Player.SelectedIndex));
	}

	public static void GeneratePlayers() {
		config.GeneratePlayers();
	}

	public static Player CreatePlayer(int player_stand, int player_head, int player_step1, int player_step2,
			int player_dead, int bazzoka, int roketPic, int CoinsToUnlcok, String s) {
		// With a screen width of 1200, h is 100 and w is about 76.9. The player's left edge sits
		// at Width/10 and its bottom on FloorY.
		double h = Screen.Width / 12;
		double w = h / 1.3;

		Player p = new Player(Screen.Width / 10, MainLayout.FloorY - h, w, h, player_stand, player_head, player_step1,
				player_step2, player_dead, bazzoka, roketPic, CoinsToUnlcok, s);
		// Every created player is appended to Players. SelectedIndex indexes into this list.
		Player.Players.add(p);
		return p;
	}

	private static void SetUpClickEvents() {
		GameAdapter.GetMainRect().addOnClickDownListner(new ClickDownListner() {

			@Override
			public void OnClickDownDo(Urect curentRect, double X, double Y) {
				// In waitingtorestart a press only hides the front layout. The state itself is not
				// changed here.
				if (state == PlayerState.waitingtorestart) {
					FrontLayout.Hide();
				} else if (state == PlayerState.Standing) {
					StartAiming();
				}
			}
		});
		GameAdapter.GetMainRect().addOnClickUpListner(new ClickUpListner() {

			@Override
			public void OnClickUpDo(Urect CurentRect, double X, double Y) {
				if (state == PlayerState.Aiming) {
					Shoot();
				}
			}
		});

	}

	public static void StartAiming() {
		SoundAdapter.PlayReload();
		state = PlayerState.Aiming;
		// Aiming starts level at 0 degrees. The listener is removed before it is added, so
		// pressing twice still leaves only one copy running.
		bazzoka.setRotate(0);
		bazzoka.removeUpdateListner(AimingUpdate);
		bazzoka.OnUpdateListner(AimingUpdate);

	}

	public static void Shoot() {
		SoundAdapter.PlayShot();
		state = PlayerState.shooting;
		bazzoka.removeUpdateListner(AimingUpdate);
		// Setting v1 and v2 to 0 restarts the recoil cycle in the bazooka's own listener.
		bazzoka.v1 = 0;
		bazzoka.v2 = 0;
		double w = Screen.Width / 10;
		double h = w / 2;
		// The rocket is Width/10 wide and half that tall. It is centred on the bazooka and raised
		// by a sixth of the player's width.
		Uimage boulet = new Uimage(bazzoka.GetCenterX() - w / 2, bazzoka.getCenterY() - (h / 2) - player.Width() / 6, w,
				h, player.Roket);
		Holder.AddChild(boulet);
		// 0.01745329252 converts degrees to radians, and the launch speed is Width/600. A raised
		// bazooka has a negative rotation, so negating it gives the elevation. At width 1200 and
		// rotation -30, the speed is 2, v1 is about 1.73 and v2 is -1, which moves the rocket up
		// the screen.
		boulet.v1 += (Screen.Width / 600) * Math.cos((-bazzoka.getRotate() * 0.01745329252));
		boulet.v2 += -((Screen.Width / 600) * Math.sin((-bazzoka.getRotate() * 0.01745329252)));
		// speedx is reused as the rocket's frame counter for the smoke trail.
		boulet.speedx = 0;
		// Sixty gravity-free steps carry the rocket out along the barrel line, for example about
		// 104 px right and 60 px up in the case above. The muzzle blast is then drawn there.
		for (int i = 0; i < 60; i++) {
			boulet.setLeft(boulet.getLeft() + boulet.v1);
			boulet.setTop(boulet.getTop() + boulet.v2);
		}
		ExplodeIn(boulet.GetCenterX(), boulet.getCenterY() - boulet.Height() / 3);
		boulet.OnUpdateListner(new UpdateListner() {

			@Override
			public void Update(Urect Curentobj) {
				Curentobj.v2 += MainLayout.Gravity;
				Curentobj.setLeft(Curentobj.getLeft() + Curentobj.v1);
				Curentobj.setTop(Curentobj.getTop() + Curentobj.v2);
				// atan gives an angle between -90 and 90. The sign flips make the angle's sign
				// always match v2, so the nose points up while the rocket rises and down while it
				// falls.
				double angle = Math.atan(Curentobj.v2 / Curentobj.v1) * 180 / Math.PI;
				if (Curentobj.v2 < 0 && angle > 0) {
					angle = -1 * angle;
				} else if (Curentobj.v2 > 0 && angle < 0) {
					angle = -1 * angle;
				}
				Curentobj.setRotate(angle);

				if (Curentobj.getLeft() > Screen.Width || Curentobj.getTop() > Screen.Height) {

					Curentobj.Delete();
				} else {
					// speedx counts frames; every 30th frame leaves a smoke trail
					Curentobj.speedx += 1;
					// The counter makes a trail puff on frames 30, 60, 90 and so on.
					if (Curentobj.speedx % 30 == 0) {
						// Each puff is square and half the rocket's height. It shrinks by speedx
						// per frame while moving by half that to stay centred, fades by 0.5 per
						// frame and is deleted after 200 frames.
						double w = Curentobj.Height() / 2;
						Uimage path = new Uimage(Curentobj.GetCenterX() - w / 2, Curentobj.getCenterY() - w / 2, w, w,
								Media_2.Roketpath1);
						Holder.AddChild(path);
						path.setAlpha(180);
						path.speedx = Screen.Width / 30000;
						path.v1 = 0;
						path.OnUpdateListner(new UpdateListner() {

							@Override
							public void Update(Urect Curentobj) {
								Curentobj.setHeight(Curentobj.Height() - Curentobj.speedx);
								Curentobj.setWidth(Curentobj.Width() - Curentobj.speedx);
								Curentobj.setLeft(Curentobj.getLeft() + Curentobj.speedx / 2);
								Curentobj.setTop(Curentobj.getTop() + Curentobj.speedx / 2);
								Curentobj.setAlpha(Curentobj.getAlpha() - 0.5);
								Curentobj.v1 += 1;
								if (Curentobj.v1 > 200) {
									Curentobj.removeUpdateListner(this);
									Curentobj.Delete();
								}

							}
						});
					}
				}
				// The branches are checked in order and only the first match acts. A tower hit
				// records the hit and hands the turn to the enemy through Aim.
				if (TowerAndEnemysLayout.Collid(Curentobj)) {
					PlayerLayout.ExplodeIn(Curentobj.getRight(), Curentobj.getCenterY());
					Curentobj.Delete();
					TowerAndEnemysLayout.Hited();
					TowerAndEnemysLayout.enemy.Aim();
					SoundAdapter.PlayHit();

				} else if (TowerAndEnemysLayout.ColidWithEnemy(Curentobj)) {
					PlayerLayout.ExplodeIn(Curentobj.getRight(), Curentobj.getCenterY());
					Curentobj.Delete();
					TowerAndEnemysLayout.KillEnemy();
					PlayerLayout.BiggExplodeIn(Curentobj.getRight(), Curentobj.getCenterY());
					Curentobj.Delete();
					PlayerLayout.bazzoka.setRotate(0);
					PlayerLayout.walk();
					SoundAdapter.PlayHit();

				} else if (player.isCollide(Curentobj)) {
					PlayerLayout.ExplodeIn(Curentobj.GetCenterX(), Curentobj.getBottom());
					PlayerLayout.BiggExplodeIn(Curentobj.GetCenterX(), Curentobj.getBottom());
					Curentobj.Delete();
					Die();
				} else if (Curentobj.getBottom() > MainLayout.FloorY) {
					// A floor impact that lands left of the player's right edge also counts as a
					// self-hit. Any other floor impact is a miss, and the enemy takes its turn.
					if (Curentobj.getLeft() < player.getRight()) {
						PlayerLayout.ExplodeIn(Curentobj.GetCenterX(), Curentobj.getBottom());
						PlayerLayout.BiggExplodeIn(Curentobj.GetCenterX(), Curentobj.getBottom());
						Curentobj.Delete();
						Die();
					} else {
						PlayerLayout.ExplodeIn(Curentobj.GetCenterX(), Curentobj.getBottom());
						Curentobj.Delete();
						TowerAndEnemysLayout.enemy.Aim();
						SoundAdapter.PlayHit();
					}
				} else if (Curentobj.getLeft() > Screen.Width) {
					PlayerLayout.ExplodeIn(Curentobj.getRight(), Curentobj.getCenterY());
					Curentobj.Delete();
					TowerAndEnemysLayout.enemy.Aim();
				}

			}
		});

	}

	protected static void walk() {
		state = PlayerState.walking;
		SoundAdapter.playWalk();
		player.Walk();
	}

	public static void ExplodeIn(double x, double y) {
		// Ten particles, each Width/25 square, are placed with their top-left at (x, y). Each axis
		// gets a random speed below Width/2000, and each speed flips sign when random exceeds 0.5.
		// At width 1200 the size is 48, the speed at most 0.6 and the shrink 0.4 per frame. v1
		// counts frames up to 200.
		for (int i = 0; i < 10; i++) {
			Uimage m = new Uimage(x, y, Screen.Width / 25, Screen.Width / 25, Media_2.GetExplodePart());
			m.speedx = (Math.random() * (Screen.Width / 2000));
			m.speedy = (Math.random() * (Screen.Width / 2000));
			Holder.AddChild(m);
			if (Math.random() * 10 > 5) {
				m.speedx *= -1;
			}
			if (Math.random() * 10 > 5) {
				m.speedy *= -1;
			}
			m.v2 = Screen.Width / 3000;
			m.OnUpdateListner(new UpdateListner() {

				@Override
				public void Update(Urect Curentobj) {
					Curentobj.setLeft(Curentobj.getLeft() + Curentobj.speedx);
					Curentobj.setTop(Curentobj.getTop() + Curentobj.speedy);
					Curentobj.setHeight(Curentobj.Height() - Curentobj.v2);
					Curentobj.setWidth(Curentobj.Width() - Curentobj.v2);
					Curentobj.setAlpha(Curentobj.getAlpha() - 0.5);
					Curentobj.v1 += 1;
					if (Curentobj.v1 > 200) {
						Curentobj.Delete();
					}
				}
			});
		}

	}

	/**
	 * Same burst with larger, faster particles that live 500 frames. speedy changes each frame by
	 * three times Gravity, in the direction opposite to the pull applied to the rocket.
	 */
	public static void BiggExplodeIn(double x, double y) {
		for (int i = 0; i < 10; i++) {
			Uimage m = new Uimage(x, y, Screen.Width / 20, Screen.Width / 20, Media_2.GetExplodePart());
			m.speedx = (Math.random() * (Screen.Width / 1500));
			m.speedy = (Math.random() * (Screen.Width / 1500));
			Holder.AddChild(m);
			if (Math.random() * 10 > 5) {
				m.speedx *= -1;
			}
			if (Math.random() * 10 > 5) {
				m.speedy *= -1;
			}
			m.v2 = Screen.Width / 7000;
			m.OnUpdateListner(new UpdateListner() {

				@Override
				public void Update(Urect Curentobj) {
					Curentobj.speedy -= MainLayout.Gravity * 3;
					Curentobj.setLeft(Curentobj.getLeft() + Curentobj.speedx);
					Curentobj.setTop(Curentobj.getTop() + Curentobj.speedy);
					Curentobj.setHeight(Curentobj.Height() - Curentobj.v2);
					Curentobj.setWidth(Curentobj.Width() - Curentobj.v2);
					Curentobj.setAlpha(Curentobj.getAlpha() - 0.5);
					Curentobj.v1 += 1;
					if (Curentobj.v1 > 500) {
						Curentobj.Delete();
					}
				}
			});
		}

	}

	/**
	 * Wires the per-frame behaviour of the bazooka and player just built by SelectPlayer, so it
	 * must run after both exist.
	 */
	private static void setupUpdateEvent() {
		AimingUpdate = new UpdateListner() {

			@Override
			public void Update(Urect Curentobj) {
				AimingUpdate();
			}
		};
		// The recoil is 50 frames back and 50 forward at Width/2500 per frame, for example 0.48 px
		// per frame and 24 px in all at width 1200. v1 starts at 2 so that the bazooka simply
		// follows the player.
		bazzoka.speedx = Screen.Width / 2500;
		bazzoka.v1 = 2;
		bazzoka.v2 = 0;
		// v1 is the recoil phase: 0 pulls back, 1 returns, otherwise follows the player; v2 counts frames
		bazzoka.OnUpdateListner(new UpdateListner() {

			@Override
			public void Update(Urect Curentobj) {
				if (Curentobj.v1 == 0) {
					if (Curentobj.v2 < 50) {
						Curentobj.v2 += 1;
						Curentobj.setLeft(Curentobj.getRelativeLeft() - Curentobj.speedx);
					} else {
						Curentobj.v2 = 0;
						Curentobj.v1 = 1;
					}
				} else if (Curentobj.v1 == 1) {
					if (Curentobj.v2 < 50) {
						Curentobj.v2 += 1;
						Curentobj.setLeft(Curentobj.getRelativeLeft() + Curentobj.speedx);
					} else {
						Curentobj.v2 = 0;
						Curentobj.v1 = 2;

					}
				} else {
					// In the follow phase the bazooka is kept an eighth of its height below the
					// player's top and Width/2.7 to the player's left.
					bazzoka.setTop(player.getTop() + bazzoka.Height() / 8);
					bazzoka.setLeft((player.getLeft() - bazzoka.Width() / (2.7)));
				}
			}
		});

		// For the player, v1 is the head's bob direction (1 up, 0 down) and v2 is the step of
		// Width/25000. While Standing, the head moves between relative top 0 and Height/10. In any
		// other state it snaps back to 0.
		player.v1 = 1;
		player.v2 = Screen.Width / 25000;
		player.OnUpdateListner(new UpdateListner() {

			@Override
			public void Update(Urect Curentobj) {
				if (state == PlayerState.Standing) {
					if (player.v1 == 1) {
						if (player.Head.getRelativeTop() > 0) {
							player.Head.setTop(player.Head.getRelativeTop() - player.v2);

						} else {
							player.v1 = 0;

						}
					} else {
						if (player.Head.getRelativeTop() < player.Height() / 10) {
							player.Head.setTop(player.Head.getRelativeTop() + player.v2);

						} else {
							player.v1 = 1;

						}
					}
				} else {
					player.Head.setTop(0);
				}

			}

		});

	}

	protected static void AimingUpdate() {

		// Rotation falls by 0.1 degree per frame and is clamped at -90, which points straight up.
		// Going from level to vertical takes 900 frames.
		if (bazzoka.getRotate() > -90) {
			bazzoka.setRotate(bazzoka.getRotate() - 0.1);
		} else {
			bazzoka.setRotate(-90);
		}

	}

	public static void stand() {
		state = PlayerState.Standing;
		player.Stand();
	}

	public static void Die() {
		player.Explode();
		state = PlayerState.dead;
		GameOver_Layout.Show();
		SoundAdapter.PlayKilled();
	}

	/**
	 * Rebuilding from Player.SelectedIndex means a changed selection takes effect on restart.
	 */
	public static void Restart() {
		SwitchToSelectedPlayer();

	}

	/**
	 * Resets the round: it empties Holder, sets waitingtorestart and builds a new player and
	 * bazooka. It then reattaches their listeners and notifies config, in that order.
	 */
	public static void SelectPlayer(Player SelectedPlayer) {
		Holder.clearChilds();
		state = PlayerState.waitingtorestart;
		double h = Screen.Width / 12;
		double w = h / 1.3;
		// Builds a fresh Player from the selected one's images with cost 0 and name "none". The
		// entry in Players itself is never placed on screen.
		player = new Player(Screen.Width / 10, MainLayout.FloorY - h, w, h, SelectedPlayer.Stand,
				SelectedPlayer.Head.getImage(), SelectedPlayer.Step1, SelectedPlayer.Step2, SelectedPlayer.Dead,
				SelectedPlayer.Bazzoka, SelectedPlayer.Roket, 0, "none");
		// The bazooka is three player widths long and half a player height tall, for example about
		// 230.8 by 50 at width 1200.
		bazzoka = new Uimage(Screen.Width / 10 - w / 2.7, MainLayout.FloorY - h, w * 3, h / 2, player.Bazzoka);
		Holder.AddChild(bazzoka);
		Holder.AddChild(player);
		setupUpdateEvent();
		config.OnPlayerPlayingNewRound();
	}

	enum PlayerState {
		walking, Aiming, shooting, Standing, dead, waitingtorestart
	}
}
