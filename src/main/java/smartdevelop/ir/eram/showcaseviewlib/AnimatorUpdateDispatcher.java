package smartdevelop.ir.eram.showcaseviewlib;

import Z0.k_2;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.appcompat.app.T_2;

/**
 * Dispatches one animation update to a handler chosen by kind, so one listener class serves several
 * animators; target and firstAnimator must match the casts of that case.
 */
public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    // kind selects the handler; target and firstAnimator are the objects it works on.
    public final int kind;
    public final Object target;
    public final Object firstAnimator;

    public AnimatorUpdateDispatcher(int kind, Object target, Object firstAnimator) {
        this.kind = kind;
        this.target = target;
        this.firstAnimator = firstAnimator;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (kind) {
            case 0:
                GuideView.a((GuideView) target, (ValueAnimator) firstAnimator, animator);
                break;
            case 1:
                GuideView.b((GuideView) target, (ValueAnimator) firstAnimator, animator);
                break;
            default:
                ((View) ((T_2) ((k_2) target).b).d.getParent()).invalidate();
                break;
        }
    }
}
