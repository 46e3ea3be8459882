package app.util;

/** The app's hook on the server client (GcApiClient.delegate). */
public class GcDelegate {
}
