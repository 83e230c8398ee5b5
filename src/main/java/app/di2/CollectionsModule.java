/*
 * Exposes the collections definitions, built once by passing CollectionsModuleBuilder.instance to
 * BookmarksPresenter.INSTANCE.module.
 */
package app.di2;

import app.contract.BookmarksPresenter;

public final class CollectionsModule {
    public static final u.a.c.j.a collectionsModule = BookmarksPresenter.INSTANCE.module
            (false, false, CollectionsModuleBuilder.instance, 3);
}
