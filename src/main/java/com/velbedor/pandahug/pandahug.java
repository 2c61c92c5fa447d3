/*
 * Hosts the cocos2d-x game activity, loading the native game library and connecting it to a
 * billing SDK and Android sharing. Static methods use the activity field set in onCreate.
 * payForCoin stores the requested index in the shared static cIndex before starting billing, and
 * payCallback reads it back to report which item succeeded. A dim-screen wake lock is held from
 * onResume to onPause, and a back press opens the SDK's exit dialog instead of reaching the
 * engine.
 */
package com.velbedor.pandahug;

import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import com.velbedor.alipay.AlipayClient;

import org.cocos2dx.lib.Cocos2dxActivity;

public class pandahug extends Cocos2dxActivity{

	public static int CURREND_BUY_ITEMID = -1;
	public static final int ITEM_600 = 0;
	public static final int ITEM_1300 = 1;	
	public static final int ITEM_2000 = 2;	
	public static final int ITEM_3400 = 3;	
	public static final int ITEM_5000 = 4;	
	
	private static Cocos2dxActivity activity;

	private static AlipayClient mPayClient;
	
	/**
	 * Billing codes indexed by the argument to payForCoin, so valid indexes run from 0 to 8.
	 */
	public static String[] PayCode = new String[] { "001", "002", "003", "004","005","006","007","008","009"};
	/**
	 * Written by payForCoin and read by payCallback, linking each billing result to its item.
	 */
	private static int cIndex = 0;
	private static int mToken = 0;
	
	private PowerManager.WakeLock mWakeLock;
	
	static {
		// Must run before any ShopHandler native method is called.
		System.loadLibrary("game");
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		 // Kept so that static methods without an instance can reach this activity.
		 activity = this;
 // 初始化支付SDK
			GameInterface.initializeApp(this);
			
			musicSetting();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
		mWakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "pandahug");
		// Not reference counted, so the single release in onPause frees it however many acquires
		// came before.
		mWakeLock.setReferenceCounted(false);
		mWakeLock.acquire();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (mWakeLock != null) {
			mWakeLock.release();
			// Cleared so that a later pause without a resume skips the release.
			mWakeLock = null;
		}
	}
	
	public static void umengEvent(String event_id){
		Log.e("panda", "umeng event id "+ event_id);
	}
	
	public static void shareToSns(final String shareContent){
		// The share chooser is launched from a task posted to the UI thread.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(Intent.EXTRA_TEXT, shareContent);
				activity.startActivity(Intent.createChooser(intent, null));
			}
		});
}
	
	public static void payForCoin(int index) {
		cIndex = index;
		// The result arrives in payCallback, not as a return value.
		GameInterface.doBilling(pandahug.activity, true, true, PayCode[index],
				null, payCallback);

	}

	// 重写回调
	static final GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback() {
		@Override
		public void onResult(int resultCode, String billingIndex, Object obj) {
			String result = "";
			// Code 1 passes cIndex to native code, so payForCoin(3) followed by success calls
			// nativePaySucessCallBaack(3); code 2 does nothing visible; any other code is treated
			// as a cancel and shown as a toast.
			switch (resultCode) {
			case 1: // success
				result = "购买道具：[" + billingIndex + "] 成功！"+cIndex;
				ShopHandler.nativePaySucessCallBaack(cIndex);
				break;
			case 2: // failed
				result = "购买道具：[" + billingIndex + "] 失败！"+cIndex;
				break;
			default:
				result = "购买道具：[" + billingIndex + "] 取消！"+cIndex;
				Toast.makeText(pandahug.activity, result, Toast.LENGTH_SHORT).show();
				break;
			}
		}
	};
	
	private void exitGame() {
		
		GameInterface.exit(this, new GameInterface.GameExitCallback() {
			@Override
			public void onConfirmExit() {
			    Log.e("cocos2d-x", "exitGame");
				// 退出游戏
			    android.os.Process.killProcess(android.os.Process.myPid());
				finish();
			}

			@Override
			public void onCancelExit() {
				Toast.makeText(pandahug.this, "取消退出", Toast.LENGTH_SHORT).show();

			}
		});
	}
	
	public boolean dispatchKeyEvent(KeyEvent event){
		// Handles key-down and repeats but lets key-up fall through, so the engine never sees a
		// back press.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() != KeyEvent.ACTION_UP) {
			exitGame();
			return true;
			

		}else{
			return super.dispatchKeyEvent(event);
		}

	}
	
	public void musicSetting() {
			// Copies the SDK's music preference into the engine; onCreate calls it once at
			// start-up.
			ShopHandler.nativeSettingMusic(GameInterface.isMusicEnabled());
	}
}
