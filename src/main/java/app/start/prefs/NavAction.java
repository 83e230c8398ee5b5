/*
 * Marker subtypes with no fields or behaviour, each exposing a shared INSTANCE, so callers
 * identify a navigation kind by its type. DrawerItemClickListener passes Search.INSTANCE and
 * Bookmarks.INSTANCE as the second argument of navigateWithAction.
 */
package app.start.prefs;

/**
 * Navigation kinds passed along with StartActivity navigation requests.
 */
public abstract class NavAction {
    public NavAction() {
    }

    public static final class Home extends NavAction {
        public static final NavAction.Home INSTANCE = new NavAction.Home();

        public Home() {
            super();
        }
    }

    public static final class Search extends NavAction {
        public static final NavAction.Search INSTANCE = new NavAction.Search();

        public Search() {
            super();
        }
    }

    public static final class Bookmarks extends NavAction {
        public static final NavAction.Bookmarks INSTANCE = new NavAction.Bookmarks();

        public Bookmarks() {
            super();
        }
    }
}
