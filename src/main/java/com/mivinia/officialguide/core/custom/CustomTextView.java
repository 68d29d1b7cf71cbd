/*
 * A TextView whose three constructors each pass the view, and any layout attributes, to
 * CustomFontUtil.setupCustomFont so that its font is set when it is built.
 */
package com.mivinia.officialguide.core.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public final class CustomTextView extends TextView {

	public CustomTextView(Context context) {
		super(context);
		
		// In the layout editor's edit mode the font setup is skipped, and the typeface the
		// superclass set is kept.
		if (isInEditMode()) {
			return;
		}
		
		CustomFontUtil.setupCustomFont(this, null);
	}
	
	public CustomTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		if (isInEditMode()) {
			return;
		}
		
		CustomFontUtil.setupCustomFont(this, attrs);
	}
	
	public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		if (isInEditMode()) {
			return;
		}
		
		CustomFontUtil.setupCustomFont(this, attrs);
	}

}
