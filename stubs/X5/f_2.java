/*
 * Stand-in for an obfuscated library class (X5.f_2) that app.model.AbstractRequestHandler takes as
 * options; no member of it is called.
 */
package X5;

public final class f_2 {
}
