package ui.node;

import E0.I_2;
import E0.i0_2;
import E0.j_2;

import Q3.c_2;

public interface NodeMeasurer extends j_2 {
    Object measure(i0_2 callback, I_2 alignStep, c_2 constraints);
}
