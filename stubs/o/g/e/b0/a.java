// Adapter: com.google.gson.reflect.TypeToken (Gson 2.8) under its shortened name; a real TypeToken of the subclass's
// type argument.
package o.g.e.b0;

import com.google.gson.reflect.TypeToken;

public abstract class a<T> extends TypeToken<T> {
    protected a() {
    }
}
