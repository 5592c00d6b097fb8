package com.google.common.util.concurrent;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.internal.InternalFutureFailureAccess;
import com.google.common.util.concurrent.internal.InternalFutures;

public final class FutureCallbacks extends GwtFuturesCatchingSpecialization {
   /**
    * Registers a listener that reports the future's outcome to the callback on the given executor.
    * The callback is null-checked up front so a bad argument fails here, not later on the executor
    * thread.
    */
   public static <V> void addCallback(ListenableFuture<V> future, FutureCallback<? super V> callback, Executor executor) {
      Preconditions.checkNotNull(callback);
      future.addListener(new CallbackListener<>(future, callback), executor);
   }

   /**
    * Reads the result of a future that must already be done, so the read never waits on
    * completion. A future that is not done fails the check instead of blocking.
    */
   public static <V> V getDone(Future<V> future) throws ExecutionException {
      Preconditions.checkState(future.isDone(), "Future was expected to be done: %s", future);
      // The read ignores interrupts, and a failed future surfaces as ExecutionException.
      return Uninterruptibles.getUninterruptibly(future);
   }

   /**
    * Listener body that turns a completed future into exactly one onSuccess or onFailure call.
    */
   private static final class CallbackListener<V> implements Runnable {
      final Future<V> future;
      final FutureCallback<? super V> callback;

      CallbackListener(Future<V> future, FutureCallback<? super V> callback) {
         this.future = future;
         this.callback = callback;
      }

      @Override
      public void run() {
         Future future = this.future;
         Object result;
         // Fast path: the future may already expose its failure without blocking
         if (future instanceof InternalFutureFailureAccess) {
            // A non-null result here is the failure itself, so the callback gets it without
            // unwrapping an ExecutionException.
            result = InternalFutures.tryInternalFastPathGetFailure((InternalFutureFailureAccess)future);
            if (result != null) {
               this.callback.onFailure((Throwable)result);
               return;
            }
         }

         try {
            result = FutureCallbacks.getDone(this.future);
         } catch (Error e) {
            this.callback.onFailure(e);
            return;
         } catch (RuntimeException e) {
            this.callback.onFailure(e);
            return;
         } catch (ExecutionException e) {
            // The callback receives the underlying cause, not the ExecutionException wrapper.
            this.callback.onFailure(e.getCause());
            return;
         }

         // Reached only when no failure was caught, so onFailure and onSuccess are never both
         // called.
         this.callback.onSuccess((V)result);
      }

      @Override
      public String toString() {
         return MoreObjects.toStringHelper(this).addValue(this.callback).toString();
      }
   }
}
