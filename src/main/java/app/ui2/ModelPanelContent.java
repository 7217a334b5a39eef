/*
 * Serves as the column-content lambda for ActionEditorDialog.actionEditorPage. Nothing is computed
 * here: the instance only carries the captured activity, theme, strings, booleans, loader, action
 * data and many MutableState holders. Because the holders are shared by reference, state written
 * inside the page stays visible to whoever created them.
 */
package app.ui2;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import com.norroren.app.MainActivity;

import app.doll.Action;
import anim.engine.AnimationEngine;
import app.ui.DhColors;

/**
 * Holds every argument for actionEditorPage and forwards them unchanged with the scope, composer and
 * flags it receives. The argument order must match that method's parameter list.
 */
public final class ModelPanelContent implements Function3 {
    /**
     * Field declaration order is unrelated to the call order; only the constructor and the call in
     * invoke need to agree.
     */
    public final Action modelData;
    public final MutableState stateV;
    public final MutableState stateX;
    public final MainActivity activity;
    public final MutableState stateZ;
    public final MutableState stateU;
    public final MutableState stateE;
    public final String label;
    public final MutableState stateD;
    public final DhColors theme;
    public final MutableState stateA;
    public final MutableState stateB;
    public final MutableState stateC;
    public final MutableState nameState;
    public final MutableState authorState;
    public final MutableState stateS;
    public final MutableState stateF;
    public final MutableState stateY;
    public final String path;
    public final MutableState stateW;
    public final MutableState stateL;
    public final MutableState stateQ;
    public final MutableState stateR;
    public final MutableState stateM;
    /**
     * Plain values such as this are fixed for the instance's lifetime; a change needs a new
     * instance, unlike the MutableState holders.
     */
    public final boolean enabled;
    public final String modelName;
    public final boolean isDuplicate;
    public final AnimationEngine loader;
    public final MutableState stateT;

    /**
     * Parameter order mirrors the forwarding call. Swapping two MutableState parameters still
     * compiles and only shows up as wrong behaviour on screen.
     */
    public ModelPanelContent(String modelName, DhColors theme, boolean isDuplicate, MainActivity activity, MutableState nameState, MutableState authorState, boolean enabled, String label, MutableState stateL, MutableState stateM, String path, AnimationEngine loader, Action modelData, MutableState stateQ, MutableState stateR, MutableState stateS, MutableState stateT, MutableState stateU, MutableState stateV, MutableState stateW, MutableState stateX, MutableState stateY, MutableState stateZ, MutableState stateA, MutableState stateB, MutableState stateC, MutableState stateD, MutableState stateE, MutableState stateF) {
        this.modelName = modelName;
        this.theme = theme;
        this.isDuplicate = isDuplicate;
        this.activity = activity;
        this.nameState = nameState;
        this.authorState = authorState;
        this.enabled = enabled;
        this.label = label;
        this.stateL = stateL;
        this.stateM = stateM;
        this.path = path;
        this.loader = loader;
        this.modelData = modelData;
        this.stateQ = stateQ;
        this.stateR = stateR;
        this.stateS = stateS;
        this.stateT = stateT;
        this.stateU = stateU;
        this.stateV = stateV;
        this.stateW = stateW;
        this.stateX = stateX;
        this.stateY = stateY;
        this.stateZ = stateZ;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
        this.stateE = stateE;
        this.stateF = stateF;
    }

    @Override
    public final Object invoke(Object obj, Object composerArg, Object changedArg) {
        // The three invoke arguments go last, cast to ColumnScope, Composer and an int. A wrong
        // scope type or a non-Number flag throws a ClassCastException. The flags are passed on as
        // received, so the page gets the caller's change bits rather than a fixed mask.
        ActionEditorDialog.actionEditorPage(this.modelName, this.theme, this.isDuplicate, this.activity, this.nameState, this.authorState, this.enabled, this.label, this.stateL, this.stateM, this.path, this.loader, this.modelData, this.stateQ, this.stateR, this.stateS, this.stateT, this.stateU, this.stateV, this.stateW, this.stateX, this.stateY, this.stateZ, this.stateA, this.stateB, this.stateC, this.stateD, this.stateE, this.stateF, (ColumnScope) obj, (Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }
}
