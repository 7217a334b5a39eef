package app.ui2;

import com.norroren.app.MainActivity;

import app.doll.Action;
import anim.engine.AnimationEngine;
import app.ui.DhColors;

/**
 * Holds every argument for drawModelPanel and forwards them unchanged with the scope, composer and
 * flags it receives. The argument order must match that method's parameter list.
 */
public final class ModelPanelContent implements W3.f_2 {
    public final Action modelData;
    public final Q.Z_2 stateV;
    public final Q.Z_2 stateX;
    public final MainActivity activity;
    public final Q.Z_2 stateZ;
    public final Q.Z_2 stateU;
    public final Q.Z_2 stateE;
    public final String label;
    public final Q.Z_2 stateD;
    public final DhColors theme;
    public final Q.Z_2 stateA;
    public final Q.Z_2 stateB;
    public final Q.Z_2 stateC;
    public final Q.Z_2 nameState;
    public final Q.Z_2 authorState;
    public final Q.Z_2 stateS;
    public final Q.Z_2 stateF;
    public final Q.Z_2 stateY;
    public final String path;
    public final Q.Z_2 stateW;
    public final Q.Z_2 stateL;
    public final Q.Z_2 stateQ;
    public final Q.Z_2 stateR;
    public final Q.Z_2 stateM;
    public final boolean enabled;
    public final String modelName;
    public final boolean isDuplicate;
    public final AnimationEngine loader;
    public final Q.Z_2 stateT;

    public ModelPanelContent(String modelName, DhColors theme, boolean isDuplicate, MainActivity activity, Q.Z_2 nameState, Q.Z_2 authorState, boolean enabled, String label, Q.Z_2 stateL, Q.Z_2 stateM, String path, AnimationEngine loader, Action modelData, Q.Z_2 stateQ, Q.Z_2 stateR, Q.Z_2 stateS, Q.Z_2 stateT, Q.Z_2 stateU, Q.Z_2 stateV, Q.Z_2 stateW, Q.Z_2 stateX, Q.Z_2 stateY, Q.Z_2 stateZ, Q.Z_2 stateA, Q.Z_2 stateB, Q.Z_2 stateC, Q.Z_2 stateD, Q.Z_2 stateE, Q.Z_2 stateF) {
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
    public final Object e(Object obj, Object obj2, Object obj3) {
        // The state slots are positional. Swapping any two compiles without error but sends the
        // wrong state to the panel.
        ModelSettingsDialog.drawModelPanel(this.modelName, this.theme, this.isDuplicate, this.activity, this.nameState, this.authorState, this.enabled, this.label, this.stateL, this.stateM, this.path, this.loader, this.modelData, this.stateQ, this.stateR, this.stateS, this.stateT, this.stateU, this.stateV, this.stateW, this.stateX, this.stateY, this.stateZ, this.stateA, this.stateB, this.stateC, this.stateD, this.stateE, this.stateF, (u.v_2) obj, (Q.q_2) obj2, ((Number) obj3).intValue());
        return K3.o_2.a;
    }
}
