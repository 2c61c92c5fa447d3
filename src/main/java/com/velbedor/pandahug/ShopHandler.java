/*
 * Declares native methods through which the Java side tells the game engine about purchases,
 * coins, music setting and the wait overlay.
 */
package com.velbedor.pandahug;

public class ShopHandler {

	public static native void nativePaySucessCallBaack(int itemid);
	public static native void nativeAddCoin(int type,int addnum);
	
	public static native void nativeSettingMusic(boolean on);
	
	public static native void nativeShowWaitLayer();
	public static native void nativeHideWaitLayer();
	

}
