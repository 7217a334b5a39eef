package app.ui2;

import app.cyvora.GraphView;

public final class ResetAction implements W3.a_2 {
    public final int mode;
    public final Q.Z_2 widthState;
    public final Q.Z_2 heightState;
    public final Q.Z_2 flagState;
    public final Q.Z_2 valueState;

    public ResetAction(Q.Z_2 widthState, Q.Z_2 heightState, Q.Z_2 flagState, Q.Z_2 valueState, int mode) {
        this.mode = mode;
        this.widthState = widthState;
        this.heightState = heightState;
        this.flagState = flagState;
        this.valueState = valueState;
    }

    @Override // W3.a_2
    public final Object a() {
        // Mode 0 resets calibration to current 0 and targets 1; mode 1 zeroes the floats, clears a
        // flag and a count; other modes clear a text, flag, selection and the graph highlight.
        switch (this.mode) {
            case 0:
                this.widthState.setValue(Float.valueOf(0.0f));
                this.heightState.setValue(Float.valueOf(0.0f));
                this.flagState.setValue(Float.valueOf(1.0f));
                this.valueState.setValue(Float.valueOf(1.0f));
                return K3.o_2.a;
            case 1:
                this.widthState.setValue(Float.valueOf(0.0f));
                this.heightState.setValue(Float.valueOf(0.0f));
                this.flagState.setValue(Boolean.FALSE);
                this.valueState.setValue(0);
                return K3.o_2.a;
            default:
                this.flagState.setValue("");
                this.valueState.setValue(Boolean.FALSE);
                // The highlight is cleared only when the state holds a GraphView, so a null graph
                // is tolerated.
                this.widthState.setValue(null);
                GraphView currentGraphView = (GraphView) this.heightState.getValue();
                if (currentGraphView != null) {
                    currentGraphView.setHighlight(null);
                }
                return K3.o_2.a;
        }
    }
}
