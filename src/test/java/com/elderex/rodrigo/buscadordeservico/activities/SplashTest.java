/*
 * Advances Robolectric's main-looper clock by hand to check that the splash screen starts
 * MainUsuarioActivity 3500 ms after onCreate and not earlier, then finishes and logs that the
 * interstitial wasn't ready. The times read around create bound when the delay was posted.
 */
package com.elderex.rodrigo.buscadordeservico.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import com.elderex.rodrigo.buscadordeservico.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void launchOpensHomeAfterThreeAndAHalfSecondsWithoutAnAd() {
        // Drawing the fade moves Robolectric's clock on, so the delay is measured from onCreate.
        long beforeCreate = SystemClock.uptimeMillis();
        ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class).create();
        long afterCreate = SystemClock.uptimeMillis();
        Splash splash = controller.get();
        assertNotNull(splash.findViewById(R.id.image).getAnimation());
        controller.start().resume().visible();

        // Counted from the earliest posting time: with beforeCreate 100 and afterCreate 160, the
        // start falls between 3600 and 3660, and 3599 stays short of both.
        idleUntil(beforeCreate + 3499);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertFalse(splash.isFinishing());

        // afterCreate + 3500, 3660 in that example, reaches even the latest possible deadline.
        idleUntil(afterCreate + 3500);
        assertEquals(MainUsuarioActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // A second read returns null, so exactly one activity was started.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("TAG").stream()
                .anyMatch(log -> log.msg.equals("The interstitial ad wasn't ready yet.")));
    }

    /**
     * Turns an absolute uptime into a duration from the current clock, which earlier steps have
     * already moved on.
     */
    private static void idleUntil(long uptimeMillis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(uptimeMillis - SystemClock.uptimeMillis()));
    }
}
