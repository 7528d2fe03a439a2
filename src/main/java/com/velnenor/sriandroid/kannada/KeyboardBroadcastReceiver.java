package com.velnenor.sriandroid.kannada;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * No fields or state, so every delivery, whatever its action, has no effect.
 */
public class KeyboardBroadcastReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		// Broadcasts are received but not acted upon.
	}
}
