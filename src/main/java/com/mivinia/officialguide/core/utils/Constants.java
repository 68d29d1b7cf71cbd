package com.mivinia.officialguide.core.utils;

import com.mivinia.officialguide.R;

/**
 * Class that helds some application wide constants.
 */
public final class Constants {

	/**
	 * service provider codes used when calling services
	 */
	public static final String SERVICE_PROVIDER_CODE_PRE="Expo2015SP";
	public static final String SERVICE_PROVIDER_CODE_PROD="Expo2015_PRD";

	/**
	 * handler messages wat's
	 */
	public static final int MSG_SHOW= 2;

	/**
	 * XuniPlay channel name for EXPO2015 official guide
	 */
	public final static String XUNIPLAY_CHANNEL = "3";

	/**
	 * xuniPlay offline data validity period, if more than 1 hour data has to be
	 * updated
	 */
	public final static int XUNIPLAY_HTTP_REQUEST_EXPIRATION_TIME= 3600000;

	/**
	 * POI color theme associated with categories, shared across application
	 * 
	 */
	public static final int[] ITEM_DETAILS_COLORS= {R.color.title_magenta, R.color.title_orange, R.color.title_blue, R.color.title_green};

	private static final int[] MAPS_DETAILS_COLORS= {R.color.maps_blue, R.color.maps_orange, R.color.maps_green};

	/**
	 * Map color for a category; negative categories get the first color.
	 */
	public static int getMapCategoryColor(int category){
		// Negative categories stay at index 0, because Java's % keeps the sign of the dividend and
		// would give a negative index.
		int index= 0;
		if(category>=0){
			// The palette wraps every three categories, for example category 4 gives 4 % 3 = 1,
			// which is orange.
			index= category%MAPS_DETAILS_COLORS.length;
		}
		return MAPS_DETAILS_COLORS[index];
	}

	/**
	 * Service provider code currently in use (production).
	 */
	public static String getServiceProviderCode(){
		// The pre code is never returned here; switching environments means changing this return.
		return SERVICE_PROVIDER_CODE_PROD;
	}

	/**
	 * string keys used to store My Interests items properties preferences
	 */
	public final static String MY_INTERESTS_KEY = "my_interests";
	/**
	 * Stored next to MY_INTERESTS_KEY; this key holds the row length for My Interests items.
	 */
	public final static String MY_ROW_LENGTH = "my_row_length";
	/**
	 * number of My Interests items in the default items screen for phone
	 */
	public final static int MY_INTERESTS_PHONE_SIZE = 3;
	/**
	 * number of My Interests items in the default items screen for tablet
	 */
	public final static int MY_INTERESTS_TABLET_SIZE = 6;


	/**
	 * string keys used to store Expo Interests items properties preferences
	 */
	public final static String EXPO_INTERESTS_KEY = "expo_interests";
	/**
	 * Stored next to EXPO_INTERESTS_KEY; this key holds the row length for Expo Interests items.
	 */
	public final static String EXPO_ROW_LENGTH = "expo_row_length";	
	/**
	 * number of Expo Interests items in the default items screen for phone
	 */
	public final static int EXPO_INTERESTS_PHONE_SIZE = 2;
	/**
	 * number of Expo Interests items in the default items screen for tablet
	 */
	public final static int EXPO_INTERESTS_TABLET_SIZE = 4;
	
	public final static int HOME_MENU_SIZE = 8;
	

	/**
	 * Ids are not contiguous and sit in two ranges, small ones and ones from 1000 up, so they
	 * cannot serve as array indices.
	 */
	public final static int DETAILS_UNKNOWN=9999;
	public final static int DETAILS_EVENTS=1;
	public final static int DETAILS_POI=2;
	public final static int DETAILS_NEWS=4;
	public final static int DETAILS_COUPONS=6;
	public final static int DETAILS_EVENTS_XUNIPLAY=7;
	public final static int DETAILS_DIRECT=8;
	public final static int DETAILS_MEMENTO=15;
	public final static int DETAILS_POI_GALLERY= 1003;
	public final static int DETAILS_POI_VIDEO= 1002;
	public final static int DETAILS_MAPS= 1004;
	public final static int DETAILS_ITINERARIES= 1006;
	public final static int DETAILS_SOCIAL= 1007;
	public final static int DETAILS_GENERIC= 1009;
	public final static int DETAILS_WEB_LINK= 1008;
}
