// Shell for the GuideView showcase library's view (not served): its animation update steps.
package smartdevelop.ir.eram.showcaseviewlib;

public class GuideView {
    public static void a(GuideView view, android.animation.ValueAnimator first, android.animation.ValueAnimator update) {
    }

    public static void b(GuideView view, android.animation.ValueAnimator first, android.animation.ValueAnimator update) {
    }
}
