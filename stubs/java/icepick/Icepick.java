// Stand-in for the Icepick runtime (frankiesardo/icepick): finds a class's generated $$Icepick helper and runs it.
package icepick;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class Icepick {

    private static final Injector NONE = new Injector.Object<Object>();
    private static final Map<Class<?>, Injector> INJECTORS = new HashMap<>();

    /**
     * The helper of the nearest class, walking up from the target's own class, that has one; the
     * generated helpers extend Injector.Object/View directly, so one helper serves a class.
     */
    private static Injector injectorFor(Class<?> cls) {
        Injector injector = INJECTORS.get(cls);
        if (injector == null) {
            String name = cls.getName();
            if (cls.getSuperclass() == null || name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.")) {
                injector = NONE;
            } else {
                try {
                    injector = (Injector) Class.forName(name + "$$Icepick").newInstance();
                } catch (ClassNotFoundException e) {
                    injector = injectorFor(cls.getSuperclass());
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Unable to create the Icepick helper of " + name, e);
                }
            }
            INJECTORS.put(cls, injector);
        }
        return injector;
    }

    @SuppressWarnings("unchecked")
    public static <T> void saveInstanceState(T target, Bundle state) {
        Injector injector = injectorFor(target.getClass());
        if (injector instanceof Injector.Object) {
            ((Injector.Object<T>) injector).save(target, state);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> void restoreInstanceState(T target, Bundle state) {
        Injector injector = injectorFor(target.getClass());
        if (injector instanceof Injector.Object) {
            ((Injector.Object<T>) injector).restore(target, state);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends android.view.View> Parcelable saveInstanceState(T target, Parcelable state) {
        Injector injector = injectorFor(target.getClass());
        return injector instanceof Injector.View ? ((Injector.View<T>) injector).save(target, state) : state;
    }

    @SuppressWarnings("unchecked")
    public static <T extends android.view.View> Parcelable restoreInstanceState(T target, Parcelable state) {
        Injector injector = injectorFor(target.getClass());
        return injector instanceof Injector.View ? ((Injector.View<T>) injector).restore(target, state) : state;
    }
}
