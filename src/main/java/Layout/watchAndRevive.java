/*
 * Builds a full-screen prompt, an image over a dimmed background, and shows or hides it by moving
 * its holder: top 0 brings it into view, and minus the screen height parks it above the screen.
 */
package Layout;

import SolreZo.Screen;
import SolreZo.Timer;

import Media.Media_2;

import Shapes.Uimage;
import Shapes.Urect;

import admob.chartboostAdapter;

import android.graphics.Color;

public class watchAndRevive {
    public static Urect Holder;
    public static Urect Bg;
    public static Uimage watch;
    /**
     * When this timer finishes, the prompt moves into view, so Show delays the prompt instead of
     * showing it at once.
     */
    public static Timer showTimer;
    public static boolean Revive=false;

    public  static void init(){
        Holder=Urect.CreateHolder(true);
        Bg=Urect.CreateHolder(false);
        Bg.setAlpha(100);
        Bg.setColor(Color.BLACK);
        Holder.AddChild(Bg);
        double width=Screen.Width/2d;
        // Keeps the image's aspect ratio at half the screen width; the next line centres it.
        double height= Media_2.GetHeightOfImg(width,Media_2.WatchAndRevive);
        watch=new Uimage(Screen.Width/2d - width/2d, Screen.Height/2d - height/2d, width, height, Media_2.WatchAndRevive);
        Holder.AddChild(watch);

        showTimer=new Timer(200, 0);
        showTimer.OnTimerFinishCounting(new Timer.TimerFinishListner() {
            @Override
            public void DoWork(Timer t) {
                Holder.setTop(0);
            }
        });
        Bg.addOnClickDownListner(new Urect.ClickDownListner() {
            @Override
            public void OnClickDownDo(Urect curentRect, double X, double Y) {
                // Tapping outside the image dismisses the prompt without setting Revive.
                Hide();
            }
        });
        watch.addOnClickDownListner(new Urect.ClickDownListner() {
            @Override
            public void OnClickDownDo(Urect curentRect, double X, double Y) {
                //show the rewarded video
                chartboostAdapter.ShowRewardedVideo();
                //flag the revive
                Revive=true;
                Hide();
            }
        });

        // The prompt starts hidden.
        Hide();
    }

    public static void Show(){
        //if the rewarded video is ready..
        if(chartboostAdapter.ReadyToShowRewardedVideo()){
            // The prompt is offered only when a rewarded video is ready, and then on about half
            // the calls.
            if(Math.random()*10 > 5)
                showTimer.Restart();
        }
    }

    public static void Hide(){
        Holder.setTop(-Screen.Height);
    }
}
