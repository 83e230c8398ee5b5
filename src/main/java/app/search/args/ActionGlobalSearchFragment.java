/*
 * Describes one navigation action: a fixed action id plus three search strings that getArguments
 * packs into a Bundle for the destination. Instances compare, hash and print by those three
 * strings, so two actions built from equal strings are interchangeable as map keys or in
 * comparisons.
 */
package app.search.args;

import android.os.Bundle;

import f.z.c.k;

import net.oblelia.simplewallpapers.R;

public final class ActionGlobalSearchFragment implements androidx.navigation.NavDirections {
    public final String searchQueue;

    public final String searchCats;

    public final String searchPurity;

    /**
     * Any of the three strings may be null; nothing here checks them.
     */
    public ActionGlobalSearchFragment(String searchQueue, String searchCats, String searchPurity) {
        this.searchQueue = searchQueue;
        this.searchCats = searchCats;
        this.searchPurity = searchPurity;
    }

    @Override
    public int getActionId() {
        return R.id.action_global_searchFragment;
    }

    @Override
    public Bundle getArguments() {
        // A fresh Bundle is made on each call, and a null field is stored as a null value under
        // its key rather than left out.
        Bundle result = new Bundle();
        result.putString("search_queue", this.searchQueue);
        result.putString("search_cats", this.searchCats);
        result.putString("search_purity", this.searchPurity);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof ActionGlobalSearchFragment))
            return false;
        ActionGlobalSearchFragment that = (ActionGlobalSearchFragment) other;
        if (!k.a(this.searchQueue, that.searchQueue))
            return false;
        if (!k.a(this.searchCats, that.searchCats))
            return false;
        if (!k.a(this.searchPurity, that.searchPurity))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Null fields count as 0, so all-null gives 0; with only searchCats set to "a", the result
        // is 31 * 97 = 3007.
        int result = this.searchQueue != null ? this.searchQueue.hashCode() : 0;
        result = 31 * result + (this.searchCats != null ? this.searchCats.hashCode() : 0);
        result = 31 * result + (this.searchPurity != null ? this.searchPurity.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ActionGlobalSearchFragment(");
        sb.append("searchQueue=");
        sb.append(this.searchQueue);
        sb.append(", ");
        sb.append("searchCats=");
        sb.append(this.searchCats);
        sb.append(", ");
        sb.append("searchPurity=");
        sb.append(this.searchPurity);
        sb.append(")");
        return sb.toString();
    }
}
