/*
 * Checks that GeofenceManager.getGeofenceInfoFromResponse turns the service's JSON answer into
 * RalnevanGeofence values, keeps only complete entries and returns an empty list for answers it
 * cannot use.
 */
package com.ralnevan.sdk.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GeofenceManagerTest {

    /** The service's answer becomes the regions to register; an entry missing an attribute is left out. */
    @Test
    public void regionsAreReadFromTheServiceAnswer() {
        // The second entry has no radius, so only branch-1 is expected in the result.
        List<RalnevanGeofence> regions = GeofenceManager.getGeofenceInfoFromResponse(
                "{\"locations\":[{\"regionId\":\"branch-1\",\"latitude\":19.07,\"longitude\":72.87,\"radius\":150.5},"
                        + "{\"regionId\":\"no-radius\",\"latitude\":1,\"longitude\":2}]}");
        assertEquals(1, regions.size());
        assertEquals("branch-1", regions.get(0).getRegionId());
        // Tolerances absorb floating rounding; the radius is a float, so it is compared with a
        // float delta.
        assertEquals(19.07, regions.get(0).getLat(), 1e-9);
        assertEquals(72.87, regions.get(0).getLng(), 1e-9);
        assertEquals(150.5f, regions.get(0).getRadius(), 1e-6f);

        // A body without "locations" and text that is not JSON both give an empty list rather than
        // an exception.
        assertTrue(GeofenceManager.getGeofenceInfoFromResponse("{\"other\":1}").isEmpty());
        assertTrue(GeofenceManager.getGeofenceInfoFromResponse("not json").isEmpty());
    }
}
