package app.ui;

/**
 * Holds up to four edge swipe layouts registered for one activity; unset slots stay null.
 */
public final class CallbackSet
{
    public EdgeSwipeLayout first;
    public EdgeSwipeLayout second;
    public EdgeSwipeLayout third;
    public EdgeSwipeLayout fourth;
    
    public CallbackSet() {
        super();
    }
}
