import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.example.owlcantsleep.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The game's start: MainActivity through create, start and resume, its loop left to run for two
 * seconds, then the window saved as target/screen.png. Run it with `mvn -q test -Dtest=Launch`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
	@Test
	public void start() throws Exception {
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
		// This is a real wait, because the loop runs on its own thread here and nothing pauses it.
		Thread.sleep(2000);
		View window = c.get().getWindow().getDecorView();
		Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(screen));
		c.pause().stop().destroy();
		// The path is relative to the working directory, which is the project root under Maven.
		File out = new File("target/screen.png");
		try (FileOutputStream f = new FileOutputStream(out)) {
			// PNG is lossless, so the quality of 100 is ignored.
			screen.compress(Bitmap.CompressFormat.PNG, 100, f);
		}
		System.out.println(out.getAbsolutePath());
	}
}
