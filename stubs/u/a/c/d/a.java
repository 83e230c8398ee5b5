// Adapter: org.koin.core.component.KoinComponent (Koin 2.2) under its shortened name; i() is getKoin().
package u.a.c.d;

public interface a {
    u.a.c.a i();
}
