package app.anim;

/**
 * A running animation or timer that can be stopped early.
 */
public interface Cancelable {
    /**
     * PetAnimator's cancel does nothing when it is not running.
     */
    void cancel();

    boolean isRunning();
}
