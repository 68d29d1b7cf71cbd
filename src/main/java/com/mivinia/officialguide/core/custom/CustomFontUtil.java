/*
 * Maps integer font indices to asset file names under fonts/ and loads each Typeface only once,
 * keeping it in a static table keyed by file name that all callers share. Views pass their XML
 * attributes to setupCustomFont, where the customFont attribute picks the index and Lato Light is
 * the default; the resulting typeface is then set on the TextView. An index with no file name
 * raises IllegalArgumentException before any asset is read.
 */
package com.mivinia.officialguide.core.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.mivinia.officialguide.R;

import java.io.File;
import java.util.Hashtable;

/**
 * Utility class for custom font setup.
 */
public final class CustomFontUtil {

    /**
     * These are the int values read from the customFont attribute, so they must stay in step with
     * the values that layouts supply.
     */
    public static final int FONT_LATO_LIGHT = 0;
    public static final int FONT_LATO_REG = 1;
    public static final int FONT_MUSEO_100 = 2;
    public static final int FONT_MUSEO_300 = 3;
    public static final int FONT_MUSEO_500 = 4;
    public static final int FONT_LATO_BOLD = 5;
    public static final int FONT_ANNIE = 6;
    public static final int FONT_LATO_BLACK = 7;

    /**
     * Each entry stays for the life of the process; this code only adds entries and never removes
     * them.
     */
    private static final Hashtable<String, Typeface> typefaceCache = new Hashtable<String, Typeface>();

    public static void setupCustomFont(TextView textView, AttributeSet attrs) {
        int fontIndex = FONT_LATO_LIGHT;
        if (attrs != null) {
            TypedArray a = textView
                    .getContext()
                    .obtainStyledAttributes(attrs, R.styleable.CustomFont, 0,
                            0);
            if (a.hasValue(R.styleable.CustomFont_customFont)) {
                // The fallback only matters if the stored value cannot be read as an int, because
                // hasValue has already confirmed that the attribute is present.
                fontIndex = a.getInt(R.styleable.CustomFont_customFont, FONT_LATO_LIGHT);
            }
            
            // The TypedArray goes back to the shared pool here, so it must not be read after this
            // line.
            a.recycle();
        }
        
        setupCustomFont(textView, fontIndex);
        
        // The check uses the index resolved from the attributes, so a view that names Lato Light
        // explicitly gets the same flags as one that names no font.
        if (fontIndex == FONT_LATO_LIGHT) {
            // Lato Light is drawn with linear and subpixel text rendering
            textView.setPaintFlags(textView.getPaintFlags()
                    | Paint.LINEAR_TEXT_FLAG | Paint.SUBPIXEL_TEXT_FLAG);
        }
    }

    public static void setupCustomFont(TextView textView, int fontIndex) {
        Typeface tf = getTypeface(textView.getContext(), fontIndex);
        textView.setTypeface(tf);
    }

    public static Typeface getTypeface(Context context, int fontIndex) {
        return getTypeface(context, fontIndex, false);
    }

    /**
     * A cache hit returns the same Typeface instance; a miss builds the asset path, for example
     * index 3 becomes fonts/MuseoSans_300.otf, then loads and stores the result.
     */
    public static Typeface getTypeface(Context context, int fontIndex,
            boolean needBolded) {
        Typeface tf;
        String fontName = getFontName(fontIndex, needBolded);
        if (typefaceCache.containsKey(fontName)) {
            tf = typefaceCache.get(fontName);
        } else {
            tf = Typeface.createFromAsset(context.getAssets(), "fonts"
                    + File.separator + fontName);
            typefaceCache.put(fontName, tf);
        }

        return tf;
    }

    private static String getFontName(int fontIndex, boolean needBolded) {
        String result = null;
        switch (fontIndex) {
        case FONT_LATO_LIGHT:
            result = "Lato-Light.ttf";
            break;
        case FONT_LATO_REG:
            result = "Lato-Reg.ttf";
            break;
        case FONT_LATO_BOLD:
            result = "Lato-Bold.ttf";
            break;
        case FONT_MUSEO_100:
            result = "MuseoSans_100.otf";
            break;
        case FONT_MUSEO_300:
            result = "MuseoSans_300.otf";
            break;
        case FONT_MUSEO_500:
            result = "MuseoSans_500.otf";
            break;
        case FONT_ANNIE:
            result = "AnnieUseYourTelescope.ttf";
            break;
        case FONT_LATO_BLACK:
            result = "Lato-Black.ttf";
            break;
        default:
            break;
        }

        // Any index outside 0 to 7, such as 8, falls through to default with result still null,
        // and reaches this throw.
        if (result == null) {
            throw new IllegalArgumentException("Invalid font index: "
                    + fontIndex);
        }

        return result;
    }
}
