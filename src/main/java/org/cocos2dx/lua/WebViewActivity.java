/*
 * Shows a web page inside the game and runs a countdown that decides whether the player earns an
 * ad reward. onCreate reads the URL from the intent extras, sets up the WebView, and starts a
 * one-second Timer whose ticks are posted to a Handler; the handler updates the label and marks
 * the reward as earned when the count reaches zero. Leaving early, by going back a page or by
 * closing, goes through callBack, which reports a result to a Lua callback and releases it. The
 * static sInstance lets the static closeMe and callBack reach the live activity, so onCreate must
 * have run before either is called.
 */
package org.cocos2dx.lua;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selnevik.sjyy.R;

import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class WebViewActivity extends Activity {
    private WebView webView = null;
    private TextView webtitle = null;
    private TextView countDown= null;
    private Button backBtn = null;
    private RelativeLayout rl_root = null;
    private ImageView img = null;
    
    /**
     * Set by the handler when the countdown ends; after that, callBack no longer treats leaving as
     * an early exit.
     */
    private boolean getReward = false;
    /**
     * Passed to the ad Lua callback; it stays "0" unless callBack finds the countdown still
     * running, in which case it becomes "1".
     */
    private String backValue = "0";
    /**
     * Seconds left. The "time" field of the ad JSON replaces it when present, and the handler
     * resets it to 60 when it runs out.
     */
    private int counttime = 60;
    private TimerTask timerTask = null;
    private Timer timer = null;
    /**
     * Texts from the ad JSON: tips2 is formatted with the remaining seconds, tips3 is shown when
     * time is up, and tips4 is toasted on an early exit. An empty string means the text is not
     * shown.
     */
    private String tips2 = "";
    private String tips3 = "";
    private String tips4 = "";

    /**
     * Matches the chooser result in onActivityResult back to the pending upload callback.
     */
    private final static int FILE_CHOOSER_RESULT_CODE = 10000;
    /**
     * Pending file-chooser callbacks. The openFileChooser overloads set the single-Uri form and
     * onShowFileChooser sets the array form; each is cleared once a result is delivered.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Created with the activity on the main thread, so timer messages are handled where views may
     * be changed.
     */
    private Handler handler = new MyHandler();
    
    public static WebViewActivity sInstance = null;


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sInstance = this;
        // Expects an extras bundle with a "webUrl" string; without a bundle, getString throws a
        // NullPointerException.
        Bundle b = this.getIntent().getExtras();
        String mUrl = b.getString("webUrl");
        System.out.println(mUrl);


        setContentView(R.layout.activity_webview);

        webtitle = (TextView) findViewById(R.id.title);
        webtitle.setText("");

        backBtn = (Button)findViewById(R.id.button);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMe();
            }
        });

        countDown = (TextView)findViewById(R.id.textView2);
        countDown.setVisibility(View.INVISIBLE);

        rl_root = (RelativeLayout)findViewById(R.id.rl_root);
        img = (ImageView) findViewById(R.id.imageView8);
        img.setScaleType(ImageView.ScaleType.FIT_XY);
        img.setVisibility(View.INVISIBLE);
        ImageView imgRect = (ImageView)findViewById(R.id.imageView9);
        imgRect.setVisibility(View.INVISIBLE);

        // The overlay images and countdown label are shown, and the timing values are read, only
        // when ad content is set.
        if(AppActivity._interactiveAdContent != null){
            img.setVisibility(View.VISIBLE);
            imgRect.setVisibility(View.VISIBLE);
            countDown.setVisibility(View.VISIBLE);

            // Fields read before a parse failure keep their new values. For example, a missing
            // "tips3" leaves both tips3 and tips4 empty, because they are read in order.
            try {
                JSONObject jsonObject = new JSONObject(AppActivity._interactiveAdContent);
                counttime = jsonObject.getInt("time");
                tips2 = jsonObject.getString("tips2");
                tips3 = jsonObject.getString("tips3");
                tips4 = jsonObject.getString("tips4");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }




        webView = (WebView) findViewById(R.id.web_view);
        webView.addJavascriptInterface(new ExchangeDataObj(), "Live800PageConnector");
        final boolean canGoBack = webView.canGoBack();
        final boolean canGoFor = webView.canGoForward();
        
        WebSettings settings = webView.getSettings();
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);  
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true); 
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 支持内容重新布局
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links starting with http stay in the WebView (return false), except the two
                // listed https prefixes. Those, and every non-http scheme, are handed to another
                // app through ACTION_VIEW.
                if (url.startsWith("http") && !(url.startsWith("https://apimobile.meituan") || url.startsWith("https://storage.360buyimg.com"))) {
                    return false;
                }
                try {
                    final Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url));
                    startActivity(intent);
                    return true;
                } catch (Exception e) {
                    // If no app can open the intent, the WebView is left to load the URL itself.
                    return false;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Runs after every finished page load and rewrites the inline size styles of all
                // img elements on the page.
                view.loadUrl("javascript:(function(){" +
                        "var objs = document.getElementsByTagName('img'); " +
                        "for(var i=0;i<objs.length;i++) " +
                        "{var img = objs[i];  " +
                        "img.style.maxWidth = 'auto'; img.style.height = 'auto'; " +
                        "}" +
                        "})()");
             
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The header text follows the page's document title.
                WebViewActivity.this.webtitle.setText(title);
            }

            // These overloads are not annotated as overrides; each one stores the single-Uri
            // callback and opens the same image chooser that onShowFileChooser uses.
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                uploadMessage = valueCallback;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback valueCallback, String acceptType) {
                uploadMessage = valueCallback;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                uploadMessage = valueCallback;
                openImageChooserActivity();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true tells the WebView the callback will be answered; onActivityResult
                // completes it.
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                return true;
            }
            
            @Override
            public boolean onJsAlert(WebView view, String url,
                    String message, final JsResult result) {            	
            	return super.onJsAlert(view, url, message, result);
            }
        });

        webView.loadUrl(mUrl);
        
        // The task runs on the Timer's background thread, so it only posts message 0 and leaves
        // view updates to the handler.
        timerTask = new TimerTask() {
            @Override
            public void run() {
                 handler.sendEmptyMessage(0);        
            }
        };
        
        timer = new Timer();
        // The first tick fires at once, then one follows every second, so the label first shows
        // the full count.
        timer.schedule(timerTask, 0, 1000);     
    }

    public void timer1(int delay){
     final Timer	timer = new Timer();
     timer.schedule(new TimerTask() {
      @Override
      public void run() {
      }
     }, 1000);
    }

    private void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        // Any app offering openable images can answer; its pick returns through onActivityResult
        // with FILE_CHOOSER_RESULT_CODE.
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    //接收选择后的结果
    @SuppressLint("NewApi")
	@Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            if (null == uploadMessage && null == uploadMessageAboveL) return;
            // A cancelled pick or a missing intent yields null, and null is still delivered so the
            // page's file input finishes its request.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            // The single-Uri callback is used only when no array callback is pending; the array
            // form wraps the Uri in a one-element array or passes null.
            if (uploadMessageAboveL == null && uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(result == null ? null : new Uri[]{result});
                uploadMessageAboveL = null;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        System.out.println("按下了返回按键");

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With page history, Back steps back a page and also runs callBack, which reports to
            // the ad Lua function and releases it each time.
            final boolean canBack = webView.canGoBack();
            if (canBack) {
                callBack();
                webView.goBack();
                System.out.println("返回上一页面");
                return true;
            } else {
                // With no history left, Back asks for confirmation; only the positive button
                // closes the activity, and the key is consumed either way.
                new AlertDialog.Builder(this)
                .setMessage("你确定要结束对话并关闭当前窗口吗?")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    	closeMe();
                    }
                })
                .show();
                return true;
            }
        }
        
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further timer ticks before the WebView is torn down.
        timer.cancel();
        // Calls the page's closeChat hook while the WebView is still alive.
        webView.loadUrl("javascript:Live800AppConnector.closeChat()");
        // The view is detached from the layout, then destroyed, and the field is nulled so the
        // destroyed WebView is not reused.
        rl_root.removeView(webView);
        webView.stopLoading();
        webView.removeAllViews();
        webView.destroy();
        webView = null;
    }

    /**
     * Reports the ad result through callBack, then queues "onFinish" to the Lua function in
     * AppActivity._luaFunctionId and releases it, then finishes sInstance.
     */
    public static void closeMe(){
        callBack();

        System.out.println("关闭WebView");
        System.out.println("AppActivity._luaFunctionId: " + AppActivity._luaFunctionId);
        // queueEvent runs the Runnable later on the GL view's thread, so finish() below can happen
        // before Lua receives onFinish.
        Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                                                           @Override
                                                           public void run() {
                                                               Cocos2dxLuaJavaBridge.callLuaFunctionWithString(AppActivity._luaFunctionId,"onFinish");
                                                               Cocos2dxLuaJavaBridge.releaseLuaFunction(AppActivity._luaFunctionId);
                                                           }
                                                       }
        );

        sInstance.finish();

    }

    /**
     * If the reward is not yet earned and the countdown is still running, this cancels the
     * countdown, shows tips4 centred and sets backValue to "1". In every case it then calls the ad
     * Lua function with backValue and releases it. A second call finds timerTask null and sends
     * the stored value again.
     */
    public static void callBack(){
        if(!sInstance.getReward && sInstance.timerTask != null) {
            sInstance.timerTask.cancel();
            sInstance.timerTask = null;
            if(sInstance.tips4.length() > 0) {
                Toast toast = Toast.makeText(AppActivity.instance, sInstance.tips4, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
            sInstance.backValue = "1";
        }

        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(AppActivity._interactiveAdluaFunc, sInstance.backValue);
        Cocos2dxLuaJavaBridge.releaseLuaFunction(AppActivity._interactiveAdluaFunc);
    }
    
    // The page's JavaScript interface object "Live800PageConnector"
    final class ExchangeDataObj {
    }

    /**
     * Handles each timer tick on the main thread.
     */
    private final class MyHandler extends Handler {
        
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 0) {
                if ( counttime > 0) {             
                	// The post-decrement shows the value from before the tick. With time 3, the
                	// label reads 3, 2 and 1, and the fourth tick reaches the else branch.
                	int n =  counttime -- ;
                	if(tips2.length() > 0) {
                    	// tips2 must be a format string that takes one integer argument.
                    	countDown.setText(String.format(tips2, n));
                	}             	
                }else {
                	// At zero, the count resets, the reward is marked earned and the task is
                	// cancelled; the Timer itself runs until onDestroy.
                	counttime = 60;
                	if(tips3.length() > 0) {
                    	countDown.setText(tips3);
                	}
                    getReward = true;
                    timerTask.cancel();
                    timerTask = null;
                }
            }    
        }
    }
}
