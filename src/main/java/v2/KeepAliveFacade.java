package v2;

/**
 * Entry point of the app's singleton component through which the keep-alive service entry is
 * reached.
 */
public interface KeepAliveFacade {
}
