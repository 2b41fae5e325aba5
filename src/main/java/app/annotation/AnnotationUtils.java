package app.annotation;

import java.lang.annotation.Annotation;

/**
 * Lookups over annotation arrays.
 */
final class AnnotationUtils {
    private AnnotationUtils() {
    }

    // True if any annotation in the array is an instance of annotationType.
    static boolean isAnnotationPresent(Annotation[] annotations, Class<? extends Annotation> annotationType) {
        for (Annotation annotation : annotations) {
            if (annotationType.isInstance(annotation)) {
                return true;
            }
        }
        return false;
    }
}
