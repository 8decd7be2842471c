package callback;

import java.util.List;

/** Receives the testimonials, and hears when one was posted. */
public interface TestimonialCallback {
    /**
     * Raw list: implementers must cast its elements themselves.
     */
    void setTestimonials(List list);

    void successfullyPostedTestimonial();
}
