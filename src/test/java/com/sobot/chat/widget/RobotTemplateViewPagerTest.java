/*
 * Robolectric tests for RobotTemplateViewPager, using a TemplateAdapter over three plain views and
 * logging each listener call as page@currentItem. They check that the listener hears the target
 * page before the pager moves. They also check that moves made before setup or past either end are
 * ignored, and that measured height follows the held pages.
 */
package com.sobot.chat.widget;

import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import adapters.TemplateAdapter;

@RunWith(RobolectricTestRunner.class)
public class RobotTemplateViewPagerTest {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    RobotTemplateViewPager pager = new RobotTemplateViewPager(activity);
    List<View> pages = List.of(new View(activity), new View(activity), new View(activity));
    List<String> told = new ArrayList<>(); // page told @ page shown

    void show(List<View> pages) {
        activity.setContentView(pager);
        // Logs the announced page together with the item shown at that moment, so "1@0" means page
        // 1 was announced while page 0 was still current.
        pager.setup(new TemplateAdapter(pages), page -> told.add(page + "@" + pager.getCurrentItem()));
        idleMainLooper();
    }

    @Test
    public void setupShowsPagesFromFirst() {
        show(pages);
        assertSame(pager, pages.get(0).getParent());
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void movesTellListenerFirstAndStopAtBounds() {
        pager.nextPage();
        pager.goToPage(1);
        show(pages);
        pager.previousPage();
        for (int i = 0; i < 3; i++) pager.nextPage();
        pager.goToPage(3);
        pager.previousPage();
        pager.goToPage(0);
        // From page 0, previousPage is refused, the third nextPage is refused at the last page,
        // and goToPage(3) is refused as out of range. That leaves 1@0 and 2@1, then 1@2 and 0@1.
        assertEquals(List.of("1@0", "2@1", "1@2", "0@1"), told);
    }

    @Test
    public void knowsFirstAndLastPage() {
        assertFalse(pager.isLastPage());
        show(pages);
        assertTrue(pager.isFirstPage() && !pager.isLastPage());
        pager.goToPage(2);
        assertTrue(!pager.isFirstPage() && pager.isLastPage());
    }

    @Test
    public void announcesWithoutMoving() {
        show(pages);
        pager.notifyPageSelected(2);
        assertEquals(List.of("2@0"), told);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void isAsTallAsTallestHeldPage() {
        show(List.of());
        assertEquals(0, pager.getMeasuredHeight());
        for (int i = 0; i < 3; i++) pages.get(i).setMinimumHeight(40 * i + 40); // 2 not held
        show(pages);
        // The heights set are 40, 80 and 120, so 80 is the tallest of the held pages.
        assertEquals(80, pager.getMeasuredHeight());
    }
}
