package eq;

/**
 * The ten EQ bands (centre frequencies in Hz), the mode number a custom EQ is sent under, and the
 * flat gains used when no custom EQ is stored.
 */
public final class EqConstants {
    public static final int[] BANDS = {31, 62, 125, 250, 500, 1000, 2000, 4000, 8000, 16000};
    public static final int EQ_MODE = 6;
    public static final float[] DEFAULT_GAINS = new float[10];
}
