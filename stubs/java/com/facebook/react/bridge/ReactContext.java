// Stand-in for React Native's ReactContext (no JS engine runs on the JVM): a Context wrapper that
// hands out the JavaScript modules native code talks to. With no JS engine, the JavaScript side is
// whatever implementation was registered through setJSModule; calls to a module that has none are
// dropped.
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

public class ReactContext extends ContextWrapper {

    private final Map<Class<? extends JavaScriptModule>, JavaScriptModule> mJSModules =
            new HashMap<>();

    public ReactContext(Context base) {
        super(base);
    }

    /**
     * Stands in for the JavaScript side: later getJSModule calls for this interface return the
     * given implementation. A null implementation removes the registration.
     */
    public synchronized <T extends JavaScriptModule> void setJSModule(Class<T> moduleInterface,
                                                                      T implementation) {
        if (implementation == null) {
            mJSModules.remove(moduleInterface);
        } else {
            mJSModules.put(moduleInterface, implementation);
        }
    }

    /**
     * Returns the registered implementation, or else a proxy whose calls do nothing, as calls into
     * a JavaScript side that is not listening.
     */
    public synchronized <T extends JavaScriptModule> T getJSModule(Class<T> moduleInterface) {
        JavaScriptModule registered = mJSModules.get(moduleInterface);
        if (registered != null) {
            return moduleInterface.cast(registered);
        }
        return moduleInterface.cast(Proxy.newProxyInstance(
                moduleInterface.getClassLoader(),
                new Class<?>[]{moduleInterface},
                new DroppingHandler(moduleInterface)));
    }

    private static class DroppingHandler implements InvocationHandler {

        private final Class<?> mModuleInterface;

        DroppingHandler(Class<?> moduleInterface) {
            mModuleInterface = moduleInterface;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            // Object's own methods still need real answers; JavaScript module methods return void.
            switch (method.getName()) {
                case "equals":
                    return args != null && args.length == 1 && proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "toString":
                    return mModuleInterface.getName() + " (no JavaScript side registered)";
                default:
                    return null;
            }
        }
    }
}
