/*
 * Binds each answer string of a choice list to a row with a letter label, a text field and a
 * delete button. It reports edits and deletions through OnAnswerChangeListener. Typed text is
 * written back into the shared answers list by position, and the listener is called before that
 * write, so it still sees the old value in the list. When the adapter is built with editable
 * false, every field is made read-only and the delete button is hidden, but the same watcher and
 * click wiring are still installed.
 */
package com.brarelix.readbook.module.bookcontent.adapter;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brarelix.readbook.R;
import com.brarelix.readbook.adapter.ModifyAnswerViewHolder;
import com.brarelix.readbook.widget.SimpleTextWatcher;
import com.calnelor.baselib.adapter.BaseAdapter;
import com.youkagames.gameplatform.support.click.ViewClickHelper;

import java.util.List;

public class ModifyAnswerAdapter extends BaseAdapter<String, ModifyAnswerViewHolder> {
    /**
     * The caller's list, so writes made here are seen by the caller; the base adapter shows its
     * own copy.
     */
    public List<String> answers;
    /**
     * Fixed at construction. It decides for every row whether the field can be typed in and
     * whether the delete button shows.
     */
    private boolean editable = false;
    /**
     * Null until setAnswerChangeListener is called. While it is null, edits still update answers
     * but nothing is notified.
     */
    private OnAnswerChangeListener answerChangeListener;

    public ModifyAnswerAdapter(List<String> answers, boolean editable) {
        super(answers);
        this.editable = editable;
        this.answers = answers;
    }

    /**
     * Turns off focus, cursor, selection, long-press and key input together, so the field only
     * displays its text.
     */
    private void makeReadOnly(EditText editText) {
        editText.setClickable(false);
        editText.setCursorVisible(false);
        editText.setLongClickable(false);
        editText.setFocusable(false);
        editText.setSelected(false);
        editText.setKeyListener(null);
        editText.setFocusableInTouchMode(false);
    }

    @Override
    public ModifyAnswerViewHolder createItemHolder( int position) {
        return new ModifyAnswerViewHolder();
    }

    @Override
    public void bindItem(final ModifyAnswerViewHolder holder, String info, final int position) {
        // Positions 0 to 4 get the labels A: to E:. A higher position sets no label here.
        if (position == 0) {
            holder.sort.setText("A:");
        } else if (position == 1) {
            holder.sort.setText("B:");
        } else if (position == 2) {
            holder.sort.setText("C:");
        } else if (position == 3) {
            holder.sort.setText("D:");
        } else if (position == 4) {
            holder.sort.setText("E:");
        }
        // The watcher from the previous bind is removed before setText, so loading this row's text
        // does not fire it and write into the position the holder showed before.
        Object oldWatcher = holder.answerEdit.getTag();
        if (oldWatcher instanceof TextWatcher) {
            holder.answerEdit.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        holder.answerEdit.setText(info);
        if (!editable) {
            makeReadOnly(holder.answerEdit);
            holder.deleteLayout.setVisibility(View.GONE);
            holder.leftLayout.setBackgroundResource(R.drawable.bg_e4e4e4_corners_25);
        } else {
            holder.deleteLayout.setVisibility(View.VISIBLE);
            holder.leftLayout.setBackgroundResource(R.drawable.bg_white_corners_25);
        }
        // The delete callback gets the position captured at this bind, not one looked up at click
        // time.
        ViewClickHelper.setClickListener(holder.deleteLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answerChangeListener != null) {
                    answerChangeListener.onAnswerDelete(position);
                }
            }
        });
        // A watcher is added on every bind and the one from the previous bind is removed, so a
        // recycled holder fires only the watcher for its current position.
        TextWatcher watcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Skips the write when the captured position is past the end of answers. For
                // example, if the list shrank from 4 to 3 entries and the watcher for position 3
                // fires, List.set would throw an index exception.
                if (position >= answers.size()) {
                    return;
                }
                String text = holder.answerEdit.getText().toString();
                if (answerChangeListener != null) {
                    answerChangeListener.onAnswerTextChanged(position, holder.answerEdit);
                }
                answers.set(position, text);
            }
        };
        // The new watcher is added only after setText, so binding the row does not itself report a
        // change.
        holder.answerEdit.addTextChangedListener(watcher);
        holder.answerEdit.setTag(watcher);
        TextView.OnEditorActionListener enterListener = new TextView.OnEditorActionListener() {

            public boolean onEditorAction(TextView v, int keyCode, KeyEvent event) {
                // Returning true marks an Enter key event as handled; any other editor action
                // returns false and gets default handling.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        };
        holder.answerEdit.setOnEditorActionListener(enterListener);
        // Caps each answer at 30 characters.
        holder.answerEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
    }

    /**
     * 设置回调接口
     *
     * @param answerChangeListener
     */
    public void setAnswerChangeListener(OnAnswerChangeListener answerChangeListener) {
        this.answerChangeListener = answerChangeListener;
    }

    /**
     * item中组件
     * 1.删除答案
     * 2.修改答案
     */
    public interface OnAnswerChangeListener {
        void onAnswerDelete(int position);

        void onAnswerTextChanged(int position, EditText editTextAnswer);
    }
}
