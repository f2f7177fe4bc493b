/*
 * Runnable that performs one of several measurement jobs, chosen by kind. The untyped fields
 * target, payload and extra hold different objects for each kind, and run() casts them to match,
 * so a task must be built with the objects its kind expects. Kinds 0 to 2 drive an
 * EventProcessor's manager, and 3 to 6 call the ServiceClient's remote service. Kind 7 reports a
 * finished job, 8 sends a report and then sleeps for a computed delay, and any other kind notifies
 * a listener.
 */
package app.measurement;

import android.app.job.JobParameters;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.internal.ads.af;
import com.google.android.gms.internal.ads.ga;
import com.google.android.gms.internal.measurement.J_2;
import com.google.android.gms.internal.measurement.U_2;
import com.google.android.gms.internal.measurement.c_2;

import app.keyset.KeysetDispatcher;
import reporting.RetryDelayer;
import reportmodel.ReportData;
import callbacks.ReportCallback;
import listeners.ListenerHolder;
import core.JobServiceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class MeasurementTask implements Runnable {
    /**
     * Selects the branch taken in run(); it is set once by a constructor and cannot change.
     */
    public final int kind;
    /**
     * Its meaning depends on kind: the EventProcessor for kinds 0 to 2, the ServiceClient for 3 to
     * 6, the JobParameters for 7, the RetryDelayer for 8, and a HashMap for the listener branch.
     */
    public Object target;
    public Object payload;
    public Object extra;

    /**
     * Builds a listener-branch task: run() reaches the default case and passes sub and hashMap to
     * the holder's listener, if one is set.
     */
    public MeasurementTask(ListenerHolder holder, String sub, HashMap hashMap) {
        kind = 9;
        this.payload = holder;
        this.extra = sub;
        this.target = hashMap;
    }

    /**
     * Used for the ServiceClient branches (3 to 6): target is the helper, extra the AppMetadata
     * and payload the branch-specific object.
     */
    public MeasurementTask(ServiceClient helper, AppMetadata metadata, Object sgtmSettings, int kind) {
        this.kind = kind;
        this.extra = metadata;
        this.payload = sgtmSettings;
        this.target = helper;
    }

    /**
     * run() reads these arguments differently by kind. For kind 0 they are the EventProcessor,
     * EventParcel and AppMetadata; for kind 7 the JobParameters, JobServiceHelper and
     * AnalyticsLogger; for kind 8 the RetryDelayer, ReportData and ReportCallback.
     */
    public MeasurementTask(Object component, Object reportData, Object reportCallback, int kind) {
        this.kind = kind;
        this.payload = reportData;
        this.extra = reportCallback;
        this.target = component;
    }

    public final void run() {
        switch (kind) {
            case 0:
                final EventProcessor processor = (EventProcessor) this.target;
                EventParcel event = (EventParcel) this.payload;
                // A _cmp event whose _cis value is one of the two referrer sources is logged as
                // filtered and renamed _cmpx, keeping its params, origin and timestamp. Null or
                // empty params leave the event as it is.
                if ("_cmp".equals(event.name)) {
                    if (event.params != null) {
                        final BaseBundle extras = event.params.bundle;
                        if (extras.size() != 0) {
                            String campaignId = extras.getString("_cis");
                            if ("referrer broadcast".equals(campaignId) || "referrer API".equals(campaignId)) {
                                final AnalyticsLogger logger = processor.manager.getLogger();
                                String eventString = event.toString();
                                logger.info.f(eventString, "Event has been filtered ");
                                event = new EventParcel("_cmpx", event.params, event.origin, event.timestamp);
                            }
                        }
                    }
                }
                final String eventName = event.name;
                final MeasurementManager measurementManager = processor.manager;
                final ConfigStore configStore = measurementManager.configStore;
                final EventManager eventManager = measurementManager.eventManager;
                MeasurementManager.checkNotNull(configStore);
                final AppMetadata data = (AppMetadata) this.extra;
                final String packageName = data.packageName;
                // The EES path runs only for a non-empty package name that has a stored event
                // config with a nonzero n(). Every other case falls through and forwards the event
                // unchanged.
                if (!TextUtils.isEmpty(packageName)) {
                    final com.google.android.gms.internal.measurement.R0_2 config = (com.google.android.gms.internal.measurement.R0_2) configStore.eventConfigs.get(packageName);
                    if (config != null) {
                        if (config.n() != 0) {
                            measurementManager.getLogger().debug.f(data.packageName, "EES config found for");
                            final ConfigStore configStore2 = measurementManager.configStore;
                            MeasurementManager.checkNotNull(configStore2);
                            com.google.android.gms.internal.measurement.v_2 evaluator = null;
                            if (!TextUtils.isEmpty(packageName)) {
                                evaluator = (com.google.android.gms.internal.measurement.v_2) configStore2.eesRulesMap.g(packageName);
                            }
                            // No EES evaluator is loaded for this package, so the event (renamed
                            // or not) is forwarded as is.
                            if (evaluator == null) {
                                measurementManager.getLogger().debug.f(data.packageName, "EES not loaded for");
                                processor.forwardEvent(event, data);
                                return;
                            }
                            boolean applied;
                            try {
                                MeasurementManager.checkNotNull(eventManager);
                                // The evaluator gets a params map built from the event bundle and
                                // the name after EventNameFilter; when filterName returns null,
                                // the original name is used. The boolean from b() picks the next
                                // branch.
                                HashMap params = EventManager.buildParamsMap(event.params.toBundle(), true);
                                String filtered = EventNameFilter.filterName(
                                        eventName, EventNameFilter.prefixes, EventNameFilter.suffixes);
                                String mappedName = filtered == null ? eventName : filtered;
                                applied = evaluator.b(
                                        new c_2(mappedName, event.timestamp, params));
                            }
                            catch (J_2 ex) {
                                // A J_2 thrown while building or evaluating is logged with the app
                                // id and event name and counts as not applied, so the event still
                                // goes out unchanged.
                                AnalyticsLogger analyticsLogger2 = measurementManager.getLogger();
                                String gmpApp = data.gmpAppId;
                                analyticsLogger2.error.e(
                                        gmpApp, eventName, "EES error. appId, eventName");
                                applied = false;
                            }
                            if (!applied) {
                                measurementManager.getLogger().debug.f(eventName, "EES was not applied to event");
                                processor.forwardEvent(event, data);
                                return;
                            }
                            // After an applied run, dispatcher.extra is compared with
                            // dispatcher.payload. If they differ, the converted extra is forwarded
                            // in place of the original; otherwise the original is forwarded.
                            KeysetDispatcher dispatcher = evaluator.c;
                            if (!((c_2) dispatcher.extra).equals(dispatcher.payload)) {
                                measurementManager.getLogger().debug.f(eventName, "EES edited event");
                                MeasurementManager.checkNotNull(eventManager);
                                processor.forwardEvent(
                                        EventManager.toEventParcel((c_2) dispatcher.extra), data);
                            } else {
                                processor.forwardEvent(event, data);
                            }
                            // Each entry in dispatcher.extraTwo is converted and forwarded as an
                            // additional event with the same AppMetadata, after the main event.
                            if (!((ArrayList) dispatcher.extraTwo).isEmpty()) {
                                Iterator iterator = ((ArrayList) dispatcher.extraTwo).iterator();
                                while (iterator.hasNext()) {
                                    c_2 createdEvent = (c_2) iterator.next();
                                    AnalyticsLogger logger = measurementManager.getLogger();
                                    String name = createdEvent.a;
                                    logger.debug.f(name, "EES logging created event");
                                    MeasurementManager.checkNotNull(eventManager);
                                    processor.forwardEvent(EventManager.toEventParcel(createdEvent), data);
                                }
                            }
                            return;
                        } else {
                            processor.forwardEvent(event, data);
                            return;
                        }
                    }
                }
                // This is the path for events with no active config. Every return path of this
                // branch forwards at least one event.
                processor.forwardEvent(event, data);
                return;
            case 1:
                EventProcessor eventProcessor = (EventProcessor) this.target;
                // The manager is initialized before storing; extra here is the String passed
                // alongside the event.
                eventProcessor.manager.ensureInitialized();
                EventParcel eventParcel = (EventParcel) this.payload;
                eventProcessor.manager.storeEvent(eventParcel, (String) this.extra);
                return;
            case 2:
                EventProcessor eventProcessor2 = (EventProcessor) this.target;
                eventProcessor2.manager.ensureInitialized();
                UserPropertyParcel preItem = (UserPropertyParcel) this.payload;
                // A null value means delete: the property named in the parcel is removed instead
                // of set.
                if (preItem.getValue() == null) {
                    eventProcessor2.manager
                            .removeUserProperty(preItem.name, (AppMetadata) this.extra);
                } else {
                    eventProcessor2.manager.setUserProperty(preItem, (AppMetadata) this.extra);
                }
                return;
            case 3:
                final AppMetadata appMetadata1 = (AppMetadata) this.extra;
                BundleCallback uploadStatus = (BundleCallback) this.payload;
                final ServiceClient eventStoreHelper = (ServiceClient) this.target;
                final MeasurementService service = eventStoreHelper.service;
                // With no bound service, the status update is only logged and dropped; this branch
                // makes no retry.
                if (service == null) {
                    eventStoreHelper.getLogger().error.g(
                            "[sgtm] Discarding data. Failed to update batch upload status.");
                    return;
                }
                try {
                    service.uploadBundle(appMetadata1, uploadStatus);
                    // The idle timer is reset only after the remote call succeeds. A
                    // RemoteException skips the reset and logs the batch rowId instead.
                    eventStoreHelper.resetIdleTimer();
                } catch (RemoteException e) {
                    final AnalyticsLogger logger3 = eventStoreHelper.getLogger();
                    final Long rowId = uploadStatus.rowId;
                    logger3.error.e(rowId, e, "[sgtm] Failed to update batch upload status, rowId, exception");
                }
                return;
            case 4:
                final AtomicReference atomicReference = (AtomicReference) this.payload;
                final AppMetadata appMetadata3 = (AppMetadata) this.extra;
                final ServiceClient eventStoreHelper2 = (ServiceClient) this.target;
                // Holding atomicReference's monitor lets the finally block call notify, which
                // Object.notify requires. notify runs on every exit, including the no-service
                // return and a RemoteException.
                synchronized (atomicReference) {
                    try {
                    // When analytics storage consent is denied, the service is not asked. The id
                    // in the event manager, the stored preference and the reference are all set to
                    // null instead.
                    if (eventStoreHelper2.getPreferenceStore().getConsentSettings().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                        final MeasurementService service2 = eventStoreHelper2.service;
                        if (service2 == null) {
                            eventStoreHelper2.getLogger().error.g("Failed to get app instance id");
                            return;
                        }
                        atomicReference.set(service2.getAppInstanceId(appMetadata3));
                        final String s2 = (String) atomicReference.get();
                        // A null id from the service still goes into the reference but is not
                        // copied to the event manager or preferences.
                        if (s2 != null) {
                            eventStoreHelper2.getEventManager().setAppInstanceId(s2);
                            eventStoreHelper2.getPreferenceStore().appInstanceIdPref.set(s2);
                        }
                        eventStoreHelper2.resetIdleTimer();
                    } else {
                        eventStoreHelper2.getLogger().warn.g("Analytics storage consent denied; will not get app instance id");
                        eventStoreHelper2.getEventManager().setAppInstanceId(null);
                        eventStoreHelper2.getPreferenceStore().appInstanceIdPref.set(null);
                        atomicReference.set(null);
                    }
                    } catch (RemoteException e) {
                        eventStoreHelper2.getLogger().error.f(e, "Failed to get app instance id");
                    } finally {
                        atomicReference.notify();
                    }
                    return;
                }
            case 5:
                final AppMetadata appMetadata4 = (AppMetadata) this.extra;
                final U_2 receiver = (U_2) this.payload;
                final ServiceClient eventStoreHelper3 = (ServiceClient) this.target;
                String instanceId = null;
                // The outer try exists for its finally block: P receives instanceId and receiver
                // on every exit. After the consent, no-service and RemoteException exits,
                // instanceId is still null.
                try {
                    try {
                        // This is the same consent gate as kind 4, but no shared reference is
                        // updated here.
                        if (!eventStoreHelper3.getPreferenceStore().getConsentSettings().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                            eventStoreHelper3.getLogger().warn.g("Analytics storage consent denied; will not get app instance id");
                            eventStoreHelper3.getEventManager().setAppInstanceId(null);
                            eventStoreHelper3.getPreferenceStore().appInstanceIdPref.set(null);
                            return;
                        }
                        final MeasurementService service3 = eventStoreHelper3.service;
                        if (service3 == null) {
                            eventStoreHelper3.getLogger().error.g("Failed to get app instance id");
                            return;
                        }
                        instanceId = service3.getAppInstanceId(appMetadata4);
                        if (instanceId != null) {
                            eventStoreHelper3.getEventManager().setAppInstanceId(instanceId);
                            eventStoreHelper3.getPreferenceStore().appInstanceIdPref.set(instanceId);
                        }
                        eventStoreHelper3.resetIdleTimer();
                    } catch (RemoteException e) {
                        eventStoreHelper3.getLogger().error.f(e, "Failed to get app instance id");
                    }
                    return;
                } finally {
                    eventStoreHelper3.getMeasurementUtils().P(instanceId, receiver);
                }
            case 6:
                final AppMetadata appMetadata5 = (AppMetadata) this.extra;
                final ServiceClient eventStoreHelper4 = (ServiceClient) this.target;
                final MeasurementService service4 = eventStoreHelper4.service;
                // With no bound service, the default event parameters are only logged as not sent
                // and then dropped.
                if (service4 == null) {
                    eventStoreHelper4.getLogger().error.g(
                            "Failed to send default event parameters to service");
                    return;
                }
                try {
                    service4.logEventBundle((Bundle) this.payload, appMetadata5);
                } catch (RemoteException e) {
                    eventStoreHelper4.getLogger().error.f(e, "Failed to send default event parameters to service");
                }
                return;
            // Logs that the last upload request was processed. Then the JobServiceHelper's
            // service, cast to JobCallback, is told that the job in target has finished.
            case 7:
                ((AnalyticsLogger) this.extra).debug.g(
                        "AppMeasurementJobService processed last upload request.");
                ((JobCallback) ((JobServiceHelper) this.payload).service)
                        .onJobFinished((JobParameters) this.target);
                return;
            case 8:
                final RetryDelayer retryDelayer = (RetryDelayer) this.target;
                final ReportData reportData = (ReportData) this.payload;
                final ReportCallback callback = (ReportCallback) this.extra;
                // The report is sent before the delay is computed, and the state counter is reset
                // to 0 right afterwards.
                retryDelayer.send(reportData, callback);
                ((AtomicInteger) retryDelayer.state.counter).set(0);
                // The delay in ms is 60000 / reportsPerMinute times baseDelay raised to the retry
                // count, capped at 3600000. Example: 10 per minute, base 2 and 3 retries give 6000
                // * 8 = 48000 ms, logged as "Delay for: 48.00 s". With a zero rate and a positive
                // power, the quotient is infinite and the cap applies.
                final double perReportDelay = 60000.0 / retryDelayer.reportsPerMinute;
                final double min = Math.min(3600000.0, perReportDelay * Math.pow(retryDelayer.baseDelay,
                        retryDelayer.getRetryCount()));
                final StringBuilder sb = new StringBuilder("Delay for: ");
                // Locale.US keeps the decimal separator a dot whatever the device locale is.
                final Locale locale = Locale.US;
                final double seconds = min / 1000.0;
                final Object[] args = { seconds };
                sb.append(String.format(locale, "%.2f", args));
                sb.append(" s for report: ");
                sb.append(reportData.name);
                final String message = sb.toString();
                // Level 3 is Log.DEBUG, so the message is built but only written when debug
                // logging is enabled for that tag.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", message, null);
                }
                try {
                    // The sleep blocks the running thread for the full delay; the cast to long
                    // drops fractional milliseconds.
                    Thread.sleep((long) min);
                } catch (InterruptedException ex) {}
                break;
            default:
                // Default branch, used by kind 9 and any unmatched kind: the holder's listener, if
                // set, gets extra as the String and target as the HashMap.
                final ga listener = (af) ((ListenerHolder) this.payload).listener;
                if (listener != null) {
                    listener.a((String) this.extra, (HashMap) this.target);
                }
                break;
        }
    }
}
