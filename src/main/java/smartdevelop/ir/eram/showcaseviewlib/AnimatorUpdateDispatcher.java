package smartdevelop.ir.eram.showcaseviewlib;

import Z0.k_2;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.appcompat.app.T_2;

/**
 * Dispatches one animation update to a handler chosen by a, so one listener class serves several
 * animators; b and c must match the casts of that case.
 */
public final class a_2 implements ValueAnimator.AnimatorUpdateListener {
    // a selects the handler; b and c are the objects it works on.
    public final int a;
    public final Object b;
    public final Object c;

    public a_2(int a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (a) {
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
