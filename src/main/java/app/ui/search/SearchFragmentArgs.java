/*
 * Typed navigation arguments for the search screen: the query, the category string and the purity
 * string. fromBundle requires all three keys and throws IllegalArgumentException naming the first
 * one missing, checked in the order search_queue, search_cats, search_purity. equals, hashCode and
 * toString compare, hash and print by the three field values.
 */
package app.ui.search;

import android.os.Bundle;

import f.z.c.k;

public final class SearchFragmentArgs implements androidx.navigation.NavArgs {
    public final String searchCats;
    public final String searchPurity;
    public final String searchQueue;

    public SearchFragmentArgs(String searchQueue, String searchCats, String searchPurity) {
        this.searchQueue = searchQueue;
        this.searchCats = searchCats;
        this.searchPurity = searchPurity;
    }

    public static final SearchFragmentArgs fromBundle(Bundle bundle) {
        k.e(bundle, "bundle");
        // Setting the class loader first makes reads from the bundle unparcel with this app's
        // class loader.
        bundle.setClassLoader(SearchFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("search_queue")) {
            // Only the key's presence is required; a key mapped to null passes and yields a null
            // field.
            String searchQueue = bundle.getString("search_queue");
            if (bundle.containsKey("search_cats")) {
                String searchCats = bundle.getString("search_cats");
                if (bundle.containsKey("search_purity")) {
                    return new SearchFragmentArgs(searchQueue, searchCats, bundle.getString("search_purity"));
                }
                throw new IllegalArgumentException("Required argument \"search_purity\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Required argument \"search_cats\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"search_queue\" is missing and does not have an android:defaultValue");
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SearchFragmentArgs) {
                SearchFragmentArgs searchFragmentArgs = (SearchFragmentArgs) obj;
                if (k.a(this.searchQueue, searchFragmentArgs.searchQueue) && k.a(this.searchCats, searchFragmentArgs.searchCats) && k.a(this.searchPurity, searchFragmentArgs.searchPurity)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.searchQueue;
        int i = 0;
        // A null field counts as 0. Example: with only searchPurity set to "x", the result is
        // ((0*31)+0)*31 + "x".hashCode() = 120. Equal field values therefore always give equal
        // hashes, which keeps this consistent with equals.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.searchCats;
        hashCode = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.searchPurity;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        // Example output: SearchFragmentArgs(searchQueue=cats, searchCats=111, searchPurity=100).
        StringBuilder builder = new StringBuilder("SearchFragmentArgs(searchQueue=");
        builder.append(this.searchQueue);
        builder.append(", searchCats=");
        builder.append(this.searchCats);
        builder.append(", searchPurity=");
        return builder.append(this.searchPurity).append(")").toString();
    }
}
