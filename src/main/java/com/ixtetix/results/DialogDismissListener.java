package com.ixtetix.results;

import android.content.DialogInterface;

/**
 * Closes the dialog of the older screens whose button it is given to.
 */
class DialogDismissListener implements DialogInterface.OnClickListener {

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
