// Adapter: com.google.gson.Gson (Gson 2.8, final) under its shortened name; wraps a real Gson whose field naming also
// reads the shortened @SerializedName, o.g.e.z.b_2.
package o.g.e;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import o.g.e.z.b_2;

public final class i {
    /** The real Gson, also handed to Retrofit's GsonConverterFactory. */
    public final Gson real = new GsonBuilder().setFieldNamingStrategy(field -> {
        b_2 name = field.getAnnotation(b_2.class);
        return name != null ? name.value() : field.getName();
    }).create();

    /** toJson */
    public String f(Object src) {
        return real.toJson(src);
    }
}
