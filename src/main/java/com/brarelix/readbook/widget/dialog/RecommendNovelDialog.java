/*
 * A plain Dialog that recommends a novel together with the sign-in streak and its reward. The
 * constructor stores all the values and calls create, so the dialog is ready as soon as it is
 * constructed. The close icon and the novel area report to a NovelDialogListener and do not
 * dismiss the dialog themselves. The caller decides whether to call close.
 */
package com.brarelix.readbook.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarelix.readbook.R;
import com.brarelix.readbook.module.bookcontent.model.DailyNovelModel;
import com.ixlara.corelibrary.util.ClickUtil;
import com.youkagames.gameplatform.support.image.ImageLoader;

public class RecommendNovelDialog extends Dialog {
    public interface NovelDialogListener {
        void onClose();
        void onNovelClick(String id);
    }

    // 上下文
    private Context context;

    // 附加xml控件
    private View rootView;
    private TextView novelDescView;
    private ImageView closeButton;
    private ImageView coverView;
    private TextView novelNameView;
    private TextView authorView;
    private TextView signDayView;
    private TextView awardView;
    private LinearLayout novelLayout;

    private String coverUrl;
    private String novelName;
    private String novelDesc;
    private int signDays;
    private String sugarCount;
    private String author;

    private DailyNovelModel novelModel;

    private NovelDialogListener listener;

    /**
     * The values are copied into fields before create runs, because create reads them straight
     * away. They cannot be changed later.
     */
    public RecommendNovelDialog(@NonNull Context context, DailyNovelModel novelModel, String novelName, String novelDesc, String coverUrl, String author, int signDays, String sugar) {
        super(context, R.style.baseDialog);
        this.context = context;
        this.novelName = novelName;
        this.novelDesc = novelDesc;
        this.coverUrl = coverUrl;
        this.signDays = signDays;
        this.sugarCount = sugar;
        this.author = author;
        this.novelModel = novelModel;

        create();
    }

    public void close() {
        dismiss();
    }

    public void setListener(NovelDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void create() {
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_sign_award_recommend_novel, null);
        closeButton = rootView.findViewById(R.id.iv_cancel_dialog);
        novelDescView = rootView.findViewById(R.id.tv_novel_desc);
        coverView = rootView.findViewById(R.id.iv_novel);
        novelNameView = rootView.findViewById(R.id.tv_novel_name);
        authorView = rootView.findViewById(R.id.tv_author);
        signDayView = rootView.findViewById(R.id.tv_sign_day);
        awardView = rootView.findViewById(R.id.tv_sign_award);
        novelLayout = rootView.findViewById(R.id.ll_novel);

        // Back and an outside touch dismiss the dialog directly, and the listener is not told.
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        this.setContentView(rootView);

        WindowManager.LayoutParams params;
        params = getWindow().getAttributes();
        params.width = ClickUtil.toPx(291.0f);
        // The width is fixed and the height follows the content.
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);

        novelDescView.setText(novelDesc);
        ImageLoader.loadRounded(context, coverUrl, coverView, ClickUtil.toPx(7.0f));
        novelNameView.setText(novelName);
        authorView.setText(author);
        // For example, signDays 7 gives "连续签到7天", and a sugar value of "10" gives "获得10糖豆".
        signDayView.setText("连续签到" + signDays + "天");
        awardView.setText("获得" + sugarCount + "糖豆");

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only notifies the listener. The dialog stays open until close is called.
                if (listener != null) {
                    listener.onClose();
                }
            }
        });

        novelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The novel id is read when the click happens, so novelModel must have
                    // data.novel filled in by then.
                    listener.onNovelClick(novelModel.data.novel.id);
                }
            }
        });
    }
}
