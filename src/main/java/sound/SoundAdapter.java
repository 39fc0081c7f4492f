/*
 * Names the game's sound effects. init loads each raw resource into SoundManager's pool and keeps
 * the returned sample ids in static fields, and each Play method plays one sample once. init must
 * run after MainActivity.main is set, since loading uses it as context.
 */
package sound;

import com.quaradex.bazokahero.R;

public class SoundAdapter {

	public static int 	click, 
	Hit,
	walk,
	Reload1,
	Shot,
	candy,
		Playerkilled;
	/**
	 * Holds the stream id returned by play, not a sample id, so StopeReady can stop that playback.
	 */
	static int Reload;
	
	
	public static void init() 
	{
		click = SoundManager.LoadSound(R.raw.click);
		Playerkilled = SoundManager.LoadSound(R.raw.player_die);
		walk = SoundManager.LoadSound(R.raw.walk_and_reload);
		Reload1 = SoundManager.LoadSound(R.raw.reload);
		Shot = SoundManager.LoadSound(R.raw.playershot);
		Hit = SoundManager.LoadSound(R.raw.wall_hited);
	
	}
	
	public static void PlayClick() 
	{

		// Loop 0 plays the sample once.
		SoundManager.PlaySound(click, 0);
	}
	
	public static void PlayHit() 
	{

		SoundManager.PlaySound(Hit, 0);
	}
	
	public static void PlayCandy() 
	{

		SoundManager.PlaySound(candy, 0);
	
	}
	
	public static void PlayKilled() 
	{

		SoundManager.PlaySound(Playerkilled, 0);
	}
	
	public static void PlayReload() 
	{

		Reload = SoundManager.PlaySound(Reload1, 0);
	}
	
	public static void StopeReady() {

		SoundManager.StopSound(Reload);
	}
	
	
	public static void PlayShot() 
	{
		SoundManager.PlaySound(Shot, 0);
	}
	
	public static void playWalk() 
	{
		SoundManager.PlaySound(walk, 0);
	}
}
