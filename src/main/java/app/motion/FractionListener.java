package app.motion;

/** Follows an animation by its fraction (0 to 1) and is told when it ends. */
public interface FractionListener {
    void onFraction(float fraction);

    void onEnd();
}
