/*
 * Shows one page of up to three app icons with their names. A caller builds it through
 * newInstance, which stores the list in the fragment arguments, and onCreate reads that list back
 * into apps. After the layout is inflated, onViewCreated looks up the three icon and name pairs
 * and their rows, then calls bindApps to fill them. The list must be restored before bindApps
 * runs, and bindApps must run after the views are found, because it reads every one of those
 * fields.
 */
package com.velviria.icici.bank.imobile.packageFinder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velviria.icici.bank.imobile.R;

import java.util.ArrayList;

public class AppIconsFragment extends Fragment {
    /**
     * Bundle key under which newInstance stores the page list and onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "pInfo";

    private ImageView icon1, icon2, icon3;
    private TextView name1, name2, name3;
    /**
     * Row containers that bindApps switches between VISIBLE and INVISIBLE, so unused rows still
     * keep their space in the layout.
     */
    LinearLayout row1, row2, row3;

    /**
     * Page contents taken from the arguments in onCreate; stays null when newInstance got a null
     * list, which sends bindApps into its else branch.
     */
    private ArrayList<PInfo> apps;

    // fill the rows for up to three apps; without a list, icon1 is gone
    private void bindApps() {

        if (apps != null) {
            // Only sizes one to three have a case, and the activity splits its list into pages of
            // three. A page of 2 shows rows 1 and 2 and hides row 3; any other size matches no
            // case and leaves the views as inflated.
            switch (apps.size()) {
                case 3:
                    row1.setVisibility(View.VISIBLE);
                    row2.setVisibility(View.VISIBLE);
                    row3.setVisibility(View.VISIBLE);
                    icon1.setImageDrawable(apps.get(0).getIcon());
                    name1.setText(apps.get(0).getAppName());
                    icon2.setImageDrawable(apps.get(1).getIcon());
                    name2.setText(apps.get(1).getAppName());
                    icon3.setImageDrawable(apps.get(2).getIcon());
                    name3.setText(apps.get(2).getAppName());
                    break;

                case 2:
                    row1.setVisibility(View.VISIBLE);
                    row2.setVisibility(View.VISIBLE);
                    row3.setVisibility(View.INVISIBLE);
                    icon1.setImageDrawable(apps.get(0).getIcon());
                    name1.setText(apps.get(0).getAppName());
                    icon2.setImageDrawable(apps.get(1).getIcon());
                    name2.setText(apps.get(1).getAppName());
                    break;

                case 1:
                    row1.setVisibility(View.VISIBLE);
                    row2.setVisibility(View.INVISIBLE);
                    row3.setVisibility(View.INVISIBLE);
                    icon1.setImageDrawable(apps.get(0).getIcon());
                    name1.setText(apps.get(0).getAppName());
            }
        } else {
            icon1.setVisibility(View.GONE);
            name2.setText("No apps install team viewer ");
        }
    }

    public static AppIconsFragment newInstance(ArrayList<PInfo> pInfos) {
        AppIconsFragment fragment = new AppIconsFragment();
        // Arguments are set only for a non-null list; otherwise getArguments later returns null
        // and apps stays null.
        if (pInfos != null) {
            Bundle args = new Bundle();
            args.putSerializable(ARG_PARAM1, pInfos);
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            apps = (ArrayList<PInfo>) getArguments().getSerializable(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_pvfraudapp, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        icon1 = view.findViewById(R.id.imagekeshav);
        name1 = view.findViewById(R.id.package_text1);

        icon2=view.findViewById(R.id.image2);
        name2=view.findViewById(R.id.package_text2);

        icon3 = view.findViewById(R.id.image3);
        name3 = view.findViewById(R.id.package_text3);

        row1 = view.findViewById(R.id.ll1);
        row2 = view.findViewById(R.id.ll2);
        row3 = view.findViewById(R.id.ll3);

        // Called after all nine view lookups, since bindApps reads each of those fields.
        bindApps();
    }
}
