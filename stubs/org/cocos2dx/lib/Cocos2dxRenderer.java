// Stand-in for the cocos2d-x engine's renderer: only the screen height the engine records.
package org.cocos2dx.lib;

public class Cocos2dxRenderer {
    public static int ScreenHeight;
}
