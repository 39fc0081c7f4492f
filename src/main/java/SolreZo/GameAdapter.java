/*
 * Runs the game's lifecycle around a static Drawer view and a ULooper. StartGame creates and
 * attaches the drawer once, and LoadGame then builds a black Background inside a white Scene and
 * wires up drawing and touch input. Each draw pass reaches Draw, which paints Scene. A touch-down
 * goes to Background's click-down check, a touch-move goes to Urect's move check, and a click goes
 * to the click-up check. Update calls the animation, timer and object updates and swallows any
 * exception. Pause drops the looper and Resume replaces it, while close clears Inicialed so
 * StartGame can initialise again.
 */
package SolreZo;

import Animations.AnimationAdapter;

import Layout.MainLayout;

import Media.Media_2;

import Resource.Resources;

import Shapes.ULabel;
import Shapes.Urect;

import admob.AdmobManager;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.example.owlcantsleep.MainActivity;
import com.quaradex.bazokahero.R;

import config.config;

public class GameAdapter {
	public static Drawer drawer;// draw the objects
	public static ULooper looper;// update the objects
	public static Urect Background, Scene;
	/**
	 * Guards StartGame so the drawer is created and attached only once until close clears this
	 * flag.
	 */
	public static boolean Inicialed = false;
	static boolean readyToClose = false;
	public static ULabel ObjCount;

	public static Urect GetMainRect() {
		return Background;
	}

	public static boolean StartGame() {
		readyToClose = false;
		// Returns true only on the first call after class load or after close, and later calls do
		// nothing and return false.
		if (!Inicialed) {
			InitSolreZo();
			Screen.Inicialize();
			Inicialed = true;
			config.OnGameStart();
			return true;
		}

		return false;
	}

	public static void LoadGame() {
		// set the game layout

		Resources.Inicial();
		Media_2.inicial();

		GameAdapter.Background = new Urect(0, 0, Screen.Width, Screen.Height, Color.BLACK);
		GameAdapter.Scene = new Urect(0, 0, Screen.Width, Screen.Height, Color.WHITE);
		// Background becomes a child of Scene, the rect that Draw paints.
		GameAdapter.Scene.AddChild(Background);
		GameAdapter.Scene.setColor(Color.WHITE);
		GameAdapter.Scene.setAlpha(255);

		ObjCount = new ULabel(0, 0, Screen.Width, Screen.Height, "0");
		
		ObjCount.SetTextSize(Screen.Width / 10);
		ObjCount.setColor(Color.RED);
		ObjCount.OnUpdateListner(new Urect.UpdateListner() {
			@Override
			public void Update(Urect Curentobj) {

			}
		});
		
		MainLayout.Inicial();
		
		// Needs drawer from InitSolreZo, so StartGame must run before LoadGame.
		drawer.addOnDrawListner(new Drawer.DrawListner() {

			@Override
			public void OnDraw(Canvas canvas) {
				GameAdapter.Draw(canvas);

			}
		});
		Background.addOnTouchMoveListner(new Urect.TouchMoveListner() {

			@Override
			public void OnMoveDo(Urect Curentobj, double X, double Y) {

			}
		});
		
		drawer.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Urect.CheckRectsClickUp();

			}
		});

		GameAdapter.drawer.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					AdmobManager.SetBannerDimention();
					GameAdapter.GetMainRect().checkClickDown(
							event.getX(), event.getY());
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					Urect.CheckRectTouchMove(event.getX(), event.getY());

				}

				// Returning false leaves the event unconsumed, so the view still gets to deliver
				// the click to the OnClickListener set above.
				return false;
			}
		});

		GameAdapter.Background.addOnClickDownListner(new Urect.ClickDownListner() {

			@Override
			public void OnClickDownDo(Urect CurentRect, double X, double Y) {

			}
		});
	}

	public static void InitSolreZo() {

		drawer = new Drawer(MainActivity.main);
		drawer.setSoundEffectsEnabled(false);
		looper = new ULooper();

		RelativeLayout l = (RelativeLayout) MainActivity.main
				.findViewById(R.id.mainlayout);

		l.addView(drawer);
	}

	public static void Pause() {

		drawer.pause();
		looper.Pause();
		// Resume builds a new ULooper instead of restarting this one, so the paused instance is
		// dropped here.
		looper = null;
	}

	public static void Resume() {
		drawer.resume();
		looper = new ULooper();
		looper.Resume();

	}

	public static void Update() {
		try {

			AnimationAdapter.Update();
			Timer.Update();
			GetMainRect().CheckObjUpdates();
			AdmobManager.SetBannerDimention();

		} catch (Exception e) {

		}

	}

	public static void Draw(Canvas c) {
		Scene.Draw(c);
	}

	public static void close() {
		Inicialed = false;
		drawer.stopDrawing();
		GetMainRect().clearChilds();
		GetMainRect().Delete();
	}

	public static void AddChild(Urect child) {
		GetMainRect().AddChild(child);
	}
}
