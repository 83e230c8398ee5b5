/*
 * Lists the three load outcomes that NetworkState pairs with an optional message.
 */
package app.model;

public enum LoadStatus {
   DONE,
   LOADING,
   ERROR;
}
