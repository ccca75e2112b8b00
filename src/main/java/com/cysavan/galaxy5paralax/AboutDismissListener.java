/*
 * Closes the dialog it was given when its button is clicked; the owning listener is only stored.
 */
package com.cysavan.galaxy5paralax;

import android.app.Dialog;
import android.view.View;

class AboutDismissListener implements View.OnClickListener {
	final AboutClickListener owner;
	private final Dialog dialog;	
	AboutDismissListener(AboutClickListener owner, Dialog dialog){
		this.owner = owner;
		this.dialog = dialog;
	}
	/** {@inheritDoc} */
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
