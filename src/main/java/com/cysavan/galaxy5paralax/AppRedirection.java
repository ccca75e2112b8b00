package com.cysavan.galaxy5paralax;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.appbrain.e_2;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * The App Redirection class gives the user some information about the app installed and a few different possibilities.
 * It contains three Buttons to set the wallpaper, show the Settings page or show some other apps to install.
 * 
 */
public class AppRedirection extends Activity {
	/** The symbolic name of the wallpaper. */
	String appName; 

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.layout_app_redirect);
		e_2.b(this);
		// The name is read before the listeners are attached because WallpaperSetListener shows it
		// in its toast.
		appName = getString(R.string.app_name);
		AdView adView = (AdView) this.findViewById(R.id.adView);
		adView.loadAd(new AdRequest.Builder().build());

		TextView textView = (TextView) findViewById(R.id.simpletext);
		textView.setText("Thank you for installing '"+appName +"' live wallpaper! "+'\n'+'\n'+"Tap 'Set Wallpaper' and select it from the following screen to use it or tap 'Settings' to customize your wallpaper.");

		// Each listener keeps this activity; the wallpaper and settings buttons finish it after
		// starting their screen.
		Button b1 = (Button) findViewById(R.id.button1);
		b1.setOnClickListener(new WallpaperSetListener(this));
		
		Button b2 = (Button) findViewById(R.id.button2);
		b2.setOnClickListener(new SettingsOpenListener(this));
		
		Button b3 = (Button) findViewById(R.id.button3);
		// The third button leaves this screen open.
		b3.setOnClickListener(new AdOfferListener(this));
	}

	
	/* (non-Javadoc)
	 * @see android.app.Activity#onDestroy()
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
