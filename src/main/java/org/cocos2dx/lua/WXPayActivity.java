/*
 * Builds a WeChat PayReq from the JSON returned by AppActivity.get_content and sends it through
 * AppActivity.getApi(). A reply holding retcode shows retmsg and closes the screen, as does any
 * parse or send exception. If the reported support API is below the threshold, the Lua callback
 * gets "4000,null" and the screen closes.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.selnevik.sjyy.R;
import com.tencent.mm.sdk.modelpay.PayReq;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONObject;

public class WXPayActivity extends Activity {

	public static WXPayActivity instance = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wxpay);

		WXPayActivity.instance = this;

		Toast.makeText(this, "获取订单中...", Toast.LENGTH_SHORT).show();

		// check wx plug's available
		if (AppActivity.getApi().getWXAppSupportAPI() >= 553779201) {
			try {

				String content = AppActivity.get_content();

				JSONObject payArgs = new JSONObject(content);
				// The presence of retcode alone marks an error reply; its value is not read.
				if (payArgs.has("retcode")) {
					Log.d("PAY_GET", "返回错误" + payArgs.getString("retmsg"));
					Toast.makeText(this, "返回错误" + payArgs.getString("retmsg"), Toast.LENGTH_SHORT).show();
					this.finish(); // 关闭页面
				} else {
					PayReq payReq = new PayReq();
					payReq.appId = payArgs.getString("appid");
					payReq.partnerId = payArgs.getString("partnerid");
					payReq.prepayId = payArgs.getString("prepayid");
					payReq.nonceStr = payArgs.getString("noncestr");
					payReq.timeStamp = payArgs.getString("timestamp");
					payReq.packageValue = payArgs.getString("package");
					payReq.sign = payArgs.getString("sign");
					// Fixed value, not taken from the JSON.
					payReq.extData = "app data"; // optional

					Toast.makeText(this, "正常调起支付", Toast.LENGTH_SHORT).show();
					// After a send the activity stays open; it only closes on the error paths.
					boolean suc = AppActivity.getApi().sendReq(payReq);

					System.out.println("suc:" + suc);
				}
			} catch (Exception e) {
				Log.e("PAY_GET", "异常：" + e.getMessage());
				Toast.makeText(this, "异常："+e.getMessage(), Toast.LENGTH_SHORT).show();
				this.finish(); // 关闭页面
			}
		} else {
			// queueEvent runs the Lua call on the GL render thread, where the Lua bridge is
			// called.
			Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
				@Override
				public void run() {
					Cocos2dxLuaJavaBridge.callLuaFunctionWithString(AppActivity._luaFunctionId, "4000,null");
					// Released right after the call, so AppActivity._luaFunctionId must not be
					// called again without being set anew.
					Cocos2dxLuaJavaBridge.releaseLuaFunction(AppActivity._luaFunctionId);
				}
			});

			this.finish(); // 关闭页面
		}


	}
}
