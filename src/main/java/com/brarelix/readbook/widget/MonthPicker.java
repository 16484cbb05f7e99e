/*
 * Builds a year list and a parallel list of month lists from the given years and start and end
 * months, then shows a two-wheel options picker preselected at the given year and month and
 * reports the chosen pair to a listener. The constructor posts MSG_START_PARSE to a handler on the
 * main looper. The handler starts one background thread that fills the lists and posts
 * MSG_SHOW_PICKER. That message builds and shows the picker back on the main thread.
 */
package com.brarelix.readbook.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.brarelix.readbook.widget.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

public class MonthPicker{

    private Context context;

    //年份和月份列表由每个实例各自构建
    private ArrayList<String> yearList = new ArrayList<>();
    /**
     * Parallel to yearList: entry i holds the month strings offered for year i, so a year index
     * into one is valid in the other.
     */
    private ArrayList<ArrayList<String>> monthsByYear = new ArrayList<>();
    /**
     * The preselected year and month are matched as strings against the built lists. Months are
     * built unpadded, so a month must be written like "3", not "03", to be found.
     */
    private String selectedYear;
    private String selectedMonth;
    private List<String> years = new ArrayList<>();
    /**
     * Both bounds are 1-based and inclusive: startMonth limits only the first year and endMonth
     * limits only the last year.
     */
    private int endMonth;
    private int startMonth;

    private OnMonthSelectedListener listener;

    private static final int MSG_START_PARSE=1;
    private static final int MSG_SHOW_PICKER=2;
    private static final int MSG_PARSE_FAILED=3;

    /**
     * Set when the build thread starts; the null check in the handler makes any later
     * MSG_START_PARSE on this instance do nothing.
     */
    private Thread parseThread;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case MSG_START_PARSE:
                    if(parseThread == null){
                        // Building the lists off the main thread touches the lists
                        // without synchronization. The picker is then shown back on the main
                        // looper.
                        parseThread = new Thread(new Runnable(){
                            @Override
                            public void run() {
                                // If the lists are already built, a parse request only shows
                                // the picker and keeps the range it already has.
                                if(yearList!=null&&yearList.size()>0){
                                    handler.sendEmptyMessage(MSG_SHOW_PICKER);
                                }else{
                                    // Example: years [2019, 2020, 2021], startMonth 3, endMonth 5
                                    // gives months 3..12, 1..12 and 1..5. A single year [2020]
                                    // gives 3..5, because the first-year branch then also stops at
                                    // endMonth.
                                    for(int i=0;i<years.size();i++){
                                        ArrayList<String> months = new ArrayList<>();
                                        yearList.add(years.get(i));
                                        if(i==0){
                                            if(years.size()==1){
                                                // j counts from 0, so startMonth-1 converts the
                                                // 1-based start and j+1 turns each step back into a
                                                // month number.
                                                for(int j=startMonth-1;j<endMonth;j++){
                                                    months.add(String.valueOf(j+1));
                                                }
                                            }else{
                                                for(int j=startMonth-1;j<12;j++){
                                                    months.add(String.valueOf(j+1));
                                                }
                                            }
                                        }else if(i==years.size()-1){
                                            for(int j=0;j<endMonth;j++){
                                                months.add(String.valueOf(j+1));
                                            }
                                        }else{
                                            for(int j=0;j<12;j++){
                                                months.add(String.valueOf(j+1));
                                            }
                                        }
                                        monthsByYear.add(months);
                                    }
                                    handler.sendEmptyMessage(MSG_SHOW_PICKER);
                                }
                            }
                        });
                        parseThread.start();
                    }
                    break;
                case MSG_SHOW_PICKER:
                    showPicker(context);
                    break;
                case MSG_PARSE_FAILED:
                    Toast.makeText(context,"Parse Failed",Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };
    public MonthPicker(Context context,String year,String month,List<String> years,int startMonth,int endMonth){
        this.context = context;
        this.selectedYear = year;
        this.selectedMonth = month;
        this.years = years;
        this.startMonth = startMonth;
        this.endMonth = endMonth;
        if(yearList.size()>0){
            showPicker(context);
        }else{
            // Because building is posted rather than run inline, the caller can call setListener
            // after the constructor returns, before the picker can appear.
            handler.sendEmptyMessage(MSG_START_PARSE);
        }
    }

    /**
     * Linear string match; a value that is not found falls back to index 0, so an unknown year or
     * month preselects the first entry.
     */
    private int indexOf(ArrayList<String> list, String selectedMonth) {
        for(int i=0;i<list.size();i++){
            if(list.get(i).equals(selectedMonth)){
                return i;
            }
        }
        return 0;
    }

    private void showPicker(Context context){
        int yearIndex = indexOf(yearList,selectedYear);
        // yearIndex is valid for monthsByYear because both lists gain one entry in each pass of
        // the same loop.
        int monthIndex = indexOf(monthsByYear.get(yearIndex),selectedMonth);
        OptionsPickerView pickerView = new OptionsPickerView.OptionsPickerBuilder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 and options2 are the year and month positions. The listener is called
                // without a null check, so setListener must have been called before the user
                // confirms.
                listener.onMonthSelected(yearList.get(options1),monthsByYear.get(options1).get(options2));
            }
        }).setTitleText("月份选择").setSubmitColor(Color.BLACK).setCancelColor(Color.BLACK).setContentTextSize(20).build();
        pickerView.setPicker(yearList,monthsByYear);
        pickerView.setSelectOptions(yearIndex,monthIndex);
        pickerView.show();
    }

    public void setListener(OnMonthSelectedListener listener){
        this.listener = listener;
    }

    public interface OnMonthSelectedListener{
        void onMonthSelected(String year,String month);
    }
}
