/*
 * Receives WeChat payment results and forwards them to the Lua callback in
 * AppActivity._luaFunctionId on the Cocos2d-x GL thread. It then closes both this activity and
 * WXPayActivity.instance. The pay_result layout is shown while the IWXAPI instance dispatches the
 * intent to onResp.
 */
package com.selnevik.sjyy.mj3.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.selnevik.sjyy.R;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.AppActivity;
import org.cocos2dx.lua.WXPayActivity;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	private IWXAPI api;
	private static final String TAG = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		System.out.println(TAG);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);
		
		api = WXAPIFactory.createWXAPI(this, "");
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		// Sends the newer intent to onResp as well.
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// The error code and message are joined with no separator: -2 and "cancel" give
		// "-2cancel", and a null errStr gives "-2null".
		final String str = String.valueOf(resp.errCode) + ""
				+ resp.errStr;
		
		System.out.println("" + resp.errCode);
		System.out.println("" + resp.errStr);
		
		// 5 = pay response
		if (resp.getType() == 5) {
			
			Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {

				@Override
				public void run() {
					Cocos2dxLuaJavaBridge.callLuaFunctionWithString(AppActivity._luaFunctionId, str);
					Cocos2dxLuaJavaBridge.releaseLuaFunction(AppActivity._luaFunctionId);

				}
			});
		}
		
		// Both activities close whatever the response type, even when no Lua call was queued.
		WXPayActivity.instance.finish();
		finish();
	}
}
