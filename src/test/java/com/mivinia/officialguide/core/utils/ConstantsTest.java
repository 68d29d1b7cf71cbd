/*
 * Plain JUnit tests of Constants.getMapCategoryColor, which cycles blue, orange and green by
 * category index.
 */
package com.mivinia.officialguide.core.utils;

import static org.junit.Assert.assertEquals;

import com.mivinia.officialguide.R;

import org.junit.Test;

public class ConstantsTest {

    @Test
    public void mapCategoryColourWrapsEveryThreeCategories() {
        assertEquals(R.color.maps_blue, Constants.getMapCategoryColor(0));
        assertEquals(R.color.maps_orange, Constants.getMapCategoryColor(1));
        assertEquals(R.color.maps_green, Constants.getMapCategoryColor(2));
        assertEquals(R.color.maps_blue, Constants.getMapCategoryColor(3));
    }

    @Test
    public void negativeCategoryGetsTheFirstColour() {
        // In Java -4 % 3 is -1, not 2, yet the expected colour is blue, the first one.
        assertEquals(R.color.maps_blue, Constants.getMapCategoryColor(-4));
    }
}
