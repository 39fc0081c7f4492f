/*
 * Builds the game-over board off screen and fills it in at death. The board is a button that opens
 * the leaderboard, and its two labels are its children, so they sit and move with it. Restart and
 * home buttons sit below the board. Show reads the scores, picks the board image, submits the
 * score and brings the holder down.
 */
package Layout;

import Media.Media_2;

import Score.ScoreAdapter;

import Shapes.ULabel;
import Shapes.Uimage;
import Shapes.Urect;

import SolreZo.Screen;

import android.graphics.Color;
import android.graphics.Paint;

import com.example.owlcantsleep.MainActivity;

/** The board shown at death, with the score, the best score, restart and home. */
public class GameOver_Layout {
	public static Urect Holder;
	public static Uimage Board;
	public static ULabel ScoreLabel, BestLabel;

	public static void init() {
		Holder = Urect.CreateHolder(true);
		double w = Screen.Width * 0.8;
		double h = Media_2.GetHeightOfImg(w, Media_2.GameOverScoreBoard);
		// a press on the board opens the leaderboard
		Board = FrontLayout.AddButton(Holder, Screen.Width * 0.1, Screen.Height * 0.2, w, h,
				Media_2.GameOverScoreBoard, new Urect.ClickDownListner() {
					@Override
					public void OnClickDownDo(Urect CurentRect, double X, double Y) {
						MainActivity.main.onShowLeaderboard();
					}
				});
		// Board must be set first, because AddLabel sizes each label to its width; the labels sit
		// at h*0.15 and h*0.55 inside it, each h/3 tall.
		ScoreLabel = AddLabel(h * 0.15, h / 3);
		BestLabel = AddLabel(h * 0.55, h / 3);

		// Both buttons are W/3 by W/6 with a gap of bh/2 centred on the screen. With W = 600,
		// restart spans 75..275 and home spans 325..525, both bh/2 below the board.
		double bw = Screen.Width / 3, bh = bw / 2, y = Board.getBottom() + bh / 2;
		FrontLayout.AddButton(Holder, Screen.Width / 2 - bw - bh / 4, y, bw, bh, Media_2.RestartBtn,
				new Urect.ClickDownListner() {
					@Override
					public void OnClickDownDo(Urect CurentRect, double X, double Y) {
						Hide();
						PlayerLayout.Restart();
					}
				});
		FrontLayout.AddButton(Holder, Screen.Width / 2 + bh / 4, y, bw, bh, Media_2.homeBtn,
				new Urect.ClickDownListner() {
					@Override
					public void OnClickDownDo(Urect CurentRect, double X, double Y) {
						Hide();
						PlayerLayout.Restart();
						FrontLayout.Show();
					}
				});
		Hide();
	}

	private static ULabel AddLabel(double top, double h) {
		ULabel l = new ULabel(0, top, Board.Width(), h, "0");
		l.setColor(Color.WHITE);
		l.SetTextSize(h * 0.7);
		l.setTextAlign(Paint.Align.CENTER);
		Board.AddChild(l);
		return l;
	}

	public static void Show() {
		// The comparison is made before ScoreAdapter.GameOver runs, so it uses the best score as
		// it stood before that call.
		boolean newBest = ScoreAdapter.ScoreValue > ScoreAdapter.BestScore;
		ScoreAdapter.GameOver();
		Board.setImage(newBest ? Media_2.newBestScoreBoad : Media_2.GameOverScoreBoard);
		ScoreLabel.setText("SCORE " + ScoreAdapter.ScoreValue);
		BestLabel.setText("BEST " + ScoreAdapter.BestScore);
		MainActivity.main.onSubmitScoreToLeaderboard(ScoreAdapter.ScoreValue);
		Holder.setTop(0);
		watchAndRevive.Show();
	}

	public static void Hide() {
		Holder.setTop(-Screen.Height);
	}
}
