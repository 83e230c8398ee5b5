/*
 * Handles taps on StartActivity's navigation drawer by switching on each item's numeric
 * identifier. Sort items apply and save the current category and purity filters. Time-range items
 * open the top listing for a fixed range. Other ids start an activity, navigate, or open a reset
 * confirmation dialog. That dialog's OK button runs ResetDialogListener, which puts the six filter
 * switches back to their defaults, redraws them through the Drawer and drops two stored filter
 * entries.
 */
package app.start.prefs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.model.SwitchDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import f.z.c.k;

import androidx.appcompat.app.AlertDialog;

import net.oblelia.simplewallpapers.R;
import net.oblelia.simplewallpapers.activities.RatiosActivity;
import net.oblelia.simplewallpapers.activities.ResolutionsActivity;
import net.oblelia.simplewallpapers.ui.prefs.PrefsActivity;
import net.oblelia.simplewallpapers.ui.start.StartActivity;

import app.search.args.ActionGlobalSearchFragment;
import app.contract.PreferencesMigrator;

import unnamed.AlertShowListener;
import unnamed.BookmarkMapper;
import unnamed.CancelListener;

public final class DrawerItemClickListener implements Drawer.OnDrawerItemClickListener {

    /**
     * Runs when OK is pressed in the reset dialog. In the only construction shown, context and
     * activity are the same StartActivity: one is used for strings and messages, the other for its
     * switches and preferences.
     */
    static private final class ResetDialogListener implements DialogInterface.OnClickListener {
        private final Activity context;
        private final Drawer adapter;
        private final StartActivity activity;

        public ResetDialogListener(Activity context, Drawer adapter, StartActivity activity) {
            this.context = context;
            this.adapter = adapter;
            this.activity = activity;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            // All six switch fields are read and checked before any is changed, so a missing one
            // stops the reset before any switch or stored value is touched.
            SwitchDrawerItem generalSwitch = activity.general;
            if (generalSwitch == null) {
                k.k("general");
                throw  null;
            }

            SwitchDrawerItem animeSwitch = activity.anime;
            if (animeSwitch == null) {
                k.k("anime");
                throw  null;
            }

            SwitchDrawerItem peopleSwitch = activity.people;
            if (peopleSwitch == null) {
                k.k("people");
                throw  null;
            }

            SwitchDrawerItem sfwSwitch = activity.sfw;
            if (sfwSwitch == null) {
                k.k("sfw");
                throw  null;
            }

            SwitchDrawerItem sketchySwitch = activity.sketchy;
            if (sketchySwitch == null) {
                k.k("sketchy");
                throw  null;
            }

            SwitchDrawerItem nsfwSwitch = activity.nsfw;
            if (nsfwSwitch == null) {
                k.k("nsfw");
                throw  null;
            }

            // Defaults: general, anime, people and sfw on; sketchy and nsfw off.
            generalSwitch.withChecked(true);
            animeSwitch.withChecked(true);
            peopleSwitch.withChecked(true);

            sfwSwitch.withChecked(true);
            sketchySwitch.withChecked(false);
            nsfwSwitch.withChecked(false);

            // withChecked only changes the item model, so each item is passed back to the Drawer
            // to redraw its row with the new state.
            adapter.updateItem(generalSwitch);
            adapter.updateItem(animeSwitch);
            adapter.updateItem(peopleSwitch);

            adapter.updateItem(sfwSwitch);
            adapter.updateItem(sketchySwitch);
            adapter.updateItem(nsfwSwitch);

            // Checked after the switches are updated, so a null prefs field leaves the switches
            // reset but the stored entries in place.
            SharedPreferences preferences = activity.prefs;
            if (preferences == null) {
                k.k("prefs");
                throw  null;
            }

            // Only the RATIOS and ATLEAST entries are removed and other keys are kept. apply
            // updates the in-memory preferences at once and writes to disk in the background.
            preferences.edit()
                    .remove("RATIOS")
                    .remove("ATLEAST")
                    .apply();

            // The confirmation message is shown only after both the switches and the preferences
            // have been reset.
            String message = context.getString(R.string.filter_reset_done);
            k.d(message, "getString(R.string.filter_reset_done)");
            BookmarkMapper.showMessage(context, message);
        }
    }

    /**
     * Both references are fixed at construction; every branch reads filter state and navigates
     * through this same activity.
     */
    public final StartActivity activity;
    public final Drawer adapter;

