/*
 * Checks that the receiver registered in the manifest clears InterstitialHelperBase.awaitingItem
 * on a paused broadcast but not on a playing one. Each broadcast is addressed to the receiver's
 * class and carries the state as its enum name. The main looper is idled after every send, so the
 * receiver has run before the flag is read.
 */
package belvivex.michaeljackson.lyrics;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The audio service's playback-state broadcast, delivered to the receiver that the manifest
 * registers.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioServiceReceiverTest {

    private static void broadcast(AudioService.PlaybackState state) {
        Application app = RuntimeEnvironment.getApplication();
        // Addressing the receiver class directly makes delivery independent of the intent's
        // action.
        Intent intent = new Intent("").setClass(app, InterstitialHelperBase.AudioServiceReceiver.class);
        intent.putExtra("", state.name());
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pausedStateEndsTheWaitAndPlayingLeavesIt() {
        // The static flag is set by hand, so the test does not depend on how a wait begins.
        InterstitialHelperBase.awaitingItem = true;
        broadcast(AudioService.PlaybackState.Playing);
        assertTrue(InterstitialHelperBase.awaitingItem);
        broadcast(AudioService.PlaybackState.Paused);
        assertFalse(InterstitialHelperBase.awaitingItem);
    }
}
