package com.ixneren.reader.utils;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ConfigPreferencesTest {

    @Test
    public void storesValuesArraysAndObjectsAndReadsThemBack() {
        ConfigPreferences.initialize(RuntimeEnvironment.getApplication(), "config", Context.MODE_PRIVATE);
        ConfigPreferences prefs = ConfigPreferences.getInstance();
        prefs.putString("name", "reader").putInt("size", 18).putBoolean("night", true);
        assertEquals("reader", prefs.getString("name"));
        assertEquals(18, prefs.getInt("size"));
        assertTrue(prefs.getBoolean("night"));

        prefs.putStringArray("words", new String[]{"a", "b"});
        assertArrayEquals(new String[]{"a", "b"}, prefs.getStringArray("words"));
        prefs.putIntArray("ids", new int[]{3, 5});
        assertArrayEquals(new int[]{3, 5}, prefs.getIntArray("ids"));

        prefs.putObject("list", new ArrayList<>(Arrays.asList("x", "y")));
        assertEquals(Arrays.asList("x", "y"), prefs.getObject("list", ArrayList.class));

        prefs.remove("name");
        assertEquals("", prefs.getString("name", ""));
    }
}
