package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home screen's edge swipe that pulls the profile drawer out. */
@RunWith(RobolectricTestRunner.class)
public class EdgeSwipeLayoutTest {
    private final List<String> calls = new ArrayList<>();

    private EdgeSwipeLayout layout() {
        EdgeSwipeLayout layout = new EdgeSwipeLayout(RuntimeEnvironment.getApplication());
        View page = new View(RuntimeEnvironment.getApplication());
        // A clickable page would take the touches itself, so the layout has to intercept to see
        // the swipe.
        page.setClickable(true);
        layout.addView(page, new ViewGroup.LayoutParams(400, 800));
        layout.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 400, 800);
        layout.setEdgeSwipeEnabled(true);
        // Downs at x 20 and 30 count as edge starts; a down at 200 does not.
        layout.setEdgeMargin(8f);
        layout.setEdgeWidth(32f);
        layout.setOnSwipeStart(() -> { calls.add("start"); return Unit.INSTANCE; });
        layout.setOnSwipeMove(dx -> { calls.add("move " + dx); return Unit.INSTANCE; });
        // Only the sign of the second argument is recorded.
        layout.setOnSwipeEnd((dx, v) -> { calls.add("end " + dx + " " + ((Float) v > 0)); return Unit.INSTANCE; });
        return layout;
    }

    private static boolean send(EdgeSwipeLayout layout, int action, long time, float x, float y) {
        MotionEvent ev = MotionEvent.obtain(0, time, action, x, y, 0);
        boolean handled = layout.dispatchTouchEvent(ev);
        ev.recycle();
        return handled;
    }

    private List<String> swipe(EdgeSwipeLayout layout, float fromX, float toX, float toY) {
        calls.clear();
        send(layout, MotionEvent.ACTION_DOWN, 0, fromX, 300);
        send(layout, MotionEvent.ACTION_MOVE, 16, toX, toY);
        send(layout, MotionEvent.ACTION_MOVE, 32, toX + 30, toY);
        send(layout, MotionEvent.ACTION_UP, 48, toX + 30, toY);
        return new ArrayList<>(calls);
    }

    @Test
    public void rightwardSwipeFromTheEdgeDrivesTheDrawer() {
        List<String> seen = swipe(layout(), 20, 120, 300);
        // Offsets are measured from the down x: 120 - 20 = 100, then 150 - 20 = 130; start fires
        // once, before the first move.
        assertEquals(List.of("start", "move 100.0", "move 130.0", "end 130.0 true"), seen);
    }

    @Test
    public void otherGesturesAreLeftToThePage() {
        EdgeSwipeLayout layout = layout();
        assertTrue(swipe(layout, 200, 300, 300).isEmpty());
        // Leftward from inside the edge is ignored.
        assertTrue(swipe(layout, 30, 5, 300).isEmpty());
        // Mostly vertical (dx 20, dy 200), so it is left to the page.
        assertTrue(swipe(layout, 20, 40, 500).isEmpty());
        layout.setBlocking(true);
        // While blocking, the layout doesn't take the down at all.
        assertFalse(send(layout, MotionEvent.ACTION_DOWN, 0, 20, 300));
        assertTrue(swipe(layout, 20, 120, 300).isEmpty());
    }
}
