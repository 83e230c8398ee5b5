/*
 * A Kotlin property reference that reads totalFound from a SearchDataSource, shared through
 * INSTANCE. get casts its receiver, so any other type throws ClassCastException.
 */
package app.search.paging2;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty1;

// Property reference to SearchDataSource.totalFound
public final class TotalFoundProperty extends PropertyReference1Impl {
    public static final KProperty1 INSTANCE = new TotalFoundProperty();

    @Override
    public Object get(Object receiver) {
        return ((SearchDataSource) receiver).totalFound;
    }

    public TotalFoundProperty() {
        super(SearchDataSource.class, "totalFound", "getTotalFound()Landroidx/lifecycle/MutableLiveData;", 0);
    }
}
