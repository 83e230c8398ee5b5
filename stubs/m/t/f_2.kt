// Adapter: androidx.navigation.NavArgsLazy (navigation-common-ktx, not on the classpath) under its shortened name: reads the args through their static fromBundle.
package m.t

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.reflect.KClass

class f_2<Args : NavArgs>(private val navArgsClass: KClass<Args>, private val argumentProducer: () -> Bundle) : Lazy<Args> {
    private var cached: Args? = null

    @Suppress("UNCHECKED_CAST")
    override val value: Args
        get() = cached ?: (navArgsClass.java.getMethod("fromBundle", Bundle::class.java)
            .invoke(null, argumentProducer()) as Args).also { cached = it }

    override fun isInitialized() = cached != null
}
