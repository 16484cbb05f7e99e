/*
 * Drives the verification-code button with real touch events. A first tap sends a code. Then
 * showCountdown(59) puts the seconds on the label, and a tap during the countdown sends nothing.
 * Finally showResend restores the resend label and sending works again. A listener counts only
 * clicks that come from the inner text view.
 */
package com.brarelix.readbook.widget;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.brarelix.readbook.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** While the countdown runs the button shows the seconds and sends nothing; then it sends again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SendVerificationCodeButtonTest {
    @Test
    public void takesNoClickDuringTheCountdownAndAgainAfterIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SendVerificationCodeButton button = new SendVerificationCodeButton(activity);
        activity.setContentView(button);
        // An array holds the count so the anonymous listener can increment it.
        final int[] sends = new int[1];
        button.setSendVerifiCodeOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only clicks from the inner text view are counted, whatever view the listener is
                // attached to.
                if (v.getId() == R.id.tv_send_verifi_code) {
                    sends[0]++;
                }
            }
        });
        TextView text = button.findViewById(R.id.tv_send_verifi_code);
        // Idling first runs any setup work the button posted before it receives a tap.
        shadowOf(Looper.getMainLooper()).idle();

        tap(text);
        button.showCountdown(59);
        // This tap lands during the countdown, so the count stays at 1.
        tap(text);
        assertEquals("59秒后重新获取", text.getText().toString());
        assertEquals(1, sends[0]);

        button.showResend();
        tap(text);
        assertEquals("重新获取", text.getText().toString());
        assertEquals(2, sends[0]);
    }

    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // A DOWN and an UP 50 ms apart go through the view's own touch handling, which posts the
        // click to the main looper; the idle below runs that click.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
