/*
 * Shows red envelope records in two swipeable tabs: received records at position 0 and sent
 * records at every other position. onCreate sets the layout, finds the title bar, tabs and pager,
 * then initTabs loads the tab titles, attaches the pager adapter and links the TabLayout to the
 * pager. Each tab then gets a custom view whose layout depends on whether it is the first tab.
 * RecordPagerAdapter builds the fragments when they are first requested and keeps them in a list
 * for reuse.
 */
package com.brarelix.readbook.module.bookcontent.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brarelix.readbook.R;
import com.brarelix.readbook.module.bookcontent.fragment.ReceiveRedEnvelopeRecordFragment;
import com.brarelix.readbook.module.bookcontent.fragment.SendRedEnvelopeRecordFragment;
import com.google.android.material.tabs.TabLayout;
import com.calnelor.baselib.activity.BaseFragmentActivity;
import com.calnelor.baselib.activity.BaseRefreshFragment;
import com.calnelor.baselib.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 红包记录
 */
public class RedEnvelopeRecordActivity extends BaseFragmentActivity {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private String[] tabTitles;

    /**
     * Fragments in the order getItem created them; they are reused only once all tabs have one.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Position 0 uses the left-tab layout and every other position the right-tab layout, each with
     * its own text view id, filled from tabTitles.
     */
    private View createTabView(int position) {
        View tabView = null;
        if (position == 0) {
            tabView = LayoutInflater.from(this).inflate(R.layout.layout_index_fragment_tab_left, tabLayout, false);
            TextView topTitleView = tabView.findViewById(R.id.tv_fragment_tab_left);
            topTitleView.setText(tabTitles[position]);
        } else {
            tabView = LayoutInflater.from(this).inflate(R.layout.layout_index_fragment_tab_right, tabLayout, false);
            TextView topTitleView = tabView.findViewById(R.id.tv_fragment_tab_right);
            topTitleView.setText(tabTitles[position]);
        }

        return tabView;
    }

    private void initTabs() {
        // Titles must be loaded before the adapter is set, because getCount reads
        // tabTitles.length.
        tabTitles = getResources().getStringArray(R.array.red_record_array);
        viewPager.setAdapter(new RecordPagerAdapter(getSupportFragmentManager()));
        // An offscreen limit equal to the tab count keeps every page alive, so switching tabs does
        // not rebuild the record lists.
        viewPager.setOffscreenPageLimit(tabTitles.length);
        // setupWithViewPager creates one tab per page; the adapter supplies no page titles, so the
        // custom views set below carry the text.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // Must run after setupWithViewPager, which replaces all tabs and would drop views set
            // earlier.
            tab.setCustomView(createTabView(i));
        }
    }

    private void initView() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle("");
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_envelope_record);

        // initView must run first, since initTabs uses the tabLayout and viewPager it finds.
        initView();
        initTabs();
    }

    private class RecordPagerAdapter extends FragmentPagerAdapter {

        public RecordPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int i) {
            // Reuse only happens when the list is full. With two titles, getItem(0) and getItem(1)
            // fill it, and later calls return the stored fragments.
            if (fragments.size() == getCount() && fragments.get(i) != null) {
                return fragments.get(i);
            }

            BaseRefreshFragment fragment = null;
            // Index 0 is the received list; any other index gets the sent list.
            if (i == 0) {
                fragment = new ReceiveRedEnvelopeRecordFragment();
            } else {
                fragment = new SendRedEnvelopeRecordFragment();
            }

            fragments.add(fragment);
            return fragment;
        }
    }
}
