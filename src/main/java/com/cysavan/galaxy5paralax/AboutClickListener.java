/*
 * When the preference is clicked, builds a cancelable "About" dialog from layout_about and
 * stretches its window to full width. It fills in the app name and the version name saved in the
 * settings activity's app state, and wires the close button to an AboutDismissListener. It then
 * shows the dialog and returns true so the click counts as handled.
 */
package com.cysavan.galaxy5paralax;

import android.app.Dialog;
import android.preference.Preference;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

class AboutClickListener implements Preference.OnPreferenceClickListener {
	final Settings settings;	
	AboutClickListener(Settings settings){
		this.settings = settings;
	}
	/** {@inheritDoc} */
	@Override
	public boolean onPreferenceClick(Preference preference) {
		final Dialog dialog = new Dialog(settings);
		
		dialog.setContentView(R.layout.layout_about);
		dialog.setTitle("About");
		dialog.setCancelable(true);
		
		// The window's attributes are copied out, widened and set back so the dialog spans the
		// full screen width.
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		lp.width = WindowManager.LayoutParams.FILL_PARENT;
		dialog.getWindow().setAttributes(lp);

        TextView textViewAppName = (TextView)dialog.findViewById(R.id.textView_Appname);
        textViewAppName.setText(settings.getString(R.string.app_name));
        
        TextView textViewVersion = (TextView)dialog.findViewById(R.id.textViewVersion);
        textViewVersion.setText("Version: "+settings.appState.savedVersionName);
        
		Button bClose = (Button)dialog.findViewById(R.id.button1);

		bClose.setOnClickListener(new AboutDismissListener(this, dialog));
		dialog.show();
		return true;
	}
}
