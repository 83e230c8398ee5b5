// Adapter: kotlin.collections.EmptyList (kotlin-stdlib) under its shortened name; reads hand on to EmptyList.INSTANCE.
package f.u;

import java.util.AbstractList;
import java.util.RandomAccess;

import kotlin.collections.EmptyList;

public final class m_2 extends AbstractList implements RandomAccess {
    public static final m_2 n = new m_2();

    private m_2() {
    }

    @Override
    public int size() {
        return EmptyList.INSTANCE.size();
    }

    @Override
    public Object get(int index) {
        return EmptyList.INSTANCE.get(index);
    }
}
