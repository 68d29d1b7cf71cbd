/*
 * A Button that has each of its constructors apply the shared custom typeface through
 * CustomFontUtil, reading any font attribute from the XML; inside the layout editor the font step
 * is skipped and the default font is shown.
 */
package com.mivinia.officialguide.core.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public final class CustomButton extends Button {

	public CustomButton(Context context) {
		super(context);
		
		if (isInEditMode()) {
			return;
		}
		
		CustomFontUtil.setupCustomFont(this, null);
	}
	
	public CustomButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		if (isInEditMode()) {
			return;
		}
		
		CustomFontUtil.setupCustomFont(this, attrs);
	}
	
	public CustomButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		if (isInEditMode()) {
			return;
		}
		
		CustomFontUtil.setupCustomFont(this, attrs);
	}

}
