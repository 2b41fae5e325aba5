/*
 * Checks that DramaInfo.summarize joins tags, then regions, then the status label with " | ", and
 * gives just the label when both lists are empty. Also checks that ApiError messages add a
 * non-blank cause after a colon and otherwise use the bare prefix.
 */
package app.drama2;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class DramaInfoTest {
    @Test
    public void summarizeJoinsTagsRegionsAndStatusLabel() {
        DramaInfo info = new DramaInfo(1, "T", Arrays.asList("A", "C"), Collections.singletonList("B"), DramaStatus.ONGOING, 10);
        assertEquals("A | C | B | 连载中", info.summarize());
        DramaInfo bare = new DramaInfo(2, "T", Collections.emptyList(), Collections.emptyList(), DramaStatus.COMPLETED, 1);
        assertEquals("已完结", bare.summarize());
    }

    @Test
    public void apiErrorMessagesNameTheirCause() {
        assertEquals("Network Error: timeout", new ApiError.NetworkError("timeout").getMessage());
        // A cause of a single space counts as blank, so no colon is added.
        assertEquals("Network Error", new ApiError.NetworkError(" ").getMessage());
        assertEquals("Error", new ApiError.UnknownError(null).getMessage());
    }
}
