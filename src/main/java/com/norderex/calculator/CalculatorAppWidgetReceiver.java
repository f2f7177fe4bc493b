/*
 * Gives every widget instance the calculator_widget layout and makes its widget_open_app view open
 * the app's launch activity through a PendingIntent. Each finished view is then pushed to the
 * widget manager.
 */
package com.norderex.calculator;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import kotlin.jvm.internal.Intrinsics;

public final class CalculatorAppWidgetReceiver extends AppWidgetProvider {
    @Override
    public final void onUpdate(
            Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        for (int appWidgetId : appWidgetIds) {
            // Views are rebuilt for each id, and an empty id array updates nothing. The id also
            // serves as the PendingIntent request code, so each widget keeps its own PendingIntent
            // instead of sharing one through FLAG_UPDATE_CURRENT.
            RemoteViews remoteViews =
                    new RemoteViews(context.getPackageName(), R.layout.calculator_widget);
            Intent launchIntent =
                    context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // A package without a launcher entry yields null here, which throws
            // NullPointerException and stops the update of the remaining widgets.
            Intrinsics.checkNotNull(launchIntent);
            // From API 31 a mutability flag is required, so FLAG_IMMUTABLE is added to
            // FLAG_UPDATE_CURRENT.
            remoteViews.setOnClickPendingIntent(
                    R.id.widget_open_app,
                    PendingIntent.getActivity(
                            context,
                            appWidgetId,
                            launchIntent,
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                                    ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                                    : PendingIntent.FLAG_UPDATE_CURRENT));
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }
    }
}
