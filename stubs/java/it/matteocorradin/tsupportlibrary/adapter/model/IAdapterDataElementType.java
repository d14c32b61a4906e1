// Stand-in for the support library it.matteocorradin.tsupportlibrary (no registry serves it), written from the app's calls.
package it.matteocorradin.tsupportlibrary.adapter.model;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;

/**
 * A kind of list row: the factory that builds its holder, and a name.
 */
public interface IAdapterDataElementType {
    AdapterDataViewHolderAbstractFactory getFactory();

    String getName();
}
