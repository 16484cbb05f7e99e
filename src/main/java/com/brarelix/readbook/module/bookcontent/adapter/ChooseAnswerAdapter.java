/*
 * Renders the options of a choice question in one of two modes chosen by resultMode. In answer
 * mode (resultMode above 0) each option shows its text and, once showProgress is on, a vote
 * percentage bar whose row colours depend on whether the user picked it. In update mode (0)
 * options can carry an update badge and a highlighted main-route prefix. Colours and backgrounds
 * are chosen again on every bind from the current reader theme, where 1 selects the dark palette.
 * Taps first require a logged-in user, then either report a selection or, in update mode, report
 * an updating branch or show a toast.
 */
package com.brarelix.readbook.module.bookcontent.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.brarelix.readbook.R;
import com.brarelix.readbook.adapter.ChooseAnswerHolder;
import com.brarelix.readbook.util.AccountUtils;
import com.ixlara.corelibrary.util.ClickUtil;
import com.ixlara.reader.model.OptionsDataBean;
import com.ixlara.reader.theme.ReaderMenuStyles;
import com.calnelor.baselib.adapter.BaseAdapter;
import com.calnelor.baselib.view.ToastUtil;
import com.youkagames.gameplatform.support.click.ViewClickHelper;

import java.util.List;

/**
 * 选择题选项
 */

public class ChooseAnswerAdapter extends BaseAdapter<OptionsDataBean, ChooseAnswerHolder> {
    /**
     * Only a starting value; bindItem reads the theme again so rows rebound after a theme switch
     * get the new palette.
     */
    private int themeMode = ReaderMenuStyles.getTheme();
    private OnAnswerActionListener listener;
    /**
     * Set by the constructor and later by enableProgress; decides whether answer-mode rows show
     * percentages and whether a tap can still select an option.
     */
    private boolean showProgress = false;
    /**
     * Any positive value takes the answer-mode branch in binding and in the tap handler.
     */
    private int resultMode;//0-热更模式 1-答题模式

    public ChooseAnswerAdapter(List<OptionsDataBean> dataList, boolean showProgress, int resultMode) {
        super(dataList);
        this.showProgress = showProgress;
        this.resultMode = resultMode;
    }

    @Override
    public ChooseAnswerHolder createItemHolder(int viewType) {
        return new ChooseAnswerHolder();
    }

