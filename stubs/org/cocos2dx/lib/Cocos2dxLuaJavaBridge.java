// Stand-in for the cocos2d-x Lua bridge. Lua functions are ints: the game registers a function and
// passes its id to Java; Java calls it with a string and releases it. The Lua VM is not rebuilt.
package org.cocos2dx.lib;

import java.util.HashMap;
import java.util.Map;

public class Cocos2dxLuaJavaBridge {

    public interface LuaFunction {
        void call(String value);
    }

    private static final Map<Integer, LuaFunction> functions = new HashMap<Integer, LuaFunction>();
    private static int nextId = 1;

    public static synchronized int registerLuaFunction(LuaFunction function) {
        functions.put(nextId, function);
        return nextId++;
    }

    public static int callLuaFunctionWithString(int luaFunctionId, String value) {
        LuaFunction function;
        synchronized (Cocos2dxLuaJavaBridge.class) {
            function = functions.get(luaFunctionId);
        }
        if (function == null) {
            return -1;
        }
        function.call(value);
        return 0;
    }

    public static synchronized int releaseLuaFunction(int luaFunctionId) {
        return functions.remove(luaFunctionId) == null ? -1 : 0;
    }
}
