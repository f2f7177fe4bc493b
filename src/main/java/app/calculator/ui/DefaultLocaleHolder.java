/*
 * Captures the default locale when the class first loads; the field is public and can be
 * reassigned.
 */
package app.calculator.ui;

import java.util.Locale;

public abstract class DefaultLocaleHolder {
    public static Locale locale = Locale.getDefault();
}
