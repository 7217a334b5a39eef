package app.ui2;

import android.app.Dialog;

/**
 * Modes 0 to 2 behave the same: dismiss the held dialog if there is one, then run next. This holds
 * even when no dialog was open.
 */
public final class DialogDismissAction implements W3.a_2 {
	public final int mode;
	public final X3.t_2 dialogHolder;
	public final W3.a_2 next;

	public DialogDismissAction(X3.t_2 dialogHolder, W3.a_2 next, int mode) {
		this.mode = mode;
		this.dialogHolder = dialogHolder;
		this.next = next;
	}

	@Override
	public final Object a() {
		switch (this.mode) {
			case 0:
				Dialog dialog = (Dialog) this.dialogHolder.d;
				if (dialog != null) {
					dialog.dismiss();
				}
				this.next.a();
				return K3.o_2.a;
			case 1:
				Dialog dialog2 = (Dialog) this.dialogHolder.d;
				if (dialog2 != null) {
					dialog2.dismiss();
				}
				this.next.a();
				return K3.o_2.a;
			case 2:
				Dialog dialog3 = (Dialog) this.dialogHolder.d;
				if (dialog3 != null) {
					dialog3.dismiss();
				}
				this.next.a();
				return K3.o_2.a;
			// In the default mode, next builds the dialog and the holder stores the result, so the
			// other modes can later dismiss it.
			default:
				this.dialogHolder.d = this.next.a();
				return K3.o_2.a;
		}
	}
}
