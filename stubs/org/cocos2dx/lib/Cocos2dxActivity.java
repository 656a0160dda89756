// Stand-in for the cocos2d-x engine's activity: it sets up the game surface as the content view
// and the screen size the engine keeps. The engine and its Lua VM are not rebuilt.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {

    protected Cocos2dxGLSurfaceView mGLSurfaceView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Cocos2dxRenderer.ScreenHeight = getResources().getDisplayMetrics().heightPixels;
        mGLSurfaceView = new Cocos2dxGLSurfaceView(this);
        setContentView(mGLSurfaceView);
    }
}
