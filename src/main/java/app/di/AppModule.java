/*
 * Builds the app's dependency module once, at class load, from ModuleDefinitions.
 */
package app.di;

import app.contract.BookmarksPresenter;

public final class AppModule {

    public final static u.a.c.j.a appModule = BookmarksPresenter.ModuleDsl.module(false, false, ModuleDefinitions.INSTANCE, 3);
}
