/*
 * Builds the front screen as one full-screen holder: a logo, the play image, a row of five image
 * buttons and an info panel kept above the screen. Every button goes through AddButton, which
 * plays the click sound before the button's own work, and GameOver_Layout reuses that helper. Hide
 * and Show move the whole holder, so every child moves with it, and they hand the score display
 * over between this screen and the round.
 */
package Layout;

import Data.DataColector;

import Media.Media_2;

import Score.ScoreAdapter;

import Shapes.Uimage;
import Shapes.Urect;

import SolreZo.Screen;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.example.owlcantsleep.MainActivity;
import com.example.owlcantsleep.PlayersList;

import sound.SoundAdapter;
import sound.SoundManager;

/** The front screen; a press beside its buttons starts the round. */
public class FrontLayout {
	public static Urect Holder;
	public static Uimage SoundBtn, Info;

	public static void init() {
		Holder = Urect.CreateHolder(true);
		double w = Screen.Width, h = Screen.Height;
		Holder.AddChild(new Uimage(w * 0.1, h * 0.08, w * 0.8, Media_2.GetHeightOfImg(w * 0.8, Media_2.Frontlogo),
				Media_2.Frontlogo));
		Holder.AddChild(new Uimage(w / 3, h * 0.33, w / 3, w / 3, Media_2.playBtn));

		// Each button is w/7 square and centred at w*k/6 for k = 1..5, and the row sits w/30 below
		// the play image, which ends at h*0.33 + w/3. With w = 700, s = 100 and the first button
		// spans 66.7 to 166.7.
		double s = w / 7, y = h * 0.33 + w / 3 + w / 30;
		SoundBtn = AddButton(Holder, w / 6 - s / 2, y, s, s, Media_2.SoundBtn, new Urect.ClickDownListner() {
			@Override
			public void OnClickDownDo(Urect CurentRect, double X, double Y) {
				SoundManager.IsActive = !SoundManager.IsActive;
				SoundManager.SaveState();
				ShowSoundState();
			}
		});
		// Must come after SoundBtn is assigned, because ShowSoundState reads it; the button then
		// starts with the image that matches the current SoundManager.IsActive.
		ShowSoundState();
		AddButton(Holder, w * 2 / 6 - s / 2, y, s, s, Media_2.BazzokaBtn, new Urect.ClickDownListner() {
			@Override
			public void OnClickDownDo(Urect CurentRect, double X, double Y) {
				MainActivity.main.startActivity(new Intent(MainActivity.main, PlayersList.class));
			}
		});
		AddButton(Holder, w * 3 / 6 - s / 2, y, s, s, Media_2.InfoBtn, new Urect.ClickDownListner() {
			@Override
			public void OnClickDownDo(Urect CurentRect, double X, double Y) {
				// Info is the holder's last child, so it draws over the buttons and takes presses
				// wherever it overlaps them.
				Info.setTop(Screen.Height * 0.15);
			}
		});
		AddButton(Holder, w * 4 / 6 - s / 2, y, s, s, Media_2.RateBtn, new Urect.ClickDownListner() {
			@Override
			public void OnClickDownDo(Urect CurentRect, double X, double Y) {
				MainActivity.main.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(StorePage())));
			}
		});
		AddButton(Holder, w * 5 / 6 - s / 2, y, s, s, Media_2.ShareBtn, new Urect.ClickDownListner() {
			@Override
			public void OnClickDownDo(Urect CurentRect, double X, double Y) {
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("text/plain");
				share.putExtra(Intent.EXTRA_TEXT, DataColector.GetAppName(MainActivity.main) + " " + StorePage());
				MainActivity.main.startActivity(share);
			}
		});

		// hidden above the screen until InfoBtn is pressed; a press on it hides it again
		Info = AddButton(Holder, w * 0.1, -h, w * 0.8, Media_2.GetHeightOfImg(w * 0.8, Media_2.Info), Media_2.Info,
				new Urect.ClickDownListner() {
					@Override
					public void OnClickDownDo(Urect CurentRect, double X, double Y) {
						Info.setTop(-Screen.Height);
					}
				});
	}

	/**
	 * The store page for this app's package, used by both the rate and share buttons.
	 */
	static String StorePage() {
		return "https://play.google.com/store/apps/details?id=" + DataColector.GetPackageName(MainActivity.main);
	}

	static void ShowSoundState() {
		SoundBtn.setImage(SoundManager.IsActive ? Media_2.SoundBtn : Media_2.NoSound);
	}

	/** Adds an image to the holder that plays the click sound and does its work when pressed. */
	static Uimage AddButton(Urect holder, double x, double y, double w, double h, Bitmap img,
			final Urect.ClickDownListner work) {
		Uimage b = new Uimage(x, y, w, h, img);
		b.addOnClickDownListner(new Urect.ClickDownListner() {
			@Override
			public void OnClickDownDo(Urect CurentRect, double X, double Y) {
				SoundAdapter.PlayClick();
				work.OnClickDownDo(CurentRect, X, Y);
			}
		});
		holder.AddChild(b);
		return b;
	}

	/** Hides the front screen and starts the round: the score shows and the player stands ready. */
	public static void Hide() {
		// Moves the holder up by one screen height; children keep their relative places, so all of
		// them leave with it.
		Holder.setTop(-Screen.Height);
		ScoreAdapter.Show();
		PlayerLayout.stand();
	}

	public static void Show() {
		Holder.setTop(0);
		ScoreAdapter.Hide();
	}
}
