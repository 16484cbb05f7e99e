/*
 * A bottom bar of five tabs inflated from tab_main_layout. Each tab's text, layout and icon views
 * are looked up by position through parallel id arrays. Tapping a tab's layout calls selectTab,
 * which gives the chosen tab the checked icon and pink text, gives every other tab the default
 * look, and notifies the listener. Index 2 acts as an action button that only notifies the
 * listener. init selects tab 0 inside the constructor, before any listener can be set, so that
 * first selection is never reported.
 */
package com.brarelix.readbook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brarelix.readbook.R;

public class MyTabView extends LinearLayout {

    /**
     * All five arrays below use the same tab order; index i in each array refers to the same tab.
     */
    private int[] tabIds = new int[]{R.id.tv_book_store,R.id.tv_book_shelf,R.id.tv_send_writing,R.id.tv_circle,R.id.tv_mine};
    private int[] tabLayoutIds = new int[]{R.id.rl_book_store,R.id.rl_book_shelf,R.id.rl_send_writing,R.id.rl_circle,R.id.rl_mine};
    private int[] tabIconIds = new int[]{R.id.iv_book_store,R.id.iv_book_shelf,R.id.iv_send_writing,R.id.iv_circle,R.id.iv_mine};
    private int[] defaultIcons = new int[]{R.drawable.ic_book_store_def,R.drawable.ic_book_shelf_def,R.drawable.publish_check,R.drawable.ic_circle_def,R.drawable.ic_mine_def};
    private int[] checkedIcons = new int[]{R.drawable.ic_book_store_check,R.drawable.ic_book_shelf_check,R.drawable.publish_check,R.drawable.ic_circle_check,R.drawable.ic_mine_check};


    private TextView[] tabTexts = new TextView[5];
    private RelativeLayout[] tabLayouts = new RelativeLayout[5];
    private ImageView[] tabIcons = new ImageView[5];
    /**
     * Starts at -1 so the first selectTab(0) is not dropped by the equality check.
     */
    private int selectedIndex = -1;
    private Context context;

    public MyTabView(Context context) {
        super(context);
        init(context);
    }


    public MyTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.tab_main_layout,this);
        bindViews(view);
        selectTab(0);
    }

    public MyTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void bindViews(View view) {

        // The bound 5 must match the length of every id array and view array.
        for (int i = 0; i < 5; i++){
            tabTexts[i] = view.findViewById(tabIds[i]);
            tabLayouts[i] = view.findViewById(tabLayoutIds[i]);
            tabIcons[i] = view.findViewById(tabIconIds[i]);
            final int tabIndex = i;
            tabLayouts[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(tabIndex);

                }
            });
        }
        unreadMsgView = view.findViewById(R.id.tv_mine_unread_msg);

    }

    private TextView unreadMsgView;

    public void selectTab(int index){

        // Index 2 notifies the listener on every tap, even repeated taps, and leaves the highlight
        // on the previously selected tab; its default and checked icons are the same drawable.
        if(index == 2){
            if(tabListener!= null){
                tabListener.onTabSelected(index);
            }
            return;
        }
        // Tapping the tab that is already selected returns here, so the listener is not notified
        // again.
        if(selectedIndex == index) {
            return;
        }
        selectedIndex = index;
        for (int i = 0; i < 5; i++){
            if(selectedIndex == i) {
                tabTexts[i].setTextColor(context.getResources().getColor(R.color.pink_color_1));
                tabIcons[i].setImageResource(checkedIcons[i]);
            }else {
                tabTexts[i].setTextColor(context.getResources().getColor(R.color.grey_def_1));
                tabIcons[i].setImageResource(defaultIcons[i]);
            }
        }
        if(tabListener!= null){
            tabListener.onTabSelected(index);
        }
    }

    /**
     * Only 0, the value of View.VISIBLE, shows the badge; any other value, including INVISIBLE,
     * hides it with GONE.
     */
    public void setUnreadVisible(int visibility){
        if(visibility ==0){
            unreadMsgView.setVisibility(VISIBLE);
        }else {
            unreadMsgView.setVisibility(GONE);
        }
    }

    public void setTabListener(OnTabSelectedListener tabListener) {
        this.tabListener = tabListener;
    }

    private OnTabSelectedListener tabListener;

    public interface OnTabSelectedListener{
        void onTabSelected(int index);
    }
}
