/*
 * Receives WeChat callbacks through Umeng's WXCallbackActivity base and forwards some of them to
 * WXPayEntryActivity. Each incoming request first shows a toast with the request's openId.
 * Get-message and show-message requests, and responses to a mini-program launch, call goToResult.
 * goToResult hands this activity's intent extras on to WXPayEntryActivity and then finishes this
 * activity.
 */
package com.rennelor.home.wxapi;

import android.content.Intent;
import android.widget.Toast;

import com.rennelor.home.utils.LogUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity{

	/**
	 * 微信终端向第三方应用请求时的回调
	 */
	@Override
	public void onReq(BaseReq baseReq) {
		Toast.makeText(this, "openid = " + baseReq.openId, Toast.LENGTH_SHORT).show();
		// Request types without a case are only toasted; launch-by-WeChat is just logged.
		switch (baseReq.getType()) {
			case 6: // COMMAND_LAUNCH_BY_WX
				LogUtil.d("COMMAND_LAUNCH_BY_WX");
				break;
			//微信程序向第三方应用请求时的处理。
			case 3: // COMMAND_GETMESSAGE_FROM_WX
				goToResult();
				break;
			//微信终端向第三方应用请求时的处理。
			case 4: // COMMAND_SHOWMESSAGE_FROM_WX
				goToResult();
				break;
		}
	}

	/**
	 * 第三方应用向微信请求后的回调
	 */
	@Override
	public void onResp(BaseResp baseResp) {
		int type = baseResp.getType();
		switch (type){
			case 19: // COMMAND_LAUNCH_WX_MINIPROGRAM
                String extMsg = ((WXLaunchMiniProgram.Resp) baseResp).extMsg; // 小程序传回的参数
                goToResult();
				break;
			default:
				break;
		}
	}

	public void goToResult() {
		Intent intent = new Intent(this, WXPayEntryActivity.class);
		// Copying the extras passes the SDK payload on, so the next activity can read it from its
		// own intent.
		intent.putExtras(getIntent());
		startActivity(intent);
		finish();
	}
}
