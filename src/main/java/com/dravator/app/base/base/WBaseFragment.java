package com.dravator.app.base.base;

import androidx.fragment.app.Fragment;

/** Base of the app's fragments. */
public class WBaseFragment extends Fragment {
}
