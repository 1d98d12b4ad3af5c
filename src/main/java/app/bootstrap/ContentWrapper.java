/*
 * Adds nothing to CatalogTable; both constructor arguments go straight to its constructor.
 */
package app.bootstrap;

import catalog.CatalogTable;

public final class ContentWrapper extends CatalogTable {

    public ContentWrapper(Object obj, int i) {
        super(obj, i);
    }
}
