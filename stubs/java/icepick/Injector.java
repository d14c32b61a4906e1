// Stand-in for the Icepick runtime (frankiesardo/icepick): base classes and Bundle helper of the generated $$Icepick classes.
package icepick;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

public class Injector {

    /** Base of the helpers of non-view targets; a target without @State fields saves nothing. */
    public static class Object<T> extends Injector {
        public void restore(T target, Bundle state) {
        }

        public void save(T target, Bundle state) {
        }
    }

    /** Base of the helpers of views: the view's own state passes through unchanged. */
    public static class View<T> extends Injector {
        public Parcelable restore(T target, Parcelable state) {
            return state;
        }

        public Parcelable save(T target, Parcelable state) {
            return state;
        }
    }

    /** Reads and writes one helper's fields under keys prefixed with the helper's own name. */
    public static class Helper {
        private final String baseKey;

        /**
         * The bundlers are dropped, unlike Icepick's Helper, which keeps them to save fields that
         * name a custom Bundler.
         */
        public Helper(String baseKey, Map<String, Bundler<?>> bundlers) {
            this.baseKey = baseKey;
        }

        public boolean getBoolean(Bundle state, String key) {
            return state.getBoolean(baseKey + key);
        }

        public void putBoolean(Bundle state, String key, boolean x) {
            state.putBoolean(baseKey + key, x);
        }

        public int getInt(Bundle state, String key) {
            return state.getInt(baseKey + key);
        }

        public void putInt(Bundle state, String key, int x) {
            state.putInt(baseKey + key, x);
        }

        public String getString(Bundle state, String key) {
            return state.getString(baseKey + key);
        }

        public void putString(Bundle state, String key, String x) {
            state.putString(baseKey + key, x);
        }

        /** Boxed values keep their null, so they travel as Serializable. */
        public Boolean getBoxedBoolean(Bundle state, String key) {
            return (Boolean) state.getSerializable(baseKey + key);
        }

        public void putBoxedBoolean(Bundle state, String key, Boolean x) {
            state.putSerializable(baseKey + key, x);
        }

        public Integer getBoxedInt(Bundle state, String key) {
            return (Integer) state.getSerializable(baseKey + key);
        }

        public void putBoxedInt(Bundle state, String key, Integer x) {
            state.putSerializable(baseKey + key, x);
        }

        public Double getBoxedDouble(Bundle state, String key) {
            return (Double) state.getSerializable(baseKey + key);
        }

        public void putBoxedDouble(Bundle state, String key, Double x) {
            state.putSerializable(baseKey + key, x);
        }

        public Serializable getSerializable(Bundle state, String key) {
            return state.getSerializable(baseKey + key);
        }

        public void putSerializable(Bundle state, String key, Serializable x) {
            state.putSerializable(baseKey + key, x);
        }

        public <T extends Parcelable> T getParcelable(Bundle state, String key) {
            return state.getParcelable(baseKey + key);
        }

        public void putParcelable(Bundle state, String key, Parcelable x) {
            state.putParcelable(baseKey + key, x);
        }

        public <T extends Parcelable> ArrayList<T> getParcelableArrayList(Bundle state, String key) {
            return state.getParcelableArrayList(baseKey + key);
        }

        public void putParcelableArrayList(Bundle state, String key, ArrayList<? extends Parcelable> x) {
            state.putParcelableArrayList(baseKey + key, x);
        }

        /** The view's own state, as put by putParent. */
        public Parcelable getParent(Bundle state) {
            return state.getParcelable(baseKey + "$$PARENT");
        }

        /** A new Bundle holding the view's own state, for the @State fields to be added to. */
        public Bundle putParent(Parcelable state) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(baseKey + "$$PARENT", state);
            return bundle;
        }
    }
}
