/*
 * Handles clicks on the About screen, choosing one of four behaviours by the action code set at
 * construction. Codes 0 and 1 both close the activity. Code 2 opens the app's store listing, first
 * through a market: URI and then through the web listing. Any other code opens a privacy policy
 * page with a VIEW intent. Each branch reads the activity reference held by the listener, and
 * every branch returns right after it acts.
 */
package app.calculator.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.norderex.calculator.activities.AboutActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AboutClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value other than 0, 1 or 2, including negatives, falls to
     * the default branch.
     */
    public final int action;
    public final AboutActivity activity;

    public AboutClickListener(AboutActivity aboutActivity, int i) {
        this.action = i;
        this.activity = aboutActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        AboutActivity aboutActivity = this.activity;
        switch (i) {
            case 0: {
                int marker = AboutActivity.classInitMarker;
                Intrinsics.checkNotNullParameter(aboutActivity, "this$0");
                aboutActivity.finish();
                return;
            }
            case 1: {
                int marker = AboutActivity.classInitMarker;
                Intrinsics.checkNotNullParameter(aboutActivity, "this$0");
                aboutActivity.finish();
                return;
            }
            case 2: {
                int marker = AboutActivity.classInitMarker;
                Intrinsics.checkNotNullParameter(aboutActivity, "this$0");
                // The listing is built from the running app's own package name, so it points at
                // whichever package is installed.
                String packageName = aboutActivity.getApplicationInfo().packageName;
                // Prefer the Play Store app, fall back to the web listing
                try {
                    aboutActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
                    return;
                } catch (ActivityNotFoundException unused) {
                    // Only ActivityNotFoundException is caught; if the web fallback also finds no
                    // handler, its exception propagates out of onClick.
                    aboutActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                    return;
                }
            }
            default: {
                int marker = AboutActivity.classInitMarker;
                Intrinsics.checkNotNullParameter(aboutActivity, "this$0");
                // There is no catch here, so if no installed app can view the URL, startActivity
                // throws out of onClick.
                aboutActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://policy.example/privacy")));
                return;
            }
        }
    }
}
