package com.google.android.gms.measurement.internal;

import app.measurement.ServiceContainer;

/** Stand-in for the measurement dynamite service: the runtime it serves. */
public class AppMeasurementDynamiteService {
    public ServiceContainer t;
}
