/*
 * Robolectric tests drive the pandahug activity and its static calls, then check the effects
 * through shadows: captured logs, toasts, the latest wake lock and dialog, and the next started
 * intent. Of the two helpers, logged matches one message exactly within a tag, and click presses a
 * dialog button and runs queued main-thread work.
 */
package com.velbedor.pandahug;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PandahugTest {

	private static boolean logged(String tag, String msg) {
		// Exact equality, so a message with extra text does not count.
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(msg));
	}

	private static void click(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Idling the main looper runs the button's posted handlers before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startSetsMusicAndHoldsWakeLockWhilePlaying() {
		ActivityController<pandahug> game = Robolectric.buildActivity(pandahug.class).setup();
		assertTrue(logged("game", "music on"));
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		game.pause();
		// Pausing alone must release the lock held after setup.
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		game.get().onPause();
	}

	@Test
	public void onlyPaidCoinsReachTheGame() {
		Robolectric.buildActivity(pandahug.class).setup();
		pandahug.payForCoin(2);
		assertEquals("购买道具：[003] 取消！2", ShadowToast.getTextOfLatestToast());
		// Codes 1 and 2 go straight to the static callback; the log must show pay success 2, and
		// neither may add a toast beyond payForCoin's one.
		pandahug.payCallback.onResult(1, "003", null);
		pandahug.payCallback.onResult(2, "003", null);
		assertTrue(logged("game", "pay success 2"));
		assertEquals(1, ShadowToast.shownToastCount());
	}

	@Test
	public void backAsksBeforeExit() {
		pandahug game = Robolectric.buildActivity(pandahug.class).setup().get();
		// A back key-up is not consumed; only key-down returns true and brings up the exit dialog.
		assertFalse(game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		assertTrue(game.dispatchKeyEvent(back));
		click(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("取消退出", ShadowToast.getTextOfLatestToast());
		assertFalse(game.isFinishing());
		game.dispatchKeyEvent(back);
		click(DialogInterface.BUTTON_POSITIVE);
		assertTrue(game.isFinishing());
	}

	@Test
	public void shareOffersTheTextAndEventsAreLogged() {
		pandahug game = Robolectric.buildActivity(pandahug.class).setup().get();
		pandahug.shareToSns("熊猫抱抱");
		Intent chooser = shadowOf(game).getNextStartedActivity();
		// The chooser wraps the send intent in EXTRA_INTENT; this typed getParcelableExtra
		// overload needs API 33.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals("熊猫抱抱", send.getStringExtra(Intent.EXTRA_TEXT));
		pandahug.umengEvent("level1");
		assertTrue(logged("panda", "umeng event id level1"));
	}
}
