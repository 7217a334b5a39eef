/*
 * Shares one dialog between steps through a Ref.ObjectRef. Modes 0 to 2 dismiss the dialog in the
 * holder, if there is one, and then call next. Any other mode calls next and stores its result in
 * the holder.
 */
package app.ui2;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import android.app.Dialog;

public final class DialogDismissAction implements Function0 {
	public final int mode;
	public final Ref.ObjectRef dialogHolder;
	public final Function0 next;

	public DialogDismissAction(Ref.ObjectRef dialogHolder, Function0 next, int mode) {
		this.mode = mode;
		this.dialogHolder = dialogHolder;
		this.next = next;
	}

	@Override
	public final Object invoke() {
		switch (this.mode) {
			case 0:
				Dialog dialog = (Dialog) this.dialogHolder.element;
				if (dialog != null) {
					dialog.dismiss();
				}
				this.next.invoke();
				return Unit.INSTANCE;
			case 1:
				Dialog dialog2 = (Dialog) this.dialogHolder.element;
				if (dialog2 != null) {
					dialog2.dismiss();
				}
				this.next.invoke();
				return Unit.INSTANCE;
			case 2:
				Dialog dialog3 = (Dialog) this.dialogHolder.element;
				if (dialog3 != null) {
					dialog3.dismiss();
				}
				this.next.invoke();
				return Unit.INSTANCE;
			default:
				// Here next must return the Dialog, or null, that the dismissing modes later read;
				// any other type fails their Dialog cast.
				this.dialogHolder.element = this.next.invoke();
				return Unit.INSTANCE;
		}
	}
}
