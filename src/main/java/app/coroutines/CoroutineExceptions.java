/*
 * Builds CancellationException instances that carry an underlying cause, with the message taken
 * either from the cause's text or from a given string. The two builders are private, so only noop
 * can be called from outside.
 */
package app.coroutines;

import java.util.concurrent.CancellationException;

import kotlin.SinceKotlin;
import kotlin.internal.InlineOnly;

public final class CoroutineExceptions {

   @SinceKotlin(
      version = "1.4"
   )
   @InlineOnly
   private static final CancellationException toCancellation(Throwable cause) {
      // A null cause gives a null message.
      CancellationException exception = new CancellationException(cause != null ? cause.toString() : null);
      // The cause is attached with initCause because this exception type has no constructor that
      // takes a cause.
      exception.initCause(cause);
      return exception;
   }

   @SinceKotlin(
      version = "1.4"
   )
   @InlineOnly
   private static final CancellationException toCancellationWithMessage(String message, Throwable cause) {
      CancellationException exception = new CancellationException(message);
      exception.initCause(cause);
      return exception;
   }

   /** 空操作 */
   @SinceKotlin(
      version = "1.4"
   )
   public static void noop() {
   }
}
