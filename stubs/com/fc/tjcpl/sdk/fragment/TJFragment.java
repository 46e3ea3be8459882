/* Stand-in for the CPL task SDK's task page (com.fc.tjcpl.sdk.fragment.TJFragment): a plain fragment with its text. */
package com.fc.tjcpl.sdk.fragment;

import androidx.fragment.app.Fragment;

public class TJFragment extends Fragment {
    public String text;
}
