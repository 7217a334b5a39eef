package ui;

import E0.b0_2;

import e0.o_2;

import W3.a_2;

final class CallbackElement extends b0_2 {
    public final a_2 callback;

    public CallbackElement(a_2 function0) {
        this.callback = function0;
    }

    public int hashCode() {
        return this.callback.hashCode();
    }

    @Override
    public void g(o_2 node) {
        ((CallbackNode) node).callback = this.callback;
    }

    @Override
    public o_2 f() {
        return new CallbackNode(this.callback);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallbackElement)) {
            return false;
        }
        return this.callback == ((CallbackElement) obj).callback;
    }
}
