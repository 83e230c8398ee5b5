/*
 * Generic record contract: save a key and value, remove by key, and update one key on the item
 * with the given id.
 */
package app.contract;

public interface RecordStore<T> {

    void save(String key, String value);

    void remove(String key);

    void update(String itemId, String key, String value);
}
