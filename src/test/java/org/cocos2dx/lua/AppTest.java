package org.cocos2dx.lua;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void launcherStartsTheGameWithItsSurface() {
        AppActivity app = App.launch();

        assertSame(app, AppActivity.instance);
        assertFalse(app.isFinishing());
        assertSame(app, Cocos2dxGLSurfaceView.getInstance().getContext());
        assertSame(Cocos2dxGLSurfaceView.getInstance(),
                ((android.view.ViewGroup) app.findViewById(android.R.id.content)).getChildAt(0));
    }
}
