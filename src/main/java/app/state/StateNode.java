package app.state;

/** A node of a state tree; its error is null while it has none. */
public interface StateNode {
    Throwable getError();
}
