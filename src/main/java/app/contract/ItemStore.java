/*
 * Generic store contract: save a value under a key, remove an entry by id, and update one key of
 * an identified entry.
 */
package app.contract;

public interface ItemStore<T> {

    void save(String key, String value);

    void remove(String id);

    void update(String id, String key, String value);
}
