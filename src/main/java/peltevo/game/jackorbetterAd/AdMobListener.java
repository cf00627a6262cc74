/*
 * Shows a toast for each ad lifecycle callback on the context it was given. The constructor reads
 * the default display's pixel size once. Later, the loaded and failed toasts use the stored height
 * to sit a thirtieth of the screen below vertical centre.
 */
package peltevo.game.jackorbetterAd;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class AdMobListener extends AdListener{

	DisplayMetrics metrics=new DisplayMetrics();

	private Context mContext;
	private int swidth;
	private int sheight;

	//for admob
		public AdMobListener(Context context){
			this.mContext = context;
			 WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
 
			
			// Metrics of the default display are taken only here, so a later rotation does not
			// update swidth or sheight.
			Display display = wm.getDefaultDisplay();
			metrics = new DisplayMetrics();
			display.getMetrics(metrics);
			this.swidth = metrics.widthPixels;
			this.sheight = metrics.heightPixels;

		
		}
		 @Override
	        public void onAdLoaded() {           
	            // Someting to be done when Ad is loaded.
			 Toast t = Toast.makeText(mContext, "Please click on Ads to support Free games!", Toast.LENGTH_LONG);
			 // The offset is a thirtieth of the screen height with integer division, e.g. 1920 /
			 // 30 = 64 pixels.
			 t.setGravity(Gravity.CENTER_VERTICAL, 0, sheight/30);
 
		     t.show();
	        }

	        @Override
	        public void onAdFailedToLoad(int errorCode) {  
	            // Someting to be done when Ad is failed to load.
	        	String errorReason = "";
		        // Only the network and no-fill codes get text; any other code leaves errorReason
		        // as initialised, and the toast is still shown.
		        switch(errorCode) {
		            case AdRequest.ERROR_CODE_NETWORK_ERROR:
		                errorReason = "No network available!";
		                break;
		            case AdRequest.ERROR_CODE_NO_FILL:
		                errorReason = "No fill";
		                break;
		        }
		        Toast t = Toast.makeText(mContext, errorReason, Toast.LENGTH_SHORT);
		          
				 t.setGravity(Gravity.CENTER_VERTICAL, 0, sheight/30);

				    t.show();
		    }
	            
	        @Override
	        public void onAdOpened() {
	            // Someting to be done when Ad is opened.
	        	Toast t = Toast.makeText(mContext, " ", Toast.LENGTH_SHORT);
				  
			    t.show();
	        }

	        @Override
	        public void onAdClosed() {
	            // Someting to be done when Ad is closed.
	        	Toast t = Toast.makeText(mContext, "onAdClosed()", Toast.LENGTH_SHORT);
				  
			    t.show();
	        }

	        @Override
	        public void onAdLeftApplication() {
	        	Toast t = Toast.makeText(mContext, "onAdLeftApplication()", Toast.LENGTH_SHORT);
				  
			    t.show();
	        }

	   
}
