/*
 * Renders the window right after start in native graphics mode and checks the colours at points on
 * the tower, enemy, player, bazooka and front screen.
 */
import static org.junit.Assert.assertEquals;

import GameObjects.Enemy;
import Layout.MainLayout;
import Layout.PlayerLayout;
import Layout.TowerAndEnemysLayout;
import SolreZo.Screen;

import android.graphics.Bitmap;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends GameRun {
	/**
	 * Only RGB is compared, with alpha masked off; hex strings make a failure show both colours.
	 */
	static void assertColor(int rgb, Bitmap b, double x, double y) {
		assertEquals(Integer.toHexString(rgb), Integer.toHexString(b.getPixel((int) x, (int) y) & 0xFFFFFF));
	}

	@Test
	public void theStartDrawsTowerEnemyPlayerAndFrontScreen() {
		Bitmap b = screen(game.get().getWindow().getDecorView());
		// Sampled 3 pixels above the floor, on the tower's centre line.
		assertColor(0x9E9E9E, b, TowerAndEnemysLayout.Tower.GetCenterX(), MainLayout.FloorY - 3);
		Enemy e = TowerAndEnemysLayout.enemy;
		assertColor(0xD32F2F, b, e.Body.GetCenterX(), e.Body.getCenterY());
		assertColor(0x1565C0, b, PlayerLayout.player.GetCenterX(), MainLayout.FloorY - 3);
		assertColor(0xFFCC80, b, PlayerLayout.player.GetCenterX(), PlayerLayout.player.getTop() + 5);
		assertColor(0x556B2F, b, PlayerLayout.bazzoka.getLeft() + 2, PlayerLayout.bazzoka.getCenterY());
		// A point below a third of the screen's height, on the front screen.
		assertColor(0x43A047, b, Screen.Width / 2, Screen.Height * 0.33 + Screen.Width / 6);
	}
}
