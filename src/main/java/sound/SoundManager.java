/*
 * Wraps one shared SoundPool that plays at most 20 streams at once on the music stream. It also
 * keeps a mute flag that PlaySound checks and that is saved under the preference key "Soundxx".
 */
package sound;

import Data.UserDataAdapter;

import android.media.AudioManager;
import android.media.SoundPool;

import com.example.owlcantsleep.MainActivity;

public class SoundManager {



	public static boolean IsActive = true;
	public static SoundPool Sp = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);


	public static int LoadSound(int Id) 
	{

		// Uses MainActivity.main as the context, with load priority 1.
		return Sp.load(MainActivity.main, Id, 1);
	}


	public static int PlaySound(int SoundId, int loop) 
	{
		if (IsActive)
			return Sp.play(SoundId, 1, 1, 0, loop, 1);

		return 0;
	}

	public static void StopSound(int SoundId) 
	{
		Sp.stop(SoundId);

	}
	public static void LoadState(){



		// A stored 1 means muted, and any other loaded value turns sound on.
		if(UserDataAdapter.LoadPref("Soundxx",  MainActivity.main)==1)
		{
			IsActive=false;
		}
		else
		{
			IsActive=true;
		}
	}
	public static void SaveState(){


		if(IsActive)
			UserDataAdapter.SavePref("Soundxx", "0",  MainActivity.main);
		else
			UserDataAdapter.SavePref("Soundxx", "1",  MainActivity.main);
	}

}
