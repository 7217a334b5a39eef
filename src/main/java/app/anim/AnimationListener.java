package app.anim;

/**
 * Receives the progress of a PetAnimator run: onUpdate with the fraction (a spring may pass 1
 * briefly), then onEnd once it has settled. A cancelled run gets no onEnd.
 */
public interface AnimationListener {
    void onUpdate(float progress);

    /**
     * Called once per finished run, right after a final onUpdate(1).
     */
    void onEnd();
}
