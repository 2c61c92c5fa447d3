// Stand-in for China Mobile's game billing SDK, with just the members pandahug uses.
// It answers every payment unpaid and has no way to answer paid.
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;

public class GameInterface {

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	public interface GameExitCallback {
		void onConfirmExit();
		void onCancelExit();
	}

	public static void initializeApp(Activity activity) {
	}

	public static void doBilling(Activity activity, boolean isShowDialog, boolean isRepeated,
			String billingIndex, String cpParam, IPayCallback callback) {
		// 3: cancelled
		callback.onResult(3, billingIndex, null);
	}

	public static void exit(Activity activity, final GameExitCallback callback) {
		new AlertDialog.Builder(activity).setMessage("确定退出游戏？")
			.setPositiveButton("退出", (dialog, which) -> callback.onConfirmExit())
			.setNegativeButton("取消", (dialog, which) -> callback.onCancelExit()).show();
	}

	public static boolean isMusicEnabled() {
		return true;
	}
}
