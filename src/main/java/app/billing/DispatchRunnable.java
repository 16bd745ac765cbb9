/*
 * Runs one of two actions, chosen by classId. Case 0 tells a consume callback that the purchase's
 * token was handled, using the fixed result k. Any other id treats target as a TaskQueue and
 * argument as its task. It records the running thread, runs the task, then clears the record and
 * notifies the queue, whether the task returns or throws.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.atomic.AtomicReference;

import tasks.TaskQueue;

public final class DispatchRunnable implements Runnable {
   public final int classId;
   public final Object target;
   public final Object argument;

   @Override
   public final void run() {
      int classId = this.classId;
      Object argument = this.argument;
      Object target = this.target;
      switch (classId) {
         // This case never calls the billing service; it reports result k straight away for the
         // given purchase token.
         case 0: {
            ConsumeResponseCallback callback = (ConsumeResponseCallback) target;
            PurchaseInfo purchase = (PurchaseInfo) argument;
            BillingResult result = com.android.billingclient.api.f.k;
            String purchaseToken = purchase.purchaseToken;
            ((ConsumeResponseForwarder) callback).onConsumeResponse(result, purchaseToken);
            return;
         }
         default: {
            TaskQueue queue = (TaskQueue) target;
            Runnable task = (Runnable) argument;
            AtomicReference runningThread = queue.runningThread;
            // only one task may run at a time
            Preconditions.checkState((Thread) runningThread.getAndSet(Thread.currentThread()) == null);
            try {
               task.run();
            } catch (Throwable e) {
               // If the task throws, the thread slot is cleared and the queue notified before
               // rethrowing. A failure during that cleanup is attached to the original throwable
               // through reflection on addSuppressed, and any error from the reflection is
               // dropped.
               try {
                  runningThread.set(null);
                  queue.onTaskFinished();
               } catch (Throwable suppressed) {
                  try {
                     Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(e, suppressed);
                  } catch (Exception ignored) {
                  }
               }

               // The task's own throwable is rethrown, so the caller sees that failure rather than
               // one from cleanup.
               throw e;
            }

            runningThread.set(null);
            queue.onTaskFinished();
            return;
         }
      }
   }

   public DispatchRunnable(int classId, Object target, Object argument) {
      this.classId = classId;
      this.target = target;
      this.argument = argument;
   }
}
