/*
 * Sends an ordered broadcast carrying result code 7, data and one extra to the
 * KeyboardBroadcastReceiver declared in the manifest, then checks that the final receiver gets all
 * three unchanged and that nothing was started. The final receiver copies the results out, and the
 * main looper is idled so delivery runs before the checks.
 */
package com.velnenor.sriandroid.kannada;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class KeyboardBroadcastReceiverTest {
	@Test
	public void manifestReceiverLeavesAnOrderedBroadcastUnchanged() {
		Application app = RuntimeEnvironment.getApplication();
		ShadowApplication shadowApp = shadowOf(app);
		// orElseThrow fails the test if the manifest registers no such receiver.
		BroadcastReceiver receiver = shadowApp.getRegisteredReceivers().stream()
				.map(ShadowApplication.Wrapper::getBroadcastReceiver)
				.filter(r -> r instanceof KeyboardBroadcastReceiver)
				.findFirst().orElseThrow();

		// Android hands an explicit broadcast to a manifest receiver whatever its filter, but Robolectric
		// matches its action against the manifest's filter, which here names none; so the host's own
		// instance is also registered for this test's action.
		Intent intent = new Intent("any.action").setComponent(new ComponentName(app, KeyboardBroadcastReceiver.class));
		app.registerReceiver(receiver, new IntentFilter("any.action"), Context.RECEIVER_NOT_EXPORTED);
		// Without this match, the ordered broadcast would skip the receiver and the
		// unchanged-result checks would pass vacuously.
		assertTrue(shadowApp.getReceiversForIntent(intent).contains(receiver));

		Bundle extras = new Bundle();
		extras.putString("key", "value");
		// An array lets the anonymous receiver write results, since it may only capture
		// effectively final locals.
		Object[] result = new Object[3];
		app.sendOrderedBroadcast(intent, null, new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent received) {
				result[0] = getResultCode();
				result[1] = getResultData();
				result[2] = getResultExtras(false);
			}
		}, null, 7, "data", extras);
		// Delivery is queued on the main looper, so without idling every slot stays null.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(7, result[0]);
		assertEquals("data", result[1]);
		Bundle resultExtras = (Bundle) result[2];
		// A size of exactly one shows the receiver added no extras.
		assertEquals(1, resultExtras.size());
		assertEquals("value", resultExtras.getString("key"));
		assertNull(shadowApp.getNextStartedActivity());
		assertNull(shadowApp.getNextStartedService());
	}
}
