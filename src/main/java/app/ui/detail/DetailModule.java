/*
 * Builds the detail screen's Koin module once, when the class loads, using DetailModuleConfig to
 * configure it.
 */
package app.ui.detail;

import app.contract.BookmarksPresenter;

public final class DetailModule {
    public static final u.a.c.j.a module = BookmarksPresenter.INSTANCE.module(false, false, DetailModuleConfig.instance, 3);
}
