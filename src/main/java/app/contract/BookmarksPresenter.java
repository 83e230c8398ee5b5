package app.contract;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.module.Module;
import org.koin.core.module.ModuleKt;
import org.koin.androidx.viewmodel.dsl.ModuleExtKt;

import app.bookmarks.db.BookmarksViewModel;
import app.bookmarks.db.WallpaperDbItem;

/**
 * Exports and imports the bookmark backup files. Its callers also reach the Koin module DSL and
 * the Koin instance through INSTANCE / ModuleDsl / i().
 */
public interface BookmarksPresenter {

    /**
     * A null name gives a timestamped file in the data directory's backup folder.
     */
    File getBookmarksFile(Context context, String fileName);

    /**
     * True while the backup folder does not exist.
     */
    boolean isBackupDirMissing(Context context);

    void exportBookmarks(Context context, List<WallpaperDbItem> walls) throws IOException;

    void importBookmarks(Context context, List<WallpaperDbItem> bookmarks, BookmarksViewModel viewModel);

    /**
     * Nothing to import while the backup folder is missing.
     */
    default boolean hasNoFilesToImport(Context context) {
        return isBackupDirMissing(context);
    }

    /**
     * ModuleDsl below is this same object under a second name, so both reach the one global Koin.
     */
    KoinDsl INSTANCE = new KoinDsl();
    KoinDsl ModuleDsl = INSTANCE;

    /**
     * The global Koin instance that inject() and viewModel() also resolve from.
     */
    static Koin i() {
        return INSTANCE.getKoin();
    }

    final class KoinDsl {
        /**
         * Koin's module { }: the declaration fills the new module through its adapter.
         */
        public u.a.c.j.a module(boolean createdAtStart, boolean override, Function1 declaration, int defaults) {
            u.a.c.j.a module = new u.a.c.j.a(new Module(createdAtStart, override));
            // The declaration runs on the returned object before it is handed back, so the module
            // is already filled when module() returns.
            declaration.invoke(module);
            return module;
        }

        public void addDefinition(HashSet<BeanDefinition<?>> definitions, u.a.c.f.a definition) {
            ModuleKt.addDefinition(definitions, definition.real);
        }

        /**
         * Marks the definition as a view model, as Koin's viewModel { } does.
         */
        public void setIsViewModel(u.a.c.f.a definition) {
            ModuleExtKt.setIsViewModel(definition.real);
        }

        public void markAsViewModel(u.a.c.f.a definition) {
            setIsViewModel(definition);
        }

        public Koin getKoin() {
            // There is a global Koin only once startKoin has run, in WallpapersApp.onCreate.
            return GlobalContext.INSTANCE.get();
        }

        public Koin i() {
            return getKoin();
        }
    }
}
