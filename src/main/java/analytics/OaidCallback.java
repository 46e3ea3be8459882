package analytics;

/** Whoever asks an analytics provider for the OAID. */
public interface OaidCallback {
    void onOaid(String oaid);
}
