/*
 * Holds the app's resources for loading images. Inicial must run before CreateBitmap, which
 * decodes through the stored res, and GetRectOfImage gives a bitmap's full bounds.
 */
package Resource;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import com.example.owlcantsleep.MainActivity;

/** Loads the game's images from the app's drawables. */
public class Resources {
	static android.content.res.Resources res;

	public static void Inicial() {
		res = MainActivity.main.getResources();
	}

	public static Bitmap CreateBitmap(int id) {
		return BitmapFactory.decodeResource(res, id);
	}

	public static Rect GetRectOfImage(Bitmap image) {
		return new Rect(0, 0, image.getWidth(), image.getHeight());
	}
}
