/*
 * Builds rounded background drawables in a given colour. Each reads a 14 dp or 48 dp dimension,
 * cuts it to whole pixels and passes it as both of the first two arguments to
 * ReaderMenuStyles.createGradientDrawable.
 */
package com.brarelix.readbook.widget.bookmenu;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import com.brarelix.readbook.R;
import com.ixlara.reader.theme.ReaderMenuStyles;

public class ShapeDrawables {

    public static GradientDrawable createRoundedBackground(Context context, int color) {
        // getDimension returns pixels for the screen's density. For example, 14 dp at density
        // 2.625 is 36.75, which the cast passes on as 36.
        float radius = context.getResources().getDimension(R.dimen.dimen_14dp);
        return ReaderMenuStyles.createGradientDrawable((int) radius, (int) radius,0, 0, -1,color , 1);
    }

    public static GradientDrawable createButtonBackground(Context context, int color) {
        float radius = context.getResources().getDimension(R.dimen.dimen_48dp);
        return ReaderMenuStyles.createGradientDrawable((int) radius, (int) radius,0, 0, -1,color , 1);
    }
}
