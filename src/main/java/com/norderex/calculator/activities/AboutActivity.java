/*
 * Inflates activity_about and checks six required views by id in a fixed order, failing with the
 * first missing view's resource name. Once all six are found, it builds a LayoutBinding from the
 * root and five of them and shows the root. It then sets the title to the app name plus a version
 * suffix and wires AboutClickListener kinds 0 to 3 on back, close, store and privacy, plus an
 * EmptyClickListener on the title.
 */
package com.norderex.calculator.activities;

import com.norderex.calculator.R;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import binding.LayoutBinding;

import kotlin.jvm.internal.Intrinsics;

import app.calculator.ui.AboutClickListener;
import app.calculator.ui.EmptyClickListener;

public final class AboutActivity extends AppCompatActivity {
    public static int classInitMarker;
    /**
     * Null until onCreate finds every required view. Each later read copies it and throws
     * UninitializedPropertyAccessException if it is still null.
     */
    public LayoutBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar colour is set before inflation, and it is the same settings_status_bar
        // colour that SettingsActivity uses.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.settings_status_bar));
        View inflate = getLayoutInflater().inflate(R.layout.activity_about, null, false);
        // i always holds the id being looked up, so when a lookup returns null the final throw
        // names that view. If about_back is missing, i is R.id.about_back and the message ends
        // with com.norderex.calculator:id/about_back.
        int i = R.id.about_title;
        TextView textView = inflate.findViewById(R.id.about_title);
        if (textView != null) {
            i = R.id.about_back;
            ImageView imageView = inflate.findViewById(R.id.about_back);
            if (imageView != null) {
                i = R.id.about_close;
                View clickableView = inflate.findViewById(R.id.about_close);
                if (clickableView != null) {
                    i = R.id.about_text;
                    TextView textView2 = inflate.findViewById(R.id.about_text);
                    if (textView2 != null) {
                        i = R.id.about_privacy;
                        TextView textView3 = inflate.findViewById(R.id.about_privacy);
                        if (textView3 != null) {
                            i = R.id.about_store;
                            TextView textView4 = inflate.findViewById(R.id.about_store);
                            if (textView4 != null) {
                                // The layout's root must be a NestedScrollView, or this cast
                                // throws ClassCastException.
                                this.binding =
                                        new LayoutBinding((NestedScrollView) inflate, textView, imageView, clickableView, textView3, textView4);
                                Intrinsics.checkNotNullExpressionValue(inflate, "getRoot(...)");
                                setContentView(inflate);
                                // The title is the app_name string followed by " 1.6.5"; with
                                // app_name X, the title reads X 1.6.5.
                                String title = getString(R.string.app_name) + " 1.6.5";
                                LayoutBinding binding1 = this.binding;
                                // The binding was assigned just above, so these checks cannot
                                // throw here; they guard each read of the late-set field.
                                if (binding1 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding1.aboutTitle.setText(title);
                                LayoutBinding binding2 = this.binding;
                                if (binding2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // Listener kinds are tied to views: 0 for back, 1 for close, 2 for
                                // store and 3 for privacy. The action for each kind lives in
                                // AboutClickListener.
                                binding2.aboutBack
                                        .setOnClickListener(new AboutClickListener(this, 0));
                                LayoutBinding binding3 = this.binding;
                                if (binding3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding3.aboutClose.setOnClickListener(new AboutClickListener(this, 1));
                                LayoutBinding binding4 = this.binding;
                                if (binding4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding4.aboutStore.setOnClickListener(new AboutClickListener(this, 2));
                                LayoutBinding binding5 = this.binding;
                                if (binding5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding5.aboutPrivacy.setOnClickListener(new AboutClickListener(this, 3));
                                LayoutBinding binding6 = this.binding;
                                if (binding6 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding6.aboutTitle.setOnClickListener(new EmptyClickListener());
                                // Returning here is the only way past the throw below.
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup above returned null; getResourceName turns i into a readable
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
