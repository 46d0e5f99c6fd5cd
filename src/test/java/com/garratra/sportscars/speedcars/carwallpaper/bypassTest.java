/*
 * Plain JUnit tests of bypass, which parses one comma-separated ad setting of exactly eight
 * values: six integers with surrounding spaces ignored, a provider keyword trimmed and
 * lower-cased, and a placement string kept as given. Any input that breaks the format leaves every
 * number at 0 and both strings empty rather than filling some fields.
 */
package com.garratra.sportscars.speedcars.carwallpaper;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class bypassTest {

    @Test
    public void parsesEightValues() {
        bypass entry = new bypass(" 3, 1500 ,2,4,0,1, AdMob ,game#video");
        assertEquals(3, entry.limitA);
        assertEquals(1500, entry.extraValue);
        assertEquals(2, entry.limitB);
        assertEquals(4, entry.idOne);
        assertEquals(1, entry.delayFactor);
        assertEquals(1, entry.flagValue);
        assertEquals("admob", entry.keyword);
        assertEquals("game#video", entry.url);
    }

    @Test
    public void anythingElseGivesZerosAndEmptyStrings() {
        // Each case breaks one rule: empty input, seven values, a non-numeric or blank number in
        // the second, fourth or sixth place; summing the six numbers and joining both strings
        // checks every field in one assertion.
        for (String setting : new String[] {"", "3,0,3,0,1,1,admob", "3,x,3,0,1,1,admob,id", "3,0,3, ,1,1,admob,id", "3,0,3,x,1,1,admob,id", "3,0,3,0,1,y,admob,id"}) {
            bypass entry = new bypass(setting);
            assertEquals(0, entry.limitA + entry.extraValue + entry.limitB + entry.idOne + entry.delayFactor + entry.flagValue);
            assertEquals("", entry.keyword + entry.url);
        }
    }
}
