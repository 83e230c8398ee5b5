/*
 * Holds a load status plus an optional message, with shared DONE_STATE and LOADING_STATE instances
 * and error states built through Companion.error. Of the two constructors, only the marker one
 * keeps its message. equals and hashCode compare both fields. As a result, two error states with
 * the same text are equal, and DONE_STATE equals any other DONE state built with the mask
 * constructor.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkState {
   public static final NetworkState.Companion Companion = new NetworkState.Companion((DefaultConstructorMarker)null);
   /**
    * Shared instances built through the mask constructor, so both carry a null message whatever
    * mask is passed.
    */
   public static final NetworkState DONE_STATE = new NetworkState(LoadStatus.DONE, (String)null, 2);
   public static final NetworkState LOADING_STATE = new NetworkState(LoadStatus.LOADING, (String)null, 2);
   public final LoadStatus status;
   public final String message;

   // Always leaves the message null; error states get theirs through Companion.error.
   public NetworkState(LoadStatus status, String message, int mask) {
      this.status = status;
      this.message = null;
   }

   /**
    * Stores the message as given; the marker argument is unused and callers pass null.
    */
   public NetworkState(LoadStatus status, String message, DefaultConstructorMarker marker) {
      this.status = status;
      this.message = message;
   }

   // Kotlin callers reach Companion.error through this static.
   public static NetworkState error(String msg) {
      return Companion.error(msg);
   }

   @Override
   public boolean equals(Object other) {
      // A same-reference check returns early; otherwise both fields go through the null-safe
      // Intrinsics.areEqual, so two null messages match.
      if (this != other) {
         if (other instanceof NetworkState) {
            NetworkState that = (NetworkState)other;
            if (Intrinsics.areEqual(this.status, that.status) && Intrinsics.areEqual(this.message, that.message)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      LoadStatus status = this.status;
      // A null status or message adds 0, so the fields' hashes combine exactly where equals would
      // compare them.
      int result = (status != null ? status.hashCode() : 0) * 31;
      String message = this.message;
      return result + (message != null ? message.hashCode() : 0);
   }

   @Override
   public String toString() {
      return (new StringBuilder()).append("NetworkState(status=").append(this.status).append(", message=").append(this.message).append(")").toString();
   }

   /**
    * Holds no state of its own; its error method is the one place that builds ERROR states with a
    * message.
    */
   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
      }

      public final NetworkState error(String msg) {
         return new NetworkState(LoadStatus.ERROR, msg, (DefaultConstructorMarker)null);
      }
   }
}
