package app.doll;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.platform.AndroidUiDispatcher;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import app.core.OverlayHelper;
import app.norroren.nav.NavHostManager;

import com.norroren.app.MainActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/** Test-side access to what Compose shows: the texts of a window and its click and text-entry actions, as a user reaches them. */
public final class ComposeUi {
    private ComposeUi() {
    }

    /**
     * Compose's main dispatcher keeps the first test's Choreographer and handler while the main looper's queue and clock
     * start anew in each test: the frame and handler posts an earlier test left waiting are forgotten (so new ones are
     * made), and the Choreographer's last frame time is cleared (it skips frames timed before it).
     */
    public static void resetFrames() throws Exception {
        // The main dispatcher lives for the whole JVM, so it still holds the first test's
        // Choreographer.
        AndroidUiDispatcher dispatcher = (AndroidUiDispatcher) AndroidUiDispatcher.Companion.getMain().get(ContinuationInterceptor.Key);
        // Fields are reached by name through reflection; a renamed field in Compose or Android
        // throws NoSuchFieldException here.
        Choreographer choreographer = dispatcher.getChoreographer();
        set(AndroidUiDispatcher.class, dispatcher, "scheduledTrampolineDispatch", false);
        set(AndroidUiDispatcher.class, dispatcher, "scheduledFrameDispatch", false);
        set(Choreographer.class, choreographer, "mFrameScheduled", false);
        set(Choreographer.class, choreographer, "mLastFrameTimeNanos", 0L);
        // With mFrameScheduled cleared, this post makes the Choreographer schedule a fresh frame
        // on this test's looper.
        choreographer.postFrameCallback(frameTimeNanos -> { });
    }

    /**
     * MainActivity started as the launcher starts it, until its home page shows. Frames as resetFrames says;
     * NavHostManager keeps the page stacks of at most three activities, so they are dropped, and so is an earlier test's
     * info dialog (it would keep OverlayHelper from showing this test's). framesOnTheClock: a Material 3
     * ModalBottomSheet's window (a doll's menu) asks for frames without end under Robolectric's immediate vsync (each
     * frame moves the clock on, so idling never ends), so frames are run on the looper's clock instead.
     */
    static ActivityController<MainActivity> startMain(boolean framesOnTheClock) throws Exception {
        // Must run before the activity is built, or its first frames would be skipped.
        resetFrames();
        if (framesOnTheClock) {
            // Paused, Robolectric's Choreographer runs frames as the looper's clock moves, not at
            // once.
            ShadowChoreographer.setPaused(true);
        }
        // These statics outlive a test in the same JVM; clearing them starts each test with no
        // page stacks, no dialog and no cached dolls.
        NavHostManager.backStacks.clear();
        OverlayHelper.overlayDialog = null;
        DollStore.cachedDolls = null;
        // An explicit ACTION_MAIN intent as the launcher sends; setup runs create, start, resume
        // and makes the window visible.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        // 说说 shows once the home page is composed.
        awaitText(controller.get().getWindow().getDecorView(), "说说");
        return controller;
    }

    /** The 人偶 tab's 新建: the doll grid of doll:list. */
    static void dollList(View page) throws InterruptedException {
        click(page, "人偶");
        clickDescribed(page, "新建");
        awaitText(page, "人偶管理");
    }

    /** A 40x60 PNG with an opaque body of the given colour. */
    static byte[] png(int color) throws Exception {
        // 40x60 and fully transparent; the body fills x 5..34 and y 5..54, 30x50 pixels, leaving a
        // 5-pixel transparent border.
        BufferedImage image = new BufferedImage(40, 60, BufferedImage.TYPE_INT_ARGB);
        for (int x = 5; x < 35; x++) {
            for (int y = 5; y < 55; y++) {
                image.setRGB(x, y, color);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Encoded on the JVM with ImageIO, as tests run outside a device.
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** The bytes written as a file of that name in the app's cache. */
    static File write(String name, byte[] bytes) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), bytes);
        return file;
    }

    private static void set(Class<?> type, Object owner, String name, Object value) throws Exception {
        // getDeclaredField finds only fields of type itself, not of its superclasses, so callers
        // pass the declaring class.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner, value);
    }

    /** Runs the main looper's due work and one frame (Compose recomposes on frames). */
    static void idle() {
        // Steps the clock by 20 ms, enough for one frame and little enough that timed work further
        // on stays pending.
        idle(20);
    }

