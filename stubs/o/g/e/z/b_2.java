// Adapter: com.google.gson.annotations.SerializedName (Gson 2.8) under its shortened name; o.g.e.i's Gson reads it.
package o.g.e.z;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface b_2 {
    String value();
}
