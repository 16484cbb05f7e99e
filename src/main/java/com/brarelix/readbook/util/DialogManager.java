/*
 * Eagerly created singleton that owns the current sign-award dialog and the current
 * recommend-novel dialog. Each show method builds a new dialog, attaches the caller's listener and
 * shows it; each dismiss method closes its dialog and clears the field, so calling it again is a
 * no-op.
 */
package com.brarelix.readbook.util;

import android.content.Context;

import com.brarelix.readbook.module.bookcontent.model.DailyNovelModel;
import com.brarelix.readbook.widget.dialog.RecommendNovelDialog;
import com.brarelix.readbook.widget.dialog.SignAwardDialog;

public class DialogManager {
    private static final DialogManager instance = new DialogManager();
    private SignAwardDialog dialog;

    public static DialogManager getInstance() {
        return instance;
    }

    private DialogManager() {
    }

    public void dismissDialog() {
        if (null != dialog) {
            dialog.close();
            dialog = null;
        }
    }

    public void showDialog(Context context, int day, String file, SignAwardDialog.CloseListener listener) {
        // Closes any sign-award dialog already open so the new one replaces it.
        dismissDialog();
        dialog = new SignAwardDialog(context, day, file);
        dialog.setListener(listener);
        dialog.show();
    }
    
    private RecommendNovelDialog dailyNovelDialog;
    public void dismissDailyNovelDialog() {
        if (null != dailyNovelDialog) {
            dailyNovelDialog.close();
            dailyNovelDialog = null;
        }
    }
    public void showDailyNovelDialog(Context context, DailyNovelModel dailyNovelModel, String  novelId, String novelName, String novelCover,String  novelAuthor, int willGetStarts, String totalStars, RecommendNovelDialog.NovelDialogListener listener){
        // Closes any open sign-award dialog before the daily dialog is shown.
        dismissDialog();
        dailyNovelDialog = new RecommendNovelDialog(context,dailyNovelModel,novelId,novelName,novelCover,novelAuthor,willGetStarts,totalStars);
        dailyNovelDialog.setListener(listener);
        dailyNovelDialog.show();
    }
}
