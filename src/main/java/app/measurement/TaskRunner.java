/*
 * Runs one of many unrelated deferred actions, chosen by the integer kind fixed at construction,
 * so one Runnable class can be posted to executors, handlers or views. Each case casts target and
 * payload to the types that case expects, so the constructor arguments must match the kind, or run
 * throws ClassCastException. The cases cover measurement work on a worker thread (trigger URIs,
 * session id, consent, service calls), task continuations and listener dispatch, ad loading, swipe
 * settling, deleting a swiped history row, and, by default, setting a window background. Cases 16
 * and 22 can re-post this same instance to run again later.
 */
package app.measurement;

import android.app.Service;
import android.app.job.JobParameters;
import android.content.ComponentName;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.Bl;
import com.google.android.gms.internal.ads.P3_2;
import com.google.android.gms.internal.ads.ic;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.norderex.calculator.activities.MainActivity;

import history.HistoryAdapter;
import adsutil.AdsLog;
import adrequests.AdRequestData;
import adrequests.AdRequestParcelFactory;
import ads.AdLoader;
import ads.AdRequest;
import ads.BaseAdView;
import callbacks.ServiceListener;
import common.Preconditions;
import component.AbstractComponent;
import core.DialogHolder;
import core.JobServiceHelper;
import display.ActivityWrapper;
import androidx.customview.widget.ViewDragHelper;
import executors.TaskExecutor;
import app.calculator.ui.MainActivityState;
import app.calculator.ui.RemoveHistoryEntryCoroutine;
import interception.EventInterceptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.LifecycleOwnerKt;
import recycler.ItemState;
import recycler.TouchHelper;
import recycler.ViewHolder;
import tasks.CanceledListener;
import tasks.CompleteListener;
import tasks.ContinuationRunner;
import tasks.FailureListener;
import tasks.ListenerWrapper;
import tasks.SuccessContinuationFunction;
import tasks.SuccessListener;
import tasks.TaskExecutionException;
import tasks.TaskExecutors;
import tasks.TaskImpl;
import viewtags.ViewTags;
import wrapping.ObjectWrappers;
import wrapping.WrappedObject;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

/** Runnable whose work is selected by {@code kind}; {@code target} and {@code payload} are its operands. */
public final class TaskRunner implements Runnable {

   /**
    * Selects the case in run. Values 0 to 22 have their own case, and any other value falls to the
    * default branch.
    */
   public final int kind;
   /**
    * Operand of run. It is public and not final, so it can be assigned after the kind-only
    * constructor and before run.
    */
   public Object payload;
   public Object target;

   /**
    * Leaves payload and target null, so both must be assigned before run, because every case reads
    * at least one of them.
    */
   public TaskRunner(int kind) {
      this.kind = kind;
   }

   /**
    * The argument order is target, kind, payload.
    */
   public TaskRunner(Object target, int kind, Object payload) {
      this.kind = kind;
      this.payload = payload;
      this.target = target;
   }

   /**
    * The argument order is payload, then target, the reverse of the three-argument constructor, so
    * swapping them changes which operand each case casts.
    */
   public TaskRunner(Object payload, Object target, int kind, boolean flag) {
      this.kind = kind;
      this.target = target;
      this.payload = payload;
   }

   /**
    * Builds a kind-22 runner with the touch helper as payload and the swiped item's state as
    * target.
    */
   public TaskRunner(TouchHelper touchHelper, ItemState itemState, int variant) {
      this.kind = 22;
      this.payload = touchHelper;
      this.target = itemState;
   }

   /**
    * Builds a kind-17 runner that passes the string value to the listener's handler.
    */
   public TaskRunner(ServiceListener serviceListener, String value, Bundle bundle) {
      this.kind = 17;
      this.payload = serviceListener;
      this.target = value;
   }

   /**
    * Builds a kind-16 runner that keeps the swipe behaviour as payload and the settling view as
    * target.
    */
   public TaskRunner(SwipeDismissBehavior swipeDismissBehavior, View view, boolean flag) {
      this.kind = 16;
      this.payload = swipeDismissBehavior;
      this.target = view;
   }

