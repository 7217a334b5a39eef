/*
 * Mutable holder of edge-swipe layout references, stored per activity by LayerBlocker.
 */
package app.ui;

public final class CallbackSet
{
    public EdgeSwipeLayout primary;
    public EdgeSwipeLayout secondary;
    public EdgeSwipeLayout tertiary;
    public EdgeSwipeLayout callback;
    
    public CallbackSet() {
        super();
    }
}
