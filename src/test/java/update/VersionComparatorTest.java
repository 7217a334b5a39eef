package update;

import static org.junit.Assert.assertNull;

import org.junit.Test;

public class VersionComparatorTest {
    /** Blank, prefix-only and unparsable tags give no version, and no comparison. */
    @Test
    public void unparsableVersionsCompareToNothing() {
        assertNull(VersionComparator.normalize(null));
        assertNull(VersionComparator.normalize("   "));
        assertNull(VersionComparator.normalize("v"));
        // Null on either side, like an unparsable tag, gives null rather than an ordering.
        assertNull(VersionComparator.compareVersions(null, "1.0.0"));
        assertNull(VersionComparator.compareVersions("1.0.0", "release-candidate"));
    }
}