   @Override
   public final void run() {
      // Every case ends in return, so no case falls through to the next.
      switch (kind) {
         // Queues trigger URIs from payload that are newer than the stored timestamp for their
         // source, then processes the queue.
         case 0: {
            EventStore eventStore = (EventStore) this.target;
            // This case must run on the event store's worker thread; the check comes before any
            // queue access.
            eventStore.checkOnWorkerThread();
            // Trigger URI handling exists only on Android R (API 30) and later; on older releases
            // the payload list is dropped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
               SparseArray sourceTimestamps = eventStore.getPreferenceStore().getTriggerSourceTimestamps();
               for (TriggerUriRecord record : (List<TriggerUriRecord>) this.payload) {
                  // Skip trigger URIs that are not newer than the stored one for their source.
                  if (sourceTimestamps.contains(record.source) && (Long) sourceTimestamps.get(record.source) >= record.timestamp) {
                     continue;
                  }
                  // Example: if source 3 has a stored timestamp of 1000, a record from source 3 at
                  // 1000 is skipped and one at 1001 is queued. A record from a source with no
                  // stored entry is always queued.
                  eventStore.getTriggerUriQueue().add(record);
               }
               // Processing runs once, after the whole list is scanned, even when no record was
               // queued.
               eventStore.processTriggerUris();
            }
            return;
         }
         // Answers a session-id request from the receiver in payload, with either the stored id or
         // null.
         case 1: {
            EventStore eventStore = (EventStore) this.target;
            AbstractComponent sessionComponent = eventStore.getSessionComponent();
            Long sessionId;
            // Without analytics-storage consent, the answer is null no matter what is stored.
            if (!sessionComponent.getPreferenceStore().getConsentSettings().isGranted(ConsentType.ANALYTICS_STORAGE)) {
               sessionComponent.getLogger().debug.g("Analytics storage consent denied; will not get session id");
               sessionId = null;
            } else {
               PreferenceStore preferenceStore = sessionComponent.getPreferenceStore();
               // A stored id of 0 counts as no session. Example: an unexpired session whose stored
               // id is 0 still yields null, as does any timed-out session.
               if (!preferenceStore.isSessionTimedOut(System.currentTimeMillis()) && sessionComponent.getPreferenceStore().sessionId.get() != 0L) {
                  sessionId = sessionComponent.getPreferenceStore().sessionId.get();
               } else {
                  sessionId = null;
               }
            }
            ServiceContainer runtime = (ServiceContainer) eventStore.container;
            com.google.android.gms.internal.measurement.U_2 receiver = (com.google.android.gms.internal.measurement.U_2) this.payload;
            if (sessionId != null) {
               MeasurementUtils utils = runtime.utils;
               ServiceContainer.checkComponent(utils);
               utils.deliverLong(receiver, sessionId);
            } else {
               // The null reply calls the receiver directly, not through utils. A RemoteException
               // there is only logged, so the requester gets no answer.
               try {
                  receiver.Z(null);
               } catch (RemoteException e) {
                  AnalyticsLogger logger = runtime.logger;
                  ServiceContainer.checkComponent(logger);
                  logger.error.f(e, "getSessionId failed with exception");
               }
            }
            return;
         }
         // Saves the DMA consent in payload only when its source outranks the stored one, then
         // passes it on to the measurement service.
         case 2: {
            AbstractComponent component = (EventStore) this.target;
            PreferenceStore preferenceStore = component.getPreferenceStore();
            preferenceStore.checkOnWorkerThread();
            preferenceStore.checkOnWorkerThread();
            // A missing preference is passed to fromString as null. The comparison that follows is
            // isHigherPrecedence(proposed, stored), so the argument order matters.
            DmaConsentSettings stored = DmaConsentSettings.fromString(preferenceStore.getSharedPreferences().getString("dma_consent_settings", null));
            DmaConsentSettings proposed = (DmaConsentSettings) this.payload;
            int storedSource = stored.source;
            int proposedSource = proposed.source;
            if (ConsentSettings.isHigherPrecedence(proposedSource, storedSource)) {
               SharedPreferences.Editor editor = preferenceStore.getSharedPreferences().edit();
               editor.putString("dma_consent_settings", proposed.serialized);
               // apply writes to disk asynchronously, but later reads through this
               // SharedPreferences already see the new string.
               editor.apply();
               component.getLogger().info.f(proposed, "Setting DMA consent(FE)");
               ServiceContainer runtime = (ServiceContainer) component.container;
               ServiceClient client = runtime.getServiceClient();
               // Local clients, or remote clients at version 241200 or above, get a kind-0
               // ServiceTask with a fresh AtomicReference. Older remote clients get a kind-4
               // ServiceCall carrying app metadata instead.
               if (!client.isRemote() || client.getMeasurementUtils().getClientVersion() >= 241200) {
                  ServiceClient consentClient = runtime.getServiceClient();
                  ServiceTask task = new ServiceTask(0);
                  task.eventStore = (EventStore) this.target;
                  task.result = new AtomicReference();
                  consentClient.queueTask(task);
               } else {
                  ServiceClient consentClient = runtime.getServiceClient();
                  // If canCallService is false, the consent is kept only in preferences and
                  // nothing is queued.
                  if (consentClient.canCallService()) {
                     AppMetadata metadata = consentClient.getAppMetadata(false);
                     consentClient.queueTask(new ServiceCall(consentClient, metadata, 4));
                  }
               }
            } else {
               // When the proposed source does not outrank the stored one, nothing is written, and
               // the proposed source number is logged as a warning.
               AnalyticsLogger logger = component.getLogger();
               Integer proposedSourceValue = proposedSource;
               logger.warn.f(proposedSourceValue, "Lower precedence consent source ignored, proposed source");
            }
            return;
         }
         // The payload must be a non-null Boolean, because it is unboxed for
         // setMeasurementEnabled.
         case 3:
            ((EventStore) this.target).setMeasurementEnabled((Boolean) this.payload, true);
            return;
         // Sends the current screen in target, which may be null, to the service bound by the
         // client in payload.
         case 4: {
            ServiceClient client = (ServiceClient) this.payload;
            MeasurementService service = client.service;
            // When no service is connected, the screen update is dropped and only an error is
            // logged; nothing here retries.
            if (service == null) {
               client.getLogger().error.g("Failed to send current screen to service");
            } else {
               try {
                  ScreenInfo screen = (ScreenInfo) this.target;
                  if (screen == null) {
                     // A null screen is still sent, as id 0 with null name and class, so the
                     // service receives a screen update for the package.
                     service.logTimedEvent(0L, null, null, ((ServiceContainer) client.container).context.getPackageName());
                  } else {
                     service.logTimedEvent(screen.id, screen.name, screen.className, ((ServiceContainer) client.container).context.getPackageName());
                  }
                  // Only a successful send resets the idle timer; a RemoteException skips it.
                  client.resetIdleTimer();
               } catch (RemoteException e) {
                  client.getLogger().error.f(e, "Failed to send current screen to the service");
               }
            }
            return;
         }
         // Installs the interceptor from target on the event store, on the worker thread, after
         // the store is initialized.
         case 5: {
            EventStore eventStore = ((AppMeasurementDynamiteService) this.payload).t.eventStore;
            ServiceContainer.checkComponent(eventStore);
            EventInterceptor interceptor = (EventInterceptor) this.target;
            eventStore.checkOnWorkerThread();
            eventStore.checkInitialized();
            EventInterceptor current = eventStore.eventInterceptor;
            // The same instance may be set again. A different interceptor is accepted only while
            // none is set, so replacing an existing one fails checkState.
            if (interceptor != current) {
               Preconditions.checkState("EventInterceptor already set.", current == null);
            }
            eventStore.eventInterceptor = interceptor;
            return;
         }
         case 6: {
            // Handles a service disconnect for the component named in target.
            ServiceClient client = ((ServiceConnectionHandler) this.payload).client;
            client.checkOnWorkerThread();
            // Only the first run after a connection clears the service and reconnects; a later run
            // finds the service null and does nothing.
            if (client.service != null) {
               client.service = null;
               client.getLogger().info.f((ComponentName) this.target, "Disconnected from device MeasurementService");
               client.checkOnWorkerThread();
               client.reconnect();
            }
            return;
         }
         // After logging, reports the job in payload as finished to the service held by target,
         // which must implement JobCallback.
         case 7:
            Log.v("FA", "AppMeasurementJobService processed last Scion upload request.");
            ((JobCallback) (Service) ((JobServiceHelper) this.target).service).onJobFinished((JobParameters) this.payload);
            return;
         // Adds the runnable in payload to the manager's pending list and processes that list on
         // the manager's worker thread.
         case 8: {
            UploadManager manager = (UploadManager) this.target;
            manager.checkSetup();
            manager.getWorker().checkCurrentThread();
            // The list is created on first use, so the first queued task finds it null.
            if (manager.pendingTasks == null) {
               manager.pendingTasks = new ArrayList<>();
            }
            manager.pendingTasks.add((Runnable) this.payload);
            manager.processPendingTasks();
            return;
         }
         // Runs a continuation from the finished source task in target and completes the dependent
         // task in payload with its outcome.
         case 9:
            // If the source was canceled, the continuation is not called, and the dependent task
            // is canceled too.
            if (((TaskImpl) this.target).canceled) {
               ((ContinuationRunner) this.payload).task.cancel();
            } else {
               Object result;
               try {
                  result = ((ContinuationRunner) this.payload).continuation.apply((TaskImpl) this.target);
               } catch (TaskExecutionException e) {
                  // A TaskExecutionException wrapping an Exception is unwrapped, so the dependent
                  // task fails with the original cause. Any other cause leaves the wrapper as the
                  // failure.
                  if (e.getCause() instanceof Exception) {
                     ((ContinuationRunner) this.payload).task.setException((Exception) e.getCause());
                     return;
                  }
                  ((ContinuationRunner) this.payload).task.setException(e);
                  return;
               } catch (Exception e) {
                  ((ContinuationRunner) this.payload).task.setException(e);
                  return;
               }
               ((ContinuationRunner) this.payload).task.setResult(result);
            }
            return;
         // Runs a continuation that returns another task; the dependent task then finishes when
         // that returned task does.
         case 10: {
            ContinuationRunner runner = (ContinuationRunner) this.payload;
            TaskImpl next;
            try {
               next = (TaskImpl) runner.continuation.apply((TaskImpl) this.target);
            } catch (TaskExecutionException e) {
               if (e.getCause() instanceof Exception) {
                  runner.task.setException((Exception) e.getCause());
                  return;
               }
               runner.task.setException(e);
               return;
            } catch (Exception e) {
               runner.task.setException(e);
               return;
            }
            // A continuation that returns null fails the dependent task with a
            // NullPointerException rather than leaving it pending.
            if (next == null) {
               runner.onFailure(new NullPointerException("Continuation returned null"));
            } else {
               // The runner listens for success, failure and cancellation of the returned task on
               // the default executor.
               TaskExecutor executor = TaskExecutors.defaultExecutor;
               next.addOnSuccessListener(executor, runner);
               next.addOnFailureListener(executor, runner);
               ListenerWrapper canceledWrapper = new ListenerWrapper(executor, (CanceledListener) runner);
               next.listenerQueue.add(canceledWrapper);
               // All three registrations come before flushIfComplete, so that call sees the cancel
               // wrapper in listenerQueue.
               next.flushIfComplete();
            }
            return;
         }
         // Cases 11 to 13 call the wrapped listener while holding the lock on wrapper.primary, so
         // delivery cannot overlap other code that locks the same object.
         case 11:
            synchronized (((ListenerWrapper) this.payload).primary) {
               ((CompleteListener) ((ListenerWrapper) this.payload).listener).onComplete((TaskImpl) this.target);
            }
            return;
         // Delivers the source task's failure. A null listener is skipped, and the task must hold
         // an exception, which checkNotNull enforces.
         case 12:
            synchronized (((ListenerWrapper) this.payload).primary) {
               FailureListener listener = (FailureListener) ((ListenerWrapper) this.payload).listener;
               if (listener != null) {
                  Exception exception = ((TaskImpl) this.target).getException();
                  Preconditions.checkNotNull(exception);
                  listener.onFailure(exception);
               }
            }
            return;
         // Delivers the source task's result to the success listener, skipping a null listener.
         case 13:
            synchronized (((ListenerWrapper) this.payload).primary) {
               SuccessListener listener = (SuccessListener) ((ListenerWrapper) this.payload).listener;
               if (listener != null) {
                  listener.onSuccess(((TaskImpl) this.target).getResult());
               }
            }
            return;
         // Passes the source task's result to the success continuation in wrapper.primary and
         // chains the dependent task to the task it returns.
         case 14: {
            ListenerWrapper wrapper = (ListenerWrapper) this.payload;
            TaskImpl next;
            try {
               next = ((SuccessContinuationFunction) wrapper.primary).then(((TaskImpl) this.target).getResult());
            } catch (TaskExecutionException e) {
               if (e.getCause() instanceof Exception) {
                  wrapper.onFailure((Exception) e.getCause());
                  return;
               }
               wrapper.onFailure(e);
               return;
            } catch (CancellationException e) {
               wrapper.onCanceled();
               return;
            } catch (Exception e) {
               wrapper.onFailure(e);
               return;
            }
            // A null returned task fails the dependent task with a NullPointerException.
            if (next == null) {
               wrapper.onFailure(new NullPointerException("Continuation returned null"));
               return;
            }
            TaskExecutor executor = TaskExecutors.defaultExecutor;
            next.addOnSuccessListener(executor, wrapper);
            next.addOnFailureListener(executor, wrapper);
            ListenerWrapper canceledWrapper = new ListenerWrapper(executor, (CanceledListener) wrapper);
            next.listenerQueue.add(canceledWrapper);
            next.flushIfComplete();
            return;
         }
         // Runs the Callable in payload and completes the task in target with its value or
         // failure.
         case 15: {
            TaskImpl task = (TaskImpl) this.target;
            try {
               task.setResult(((Callable) this.payload).call());
            } catch (Exception e) {
               task.setException(e);
            } catch (Throwable t) {
               task.setException(new RuntimeException(t));
            }
            return;
         }
         // Drives the settling of a swipe-dismiss drag, one animation frame at a time.
         case 16: {
            ViewDragHelper dragHelper = ((SwipeDismissBehavior) this.payload).a;
            // While continueSettling(true) reports more motion, this runner re-posts itself on the
            // view's next animation frame. It stops once that call returns false or no drag helper
            // exists.
            if (dragHelper != null && dragHelper.continueSettling(true)) {
               WeakHashMap tags = ViewTags.tagMap;
               ((View) this.target).postOnAnimation(this);
            }
            return;
         }
         // Passes the string in target to the handler of the listener in payload.
         case 17:
            ((ServiceListener) this.payload).handler.handle((String) this.target);
            return;
         // Builds an ad request parcel from the loader's context and the request, then hands it to
         // the loader's service.
         case 18: {
            AdRequestData request = (AdRequestData) this.payload;
            AdLoader loader = (AdLoader) this.target;
            try {
               loader.adLoaderService.loadAd(AdRequestParcelFactory.create(loader.context, request));
            } catch (RemoteException e) {
               AdsLog.error("Failed to load ad.", e);
            }
            return;
         }
         // Loads the request's data through the view's delegate.
         case 19: {
            BaseAdView adView = (BaseAdView) this.target;
            AdRequest request = (AdRequest) this.payload;
            try {
               adView.adViewDelegate.loadAd(request.data);
            } catch (IllegalStateException e) {
               ic.a(adView.getContext()).b("BaseAdView.loadAd", e);
            }
            return;
         }
         case 20: {
            // The payload is a start time from SystemClock.elapsedRealtime, in milliseconds.
            // Example: start 5000 and now 5350 give 350, which is passed with the key cld_r.
            long elapsed = SystemClock.elapsedRealtime() - (Long) this.payload;
            com.google.android.gms.internal.ads.H0_2.v((Bl) this.target, "cld_r", elapsed);
            return;
         }
         // Unwraps the View held by payload and adds it to host.k, which must be a BaseAdView.
         case 21: {
            P3_2 host = (P3_2) this.target;
            View view = (View) ObjectWrappers.unwrap((WrappedObject) this.payload);
            ((BaseAdView) host.k).addView(view);
            return;
         }
         // Deletes a swiped history row once the list has settled. If the RecyclerView is
         // detached, the swipe has ended or the holder has no position, it does nothing.
         case 22: {
            TouchHelper touchHelper = (TouchHelper) this.payload;
            RecyclerView recyclerView = touchHelper.recyclerView;
            if (recyclerView != null && recyclerView.isAttachedToWindow()) {
               ItemState state = (ItemState) this.target;
               if (!state.ended) {
                  ViewHolder viewHolder = state.viewHolder;
                  int absolutePosition = viewHolder.getAbsolutePosition();
                  int position = -1;
                  if (absolutePosition != -1) {
                     RecyclerView.ItemAnimator itemAnimator = touchHelper.recyclerView.getItemAnimator();
                     // A running item animator skips the scan and goes straight to re-posting.
                     if (itemAnimator == null || !itemAnimator.isRunning()) {
                        ArrayList animations = touchHelper.recoverAnimations;
                        int size = animations.size();
                        int index = 0;
                        // Any recover animation not marked pendingCleanup stops the scan and leads
                        // to a retry. Only an empty list, or one where every entry is
                        // pendingCleanup, reaches the removal.
                        while (true) {
                           if (index >= size) {
                              // No pending animations left: remove the swiped history entry.
                              MainActivityState callback = touchHelper.callback;
                              // The adapter position is used only when the holder is bound to the
                              // adapter currently set on its RecyclerView; otherwise position
                              // stays -1.
                              if (viewHolder.bindingAdapter != null) {
                                 RecyclerView owner = viewHolder.ownerRecyclerView;
                                 if (owner != null) {
                                    RecyclerView.Adapter adapter = owner.getAdapter();
                                    if (adapter != null) {
                                       int adapterPosition = viewHolder.ownerRecyclerView.getChildAdapterPosition(viewHolder.itemView);
                                       if (adapterPosition != -1 && viewHolder.bindingAdapter == adapter) {
                                          position = adapterPosition;
                                       }
                                    }
                                 }
                              }
                              MainActivity activity = callback.activity;
                              HistoryAdapter historyAdapter = activity.historyAdapter;
                              // historyAdapter is a lateinit property, so reading it before it is
                              // set throws UninitializedPropertyAccessException.
                              if (historyAdapter == null) {
                                 Intrinsics.throwUninitializedPropertyAccessException("historyAdapter");
                                 throw null;
                              }
                              // The entry leaves the in-memory list on this thread first.
                              // RemoveHistoryEntryCoroutine then runs with the same position on
                              // the default dispatcher, in the activity's lifecycle scope.
                              historyAdapter.entries.remove(position);
                              historyAdapter.d();
                              BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getDefault(), CoroutineStart.DEFAULT,
                                    new RemoveHistoryEntryCoroutine(activity, position, null));
                              return;
                           }
                           if (!((ItemState) animations.get(index)).pendingCleanup) {
                              break;
                           }
                           index++;
                        }
                     }
                     // Animations are still running; try again later.
                     touchHelper.recyclerView.post(this);
                  }
               }
            }
            return;
         }
         // Any other kind sets the window background of the dialog owner's host to the bitmap in
         // payload. The target must be a DialogHolder whose owner is an ActivityWrapper.
         default:
            ((ActivityWrapper) ((DialogHolder) this.target).owner).host.getWindow().setBackgroundDrawable((BitmapDrawable) this.payload);
            return;
      }
   }
}
