package app.backdrop;

import android.view.View;

/**
 * 点击遮罩关闭：kind 1 淡出后移除 target；其他 kind 直接移除。
 */
public final class DismissClickListener implements View.OnClickListener {
    public final View target;
    public final int kind;

    public DismissClickListener(View target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1:
                AnimConstants.hide(this.target);
                return;
            // Every kind other than 1 removes the target at once, with no fade.
            default:
                new AnimConstants.RemoveFromParent(this.target).run();
                return;
        }
    }
}
