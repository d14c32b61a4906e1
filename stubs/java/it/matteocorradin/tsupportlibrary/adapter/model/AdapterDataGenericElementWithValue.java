// Stand-in for the support library it.matteocorradin.tsupportlibrary (no registry serves it), written from the app's calls.
package it.matteocorradin.tsupportlibrary.adapter.model;

/**
 * A list row that carries the value its holder shows.
 */
public class AdapterDataGenericElementWithValue<T> extends AdapterDataGenericElement {

    private final T value;

    public AdapterDataGenericElementWithValue(int type, T value) {
        super(type);
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}