    public DrawerItemClickListener(StartActivity activity, Drawer adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    // Dispatches on the drawer item's identifier; returns false for handled items, true otherwise.
    @Override
    public final boolean onItemClick(View view, int position, IDrawerItem item) {
        // Both keys are read once before the dispatch, so every branch below uses the same values,
        // even one that changes the activity's filters.
        String cat = activity.getCategoriesKey();
        String purityKey = activity.getPurityKey();

        k.d(item, "drawerItem");
        long id = item.getIdentifier();
        // Sort items: applySortFromDrawer runs first, and the values then saved are the keys read
        // before it ran, not re-read afterwards.
        if (id == 1L ||  id == 2L ||  id == 8L ||  id == 13L) {
            activity.applySortFromDrawer(cat, purityKey, adapter);
            StartActivity current = activity;
            PreferencesMigrator persister = current.filterPersister;
            SharedPreferences preferences = current.prefs;
            if (preferences == null) {
                k.k("prefs");
                throw  null;
            } else {
                persister.saveValue(preferences, cat, purityKey);
                return false;
            }
        } else {
            // Ids 30 to 36 each map to one range code passed unchanged to saveFiltersAndOpenTop.
            // For example, id 32 passes "1w" together with the current category and purity keys.
            if (id == 30L) {
                StartActivity.saveFiltersAndOpenTop(activity, cat, purityKey, "1d");
                return false;
            } else if (id == 31L) {
                StartActivity.saveFiltersAndOpenTop(activity, cat, purityKey, "3d");
                return false;
            } else if (id == 32L) {
                StartActivity.saveFiltersAndOpenTop(activity, cat, purityKey, "1w");
                return false;
            } else if (id == 33L) {
                StartActivity.saveFiltersAndOpenTop(activity, cat, purityKey, "1M");
                return false;
            } else if (id == 34L) {
                StartActivity.saveFiltersAndOpenTop(activity, cat, purityKey, "3M");
                return false;
            } else if (id == 35L) {
                StartActivity.saveFiltersAndOpenTop(activity, cat, purityKey, "6M");
                return false;
            } else if (id == 36L) {
                StartActivity.saveFiltersAndOpenTop(activity, cat, purityKey, "1y");
                return false;
            } else if (id == 4L) {
                // Opens search with the current category and purity keys. NavAction.Search tells
                // navigateWithAction which kind of navigation this is.
                activity.navigateWithAction(
                        new ActionGlobalSearchFragment(
                                "",
                                cat,
                                purityKey
                        ),
                        NavAction.Search.INSTANCE
                );
                return false;
            } else if (id == 9L) {
                activity.startActivity(new Intent(activity, PrefsActivity.class));
                return false;
            } else if (id == 20L) {
                // The bookmarks screen is reached through a global action id with no arguments,
                // tagged with NavAction.Bookmarks.
                activity.navigateWithAction(
                        new androidx.navigation.ActionOnlyNavDirections(R.id.action_global_bookmarksFragment),
                        NavAction.Bookmarks.INSTANCE
                );
                return false;
            } else if (id == 22L) {
                activity.startActivity(new Intent(activity, ResolutionsActivity.class));
                return false;
            } else if (id == 23L) {
                activity.startActivity(new Intent(activity, RatiosActivity.class));
                return false;
            } else if (id == 81L) {
                // The reset is not done here. The dialog only shows the reset text, and the
                // switches and preferences change only if OK is pressed.
                Activity context = activity;
                String message = context.getString(R.string.reset_text);

                ResetDialogListener listener = new ResetDialogListener(context, adapter, activity);
                k.e(context, "context");
                k.e(listener, "listener");

                // Plain dialog with no custom view or title. Cancel uses the shared
                // CancelListener, and OK uses the reset listener built above.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setView((View) null);
                builder.setTitle(null);
                builder.setMessage(message);

                builder.setNegativeButton(android.R.string.cancel, CancelListener.INSTANCE);
                builder.setPositiveButton(android.R.string.ok, listener);

                AlertDialog dialog = builder.create();
                k.d(dialog, "builder.create()");
                // The show listener is attached before show so it receives the dialog's first
                // appearance.
                dialog.setOnShowListener(new AlertShowListener(context, dialog));
                dialog.show();
                return false;
            } else if (id == 40L) {
                // navController must already be set on the activity; if it is null the handler
                // stops before navigating to the collections screen.
                NavController it = activity.navController;
                if (it == null) {
                    k.k("navController");
                    throw  null;
                } else {
                    it.navigate(R.id.collectionsFragment, null, null);
                    return false;
                }
            } else {
                // Any identifier without a branch, including headers or switch rows, takes this
                // path with no action.
                return true;
            }
        }
    }
}
