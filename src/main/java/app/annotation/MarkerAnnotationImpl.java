/*
 * Supplies one shared MarkerAnnotation instance that can be added to annotation arrays at runtime.
 * Its equality, hash and text follow the rules for an annotation that has no members.
 */
package app.annotation;

import java.lang.annotation.Annotation;

final class MarkerAnnotationImpl implements MarkerAnnotation {
    /**
     * One instance serves every insertion; equals accepts any MarkerAnnotation, so callers need
     * not compare by identity.
     */
    private static final MarkerAnnotation instance = new MarkerAnnotationImpl();

    // Returns the array unchanged if the marker is present, otherwise a copy with the marker prepended.
    static Annotation[] addMarkerAnnotation(Annotation[] annotations) {
        if (AnnotationUtils.isAnnotationPresent(annotations, MarkerAnnotation.class)) {
            return annotations;
        }
        // Example: two annotations in gives a three-slot array out, with the marker at index 0 and
        // the originals shifted to 1 and 2.
        Annotation[] newArray = new Annotation[annotations.length + 1];
        newArray[0] = instance;
        System.arraycopy(annotations, 0, newArray, 1, annotations.length);
        return newArray;
    }

    @Override // java.lang.annotation.Annotation
    public Class<? extends Annotation> annotationType() {
        return MarkerAnnotation.class;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        return obj instanceof MarkerAnnotation;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return 0;
    }

    @Override // java.lang.Object
    public String toString() {
        // Yields "@app.annotation.MarkerAnnotation()".
        return '@' + MarkerAnnotation.class.getName() + "()";
    }
}
