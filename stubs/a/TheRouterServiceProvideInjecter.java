package a;

import android.content.Context;

import com.therouter.flow.Digraph;

import java.lang.reflect.InvocationTargetException;

/**
 * Stand-in for the class TheRouter's Gradle plugin writes into an app at build time (cn.therouter:router serves
 * only an empty placeholder of it, and a Maven build has no such plugin). TheRouter.inject(target) calls
 * autowiredInject, which hands the target to the generated `<class>__TheRouter__Autowired` injector of its class
 * or of a superclass, as the plugin's calls would. Nothing else is generated: the app registers its routes itself
 * and has no flow tasks or service providers, so the other members do what the placeholder does, and asm stays
 * false as there.
 */
public final class TheRouterServiceProvideInjecter {
    public static boolean asm;

    private TheRouterServiceProvideInjecter() {
    }

    public static void trojan() {
    }

    public static void autowiredInject(Object target) {
        for (Class<?> c = target == null ? null : target.getClass(); c != null; c = c.getSuperclass()) {
            Class<?> injector;
            try {
                injector = Class.forName(c.getName() + "__TheRouter__Autowired", true, c.getClassLoader());
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                injector.getMethod("autowiredInject", Object.class).invoke(null, target);
            } catch (NoSuchMethodException | IllegalAccessException e) {
                throw new IllegalStateException(injector.getName(), e);
            } catch (InvocationTargetException e) {
                throw new IllegalStateException(injector.getName(), e.getCause());
            }
        }
    }

    public static void addFlowTask(Context context, Digraph digraph) {
    }

    public static void initDefaultRouteMap() {
    }
}
