package com.mivinia.officialguide.core.custom;

import androidx.fragment.app.Fragment;

/**
 * Base class of the app's fragments.
 */
public abstract class CustomFragment extends Fragment {
}
