// Stand-in for the support library it.matteocorradin.tsupportlibrary (no registry serves it), written from the app's calls.
package it.matteocorradin.tsupportlibrary.adapter.model;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registry of row kinds: gives each IAdapterDataElementType one int view type (the same on every
 * call) and finds the kind back from the view type. Kinds are told apart by instance, since two
 * app enums may use the same name.
 */
public class AdapterDataElementClass {

    private static final Map<IAdapterDataElementType, Integer> viewTypes = new IdentityHashMap<>();
    private static final List<IAdapterDataElementType> elementTypes = new ArrayList<>();

    private AdapterDataElementClass() {
    }

    public static synchronized int addADET(IAdapterDataElementType elementType) {
        Integer viewType = viewTypes.get(elementType);
        if (viewType == null) {
            viewType = elementTypes.size();
            elementTypes.add(elementType);
            viewTypes.put(elementType, viewType);
        }
        return viewType;
    }

    public static synchronized IAdapterDataElementType getADET(int viewType) {
        if (viewType < 0 || viewType >= elementTypes.size()) {
            throw new IllegalArgumentException("No row kind registered for view type " + viewType);
        }
        return elementTypes.get(viewType);
    }
}
