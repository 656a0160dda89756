/*
 * Hands WeChat SDK responses to the Lua callback whose id is in AppActivity._luaFunctionId. Both
 * onCreate and onNewIntent pass the current intent to the IWXAPI instance, which then calls
 * onResp. onResp queues the delivery on the Cocos2d-x GL thread and then closes this activity.
 * Login responses reach Lua as a JSON string, and every other response arrives as the bare error
 * code.
 */
package com.selnevik.sjyy.mj1.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.AppActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	private IWXAPI api;
	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 通过WXAPIFactory工厂，获取IWXAPI的实例
		api = WXAPIFactory.createWXAPI(this, "");

		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Updates the stored intent so that later getIntent calls return this intent instead of
		// the launch intent.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	/**
	 * 接收认证结果
	 */
	@Override
	public void onResp(BaseResp resp) {
		System.out.println("onResp 1...");

		// 1 = send-auth response
		if (resp.getType() == 1) {
			System.out.println("onResp 2...");
		}

		final String num = String.valueOf(resp.errCode);
		Log.d(TAG, "onShareFinish, errCode = " + resp.errCode);
		// Runs the Lua call on the GL thread, separately from this activity, which finishes right
		// after queuing.
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {

			@Override
			public void run() {
				// The class must match exactly. For example, errCode 0 with code "abc" gives
				// {"errCode":"0","code":"abc"}, while any other response type sends just "0".
				if (resp.getClass().equals(SendAuth.Resp.class)) {
					JSONObject result = new JSONObject();
					try {
						result.put("errCode", num);

						SendAuth.Resp rresp = (SendAuth.Resp) resp;
						if (rresp != null) {
							System.out.println("onResp 8..." + num);
							result.put("code", rresp.code);
						}

					} catch (JSONException e) {
						e.printStackTrace();
					}
					Cocos2dxLuaJavaBridge.callLuaFunctionWithString(AppActivity._luaFunctionId, result.toString());
				} else {
					Cocos2dxLuaJavaBridge.callLuaFunctionWithString(AppActivity._luaFunctionId, num);
				}
				// The id is released after its one use, so a later response needs a newly
				// registered callback.
				Cocos2dxLuaJavaBridge.releaseLuaFunction(AppActivity._luaFunctionId);

			}
		});
		finish();
	}

	@Override
	public void onReq(BaseReq req) {
	}
}
