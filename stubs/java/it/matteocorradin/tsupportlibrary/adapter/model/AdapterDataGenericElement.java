// Stand-in for the support library it.matteocorradin.tsupportlibrary (no registry serves it), written from the app's calls.
package it.matteocorradin.tsupportlibrary.adapter.model;

/**
 * One list row; its type is the view type AdapterDataElementClass.addADET gave its kind.
 */
public class AdapterDataGenericElement {

    private final int type;

    public AdapterDataGenericElement(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