    /**
     * The main thread's Choreographer outlives a test, and skips frames whose time lies before the last frame it ran in
     * an earlier test (the clock starts anew in each test): the waits below step the clock on in larger steps.
     */
    private static void idle(long millis) {
        // as Compose's test rule does: state written outside composition is announced before the frame
        androidx.compose.runtime.snapshots.Snapshot.Companion.sendApplyNotifications();
        // Moves the looper's clock on by millis and runs every task due by then, frames included.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** Idles the main looper until the latest dialog shows text (work on other threads posts back to it). */
    static Dialog awaitDialogWith(String text) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            // 200 rounds of 250 ms of looper clock, about 50 s of app time and 10 s of real sleep.
            idle(250);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Only the latest dialog is checked, so a dialog shown after the wanted one hides it.
            if (dialog != null && dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(text)) {
                return dialog;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no dialog shows " + text + "; latest: "
                + (ShadowDialog.getLatestDialog() == null ? null : texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())));
    }

    /** Idles the main looper until the view's Compose content shows text. */
    static void awaitText(View view, String text) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            idle(250);
            if (texts(view).contains(text)) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("not shown: " + text + "; shown:\n" + texts(view));
    }

    private static void roots(View view, List<RootForTest> out) {
        // A window can hold several Compose roots; all are gathered in view order.
        if (view instanceof RootForTest) {
            out.add((RootForTest) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                roots(group.getChildAt(i), out);
            }
        }
    }

    private static List<SemanticsNode> nodes(View view) {
        List<RootForTest> roots = new ArrayList<>();
        roots(view, roots);
        List<SemanticsNode> nodes = new ArrayList<>();
        for (RootForTest root : roots) {
            // as Compose's test rule does: a node invalidated for measure is measured in the draw pass, which Robolectric skips
            root.measureAndLayoutForTest();
            // The merged tree, so a button's text child counts as the button's own text.
            nodes.addAll(SemanticsOwnerKt.getAllSemanticsNodes(root.getSemanticsOwner(), true, true));
        }
        return nodes;
    }

    private static String text(SemanticsConfiguration config) {
        StringBuilder text = new StringBuilder();
        // A node's Text is a list of parts joined with no separator; a node without text gives "".
        if (config.contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString part : config.get(SemanticsProperties.INSTANCE.getText())) {
                text.append(part.getText());
            }
        }
        return text.toString();
    }

    /** Every text the window's Compose content shows, one per line. */
    static String texts(View view) {
        StringBuilder all = new StringBuilder();
        for (SemanticsNode node : nodes(view)) {
            // Nodes without text still add an empty line.
            all.append(text(node.getConfig())).append('\n');
        }
        return all.toString();
    }

    static String clickables(View view) {
        StringBuilder all = new StringBuilder();
        for (SemanticsNode node : nodes(view)) {
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                all.append('[').append(text(node.getConfig())).append("] ");
            }
        }
        return all.toString();
    }

    /** Clicks the clickable node whose merged text is label. */
    static void click(View view, String label) {
        for (SemanticsNode node : nodes(view)) {
            SemanticsConfiguration config = node.getConfig();
            // The merged text must equal label exactly; the first match in tree order is clicked.
            if (label.equals(text(config)) && config.contains(SemanticsActions.INSTANCE.getOnClick())) {
                ((Function0) config.get(SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
                // Idles after acting so the next lookup sees what the click changed.
                idle();
                return;
            }
        }
        throw new AssertionError("nothing clickable reads " + label + " in:\n" + texts(view));
    }

    /** Clicks the last clickable node whose merged text is label (a sheet's button drawn over a page row of that label). */
    static void clickLast(View view, String label) {
        // Keeps the last match in tree order, since content drawn over the page comes after it.
        Function0 last = null;
        for (SemanticsNode node : nodes(view)) {
            SemanticsConfiguration config = node.getConfig();
            if (label.equals(text(config)) && config.contains(SemanticsActions.INSTANCE.getOnClick())) {
                last = (Function0) config.get(SemanticsActions.INSTANCE.getOnClick()).getAction();
            }
        }
        if (last == null) {
            throw new AssertionError("nothing clickable reads " + label + " in:\n" + texts(view));
        }
        last.invoke();
        idle();
    }

    /** Types value into the last text field shown (the page on top). */
    static void type(View view, String value) {
        // The last field in tree order belongs to the page or sheet on top.
        AccessibilityAction last = null;
        for (SemanticsNode node : nodes(view)) {
            SemanticsConfiguration config = node.getConfig();
            if (config.contains(SemanticsActions.INSTANCE.getSetText())) {
                last = config.get(SemanticsActions.INSTANCE.getSetText());
            }
        }
        if (last == null) {
            throw new AssertionError("no text field in:\n" + texts(view));
        }
        ((Function1) last.getAction()).invoke(new AnnotatedString(value, java.util.Collections.emptyList(), java.util.Collections.emptyList()));
        idle();
    }

    /** Types value into the text field fromLast places before the last one shown (0 the last), for pages with several fields. */
    static void typeFromLast(View view, int fromLast, String value) {
        List<AccessibilityAction> fields = new ArrayList<>();
        for (SemanticsNode node : nodes(view)) {
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getSetText())) {
                fields.add(node.getConfig().get(SemanticsActions.INSTANCE.getSetText()));
            }
        }
        // Counted from the end: with 3 fields, fromLast 1 picks index 1; fromLast needs more
        // fields than its value.
        if (fields.size() <= fromLast) {
            throw new AssertionError("no text field " + fromLast + " before the last in:\n" + texts(view));
        }
        ((Function1) fields.get(fields.size() - 1 - fromLast).getAction()).invoke(new AnnotatedString(value, java.util.Collections.emptyList(), java.util.Collections.emptyList()));
        idle();
    }

    /** Clicks the clickable node whose content description is description (an icon button). */
    static void clickDescribed(View view, String description) {
        for (SemanticsNode node : nodes(view)) {
            SemanticsConfiguration config = node.getConfig();
            if (config.contains(SemanticsProperties.INSTANCE.getContentDescription())
                    && config.get(SemanticsProperties.INSTANCE.getContentDescription()).contains(description)
                    && config.contains(SemanticsActions.INSTANCE.getOnClick())) {
                ((Function0) config.get(SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
                idle();
                return;
            }
        }
        throw new AssertionError("no icon button described " + description + " in:\n" + texts(view));
    }

    /**
     * Runs the click (or long-click) of the node whose merged text starts with prefix (a row or tile whose text runs
     * on), or whose content description is prefix (an icon button).
     */
    private static void act(View view, String prefix, boolean longClick) {
        androidx.compose.ui.semantics.SemanticsPropertyKey<AccessibilityAction<Function0<Boolean>>> key =
                longClick ? SemanticsActions.INSTANCE.getOnLongClick() : SemanticsActions.INSTANCE.getOnClick();
        for (SemanticsNode node : nodes(view)) {
            SemanticsConfiguration config = node.getConfig();
            boolean described = config.contains(SemanticsProperties.INSTANCE.getContentDescription())
                    && config.get(SemanticsProperties.INSTANCE.getContentDescription()).contains(prefix);
            // A prefix matches the first node in tree order, so a short prefix can hit an earlier
            // row.
            if ((text(config).startsWith(prefix) || described) && config.contains(key)) {
                config.get(key).getAction().invoke();
                idle();
                return;
            }
        }
        throw new AssertionError("nothing to " + (longClick ? "long-" : "") + "click starts with " + prefix + " in:\n" + texts(view));
    }

    /** Clicks the node whose merged text starts with prefix, or whose content description is prefix. */
    static void clickStarting(View view, String prefix) {
        act(view, prefix, false);
    }

    /** Long-clicks the node whose merged text starts with prefix (a list row). */
    static void longClick(View view, String prefix) {
        act(view, prefix, true);
    }

    /** Clicks the n-th clickable node (1 the first) after the node whose text is label (an icon of a tile that names no icon). */
    static void clickAfter(View view, String label, int n) {
        boolean seen = false;
        for (SemanticsNode node : nodes(view)) {
            SemanticsConfiguration config = node.getConfig();
            // seen stays true once label is found, and the label node itself counts when it is
            // clickable.
            seen |= label.equals(text(config));
            if (seen && config.contains(SemanticsActions.INSTANCE.getOnClick()) && --n == 0) {
                ((Function0) config.get(SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
                idle();
                return;
            }
        }
        throw new AssertionError("no clickable " + n + " after " + label + " in:\n" + texts(view));
    }

    /** Types value into the first text field shown after the node whose text is label (the field's caption). */
    static void typeAfter(View view, String label, String value) {
        boolean seen = false;
        for (SemanticsNode node : nodes(view)) {
            SemanticsConfiguration config = node.getConfig();
            seen |= label.equals(text(config));
            // As in clickAfter, the caption node itself is used if it takes text.
            if (seen && config.contains(SemanticsActions.INSTANCE.getSetText())) {
                ((Function1) config.get(SemanticsActions.INSTANCE.getSetText()).getAction())
                        .invoke(new AnnotatedString(value, java.util.Collections.emptyList(), java.util.Collections.emptyList()));
                idle();
                return;
            }
        }
        throw new AssertionError("no text field after " + label + " in:\n" + texts(view));
    }

    /** The values of the text fields shown, one per line. */
    static String fieldValues(View view) {
        StringBuilder all = new StringBuilder();
        for (SemanticsNode node : nodes(view)) {
            // Only text fields carry EditableText, so plain texts are left out.
            if (node.getConfig().contains(SemanticsProperties.INSTANCE.getEditableText())) {
                all.append(node.getConfig().get(SemanticsProperties.INSTANCE.getEditableText()).getText()).append('\n');
            }
        }
        return all.toString();
    }
}
