package smartdevelop.ir.eram.showcaseviewlib;

import Z0.k_2;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.appcompat.app.T_2;

/**
 * Dispatches one animation update to a handler chosen by kind, so one listener class serves several
 * animators; b and c must match the casts of that case.
 */
public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    // kind selects the handler; b and c are the objects it works on.
    public final int kind;
    public final Object b;
    public final Object c;

    public AnimatorUpdateDispatcher(int kind, Object b, Object c) {
        this.kind = kind;
        this.b = b;
        this.c = c;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // Called on every frame of the animator. Any kind other than 0 or 1 takes the default
        // branch, so b must then fit that cast.
        switch (kind) {
            case 0:
                GuideView.a((GuideView) b, (ValueAnimator) c, animator);
                break;
            case 1:
                GuideView.b((GuideView) b, (ValueAnimator) c, animator);
                break;
            default:
                ((View) ((T_2) ((k_2) b).b).d.getParent()).invalidate();
                break;
        }
    }
}
