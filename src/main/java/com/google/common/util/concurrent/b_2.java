package com.google.common.util.concurrent;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.internal.InternalFutureFailureAccess;
import com.google.common.util.concurrent.internal.InternalFutures;

public final class b_2 extends GwtFuturesCatchingSpecialization {
   /**
    * Registers a listener that reports the future's outcome to the callback on the given executor.
    * The callback is null-checked up front so a bad argument fails here, not later on the executor
    * thread.
    */
   public static <V> void a(ListenableFuture<V> future, FutureCallback<? super V> callback, Executor executor) {
      Preconditions.checkNotNull(callback);
      future.addListener(new a_2<>(future, callback), executor);
   }

   /**
    * Reads the result of a future that must already be done, so the read never waits on
    * completion. A future that is not done fails the check instead of blocking.
    */
   public static <V> V b(Future<V> future) throws ExecutionException {
      Preconditions.checkState(future.isDone(), "Future was expected to be done: %s", future);
      // The read ignores interrupts, and a failed future surfaces as ExecutionException.
      return Uninterruptibles.getUninterruptibly(future);
   }

   /**
    * Listener body that turns a completed future into exactly one onSuccess or onFailure call.
    */
   private static final class a_2<V> implements Runnable {
      final Future<V> m;
      final FutureCallback<? super V> n;

      a_2(Future<V> future, FutureCallback<? super V> callback) {
         this.m = future;
         this.n = callback;
      }

      @Override
      public void run() {
         Future future = this.m;
         Object result;
         // Fast path: the future may already expose its failure without blocking
         if (future instanceof InternalFutureFailureAccess) {
            // A non-null result here is the failure itself, so the callback gets it without
            // unwrapping an ExecutionException.
            result = InternalFutures.tryInternalFastPathGetFailure((InternalFutureFailureAccess)future);
            if (result != null) {
               this.n.onFailure((Throwable)result);
               return;
            }
         }

         try {
            result = b_2.b(this.m);
         } catch (Error e) {
            this.n.onFailure(e);
            return;
         } catch (RuntimeException e) {
            this.n.onFailure(e);
            return;
         } catch (ExecutionException e) {
            // The callback receives the underlying cause, not the ExecutionException wrapper.
            this.n.onFailure(e.getCause());
            return;
         }

         // Reached only when no failure was caught, so onFailure and onSuccess are never both
         // called.
         this.n.onSuccess((V)result);
      }

      @Override
      public String toString() {
         return MoreObjects.toStringHelper(this).addValue(this.n).toString();
      }
   }
}
