package Layout;

import Media.Media_2;

import Score.ScoreAdapter;

import Shapes.Uimage;
import Shapes.Urect;

import SolreZo.Screen;

/** Builds the scene: the scenery, then every layout in drawing order. */
public class MainLayout {
	public static double FloorY, Gravity, WalkSpeed;

	public static void Inicial() {
		double w = Screen.Width;
		FloorY = Screen.Height * 0.8;
		// a rocket leaves at w/600 an update: this pull still lets it reach the highest tower
		Gravity = w / 600000d;
		// The value is negative, a thousandth of the width per update: on a 1080-pixel screen it
		// is -1.08.
		WalkSpeed = -w / 1000d;

		// The scenery is added first, so every layout built after it draws over it.
		Urect scenery = Urect.CreateHolder(true);
		scenery.AddChild(new Uimage(0, 0, w, FloorY, Media_2.sky));
		scenery.AddChild(new Uimage(w * 0.06, w * 0.36, w / 6, w / 6, Media_2.sun));
		scenery.AddChild(new Uimage(w * 0.45, w * 0.42, w / 3, w / 6, Media_2.Cloud1));
		scenery.AddChild(new Uimage(0, FloorY - w / 2, w, w / 2, Media_2.City1));
		scenery.AddChild(new Uimage(0, FloorY - w / 12, w, w / 12, Media_2.Wall1));
		scenery.AddChild(new Uimage(0, FloorY, w, Screen.Height - FloorY, Media_2.FloorBg));
		scenery.AddChild(new Uimage(0, FloorY, w, w / 30, Media_2.Floor));

		TowerAndEnemysLayout.init();
		// the score comes before the player, whose first round resets it
		ScoreAdapter.init();
		PlayerLayout.init();
		FrontLayout.init();
		GameOver_Layout.init();
		watchAndRevive.init();
	}
}
