/*
 * Reads the JSON from AppActivity.get_content when created and pulls payment fields from it. A
 * malformed string or a missing key only prints a stack trace.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class JubaoActivity extends Activity{

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			String content = AppActivity.get_content();
			JSONObject jobj = new JSONObject(content);
			System.out.println("jubao json = " + jobj);

			String payid = jobj.getString("payid");
			String playerid = jobj.getString("playerid");
			String amount = jobj.getString("amount");
			String goodsname = jobj.getString("goodsname");
			String remark = jobj.getString("remark");
			// All six keys are required; the first missing one throws and skips those after it.
			int paytype = jobj.getInt("paytype");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	protected void onResume() {
		super.onResume();
	
	}

}