    @Override
    public void bindItem(ChooseAnswerHolder holder, final OptionsDataBean item, final int position) {
        // Value 1 picks the dark drawables and colours in every branch below; any other value
        // picks the light ones.
        themeMode = ReaderMenuStyles.getTheme();
        // In answer mode the update badge is always hidden and the option text is shown without
        // the main-route prefix.
        if (resultMode > 0) {
            holder.update.setVisibility(View.GONE);
            holder.answer.setText(item.value);
            if (themeMode == 1) {
                //颜色393A3B
                holder.progressBar.setUnreachedBarColor(context.getResources().getColor(R.color.color_393A3B));
            } else {
                holder.progressBar.setUnreachedBarColor(context.getResources().getColor(R.color.color_F3EBED));
            }
            if (showProgress) {
                // With results visible, 0 and 100 are drawn as separate text labels: percent 0
                // shows "0%" and hides the 100 label, while percent 37 hides both labels and
                // relies on the bar alone.
                if (item.percent == 0) {
                    holder.progress0.setVisibility(View.VISIBLE);
                    holder.progress100.setVisibility(View.INVISIBLE);
                    holder.progress0.setText("0%");
                } else if (item.percent == 100) {
                    holder.progress100.setVisibility(View.VISIBLE);
                    holder.progress0.setVisibility(View.INVISIBLE);
                    holder.progress100.setText("100%");
                } else {
                    holder.progress0.setVisibility(View.INVISIBLE);
                    holder.progress100.setVisibility(View.INVISIBLE);
                    holder.progressBar.setProgress(item.percent);
                }
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.progressBar.setProgress(item.percent);
                // user_checked 1 marks the option the user voted for; it gets pink text on both
                // themes, and only the background differs.
                if (item.user_checked == 1) {
                    //需要区分日夜间
                    if (themeMode == 1) {
                        holder.bgView.setBackgroundResource(R.drawable.bg_color_381a21_corners_25);
                        //颜色FD7896
                        holder.answer.setTextColor(context.getResources().getColor(R.color.color_FD7896));
                        holder.sort.setTextColor(context.getResources().getColor(R.color.color_FD7896));
                    } else {
                        //颜色F3EBED
                        holder.bgView.setBackgroundResource(R.drawable.bg_color_f3ebed_corners_25);
                        //颜色FD7896
                        holder.answer.setTextColor(context.getResources().getColor(R.color.color_FD7896));
                        holder.sort.setTextColor(context.getResources().getColor(R.color.color_FD7896));
                    }

                } else {
                    //需要区分日夜间
                    if (themeMode == 1) {
                        //颜色393A3B
                        holder.bgView.setBackgroundResource(R.drawable.bg_color_393a3b_corners_25);
                        //676A6D
                        holder.answer.setTextColor(context.getResources().getColor(R.color.color_676A6D));
                        holder.sort.setTextColor(context.getResources().getColor(R.color.color_676A6D));
                    } else {
                        holder.bgView.setBackgroundResource(R.drawable.bg_white_corners_25);
                        holder.answer.setTextColor(context.getResources().getColor(R.color.color_333333));
                        holder.sort.setTextColor(context.getResources().getColor(R.color.color_333333));
                    }
                }
            } else {
                //需要区分日夜间
                if (themeMode == 1) {
                    //颜色676A6D
                    holder.bgView.setBackgroundResource(R.drawable.bg_color_676a6d_corners_25);
                    //C8CFD5
                    holder.answer.setTextColor(context.getResources().getColor(R.color.color_C8CFD5));
                    holder.sort.setTextColor(context.getResources().getColor(R.color.color_C8CFD5));
                } else {
                    holder.bgView.setBackgroundResource(R.drawable.bg_white_corners_25);
                    //333333
                    holder.answer.setTextColor(context.getResources().getColor(R.color.color_333333));
                    holder.sort.setTextColor(context.getResources().getColor(R.color.color_333333));
                }
                // Without results the bar and both labels are hidden, so a reused row that showed
                // percentages does not keep them.
                holder.progressBar.setVisibility(View.GONE);
                holder.progress0.setVisibility(View.GONE);
                holder.progress100.setVisibility(View.GONE);
            }
        } else {
            // Update mode never shows percentages, so all three progress views are hidden first.
            holder.progressBar.setVisibility(View.GONE);
            holder.progress0.setVisibility(View.GONE);
            holder.progress100.setVisibility(View.GONE);
            // is_updated 1 shows the update badge; every other value hides it.
            if (item.is_updated == 1) {
                holder.update.setVisibility(View.VISIBLE);
            } else {
                holder.update.setVisibility(View.GONE);
            }
            if (item.is_main == 1) {
                // The prefix "[主线]" is four characters long, so the span from 0 to 4 colours
                // exactly the prefix and leaves the option value in the text colour set below.
                SpannableStringBuilder builder = new SpannableStringBuilder("[主线]" + item.value);
                //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FD7896")), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.answer.setText(builder);
                if (themeMode == 1) {
                    holder.bgView.setBackgroundResource(R.drawable.bg_color_676a6d_corners_25);
                    //C9D0D6
                    holder.answer.setTextColor(context.getResources().getColor(R.color.color_C9D0D6));
                    holder.sort.setTextColor(context.getResources().getColor(R.color.color_C9D0D6));
                } else {
                    holder.bgView.setBackgroundResource(R.drawable.bg_white_corners_25);
                    holder.answer.setTextColor(context.getResources().getColor(R.color.color_333333));
                    holder.sort.setTextColor(context.getResources().getColor(R.color.color_333333));
                }
            } else {
                holder.update.setVisibility(View.GONE);
                // Options that are not the main route get plain text and a greyer palette than
                // main-route options.
                holder.answer.setText(item.value);
                if (themeMode == 1) {
                    //颜色393A3B
                    holder.bgView.setBackgroundResource(R.drawable.bg_color_393a3b_corners_25);
                    //676A6D
                    holder.answer.setTextColor(context.getResources().getColor(R.color.color_676A6D));
                    holder.sort.setTextColor(context.getResources().getColor(R.color.color_676A6D));
                } else {
                    holder.bgView.setBackgroundResource(R.drawable.bg_color_e9e9e9_corners_25);
                    holder.answer.setTextColor(context.getResources().getColor(R.color.color_666666));
                    holder.sort.setTextColor(context.getResources().getColor(R.color.color_666666));
                }
            }
        }

        // Key name followed by a dot, e.g. key_name "A" shows "A.".
        holder.sort.setText(item.key_name + ".");
        ViewClickHelper.setClickListener(holder.itemView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener check wraps everything, so with no listener set even the login
                // prompt is skipped.
                if (listener != null) {
                    // A user who is not logged in is sent to the login page and the tap stops
                    // here; the cast requires the adapter's context to be an Activity.
                    if (!ClickUtil.isLogin()) {
                        AccountUtils.startLoginPageOnlyFinish((Activity) context, false);
                        return;
                    }
                    //答题模式下并且未显示投票结果
                    if (resultMode > 0 && !showProgress && item.user_checked == 0) {
                        holder.bgView.setBackgroundResource(R.drawable.bg_button_corners_25);
                        holder.answer.setTextColor(context.getResources().getColor(R.color.white));
                        holder.sort.setTextColor(context.getResources().getColor(R.color.white));
                        listener.onOptionSelected(item, position);
                    }

                    // In update mode an updating branch goes to the listener; otherwise a
                    // main-route option shows a still-being-written toast and any other branch a
                    // not-open-yet toast.
                    if (resultMode == 0) {//热更模式下根据不同的支线做不同的处理
                        if (item.is_updated == 1) {
                            listener.onUpdatingClick();
                        } else if (item.is_main == 1) {
                            ToastUtil.show("作者正在更新中");
                        } else {
                            ToastUtil.show("这个支线还没开启哦！");
                        }
                    }

                }
            }
        });
    }

    public void setListener(OnAnswerActionListener listener) {
        this.listener = listener;
    }

    /**
     * Only flips the flag; rows already on screen keep their look until they are bound again.
     */
    public void enableProgress() {
        this.showProgress = true;
    }

    /**
     * onUpdatingClick fires for update-mode options flagged is_updated, and onOptionSelected for
     * an answer-mode pick, with the option and its bound position.
     */
    public interface OnAnswerActionListener {
        void onUpdatingClick();

        void onOptionSelected(OptionsDataBean option, int position);
    }
}
