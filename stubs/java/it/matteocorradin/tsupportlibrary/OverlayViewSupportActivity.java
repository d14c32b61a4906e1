// Stand-in for the support library it.matteocorradin.tsupportlibrary (no registry serves it), written from the app's calls.
package it.matteocorradin.tsupportlibrary;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import it.matteocorradin.tsupportlibrary.component.OverlayAbstractFactory;
import it.matteocorradin.tsupportlibrary.component.SituatedComponent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An activity that keeps overlay views (e.g. the tab bar) above its pages, in the container the
 * subclass gives. The page on screen says which overlays it wants (BaseFragment.overlayElementList);
 * showOverlays adds the missing ones, keeps those already shown under the same tag and removes
 * the rest. Overlays hand their clicks to overlayHandler().
 */
public abstract class OverlayViewSupportActivity extends AppCompatActivity {

    /**
     * Receives the clicks of the overlays.
     */
    public interface OverlayHandler {
        void clickAction(SituatedComponent component);
    }

    private final Map<Object, SituatedComponent> overlays = new LinkedHashMap<>();
    private WeakReference<Object> overlayOwner = new WeakReference<>(null);

    private final OverlayHandler defaultOverlayHandler = new OverlayHandler() {
        @Override
        public void clickAction(SituatedComponent component) {
            Object owner = overlayOwner.get();
            if (owner instanceof OverlayHandler) {
                ((OverlayHandler) owner).clickAction(component);
            }
        }
    };

    /**
     * The layout the overlays are added to, above the pages.
     */
    protected abstract RelativeLayout overlayContainerView();

    /**
     * By default a click goes to the page that asked for the overlays, when it is an
     * OverlayHandler; otherwise it is dropped.
     */
    public OverlayHandler overlayHandler() {
        return defaultOverlayHandler;
    }

    /**
     * The shown overlay whose view is of this class, if any.
     */
    public <T> Optional<T> getOverlay(Class<T> overlayClass) {
        for (SituatedComponent component : overlays.values()) {
            if (overlayClass.isInstance(component.getView())) {
                return Optional.ofNullable(overlayClass.cast(component.getView()));
            }
        }
        return Optional.empty();
    }

    /**
     * Shows exactly the overlays these factories build, for the given page.
     */
    public void showOverlays(Object owner, List<OverlayAbstractFactory> factories) {
        overlayOwner = new WeakReference<>(owner);
        RelativeLayout container = overlayContainerView();
        List<OverlayAbstractFactory> wanted = factories != null ? factories : new ArrayList<OverlayAbstractFactory>();
        Map<Object, OverlayAbstractFactory> wantedByKey = new LinkedHashMap<>();
        for (OverlayAbstractFactory factory : wanted) {
            wantedByKey.put(keyOf(factory), factory);
        }
        for (Object key : new ArrayList<>(overlays.keySet())) {
            if (!wantedByKey.containsKey(key)) {
                removeOverlayView(overlays.remove(key));
            }
        }
        if (container == null) {
            return;
        }
        for (Map.Entry<Object, OverlayAbstractFactory> entry : wantedByKey.entrySet()) {
            SituatedComponent shown = overlays.get(entry.getKey());
            if (shown != null && shown.getView().getParent() == container) {
                continue;
            }
            SituatedComponent component = entry.getValue().getSituatedComponent(this, this);
            if (component == null || component.getView() == null) {
                continue;
            }
            removeOverlayView(component);
            if (component.getLayoutParams() != null) {
                container.addView(component.getView(), component.getLayoutParams());
            } else {
                container.addView(component.getView());
            }
            overlays.put(entry.getKey(), component);
        }
    }

    private static Object keyOf(OverlayAbstractFactory factory) {
        Integer tag = factory.getTag();
        return tag != null ? tag : factory.getClass();
    }

    private static void removeOverlayView(SituatedComponent component) {
        if (component == null || component.getView() == null) {
            return;
        }
        View view = component.getView();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
