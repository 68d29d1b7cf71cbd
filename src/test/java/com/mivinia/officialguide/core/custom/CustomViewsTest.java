/*
 * Robolectric tests for the custom views and CustomFontUtil. They cover the fonts applied through
 * the dialog_push layout, typeface caching and its index bounds, and CustomScrollView's scroll,
 * bottom, height-change and focus behaviour. The scroll tests put a 1000-pixel-tall child in a
 * scroll view, measure and lay it out at exact sizes, and log listener callbacks as strings in
 * events so their order can be compared.
 */
package com.mivinia.officialguide.core.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.webkit.WebView;
import android.widget.FrameLayout;


import com.mivinia.officialguide.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomViewsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance for each test, so this log starts empty every time.
     */
    private final List<String> events = new ArrayList<String>();

    @Test
    public void fontViewsTakeTheFontTheirLayoutSets() {
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_push, null);
        CustomTextView content = layout.findViewById(R.id.dialog_content);
        CustomTextView title = layout.findViewById(R.id.dialog_title);
        CustomButton ok = layout.findViewById(R.id.dialog_ok);
        // Lato Light should switch on linear and subpixel text; masking the paint flags checks
        // only those two bits, while the bold title must lack the linear bit.
        int latoLightFlags = Paint.LINEAR_TEXT_FLAG | Paint.SUBPIXEL_TEXT_FLAG;

        assertSame(CustomFontUtil.getTypeface(context, CustomFontUtil.FONT_LATO_LIGHT), content.getTypeface());
        assertEquals(latoLightFlags, content.getPaintFlags() & latoLightFlags);
        assertSame(CustomFontUtil.getTypeface(context, CustomFontUtil.FONT_LATO_LIGHT), ok.getTypeface());
        assertSame(CustomFontUtil.getTypeface(context, CustomFontUtil.FONT_LATO_BOLD), title.getTypeface());
        assertEquals(0, title.getPaintFlags() & Paint.LINEAR_TEXT_FLAG);
    }

    @Test
    public void typefaceLoadsOnceAndRejectsAnIndexOutside0To7() {
        for (int index = 0; index <= 7; index++) {
            // assertSame, not equals, shows that the second call returns the cached Typeface
            // instead of loading it again.
            assertSame(CustomFontUtil.getTypeface(context, index), CustomFontUtil.getTypeface(context, index));
        }
        // 8 and -1 lie just outside the 0 to 7 range the loop covers.
        assertThrows(IllegalArgumentException.class, () -> CustomFontUtil.getTypeface(context, 8));
        assertThrows(IllegalArgumentException.class, () -> CustomFontUtil.getTypeface(context, -1));
    }

    private CustomScrollView scrollViewOver(View child) {
        CustomScrollView scrollView = new CustomScrollView(context);
        // The 1000-pixel minimum height makes the child taller than any viewport used here, so
        // there is room to scroll.
        child.setMinimumHeight(1000);
        scrollView.addView(child);
        return scrollView;
    }

    private static void measure(View view, int height) {
        view.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        // Laying out after measuring gives the view real bounds, which the scroll range depends
        // on.
        view.layout(0, 0, 100, height);
    }

    @Test
    public void scrollViewReportsScrollsAndReachingTheBottom() {
        CustomScrollView scrollView = scrollViewOver(new View(context));
        measure(scrollView, 100);
        scrollView.setOnScrollListener(new CustomScrollView.OnScrollListener() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                events.add("scroll " + t);
            }

            @Override
            public void onReachBottom() {
                events.add("bottom");
            }
        });

        // With a 100-pixel viewport over 1000 pixels of content, the farthest scroll is 900: 500
        // is mid-way, 900 is the bottom, and going back to 10 clears the bottom state.
        scrollView.scrollTo(0, 500);
        assertFalse(scrollView.isBottomReached());
        scrollView.scrollTo(0, 900);
        assertTrue(scrollView.isBottomReached());
        scrollView.scrollTo(0, 10);
        assertFalse(scrollView.isBottomReached());
        // The scroll to 900 logs only "bottom" and no scroll event, so for that move reaching the
        // bottom is reported instead of onScroll.
        assertEquals(List.of("scroll 500", "bottom", "scroll 10"), events);
    }

    @Test
    public void scrollViewReportsHeightChangesAndIgnoresFocusFromAWebView() {
        FrameLayout child = new FrameLayout(context);
        WebView webView = new WebView(context);
        child.addView(webView);
        CustomScrollView scrollView = scrollViewOver(child);
        scrollView.setOnHeightChangedListener(newHeight -> events.add("height " + newHeight));
        measure(scrollView, 100);
        // Measuring twice at 100 gives one event and the change to 200 gives another, so the
        // listener fires only when the height differs from the last one.
        measure(scrollView, 100);
        measure(scrollView, 200);
        assertEquals(List.of("height 100", "height 200"), events);

        // Focus asked for on behalf of a WebView descendant is refused and leaves no focused
        // child, while the same child asking for itself is accepted.
        scrollView.requestChildFocus(child, webView);
        assertNull(scrollView.getFocusedChild());
        scrollView.requestChildFocus(child, child);
        assertSame(child, scrollView.getFocusedChild());
    }
}
