/*
 * Tells the input display field apart from the output field.
 */
package display;

public enum DisplayField {
    Input,
    Output
}
