/*
 * Static wrapper over Google Mobile Ads that manages one interstitial ad and one banner view.
 * inicial fills empty unit ids, creates the interstitial and starts loading it, and builds a
 * banner sized from the screen width. ShowBanner runs inicial, then swaps in the layout's ad view
 * and reveals it only after an ad loads. showInterstecial needs interAd from inicial; it shows a
 * loaded interstitial and then asks for the next one.
 */
package admob;

import SolreZo.Screen;

import android.annotation.SuppressLint;
import android.view.View;

import com.example.owlcantsleep.MainActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.quaradex.bazokahero.R;

public class AdmobManager 
{


	public static boolean Inicialed=false; 
	public static boolean posisioned=false;
    public static InterstitialAd interAd;
    public static String Interstecial="";
    public static String banner="";
    public static AdRequest adRequest2;
    public static AdView adView;
    
public static void inicial()
	{   
	 
	
		if(banner=="")
		{
            Interstecial="YOUR_INTERSTITIAL_AD_UNIT_ID";
            banner="YOUR_BANNER_AD_UNIT_ID";

		}


    	 interAd= new InterstitialAd(MainActivity.GetContext());
    	 interAd.setAdUnitId(Interstecial);
    	 
		interAd.loadAd(new AdRequest.Builder().build());

		
		 adRequest2= new AdRequest.Builder().build();
    	 adView= new AdView(MainActivity.GetContext());
    	
        adView.setAdUnitId(banner); 
        // A width of 480 gets BANNER, while 1080 gets LEADERBOARD.
        if(Screen.Width <= 600)
        {
            adView.setAdSize(AdSize.BANNER);
        }
        else
        {
            adView.setAdSize(AdSize.LEADERBOARD);
        }
    adView.loadAd(adRequest2); 
    
		
   Inicialed=true; 
	}


	@SuppressLint("NewApi")
	public static void ShowBanner()
    {
        // Because inicial runs on each call, every ShowBanner creates a new interstitial and sends
        // fresh load requests.
        inicial();


        // The view built in inicial is replaced by the one from the layout, and only the layout
        // view is shown.
        adView = (AdView)MainActivity.main.findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());

        // The banner stays hidden until onAdLoaded makes it visible, so an empty slot never
        // appears.
        adView.setVisibility(View.GONE);
        adView.setAdListener(new AdListener()
        {
            @Override
            public void onAdLoaded()
            {
                super.onAdLoaded();
                adView.setVisibility(View.VISIBLE);
            }
        });

    }

    @SuppressLint("NewApi")
    public static void SetBannerDimention()
    {
    }


	
	  
	public static void LoadInterstetialAd() 
	{ 
		// A request is sent only when no ad is ready, so a loaded ad is not thrown away.
		if(!interAd.isLoaded()) 
		{
		 interAd.loadAd(new AdRequest.Builder().build());
		}
		

	}

		public  static void showInterstecial() 
	  {   
			
		 if (interAd.isLoaded())
		 {  
		      interAd.show(); 
		 }
		 // This runs whether or not an ad was shown, so a request starts whenever none is loaded.
		 LoadInterstetialAd();

	  }

 

	public static void close()
	{
		// Only the flag and the banner reference are cleared; interAd is kept.
		Inicialed=false;
		adView=null; 
	}
	
 
}
