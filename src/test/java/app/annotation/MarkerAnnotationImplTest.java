/*
 * Checks that addMarkerAnnotation puts a MarkerAnnotation first and keeps the given annotations
 * after it in their order, and that it returns the very same array when a marker is already first.
 */
package app.annotation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.annotation.Annotation;

import org.junit.Test;

public class MarkerAnnotationImplTest {
    @Test
    public void markerIsPrependedUnlessPresent() throws Exception {
        Annotation[] given = getClass().getMethod("markerIsPrependedUnlessPresent").getAnnotations();
        Annotation[] withMarker = MarkerAnnotationImpl.addMarkerAnnotation(given);
        assertTrue(withMarker[0] instanceof MarkerAnnotation);
        assertArrayEquals(given, java.util.Arrays.copyOfRange(withMarker, 1, withMarker.length));
        assertSame(withMarker, MarkerAnnotationImpl.addMarkerAnnotation(withMarker));
    }
}
