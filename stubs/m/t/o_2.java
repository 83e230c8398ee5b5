// Adapter: androidx.navigation.NavDirections (navigation-common) under its shortened name; b() = getActionId, a() = getArguments.
package m.t;

import android.os.Bundle;

import androidx.navigation.NavDirections;

public interface o_2 extends NavDirections {
    Bundle a();

    int b();

    @Override
    default int getActionId() {
        return b();
    }

    @Override
    default Bundle getArguments() {
        return a();
    }
}
