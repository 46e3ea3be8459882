package app.shared;

/** The shared edit text's entry; no member of it is read yet. */
public final class SharedEntry {
}
