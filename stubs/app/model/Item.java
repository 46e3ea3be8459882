/*
 * Stand-in for the module descriptor of the library internals in app.model (kotlin-reflect's
 * ModuleDescriptorImpl, by their shape).
 */
package app.model;

public final class Item {
}
