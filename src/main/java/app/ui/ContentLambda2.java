/*
 * Holds the arguments of one composable call and replays it when invoke receives a Composer, so
 * that call can be rerun on its own. The id set at construction picks the target: ids 0 and 1 call
 * ComponentStyle.ActionButton, and any other id calls SettingsPages.drawStatRow. All fields are
 * final and set once, so every replay passes the same captured arguments.
 */
package app.ui;

import app.cyvora.SettingsPages;

public final class ContentLambda2 implements kotlin.jvm.functions.Function2 {

    /**
     * Picks the branch in invoke. The second constructor fixes it at 2, which falls to the default
     * branch, as does any id other than 0 or 1.
     */
    public final int id;
    public final Object owner;
    public final Object value;
    public final String name;
    /**
     * Typed as kotlin.Function so both branches can share one field. invoke casts it to Function0
     * for ids 0 and 1 and to Function2 otherwise, so a value of the wrong type fails only when
     * invoked.
     */
    public final kotlin.Function content;
    public final int count;
    /**
     * For ids 0 and 1 these are the changed bits of the captured call and are rewritten before the
     * replay. In the default branch they are passed to drawStatRow as an ordinary argument.
     */
    public final int flags;
    public final int extra;

    /**
     * Used for ids 0 and 1, where owner must be a ComponentStyle and content a kotlin.jvm.functions.Function0, or the
     * casts in f throw.
     */
    public ContentLambda2(Object owner, String name, androidx.compose.ui.Modifier value, int count, kotlin.jvm.functions.Function0 content, int flags, int extra, int id) {
        this.id = id;
        this.owner = owner;
        this.name = name;
        this.value = value;
        this.count = count;
        this.content = content;
        this.flags = flags;
        this.extra = extra;
    }

    /**
     * Stores a drawStatRow call. The id is always 2 whatever arguments are given, so invoke takes
     * the default branch.
     */
    public ContentLambda2(SettingsPages pages, String name, String value, int count, int flags, int extra, kotlin.jvm.functions.Function2 content, int marker) {
        this.id = 2;
        this.owner = pages;
        this.name = name;
        this.value = value;
        this.count = count;
        this.flags = flags;
        this.extra = extra;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.id) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                    ((Integer) changedObj).getClass();
                    // Sets the lowest bit of the captured flags, normalises them with
                    // updateChangedFlags, and passes the result as the changed bits of the
                    // replayed call. extra goes through unchanged as the last argument.
                    int changedBits = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    kotlin.jvm.functions.Function0 content = (kotlin.jvm.functions.Function0) this.content;
                    int extra = this.extra;
                    ((ComponentStyle) this.owner).ActionButton(this.name, (androidx.compose.ui.Modifier) this.value, this.count, content, composer, changedBits, extra);
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                    ((Integer) changedObj).getClass();
                    int changedBits = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    kotlin.jvm.functions.Function0 content = (kotlin.jvm.functions.Function0) this.content;
                    int extra = this.extra;
                    ((ComponentStyle) this.owner).ActionButton(this.name, (androidx.compose.ui.Modifier) this.value, this.count, content, composer, changedBits, extra);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                    ((Integer) changedObj).getClass();
                    // Unlike the first two branches, the changed bits here come from a fixed
                    // constant and not from flags.
                    int changedBits = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(24967);
                    String name = this.name;
                    int extra = this.extra;
                    kotlin.jvm.functions.Function2 content = (kotlin.jvm.functions.Function2) this.content;
                    ((SettingsPages) this.owner).drawStatRow(name, (String) this.value, this.count, this.flags, extra, content, composer, changedBits);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
