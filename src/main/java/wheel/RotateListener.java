package wheel;

/** Told by a {@link LuckyWheelView} when a spin has come to rest. */
public interface RotateListener {
    /** The wheel stopped with this segment under the pointer. */
    void onRotateEnd(int position);
}
