package SolreZo;

import android.util.DisplayMetrics;

import com.example.owlcantsleep.MainActivity;

/** The size of the display in pixels. */
public class Screen {
	public static double Width, Height;

	public static void Inicialize() {
		DisplayMetrics m = MainActivity.main.getResources().getDisplayMetrics();
		// Both stay 0 until Inicialize runs, and every layout takes its sizes from them.
		Width = m.widthPixels;
		Height = m.heightPixels;
	}
}
