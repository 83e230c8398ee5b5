// Adapter: androidx.navigation.NavArgs (navigation-common) under its shortened name.
package m.t;

import androidx.navigation.NavArgs;

public interface e extends NavArgs {
}
