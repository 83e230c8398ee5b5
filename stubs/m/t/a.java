// Adapter: androidx.navigation.ActionOnlyNavDirections (navigation-common, final) under its shortened name.
package m.t;

import android.os.Bundle;

public final class a implements o_2 {
    private final int actionId;

    public a(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public int b() {
        return actionId;
    }

    @Override
    public Bundle a() {
        return new Bundle();
    }
}
