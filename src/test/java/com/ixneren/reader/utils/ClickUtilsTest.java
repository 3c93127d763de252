package com.ixneren.reader.utils;

import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ClickUtilsTest {

    @After
    public void resetHooks() {
        RxJavaHooks.reset();
    }

    @Test
    public void repeatClicksWithinASecondRunTheActionOnce() {
        TestScheduler clock = new TestScheduler();
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        View button = new View(RuntimeEnvironment.getApplication());
        AtomicInteger runs = new AtomicInteger();
        ClickUtils.setThrottledClickListener(button, v -> runs.incrementAndGet());

        button.performClick();
        button.performClick();
        clock.advanceTimeBy(999, TimeUnit.MILLISECONDS);
        button.performClick();
        assertEquals(1, runs.get());

        clock.advanceTimeBy(1, TimeUnit.MILLISECONDS);
        button.performClick();
        assertEquals(2, runs.get());
    }
}
